package oracle.ewt.table;

import java.awt.AWTEvent;
import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.util.Dictionary;
import java.util.Enumeration;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;

import oracle.ewt.EwtComponent;
import oracle.ewt.access.AccessibleLWComponent;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.event.ListenerManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.header.Header;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.TableUI;
import oracle.ewt.print.PrinterUtils;
import oracle.ewt.scrolling.ScrollableException;
import oracle.ewt.util.ImmInsets;
import oracle.ewt.util.InputEventUtils;

public class SpreadTable extends EwtComponent
{

  public static final Object DUPLICATE_COLUMN_HEADERS =
    "table.dupColHeaders";
  public static final Object DUPLICATE_ROW_HEADERS=
    "table.dupRowHeaders";
  public static final Object DISPLAY_COLUMN_HEADERS =
    "table.dispColHeaders";
  public static final Object DISPLAY_ROW_HEADERS =
    "table.dispRowHeaders";
  public static final Object PRINT_RAISED =
    "spreadTable.printRaised";


  public SpreadTable()
  {
    this(null, null, null);
  }

  public SpreadTable(TwoDDataSource ds,
                     OneDDataSource columnHeader,
                     OneDDataSource rowHeader)
  {
    super.setLayout(new TableLayoutManager());
    _grid = createGrid(ds);
    // The grid's own data source is passed to setDataSources, so the listener is attached to the
    // object the grid actually holds.
    TwoDDataSource gridDS = _grid.getDataSource();

    // if someone has set up accessibility already, then just use
    // theirs
    if (_grid.getAccessibleGrid() == null)
    {
      new TableAccessibleGrid(this);
    }

    // This must exist before setDataSources, which removes and then adds this listener.
    _dsListener = new DSListen();
    add(_grid, "grid", 0);
    setDataSources(gridDS, columnHeader, rowHeader);

    TableGridAdapter adapter = new TableGridAdapter(this);
    _grid.addCellSelectListener(adapter);
    _grid.addColSelectListener(adapter);
    _grid.addRowSelectListener(adapter);
    _grid.addFocusListener(adapter);
    _grid.addEditListener(adapter);
    _grid.addScrollListener(adapter);
    enableEvents(AWTEvent.MOUSE_EVENT_MASK|
                 AWTEvent.FOCUS_EVENT_MASK);
    updateUI(SpreadTable.class);
  }

  //
  // Raised drawing
  //

  public void setDrawRaised(boolean b)
  {
    if (_drawRaised != b)
    {
      _drawRaised = b;
      repaint();
    }
  }

  public boolean getDrawRaised()
  {
    return (_drawRaised);
  }

  @Override
  protected void updateUI(Class superClass)
  {
    // The UI is installed only for a call made with SpreadTable.class. A subclass that overrides
    // this check can delay installation until its own constructor has finished.
    if (superClass == SpreadTable.class)
      updateUI();
  }

  @Override
  public Object getUIClassID()
  {
    return "TableUI";
  }

  //
  // EVENT LISTENER MANAGEMENT
  //

  /**
   * Adds a cell select listener to the table. Table will fire select
   * events when the selection is changing, changed, reverting, and
   * reverted.
   *
   * @param listener the listener to be added
   */
  public synchronized void addCellSelectListener(
    TableCellSelectListener listener)
  {
    // Managers are created on the first add. The process methods return early while a manager is
    // still null.
    if (_cellSelectListeners == null)
      _cellSelectListeners = new ListenerManager();

    _cellSelectListeners.addListener(listener);
  }

  /**
   * Removes a cell select listener from the table.
   *
   * @param listener the listener to be removed
   */
  public synchronized void removeCellSelectListener(
    TableCellSelectListener listener)
  {
    if (_cellSelectListeners != null)
      _cellSelectListeners.removeListener(listener);
  }

  /**
   * Adds a column select listener to the table. Table will fire
   * select events when the selection is changing, changed,
   * reverting, and reverted.
   *
   * @param listener the listener to be added
   */
  public synchronized void addColSelectListener(
    TableColSelectListener listener)
  {
    if (_colSelectListeners == null)
      _colSelectListeners = new ListenerManager();

    _colSelectListeners.addListener(listener);
  }

  /**
   * Removes a column select listener from the table.
   *
   * @param listener the listener to be removed
   */
  public synchronized void removeColSelectListener(
    TableColSelectListener listener)
  {
    if (_colSelectListeners != null)
      _colSelectListeners.removeListener(listener);
  }

  /**
   * Adds a row select listener to the table. Table will fire select
   * events when the selection is changing, changed, reverting, and
   * reverted.
   *
   * @param listener the listener to be added
   */
  public synchronized void addRowSelectListener(
    TableRowSelectListener listener)
  {
    if (_rowSelectListeners == null)
      _rowSelectListeners = new ListenerManager();

    _rowSelectListeners.addListener(listener);
  }

  /**
   * Removes a row select listener from the table.
   *
   * @param listener the listener to be removed
   */
  public synchronized void removeRowSelectListener(
    TableRowSelectListener listener)
  {
    if (_rowSelectListeners != null)
      _rowSelectListeners.removeListener(listener);
  }

  /**
   * Adds a focus cell listener to the table. Table will fire focus
   * events when the focus cell is changing.
   *
   * @param listener the listener to be added
   */
  public synchronized void addFocusListener(TableFocusListener listener)
  {
    if (_focusListeners == null)
      _focusListeners = new ListenerManager();

    _focusListeners.addListener(listener);
  }

  /**
   * Removes a focus cell listener from the table.
   *
   * @param listener the listener to be removed
   */
  public synchronized void removeFocusListener(TableFocusListener listener)
  {
    if (_focusListeners != null)
      _focusListeners.removeListener(listener);
  }

  /**
   * Adds an edit listener to the table. Table will fire edit events
   * when a cell is in edit mode or the edit operation is completed.
   *
   * @param listener the listener to be added
   */
  public synchronized void addEditListener(TableEditListener listener)
  {
    if (_editListeners == null)
      _editListeners = new ListenerManager();

    _editListeners.addListener(listener);
  }

  /**
   * Removes an edit listener from the table.
   *
   * @param listener the listener to be removed
   */
  public synchronized void removeEditListener(TableEditListener listener)
  {
    if (_editListeners != null)
      _editListeners.removeListener(listener);
  }

  /**
   * Adds a scroll listener to the table.  Table will fire scroll
   * events when it is scrolling or when scrolling has completed.
   *
   * @param listener the listener to be added
   */
  public synchronized void addScrollListener(TableScrollListener listener)
  {
    if (_scrollListeners == null)
      _scrollListeners = new ListenerManager();

    _scrollListeners.addListener(listener);
  }

  /**
   * Removes a scroll listener from the table.
   *
   * @param listener the listener to be removed
   */
  public synchronized void removeScrollListener(TableScrollListener listener)
  {
    if (_scrollListeners != null)
      _scrollListeners.removeListener(listener);
  }

  /**
   * Adds a resize listener to the table. Table will fire resize
   * events when rows or columns are being resized or are resized.
   *
   * @param listener the listener to be added
   */
  public synchronized void addResizeListener(TableResizeListener listener)
  {
    if (_resizeListeners == null)
      _resizeListeners = new ListenerManager();

    _resizeListeners.addListener(listener);
  }

  /**
   * Removes a resize listener from the table.
   *
   * @param listener the listener to be removed
   */
  public synchronized void removeResizeListener(TableResizeListener listener)
  {
    if (_resizeListeners != null)
      _resizeListeners.removeListener(listener);
  }

  /**
   * Adds a move listener to the table. Table will fire move events
   * when rows or columns are being moved or were moved
   *
   * @param listener the listener to be added
   */
  public synchronized void addMoveListener(TableMoveListener listener)
  {
    if (_moveListeners == null)
      _moveListeners = new ListenerManager();

    _moveListeners.addListener(listener);
  }

  /**
   * Removes a move listener from the table.
   *
   * @param listener the listener to be removed
   */
  public synchronized void removeMoveListener(TableMoveListener listener)
  {
    if (_moveListeners != null)
      _moveListeners.removeListener(listener);
  }

