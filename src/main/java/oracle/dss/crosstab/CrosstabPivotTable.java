package oracle.dss.crosstab;

import java.awt.Component;
import java.awt.Dimension;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.GridEditListener;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.model.TwoDModelAdapter;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.model.TwoDModelListener;
import oracle.bali.ewt.pivot.PivotTable;
import oracle.dss.gridView.GridViewTable;

/**
 * The pivot table of a crosstab: the crosstab's databody, with its column and row pivot
 * headers.  Besides the pivot table it keeps what the crosstab sets on the whole table: the
 * sizes of the row and column selectors (the handles of the databody), equal sized columns or
 * rows, the row heights the crosstab's sizing manager works out, the member being reordered,
 * and whether its repaints are frozen.
 */
public class CrosstabPivotTable extends PivotTable implements GridViewTable
{
  private Crosstab m_crosstab;
  private boolean m_swapAllowed = true;
  private boolean m_alwaysDrawFocusCellHighlite = false;
  private boolean m_drawRaised = false;
  private boolean m_equalSizedColumns = false;
  private boolean m_equalSizedRows = false;
  private int m_reorderCol = -1;
  private int m_reorderRow = -1;
  /**
   * This counts freezePivotTableRepaints calls not yet matched by an unfreeze; repaints are
   * ignored while it is above 0.
   */
  private int m_frozen = 0;
  /** Whether each row was given its height in the present sizing pass. */
  public boolean[] m_sizedRowFlags = new boolean[0];
  /** Whether each column was given its width in the present sizing pass. */
  public boolean[] m_sizedColFlags = new boolean[0];
  /** The height the crosstab worked out for each row to fit its contents; -1 when not yet. */
  public int[] m_calculatedRowHeights = new int[0];
  /** The rows auto-fitted so far, and their heights added up. */
  public int m_calculatedRowCount = 0;
  public int m_accumulatedCalculatedRowHeight = 0;
  /** Set while checkResizeRowHeights runs. */
  public boolean m_bCheckingRowHeights = false;

  public CrosstabPivotTable(CrosstabDatabody databody, ColPivotHeader columnHeader,
                            RowPivotHeader rowHeader, Crosstab crosstab)
  {
    super(databody, columnHeader, rowHeader);
    m_crosstab = crosstab;
    // The arrays are sized after the pivot table is built, so they match any model it already
    // holds.
    _ensureSizes();
  }

  public void setModels(TwoDModel dataModel, TwoDModel columnHeaderModel, TwoDModel rowHeaderModel)
  {
    super.setModels(dataModel, columnHeaderModel, rowHeaderModel);
    // Only the data model is listened to, so rows or columns added later grow the arrays.
    if (dataModel != null)
      dataModel.addModelListener(m_modelListener);
    _ensureSizes();
  }

  /** Keeps the arrays of row and column flags as long as the data has rows and columns. */
  private void _ensureSizes()
  {
    TwoDModel model = getGridModel();
    int rows = (model == null) ? 0 : model.getRowCount();
    int columns = (model == null) ? 0 : model.getColumnCount();
    // The arrays only grow. After the rows shrink, the flags past the new count stay.
    if (m_sizedRowFlags.length < rows)
      m_sizedRowFlags = _grow(m_sizedRowFlags, rows);
    if (m_sizedColFlags.length < columns)
      m_sizedColFlags = _grow(m_sizedColFlags, columns);
    if (m_calculatedRowHeights.length < rows)
    {
      int[] heights = new int[rows];
      // New rows start at -1, meaning not yet worked out, and heights already worked out keep
      // their places. Example: three heights grown to five give h0 h1 h2 -1 -1.
      java.util.Arrays.fill(heights, -1);
      System.arraycopy(m_calculatedRowHeights, 0, heights, 0, m_calculatedRowHeights.length);
      m_calculatedRowHeights = heights;
    }
  }

  private static boolean[] _grow(boolean[] flags, int length)
  {
    // The new flags start false.
    boolean[] grown = new boolean[length];
    System.arraycopy(flags, 0, grown, 0, flags.length);
    return grown;
  }

  private final TwoDModelListener m_modelListener = new TwoDModelAdapter()
  {
    public void columnsAdded(TwoDModelEvent e)
    {
      _ensureSizes();
    }

    public void rowsAdded(TwoDModelEvent e)
    {
      _ensureSizes();
    }
  };

  public CrosstabDatabody getCrosstabDatabody()
  {
    return (CrosstabDatabody)getPivotGrid();
  }

