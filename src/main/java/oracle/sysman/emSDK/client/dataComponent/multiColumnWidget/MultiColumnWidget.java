package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

import java.awt.BorderLayout;
import java.awt.Container;

import oracle.ewt.EwtContainer;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.SortableTwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.header.HeaderEvent;
import oracle.ewt.header.HeaderSelectListener;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.SpreadTable;
import oracle.sysman.emSDK.client.dataComponent.dataSource.DataSource;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.integration.ClientRuntime;

/**
 * A table of several columns in a scroll box, over a two-dimensional data source with column
 * (and optionally row) headers. Selecting a column's header sorts the rows by that column, unless
 * sorting is disabled; columns named expanding share the width the others leave. Its rows may be
 * extracted to a file (HTML, text or CSV). A subclass may set the data sources and the panel
 * itself and then call doConstruct().
 */
public class MultiColumnWidget extends EwtContainer
{
  protected TwoDDataSource m_2Dds = null;
  /** The column headers. */
  protected OneDDataSource m_1Dds1 = null;
  /** The row headers, or null. */
  protected OneDDataSource m_1Dds2 = null;
  /** The container the widget is shown in. */
  protected Container m_panel = null;
  protected Grid m_grid = null;
  /** The data source, when it is the rows of a query. */
  protected EMDataSource m_dataSource = null;
  /** The console runtime the widget's selections and commands go to, or null. */
  protected ClientRuntime m_cltRT = null;

  private ExtractableSpreadTable m_table = null;
  private ScrollBox m_scrollBox = null;
  private ExpandingColumnResizer m_resizer = null;
  private boolean m_sortingEnabled = true;
  private int m_sortColumn = -1;
  private boolean m_sortAscending = true;

  /**
   * For subclasses: they set m_2Dds, m_1Dds1, m_1Dds2 and m_panel, then call doConstruct. Methods
   * that use the table, grid or scroll box throw NullPointerException before that.
   */
  protected MultiColumnWidget()
  {
  }

  public MultiColumnWidget(TwoDDataSource data, OneDDataSource columnHeaders,
                           OneDDataSource rowHeaders, Container panel)
  {
    m_2Dds = data;
    m_1Dds1 = columnHeaders;
    m_1Dds2 = rowHeaders;
    m_panel = panel;
    doConstruct();
  }

  public MultiColumnWidget(DataSource data, Container panel)
  {
    // Column headers come from the DataSource's own headers; there are no row headers.
    this(data, new ArrayOneDDataSource(data.getColumnHeaders()), null, panel);
  }

  /** The rows of the query, under the query's column names. */
  public MultiColumnWidget(EMDataSource data, Container panel)
  {
    m_2Dds = data;
    // One object gives both the cells and the column-header items.
    m_1Dds1 = data;
    m_dataSource = data;
    m_panel = panel;
    doConstruct();
  }

  public MultiColumnWidget(String[] columnHeaderData, String[][] rowData, Container panel)
  {
    this(new DataSource(columnHeaderData, rowData), panel);
  }

  /** Builds the table over m_2Dds, m_1Dds1 and m_1Dds2. */
  protected void doConstruct()
  {
    m_table = new ExtractableSpreadTable(m_2Dds, m_1Dds1, m_1Dds2);
    // The row header is shown only when a row-header source was given.
    m_table.setRowHeaderVisible(m_1Dds2 != null);
    m_grid = m_table.getGrid();
    m_scrollBox = new ScrollBox(m_table, ScrollBox.SCROLLBAR_AS_NEEDED,
                                ScrollBox.SCROLLBAR_AS_NEEDED);
    setLayout(new BorderLayout());
    add(m_scrollBox, BorderLayout.CENTER);

    // Only the selected and deselected phases reach the overridable hooks; the -ing phases are
    // ignored.
    m_grid.addRowSelectListener(new GridRowSelectListener()
    {
      public void rowSelecting(GridEvent event)
      {
      }

      public void rowSelected(GridEvent event)
      {
        MultiColumnWidget.this.rowSelected(event);
      }

      public void rowDeselecting(GridEvent event)
      {
      }

      public void rowDeselected(GridEvent event)
      {
        MultiColumnWidget.this.rowDeselected(event);
      }
    });

    m_table.getColumnHeader().addSelectListener(new HeaderSelectListener()
    {
      public void itemSelecting(HeaderEvent event)
      {
      }

      public void itemSelected(HeaderEvent event)
      {
        if (m_sortingEnabled)
          sortByColumn(event.getItem());
      }

      public void itemDeselecting(HeaderEvent event)
      {
      }

      public void itemDeselected(HeaderEvent event)
      {
      }
    });
  }

