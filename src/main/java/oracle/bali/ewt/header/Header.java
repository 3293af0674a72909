/*
 * Draws a strip of labelled items along one axis and takes mouse and key input on them. Item
 * sizes, order and visibility live in a GeneralGeometryManager that is rebuilt for each model.
 * Painting walks the items in visual order and builds an ItemContext for each one. That context
 * resolves colours, font, state and label, and the item's painter then draws inside the border. A
 * mouse press either starts an edge resize or focuses, arms and selects the item before the input
 * handler sees it. Moves and resizes fire consumable -ing events before the change and -ed events
 * after it, and selection changes can be vetoed.
 */
package oracle.bali.ewt.header;

import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.beans.PropertyVetoException;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.HashMap;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;

import oracle.bali.ewt.geometry.GeneralGeometryManager;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.OneDModelEvent;
import oracle.bali.ewt.model.OneDModelListener;
import oracle.bali.ewt.painter.AbstractBorderPainter;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PaintContextProxy;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.TextPainter;
import oracle.bali.ewt.scrolling.ScrollableComponent;
import oracle.bali.ewt.selection.OneDSelection;
import oracle.bali.ewt.util.ImmInsets;

/**
 * A row (HORIZONTAL) or column (VERTICAL) of items labelled by the data of
 * a OneDModel, such as the column or row header of a table.  Items can be
 * selected, resized by dragging their trailing edge and, when allowed,
 * dragged to another place (which HeaderMoveListeners carry out).
 */
public class Header extends ScrollableComponent
{
  // The default appearances the look and feel may not give.
  static
  {
    // Runs once when the class is loaded, before any Header is built and asks for appearances.
    oracle.bali.ewt.plaf.UIUtils.installDefaultAppearances();
  }

  /** Print property: Boolean.FALSE prints without the focus item. */
  public static final Object DISPLAY_FOCUS_ITEM = "displayFocusItem";

  /** The key under which an item's paint context holds its Appearance. */
  public static final Object KEY_APPEARANCE = "appearance";

  /** The key under which an item's paint context holds the item's data from the model. */
  public static final Object KEY_CELL = "Cell";

  public Header()
  {
    this(null, Adjustable.HORIZONTAL);
  }

  public Header(OneDModel model)
  {
    this(model, Adjustable.HORIZONTAL);
  }