  public CrosstabPivotHeader getCrosstabColumnHeader()
  {
    return (CrosstabPivotHeader)getColumnPivotHeader();
  }

  public CrosstabPivotHeader getCrosstabRowHeader()
  {
    return (CrosstabPivotHeader)getRowPivotHeader();
  }

  // GridViewTable

  public boolean isSwapAllowed()
  {
    return m_swapAllowed;
  }

  public void setSwapAllowed(boolean swapAllowed)
  {
    m_swapAllowed = swapAllowed;
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    // The databody, its inner grid and both pivot headers are each set, not left to follow the
    // table.
    getPivotGrid().setEnabled(enabled);
    getPivotGrid().getGrid().setEnabled(enabled);
    getColumnPivotHeader().setEnabled(enabled);
    getRowPivotHeader().setEnabled(enabled);
  }

  // Focus and appearance

  /** Whether the focus cell of the databody is marked while the crosstab does not have the focus. */
  public void setAlwaysDrawFocusCellHighlite(boolean always)
  {
    m_alwaysDrawFocusCellHighlite = always;
    getPivotGrid().getGrid().setAlwaysDrawFocusCell(always);
  }

  public boolean isAlwaysDrawFocusCellHighlite()
  {
    return m_alwaysDrawFocusCellHighlite;
  }

  public boolean getDrawRaised()
  {
    return m_drawRaised;
  }

  /** Whether the header cells are drawn raised. */
  public void setDrawRaised(boolean drawRaised)
  {
    m_drawRaised = drawRaised;
    repaint();
  }

  // Selectors: the handles of the databody's columns and rows

  public int getRowSelectorHeight()
  {
    // The row selector height is the preferred height of the databody's column header, and the
    // column selector width is that of its row header.
    return getPivotGrid().getColumnHeader().getPreferredSize().height;
  }

  public int getColumnSelectorWidth()
  {
    return getPivotGrid().getRowHeader().getPreferredSize().width;
  }

  /**
   * The height of the row of column selectors above the data, and of the labels of the row
   * layers above the row header beside them.
   */
  public void setRowSelectorHeight(int height)
  {
    _setThickness(getPivotGrid().getColumnHeader(), -1, height);
    getRowPivotHeader().setColumnHeaderHeight(height);
  }

  /**
   * The width of the column of row selectors beside the data, and of the labels of the column
   * layers beside the column header above them.
   */
  public void setColumnSelectorWidth(int width)
  {
    _setThickness(getPivotGrid().getRowHeader(), width, -1);
    getColumnPivotHeader().setRowHeaderWidth(width);
  }

  private void _setThickness(Header header, int width, int height)
  {
    // A negative width or height keeps the present one, so one call can change a single side.
    Dimension d = header.getPreferredSize();
    header.setPreferredSize(new Dimension((width < 0) ? d.width : width,
                                          (height < 0) ? d.height : height));
    // Both the pivot grid and the table are revalidated, so the layout takes the new size.
    getPivotGrid().revalidate();
    revalidate();
  }

  // Sizes

  public boolean getEqualSizedColumns()
  {
    return m_equalSizedColumns;
  }

  /** Whether a width given to one column is given to all of them. */
  public void setEqualSizedColumns(boolean equal)
  {
    m_equalSizedColumns = equal;
  }

  public boolean getEqualSizedRows()
  {
    return m_equalSizedRows;
  }

  /** Whether a height given to one row is given to all of them. */
  public void setEqualSizedRows(boolean equal)
  {
    m_equalSizedRows = equal;
  }

  public void setColumnWidth(int column, int width)
  {
    // With equal columns, the column given is ignored and every column takes the width.
    if (m_equalSizedColumns)
    {
      int count = getGridModel().getColumnCount();
      for (int c = 0; c < count; c++)
        _setColumnWidth(c, width);
    }
    else
      _setColumnWidth(column, width);
  }

  public void setRowHeight(int row, int height)
  {
    if (m_equalSizedRows)
    {
      int count = getGridModel().getRowCount();
      for (int r = 0; r < count; r++)
        _setRowHeight(r, height);
    }
    else
      _setRowHeight(row, height);
  }

  private void _setColumnWidth(int column, int width)
  {
    // The grid and the databody's column header take the same width, so the selectors stay in line
    // with the data.
    super.setColumnWidth(column, width);
    getPivotGrid().getColumnHeader().setItemSize(column, width);
  }

