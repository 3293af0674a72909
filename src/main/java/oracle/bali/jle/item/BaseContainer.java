package oracle.bali.jle.item;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

import javax.accessibility.AccessibleContext;

import oracle.bali.ewt.painter.FilledRectPainter;
import oracle.bali.ewt.painter.FixedColorPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.PainterStacker;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.TransformException;
import oracle.bali.jle.geom.AffineTransform;
import oracle.bali.jle.geom.ImmTransform;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.tool.SelectionTool;
import oracle.bali.jle.util.GeometryUtils;
import oracle.bali.jle.util.ItemUtils;
import oracle.bali.share.event.ListenerManager;

/**
 * oracle.bali.jle.item.BaseContainer is a LayoutItem container object. It's
 * main job is to manage a list of child items. It's secondary job is to provide
 * a colored background, a nested paint mechanism and/or a background color.
 */
public class BaseContainer extends BaseItem
{
  /**
   * Creates a non-selectable container
   */
  public BaseContainer ()
  {
    this (false);
  }

  /**
   * Creates a container
   * @param selectable  true if the container is selectable
   */
  public BaseContainer (
    boolean selectable
    )
  {
    _items = new Vector (4);
    setAllowsHits (selectable);
  }

  /**
   * Adds a new item to the end of the child list
   * @param item  the item to add
   */
  public final void addItem (
    LayoutItem item
    )
  {
    addItemImpl (item, -1);
  }

  /**
   * Inserts an item at an index. Passing an index of -1 will place
   * the item at the end of the list.
   */
  public void addItem (
    LayoutItem item,
    int i
    )
  {
    addItemImpl (item, i);
  }

  /**
   * A protected method so subclasses can override the implementation of the
   * public addItem function.
   */
  protected void addItemImpl (
    LayoutItem item,
    int i
    )
  {
    // Any negative index appends, and an index equal to the size also appends.
    if (i > _items.size())
      throw new IllegalArgumentException ("not a valid item index");

    if (!allowsChildren())
      throw new IllegalStateException ("container does not allow children");

    LayoutItem parent;
    // An item that already has a parent is detached first, which fires a removal on that parent
    // before this container's add event.
    parent = item.getItemParent();
    if (parent != null)
      parent.removeItem (item);

    // Re-adding a child of this container shrank the list, so an index equal to the old count
    // still appends.
    i = Math.min (i, _items.size());

    if (i < 0)
      _items.addElement (new ChildCache (item));
    else
      _items.insertElementAt (new ChildCache (item), i);

    // Order: link the parent, notify container listeners, refresh the CHILDREN_KEY array snapshot,
    // then raise the accessibility event.
    item.setItemParent (this);
    // 1: item added
    fireJLEContainerEvent (1, item);

    // Set the children property
    getPropertyManager().put (CHILDREN_KEY, getItems());

    AccessibleContext ctx;
    ctx = accessAccessibleContext();

    // No accessibility event is raised when there is no accessible context.
    if (ctx != null)
    {
      ctx.firePropertyChange ("AccessibleChild", null, item);
    }
  }

  /**
   * Adds a listener to this container
   */
  public void addJLEContainerListener (
    JLEContainerListener l
    )
  {
    // The listener manager is created on first registration, and firing is a no-op until then.
    if (_listeners == null)
      _listeners = new ListenerManager();

    _listeners.addListener (l);
  }

  /**
   * Returns true, since BaseContainers allow children to be added
   */
  public boolean allowsChildren()
  {
    return true;
  }

  /**
   * Fires a jle container event
   */
  protected void fireJLEContainerEvent (
    int type,
    LayoutItem item
    )
  {
    Enumeration e;

    if (_listeners != null)
      e = _listeners.getListeners();
    else
      e = null;

    if (e == null)
      return;

    JLEContainerEvent cevent;

    cevent = new JLEContainerEvent (this, type, item);
    while (e.hasMoreElements())
    {
      JLEContainerListener l;

      l = (JLEContainerListener)e.nextElement();
      // Only type 1 (added) and type 2 (removed) reach listeners; other types are dropped
      // silently.
      switch (type)
      {
        case 1: // item added
          l.itemAdded (cevent);
          break;
        case 2: // item removed
          l.itemRemoved (cevent);
          break;
      }
    }
  }

  /**
   * Returns true if the container itself can be hit and selected
   */
  public boolean getAllowsHits()
  {
    return _allowHits;
  }

  /**
   * If a background color has been set, then the background color of a
   * container is returned.
   */
  public final Color getBackground ()
  {
    return (_colorChanger == null) ? null : _colorChanger.getColor (null);
  }

  /**
   * Returns the item that displays a location based on its state and it's
   * immediate decendants state
   * @param x  the x location to test
   * @param y  the y location to test
   */
  public LayoutItem getHitItem (
    double x,
    double y
    )
  {
    // The first child in index order that reports a hit wins. The container itself is tested only
    // when no child claims the point.
    if (getItemCount() > 0)
    {
      for (int i=0; i < getItemCount(); i++)
      {
        LayoutItem item = getItem (i);
        // Coordinates are converted into the child's own space before the child tests them.
        Point2D pt = ItemUtils.parentToItem (item, x, y);

        item = item.getHitItem (pt.getX(), pt.getY());
        if (item != null)
          return item;
      }
    }

    return super.getHitItem (x, y);
  }

