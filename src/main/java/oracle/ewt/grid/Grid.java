package oracle.ewt.grid;

import java.awt.AWTEvent;
import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.PrintGraphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.event.ContainerEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Dictionary;
import java.util.Enumeration;

import javax.accessibility.AccessibleContext;

import oracle.ewt.EwtComponent;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.NullTwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.event.ListenerManager;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.graphics.GraphicsProxy;
import oracle.ewt.graphics.separator.Separator;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.AbstractPainter;
import oracle.ewt.painter.AlignmentPainter;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.FGBGColorChange;
import oracle.ewt.painter.FilledRectPainter;
import oracle.ewt.painter.NullPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.PaintContextProxy;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.ComponentUI;
import oracle.ewt.plaf.GridUI;
import oracle.ewt.popup.ToolTipManager;
import oracle.ewt.print.PrintGraphicsProxy;
import oracle.ewt.print.PrinterUtils;
import oracle.ewt.scrolling.ScrollableException;
import oracle.ewt.util.EventQueueUtils;
import oracle.ewt.util.FocusUtils;
import oracle.ewt.util.ImmInsets;
import oracle.ewt.util.InputEventUtils;
import oracle.ewt.util.LocaleUtils;

/**
 * A grid that paints cells using a painter and uses an input
 * handler to handle input events.
 *
 * <p><strong>Event Notes</strong></p>
 *
 * Selecting, focus changing, scrolling and editing events are fired
 * before the grid changes its state and can be cancelled. The
 * cellEdited() event is fired after the cell data has been committed.
**/
public class Grid extends EwtComponent
{
  public Grid()
  {
    this(null);
  }

  public Grid(TwoDDataSource dataSource)
  {
    this(dataSource, (Painter) null, NullInputHandler.getCellInputHandler());
  }

  public Grid(TwoDDataSource dataSource,
              CellPainter cellPainter,
              CellInputHandler cellInputHandler)
  {
    // The painter is left null here and set from the cell painter right after.
    this(dataSource, (Painter) null, cellInputHandler);

    setDefaultCellPainter(cellPainter);
  }

  public Grid(TwoDDataSource dataSource,
              Painter painter,
              CellInputHandler cellInputHandler)
  {
    // A null data source is replaced by NullTwoDDataSource's, so _ds is never null.
    if (dataSource == null)
      dataSource = NullTwoDDataSource.getTwoDDataSource();
    // The edit control is placed with setBounds, so no layout manager is used; setLayout below
    // keeps it that way.
    super.setLayout(null);
    _ds = dataSource;
    _defaultPainter = painter;
    _defaultInputHandler = cellInputHandler;
    _dsListener = new DSListen();
    _ds.addDataSourceListener(_dsListener);
    _scrollByColumn = true;
    _scrollByRow = true;
    _drawFocusCellHighlite = true;
    setAutoScrollingEnabled(true);
    setHorizontalSeparatorsVisible(true);
    setVerticalSeparatorsVisible(true);
    // The geometry managers are sized from the data source, so _ds must be set first. Only the
    // column manager follows the reading direction.
    _columnGM = new GeometryManager(_ds.getColumnCount());

    _columnGM.setReadingDirection(getActualReadingDirection());

    _rowGM = new GeometryManager(_ds.getRowCount());
    enableEvents(AWTEvent.CONTAINER_EVENT_MASK |
                 AWTEvent.FOCUS_EVENT_MASK |
                 AWTEvent.KEY_EVENT_MASK |
                 AWTEvent.MOUSE_EVENT_MASK |
                 AWTEvent.MOUSE_MOTION_EVENT_MASK);
    // updateUI runs after every field it could reach has been set.
    updateUI(Grid.class);

    // Turn off traversal keys for tab and shift-tab
    // because we use tab to move between cells.
    FocusUtils.setFocusTraversalKeysEnabled(this, false);
  }

  /**
   * Get the ID for the component's UI.
   *
   * @return "GridUI"
  **/
  public Object getUIClassID()
  {
    return "GridUI";
  }

  /**
   * Convenience method to get the number of columns in the data source.
   *
   * @return The number of columns in the data source.
  **/
  public int getColumnCount()
  {
    return _ds.getColumnCount();
  }

  /**
   * Get the number of visible (not hidden) columns.
   * @return The number of visible columns.
  **/
  public int getVisibleColumnCount()
  {
    return _columnGM.getVisibleItemCount();
  }

  /**
   * Convenience method to get the number of rows in the data source.
   *
   * @return The number of rows in the data source.
  **/
  public int getRowCount()
  {
    return _ds.getRowCount();
  }

  /**
   * Get the number of visible (not hidden) rows.
   * @return The number of visible rows.
  **/
  public int getVisibleRowCount()
  {
    return _rowGM.getVisibleItemCount();
  }

  /**
   * Get the underlying data source of the grid.
   *
   * @return The data source flat data model.
  **/
  public TwoDDataSource getDataSource()
  {
    return _ds;
  }

  // PrintHandling
  public void printPage(PaintContext pctx, Dictionary props, Graphics pg)
  {
    GraphicsProxy gproxy;

    // Cells are painted through a proxy that carries the clip rectangle for painters; the
    // separators below go straight to pg.
    if (pg instanceof PrintGraphics)
      gproxy = new PrintGraphicsProxy(pg, (PrintGraphics) pg);
    else
      gproxy = new GraphicsProxy(pg);
    // The current clip of the page-generation Graphics object is
    // used to determine the bounds of painted cells.
    Rectangle clip = pg.getClipBounds();

    // Make the clip rectangle available to painters
    // (via PaintContext).
    gproxy.put(CLIP_RECT_KEY, clip);

    // Paint the cells through the proxy.
    _paintGrid(getPrintPaintContext(pg), gproxy);

    if (PrinterUtils.getPrinterProperty(props,
                                        DISPLAY_HORIZONTAL_SEPARATOR,
                                        true))
    {
      Painter hsp = getHorizontalSeparatorPainter();

      if (hsp != null)
      {
        int pageWidth = clip.width;
        int thisWidth = getCanvasWidth();

        // Truncate the width of the horizontal separator line to fit
        // the lesser of page-clip and Grid width.
        if ((clip.x + pageWidth) > thisWidth)
          pageWidth = (thisWidth - clip.x);
        // Example: clip x 500 and width 400 on a 700-wide canvas paint a 200-pixel line.
        int pctxHeight = hsp.getPreferredSize(pctx).height;

        // One line of each kind is painted per page, along the top or left edge of the clip.
        hsp.paint(pctx,
                  pg,
                  clip.x,
                  clip.y,
                  pageWidth,
                  pctxHeight);
      }
    }

    if (PrinterUtils.getPrinterProperty(props,
                                        DISPLAY_VERTICAL_SEPARATOR,
                                        true))
    {
      Painter vsp = getVerticalSeparatorPainter();

      if (vsp != null)
      {
        int pageHeight = clip.height;
        int thisHeight = getCanvasHeight();

        // Truncate the height of the vertical separator line to
        // fit the lesser of page-clip and Grid height.
        if ((clip.y + pageHeight) > thisHeight)
          pageHeight = (thisHeight - clip.y);
        // Example: clip y 600 and height 400 on an 800-high canvas paint a 200-pixel line.
        int pctxWidth = vsp.getPreferredSize(pctx).width;

        vsp.paint(pctx,
                  pg,
                  clip.x,
                  clip.y,
                  pctxWidth,
                  pageHeight);
      }
    }

    // Set the page-generation Graphics object's clip back to
    // its original rectangle.
    pg.setClip(clip);
  }

  /**
   * Sets the data source to paint. Column and row geometry, per-column
   * painters and input handlers, the anchor cell and the focus cell are reset.
   *
   * @param dataSource The new data source.
  **/
  public void setDataSource(
    TwoDDataSource dataSource)
  {
    TwoDDataSource prevSrc = getDataSource();

    if (dataSource == null)
      dataSource = NullTwoDDataSource.getTwoDDataSource();

    // Setting the same source again does nothing.
    if (dataSource != prevSrc)
    {
      // The listener moves from the old source to the new one before any grid state is reset.
      prevSrc.removeDataSourceListener(_dsListener);
      dataSource.addDataSourceListener(_dsListener);

      _ds = dataSource;
      // Read before _columnGM is replaced, so the new manager keeps the width in effect now. If it
      // was still zero, this call first resolves it from the UI.
      int oldWidth = getDefaultColumnWidth();

      // Recreate the geometry managers to reset column and row count.
      _columnGM = new GeometryManager(_ds.getColumnCount());

      _columnGM.setReadingDirection(getActualReadingDirection());

      _columnGM.setDefaultItemSize(oldWidth);

      // Read from the old row manager before it is replaced, for the same reason as the column
      // width above.
      int oldHeight = getDefaultRowHeight();
      _rowGM = new GeometryManager(_ds.getRowCount());
      _rowGM.setDefaultItemSize(oldHeight);

      // Per-column painters and handlers were indexed by the old columns, so they are dropped and
      // the defaults apply.
      _cellInputHandlers = null;
      _cellPainters = null;
      _painters = null;

      //reset parent
      if (_appManager != null)
      {
        _appManager.setParent(null);
        _appManager.setParent(this);
      }

      //reset parent
      if (_gridSelection != null)
      {
        _gridSelection.setParent(null);
        _gridSelection.setParent(this);
      }

      // Mouse, hover, anchor and focus cells refer to cells of the old source and are cleared.
      _mouseGrab = null;
      _moveCell = null;
      setAnchorCell(null);
      __setFocusCell(-1, -1);

      // A pending first column is clamped to the new count. Example: pending 5 with 3 new columns
      // gives 2; an empty source gives -1, which means no pending column.
      _firstColumn =
        Math.min(_firstColumn, dataSource.getColumnCount() - 1);
      _firstRow =
        Math.min(_firstRow, dataSource.getRowCount() - 1);

      invalidateCanvas();
    }
  }

  /**
   * Get the default cell painter which is used as the cell painter
   * for all columns that don't have a specific cell painter installed
   * on them.  This method returns the cell painter that was set in
   * the constructor.
   *
   * @return The default cell painter specified in the constructor.
  **/
  public final CellPainter getDefaultCellPainter()
  {
    return _defaultCellPainter;
  }

  /**
   * Set the default cell painter.
   *
   * @param painter The default cell painter.
  **/
  public final void setDefaultCellPainter(CellPainter painter)
  {
    _defaultCellPainter = painter;
    // Unlike the column version, the default cell painter is wrapped without an AlignmentPainter.
    setDefaultPainter(new PainterAdapter(painter));
  }

  /**
   * Set the default cell painter which is the cell painter used
   * by the grid when not specifically overridden on a column.
   *
   * @param painter the default painter that paints cells.
  **/
  public void setDefaultPainter(Painter painter)
  {
    _defaultPainter = painter;
  }

  /**
   * Get the default cell painter which is the cell painter used
   * by the grid when not specifically overridden on a column.
   *
   * <p>If no default painter was set, it is obtained from the UI.
   *
   * @return The default painter.
  **/
  public Painter getDefaultPainter()
  {
    if (_defaultPainter == null)
      _defaultPainter = ((GridUI) getUI()).getDefaultPainter(this);
    return _defaultPainter;
  }

  /**
   * Get the default cell input handler which is used as the default for
   * all columns that don't have a specific cell input handler installed
   * on them.  This method returns the cell input handler that was
   * specified in the constructor.
   *
   * @return The default cell input handler specified in the constructor.
  **/
  public CellInputHandler getDefaultInputHandler()
  {
    return _defaultInputHandler;
  }

  /**
   * Set a custom default input handler. If a null handler is specified, then
   * a <code>NullInputHandler</code> is set instead.
   *
   * @see oracle.ewt.grid.NullInputHandler
   *
   * @param handler null handler or custom cell input handler.
  **/
  public void setDefaultInputHandler(CellInputHandler handler)
  {
    /*
     * A null handler is replaced with the NullInputHandler,
     * which getDefaultInputHandler() then returns.
     * This simplifies code since a null handler is useless.
     */
    if(handler == null)
    {
      _defaultInputHandler = NullInputHandler.getCellInputHandler();
    }
    else
    {
      _defaultInputHandler = handler;
    }
  }

  /**
   * Install a custom appearance manager onto the grid.
   * Appearance managers determine how cells are painted for the
   * associated grid. If a null appearance manager is specified, then
   * a new <code>SingleAppearanceManager</code> is created on the next
   * call to <code>getAppearanceManager</code>.
   *
   * @see oracle.ewt.grid.SingleAppearanceManager
   *
   * @param appMan The custom appearance manager or null.
  **/
  public void setAppearanceManager(AppearanceManager appMan)
  {
    // The old manager is detached before the new one is attached; null is allowed and replaced
    // lazily by getAppearanceManager.
    if (_appManager != null)
       _appManager.setParent(null);

    _appManager = appMan;
    if (_appManager != null)
    {
      _appManager.setParent(this);
    }
    repaintInterior();
  }

  /**
   * Get the current appearance manager. Please note that a grid
   * never returns a null appearance manager.
   *
   * Creates and installs a new SingleAppearanceManager if no appearance
   * manager was installed onto the grid.
   *
   * @see oracle.ewt.grid.SingleAppearanceManager
   *
   * @return the current appearance manager for the grid.
  **/
  public AppearanceManager getAppearanceManager()
  {
    if (_appManager == null)
    {
      _appManager = new SingleAppearanceManager();
      _appManager.setParent(this);
    }
    return _appManager;
  }

  //support for several event listeners

  /**
   * Add a <code>GridCellSelectListener</code> to this grid.
   * @param listener The listener to add.
  **/
  public synchronized void addCellSelectListener(GridCellSelectListener listener)
  {
    // Listener managers are created on first add; removing from a grid with none does nothing.
    if (_cellSelectListeners == null)
    {
      _cellSelectListeners = new ListenerManager();
    }

    _cellSelectListeners.addListener(listener);
  }

  /**
   * Remove a <code>GridCellSelectListener</code> from this grid.
   * @param listener The listener to remove.
  **/
  public synchronized void removeCellSelectListener(GridCellSelectListener listener)
  {
    if (_cellSelectListeners != null)
      _cellSelectListeners.removeListener(listener);
  }

  /**
   * Add a <code>GridColSelectListener</code> to this grid.
   * @param listener The added listener.
  **/
  public synchronized void addColSelectListener(GridColSelectListener listener)
  {
    if (_colSelectListeners == null)
    {
      _colSelectListeners = new ListenerManager();
    }
    _colSelectListeners.addListener(listener);
  }

  /**
   * Remove a <code>GridColSelectListener</code> from this grid.
   * @param listener The removed listener.
  **/
  public synchronized void removeColSelectListener(GridColSelectListener listener)
  {
    if (_colSelectListeners != null)
      _colSelectListeners.removeListener(listener);
  }

  /**
   * Add a <code>GridRowSelectListener</code> to this grid.
   * @param listener The added listener.
  **/
   public synchronized void addRowSelectListener(GridRowSelectListener listener)
  {
    if (_rowSelectListeners == null)
    {
      _rowSelectListeners = new ListenerManager();
    }
    _rowSelectListeners.addListener(listener);
  }

  /**
   * Remove a <code>GridRowSelectListener</code> from this grid.
   * @param listener The removed listener.
  **/
  public synchronized void removeRowSelectListener(GridRowSelectListener listener)
  {
    if (_rowSelectListeners != null)
      _rowSelectListeners.removeListener(listener);
  }

  /**
   * Add a <code>GridFocusListener</code> to this grid.
   * @param listener The added listener.
  **/
  public synchronized void addFocusListener(GridFocusListener listener)
  {
    if (_focusListeners == null)
    {
      _focusListeners = new ListenerManager();
    }
    _focusListeners.addListener(listener);
  }

  /**
   * Remove a <code>GridFocusListener</code> from this grid.
   * @param listener The listener to remove.
  **/
  public synchronized void removeFocusListener(GridFocusListener listener)
  {
    if (_focusListeners != null)
     _focusListeners.removeListener(listener);
  }

  /**
   * Add a <code>GridEditListener</code> to this grid.
   * @param listener The added listener.
  **/
  public synchronized void addEditListener(GridEditListener listener)
  {
    if (_editListeners == null)
    {
      _editListeners = new ListenerManager();
    }
    _editListeners.addListener(listener);
  }

  /**
   * Remove a <code>GridEditListener</code> from this grid.
   * @param listener The removed listener.
  **/
  public synchronized void removeEditListener(GridEditListener listener)
  {
    if (_editListeners != null)
      _editListeners.removeListener(listener);
  }

  /**
   * Add a <code>GridScrollListener</code> to this grid.
   * @param listener The added listener.
  **/
  public synchronized void addScrollListener(GridScrollListener listener)
  {
    if (_scrollListeners == null)
    {
      _scrollListeners = new ListenerManager();
    }
    _scrollListeners.addListener(listener);
  }

  /**
   * Removes a <code>GridScrollListener</code> from this grid.
   * @param listener The removed listener.
  **/
  public synchronized void removeScrollListener(GridScrollListener listener)
  {
    if (_scrollListeners != null)
      _scrollListeners.removeListener(listener);
  }

  /**
   * Return if the grid is being edited, i.e. startCellEdit was called
   * successfully and the edit has not finished yet.
   *
   * @return true if the grid is currently editing.
   * @see Grid#startCellEdit
  **/
  public boolean isEditing()
  {
    return (_editControl != null);
  }

  /**
   * Calling this method will toss out any changes made by a user using
   * the edit controls. Afterwards the cell edited event is fired.
   * Note that multiple cancel operations are
   * allowed and simply ignored if a grid is not in editing mode.
   *
   * @see Grid#startCellEdit
  **/
  public void cancelCellEdit()
  {
    _doneEditing(false);
  }

  /**
   * Calling this method will commit any changes made by a user using
   * the edit controls to the data source. Afterwards the cell edited
   * event is fired. Note that multiple commit operations are
   * allowed and simply ignored if a grid is not in editing mode.
   *
   * @see Grid#startCellEdit
  **/
  public void commitCellEdit()
  {
    _doneEditing(true);
  }

  /**
   * Set the current grid selection object used to determine which cells
   * are currently highlighted and which appearance attributes should
   * be used to paint them. If a null selection is specified, then
   * a <code>NullGridSelection</code> is installed.
   *
   * @see oracle.ewt.grid.NullGridSelection
   *
   * @param select null or an instance of GridSelection.
  **/
  public void setGridSelection(GridSelection select)
  {
    // The old selection is detached first; null installs NullGridSelection, so _gridSelection is
    // not null after this call.
    if (_gridSelection != null)
      _gridSelection.setParent(null);

    if (select == null)
      select = NullGridSelection.getGridSelection();
    _gridSelection = select;
    _gridSelection.setParent(this);
    repaintInterior();
  }

  /**
   * Return the current selection of the grid. If none was set,
   * a new SingleSelection is created and installed.
   * @return current selection.
   * @see oracle.ewt.grid.SingleSelection
   * @see oracle.ewt.grid.GridSelection
  **/
  public GridSelection getGridSelection()
  {
    if (_gridSelection == null)
    {
      _gridSelection = new SingleSelection();
      _gridSelection.setParent(this);
    }
    return _gridSelection;
  }

  /**
   * Obtain the DataSource index of previous visible column.
   * @param columnIndex the current DataSource index of a column.
   * @return the DataSource index of the previous visible column.
   * The method returns -1 if no visible column can be found.
  **/
  public int getPreviousVisibleColumn(
    int columnIndex)
  {
    // An index at or past the column count is used as a visual index directly, so passing
    // getColumnCount() starts at the last visual position. Example: 5 columns and index 5 search
    // visual 4 down to 0.
    columnIndex = (columnIndex < getColumnCount())
         ? _columnGM.convertDSIndexToVIndex(columnIndex) : columnIndex;
    int startIndex = columnIndex - 1;
    if (startIndex < 0)
    {
      return -1;
    }
    
    // The walk is in visual order, but the result is a data source index.
    for (int idx = startIndex; idx >= 0; idx--)
    {
      int dsIdx = _columnGM.convertVIndexToDSIndex(idx);
      if (_columnGM.isItemVisible(dsIdx))
        return dsIdx;
    }
    return -1;
  }

  /**
   * Obtain the DataSource index of previous visible row.
   * @param rowIndex the current DataSource index of a row.
   * @return the DataSource index of the previous visible row.
   * The method returns -1 if no visible row can be found.
  **/
  public int getPreviousVisibleRow(
    int rowIndex)
  {
    rowIndex = (rowIndex < getRowCount())
         ? _rowGM.convertDSIndexToVIndex(rowIndex) : rowIndex;

    // A start below 0 skips the loop and returns -1.
    for (int idx = rowIndex - 1; idx >= 0; idx--)
    {
      int dsIdx = _rowGM.convertVIndexToDSIndex(idx);
      if (_rowGM.isItemVisible(dsIdx))
        return dsIdx;
    }
    return -1;
  }

  /**
   * Obtain the DataSource index of next visible column.
   * @param columnIndex the current DataSource index of a column.
   * @return the DataSource index of the next visible column.
   * The method returns -1 if no visible column can be found.
  **/
  public int getNextVisibleColumn(
    int columnIndex)
  {
    // -1 is kept as is, so getNextVisibleColumn(-1) returns the first visible column in visual
    // order.
    columnIndex = (columnIndex >= 0)
         ? _columnGM.convertDSIndexToVIndex(columnIndex) : columnIndex;

    int end = getColumnCount();
    for (int idx = columnIndex + 1; idx < end; idx++)
    {
      int dsIdx = _columnGM.convertVIndexToDSIndex(idx);
      if (_columnGM.isItemVisible(dsIdx))
        return dsIdx;
    }
    return -1;
  }

  /**
   * Obtain the DataSource index of next visible row.
   * @param rowIndex the current DataSource index of a row.
   * @return the DataSource index of the next visible row.
   * The method returns -1 if no visible row can be found.
  **/
  public int getNextVisibleRow(
    int rowIndex)
  {
    // -1 is kept as is, so getNextVisibleRow(-1) returns the first visible row in visual order.
    rowIndex = (rowIndex >= 0)
         ? _rowGM.convertDSIndexToVIndex(rowIndex) : rowIndex;

    int end = getRowCount();
    for (int idx = rowIndex + 1; idx < end; idx++)
    {
      int dsIdx = _rowGM.convertVIndexToDSIndex(idx);
      if (_rowGM.isItemVisible(dsIdx))
        return dsIdx;
    }
    return -1;
  }

  /**
   * Control the visibility of horizontal separators drawn between
   * each of the cells.
   *
   * @param horizontalVisible true if they are visible.
  **/
  public void setHorizontalSeparatorsVisible(boolean horizontalVisible)
  {
    if (_horizontalSeparatorsVisible != horizontalVisible)
    {
      _horizontalSeparatorsVisible = horizontalVisible;
      invalidateCanvas();
    }
  }

