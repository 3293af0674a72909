/*
 * Ties a TwoDModel to two geometry managers, per-column painters and input handlers, an appearance
 * manager and a selection manager. The inner Handler takes mouse, key and focus events and finds
 * the cell under the point. It moves the focus, updates the selection through _pressSelection, and
 * passes the event to that cell's CellInputHandler in cell-relative coordinates. Painting walks
 * rows and columns in visual order and builds a CellContext per cell to resolve colors, font and
 * state. It then draws the separators, the selection border and the focus mark. Only one edit runs
 * at a time: the _edit fields record it, editCell starts it, and commitCellEdit or cancelCellEdit
 * ends it.
 */
package oracle.bali.ewt.grid;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.AWTEvent;
import java.beans.PropertyVetoException;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.HashMap;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.ToolTipManager;

import oracle.bali.ewt.geometry.GeneralGeometryManager;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.model.NullTwoDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.model.TwoDModelListener;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PaintContextProxy;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.TextPainter;
import oracle.bali.ewt.scrolling.ScrollableComponent;
import oracle.bali.ewt.selection.Cell;
import oracle.bali.ewt.selection.TwoDSelection;
import oracle.ewt.grid.bigCell.AbstractBigCell;

/**
 * A grid of cells showing the data of a TwoDModel.  Each column has a width,
 * a painter and a CellInputHandler that edits its cells; each row a height.
 * The cell with the focus gets the keys; the selection is kept by a
 * GridSelectionManager.  Columns and rows may be hidden.  Coordinates are
 * those of the canvas: from the top left of the first cell.
 */
public class Grid extends ScrollableComponent
{
  // The default appearances the look and feel may not give.
  static
  {
    oracle.bali.ewt.plaf.UIUtils.installDefaultAppearances();
  }

  /** Print property: Boolean.FALSE prints without the focus cell. */
  public static final Object DISPLAY_FOCUS_CELL = "displayFocusCell";

  /** The key under which a cell's paint context holds its Cell. */
  public static final Object KEY_CELL = "Cell";

  public Grid()
  {
    this(null);
  }

  public Grid(TwoDModel model)
  {
    setOpaque(true);
    setBackground(Color.white);
    setForeground(Color.black);
    setFocusable(true);
    // With no layout manager, children such as the edit control keep the bounds set by hand in
    // _layoutEditControl.
    setLayout(null);
    // One Handler serves mouse, motion, key and focus events, so its press and hover cells are
    // shared across all of them.
    Handler h = new Handler();
    addMouseListener(h);
    addMouseMotionListener(h);
    addKeyListener(h);
    addFocusListener(h);
    // Registration makes Swing ask getToolTipText(MouseEvent), which is where the per-cell tooltip
    // manager is consulted.
    ToolTipManager.sharedInstance().registerComponent(this);
    // Runs after the listeners are installed. _model is still null here, so the first call always
    // installs the model listener and sizes both geometries.
    setModel(model);
  }

  public TwoDModel getModel()
  {
    return _model;
  }

  public void setModel(TwoDModel model)
  {
    // Null becomes the shared empty model, so _model is never null once construction is done.
    if (model == null)
      model = NullTwoDModel.getTwoDModel();
    // Setting the same model again returns early and keeps the edit, focus and selection.
    if (_model == model)
      return;
    // An edit is cancelled rather than committed, so nothing is written into either model.
    cancelCellEdit();
    if (_model != null)
      _model.removeModelListener(_modelListener);
    TwoDModel old = _model;
    _model = model;
    _model.addModelListener(_modelListener);
    // New geometry drops the per-item widths, visibility and order. Only the default and minimum
    // sizes carry over (see _newGeometry).
    _columns = _newGeometry(_columns, model.getColumnCount());
    _rows = _newGeometry(_rows, model.getRowCount());
    _focus = null;
    _clearSelection();
    firePropertyChange("model", old, model);
    invalidateCanvas();
  }

  public int getColumnCount()
  {
    return _model.getColumnCount();
  }

  public int getRowCount()
  {
    return _model.getRowCount();
  }

  // ---- geometry

  /** The layout of the columns. */
  public GeneralGeometryManager getColumnGeometryManager()
  {
    return _columns;
  }

  /** The layout of the rows. */
  public GeneralGeometryManager getRowGeometryManager()
  {
    // Refreshes the default row height before handing out the layout, because that height can
    // follow the font. Row queries below go through this getter for that reason.
    _syncRowHeight();
    return _rows;
  }

  public int getDefaultColumnWidth()
  {
    return _columns.getDefaultItemSize();
  }

  public void setDefaultColumnWidth(int width)
  {
    _columns.setDefaultItemSize(Math.max(0, width));
    invalidateCanvas();
  }

  /** The height of the rows not given one: set, or from the font. */
  public int getDefaultRowHeight()
  {
    // Only a positive value counts as set; 0 or a negative value means the height comes from the
    // font.
    if (_defaultRowHeight > 0)
      return _defaultRowHeight;
    Font font = getFont();
    // Font height plus 4 pixels of padding, so 16-pixel metrics give 20. Before any font exists
    // the height is 18.
    return (font == null) ? 18 : getFontMetrics(font).getHeight() + 4;
  }

  public void setDefaultRowHeight(int height)
  {
    _defaultRowHeight = height;
    invalidateCanvas();
  }

  public int getColumnWidth(int column)
  {
    return _columns.getItemSize(column);
  }

  public void setColumnWidth(int column, int width)
  {
    // Negative widths are clamped to 0. A running edit's control is re-laid so it keeps covering
    // its cell.
    _columns.setItemSize(column, Math.max(0, width));
    _layoutEditControl();
    invalidateCanvas();
  }

  public int getRowHeight(int row)
  {
    return getRowGeometryManager().getItemSize(row);
  }

  public void setRowHeight(int row, int height)
  {
    _rows.setItemSize(row, Math.max(0, height));
    _layoutEditControl();
    invalidateCanvas();
  }

  public boolean isColumnVisible(int column)
  {
    return _columns.isItemVisible(column);
  }

  /** Tells its PropertyChangeListeners the column whose visibility was set ("columnVisible"). */
  public void setColumnVisible(int column, boolean visible)
  {
    _columns.setItemVisible(column, visible);
    _layoutEditControl();
    invalidateCanvas();
    // Because the old value is null, the event fires on every call, even when the visibility did
    // not actually change.
    firePropertyChange("columnVisible", null, Integer.valueOf(column));
  }

  public boolean isRowVisible(int row)
  {
    return _rows.isItemVisible(row);
  }

