/*
 * Holds a table's model state: the data source it wraps, the relational data director made for it,
 * the databody and header data sources built from that director's DataAccess, the incremental
 * fetch settings, and the format and style managers. setDataSource swaps a missing source for an
 * empty local one and, when a director factory is set, makes a new relational director; the new*
 * methods then rebuild the data sources from whatever DataAccess is current. Both listener kinds
 * share one listener list, keyed by class. The adapter is its own controller actions and passes
 * reorder gestures to the director.
 */
package oracle.dss.table;

import oracle.dss.dataView.LocalDataSource;
import oracle.dss.dataView.ModelAdapter;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.gridView.GridView;
import oracle.dss.gridView.GridViewControllerActions;
import oracle.dss.gridView.GridViewData;
import oracle.dss.gridView.GridViewDataListener;
import oracle.dss.gridView.GridViewDatabodyStyleManager;
import oracle.dss.gridView.GridViewFormatManager;
import oracle.dss.gridView.GridViewHeaderStyleManager;
import oracle.dss.gridView.managers.GridViewDatabodyRuleStyles;
import oracle.dss.gridView.managers.GridViewHeaderRuleStyles;
import oracle.dss.gridView.managers.GridViewRuleFormatter;
import oracle.dss.util.DataException;
import oracle.dss.util.DataSource;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.MetadataMap;

/**
 * The table's model: it takes the table's data source, makes its relational data director, and
 * builds the databody and header data sources from the director's DataAccess.
 */
public class TableModelAdapter extends ModelAdapter implements TableModel, GridViewControllerActions
{
  /**
   * Each adapter starts with a view format bound to the table and rule-based format, header style
   * and databody style managers; clone overwrites all four with the original's.
   */
  public TableModelAdapter(Table table)
  {
    this.table = table;
    viewFormat = new ViewFormat();
    viewFormat.setView(table);
    setGridViewFormatManager(new GridViewRuleFormatter());
    setGridViewHeaderStyleManager(new GridViewHeaderRuleStyles());
    setGridViewDatabodyStyleManager(new GridViewDatabodyRuleStyles());
  }

  public void setDataSource(DataSource ds)
  {
    // A table without a data source shows an empty local one, as a graph does.
    if (ds == null)
      ds = new LocalDataSource();
    super.setDataSource(ds);
    // With no factory the data director is left as it is.
    if (dataDirectorFactory != null)
      setDataDirector(dataDirectorFactory.createRelationalDataDirector());
  }

  /**
   * Expects a data director to be set. Pivoting is flagged supported only when the layer metadata
   * map holds the dimCanPivot entry; a null map turns it off.
   */
  protected void setSupportedDataLayerFlags()
  {
    MetadataMap metaMap = getDataDirector().getSupportedMetadataMap();
    LayerMetadataMap layerMap = getDataDirector().getSupportedLayerMetadataMap();
    table.setLayerMetaCanPivotSupported(layerMap != null && layerMap.contains("dimCanPivot"));
  }

  // The data sources; each new* method rebuilds one from the current DataAccess.

  public void newDataSource()
  {
    // Unlike the header sources, TableData is rebuilt even without a DataAccess.
    tableData = new TableData(this);
  }

  public void newRowDataSource()
  {
    // Without a DataAccess the row header source becomes null and stays so until this runs again
    // with one.
    rowData = (getDataAccess() == null) ? null : new RowHeaderData(table);
  }

  public void newColDataSource()
  {
    colData = (getDataAccess() == null) ? null : new ColHeaderData(table);
  }

  public TableData getTableDataSource()
  {
    return tableData;
  }

  public GridViewData getGridViewDataSource()
  {
    return tableData;
  }

  public ColHeaderData getColumnDataSource()
  {
    return colData;
  }

  public RowHeaderData getRowDataSource()
  {
    return rowData;
  }

  /**
   * Grid positions map one to one onto data positions, e.g. grid column 3 is data column 3;
   * TableUtils uses this to build component handles.
   */
  public int getDataFromTableCol(int column)
  {
    return column;
  }

  public int getDataFromTableRow(int row)
  {
    return row;
  }

  // Incremental fetch

  public void setIncrementalFetchEnabled(boolean enabled)
  {
    incrementalFetchEnabled = enabled;
  }

  public boolean isIncrementalFetchEnabled()
  {
    return incrementalFetchEnabled;
  }

  public void setFetchMessage(String message)
  {
    fetchMessage = message;
  }

  public String getFetchMessage()
  {
    return fetchMessage;
  }

  public void setFetchIncrement(int increment)
  {
    fetchIncrement = increment;
  }

  public int getFetchIncrement()
  {
    return fetchIncrement;
  }

  // The managers and the view format.