  /**
   * Return the visibility of horizontal separators drawn between
   * each of the cells.
   *
   * @return true if the horizontal seperators are visible.
  **/
  public boolean getHorizontalSeparatorsVisible()
  {
    return _horizontalSeparatorsVisible;
  }

  /**
   * Set a separator to be used to paint separators between rows.
   * Note that the <code>setHorizontalSeparatorPainter</code> version
   * should be used; calling this method simply adapts the separator
   * into a painter.  This also sets the painter of the Grid, so the
   * call to <code>getHorizontalSeparatorPainter</code> will return a painter:
   * it will _not_ return the Separator.  To get back the Separator,
   * use <code>getHorizontalSeparator</code>.
   *
   * @see #setHorizontalSeparatorPainter
   * @param horizontalSeparator the separator that paints horizontal
   *    lines.
  **/
  public final void setHorizontalSeparator(
    Separator horizontalSeparator)
  {
    _horizontalSeparator = horizontalSeparator;
    if (horizontalSeparator == null)
    {
      setHorizontalSeparatorPainter(null);
    }
    else
    {
      setHorizontalSeparatorPainter(
        new SeparatorAdapt(horizontalSeparator, true));
    }
  }

  /**
   * Get the current separator being used. 
   *
   * @return the separator used to paint horizontal lines onto the grid.
  **/
  public final Separator getHorizontalSeparator()
  {
    return _horizontalSeparator;
  }

  /**
   * Set a painter that will paint horizontal lines between rows.
   *
   * @param painter the painter or null to uninstall the separator.
   * @see #getHorizontalSeparatorPainter
  **/
  public void setHorizontalSeparatorPainter(Painter painter)
  {
    if (_horizontalPainter != painter)
    {
      _horizontalPainter = painter;
      invalidateCanvas();
    }
  }

  /**
   * Get the painter to use between horizontal rows of the grid.
   *
   * @return a painter or a NullPainter if none was set.
   * @see #setHorizontalSeparatorPainter(Painter)
  **/
  public Painter getHorizontalSeparatorPainter()
  {
    return (_horizontalPainter == null)
              ? NullPainter.getPainter()
              : _horizontalPainter;
  }

  /**
   * Control the visibility of vertical separators drawn between
   * each of the cells.
   *
   * @param verticalVisible true if they are visible.
  **/
  public void setVerticalSeparatorsVisible(boolean verticalVisible)
  {
    if (_verticalSeparatorsVisible != verticalVisible)
    {
      _verticalSeparatorsVisible = verticalVisible;
      invalidateCanvas();
    }
  }

  /**
   * Return the visibility of vertical separators drawn between
   * each of the cells.
   *
   * @return true if the vertical seperators are visible.
  **/
  public boolean getVerticalSeparatorsVisible()
  {
    return _verticalSeparatorsVisible;
  }

  /**
   * Set a separator to be used to paint separators between columns.
   * Note that the <code>setVerticalSeparatorPainter</code> version
   * should be used; calling this method simply adapts the separator
   * into a painter.  This also sets the painter of the Grid, so the
   * call to <code>getVerticalSeparatorPainter</code> will return a painter:
   * it will _not_ return the Separator.  To get back the Separator,
   * use <code>getVerticalSeparator</code>.
   *
   * @see #setVerticalSeparatorPainter(Painter)
   * @param verticalSeparator the separator that paints vertical column
   *    lines.
  **/
  public final void setVerticalSeparator(
    Separator verticalSeparator)
  {
    _verticalSeparator = verticalSeparator;
    if (verticalSeparator == null)
      setVerticalSeparatorPainter(null);
    else
      setVerticalSeparatorPainter(
        new SeparatorAdapt(verticalSeparator, false));
  }

  /**
   * Get the current separator being used.
   *
   * @return the separator used to paint vertical lines onto the grid.
  **/
  public final Separator getVerticalSeparator()
  {
    return _verticalSeparator;
  }

  /**
   * Set a painter that will paint vertical lines between columns.
   *
   * @param painter the painter or null to uninstall the separator.
   * @see #getVerticalSeparatorPainter()
  **/
  public void setVerticalSeparatorPainter(Painter painter)
  {
    if (_verticalPainter != painter)
    {
      _verticalPainter = painter;

      // previous painter's width
      int width = _vpWidth;
      // The preferred width is cached in _vpWidth for layoutCanvas and _getColumnX. While
      // separators are hidden, the new width takes effect when they are shown again, since that
      // call invalidates the canvas.
      _vpWidth = (painter == null) ? 0 : painter.getPreferredSize(getPaintContext()).width;

      // Only relayout when the vertical separators are visible.
      if (getVerticalSeparatorsVisible())
        invalidateCanvas();
    }
  }

  /**
   * Get the painter to use between columns of the grid.
   *
   * @return a painter or a NullPainter if none was set.
  **/
  public Painter getVerticalSeparatorPainter()
  {
    return (_verticalPainter == null)
              ? NullPainter.getPainter()
              : _verticalPainter;
  }

  /**
   * Gets the current cell which has focus for the grid. Note that this
   * method is most accurate when called in response to a cell selection
   * event. If an event was cancelled, but a custom cell input handler sets
   * the focus, then this method returns the new focus cell which may be
   * different than the cell used in the cancelled event (even if the event
   * allowed one to select a new cell to focus).
   *
   * @return the current focus cell or null if none has focus.
  **/
  public Cell getFocusCell()
  {
    // A new Cell is returned on each call; changing it does not move focus.
    if (_focusColumn == -1)
      return null;
    return new Cell(_focusColumn, _focusRow);
  }

  /**
   * Sets the focus cell for the grid. The actual use of the extra event
   * is up to the custom cell handler provided by the grid. This is useful
   * to perform several hit tests of a mouse event in order to specify
   * the correct input target.
   *
   * @param column column index in data source.
   * @param row row index in data source.
   * @param event the mouse event that resulted in the call or null.
   * @return false if the focus change was cancelled.
  **/
  public boolean requestFocus(
    int column,
    int row,
    AWTEvent event)
  {
    // Asking for the current focus cell succeeds without firing any events.
    if ((_focusColumn == column) && (_focusRow == row))
      return true;

    // focus cell changing
    if (fireCancelableCellEvent(
          column,
          row,
          2017))
      return false;
    // Repaints are frozen while the old cell loses focus and the new one gains it, and released in
    // finally even if a handler throws.
    freezeRepaints();
    try
    {
      synchronized(this)
      {
        int oldColumn = _focusColumn;
        int oldRow = _focusRow;
        // Order for the old cell: validate, commit any edit, tell its handler focus is lost, then
        // clear the focus fields so the repaint draws it without the highlight.
        if (oldColumn != -1)
        {
          CellInputHandler handler = getColumnCellInputHandler(oldColumn);

          // The validation result does not prevent the commit.
          handler.validateFocus(this, oldColumn, oldRow);
          commitCellEdit();
          handler.focusLost(event, this, oldColumn, oldRow);
          _focusColumn = -1;
          _focusRow = -1;
          if (getDrawFocusCellHighlite())
            paintCell(oldColumn, oldRow);
        }

        // Note: The new focus cell may be (-1, -1) in the case where the
        //       old focus cell is a valid (column, row).
        _focusColumn = column;
        _focusRow = row;
        // Accessibility sees the change before the new cell's handler and before the focus-changed
        // event (2018).
        _fireActiveDescendantEvent(oldColumn, oldRow, _focusColumn, _focusRow);
        getColumnCellInputHandler(_focusColumn).focusGained(event,
          this,
          column,
          row);
        // focus cell changed
        fireCellEvent(column, row, 2018);
        if (getDrawFocusCellHighlite())
          paintCell(column, row);
      }
    }
    finally
    {
      unfreezeRepaints();
    }
    return true;
  }

  /**
   * Control if the grid will draw a highlite on the current focus cell.
   * When true, the grid calls the getFocusCellPainter method in the UI for
   * the grid.
   *
   * @see oracle.ewt.plaf.GridUI#getFocusCellPainter
   * @param drawHighlite true if the highlite should be painted on the
   *    focus cell.
  **/
  public void setDrawFocusCellHighlite(boolean drawHighlite)
  {
    if (getDrawFocusCellHighlite() != drawHighlite)
    {
      _drawFocusCellHighlite = drawHighlite;
      if ((_focusColumn != -1) && (_focusRow != -1))
        paintCell(_focusColumn, _focusRow);
    }
  }

  /**
   * Determines if the grid draws a highlight around the focus cell.
   * @return True if the grid draws the focus highlight.
   * @see #setDrawFocusCellHighlite
  **/
  public boolean getDrawFocusCellHighlite()
  {
    return _drawFocusCellHighlite;
  }

  /**
   * Set the current anchor cell for the grid. The anchor cell is used for
   * extending selections in the grid. Some actions set the anchor cell
   * automatically, while others do not.<p>
   * 
   * Passing null clears the anchor cell.
  **/
  public final void setAnchorCell(Cell aCellOrNull)
  {
    if (aCellOrNull == null)
      setAnchorCell(-1, -1);
    else
      setAnchorCell(aCellOrNull.column, aCellOrNull.row);
  }

  /**
   * Convenience method to set the anchor cell. If either index is -1,
   * the anchor cell is cleared.
   * @see #setAnchorCell(Cell)
  **/
  public void setAnchorCell(int column, int row)
  {
    // Either index at -1 clears the anchor. A new Cell is stored, so changing the caller's cell
    // later does not move the anchor.
    if ((column == -1) || (row == -1))
      _anchorCell = null;
    else
      _anchorCell = new Cell(column, row);
  }

  /**
   * Get the current anchor cell. The anchor cell is used for
   * extending selections in the grid.
   * @return the anchor cell or null if none has been set.
  **/
  public Cell getAnchorCell()
  {
    return _anchorCell;
  }

  /**
   * Sets the default width of columns in the grid.
   *
   * @param width The default width of a column.
  **/
  public void setDefaultColumnWidth(int width)
  {
    _columnGM.setDefaultItemSize(width);
    invalidateCanvas();
  }

  /**
   * Returns default width of columns in grid.  If the default width is
   * zero, this method will take the column width from the UI.
   *
   * @return The default column width.
  **/
  public int getDefaultColumnWidth()
  {
    int size = _columnGM.getDefaultItemSize();

    // Zero means unset: the UI default is fetched, stored in the geometry manager and the canvas
    // invalidated, so this getter can change state.
    if (size == 0)
    {
      GridUI gridUI = (GridUI) getUI();
      size = gridUI.getDefaultColumnWidth(this);
      _columnGM.setDefaultItemSize(size);
      invalidateCanvas();
    }

    return size;
  }

  /**
   * Sets the default height of rows in the grid.
   *
   * @param height The default height of a row in pixels.
  **/
  public void setDefaultRowHeight(int height)
  {
    _rowGM.setDefaultItemSize(height);
    invalidateCanvas();
  }

  /**
   * Returns the default height of rows in the grid.  If the default
   * height is zero, this method will take the row height from the UI.
   *
   * @return The default height.
  **/
  public int getDefaultRowHeight()
  {
    int size = _rowGM.getDefaultItemSize();

    // Same lazy default as getDefaultColumnWidth, for rows.
    if (size == 0)
    {
      GridUI gridUI = (GridUI) getUI();
      size = gridUI.getDefaultRowHeight(this);
      _rowGM.setDefaultItemSize(size);
      invalidateCanvas();
    }

    return size;
  }

  /**
   * Return an approximation of how many rows are painted on screen.
   *
   * If valid rows are on screen at the time of the call, this
   * method counts the number of valid rows fit on screen.
   * If no valid rows are on screen, then zero is returned.
   *
   * @return a count of visible rows or zero if no rows
   *         are on screen or empty.
   *
  **/
  public int getOnScreenRowCount()
  {
    int first = getFirstRowOnScreen();
    int rowCount = getRowCount();

    if ((rowCount == 0) || (first == -1))
      return 0;

    Point empty = getCanvasOrigin();
    Dimension canvasSize = getCanvasSize();
    Dimension size = getInnerSize();

    int on = 0;
    // maxY is the bottom of the visible area in canvas coordinates, capped at the canvas height.
    // Example: origin y -200 and inner height 300 give 500; every visible row starting at or above
    // 500 is counted, including a partly visible last row.
    int maxY = (-empty.y) + size.height;

    if (maxY > canvasSize.height)
      maxY = canvasSize.height;

    // Counting walks visual order from the first row on screen, skipping hidden rows.
    int vindex = _rowGM.convertDSIndexToVIndex(first);
    for ( ; vindex < rowCount; vindex++)
    {
      int index = _rowGM.convertVIndexToDSIndex(vindex);
      if (!_rowGM.isItemVisible(index))
        continue;
      if (_rowGM.getItemPosition(index) > maxY)
        break;
      on++;
    }
    return on;
  }

  /**
   * Return an approximation of how many columns are painted on screen.
   *
   * If valid columns are on screen at the time of the call, this
   * method counts the number of valid columns fit on screen.
   * If no valid columns are on screen, then zero is returned.
   *
   * @return a count of visible columns or zero if no columns
   *         are on screen or empty.
  **/
  public int getOnScreenColumnCount()
  {
    int first = getFirstColumnOnScreen();
    int columnCount = getColumnCount();

    if ((columnCount == 0) || (first == -1))
      return 0;

    Point empty = getCanvasOrigin();
    Dimension canvasSize = getCanvasSize();
    Dimension size = getInnerSize();

    int on = 0;
    int vindex = _columnGM.convertDSIndexToVIndex(first);
    // Same bound as in getOnScreenRowCount, along the horizontal axis.
    int maxX = (-empty.x) + size.width;
    if (maxX > canvasSize.width)
      maxX = canvasSize.width;

    for ( ; vindex < columnCount; vindex++)
    {
      int index = _columnGM.convertVIndexToDSIndex(vindex);
      if (!_columnGM.isItemVisible(index))
        continue;
      if (_columnGM.getItemPosition(index) > maxX)
        break;
      on++;
    }
    return on;
  }

  /**
   * Return the index of the cell that is the first row visible on screen.
   * @return the index of the row that is on screen.
  **/
  public int getFirstRowOnScreen()
  {
    // A pending first row, stored before layout, takes precedence over the geometry.
    if (_firstRow != -1)
      return _firstRow;
    Point empty = getCanvasOrigin();
    return _rowGM.getItemAt(-empty.y);
  }

  /**
   * Causes the grid to be scrolled such that the given row is the
   * first visible row.  The effect is exactly as if the vertical
   * scroll bar had been moved, except that <code>GridScrollListener</code>s
   * are not notified as this is a programmatic method call.
   * <p>
   * An <code>IllegalArgumentException</code> is thrown if <code>row</code>'s
   * value is less than zero or >= <code>getRowCount()</code>, or if the given
   * row is not currently visible.
   * @param row The first visible row
  **/
  public void setFirstRowOnScreen(int row)
  {
    if ((row < 0)
        || (row >= getRowCount())
        || (!_rowGM.isItemVisible(row)))
      throw new IllegalArgumentException();

    if (getCanvasHeight() == 0)
    {
      // If the grid hasn't been laid out, we cannot scroll.
      // Save this as a pending operation.
      _firstRow = row;
    }
    else
    {
      // Scrolling now, so the pending value is dropped.
      _firstRow = -1;
  
      int visRow = 0;
  
      // visRow counts visible rows before row in data source order, the value getVOffsetOfValue
      // takes. Example: row 3 with row 1 hidden gives 2.
      for (int i = 0; i < row; i++)
      {
        if (isRowVisible(i))
          visRow++;
      }
      
      int y = getVOffsetOfValue(visRow);
      if (y != getCanvasOriginY())
      {
        // Only an actual origin change commits the edit.
        commitCellEdit();
  
        setCanvasOrigin(getCanvasOriginX(), y);
      }
    }
  }

  /**
   * Return the index of the cell that is the first column visible on screen.
   * @return the index of the column that is on screen.
  **/
  public int getFirstColumnOnScreen()
  {
    // A pending first column, stored before layout, takes precedence over the geometry.
    if (_firstColumn != -1)
      return _firstColumn;
    Point empty = getCanvasOrigin();
    return _columnGM.getItemAt(-empty.x);
  }

  /**
   * Sets the column which will appear as the first visible column
   * on the screen.  The effect is exactly as if the horizontal
   * scroll bar moved to see this column.  <code>GridScrollListener</code>
   * listeners are not notified, as this is a programmatic scroll.
   * <p>
   * An <code>IllegalArgumentException</code> is thrown if <code>column</code>'s
   * value is less than zero or >= <code>getColumnCount()</code>, or if it is
   * not currently visible.
   * @param column The column to scroll into the first visible position.
  **/
  public void setFirstColumnOnScreen(int column)
  {
    if ((column < 0)
        || (column >= getColumnCount())
        || (!_columnGM.isItemVisible(column)))
      throw new IllegalArgumentException();

    if (getCanvasWidth() == 0)
    {
      // If the grid hasn't been laid out, we cannot scroll.
      // Save this as a pending operation.
      _firstColumn = column;
    }
    else
    {
      _firstColumn = -1;
  
      int visCol = 0;
  
      // Same count as in setFirstRowOnScreen, over columns.
      for (int i = 0; i < column; i++)
      {
        if (isColumnVisible(i))
          visCol++;
      }
  
      int x = getHOffsetOfValue(visCol);
      if (x != getCanvasOriginX())
      {
        commitCellEdit();
  
        setCanvasOrigin(x, getCanvasOriginY());
      }
    }
  }

  /**
   * Set a preference for the number of rows on screen to attempt to fill 
   * when calculating the preferred size. 
   *
   * @param rows the number of rows to paint on screen.
  **/
  public void setPreferredRowsOnScreen(int rows)
  {
    _preferredRows = rows;
  }

  /**
   * Get a preference for the number of rows on screen to attempt to fill 
   * when calculating the preferred size. The default is zero indicating
   * preferred size calculation ignores the number of on screen rows.
   *
   * @return the number of preferred rows or zero.
  **/
  public int getPreferredRowsOnScreen()
  {
    return _preferredRows;
  }

  /**
   * Set a preference for the number of columns on screen to attempt to fill 
   * when calculating the preferred size. 
   *
   * @param columns the number of columns to paint on screen.
  **/
  public void setPreferredColumnsOnScreen(int columns)
  {
    _preferredColumns = columns;
  }

  /**
   * Get a preference for the number of columns on screen to attempt to fill 
   * when calculating the preferred size. The default is zero indicating
   * preferred size calculation ignores the number of on screen columns.
   *
   * @return the number of preferred columns or zero.
  **/
  public int getPreferredColumnsOnScreen()
  {
    return _preferredColumns;
  }

  /**
   * Sets the keyboard navigator used to translate key strokes into
   * real coordinates upon key press events.  Setting the navigator to
   * <code>null</code> will uninstall any current navigator.
   * @param gbke The navigator to install.
  **/
  public void setGridKeyNavigator(GridKeyNavigator gbke)
  {
    _keyNavigator = gbke;
  }

  /**
   * Returns the <code>GridKeyNavigator</code> installed on the
   * Grid.  If there isn't one, <code>StandardNavigator.getGridKeyNavigator</code>
   * is installed and returned.
   * @return The current navigator;
  **/
  public GridKeyNavigator getGridKeyNavigator()
  {
    if (_keyNavigator == null)
    {
      _keyNavigator =
        StandardNavigator.getGridKeyNavigator();
    }

    return _keyNavigator;
  }

  /**
   * Overridden to stop any editing that is taking place.
   *
   * @see #commitCellEdit
   * @param type see the superclass Javadoc
   * @param value see the superclass Javadoc
  **/
  public void handleVScroll(int type, int value)
  {
    // Any open edit is committed before the view scrolls.
    commitCellEdit();
    super.handleVScroll(type, value);
  }

  /**
   * Overridden to stop any editing that is taking place.
   *
   * @see #commitCellEdit
   * @param type see the superclass Javadoc
   * @param value see the superclass Javadoc
  **/
  public void handleHScroll(int type, int value)
  {
    commitCellEdit();
    super.handleHScroll(type, value);
  }

  /**
   * Overridden to return true.
   *
   * @return true
  **/
  public boolean isHScrollable()
  {
    return true;
  }

  /**
   * Overridden to return true.
   *
   * @return true
  **/
  public boolean isVScrollable()
  {
    return true;
  }

  /**
   * Set whether horizontal scrolling should scroll by a column.
   *
   * Scrolling by a column jumps to the beginning
   * of the next column when scrolling left or right.
   * @param scrollByColumn true if scrolling by column.
  **/
  public void setScrollByColumn(boolean scrollByColumn)
  {
    if (scrollByColumn != getScrollByColumn())
    {
      _scrollByColumn = scrollByColumn;

      // Reset the extent and count of the scroll bar
      Dimension size = getCanvasSize();
      setCanvasSize(size.width, size.height);
    }
  }

  /**
   * Return whether scrolling by column is enabled.
   *
   * Scrolling by a column jumps to the beginning
   * of the next column when scrolling left or right.
   *
   * @return true if scrolling by column.
  **/
  public boolean getScrollByColumn()
  {
    return _scrollByColumn;
  }

  /**
   * Set whether vertical scrolling should scroll by a row.
   *
   * Scrolling by a row jumps to the beginning
   * of the next row when scrolling up or down.
   * @param scrollByRow true if scrolling by row.
  **/
  public void setScrollByRow(boolean scrollByRow)
  {
    if (scrollByRow != getScrollByRow())
    {
      _scrollByRow = scrollByRow;

      // Reset the extent and count of the scroll bar
      Dimension size = getCanvasSize();
      setCanvasSize(size.width, size.height);
    }
  }

  /**
   * Return whether scrolling by row is enabled.
   *
   * Scrolling by a row jumps to the beginning
   * of the next row when scrolling up or down.
   *
   * @return true if scrolling by row.
  **/
  public boolean getScrollByRow()
  {
    return _scrollByRow;
  }

  /**
   * Overridden to stop people from changing layout on the Grid.
   *
   * @param mgr see the EwtComponent Javadoc
  **/
  public void setLayout(LayoutManager mgr)
  {
    super.setLayout(null);
  }

  /**
   * Set if the grid is enabled. When you change
   * the enabled state of the grid, the state of the included components
   * does not change. Effectively, the grid painters need to check if the
   * grid is enabled before deciding if the components
   * should be painted for an appearance of being enabled or disabled.
   *
   * Note that any current edit is committed on a setEnabled call.
   *
   * @param e true or false
  **/
  public void setEnabled(boolean e)
  {
    if (e != isEnabled())
    {
      // The edit is committed after the enabled state changes, and only when it changes.
      super.setEnabled(e);
      commitCellEdit();
    }
  }