  //
  // PUBLIC API
  //

  /**
   * Returns the on screen row count of the table.
   */
  public int getOnScreenRowCount()
  {
    return _grid.getOnScreenRowCount();
  }


  /**
   * Returns the on screen column count of the table.
   */
  public int getOnScreenColumnCount()
  {
    return _grid.getOnScreenColumnCount();
  }

  /**
   * Returns the index of the first row of the table that is on the
   * screen.
   *
   * @return the row index starting at 0
   */
  public int getFirstRowOnScreen()
  {
    return _grid.getFirstRowOnScreen();
  }

  /**
   * Scrolls the table so that the given row is the first row on
   * the screen.
   *
   * @param row the row index starting at 0
   */
  public void setFirstRowOnScreen(int row)
  {
    // grid values
    _grid.setFirstRowOnScreen(row);

    // row headers
    if (isRowHeaderVisible())
    {
      _rowHeader.setFirstItemOnScreen(row);
    }

    int rowPos;

    // The vertical scrollbar counts rows in scroll-by-row mode and pixels otherwise, so the row is
    // turned into its pixel position when not scrolling by row.
    if (getScrollByRow())
      rowPos = row;
    else
      rowPos = getGrid().getRowPosition(row);

    updateVScrollBarValue(rowPos);
  }

  /**
   * Return the index of the first column on the screen
   *
   * @return the index of the first column on the screen
   */
  public int getFirstColumnOnScreen()
  {
    return _grid.getFirstColumnOnScreen();
  }

  public void setFirstColumnOnScreen(int col)
  {
    // grid values
    _grid.setFirstColumnOnScreen(col);

    // column headers
    if (isColumnHeaderVisible())
    {
      _columnHeader.setFirstItemOnScreen(col);
    }
  }

  public Grid getGrid()
  {
    return _grid;
  }

  public void setRowHeaderVisible(boolean visible)
  {
    // A header can only be shown once a header data source has created it.
    if (visible && (_rowHeader == null))
      throw new IllegalStateException();

    if (isRowHeaderVisible() != visible)
    {
      _displayRowHeader = visible;
      _updateUI();
      invalidateCanvas();
    }
  }

  public boolean isRowHeaderVisible()
  {
    return _displayRowHeader;
  }

  public void setColumnHeaderVisible(boolean visible)
  {
    if (visible && (_columnHeader == null))
      throw new IllegalStateException();

    if (isColumnHeaderVisible() != visible)
    {
      _displayColumnHeader = visible;
      _updateUI();
      invalidateCanvas();
    }
  }

  public boolean isColumnHeaderVisible()
  {
    return _displayColumnHeader;
  }


  public void setColumnHeaderHeight(int height)
  {
    if (height != _columnHeaderHeight)
    {
      _columnHeaderHeight = height;
      if (_columnHeader != null)
      {
        Dimension size = _columnHeader.getSize();
        _columnHeader.setSize(size.width, height);
        invalidateCanvas();
      }
    }
  }

  /**
   *  This overrides setCanvasOrigin to fire events when top item
   * changes.
   */
  public void setCanvasOrigin(int dx, int dy)
  {
    int oldFirstCol = getFirstColumnOnScreen();
    int oldFirstRow = getFirstRowOnScreen();

    super.setCanvasOrigin(dx, dy);

    int newFirstCol = getFirstColumnOnScreen();
    int newFirstRow = getFirstRowOnScreen();

    if (oldFirstCol != newFirstCol)
    {
      // The first visible column and row are compared before and after the move. Scroll events
      // fire only when they actually change: 2020 goes to columnScrolled and 2022 to rowScrolled.
      fireColumnEvent(2020, newFirstCol);
    }

    if (oldFirstRow != newFirstRow)
    {
      fireRowEvent(2022, newFirstRow);
    }
  }

  public int getColumnHeaderHeight()
  {
    return _columnHeaderHeight;
  }

  public Header getColumnHeader()
  {
    return _columnHeader;
  }

  /**
   * Sets the width for the row header.
   *
   * @param width the width of the row header
   */
  public void setRowHeaderWidth(int width)
  {
    if (width != _rowHeaderWidth)
    {
      _rowHeaderWidth = width;
      if (_rowHeader != null)
      {
        Dimension size = _rowHeader.getSize();
        _rowHeader.setSize(width, size.height);
        invalidateCanvas();
      }
    }
  }


  public int getRowHeaderWidth()
  {
    return _rowHeaderWidth;
  }

  public Header getRowHeader()
  {
    return _rowHeader;
  }


  /**
   * Overrides the super classes handleHScroll method to propagate
   * the event to the header and grid.
   */
  public void handleHScroll(int value, int source)
  {
    int oldFirstCol = getFirstColumnOnScreen();
    _grid.handleHScroll(value, source);
    if (_columnHeader != null)
      _columnHeader.handleHScroll(value, source);

    getHAdjustable().setValue(value);
    // The origin is stored rather than set through setCanvasOrigin, so the column scroll event is
    // fired once, here, by the comparison below.
    storeCanvasOrigin(getHOffsetOfValue(value),
                       getCanvasOrigin().y);

    int newFirstCol = getFirstColumnOnScreen();

    if (oldFirstCol != newFirstCol)
    {
      fireColumnEvent(2020, newFirstCol);
    }
  }

  /**
   * Overrides the super classes handleVScroll method to propagate
   * the event to the header and grid.
   */
  public void handleVScroll(int value, int source)
  {
    int oldFirstRow = getFirstRowOnScreen();
    _grid.handleVScroll(value, source);
    if (_rowHeader != null)
      _rowHeader.handleVScroll(value, source);

    getVAdjustable().setValue(value);

    // Stored directly for the same reason as in handleHScroll, so the row scroll event below fires
    // once.
    storeCanvasOrigin(getCanvasOrigin().x,
                       getVOffsetOfValue(value));

    int newFirstRow = getFirstRowOnScreen();

    if (oldFirstRow != newFirstRow)
    {
      fireRowEvent(2022, newFirstRow);
    }
  }

  public void setHorizontalSeparatorsVisible(boolean b)
  {
    boolean oldV = _grid.getHorizontalSeparatorsVisible();
    if (oldV != b)
    {
      _grid.setHorizontalSeparatorsVisible(b);
      _updateHorizontalSizes();
    }
  }

  public boolean getHorizontalSeparatorsVisible()
  {
    return _grid.getHorizontalSeparatorsVisible();
  }

  public final void setHorizontalSeparator(
    oracle.ewt.graphics.separator.Separator sep)
  {
    oracle.ewt.graphics.separator.Separator oldS =
      _grid.getHorizontalSeparator();

    if (oldS != sep)
    {
      _grid.setHorizontalSeparator(sep);
      _updateHorizontalSizes();
    }
  }

  public final oracle.ewt.graphics.separator.Separator
    getHorizontalSeparator()
  {
    return _grid.getHorizontalSeparator();
  }

  public void setHorizontalSeparatorPainter(Painter painter)
  {
    Painter oldP = _grid.getHorizontalSeparatorPainter();

    if (oldP != painter)
    {
      _grid.setHorizontalSeparatorPainter(painter);
      _updateHorizontalSizes();
    }
  }

  public Painter getHorizontalSeparatorPainter()
  {
    return _grid.getHorizontalSeparatorPainter();
  }

  public void setVerticalSeparatorsVisible(boolean b)
  {
    boolean oldV = _grid.getVerticalSeparatorsVisible();
    if (oldV != b)
    {
      _grid.setVerticalSeparatorsVisible(b);

      _updateVerticalSizes();
    }

  }

  public boolean getVerticalSeparatorsVisible()
  {
    return _grid.getVerticalSeparatorsVisible();
  }

  public final void setVerticalSeparator(
    oracle.ewt.graphics.separator.Separator sep)
  {
    oracle.ewt.graphics.separator.Separator oldS =
      _grid.getVerticalSeparator();

    if (oldS != sep)
    {
      _grid.setVerticalSeparator(sep);
      _updateVerticalSizes();
    }

  }

  public final oracle.ewt.graphics.separator.Separator
    getVerticalSeparator()
  {
    return _grid.getVerticalSeparator();
  }