  private void _setRowHeight(int row, int height)
  {
    super.setRowHeight(row, height);
    getPivotGrid().getRowHeader().setItemSize(row, height);
  }

  public void clearSizedColumnFlags()
  {
    // The arrays are grown first, so every present column is cleared.
    _ensureSizes();
    java.util.Arrays.fill(m_sizedColFlags, false);
  }

  public void clearSizedRowFlags()
  {
    _ensureSizes();
    java.util.Arrays.fill(m_sizedRowFlags, false);
  }

  /** Forgets the row heights worked out to fit the rows' contents. */
  public void clearRowHeightsCache()
  {
    _ensureSizes();
    java.util.Arrays.fill(m_calculatedRowHeights, -1);
  }

  /**
   * Gives each row on screen that was not sized in this pass the height that fits its contents
   * (wrapped text makes rows higher), as the crosstab works it out.
   */
  public void checkResizeRowHeights()
  {
    // A call made while a pass is running returns at once.
    if (m_crosstab == null || m_bCheckingRowHeights)
      return;
    _ensureSizes();
    m_bCheckingRowHeights = true;
    try
    {
      int rows = getGridModel().getRowCount();
      int columns = getGridModel().getColumnCount();
      // Example: 50 rows, the first on screen 40, and 20 rows on screen. The last is capped at 49,
      // so rows 40 to 49 are checked.
      int first = Math.max(0, getFirstRowOnScreen());
      int last = Math.min(rows - 1, first + getPivotGrid().getOnScreenRowCount());
      // With no columns there are no cells to measure, so no row is sized.
      for (int r = first; r <= last && columns > 0; r++)
      {
        if (m_sizedRowFlags[r])
          continue;
        int height = m_crosstab.resizeRowHeight(r, 0, columns - 1);
        // A height of 0 or less leaves the row unflagged, so a later pass tries it again.
        if (height > 0)
        {
          m_sizedRowFlags[r] = true;
          // The height is set only on a change. With equal rows on, it gives every row this
          // height.
          if (height != getRowHeight(r))
            setRowHeight(r, height);
        }
      }
    }
    finally
    {
      // The flag is reset even when a row fails to size, so later passes still run.
      m_bCheckingRowHeights = false;
    }
  }

  /** Sizes the row and column selectors to the highlighter size, at the crosstab's zoom. */
  public void redoHighlighters(int size)
  {
    // With no crosstab the size is used unscaled.
    int scaled = (m_crosstab == null) ? size
      : oracle.dss.dataView.DataviewUtils.scaleByZoom(size, m_crosstab.getZoomFactor());
    setColumnSelectorWidth(scaled);
    setRowSelectorHeight(scaled);
  }

  // Reordering: the member of the column or row header being dragged, -1 when none

  public int getReorderCol()
  {
    return m_reorderCol;
  }

  public void setReorderCol(int column)
  {
    m_reorderCol = column;
  }

  public int getReorderRow()
  {
    return m_reorderRow;
  }

  public void setReorderRow(int row)
  {
    m_reorderRow = row;
  }

  // Editing

  public void addEditListener(GridEditListener listener)
  {
    getPivotGrid().getGrid().addEditListener(listener);
  }

  public void removeEditListener(GridEditListener listener)
  {
    getPivotGrid().getGrid().removeEditListener(listener);
  }

  // Repaints

  /** Stops the table repainting until as many unfreezePivotTableRepaints calls. */
  public void freezePivotTableRepaints()
  {
    // Only the first freeze sets the parts to ignore repaints; later freezes just count.
    if (m_frozen++ == 0)
      _setIgnoreRepaint(true);
  }

  public void unfreezePivotTableRepaints()
  {
    // An unfreeze at 0 does nothing. The last matching one turns repaints back on and repaints
    // once.
    if (m_frozen > 0 && --m_frozen == 0)
    {
      _setIgnoreRepaint(false);
      repaint();
    }
  }

  public boolean isPivotTableRepaintsFrozen()
  {
    return m_frozen > 0;
  }

  private void _setIgnoreRepaint(boolean ignore)
  {
    // The table, the databody, its grid and both headers are set one by one, because each is its
    // own component.
    Component[] parts = {this, getPivotGrid(), getPivotGrid().getGrid(),
                         getColumnPivotHeader(), getRowPivotHeader()};
    for (int i = 0; i < parts.length; i++)
      parts[i].setIgnoreRepaint(ignore);
  }
}