  public void setRowVisible(int row, boolean visible)
  {
    _rows.setItemVisible(row, visible);
    _layoutEditControl();
    invalidateCanvas();
  }

  /** Moves the column to the place on screen of the visual index. */
  public void moveColumn(int column, int visualIndex)
  {
    _columns.setItemVisibleIndex(column, visualIndex);
    _layoutEditControl();
    invalidateCanvas();
  }

  /** Moves the row to the place on screen of the visual index. */
  public void moveRow(int row, int visualIndex)
  {
    _rows.setItemVisibleIndex(row, visualIndex);
    _layoutEditControl();
    invalidateCanvas();
  }

  /** The x of the left of the column in the canvas. */
  public int getColumnPosition(int column)
  {
    return _columns.getPosition(column);
  }

  /** The y of the top of the row in the canvas. */
  public int getRowPosition(int row)
  {
    return getRowGeometryManager().getPosition(row);
  }

  /** The visible column at x of the canvas, or -1. */
  public int getColumnAt(int x)
  {
    return _columns.getItemAt(x);
  }

  /** The visible row at y of the canvas, or -1. */
  public int getRowAt(int y)
  {
    return getRowGeometryManager().getItemAt(y);
  }

  /** The next visible column on screen; -1 gives the first. */
  public int getNextVisibleColumn(int column)
  {
    return _columns.getNextVisibleItem(column);
  }

  public int getPreviousVisibleColumn(int column)
  {
    return _columns.getPreviousVisibleItem(column);
  }

  public int getNextVisibleRow(int row)
  {
    return getRowGeometryManager().getNextVisibleItem(row);
  }

  public int getPreviousVisibleRow(int row)
  {
    return getRowGeometryManager().getPreviousVisibleItem(row);
  }

  /** The index of the column among the visible ones, or -1 if hidden. */
  public int getColumnVisibleIndex(int column)
  {
    return _columns.getVisibleIndex(column);
  }

  /** The cell at the point of the canvas, or null. */
  public Cell getCellAt(int x, int y)
  {
    int column = getColumnAt(x);
    int row = getRowAt(y);
    return (column < 0 || row < 0) ? null : new Cell(column, row);
  }

  /** The index of the row among the visible rows, or -1 if it is hidden. */
  public int getRowVisibleIndex(int row)
  {
    return _rows.getVisibleIndex(row);
  }

  /** The bounds of the cell in the coordinates of this component. */
  public Rectangle getCellBounds(int column, int row)
  {
    // Shifts the canvas position into component coordinates. A hidden column or row keeps its
    // position but gets width or height 0.
    Point p = convertCanvasToOuter(getColumnPosition(column),
                                   getRowPosition(row));
    return new Rectangle(p.x, p.y,
                         isColumnVisible(column) ? getColumnWidth(column) : 0,
                         isRowVisible(row) ? getRowHeight(row) : 0);
  }

  public Point convertCanvasToOuter(int x, int y)
  {
    // The canvas point shown at component (0, 0) is the scroll origin, and subtracting it inverts
    // the outer-to-canvas mapping. For example, origin (100, 40) maps canvas (150, 60) to (50,
    // 20).
    Point origin = convertOuterToCanvas(0, 0);
    return new Point(x - origin.x, y - origin.y);
  }

  public void scrollColumnIntoView(int column)
  {
    // Row 0 supplies only x and width. The target is a 1-pixel strip at the current visible top,
    // so only horizontal scrolling happens.
    Rectangle r = getCellBounds(column, 0);
    scrollRectToVisible(new Rectangle(r.x, _visibleY(), r.width, 1));
  }

  public void scrollRowIntoView(int row)
  {
    // Column 0 supplies only y and height. The strip at the current visible left limits scrolling
    // to vertical.
    Rectangle r = getCellBounds(0, row);
    scrollRectToVisible(new Rectangle(_visibleX(), r.y, 1, r.height));
  }

  public void scrollCellIntoView(int column, int row)
  {
    scrollRectToVisible(getCellBounds(column, row));
  }

  // ---- painters, handlers, appearance

  public Painter getColumnPainter(int column)
  {
    // A column mapped to null, as after setColumnPainter(column, null), also falls back to the
    // default painter.
    Painter p = (Painter) _painters.get(Integer.valueOf(column));
    return (p == null) ? _defaultPainter : p;
  }

  public void setColumnPainter(int column, Painter painter)
  {
    _painters.put(Integer.valueOf(column), painter);
    repaint();
  }

  public Painter getDefaultPainter()
  {
    return _defaultPainter;
  }

  public void setDefaultPainter(Painter painter)
  {
    // Null installs a new TextPainter, so the default painter is never null.
    _defaultPainter = (painter == null) ? new TextPainter() : painter;
    repaint();
  }

  public CellInputHandler getColumnCellInputHandler(int column)
  {
    return (CellInputHandler) _handlers.get(Integer.valueOf(column));
  }

  public void setColumnCellInputHandler(int column, CellInputHandler handler)
  {
    // Only an edit in this column is cancelled, so the handler that started it is the one that
    // ends it.
    if (_editing && _editColumn == column)
      cancelCellEdit();
    _handlers.put(Integer.valueOf(column), handler);
  }

  /** The handler of the columns not given one: a NullInputHandler. */
  public CellInputHandler getDefaultInputHandler()
  {
    return _defaultHandler;
  }

  public void setDefaultInputHandler(CellInputHandler handler)
  {
    // Any running edit is cancelled, even one in a column that has its own handler.
    cancelCellEdit();
    _defaultHandler = (handler == null)
                        ? NullInputHandler.getCellInputHandler() : handler;
  }

  /** The handler of the cell: its column's, else the default one. */
  public CellInputHandler getCellInputHandler(int column, int row)
  {
    CellInputHandler h = getColumnCellInputHandler(column);
    return (h == null) ? _defaultHandler : h;
  }

  public AppearanceManager getAppearanceManager()
  {
    return _appearanceManager;
  }

  public void setAppearanceManager(AppearanceManager manager)
  {
    _appearanceManager = (manager == null)
                           ? new SingleAppearanceManager() : manager;
    repaint();
  }

  public GridToolTipManager getToolTipManager()
  {
    return _toolTipManager;
  }

  public void setToolTipManager(GridToolTipManager manager)
  {
    _toolTipManager = manager;
  }

