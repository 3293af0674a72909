package oracle.ewt.pivot;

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
import java.awt.Rectangle;
import java.awt.Shape;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;

import oracle.ewt.EwtComponent;
import oracle.ewt.LookAndFeel;
import oracle.ewt.access.AccessibleLWComponent;
import oracle.ewt.dataSource.NullTwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.event.ListenerManager;
import oracle.ewt.grid.AppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.header.Header;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.PivotTableUI;
import oracle.ewt.plaf.TableUI;
import oracle.ewt.print.PrinterUtils;
import oracle.ewt.scrolling.ScrollableException;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableCellSelectListener;
import oracle.ewt.table.TableColSelectListener;
import oracle.ewt.table.TableEditListener;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableFocusListener;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableRowSelectListener;
import oracle.ewt.table.TableScrollListener;
import oracle.ewt.util.LocaleUtils;

/**
 * A control that provides pivoting and drilling capabilities on a grid
 * of data.  The interface to this control consists of a grid of cells,
 * surrounded on two sides by a set of <i>pivot headers</i>.
 * Each cell in a pivot header contains 0 or more pieces of data,
 * associated in a many-to-one relationship with cells in the
 * grid.  The grid cell values are the result of consolidations of the
 * values in the pivot values cells.
 */
public class PivotTable extends EwtComponent
{
  /**
   * PivotTable-specific customization key.
   */
  public static final Object KEY_DRAW_RAISED =
    "pivotTable.drawRaised";

  /**
   * Printing-specific customization keys.
   */
  public static final Object PRINT_RAISED    = SpreadTable.PRINT_RAISED;
  public static final Object PRINT_CORNER_COMPONENT =
    "pivotTable.printCorner";
  public static final Object DUPLICATE_COLUMN_PIVOT_HEADER =
    SpreadTable.DUPLICATE_COLUMN_HEADERS;
  public static final Object DUPLICATE_ROW_PIVOT_HEADER =
    SpreadTable.DUPLICATE_ROW_HEADERS;
  public static final Object DISPLAY_COLUMN_SELECTORS =
    SpreadTable.DISPLAY_COLUMN_HEADERS;
  public static final Object DISPLAY_ROW_SELECTORS =
    SpreadTable.DISPLAY_ROW_HEADERS;
  public static final Object DUPLICATE_COLUMN_HEADER_DATA =
    "pivotTable.dupColHeaderData";
  public static final Object DUPLICATE_ROW_HEADER_DATA    =
    "pivotTable.dupRowHeaderData";
  public static final Object DISPLAY_COLUMN_DRILL_IMAGES =
    "pivotTable.dispColDrillImage";
  public static final Object DISPLAY_ROW_DRILL_IMAGES    =
    "pivotTable.dispRowDrillImage";

  /**
   * Create a new empty PivotTable instance.
   */
  public PivotTable()
  {
    this(NullTwoDDataSource.getTwoDDataSource(),
          NullTwoDDataSource.getTwoDDataSource(),
          NullTwoDDataSource.getTwoDDataSource());
  }
  
  /**
   * Create a new PivotTable with the specified data sources.
   * @param gridSource A data source for the grid.
   * @param columnSource A data source for the column pivot header.
   * @param rowSource A data source for the row pivot header.
   */
  public PivotTable(
    TwoDDataSource gridSource,
    TwoDDataSource columnSource,
    TwoDDataSource rowSource)
  {
    // The second argument is true for the column header and false for the row header.
    this(new PivotGrid(gridSource),
         new PivotHeader(columnSource, true),
         new PivotHeader(rowSource, false));
  }
  
  /**
   * Create a new PivotTable with the specified PivotGrid and PivotHeaders
   * @param grid A PivotGrid for the center grid of the PivotTable.
   * @param columnHeader A PivotHeader for the column headers of the PivotTable.
   * @param rowHeader A PivotHeader for the row headers of the PivotTable.
   */
  public PivotTable(
    PivotGrid   grid,
    PivotHeader columnHeader,
    PivotHeader rowHeader)
  {
    setLayout( new _LayoutMgr() );

    // One adapter serves all seven grid listener types. Each pivot header gets its own
    // PivotHeaderTabAdapt, which also receives its drill and collapse requests.
    PivotGridTabAdapt gtl = new PivotGridTabAdapt( this );
    grid.addCellSelectListener( gtl );
    grid.addColSelectListener( gtl );
    grid.addEditListener( gtl );
    grid.addFocusListener( gtl );
    grid.addResizeListener( gtl );
    grid.addRowSelectListener( gtl );
    grid.addScrollListener( gtl );
    add( grid );

    PivotHeaderTabAdapt htl = new PivotHeaderTabAdapt( this );
    columnHeader.addCellSelectListener( htl );
    columnHeader.addColSelectListener( htl );
    columnHeader.addResizeListener( htl );
    columnHeader.addRowSelectListener( htl );
    columnHeader.addScrollListener( htl );
    columnHeader.setDrillListener(htl);
    columnHeader.setCollapseListener(htl);
    add( columnHeader );

    htl = new PivotHeaderTabAdapt( this );
    rowHeader.addCellSelectListener( htl );
    rowHeader.addColSelectListener( htl );
    rowHeader.addResizeListener( htl );
    rowHeader.addRowSelectListener( htl );
    rowHeader.addScrollListener( htl );
    rowHeader.setDrillListener(htl);
    rowHeader.setCollapseListener(htl);
    add( rowHeader );

    // The fields are assigned after the children are added. setPivotAllowed at the end reaches the
    // headers through their getters, so it must stay after these assignments.
    _pivotGrid       = grid;
    _columnPivotHeader = columnHeader;
    _rowPivotHeader    = rowHeader;

    // Equal sizing starts on, but the pending-sizing flags start false. No automatic sizing pass
    // is scheduled until a setter turns equal sizing off and then on again.
    _equalSizeColumns = true;
    _equalSizeRows    = true;

    new PivotGridDropAdapter(grid);

    // Pivoting starts on and swapping off, so header dragging starts enabled.
    setPivotAllowed(true);
  }
  
  /**
   * Enable or disable drag and drop swapping of PivotHeader elements.
   * By default, swapping of PivotHeader elements is disabled.  Dragging of
   * PivotHeader items is enabled while either swapping or pivoting is allowed.
   * @param swap <code>true</code> to enable swap.
   * <code>false</code> to disable swap.
   * @see #setPivotAllowed
   * @see #isPivotAllowed
   * @see #isSwapAllowed
   */
  public void setSwapAllowed(
    final boolean swap)
  {
    _swap = swap;
    // Dragging stays enabled while either swapping or pivoting is allowed, so both setters
    // recompute it from the two flags.
    boolean drag = (isSwapAllowed() || isPivotAllowed());
    getRowPivotHeader().setDragEnabled(drag);
    getColumnPivotHeader().setDragEnabled(drag);
  }

  /**
   * Returns whether or not swapping of PivotHeader items is enabled.
   * @return <code>true</code> if swapping of PivotHeader items is enabled,
   * <code>false</code> if swapping of PivotHeader items is disabled.
   * @see #setSwapAllowed
   * @see #setPivotAllowed
   * @see #isPivotAllowed
   */
  public boolean isSwapAllowed()
  {
    return _swap;
  }

  /**
   * Enables pivoting of PivotHeader items when the user drops a PivotHeader
   * item on the opposite PivotHeader.
   * @param pivot <code>true</code> to enable pivoting.
   * <code>false</code> to disable pivoting.
   * @see #setSwapAllowed
   * @see #isPivotAllowed
   * @see #isSwapAllowed
   */
  public void setPivotAllowed(final boolean pivot)
  {
    _pivot = pivot;
    boolean drag = (isSwapAllowed() || isPivotAllowed());
    getRowPivotHeader().setDragEnabled(drag);
    getColumnPivotHeader().setDragEnabled(drag);
  }

  /**
   * Returns whether or not pivoting of PivotHeader items is enabled.
   * @return <code>true</code> if pivoting of PivotHeader items is enabled,
   * <code>false</code> if pivoting of PivotHeader items is disabled.
   * @see #setPivotAllowed
   * @see #setSwapAllowed
   * @see #isSwapAllowed
   */
  public boolean isPivotAllowed()
  {
    return _pivot;
  }

  /**
   * Returns the corner component that sits in the corner between
   * the pivot headers.  By default the corner component is an instance
   * of <code>PivotCorner</code>
   */
  public Component getCornerComponent()
  {
    // create it if necessary
    if ( _corner == null )
    {
      // The corner is created and added on first request. The layout manager calls this method, so
      // after setCornerComponent(null) the next layout creates and adds a new PivotCorner.
      _corner = new PivotCorner(this);
      add( _corner );
    }
    return _corner;
  }

  /**
   * Sets the corner component that sits in the corner between
   * the pivot headers.
   */
  public void setCornerComponent(
    Component comp )
  {
    // The old corner is removed from this container before the new one is added.
    if ( _corner != null )
      remove( _corner );
    _corner = comp;
    if ( _corner != null )
      add( _corner );
    invalidateParent();
  }
  
  /**
   * Sets whether the table has 3-D relief.  The default value is true.
   * @see #getDrawRaised
   */
  public void setDrawRaised(boolean drawRaised)
  {
    // Children are updated only on a change, so a child whose relief was set directly keeps it
    // until this value flips.
    if (_drawRaised != drawRaised)
    {
      _drawRaised = drawRaised;
      
      // Update child components.
      getColumnPivotHeader().setDrawRaised(drawRaised);
      getRowPivotHeader().setDrawRaised(drawRaised);
      getPivotGrid().setDrawRaised(drawRaised);
      
      repaint();
    }
  }

  /**
   * Returns whether the edges of the pivot table are drawn with 3-D relief.
   * @see #setDrawRaised
   */
  public boolean getDrawRaised()
  {
    return _drawRaised;
  }
  
  /**
   * Set the visibility of the column pivot header.
   * @see #isColumnPivotHeaderVisible
   */
  public void setColumnPivotHeaderVisible(
    boolean visible
    )
  {
    if ( _columnPivotHeader.isVisible() != visible )
    {
      _columnPivotHeader.setVisible( visible );
      invalidateCanvas();
    }
  }

  /**
   * Set the visibility of the row pivot header.
   * @see #isRowPivotHeaderVisible
   */
  public void setRowPivotHeaderVisible(
    boolean visible
    )
  {
    if ( _rowPivotHeader.isVisible() != visible )
    {
      _rowPivotHeader.setVisible( visible );
      invalidateCanvas();
    }
  }

  /**
   * Return whether or not the column pivot header is visible.
   * @return <code>true</code> if column pivot headers are visible.
   * <code>false</code> if column pivot headers are hidden.
   * @see #setColumnPivotHeaderVisible
   */
  public boolean isColumnPivotHeaderVisible()
  {
    return _columnPivotHeader.isVisible();
  }