  /**
   * Overridden to add the grid's repaint flags.
   *
   * @return see the EwtComponent Javadoc
  **/
  public int getRepaintFlags()
  {
    return (super.getRepaintFlags()
      | 0x1
      | 0x4
      | 0x20
      | 0x80
      | 0x100
      | 0x200
      | 0x400);
  }

  /**
   * Overridden to add the grid's invalidate flags.
   * @return see EwtComponent
  **/
  public int getInvalidateFlags()
  {
    return
      (super.getInvalidateFlags()
      | 0x4000);
  }

  /**
   * Move a column to a new position among the displayed columns.
   * No columns are added or removed.
   *
   * <p>Navigation and other operations use this range of visible columns.
   *
   * @param index the index of the column to move
   * @param visibleIndex index within the visible columns
   * @see Grid#setColumnVisible
   * @see Grid#getColumnVisibleIndex
  **/
  public synchronized void setColumnVisibleIndex(
    int index,
    int visibleIndex)
  {
    if (getColumnVisibleIndex(index) != visibleIndex)
    {
      // Position and on-screen state are taken before the move, to decide afterwards what has to
      // be repainted.
      int position = _columnGM.getItemPosition(index);
      boolean before = isColumnOnScreen(index);
      _columnGM.setItemVisibleIndex(index, visibleIndex);
      Dimension size = layoutCanvas();
      setCanvasSize(size.width, size.height);
      boolean after = isColumnOnScreen(index);

      if (after || before)
      {
        if (after && before)
        {
          size = getInnerSize();
          int newPosition = _columnGM.getItemPosition(index);
          // Everything from the leftmost of the old and new positions to the right edge moves, so
          // repainting starts there. Example: old 300, new 100 repaints from 99.
          if (position < newPosition)
            newPosition = position;
          // We have to adjust by one pixel, or the grid lines
          // won't get lined up.
          repaintCanvas(
            newPosition - 1,
            -getCanvasOrigin().y,
            size.width,
            size.height);
        }
        else
        {
          // When the column only enters or only leaves the view, the whole interior is repainted.
          repaintInterior();
        }
      }
    }
  }

  /**
   * Get the position of a column in the current index of visible columns.
   * @param index the index of the column
   * @return the index in the range of visible columns
   * @see Grid#setColumnVisible
   * @see Grid#setColumnVisibleIndex
  **/
  public int getColumnVisibleIndex(int index)
  {
    return _columnGM.convertDSIndexToVIndex(index);
  }

  /**
   * Move a row to a new position among the displayed rows.
   * No rows are added or removed.
   *
   * <p>Navigation and other operations use this range of visible rows.
   *
   * @param index the index of the row to move
   * @param visibleIndex index within the visible rows
   * @see Grid#setRowVisible
   * @see Grid#getRowVisibleIndex
  **/
  public synchronized void setRowVisibleIndex(int index, int visibleIndex)
  {
    if (getRowVisibleIndex(index) != visibleIndex)
    {
      int position = _rowGM.getItemPosition(index);
      boolean before = isRowOnScreen(index);
      _rowGM.setItemVisibleIndex(index, visibleIndex);
      Dimension size = layoutCanvas();
      setCanvasSize(size.width, size.height);
      boolean after = isRowOnScreen(index);

      if (after || before)
      {
        if (after && before)
        {
          size = getInnerSize();
          int newPosition = _rowGM.getItemPosition(index);
          // Same rule as for columns: repainting starts at the higher of the old and new
          // positions.
          if (position < newPosition)
            newPosition = position;
          // We have to adjust by one pixel, or the grid lines
          // won't get lined up.
          repaintCanvas(
            -getCanvasOrigin().x,
            newPosition - 1,
            size.width,
            size.height);
        }
        else
        {
          repaintInterior();
        }
      }
    }
  }

  /**
   * Get the position of a row in the current index of visible rows.
   * @param index the index of the row
   * @return the index in the range of visible rows
   * @see Grid#setRowVisible
   * @see Grid#setRowVisibleIndex
  **/
  public int getRowVisibleIndex(int index)
  {
    return _rowGM.convertDSIndexToVIndex(index);
  }

  /**
   * Set a column visible or not. By making a column invisible,
   * no painting is done on cells that are in this column.
   * <p>
   * If a column is made invisible, then all its cells become unselected in
   * the selection object. If the column holds the focus cell, the focus
   * cell is cleared.
   *
   * @see Grid#setColumnVisibleIndex
   *
   * @param index the column to make visible
   * @param visible the visibility of the column.
  **/
  public void setColumnVisible(int index, boolean visible)
  {
    if (isColumnVisible(index) != visible)
    {
      _columnGM.setItemVisible(index, visible);
      invalidateCanvas();
      if (!visible)
      {
        // A pending first column that is being hidden moves on to the next visible one.
        if (_firstColumn == index)
          _firstColumn = getNextVisibleColumn(_firstColumn);

        GridSelection select = getGridSelection();
        if (select.isColumnSelected(index))
        {
          select.setColumnSelected(index, false);
        }
        // Cell selections in the hidden column are cleared one at a time; getSelectedCells may
        // return null.
        Cell[] selected = select.getSelectedCells();
        if (selected != null)
        {
          for (int i = 0; i < selected.length; i++)
          {
            if (selected[i].column == index)
              select.setCellSelected(index, selected[i].row, false);
          }
        }

        // If the column hosts the current focus cell, then focus is turned off.
        if (index == _focusColumn)
          __setFocusCell(-1, -1);
      }
    }
  }

  /**
   * Get the visibility of a column in the Grid.
   * @return the visibility of the column.
   * @param index the column to query
   * @see Grid#setColumnVisible
  **/
  public boolean isColumnVisible(int index)
  {
    return _columnGM.isItemVisible(index);
  }

  /**
   * Set a row visible or not. By making a row invisible,
   * no painting is done on cells that are in this row.
   * <p>
   * If a row is made invisible, then all its cells become unselected in
   * the selection object. If the row holds the focus cell, the focus
   * cell is cleared.
   *
   * @see Grid#setRowVisibleIndex
   *
   * @param index the row to make visible
   * @param visible the visibility of the row.
  **/
  public void setRowVisible(int index, boolean visible)
  {
    if (isRowVisible(index) != visible)
    {
      _rowGM.setItemVisible(index, visible);
      invalidateCanvas();
      if (!visible)
      {
        // A pending first row that is being hidden moves on to the next visible one.
        if (_firstRow == index)
          _firstRow = getNextVisibleRow(_firstRow);

        GridSelection select = getGridSelection();
        if (select.isRowSelected(index))
          select.setRowSelected(index, false);
        Cell [] selected = select.getSelectedCells();
        if (selected != null)
        {
          for (int i = 0; i < selected.length; i++)
          {
            if (selected[i].row == index)
              select.setCellSelected(selected[i].column, index, false);
          }
        }

        // If the row hosts the current focus cell, then focus is turned off.
        if (index == _focusRow)
          __setFocusCell(-1, -1);
      }
    }
  }

  /**
   * Get the visibility of a row in the Grid.
   * @return the visibility of the row.
   * @param index the row to query
   * @see Grid#setRowVisible
  **/
  public boolean isRowVisible(int index)
  {
    return _rowGM.isItemVisible(index);
  }

  /**
   * Set the width of a column.
   *
   * @param index the index of the column to adjust.
   * @param width the width in pixels.
   * @see Grid#getColumnWidth
  **/
  public void setColumnWidth(int index,
                             int width)
  {
    if (getColumnWidth(index) != width)
    {
      GeometryManager gm = _columnGM;
      gm.setItemSize(index,width);
      Dimension size = layoutCanvas();
      // Adjust size requirements.
      setCanvasSize(size.width, size.height);
      if (isColumnOnScreen(index))
      {
        size = getInnerSize();
        Point pt = getCanvasOrigin();
        int position = gm.getItemPosition(index);
        // Repainting starts at the column or at the left edge of the view, whichever is further
        // right, and runs to the right edge.
        if (position < (-pt.x))
          position = -pt.x;
        repaintCanvas(position, -pt.y, size.width, size.height);
      }
      // In right-to-left order the edit control is moved on any width change; otherwise only when
      // the resized column sits at or before the focus column in visual order, since only then can
      // the focus cell shift or change size.
      if (isEditing())
      {
        // 2 = right-to-left
        if ((getActualReadingDirection() == 2) ||
          (gm.convertDSIndexToVIndex(index) <=
            (gm.convertDSIndexToVIndex(_focusColumn))))
          _moveEditControl();
      }
    }
  }

  /**
   * Get the current width of a column.
   *
   * @param index the index of the column to query.
   * @return the width in pixels of the column.
   * @see Grid#setColumnWidth
  **/
  public int getColumnWidth(int index)
  {
    return _columnGM.getItemSize(index);
  }

  /**
   * Set the height of a row.
   * @param index the index of the row to adjust.
   * @param height the height in pixels.
   * @see Grid#getRowHeight
  **/
  public void setRowHeight(int index,
                            int height)
  {
    if (getRowHeight(index) != height)
    {
      GeometryManager gm = _rowGM;
      gm.setItemSize(index,height);
      Dimension size = layoutCanvas();
      // Adjust size requirements.
      setCanvasSize(size.width, size.height);
      if (isRowOnScreen(index))
      {
        size = getInnerSize();
        Point pt = getCanvasOrigin();
        int position = gm.getItemPosition(index);
        if (position < (-pt.y))
          position = -pt.y;
        repaintCanvas(-pt.x, position, size.width, size.height);
      }
      // The edit control is moved only when the resized row sits at or before the focus row in
      // visual order.
      if (isEditing())
      {
        if (gm.convertDSIndexToVIndex(index) <=
            gm.convertDSIndexToVIndex(_focusRow))
          _moveEditControl();
      }
    }
  }

  /**
   * Get the current height of a row.
   * @param index the index of the row to query.
   * @return the height in pixels of the row.
   * @see Grid#setRowHeight
  **/
  public int getRowHeight(int index)
  {
    return _rowGM.getItemSize(index);
  }

  /**
   * Sets a cell painter onto a column for the grid.
   *
   * @param column the index in the DataSource of the column.
   * @param painter the column specific cell painter.
  **/
  public final void setColumnCellPainter(
    int column,
    CellPainter painter)
  {
    if (_cellPainters == null)
    {
      // The arrays are sized to the current column count; column inserts and removals keep them in
      // step, and setDataSource drops them.
      _cellPainters = new ArrayOneDDataSource(getColumnCount());
    }
    _cellPainters.setData(column, painter);

    // The raw cell painter is kept for getColumnCellPainter, while painting uses it wrapped in an
    // AlignmentPainter.
    setColumnPainter(
      column,
      new AlignmentPainter(new PainterAdapter(painter)));
  }

  /**
   * Retrieves the cell painter for a column.
   *
   * @param column the index in the DataSource of the column.
   * @return the column's cell painter, or the default cell painter
   *         if a specific painter was not installed.
  **/
  public final CellPainter getColumnCellPainter(
    int column)
  {
    if (_cellPainters != null)
    {
      Object o = _cellPainters.getData(column);

      if (o != null)
        return (CellPainter) o;
    }

    return getDefaultCellPainter();
  }

  /**
   * Sets a painter onto a column for the grid and repaints the column.
   *
   * @param column the index in the DataSource of the column.
   * @param painter the painter of the column.
  **/
  public void setColumnPainter(int column, Painter painter)
  {
    if (_painters == null)
    {
      _painters = new ArrayOneDDataSource(getColumnCount());
    }
    _painters.setData(column, painter);
    paintColumn(column);
  }

  /**
   * Retrieves the painter for a column. If a painter was
   * not specifically set on the column, then the default painter
   * is returned.
   *
   * @param column the index in the DataSource of the column.
   * @return the column's painter.
  **/
  public Painter getColumnPainter(int column)
  {
    if (_painters != null)
    {
      Object o = _painters.getData(column);

      if (o != null)
        return (Painter) o;
    }
    return getDefaultPainter();
  }

  /**
   * Sets a cell input handler onto a column for the grid.
   *
   * @param column the index in the DataSource of the column.
   * @param cellInputHandler the column specific cell input handler.
  **/
  public void setColumnCellInputHandler(
    int column,
    CellInputHandler cellInputHandler)
  {
    if (_cellInputHandlers == null)
    {
      _cellInputHandlers = new ArrayOneDDataSource(getColumnCount());
    }
    _cellInputHandlers.setData(column, cellInputHandler);
  }

  /**
   * Retrieves the cell input handler for a column or the default if
   * the cell input handler is null on the given column.
   * @param column the index in the DataSource of the column.
   * @return the column's cell input handler.
  **/
  public CellInputHandler getColumnCellInputHandler(
    int column)
  {
    if (_cellInputHandlers != null)
    {
      Object o = _cellInputHandlers.getData(column);

      if (o != null)
        return (CellInputHandler) o;
    }
    return getDefaultInputHandler();
  }

  /**
   * Overridden to initialize the default row height and column width
   * from the UI.
  **/
  public void addNotify()
  {
    super.addNotify();  // Make UI available

    // Resolving the defaults here stores the UI values in the geometry managers once the UI is
    // available.
    getDefaultRowHeight();
    getDefaultColumnWidth();
  }

  /**
   * Initiate an edit operation on a cell. A component is returned from
   * the cell input handler for the column specified which is placed
   * over the current cell. When the grid commits the edit operation,
   * the component is removed from the grid and the appropriate value
   * is retrieved from the column input handler. The edit starts later
   * on the event queue.
   *
   * @see Grid#commitCellEdit
   * @see Grid#cancelCellEdit
   * @see CellInputHandler
   * @param column index into the data source.
   * @param row index into the data source.
  **/
  public void startCellEdit(
    int column,
    int row)
  {
    // Starting an edit on the cell that is already being edited does nothing.
    synchronized(this)
    {
      int oldColumn = _focusColumn;
      int oldRow = _focusRow;
      if (isEditing())
        if ((oldColumn == column) && (oldRow == row))
          return;
    }
    // Any edit on another cell is committed now, on the calling thread, before the new edit is
    // queued.
    commitCellEdit();
    // Repaints stay frozen from here until the queued task has run, so the grid is not painted
    // between the two edits. The matching unfreeze is in the task's finally block.
    freezeRepaints();
    EventQueueUtils.invokeLater(new Runnable()
      {
        public void run()
        {
          try
          {
            _startCellEdit(column, row);
          }
          finally
          {
            unfreezeRepaints();
          }
        }
      });
  }

  /**
   * Determine if the geometry of a row would place it on screen.
   * @return true if the row could be on screen.
   * @param index the row to compare with the current onscreen position.
  **/
  public boolean isRowOnScreen(int index)
  {
    if(!isRowVisible(index))
      return false;

    Point empty = getCanvasOrigin();
    Dimension size = getInnerSize();
    int position = _rowGM.getItemPosition(index);
    int height = _rowGM.getItemSize(index);
    empty.y = -empty.y;

    // Edges are inclusive, so a row touching the top or bottom of the view counts. Example: view
    // 200..500; a row at 480 with height 20 is on screen, and so is one ending exactly at 200.
    if ((position + height) >= empty.y
        && (position <= (empty.y + size.height)))
      return true;
    return false;
  }

  /**
   * Determine if the geometry of a column would place it on screen.
   * @return true if the column could be on screen.
   * @param index the column to compare with the current onscreen position.
  **/
  public boolean isColumnOnScreen(int index)
  {
    if(!isColumnVisible(index))
      return false;

    Point empty = getCanvasOrigin();
    Dimension size = getInnerSize();
    int position = _columnGM.getItemPosition(index);
    int width = _columnGM.getItemSize(index);
    empty.x = -empty.x;

    // Same inclusive test as isRowOnScreen, for columns.
    if ((position + width) >= empty.x
        && (position <= (empty.x + size.width)))
      return true;
    return false;
  }

  /**
   * Overridden to always allow focus traversal.
   *
   * @return true
  **/
  public boolean isFocusTraversable()
  {
    return true;
  }

  /**
   * Returns the preferred size for the size of the grid. If preferred rows
   * or columns on screen was set, then those values are used to calculate
   * the correct aspect ratio of the grid size.
   *
   * @return The preferred size for the grid.
  **/
  public Dimension getPreferredSize()
  {
    // validate first so the geometry totals reflect the current layout.
    validate();
    int prefCols = getPreferredColumnsOnScreen();
    int prefRows = getPreferredRowsOnScreen();
    int curRows = getVisibleRowCount();
    int curCols = getVisibleColumnCount();
    int wF = _columnGM.getTotalItemSize();
    int hF = _rowGM.getTotalItemSize();

    int scrWidth;
    int scrHeight;

    // Without laid-out widths the preferred width is prefCols default columns. Otherwise the
    // average visible column width is scaled: 5 preferred columns over 10 visible columns
    // totalling 800 give 400. A preference of zero keeps the full total.
    if (wF == 0)
      scrWidth = prefCols * getDefaultColumnWidth();
    else if (prefCols == 0 || curCols == 0)
      scrWidth = wF;
    else
      scrWidth = prefCols * wF / curCols;

    // Same rule for the height, using rows.
    if (hF == 0)
      scrHeight = prefRows * getDefaultRowHeight();
    else if (prefRows == 0 || curRows == 0)
      scrHeight = hF;
    else
      scrHeight = prefRows * hF / curRows;
    return convertInnerToOuterSize(scrWidth, scrHeight);
  }

  /**
   * Return the currently calculated minimum size, which is the
   * size of one default column and one default row.
   *
   * @return the minimum size.
   * @see Grid#setDefaultColumnWidth(int)
   * @see Grid#setDefaultRowHeight(int) 
  **/
  public Dimension getMinimumSize()
  {
    return convertInnerToOuterSize(getDefaultColumnWidth(), getDefaultRowHeight());
  }

  /**
   * Get the position of a column from anywhere on the enitre grid.
   *
   * @return the position of the column
   * @param index the column to check
   * @see Grid#getColumnWidth
  **/
  public int getColumnPosition(int index)
  {
    return _columnGM.getItemPosition(index);
  }

  /** Get the position of a row from anywhere on the entire grid.
   *
   * @return the position of the row
   * @param index the row to check
   * @see Grid#getRowHeight
  **/
  public int getRowPosition(int index)
  {
    return _rowGM.getItemPosition(index);
  }

  /**
   * Get the datasource index of the user-viewable column at the given pixel
   * location on the grid.
   *
   * @param pixelPosn the column to check
   * @see Grid#getColumnPosition
  **/
  public int getColumnAt(int pixelPosn)
  {
    return _columnGM.getItemAt(pixelPosn);
  }

  /**
   * Get the datasource index of the user-viewable row at the given pixel
   * location on the grid.
   *
   * @param pixelPosn the row to check
   * @see Grid#getRowPosition
  **/
  public int getRowAt(int pixelPosn)
  {
    return _rowGM.getItemAt(pixelPosn);
  }

  /**
   * Set that the upper left is on the current grid.  This
   * is used for multiple grids expanding with each another.
   *
   * @param upperLeft if the upper left cell is on the current grid.
   * @see Grid#isUpperLeft
  **/
  public void setUpperLeft(boolean upperLeft)
  {
    if (_isUpperLeft != upperLeft)
    {
      _isUpperLeft = upperLeft;
      invalidate();
      repaint();
    }
  }

  /**
   * Get if the upper left is on the current grid.
   * This is used for multiple grids expanding with
   * each another.
   *
   * @return if the upper left cell is on the current grid.
   * @see Grid#setUpperLeft
  **/
  public boolean isUpperLeft()
  {
    return _isUpperLeft;
  }

  /**
   * Set that the upper right is on the current grid.  This
   * is used for multiple grids expanding with each another.
   *
   * @param upperRight if the upper right cell is on the current grid.
   * @see Grid#isUpperRight
  **/
  public void setUpperRight(boolean upperRight)
  {
    if (_isUpperRight != upperRight)
    {
      _isUpperRight = upperRight;
      invalidate();
      repaint();
    }
  }

  /**
   * Get if the upper right is on the current grid.
   * This is used for multiple grids expanding with
   * each another.
   *
   * @return if the upper right cell is on the current grid.
   * @see Grid#setUpperRight
  **/
  public boolean isUpperRight()
  {
    return _isUpperRight;
  }

  /**
   * Set that the lower left is on the current grid.  This
   * is used for multiple grids expanding with each another.
   *
   * @param lowerLeft if the lower left cell is on the current grid.
   * @see Grid#isLowerLeft
  **/
  public void setLowerLeft(boolean lowerLeft)
  {
    if (_isLowerLeft != lowerLeft)
    {
      _isLowerLeft = lowerLeft;
      invalidate();
      repaint();
    }
  }

  /**
   * Get if the lower left is on the current grid.
   * This is used for multiple grids expanding with
   * each another.
   *
   * @return if the lower left cell is on the current grid.
   * @see Grid#setLowerLeft
  **/
  public boolean isLowerLeft()
  {
    return _isLowerLeft;
  }

  /**
   * Set that the lower right is on the current grid.  This
   * is used for multiple grids expanding with each another.
   *
   * @param lowerRight if the lower right cell is on the current grid.
   * @see Grid#isLowerRight
  **/
  public void setLowerRight(boolean lowerRight)
  {
    if (_isLowerRight != lowerRight)
    {
      _isLowerRight = lowerRight;
      invalidate();
      repaint();
    }
  }

  /**
   * Get if the lower right is on the current grid.
   * This is used for multiple grids expanding with
   * each another.
   *
   * @return if the lower right cell is on the current grid.
   * @see Grid#setLowerRight
  **/
  public boolean isLowerRight()
  {
    return _isLowerRight;
  }

  /**
   * Get if the overlay border is visible.
   * If the overlay is visible, the overlay border is painted
   * when the UI provides an overlay border painter.
   *
   * @return whether the grid's overlay border is visible
   * @see oracle.ewt.plaf.GridUI#getOverlayBorderPainter
   * @see #setOverlayBorderVisible
  */
  public boolean isOverlayBorderVisible()
  {
    return _overlayVisible;
  }

  /**
   * Set if the overlay border is visible.
   * If the overlay is visible, the overlay border is painted
   * when the UI provides an overlay border painter.
   *
   * @param visible whether the overlay should be visible
   * @see oracle.ewt.plaf.GridUI#getOverlayBorderPainter
   * @see #isOverlayBorderVisible
  */
  public void setOverlayBorderVisible(boolean visible)
  {
    if (_overlayVisible != visible)
    {
      _overlayVisible = visible;
      repaint();
    }
  }

  /**
   * Convenience method for creating a PaintContext for a single cell.
   * @return the paint context.
  **/
  public PaintContext getCellPaintContext(int column, int row)
  {
    return new CellPaintContext(getPaintContext(), column, row);
  }