  public String getToolTipText(MouseEvent event)
  {
    // The manager is asked only when a cell is hit. Its answer, null included, is returned as is.
    // Points outside any cell, or a grid with no manager, use the component's own tooltip.
    if (_toolTipManager != null)
    {
      Point p = convertOuterToCanvas(event.getX(), event.getY());
      int column = getColumnAt(p.x);
      int row = getRowAt(p.y);
      if (column >= 0 && row >= 0)
        return _toolTipManager.getCellToolTipValue(this, column, row);
    }
    return super.getToolTipText(event);
  }

  /** The context the painter of the cell paints it with. */
  public PaintContext getCellPaintContext(int column, int row)
  {
    // A new context on each call. It records the appearance and selection at the moment it is
    // created.
    return new CellContext(column, row);
  }

  public void paintCell(int column, int row)
  {
    Rectangle r = getCellBounds(column, row);
    repaint(r.x, r.y, r.width, r.height);
  }

  // ---- selection and focus

  public GridSelectionManager getGridSelectionManager()
  {
    return _selectionManager;
  }

  public void setGridSelectionManager(GridSelectionManager manager)
  {
    // All three modes are NO_SELECTION, so presses change nothing and selectAll selects nothing.
    _selectionManager = (manager == null)
                          ? new GeneralGridSelectionManager(0, 0, 0) : manager;
    repaint();
  }

  public TwoDSelection getSelection()
  {
    return _selectionManager.getSelection();
  }

  /**
   * Sets the selection; a VetoableChangeListener of the "selection"
   * property may refuse it.
   */
  public void setSelection(TwoDSelection selection)
    throws PropertyVetoException
  {
    if (selection == null)
      selection = TwoDSelection.getEmptySelection();
    // The veto check runs before the manager changes, so a refused selection leaves everything as
    // it was. Listeners are told only after the repaint is requested.
    TwoDSelection old = getSelection();
    fireVetoableChange("selection", old, selection);
    _selectionManager.setSelection(selection);
    repaint();
    firePropertyChange("selection", old, selection);
  }

  public void selectAll() throws PropertyVetoException
  {
    // The manager writes the selection directly. The old one is put back so that setSelection
    // fires the veto and change events with the true old value, and a veto leaves the old
    // selection in place.
    TwoDSelection old = getSelection();
    _selectionManager.selectAll(this);
    TwoDSelection all = getSelection();
    _selectionManager.setSelection(old);
    setSelection(all);
  }

  public void deselectAll() throws PropertyVetoException
  {
    setSelection(null);
  }

  /**
   * Has the selection manager take the press of the cell, as a change of
   * the "selection" property that a VetoableChangeListener may refuse.
   */
  private void _pressSelection(int column, int row, boolean extend,
                               boolean toggle)
  {
    TwoDSelection old = getSelection();
    // The manager changes first here, because only it computes what a press does; a veto below
    // restores the old value.
    _selectionManager.cellPressed(this, column, row, extend, toggle);
    TwoDSelection selection = getSelection();
    // A press that leaves the selection equal fires nothing.
    if (selection.equals(old))
      return;
    try
    {
      fireVetoableChange("selection", old, selection);
    }
    catch (PropertyVetoException e)
    {
      _selectionManager.setSelection(old);
      return;
    }
    repaint();
    firePropertyChange("selection", old, selection);
  }

  private void _clearSelection()
  {
    if (_selectionManager != null)
    {
      // Clears through the manager, so no veto or selection change events fire.
      _selectionManager.deselectAll(this);
      repaint();
    }
  }

  public boolean isCellSelected(int column, int row)
  {
    return getSelection().contains(column, row);
  }

  /**
   * With a transparent selection, selected cells keep the colors and font
   * of unselected ones (their paint state still says selected).
   */
  public boolean isSelectionTransparent()
  {
    return _selectionTransparent;
  }

  public void setSelectionTransparent(boolean transparent)
  {
    _selectionTransparent = transparent;
    repaint();
  }

  /** Whether a border is drawn around each selected cell. */
  public boolean getDrawSelectionBorder()
  {
    return _drawSelectionBorder;
  }

  public void setDrawSelectionBorder(boolean draw)
  {
    _drawSelectionBorder = draw;
    repaint();
  }

  public boolean getVerticalSeparatorsVisible()
  {
    return _verticalSeparators;
  }

  public void setVerticalSeparatorsVisible(boolean visible)
  {
    _verticalSeparators = visible;
    repaint();
  }

  public boolean getHorizontalSeparatorsVisible()
  {
    return _horizontalSeparators;
  }

  public void setHorizontalSeparatorsVisible(boolean visible)
  {
    _horizontalSeparators = visible;
    repaint();
  }

  /** The painter of the line right of each cell; null draws a plain line. */
  public Painter getVerticalSeparatorPainter()
  {
    return _verticalSeparatorPainter;
  }

  public void setVerticalSeparatorPainter(Painter painter)
  {
    _verticalSeparatorPainter = painter;
    repaint();
  }

  /** The painter of the line below each cell; null draws a plain line. */
  public Painter getHorizontalSeparatorPainter()
  {
    return _horizontalSeparatorPainter;
  }

  public void setHorizontalSeparatorPainter(Painter painter)
  {
    _horizontalSeparatorPainter = painter;
    repaint();
  }

  public GridKeyHandler getGridKeyHandler()
  {
    return _keyHandler;
  }

  /** Handles the keys the focus cell's input handler leaves; null for none. */
  public void setGridKeyHandler(GridKeyHandler handler)
  {
    _keyHandler = handler;
  }

  /** The painter that fills the canvas behind the cells (a tiled image), or null. */
  public Painter getFill()
  {
    return _fill;
  }

  public void setFill(Painter fill)
  {
    _fill = fill;
    repaint();
  }

  /** Whether the focus cell is marked while the grid does not have the focus. */
  public boolean isAlwaysDrawFocusCell()
  {
    return _alwaysDrawFocus;
  }

  public void setAlwaysDrawFocusCell(boolean always)
  {
    _alwaysDrawFocus = always;
    repaint();
  }

  /** The cell with the focus, or null. */
  public Cell getFocusCell()
  {
    // Returns a copy, so changing the returned Cell does not move the focus.
    return (_focus == null) ? null : (Cell) _focus.clone();
  }

  public void setFocusCell(Cell cell)
  {
    if (cell == null)
      setFocusCell(-1, -1);
    else
      setFocusCell(cell.column, cell.row);
  }