  public void setVerticalSeparatorPainter(Painter painter)
  {
    Painter oldP = _grid.getVerticalSeparatorPainter();

    if (oldP != painter)
    {
      _grid.setVerticalSeparatorPainter(painter);
      _updateVerticalSizes();
    }

  }

  public Painter getVerticalSeparatorPainter()
  {
    return _grid.getVerticalSeparatorPainter();
  }

  public void setDefaultColumnWidth(int defaultWidth)
  {
    _grid.setDefaultColumnWidth(defaultWidth);
    if (_columnHeader != null)
    {
      int endBorderWidth = getVerticalSeparatorSize();
      _columnHeader.setDefaultItemSize(defaultWidth + endBorderWidth);
    }
  }

  public int getDefaultColumnWidth()
  {
    return _grid.getDefaultColumnWidth();
  }

  public void setDefaultRowHeight(int defaultHeight)
  {
    _grid.setDefaultRowHeight(defaultHeight);
    if (_rowHeader != null)
    {
      int endBorderHeight = getHorizontalSeparatorSize();
      _rowHeader.setDefaultItemSize(defaultHeight + endBorderHeight);
    }
  }


  public int getDefaultRowHeight()
  {
    return _grid.getDefaultRowHeight();
  }

  public synchronized void setColumnVisibleIndex(int col,
                                                 int visIdx)
  {
    _grid.setColumnVisibleIndex(col, visIdx);
    if (_columnHeader != null)
    {
      _columnHeader.setItemVisibleIndex(col, visIdx);
    }
  }

  public synchronized void setRowVisibleIndex(int row,
                                              int visIdx)
  {
    _grid.setRowVisibleIndex(row, visIdx);
    if (_rowHeader != null)
    {
      _rowHeader.setItemVisibleIndex(row, visIdx);
    }
  }

  public void setColumnVisible(int column, boolean visible)
  {
    _grid.setColumnVisible(column, visible);
    if (_columnHeader != null)
    {
      _columnHeader.setItemVisible(column, visible);
    }
    Dimension dim = layoutCanvas();
    setCanvasSize(dim.width, dim.height);
  }

  public boolean isColumnVisible(int column)
  {
    return _grid.isColumnVisible(column);
  }

  public void setRowVisible(int row, boolean visible)
  {
    _grid.setRowVisible(row, visible);
    if (_rowHeader != null)
    {
      _rowHeader.setItemVisible(row, visible);
    }
    Dimension dim = layoutCanvas();
    setCanvasSize(dim.width, dim.height);
  }

  public boolean isRowVisible(int row)
  {
    return _grid.isRowVisible(row);
  }

  public void setColumnWidth(int col, int width)
  {
    _columnSet = true;
    _grid.setColumnWidth(col, width);
    if (_columnHeader != null)
    {
      // The header item covers the cell plus its trailing vertical separator, so a width of 80
      // with a separator 1 wide gives a header item of 81. A value of -1 is passed through as is.
      if (width != -1)
        width += getVerticalSeparatorSize();

      _columnHeader.setItemSize(col, width);
    }
    Dimension dim = layoutCanvas();
    setCanvasSize(dim.width, dim.height);
  }

  public int getColumnWidth(int col)
  {
    return _grid.getColumnWidth(col);
  }

  public void setRowHeight(int row, int height)
  {
    _rowSet = true;
    _grid.setRowHeight(row, height);
    if (_rowHeader != null)
    {
      // The header item covers the row plus its horizontal separator. A value of -1 is passed
      // through unchanged.
      if (height != -1)
        height += getHorizontalSeparatorSize();

      _rowHeader.setItemSize(row, height);
    }
    Dimension dim = layoutCanvas();

    setCanvasSize(dim.width, dim.height);
  }

  public int getRowHeight(int row)
  {
    return _grid.getRowHeight(row);
  }


  public void setDataSources(TwoDDataSource ds,
                             OneDDataSource columnHeader,
                             OneDDataSource rowHeader)
  {
    Grid grid = getGrid();
    // The listener is taken off the current data source before it is replaced, so events from the
    // old source stop reaching this table. The constructor creates _dsListener before its first
    // call here.
    grid.getDataSource().removeDataSourceListener(_dsListener);
    if (_columnHeader != null)
    {
      // The header already exists here, so making it visible cannot throw. A null source hides it.
      setColumnHeaderVisible(columnHeader != null);
      _columnHeader.setDataSource(columnHeader);
    }
    else if (columnHeader != null)
    {
      _columnHeader = createColumnHeader(columnHeader);
      TableHeaderAdapter adapter = new TableHeaderAdapter(this,
                                                            _columnHeader);
      _columnHeader.addSelectListener(adapter);
      _columnHeader.addResizeListener(adapter);
      _columnHeader.addMoveListener(adapter);
      _columnHeader.addScrollListener(adapter);
      _columnHeader.addFocusListener(adapter);
      // The column header goes in at index 1, right after the grid, which the constructor adds at
      // index 0.
      add(_columnHeader, "columnHeader", 1);
      _displayColumnHeader = true;
      int w = _grid.getDefaultColumnWidth();
      if (w != 0)
      {
        int endBorderWidth = getVerticalSeparatorSize();
        _columnHeader.setDefaultItemSize(w+endBorderWidth);
      }

      if (_columnHeader.getAccessibleHeader() == null)
        new TableAccessibleHeader(_columnHeader);
    }
    else
      _displayColumnHeader = false;

    if (_rowHeader != null)
    {

      setRowHeaderVisible(rowHeader != null);
      _rowHeader.setDataSource(rowHeader);
    }
    else if (rowHeader != null)
    {
      _rowHeader = createRowHeader(rowHeader);
      TableHeaderAdapter adapter = new TableHeaderAdapter(this,
                                                            _rowHeader);
      _rowHeader.addSelectListener(adapter);
      _rowHeader.addResizeListener(adapter);
      _rowHeader.addMoveListener(adapter);
      _rowHeader.addScrollListener(adapter);
      _rowHeader.addFocusListener(adapter);
      _displayRowHeader = true;
      int num = getComponentCount();
      // The row header is appended after the components already present, so it follows the grid
      // and any column header.
      add(_rowHeader, "rowHeader", num);
      int h= _grid.getDefaultRowHeight();
      if (h != 0)
      {
        int endBorderHeight = getHorizontalSeparatorSize();
        _rowHeader.setDefaultItemSize(h+endBorderHeight);
      }

      if (_rowHeader.getAccessibleHeader() == null)
        new TableAccessibleHeader(_rowHeader);
    }
    else
      _displayRowHeader = false;

    // Per-item header sizes stay tied to the new data only after setColumnWidth or setRowHeight is
    // called again. Until then _updateHorizontalSizes and _updateVerticalSizes only refresh the
    // default item size.
    _rowSet = false;
    _columnSet = false;

    // The listener is attached to whatever source the grid holds after the swap. The same object
    // is removed on the next call.
    grid.setDataSource(ds);
    grid.getDataSource().addDataSourceListener(_dsListener);
    invalidateCanvas();
  }

  public Dimension getDocumentSize(PaintContext context,
                                   Dictionary printerProperties)
  {
    return super.getDocumentSize(context, printerProperties);
  }


