/*
 * Hosts a tree of layout items inside a scrolling Swing component and maps between content units
 * and device pixels through a scale factor, which is the zoom divided by engine units per pixel.
 * The factor is cached in _xFactor and _yFactor, and updateTransform pushes it into the content
 * item's device transform. Child components are limited to a glass pane kept at index 0, focus
 * catchers and component containers, and CanvasLayout sizes all of them to the canvas; the glass
 * takes the keyboard focus and the mouse motion listeners. A primary and a secondary tool are
 * picked up and dropped as they change, and a primary tool change can post an undoable edit. JLE
 * events go to registered listeners until one consumes them, while item focus moves through the
 * item tree with wrap-around and is reported as a property change.
 */
package oracle.bali.jle;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.FocusManager;
import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.UndoManager;

import oracle.bali.ewt.scrolling.ScrollableComponent;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.event.JLEEventListener;
import oracle.bali.jle.event.JLEEventSource;
import oracle.bali.jle.geom.AffineTransform;
import oracle.bali.jle.geom.Dimension2D;
import oracle.bali.jle.geom.ImmTransform;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.item.BaseContainer;
import oracle.bali.jle.item.CompContainerFactory;
import oracle.bali.jle.item.ComponentItem;
import oracle.bali.jle.tool.NullTool;
import oracle.bali.jle.tool.undo.ToolDropUndo;
import oracle.bali.jle.util.GeometryUtils;
import oracle.bali.jle.util.ItemUtils;
import oracle.bali.share.collection.StringKey;
import oracle.bali.share.event.ListenerManager;