  public void setFocusCell(int column, int row)
  {
    // Any out-of-range coordinate, including -1, clears the focus.
    Cell cell = (column < 0 || row < 0 || column >= getColumnCount() ||
                 row >= getRowCount()) ? null : new Cell(column, row);
    // Nothing happens when the cell is equal to the current focus, or when both are null.
    if (cell == null ? _focus == null : cell.equals(_focus))
      return;
    // An edit under way is committed, not cancelled, when the focus moves.
    if (_editing)
      commitCellEdit();
    Cell old = _focus;
    _focus = cell;
    // Both the old and the new cell repaint, so the dotted focus mark moves.
    if (old != null)
      paintCell(old.column, old.row);
    if (cell != null)
      paintCell(column, row);
    firePropertyChange("focusCell", old, cell);
  }

  /**
   * Gives the cell the focus and the grid the keyboard focus; event is the
   * input that asks for it, or null.
   */
  public void requestFocus(int column, int row, AWTEvent event)
  {
    setFocusCell(column, row);
    // Negative coordinates clear the focus cell and skip scrolling, but the grid still asks for
    // keyboard focus.
    if (column >= 0 && row >= 0)
      scrollCellIntoView(column, row);
    requestFocus();
  }

  // ---- editing

  public void addEditListener(GridEditListener listener)
  {
    // Duplicates are ignored, so each listener is called once per event.
    if (!_editListeners.contains(listener))
      _editListeners.addElement(listener);
  }

  public void removeEditListener(GridEditListener listener)
  {
    _editListeners.removeElement(listener);
  }

  public boolean isEditing()
  {
    return _editing;
  }

  /** The control of the edit under way, or null. */
  public Component getEditComponent()
  {
    return _editControl;
  }

  /**
   * Starts an edit of the cell with its handler, showing the handler's edit
   * control over it; false if the cell cannot be edited now.
   */
  public boolean editCell(int column, int row)
  {
    // Also refused while the grid is disabled.
    if (column < 0 || row < 0 || column >= getColumnCount() ||
        row >= getRowCount() || !isEnabled())
      return false;
    // A running edit is committed first. setFocusCell then finds _editing false and does not
    // commit a second time.
    if (_editing)
      commitCellEdit();
    setFocusCell(column, row);
    CellInputHandler handler = getCellInputHandler(column, row);
    // The edit state is recorded before the handler is called, so isEditing() is already true
    // inside startEdit and getEditControl.
    _editing = true;
    _editHandler = handler;
    _editColumn = column;
    _editRow = row;
    handler.startEdit(this, column, row, _model.getData(column, row));
    // A null control still leaves the edit running until it is committed or cancelled; only the
    // control steps are skipped.
    _editControl = handler.getEditControl(this, column, row);
    if (_editControl != null)
    {
      add(_editControl);
      // Laid out over the cell before validate, so its children fit the final bounds. It is then
      // focused so typing goes to it.
      _layoutEditControl();
      _editControl.validate();
      _editControl.requestFocusInWindow();
      repaint();
    }
    return true;
  }

  /**
   * Ends the edit under way and stores the handler's value in the model,
   * unless a GridEditListener consumes the cellEditing event.
   */
  public void commitCellEdit()
  {
    if (!_editing)
      return;
    int column = _editColumn;
    int row = _editRow;
    // The value is taken from the handler before _endEdit removes the control. The edit state is
    // cleared before listeners run, so they see isEditing() false.
    Object value = _editHandler.commitEdit(this, column, row);
    boolean hadFocus = _endEdit();
    GridEvent e = new GridEvent(this, GridEvent.CELL_EDITING, column, row);
    _fireEdit(e);
    // A consumed CELL_EDITING event discards the value: the model is not written and no
    // CELL_EDITED event follows.
    if (!e.isConsumed())
    {
      _model.setData(column, row, value);
      paintCell(column, row);
      _fireEdit(new GridEvent(this, GridEvent.CELL_EDITED, column, row));
    }
    // Keyboard focus returns to the grid only when the removed edit control held it.
    if (hadFocus)
      requestFocusInWindow();
  }

  public void cancelCellEdit()
  {
    if (!_editing)
      return;
    // Cancelling asks the handler for no value and fires no GridEvents.
    _editHandler.cancelEdit(this, _editColumn, _editRow);
    _endEdit();
  }

  // ---- accessibility

  public AccessibleContext getAccessibleContext()
  {
    // Created on first request and kept in the inherited accessibleContext field afterwards.
    if (accessibleContext == null)
      accessibleContext = createAccessibleGrid();
    return accessibleContext;
  }

  protected AccessibleGrid createAccessibleGrid()
  {
    return new AccessibleGrid();
  }

  /** The accessible context of a Grid: a table. */
  public class AccessibleGrid extends AccessibleJComponent
  {
    public AccessibleGrid()
    {
    }

    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.TABLE;
    }

    /**
     * The accessible name of the cell holding the value: the value's text, worded by
     * getAccessibleNameForTable.
     */
    protected String getAccessibleName(int column, int row, Object value)
    {
      // A null value gives an empty name.
      String text = (value == null) ? "" : value.toString();
      return getAccessibleNameForTable(column, row, value, text);
    }