  public void printPage(PaintContext context,
                        Dictionary printerProperties,
                        Graphics graphics)
  {
    Shape oldClip = graphics.getClip();
    Rectangle clip = graphics.getClipRect();
    // we don't want to include the headers
    // UNLESS this is the first page, in the
    // upper left hand corner, or the headers
    // should be displayed on each page
    // and the clip doesn't contain the upper left hand corner.


    // should we actually print the column header?
    boolean printColumnHeader =
      (PrinterUtils.getPrinterProperty(
        printerProperties,
        DISPLAY_COLUMN_HEADERS,
        true) &&
       ( clip.y == 0 ||
         PrinterUtils.getPrinterProperty(printerProperties,
                                         DUPLICATE_COLUMN_HEADERS,
                                         true)));

    // should we actually print the row header?
    boolean printRowHeader =
      (PrinterUtils.getPrinterProperty(
        printerProperties,
        DISPLAY_ROW_HEADERS,
        true) &&
       ( clip.x == 0 ||
         PrinterUtils.getPrinterProperty(printerProperties,
                                         DUPLICATE_ROW_HEADERS,
                                         true)));


    // this may be null, in which case don't print them
    Header colHeader = printColumnHeader && isColumnHeaderVisible() ?
      getColumnHeader() :
      null;

    // same for the row header.
    Header rowHeader = printRowHeader && isRowHeaderVisible() ?
      getRowHeader() :
      null;

    // get columnheader height
    int colHeaderHeight = colHeader != null ?
      getColumnHeaderHeight() :
      0;

    // get row header width
    int rowHeaderWidth = rowHeader != null ?
      getRowHeaderWidth() :
      0;


    // now look to see if our clip is big enough to hold
    // the headers.
    // if not, arbitrarily reduce the header sizes

    if (colHeaderHeight >= clip.height)
    {
      // A header at least as tall as the clip would leave no room for grid rows, so it is cut to
      // seven eighths of the clip and the grid keeps the rest. For example, a clip 400 high with a
      // 500 high header gives newHeight 50, a header 350 high, and after the clip is reduced
      // below, 50 for the grid.
      int newHeight = clip.height / 8;
      colHeaderHeight = clip.height - newHeight;
    }

    if (rowHeaderWidth >= clip.width)
    {
      // Same rule for the row header. A clip 240 wide with a 300 wide header gives newWidth 30, a
      // header 210 wide, and 30 left for the grid.
      int newWidth = clip.width / 8;
      rowHeaderWidth = clip.width - newWidth;
    }

    // grab old state so we can restore
    boolean oldDrawRaised = getDrawRaised();

    // determine whether to draw raised effect
    boolean shouldRaise = PrinterUtils.getPrinterProperty(
      printerProperties,
      PRINT_RAISED,
      false);

    // Repaints are frozen so that switching the raised style for printing does not repaint the
    // screen. setDrawRaised and unfreezeRepaints at the end restore the old state, and they must
    // stay paired with these calls.
    freezeRepaints();
    setDrawRaised(shouldRaise);

    // reduce the clip size
    //
    clip.width -= rowHeaderWidth;
    clip.height -= colHeaderHeight;

    // handle printing of the column header
    if (colHeader != null)
    {
      colHeader.freezeRepaints();
      boolean oldColHeaderDrawRaised = colHeader.getDrawRaised();
      colHeader.setDrawRaised(shouldRaise);

      // This is the same object as graphics, not a copy. Every translate, clip, font and color
      // change must be undone before the next section prints.
      Graphics tempGraphics =  graphics;
      Color c = tempGraphics.getColor();
      Font f = tempGraphics.getFont();

      // position the graphics object
      tempGraphics.translate(rowHeaderWidth, clip.y);
      // The column header is translated right by the row header width and down to clip.y, so its
      // own origin lines up with the grid columns below it.
      tempGraphics.setClip(clip.x, 0, clip.width, colHeaderHeight);
      tempGraphics.setFont(colHeader.getFont());
      tempGraphics.setColor(colHeader.getForeground());

      // print the page
      colHeader.printPage(context, printerProperties, tempGraphics);
      // restore graphics object
      tempGraphics.translate(-rowHeaderWidth, -clip.y);
      tempGraphics.setClip(oldClip);
      tempGraphics.setFont(f);
      tempGraphics.setColor(c);

      // restore column header state
      colHeader.setDrawRaised(oldColHeaderDrawRaised);
      colHeader.unfreezeRepaints();
    }

    if (rowHeader != null)
    {
      rowHeader.freezeRepaints();
      boolean oldRowHeaderDrawRaised = rowHeader.getDrawRaised();
      rowHeader.setDrawRaised(shouldRaise);

      // The same graphics object is used again. The column header section has already undone its
      // own translate and clip.
      Graphics tempGraphics =  graphics;
      Color c = tempGraphics.getColor();
      Font f = tempGraphics.getFont();

      // position the graphics object

      tempGraphics.translate(clip.x, colHeaderHeight);
      // The row header is shifted down by the column header height, and its clip keeps the grid's
      // vertical range.
      tempGraphics.setClip(0, clip.y, rowHeaderWidth, clip.height);
      tempGraphics.setFont(rowHeader.getFont());
      tempGraphics.setColor(rowHeader.getForeground());

      // print the page
      rowHeader.printPage(context, printerProperties, tempGraphics);
      // restore graphics object
      tempGraphics.translate(-clip.x, -colHeaderHeight);
      tempGraphics.setClip(oldClip);
      tempGraphics.setColor(c);
      tempGraphics.setFont(f);

      // restore row header state
      rowHeader.setDrawRaised(oldRowHeaderDrawRaised);
      rowHeader.unfreezeRepaints();
    }



    // now, change the separator drawing properties
    // depending on whether the headers are printed

    // first for horizontal separators
    Object oldHorizontalSetting = PrinterUtils.getPrinterProperty(
      printerProperties,
      Grid.DISPLAY_HORIZONTAL_SEPARATOR,
      null);

    // The separator setting is only forced when the caller left it unset. Grid separators print
    // only when no column header is printed on this page. A value the caller set is never
    // overwritten. The Dictionary must accept put and remove here.
    if (oldHorizontalSetting == null)
    {

      Boolean value = colHeader == null ? Boolean.TRUE : Boolean.FALSE;
      printerProperties.put(Grid.DISPLAY_HORIZONTAL_SEPARATOR,
                            value);
    }

    // now vertical separators
    Object oldVerticalSetting = PrinterUtils.getPrinterProperty(
      printerProperties,
      Grid.DISPLAY_VERTICAL_SEPARATOR,
      null);

    // Vertical separators print only when no row header is printed on this page. As above, this
    // applies only when the caller has not set the value.
    if (oldVerticalSetting == null)
    {
      Boolean value = rowHeader == null ? Boolean.TRUE : Boolean.FALSE;
      printerProperties.put(Grid.DISPLAY_VERTICAL_SEPARATOR,
                            value);
    }

    // print the actual grid itself

    // now print the contents
    Grid grid = getGrid();

    // The grid is offset by whatever header space this page uses. Both offsets are 0 when no
    // header is printed.
    graphics.translate(rowHeaderWidth, colHeaderHeight);
    graphics.setClip(clip);
    graphics.setFont(grid.getFont());
    graphics.setColor(grid.getForeground());
    // print the page
    grid.printPage(context, printerProperties, graphics);
    // restore graphics object

    graphics.translate(-rowHeaderWidth, -colHeaderHeight);

    // paint the corner block
    if (rowHeaderWidth != 0 &&
        colHeaderHeight != 0)
    {
      // The corner block is drawn only when both headers take space on this page. _paintTable
      // expects the graphics origin at the block's upper left.
      graphics.translate(clip.x, clip.y);
      graphics.setClip(0, 0, rowHeaderWidth, colHeaderHeight);
      _paintTable(context, graphics);

      graphics.translate(-clip.x, -clip.y);
    }

    graphics.setClip(oldClip);


    setDrawRaised(oldDrawRaised);
    unfreezeRepaints();

    // now, restore the printer properties table

    // ok, restore the old horizontal setting
    if (oldHorizontalSetting == null)
    {
      // Only a key this method inserted is removed, so the caller's printerProperties come back
      // unchanged. This must stay paired with the put above.
      printerProperties.remove(Grid.DISPLAY_HORIZONTAL_SEPARATOR);
    }
    // ok, restore the old vertical setting
    if (oldVerticalSetting == null)
    {
      printerProperties.remove(Grid.DISPLAY_VERTICAL_SEPARATOR);
    }
  }