public class JLECanvas extends ScrollableComponent
  implements JLEEventSource,
             Accessible {
  /**
   * Each key's string names a property change fired by this class; the unit, zoom, canvas size and
   * viewport keys are also matched by identity in getPaintData, so only these exact instances
   * select those values there.
   */
  public static final StringKey UNIT_PROPERTY_KEY = new StringKey("Unit key");
  
  public static final StringKey ZOOM_PROPERTY_KEY = new StringKey("Zoom key");

  public static final StringKey TOOL_PROPERTY_KEY = new StringKey("Tool key");

  public static final StringKey SECONDARY_TOOL_PROPERTY_KEY =
    new StringKey("Sec Tool key");

  public static final StringKey FOCUS_ITEM_PROPERTY_KEY =
    new StringKey("Focus item key");

  public static final StringKey CANVAS_SIZE_PROPERTY_KEY =
    new StringKey("JLECanvas size");

  public static final StringKey VIEWPORT_LOC_PROPERTY_KEY =
    new StringKey("Viewport location");
  
  /**
   * The order matters: setTool calls getGlassComponent().hasFocus() after picking up a tool, so
   * _glass must already be set; the content item is built only after both tools are installed, and
   * updateTransform runs last so that the content receives the transform built from the initial
   * factors.
   */
  public JLECanvas()
  {
    setLayout(new CanvasLayout());

    // One engine unit per pixel and no zoom make both cached factors 1.0 / 1.0, so content and
    // device coordinates coincide until a zoom or unit change.
    _engineX = _engineY = _zoomX = _zoomY = _xFactor = _yFactor = 1.0;

    // the glass pane must exist before the tools are set
    _glass = createGlassPane();

    // insert the glass pane into the 0th layer
    add(_glass, _GLASS_INDEX);

    // _device holds the identity until updateTransform replaces it at the end of the constructor;
    // both tool slots start with the NullTool instance.
    _device = ImmTransform.getIdentity();
    setTool(NullTool.getTool());
    setSecondaryTool(NullTool.getTool());
    
    // get our keyboard, mouse and focus events
    enableEvents(AWTEvent.FOCUS_EVENT_MASK|
                 AWTEvent.KEY_EVENT_MASK|
                 AWTEvent.MOUSE_EVENT_MASK|
                 AWTEvent.MOUSE_MOTION_EVENT_MASK);

    _content = new ContentItem(this);

    updateTransform();
  }
  
  /**
   * Maps an event id to its AWT mask group and tests that bit in _enabledEvents, which setTool
   * clears and tools refill through enableJLEEvents. For example MOUSE_DRAGGED reports true only
   * once MOUSE_MOTION_EVENT_MASK has been enabled; any id outside the listed key, mouse and focus
   * ids returns false.
   */
  boolean JLEEventEnabled(int id) {
    switch (id) {
    case KeyEvent.KEY_TYPED:
    case KeyEvent.KEY_PRESSED:
    case KeyEvent.KEY_RELEASED:
      if ((_enabledEvents & AWTEvent.KEY_EVENT_MASK) != 0) {
        return true;
      }
      break;

    case MouseEvent.MOUSE_CLICKED:
    case MouseEvent.MOUSE_PRESSED:
    case MouseEvent.MOUSE_RELEASED:
    case MouseEvent.MOUSE_ENTERED:
    case MouseEvent.MOUSE_EXITED:
      if ((_enabledEvents & AWTEvent.MOUSE_EVENT_MASK) != 0) {
        return true;
      }
      break;

    case MouseEvent.MOUSE_MOVED:
    case MouseEvent.MOUSE_DRAGGED:
      if ((_enabledEvents & AWTEvent.MOUSE_MOTION_EVENT_MASK) != 0) {
        return true;
      }
      break;

    case FocusEvent.FOCUS_GAINED:
    case FocusEvent.FOCUS_LOST:
      if ((_enabledEvents & AWTEvent.FOCUS_EVENT_MASK) != 0) {
        return true;
      }
      break;
    }

    return false;
  }

  // make firePropertyChange reachable from the inner classes
  void __firePropertyChange(String name, Object oldValue, Object newValue) {
    super.firePropertyChange(name, oldValue, newValue);
  }

  // set the viewport's location to make sure it's proper
  private void _actuallySetViewport()
  {
    // Reapplies the pixel canvas size, then converts the requested JLE origin (_viewX, _viewY) to
    // pixels by dividing by engine units per pixel; along an axis where the canvas fits inside the
    // viewport extent the origin is forced to 0. Without a viewport nothing happens, and addNotify
    // calls this again once one exists.
    JViewport port = getViewport();
    if (port == null) {
      return;
    }

    // the canvas size is the same as our pixel size
    setCanvasSize(_canvasWidth, _canvasHeight);

    // set the viewport's location to the origin
    Dimension ext = port.getExtentSize();
    // Example: _viewX 50 at 0.5 engine units per pixel gives pixX 100, and the canvas origin
    // becomes -100, which setCanvasOrigin then clamps to the scrollable range.
    int pixX = _canvasWidth <= ext.width ?
      0 :
      (int) Math.round(_viewX / getEngineUnitsPerPixelX());
    int pixY = _canvasHeight <= ext.height ?
      0 :
      (int) Math.round(_viewY / getEngineUnitsPerPixelY());

    setCanvasOrigin(- pixX, - pixY);
  }
  
  // only glass panes, focus catchers and component containers may be added
  protected void addImpl(Component component, Object constraints, int index)
  {
    if (!(component instanceof GlassPane) &&
        !(component instanceof FocusCatcher) &&
        !(component instanceof ComponentContainer))
      throw new IllegalArgumentException("cannot add Components to JLECanvas");

    super.addImpl(component, constraints, index);

    // keep the glass component on top!
    if ((_glass != null) &&
        (_glass.getParent() == this) &&
        (getComponent(_GLASS_INDEX) != _glass))
    {
      // In AWT a lower child index paints on top, so inserting another component at index 0 would
      // push the glass to index 1; re-adding the glass moves it back to 0. That re-add runs
      // through this method again, finds the glass at index 0 and stops there, which also ends the
      // recursion when the constructor first adds the glass.
      add(_glass, _GLASS_INDEX);
    }
  }

  public void addJLEEventListener(JLEEventListener listener)
  {
    // on the first request, create the manager
    if (_listeners == null) {
      _listeners = new ListenerManager();
    }
    
    _listeners.addListener(listener);
  }
  
  public void addMouseMotionListener(MouseMotionListener listener)
  {
    // Mouse motion listeners go on the glass component, which CanvasLayout sizes to the canvas and
    // which sits at index 0; removeMouseMotionListener mirrors this, so the two must stay in step.
    getGlassComponent().addMouseMotionListener(listener);
  }
  
  public void addNotify()
  {
    // Once the peer exists, the single ChangeHandler instance is registered on the enclosing
    // viewport, if any, and reused across notifies so that removeNotify detaches that same object;
    // the stored JLE origin is then applied.
    super.addNotify();

    JViewport port = getViewport();
    if (port != null)
    {
      if (_changeHandler == null)
      {
        _changeHandler = new ChangeHandler();
      }

      port.addChangeListener(_changeHandler);
      
      _actuallySetViewport();
    }
  }
  
  public void addUndoableEditListener(UndoableEditListener listener)
  {
    // on the first request, create the manager
    if (_undoListeners == null) {
      _undoListeners = new ListenerManager();
    }
    
    _undoListeners.addListener(listener);
    // _undoCount rises on every call, including repeat registrations of the same listener, and
    // hasUndoableEditListeners tests only this counter.
    _undoCount++;
  }  
  
  public final void centerOnItem(LayoutItem item)
  {
    // A null item throws; the item's bounds are in its parent's coordinates, so they are mapped up
    // to content coordinates before centering.
    if (item == null)
    {
      throw new IllegalArgumentException();
    }
    
    Rectangle2D rect = ItemUtils.itemToContent(item.getItemParent(),
                                               item.getItemBounds());
    centerOnRectangle(rect);
  }
  
  public final void centerOnItems(LayoutItem[] items)
  {
    if (items == null)
    {
      throw new IllegalArgumentException();
    }
    
    if (items.length == 0)
    {
      // An empty array leaves the view where it is.
      return;
    }
    
    // get the bounding box of all of these items in the JLECanvas's coords..
    Rectangle2D rect = ItemUtils.itemToContent(items[0].getItemParent(),
                                               items[0].getItemBounds());
    for (int i = 1; i < items.length; i++)
    {
      LayoutItem item = items[i];
      Rectangle2D next = ItemUtils.itemToContent(item.getItemParent(),
                                                 item.getItemBounds());
      // rect is passed as both a source and the destination, so it accumulates the box covering
      // every item so far.
      Rectangle2D.union(rect, next, rect);
    }
    
    centerOnRectangle(rect);
  }
  
  public final void centerOnRectangle(Rectangle2D rect)
  {
    // Puts the rectangle's center at the center of the visible area: an extent 200 wide and a
    // rectangle at x 300 with width 100 give origin x 300 - (200 - 100) / 2 = 250. A rectangle
    // wider than the extent yields an origin left of its own x, and setJLECanvasOrigin clamps
    // negative results to 0.
    Dimension2D size = getJLEExtentSize();
    double x = rect.getX() - (size.getWidth() - rect.getWidth()) / 2.0;
    double y = rect.getY() - (size.getHeight() - rect.getHeight()) / 2.0;
    setJLECanvasOrigin(x, y);
  }

  public Point contentToDevice(double x, double y)
  {
    // The cached factor is zoom divided by engine units per pixel: with zoom 2 and 0.5 units per
    // pixel the factor is 4, so content x 10 lands on pixel 40; results are rounded to whole
    // pixels.
    return new Point((int) Math.round(x * _xFactor),
                     (int) Math.round(y * _yFactor));
  }
  
  public Rectangle contentToDevice(double x,
                                   double y,
                                   double width,
                                   double height)
  {
    // Position and size are scaled by the same factors before GeometryUtils turns them into an
    // integer Rectangle.
    return GeometryUtils.toRectangle(x * _xFactor,
                                     y * _yFactor,
                                     width * _xFactor,
                                     height * _yFactor);
  }
  
  public Dimension2D contentToDevice(Dimension2D dim)
  {
    // Only the scale applies to a size; the device transform built in updateTransform has no
    // translation.
    return new Dimension2D.Double(dim.getWidth() * _xFactor,
                                  dim.getHeight() * _yFactor);
  }
  
  public Point2D contentToDeviceDouble(double x, double y)
  {
    return new Point2D.Double(x * _xFactor, y * _yFactor);
  }
  
  protected GlassPane createGlassPane()
  {
    return new GlassPane(this);
  }
  
  public Point2D deviceToContent(double x, double y)
  {
    // Inverse of contentToDevice: divides by the cached factors and keeps fractions, so device
    // pixel 40 with factor 4 returns 10.0; a round trip through the rounding Point version can
    // lose the fractional part.
    return new Point2D.Double(x / _xFactor, y / _yFactor);
  }

  public Rectangle2D deviceToContent(double x,
                                     double y,
                                     double width,
                                     double height)
  {
    return new Rectangle2D.Double(x / _xFactor,
                                  y / _yFactor,
                                  width / _xFactor,
                                  height / _yFactor);
  }
  
  public void enableJLEEvents(long eventsToEnable)
  {
    // Bits only accumulate here; setTool clears them to 0 before the incoming tool's pickup, so
    // each tool enables just what it asks for.
    _enabledEvents |= eventsToEnable;
  }
  
  protected LayoutItem focusBackwardAndInto(LayoutItem top,
                                            boolean unfurl)
  {
    // Walks children from last to first and returns the first focus-traversable one, or descends
    // depth-first into a non-traversable child that has children; returns null when nothing in the
    // subtree qualifies.
    for (int i = top.getItemCount() - 1; i >= 0; i--)
    {
      LayoutItem child = top.getItem(i);
      
      if (child.isFocusTraversable())
      {
        return child;
      }
      else if (child.getItemCount() > 0)
      {
        LayoutItem candidate = focusBackwardAndInto(child, unfurl);
        if (candidate != null)
        {
          return candidate;
        }
      }
    }
    
    return null;
  }
  
  protected LayoutItem focusForwardAndInto(LayoutItem top,
                                           boolean unfurl)
  {
    for (int i = 0; i < top.getItemCount(); i++)
    {
      LayoutItem child = top.getItem(i);
      
      // With unfurl true the first child is returned whether or not it is focus-traversable.
      if (child.isFocusTraversable() ||
          unfurl)
      {
        return child;
      }
      else if (child.getItemCount() > 0)
      {
        LayoutItem candidate = focusForwardAndInto(child, unfurl);
        if (candidate != null)
        {
          return candidate;
        }
      }
    }
    
    return null;
  }

  public AccessibleContext getAccessibleContext()
  {
    // The Access context is created on first request and cached in the inherited accessibleContext
    // field, which setActualFocusedItem checks before touching accessibility.
    if (accessibleContext == null) {
      accessibleContext = new Access();
    }
    return accessibleContext;
  }
  
  // get a container which can hold a component
  public final Container getComponentContainer(Component item) {
    // on the first addition, add our two layers of invisibility
    if (_componentContainers == null) {
      // On the first request the two focus catchers go in at indices 1 and 2, behind the glass
      // pane, and the tracking array starts with one empty slot.
      add(new FocusCatcher(this, false), _FOCUS1_INDEX);
      add(new FocusCatcher(this, true), _FOCUS2_INDEX);
      _componentContainers = new Container[1];
    }
    
    ComponentContainer cont =
      CompContainerFactory.getCompContainer(item.getClass(), this);
    if (cont == null)
      throw new IllegalArgumentException();
    
    Container ret = cont.getContainer();
    
    // add the container to our set of layers
    if (ret.getParent() != this) {
      // _COMPCONT_INDEX equals _FOCUS2_INDEX, so a new container is inserted at index 2, pushing
      // the forward catcher further back; a container already parented here is not added again.
      add(ret, _COMPCONT_INDEX);
      invalidateCanvas();
    }

    // remember that we gave it out
    int len = _componentContainers.length;
    // check if the last container is taken
    if (_componentContainers[len - 1] != null) {
      // The last slot serves as the spare: the first call fills slot 0, the second finds it taken,
      // grows the array to 2 and fills slot 1. Every call records the returned container, even one
      // handed out before.
      Container[] newArray = new Container[len + 1];
      System.arraycopy(_componentContainers, 0, newArray, 0, len);
      _componentContainers = newArray;
    }
    // the array is guaranteed to have a spare 
    _componentContainers[_componentContainers.length - 1] = ret;
    
    return ret;
  }

  public final BaseContainer getContentItem()
  {
    return _content;
  }

  // return the non-null default tool
  public LayoutTool getDefaultTool() {
    // A null default still resolves to the NullTool instance, which setTool relies on when given
    // null.
    return (_defaultTool == null) ? NullTool.getTool() : _defaultTool;
  }
  
  public ImmTransform getDeviceTransform()
  {
    return _device;
  }

  public Dimension2D getEngineUnitsPerPixel()
  {
    // A new object is built on each call, so changing it does not alter the canvas.
    return new Dimension2D.Double(_engineX, _engineY);
  }

  public double getEngineUnitsPerPixelX()
  {
    return _engineX;
  }
  
  public double getEngineUnitsPerPixelY()
  {
    return _engineY;
  }
  
  public final LayoutItem getFocusNext(LayoutItem item)
  {
    return getFocusNext(item, false);
  }
  
  public LayoutItem getFocusNext(LayoutItem item,
                                 boolean unfurl)
  {
    LayoutItem scan = item;
    
    // When nothing follows the item, the result comes from the wrap-around below.
    if ((scan != null) &&
        (scan.getItemParent() != null))
    {
      // Each pass scans the parent of scan: children up to and including scan are skipped, then
      // the first later sibling that is traversable (or any sibling when unfurl) is returned, else
      // a traversable descendant of a later sibling. For children A, B, C, starting at A with B
      // not traversable and childless, a traversable C is returned. When a level yields nothing,
      // scan climbs to the parent, stopping at the content item or an item without a parent.
      do
      {
        LayoutItem kid;
        boolean after = false;
        LayoutItem par = scan.getItemParent();
        
        for (int i = 0; i < par.getItemCount(); i++)
        {
          kid = par.getItem(i);
          
          if (after)
          {
            if (kid.isFocusTraversable() ||
                unfurl)
            {
              return kid;
            }
            else if (kid.getItemCount() > 0)
            {
              LayoutItem candidate = focusForwardAndInto(kid, unfurl);
              if (candidate != null)
              {
                return candidate;
              }
            }
          }
          else if (kid == scan)
          {
            after = true;
          }
        }
        
        // move up one level
        scan = par;
      } while ((scan != _content) && (scan.getItemParent() != null));
    }
    
    // nothing found after the item: wrap around to the first one
    LayoutItem firstItem = focusForwardAndInto(_content, unfurl);
    // A null item skips the climb and yields the first focusable item of the content; when the
    // wrap-around result is the item where the climb stopped, the search continues inside that
    // item instead of returning it again.
    if ((firstItem == scan) && (scan != null))
    {
      return focusForwardAndInto(firstItem, unfurl);
    }
    else
    {
      return firstItem;
    }
  }
  
  public final LayoutItem getFocusPrevious(LayoutItem item)
  {
    return getFocusPrevious(item, false);
  }
  
  public LayoutItem getFocusPrevious(LayoutItem item,
                                     boolean unfurl)
  {
    LayoutItem scan = item;
    
    if ((scan != null) &&
        (scan.getItemParent() != null))
    {
      // Mirror of getFocusNext that scans each parent's children from last to first; this climb
      // stops only once scan is the content item, and the wrap-around returns the last focusable
      // item in the whole content.
      do
      {
        LayoutItem kid;
        boolean after = false;
        LayoutItem par = scan.getItemParent();
        
        for (int i = par.getItemCount() - 1; i >= 0; i--)
        {
          kid = par.getItem(i);
          
          if (after)
          {
            if (kid.isFocusTraversable() ||
                unfurl)
            {
              return kid;
            }
            else if (kid.getItemCount() > 0)
            {
              LayoutItem candidate = focusBackwardAndInto(kid, unfurl);
              if (candidate != null)
              {
                return candidate;
              }
            }
          }
          else if (kid == scan)
          {
            after = true;
          }
        }
        
        // move up one level
        scan = par;
      } while (scan != _content);
    }
    
    // nothing found before the item: wrap around to the last one
    return focusBackwardAndInto(_content, unfurl);
  }
  
  public LayoutItem getFocusedItem()
  {
    return _focused;
  }

  public GlassPane getGlassComponent()
  {
    return _glass;
  }

  public LayoutItem getHitItem(double x, double y)
  {
    // x and y are in the content item's parent coordinates and are mapped into the content item
    // before the lookup; getHitItem and getItemAt differ only in which content method they call.
    BaseContainer content = getContentItem();
    if (content == null)
    {
      return null;
    }
    
    // convert from parent to the content item
    Point2D pt = ItemUtils.parentToItem(content, x, y);

    return content.getHitItem(pt.getX(), pt.getY());
  }

  public LayoutItem getItemAt(double x, double y)
  {
    BaseContainer content = getContentItem();
    if (content == null)
    {
      return null;
    }
    
    // convert from parent to the content item
    Point2D pt = ItemUtils.parentToItem(content, x, y);
    
    return content.getItemAt(pt.getX(), pt.getY());
  }

  // get the upper left corner of the visible area, in JLE coordinates
  public Point2D getJLECanvasOrigin()
  {
    // The Swing canvas origin is a negative pixel offset, so it is negated and scaled: origin
    // (-100, -40) at 0.5 units per pixel gives (50, 20).
    Point location = getCanvasOrigin();
    return new Point2D.Double(-location.x * getEngineUnitsPerPixelX(),
                              -location.y * getEngineUnitsPerPixelY());
  }

  // get the size of the canvas, in JLE coordinates
  public Dimension2D getJLECanvasSize()
  {
    // Pixel size times engine units per pixel: 800 pixels at 0.5 gives 400.
    Dimension dim = getCanvasSize();
    return new Dimension2D.Double(dim.width * getEngineUnitsPerPixelX(),
				  dim.height * getEngineUnitsPerPixelY());
  }

  // get the rectangle of the visible area, in JLE coordinates
  public Rectangle2D getJLEExtentBounds()
  {
    Point2D point = getJLECanvasOrigin();
    Dimension2D extent = getJLEExtentSize();
    return new Rectangle2D.Double(point.getX(), point.getY(), extent.getWidth(),
				  extent.getHeight());
  }

  // get the size of the visible area, in JLE coordinates
  public Dimension2D getJLEExtentSize()
  {
    Dimension dim = getInnerSize();
    return new Dimension2D.Double(dim.width * getEngineUnitsPerPixelX(),
				  dim.height * getEngineUnitsPerPixelY());
  }

  public Dimension getMinimumSize()
  {
    // layoutCanvas returns this size while no positive canvas size has been set.
    return new Dimension(5, 5);
  }

  protected Object getPaintData(Object key) {
    Object ret;
    // Keys are compared by reference, so only the public constants select these values; any other
    // key goes to the superclass.
    if (key == UNIT_PROPERTY_KEY) {
      ret = getEngineUnitsPerPixel();
    } else if (key == ZOOM_PROPERTY_KEY) {
      ret = getZoom();
    } else if (key == CANVAS_SIZE_PROPERTY_KEY) {
      ret = getJLECanvasSize();
    } else if (key == VIEWPORT_LOC_PROPERTY_KEY) {
      ret = getJLECanvasOrigin();
    } else {
      ret = super.getPaintData(key);
    }

    return ret;
  }

  public LayoutTool getSecondaryTool()
  {
    return _secondaryTool;
  }

  public LayoutTool getTool()
  {
    return _tool;
  }

  public UndoManager getUndoManager()
  {
    return _undo;
  }
  
  public Dimension2D getZoom()
  {
    return new Dimension2D.Double(_zoomX, _zoomY);
  }

  public double getZoomX()
  {
    return _zoomX;
  }

  public double getZoomY()
  {
    return _zoomY;
  }
  
  public boolean hasUndoableEditListeners()
  {
    // Compares the count of adds minus removes with zero rather than asking the manager.
    return (_undoCount > 0);
  }
  
  public boolean isHScrollable()
  {
    return true;
  }
  
  public boolean isVScrollable()
  {
    return true;
  }
  
  public boolean isZoomed() {
    return _zoomed;
  }
  
  protected Dimension layoutCanvas()
  {
    if ((_canvasWidth == 0) ||
        (_canvasHeight == 0))
    {
      // Both cached values stay 0 until setCanvasSize gets a positive width and height, so until
      // then layout receives the 5 by 5 minimum.
      return getMinimumSize();
    }
    else
    {
      return new Dimension(_canvasWidth, _canvasHeight);
    }
  }

  /**
   * Empty hook run first by paintCanvasInterior; an override draws beneath the items and the
   * tools.
   */
  protected void paintBackground(Graphics gr)
  {
  }
  
  public void paintCanvasInterior(Graphics gr)
  {
    // first pass: paint the background
    paintBackground(gr.create());
    
    // 2nd pass: the content item
    paintItem(gr.create());
    
    // last pass: paint the tools over the content
    Graphics clone = gr.create();
    
    // Each pass gets its own Graphics copy, so the clip that paintItem narrows to the content
    // bounds does not cut off the tools; both tools share one copy, and the secondary tool is
    // drawn last, over the primary tool's highlight.
    if (_tool != null)
    {
      paintTool(clone, _tool);
    }
    
    if (_secondaryTool != null)
    {
      paintTool(clone, _secondaryTool);
    }
  }

  protected void paintItem(Graphics gr)
  {
    if (_content == null)
    {
      return;
    }
    
    Rectangle2D r2 = _content.getItemBounds();
    // The content bounds go through the device transform into pixels, the space of the clip, so
    // they can be tested against it and used to narrow it.
    Rectangle r =
      GeometryUtils.toRectangle(ItemUtils.transformRect(_device,
                                                        r2.getX(),
                                                        r2.getY(),
                                                        r2.getWidth(),
                                                        r2.getHeight(),
                                                        false));
    
    if (r.intersection(gr.getClipBounds()).isEmpty())
      // not visible, don't paint
    {
      return;
    }

    gr.clipRect(r.x, r.y, r.width, r.height);
    
    // the content item is the root, so it paints with the device transform
    AffineTransform tran = _content.getDeviceTransform();
    _content.paintItem(gr, tran);
  }
  
  protected void paintTool(Graphics g, LayoutTool t)
  {
    // A tool contributes only its highlight to the painted canvas.
    t.drawHighlight(g);
  }
  
  public void processJLEEvent(JLEEvent event)
  {
    // Without listeners the event is dropped. Listeners are called in the manager's enumeration
    // order; an id not listed below reaches no listener method, but the consumed check still runs
    // after each listener.
    Enumeration listeners = (_listeners == null) ? null : _listeners.getListeners();
    if (listeners == null)
      return;
    
    while (listeners.hasMoreElements()) {
      JLEEventListener listener = (JLEEventListener) listeners.nextElement();
      
      switch (event.getID()) {
      case FocusEvent.FOCUS_GAINED:
        listener.focusGained(event);
        break;
      case FocusEvent.FOCUS_LOST:
        listener.focusLost(event);
        break;
        
      case KeyEvent.KEY_PRESSED:
        listener.keyPressed(event);
        break;
        
      case KeyEvent.KEY_RELEASED:
        listener.keyReleased(event);
        break;
        
      case KeyEvent.KEY_TYPED:
        listener.keyTyped(event);
        break;
        
      case MouseEvent.MOUSE_ENTERED:
        listener.mouseEntered(event);
        break;
        
      case MouseEvent.MOUSE_EXITED:
        listener.mouseExited(event);
        break;
        
      case MouseEvent.MOUSE_DRAGGED:
        listener.mouseDragged(event);
        break;
        
      case MouseEvent.MOUSE_MOVED:
        listener.mouseMoved(event);
        break;
        
      case MouseEvent.MOUSE_CLICKED:
        listener.mouseClicked(event);
        break;
        
      case MouseEvent.MOUSE_PRESSED:
        listener.mousePressed(event);
        break;
        
      case MouseEvent.MOUSE_RELEASED:
        listener.mouseReleased(event);
        break;
        
      }
      // if the event has been consumed, don't send to more listeners
      if (event.isConsumed()) {
        break;
      }
    }
  }
  
  public void processUndoableEditEvent(UndoableEditEvent event) {
    // Unlike JLE events, an undo event reaches every listener; no consumption check stops it.
    Enumeration listeners = (_undoListeners == null) ?
      null :
      _undoListeners.getListeners();
    if (listeners == null)
      return;
    
    while (listeners.hasMoreElements()) {
      UndoableEditListener listener = (UndoableEditListener) listeners.nextElement();

      listener.undoableEditHappened(event);
    }
  }
  
  public void removeJLEEventListener(JLEEventListener listener)
  {
    if (_listeners != null)
    {
      _listeners.removeListener(listener);
    }
  }
  
  public void removeMouseMotionListener(MouseMotionListener listener)
  {
    getGlassComponent().removeMouseMotionListener(listener);
  }
  
  public void removeNotify()
  {
    // Detaches the handler registered in addNotify, so a removed canvas stops firing viewport
    // property changes from that viewport.
    super.removeNotify();
    
    JViewport port = getViewport();
    if (port != null)
    {
      port.removeChangeListener(_changeHandler);
    }
  }
  
  public void removeUndoableEditListener(UndoableEditListener listener)
  {
    if (_undoListeners == null)
    {
      // The manager is created if missing so the removal has a target; the counter drops on every
      // call, whether or not the listener was registered.
      _undoListeners = new ListenerManager();
    }

    _undoListeners.removeListener(listener);
    _undoCount--;
  }

  // the glass pane takes the keyboard focus for the canvas
  public void requestFocus()
  {
    // FocusCatcher and setFocusedItem depend on the glass pane being the component that holds
    // keyboard focus for the canvas.
    _glass.requestFocus();
  }
  
  // set the focused item without sending focus events
  public void setActualFocusedItem(LayoutItem item) {
    // Only stores the item and fires the focus item property change with old and new values; no
    // focus events reach items or JLE listeners.
    LayoutItem oldFocused = _focused;

    _focused = item;
    
    // fire up propertychange for installed listeners and accessibility
    firePropertyChange(FOCUS_ITEM_PROPERTY_KEY.getString(), oldFocused, item);

    // only update accessibility once the context has been created
    if (accessibleContext != null) {
      String newName;
      if (item == null) {
        newName = null;
      } else {
        newName = item.getAccessibleContext().getAccessibleName();
      }
      
      // The glass pane holds keyboard focus for the canvas, so it carries the focused item's
      // accessible name, or null once focus is cleared.
      _glass.getAccessibleContext().setAccessibleName(newName);
    }
  }
    
  public void setCanvasOrigin(int x, int y)
  {
    // bound checking..
    if (x > 0)
    {
      x = 0;
    }
    
    if (y > 0)
    {
      y = 0;
    }
    
    Dimension canvas = getCanvasSize();
    Dimension extent = getInnerSize();
    
    // The origin is kept within extent minus canvas and 0: with a canvas 1000 pixels wide and an
    // extent of 300, x -900 would show pixels 900 to 1200, so it becomes -700.
    if (-x + extent.width > canvas.width)
    {
      x = extent.width - canvas.width;
    }
    
    if (-y + extent.height > canvas.height)
    {
      y = extent.height - canvas.height;
    }
    
    // The old JLE origin is read before the superclass moves the canvas, so the property change
    // carries both values.
    Point2D oldPt = getJLECanvasOrigin();
    
    super.setCanvasOrigin(x, y);
    
    firePropertyChange(VIEWPORT_LOC_PROPERTY_KEY.getString(), oldPt,
		       getJLECanvasOrigin());
  }
  
  public void setCanvasSize(int width, int height)
  {
    // Only a positive width and height resize the content item and update the cached pixel size;
    // the item gets the size in engine units, so 400 pixels at 0.5 units per pixel gives 200.
    // Other values still reach the superclass and fire the size property change.
    if ((width > 0) &&
        (height > 0))
    {
      // the canvas size is the same as our pixel size
      getContentItem().setItemSize(width * getEngineUnitsPerPixelX(),
                                   height * getEngineUnitsPerPixelY());
      
      _canvasWidth = width;
      _canvasHeight = height;
    }

    Dimension2D oldSize = getJLECanvasSize();
    super.setCanvasSize(width, height);
    firePropertyChange(CANVAS_SIZE_PROPERTY_KEY.getString(), oldSize,
		       getJLECanvasSize());
  }
  
  public void setDefaultTool(LayoutTool t) {
    _defaultTool = t;
  }

  public void setEngineUnitsPerPixel(double x, double y)
  {
    // The factors are recomputed before updateTransform, which builds the device transform from
    // them; otherwise the content would keep drawing at the previous scale.
    Dimension2D oldEngine = new Dimension2D.Double(_engineX, _engineY);

    _engineX = x;
    _engineY = y;

    // recache the factor
    _xFactor = _zoomX / _engineX;
    _yFactor = _zoomY / _engineY;

    // commit the changes
    updateTransform();

    firePropertyChange(UNIT_PROPERTY_KEY.getString(), oldEngine,
		       new Dimension2D.Double(_engineX, _engineY));
  }
  
  public final void setEngineUnitsPerPixel(Dimension2D dim)
  {
    setEngineUnitsPerPixel(dim.getWidth(), dim.getHeight());
  }
  
  public final void setFocusNext()
  {
    // With no current focus the first focusable item is chosen; a null result leaves focus
    // unchanged, since setFocusedItem ignores null.
    setFocusedItem(getFocusNext(_focused));
  }
  
  public final void setFocusPrevious()
  {
    setFocusedItem(getFocusPrevious(_focused));
  }
  
  public void setFocusedItem(LayoutItem item)
  {
    // null is not allowed
    if (item == null) {
      return;
    }
    
    LayoutItem old = getFocusedItem();
    // nothing changes
    if (old == item) {
      return;
    }

    if (old != null) {
      // tell the listeners and the item that it is losing the focus
      JLEEvent lost = new JLEEvent(old, FocusEvent.FOCUS_LOST);
      // The losing item receives FOCUS_LOST only when it enables it, while JLE listeners always
      // do; when that item is a ComponentItem, keyboard focus is also sent back to the glass pane.
      if (old.eventEnabled(lost)) {
        old.processEvent(lost);
        if (old instanceof ComponentItem) {
          _glass.requestFocus();
        }
      }
      processJLEEvent(lost);
    }

    // this is just here to get our property changed across
    setActualFocusedItem(item);

    // The gaining item, non-null since null was rejected above, is handled the same way:
    // FOCUS_GAINED reaches it only if enabled, and the listeners always.
    if (_focused != null) {
      JLEEvent gain = new JLEEvent(_focused, FocusEvent.FOCUS_GAINED);
      // tell the listeners and the item that it is gaining the focus
      if (_focused.eventEnabled(gain)) {
        _focused.processEvent(gain);
      }
      processJLEEvent(gain);
    }
  }

  public void setJLECanvasOrigin(double x, double y) {

    // Negative values are clamped to 0; the origin is stored even without a viewport and applied
    // by addNotify once one exists.
    if (x < 0)  x = 0;
    if (y < 0)  y = 0;

    _viewX = x;
    _viewY = y;

    if (getViewport() != null) {
      _actuallySetViewport();
    }
  }
  
  public void setJLECanvasSize(double width, double height) {
    double unitsPerX = getEngineUnitsPerPixelX();
    double unitsPerY = getEngineUnitsPerPixelY();

    // Converts JLE units to rounded pixels: width 300 at 0.5 units per pixel becomes 600 pixels.
    int w = (int) Math.round(width / unitsPerX);
    int h = (int) Math.round(height / unitsPerY);

    setCanvasSize(w, h);
  }
  
  public void setSecondaryTool(LayoutTool tool)
  {
    // Unlike setTool, null is kept as given, with no default fallback, no undo edit and no focus
    // events; the old tool is dropped before the new one is picked up.
    if (_secondaryTool != tool)
    {
      LayoutTool was = _secondaryTool;
      
      if (_secondaryTool != null)
      {
        _secondaryTool.drop();
      }
      
      _secondaryTool = tool;
      
      if (_secondaryTool != null)
      {
        _secondaryTool.pickup(this, this);
      }
      
      firePropertyChange(SECONDARY_TOOL_PROPERTY_KEY.getString(), was,
			 _secondaryTool);
    }
  }
  
  public final void setTool(LayoutTool tool)
  {
    setTool(tool, true);
  }
  
  public void setTool(LayoutTool tool, boolean history)
  {
    // fall back to the default tool
    if (tool == null) {
      tool = getDefaultTool();
    }
    
    if (_tool != tool)
    {
      LayoutTool was = _tool;
      FocusManager.getCurrentManager();
      
      if (_tool != null)
      {
        // tell the listeners that the tool is losing the focus
        if (getGlassComponent().hasFocus()) {
          // Listeners hear FOCUS_LOST from the glass before the old tool is dropped and
          // FOCUS_GAINED after the new one is picked up, in both cases only while the glass has
          // keyboard focus.
          processJLEEvent(new JLEEvent(_glass, FocusEvent.FOCUS_LOST));
        }
        _tool.drop();
      }
      
      // only save the undo history on request
      if (history &&
          hasUndoableEditListeners())
      {
        // The edit is built from the outgoing tool and this canvas, and only when history is
        // requested and the undo listener count is positive.
        ToolDropUndo undo = new ToolDropUndo(was, this);
        processUndoableEditEvent(new UndoableEditEvent(this, undo));
      }
      
      // the new tool enables the events it needs
      _enabledEvents = 0;
      
      _tool = tool;

      if (_tool != null)
      {
        _tool.pickup(this, this);

        // tell the listeners that the tool has the focus
        if (getGlassComponent().hasFocus()) {
          processJLEEvent(new JLEEvent(_glass, FocusEvent.FOCUS_GAINED));
        }
      }
      firePropertyChange(TOOL_PROPERTY_KEY.getString(), was, _tool);
    }
  }

  // set the undo manager, and make it respond to undoable events
  public void setUndoManager(UndoManager mgr)
  {
    // clear the old one
    if (_undo != null)
    {
      // The outgoing manager is detached and the new one attached as an UndoableEditListener, so
      // it receives each edit posted through processUndoableEditEvent, including the tool-change
      // edits from setTool.
      removeUndoableEditListener(_undo);
    }

    _undo = mgr;
    
    if (_undo != null)
    {
      addUndoableEditListener(_undo);
    }
  }
  
  public void setZoom(double x, double y) {
    Dimension2D oldZoom = new Dimension2D.Double(_zoomX, _zoomY);

    // take the new settings
    _zoomX = x;
    _zoomY = y;
    // _zoomed is true when either axis differs from 1.0.
    _zoomed = (_zoomX != 1.0) || (_zoomY != 1.0);
    // recache for lower cost access
    _xFactor = _zoomX / _engineX;
    _yFactor = _zoomY / _engineY;

    // The pixel canvas is rescaled by new zoom over old: 400 pixels wide going from zoom 1 to 2
    // becomes 800; setCanvasSize then also resizes the content item in engine units.
    setCanvasSize((int) Math.round(_canvasWidth * x / oldZoom.getWidth()),
                  (int) Math.round(_canvasHeight * y / oldZoom.getHeight()));

    // get the new engine trans and force the root to use it
    updateTransform();

    firePropertyChange(ZOOM_PROPERTY_KEY.getString(), oldZoom,
		       new Dimension2D.Double(_zoomX, _zoomY));

    repaintInterior();
  }

  /**
   * Builds a scale-only transform from the cached factors and hands it to the content item. If the
   * content throws TransformException, the old transform is put back on the content, and if that
   * also fails an IllegalStateException is thrown.
   */
  void updateTransform() {
    // capture the old value in case the new one is refused
    ImmTransform oldTran = _device;

    // make a new one, including zoom and engine units
    ImmTransform newTran =
      new ImmTransform(_xFactor,
                       0.0,
                       0.0,
                       _yFactor,
                       0.0,
                       0.0);
    _device = newTran;
    
    if (_content != null) {
      try {
        _content.updateDeviceTransform(newTran);
      } catch (TransformException lame) {
        // restore the old transform on the content
        try {
          _content.updateDeviceTransform(oldTran);
        } catch (TransformException alsoLame) {
          throw new IllegalStateException("cannot set canvas transform");
        }
      }
    }
  }

  // a layout manager which sets each of our components to the
  // size of the canvas, since we don't really have any preferred size
  private class CanvasLayout
    implements LayoutManager
  {
     CanvasLayout() {
    }

    public void addLayoutComponent(String name, Component comp) {
    }
    
    /**
     * Only sizes change and locations stay as they are; the size comes from the container passed
     * in, while the children are taken from the enclosing canvas.
     */
    public void layoutContainer(Container cont) {
      Dimension dim = cont.getSize();
      Component[] comps = JLECanvas.this.getComponents();
      
      for (int i = 0; i < comps.length; i++) {
        Component c = comps[i];
        Point loc = c.getLocation();
        c.setBounds(loc.x, loc.y,
                    dim.width,
                    dim.height);
      }
    }
    
    public Dimension minimumLayoutSize(Container parent) {
      return JLECanvas.this.getMinimumSize();
    }
    
    public Dimension preferredLayoutSize(Container parent) {
      return JLECanvas.this.getPreferredSize();
    }
    
    public void removeLayoutComponent(Component child) {
    }
  }
  
  private class ChangeHandler
    implements ChangeListener
  {
    ChangeHandler()
    {
    }
    
    /**
     * The previous origin is not kept, so null is sent as the old value; because null and the new
     * point differ, Swing does not treat the change as a no-op.
     */
    public void stateChanged(ChangeEvent e)
    {
      // notify our listeners that the viewport location has changed
      Point2D old = null;
      __firePropertyChange(VIEWPORT_LOC_PROPERTY_KEY.getString(), old,
                             getJLECanvasOrigin());
    }
  }
  
  /**
   * When Swing focus traversal lands on a catcher, it passes keyboard focus to the glass pane and
   * moves item focus one step, forward for the catcher built with forward true and backward for
   * the other. If no item has focus yet, it instead sends JLE listeners a KEY_PRESSED event for
   * VK_TAB with a tab character.
   */
  private static class FocusCatcher
    extends JComponent
  {
    FocusCatcher(JLECanvas canvas, boolean forward)
    {
      _canvas = canvas;
      _forward = forward;
    }
    
    public boolean isFocusTraversable()
    {
      return true;
    }
    
    protected void processFocusEvent(FocusEvent fe)
    {
      // Only FOCUS_GAINED is handled; a catcher losing focus does nothing.
      if (fe.getID() == FocusEvent.FOCUS_GAINED) {
	// hand off to the glass
	_canvas.requestFocus();
	// what do we do here? It depends on if there is a focused item
	LayoutItem focused = _canvas.getFocusedItem();
	if (focused == null) {
	  _canvas.processJLEEvent(new JLEEvent(_canvas,
					       KeyEvent.KEY_PRESSED,
					       (long)0,
					       0,
					       KeyEvent.VK_TAB,
					       '\t'));
	} else {
	  // move the focus forward or backward
	  if (_forward) {
	    _canvas.setFocusNext();
	  } else {
	    _canvas.setFocusPrevious();
	  }
	}
      }
    }
    
    // our handle
    private final JLECanvas _canvas;
    // whether the focus moves forward
    private boolean _forward;
  }

  /**
   * Exposes the content item as the single accessible child at index 0, or no children while there
   * is no content item, under the layered pane role.
   */
  private class Access extends AccessibleJComponent {

    public Access() {
      super();
    }

    // the only accessible child is the content item
    public Accessible getAccessibleChild(int i) {
      Accessible ret = null;
      switch(i) {
      case 0:
        ret = getContentItem();
        break;
      default:
        break;
      }

      return ret;
    }

    public int getAccessibleChildrenCount() {
      return (getContentItem() == null) ? 0 : 1;
    }
    
    public AccessibleRole getAccessibleRole() {
      return AccessibleRole.LAYERED_PANE;
    }
  }

  /**
   * Content units per device pixel before zoom, set by setEngineUnitsPerPixel and used to convert
   * canvas sizes and origins between pixels and JLE units.
   */
  private double _engineX;
  private double _engineY;
  private boolean _zoomed;
  private double _zoomX;
  private double _zoomY;
  /**
   * Cached zoom divided by engine units per pixel, the device pixels per content unit; recomputed
   * whenever zoom or engine units change.
   */
  private double _xFactor;
  private double _yFactor;
  /**
   * Requested top-left of the view in JLE units, never negative after setJLECanvasOrigin, turned
   * into pixels by _actuallySetViewport.
   */
  private double _viewX;
  private double _viewY;
  // the width of the canvas in pixels
  private int _canvasWidth;
  // the height of the canvas in pixels
  private int _canvasHeight;
  /**
   * Kept at child index 0; holds keyboard focus for the canvas and receives the canvas's mouse
   * motion listeners.
   */
  private GlassPane _glass;
  private BaseContainer _content;
  private ListenerManager _listeners;
  /**
   * AWT event mask bits enabled by the current tool, read by JLEEventEnabled and cleared on each
   * tool change.
   */
  private long _enabledEvents;
  private ChangeHandler _changeHandler;
  private LayoutTool _tool;
  private LayoutTool _secondaryTool;
  private ImmTransform _device;
  private LayoutItem _focused;
  private UndoManager _undo;
  private ListenerManager _undoListeners;
  /**
   * Number of undo listener adds minus removes, read by hasUndoableEditListeners.
   */
  private int _undoCount = 0;
  private LayoutTool _defaultTool;
  /**
   * Containers handed out by getComponentContainer; a null last slot is the spare, and the next
   * call grows the array by one once it is filled.
   */
  private Container[] _componentContainers;
  
  // a few well known friends
  private static final int _GLASS_INDEX = 0;
  // first kind of focuscatcher:
  private static final int _FOCUS1_INDEX = _GLASS_INDEX + 1;
  // 2nd kind of focuscatcher
  private static final int _FOCUS2_INDEX = _FOCUS1_INDEX + 1;
  // in addition to the glass pane, we have 2 catchers
  private static final int _COMPCONT_INDEX = _FOCUS2_INDEX;
}
