package oracle.bali.ewt.table;

import java.awt.Adjustable;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.util.Vector;

import javax.swing.JViewport;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.GridEditListener;
import oracle.bali.ewt.grid.GridEvent;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.header.HeaderEvent;
import oracle.bali.ewt.header.HeaderMoveListener;
import oracle.bali.ewt.header.HeaderResizeListener;
import oracle.bali.ewt.model.AbstractOneDModel;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.model.TwoDModelAdapter;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.model.OneDModelEvent;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.TwoDSelection;

/**
 * A table: a Grid of the data with a column header above it and a row
 * header beside it, scrolling together.  A header model left null numbers
 * the columns or rows.  The widths of the columns and heights of the rows
 * are kept the same in the grid and the headers.
 */
public class SpreadTable extends LWComponent
{
  /** Print property: the header cells are printed raised. */
  public static final String PRINT_RAISED = "spreadTable.printRaised";
  /** Print property: the column header is printed on every page. */
  public static final String DUPLICATE_COLUMN_HEADERS = "spreadTable.duplicateColumnHeaders";
  /** Print property: the row header is printed on every page. */
  public static final String DUPLICATE_ROW_HEADERS = "spreadTable.duplicateRowHeaders";

  public SpreadTable()
  {
    this(null, null, null);
  }