  public Rectangle getPageBounds(PaintContext context,
                                 Dictionary printerProperties,
                                 int xStart,
                                 int yStart,
                                 int pageWidth,
                                 int pageHeight)
  {

    int colHeaderHeight = 0;
    int rowHeaderWidth = 0;

    // should we actually print the column header?
    boolean printColumnHeader =
      (PrinterUtils.getPrinterProperty(
        printerProperties,
        DISPLAY_COLUMN_HEADERS,
        true) &&
       ( yStart == 0 ||
         PrinterUtils.getPrinterProperty(printerProperties,
                                         DUPLICATE_COLUMN_HEADERS,
                                         true)));

    // should we actually print the row header?
    boolean printRowHeader =
      (PrinterUtils.getPrinterProperty(
        printerProperties,
        DISPLAY_ROW_HEADERS,
        true) &&
       ( xStart == 0 ||
         PrinterUtils.getPrinterProperty(printerProperties,
                                         DUPLICATE_ROW_HEADERS,
                                         true)));

    if (printColumnHeader)
    {
      if (isColumnHeaderVisible())
        colHeaderHeight = getColumnHeaderHeight();

      if (colHeaderHeight >= pageHeight)
      {
        // This has to match the shrink rule in printPage, or the page bounds would disagree with
        // what is printed. A page 400 high with a 500 high header gives a header 350 high and a
        // pageHeight of 50 for the grid. Unlike printPage, the header's share is counted even when
        // printColumnHeader is true but the header is hidden, because colHeaderHeight then stays
        // 0.
        int newHeight = pageHeight / 8;
        colHeaderHeight = pageHeight - newHeight;
        pageHeight = newHeight;
      }
      else
      {
        pageHeight -= colHeaderHeight;
      }
    }

    if (printRowHeader)
    {
      if (isRowHeaderVisible())
        rowHeaderWidth = getRowHeaderWidth();

      if (rowHeaderWidth >= pageWidth)
      {
        int newWidth = pageWidth / 8;
        rowHeaderWidth = pageWidth - newWidth;
        pageWidth = newWidth;
      }
      else
      {
        // reduce our pageWidth down to fit the row header
        pageWidth -= rowHeaderWidth;
      }
    }

    Rectangle r = getGrid().getPageBounds(context,
                                          printerProperties,
                                          xStart,
                                          yStart,
                                          pageWidth,
                                          pageHeight);

    // The grid was asked for a page without the headers, so the header space is added back to give
    // the whole printed area.
    r.width += rowHeaderWidth;
    r.height += colHeaderHeight;

    return r;
  }


  public void paintInterior(Graphics g)
  {
    _paintTable(getPaintContext(), g);
  }


  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    _grid.setEnabled(enabled);
    if (_columnHeader != null)
      _columnHeader.setEnabled(enabled);
    if (_rowHeader != null)
      _rowHeader.setEnabled(enabled);
  }

  // --------------------------------------------------------------
  // Overriding methods.
  //---------------------------------------------------------------

  public int getRepaintFlags()
  {
    return super.getRepaintFlags() | 1 | 4 | 0x80 | 0x4000 | 0x400;
  }

  /**
   * When added to the hierarchy, set the default widths for
   * the row headers and the row heights for the column headers
   * if not set.
   * <br>
   * Also make the header items the correct size for the rows
   * &amp; columns including the separators.
   */
  public void addNotify()
  {
    super.addNotify();

    // -1 means the size was never set. The row header then takes the grid's default column width,
    // and the column header takes its default row height.
    if (getRowHeaderWidth() == -1)
      setRowHeaderWidth(_grid.getDefaultColumnWidth());

    if (getColumnHeaderHeight() == -1)
      setColumnHeaderHeight(_grid.getDefaultRowHeight());

    if (_columnHeader != null)
    {
      int w = _grid.getDefaultColumnWidth();
      if (w != 0)
      {
        int endBorderWidth = getVerticalSeparatorSize();

        _columnHeader.setDefaultItemSize(w+endBorderWidth);
      }
    }

    if (_rowHeader != null)
    {
      int h= _grid.getDefaultRowHeight();
      if (h != 0)
      {
        int endBorderHeight = getHorizontalSeparatorSize();
        _rowHeader.setDefaultItemSize(h+endBorderHeight);
      }
    }

    // update horizontal and vertical sizes of whole table
    _updateHorizontalSizes();
    _updateVerticalSizes();
  }

  // --------------------------------------------------------------
  // Implementation of Scrollable API.
  //---------------------------------------------------------------

  /**
   * Returns true
   */
  public boolean isHScrollable()
  {
    return true;
  }

  /**
   * Returns true
   */
  public boolean isVScrollable()
  {
    return true;
  }

  public void setScrollByColumn(boolean b)
  {

    boolean old = getScrollByColumn();

    if (b==old)
      return;

    _grid.setScrollByColumn(b);
    if (_columnHeader != null)
    {
      _columnHeader.setScrollByItem(b);
    }

    // The current canvas size is applied again so setCanvasSize runs under the new scroll mode.
    Dimension dim = getCanvasSize();
    setCanvasSize(dim.width, dim.height);

  }


  public boolean getScrollByColumn()
  {
    return _grid.getScrollByColumn();
  }

  public void setScrollByRow(boolean b)
  {
     // early return

     boolean old = getScrollByRow();

     if (b==old)
       return;

     _grid.setScrollByRow(b);
     if (_rowHeader != null)
       _rowHeader.setScrollByItem(b);

    Dimension dim = getCanvasSize();
    setCanvasSize(dim.width, dim.height);

  }


  public boolean getScrollByRow()
  {
    return _grid.getScrollByRow();
  }