  /**
   * Return whether or not the row pivot header is visible.
   * @return <code>true</code> if row pivot headers are visible.
   * <code>false</code> if row pivot headers are hidden.
   * @see #setRowPivotHeaderVisible
   */
  public boolean isRowPivotHeaderVisible()
  {
    return _rowPivotHeader.isVisible();
  }

  /**
   * Return the grid that is at the center of this PivotTable.
   * @return the PivotGrid at the center of this PivotTable instance.
   */
  public PivotGrid getPivotGrid()
  {
    return _pivotGrid;
  }

  /**
   * Returns the PivotHeader depending on whether or not the user
   * wants a column or row PivotHeader
   * @return the ColumnPivotHeader or RowPivotHeader
   */
  public final PivotHeader getPivotHeader(
    boolean isColumn)
  {
    return isColumn ? getColumnPivotHeader() : getRowPivotHeader();
  }

  /**
   * Return the row pivot headers.
   * @return that is in this PivotTable instance.
   */
  public PivotHeader getRowPivotHeader()
  {
    return _rowPivotHeader;
  }

  /**
   * Return the column pivot headers.
   * @return that is in this PivotTable instance.
   */
  public PivotHeader getColumnPivotHeader()
  {
    return _columnPivotHeader;
  }

  /**
   * Set the data being viewed.
   * The data sources control the data displayed in this PivotTable.  Any
   * previously defined data sources are replaced by the source objects.
   * @param gridSource The TwoDDataSource containing inner grid data.
   * @param columnSource The TwoDDataSource containing column pivot header data.
   * @param rowSource The TwoDDataSource containing row pivot header data.
   */
  public void setDataSources(
    TwoDDataSource gridSource,
    TwoDDataSource columnSource,
    TwoDDataSource rowSource)
  {
    _pivotGrid.setDataSource( gridSource );
    _columnPivotHeader.setDataSource( columnSource );
    _rowPivotHeader.setDataSource( rowSource );

    invalidateCanvas();
  }
  
  /**
   * Return the data source of the inner grid.
   * @return the data source of the inner grid.
   */
  public final TwoDDataSource getGridDataSource()
  {
    return _pivotGrid.getDataSource();
  }
  
  /**
   * Return the data source of the column pivot header.
   * @return the data source of the column pivot header.
   */
  public final TwoDDataSource getColumnDataSource()
  {
    return _columnPivotHeader.getDataSource();
  }
  
  /**
   * Return the data source of the row pivot header.
   * @return the data source of the row pivot header.
   */
  public final TwoDDataSource getRowDataSource()
  {
    return _rowPivotHeader.getDataSource();
  }

  /**
   * Return the AppearanceManager that is used to manage the
   * appearance of the PivotGrid's inner grid.
   * @return the AppearanceManager.
   */
  public final AppearanceManager getGridAppearanceManager()
  {
    return _pivotGrid.getAppearanceManager();
  }

  /**
   * Set the AppearanceManager that is used to manage the appearance
   * of the PivotGrid's inner grid.
   * @param appearanceMgr The AppearanceManager.
   */
  public final void setGridAppearanceManager(
    final AppearanceManager appearanceMgr)
  {
    _pivotGrid.setAppearanceManager(appearanceMgr);
  }

  /**
   * Return the AppearanceManager that is used to manage the
   * appearance of the column pivot header.
   * @return the AppearanceManager.
   */
  public final AppearanceManager getColumnAppearanceManager()
  {
    return _columnPivotHeader.getAppearanceManager();
  }

  /**
   * Set the AppearanceManager that is used to manage the appearance
   * of the column pivot header.
   * @param appearanceMgr The AppearanceManager.
   */
  public final void setColumnAppearanceManager(
    final AppearanceManager appearanceMgr)
  {
    _columnPivotHeader.setAppearanceManager(appearanceMgr);
  }

  /**
   * Return the AppearanceManager that is used to manage the
   * appearance of the row pivot header.
   * @return the AppearanceManager.
   */
  public final AppearanceManager getRowAppearanceManager()
  {
    return _rowPivotHeader.getAppearanceManager();
  }

  /**
   * Set the AppearanceManager that is used to manage the appearance
   * of the row pivot header.
   * @param appearanceMgr The AppearanceManager.
   */
  public final void setRowAppearanceManager(
    final AppearanceManager appearanceMgr)
  {
    _rowPivotHeader.setAppearanceManager(appearanceMgr);
  }
  
  /**
   * Set the width of a data column.
   * @param column The column number.
   * @param width The column width in pixels.  If <code>width</code>
   * is -1, the column size will be calculated based on the column
   * contents.
   * @see #getColumnWidth
   */
  public void setColumnWidth(
    int column,
    int width)
  {
    // Repaints stay frozen until the grid, the column header and the canvas size agree. The
    // finally block unfreezes even if a setter throws.
    freezeRepaints();
    try
    {
      _pivotGrid.setColumnWidth(column, width);
      // The header's column also spans the grid's vertical separator, so it is set that much
      // wider. Example: width 80 with a 1-pixel separator gives 81 in the header. -1 (size from
      // contents) is passed through unchanged.
      if (width != -1)
        width += _getVerticalSize();
      _columnPivotHeader.setColumnWidth(column, width);
      
      // update canvas
      Dimension d = layoutCanvas();
      setCanvasSize( d.width, d.height );
    }
    finally
    {
      unfreezeRepaints();
    }
  }
  
  /**
   * Return the width of a column.
   * @param column The column number.
   * @return the column width in pixels.
   * @see #setColumnWidth
   */
  public int getColumnWidth(int column)
  {
    return _pivotGrid.getColumnWidth(column);
  }
  
  /**
   * Set the height of a row.
   * @param row The row number.
   * @param height The row height in pixels.  If <code>height</code>
   * is -1, the row size will be calculated based on the row contents.
   * @see #getRowHeight
   */
  public void setRowHeight(
    int row, 
    int height)
  {
    freezeRepaints();
    try
    {
      _pivotGrid.setRowHeight(row, height);
      // Same allowance as for columns, using the horizontal separator's height; -1 passes through.
      if (height != -1)
        height += _getHorizontalSize();
      _rowPivotHeader.setRowHeight(row, height);
      
      // update canvas
      Dimension d = layoutCanvas();
      setCanvasSize( d.width, d.height );
    }
    finally
    {
      unfreezeRepaints();
    }
  }

  /**
   * Return the height of a row.
   * @param row The row number.
   * @return the row height in pixels.
   * @see #setRowHeight
   */
  public int getRowHeight(int row)
  {
    return _pivotGrid.getRowHeight(row);
  }
  
  /**
   * Set the default width of every column.
   * @param width The column width, in pixels.
   */
  public void setDefaultColumnWidth(int width)
  {
    _pivotGrid.setDefaultColumnWidth(width);
    // This uses the same separator allowance as setColumnWidth; there is no -1 case here.
    _columnPivotHeader.setDefaultColumnWidth(width + _getVerticalSize());
    Dimension d = layoutCanvas();
    setCanvasSize( d.width, d.height );
  }

  /**
   * Set the default height of every row.
   * @param height The row height, in pixels.
   */
  public void setDefaultRowHeight(int height)
  {
    _pivotGrid.setDefaultRowHeight(height);
    _rowPivotHeader.setDefaultRowHeight(height + _getHorizontalSize());
    Dimension d = layoutCanvas();
    setCanvasSize( d.width, d.height );
  }
  
  /**
   * Sets the column sizing mode.  Default is true.
   * @see #getEqualSizedColumns
   * @see #setDefaultColumnWidth
   * @see #setColumnWidth
   */
  public void setEqualSizedColumns(boolean equalSized)
  {
    if (_equalSizeColumns != equalSized)
    {
      _equalSizeColumns = equalSized;
      // Turning equal sizing on schedules a sizing pass in tryDefaultColumns. Turning it off
      // cancels a pass still pending.
      _needToDefaultColumns = _equalSizeColumns;
    }
  }

  /**
   * Returns whether or not all columns have equal sizes.
   * @see #setEqualSizedColumns
   */
  public boolean getEqualSizedColumns()
  {
    return _equalSizeColumns;
  }
  
  /**
   * Sets the row sizing mode.  Default is true.
   * @see #getEqualSizedRows
   * @see #setDefaultRowHeight
   * @see #setRowHeight
   */
  public void setEqualSizedRows(boolean equalSized)
  {
    if (_equalSizeRows != equalSized)
    {
      _equalSizeRows = equalSized;
      // Same scheduling rule as for columns, served by tryDefaultRows.
      _needToDefaultRows = _equalSizeRows;
    }
  }
  
  /**
   * Returns whether or not all rows have equal sizes.
   * @see #setEqualSizedRows
   */
  public boolean getEqualSizedRows()
  {
    return _equalSizeRows;
  }


  /**
   * Set the scrolling sensitivity of the horizontal scrollbar.  If set to true,
   * each column will be a viewable unit, otherwise each pixel along
   * the column axis will be a viewable unit.
   */
  public void setScrollByColumn(boolean scrollByColumn)
  {
    // optimize if no change
    if (scrollByColumn == getScrollByColumn())
      return;
    
    _pivotGrid.setScrollByColumn(scrollByColumn);
    if (_columnPivotHeader != null)
      _columnPivotHeader.setScrollByColumn(scrollByColumn);

    // update scrollbars & canvas
    Dimension d = getCanvasSize();
    // The canvas size is set again to its current value; setCanvasSize also invalidates a parent
    // ScrollBox.
    setCanvasSize(d.width, d.height);
  }

  /**
   * Returns whether or not this scrollbar is adjusted for column sensitivity.
   * @return true if each column is a single viewable unit.
   */
  public boolean getScrollByColumn()
  {
    return _pivotGrid.getScrollByColumn();
  }

  /**
   * Sets the scrolling sensitivity of the vertical scrollbar.  If set to true,
   * each row will be a viewable unit, otherwise each pixel along
   * the row axis will be a viewable unit.
   */
  public void setScrollByRow(boolean scrollByRow)
  {
    // optimize if no change
    if (scrollByRow == getScrollByRow())
      return;
    
    _pivotGrid.setScrollByRow(scrollByRow);
    if (_rowPivotHeader != null)
      _rowPivotHeader.setScrollByRow(scrollByRow);

    // update scrollbars & canvas
    Dimension d = getCanvasSize();
    setCanvasSize(d.width, d.height);
  }

  /**
   * Returns whether or not this scrollbar is adjusted for row sensitivity.
   * @return true if each row is a single viewable unit.
   */
  public boolean getScrollByRow()
  {
    return _pivotGrid.getScrollByRow();
  }
  