  public PaintContext getCellPrintPaintContext(Graphics pg,
                                               int column, int row)
  {
    return new CellPrintPaintContext(getPrintPaintContext(pg),
                                     column, row);
  }

  /**
   * Convenience method for firing column events.
   * @param index the possible index of the column.
   * @param eventID the event ID to throw.
  **/
  public final void fireColumnEvent(
    int index,
    int eventID)
  {
    processEvent(
      new GridEvent(
        this,
        eventID,
        index,
        -1));
  }

  /**
   * Convenience method for firing row events.
   * @param index the possible index of the row.
   * @param eventID the event ID to throw.
  **/
  public final void fireRowEvent(
    int index,
    int eventID)
  {
    processEvent(
      new GridEvent(
        this,
        eventID,
        -1,
        index));
  }

  /**
   * Convenience method for firing cell events.
   * @param column the possible column of the cell.
   * @param row the possbile row of the cell.
   * @param eventID the event ID to throw.
  **/
  public final void fireCellEvent(
    int column,
    int row,
    int eventID)
  {
    processEvent(
      new GridEvent(
        this,
        eventID,
        column,
        row));
  }

  /**
   * Fires a cancelable column event and returns if it is canceled.
   * Cancelable events include:
   * <li>column selecting
   * <li>column deselecting
   *
   * @param column the possible column of the cell.
   * @param eventID the event ID to throw.
  **/
  public final boolean fireCancelableColumnEvent(
    int column,
    int eventID)
  {
    GridValidateEvent be = new GridValidateEvent(
      this,
      eventID,
      column,
      -1);
    processEvent(be);
    // The result is read after every listener has seen the event, so any one listener can cancel.
    return be.isCancelled();
  }

  /**
   * Fires a cancelable row event and returns if it is canceled.
   * Cancelable events include:
   * <li>row selecting
   * <li>row deselecting
   *
   * @param row the possible row of the cell.
   * @param eventID the event ID to throw.
  **/
  public final boolean fireCancelableRowEvent(
    int row,
    int eventID)
  {
    GridValidateEvent be = new GridValidateEvent(
      this,
      eventID,
      -1,
      row);
    processEvent(be);
    return be.isCancelled();
  }

  /**
   * Fires a cancelable cell event and returns if it is canceled.
   * Cancelable events include:
   * <li>cell selecting
   * <li>cell deselecting
   * @param column the possible column of the cell.
   * @param row the possbile of the cell.
   * @param eventID the event ID to throw.
  **/
  public final boolean fireCancelableCellEvent(
    int column,
    int row,
    int eventID)
  {
    GridValidateEvent be = new GridValidateEvent(
      this,
      eventID,
      column,
      row);
    processEvent(be);
    return be.isCancelled();
  }

  /**
   * Paint a column if it is currently visible. Further,
   * only the parts of the column that are currently on screen are
   * painted. If the column is off screen, then no change is visible.
   * The main use of this method is to redraw a column that has changed
   * or to redraw a single column immediately after receiving a selection
   * event.
   *
   * @param column the column to paint
  **/
  public void paintColumn(
    int column)
  {

    if ((getVisibleRowCount() == 0)
        || !isColumnVisible(column)
        || !isColumnOnScreen(column))
      return;
    validate();
    Rectangle rr = _getColumnRect(column);
    paintImmediateCanvas(rr.x, rr.y, rr.width, rr.height);
  }

  /**
   * Paint a row if it is currently visible. Further,
   * only the parts of the row that are currently on screen are
   * painted. If the row is off screen, then no change is visible.
   * The main use of this method is to redraw a row that has changed
   * or to redraw a single row immediately after receiving a selection
   * event.
   *
   * @param row the row to paint
  **/
  public void paintRow(
    int row)
  {

    if ((getVisibleColumnCount() == 0)
        || !isRowVisible(row)
        || !isRowOnScreen(row))
      return;
    validate();
    Rectangle rr = _getRowRect(row);
    paintImmediateCanvas(rr.x, rr.y, rr.width, rr.height);
  }

  /**
   * Paint a cell if it is currently visible.
   * The main use of this method is to redraw a cell that has changed
   * or to redraw a single cell immediately after receiving an
   * selection event.
   * @param column the column to paint the cell.
   * @param row the row to paint the cell.
  **/
  public void paintCell(
    int column,
    int row)
  {

    if (!isColumnVisible(column)
        || !isRowVisible(row))
      return;
    validate();
    /*
      subtracted one pixel from each coordinate value and
      added one to each size value in order to paint the
      row lines that are drawn around the cell. Otherwise,
      the region under the cell changed would not exactly
      match row and column grid lines of the cell.
    */
    paintImmediateCanvas(_getColumnX(column) - 1,
                         _rowGM.getItemPosition(row) - 1,
                         _columnGM.getItemSize(column) + 1,
                         _rowGM.getItemSize(row) + 1);
  }

  /**
   * Set if auto-scrolling is enabled. By default, auto-scrolling
   * is enabled. This can be turned off to prevent auto-scrolling
   * in response to mouse drags near the edges of the grid.
   *
   * @param on the desired auto-scrolling state
  **/
  public void setAutoScrollingEnabled(boolean on)
  {
    _autoScrollingEnabled = on;
  }

  /**
   * Return if auto-scrolling is enabled.
   *
   * @return true if auto-scrolling is enabled
  **/
  public boolean isAutoScrollingEnabled()
  {
    return _autoScrollingEnabled;
  }

  /**
   * Set size of canvas area.
   * Overridden to keep the horizontal origin consistent
   * in right-to-left orientation.
   *
   * @see #setCanvasOrigin
  **/
  public void setCanvasSize(int width, int height)
  {
    // 2 = right-to-left
    if (getActualReadingDirection() == 2)
    {
      int oldWidth = getCanvasSize().width;
      // Repaints are frozen so the new size is never painted with the old origin.
      freezeRepaints();
      try
      {
        super.setCanvasSize(width,height);
        int cWidth = getInnerSize().width;
        if (cWidth != 0)
        {
          int newWidth = getCanvasSize().width;
          Point empty = getCanvasOrigin();
          int xOrigin;
          // A canvas that had no width before is right-aligned in the view.
          if (oldWidth<=0) // This is a newly laid out grid
          {
            xOrigin = cWidth - newWidth;
          }
          else
          {
            // Keeps the right edge of the canvas fixed on screen while its width changes. Example:
            // origin -100, old width 800, new width 900 gives -200, so the right edge stays at
            // 700.
            xOrigin = (empty.x + oldWidth) - newWidth;
            // A positive origin is pulled back: to 0 when the canvas is wider than the view, or so
            // that the canvas ends at the right edge when it would run past it.
            if (xOrigin > 0)
            {
              if (newWidth > cWidth)
              // Force it to 0
                xOrigin = 0;
              else if (xOrigin+newWidth>cWidth)
              // The new origin is too far way
                xOrigin = cWidth-newWidth;
            }
          }
          setCanvasOrigin(xOrigin, empty.y);
        }
      }
      finally
      {
        unfreezeRepaints();
      }
    }
    else
    {
      super.setCanvasSize(width, height);
    }
  }

  /**
   * Set origin of canvas area.
   * Overridden to keep the canvas filling the inner width
   * in right-to-left orientation.
   *
   * @see #setCanvasSize
  **/
  public void setCanvasOrigin(int x, int y)
  {
    // 2 = right-to-left
    if (getActualReadingDirection() == 2)
    {
      int totalWidth = getCanvasSize().width;
      int cWidth = getInnerSize().width;
      // In right-to-left order the canvas may not leave a gap at the right edge of the view.
      // Example: canvas 300 wide, inner width 500, requested x 0 gives 0 + 300 < 500, so x becomes
      // 200 and the canvas sits flush right.
      if (x + totalWidth < cWidth)
      {
        x = cWidth - totalWidth;
      }
    }

    super.setCanvasOrigin(x, y);
  }

  /**
   * Change the reading direction to apply to this component.
   * Overridden to update the column geometry and keep the first
   * on-screen cell in view.
   *
   * @param readingDirection the new reading direction
  **/
  protected void updateReadingDirection(int readingDirection)
  {
    super.updateReadingDirection(readingDirection);
    GeometryManager gm = _columnGM;
    // _columnGM is null until the constructor creates it, so calls that arrive earlier only update
    // the component itself.
    if (gm != null)
    {
      // The first row and column are read before the direction changes, then scrolled back into
      // view under the new direction.
      int firstRow = getFirstRowOnScreen();
      int firstColumn = getFirstColumnOnScreen();

      gm.setReadingDirection(readingDirection);
      if ((firstColumn != -1) && (firstRow != -1))
        scrollCellIntoView(firstColumn, firstRow);
    }
  }

  /**
   * Program against EwtComponent and this will just work or you can use
   * these methods if you want.
   *
   * @param v the vertical Adjustable for the Grid
   * @exception ScrollableException
   * @see EwtComponent#detachAdjustable
  **/
  public void attachVAdjustable(Adjustable v) throws ScrollableException
  {
    _vAdjustable = v;
  }

  /**
   * Program against EwtComponent and this will just work or you can use
   * these methods if you want.
   *
   * @param h the horizontal Adjustable for the Grid
   * @exception ScrollableException
   * @see EwtComponent#detachAdjustable
  **/
  public void attachHAdjustable(Adjustable h) throws ScrollableException
  {
    _hAdjustable = h;
  }

  /**
   * Remove the given Adjustable from consideration by the Grid. Adjustables
   * that were not attached as horizontal or vertical Adjustable are passed
   * on to the superclass.
   *
   * @param a the adjustable (H or V) to remove
   * @exception ScrollableException
  **/
  public void detachAdjustable(Adjustable a) throws ScrollableException
  {
    if (a == getHAdjustable())
      _hAdjustable = null;
    else if (a == getVAdjustable())
      _vAdjustable = null;
    else
      super.detachAdjustable(a);
  }

  /**
   * Retrieves the attached Adjustable for horizontal scrolling.
   * @return the horizontal Adjustable for scrolling the Grid
  **/
  public Adjustable getHAdjustable()
  {
    return _hAdjustable;
  }

  /**
   * Retrieves the attached Adjustable for vertical scrolling.
   * @return the vertical Adjustable for scrolling the Grid
  **/
  public Adjustable getVAdjustable()
  {
    return _vAdjustable;
  }

  public void removeNotify()
  {
    // Stops any auto scroll still scheduled for this grid before it leaves its parent.
    GridAutoScroller.getAutoScroller().cancel(this);
    super.removeNotify();
  }

  /**
   * Computes the page size trimmed to the start of the column and row
   * at the far edges of the page.
  **/
  public Rectangle getPageBounds(PaintContext ctx, Dictionary props,
                                 int x, int y, int w, int h)
  {
    GeometryManager nonvisx = _columnGM;
    GeometryManager nonvisy = _rowGM;
    int gridW = w;
    int gridH = h;
    int nx = x + w;
    int ny = y + h;
    int col1 = nonvisx.getItemAt(x);
    int row1 = nonvisy.getItemAt(y);
    int col2 = nonvisx.getItemAt(nx);
    int row2 = nonvisy.getItemAt(ny);
    if ((col2 != -1) &&
        (col1 != col2))
    {
      gridW = nonvisx.getItemPosition(col2) - x;
      nonvisx.getSeparatorSize();
    }
    if ((row2 != -1) &&
        (row1 != row2))
    {
      gridH = nonvisy.getItemPosition(row2) - y;
      nonvisy.getSeparatorSize();
    }
    return new Rectangle(gridW, gridH, gridW, gridH);
  }

  /**
   * Accessible property fired when the visible data changes.
   */
  private static final String ACC_PROP_VISIBLE_DATA = "AccessibleVisibleData";

  /**
   * Accessible property fired when the selection changes.
   */
  private static final String ACC_PROP_SELECTION  = "AccessibleSelection";

  /**
   * Returns the AccessibleGrid context.
   * @see oracle.ewt.grid.Grid#createAccessibleGrid
   * @return AccessibleContext
   *         the implementation of the AccessibleContext for
   *         the Grid
   */
  public AccessibleGrid getAccessibleGrid()
  {
    return _accessibleGrid;
  }

  /**
   * Creates the accessible grid implementation for this component.
   * Subclasses may override this to create an accessible grid
   * implementation of a different class.
   *
   * @see oracle.ewt.grid.Grid#getAccessibleGrid
   * @see oracle.ewt.grid.Grid#attachAccessibleGrid
   *   
   * @return AccessibleContext
  **/
  protected AccessibleGrid createAccessibleGrid()
  {
    return new AccessibleGrid( this );
  }

  /**
   * Attach an accessible grid to this grid.
   * Must be called before the accessible context has been created.
   * @see oracle.ewt.grid.Grid#getAccessibleGrid
   * @param ac
   *         The accessible context to associate with this grid.
   * 
   */
  void attachAccessibleGrid( AccessibleGrid ac )
  {
    // Allowed before createAccessibleContext has run; afterwards an existing accessible grid
    // cannot be replaced.
    if( _accessibleGridCreated && _accessibleGrid != null )
      throw new IllegalStateException( 
        "You must create an AccessibleGrid when you create the Grid object.");
    _accessibleGrid = ac;    
  }
  
  protected void updateUI( Class cl )
  {
    // Only Grid.class installs the UI; any other class is ignored by this implementation.
    if( cl == Grid.class )
    {
      updateUI();
    }
  }


  /**
   * Overridden to keep canvas size and origin consistent after a resize.
   */
  public void reshape(int x, int y, int width, int height)
  {
    // The inner width before the resize is needed to shift the right-to-left origin afterwards.
    int prevWidth = getInnerSize().width;
    super.reshape(x,y,width,height);
    Dimension canvas = getCanvasSize();
    // Setting the same canvas size again re-runs the right-to-left origin adjustment and updates
    // the scroll bars for the new inner size.
    setCanvasSize(canvas.width, canvas.height);
    _checkForFirstColumnRow(canvas);

    // 2 = right-to-left
    if (getActualReadingDirection() == 2)
    {
      int totalWidth = canvas.width;
      int cWidth = getInnerSize().width;
      if (prevWidth<=0) // This is a newly laid out grid
      {
        setCanvasOrigin(cWidth - totalWidth, getCanvasOrigin().y);
      }
      else if (prevWidth != cWidth)
      {
        // An open edit is committed before the origin moves.
        commitCellEdit();
        Point o = getCanvasOrigin();
        // The origin moves by the change in inner width so the right edge of the content stays in
        // place. Example: origin -300 with inner width growing from 400 to 500 gives -200.
        int xOrigin = o.x + cWidth - prevWidth;
        if (xOrigin > 0)
        {
          // The same clamping as in setCanvasSize: a positive origin becomes 0 for a wide canvas,
          // or right-aligns a narrow one.
          if (totalWidth > cWidth) // Force it to 0
            xOrigin = 0;
          else if (xOrigin + totalWidth > cWidth)
          // The new origin is too far way
            xOrigin = cWidth - totalWidth;
        }
        setCanvasOrigin(xOrigin,o.y);
      }
    }
  }

  protected void processContainerEvent(ContainerEvent ce)
  {
    super.processContainerEvent(ce);
    if ((ce.getID() == ContainerEvent.COMPONENT_REMOVED) &&
        (ce.getChild() == _editControl))
    {
      // An edit control removed from outside the grid commits the edit; the removal done by
      // _doneEditing is skipped through _removing.
      if (!_removing)
        commitCellEdit();
    }
  }

  /**
   * Overrides processEventImpl to dispatch grid events to the
   * matching listener groups.
   *
   * @param awte The event to process
  **/
  protected void processEventImpl(AWTEvent awte)
  {
    if (awte instanceof GridEvent)
    {
      // Grid events go only to the grid's own listener groups, never to the superclass; unknown
      // ids are dropped.
      switch (awte.getID())
      {
        // cell selection
        case 2001:
        case 2002:
        case 2003:
        case 2004:
          processCellSelectEvent((GridEvent)awte);
          break;
        // row selection
        case 2005:
        case 2006:
        case 2007:
        case 2008:
          processRowSelectEvent((GridEvent)awte);
          break;
        // column selection
        case 2009:
        case 2010:
        case 2011:
        case 2012:
          processColSelectEvent((GridEvent)awte);
          break;
        // focus cell
        case 2017:
        case 2018:
          processFocusCellEvent((GridEvent)awte);
          break;
        // editing
        case 2019:
        case 2020:
          processEditEvent((GridEvent)awte);
          break;
        // scrolling
        case 2021:
        case 2022:
        case 2023:
        case 2024:
          processScrollEvent((GridEvent)awte);
          break;
        default:
          break;
      }
    }
    else
    {
      super.processEventImpl(awte);
    }
  }

  protected void processColSelectEvent(GridEvent be)
  {
    int id = be.getID();

    if (_colSelectListeners == null)
      return;

    Enumeration l= _colSelectListeners.getListeners();

    if (l == null)
        return;

    switch (id)
      {
      case 2009:
        {
          while(l.hasMoreElements())
          ((GridColSelectListener)l.nextElement()).columnSelecting(be);
          break;
        }
      case 2010:
        {
          while(l.hasMoreElements())
            ((GridColSelectListener)l.nextElement()).columnSelected(be);
          _fireSelectionProperty();
          break;
        }
      case 2011:
        {
          while(l.hasMoreElements())
            ((GridColSelectListener)l.nextElement()).columnDeselecting(be);
          break;
        }
      case 2012:
        {
          while(l.hasMoreElements())
            ((GridColSelectListener)l.nextElement()).columnDeselected(be);
          _fireSelectionProperty();
          break;
        }
      }
    }

  protected void processRowSelectEvent(GridEvent be)
  {
    int id = be.getID();

    if (_rowSelectListeners == null)
      return;

    Enumeration l= _rowSelectListeners.getListeners();

    if (l == null)
        return;

    switch (id)
      {
      case 2005:
        {
          while(l.hasMoreElements())
            ((GridRowSelectListener)l.nextElement()).
              rowSelecting(be);
          break;
        }
      case 2006:
        {
          while(l.hasMoreElements())
            ((GridRowSelectListener)l.nextElement()).
              rowSelected(be);
          _fireSelectionProperty();
          break;
        }
      case 2007:
        {
          while(l.hasMoreElements())
            ((GridRowSelectListener)l.nextElement()).
              rowDeselecting(be);
          break;
        }
      case 2008:
        {
          while(l.hasMoreElements())
            ((GridRowSelectListener)l.nextElement()).
              rowDeselected(be);
          _fireSelectionProperty();
          break;
        }
      }
    }

  protected void processCellSelectEvent(GridEvent be)
  {
    int id = be.getID();

    if (_cellSelectListeners == null)
      return;

    Enumeration l= _cellSelectListeners.getListeners();

    if (l == null)
        return;

    switch (id)
      {
      case 2001:
        {
          while(l.hasMoreElements())
            ((GridCellSelectListener)l.nextElement()).
              cellSelecting(be);
          break;
        }
      case 2002:
        {
          while(l.hasMoreElements())
            ((GridCellSelectListener)l.nextElement()).
              cellSelected(be);
          _fireSelectionProperty();
          break;
        }
      case 2003:
        {
          while(l.hasMoreElements())
            ((GridCellSelectListener)l.nextElement()).
              cellDeselecting(be);
          break;
        }
      case 2004:
        {
          while(l.hasMoreElements())
            ((GridCellSelectListener)l.nextElement()).
              cellDeselected(be);
          _fireSelectionProperty();
          break;
        }
      }
    }

  protected void processFocusCellEvent(GridEvent be)
  {
    if (_focusListeners == null)
      return;

    Enumeration l= _focusListeners.getListeners();

    if (l == null)
        return;

    switch (be.getID())
      {
      case 2017:
        {
          while(l.hasMoreElements())
            ((GridFocusListener)l.nextElement()).
              focusCellChanging(be);
          break;
        }
      case 2018:
        {
          while(l.hasMoreElements())
            ((GridFocusListener)l.nextElement()).
              focusCellChanged(be);
          break;
        }
      }
    }

  protected void processEditEvent(GridEvent ge)
  {
    if (ge.getID() == 2020)
    {
      // An edit process just finished, so the active descendant
      // is announced again for the edited cell.
      _fireActiveDescendantEvent(-1, -1, ge.getColumn(), ge.getRow());
    }
    
    // The accessibility event above is fired even when no edit listener is registered.
    if (_editListeners == null)
      return;

    Enumeration l= _editListeners.getListeners();

    if (l == null)
        return;

    switch (ge.getID())
      {
      case 2019:
        {
          while(l.hasMoreElements())
            ((GridEditListener)l.nextElement()).
              cellEditing(ge);
          break;
        }
      case 2020:
        {
          while(l.hasMoreElements())
            ((GridEditListener)l.nextElement()).
              cellEdited(ge);
          _fireVisibleDataProperty();
          break;
        }
      }
  }

  protected void processScrollEvent(GridEvent be)
  {
    if (_scrollListeners == null)
      return;

    Enumeration l= _scrollListeners.getListeners();

    if (l == null)
        return;

    switch (be.getID())
      {
      case 2021:
        {
          while(l.hasMoreElements())
            ((GridScrollListener)l.nextElement()).
              columnScrolling(be);
          break;
        }
      case 2022:
        {
          while(l.hasMoreElements())
            ((GridScrollListener)l.nextElement()).
              columnScrolled(be);
          break;
        }
      case 2023:
        {
          while(l.hasMoreElements())
            ((GridScrollListener)l.nextElement()).
              rowScrolling(be);
          break;
        }
      case 2024:
        {
          while(l.hasMoreElements())
            ((GridScrollListener)l.nextElement()).
              rowScrolled(be);
          break;
        }
      }
  }

  protected void processMouseEvent(MouseEvent e)
  {
    super.processMouseEvent(e);
    // Events consumed by ordinary listeners, and all events while the grid is disabled, never
    // reach the cell handlers.
    if (e.isConsumed() || !isEnabled())
      return;

    Point canvasPoint = convertOuterToCanvas(e.getX(), e.getY());
    Cell cell = __getCellAt(canvasPoint.x, canvasPoint.y);
    // _mouseCell is what getPaintData returns for CELL_KEY.
    _mouseCell = cell;
    CellInputHandler ci = null;
    // ci stays null when no cell is under the pointer; every handler path checks the cell or uses
    // a stored cell before calling a handler.
    if (cell != null)
      ci = getColumnCellInputHandler(cell.column);

    switch (e.getID())
    {
      case MouseEvent.MOUSE_CLICKED:
        _handleMouseClicked(e, cell, ci);
       break;
     case MouseEvent.MOUSE_PRESSED:
        _handleMousePressed(e, cell, ci);
       break;
     case MouseEvent.MOUSE_RELEASED:
        _handleMouseReleased(e, cell, ci);
       break;
     case MouseEvent.MOUSE_ENTERED:
        _handleMouseEntered(e, cell, ci);
       break;
     case MouseEvent.MOUSE_EXITED:
        _handleMouseExited(e, cell, ci);
       break;
    }
  }