//
// EVENT FIRE CALLS
//

  // Request cancelable events

  /**
   * Fire an event of the given id and row index.
   * @return true if the event was cancelled.
   */
  public final boolean fireCancelableRowEvent(int id, int row)
  {
    // Fire the event
    TableValidateEvent ev =
      new TableValidateEvent(this, id, -1, row);

    // Listeners run synchronously inside processEvent, so isCancelled already reflects their votes
    // when this returns. A row or column of -1 means that index does not apply.
    processEvent(ev);

    // fire returns whether or not is was CANCELLED
    return ev.isCancelled();

  }

  /**
   * Fire an event of the given id and column index.
   * @return true if the event was cancelled.
   */
  public final boolean fireCancelableColumnEvent(int id, int column)
  {
    // Fire the event
    TableValidateEvent ev =
     new TableValidateEvent(this, id, column, -1);

    processEvent(ev);

    // fire returns whether or not is was CANCELLED
    return ev.isCancelled();

  }

  /**
   * Fire an event of the given id and cell index.
   * @return true if the event was cancelled.
   */
  public final boolean fireCancelableCellEvent(int id, int column, int row)
  {
    // Fire the event
    TableValidateEvent ev =
      new TableValidateEvent(this, id, column, row);

    processEvent(ev);

    // fire returns whether or not is was CANCELLED
    return ev.isCancelled();
  }

  // Just fire event

  /**
   * Fire an event of the given id and row index.
   */
  public final void fireRowEvent(int id, int row)
  {
    TableEvent ev = new TableEvent(this, id, -1, row);
    processEvent(ev);
  }

  /**
   * Fire an event of the given id and column index.
   */
  public final void fireColumnEvent(int id, int column)
  {
    TableEvent ev = new TableEvent(this, id, column, -1);
    processEvent(ev);
  }

  /**
   * Fire an event of the given id and cell index.
   */
  public final void fireCellEvent(int id, int column, int row)
  {
    TableEvent ev = new TableEvent(this, id, column, row);
    processEvent(ev);
  }


  public void requestFocus()
  {
    getGrid().requestFocus();
  }

  public boolean isFocusTraversable()
  {
    // Keyboard traversal skips the table so that focus lands on the grid.
    return false;
  }

  public Dimension getPreferredSize()
  {
    Dimension dim = _grid.getPreferredSize();

    if (isColumnHeaderVisible())
    {
      // A visible header is never null here, because setColumnHeaderVisible(true) throws without
      // one and setDataSources sets the flag only after creating the header.
      dim.height += _columnHeader.getPreferredSize().height;
    }

    if (isRowHeaderVisible())
    {
      dim.width += _rowHeader.getPreferredSize().width;
    }

    return convertInnerToOuterSize(dim.width, dim.height);
  }


  /**
   * Returns the minimum size of this component.
   */
  public Dimension getMinimumSize()
  {
    Dimension dim = _grid.getMinimumSize();

    if (isColumnHeaderVisible())
    {
      dim.height += _columnHeader.getMinimumSize().height;
    }

    if (isRowHeaderVisible())
    {
      dim.width += _rowHeader.getMinimumSize().width;
    }

    return convertInnerToOuterSize(dim.width, dim.height);
  }

  protected void validateTree()
  {
    freezeRepaints();

    try
    {
      super.validateTree();
      // Now, after validation, the canvas origin has been reset
      // Since we have overriden setCanvasOrigin, we want to update the
      // values of the content / column headers.
      Point canvasOrigin = _grid.getCanvasOrigin();
      // Validation resets the origin. Re-applying the grid's origin through the overridden
      // setCanvasOrigin re-fires scroll events where the first visible row or column changed.
      setCanvasOrigin(canvasOrigin.x, canvasOrigin.y);
    }
    finally
    {
      unfreezeRepaints();
    }
  }

  public void setCanvasSize(int w, int h)
  {
    freezeRepaints();
    try
    {
      super.setCanvasSize(w, h);
    }
    finally
    {
      unfreezeRepaints();
    }
  }

  // overriding AdjustableContainer  API
  public void attachVAdjustable(Adjustable ads)
    throws ScrollableException
  {
    _vAdjustable = ads;
  }


  public void attachHAdjustable(Adjustable ads)
    throws ScrollableException
  {
    _hAdjustable = ads;
  }


  public void detachAdjustable(Adjustable ad)
    throws ScrollableException
  {
    // Only the horizontal and vertical adjustables are held here. Any other adjustable is left to
    // the superclass.
    if (ad == getHAdjustable())
    {
      _hAdjustable = null;
    }
    else if (ad == getVAdjustable())
    {
      _vAdjustable = null;
    }
    else
    {
      super.detachAdjustable(ad);
    }
  }

  public Adjustable getHAdjustable()
  {
    return _hAdjustable;
  }

  public Adjustable getVAdjustable()
  {
    return _vAdjustable;
  }

  // --------------------------------------------------------------------
  //
  // Overriden Methods
  //
  // --------------------------------------------------------------------

  /**
   * Children are clipped whenever this component is clipped by a
   * sibling.
   */
  public boolean isChildClipped(Component child)
  {
    return isClippedBySibling();
  }


  /**
   * Overriden from superclass.
   */
  protected Object getPaintData(Object key)
  {
    // Painters read the raised style through this key. A Boolean is returned so the current flag
    // is always reported.
    if (TableUI.KEY_DRAW_RAISED.equals(key))
    {
      return (getDrawRaised() ? Boolean.TRUE : Boolean.FALSE);
    }

    // Otherwise, return data set by us.
    return super.getPaintData(key);
  }




  protected void processEventImpl(AWTEvent ev)
  {
    // ID ranges map to listener groups: 2001-2004 cell selection, 2005-2008 row selection,
    // 2009-2012 column selection, 2013-2016 resize, 2017-2018 edit, 2019-2022 scroll, 2023-2026
    // move, 2027-2028 focus cell. A TableEvent with any other ID reaches no listener and does not
    // go to the superclass.
    if (ev instanceof TableEvent)
    {
      // dispatch the event to the matching listeners
      switch (ev.getID())
      {
      // cell selection
      case 2001:
      case 2002:
      case 2003:
      case 2004:
        processCellSelectEvent((TableEvent)ev);
        break;

      // row selection
      case 2005:
      case 2006:
      case 2007:
      case 2008:
        processRowSelectEvent((TableEvent)ev);
        break;

      // column selection
      case 2009:
      case 2010:
      case 2011:
      case 2012:
        processColSelectEvent((TableEvent)ev);
        break;

      // resizing
      case 2013:
      case 2014:
      case 2015:
      case 2016:
        processResizeEvent((TableEvent)ev);
        break;


      // editing
      case 2017:
      case 2018:
        processEditEvent((TableEvent)ev);
        break;

      // scrolling
      case 2019:
      case 2020:
      case 2021:
      case 2022:
        processScrollEvent((TableEvent)ev);
        break;


      // moving
      case 2023:
      case 2024:
      case 2025:
      case 2026:
        processMoveEvent((TableEvent)ev);
        break;

      // focus cell
      case 2027:
      case 2028:
        processFocusCellEvent((TableEvent)ev);
        break;
      }


    }
    // Other events go to the superclass.
    else
      super.processEventImpl(ev);
  }


  protected void processColSelectEvent(TableEvent e)
  {
    if (_colSelectListeners == null)
      return;

    Enumeration listeners = _colSelectListeners.getListeners();

    if (listeners == null)
      return;

    // Fire the listeners
    switch(e.getID())
    {
    case 2009:
      while (listeners.hasMoreElements())
      {
        TableColSelectListener l =
          (TableColSelectListener)listeners.nextElement();
        l.columnSelecting(e);
      }

      break;

    case 2010:
      while (listeners.hasMoreElements())
      {
        TableColSelectListener l =
          (TableColSelectListener)listeners.nextElement();
        l.columnSelected(e);
      }
      break;

    case 2011:
      while (listeners.hasMoreElements())
      {
        TableColSelectListener l =
          (TableColSelectListener)listeners.nextElement();
        l.columnDeselecting(e);
      }
      break;

    case 2012:
      while (listeners.hasMoreElements())
      {
        TableColSelectListener l =
          (TableColSelectListener)listeners.nextElement();
        l.columnDeselected(e);
      }
      break;
    }
  }

  protected void processRowSelectEvent(TableEvent e)
  {
    if (_rowSelectListeners == null)
      return;

    Enumeration listeners = _rowSelectListeners.getListeners();

    if (listeners == null)
      return;

    switch(e.getID())
    {
    case 2005:
      while (listeners.hasMoreElements())
      {
        TableRowSelectListener l =
          (TableRowSelectListener)listeners.nextElement();
        l.rowSelecting(e);
      }
      break;

    case 2006:
      while (listeners.hasMoreElements())
      {
        TableRowSelectListener l =
          (TableRowSelectListener)listeners.nextElement();
        l.rowSelected(e);
      }
      break;

    case 2007:
      while (listeners.hasMoreElements())
      {
        TableRowSelectListener l =
          (TableRowSelectListener)listeners.nextElement();
        l.rowDeselecting(e);
      }
      break;

    case 2008:
      while (listeners.hasMoreElements())
      {
        TableRowSelectListener l =
          (TableRowSelectListener)listeners.nextElement();
        l.rowDeselected(e);
      }
      break;
    }
  }

  /**
   * Process cell select events and fire them on the cell select
   * listeners.
   */
  protected void processCellSelectEvent(TableEvent e)
  {
    if (_cellSelectListeners == null)
      return;

    Enumeration listeners = _cellSelectListeners.getListeners();

    if (listeners == null)
      return;

    switch(e.getID())
    {
    case 2001:
        while (listeners.hasMoreElements())
    {
        TableCellSelectListener l =
        (TableCellSelectListener)listeners.nextElement();
        l.cellSelecting(e);
    }
        break;

    case 2002:
        while (listeners.hasMoreElements())
    {
        TableCellSelectListener l =
        (TableCellSelectListener)listeners.nextElement();
        l.cellSelected(e);
    }
        break;

    case 2003:
        while (listeners.hasMoreElements())
    {
        TableCellSelectListener l =
        (TableCellSelectListener)listeners.nextElement();
        l.cellDeselecting(e);
    }
        break;

    case 2004:
        while (listeners.hasMoreElements())
    {
        TableCellSelectListener l =
        (TableCellSelectListener)listeners.nextElement();
        l.cellDeselected(e);
    }
        break;
    }
  } // processCellSelect

  /**
   * Process focus cell events and fire them on the focus
   * listeners.
   */
  protected void processFocusCellEvent(TableEvent e)
  {
    if (_focusListeners == null)
      return;

    Enumeration listeners = _focusListeners.getListeners();

    if (listeners == null)
      return;

    switch(e.getID())
    {
    case 2027:
        while (listeners.hasMoreElements())
    {
        TableFocusListener l =
        (TableFocusListener)listeners.nextElement();
        l.focusCellChanging(e);
    }
        break;

    case 2028:
        while (listeners.hasMoreElements())
    {
        TableFocusListener l =
        (TableFocusListener)listeners.nextElement();
        l.focusCellChanged(e);
    }
        break;
    }

  } // processFocusCellEvent

  protected void processEditEvent(TableEvent e)
  {
    if (_editListeners == null)
      return;

    Enumeration listeners = _editListeners.getListeners();
    if (listeners == null)
      return;

    switch(e.getID())
    {
    case 2017:
      while (listeners.hasMoreElements())
      {
        TableEditListener l =
          (TableEditListener)listeners.nextElement();
        l.cellEditing(e);
      }

      break;

    case 2018:
      while (listeners.hasMoreElements())
      {
        TableEditListener l =
          (TableEditListener)listeners.nextElement();
        l.cellEdited(e);
      }
      break;
    }
  }

  protected void processScrollEvent(TableEvent e)
  {
    if (_scrollListeners == null)
      return;

    Enumeration listeners = _scrollListeners.getListeners();

    if (listeners == null)
      return;

    // Fire the listeners
    switch(e.getID())
    {
    case 2019:
      while (listeners.hasMoreElements())
      {
        TableScrollListener l =
          (TableScrollListener)listeners.nextElement();
        l.columnScrolling(e);
      }
      break;
    case 2020:
      while (listeners.hasMoreElements())
      {
        TableScrollListener l =
          (TableScrollListener)listeners.nextElement();
        l.columnScrolled(e);
      }
      break;
    case 2021:
      while (listeners.hasMoreElements())
      {
        TableScrollListener l =
          (TableScrollListener)listeners.nextElement();
        l.rowScrolling(e);
      }
      break;
    case 2022:
      while (listeners.hasMoreElements())
      {
        TableScrollListener l =
          (TableScrollListener)listeners.nextElement();
        l.rowScrolled(e);
      }
      break;
    }
  }

  protected void processResizeEvent(TableEvent ev)
  {
    int id = ev.getID();

    // column resized or row resized
    if (id == 2014 ||
	id == 2016)
    {
      // Update our canvas size
      Dimension size = _grid.getCanvasSize();
      // After a completed column or row resize, the table canvas is synced to the grid. This
      // happens before listeners run, so they see the updated size and origin.
      setCanvasSize(size.width, size.height);
    
      // Make sure grids origin is valid
      Point pt = _grid.getCanvasOrigin();
      // A positive x origin would leave a gap before the first column, so it is clamped to 0. The
      // column header is then aligned to the same x.
      if (pt.x > 0)
      {
	pt.x = 0;
	_grid.setCanvasOrigin(pt.x, pt.y);
      }
      // Update the columnHeader since grid may have moved.
      if (id == 2014 && _columnHeader != null)
      {
	Point colHead = _columnHeader.getCanvasOrigin();
	if (colHead.x != pt.x)
	{
	  _columnHeader.setCanvasOrigin(pt.x, 0);
	}
      }
      // Update the spread table with the grid's canvas origin
      setCanvasOrigin(pt.x, pt.y);
    }

    if (_resizeListeners == null)
      return;

    Enumeration listeners = _resizeListeners.getListeners();

    if (listeners == null)
      return;

    // Fire the listeners
    switch(ev.getID())
    {
    case 2013:
      while (listeners.hasMoreElements())
      {
        TableResizeListener l =
          (TableResizeListener)listeners.nextElement();
        l.columnResizing(ev);
      }
      break;

    case 2014:
      while (listeners.hasMoreElements())
      {
        TableResizeListener l =
          (TableResizeListener)listeners.nextElement();
        l.columnResized(ev);
      }
      break;

    case 2015:
      while (listeners.hasMoreElements())
      {
        TableResizeListener l =
          (TableResizeListener)listeners.nextElement();
        l.rowResizing(ev);
      }
      break;

    case 2016:
      while (listeners.hasMoreElements())
      {
        TableResizeListener l =
          (TableResizeListener)listeners.nextElement();
        l.rowResized(ev);
      }
      break;
    }
  } // processResizeEvent

  protected void processMoveEvent(TableEvent e)
  {
    if (_moveListeners == null)
      return;

    Enumeration listeners = _moveListeners.getListeners();

    if (listeners == null)
      return;

    // Fire the listeners
    switch(e.getID())
    {
    case 2023:
      while (listeners.hasMoreElements())
      {
        TableMoveListener l =
          (TableMoveListener)listeners.nextElement();
        l.columnMoving(e);
      }
      break;

    case 2024:
      while (listeners.hasMoreElements())
      {
        TableMoveListener l =
          (TableMoveListener)listeners.nextElement();
        l.columnMoved(e);
      }
      break;

    case 2025:
      while (listeners.hasMoreElements())
      {
        TableMoveListener l =
          (TableMoveListener)listeners.nextElement();
        l.rowMoving(e);
      }
      break;

    case 2026:
      while (listeners.hasMoreElements())
      {
        TableMoveListener l =
          (TableMoveListener)listeners.nextElement();
        l.rowMoved(e);
      }
      break;
    }
  }

  /**
   * Always requests focus on the Grid when the mouse is pressed
   * anywhere inside the Table.
   */
  protected void processMouseEvent(MouseEvent ev)
  {
    super.processMouseEvent(ev);

    // Cancelled, consumed, do nothing
    if (ev.isConsumed())
      return;

    boolean isLeft = InputEventUtils.isLeftMouseButton(ev);
    int     id     = ev.getID();

    // A left press in the enabled table moves focus to the grid even when the press lands on a
    // header or corner. The press is ignored once it has been consumed.
    if (isLeft && (id == MouseEvent.MOUSE_PRESSED) && isEnabled())
    {
      getGrid().requestFocus();

      // Select all when pressed in the upper corner
      // above the row header.
      if (isSelectAllEnabled() &&
	  (ev.getY() < getColumnHeaderHeight()))
      {
	// 1 is left to right, 2 is right to left
	int readingDirection = getActualReadingDirection();
	int rowHeaderWidth   = getRowHeaderWidth();
	// The select-all hit area is the corner above the row header. It sits on the left edge when
	// reading left to right and on the right edge otherwise. With a width of 500 and a row header
	// 60 wide, a right-to-left press must have x > 440. Any other reading direction value never
	// selects.
	if (((readingDirection == 1) &&
	     (ev.getX() < rowHeaderWidth)) ||
	    ((readingDirection == 2) &&
	     (ev.getX() > (getSize().width - rowHeaderWidth))))
	{
	  // Select all
	  _grid.getGridSelection().selectAll();
	}
      }
    }
  }

  /**
   * Processes input focus events occurring on this component
   * Handles focus gained
   *
   * @see #addFocusListener
   */

  protected void processFocusEvent(FocusEvent e)
  {
    super.processFocusEvent(e);

    // The table itself takes no keyboard focus. Focus gained here is passed on to the grid.
    if (e.getID() == FocusEvent.FOCUS_GAINED)
    {
      _grid.requestFocus();
    }
  }

  protected Dimension layoutCanvas()
  {
    int rowHeader = 0;
    int colHeader = 0;
    int dum = 0;

    Header h = getRowHeader();
    if (h != null && isRowHeaderVisible())
    {
      h.validate();
      rowHeader = h.getCanvasWidth();
    }

    h = getColumnHeader();
    if (h != null &&  isColumnHeaderVisible())
    {
      h.validate();
      colHeader = h.getCanvasHeight();
    }

    Grid grid = getGrid();
    grid.validate();
    int gridW = grid.getCanvasWidth();
    int gridH = grid.getCanvasHeight();

    // The canvas is the grid plus whichever headers are shown. A grid of 400 by 300 with a row
    // header 60 wide and a column header 20 high gives 460 by 320.
    return new Dimension(gridW + rowHeader, gridH + colHeader);
  }

  protected boolean isSelectAllEnabled()
  {
    // The corner select-all hit area and corner block exist only when both headers are shown.
    return (isColumnHeaderVisible() && isRowHeaderVisible());
  }

  protected EwtComponent getProxyConfigurer()
  {
    return _grid;
  }

  protected Header createColumnHeader(OneDDataSource ds)
  {
    return new Header(ds, true);
  }


  protected Header createRowHeader(OneDDataSource ds)
  {
    return new Header(ds, false);
  }


  protected Grid createGrid(TwoDDataSource ds)
  {
    return new Grid(ds);
  }


  protected void updateHScrollBarValue(int value)
  {
    Adjustable ad = getHAdjustable();

    if (ad == null)
      return;

    // mirror the value when reading right to left
    if ( (getReadingDirection() == 2)
         && (getScrollByColumn()))
    {
      // Reading right to left while scrolling by column, the scrollbar value is mirrored. With 10
      // visible columns, column 2 maps to 10 - 2 - 1 = 7. In scroll-by-pixel mode the value passes
      // through unchanged.
      value = _grid.getVisibleColumnCount() - value - 1;
    }

    if (ad.getValue() != value)
    {
      ad.setValue(value);
    }
  }

   protected void updateVScrollBarValue(int value)
  {
    Adjustable ad = getVAdjustable();
    if (ad == null)
      return;


    if ( ad.getValue() != value )
    {
      ad.setValue(value);
    }
  }

  protected AccessibleContext createAccessibleContext()
  {
    return new Access();
  }

