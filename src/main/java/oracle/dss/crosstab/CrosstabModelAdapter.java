/*
 * Holds the crosstab's model state. setDataSource swaps in a data source, using an empty
 * LocalDataSource for null, and builds a new cube data director when a factory is set. The new*
 * methods rebuild the databody, header and handle sources from the current DataAccess, and the
 * getters hand those sources to the views. One Hashtable of formatted header texts is shared
 * through getMetadataCache. It is emptied whenever the format manager, the view format, the indent
 * switch or the indent count changes. The adapter is also its own controller actions object,
 * forwarding reorder gestures to the data director.
 */
package oracle.dss.crosstab;

import java.util.Hashtable;

import oracle.bali.ewt.model.AbstractTwoDModel;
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
import oracle.dss.util.DataSource;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.MetadataMap;

/**
 * The crosstab's model: it takes the crosstab's data source, makes its cube data director, and
 * builds the databody, header and header handle data sources from the director's DataAccess.
 */
public class CrosstabModelAdapter extends ModelAdapter implements CrosstabModel, GridViewControllerActions
{
  /**
   * Setting the view format and all three rule managers here means no getter returns null on a new
   * model. This runs after the field initializers, so the metadata cache already exists when
   * setGridViewFormatManager clears it.
   */
  public CrosstabModelAdapter(Crosstab crosstab)
  {
    this.crosstab = crosstab;
    viewFormat = new ViewFormat();
    viewFormat.setView(crosstab);
    setGridViewFormatManager(new GridViewRuleFormatter());
    setGridViewHeaderStyleManager(new GridViewHeaderRuleStyles());
    setGridViewDatabodyStyleManager(new GridViewDatabodyRuleStyles());
  }

  public void setDataSource(DataSource ds)
  {
    // A crosstab without a data source shows an empty local one, as a graph does.
    if (ds == null)
      ds = new LocalDataSource();
    super.setDataSource(ds);
    // With no factory the data director is left as it is.
    if (dataDirectorFactory != null)
      setDataDirector(dataDirectorFactory.createCubeDataDirector());
  }

  protected void setSupportedDataLayerFlags()
  {
    // Each flag is true only when its map is not null and contains the key. For example, a null
    // layer map turns off both drill state and measure layers, while the metadata flags still
    // follow metaMap.
    MetadataMap metaMap = getDataDirector().getSupportedMetadataMap();
    LayerMetadataMap layerMap = getDataDirector().getSupportedLayerMetadataMap();
    setLabelTypesSupported(crosstab, metaMap, layerMap);
    crosstab.setMetadataRelIndentSupported(metaMap != null && metaMap.contains("relIndent"));
    crosstab.setMetadataIndentSupported(metaMap != null && metaMap.contains("hierLevel"));
    crosstab.setMetadataIsTotalSupported(metaMap != null && metaMap.contains("isTotal"));
    crosstab.setLayerMetaDrillStateSupported(layerMap != null
        && layerMap.contains(PivotHandleData.LAYER_DRILL_STATE));
    crosstab.setLayerMetaMeasureSupported(layerMap != null && layerMap.contains("dimIsMeasure"));
  }

  // The data sources; each new* method rebuilds one from the current DataAccess.

  public void newDataSource()
  {
    // CrosstabData reads DataAccess only when asked for a cell, so it is built even without one.
    // The header sources below are left null instead.
    crosstabData = new CrosstabData(this);
  }

  public void newRowDataSource()
  {
    rowData = (getDataAccess() == null) ? null : new RowHeaderData(crosstab);
  }

  public void newColDataSource()
  {
    // ColHeaderData reads the edge's extent and layer count in its constructor, so it is built
    // only when a DataAccess exists.
    colData = (getDataAccess() == null) ? null : new ColHeaderData(crosstab);
  }

  public void newRowPivotHandleDataSource()
  {
    // Edge 1 is the row edge and edge 0 the column edge, the same numbers isRowHeaderVisible and
    // isColumnHeaderVisible use.
    rowHandles = new PivotHandleData(crosstab, 1);
  }

  public void newColumnPivotHandleDataSource()
  {
    colHandles = new PivotHandleData(crosstab, 0);
  }

  public CrosstabData getCrosstabDataSource()
  {
    return crosstabData;
  }

  public GridViewData getGridViewDataSource()
  {
    return crosstabData;
  }

  public AbstractTwoDModel getRowDataSource()
  {
    return rowData;
  }

  public AbstractTwoDModel getColumnDataSource()
  {
    return colData;
  }

  public PivotHandleData getRowHeaderHandleDataSource()
  {
    return rowHandles;
  }

  public PivotHandleData getColumnHeaderHandleDataSource()
  {
    return colHandles;
  }

  /**
   * Table and data indexes match one to one. For example, table column 4 is data column 4.
   */
  public int getDataFromTableCol(int column)
  {
    return column;
  }

  public int getDataFromTableRow(int row)
  {
    return row;
  }

  // The managers and the view format.

  public GridViewFormatManager getGridViewFormatManager()
  {
    return formatManager;
  }

  public void setGridViewFormatManager(GridViewFormatManager gfm)
  {
    formatManager = gfm;
    // Cached header texts were produced by the old formatter, so they are dropped.
    clearMetadataCache();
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
    // A null view format is stored as is, and the cache is still cleared.
    if (viewFormat != null)
      viewFormat.setView(crosstab);
    clearMetadataCache();
  }