  protected void processMouseMotionEvent(MouseEvent e)
  {
    super.processMouseMotionEvent(e);
    if (e.isConsumed() || !isEnabled())
      return;

    Point canvasPoint = convertOuterToCanvas(e.getX(), e.getY());
    Cell cell = __getCellAt(canvasPoint.x, canvasPoint.y);
    _mouseCell = cell;
    CellInputHandler ci = null;
    if (cell != null)
      ci = getColumnCellInputHandler(cell.column);

    switch (e.getID())
    {
      case MouseEvent.MOUSE_MOVED:
        _handleMouseMoved(e, cell, ci);
       break;
      case MouseEvent.MOUSE_DRAGGED:
        _handleMouseDragged(e, cell, ci);
      break;
    }
  }

  protected void processFocusEvent(FocusEvent fe)
  {
    super.processFocusEvent(fe);

    if (fe.getID() == FocusEvent.FOCUS_GAINED)
    {
      // The grid just gained focus, so the current focus cell
      // is announced as the active descendant.
      _fireActiveDescendantEvent(-1, -1, _focusColumn, _focusRow);
    }
  }

  protected void processKeyEvent(KeyEvent e)
  {
    super.processKeyEvent(e);
    if (e.isConsumed() || !isEnabled())
      return;

    // While an edit control is open, keys reaching the grid send focus back to the control and are
    // not handled here.
    if (_editControl != null)
    {
      _editControl.requestFocus();
      return;
    }
    switch(e.getID())
    {
      case KeyEvent.KEY_PRESSED:
        _handleKeyPressed(e);
        break;
      case KeyEvent.KEY_TYPED:
        _handleKeyTyped(e);
        break;
      case KeyEvent.KEY_RELEASED:
        _handleKeyReleased(e);
    }
  }

  protected int getHMaximum()
  {
    // When scrolling by column, one scroll bar unit is one visible column, so the maximum is the
    // visible column count.
    if (!getScrollByColumn())
      return super.getHMaximum();
    else
      return getVisibleColumnCount();
  }

  protected int getHValueOfOffset(int offset)
  {
    if (!getScrollByColumn())
      return super.getHValueOfOffset(offset);
    GeometryManager gm = _columnGM;
    //offset is a negative value to it needs to be negated
    int itemAt = gm.getItemAt(-offset);
    // The scroll value is the visual index of the column at the left edge. Example: origin x -250
    // looks up the column covering pixel 250.
    return gm.convertDSIndexToVIndex(itemAt);
  }

  protected int getHOffsetOfValue(int v)
  {
    if (!getScrollByColumn())
      return super.getHOffsetOfValue(v);

    // The scroll value counts visible columns; it becomes a visual index and then a data source
    // index before the position is looked up.
    v = _convertVisibleColumnIndexToColumnIndex(v);
    v = _columnGM.convertVIndexToDSIndex(v);

    int pos = _columnGM.getItemPosition(v);

    int sWidth = getCanvasSize().width;
    int iWidth = getInnerSize().width;

    // minX is how far left the canvas may scroll. Example: canvas 1000 wide, inner 400 gives minX
    // -600; a column at x 800 would give -800, so it is clamped and the origin stays at -600 with
    // the last 400 pixels in view.
    int minX = ((sWidth > iWidth ) && (sWidth != 0) && (iWidth != 0))
                  ? (iWidth - sWidth) : 0; 
    if ((-pos) < minX) 
      pos = -minX;

    //offset to the cell position is negative
    pos = -pos;

    return pos;
  }

  protected int getVMaximum()
  {
    if (!getScrollByRow())
      return super.getVMaximum();
    else
      return getVisibleRowCount();
  }

  protected int getVValueOfOffset(int offset)
  {
    if (!getScrollByRow())
      return super.getVValueOfOffset(offset);

    GeometryManager gm = _rowGM;
    //offset is a negative value to it needs to be negated
    int itemAt = gm.getItemAt(-offset);
    // The scroll value is the visual index of the row at the top edge, found the same way as for
    // columns.
    return gm.convertDSIndexToVIndex(itemAt);
  }

  protected int getVOffsetOfValue(int v)
  {
    if (!getScrollByRow())
      return super.getVOffsetOfValue(v);

    // Same conversion and clamping as getHOffsetOfValue, for rows: the offset never scrolls past
    // the bottom of the canvas.
    v = _convertVisibleRowIndexToRowIndex(v);
    v = _rowGM.convertVIndexToDSIndex(v);
    int pos = _rowGM.getItemPosition(v);

    int sHeight = getCanvasSize().height;
    int iHeight = getInnerSize().height;

    int minY = ((sHeight > iHeight ) && (sHeight != 0) && (iHeight != 0))
                  ? (iHeight - sHeight) : 0; 

    if ((-pos) < minY) 
      pos = -minY;

    //offset to the cell position is negative
    pos = -pos;

    return pos;
  }

  protected Dimension layoutCanvas()
  {
    int vertSep;
    if (!getHorizontalSeparatorsVisible())
      vertSep = 0;
    else
    {
      Painter p = getHorizontalSeparatorPainter();
      if (p == null)
        vertSep = 0;
      else
        vertSep = p.getPreferredSize(getPaintContext()).height;
    }
    // The row separator size is the preferred height of the horizontal separator painter, or zero
    // when horizontal separators are hidden.
    _rowGM.setSeparatorSize(vertSep);
    _rowGM.setDefaultItemSize(getDefaultRowHeight());
    // Set separators between columns.
    int horiSep;
    // Column separators use the width cached in _vpWidth by setVerticalSeparatorPainter instead of
    // asking the painter again.
    if (!getVerticalSeparatorsVisible())
      horiSep = 0;
    else
      horiSep = _vpWidth;
    _columnGM.setSeparatorSize(horiSep);

    _columnGM.setDefaultItemSize(getDefaultColumnWidth());

    int width = _columnGM.doLayout();
    int height = _rowGM.doLayout();

    Dimension d = new Dimension(width, height);

    // With no focus cell and at least one visible row and column, a default focus cell is chosen:
    // the first visible row, and the first visible column in left-to-right order or the last
    // visible column in right-to-left order.
    if (((_focusColumn == -1) || (_focusRow == -1))
        && (getVisibleColumnCount() != 0)
        && (getVisibleRowCount() != 0))
    {
      int firstColumnDS;
      // Pick the correct default focus cells based on reading direction
      if (getActualReadingDirection() == 2)
      { // right-to-left: the last visible column
        firstColumnDS = getPreviousVisibleColumn(getColumnCount());
      }
      else
      { // otherwise the first visible column
        firstColumnDS = getNextVisibleColumn(-1);
      }
      __setFocusCell(firstColumnDS, getNextVisibleRow(-1));
    }
    // Pending first column and row are applied only after layout, since scrolling to them needs
    // item positions.
    _checkForFirstColumnRow(d);
    return d;
  }

  protected void paintCanvasInterior(Graphics pg)
  {
    _paintGrid(getPaintContext(), pg);
  }

  protected void paintFocusCell(PaintContext pctx, Graphics pg)
  {
    // The highlight is drawn only while the grid itself has focus and a focus cell exists, and not
    // when that cell is off screen.
    if (getDrawFocusCellHighlite() &&
        (_focusColumn != -1) &&
        hasFocus())
    {
      Rectangle r = __getCellRect(_focusColumn, _focusRow);
      if (r == null)
        return;

      GridUI gridUI = (GridUI)getUI();
      BorderPainter painter = gridUI.getFocusCellPainter(this);

      if (painter != null)
      {
        painter.paint(pctx,
                      pg,
                      r.x, r.y, r.width, r.height);
      }
    }
  }

  protected void processNewFocusCell(
    Cell newFocus,
    KeyEvent event,
    boolean extend)
  {
    int column = newFocus.column;
    int row = newFocus.row;
    boolean allowed = false;
    freezeRepaints();
    try
    {
      allowed = requestFocus(column, row, event);
      if (allowed)
      {
        GridSelection select = getGridSelection();
        // extend is true only for Space, which toggles the cell. Otherwise Control moves focus
        // without touching the selection, Shift with an anchor selects from the anchor, and a
        // plain move makes the cell the anchor and the only selected cell.
        if (extend)
        {
          boolean selected = select.isCellSelected(column, row);
          select.setCellSelected(column, row, !selected);
        }
        else
        {
          if (!event.isControlDown())
          {
            if (event.isShiftDown() && getAnchorCell() != null)
            {
              select.selectCellRange(
                column,
                row,
                getAnchorCell().column,
                getAnchorCell().row);
            }
            else
            {
              setAnchorCell(newFocus);
              select.deselectAll();
              select.setCellSelected(column, row, true);
            }
          }
        }
      }
    }
    finally
    {
      unfreezeRepaints();
    }
    // Scrolling waits until repaints are unfrozen and only follows an allowed focus change.
    if (allowed)
      scrollCellIntoView(column, row);
  }

  public void scrollCellIntoView(
    int column, int row)
  {
    // Each helper returns -1 when no scrolling is needed on that axis.
    int newCol = _scrollColumnIntoView(column);
    newCol = _convertDSColumnIndexToScrollBoxIndex(newCol);
    int newRow = _scrollRowIntoView(row);
    newRow = _convertDSRowIndexToScrollBoxIndex(newRow);

    boolean newHorizon = (newCol != -1);
    boolean newVert = (newRow != -1);

    // Both cancelable scrolling events are fired before the origin moves. Cancelling either one
    // cancels the whole move, and when the column event is cancelled the row event is not fired at
    // all.
    if (newHorizon || newVert)
    {
      // 2021 = column scrolling, 2023 = row scrolling
      if ((!newHorizon ||
        (!fireCancelableColumnEvent(newCol, 2021)))
        &&
        (!newVert ||
         (!fireCancelableRowEvent(newRow, 2023))))
      {
        Point oldOrigin = getCanvasOrigin();
        int newX;
        int newY;
        // The loops turn the data source index into the count of visible items before it, the
        // value the offset methods take. Example: column 4 with column 2 hidden gives 3.
        int visCol = 0;
        for (int i = 0; i < newCol; i++)
        {
          if (isColumnVisible(i))
            visCol++;
        }

        if (newHorizon)
          newX = getHOffsetOfValue(visCol);
        else
          newX = oldOrigin.x;

        int visRow = 0;
        for (int i = 0; i < newRow; i++)
        {
          if (isRowVisible(i))
            visRow++;
        }

        if (newVert)
          newY = getVOffsetOfValue(visRow);
        else
          newY = oldOrigin.y;

        // The scrolled events are fired only after the origin has changed.
        setCanvasOrigin(newX, newY);

        // 2022 = column scrolled, 2024 = row scrolled
        if (newHorizon)
          fireColumnEvent(newCol, 2022);
        if (newVert)
          fireRowEvent(newRow, 2024);
      }
    }
  }

  public void scrollColumnIntoView(
    int index)
  {
    int newCol = _scrollColumnIntoView(index);
    newCol = _convertDSColumnIndexToScrollBoxIndex(newCol);

    // The column is already completely on screen.
    if (newCol == -1)
    {
      return;
    }
    // column scrolling
    if (fireCancelableColumnEvent(newCol, 2021))
      return;

    // Only update the column to avoid recalculation
    setFirstColumnOnScreen(newCol);
    // column scrolled
    fireColumnEvent(newCol, 2022);
  }

  public void scrollRowIntoView(
    int index)
  {
    int newRow = _scrollRowIntoView(index);
    newRow = _convertDSRowIndexToScrollBoxIndex(newRow);

    if (newRow == -1)
    {
      return;
    }
    // row scrolling
    if (fireCancelableRowEvent(newRow, 2023))
      return;

    // Only update the row to avoid recalculation
    setFirstRowOnScreen(newRow);
    // row scrolled
    fireRowEvent(newRow, 2024);
  }

  protected int getCellPaintState(int state, int column, int row)
  {
    // Note that this paintState value is what the
    // CellPainter for this grid will see as its paint state.
    //
    // The default implementation returns the given state;
    // override this method to change the paint state in some custom way.
 
    return state;
  }

  protected Object getPaintData(Object key)
  {
    Object pd = null;

    // DATASOURCE_KEY and GRID_KEY match by equals, CELL_KEY only by identity; unmatched keys, and
    // keys with a null value, go to the superclass.
    if (DATASOURCE_KEY.equals(key))
      pd = getDataSource();
    else if (GRID_KEY.equals(key))
      pd = this;
    else if (CELL_KEY == key)
      pd = _mouseCell;
    if (pd == null)
      pd = super.getPaintData(key);
    return pd;
  }

  /**
   * Overridden to return the AccessibleGrid implementation,
   * creating it if necessary.
   *
   * @return an AccessibleGrid
   */
  protected final AccessibleContext createAccessibleContext()
  {
    if( _accessibleGrid == null )
    {
      _accessibleGrid = createAccessibleGrid();
    }
    // From here on attachAccessibleGrid refuses to replace an existing accessible grid.
    _accessibleGridCreated = true;
    return _accessibleGrid;
  }

  void focusLost(FocusEvent event)
  {
    // Ignored while _doneEditing removes the control, since that removal itself takes focus away.
    if (!_removing)
    {
      if (_editControlChildren != null)
      {
        Component opposite = FocusUtils.getOppositeComponent(event);
        if (opposite != null)
        {
          // Focus moving between focusable parts of the same edit control keeps the edit open.
          for (int i = 0, n  = _editControlChildren.length; i < n; i++)
          {
            if (opposite == _editControlChildren[i])
              return;
          }
        }
      }
      // Focus left the edit control for something else: the edit is committed, and _doneEditing is
      // told not to pull focus back to the grid.
      _canRequestFocus = false;
      commitCellEdit();
    }
  }

  /**
   * Sync up focus, editing, appearances and selections with added rows.
   * Focus uses the Cell paradigm to keep track of a Cell, which is a
   * logical entity in the data source, so we have to change the cell if
   * the focus is on cells shifted down by rows added.
   * @param event The rows added event
  **/
  void internalRowsAdded(TwoDDataSourceEvent event)
  {
    int startFirstRowOnScreen = getFirstRowOnScreen();
    int rowStartIndex = event.getRowStartIndex();
    int rowCount = event.getRowCount();
    // Appearance, selection and row geometry shift first; the focus, anchor, hover and grab cells
    // are then moved in place. Example: focus row 5 with 3 rows inserted at 5 becomes row 8.
    getAppearanceManager().rowsAdded(rowStartIndex, rowCount);
    getGridSelection().rowsAdded(rowStartIndex, rowCount);
    _rowGM.itemsAdded(rowStartIndex, rowCount);
    if ((_focusColumn != -1) && (_focusRow != -1))
    {
      Cell focusCell =
        _addRowsToCell(
          new Cell(_focusColumn, _focusRow),
          rowStartIndex,
          rowCount);
      __setFocusCell(focusCell.column, focusCell.row);
    }
    setAnchorCell(_addRowsToCell(getAnchorCell(), rowStartIndex, rowCount));
    _moveCell = _addRowsToCell(_moveCell, rowStartIndex, rowCount);
    _mouseGrab = _addRowsToCell(_mouseGrab, rowStartIndex, rowCount);

    // Layout runs after the geometry shift and also applies any pending first row.
    Dimension size = layoutCanvas();
    setCanvasSize(size.width, size.height);

    int maxY = -getCanvasOriginY() + getInnerHeight();
    // Find if the row is on screen AND on the grid so we repaint.
    boolean doRepaint = false;
    int max = rowStartIndex + rowCount;
    // Repaint only if one of the new visible rows starts above the bottom of the view.
    for (int i = rowStartIndex; i < max; i++)
    {
      if (isRowVisible(i))
      {
        if (getRowPosition(i) < maxY)
        {
          doRepaint = true;
          break;
        }
      }
    }

    if (doRepaint)
      repaint();
    _fireVisibleDataProperty();
  }

  /**
   * Sync up focus, selections and any editing by process rows removed from
   * the grid.
   *
   * @see oracle.ewt.grid.Grid
   * @param event The event of rows removed from the data source.
  **/
  void internalRowsRemoved(TwoDDataSourceEvent event)
  {
    int rowStartIndex = event.getRowStartIndex();
    int rowCount = event.getRowCount();
    // The on-screen check has to be done before the rows are
    // removed from the geometry.
    int maxY = -getCanvasOriginY() + getInnerHeight();
    // Find if the row is on screen AND on the grid so we repaint.
    boolean doRepaint = false;
    int max = rowStartIndex + rowCount;
    for (int i = rowStartIndex; i < max; i++)
    {
      if (isRowVisible(i))
      {
        if (getRowPosition(i) < maxY)
        {
          doRepaint = true;
          break;
        }
      }
    }
    getAppearanceManager().rowsRemoved(rowStartIndex, rowCount);
    getGridSelection().rowsRemoved(rowStartIndex, rowCount);
    _rowGM.itemsRemoved(rowStartIndex, rowCount);
    // An edit on a removed row is cancelled, not committed, since its cell no longer exists.
    if ((_focusRow >= rowStartIndex) &&
        (_focusRow < (rowStartIndex + rowCount)))
    {
      if (isEditing())
        cancelCellEdit();
    }
    // A focus cell in the removed range moves to the first row after it, clamped to the last row,
    // or is cleared when no rows remain. Example: 10 rows, rows 7..9 removed, focus on 8: row 7 no
    // longer exists, so focus goes to row 6.
    if ((_focusColumn != -1) && (_focusRow != -1))
    {
      // removeRows may return a new cell or null
      Cell focusCell =
        _removeRowsFromCell(
          new Cell(_focusColumn, _focusRow),
          rowStartIndex,
          rowCount);
      if (focusCell == null)
      {
        // Focus is disabled for the Grid.
        __setFocusCell(-1, -1);
      }
      else
      {
        __setFocusCell(focusCell.column, focusCell.row);
      }
    }
    setAnchorCell(
      _removeRowsFromCell(getAnchorCell(), rowStartIndex, rowCount));
    _moveCell = _removeRowsFromCell(_moveCell, rowStartIndex, rowCount);
    _mouseGrab = _removeRowsFromCell(_mouseGrab, rowStartIndex, rowCount);

    // Recompute all the positions and sizes.
    Dimension size = layoutCanvas();
    setCanvasSize(size.width, size.height);

    if (doRepaint)
      repaint();
    _fireVisibleDataProperty();
  }

  /**
   * Repaint the on-screen parts of rows invalidated in the
   * data source.
   * @param event The rows invalidated event.
  **/
  void internalInvalidateRows(TwoDDataSourceEvent event)
  {
    // invalidate rows never changes the geometry dimensions,
    // just the contents. Only on screen portions will be painted.
    int rowStartIndex = event.getRowStartIndex();
    int rowEndIndex = (rowStartIndex + event.getRowCount()) - 1;
    Rectangle rect = null;
    Rectangle rect2 = null;
    boolean repaint = false;

    // On-screen rows are merged into one rectangle as wide as the view. Example: rows at 40 and
    // 100, each 20 high, repaint y 40 to 120, rows in between included.
    for (int row = rowStartIndex; row <= rowEndIndex; row++)
    {
      if (isRowOnScreen(row))
      {
        if (!repaint)
        {
          // coords of row are in absolute value
          // compared to the rect.
          rect = new Rectangle();
          // Empty position is in negative value to get absolute
          rect.x = -getCanvasOrigin().x;
          rect.y = _rowGM.getItemPosition(row);
          rect.width = getInnerSize().width;
          rect.height = _rowGM.getItemSize(row);

          // We will reuse this one.
          rect2 = new Rectangle();
          rect2.x = rect.x;
          rect2.width = rect.width;

          repaint = true;
        }
        else
        {
          // coords of row are in absolute value
          // compared to the rect.
          rect2.y = _rowGM.getItemPosition(row);
          rect2.height = _rowGM.getItemSize(row);
          rect = rect.union(rect2);
        }
      }
    }

    if (repaint)
    {
      repaintCanvas(rect.x, rect.y, rect.width, rect.height);
      _fireVisibleDataProperty();
    }
  }

  /**
   * Loop through the cell painters, input handlers and selections for
   * the newly added columns. We need to adjust the data structures to
   * reflect the shift in the horizontal direction.
   *
   * @see oracle.ewt.grid.Grid
   * @param event The columns added event
  **/
  void internalColumnsAdded(TwoDDataSourceEvent event)
  {
    int startFirstColumnOnScreen = getFirstColumnOnScreen();
    int columnStartIndex = event.getColumnStartIndex();
    int columnCount = event.getColumnCount();
    // Per-column painters and handlers shift with the columns before anything else is updated.
    _columnsAdded(columnStartIndex, columnCount);
    getAppearanceManager().columnsAdded(columnStartIndex, columnCount);
    getGridSelection().columnsAdded(columnStartIndex, columnCount);
    _columnGM.itemsAdded(columnStartIndex, columnCount);
    if ((_focusColumn != -1) && (_focusRow != -1))
    {
      Cell focusCell =
        _addColumnsToCell(
          new Cell(_focusColumn, _focusRow),
          columnStartIndex,
          columnCount);
      __setFocusCell(focusCell.column, focusCell.row);
    }
    setAnchorCell(
      _addColumnsToCell(getAnchorCell(), columnStartIndex, columnCount));
    _moveCell = _addColumnsToCell(_moveCell, columnStartIndex, columnCount);
    _mouseGrab = _addColumnsToCell(_mouseGrab, columnStartIndex, columnCount);
    Dimension size = layoutCanvas();
    setCanvasSize(size.width, size.height);

    // Take the reading direction into account (1 = left-to-right).
    int minX = -getCanvasOriginX();
    int maxX = minX + getInnerWidth();
    boolean ltr = (getActualReadingDirection() == 1);

    boolean doRepaint = false;
    int max = columnStartIndex + columnCount;
    for (int i = columnStartIndex; i < max; i++)
    {
      if (isColumnVisible(i))
      {
        // Left-to-right: a new visible column starting before the view's right edge triggers a
        // repaint. Right-to-left: one whose right edge reaches the view's left edge.
        doRepaint = ltr
                        ? getColumnPosition(i) < maxX
                        : (getColumnPosition(i) + getColumnWidth(i)) >= minX;
        if (doRepaint)
        {
          repaint();
          break;
        }
      }
    }
    _fireVisibleDataProperty();
  }