  /**
   * Fire the drill event for a PivotHeader cell.
   * @event_desc Fired when a PivotHeader cell is drilled
   */
  public final void fireDrillEvent(
    boolean isColumn,
    int hierarchyIndex,
    int childIndex,
    Object source)
  {
    // ID 2002 reaches DrillListener.headerCellDrill; 2001 would reach headerCellDrillRequest.
    postEvent(new DrillEvent(this, 2002, isColumn,
      hierarchyIndex, childIndex, source));
  }

  /**
   * Fire the event asking to collapse a PivotHeader Hierarchy Item
   * @event_desc Fired when a PivotHeader Hierarchy Item is being requested to be collapsed
   */
  public final void fireCollapseEvent(
    boolean isColumn,
    int hierarchyIndex,
    int childIndex)
  {
    // 2001 is the only ID processCollapseEvent handles.
    postEvent(new CollapseEvent(this, 2001, isColumn,
      hierarchyIndex, childIndex));
  }
  
  /**
   * Fire the event that will move a PivotHeader item from one header to another
   * <p>In order for this method to return without throwing an
   * IllegalStateException, pivoting must be allowed.</p>
   * @throws IllegalStateException if pivoting is not enabled.
   */
  public final void firePivotEvent(
    Object source,
    int sourceIdx,
    Object target,
    int targetIdx)
  {

    // This is checked before anything is posted, so listeners never see a pivot while pivoting is
    // disabled.
    if (!isPivotAllowed())
      throw new IllegalStateException(
        "pivoting is not enabled.");

    // The event's source is the given source, not this table. ID 2001 goes to PivotListener.pivot.
    postEvent(new PivotEvent(source, 2001, target,
      sourceIdx, targetIdx));
  }

  /**
   * Fire the event that will swap PivotHeader items
   * <p>In order for this method to return without throwing an
   * IllegalStateException, swapping must be allowed.</p>
   * @throws IllegalStateException if swapping is not enabled.
   */
  public final void fireSwapEvent(
    Object source,
    int sourceIdx,
    Object target,
    int targetIdx)
  {
    if (!isSwapAllowed())
      throw new IllegalStateException(
        "swapping is not enabled.");

    // ID 2002 goes to PivotListener.swap.
    postEvent(new PivotEvent(source, 2002, target,
      sourceIdx, targetIdx));
  }

  /**
   * Add a TableCellSelectListener to this PivotTable.
   */
  public synchronized void addCellSelectListener(
    TableCellSelectListener l)
  {
    if ( _cellSelectListeners == null )
      _cellSelectListeners = new ListenerManager();

    _cellSelectListeners.addListener(l);
  }
  
  /**
   * Remove a TableCellSelectListener from this PivotTable.
   */
  public synchronized void removeCellSelectListener(
    TableCellSelectListener l)
  {
    if ( _cellSelectListeners != null )
      _cellSelectListeners.removeListener(l);
  }

  /**
   * Add a TableColSelectListener to this PivotTable.
   */
  public synchronized void addColSelectListener(
    TableColSelectListener l)
  {
    if ( _colSelectListeners == null )
      _colSelectListeners = new ListenerManager();

    _colSelectListeners.addListener(l);
  }
  
  /**
   * Remove a TableColSelectListener from this PivotTable.
   */
  public synchronized void removeColSelectListener(
    TableColSelectListener l)
  {
    if ( _colSelectListeners != null )
      _colSelectListeners.removeListener(l);
  }
  
  /**
   * Add a TableEditListener to this PivotTable.
   */
  public synchronized void addEditListener(
    TableEditListener l)
  {
    if ( _editListeners == null )
      _editListeners = new ListenerManager();

    _editListeners.addListener(l);
  }
  
  /**
   * Remove a TableEditListener from this PivotTable.
   */
  public synchronized void removeEditListener(
    TableEditListener l)
  {
    if ( _editListeners != null )
      _editListeners.removeListener(l);
  }
  
  /**
   * Add a TableFocusListener to this PivotTable.
   */
  public synchronized void addFocusListener(
    TableFocusListener l)
  {
    if ( _focusListeners == null )
      _focusListeners = new ListenerManager();

    _focusListeners.addListener(l);
  }
  
  /**
   * Remove a TableFocusListener from this PivotTable.
   */
  public synchronized void removeFocusListener(
    TableFocusListener l)
  {
    if ( _focusListeners != null )
      _focusListeners.removeListener(l);
  }

  /**
   * Add a TableResizeListener to this PivotTable.
   */
  public synchronized void addResizeListener(
    TableResizeListener l)
  {
    if ( _resizeListeners == null )
      _resizeListeners = new ListenerManager();

    _resizeListeners.addListener(l);
  }
  
  /**
   * Remove a TableResizeListener from this PivotTable.
   */
  public synchronized void removeResizeListener(
    TableResizeListener l)
  {
    if ( _resizeListeners != null )
      _resizeListeners.removeListener(l);
  }

  /**
   * Add a TableRowSelectListener to this PivotTable.
   */
  public synchronized void addRowSelectListener(
    TableRowSelectListener l)
  {
    if ( _rowSelectListeners == null )
      _rowSelectListeners = new ListenerManager();

    _rowSelectListeners.addListener(l);
  }
  
  /**
   * Remove a TableRowSelectListener from this PivotTable.
   */
  public synchronized void removeRowSelectListener(
    TableRowSelectListener l)
  {
    if ( _rowSelectListeners != null )
      _rowSelectListeners.removeListener(l);
  }

  /**
   * Add a TableScrollListener to this PivotTable.
   */
  public synchronized void addScrollListener(
    TableScrollListener l)
  {
    if ( _scrollListeners == null )
      _scrollListeners = new ListenerManager();

    _scrollListeners.addListener(l);
  }
  
  /**
   * Remove a TableScrollListener from this PivotTable.
   */
  public synchronized void removeScrollListener(
    TableScrollListener l)
  {
    if ( _scrollListeners != null )
      _scrollListeners.removeListener(l);
  }
  
  /**
   * Add a PivotListener to the PivotTable
   */
  public synchronized void addPivotListener(PivotListener l)
  {
    if ( _pivotListeners == null )
      _pivotListeners = new ListenerManager();

    _pivotListeners.addListener(l);
  }

  /**
   * Remove a PivotListener from the PivotTable
   */
  public synchronized void removePivotListener(PivotListener l)
  {
    if ( _pivotListeners != null )
      _pivotListeners.removeListener(l);
  }
  
  /**
   * Add a DrillListener to the PivotTable
   */
  public synchronized void addDrillListener(DrillListener l)
  {
    if ( _drillListeners == null )
      _drillListeners = new ListenerManager();

    _drillListeners.addListener(l);
  }

  /**
   * Remove a DrillListener from the PivotTable
   */
  public synchronized void removeDrillListener(DrillListener l)
  {
    if ( _drillListeners != null )
      _drillListeners.removeListener(l);
  }
  
  /**
   * Add a CollapseListener to the PivotTable
   */
  public synchronized void addCollapseListener(CollapseListener l)
  {
    if ( _collapseListeners == null )
      _collapseListeners = new ListenerManager();

    _collapseListeners.addListener(l);
  }

  /**
   * Remove a CollapseListener from the PivotTable
   */
  public synchronized void removeCollapseListener(CollapseListener l)
  {
    if ( _collapseListeners != null )
      _collapseListeners.removeListener(l);
  }
  

  /**
   * Add a PivotHeaderSelListener to the PivotTable
   */
  public synchronized void addPivotHeaderSelListener(PivotHeaderSelListener l)
  {
    if ( _pivotHeaderSelListeners == null )
      _pivotHeaderSelListeners = new ListenerManager();

    _pivotHeaderSelListeners.addListener(l);
  }

  /**
   * Remove a PivotHeaderSelListener from the PivotTable
   */
  public synchronized void removePivotHeaderSelListener(PivotHeaderSelListener l)
  {
    if ( _pivotHeaderSelListeners != null )
      _pivotHeaderSelListeners.removeListener(l);
  }
  

  /**
   * Add a PivotHeaderResListener to the PivotTable
   */
  public synchronized void addPivotHeaderResListener(PivotHeaderResListener l)
  {
    if ( _pivotHeaderResListeners == null )
      _pivotHeaderResListeners = new ListenerManager();

    _pivotHeaderResListeners.addListener(l);
  }

  /**
   * Remove a PivotHeaderResListener from the PivotTable
   */
  public synchronized void removePivotHeaderResListener(PivotHeaderResListener l)
  {
    if ( _pivotHeaderResListeners != null )
      _pivotHeaderResListeners.removeListener(l);
  }
  
  // //////////////////////////////////////////////////////
  //
  // Public methods overridden from EwtComponent.
  //
  // //////////////////////////////////////////////////////

  /**
   * Return the UI class ID for this component.
   * @return the class ID.
   */
  public Object getUIClassID()
  {
    return "PivotTableUI";
  }
  
  public void setEnabled(final boolean enabled)
  {
    super.setEnabled(enabled);

    // Sync the children
    getPivotGrid().setEnabled(enabled);
    getRowPivotHeader().setEnabled(enabled);
    getColumnPivotHeader().setEnabled(enabled);
  }

  /**
   * Focus always goes to the PivotGrid, never to the table itself.
   */
  public void requestFocus()
  {
    // Forward to the Grid
    getPivotGrid().requestFocus();
  }

  /**
   * Returns true if the inner interior may not be opaque if
   * <code>setOpaque(true)</code> called.  Returns true if the
   * column pivot header or row pivot header keeps its header cells
   * visible, or if <code>super.isInteriorTransparent</code>
   * returns true.
   * @return true if opaque interiors not supported
   * @see #isOpaque
   */
  public boolean isInteriorTransparent()
  {
    return getColumnPivotHeader().getKeepHeaderCellsVisible() ||
      getRowPivotHeader().getKeepHeaderCellsVisible()        ||
      super.isInteriorTransparent();
  }

  // //////////////////////////////////////////////////////
  //
  // Printing.
  //
  // //////////////////////////////////////////////////////