  /**
   * The key listener reads _keyHandler on every press, so a handler set later takes over. setModel
   * runs last and creates _geometry, which stays null until then. Field initializers have already
   * set the selection manager that it clears.
   */
  public Header(OneDModel model, int orientation)
  {
    _orientation = orientation;
    setOpaque(true);
    setBackground(new Color(0xE0, 0xE0, 0xE0));
    setForeground(Color.black);
    setFocusable(true);
    Handler h = new Handler();
    addMouseListener(h);
    addMouseMotionListener(h);
    addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent e)
      {
        if (_keyHandler != null)
          _keyHandler.handleKeyEvent(Header.this, e);
      }
    });
    setModel(model);
  }

  public int getOrientation()
  {
    return _orientation;
  }

  public OneDModel getModel()
  {
    return _model;
  }

  public void setModel(OneDModel model)
  {
    // A null model becomes an empty ArrayOneDModel, so _model is never null once construction is
    // done.
    if (model == null)
      model = new ArrayOneDModel();
    if (model == _model)
      return;
    if (_model != null)
      _model.removeModelListener(_modelListener);
    OneDModel old = _model;
    _model = model;
    _model.addModelListener(_modelListener);
    // The new geometry is sized to the new model, so the old item sizes, order and visibility are
    // discarded. Only the default minimum item size carries over.
    GeneralGeometryManager old2 = _geometry;
    _geometry = new GeneralGeometryManager(model.getItemCount());
    if (old2 != null)
      _geometry.setDefaultMinimumItemSize(old2.getDefaultMinimumItemSize());
    // Focus, arming and selection are indices into the previous model, so they are reset.
    _focus = -1;
    _armed = -1;
    _clearSelection();
    firePropertyChange("model", old, model);
    invalidateCanvas();
  }

  public int getItemCount()
  {
    return _model.getItemCount();
  }

  // ---- geometry

  /** The layout of the items. */
  public GeneralGeometryManager getGeometryManager()
  {
    // Brings the geometry's default size in line with getDefaultItemSize first. Sizes and
    // positions read through this method therefore follow later font or default-size changes.
    _syncDefaultSize();
    return _geometry;
  }

  public int getDefaultItemSize()
  {
    // A value of 0 or less means unset. Horizontal items then default to 80 pixels and vertical
    // items to _fontHeight.
    if (_defaultSize > 0)
      return _defaultSize;
    return (_orientation == Adjustable.HORIZONTAL) ? 80 : _fontHeight();
  }

  public void setDefaultItemSize(int size)
  {
    _defaultSize = size;
    invalidateCanvas();
  }

  public int getItemSize(int item)
  {
    return getGeometryManager().getItemSize(item);
  }

  public void setItemSize(int item, int size)
  {
    // Negative sizes become 0. This writes to _geometry directly and fires no resize events;
    // resizeItem is the path that offers the change to listeners.
    _geometry.setItemSize(item, Math.max(0, size));
    invalidateCanvas();
  }

  public boolean isItemVisible(int item)
  {
    return _geometry.isItemVisible(item);
  }

  public void setItemVisible(int item, boolean visible)
  {
    _geometry.setItemVisible(item, visible);
    invalidateCanvas();
  }

  /** The length of the header's canvas, when horizontal. */
  public int getCanvasWidth()
  {
    return layoutCanvas().width;
  }

  /** The height of the header's canvas. */
  public int getCanvasHeight()
  {
    return layoutCanvas().height;
  }

  /** The thickness across the header: its height when horizontal. */
  public int getThickness()
  {
    // A thickness above 0 wins. Otherwise a horizontal header is _fontHeight plus 4, which is 22
    // with no font. A vertical header is the widest label plus 12, and at least 30; labels 20 and
    // 45 pixels wide give max(30, 32, 57) = 57.
    if (_thickness > 0)
      return _thickness;
    if (_orientation == Adjustable.HORIZONTAL)
      return _fontHeight() + 4;
    int width = 30;
    Font font = getFont();
    if (font != null)
      for (int i = 0; i < getItemCount(); i++)
      {
        Object data = _model.getData(i);
        if (data != null)
          width = Math.max(width, getFontMetrics(font).stringWidth(
                                    data.toString()) + 12);
      }
    return width;
  }

  public void setThickness(int thickness)
  {
    _thickness = thickness;
    invalidateCanvas();
  }

  /** Where the item starts along the header, in the canvas. */
  public int getItemPosition(int item)
  {
    return getGeometryManager().getPosition(item);
  }

  /** Scrolls the header so that the item is on screen. */
  protected void scrollItemIntoView(int item)
  {
    if (item < 0 || item >= getItemCount())
      return;
    // The rectangle is one pixel thick across the header, so mainly the item's extent along the
    // header decides the scrolling.
    int pos = getItemPosition(item);
    int size = getItemSize(item);
    scrollRectToVisible((_orientation == Adjustable.HORIZONTAL)
                          ? new Rectangle(pos, 0, size, 1)
                          : new Rectangle(0, pos, 1, size));
  }

  /** The visible item at the point of the canvas, or -1. */
  public int getItemAt(int x, int y)
  {
    // Only the coordinate along the header is used, so the other one may hold anything; _edgeAt
    // relies on this.
    int along = (_orientation == Adjustable.HORIZONTAL) ? x : y;
    return getGeometryManager().getItemAt(along);
  }

  /** The first item at least partly on screen, or -1 when there is none. */
  public int getFirstItemOnScreen()
  {
    Rectangle view = getVisibleRect();
    // The top-left corner of the visible area, converted to canvas coordinates, picks the first
    // item.
    Point p = convertOuterToCanvas(view.x, view.y);
    return getItemAt(p.x, p.y);
  }

  /** The number of items wholly on screen. */
  public int getOnScreenItemCount()
  {
    Rectangle view = getVisibleRect();
    Point p = convertOuterToCanvas(view.x, view.y);
    boolean horizontal = (_orientation == Adjustable.HORIZONTAL);
    int start = horizontal ? p.x : p.y;
    int end = start + (horizontal ? view.width : view.height);
    int count = 0;
    // Walks the visible items in visual order from the first one on screen and stops at the first
    // one that runs past the far edge. The pos >= start test skips a partly shown leading item.
    // For example, a view from 100 to 300 with 80-pixel items at 80, 160 and 240 skips 80, counts
    // 160, and stops at 240 (which ends at 320), giving 1.
    for (int i = getItemAt(p.x, p.y); i >= 0; i = getNextVisibleItem(i))
    {
      int pos = getItemPosition(i);
      if (pos + getItemSize(i) > end)
        break;
      if (pos >= start)
        count++;
    }
    return count;
  }

  /** The next visible item on screen; -1 gives the first. */
  public int getNextVisibleItem(int item)
  {
    return getGeometryManager().getNextVisibleItem(item);
  }

  public int getPreviousVisibleItem(int item)
  {
    return getGeometryManager().getPreviousVisibleItem(item);
  }

  /** The bounds of the item in the coordinates of this component. */
  public Rectangle getItemBounds(int item)
  {
    // The canvas point at this component's origin is subtracted to turn canvas positions into
    // component positions. A hidden item gets zero length.
    Point origin = convertOuterToCanvas(0, 0);
    int pos = getItemPosition(item);
    int size = isItemVisible(item) ? getItemSize(item) : 0;
    if (_orientation == Adjustable.HORIZONTAL)
      return new Rectangle(pos - origin.x, -origin.y, size, getThickness());
    return new Rectangle(-origin.x, pos - origin.y, getThickness(), size);
  }

  // ---- painting

  public Painter getDefaultPainter()
  {
    return _defaultPainter;
  }

  public void setDefaultPainter(Painter painter)
  {
    // A null painter falls back to a new TextPainter, so getPainter never returns null.
    _defaultPainter = (painter == null) ? new TextPainter() : painter;
    repaint();
  }

  public Painter getPainter(int item)
  {
    Painter p = (Painter) _painters.get(Integer.valueOf(item));
    return (p == null) ? _defaultPainter : p;
  }

  public void setPainter(int item, Painter painter)
  {
    // Keyed by item index. The model listener leaves this map unchanged when items are added or
    // removed.
    _painters.put(Integer.valueOf(item), painter);
    repaint();
  }

  public Appearance getAppearance()
  {
    return _appearance;
  }

  public void setAppearance(Appearance appearance)
  {
    _appearance = (appearance == null) ? new Appearance() : appearance;
    repaint();
  }

  /** The appearance of the item: the header's by default. */
  public Appearance getItemAppearance(int item)
  {
    Appearance a = (Appearance) _itemAppearances.get(Integer.valueOf(item));
    return (a == null) ? _appearance : a;
  }

  /** Gives the item its own appearance; null goes back to the header's. */
  public void setItemAppearance(int item, Appearance appearance)
  {
    if (appearance == null)
      _itemAppearances.remove(Integer.valueOf(item));
    else
      _itemAppearances.put(Integer.valueOf(item), appearance);
    // Repaints only this item's bounds.
    paintItem(item);
  }

  /** Whether selected items are drawn as selected. */
  public boolean isDrawSelected()
  {
    return _drawSelected;
  }

  public void setDrawSelected(boolean drawSelected)
  {
    _drawSelected = drawSelected;
    repaint();
  }

  /** The thickness the header asks for across its items. */
  public int getPreferredHeaderSize()
  {
    return getThickness();
  }

  /** The border around each item. */
  public BorderPainter getHeaderItemBorderPainter()
  {
    return _itemBorder;
  }

  public PaintContext getItemPaintContext(int item)
  {
    return new ItemContext(item);
  }

  public void paintItem(int item)
  {
    Rectangle r = getItemBounds(item);
    repaint(r.x, r.y, r.width, r.height);
  }

  protected Dimension layoutCanvas()
  {
    // The length along the header is the geometry's total size; the size across it is
    // getThickness.
    int length = getGeometryManager().getTotalSize();
    return (_orientation == Adjustable.HORIZONTAL)
             ? new Dimension(length, getThickness())
             : new Dimension(getThickness(), length);
  }

  protected void paintCanvasInterior(Graphics g)
  {
    boolean horizontal = _orientation == Adjustable.HORIZONTAL;
    // Items are painted across the full component height or width, not getThickness.
    int thickness = horizontal ? getHeight() : getWidth();
    GeneralGeometryManager geometry = getGeometryManager();
    for (int v = 0; v < geometry.getItemCount(); v++)
    {
      // v is the visual position. The geometry maps it to the model index whose size, position and
      // painter are used, so a moved item paints at its new place.
      int i = geometry.convertVIndexToDSIndex(v);
      int size = getItemSize(i);
      // Hidden items and items of zero size are skipped.
      if (!isItemVisible(i) || size <= 0)
        continue;
      int pos = getItemPosition(i);
      if (horizontal)
        _paintItem(g, i, pos, 0, size, thickness);
      else
        _paintItem(g, i, 0, pos, thickness, size);
    }
  }

  private void _paintItem(Graphics g, int item, int x, int y, int w, int h)
  {
    // Fills the background, draws the border, then paints inside the border insets plus the
    // appearance's padding. With no padding the default is 2 pixels left and right. For example,
    // an 80x22 item with a 1-pixel border and that default padding gives the painter 3, 1, 74, 20.
    ItemContext ctx = new ItemContext(item);
    g.setColor(ctx.getPaintBackground());
    g.fillRect(x, y, w, h);
    _itemBorder.paint(ctx, g, x, y, w, h);
    ImmInsets in = _itemBorder.getInsets(ctx);
    Appearance a = getItemAppearance(item);
    ImmInsets pad = (a == null) ? null : a.getInsets();
    int l = in.left + ((pad == null) ? 2 : pad.left);
    int t = in.top + ((pad == null) ? 0 : pad.top);
    int r = in.right + ((pad == null) ? 2 : pad.right);
    int b = in.bottom + ((pad == null) ? 0 : pad.bottom);
    Painter p = getPainter(item);
    if (p != null && w - l - r > 0 && h - t - b > 0)
    {
      // The painter draws on a copy of the Graphics with its origin at the item, so it uses
      // item-relative coordinates. The copy is disposed in finally even when the painter throws.
      Graphics cg = g.create(x, y, w, h);
      try
      {
        p.paint(ctx, cg, l, t, w - l - r, h - t - b);
      }
      finally
      {
        cg.dispose();
      }
    }
    // The focus ring is drawn only while the component holds keyboard focus.
    if (item == _focus && hasFocus())
    {
      g.setColor(getForeground());
      g.drawRect(x + 2, y + 2, w - 5, h - 5);
    }
  }

  // ---- selection, focus and input

  public GeneralHeaderSelectionManager getHeaderSelectionManager()
  {
    return _selectionManager;
  }

  public void setHeaderSelectionManager(GeneralHeaderSelectionManager manager)
  {
    _selectionManager = (manager == null)
      ? GeneralHeaderSelectionManager.getNullHeaderSelectionManager()
      : manager;
    repaint();
  }

  public OneDSelection getSelection()
  {
    return _selectionManager.getSelection();
  }

  /**
   * Sets the selection; a VetoableChangeListener of the "selection"
   * property may refuse it.
   */
  public void setSelection(OneDSelection selection)
    throws PropertyVetoException
  {
    // The veto fires before anything changes, so a refused selection leaves the old one in place.
    // The property change fires after the repaint.
    if (selection == null)
      selection = OneDSelection.getEmptySelection();
    OneDSelection old = getSelection();
    fireVetoableChange("selection", old, selection);
    _selectionManager.setSelection(selection);
    repaint();
    firePropertyChange("selection", old, selection);
  }

  public void selectAll() throws PropertyVetoException
  {
    // The manager decides what "all" means; outside MULTIPLE_SELECTION mode it changes nothing.
    // Its result is read back and the old selection restored, so setSelection can offer the
    // old-to-new change to vetoers.
    OneDSelection old = getSelection();
    _selectionManager.selectAll(this);
    OneDSelection all = getSelection();
    _selectionManager.setSelection(old);
    setSelection(all);
  }

  public void deselectAll() throws PropertyVetoException
  {
    setSelection(null);
  }

  /**
   * Has the selection manager take the press of the item, as a change of
   * the "selection" property that a VetoableChangeListener may refuse.
   */
  void _pressSelection(int item, boolean extend, boolean toggle)
  {
    // Unlike setSelection, this lets the manager change the selection first and then asks for a
    // veto. A refusal restores the old selection, and a press that leaves the selection equal
    // fires nothing.
    OneDSelection old = getSelection();
    _selectionManager.itemPressed(this, item, extend, toggle);
    OneDSelection selection = getSelection();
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
    // Empties the selection without veto or property events; the manager turns null into the empty
    // selection.
    if (_selectionManager != null)
    {
      _selectionManager.setSelection(null);
      repaint();
    }
  }

  public int getFocusItem()
  {
    return _focus;
  }

  public void setFocusItem(int item)
  {
    // An index past the last item becomes -1. The old and new items are both repainted so the
    // focus ring moves.
    if (item >= getItemCount())
      item = -1;
    if (item != _focus)
    {
      int old = _focus;
      _focus = item;
      if (old >= 0)
        paintItem(old);
      if (item >= 0)
        paintItem(item);
    }
  }

  /** The item painted pressed, or -1. */
  public int getArmedItem()
  {
    return _armed;
  }

  public void setArmedItem(int item)
  {
    if (item != _armed)
    {
      int old = _armed;
      _armed = item;
      if (old >= 0)
        paintItem(old);
      if (item >= 0)
        paintItem(item);
    }
  }

  public HeaderItemInputHandler getItemInputHandler()
  {
    return _inputHandler;
  }

  public void setItemInputHandler(HeaderItemInputHandler handler)
  {
    // A null handler becomes NullInputHandler's handler, so Handler calls _inputHandler without
    // checking for null.
    _inputHandler = (handler == null) ? NullInputHandler.getItemInputHandler()
                                      : handler;
  }

  public HeaderKeyHandler getHeaderKeyHandler()
  {
    return _keyHandler;
  }

  /** The handler of the keys; null for none. */
  public void setHeaderKeyHandler(HeaderKeyHandler handler)
  {
    _keyHandler = handler;
  }

  public boolean getCanMoveItems()
  {
    return _canMove;
  }

  public void setCanMoveItems(boolean canMove)
  {
    _canMove = canMove;
  }

  public boolean getCanResizeItems()
  {
    return _canResize;
  }

  public void setCanResizeItems(boolean canResize)
  {
    _canResize = canResize;
  }

  public void addMoveListener(HeaderMoveListener listener)
  {
    // A listener added twice is kept only once.
    if (!_moveListeners.contains(listener))
      _moveListeners.addElement(listener);
  }

  public void removeMoveListener(HeaderMoveListener listener)
  {
    _moveListeners.removeElement(listener);
  }

  public void addResizeListener(HeaderResizeListener listener)
  {
    if (!_resizeListeners.contains(listener))
      _resizeListeners.addElement(listener);
  }

  public void removeResizeListener(HeaderResizeListener listener)
  {
    _resizeListeners.removeElement(listener);
  }

  /**
   * Moves the item to the place on screen of the visual index: fires
   * itemMoving and, unless it is consumed, moves it and fires itemMoved.
   */
  public boolean moveItem(int item, int newIndex)
  {
    // newIndex is a visual index, and only the geometry's order changes, not the model. If a
    // listener consumes ITEM_MOVING, nothing moves and the method returns false.
    HeaderEvent e = new HeaderEvent(this, HeaderEvent.ITEM_MOVING, item,
                                    newIndex);
    _fireMove(e);
    if (e.isConsumed())
      return false;
    _geometry.setItemVisibleIndex(item, newIndex);
    invalidateCanvas();
    _fireMove(new HeaderEvent(this, HeaderEvent.ITEM_MOVED, item, newIndex));
    return true;
  }

  /**
   * Resizes the item as the user does: fires itemResizing and, unless it is
   * consumed, sets the size and fires itemResized.
   */
  public boolean resizeItem(int item, int size)
  {
    // A negative size is clamped to 0 before listeners see it. Consuming ITEM_RESIZING leaves the
    // size unchanged and returns false.
    size = Math.max(0, size);
    HeaderEvent e = new HeaderEvent(this, HeaderEvent.ITEM_RESIZING, item,
                                    size);
    _fireResize(e);
    if (e.isConsumed())
      return false;
    setItemSize(item, size);
    _fireResize(new HeaderEvent(this, HeaderEvent.ITEM_RESIZED, item, size));
    return true;
  }

  // ---- tool tips

  public HeaderToolTipManager getToolTipManager()
  {
    return _toolTipManager;
  }

  /** Gives the tool tips of the items; the header shows tips while it has a manager. */
  public void setToolTipManager(HeaderToolTipManager manager)
  {
    // Registration with Swing's shared ToolTipManager makes it query getToolTipText while the
    // mouse hovers.
    _toolTipManager = manager;
    if (manager != null)
      javax.swing.ToolTipManager.sharedInstance().registerComponent(this);
    else
      javax.swing.ToolTipManager.sharedInstance().unregisterComponent(this);
  }

  public String getToolTipText(MouseEvent event)
  {
    if (_toolTipManager != null)
    {
      // The point is converted to canvas coordinates to find the item. Off any item, the
      // component's own tip text is used.
      Point p = convertOuterToCanvas(event.getX(), event.getY());
      int item = getItemAt(p.x, p.y);
      if (item >= 0)
        return _toolTipManager.getItemToolTipValue(this, item);
    }
    return super.getToolTipText(event);
  }

  // ---- accessibility

  public AccessibleContext getAccessibleContext()
  {
    // Created on first use and cached in JComponent's accessibleContext field.
    if (accessibleContext == null)
      accessibleContext = createAccessibleHeader();
    return accessibleContext;
  }

  protected AccessibleHeader createAccessibleHeader()
  {
    return new AccessibleHeader();
  }

  /** The accessible context of a Header: a list of its items. */
  public class AccessibleHeader extends AccessibleJComponent
  {
    public AccessibleHeader()
    {
    }

    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.LIST;
    }

    /**
     * The accessible name of the item: the text of its data, worded by
     * getAccessibleNameForTable.
     */
    public String getAccessibleName(int item)
    {
      Object data = (getModel() == null) ? null : getModel().getData(item);
      return getAccessibleNameForTable(item, data, getAccessibleName(item, data));
    }

    /** The text of the item's data. */
    protected String getAccessibleName(int item, Object data)
    {
      return (data == null) ? "" : data.toString();
    }

    /** The name of the item within the table; here its text alone. */
    protected String getAccessibleNameForTable(int item, Object data, String text)
    {
      return text;
    }
  }

  // ---- private

  /** Gives the items without a size of their own the default size. */
  private void _syncDefaultSize()
  {
    int size = getDefaultItemSize();
    // Writes only when the value differs, so repeated reads leave the geometry alone.
    if (_geometry.getDefaultItemSize() != size)
      _geometry.setDefaultItemSize(size);
  }

  private int _fontHeight()
  {
    Font font = getFont();
    // Pads the line height by 4; 18 is the value used when there is no font.
    return (font == null) ? 18 : getFontMetrics(font).getHeight() + 4;
  }

  private void _fireMove(HeaderEvent e)
  {
    // The listeners are copied to an array first, so a listener may add or remove listeners during
    // the call. ITEM_MOVING goes to itemMoving and any other id to itemMoved.
    Object[] l = _moveListeners.toArray();
    for (int i = 0; i < l.length; i++)
      if (e.getID() == HeaderEvent.ITEM_MOVING)
        ((HeaderMoveListener) l[i]).itemMoving(e);
      else
        ((HeaderMoveListener) l[i]).itemMoved(e);
  }

  private void _fireResize(HeaderEvent e)
  {
    Object[] l = _resizeListeners.toArray();
    for (int i = 0; i < l.length; i++)
      if (e.getID() == HeaderEvent.ITEM_RESIZING)
        ((HeaderResizeListener) l[i]).itemResizing(e);
      else
        ((HeaderResizeListener) l[i]).itemResized(e);
  }

  /** The paint context of one item. */
  private class ItemContext extends PaintContextProxy
  {
    ItemContext(int item)
    {
      _item = item;
      // The item's appearance is read once, when the context is built. Anything not overridden
      // here goes to the header's own paint context.
      _itemAppearance = getItemAppearance(item);
    }

    protected PaintContext getPaintContext()
    {
      return Header.this.getPaintContext();
    }

    public Color getPaintForeground()
    {
      Color c = (_itemAppearance == null) ? null
                                          : _itemAppearance.getForeground();
      return (c == null) ? getForeground() : c;
    }

    public Color getPaintBackground()
    {
      Color c = (_itemAppearance == null) ? null
                                          : _itemAppearance.getBackground();
      if (c == null)
        c = getBackground();
      // When drawSelected is on, a selected item gets the darker shade of its resolved background.
      return (_drawSelected && getSelection().contains(_item)) ? c.darker() : c;
    }

    public Font getPaintFont()
    {
      Font f = (_itemAppearance == null) ? null : _itemAppearance.getFont();
      return (f == null) ? getFont() : f;
    }

    public int getPaintState()
    {
      // The header's focused bit is cleared, then set again only for the focus item while the
      // header has focus, so at most one item reports focused.
      int state = super.getPaintState() & ~PaintContext.STATE_FOCUSED;
      if (_item == _armed)
        state |= PaintContext.STATE_ARMED;
      if (_drawSelected && getSelection().contains(_item))
        state |= PaintContext.STATE_SELECTED;
      if (_item == _focus && hasFocus())
        state |= PaintContext.STATE_FOCUSED;
      return state;
    }

    public Object getPaintData(Object key)
    {
      // Both the label key and KEY_CELL return the model data for the item, or null when the index
      // is out of range.
      if (PaintContext.LABEL_KEY.equals(key) || KEY_CELL.equals(key))
        return (_item >= 0 && _item < getItemCount()) ? _model.getData(_item)
                                                      : null;
      if (KEY_APPEARANCE.equals(key))
        return _itemAppearance;
      return super.getPaintData(key);
    }

    public float getInteriorAlignmentX()
    {
      int justify = (_itemAppearance == null)
                      ? 0 : _itemAppearance.getHorizontalJustify();
      // Justify 1, 2 and 3 give alignment 0, 1 and 0.5. Any other value gives 0.5 for horizontal
      // headers and 0 for vertical ones.
      switch (justify)
      {
        case 1:
          return 0f;
        case 2:
          return 1f;
        case 3:
          return 0.5f;
        default:
          return (_orientation == Adjustable.HORIZONTAL) ? 0.5f : 0f;
      }
    }

    public float getInteriorAlignmentY()
    {
      int justify = (_itemAppearance == null)
                      ? 0 : _itemAppearance.getVerticalJustify();
      // 1 gives 0 and 2 gives 1; any other value gives 0.5.
      return (justify == 1) ? 0f : (justify == 2) ? 1f : 0.5f;
    }

    private final int _item;
    private final Appearance _itemAppearance;
  }

  /** The raised border of the items. */
  private static class ItemBorder extends AbstractBorderPainter
  {
    protected ImmInsets getOwnInsets(PaintContext ctx)
    {
      return _INSETS;
    }

    protected void paintBorder(PaintContext ctx, Graphics g, int x, int y,
                               int width, int height)
    {
      // Light top and left edges with dark bottom and right edges look raised. When the item is
      // armed the colours swap, so it looks pressed.
      boolean armed = (ctx.getPaintState() & PaintContext.STATE_ARMED) != 0;
      g.setColor(armed ? Color.gray : Color.white);
      g.drawLine(x, y, x + width - 2, y);
      g.drawLine(x, y, x, y + height - 2);
      g.setColor(armed ? Color.white : Color.gray);
      g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
      g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
    }

    private static final ImmInsets _INSETS = new ImmInsets(1, 1, 1, 1);
  }

  /** Selection, arming, resizing and moving with the mouse. */
  private class Handler implements MouseListener, MouseMotionListener
  {
    public void mousePressed(MouseEvent e)
    {
      if (!isEnabled())
        return;
      requestFocusInWindow();
      int item = _itemAt(e);
      // A hit on an edge takes priority: a resize starts, and the press reaches neither the
      // selection nor the input handler. The starting position and size let each drag compute the
      // size relative to the press.
      _resizing = _canResize ? _edgeAt(e) : -1;
      _pressed = item;
      _dragged = false;
      if (_resizing >= 0)
      {
        _geometry.setResizing(true);
        _startAlong = _along(e);
        _startSize = getItemSize(_resizing);
        return;
      }
      if (item >= 0)
      {
        setFocusItem(item);
        setArmedItem(item);
        _pressSelection(item, e.isShiftDown(), e.isControlDown());
      }
      _inputHandler.mousePressed(e, Header.this, item);
    }

    public void mouseDragged(MouseEvent e)
    {
      if (_resizing >= 0)
      {
        // The new size is the starting size plus the mouse travel, never below the geometry's
        // default minimum. For example, a start size of 80 pressed at 200 and dragged to 170 gives
        // 50.
        int size = Math.max(_geometry.getDefaultMinimumItemSize(),
                            _startSize + _along(e) - _startAlong);
        setItemSize(_resizing, size);
        return;
      }
      _dragged = true;
      _inputHandler.mouseDragged(e, Header.this, _pressed);
    }

    public void mouseReleased(MouseEvent e)
    {
      if (_resizing >= 0)
      {
        // The live size is read, the item is set back to its starting size, and then resizeItem
        // offers the final size to listeners. If a listener consumes the event, the item keeps its
        // starting size.
        int item = _resizing;
        int size = getItemSize(item);
        _resizing = -1;
        _geometry.setResizing(false);
        setItemSize(item, _startSize);
        resizeItem(item, size);
        return;
      }
      // Any release disarms. A drag released over another item moves the pressed item to that
      // item's visual index, when moving is allowed.
      setArmedItem(-1);
      int item = _itemAt(e);
      if (_canMove && _dragged && _pressed >= 0 && item >= 0 &&
          item != _pressed)
        moveItem(_pressed, _geometry.convertDSIndexToVIndex(item));
      _inputHandler.mouseReleased(e, Header.this, _pressed);
      _pressed = -1;
    }

    public void mouseClicked(MouseEvent e)
    {
      _inputHandler.mouseClicked(e, Header.this, _itemAt(e));
    }

    public void mouseEntered(MouseEvent e)
    {
      _inputHandler.mouseEntered(e, Header.this, _itemAt(e));
    }

    public void mouseExited(MouseEvent e)
    {
      // Leaving the component clears any resize cursor.
      setCursor(null);
      _inputHandler.mouseExited(e, Header.this, -1);
    }

    public void mouseMoved(MouseEvent e)
    {
      // Near an edge the cursor becomes an east or south resize arrow, depending on orientation.
      boolean edge = _canResize && _edgeAt(e) >= 0;
      setCursor(!edge ? null : Cursor.getPredefinedCursor(
                  (_orientation == Adjustable.HORIZONTAL)
                    ? Cursor.E_RESIZE_CURSOR : Cursor.S_RESIZE_CURSOR));
      _inputHandler.mouseMoved(e, Header.this, _itemAt(e));
    }

    private int _itemAt(MouseEvent e)
    {
      Point p = convertOuterToCanvas(e.getX(), e.getY());
      return getItemAt(p.x, p.y);
    }

    private int _along(MouseEvent e)
    {
      Point p = convertOuterToCanvas(e.getX(), e.getY());
      return (_orientation == Adjustable.HORIZONTAL) ? p.x : p.y;
    }

    /** The item whose trailing edge is at the mouse, or -1. */
    private int _edgeAt(MouseEvent e)
    {
      int along = _along(e);
      // Probing 2 pixels back finds the item whose end the mouse may be just past. The same value
      // fills both coordinates because getItemAt reads only one. For an item of size 80 at 0
      // followed by another item, this accepts positions 78 to 81.
      int item = getItemAt(along - 2, along - 2);
      if (item < 0)
        return -1;
      int end = getItemPosition(item) + getItemSize(item);
      return (Math.abs(along - end) <= 2) ? item : -1;
    }

    private int _pressed = -1;
    private int _resizing = -1;
    private int _startAlong;
    private int _startSize;
    private boolean _dragged;
  }

  private final OneDModelListener _modelListener = new OneDModelListener()
  {
    public void itemsAdded(OneDModelEvent e)
    {
      // Keeps the geometry's per-item entries in step with the model. Then focus past the end is
      // dropped, the selection is cleared and the canvas is laid out again.
      _geometry.itemsAdded(e.getStartIndex(), e.getItemCount());
      _changed();
    }

    public void itemsRemoved(OneDModelEvent e)
    {
      _geometry.itemsRemoved(e.getStartIndex(), e.getItemCount());
      _changed();
    }

    public void invalidateItems(OneDModelEvent e)
    {
      // A change of item content only needs a repaint.
      repaint();
    }

    private void _changed()
    {
      if (_focus >= getItemCount())
        _focus = -1;
      _clearSelection();
      invalidateCanvas();
    }
  };

  private final int _orientation;
  private OneDModel _model;
  /**
   * For both fields, 0 or less means the value is computed from orientation, font and labels.
   */
  private int _defaultSize;
  private int _thickness;
  private GeneralGeometryManager _geometry;
  private final HashMap _painters = new HashMap();
  private final HashMap _itemAppearances = new HashMap();
  private boolean _drawSelected = true;
  private Painter _defaultPainter = new TextPainter();
  private Appearance _appearance = new Appearance();
  private final BorderPainter _itemBorder = new ItemBorder();
  private GeneralHeaderSelectionManager _selectionManager =
    GeneralHeaderSelectionManager.getNullHeaderSelectionManager();
  private HeaderItemInputHandler _inputHandler =
    NullInputHandler.getItemInputHandler();
  private HeaderKeyHandler _keyHandler = new StandardHeaderKeyHandler();
  private boolean _canMove = true;
  private boolean _canResize = true;
  /**
   * -1 means no focused item and no armed item.
   */
  private int _focus = -1;
  private int _armed = -1;
  private final Vector _moveListeners = new Vector();
  private final Vector _resizeListeners = new Vector();
  private HeaderToolTipManager _toolTipManager;
}