    /** The name of the cell within the table; here its text alone. */
    protected String getAccessibleNameForTable(int column, int row, Object value,
                                               String text)
    {
      return text;
    }
  }

  // ---- painting and layout

  /**
   * How many columns a scroll pane shows when the grid has its preferred
   * size; 0 shows them all.
   */
  public void setPreferredColumnsOnScreen(int columns)
  {
    // Negative values become 0. revalidate lets an enclosing scroll pane pick up the new preferred
    // size.
    _preferredColumns = Math.max(0, columns);
    revalidate();
  }

  public int getPreferredColumnsOnScreen()
  {
    return _preferredColumns;
  }

  public Dimension getPreferredScrollableViewportSize()
  {
    Dimension size = super.getPreferredScrollableViewportSize();
    // Only the width is replaced: the sum of the first N visible columns in screen order, plus the
    // horizontal insets. N=3 with widths 80, 80 and 120 and insets 1 and 1 gives 282. With fewer
    // than N visible columns, all of them are summed.
    if (_preferredColumns > 0)
    {
      int width = 0;
      int c = getNextVisibleColumn(-1);
      for (int i = 0; i < _preferredColumns && c >= 0; i++)
      {
        width += getColumnWidth(c);
        c = getNextVisibleColumn(c);
      }
      Insets insets = getInsets();
      size.width = width + insets.left + insets.right;
    }
    return size;
  }

  protected Dimension layoutCanvas()
  {
    // Going through getRowGeometryManager keeps the default row height in step with the font
    // before the total is taken.
    return new Dimension(_columns.getTotalSize(),
                         getRowGeometryManager().getTotalSize());
  }

  public void setFont(Font font)
  {
    super.setFont(font);
    // _model is null until the constructor's setModel runs, so a font set before then does not
    // invalidate.
    if (_model != null)
      invalidateCanvas();
  }

  protected void paintCanvasInterior(Graphics g)
  {
    Rectangle clip = g.getClipBounds();
    // Without a clip, the whole canvas counts as dirty.
    if (clip == null)
      clip = new Rectangle(layoutCanvas());
    // The fill paints the full canvas each time, not just the clipped part.
    if (_fill != null)
    {
      Dimension canvas = layoutCanvas();
      _fill.paint(new oracle.bali.ewt.painter.JPaintContext(this), g, 0, 0,
                  canvas.width, canvas.height);
    }
    // Big cells already painted in this pass. Each cell a big cell covers returns the same object,
    // so the set lets it be painted once.
    java.util.HashSet bigCells = new java.util.HashSet();
    GeneralGeometryManager rows = getRowGeometryManager();
    for (int vr = 0; vr < rows.getItemCount(); vr++)
    {
      // Rows are walked in visual order and mapped back to model indexes, so moved rows paint at
      // their new places.
      int r = rows.convertVIndexToDSIndex(vr);
      int y = getRowPosition(r);
      int h = getRowHeight(r);
      // Skips hidden rows and rows entirely above or below the clip; a row that touches a clip
      // edge is still painted.
      if (!isRowVisible(r) || y > clip.y + clip.height || y + h < clip.y)
        continue;
      for (int vc = 0; vc < _columns.getItemCount(); vc++)
      {
        int c = _columns.convertVIndexToDSIndex(vc);
        if (!isColumnVisible(c))
          continue;
        int x = getColumnPosition(c);
        int w = getColumnWidth(c);
        if (x > clip.x + clip.width)
          continue;
        // Zero-width or zero-height cells are never painted.
        if (x + w >= clip.x && w > 0 && h > 0)
        {
          AbstractBigCell big = _getBigCell(c, r);
          if (big == null)
            _paintCell(g, c, r, x, y, w, h);
          else if (bigCells.add(big))
          {
            // a big cell is painted once, over all the cells it covers
            int bx = getColumnPosition(big.getColumn());
            int by = getRowPosition(big.getRow());
            // The width is the position of the first column after the span minus the span's own
            // position. A span starting at x 160 whose next column starts at 320 is 160 wide.
            int bw = getColumnPosition(big.getColumn() +
                                       big.getColumnCount()) - bx;
            int bh = getRowPosition(big.getRow() + big.getRowCount()) - by;
            // Painted with the top-left cell's indexes, so the painter, appearance and selection
            // all come from that cell.
            _paintCell(g, big.getColumn(), big.getRow(), bx, by, bw, bh);
          }
        }
      }
    }
  }

  private void _paintCell(Graphics g, int column, int row, int x, int y,
                          int w, int h)
  {
    CellContext ctx = new CellContext(column, row);
    // The context already picks the selected background unless the selection is transparent; a
    // null color skips the fill.
    Color bg = ctx.getPaintBackground();
    if (bg != null)
    {
      g.setColor(bg);
      g.fillRect(x, y, w, h);
    }
    Painter painter = getColumnPainter(column);
    Appearance a = ctx.getAppearance();
    // Default padding is 2 pixels left and right and 1 top and bottom. Appearance insets, when
    // present, replace all four.
    int left = 2, top = 1, right = 2, bottom = 1;
    if (a != null && a.getInsets() != null)
    {
      left = a.getInsets().left;
      top = a.getInsets().top;
      right = a.getInsets().right;
      bottom = a.getInsets().bottom;
    }
    // The cell under a visible edit control is not painted by its painter, so the control is not
    // drawn over by the cell's content.
    if (painter != null && !(_editing && _editColumn == column &&
                             _editRow == row && _editControl != null))
    {
      // The clip is one pixel short each way to leave the last column and row of pixels for
      // separators. With default padding, an 80 by 20 cell gives the painter 75 by 17 at (2, 1),
      // relative to the cell.
      Graphics cg = g.create(x, y, w - 1, h - 1);
      try
      {
        painter.paint(ctx, cg, left, top, w - 1 - left - right,
                      h - 1 - top - bottom);
      }
      finally
      {
        // Disposed in finally, so the copy is released even if the painter throws.
        cg.dispose();
      }
    }
    g.setColor(_GRID_COLOR);
    boolean vertical = _verticalSeparators, horizontal = _horizontalSeparators;
    // A BigCellPainter can only turn off separators the grid shows; it cannot turn on ones the
    // grid hides.
    if (painter instanceof oracle.bali.ewt.grid.bigCell.BigCellPainter)
    {
      oracle.bali.ewt.grid.bigCell.BigCellPainter bp =
        (oracle.bali.ewt.grid.bigCell.BigCellPainter) painter;
      vertical &= bp.getVerticalSeparatorsVisible();
      horizontal &= bp.getHorizontalSeparatorsVisible();
    }
    // The vertical separator sits on the cell's last pixel column and the horizontal one on its
    // last pixel row.
    if (vertical && _verticalSeparatorPainter != null)
      _verticalSeparatorPainter.paint(ctx, g, x + w - 1, y, 1, h);
    else if (vertical)
      g.drawLine(x + w - 1, y, x + w - 1, y + h - 1);
    if (horizontal && _horizontalSeparatorPainter != null)
      _horizontalSeparatorPainter.paint(ctx, g, x, y + h - 1, w, 1);
    else if (horizontal)
      g.drawLine(x, y + h - 1, x + w - 1, y + h - 1);
    // Printing with DISPLAY_FOCUS_CELL set to Boolean.FALSE hides the selection border as well as
    // the focus mark.
    if (_drawSelectionBorder && isCellSelected(column, row) && !_printing)
    {
      g.setColor(getForeground());
      // w-2 and h-2 keep the rectangle off the pixels used by the separators.
      g.drawRect(x, y, w - 2, h - 2);
    }
    // Drawn while the grid has keyboard focus, or at all times when always-draw is on.
    if ((hasFocus() || _alwaysDrawFocus) && _focus != null && _focus.column == column &&
        _focus.row == row && !_printing)
    {
      g.setColor(getForeground());
      _drawDotted(g, x, y, w - 2, h - 2);
    }
  }

  /** The big cell covering the cell, or null. */
  private AbstractBigCell _getBigCell(int column, int row)
  {
    // A cell belongs to a big cell when its model data is itself an AbstractBigCell.
    Object data = _model.getData(column, row);
    return (data instanceof AbstractBigCell) ? (AbstractBigCell) data : null;
  }

  private static void _drawDotted(Graphics g, int x, int y, int w, int h)
  {
    // Draws every other pixel along the four edges, with the far corners included: w 10 puts dots
    // at x offsets 0, 2, 4, 6, 8 and 10.
    for (int i = 0; i <= w; i += 2)
    {
      g.drawLine(x + i, y, x + i, y);
      g.drawLine(x + i, y + h, x + i, y + h);
    }
    for (int i = 0; i <= h; i += 2)
    {
      g.drawLine(x, y + i, x, y + i);
      g.drawLine(x + w, y + i, x + w, y + i);
    }
  }

  /**
   * Prints the page; with DISPLAY_FOCUS_CELL set to Boolean.FALSE in the
   * properties the focus cell is not marked.
   */
  public void printPage(PaintContext context,
                        java.util.Dictionary printProperties, Graphics g)
  {
    // _printing is true only during super.printPage, and only when the property is exactly
    // Boolean.FALSE. finally resets it even if printing fails.
    _printing = (printProperties != null) &&
                Boolean.FALSE.equals(printProperties.get(DISPLAY_FOCUS_CELL));
    try
    {
      super.printPage(context, printProperties, g);
    }
    finally
    {
      _printing = false;
    }
  }

  // ---- private

  /** A layout of count items, keeping the default size of the old one. */
  private static GeneralGeometryManager _newGeometry(
    GeneralGeometryManager old, int count)
  {
    // The first layout uses an item size of 80. Later ones copy only the old default and minimum
    // sizes, not per-item sizes.
    GeneralGeometryManager g = new GeneralGeometryManager(count);
    g.setDefaultItemSize((old == null) ? 80 : old.getDefaultItemSize());
    if (old != null)
      g.setDefaultMinimumItemSize(old.getDefaultMinimumItemSize());
    return g;
  }

  /** Gives the rows without a height of their own the default height. */
  private void _syncRowHeight()
  {
    int height = getDefaultRowHeight();
    // Set only when the value differs, so repeated getter calls leave the layout alone.
    if (_rows.getDefaultItemSize() != height)
      _rows.setDefaultItemSize(height);
  }

  private int _visibleX()
  {
    return getVisibleRect().x;
  }

  private int _visibleY()
  {
    return getVisibleRect().y;
  }

  private void _layoutEditControl()
  {
    if (_editing && _editControl != null)
    {
      // The handler may supply its own bounds; null means the cell's bounds.
      Rectangle r = _editHandler.getEditControlBounds(this, _editColumn,
                                                      _editRow);
      if (r == null)
        r = getCellBounds(_editColumn, _editRow);
      // One pixel is trimmed from each dimension so the separators stay visible, never going below
      // 0.
      _editControl.setBounds(r.x, r.y, Math.max(0, r.width - 1),
                             Math.max(0, r.height - 1));
    }
  }

  /** Takes the edit control away; true if it had the focus. */
  private boolean _endEdit()
  {
    boolean hadFocus = false;
    Component control = _editControl;
    int column = _editColumn;
    int row = _editRow;
    // State is cleared before the control is removed, so focus or paint callbacks set off by
    // remove see no edit running.
    _editing = false;
    _editHandler = null;
    _editControl = null;
    _editColumn = -1;
    _editRow = -1;
    if (control != null)
    {
      // Read before remove, since removing the control can move the focus away.
      hadFocus = control.isFocusOwner();
      remove(control);
      paintCell(column, row);
    }
    return hadFocus;
  }

  private void _fireEdit(GridEvent e)
  {
    // Listeners are called from a copy, so they may add or remove listeners while being notified.
    Object[] listeners = _editListeners.toArray();
    for (int i = 0; i < listeners.length; i++)
    {
      GridEditListener l = (GridEditListener) listeners[i];
      // Any id other than CELL_EDITING goes to cellEdited.
      if (e.getID() == GridEvent.CELL_EDITING)
        l.cellEditing(e);
      else
        l.cellEdited(e);
    }
  }

  private void _moveFocus(int column, int row)
  {
    // A negative index leaves the focus where it is.
    if (column < 0 || row < 0)
      return;
    setFocusCell(column, row);
    scrollCellIntoView(column, row);
  }

  /** The paint context of one cell. */
  private class CellContext extends PaintContextProxy
    implements TwoDCellPaintContext
  {
    CellContext(int column, int row)
    {
      _column = column;
      _row = row;
      // Appearance and selection are read once here; later changes do not reach an existing
      // context.
      _appearance = _appearanceManager.getCellPaintingAppearance(column, row);
      _selected = isCellSelected(column, row);
      // A transparent selection keeps the selected state flag but drops the selected colors and
      // font.
      _selectedColors = _selected && !_selectionTransparent;
    }

    Appearance getAppearance()
    {
      return _appearance;
    }

    public Grid getGrid()
    {
      return Grid.this;
    }

    public int getColumn()
    {
      return _column;
    }

    public int getRow()
    {
      return _row;
    }

    protected PaintContext getPaintContext()
    {
      return Grid.this.getPaintContext();
    }

    public Color getPaintForeground()
    {
      // The selected or normal appearance color comes first. Otherwise it is the built-in
      // selection color, or the grid's own color when the cell is not shown as selected.
      Color c = null;
      if (_appearance != null)
        c = _selectedColors ? _appearance.getSelectForeground()
                            : _appearance.getForeground();
      if (c == null)
        c = _selectedColors ? _SELECT_FOREGROUND : getForeground();
      return c;
    }

    public Color getPaintBackground()
    {
      Color c = null;
      if (_appearance != null)
        c = _selectedColors ? _appearance.getSelectBackground()
                            : _appearance.getBackground();
      if (c == null)
        c = _selectedColors ? _SELECT_BACKGROUND : getBackground();
      return c;
    }

    public Font getPaintFont()
    {
      // A selected cell with no select font falls back to the appearance's normal font before the
      // grid's.
      Font f = null;
      if (_appearance != null)
        f = _selectedColors ? _appearance.getSelectFont()
                            : _appearance.getFont();
      if (f == null && _appearance != null)
        f = _appearance.getFont();
      return (f == null) ? getFont() : f;
    }

    public int getPaintState()
    {
      // The wrapped context's focused flag is cleared and set again only for the focus cell while
      // the grid has focus, so no other cell paints as focused.
      int state = super.getPaintState() & ~PaintContext.STATE_FOCUSED;
      if (_selected)
        state |= PaintContext.STATE_SELECTED;
      if (_focus != null && _focus.column == _column && _focus.row == _row &&
          hasFocus())
        state |= PaintContext.STATE_FOCUSED;
      return state;
    }

    public Object getPaintData(Object key)
    {
      if (KEY_CELL.equals(key))
        return new Cell(_column, _row);
      // When the model holds an AbstractBigCell, label and check data come from the big cell's
      // data; otherwise from the raw model value.
      if (PaintContext.LABEL_KEY.equals(key) ||
          CheckPainter.DATA_KEY.equals(key))
      {
        AbstractBigCell big = _getBigCell(_column, _row);
        return (big == null) ? _model.getData(_column, _row) : big.getData();
      }
      return super.getPaintData(key);
    }

    public float getInteriorAlignmentX()
    {
      // Values 1, 2 and 3 map to 0, 1 and 0.5. Any other value, or no appearance, gives 0
      // left-to-right and 1 right-to-left.
      int justify = (_appearance == null) ? 0
                                          : _appearance.getHorizontalJustify();
      switch (justify)
      {
        case 1:
          return 0f;
        case 2:
          return 1f;
        case 3:
          return 0.5f;
        default:
          return getComponentOrientation().isLeftToRight() ? 0f : 1f;
      }
    }

    public float getInteriorAlignmentY()
    {
      // Values 1 and 2 map to 0 and 1; anything else, or no appearance, centres at 0.5.
      int justify = (_appearance == null) ? 0
                                          : _appearance.getVerticalJustify();
      switch (justify)
      {
        case 1:
          return 0f;
        case 2:
          return 1f;
        default:
          return 0.5f;
      }
    }

    private final int _column;
    private final int _row;
    private final Appearance _appearance;
    private final boolean _selected;
    private final boolean _selectedColors;
  }

  /** Hands the input to the selection manager and the cell handlers. */
  private class Handler implements MouseListener, MouseMotionListener,
                                   KeyListener, FocusListener
  {
    public void mousePressed(MouseEvent e)
    {
      if (!isEnabled())
        return;
      // The grid takes keyboard focus even when the press misses every cell.
      requestFocusInWindow();
      Cell cell = _cellAt(e);
      if (cell == null)
        return;
      // The pressed cell later gets the release and every drag, even after the mouse leaves it.
      _pressed = cell;
      // Focus moves first, committing any edit; shift then extends the selection and control
      // toggles it.
      setFocusCell(cell.column, cell.row);
      _pressSelection(cell.column, cell.row, e.isShiftDown(),
                      e.isControlDown());
      // The handler sees coordinates relative to the cell. The point is shifted back afterwards,
      // so later listeners get the original event.
      Point o = _toCell(e, cell);
      getCellInputHandler(cell.column, cell.row).mousePressed(e, Grid.this,
                                                              cell.column,
                                                              cell.row);
      e.translatePoint(o.x, o.y);
    }

    public void mouseReleased(MouseEvent e)
    {
      // A release goes to the pressed cell when there is one, otherwise to the cell under the
      // mouse.
      Cell cell = (_pressed != null) ? _pressed : _cellAt(e);
      _pressed = null;
      if (cell != null && isEnabled())
      {
        Point o = _toCell(e, cell);
        getCellInputHandler(cell.column, cell.row).mouseReleased(e, Grid.this,
                                                                 cell.column,
                                                                 cell.row);
        e.translatePoint(o.x, o.y);
      }
    }

    public void mouseClicked(MouseEvent e)
    {
      Cell cell = _cellAt(e);
      if (cell != null && isEnabled())
      {
        Point o = _toCell(e, cell);
        getCellInputHandler(cell.column, cell.row).mouseClicked(e, Grid.this,
                                                                cell.column,
                                                                cell.row);
        e.translatePoint(o.x, o.y);
      }
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
      // _over is the cell the handlers were last told the mouse entered; it gets the exit.
      if (_over != null)
      {
        Point o = _toCell(e, _over);
        getCellInputHandler(_over.column, _over.row).mouseExited(e, Grid.this,
                                                                 _over.column,
                                                                 _over.row);
        e.translatePoint(o.x, o.y);
      }
      _over = null;
    }

    public void mouseMoved(MouseEvent e)
    {
      Cell cell = _cellAt(e);
      // When the cell under the mouse changes, the old cell gets mouseExited through the method
      // above, which also clears _over. The new cell then gets mouseEntered. Every move inside a
      // cell is then passed on as mouseMoved.
      if (cell == null ? _over != null : !cell.equals(_over))
      {
        mouseExited(e);
        _over = cell;
        if (cell != null)
        {
          Point o = _toCell(e, cell);
          getCellInputHandler(cell.column, cell.row).mouseEntered(e, Grid.this,
                                                                  cell.column,
                                                                  cell.row);
          e.translatePoint(o.x, o.y);
        }
      }
      if (cell != null)
      {
        Point o = _toCell(e, cell);
        getCellInputHandler(cell.column, cell.row).mouseMoved(e, Grid.this,
                                                              cell.column,
                                                              cell.row);
        e.translatePoint(o.x, o.y);
      }
    }

    public void mouseDragged(MouseEvent e)
    {
      // Drags go only to the pressed cell, relative to it, so coordinates can be negative or
      // beyond its size.
      if (_pressed != null && isEnabled())
      {
        Point o = _toCell(e, _pressed);
        getCellInputHandler(_pressed.column, _pressed.row).mouseDragged(
          e, Grid.this, _pressed.column, _pressed.row);
        e.translatePoint(o.x, o.y);
      }
    }

    public void keyPressed(KeyEvent e)
    {
      // With no focus cell, the first key other than Tab only puts the focus on the first visible
      // cell and goes no further. Max(0, …) falls back to index 0 when nothing is visible. Tab is
      // left unconsumed.
      if (_focus == null)
      {
        if (getColumnCount() > 0 && getRowCount() > 0 &&
            e.getKeyCode() != KeyEvent.VK_TAB)
          setFocusCell(Math.max(0, getNextVisibleColumn(-1)),
                       Math.max(0, getNextVisibleRow(-1)));
        return;
      }
      int column = _focus.column;
      int row = _focus.row;
      // The cell handler goes first, then the grid key handler, then arrow navigation; each stage
      // runs only while the event is unconsumed.
      getCellInputHandler(column, row).keyPressed(e, Grid.this, column, row);
      if (e.isConsumed())
        return;
      if (_keyHandler != null)
      {
        _keyHandler.handleKeyEvent(Grid.this, e);
        if (e.isConsumed())
          return;
      }
      switch (e.getKeyCode())
      {
        case KeyEvent.VK_UP:
          _moveFocus(column, getPreviousVisibleRow(row));
          break;
        case KeyEvent.VK_DOWN:
          _moveFocus(column, getNextVisibleRow(row));
          break;
        case KeyEvent.VK_LEFT:
          _moveFocus(getPreviousVisibleColumn(column), row);
          break;
        case KeyEvent.VK_RIGHT:
          _moveFocus(getNextVisibleColumn(column), row);
          break;
        // Keys other than the arrows are left unconsumed.
        default:
          return;
      }
      // An arrow move also moves the selection to the new cell, extending it with shift. At an
      // edge the focus stays, and so does the selection.
      if (_focus != null && (_focus.column != column || _focus.row != row))
      {
        _pressSelection(_focus.column, _focus.row, e.isShiftDown(), false);
      }
      // Arrow keys are consumed even when the focus could not move.
      e.consume();
    }

    public void keyReleased(KeyEvent e)
    {
      if (_focus != null)
        getCellInputHandler(_focus.column, _focus.row).keyReleased(
          e, Grid.this, _focus.column, _focus.row);
    }

    public void keyTyped(KeyEvent e)
    {
      if (_focus != null)
        getCellInputHandler(_focus.column, _focus.row).keyTyped(
          e, Grid.this, _focus.column, _focus.row);
    }

    public void focusGained(FocusEvent e)
    {
      if (_focus != null)
      {
        getCellInputHandler(_focus.column, _focus.row).focusGained(
          e, Grid.this, _focus.column, _focus.row);
        // Repainted so the focus mark follows keyboard focus.
        paintCell(_focus.column, _focus.row);
      }
    }

    public void focusLost(FocusEvent e)
    {
      if (_focus != null)
      {
        getCellInputHandler(_focus.column, _focus.row).focusLost(
          e, Grid.this, _focus.column, _focus.row);
        paintCell(_focus.column, _focus.row);
      }
    }

    /**
     * Moves the event's point to the coordinates of the cell, as the cell
     * input handlers take it; returns the offset that moves it back.
     */
    private Point _toCell(MouseEvent e, Cell cell)
    {
      // The offset is the cell's top-left corner in component coordinates. For a cell at (160,
      // 40), a press at (170, 45) becomes (10, 5).
      Point o = convertCanvasToOuter(getColumnPosition(cell.column),
                                     getRowPosition(cell.row));
      e.translatePoint(-o.x, -o.y);
      return o;
    }

    private Cell _cellAt(MouseEvent e)
    {
      Point p = convertOuterToCanvas(e.getX(), e.getY());
      int column = getColumnAt(p.x);
      int row = getRowAt(p.y);
      return (column < 0 || row < 0) ? null : new Cell(column, row);
    }

    private Cell _pressed;
    private Cell _over;
  }

  /**
   * Added or removed columns and rows update the geometry in place, so the other items keep their
   * sizes and order. The invalidate events only repaint.
   */
  private final TwoDModelListener _modelListener = new TwoDModelListener()
  {
    public void columnsAdded(TwoDModelEvent e)
    {
      _columns.itemsAdded(e.getColumnStartIndex(), e.getColumnCount());
      _changed(true);
    }

    public void columnsRemoved(TwoDModelEvent e)
    {
      _columns.itemsRemoved(e.getColumnStartIndex(), e.getColumnCount());
      _changed(true);
    }

    public void invalidateColumns(TwoDModelEvent e)
    {
      repaint();
    }

    public void rowsAdded(TwoDModelEvent e)
    {
      _rows.itemsAdded(e.getRowStartIndex(), e.getRowCount());
      _changed(true);
    }

    public void rowsRemoved(TwoDModelEvent e)
    {
      _rows.itemsRemoved(e.getRowStartIndex(), e.getRowCount());
      _changed(true);
    }

    public void invalidateRows(TwoDModelEvent e)
    {
      repaint();
    }

    public void invalidateCells(TwoDModelEvent e)
    {
      repaint();
    }

    private void _changed(boolean structure)
    {
      cancelCellEdit();
      // The focus is dropped only when it falls outside the new column or row count; otherwise the
      // same indexes stay.
      if (_focus != null &&
          (_focus.column >= getColumnCount() || _focus.row >= getRowCount()))
        _focus = null;
      // Every structural change empties the selection without firing selection events.
      _clearSelection();
      invalidateCanvas();
    }
  };

  private TwoDModel _model;
  private GeneralGeometryManager _columns = _newGeometry(null, 0);
  private GeneralGeometryManager _rows = _newGeometry(null, 0);
  /**
   * 0 means the height comes from the font.
   */
  private int _defaultRowHeight;
  /**
   * Keyed by Integer model column index, and so is _handlers.
   */
  private final HashMap _painters = new HashMap();
  private final HashMap _handlers = new HashMap();
  private CellInputHandler _defaultHandler =
    NullInputHandler.getCellInputHandler();
  private int _preferredColumns;
  private Painter _defaultPainter = new TextPainter();
  private AppearanceManager _appearanceManager = new SingleAppearanceManager();
  private GridSelectionManager _selectionManager =
    new GeneralGridSelectionManager(0, 0, 0);
  private GridToolTipManager _toolTipManager;
  private final Vector _editListeners = new Vector();
  /**
   * Null means no focus cell; otherwise it lies within the model bounds at the time it was set.
   */
  private Cell _focus;
  private boolean _selectionTransparent;
  private boolean _drawSelectionBorder;
  private boolean _verticalSeparators = true;
  private boolean _horizontalSeparators = true;
  private Painter _verticalSeparatorPainter;
  private Painter _horizontalSeparatorPainter;
  /**
   * These five fields are set together in editCell and cleared together in _endEdit; the column
   * and row are -1 when no edit runs.
   */
  private boolean _editing;
  private CellInputHandler _editHandler;
  private Component _editControl;
  private int _editColumn = -1;
  private int _editRow = -1;
  private boolean _printing;
  private boolean _alwaysDrawFocus;
  private GridKeyHandler _keyHandler;
  private Painter _fill;

  private static final Color _GRID_COLOR = new Color(0xC0, 0xC0, 0xC0);
  private static final Color _SELECT_BACKGROUND = new Color(0x31, 0x6A, 0xC5);
  private static final Color _SELECT_FOREGROUND = Color.white;
}