  /**
   * Prints one page on the specified graphics context.
   *
   * @param context The printing context.
   * @param properties The properties describing printing behavior
   * @param graphics A graphics context on which to print.
   */
  public void printPage(
    PaintContext context,
    Dictionary properties,
    Graphics graphics)
  {
    Shape clip = graphics.getClip();
    Rectangle clipRect = graphics.getClipRect();

    boolean includeCorner = PrinterUtils.getPrinterProperty(properties,
      PRINT_CORNER_COMPONENT, false);

    // Only print column header for top set of pages unless told to print for all pages.
    boolean printColumn = clipRect.y == 0 ||
      PrinterUtils.getPrinterProperty(properties, DUPLICATE_COLUMN_PIVOT_HEADER, true);
    // Only print row headers for left set of pages unless told to print for all pages.
    boolean printRow = clipRect.x == 0 ||
      PrinterUtils.getPrinterProperty(properties, DUPLICATE_ROW_PIVOT_HEADER, true);

    // A header is printed only if it is visible on screen and selected for this page. The column
    // header is selected when the clip's y is 0 or DUPLICATE_COLUMN_PIVOT_HEADER is set, which
    // defaults to true.
    PivotHeader columnHeader = printColumn && isColumnPivotHeaderVisible()
      ? getColumnPivotHeader() : null;
    PivotHeader rowHeader    = printRow && isRowPivotHeaderVisible()
      ? getRowPivotHeader() : null;

    // rowHeight is the height of the column pivot header band, and columnWidth is the width of the
    // row pivot header band. Each is 0 when that header is hidden or not printed on this page.
    int rowHeight = columnHeader != null ? columnHeader.getSize().height : 0;
    int columnWidth = rowHeader != null ? rowHeader.getSize().width : 0;

    // A band equal to or larger than the clip is capped so the grid keeps 1/8 of it. Example: clip
    // height 800 and header height 900 give 800 - 100 = 700.
    if (rowHeight >= clipRect.height)
      rowHeight = clipRect.height - clipRect.height/8;
    if (columnWidth >= clipRect.width)
      columnWidth = clipRect.width - clipRect.width/8;

    boolean drawRaised = getDrawRaised();
    boolean printRaised = PrinterUtils.getPrinterProperty(properties, PRINT_RAISED, false);
    // The relief is switched to the printing value with repaints frozen. The original relief is
    // restored, and repaints unfrozen, at the end of this method.
    freezeRepaints();
    setDrawRaised(printRaised);

    // From here clipRect is the area left for the grid: the header bands come off its width and
    // height. Its x and y keep the page's offset into the document.
    clipRect.width  -= columnWidth;
    clipRect.height -= rowHeight;

    // Paint column pivot header
    if (columnHeader != null)
    {
      // Save state
      boolean savedKeepHeaders = columnHeader.getKeepHeaderCellsVisible();

      // Set printing-specific state
      boolean duplicate   = PrinterUtils.getPrinterProperty(properties,
        DUPLICATE_COLUMN_HEADER_DATA, true);
      boolean drillImages = PrinterUtils.getPrinterProperty(properties,
        DISPLAY_COLUMN_DRILL_IMAGES, false);

      // if grid row headers would appear, or row pivot header,
      // don't display vertical separator lines
      Boolean bool = (!PrinterUtils.getPrinterProperty(properties,
        DISPLAY_ROW_SELECTORS, false) &&
                     (rowHeader == null || !includeCorner) &&
                     !printRaised)
                      ?
                     Boolean.TRUE : Boolean.FALSE;
      // The separator choice reaches the header's printPage through the caller's properties
      // dictionary. It overwrites any value the caller put there, and it is removed again after
      // the header is printed.
      properties.put(Grid.DISPLAY_VERTICAL_SEPARATOR, bool);
       // If not displaying 3-D UI, always display horizontal lines
      bool = !printRaised ? Boolean.TRUE : Boolean.FALSE;
      properties.put(Grid.DISPLAY_HORIZONTAL_SEPARATOR, bool);

      columnHeader.freezeRepaints();
      columnHeader.setKeepHeaderCellsVisible(duplicate);
      columnHeader.setDrillImagesDisplayed(drillImages);

      // g is the caller's Graphics object itself, so translation, clip, color and font are all
      // reset before the row header is drawn.
      Graphics g = graphics;
      Color saveColor = g.getColor();
      Font  saveFont  = g.getFont();

      // The header is shifted right past the row header band. Translating by clipRect.y puts the
      // header's top at the top of this page's clip, while x keeps the page's horizontal offset
      // into the header.
      g.translate(columnWidth, clipRect.y);
      g.setClip(clipRect.x, 0, clipRect.width, rowHeight);

      g.setFont(columnHeader.getFont());
      g.setColor(columnHeader.getForeground());

      // Paint the column pivot header
      columnHeader.printPage(context, properties, g);

      // Restore state
      columnHeader.setKeepHeaderCellsVisible(savedKeepHeaders);
      columnHeader.setDrillImagesDisplayed(true);

      g.translate(-columnWidth, -clipRect.y);
      g.setClip(clip);
      g.setColor(saveColor);
      g.setFont(saveFont);

      properties.remove(Grid.DISPLAY_VERTICAL_SEPARATOR);
      properties.remove(Grid.DISPLAY_HORIZONTAL_SEPARATOR);

      columnHeader.unfreezeRepaints();
    }

    // Paint row pivot header
    if (rowHeader != null)
    {
      // Save state
      boolean savedKeepHeaders = rowHeader.getKeepHeaderCellsVisible();

      // Set printing-specific state
      boolean duplicate   = PrinterUtils.getPrinterProperty(properties,
        DUPLICATE_ROW_HEADER_DATA, true);
      boolean drillImages = PrinterUtils.getPrinterProperty(properties,
        DISPLAY_ROW_DRILL_IMAGES, false);

      // if grid column headers would appear, or column pivot header,
      // don't display horizontal separator lines
      Boolean bool = (!PrinterUtils.getPrinterProperty(properties,
        DISPLAY_COLUMN_SELECTORS, false) &&
                     (columnHeader == null || !includeCorner) &&
                     !printRaised)
                     ?
        Boolean.TRUE : Boolean.FALSE;
      // Same rule as for the column header, with the axes swapped.
      properties.put(Grid.DISPLAY_HORIZONTAL_SEPARATOR, bool);
      // If not 3-D, always display vertical lines
      bool = !printRaised ? Boolean.TRUE : Boolean.FALSE;
      properties.put(Grid.DISPLAY_VERTICAL_SEPARATOR, bool);

      rowHeader.freezeRepaints();
      rowHeader.setDrillImagesDisplayed(drillImages);
      rowHeader.setKeepHeaderCellsVisible(duplicate);

      Graphics g = graphics;
      Color saveColor = g.getColor();
      Font  saveFont  = g.getFont();

      // Mirror of the column case. Translating by clipRect.x pins the row header to the page's
      // left edge, and y follows the page's vertical offset below the column band.
      g.translate(clipRect.x, rowHeight);
      g.setClip(0, clipRect.y, columnWidth, clipRect.height);

      g.setFont(rowHeader.getFont());
      g.setColor(rowHeader.getForeground());

      // Paint the row pivot header
      rowHeader.printPage(context, properties, g);

      // Restore state
      rowHeader.setKeepHeaderCellsVisible(savedKeepHeaders);
      rowHeader.setDrillImagesDisplayed(true);

      g.translate(-clipRect.x, -rowHeight);
      g.setClip(clip);
      g.setColor(saveColor);
      g.setFont(saveFont);

      properties.remove(Grid.DISPLAY_HORIZONTAL_SEPARATOR);
      properties.remove(Grid.DISPLAY_VERTICAL_SEPARATOR);
      rowHeader.unfreezeRepaints();
    }

    // Set printing-specific state
    Boolean bool = (!PrinterUtils.getPrinterProperty(properties,
        DISPLAY_ROW_SELECTORS, false) &&
                     rowHeader == null)
                     ?
        Boolean.TRUE : Boolean.FALSE;
    // For the grid, vertical separators are drawn only when row selectors are off and no row
    // header is printed on this page. Horizontal separators follow the same rule with column
    // selectors and the column header.
    properties.put(Grid.DISPLAY_VERTICAL_SEPARATOR, bool);
    bool = (!PrinterUtils.getPrinterProperty(properties,
        DISPLAY_COLUMN_SELECTORS, false) &&
                     columnHeader == null)
                     ?
        Boolean.TRUE : Boolean.FALSE;
    properties.put(Grid.DISPLAY_HORIZONTAL_SEPARATOR, bool);

    // Print the grid
    PivotGrid pivotGrid = getPivotGrid();

    // The grid is drawn below and right of the printed bands and clipped to the reduced clipRect.
    graphics.translate(columnWidth, rowHeight);
    graphics.setClip(clipRect);
    graphics.setFont(pivotGrid.getFont());
    graphics.setColor(pivotGrid.getForeground());
    pivotGrid.printPage(context, properties, graphics);
    graphics.translate(-columnWidth, -rowHeight);

    // Print the corner
    if (includeCorner)
    {
      // The corner fills the area where the two bands meet. getCornerComponent creates a default
      // corner here if none is set.
      graphics.translate(clipRect.x, clipRect.y);
      graphics.setClip(0, 0, columnWidth, rowHeight);
      getCornerComponent().paint(graphics);
      graphics.translate(-clipRect.x, -clipRect.y);
    }

    // Restore state
    graphics.setClip(clip);
    setDrawRaised(drawRaised);

    // Both separator keys are removed from the caller's dictionary, so any value it held for them
    // before the call is gone afterwards.
    properties.remove(Grid.DISPLAY_HORIZONTAL_SEPARATOR);
    properties.remove(Grid.DISPLAY_VERTICAL_SEPARATOR);
    unfreezeRepaints();
  }

  /**
   * Calculates the size of the object when it is printed.
   *
   * @param context Information about this printing operation.
   * @param properties Holds property settings describing printing state.
   * @return the size of this object on the printed document
   */
  public Dimension getDocumentSize(
    PaintContext context,
    Dictionary properties)
  {
    return getPivotGrid().getDocumentSize(context, properties);
  }