  public SpreadTable(TwoDModel dataModel, OneDModel columnHeaderModel,
                     OneDModel rowHeaderModel)
  {
    // The factory methods run from the constructor, so an override runs before the subclass's own
    // field initializers.
    _grid = createGrid(dataModel);
    _columnHeader = createColumnHeader(columnHeaderModel);
    _rowHeader = createRowHeader(rowHeaderModel);
    _pane = new EWTScrollPane(_grid);
    _pane.setColumnHeaderView(_columnHeader);
    _pane.setRowHeaderView(_rowHeader);
    setLayout(new BorderLayout());
    add(_pane, BorderLayout.CENTER);
    // Refits the columns whenever the viewport changes size; _fitColumns does nothing unless auto
    // resize is on.
    _pane.getViewport().addComponentListener(new ComponentAdapter()
    {
      public void componentResized(ComponentEvent e)
      {
        _fitColumns();
      }
    });

    // One listener for each header, told whether it serves columns, so header moves and resizes
    // reach the grid and the table's listeners.
    HeaderListener columns = new HeaderListener(true);
    _columnHeader.addMoveListener(columns);
    _columnHeader.addResizeListener(columns);
    HeaderListener rows = new HeaderListener(false);
    _rowHeader.addMoveListener(rows);
    _rowHeader.addResizeListener(rows);
    // a column hidden or shown in the grid is hidden or shown in the column header too
    _grid.addPropertyChangeListener("columnVisible", new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent e)
      {
        // The new value carries the column index; whether it is now shown is read from the grid.
        int column = ((Integer) e.getNewValue()).intValue();
        getColumnHeader().setItemVisible(column, _grid.isColumnVisible(column));
      }
    });
    _grid.addEditListener(new GridEditListener()
    {
      public void cellEditing(GridEvent e)
      {
        TableEvent te = _fireEdit(TableEvent.CELL_EDITING, e);
        // A table listener that consumes the event consumes the grid's event too.
        if (te.isConsumed())
          e.consume();
      }

      public void cellEdited(GridEvent e)
      {
        _fireEdit(TableEvent.CELL_EDITED, e);
      }
    });
    // Done last, once the headers exist: it gives null header models index models and copies the
    // grid's column widths to the header.
    setModels(dataModel, columnHeaderModel, rowHeaderModel);
  }

  /**
   * For a subclass that makes and lays out its own grid and headers, and
   * returns them from getGrid, getColumnHeader and getRowHeader (the pivot
   * grid and pivot header); the table's own scroll pane is not made.
   */
  protected SpreadTable(boolean ownParts)
  {
  }

  /**
   * For a subclass that makes its own parts, once they are made: the resizes of its column and
   * row headers size the grid's columns and rows and reach the table's resize listeners.
   */
  protected void addHeaderResizeListeners()
  {
    // Only resize listeners are added here; header moves are not passed on to the grid or the move
    // listeners.
    getColumnHeader().addResizeListener(new HeaderListener(true));
    getRowHeader().addResizeListener(new HeaderListener(false));
  }

  /** Makes the grid of the data; a subclass gives its own kind of grid. */
  protected Grid createGrid(TwoDModel model)
  {
    return new Grid(model);
  }

  /** Makes the column header; a subclass gives its own kind of header. */
  protected Header createColumnHeader(OneDModel model)
  {
    return new Header(model, Adjustable.HORIZONTAL);
  }

  /** Makes the row header; a subclass gives its own kind of header. */
  protected Header createRowHeader(OneDModel model)
  {
    return new Header(model, Adjustable.VERTICAL);
  }

  public Grid getGrid()
  {
    return _grid;
  }

  public Header getColumnHeader()
  {
    return _columnHeader;
  }

  public Header getRowHeader()
  {
    return _rowHeader;
  }

  public TwoDModel getModel()
  {
    return getGrid().getModel();
  }

  /**
   * Sets the models of the grid and of the headers; a null header model
   * numbers the columns or rows of the data.
   */
  public void setModels(TwoDModel dataModel, OneDModel columnHeaderModel,
                        OneDModel rowHeaderModel)
  {
    // The index models are built on the model read back from the grid, not on the argument, which
    // may be null.
    getGrid().setModel(dataModel);
    TwoDModel data = getGrid().getModel();
    getColumnHeader().setModel((columnHeaderModel != null)
                             ? columnHeaderModel : new IndexModel(data, true));
    getRowHeader().setModel((rowHeaderModel != null)
                          ? rowHeaderModel : new IndexModel(data, false));
    // Each column's width is copied from the grid to the header so the two line up; row heights
    // are not copied here.
    for (int c = 0; c < data.getColumnCount(); c++)
      getColumnHeader().setItemSize(c, getGrid().getColumnWidth(c));
    getColumnHeader().setDefaultItemSize(getGrid().getDefaultColumnWidth());
    revalidate();
    repaint();
  }

  public boolean isColumnHeaderVisible()
  {
    return getColumnHeader().isVisible();
  }

  public void setColumnHeaderVisible(boolean visible)
  {
    getColumnHeader().setVisible(visible);
    // _pane is null in a subclass that makes its own parts; then only the header's visibility
    // changes.
    if (_pane != null)
      _pane.setColumnHeaderView(visible ? _columnHeader : null);
    revalidate();
  }

  public boolean isRowHeaderVisible()
  {
    return getRowHeader().isVisible();
  }

  public void setRowHeaderVisible(boolean visible)
  {
    getRowHeader().setVisible(visible);
    if (_pane != null)
      _pane.setRowHeaderView(visible ? _rowHeader : null);
    revalidate();
  }

  public int getColumnWidth(int column)
  {
    return getGrid().getColumnWidth(column);
  }

  public void setColumnWidth(int column, int width)
  {
    getGrid().setColumnWidth(column, width);
    // The header gets the width read back from the grid, so the two agree even if the grid adjusts
    // the width asked for.
    getColumnHeader().setItemSize(column, getGrid().getColumnWidth(column));
  }

  /** The header's columns keep the widths of the grid's, which the new default may change. */
  public void setDefaultColumnWidth(int width)
  {
    getGrid().setDefaultColumnWidth(width);
    for (int c = 0; c < getGrid().getColumnCount(); c++)
      getColumnHeader().setItemSize(c, getGrid().getColumnWidth(c));
    getColumnHeader().setDefaultItemSize(getGrid().getDefaultColumnWidth());
  }

  public int getRowHeight(int row)
  {
    return getGrid().getRowHeight(row);
  }

  public void setRowHeight(int row, int height)
  {
    getGrid().setRowHeight(row, height);
    getRowHeader().setItemSize(row, getGrid().getRowHeight(row));
  }

  public void setColumnVisible(int column, boolean visible)
  {
    getGrid().setColumnVisible(column, visible);
    getColumnHeader().setItemVisible(column, visible);
  }

  public void setRowVisible(int row, boolean visible)
  {
    getGrid().setRowVisible(row, visible);
    getRowHeader().setItemVisible(row, visible);
  }

  /** The first row at least partly on screen, or -1 when there is none. */
  public int getFirstRowOnScreen()
  {
    Rectangle view = getGrid().getVisibleRect();
    return getGrid().getRowAt(view.y);
  }

  /** Scrolls the row to the top of the screen. */
  public void setFirstRowOnScreen(int row)
  {
    if (_pane == null)
      return;
    JViewport viewport = _pane.getViewport();
    // Clamped so the view never scrolls past the grid's end: a grid 1000 high in a viewport 300
    // high scrolls to y 700 at most. A negative row counts as row 0.
    int max = Math.max(0, getGrid().getHeight() - viewport.getExtentSize().height);
    int y = Math.min(max, getGrid().getRowPosition(Math.max(0, row)));
    viewport.setViewPosition(new java.awt.Point(viewport.getViewPosition().x,
                                                y));
  }

  /** The number of rows wholly on screen. */
  public int getOnScreenRowCount()
  {
    Rectangle view = getGrid().getVisibleRect();
    int count = 0;
    // From the first row partly shown, counts visible rows until one runs past the bottom; a first
    // row cut off at the top is not counted. Rows 20 high at 0, 20 and 40, with the view from y 10
    // and 45 high: row 0 is cut, row 20 counts, row 40 ends past 55, so 1.
    for (int r = getGrid().getRowAt(view.y); r >= 0;
         r = getGrid().getNextVisibleRow(r))
    {
      int top = getGrid().getRowPosition(r);
      if (top + getGrid().getRowHeight(r) > view.y + view.height)
        break;
      if (top >= view.y)
        count++;
    }
    return count;
  }

  /** The first column at least partly on screen, or -1 when there is none. */
  public int getFirstColumnOnScreen()
  {
    return getGrid().getColumnAt(getGrid().getVisibleRect().x);
  }

  /** The selection of the grid. */
  public TwoDSelection getSelection()
  {
    return getGrid().getSelection();
  }

  public void setSelection(TwoDSelection selection)
    throws PropertyVetoException
  {
    getGrid().setSelection(selection);
  }

  /** Scrolls the column to the left of the screen. */
  public void setFirstColumnOnScreen(int column)
  {
    if (_pane == null)
      return;
    JViewport viewport = _pane.getViewport();
    int max = Math.max(0, getGrid().getWidth() - viewport.getExtentSize().width);
    // Clamped like the rows: the view never scrolls past the grid's right end, and a negative
    // column counts as column 0.
    int x = Math.min(max, getGrid().getColumnPosition(Math.max(0, column)));
    viewport.setViewPosition(new java.awt.Point(x,
                                                viewport.getViewPosition().y));
  }

  /** The number of columns wholly on screen. */
  public int getOnScreenColumnCount()
  {
    Rectangle view = getGrid().getVisibleRect();
    int count = 0;
    // Counts like getOnScreenRowCount, along the columns: a first column cut off at the left is
    // not counted, and counting stops at the first that runs past the right edge.
    for (int c = getGrid().getColumnAt(view.x); c >= 0;
         c = getGrid().getNextVisibleColumn(c))
    {
      int left = getGrid().getColumnPosition(c);
      if (left + getGrid().getColumnWidth(c) > view.x + view.width)
        break;
      if (left >= view.x)
        count++;
    }
    return count;
  }

  public boolean isColumnVisible(int column)
  {
    return getGrid().isColumnVisible(column);
  }

  /** The height of the column header, 0 while it is hidden. */
  public int getColumnHeaderHeight()
  {
    return isColumnHeaderVisible() ? getColumnHeader().getPreferredSize().height : 0;
  }

  /**
   * The cell that has the focus of the whole table, in the component that holds it: the grid,
   * or a header with its item as the column (column header) or row (row header) and -1 for the
   * other.  null when no part of the table has it.
   */
  public Cell getGlobalFocusCell()
  {
    return _globalFocusCell;
  }

  /** The grid or header that holds the global focus cell, or null. */
  public Component getGlobalFocusCellComponent()
  {
    return _globalFocusComponent;
  }

  /**
   * Moves the focus of the whole table to the cell of the grid or header; a null cell or
   * component takes it away.  The grid or header shows it as its own focus cell or item.
   */
  public void setGlobalFocusCell(Cell cell, Component component)
  {
    // A null cell or a null component clears both; only the grid's focus cell is cleared, and a
    // header keeps its focus item.
    if (cell == null || component == null)
    {
      if (_globalFocusComponent == getGrid())
        getGrid().setFocusCell(null);
      cell = null;
      component = null;
    }
    _globalFocusCell = cell;
    _globalFocusComponent = component;
    // For a header the item comes from the cell: its column for the column header, its row for the
    // row header.
    if (component == getGrid())
      getGrid().setFocusCell(cell);
    else if (component == getColumnHeader())
      getColumnHeader().setFocusItem(cell.column);
    else if (component == getRowHeader())
      getRowHeader().setFocusItem(cell.row);
  }

  public boolean getAutoResize()
  {
    return _autoResize;
  }

  /**
   * Whether the columns share out the width of the table between them as it
   * changes, each keeping its part of the whole.
   */
  public void setAutoResize(boolean autoResize)
  {
    _autoResize = autoResize;
    // Refits at once, so turning auto resize on scales the columns straight away.
    _fitColumns();
  }

  public boolean getScrollByColumn()
  {
    return _scrollByColumn;
  }

  /** Whether the horizontal scroll bar's arrows step a column at a time. */
  public void setScrollByColumn(boolean scrollByColumn)
  {
    _scrollByColumn = scrollByColumn;
    if (_pane != null)
      _pane.getHorizontalScrollBar().setUnitIncrement(
      scrollByColumn ? getGrid().getDefaultColumnWidth() : 10);
  }

  public void addMoveListener(TableMoveListener listener)
  {
    // _add skips a listener already added, so one removal undoes any number of adds.
    _add(_moveListeners, listener);
  }

  public void removeMoveListener(TableMoveListener listener)
  {
    _moveListeners.removeElement(listener);
  }

  public void addResizeListener(TableResizeListener listener)
  {
    _add(_resizeListeners, listener);
  }

  public void removeResizeListener(TableResizeListener listener)
  {
    _resizeListeners.removeElement(listener);
  }

  public void addEditListener(TableEditListener listener)
  {
    _add(_editListeners, listener);
  }

  public void removeEditListener(TableEditListener listener)
  {
    _editListeners.removeElement(listener);
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    getGrid().setEnabled(enabled);
    getColumnHeader().setEnabled(enabled);
    getRowHeader().setEnabled(enabled);
  }

  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    return layoutCanvas();
  }

  /**
   * The scroll pane takes the whole table.  A subclass places its own children, such as a label
   * shown when there is no data, after this; they never take the pane's place.
   */
  public void doLayout()
  {
    // Only the pane is sized; a subclass places its other children afterwards.
    if (_pane == null)
      super.doLayout();
    else
      _pane.setBounds(0, 0, getWidth(), getHeight());
  }

  /**
   * The size the table asks for when none is set: that of its scroll pane,
   * with the headers and the grid's preferred viewport.
   */
  public Dimension layoutCanvas()
  {
    return (_pane == null) ? super.getPreferredSize() : _pane.getPreferredSize();
  }

  /** The width of the row header. */
  public void setRowHeaderWidth(int width)
  {
    getRowHeader().setThickness(width);
    revalidate();
  }

  public int getDefaultRowHeight()
  {
    return getGrid().getDefaultRowHeight();
  }

  /** How far the grid is scrolled across: the x of its canvas origin. */
  public int getCanvasOriginX()
  {
    return getGrid().getCanvasOriginX();
  }

  /**
   * The component at a corner of the table's scroll pane (a
   * ScrollPaneConstants corner key); the upper left corner, over the row
   * header and beside the column header, is made when first asked for.
   */
  public Component getCornerComponent(String key)
  {
    if (_pane == null)
      return null;
    Component corner = _pane.getCorner(key);
    // Only the upper left corner is made on demand; any other empty corner stays null.
    if (corner == null &&
        javax.swing.ScrollPaneConstants.UPPER_LEFT_CORNER.equals(key))
    {
      corner = new LWComponent();
      ((LWComponent) corner).setOpaque(true);
      _pane.setCorner(key, corner);
    }
    return corner;
  }

  /** The height of the column header. */
  public void setColumnHeaderHeight(int height)
  {
    getColumnHeader().setThickness(height);
    revalidate();
  }

  public void setDefaultRowHeight(int height)
  {
    getGrid().setDefaultRowHeight(height);
    getRowHeader().setDefaultItemSize(getGrid().getDefaultRowHeight());
  }

  public int getDefaultColumnWidth()
  {
    return getGrid().getDefaultColumnWidth();
  }

  public boolean isRowVisible(int row)
  {
    return getGrid().isRowVisible(row);
  }

  public oracle.bali.ewt.geometry.GeneralGeometryManager getColumnGeometryManager()
  {
    return getGrid().getColumnGeometryManager();
  }

  public oracle.bali.ewt.geometry.GeneralGeometryManager getRowGeometryManager()
  {
    return getGrid().getRowGeometryManager();
  }

  public boolean getHorizontalSeparatorsVisible()
  {
    return getGrid().getHorizontalSeparatorsVisible();
  }

  public void setHorizontalSeparatorsVisible(boolean visible)
  {
    getGrid().setHorizontalSeparatorsVisible(visible);
  }

  public boolean getVerticalSeparatorsVisible()
  {
    return getGrid().getVerticalSeparatorsVisible();
  }

  public void setVerticalSeparatorsVisible(boolean visible)
  {
    getGrid().setVerticalSeparatorsVisible(visible);
  }

  /** The painter of the lines below the cells; a line a pixel high when the grid has none. */
  public oracle.bali.ewt.painter.Painter getHorizontalSeparatorPainter()
  {
    oracle.bali.ewt.painter.Painter p = getGrid().getHorizontalSeparatorPainter();
    // _LINE stands in when the grid has no painter, so this never returns null.
    return (p != null) ? p : _LINE;
  }

  /** The painter of the lines right of the cells; a line a pixel wide when the grid has none. */
  public oracle.bali.ewt.painter.Painter getVerticalSeparatorPainter()
  {
    oracle.bali.ewt.painter.Painter p = getGrid().getVerticalSeparatorPainter();
    return (p != null) ? p : _LINE;
  }

  /** Clears the selection of the grid. */
  public void deselectAll() throws PropertyVetoException
  {
    getGrid().deselectAll();
  }

  /** Whether a click on the upper left corner selects all the cells. */
  protected boolean isSelectAllEnabled()
  {
    // Select all needs both headers, since the corner lies between them.
    return getColumnHeader().isVisible() && getRowHeader().isVisible();
  }

  /** Whether the focus cell is marked while the table does not have the focus. */
  public void setAlwaysDrawFocusCellHighlite(boolean always)
  {
    getGrid().setAlwaysDrawFocusCell(always);
  }

  public boolean isAlwaysDrawFocusCellHighlite()
  {
    return getGrid().isAlwaysDrawFocusCell();
  }

  /**
   * The part of the grid a printed page of width by height shows from x, y
   * of the grid: as many whole columns and rows as fit (at least part of
   * the first when it alone is larger).
   */
  public Rectangle getPageBounds(oracle.bali.ewt.painter.PaintContext context,
                                 java.util.Dictionary printProperties,
                                 int x, int y, int width, int height)
  {
    return getPageBounds(getGrid(), x, y, width, height);
  }

  /** The part of the grid from x, y that whole columns and rows of it fill in width by height. */
  public static Rectangle getPageBounds(Grid grid, int x, int y, int width, int height)
  {
    // Each page starts where the one before ended; the width and height come from _fit.
    return new Rectangle(x, y, _fit(grid, true, x, width), _fit(grid, false, y, height));
  }

  private static int _fit(Grid grid, boolean columns, int start, int extent)
  {
    // Returns how much of extent the whole columns or rows from start fill. Column ends of 100,
    // 250 and 350 from start 0 on a page 300 wide give 250. A first item larger than the page
    // gives the full extent, so the page is never empty; no item at start gives 0.
    int used = 0;
    int i = columns ? grid.getColumnAt(start) : grid.getRowAt(start);
    for (; i >= 0; i = columns ? grid.getNextVisibleColumn(i) : grid.getNextVisibleRow(i))
    {
      int pos = columns ? grid.getColumnPosition(i) : grid.getRowPosition(i);
      int size = columns ? grid.getColumnWidth(i) : grid.getRowHeight(i);
      // A start inside an item counts only the part from start: start 50 in a column from 0 of
      // width 100 gives 50.
      int end = pos + size - start;
      if (end > extent)
        return (used == 0) ? extent : used;
      used = end;
    }
    return used;
  }

  /** With auto resize, scales the visible columns to the viewport width. */
  private void _fitColumns()
  {
    if (_pane == null)
      return;
    // Does nothing unless auto resize is on and the width to fill differs from the columns' total.
    int extent = _pane.getViewport().getExtentSize().width;
    int total = getGrid().getColumnGeometryManager().getTotalSize();
    if (!_autoResize || extent <= 0 || total <= 0 || extent == total)
      return;
    int last = getGrid().getPreviousVisibleColumn(getGrid().getColumnCount());
    int used = 0;
    for (int c = getGrid().getNextVisibleColumn(-1); c >= 0;
         c = getGrid().getNextVisibleColumn(c))
    {
      // Each visible column keeps its share of the total, with integer division; the last visible
      // column takes what is left, so the widths add up to the viewport exactly. Widths 100 and
      // 200 in a viewport 450 wide become 150 and 300.
      int width = (c == last) ? extent - used
                              : getGrid().getColumnWidth(c) * extent / total;
      // setColumnWidth updates the header as well.
      setColumnWidth(c, Math.max(0, width));
      used += width;
    }
  }

  private static void _add(Vector listeners, Object listener)
  {
    if (!listeners.contains(listener))
      listeners.addElement(listener);
  }

  private TableEvent _fireEdit(int id, GridEvent e)
  {
    // An edit event carries no size, so its value is 0.
    TableEvent te = new TableEvent(this, id, e.getColumn(), e.getRow(), 0);
    // Listeners are copied first, so one may add or remove listeners while the event goes out.
    Object[] l = _editListeners.toArray();
    for (int i = 0; i < l.length; i++)
      if (id == TableEvent.CELL_EDITING)
        ((TableEditListener) l[i]).cellEditing(te);
      else
        ((TableEditListener) l[i]).cellEdited(te);
    return te;
  }

  /** Turns the header events into table events and keeps the grid in step. */
  private class HeaderListener implements HeaderMoveListener,
                                          HeaderResizeListener
  {
    HeaderListener(boolean columns)
    {
      _columns = columns;
    }

    public void itemMoving(HeaderEvent e)
    {
      // A table listener that consumes the moving event consumes the header's event too.
      if (_fire(_moveListeners, _columns ? TableEvent.COLUMN_MOVING
                                         : TableEvent.ROW_MOVING,
                e.getItem(), e.getNewIndex()).isConsumed())
        e.consume();
    }

    public void itemMoved(HeaderEvent e)
    {
      // The grid is moved before the table's listeners hear of it.
      if (_columns)
        getGrid().moveColumn(e.getItem(), e.getNewIndex());
      else
        getGrid().moveRow(e.getItem(), e.getNewIndex());
      _fire(_moveListeners, _columns ? TableEvent.COLUMN_MOVED
                                     : TableEvent.ROW_MOVED,
            e.getItem(), e.getNewIndex());
    }

    public void itemResizing(HeaderEvent e)
    {
      // A table listener that consumes the resizing event consumes the header's event too.
      if (_fire(_resizeListeners, _columns ? TableEvent.COLUMN_RESIZING
                                           : TableEvent.ROW_RESIZING,
                e.getItem(), e.getNewSize()).isConsumed())
        e.consume();
    }

    public void itemResized(HeaderEvent e)
    {
      // The grid is resized before the table's listeners hear of it.
      if (_columns)
        getGrid().setColumnWidth(e.getItem(), e.getNewSize());
      else
        getGrid().setRowHeight(e.getItem(), e.getNewSize());
      _fire(_resizeListeners, _columns ? TableEvent.COLUMN_RESIZED
                                       : TableEvent.ROW_RESIZED,
            e.getItem(), e.getNewSize());
    }

    private TableEvent _fire(Vector listeners, int id, int item, int value)
    {
      // A column event has row -1, a row event column -1.
      TableEvent te = new TableEvent(SpreadTable.this, id,
                                     _columns ? item : -1,
                                     _columns ? -1 : item, value);
      Object[] l = listeners.toArray();
      for (int i = 0; i < l.length; i++)
      {
        switch (id)
        {
          case TableEvent.COLUMN_MOVING:
            ((TableMoveListener) l[i]).columnMoving(te);
            break;
          case TableEvent.COLUMN_MOVED:
            ((TableMoveListener) l[i]).columnMoved(te);
            break;
          case TableEvent.ROW_MOVING:
            ((TableMoveListener) l[i]).rowMoving(te);
            break;
          case TableEvent.ROW_MOVED:
            ((TableMoveListener) l[i]).rowMoved(te);
            break;
          case TableEvent.COLUMN_RESIZING:
            ((TableResizeListener) l[i]).columnResizing(te);
            break;
          case TableEvent.COLUMN_RESIZED:
            ((TableResizeListener) l[i]).columnResized(te);
            break;
          case TableEvent.ROW_RESIZING:
            ((TableResizeListener) l[i]).rowResizing(te);
            break;
          // Covers ROW_RESIZED; _fire is only called with the eight ids of this switch.
          default:
            ((TableResizeListener) l[i]).rowResized(te);
            break;
        }
      }
      return te;
    }

    private final boolean _columns;
  }

  /** Numbers the columns or the rows of the data from 1. */
  private static class IndexModel extends AbstractOneDModel
  {
    IndexModel(TwoDModel data, boolean columns)
    {
      _data = data;
      _columns = columns;
      // Passes the data's additions and removals of columns or rows on as its own item events, so
      // the header keeps step with the data.
      data.addModelListener(new TwoDModelAdapter()
      {
        public void columnsAdded(TwoDModelEvent e)
        {
          if (_columns)
            fireModelEvent(OneDModelEvent.ITEMS_ADDED,
                           e.getColumnStartIndex(), e.getColumnCount());
        }

        public void columnsRemoved(TwoDModelEvent e)
        {
          if (_columns)
            fireModelEvent(OneDModelEvent.ITEMS_REMOVED,
                           e.getColumnStartIndex(), e.getColumnCount());
        }

        public void rowsAdded(TwoDModelEvent e)
        {
          if (!_columns)
            fireModelEvent(OneDModelEvent.ITEMS_ADDED, e.getRowStartIndex(),
                           e.getRowCount());
        }

        public void rowsRemoved(TwoDModelEvent e)
        {
          if (!_columns)
            fireModelEvent(OneDModelEvent.ITEMS_REMOVED,
                           e.getRowStartIndex(), e.getRowCount());
        }
      });
    }

    public int getItemCount()
    {
      return _columns ? _data.getColumnCount() : _data.getRowCount();
    }

    public Object getData(int index)
    {
      // Numbered from 1: item 0 shows "1".
      return String.valueOf(index + 1);
    }

    public void setData(int index, Object data)
    {
      // The labels come from the index alone and cannot be set.
      throw new UnsupportedOperationException();
    }

    private final TwoDModel _data;
    private final boolean _columns;
  }

  private Grid _grid;
  private Header _columnHeader;
  private Header _rowHeader;
  private EWTScrollPane _pane;
  private boolean _scrollByColumn;
  private boolean _autoResize;
  private final Vector _moveListeners = new Vector();
  private final Vector _resizeListeners = new Vector();
  private final Vector _editListeners = new Vector();

  /** A separator line of a pixel, in the grid's line color. */
  private static final oracle.bali.ewt.painter.Painter _LINE =
    new oracle.bali.ewt.painter.AbstractPainter()
    {
      public Dimension getMinimumSize(oracle.bali.ewt.painter.PaintContext ctx)
      {
        return new Dimension(1, 1);
      }

      public void paint(oracle.bali.ewt.painter.PaintContext ctx,
                        java.awt.Graphics g, int x, int y, int w, int h)
      {
        // A fixed light gray, not a color taken from the look and feel.
        g.setColor(new java.awt.Color(0xC0, 0xC0, 0xC0));
        g.fillRect(x, y, w, h);
      }
    };

  private Cell _globalFocusCell;
  private Component _globalFocusComponent;
}