  /**
   * Returns a child item
   * @param i  the index of the item to return
   */
  public LayoutItem getItem (
    int i
    )
  {
    if ((i < 0) || (i > (_items.size() - 1)))
      throw new IllegalArgumentException ("not a valid item index");

    return (((ChildCache)_items.elementAt (i))._child);
  }

  /**
   * Returns the items that contains the location (state and immediate
   * decendants taken into consideration).
   * @param x  the x location to test
   * @param y  the y location to test
   */
  public LayoutItem getItemAt (
    double x,
    double y
    )
  {
    if (getItemCount() > 0)
    {
      for (int i=0; i < getItemCount(); i++)
      {
        LayoutItem item = getItem (i);
        Point2D pt = ItemUtils.parentToItem (item, x, y);

        item = item.getItemAt (pt.getX(), pt.getY());
        if (item != null)
          return item;
      }
    }

    return super.getItemAt (x, y);
  }

  /**
   * Returns the number of children
   */
  public int getItemCount ()
  {
    return _items.size();
  }

  /**
   * Returns a list of children
   */
  public LayoutItem[] getItems ()
  {
    LayoutItem[] items;

    items = new LayoutItem [_items.size()];
    for (int i=0; i < _items.size(); i++)
    {
      items[i] = ((ChildCache)_items.elementAt(i))._child;
    }

    return items;
  }

  /**
   * Returns the painter
   */
  public final Painter getPainter ()
  {
    return _painter;
  }

  /**
   * Returns false unless the container allows hits, in which case
   * the inherited hit test is used.
   */
  public boolean hitTest (
    double x,
    double y
    )
  {
    if (_allowHits)
      return super.hitTest (x, y);

    return false;
  }

  /**
   * Called after the painters and before the children are painted.
   * Does nothing by default.
   */
  protected void paintBackground (
    Graphics g,
    AffineTransform trans
    )
  {
    // Allow our subclasses to override this
  }

  /**
   * Paints the container's background and then each child item.
   * The code caches previous transformations to improve performance
   * when the transformation hasn't changed since the last paint.
   */
  public final void paintItemImpl (
    Graphics g,
    AffineTransform trans
    )
  {
    Rectangle clip = g.getClipBounds();

    // Paint the multi painters
    Painter p;

    // We always paint the color changer before the painter;
    // this will change the default paint to the background color.
    if (_stacker != null)
      p = _stacker;
    else if (_colorChanger != null)
      p = _colorChanger;
    else if (_painter != null)
      p = _painter;
    else
      p = null;
    if (p != null)
    {
      PaintContext context;

      context = getCanvas().getPaintContext();
      Rectangle r = getDeviceRect (trans);
      g.translate (r.x, r.y);
      // The clip copy is shifted with g so both share the painter's translated origin, and both
      // are shifted back afterwards.
      clip.translate (-r.x, -r.y);

      // The painter fills the container's device rectangle, drawn from the translated origin.
      p.paint (context, g, 0, 0, r.width, r.height);
      g.translate (-r.x, -r.y);
      clip.translate (r.x, r.y);
    }

    paintBackground (g, trans);
    int count = getItemCount();
    // Compare before overwriting _lastTrans. A cached child transform is reused only when both the
    // container transform and the child's bounds are unchanged.
    boolean sameTrans = trans.equals (_lastTrans);
    _lastTrans.setTransform (trans);

    // Now paint each of the children
    for (int i = count-1; i>=0; --i)
    {
      ChildCache cache = (ChildCache)_items.elementAt (i);
      LayoutItem item = cache._child;
      Rectangle2D orgBounds = item.getItemBounds();

      boolean hasCache = false;
      if (sameTrans &&
          (cache._childTransform != null) &&
          (cache._childBounds.equals (orgBounds)))
      {
          hasCache = true;
      }

      AffineTransform itemTrans;
      Rectangle itemRect;
      if (hasCache)
      {
        itemTrans = cache._childTransform;
        itemRect = cache._childDevRect;
      }
      else
      {
        // Translate the item
        itemTrans = item.getItemTransform();
        itemTrans.preConcatenate(trans);

        // Transform the rectangle
        AffineTransform tempTrans = trans;
        // Child bounds are in this container's space, so only the container transform maps them to
        // device pixels.
        itemRect = GeometryUtils.toRectangle (
          ItemUtils.transformRect (
            tempTrans,
            orgBounds.getX(),
            orgBounds.getY(),
            orgBounds.getWidth(),
            orgBounds.getHeight(),
            false));

        // Cache the values, since we will often hit the same transform
        cache._childTransform = itemTrans;
        cache._childDevRect = itemRect;
        cache._childBounds = orgBounds;

      }

      // Clip the image to the items rectangle
      Rectangle pixRect;
      pixRect = clip.intersection (itemRect);
      // Children lying entirely outside the clip are not painted.
      if (pixRect.isEmpty())
        continue;

      Graphics newG;
      // Each child draws on its own Graphics clipped to its device rectangle. It is disposed in
      // finally even if the child's paint throws.
      newG = g.create();
      newG.clipRect (itemRect.x, itemRect.y,
                     itemRect.width, itemRect.height);
      try
      {
        item.paintItem (newG, itemTrans);
      }
      finally
      {
        newG.dispose();
      }
    }
  }