  /**
   * Returns the bounds for the specified page.
   * @param context The printing context.
   * @param properties Holds property settings describing printing state.
   * @param startRow The first row to display on the page.
   * @param startColumn The first column to display on the page.
   * @param pageWidth Pixel width of the page.
   * @param pageHeight Pixel height of the page.
   * @return the rectangular area containing all items that appear on the page
   */
  public Rectangle getPageBounds(
    PaintContext context,
    Dictionary properties,
    int startRow,
    int startColumn,
    int pageWidth,
    int pageHeight)
  {
    // Only display column header for top set of pages unless told to display for all pages.
    boolean displayColumn = startColumn == 0 ||
      PrinterUtils.getPrinterProperty(properties, DUPLICATE_COLUMN_PIVOT_HEADER, true);
    // Only display row headers for left set of pages unless told to display for all pages.
    boolean displayRow = startRow == 0 ||
      PrinterUtils.getPrinterProperty(properties, DUPLICATE_ROW_PIVOT_HEADER, true);

    // As in printPage, rowHeight is the column pivot header's height and columnWidth is the row
    // pivot header's width.
    int rowHeight =
      displayColumn && isColumnPivotHeaderVisible() ?
        getColumnPivotHeader().getSize().height : 0;
    int columnWidth =
      displayRow && isRowPivotHeaderVisible() ?
        getRowPivotHeader().getSize().width : 0;

    // The column and row headers should never occupy more than 7/8 of the page

    int headerHeight;
    // This is the same 7/8 cap as printPage, applied to the page size. headerHeight is the height
    // left for the grid. Example: page height 600 and a 700-pixel column header give headerHeight
    // 75 and rowHeight 525.
    if (rowHeight < pageHeight)
    {
      headerHeight = pageHeight - rowHeight;
    }
    else
    {
      headerHeight = pageHeight / 8;
      rowHeight = pageHeight - headerHeight;
    }

    int headerWidth;
    if (columnWidth < pageWidth)
    {
      headerWidth = pageWidth - columnWidth;
    }
    else
    {
      headerWidth = pageWidth / 8;
      columnWidth = pageWidth - headerWidth;
    }

    // Ask the grid for the bounds of the space left beside the headers.
    PivotGrid pivotGrid = getPivotGrid();
    // The grid is asked for bounds within the space left over. The header bands are then added
    // back, so the result covers the whole page content.
    Rectangle bounds = pivotGrid.getPageBounds(
      context, properties, startRow, startColumn, headerWidth, headerHeight);

    // Add in the size of the headers
    bounds.width  += columnWidth;
    bounds.height += rowHeight;
    return bounds;
  }

  // //////////////////////////////////////////////////////
  //
  // The Scrollable interface implementation.
  //
  // //////////////////////////////////////////////////////

  public boolean isHScrollable()
    { return true; }
  public boolean isVScrollable()
    { return true; }

  public void attachVAdjustable(Adjustable vAdjustable)
    throws ScrollableException
  {
    _vAdjustable = vAdjustable;
    // The vertical scrollbar drives the grid and the row header only. The horizontal one drives
    // the grid and the column header.
    _pivotGrid.attachVAdjustable(vAdjustable);
    _rowPivotHeader.attachVAdjustable(vAdjustable);
  }
  public void attachHAdjustable(Adjustable hAdjustable)
    throws ScrollableException
  {
    _hAdjustable = hAdjustable;
    _pivotGrid.attachHAdjustable(hAdjustable);
    _columnPivotHeader.attachHAdjustable(hAdjustable);
  }
  public void detachAdjustable(Adjustable adj)
    throws ScrollableException
  {
    // The scrollbar is matched by identity against the stored ones. Any other Adjustable goes to
    // super.
    if ( adj == getHAdjustable() )
    {
      _hAdjustable = null;
      _pivotGrid.detachAdjustable(adj);
      _columnPivotHeader.detachAdjustable(adj);
    }
    else if ( adj == getVAdjustable() )
    {
      _vAdjustable = null;
      _pivotGrid.detachAdjustable(adj);
      _rowPivotHeader.detachAdjustable(adj);
    }
    else
      super.detachAdjustable(adj);
  }

  public Adjustable getHAdjustable()
    { return _hAdjustable; }
  public Adjustable getVAdjustable()
    { return _vAdjustable; }

  public void handleHScroll(int value, int count)
  {
    // Freeze for performance.
    freezeRepaints();
    // The grid and column header scroll together under one freeze. The row header never scrolls
    // horizontally.
    _pivotGrid.handleHScroll(value, count);
    _columnPivotHeader.handleHScroll(value, count);
    unfreezeRepaints();
  }
  public void handleVScroll(int value, int count)
  {
    // Freeze for performance.
    freezeRepaints();
    _pivotGrid.handleVScroll(value, count);
    _rowPivotHeader.handleVScroll(value, count);
    unfreezeRepaints();
  }

  // //////////////////////////////////////////////////////
  //
  // Freezing.
  //
  // //////////////////////////////////////////////////////

  public boolean isChildClipped(Component child)
  {
    // While this table has repaints frozen, every child reports itself clipped.
    if (_freezeLevel > 0)
      return true;

    return super.isChildClipped(child);
  }

  public void freezeRepaints()
  {
    super.freezeRepaints();

    // _freezeLevel counts nested freezes. Each freezeRepaints needs a matching unfreezeRepaints,
    // or children stay reported as clipped.
    _freezeLevel++;
  }

  public void unfreezeRepaints()
  {
    // The count is lowered before super, so it is already 0 when the last unfreeze reaches super.
    _freezeLevel--;

    super.unfreezeRepaints();
  }

  // //////////////////////////////////////////////////////
  //
  // Sizing.
  //
  // //////////////////////////////////////////////////////

  /**
   * Returns the preferred size of this PivotTable
   * The preferred widths of the PivotTable will be computed as
   * the grid's preferred width plus the PivotHeaders' preferred width
   * The height is computed in the same manner
   */
  public java.awt.Dimension getPreferredSize()
  {
    // The grid's preferred size is the base. Each visible header adds its extent along one axis
    // only.
    Dimension size = _pivotGrid.getPreferredSize();

    if (isColumnPivotHeaderVisible())
      size.height += _columnPivotHeader.getPreferredSize().height;
    if (isRowPivotHeaderVisible())
      size.width += _rowPivotHeader.getPreferredSize().width;

    return convertInnerToOuterSize(size.width, size.height);
  }

  /**
   * Returns the minimum size of this PivotTable
   * The minimum width of the PivotTable will be computed as
   * the grid's minimum width plus the PivotHeaders' minimum width
   * The height is computed in the same manner
   */
  public java.awt.Dimension getMinimumSize()
  {
    Dimension min = _pivotGrid.getMinimumSize();

    if (isColumnPivotHeaderVisible())
      min.height += _columnPivotHeader.getMinimumSize().height;
    if (isRowPivotHeaderVisible())
      min.width += _rowPivotHeader.getMinimumSize().width;

    return convertInnerToOuterSize(min.width, min.height);
  }

  public void addNotify()
  {
    super.addNotify();

    PivotTableUI ptui = getPivotTableUI();
    // The selector size comes from the UI after super.addNotify. It sets the grid's own header
    // strips and the strip of each pivot header that faces the grid.
    int selsize = ptui.getSelectorSize(this);

    _pivotGrid.setColumnHeaderHeight(           selsize );
    _pivotGrid.setRowHeaderWidth(               selsize );
    _columnPivotHeader.setRowHeaderWidth(       selsize );
    _rowPivotHeader.setColumnHeaderHeight(      selsize );

    // Sync with grid width & height.
    int defColWidth = _pivotGrid.getDefaultColumnWidth();
    int defRowHeight = _pivotGrid.getDefaultRowHeight();
    // Header defaults include the separator size, as in setDefaultColumnWidth, so they stay in
    // step with the grid's defaults.
    _columnPivotHeader.setDefaultColumnWidth(
      defColWidth + _getVerticalSize());
    _rowPivotHeader.setDefaultRowHeight(
      defRowHeight + _getHorizontalSize());
  }

  public Object getPaintData(Object property)
  {
    Object val = null;

    if (PivotTableUI.HORIZONTAL_KEY.equals(property))
    {
      // HORIZONTAL_KEY is true when the row data source has at least one column. VERTICAL_KEY is
      // true when the column data source has at least one row.
      val = (getRowDataSource().getColumnCount() != 0)
            ? Boolean.TRUE : Boolean.FALSE;
    }
    else if (PivotTableUI.VERTICAL_KEY.equals(property))
    {
      val = (getColumnDataSource().getRowCount() != 0)
            ? Boolean.TRUE : Boolean.FALSE;
    }
    else if (KEY_DRAW_RAISED.equals(property))
    {
      // KEY_DRAW_RAISED answers for this table and TableUI.KEY_DRAW_RAISED for the PivotGrid. They
      // differ only if the grid's relief was set directly.
      val = getDrawRaised() ? Boolean.TRUE : Boolean.FALSE;
    }
    else if (TableUI.KEY_DRAW_RAISED.equals(property))
    {
      val = getPivotGrid().getDrawRaised() ? Boolean.TRUE : Boolean.FALSE;
    }
    else
    {
      val = super.getPaintData(property);
    }

    return val;
  }

  // //////////////////////////////////////////////////////
  //
  // Protected methods.
  //
  // //////////////////////////////////////////////////////

  protected EwtComponent getProxyConfigurer()
  {
    return _pivotGrid.getGrid();
  }

  protected void paintCanvasInterior(Graphics graphics)
  { /* nothing */ }

  /**
   * Returns the canvas size of this PivotTable: the canvas size of the
   * PivotGrid plus the canvas height of the column pivot header and the
   * canvas width of the row pivot header, where visible.
   */
  protected Dimension layoutCanvas()
  {
    Dimension d = _pivotGrid.getCanvasSize();
    if (isColumnPivotHeaderVisible())
      d.height += _columnPivotHeader.getCanvasSize().height;
    if (isRowPivotHeaderVisible())
      d.width += _rowPivotHeader.getCanvasSize().width;
    return d;
  }

  /**
   * Sets the canvas size and invalidates the canvas of the parent
   * ScrollBox, if there is one.
   * @param width The width of the canvas.
   * @param height The height of the canvas.
   */
  protected void setCanvasSize(
    int width,
    int height)
  {
    super.setCanvasSize(width, height);

    // Let the parent ScrollBox update its scrollbars.
    invalidateParent();
  }

  protected final PivotTableUI getPivotTableUI()
  {
    return (PivotTableUI) getUI();
  }

  /**
   * Paint the feedback line of a column or row resize in progress
   * in one of the pivot headers.
   */
  protected void paintOverChildren(Graphics g)
  {
    // _resizeHeader is set through setResizeHeader, which also repaints. null means no resize is
    // in progress.
    if ( _resizeHeader != null )
    {
      PivotHeader header = _resizeHeader;

      Color oldColor = g.getColor();

      int index = header.getHeaderResizeItem();
      Header headerHeader = header.getHeader();
      g.setColor(getUIDefaults().getColor(LookAndFeel.CONTROL_TEXT));
      // The line sits at the trailing edge of the item being resized and is 3 pixels thick.
      // Example: an item at 40 with size 25 puts the line at 65. For a horizontal header it spans
      // the inner width, otherwise the inner height.
      if (header.isHorizontal())
        g.fillRect(
          0,
          headerHeader.getItemPosition(index) +
                    headerHeader.getItemSize(index),
          getInnerWidth(),
          _RESIZE_FEEDBACK_SIZE);
      else
        g.fillRect(
          headerHeader.getItemPosition(index) + 
                    headerHeader.getItemSize(index),
          0,
          _RESIZE_FEEDBACK_SIZE,
          getInnerHeight());

      g.setColor(oldColor);
    }
  }

  protected AccessibleContext createAccessibleContext()
  {
    return new Access();
  }
  