  public Hashtable getMetadataCache()
  {
    return metadataCache;
  }

  public void clearMetadataCache()
  {
    metadataCache.clear();
  }

  public void addGridViewDataListener(GridViewDataListener listener)
  {
    listenerList.add(GridViewDataListener.class, listener);
  }

  public void removeGridViewDataListener(GridViewDataListener listener)
  {
    listenerList.remove(GridViewDataListener.class, listener);
  }

  // The crosstab's settings.

  public void setIndentEnabled(boolean b)
  {
    // The cache is cleared only on a real change, so setting the same value again keeps the cached
    // texts.
    if (enableIndent != b)
    {
      enableIndent = b;
      clearMetadataCache();
    }
  }

  public boolean isIndentEnabled()
  {
    return enableIndent;
  }

  public void setAutoIndent(int i)
  {
    // A negative count is logged and leaves the setting as it is.
    if (i < 0)
    {
      getErrorHandler().log("invalid number of spaces", getClass().getName(), "setAutoIndent (int i)");
    }
    else if (autoIndent != i)
    {
      // For example, going from 2 to 4 spaces drops every cached header text so it is reformatted
      // with the new indent. A count of 0 is accepted.
      autoIndent = i;
      clearMetadataCache();
    }
  }

  public int getAutoIndent()
  {
    return autoIndent;
  }

  public void setOutline(boolean b)
  {
    // Unlike the indent settings, outline does not clear the metadata cache.
    outline = b;
  }

  public boolean isOutline()
  {
    return outline;
  }

  public boolean isRowHeaderVisible()
  {
    return _hasHeader(1);
  }

  public boolean isColumnHeaderVisible()
  {
    return _hasHeader(0);
  }

  /**
   * A copy with the same settings, managers and data source, and a cache and data sources of
   * its own.
   */
  public Object clone()
  {
    // Building the copy through the constructor first gives it fresh managers and a fresh view
    // format, which the lines below replace. The managers end up shared with this model, and the
    // view format is cloned.
    CrosstabModelAdapter copy = new CrosstabModelAdapter(crosstab);
    copy.enableIndent = enableIndent;
    copy.autoIndent = autoIndent;
    copy.outline = outline;
    copy.formatManager = formatManager;
    copy.headerStyleManager = headerStyleManager;
    copy.databodyStyleManager = databodyStyleManager;
    copy.viewFormat = (viewFormat != null) ? (ViewFormat)viewFormat.clone() : null;
    copy.setErrorHandler(getErrorHandler());
    copy.setDrillingEnabled(isDrillingEnabled());
    copy.dataDirectorFactory = dataDirectorFactory;
    // The copy shares this DataAccess but keeps null data sources until its own new* methods run.
    copy.setDataAccess(getDataAccess());
    return copy;
  }

  // A header shows when its edge has both layers and members.
  private boolean _hasHeader(int edge)
  {
    if (getDataAccess() == null)
      return false;
    try
    {
      // Both counts must be positive, so an edge with layers but no members shows no header. An
      // edge index out of range also counts as no header.
      return getDataAccess().getLayerCount(edge) > 0 && getDataAccess().getEdgeExtent(edge) > 0;
    }
    catch (EdgeOutOfRangeException e)
    {
      return false;
    }
  }

  public GridViewControllerActions getGridViewControllerActions()
  {
    return this;
  }

  /**
   * Moves a member (fromSlice to toSlice of the layer) or, with no slices, a layer (fromLayer to
   * toLayer) of the edge to its new place through the data director; type is the director's
   * reorder type.
   */
  public void reorderGestureHappened(GridView view, int edge, int fromLayer, int toLayer,
                                     int fromSlice, int toSlice, int type)
    throws oracle.dss.util.DataException
  {
    // Without a data director the gesture does nothing.
    if (getDataDirector() == null)
      return;
    // Two negative slices mean a layer move, for example (-1, -1) moves layer fromLayer to
    // toLayer. Otherwise the slices go to the same reorder call, for example member 3 to member 5.
    if (fromSlice < 0 && toSlice < 0)
      getDataDirector().reorder(edge, fromLayer, toLayer, type);
    else
      getDataDirector().reorder(edge, fromSlice, toSlice, type);
  }

  /**
   * The settings start at the CrosstabDefaultValues values: indent on, 2 spaces, outline off.
   */
  protected boolean enableIndent = CrosstabDefaultValues.isIndentEnabled();
  protected int autoIndent = CrosstabDefaultValues.getAutoIndent();
  protected boolean outline = CrosstabDefaultValues.isOutline();
  protected Crosstab crosstab = null;

  private GridViewFormatManager formatManager = null;
  private GridViewHeaderStyleManager headerStyleManager = null;
  private GridViewDatabodyStyleManager databodyStyleManager = null;
  private ViewFormat viewFormat = null;
  /**
   * The Hashtable is final and created once, so getMetadataCache always hands out the same object,
   * and clearing empties it in place for every holder.
   */
  private final Hashtable metadataCache = new Hashtable();

  private CrosstabData crosstabData = null;
  /**
   * These fields are typed as HeaderData, which RowHeaderData and ColHeaderData both extend, and
   * are returned as AbstractTwoDModel.
   */
  private HeaderData rowData = null;
  private HeaderData colData = null;
  private PivotHandleData rowHandles = null;
  private PivotHandleData colHandles = null;
}