  /**
   * Refresh the selections and cell painters after columns have been
   * removed from the data source.
   * @param event The columns removed event.
  **/
  void internalColumnsRemoved(TwoDDataSourceEvent event)
  {

    int columnStartIndex = event.getColumnStartIndex();
    int columnCount = event.getColumnCount();

    // Take the reading direction into account (1 = left-to-right).
    int minX = -getCanvasOriginX();
    int maxX = minX + getInnerWidth();
    boolean ltr = (getActualReadingDirection() == 1);

    // The on-screen check runs before the columns leave the geometry, while their positions still
    // exist.
    boolean doRepaint = false;
    int max = columnStartIndex + columnCount;
    for (int i = columnStartIndex; i < max; i++)
    {
      if (isColumnVisible(i))
      {
        doRepaint = ltr
                        ? getColumnPosition(i) < maxX
                        : (getColumnPosition(i) + getColumnWidth(i)) >= minX;

        // Found an on screen column, complete our work.
        if (doRepaint)
          break;
      }
    }

    _columnsRemoved(columnStartIndex, columnCount);
    getAppearanceManager().columnsRemoved(columnStartIndex, columnCount);
    getGridSelection().columnsRemoved(columnStartIndex, columnCount);
    _columnGM.itemsRemoved(columnStartIndex, columnCount);
    // An edit in a removed column is cancelled, not committed.
    if ((_focusColumn >= columnStartIndex) &&
        (_focusColumn < (columnStartIndex + columnCount)))
    {
      if (isEditing())
        cancelCellEdit();
    }
    if ((_focusColumn != -1) && (_focusRow != -1))
    {
      // removeColumns may return a new cell or null
      Cell focusCell =
        _removeColumnsFromCell(
          new Cell(_focusColumn, _focusRow),
          columnStartIndex,
          columnCount);

      if (focusCell == null)
      {
        // Focus is disabled for the Grid.
        __setFocusCell(-1, -1);
      }
      else
      {
        __setFocusCell(focusCell.column, focusCell.row);
      }
    }
    setAnchorCell(
      _removeColumnsFromCell(getAnchorCell(), columnStartIndex, columnCount));
    _moveCell = _removeColumnsFromCell(_moveCell, columnStartIndex, columnCount);
    _mouseGrab =
      _removeColumnsFromCell(_mouseGrab, columnStartIndex, columnCount);
    Dimension size = layoutCanvas();
    setCanvasSize(size.width, size.height);
    if (doRepaint)
      repaint();
    _fireVisibleDataProperty();
  }

  /**
   * Repaint the on-screen parts of columns invalidated in the
   * data source.
   * @param event The columns invalidated
  **/
  void internalInvalidateColumns(TwoDDataSourceEvent event)
  {

    int columnStartIndex = event.getColumnStartIndex();
    int columnEndIndex =
      (columnStartIndex + event.getColumnCount()) - 1;
    Rectangle rect = null;
    Rectangle rect2 = null;
    boolean repaint = false;

    // Same merging as internalInvalidateRows, across columns and as tall as the view.
    for (int col = columnStartIndex; col <= columnEndIndex; col++)
    {
      if (isColumnOnScreen(col))
      {
        if (!repaint)
        {
          // coords of column are in absolute value
          // compared to the rect.
          rect = new Rectangle();
          rect.x = _columnGM.getItemPosition(col);
          // Empty position is in negative value to get absolute
          rect.y = -getCanvasOrigin().y;
          rect.width = _columnGM.getItemSize(col);
          rect.height = getInnerSize().height;

          // We will reuse this one.
          rect2 = new Rectangle();
          rect2.y = rect.y;
          rect2.height = rect.height;

          repaint = true;
        }
        else
        {
          // coords of column are in absolute value
          // compared to the rect.
          rect2.x = _columnGM.getItemPosition(col);
          rect2.width = _columnGM.getItemSize(col);
          rect = rect.union(rect2);
        }
      }
    }

    if (repaint)
    {
      repaintCanvas(rect.x, rect.y, rect.width, rect.height);
      _fireVisibleDataProperty();
    }
  }

  void internalInvalidateCells(TwoDDataSourceEvent event)
  {
    // invalidate cells doesn't change the geometry dimensions,
    // just the contents. Only on screen portions will be painted.
    int columnStartIndex = event.getColumnStartIndex();
    int columnCount = event.getColumnCount();
    int rowStartIndex = event.getRowStartIndex();
    int rowCount = event.getRowCount();

    boolean onScreen;

    // One cell repaints that cell, one column its full visible height, one row its full visible
    // width; any other range repaints the whole view.
    if ((columnCount == 1) && (rowCount == 1))
    {
      onScreen = isColumnOnScreen(columnStartIndex)
                    && isRowOnScreen(rowStartIndex);
      if (onScreen)
      {
        repaintCanvas(
          _columnGM.getItemPosition(columnStartIndex),
          _rowGM.getItemPosition(rowStartIndex),
          _columnGM.getItemSize(columnStartIndex),
          _rowGM.getItemSize(rowStartIndex));
        _fireVisibleDataProperty();
      }
    }
    else if (columnCount == 1)
    {
      onScreen = isColumnOnScreen(columnStartIndex);
      if (onScreen)
      {
        repaintCanvas(
          _columnGM.getItemPosition(columnStartIndex),
          -getCanvasOrigin().y,
          _columnGM.getItemSize(columnStartIndex),
          getInnerSize().height);
        _fireVisibleDataProperty();
      }
    }
    else if (rowCount == 1)
    {
      onScreen = isRowOnScreen(rowStartIndex);
      if (onScreen)
      {
        repaintCanvas(
          -getCanvasOrigin().x,
          _rowGM.getItemPosition(rowStartIndex),
          getInnerSize().width,
          _rowGM.getItemSize(rowStartIndex));
        _fireVisibleDataProperty();
      }
    }
    else
    {
      Point o = getCanvasOrigin();
      repaintCanvas(-o.x, -o.y, getInnerWidth(), getInnerHeight());
      _fireVisibleDataProperty();
    }
  }

  Component __getEditControl()
  {
    return _editControl;
  }

  private Cell _addColumnsToCell(Cell cell, int columnIndex, int delta)
  {
    // The cell is changed in place and returned; columns inserted at or before it push it right.
    // Example: column 2 with 3 columns inserted at 2 becomes 5.
    if (cell != null)
      if (cell.column >= columnIndex)
        cell.column += delta;
    return cell;
  }

  /********************** UTILITY METHODS ******************************/
  /**
   * Note the column has already been removed from selections, et. al
   * @param cell The original cell location in datasource terms.
   * @param columnIndex The index of where columns were removed.
   * @param delta The number of columns that were removed.
   */
  private Cell _removeColumnsFromCell(Cell cell, int columnIndex, int delta)
  {
    if (cell != null)
    {
      // Example: 6 columns, columns 4..5 removed, cell at 5: it moves to 4, which is past the new
      // count of 4, so it ends at 3.
      if ((cell.column >= columnIndex) && (cell.column < (columnIndex + delta)))
      {
        // The data source will be empty if there are
        // no columns, so getColumnCount() - 1 will return -1.
        // -1 will always be invalid as a column since it can't
        // be an array index.
        cell.column = columnIndex;
        
        if (cell.column >= getColumnCount())
        {
          cell.column = getColumnCount() - 1;
        }
        if (cell.column < 0)
        {
          cell = null;
        }
      }
      else if (cell.column >= (columnIndex + delta))
      // Column is after the deleted column, adjust.
        cell.column -= delta;
    }
    return cell;
  }


  /**
   * Note the row has already been added to selections, et. al.
   * @param cell The original cell location in datasource terms.
   * @param startIndex The index of where rows were added.
   * @param delta The number of rows that were added.
   */
  private Cell _addRowsToCell(Cell cell, int startIndex, int delta)
  {
    // The cell is changed in place and returned; rows inserted at or before it push it down.
    if (cell != null)
      if (cell.row >= startIndex)
        cell.row += delta;
    return cell;
  }

  /**
   * Note the row has already been removed from selections, et. al.
   * @param cell The original cell location in datasource terms.
   * @param rowIndex The index of where rows were removed.
   * @param delta The number of rows that were removed.
   */
  private Cell _removeRowsFromCell(Cell cell, int rowIndex, int delta)
  {
    if (cell != null)
    {
      if ((cell.row >= rowIndex) && (cell.row < (rowIndex + delta)))
      {
        // The data source will be empty if there are
        // no rows, so getRowCount() - 1 will return -1.
        // -1 will always be invalid as a row since it can't
        // be an array index.
        cell.row = rowIndex;
        
        if (cell.row >= getRowCount())
        {
          cell.row = getRowCount() - 1;
        }
        if (cell.row < 0)
        {
          cell = null;
        }
      }
      else if (cell.row >= (rowIndex + delta))
      // Row is after the deleted row, adjust.
        cell.row -= delta;
    }
    return cell;
  }

  private void _paintGrid(PaintContext pctx, Graphics pg)
  {
    // Painting is serialized on __paintLock.
    synchronized (__paintLock)
    {
      if ((getVisibleColumnCount() != 0) && (getVisibleRowCount() != 0))
      {
        _paintCells(pctx, pg);
      }

      // Don't paint the overlay border when printing.
      if (isOverlayBorderVisible() & !(pg instanceof PrintGraphics))
      {
        GridUI gridUI = (GridUI)getUI();
        BorderPainter painter = gridUI.getOverlayBorderPainter(this);
        if (painter != null)
        {
          Dimension d = getInnerSize();
          Point o = getCanvasOrigin();
          painter.paint(pctx,
                        pg,
                        -o.x, -o.y,
                        d.width, d.height);
        }
      }
    }
  }

  private void _doneEditing(boolean success)
  {
    Component removed;
    int column;
    int row;
    synchronized(this)
    {
      removed = _editControl;
      column = _focusColumn;
      row = _focusRow;
      // With no open edit or no focus cell this returns at once, which is why repeated commit or
      // cancel calls have no effect.
      if ((removed == null) || (column == -1))
        return;

      // _removing stays true until this method has removed the control, so processContainerEvent
      // and focusLost do not start a second commit for that removal.
      _removing = true;
      CellInputHandler handler = getColumnCellInputHandler(column);
      if (success)
      {
        // commitEdit is called on every commit, but the value is written to the data source only
        // when the handler reports the cell dirty.
        Object data = handler.commitEdit(
          this,
          column,
          row);
        if (handler.isDirty(this, column, row))
        {
          getDataSource().setData(column, row, data);
        }
      }
      else
      {
        handler.cancelEdit(this, column, row);
      }
      // Cleared while the lock is still held, so isEditing() is already false when the control is
      // hidden and removed below.
      _editControl = null;
    }
    removed.setVisible(false);

    _removeListeners(_editControlChildren);
    _editControlChildren = null;

    if (FocusUtils.areNewFocusAPIsAvailable())
    {
      // Traversal keys turned off for the control in _startCellEdit are turned back on before it
      // leaves the grid.
      FocusUtils.setFocusTraversalKeysEnabled(removed, true, true);
    }
    remove(removed);
    // Focus returns to the grid unless focusLost cleared _canRequestFocus because focus went
    // elsewhere. The flag is reset, so it applies to this one edit end only.
    if (_canRequestFocus)
      requestFocus();
    else
      _canRequestFocus = true;
    // The cell edited event (2020) is fired only after the data is committed, the control removed
    // and _removing reset, so listeners see the grid out of edit mode.
    _removing = false;
    // cell edited
    fireCellEvent(column, row, 2020);
  }

  Cell __getCellAt(int x, int y)
  {
    int xIndex = _columnGM.getItemAt(x);
    int yIndex = _rowGM.getItemAt(y);
    if ((xIndex < 0) || (yIndex < 0))
      return null;
    return new Cell(xIndex, yIndex);
  }

  private void _paintCells(PaintContext ctx, Graphics graphics)
  {
    Rectangle r = graphics.getClipBounds();
    int xA = _columnGM.getItemAt(r.x);
    int yA = _rowGM.getItemAt(r.y);

    // Nothing is painted when the clip's top-left corner lies outside the cells.
    if ((xA == -1) || (yA == -1))
      return;
    int startColumn = _columnGM.convertDSIndexToVIndex(xA);
    int startRow = _rowGM.convertDSIndexToVIndex(yA);
    // The clip's right and bottom edges may lie past the last item; the last visible column or row
    // then ends the range.
    xA = _columnGM.getItemAt(r.x + r.width);
    if (xA == -1)
      xA = getPreviousVisibleColumn(getColumnCount());
    int endColumn = _columnGM.convertDSIndexToVIndex(xA);
    int endRow = _rowGM.getItemAt(r.y + r.height);
    if (endRow == -1)
      endRow = getPreviousVisibleRow(getRowCount());
    endRow = _rowGM.convertDSIndexToVIndex(endRow);

    if ((startColumn < 0) || (startRow < 0) ||
        (endColumn < 0) || (endRow < 0))
      return;
    // Take reading direction into account.
    if (startColumn > endColumn)
    {
      // In right-to-left order the clip's left edge maps to a higher visual index, so the range is
      // swapped.
      int temp = endColumn;
      endColumn = startColumn;
      startColumn = temp;
    }
    for (int j = startColumn; j <= endColumn; j++)
    {
      int index = _columnGM.convertVIndexToDSIndex(j);
      if (_columnGM.isItemVisible(index))
      {
        // paint the column
        _paintColumn(ctx, graphics, r, index, startRow, endRow);
      }
    }

    // Include the separators before the first painted row and column.
    if (startRow != 0)
      --startRow;

    if (startColumn != 0)
      --startColumn;


      // paint horizontal separators, column separators
      _paintVerticalGridLines(
        ctx,
        graphics,
        r,
        startRow,
        endRow,
        startColumn,
        endColumn);

      _paintHorizontalGridLines(
        ctx,
        graphics,
        r,
        startColumn,
        endColumn,
        startRow,
        endRow);

    // The focus highlight is painted last, over cells and separators.
    paintFocusCell(ctx, graphics);
  }

  private void _paintColumn(
    PaintContext ctx,
    Graphics pg,
    Rectangle r,
    int col,
    int startRow,
    int endRow)
  {
    Shape c = pg.getClip();
    GridSelection cellSelect = getGridSelection();
    Painter columnPainter = getColumnPainter(col);
    CellPaintContext cellCtx = (!(pg instanceof PrintGraphics))
                                ? new CellPaintContext(ctx, -1, -1)
                                : new CellPrintPaintContext (ctx, -1, -1);
    int x = _getColumnX(col);
    int w = _columnGM.getItemSize(col);

    // If active and overlay mode on, cell borders in the first
    // column and row are inset by one pixel.
    boolean active = (isOverlayBorderVisible() && isActive()); 
    int extraX = 0;
    int extraW = 0;

    if (active)
    {
      if (col == getFirstColumnOnScreen())
      {
        extraX++;
        extraW--;
      }
    }

    int lastVisibleRow = getFirstRowOnScreen(); // for first row test

    for (int i = startRow; i <= endRow; i++)
    {
      int index = _rowGM.convertVIndexToDSIndex(i);
      if (!_rowGM.isItemVisible(index))
        continue;
      int y = _rowGM.getItemPosition(index);
      int h = _rowGM.getItemSize(index);
      // Each cell starts from the original clip and is clipped to its own bounds, so no painter
      // draws into its neighbours.
      pg.setClip(c);
      pg.clipRect(x, y, w, h);
      // One paint context is reused for the whole column by moving it to each cell.
      cellCtx.setCell(col, index);
      Color color = cellCtx.getPaintBackground();
      if (color != null)
      {
        pg.setColor(color);
        pg.fillRect(x, y, w, h);
      }

      pg.setColor(cellCtx.getPaintForeground());
      pg.setFont(cellCtx.getPaintFont());
      Appearance app = cellCtx.getAppearance();
      ImmInsets inImOut = app.getInsets();
      BorderPainter cellBorder = cellCtx.getAppearance().getBorderPainter();
      if (cellBorder != null)
      {
        int mPos = y; // modified position in case of painting
        int mSize = h;

        if (active && (i == lastVisibleRow))
        {
          mPos++;
          mSize--;
        }
        cellBorder.paint(cellCtx, pg, x+extraX, mPos, w+extraW, mSize);
        ImmInsets imm = cellBorder.getInsets(cellCtx);
        ImmInsets temp = inImOut;
        // Painter insets add appearance and border insets. Example: appearance insets 2 and border
        // insets 1 on every side give the column painter x + 3 and a width 6 smaller.
        inImOut = new ImmInsets(
          temp.top + imm.top,
          temp.left + imm.left,
          temp.bottom + imm.bottom,
          temp.right + imm.right);
      }
      columnPainter.paint(
        cellCtx,
        pg,
        // this adjustment is based on the ability of the passed in
        // appearance to have insets
        x + inImOut.left,
        y + inImOut.top,
        w - (inImOut.left + inImOut.right),
        h - (inImOut.top + inImOut.bottom));
    }
    // restore pg's clip
    pg.setClip(c);
  }

  private void _paintHorizontalGridLines(
    PaintContext ctx,
    Graphics pg,
    Rectangle r,
    int startColumn,
    int endColumn,
    int startRow,
    int endRow)
  {
    // Don't paint horizontal lines if we have no row separators
    // and no column separators.
    if (getHorizontalSeparatorsVisible() || getVerticalSeparatorsVisible())
    {
      Painter painter = getHorizontalSeparatorPainter();

      if (null == painter)
        return;

      // The height of the painter is independent of the row.
      int paintHeight = painter.getPreferredSize(ctx).height;

      // When only vertical separators are visible,
      // paint just the last line.
      if (!getHorizontalSeparatorsVisible())
        startRow = endRow = getRowCount() - 1;

      // The line runs from the first to the last painted column plus one pixel, and is widened to
      // the left by the vertical separator width to cover the joints.
      int firstColumn = _columnGM.convertVIndexToDSIndex(startColumn);
      int paintX = _getColumnX(firstColumn);

      int lastColumn = _columnGM.convertVIndexToDSIndex(endColumn);
      // paintWidth is independent of the row
      int paintWidth =
        (_columnGM.getItemSize(lastColumn)
          + _getColumnX(lastColumn)) - paintX + 1;

      // Extend the lines over the vertical separators.
      if (getVerticalSeparatorsVisible())
      {
        Painter vPainter = getVerticalSeparatorPainter();
        if (null != vPainter)
        {
          // Allow separator painters to determine their own dimensions.
          int vPaintX = vPainter.getPreferredSize(ctx).width;
          paintX -= vPaintX;
          paintWidth += vPaintX;
        }
      }

      // Each visible row gets its line at its bottom edge.
      for (int i = startRow; i <= endRow; i++)
      {
        int index = _rowGM.convertVIndexToDSIndex(i);

        // paint only if we show the row
        if (_rowGM.isItemVisible(index))
          painter.paint(
            ctx,
            pg,
            paintX,
            _rowGM.getItemPosition(index)
              + _rowGM.getItemSize(index),
            paintWidth,
            paintHeight);
      }
    }
  }

  private void _paintVerticalGridLines(
    PaintContext ctx,
    Graphics pg,
    Rectangle r,
    int startRow,
    int endRow,
    int startColumn,
    int endColumn)
  {
    // don't paint vertical lines when there are no vertical separators
    // and no horizontal separators painted.
    if (getVerticalSeparatorsVisible() || getHorizontalSeparatorsVisible())
    {
      // Take reading direction into account (1 = left-to-right).
      boolean ltr = (getActualReadingDirection() == 1);
      Painter painter = getVerticalSeparatorPainter();
      if (null == painter)
        return;


      // Allow separator painters to determine their own dimensions.
      int paintWidth = painter.getPreferredSize(ctx).width;

      // Applies if suppressing vertical gridlines but still using horiz gridlines
      if (! getVerticalSeparatorsVisible())
      {
        startColumn = endColumn = getColumnCount() - 1;
      }

      int firstRow = _rowGM.convertVIndexToDSIndex(startRow);
      int paintYA = _rowGM.getItemPosition(firstRow);
    
      int lastRow = _rowGM.convertVIndexToDSIndex(endRow);
      // paintYB is a height: from the top of the first painted row to the bottom of the last, plus
      // one pixel.
      int paintYB =
        ((_rowGM.getItemPosition(lastRow)
          + _rowGM.getItemSize(lastRow)) - paintYA) + 1;

      // Adjust paint height to make room for horizontal painters

      if (getHorizontalSeparatorsVisible())
      {
        Painter hPainter = getHorizontalSeparatorPainter();
        if (null != hPainter)
        {
          // Allow separator painters to determine their own dimensions.
          int horizHeight = hPainter.getPreferredSize(ctx).height;
          paintYA -= horizHeight;
          paintYB += horizHeight;
        }
      }
    
      // paint vertical lines, from startcolumn to endcolumn.
      int max = endColumn;
      // Left-to-right separators follow their column; right-to-left ones sit at the column's own
      // position, as _getColumnX allows for.
      for (int i = startColumn; i <= max; i++)
      {
        int index = _columnGM.convertVIndexToDSIndex(i);
        if (_columnGM.isItemVisible(index))  // paint only if we show columns
        {
          // get paint position
          int paintX = _columnGM.getItemPosition(index);
          // in left-to-right, the separator follows the column
          if (ltr)
            paintX += _columnGM.getItemSize(index);
          // put the painter at the position and paint
          painter.paint(ctx, pg, paintX, paintYA, paintWidth, paintYB);
        }
      }
    }
  }

  /**
   * Convert a visible column index to a column index by counting
   * visible columns.
   *
   * @param visibleIndex
   */
  private int _convertVisibleColumnIndexToColumnIndex(int visibleIndex)
  {
    // With nothing hidden the indexes coincide. Otherwise visual positions are walked until the
    // visibleIndex-th visible one; the result is a visual index. Example: visual 1 hidden and
    // visibleIndex 2 gives visual 3.
    if (getVisibleColumnCount() == getColumnCount())
      return visibleIndex;
    int index = 0;
    int firstIndex = -1;
    while (firstIndex < visibleIndex)
    {
      int i = _columnGM.convertVIndexToDSIndex(index);
      if (_columnGM.isItemVisible(i))
        firstIndex++;
      index++;
    }
    return index - 1;
  }

  /**
   * Convert a visible row index to a row index by counting
   * visible rows.
   *
   * @param visibleIndex
   */
  private int _convertVisibleRowIndexToRowIndex(int visibleIndex)
  {
    // Same walk as for columns, over rows.
    if (getVisibleRowCount() == getRowCount())
      return visibleIndex;
    int index = 0;
    int firstIndex = -1;
    while (firstIndex < visibleIndex)
    {
      int i = _rowGM.convertVIndexToDSIndex(index);
      if (_rowGM.isItemVisible(i))
        firstIndex++;
      index++;
    }
    return index - 1;
  }

  /********************** EVENT HANDLERS ******************************/

  private void _handleKeyTyped(KeyEvent ke)
  {
    if ((getVisibleColumnCount() == 0) || (getVisibleRowCount() == 0))
      return;
    if (_focusColumn != -1)
    {
      getColumnCellInputHandler(_focusColumn).keyTyped(
        ke,
        this,
        _focusColumn,
        _focusRow);
    }
  }