  public GridViewFormatManager getGridViewFormatManager()
  {
    return formatManager;
  }

  public void setGridViewFormatManager(GridViewFormatManager gfm)
  {
    formatManager = gfm;
  }

  public GridViewHeaderStyleManager getGridViewHeaderStyleManager()
  {
    return headerStyleManager;
  }

  public void setGridViewHeaderStyleManager(GridViewHeaderStyleManager manager)
  {
    headerStyleManager = manager;
  }

  public GridViewDatabodyStyleManager getGridViewDatabodyStyleManager()
  {
    return databodyStyleManager;
  }

  public void setGridViewDatabodyStyleManager(GridViewDatabodyStyleManager manager)
  {
    databodyStyleManager = manager;
  }

  public ViewFormat getViewFormat()
  {
    return viewFormat;
  }

  public void setViewFormat(ViewFormat vf)
  {
    viewFormat = vf;
    // A null format is stored as is; any other is bound to this adapter's table, even one taken
    // from another view.
    if (viewFormat != null)
      viewFormat.setView(table);
  }

  /**
   * The adapter's own fields hold no metadata cache, so nothing is cleared.
   */
  public void clearMetadataCache()
  {
  }

  // Listeners

  public void addGridViewDataListener(GridViewDataListener listener)
  {
    // Listeners are keyed by class, so one added here is not removed by removeTableDataListener.
    listenerList.add(GridViewDataListener.class, listener);
  }

  public void removeGridViewDataListener(GridViewDataListener listener)
  {
    listenerList.remove(GridViewDataListener.class, listener);
  }

  public void addTableDataListener(TableDataListener listener)
  {
    listenerList.add(TableDataListener.class, listener);
  }

  public void removeTableDataListener(TableDataListener listener)
  {
    listenerList.remove(TableDataListener.class, listener);
  }

  // Gestures

  public GridViewControllerActions getGridViewControllerActions()
  {
    // Returning itself sends the grid view's reorder gestures to reorderGestureHappened below.
    return this;
  }

  /**
   * Moves a column (fromLayer to toLayer of the edge) or, with slices, a member of it to its new
   * place through the data director; type is the director's reorder type.
   */
  public void reorderGestureHappened(GridView view, int edge, int fromLayer, int toLayer,
                                     int fromSlice, int toSlice, int type)
    throws DataException
  {
    // Without a director the gesture is dropped.
    if (getDataDirector() == null)
      return;
    // Both slices negative means a whole layer moves, e.g. fromSlice -1, toSlice -1, fromLayer 0,
    // toLayer 2 moves layer 0 to 2; if either slice is 0 or more, the slices are passed in place
    // of the layers.
    if (fromSlice < 0 && toSlice < 0)
      getDataDirector().reorder(edge, fromLayer, toLayer, type);
    else
      getDataDirector().reorder(edge, fromSlice, toSlice, type);
  }

  /**
   * A copy with the same settings, managers and data source, and data sources of its own.
   */
  public Object clone()
  {
    // The copy's data sources stay null until its new* methods run; it shares the managers, error
    // handler, factory and DataAccess with this one.
    TableModelAdapter copy = new TableModelAdapter(table);
    copy.incrementalFetchEnabled = incrementalFetchEnabled;
    copy.fetchMessage = fetchMessage;
    copy.fetchIncrement = fetchIncrement;
    copy.formatManager = formatManager;
    copy.headerStyleManager = headerStyleManager;
    copy.databodyStyleManager = databodyStyleManager;
    // The view format is cloned, so the two adapters do not share one.
    copy.viewFormat = (viewFormat != null) ? (ViewFormat)viewFormat.clone() : null;
    copy.setErrorHandler(getErrorHandler());
    copy.setDrillingEnabled(isDrillingEnabled());
    copy.dataDirectorFactory = dataDirectorFactory;
    // Set through setDataAccess, not this class's setDataSource, so no new director is made here
    // for the copy.
    copy.setDataAccess(getDataAccess());
    return copy;
  }

  protected Table table = null;
  /**
   * Defaults are read when each adapter is made; clone overwrites them with the original's values.
   */
  protected boolean incrementalFetchEnabled = TableDefaultValues.isIncrementalFetchEnabled();
  protected String fetchMessage = TableDefaultValues.getFetchMessage();
  protected int fetchIncrement = TableDefaultValues.getFetchIncrement();

  private GridViewFormatManager formatManager = null;
  private GridViewHeaderStyleManager headerStyleManager = null;
  private GridViewDatabodyStyleManager databodyStyleManager = null;
  private ViewFormat viewFormat = null;

  /**
   * Null until the matching new* method runs.
   */
  private TableData tableData = null;
  private RowHeaderData rowData = null;
  private ColHeaderData colData = null;
}