  /**
   * Paints the container ignoring the zoom factors; see paintItemImpl.
   */
  public final void paintItemZoomed (
    Graphics g,
    AffineTransform trans,
    double zoomX,
    double zoomY
    )
  {
    // The zoom factors are not used.
    paintItemImpl (g, trans);
  }

  /**
   * Removes all child items
   */
  public void removeAllItems ()
  {
    // Iterate over a copy, since removeItem modifies the list
    for (Enumeration e=((Vector)_items.clone()).elements(); e.hasMoreElements();)
    {
      ChildCache cache = (ChildCache)e.nextElement();

      removeItem (cache._child);
    }

    // reset the children property
    getPropertyManager().put (CHILDREN_KEY, getItems());

    repaintItem();
  }

  /**
   * Removes an item at an index
   */
  public void removeItem (
    int i
    )
  {
    if ((i < 0) || (i >= _items.size()))
      throw new IllegalArgumentException ("child index is not valid");

    ChildCache cache;

    cache = (ChildCache)_items.elementAt(i);
    // The element is removed from the list before its parent link is cleared and listeners are
    // told.
    _items.removeElementAt (i);
    LayoutItem item = cache._child;

    item.setItemParent (null);

    // 2: item removed
    fireJLEContainerEvent (2, item);

    // reset the children property
    getPropertyManager().put (CHILDREN_KEY, getItems());

    AccessibleContext ctx;
    ctx = accessAccessibleContext();

    if (ctx != null)
    {
      ctx.firePropertyChange ("AccessibleChild", item, null);
    }
  }

  /**
   * Removes a specific item from the container
   */
  public final void removeItem (
    LayoutItem item
    )
  {
    int foundIdx;

    foundIdx = -1;
    for (int i=0; i < _items.size(); i++)
    {
      // Identity match. An item that is not a child throws IllegalArgumentException.
      if (((ChildCache)_items.elementAt(i))._child == item)
      {
        foundIdx = i;
        break;
      }
    }

    if (foundIdx == -1)
      throw new IllegalArgumentException ("item is not a child");

    removeItem (foundIdx);
  }

  /**
   * Removes a listener
   */
  public void removeJLEContainerListener (
    JLEContainerListener l
    )
  {
    if (_listeners != null)
      _listeners.removeListener (l);
  }

  /**
   * Sets whether the container can be hit and is selectable
   */
  public void setAllowsHits (
    boolean b
    )
  {
    _allowHits = b;
    // Selectability is registered with SelectionTool as well as stored in the hit flag.
    SelectionTool.setSelectable (this, b);
  }

  /**
   * Sets the background color.
   */
  public final void setBackground (
    Color c
    )
  {
    if (c == null)
    {
      _stacker = null;
      _colorChanger = null;
    }
    else
    {
      // A painter already set is stacked on top of the new color.
      _colorChanger = new FixedColorPainter (FilledRectPainter.getPainter(), c);
      if (_painter != null)
        _stacker = new PainterStacker (_colorChanger, _painter);
    }

    repaintItem();
  }

  /**
   * Sets the painter to paint the container's background.
   */
  public final void setPainter (
    Painter p
    )
  {
    _painter = p;

    // Clearing the painter drops the stacker, leaving only the color to paint.
    if (p == null)
      _stacker = null;
    else if (_colorChanger != null)
      _stacker = new PainterStacker (_colorChanger, _painter);

    repaintItem();
  }

  /**
   * Updates the device transform of the container and its children
   */
  public void updateDeviceTransform (
    ImmTransform trans
    ) throws TransformException
  {
    super.updateDeviceTransform (trans);

    // Children receive this container's freshly updated device transform.
    ImmTransform immTrans = new ImmTransform(getDeviceTransform());

    for (int i = getItemCount()-1; i >= 0; --i)
    {
      LayoutItem item;

      item = ((ChildCache)_items.elementAt(i))._child;
      item.updateDeviceTransform (immTrans);
    }
  }

  /**
   * Per-child paint cache. _childTransform and _childDevRect are valid only while _childBounds
   * equals the child's bounds and the container transform is unchanged.
   */
  class ChildCache
  {
    ChildCache (
      LayoutItem item
      )
    {
      _child = item;
    }

    LayoutItem _child;
    AffineTransform _childTransform;
    Rectangle _childDevRect;
    Rectangle2D _childBounds;
  }

  private boolean _allowHits;
  private ListenerManager _listeners;
  private Vector _items;
  /**
   * Paint caching keys off this transform, which holds the one passed to the last paint.
   */
  private AffineTransform _lastTrans = new AffineTransform();
  private Painter _painter;
  private PainterStacker _stacker;
  private FixedColorPainter _colorChanger;
}