  private void _handleKeyReleased(KeyEvent ke)
  {
    if ((getVisibleColumnCount() == 0) || (getVisibleRowCount() == 0))
      return;
    if (_focusColumn != -1)
    {
      getColumnCellInputHandler(_focusColumn).keyReleased(
        ke,
        this,
        _focusColumn,
        _focusRow);
    }
  }

  private void _handleKeyPressed(KeyEvent ke)
  {
    // An empty grid handles only Tab, moving focus out of the grid, since the tab traversal keys
    // are turned off in the constructor.
    if ((getVisibleColumnCount() == 0) || (getVisibleRowCount() == 0))
    {
      if (!ke.isConsumed() && FocusUtils.areNewFocusAPIsAvailable() &&
          ke.getKeyCode() == KeyEvent.VK_TAB)
      {
        FocusUtils.transferFocus(this, !ke.isShiftDown());
      }

      return;
    }
    if (_focusColumn != -1)
    {
      getColumnCellInputHandler(_focusColumn).keyPressed(
        ke,
        this,
        _focusColumn,
        _focusRow);
    }
    // Order: the focus cell's handler first, then the navigator, then plain Tab traversal, each
    // only while the key is still unconsumed.
    if (!ke.isConsumed())
      _sendKeyToNavigator(ke);
    if (!ke.isConsumed() && FocusUtils.areNewFocusAPIsAvailable() &&
        ke.getKeyCode() == KeyEvent.VK_TAB)
    {
      FocusUtils.transferFocus(this, !ke.isShiftDown());
    }
  }

  private void _sendKeyToNavigator(KeyEvent ke)
  {
    // Keys pressed with Alt never move the focus cell.
    if (ke.isAltDown())
      return;
    int keyCode = ke.getKeyCode();
    Cell currentCell = getFocusCell();
    Cell newCell = null;

    GridKeyNavigator navigator = getGridKeyNavigator();
    boolean toggle = false;
    // Shift alone asks Enter and Tab to extend the selection.
    boolean addToSelection = InputEventUtils.isOnlyShiftDown(ke);
    switch(keyCode)
    {
      case KeyEvent.VK_UP :
        newCell = navigator.up(
          this,
          currentCell,
          ke);
        break;
      case KeyEvent.VK_DOWN :
        newCell = navigator.down(
          this,
          currentCell,
          ke);
        break;
      case KeyEvent.VK_RIGHT :
        newCell = navigator.right(
          this,
          currentCell,
          ke);
        break;
      case KeyEvent.VK_LEFT :
        newCell = navigator.left(
          this,
          currentCell,
          ke);
        break;
      case KeyEvent.VK_HOME :
        newCell = navigator.home(
          this,
          currentCell,
          ke);
        break;
      case KeyEvent.VK_END :
        newCell = navigator.end(
          this,
          currentCell,
          ke);
        break;
      case KeyEvent.VK_PAGE_UP :
        newCell = navigator.pageUp(
          this,
          currentCell,
          ke);
        break;
      case KeyEvent.VK_PAGE_DOWN :
        newCell = navigator.pageDown(
          this,
          currentCell,
          ke);
        break;
      case KeyEvent.VK_ENTER :
        newCell = navigator.enter(
          this,
          currentCell,
          ke, addToSelection);
        break;
      case KeyEvent.VK_SPACE :
        // Space keeps the focus cell and toggles its selection.
        toggle = true;
        newCell = currentCell;
        break;

      case KeyEvent.VK_TAB :
        newCell = navigator.tab(
          this,
          currentCell,
          ke,
          addToSelection);
        break;
      default :
        break;
    }
    
    // Focus moves only for Space or when the navigator returns a different cell; a null result
    // leaves everything unchanged.
    if (toggle || (newCell != null &&
                   !(newCell.column == currentCell.column &&
                     newCell.row == currentCell.row)))
    {
      ToolTipManager.getToolTipManager().leave(this);
      processNewFocusCell(newCell, ke, toggle);
    }
  }

  private Rectangle _getColumnRect(int column)
  {
    Point p = getCanvasOrigin();
    Dimension d = getInnerSize();
    Rectangle r = new Rectangle();
    r.x = _getColumnX(column);
    r.y = -p.y;
    r.width = _columnGM.getItemSize(column);
    r.height = d.height;
    return r;
  }

  private Rectangle _getRowRect(int row)
  {
    Point p = getCanvasOrigin();
    Dimension d = getInnerSize();
    Rectangle r = new Rectangle();
    r.x = -p.x;
    r.y = _rowGM.getItemPosition(row);
    r.width = d.width;
    r.height = _rowGM.getItemSize(row);
    return r;
  }

  Rectangle __getCellRect(int column, int row)
  {

    // Returns null when the cell is off screen.
    if (!isColumnOnScreen(column) || !isRowOnScreen(row))
      return null;

    Rectangle r = new Rectangle();
    r.x = _getColumnX(column);
    r.y = _rowGM.getItemPosition(row);
    r.width = _columnGM.getItemSize(column);
    r.height = _rowGM.getItemSize(row);

    // Adjust accounting for overlay border insets
    if (isOverlayBorderVisible())
    {
      GridUI gridUI = (GridUI)getUI();
      BorderPainter painter = gridUI.getOverlayBorderPainter(this);
      ImmInsets insets;
      if (painter == null)
      {
        insets = null;
      }
      else
      {
        insets = painter.getInsets(getPaintContext());
      }
      // The first on-screen column and row give up the overlay border's insets so the focus
      // highlight stays inside the border.
      if (column == getFirstColumnOnScreen() && insets != null)
      {
        r.x += insets.left;
        r.width -= insets.left;
      }

      if (row == getFirstRowOnScreen() && insets != null)
      {
        r.y += insets.top;
        r.height -= insets.top;
      }
    }

    return r;
  }

  private int _getColumnX(int column)
  {
    // This matches _paintVerticalGridLines, which paints right-to-left separators at the column's
    // geometry position.
    int x = _columnGM.getItemPosition(column);

    // Compensate for the vertical separator at the left-hand edge
    // of a column in right-to-left orientation.
    if ((getActualReadingDirection() == 2) &&
        getVerticalSeparatorsVisible())
    {
      x += _vpWidth;
    }

    return x;
  }

  private void _moveEditControl()
  {
    if (_editControl == null)
      return;
    CellInputHandler handler = getColumnCellInputHandler(_focusColumn);
    // Handler bounds are relative to the cell and are moved to canvas coordinates here; without
    // them the whole cell is used.
    Rectangle r = handler.getEditControlBounds(
      this,
      _focusColumn,
      _focusRow);
    if (r != null)
    {
      r.x += _getColumnX(_focusColumn);
      r.y += _rowGM.getItemPosition(_focusRow);
    }
    else
      r = __getCellRect(_focusColumn, _focusRow);

    Point po = getCanvasOrigin();

    // A cell off screen hides the control instead of placing it.
    if (r == null)
    {
      _editControl.setVisible(false);
    }
    else
    {
      // Canvas coordinates plus the origin give the component coordinates setBounds expects.
      r.x += po.x;
      r.y += po.y;
      _editControl.setBounds(r.x, r.y, r.width, r.height);
      _editControl.setVisible(true);
      _editControl.validate();
      _editControl.repaint();
    }
  }


  private int _scrollRowIntoView(
    int row)
  {

    // Returns -1 when the row is already completely on screen.
    if (_isRowCompletelyOnScreen(row))
    {
      return -1;
    }

    int newRow = -1;
    int firstRow = getFirstRowOnScreen();

    if (_rowGM.convertDSIndexToVIndex(firstRow) <
         _rowGM.convertDSIndexToVIndex(row))
    {
      // size is the top position that puts the row's bottom at the bottom of the view. Example: a
      // row at 480, height 20, inner height 300 gives 200; the next visible row after the one
      // covering pixel 200 becomes the first row, so the target fits.
      int size =
        _rowGM.getItemPosition(row)
          + _rowGM.getItemSize(row)
          - getInnerSize().height;
      // Negative means the row fits with the grid scrolled to the top.
      if (size < 0)
      {
        newRow = getNextVisibleRow(-1);
      }
      else
      {
        newRow = getNextVisibleRow(_rowGM.getItemAt(size));
      }
    }
    else
    {
      // A row at or before the current first row becomes the first row itself.
      newRow = row;
    }
    return newRow;
  }


  private int _scrollColumnIntoView(
    int column)
  {
    if (_isColumnCompletelyOnScreen(column))
    {
      return -1;
    }

    int newCol = -1;
    int firstCol = getFirstColumnOnScreen();

    // Same choice as _scrollRowIntoView, along the horizontal axis: a later column is aligned to
    // the right edge, an earlier one becomes the first column.
    if (_columnGM.convertDSIndexToVIndex(firstCol) <
        _columnGM.convertDSIndexToVIndex(column))
    {
      int size =
        _columnGM.getItemPosition(column)
          + _columnGM.getItemSize(column)
          - getInnerSize().width;
      if (size < 0)
      {
        newCol = getNextVisibleColumn(-1);
      }
      else
      {
        newCol = getNextVisibleColumn(_columnGM.getItemAt(size));
      }
    }
    else
    {
      newCol = column;
    }
    return newCol;
  }


  private int _convertDSColumnIndexToScrollBoxIndex(int dsIndex)
  {
    int columnIndex = -1;
    // -1, meaning no scrolling is needed, passes through unchanged.
    if (dsIndex == -1)
      return columnIndex;    
    else
    {
      // get visible index of the column 
      int visPart = 0;
      int current = getPreviousVisibleColumn(dsIndex);
      while (current != -1)
      {
        current = getPreviousVisibleColumn(current);
        visPart++;
      }
      int dsPart = visPart;

      // return ds index of the column
      for (int i = 0; i <= dsPart; i++)
      {
        if (!isColumnVisible(i))
          dsPart++;
      }
      columnIndex = dsPart;
    }
    return columnIndex;
  }


  private int _convertDSRowIndexToScrollBoxIndex(int dsIndex)
  {
    int rowIndex = -1;
    if (dsIndex == -1)
      return rowIndex;
    else
    {
      // get visible index of the row 
      int visPart = 0;
      int current = getPreviousVisibleRow(dsIndex);
      while (current != -1)
      {
        current = getPreviousVisibleRow(current);
        visPart++;
      }
      int dsPart = visPart;

      // return ds index of the row
      for (int i = 0; i <= dsPart; i++)
      {
        if (!isRowVisible(i))
          dsPart++;
      }
      rowIndex = dsPart;
    }
    return rowIndex;
  }


  private boolean _isColumnCompletelyOnScreen(int column)  
  {
    Point p = getCanvasOrigin();
    Dimension d = getInnerSize();
    int pos = _columnGM.getItemPosition(column);
    int size = _columnGM.getItemSize(column);
    p.x = -p.x;

    // A column whose left edge is outside the view is never complete.
    if ((pos < p.x) || (pos > p.x + d.width))
    {
      return false;
    }

    // A column that starts in view counts as complete unless its right edge is cut off while it
    // would fit; a column wider than the view counts once it starts in view.
    if ((pos + size > p.x + d.width) && (size < d.width))
    {
      return false;
    }
    return true;
  }


  private boolean _isRowCompletelyOnScreen(int row)
  {
    Point p = getCanvasOrigin();
    Dimension d = getInnerSize();
    int pos = _rowGM.getItemPosition(row);
    int size = _rowGM.getItemSize(row);
    p.y = -p.y;

    // Example: view 200..500; a row at 490 with height 20 is not complete, while a row at 300 with
    // height 400, taller than the view, is.
    if ((pos >= p.y) && (pos <= (p.y + d.height)))
    {
      if ((pos + size) > (p.y + d.height) && (size < d.height))
      {
        return false;
      }
      else
      {
        return true;
      }
    }
    return false;
  }

  private GridKeyAdapter _getKeyListener()
  {
    if (_keyAdapter == null)
      _keyAdapter = new GridKeyAdapter(this);
    return _keyAdapter;
  }

  private FocusAdapter _getFocusListener()
  {
    if (_focusListener == null)
      _focusListener = new EditFocus();
    return _focusListener;
  }

  private void _handleMouseClicked(MouseEvent me, Cell cell,
                                   CellInputHandler handler)
  {
    if (cell != null)
    {
      Point o = getCanvasOrigin();
      int x = -o.x - getColumnPosition(cell.column);
      int y = -o.y - getRowPosition(cell.row);
      me.translatePoint(x,y);
      handler.mouseClicked(me, this, cell.column, cell.row);
      me.translatePoint(-x,-y);
    }
  }

  private void _handleMousePressed(MouseEvent me, Cell cell,
    CellInputHandler handler)
  {
    boolean left = InputEventUtils.isLeftMouseButton(me);
    // Presses outside the inner bounds are ignored.
    if (!getInnerBounds().contains(me.getX(), me.getY()))
      return;
    freezeRepaints();
    try
    {
      // Only the left button takes keyboard focus; other buttons still reach the cell handler.
      if (left)
        // Only the left mouse button possesses the ability to focus
        // the grid.
        requestFocus();
      // The grab is set, or cleared when no cell is hit, before the handler runs; release and drag
      // events go to this cell.
      _mouseGrab = cell;
      if (cell == null)
        return;
      Point o = getCanvasOrigin();
      int x = -o.x - getColumnPosition(cell.column);
      int y = -o.y - getRowPosition(cell.row);
      // The event point is shifted by the cell's offset from the visible origin for the handler
      // and shifted back afterwards, so later consumers see the original coordinates.
      me.translatePoint(x,y);
      handler.mousePressed(me, this, cell.column, cell.row);
      me.translatePoint(-x, -y);

      if (!me.isConsumed() && left)
      {
        // Only the left mouse button can control the selection.
        GridSelection select = getGridSelection();
        if (me.isShiftDown())
        {
          // Shift-click without an anchor uses the clicked cell as anchor, selecting just that
          // cell.
          if (getAnchorCell() == null)
            setAnchorCell(cell);
          select.selectCellRange(
            cell.column,
            cell.row,
            getAnchorCell().column,
            getAnchorCell().row);
        }
        else
        {
          // The menu shortcut key toggles the cell in the selection without clearing the rest.
          if ((Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() &
               InputEventUtils.getMods(me)) != 0)
          {
            if (select.isCellSelected(cell.column, cell.row))
            {
              select.removeCellFromSelection(cell.column, cell.row);
            }
            else
            {
              select.addCellToSelection(cell.column, cell.row);
            }
          }
          else
          {
            select.selectCellRange(
              cell.column,
              cell.row,
              cell.column,
              cell.row);
          }
          // Every selection click except Shift-click moves the anchor.
          setAnchorCell(cell);
        }
        // Consumed so nothing else acts on a press that already changed the selection.
        me.consume();
      }
    }
    finally
    {
      unfreezeRepaints();
    }
  }

  private void _handleMouseEntered(MouseEvent me, Cell cell,
    CellInputHandler handler)
  {
    _moveCell = cell;
    if (_moveCell != null)
    {
      Point o = getCanvasOrigin();
      int x = -o.x - getColumnPosition(_moveCell.column);
      int y = -o.y - getRowPosition(_moveCell.row);
      me.translatePoint(x,y);
      handler.mouseEntered(me, this, _moveCell.column, _moveCell.row);
      me.translatePoint(-x,-y);
    }
  }

  private void _handleMouseExited(MouseEvent me, Cell cell,
                                  CellInputHandler handler)
  {
    if (_moveCell != null)
    {
      // The exit goes to the handler of the cell last entered, not one computed from the exit
      // point.
      CellInputHandler ch = getColumnCellInputHandler(_moveCell.column);
      Point o = getCanvasOrigin();
      int x = -o.x - getColumnPosition(_moveCell.column);
      int y = -o.y - getRowPosition(_moveCell.row);
      me.translatePoint(x,y);
      ch.mouseExited(me, this, _moveCell.column, _moveCell.row);
      me.translatePoint(-x,-y);
    }
  }
  
  private void _handleMouseReleased(MouseEvent me, Cell cell,
    CellInputHandler handler)
  {
    // Be responsive to mouseReleased and ensure that the
    // scroll timer is dead.
    GridAutoScroller.getAutoScroller().cancel();

    // The release goes to the handler of the cell where the press started, not the cell under the
    // pointer, and then ends the grab.
    if (_mouseGrab != null)
    {
      int xTemp = _mouseGrab.column;
      int yTemp = _mouseGrab.row;
      CellInputHandler ci = getColumnCellInputHandler(xTemp);
      Point o = getCanvasOrigin();
      int x = -o.x - getColumnPosition(xTemp);
      int y = -o.y - getRowPosition(yTemp);
      me.translatePoint(x,y);
      ci.mouseReleased(me, this, xTemp, yTemp);
      me.translatePoint(-x,-y);
      // Turn off grab.
      _mouseGrab = null;
    }
  }

  private void _handleMouseMoved(MouseEvent me, Cell cell,
    CellInputHandler handler)
  {
    int currentX = me.getX();
    int currentY = me.getY();
    int oldX = -1;
    int oldY = -1;
    int newX = -1;
    int newY = -1;

    if (cell != null)
    {
      newX = cell.column;
      newY = cell.row;
    }

    if (_moveCell != null)
    {
      oldX = _moveCell.column;
      oldY = _moveCell.row;
    }

    Point o = getCanvasOrigin();
    // When the pointer reaches another cell, or leaves all cells, the old cell's handler gets a
    // synthetic exit and the new one a synthetic enter, both in cell-relative coordinates.
    if ((newX != oldX) || (newY != oldY))
    {
      if (_moveCell != null)
      {
        MouseEvent nme = new MouseEvent(
          this,
          MouseEvent.MOUSE_EXITED,
          me.getWhen(),
          me.getModifiers(),
          currentX - o.x - getColumnPosition(oldX),
          currentY - o.y - getRowPosition(oldY),
          me.getClickCount(),
          me.isPopupTrigger());
        getColumnCellInputHandler(oldX).mouseExited(
          nme,
          this,
          oldX,
          oldY);
      }

      if (cell != null)
      {
        MouseEvent nme = new MouseEvent(
          this,
          MouseEvent.MOUSE_ENTERED,
          me.getWhen(),
          me.getModifiers(),
          currentX - o.x - getColumnPosition(newX),
          currentY - o.y - getRowPosition(newY),
          me.getClickCount(),
          me.isPopupTrigger());

        getColumnCellInputHandler(newX).mouseEntered(
          nme,
          this,
          newX,
          newY);
      }
      _moveCell = cell;
    }
    // After the update above _moveCell equals the current cell, so handler belongs to its column.
    if (_moveCell != null)
    {
      int tmpX = -o.x - getColumnPosition(_moveCell.column);
      int tmpY = -o.y - getRowPosition(_moveCell.row);
      me.translatePoint(tmpX, tmpY);
      handler.mouseMoved(me, this, _moveCell.column, _moveCell.row);
      me.translatePoint(-tmpX, -tmpY);
    }
  }

  private void _handleMouseDragged(MouseEvent me, Cell cell,
    CellInputHandler handler)
  {
    if (_mouseGrab != null)
    {
      int xGrab = _mouseGrab.column;
      int yGrab = _mouseGrab.row;
      CellInputHandler ci = getColumnCellInputHandler(xGrab);
      Point o = getCanvasOrigin();
      int tmpX = -o.x - getColumnPosition(xGrab);
      int tmpY = -o.y - getRowPosition(yGrab);
      me.translatePoint(tmpX,tmpY);
      ci.mouseDragged(me, this, xGrab, yGrab);
      me.translatePoint(-tmpX,-tmpY);
      // The drag extends the selection from the grabbed cell only when no handler consumed the
      // event and no Shift, Control or Meta key is held.
      if (!me.isConsumed() &&
          !(me.isShiftDown() ||
            me.isControlDown() ||
            me.isMetaDown()))
      {
        if (cell != null)
        {
          freezeRepaints();
          try
          {
            GridSelection select = getGridSelection();
            // _lastColumn and _lastRow are updated under _scrollLock, which growSelection also
            // takes, so both always see one consistent end cell.
            synchronized(_scrollLock)
            {
              select.selectCellRange(
                xGrab,
                yGrab,
                cell.column,
                cell.row);
              _lastColumn = cell.column;
              _lastRow = cell.row;
            }

          }
          finally
          {
            unfreezeRepaints();
          }
        }
      }
    }

    // Auto scrolling is checked even when the pointer is outside all cells.
    if (!me.isConsumed())
      _checkScroller(me);
  }

  void growSelection(boolean column, int index)
  {
    // Does nothing without a mouse grab. Only one axis of the last end cell is replaced before the
    // range from the grabbed cell is selected again.
    if (_mouseGrab != null)
    {
      GridSelection select = getGridSelection();
      synchronized(_scrollLock)
      {
        if (column)
          _lastColumn = index;
        else
          _lastRow = index;
        select.selectCellRange(
          _mouseGrab.column,
          _mouseGrab.row,
          _lastColumn,
          _lastRow);
      }
    }
  }

  /**
   * Will scroll in all directions if on the edge of the grid.
   * Further, the timer will cancel itself if no edge has been checked.
  **/
  private void _checkScroller(MouseEvent me)
  {
    if (!isAutoScrollingEnabled())
      return;

    GridAutoScroller scroller = GridAutoScroller.getAutoScroller();
    boolean edgeh = false;
    boolean edgev = false;
    boolean top = false;
    boolean left = false;
    int xCell;
    int width;
    int xThird;
    // The edge zone is half of the average column width.
    xCell = getColumnCount();
    // Example: 10 columns totalling 1000 pixels average 100, so x below 50 or within 50 of the
    // inner right edge triggers horizontal scrolling. An empty grid gives a zone of 0.
    width = xCell == 0 ? 0 : _columnGM.getTotalItemSize() / xCell;
    xThird = width / 2;
    int xCoord = me.getX();
    if (xCoord < xThird)
    {
      edgeh = true;
      left = true;
    }
    else if (xCoord > ((getInnerSize().width) - xThird))
    {
      edgeh = true;
      left = false;
    }

    // Then, try vertical edge.
    int yCell = getRowCount();
    // The vertical zone uses the same rule with the average row height.
    int height = yCell == 0 ? 0 : _rowGM.getTotalItemSize() / yCell;
    int yThird = height / 2;
    int yCoord = me.getY();
    if (yCoord < yThird)
    {
      edgev = true;
      top = true;
    }
    else if (yCoord > ((getInnerSize().height) - yThird))
    {
      edgev = true;
      top = false;
    }

    // Outside every edge zone the running auto scroll is stopped; otherwise it is scheduled for
    // the edges touched.
    if (!(edgev | edgeh))
    {
      scroller.cancel();
    }
    else
    {
      scroller.schedule(
        this,
        edgeh,
        left,
        edgev,
        top);
    }
  }