// -------------------------------------------------------
  // Other helper methods
// -------------------------------------------------------


  int getHorizontalSeparatorSize()
  {
    boolean borderVisible = _grid.getHorizontalSeparatorsVisible();
    Painter painter = _grid.getHorizontalSeparatorPainter();
    PaintContext context = _grid.getPaintContext();

    // This is the extra space one separator adds beside each row. It is 0 when separators are
    // hidden. The painter is only queried when they are visible.
    return borderVisible ?
      painter.getPreferredSize(context).height :
      0;
  }

  int getVerticalSeparatorSize()
  {
    boolean borderVisible = _grid.getVerticalSeparatorsVisible();
    Painter painter = _grid.getVerticalSeparatorPainter();
    PaintContext context = _grid.getPaintContext();

    return borderVisible ?
      painter.getPreferredSize(context).width :
      0;
  }

  void internalRowsChanged(TwoDDataSourceEvent ev)
  {
    // With no rows left, per-row header sizes are no longer kept in step until a row height is set
    // again.
    if (getGrid().getRowCount() == 0)
      _rowSet = false;

    getGrid().validate();

    Header header = getColumnHeader();

    if (header != null && isColumnHeaderVisible())
      header.validate();

    // Make sure table is invalidated
    Dimension dim = layoutCanvas();
    setCanvasSize(dim.width, dim.height);
  }

  // --------------------------------------------------------
  // Inner Classes
  //---------------------------------------------------------

  /**
   * The accessibility class for the SpreadTable
   */
  private class Access extends AccessibleLWComponent
  {
    public Access()
    {
      super(SpreadTable.this);
    }

    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.TABLE;
    }
  }

  /**
   * The DataSourceListener used to keep track of when the
   * column & row sizes need to be updated.
   */
  private class DSListen implements TwoDDataSourceListener
  {
    public void rowsAdded(TwoDDataSourceEvent ev)
    {
      internalRowsChanged(ev);
    }

    public void rowsRemoved(TwoDDataSourceEvent ev)
    {
      internalRowsChanged(ev);
    }

    public void columnsAdded(TwoDDataSourceEvent ev)
    {
      internalColumnsChanged(ev);
    }

    public void columnsRemoved(TwoDDataSourceEvent ev)
    {
      internalColumnsChanged(ev);
    }

    public void invalidateRows(TwoDDataSourceEvent e)
    {
    }

    public void invalidateColumns(TwoDDataSourceEvent e)
    {
    }

    public void invalidateCells(TwoDDataSourceEvent e)
    {
    }
  }

  void internalColumnsChanged(TwoDDataSourceEvent ev)
  {
    if (getGrid().getColumnCount() == 0)
      _columnSet = false;

    getGrid().validate();

    Header header = getRowHeader();

    if (header != null && isRowHeaderVisible())
      getRowHeader().validate();

    Dimension dim = layoutCanvas();
    setCanvasSize(dim.width, dim.height);
  }


  // This is called by the above methods to paint the
  // corner block above the row header of the table.
  // Assumes that the graphics object originates from
  // the upper left hand corner of the block)
  private void _paintTable(PaintContext context, Graphics g)
  {

    // Only paint when select all is enabled
    if (isSelectAllEnabled())
    {

      TableUI tableUI = (TableUI)getUI();

      // Figure out our size and position
      int rowHeaderWidth = getRowHeaderWidth();
      int colHeaderHeight = getColumnHeaderHeight();


      // Get painter and paint it
      Painter painter = tableUI.getCornerPainter(this);

      // Draw in corner
      ImmInsets insets = getBorderInsets();

      int start = 0;

      // right to left
      if (getActualReadingDirection() == 2)
      {
	int width = getSize().width;
        // Reading right to left, the corner block moves to the right edge, inside the right border
        // inset. A width of 500, a row header 60 wide and a right inset of 2 give start 438.
        start = width - rowHeaderWidth - insets.right;
      }

      painter.paint(context, g, start, 0, rowHeaderWidth, colHeaderHeight);
    }
  }