  /** Told when a row of the grid is selected. */
  public void rowSelected(GridEvent event)
  {
  }

  /** Told when a row of the grid is deselected. */
  public void rowDeselected(GridEvent event)
  {
  }

  public ClientRuntime getClientRuntime()
  {
    return m_cltRT;
  }

  public void setClientRuntime(ClientRuntime clientRuntime)
  {
    m_cltRT = clientRuntime;
  }

  public SpreadTable getTable()
  {
    return m_table;
  }

  public Grid getGrid()
  {
    return m_grid;
  }

  public void enableSorting(boolean enable)
  {
    m_sortingEnabled = enable;
  }

  public boolean isSortingEnabled()
  {
    return m_sortingEnabled;
  }

  /**
   * Sorts the rows by the column's values: ascending, or descending when the column was the last
   * one sorted ascending. A SortableTwoDDataSource sorts itself; other data is sorted by its text,
   * ignoring case.
   */
  public void sortByColumn(int column)
  {
    TwoDDataSource data = m_grid.getDataSource();
    // With no data or a column out of range, nothing happens and the sort state is unchanged.
    if (data == null || column < 0 || column >= data.getColumnCount())
      return;
    // The order flips only on the same column; a new column starts ascending. Sorting columns 2,
    // 2, 3, 2 gives ascending, descending, ascending, ascending.
    m_sortAscending = (column == m_sortColumn) ? !m_sortAscending : true;
    m_sortColumn = column;
    if (data instanceof SortableTwoDDataSource)
    {
      ((SortableTwoDDataSource)data).sort(column, m_sortAscending);
      return;
    }

    int rows = data.getRowCount();
    int columns = data.getColumnCount();
    // The cells are copied out first, since writing the sorted rows back in place would overwrite
    // cells not yet read. The data source must accept setData.
    Object[][] table = new Object[rows][columns];
    for (int r = 0; r < rows; r++)
      for (int c = 0; c < columns; c++)
        table[r][c] = data.getData(c, r);
    final int key = column;
    final int sign = m_sortAscending ? 1 : -1;
    // Arrays.sort keeps rows with equal keys in their order, in both directions, since descending
    // only negates the comparison. Null compares as "".
    java.util.Arrays.sort(table, new java.util.Comparator()
    {
      public int compare(Object a, Object b)
      {
        Object x = ((Object[])a)[key];
        Object y = ((Object[])b)[key];
        String s = (x == null) ? "" : x.toString();
        String t = (y == null) ? "" : y.toString();
        // Compared as text, so "10" sorts before "9".
        return sign * s.compareToIgnoreCase(t);
      }
    });
    // Writes rows times columns cells one by one; each write fires whatever change event the data
    // source fires for setData.
    for (int r = 0; r < rows; r++)
      for (int c = 0; c < columns; c++)
        data.setData(c, r, table[r][c]);
  }

  /** Has the column share, with the other expanding columns, the width the rest leave. */
  public void addExpandingColumn(int column)
  {
    // The first call creates the resizer and registers it once for the table's component events;
    // later calls add columns to it.
    if (m_resizer == null)
    {
      m_resizer = new ExpandingColumnResizer(m_table, column);
      m_table.addComponentListener(m_resizer);
    }
    else
      m_resizer.addExpander(column);
  }

  /**
   * Needs doConstruct to have run.
   */
  public void setHDisplayPolicy(int policy)
  {
    m_scrollBox.setHDisplayPolicy(policy);
  }

  public void setVDisplayPolicy(int policy)
  {
    m_scrollBox.setVDisplayPolicy(policy);
  }
}