  /**
   * Shift up the data structures by the amount inserted.
   * @param index Where the insert starts.
   * @param delta The number of indexes inserted.
   */
  private void _columnsAdded(int index, int delta)
  {
    if (_cellPainters != null)
    {
      _cellPainters.addItems(index, delta);
    }
    if (_painters != null)
    {
      _painters.addItems(index, delta);
    }
    if (_cellInputHandlers != null)
    {
      _cellInputHandlers.addItems(index, delta);
    }
  }

  /**
   * Shift down the data structures by the amount removed.
   * @param index Where the removal starts.
   * @param delta The number of indexes removed.
   */
  private void _columnsRemoved(int index, int delta)
  {
    if (_cellPainters != null)
    {
      _cellPainters.removeItems(index, delta);
    }
    if (_painters != null)
    {
      _painters.removeItems(index, delta);
    }
    if (_cellInputHandlers != null)
    {
      _cellInputHandlers.removeItems(index, delta);
    }
  }

  /**
   * Used in recalculating the position of the scroll bars.
   * Applies a pending first column/row, or scrolls to the first
   * visible column/row when everything fits.
  **/
  private void _checkForFirstColumnRow(Dimension newDimension)
  {
    Dimension size = getInnerSize();
    if (_firstColumn != -1)
    {
      // A pending first column waits until the canvas has width; a hidden one first moves on to
      // the next visible column.
      if (newDimension.width != 0)
      {
        // Adjust to be a visible column value.
        if (!isColumnVisible(_firstColumn))
          _firstColumn = getNextVisibleColumn(_firstColumn);
        setFirstColumnOnScreen(_firstColumn);
      }
    }
    else
    {
      // With no pending column and all columns fitting in the view, the grid scrolls back to the
      // first visible column.
      if ((size.width >= newDimension.width) && (newDimension.width != 0))
      {
        int newFirstColumn = getNextVisibleColumn(-1);
        if (newFirstColumn != -1)
          setFirstColumnOnScreen(newFirstColumn);
      }
    }

    if (_firstRow != -1)
    {
      if (newDimension.height != 0)
      {
        setFirstRowOnScreen(_firstRow);
      }
    }
    else
    {
      // Same rule for rows.
      if ((size.height >= newDimension.height) && (newDimension.height != 0))
      {
        int newFirstRow = getNextVisibleRow(-1);
        if (newFirstRow != -1)
          setFirstRowOnScreen(newFirstRow);
      }
    }
  }

  /**
   * State logic to update the focus event.
   * @param column the new focus column.
   * @param row the new focus row.
  **/
  private void __setFocusCell(int column, int row)
  {
    int oldColumn = _focusColumn;
    int oldRow = _focusRow;
    // Unlike requestFocus, this fires no cancelable or grid focus events and calls no cell
    // handler; only the accessibility active descendant is updated, and only on a real change.
    if ((column != oldColumn) || (row != oldRow))
    {
      _focusColumn = column;
      _focusRow = row;
      _fireActiveDescendantEvent(
        oldColumn, oldRow, _focusColumn, _focusRow);
    }
  }

  /**
   * Fires the active descendant change to any accessibility listeners.
   * 
   * @param oldColumn the old focus column.
   * @param oldRow the old focus row.
   * @param newColumn the new focus column.
   * @param newRow the new focus row.
   */
  private void _fireActiveDescendantEvent(
    int oldColumn,
    int oldRow,
    int newColumn,
    int newRow)
  {
    AccessibleContext ac= accessAccessibleContext();

    // Fired only while the grid has focus and an accessible context exists.
    if (hasFocus() && ac != null)
    {
      AccessibleGrid ag = ( AccessibleGrid )ac;
      int oldIndex = ag.getAccessibleIndexAt(oldColumn, oldRow);
      int newIndex = ag.getAccessibleIndexAt(newColumn, newRow);
      ag.firePropertyChange(
        AccessibleContext.ACCESSIBLE_ACTIVE_DESCENDANT_PROPERTY,
        ag.getAccessibleChild(oldIndex),
        ag.getAccessibleChild(newIndex));
    }
  }

  /**
   * Fires a visible data change to any accessibility listeners.
   */
  private void _fireVisibleDataProperty()
  {
    AccessibleContext ac= accessAccessibleContext();

    if ( ac != null )
    {
      ac.firePropertyChange(
        ACC_PROP_VISIBLE_DATA, 
        Boolean.valueOf(false), 
        Boolean.valueOf(true));
    }
  }

  /**
   * Fires a selection change to any accessibility listeners.
   */
  private void _fireSelectionProperty()
  {
    AccessibleContext ac= accessAccessibleContext();

    if ( ac != null )
    {
      ac.firePropertyChange(
        ACC_PROP_SELECTION, 
        Boolean.valueOf(false), 
        Boolean.valueOf(true));
    }
  }

  private void _startCellEdit(int column, int row)
  {
    // The same check is repeated when the queued task runs, because focus and editing may have
    // changed since startCellEdit was called.
    synchronized(this)
    {
      int oldColumn = _focusColumn;
      int oldRow = _focusRow;
      if (isEditing())
        if ((oldColumn == column) && (oldRow == row))
          return;
    }
    CellInputHandler handler = getColumnCellInputHandler(column);
    // A handler that returns no control makes the cell not editable; no cellEditing event is fired
    // then.
    Component c = handler.getEditControl(this, column, row);
    if (c == null)
      return;
    // cell editing
    if (fireCancelableCellEvent(column, row, 2019))
      return;
    // The edited cell becomes the focus cell before the control is installed, so the focus change
    // has no edit of its own to commit.
    requestFocus(column, row, null);

    // Traversal keys are turned off on the control while it edits; _doneEditing turns them back
    // on.
    if (FocusUtils.areNewFocusAPIsAvailable())
    {
      FocusUtils.setFocusTraversalKeysEnabled(c, false, true);
    }
    // The focusable parts of the control get the grid's key and focus listeners, so focusLost can
    // tell focus moving within the control from focus leaving it.
    _editControlChildren = _getFocusableComponents(c);
    _addListeners(_editControlChildren);
    // Added hidden; _moveEditControl below sizes it and shows it only if the cell is on screen.
    c.setVisible(false);
    add(c);
    _editControl = c;
    // Put the current appearance in the proper state.
    Appearance app =
      getAppearanceManager().getCellPaintingAppearance(
        column,
        row);
    c.setFont(app.getFont());

    // Pass along the alignment information to aligning
    // components aware of it.
    if (c instanceof LWComponent)
    {
      LWComponent lwc = (LWComponent)c;
      FGBGColorChange fill =
        new FGBGColorChange(
          FilledRectPainter.getPainter(),
          false);
      lwc.setFill(fill);
      lwc.setAlignment(app.getHorizontalJustify());
      lwc.setReadingDirection(app.getReadingDirection());
    }

    // The edited cell is scrolled into view before the handler receives the value.
    scrollCellIntoView(column, row);
    Object value = getDataSource().getData(column, row);
    // If the handler throws while starting, the control is taken away through the cancel path and
    // no edit remains open.
    try
    {
      handler.startEdit(
        this,
        column,
        row,
        value);
    }
    catch (Exception e)
    {
      // Remove the control.
      _doneEditing(false);
      return;
    }
    _moveEditControl();
    // _moveEditControl leaves the control hidden when the cell is off screen, and focus is only
    // given to a visible control.
    if (c.isVisible())
    {
      c.requestFocus();
    }
  }

  private Component[] _getFocusableComponents(Component c)
  {
    // Depth first: the component itself, if focusable, comes before its descendants.
    Component[] components = new Component[0];
    if (FocusUtils.isFocusable(c))
      components = new Component[] {c};
    if (c instanceof Container)
    {
      Container con = (Container)c;
      int count = con.getComponentCount();
      for (int i = 0; i < count; i++)
      {
        Component[] children =
          _getFocusableComponents(con.getComponent(i));
        if (children.length > 0)
        {
          int origCount = components.length;
          Component[] temp = components;
          components = new Component[origCount + children.length];
          System.arraycopy(temp, 0, components, 0, temp.length);
          System.arraycopy(children, 0, components, temp.length,
                           children.length);
        }
      }
    }
    return components;
  }

  private void _addListeners(Component[] children)
  {
    for (int i = 0; i < children.length; i++)
    {
      Component temp = children[i];
      // The same lazily created adapter instances are used here and in _removeListeners, so
      // removal finds them.
      temp.addFocusListener(_getFocusListener());
      temp.addKeyListener(_getKeyListener());
    }
  }

  private void _removeListeners(Component[] children)
  {
    for (int i = 0; i < children.length; i++)
    {
      Component temp = children[i];
      temp.removeKeyListener(_getKeyListener());
      temp.removeFocusListener(_getFocusListener());
    }
  }

  /**
   * Adapts a Separator to the Painter interface, drawing one line along the band it is given.
   */
  private class SeparatorAdapt extends AbstractPainter
  {
    public SeparatorAdapt(
      Separator currentSeparator,
      boolean horizontal)
    {
      _toAdapt = currentSeparator;
      _horizontal = horizontal;
    }


    public void paint(
      PaintContext ctx,
      Graphics pg,
      int x,
      int y,
      int w,
      int h)
    {
      // Example: a separator of size 3 draws its line 1 pixel into the band.
      int offset = _toAdapt.getSize();
      if (_horizontal)
      {
        // Center the line within the separator size.
        y = y + (offset / 2);
        _toAdapt.paint(pg, x, y, x + w - 1, y);
      }
      else
      {
        // Center the line within the separator size.
        x = x + (offset / 2);
        _toAdapt.paint(pg, x, y, x, y + h - 1);
      }
    }


    public Dimension getMinimumSize(PaintContext pctx)
    {
      // Reported as square, so the same value serves as height for horizontal use and width for
      // vertical use.
      int size = _toAdapt.getSize();
      return new Dimension(size, size);
    }

    public int getRepaintFlags(PaintContext pctx)
    {
      return 0;
    }

    private Separator _toAdapt;
    private boolean _horizontal;
  }

  private class PainterAdapter extends AbstractPainter
  {
    public PainterAdapter(CellPainter painter)
    {
      _toAdapt = painter;
    }

    public void paint(
      PaintContext ctx,
      Graphics pg,
      int x,
      int y,
      int w,
      int h)
    {
      // find referenced screen components
      Appearance appearance =
        (Appearance)ctx.getPaintData(APPEARANCE_KEY);
      // Contexts without an appearance paint nothing.
      if (appearance == null)
        return;
      // A null key matches none of CellPaintContext's named keys, so the cell's data source value
      // is returned unless the wrapped context supplies one.
      Object dataValue = ctx.getPaintData(null);
      int state = ctx.getPaintState();
      // 0x80 = selected paint state
      boolean selected = (state & 0x80) != 0;

      // call the component to do the actual painting
      _toAdapt.paint(
        pg,
        x,
        y,
        w,
        h,
        dataValue,
        appearance,
        selected);
    }

    public Dimension getMinimumSize(PaintContext ctx)
    {
      return _minSize;
    }

    public int getRepaintFlags(PaintContext ctx)
    {
      return 0;
    }

    private CellPainter _toAdapt;
    private final Dimension _minSize = new Dimension(0,0);
  }

  private class CellPaintContext extends PaintContextProxy
  {
    public CellPaintContext(PaintContext pctx, int column, int row)
    {
      _context = pctx;
      setCell(column, row);
    }

    public void setCell(int column, int row)
    {
      _column = column;
      _row = row;
    }

    protected PaintContext getPaintContext()
    {
      return _context;
    }

    public int getPaintState()
    {
      int state = super.getPaintState();
      GridSelection gs = Grid.this.getGridSelection();
      // Cells in the selection are painted with the selected state (0x80),
      // except the focus cell while it is being edited.
      if (Grid.this.isEnabled()
          && (gs.isCellSelected(_column, _row) ||
              gs.isColumnSelected(_column) ||
              gs.isRowSelected(_row))
          && (! (Grid.this.isEditing() &&
                _column == _focusColumn &&
                _row == _focusRow)))
      {
        state |= 0x80;
      }
      return Grid.this.getCellPaintState(state, _column, _row);
    }


    public Color getPaintForeground()
    {
      Color color;
      int paintState = getPaintState();
      if ((paintState & 0x80) == 0)
        color = getAppearance().getForeground();
      else
        color = getAppearance().getSelectForeground();
      return color;
    }

    public Color getPaintBackground()
    {
      Color color;
      int paintState = getPaintState();
      GridUI gridUI = (GridUI)Grid.this.getUI();
      // Selected cells take their background from the UI, given the appearance's select colour.
      if ((paintState & 0x80) != 0)
      {
        Color selectColor = getAppearance().getSelectBackground();
        color = gridUI.getSelectionBackgroundColor(Grid.this, selectColor);
      }
      else if ((paintState & 0x1) != 0)  // disabled
        color = gridUI.getDisabledBackgroundColor(Grid.this);
      else
        color = getAppearance().getBackground();
      return color;
    }

    public Font getPaintFont()
    {
      Font temp = null;
      int paintState = getPaintState();

      // Fonts fall back from the select font to the appearance font to the wrapped context's font.
      if ((paintState & 0x80) != 0)
        temp = getAppearance().getSelectFont();

      if (temp == null)
        temp = getAppearance().getFont();

      if (temp == null)
        temp = super.getPaintFont();

      return temp;
    }

    public float getInteriorAlignmentX()
    {
      Appearance app = getAppearance();
      float alignment;
      int hAlignment = app.getHorizontalJustify();
      if (hAlignment == 0)
      {
        // The default alignment follows the cell's reading direction;
        // a default reading direction defers to the superclass.
        int direction = app.getReadingDirection();
        if (direction == 0)
          return super.getInteriorAlignmentX();
        hAlignment = LocaleUtils.getAlignmentForReadingDirection(direction);
      }

      switch (hAlignment)
      {
        case 2:
          alignment = 1.0f;
          break;
        case 3:
          alignment = 0.5f;
          break;
        default :
          alignment = 0.0f;
      }
      return alignment;
    }

    public float getInteriorAlignmentY()
    {
      float alignment;
      Appearance app = getAppearance();
      switch (app.getVerticalJustify())
      {
        case 0:
          alignment = 0.0f;
          break;
        case 1:
          alignment = 0.5f;
          break;
        case 2:
          alignment = 1.0f;
          break;
        default :
          alignment = 0.0f;
      }
      return alignment;
    }

    public int getReadingDirection()
    {
      Appearance app = getAppearance();
      int direction = app.getReadingDirection();
      // 0 = default reading direction
      if (direction == 0)
        direction = super.getReadingDirection();
      return direction;
    }

    public Object getPaintData(Object id)
    {
      int col = _column;
      Object data;
      if (id == ComponentUI.MNEMONIC_INDEX_KEY)
      {
        // Grid cells do not support mnemonic indices.
        data = null;
      }
      else if (APPEARANCE_KEY.equals(id))
      {
        data = getAppearance();
      }
      else if (CELL_KEY.equals(id))
      {
        data = new Cell(col, _row);
      }
      else
      {
        // Keys not handled above go to the wrapped context first; only when it has no value is the
        // cell's data source value used.
        data = super.getPaintData(id);
        if (data == null)
          data = Grid.this.getDataSource().getData(col, _row);
      }
      return data;
    }

    public Appearance getAppearance()
    {
      // Looked up from the appearance manager on every call rather than cached.
      return
        Grid.this.getAppearanceManager().getCellPaintingAppearance(
          _column,
          _row);
    }

    private int _column;
    private int _row;
    private PaintContext _context;
  }

  private class CellPrintPaintContext extends CellPaintContext
  {
    public CellPrintPaintContext(PaintContext pctx,
                                 int column, int row)
    {
      super(pctx, column, row);
    }

    public int getPaintState()
    {
      // Printing uses the wrapped context's state only: selection is not applied and
      // getCellPaintState is not called.
      return getPaintContext().getPaintState();
    }
  }

  private class EditFocus extends FocusAdapter
  {
    public void focusLost(FocusEvent e)
    {
      // Temporary focus losses leave the edit open.
      if (!e.isTemporary())
        Grid.this.focusLost(e);
    }
  
  }

  private class DSListen implements TwoDDataSourceListener
  {
    public void rowsAdded(TwoDDataSourceEvent event)
    {
      internalRowsAdded(event);
    }

    public void rowsRemoved(TwoDDataSourceEvent event)
    {
      internalRowsRemoved(event);
    }

    public void invalidateRows(TwoDDataSourceEvent event)
    {
      internalInvalidateRows(event);
    }

    public void columnsAdded(TwoDDataSourceEvent event)
    {
      internalColumnsAdded(event);
    }

    public void columnsRemoved(TwoDDataSourceEvent event)
    {
      internalColumnsRemoved(event);
    }

    public void invalidateColumns(TwoDDataSourceEvent event)
    {
      internalInvalidateColumns(event);
    }

    public void invalidateCells(TwoDDataSourceEvent event)
    {
      internalInvalidateCells(event);
    }
  }

  /**
   * Position index for no cell/row selected. 
   */
  public static final int ANCHOR_NONE = -1;

  /**
   * Key of a cell entry in the EwtComponent get\setPaintData interface. The
   * values are retrievable from the paint context object in the cell painters.
  **/
  public static final String CELL_KEY = "Cell";

  /**
   * Key of an {@link oracle.ewt.graphics.Appearance Appearance} entry
   * in the EwtComponent get\setPaintData interface. The
   * values are retrievable from the paint context object in the cell painters.
  **/
  public static final String APPEARANCE_KEY = "Appearance";

  /**
   * Key of the underlying data source entry in the EwtComponent 
   * get\setPaintData  interface. The values are retrievable from the paint
   * context object in the cell painters.
   * 
   * @see oracle.ewt.dataSource.TwoDDataSource
  **/
  public static final String DATASOURCE_KEY = "DataSource";

  /**
   * Key of the current grid entry in the EwtComponent get\setPaintData
   * interface. The values are retrievable from the paint context object
   * in the cell painters.
  **/
  public static final String GRID_KEY = "Grid";

  /**
   * Key of the clip rectangle entry in the paint (graphics) context used when
   * printing.
  **/
  public static final String CLIP_RECT_KEY = "grid.clipRect";

  /**
   * Print property that controls whether
   * {@link #printPage(PaintContext, Dictionary, Graphics)} draws the
   * horizontal separator. Defaults to true.
  **/
  public static final Object DISPLAY_HORIZONTAL_SEPARATOR =
    "grid.dispHSep";

  /**
   * Print property that controls whether
   * {@link #printPage(PaintContext, Dictionary, Graphics)} draws the
   * vertical separator. Defaults to true.
  **/
  public static final Object DISPLAY_VERTICAL_SEPARATOR =
    "grid.dispVSep";

  private Separator _horizontalSeparator;
  private Separator _verticalSeparator;
  private Painter _horizontalPainter;
  private Painter _verticalPainter;
  /**
   * Preferred width of the vertical separator painter, cached when the painter is set; 0 when
   * there is none.
   */
  private int _vpWidth;
  /**
   * The column index in data source terms of the focus cell.
  **/
  int _focusColumn = -1;
  /**
   * The row index in data source terms of the focus cell.
  **/
  int _focusRow = -1;

  private transient Component _editControl;
  private boolean _drawFocusCellHighlite;
  private static final int _FOCUS_INDEX_NONE = -1;

  private boolean _overlayVisible;
  // size of preferred size calculations
  private int _preferredRows;
  private int _preferredColumns;

  /**
   * Per-column cell painters, painters and input handlers.
  **/
  private ArrayOneDDataSource _cellPainters;
  private ArrayOneDDataSource _painters;
  private ArrayOneDDataSource _cellInputHandlers;
  private GridKeyAdapter _keyAdapter;
  private FocusAdapter _focusListener;

  /**
   * Initially created location where the mouse was pressed or dragged.
   * In addition, the grabbed cell keeps track of the last location for a
   * potential mouse release operation on the cell.
  **/
  private transient Cell _mouseGrab;
  private Cell _moveCell;
  private Cell _anchorCell;

  /**
   * Pending first column and row, stored while the grid has
   * not been laid out yet.
  **/
  private int _firstColumn = -1;
  /**
   * -1 means no pending first row; otherwise it is applied by _checkForFirstColumnRow once the
   * canvas has height.
   */
  private int _firstRow = -1;

  /**
   * Shared by the drag handler and growSelection to keep _lastColumn and _lastRow consistent.
   */
  private transient Object _scrollLock = new Object();

  private AccessibleGrid _accessibleGrid;
  
  /**
   * Cleared by focusLost so _doneEditing does not take focus back, then reset there.
   */
  private boolean _canRequestFocus = true;
  private Component[] _editControlChildren;

  /**
   * Whether horizontal separators are painted between rows.
  **/
  private boolean _horizontalSeparatorsVisible;

  /**
   * Whether vertical separators are painted between columns.
  **/
  private boolean _verticalSeparatorsVisible;
  /**
   * Whether scrolling snaps to column and row boundaries.
  **/
  private boolean _scrollByColumn;

  private boolean _scrollByRow;

  private Adjustable _hAdjustable;
  private Adjustable _vAdjustable;
  private Cell _mouseCell;
  /**
   * True only while _doneEditing removes the edit control.
   */
  private transient boolean _removing;
  private ListenerManager _cellSelectListeners;
  private ListenerManager _colSelectListeners;
  private ListenerManager _rowSelectListeners;
  private ListenerManager _focusListeners;
  private ListenerManager _editListeners;
  private ListenerManager _scrollListeners;
  /**
   * If the upper left is on the current grid. This
   * is used for multiple grids expanding with each another.
  **/
  private boolean _isUpperLeft;
  /**
   * If the upper right is on the current grid. This
   * is used for multiple grids expanding with each another.
  **/
  private boolean _isUpperRight;

  /**
   * If the lower left is on the current grid. This
   * is used for multiple grids expanding with each another.
  **/
  private boolean _isLowerLeft;
  /**
   * If the lower right is on the current grid. This
   * is used for multiple grids expanding with each another.
  **/
  private boolean _isLowerRight;

  private GridKeyNavigator _keyNavigator;
  private AppearanceManager _appManager;
  private GridSelection _gridSelection;
  private GeometryManager _columnGM;
  private GeometryManager _rowGM;
  private TwoDDataSource _ds;
  private CellInputHandler _defaultInputHandler;
  private CellPainter _defaultCellPainter;
  private Painter _defaultPainter;
  /**
   * The last indexes of the movement or drag.
  **/
  private transient int _lastColumn;
  private transient int _lastRow;

  private DSListen _dsListener;

  transient Object     __paintLock = new Object();

  /**
   * Flag to indicate that the accessible grid implementation is
   * created.
   */
  private boolean _accessibleGridCreated = false;
  
  private boolean _autoScrollingEnabled = false;
}