  // //////////////////////////////////////////////////////
  //
  // Freezers.
  //
  // //////////////////////////////////////////////////////

  /**
   * Validates the PivotTable with repaints frozen.
   */
  protected void validateTree()
  {
    freezeRepaints();
    try
    {
      super.validateTree();
    }
    finally
    {
      unfreezeRepaints();
    }
  }
  
  // //////////////////////////////////////////////////////
  //
  // Overrides of Component events.
  //
  // //////////////////////////////////////////////////////

  /**
   * For pivot table events, re-route the event to the appropriate processEvent
   * method.
   */
  protected void processEventImpl(
    AWTEvent e)
  {
    // Event IDs overlap between event classes; 2001 and 2002, for example, are used by several. So
    // the class test must come first, and the ID is read only inside a class branch.
    if (e instanceof PivotEvent)
    {
      processPivotEvent((PivotEvent)e);
    }
    else if (e instanceof DrillEvent)
    {
      processDrillEvent((DrillEvent)e);
    }
    else if (e instanceof CollapseEvent)
    {
      processCollapseEvent((CollapseEvent)e);
    }
    else if (e instanceof PivotHeaderEvent)
    {
      // 2001 to 2012 are selection IDs and 2013 to 2016 are resize IDs. Any other ID of this class
      // is dropped and never reaches super.
      switch (e.getID())
      {
        case 2001:
        case 2002:
        case 2003:
        case 2004:
        case 2005:
        case 2006:
        case 2007:
        case 2008:
        case 2009:
        case 2010:
        case 2011:
        case 2012:
          processPivotHeaderSelectEvent((PivotHeaderEvent)e);
          break;
        case 2013:
        case 2014:
        case 2015:
        case 2016:
          processPivotHeaderResizeEvent((PivotHeaderEvent)e);
          break;
      }
    }
    else if (e instanceof TableEvent)
    {
      // IDs not listed here, such as 2023 to 2026, are dropped and not passed to super.
      switch (e.getID())
      {
        case 2001:
        case 2002:
        case 2003:
        case 2004:
          processCellSelectEvent((TableEvent) e);
          break;

        case 2005:
        case 2006:
        case 2007:
        case 2008:
          processRowSelectEvent((TableEvent) e);
          break;

        case 2009:
        case 2010:
        case 2011:
        case 2012:
          processColSelectEvent((TableEvent) e);
          break;

        case 2013:
        case 2014:
        case 2015:
        case 2016:
          processResizeEvent((TableEvent) e);
          break;

        case 2017:
        case 2018:
          processEditEvent((TableEvent) e);
          break;

        case 2019:
        case 2020:
        case 2021:
        case 2022:
          processScrollEvent((TableEvent) e);
          break;

        case 2027:
        case 2028:
          processFocusCellEvent((TableEvent) e);
          break;
      }
    } 
    else
    {
      super.processEventImpl(e);
    }
  }

  protected void processCellSelectEvent(TableEvent evt)
  {
    // No manager means no listener was ever added. A null enumeration is also treated as no
    // listeners.
    if (_cellSelectListeners == null)
      return;

    Enumeration e = _cellSelectListeners.getListeners();
    if (e == null)
      return;

    switch (evt.getID())
    {
      case 2001:
        for (; e.hasMoreElements(); )
          ((TableCellSelectListener) e.nextElement()).cellSelecting(evt);
        break;

      case 2002:
        for (; e.hasMoreElements(); )
          ((TableCellSelectListener) e.nextElement()).cellSelected(evt);
        break;

      case 2003:
        for (; e.hasMoreElements(); )
          ((TableCellSelectListener) e.nextElement()).cellDeselecting(evt);
        break;

      case 2004:
        for (; e.hasMoreElements(); )
          ((TableCellSelectListener) e.nextElement()).cellDeselected(evt);
        break;
    }
  }
  
  protected void processColSelectEvent(TableEvent evt)
  {
    if (_colSelectListeners == null)
      return;

    Enumeration e = _colSelectListeners.getListeners();
    if (e == null)
      return;

    switch (evt.getID())
    {
      case 2009:
        for (; e.hasMoreElements(); )
          ((TableColSelectListener) e.nextElement()).columnSelecting(evt);
        break;

      case 2010:
        for (; e.hasMoreElements(); )
          ((TableColSelectListener) e.nextElement()).columnSelected(evt);
        break;

      case 2011:
        for (; e.hasMoreElements(); )
          ((TableColSelectListener) e.nextElement()).columnDeselecting(evt);
        break;

      case 2012:
        for (; e.hasMoreElements(); )
          ((TableColSelectListener) e.nextElement()).columnDeselected(evt);
        break;
    }
  }

  protected void processEditEvent(TableEvent evt)
  {
    if (_editListeners == null)
      return;

    Enumeration e = _editListeners.getListeners();
    if (e == null)
      return;

    switch (evt.getID())
    {
      case 2017:
        for (; e.hasMoreElements(); )
          ((TableEditListener) e.nextElement()).cellEditing(evt);
        break;

      case 2018:
        for (; e.hasMoreElements(); )
          ((TableEditListener) e.nextElement()).cellEdited(evt);
        break;
    }
  }
  
  protected void processFocusCellEvent(TableEvent evt)
  {
    if (_focusListeners == null)
      return;

    Enumeration e = _focusListeners.getListeners();
    if (e == null)
      return;

    switch (evt.getID())
    {
      case 2027:
        for (; e.hasMoreElements(); )
          ((TableFocusListener) e.nextElement()).focusCellChanging(evt);
        break;

      case 2028:
        for (; e.hasMoreElements(); )
          ((TableFocusListener) e.nextElement()).focusCellChanged(evt);
        break;
    }
  }

  protected void processResizeEvent(TableEvent evt)
  {
    int id = evt.getID();
    Grid grid = null;

    // column resizing
    if ( id == 2013 )
    {
      // 2013 and 2015 are the start events; they reach columnResizing and rowResizing below. Both
      // origins are stored, so the end handling can put back the axis that was not resized.
      grid = _pivotGrid.getGrid();
      _posBeforeResize = grid.getColumnPosition( evt.getColumn() );
          // Maintain current inner canvas position which is based on
          // the left side of the figure.
      _origXBeforeResize = grid.getCanvasOriginX();
      _origYBeforeResize = grid.getCanvasOriginY();
    }
    // row resizing
    else if ( id == 2015 )
    {
      grid = _pivotGrid.getGrid();
      _posBeforeResize = grid.getRowPosition( evt.getRow() );
          // Maintain current inner canvas position which is based on
          // the top side of the figure.
      _origYBeforeResize = grid.getCanvasOriginY();
      _origXBeforeResize = grid.getCanvasOriginX();
    }
    else
    {
      // Layout the canvas.
      Dimension d = layoutCanvas();
      // Any ID other than 2013 or 2015 is an end event (2014 or 2016). The canvas is laid out and
      // the grid validated first, so the column or row position read below reflects the new sizes.
      setCanvasSize( d.width, d.height );
      _pivotGrid.invalidate();
      _pivotGrid.validate();

      // Fixup the PivotGrid's position after a column resize.
      if ( id == 2014 )
      {
        _columnPivotHeader.invalidate();
        _columnPivotHeader.validate();
        grid = _pivotGrid.getGrid();
        // Worked example: the resized column starts at 200 before and after the drag, and the
        // grid's canvas origin was -50 when the drag began. Then x = 200 - 200 - (-50) = 50, and
        // the origin goes back to -50. If the column's start moved, the view shifts by the same
        // amount.
        int x = grid.getColumnPosition( evt.getColumn() ) - _posBeforeResize - _origXBeforeResize;
        
        // Ensure we never position to a negative value.
        if ( x < 0 )
          x = 0;

        // Keep the operations on the headers & scrollbars synced.
        freezeRepaints();
        try
        {
          setCanvasOrigin(-x, _origYBeforeResize);
          _pivotGrid.setCanvasOrigin(-x, _origYBeforeResize);
          _columnPivotHeader.setCanvasOrigin(-x, _origYBeforeResize);
        }
        finally
        {
          unfreezeRepaints();
        }
      }
      else
      {
        // Only IDs 2013 to 2016 are routed here, so this branch is the row end event, 2016.
        _rowPivotHeader.invalidate();
        _rowPivotHeader.validate();
        grid = _pivotGrid.getGrid();
        // Same arithmetic as the column case, on the y axis. Clamping y at 0 keeps the origin at 0
        // or below.
        int y = grid.getRowPosition( evt.getRow() ) - _posBeforeResize - _origYBeforeResize;

        // Ensure we never position to a negative value.
        if ( y < 0 )
          y = 0;

        // Keep the operations on the headers & scrollbars synced.
        freezeRepaints();
        try
        {
          setCanvasOrigin(_origXBeforeResize, -y);
          _pivotGrid.setCanvasOrigin(_origXBeforeResize, -y);
          _rowPivotHeader.setCanvasOrigin(_origXBeforeResize, -y);
        }
        finally
        {
          unfreezeRepaints();
        }
      }
      // This reads the canvas origin just set, so it must stay after setCanvasOrigin to bring the
      // scrollbar values in line with the grid.
      _fixPivotGrid();
    }
      
    if (_resizeListeners == null)
      return;

    Enumeration e = _resizeListeners.getListeners();
    if (e == null)
      return;

    switch (id)
    {
      case 2013:
        for (; e.hasMoreElements(); )
          ((TableResizeListener) e.nextElement()).columnResizing(evt);
        break;

      case 2014:
        for (; e.hasMoreElements(); )
          ((TableResizeListener) e.nextElement()).columnResized(evt);
        break;

      case 2015:
        for (; e.hasMoreElements(); )
          ((TableResizeListener) e.nextElement()).rowResizing(evt);
        break;

      case 2016:
        for (; e.hasMoreElements(); )
          ((TableResizeListener) e.nextElement()).rowResized(evt);
        break;
    }
  }
  
  protected void processRowSelectEvent(TableEvent evt)
  {
    if (_rowSelectListeners == null)
      return;

    Enumeration e = _rowSelectListeners.getListeners();
    if (e == null)
      return;

    switch (evt.getID())
    {
      case 2005:
        for (; e.hasMoreElements(); )
          ((TableRowSelectListener) e.nextElement()).rowSelecting(evt);
        break;

      case 2006:
        for (; e.hasMoreElements(); )
          ((TableRowSelectListener) e.nextElement()).rowSelected(evt);
        break;

      case 2007:
        for (; e.hasMoreElements(); )
          ((TableRowSelectListener) e.nextElement()).rowDeselecting(evt);
        break;

      case 2008:
        for (; e.hasMoreElements(); )
          ((TableRowSelectListener) e.nextElement()).rowDeselected(evt);
        break;
    }
  }
  