// -------------------------------------------------------
  // BEGIN - Private INVALIDATION methods
// -------------------------------------------------------

  private void _updateUI()
  {
    getUI().installUI(this);
  }

  // Update the row header sizes to include the horizontal separators
  private void _updateHorizontalSizes()
  {

    if (_rowHeader == null)
      return;

    // Keeps row header items as tall as their rows plus the horizontal separator. A grid default
    // of 0 leaves the header default alone.
    int endBorderHeight = getHorizontalSeparatorSize();
    int h= _grid.getDefaultRowHeight();

    // Set the rows
    if (h == 0)
    {
      h=0;
    }
    else
    {
      _rowHeader.setDefaultItemSize(h+endBorderHeight);
    }

    // Unless a row height was set explicitly, only the default size is refreshed. Each row is
    // resized to its grid height plus the separator.
    if (_rowSet == false)
      return;

    for (int n=0;n<_grid.getRowCount();n++)
    {
      h = _grid.getRowHeight(n) + endBorderHeight;

      _rowHeader.setItemSize(n, h);
    }
  }

// Update the column header sizes to include the vertical separators
  private void _updateVerticalSizes()
  {

    if (_columnHeader == null)
      return;

    // Keeps column header items as wide as their columns plus the vertical separator. A grid
    // default of 0 leaves the header default alone.
    int endBorderWidth = getVerticalSeparatorSize();
    int w= _grid.getDefaultColumnWidth();

    // Set the columns
    if (w == 0)
    {
      w=0;
    }
    else
    {
      _columnHeader.setDefaultItemSize(w+endBorderWidth);
    }

    if (_columnSet == false)
      return;

    for (int c=0;c<_grid.getColumnCount();c++)
    {
      w = _grid.getColumnWidth(c) + endBorderWidth;
      _columnHeader.setItemSize (c, w);
    }
  }


// -------------------------------------------------------
  // END - Private INVALIDATION methods
// -------------------------------------------------------

  // Member variables
  private Header _columnHeader;
  private Header _rowHeader;
  private Grid _grid;

  private boolean _rowSet;
  private boolean _columnSet;

  private DSListen _dsListener;

  /**
   * Invariant: each display flag is true only while the matching header field is non-null.
   */
  private boolean _displayRowHeader;
  private boolean _displayColumnHeader;

  /**
   * -1 means unset. addNotify replaces it with a grid default.
   */
  private int _columnHeaderHeight = -1;

  private int _rowHeaderWidth = -1;

  private TableLayoutManager _layoutManager;

  private Adjustable _hAdjustable;
  private Adjustable _vAdjustable;

  // Listeners
  private ListenerManager _cellSelectListeners;
  private ListenerManager _colSelectListeners;
  private ListenerManager _rowSelectListeners;
  private ListenerManager _focusListeners;
  private ListenerManager _editListeners;
  private ListenerManager _scrollListeners;
  private ListenerManager _resizeListeners;
  private ListenerManager _moveListeners;
  /**
   * The raised style is on by default. printPage overrides it only for the duration of the print
   * and then restores it.
   */
  private boolean _drawRaised = true;

}