  protected void processScrollEvent(TableEvent evt)
  {
    if (_scrollListeners == null)
      return;

    Enumeration e = _scrollListeners.getListeners();
    if (e == null)
      return;

    switch (evt.getID())
    {
      case 2019:
        for (; e.hasMoreElements(); )
          ((TableScrollListener) e.nextElement()).columnScrolling(evt);
        break;

      case 2020:
        for (; e.hasMoreElements(); )
          ((TableScrollListener) e.nextElement()).columnScrolled(evt);
        break;

      case 2021:
        for (; e.hasMoreElements(); )
          ((TableScrollListener) e.nextElement()).rowScrolling(evt);
        break;

      case 2022:
        for (; e.hasMoreElements(); )
          ((TableScrollListener) e.nextElement()).rowScrolled(evt);
        break;
    }
  }

  protected void processPivotEvent(PivotEvent evt)
  {
    if (_pivotListeners == null)
      return;

    Enumeration e = _pivotListeners.getListeners();
    if (e == null)
      return;

    switch (evt.getID())
    {
      case 2001:
        // An exception thrown by one PivotListener is caught and dropped, so the remaining
        // listeners still run. No other process method catches listener exceptions.
        for (; e.hasMoreElements(); )
          try { ((PivotListener) e.nextElement()).pivot(evt); }
          catch (Exception exc) { }
        break;

      case 2002:
        for (; e.hasMoreElements(); )
          try { ((PivotListener) e.nextElement()).swap(evt); }
          catch (Exception exc) { }
        break;
    }
  }

  protected void processDrillEvent(DrillEvent evt)
  {
    if (_drillListeners == null)
      return;

    Enumeration e = _drillListeners.getListeners();
    if (e == null)
      return;

    switch (evt.getID())
    {
      case 2001:
        for (; e.hasMoreElements(); )
          ((DrillListener) e.nextElement()).headerCellDrillRequest(evt);
        break;

      case 2002:
        for (; e.hasMoreElements(); )
          ((DrillListener) e.nextElement()).headerCellDrill(evt);
        break;
    }
  }

  protected void processCollapseEvent(CollapseEvent evt)
  {
    if (_collapseListeners == null)
      return;

    Enumeration e = _collapseListeners.getListeners();
    if (e == null)
      return;

    switch (evt.getID())
    {
      case 2001:
        for (; e.hasMoreElements(); )
          ((CollapseListener) e.nextElement()).collapse(evt);
        break;
    }
  }

  protected void processPivotHeaderResizeEvent(PivotHeaderEvent evt)
  {
    // update canvas
    invalidateCanvas();

    if (_pivotHeaderResListeners == null)
      return;

    Enumeration e = _pivotHeaderResListeners.getListeners();
    if (e == null)
      return;

    switch (evt.getID())
    {
      case 2013:
        for (; e.hasMoreElements(); )
          ((PivotHeaderResListener) e.nextElement()).headerColumnResizing(evt);
        break;

      case 2014:
        for (; e.hasMoreElements(); )
          ((PivotHeaderResListener) e.nextElement()).headerColumnResized(evt);
        break;

      case 2015:
        for (; e.hasMoreElements(); )
          ((PivotHeaderResListener) e.nextElement()).headerRowResizing(evt);
        break;

      case 2016:
        for (; e.hasMoreElements(); )
          ((PivotHeaderResListener) e.nextElement()).headerRowResized(evt);
        break;
    }
  }

  protected void processPivotHeaderSelectEvent(PivotHeaderEvent evt)
  {
    if (_pivotHeaderSelListeners == null)
      return;

    Enumeration e = _pivotHeaderSelListeners.getListeners();
    if (e == null)
      return;

    switch (evt.getID())
    {
      case 2001:
        for (; e.hasMoreElements(); )
          ((PivotHeaderSelListener) e.nextElement()).headerCellSelecting(evt);
        break;

      case 2002:
        for (; e.hasMoreElements(); )
          ((PivotHeaderSelListener) e.nextElement()).headerCellSelected(evt);
        break;

      case 2003:
        for (; e.hasMoreElements(); )
          ((PivotHeaderSelListener) e.nextElement()).headerCellDeselecting(evt);
        break;

      case 2004:
        for (; e.hasMoreElements(); )
          ((PivotHeaderSelListener) e.nextElement()).headerCellDeselected(evt);
        break;

      case 2005:
        for (; e.hasMoreElements(); )
          ((PivotHeaderSelListener) e.nextElement()).headerColumnSelecting(evt);
        break;

      case 2006:
        for (; e.hasMoreElements(); )
          ((PivotHeaderSelListener) e.nextElement()).headerColumnSelected(evt);
        break;

      case 2007:
        for (; e.hasMoreElements(); )
          ((PivotHeaderSelListener) e.nextElement()).headerColumnDeselecting(evt);
        break;

      case 2008:
        for (; e.hasMoreElements(); )
          ((PivotHeaderSelListener) e.nextElement()).headerColumnDeselected(evt);
        break;

      case 2009:
        for (; e.hasMoreElements(); )
          ((PivotHeaderSelListener) e.nextElement()).headerRowSelecting(evt);
        break;

      case 2010:
        for (; e.hasMoreElements(); )
          ((PivotHeaderSelListener) e.nextElement()).headerRowSelected(evt);
        break;

      case 2011:
        for (; e.hasMoreElements(); )
          ((PivotHeaderSelListener) e.nextElement()).headerRowDeselecting(evt);
        break;

      case 2012:
        for (; e.hasMoreElements(); )
          ((PivotHeaderSelListener) e.nextElement()).headerRowDeselected(evt);
        break;
    }
  }

  // //////////////////////////////////////////////////////
  //
  // Package private methods.
  //
  // //////////////////////////////////////////////////////

  final void deselectAll()
  {
    // This clears all seven selections: the grid and header strip of both pivot headers, and the
    // grid and both header strips of the PivotGrid.
    getColumnPivotHeader().getGrid().getGridSelection().deselectAll();
    getColumnPivotHeader().getRowHeader().getHeaderSelection().deselectAll();
    getRowPivotHeader().getGrid().getGridSelection().deselectAll();
    getRowPivotHeader().getColumnHeader().getHeaderSelection().deselectAll();

    getPivotGrid().getGrid().getGridSelection().deselectAll();
    getPivotGrid().getColumnHeader().getHeaderSelection().deselectAll();
    getPivotGrid().getRowHeader().getHeaderSelection().deselectAll();
  }

  final void postEvent(
    AWTEvent evt)
  {
    // processEvent is called directly on the calling thread, not queued. The fire methods
    // therefore return only after every listener has run.
    processEvent(evt);
  }
  
  final void tryDefaultColumns()
  {
    // This runs at most once per request. Every grid column and its header column are set to -1
    // (size from contents), then the flag is cleared. The count comes from the grid data source
    // only.
    if ( _needToDefaultColumns )
    {
      int numColumns = getGridDataSource().getColumnCount();
      freezeRepaints();
      try
      {
        for ( int i=0; i<numColumns; i++ )
        {
          _pivotGrid.setColumnWidth( i, -1 );
          _columnPivotHeader.setColumnWidth( i, -1 );
        }
      }
      finally
      {
        unfreezeRepaints();
      }
    }
    _needToDefaultColumns = false;
  }
  
  final void tryDefaultRows()
  {
    // Same as tryDefaultColumns, for rows.
    if ( _needToDefaultRows )
    {
      int numRows = getGridDataSource().getRowCount();
      freezeRepaints();
      try
      {
        for ( int i=0; i<numRows; i++ )
        {
          _pivotGrid.setRowHeight( i, -1 );
          _rowPivotHeader.setRowHeight( i, -1 );
        }
      }
      finally
      {
        unfreezeRepaints();
      }
    }
    _needToDefaultRows = false;
  }
  
  /**
   * Invalidates the canvas of the parent ScrollBox, if there is one.
   */
  final void invalidateParent()
  {
    // invalidate the parent ScrollBox, if there is one
    Container parent = getParent();
    // Only a ScrollBox parent is invalidated; the instanceof test also rejects null.
    if ((parent != null) && (parent instanceof ScrollBox))
      ((ScrollBox) parent).invalidateCanvas();
  }

  final void setResizeHeader(PivotHeader hdr)
  {
    _resizeHeader = hdr;
    repaint();
  }
  
  // //////////////////////////////////////////////////////
  //
  // Private methods.
  //
  // //////////////////////////////////////////////////////

  /**
   * Syncs the Adjustables with the current canvas origin of the
   * PivotGrid's inner grid.  When scrolling by column or row and the
   * origin falls inside a column or row, the value is increased by 1
   * if it is 0 or if the grid is scrolled to its end.
   */
  private void _fixPivotGrid()
  {
    Grid grid = _pivotGrid.getGrid();

    // Use the horizontal scrollbar to calculate.
    Adjustable hadj = getHAdjustable();
    if ( hadj != null )
    {
      int hVal = hadj.getValue();
      int pgCanvasX = grid.getCanvasOriginX();
      // The scrollbar value is recomputed from the inner grid's current origin rather than trusted
      // from the Adjustable.
      int hValTest = getHValueOfOffset( pgCanvasX );
      if ( getScrollByColumn() )
      {
        int colXPos         = grid.getColumnAt( -pgCanvasX );
        // -1 means no column at that offset, and the computed value is kept as it is.
        if ( colXPos != -1 )
        {
          // When scrolling by column and the origin lies inside a column rather than on its left
          // edge, the value is raised by one if it is 0 or the view's right edge meets the canvas
          // end. Example: columns 100 wide and origin -250, so the view starts 50 pixels into
          // column 2; at the canvas end, hValTest goes up by one.
          if ( (grid.getColumnPosition( colXPos ) !=
                -pgCanvasX ) &&
            ( ( hValTest == 0 ) ||
              ( ((-pgCanvasX)+grid.getInnerWidth()) == grid.getCanvasWidth() ) )
          )
                hValTest++;
        }
      }
      // The Adjustable is written only when its value differs.
      if ( hVal != hValTest )
      { 
        hadj.setValue(hValTest);
      }
    }
    
    // Use the vertical scrollbar to calculate.
    Adjustable vadj = getVAdjustable();
    if ( vadj != null )
    {
      int vVal = vadj.getValue();
      int pgCanvasY = grid.getCanvasOriginY();
      int vValTest = getVValueOfOffset( pgCanvasY );
      if ( getScrollByRow() )
      {
        int rowXPos          = grid.getRowAt( -pgCanvasY );
        if ( rowXPos != -1 )
        {
          // Same rule as the horizontal case, using rows and the inner height.
          if ( (grid.getRowPosition( rowXPos ) !=
                -pgCanvasY ) &&
            ( ( vValTest == 0 ) ||
              ( ((-pgCanvasY)+grid.getInnerHeight()) == grid.getCanvasHeight() ) )
          )
            vValTest++;
        }
      }
      if ( vVal != vValTest )
      { 
        vadj.setValue(vValTest);
      }
    }
  }
  
  /**
   * Return the size a row takes up due to the height of the horizontal
   * separators.
   */
  private int _getHorizontalSize()
  {
    Grid grid = _pivotGrid.getGrid();
    PaintContext context = getPaintContext();
    Painter horizPainter = grid.getHorizontalSeparatorPainter();
    
    // This is 0 when horizontal separators are hidden, and otherwise the painter's preferred
    // height.
    return grid.getHorizontalSeparatorsVisible()
      ? horizPainter.getPreferredSize(context).height : 0;
  }
  
  /**
   * Return the size a column takes up due to the width of the vertical
   * separators.
   */
  private int _getVerticalSize()
  {
    Grid grid = _pivotGrid.getGrid();
    PaintContext context = getPaintContext();
    Painter vertPainter = grid.getVerticalSeparatorPainter();
    // This is 0 when vertical separators are hidden, and otherwise the painter's preferred width.
    return grid.getVerticalSeparatorsVisible()
      ? vertPainter.getPreferredSize(context).width : 0;
  }

  // //////////////////////////////////////////////////////
  //
  // Private layout manager. 
  // Places the corner component, the pivot headers and the PivotGrid.
  //
  // //////////////////////////////////////////////////////
  
  private class _LayoutMgr implements LayoutManager
  {

    public void addLayoutComponent( String name, Component comp ) { }

    public void removeLayoutComponent( Component comp ) { }
    
    public Dimension preferredLayoutSize( Container parent )
    {
      return ((PivotTable) parent).getPreferredSize();
    }
    
    public Dimension minimumLayoutSize( Container parent )
    {
      // For layout, the minimum size equals the preferred size, not getMinimumSize.
      return preferredLayoutSize(parent);
    }
    
    /**
     * Layout the components in the table.
     */
    public void layoutContainer(Container parent)
    {
      Dimension innerSize = getInnerSize();
      // Nothing is placed while either inner dimension is 0.
      if ( innerSize.width != 0 && innerSize.height != 0)
      {
        int rowHeaderWidth = isRowPivotHeaderVisible() ?
          _rowPivotHeader.getPreferredSize().width : 0;
          
        int columnHeaderHeight = isColumnPivotHeaderVisible() ?
          _columnPivotHeader.getPreferredSize().height : 0;
        
        Point orig = getInnerOrigin();
        int x      = orig.x;
        int y      = orig.y;
        // Reading direction 1 puts the row header and corner on the left.
        boolean leftToRight = getActualReadingDirection() == 1;
          
        boolean rowHeaderVisible = isRowPivotHeaderVisible();
        boolean columnHeaderVisible = isColumnPivotHeaderVisible();
        
        // This creates and adds a default corner when none is set, so a corner always exists
        // during layout and is always shown.
        Component corner = getCornerComponent();
        
        Dimension cornerPrefSize = corner.getPreferredSize();
        boolean cornerWidthBigger  = cornerPrefSize.width >
          rowHeaderWidth;
        boolean cornerHeightBigger = cornerPrefSize.height >
          columnHeaderHeight;

        // The bands grow to the corner's preferred size when it is larger, and never shrink below
        // the headers' own sizes. Example: a 90-pixel row header and a 120-pixel corner give a
        // 120-pixel band.
        if ( cornerWidthBigger )
        {
          rowHeaderWidth = cornerPrefSize.width;
        }
        
        Dimension cornerMinSize = corner.getMinimumSize();

        // The corner's minimum size becomes each header's minimum along its band; it is applied at
        // the end of layout.
        int rowHeaderMinWidth =
          cornerMinSize.width;

        int columnHeaderMinHeight =
          cornerMinSize.height;

        if ( cornerHeightBigger )
        {
          columnHeaderHeight = cornerPrefSize.height;
        }

        corner.setVisible( true );

        // A reading direction other than 1 mirrors the layout: the corner and row header go to the
        // right edge, and the column header starts at the left.
        if ( leftToRight )
          corner.setBounds(
            orig.x,
            orig.y,
            rowHeaderWidth,
            columnHeaderHeight );
        else
          corner.setBounds(
            orig.x + innerSize.width - rowHeaderWidth,
            orig.y,
            rowHeaderWidth,
            columnHeaderHeight );

        if ( rowHeaderVisible )
        {
          if ( leftToRight )
            _rowPivotHeader.setBounds(
              orig.x,
              orig.y + columnHeaderHeight,
              rowHeaderWidth,
              innerSize.height - columnHeaderHeight );
          else
            _rowPivotHeader.setBounds(
              orig.x + innerSize.width - rowHeaderWidth,
              orig.y + columnHeaderHeight,
              rowHeaderWidth,
              innerSize.height - columnHeaderHeight );
        }

        if ( columnHeaderVisible )
        {
          if ( leftToRight )
            _columnPivotHeader.setBounds(
              orig.x + rowHeaderWidth,
              orig.y,
              innerSize.width - rowHeaderWidth,
              columnHeaderHeight );
          else
            _columnPivotHeader.setBounds(
              orig.x,
              orig.y,
              (innerSize.width - rowHeaderWidth)-1,
              columnHeaderHeight );
        }
        
        // PivotGrid fills the space beside and below the header components.
        if (leftToRight)
          x += rowHeaderWidth;
        y += columnHeaderHeight;
        
        // Example: inner origin 0, inner width 500 and a 120-pixel row band. Left to right, x is
        // 120 and the width 380; right to left, x stays 0 and the width is again 380.
        int gridPivotWidth;
        if ( leftToRight )
          gridPivotWidth = innerSize.width - (x );
        else
          gridPivotWidth = innerSize.width - (x ) - rowHeaderWidth;
        
        _pivotGrid.setBounds(
          x,
          y,
          gridPivotWidth,
          innerSize.height - (y));
          
        _columnPivotHeader.setMinimumSize(columnHeaderMinHeight);
        _rowPivotHeader.setMinimumSize(rowHeaderMinWidth);
      }
    }

  }
  /**
   * Accessibility class
   */
  private class Access extends AccessibleLWComponent
  {
    public Access()
    {
      super(PivotTable.this);
      
      // The bundle is loaded for this component's translation locale. A missing key makes
      // getString throw MissingResourceException.
      ResourceBundle labels =
        ResourceBundle.getBundle(
          "oracle.ewt.access.resource.AccessibilityBundle",
          LocaleUtils.getTranslationLocale(getLocale()));
      
      // Names are set on the child components when this context is constructed.
      PivotTable.this.getColumnPivotHeader().getAccessibleContext().
        setAccessibleName( labels.getString( "COLUMN_PIVOT_HEADER" ) );
      PivotTable.this.getColumnPivotHeader().getRowHeader().
        getAccessibleContext().setAccessibleName(
          labels.getString( "COLUMN_PIVOT_HEADER.HEADER" ) );
      PivotTable.this.getColumnPivotHeader().getGrid().
        getAccessibleContext().setAccessibleName(
          labels.getString( "COLUMN_PIVOT_HEADER.GRID" ) );
      
      PivotTable.this.getRowPivotHeader().getColumnHeader().
        getAccessibleContext().setAccessibleName(
          labels.getString( "ROW_PIVOT_HEADER.HEADER" ) );
      PivotTable.this.getRowPivotHeader().
        getAccessibleContext().setAccessibleName(
          labels.getString( "ROW_PIVOT_HEADER" ) );
      PivotTable.this.getRowPivotHeader().getGrid().
        getAccessibleContext().setAccessibleName(
          labels.getString( "ROW_PIVOT_HEADER.GRID" ) );

      PivotTable.this.getPivotGrid().
        getAccessibleContext().setAccessibleName(
          labels.getString( "PIVOT_GRID" ) );
      PivotTable.this.getPivotGrid().getColumnHeader().
        getAccessibleContext().setAccessibleName(
          labels.getString( "PIVOT_GRID.COLUMN_HEADER" ) );
      PivotTable.this.getPivotGrid().getRowHeader().
        getAccessibleContext().setAccessibleName(
          labels.getString( "PIVOT_GRID.ROW_HEADER" ) );
      PivotTable.this.getPivotGrid().getGrid().
        getAccessibleContext().setAccessibleName(
          labels.getString( "PIVOT_GRID.GRID" ) );
    }
  
    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.TABLE;
    }
    
  }
  
  // //////////////////////////////////////////////////////
  //
  // Private Constants.
  //
  // //////////////////////////////////////////////////////

  private static final int _RESIZE_FEEDBACK_SIZE = 3;

  // //////////////////////////////////////////////////////
  //
  // Private data.
  //
  // //////////////////////////////////////////////////////

  private boolean     _swap;
  private boolean     _pivot;

  PivotGrid _pivotGrid;
  PivotHeader _columnPivotHeader;
  PivotHeader _rowPivotHeader;

  private Adjustable _hAdjustable;
  private Adjustable _vAdjustable;

  private ListenerManager _pivotListeners;
  private ListenerManager _drillListeners;
  private ListenerManager _collapseListeners;
  private ListenerManager _pivotHeaderSelListeners;
  private ListenerManager _pivotHeaderResListeners;
  private ListenerManager _cellSelectListeners;
  private ListenerManager _colSelectListeners;
  private ListenerManager _editListeners;
  private ListenerManager _focusListeners;
  private ListenerManager _resizeListeners;
  private ListenerManager _rowSelectListeners;
  private ListenerManager _scrollListeners;

  /**
   * This is the nesting depth of freezeRepaints calls on this table; 0 means not frozen.
   */
  int  _freezeLevel = 0;

  private boolean _equalSizeColumns;
  private boolean _equalSizeRows;
  /**
   * These flags are set when equal sizing is turned on and cleared by tryDefaultColumns and
   * tryDefaultRows.
   */
  private boolean _needToDefaultColumns;
  private boolean _needToDefaultRows;
  
  private Component _corner;
  /**
   * Specify whether to draw the table with 3-D relief.
   */
  private boolean   _drawRaised           = true;

  // If no column/row resizing is in progress, then null,
  // otherwise, the PivotHeader that is resizing.
  private PivotHeader _resizeHeader;

  // When performing column/row resizing, stores the position
  // of the resized column/row at the start of the resizing.  When the
  // resize is complete, it is used with the stored canvas origin to
  // reposition the grid and headers.
  private int _posBeforeResize = 0;

  /**
   * These are the inner grid's canvas origin at the start of a resize. After the resize, the axis
   * not being resized is restored to them.
   */
  private int _origXBeforeResize = 0;
  private int _origYBeforeResize = 0;

}
