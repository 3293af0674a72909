package oracle.bali.jle.item;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.FilteredImageSource;
import java.util.Enumeration;

import javax.accessibility.AccessibleContext;

import oracle.bali.ewt.graphics.TransparencyFilter;
import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.ListPropertyManager;
import oracle.bali.jle.PropertyManager;
import oracle.bali.jle.TransformException;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.event.JLEEventListener;
import oracle.bali.jle.geom.AffineTransform;
import oracle.bali.jle.geom.Dimension2D;
import oracle.bali.jle.geom.ImmTransform;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.util.GeometryUtils;
import oracle.bali.jle.util.ItemUtils;
import oracle.bali.share.event.ListenerManager;

/**
 * BaseItem is a LayoutItem that provides default implementations of the
 * LayoutItem interface. Painting is left to subclasses.
 *
 * Here is a list of methods that you might need to override in a subclass:
 *
 * <ul>
 * <li> paintItemImpl()
 * <li> paintItemZoomed()
 * <li> processXXXEvent()
 * <li> isFocusTraversable()
 * </ul>
 *
 * When the JLECanvas is zoomed, BaseItem paints the item through
 * paintItemImpl() into an offscreen image and scales that image. Override
 * paintItemZoomed() only if you plan to do something very differently from
 * how BaseItem does it.
 */
public class BaseItem implements LayoutItem
{
  /**
   * Make a new BaseItem
   */
  public BaseItem()
  {
    // The transforms are created before the property manager is first used, because the puts below
    // clone them. getPropertyManager() runs the overridable createPropertyManager() while this
    // constructor is still running, so an override must not rely on fields of its own subclass,
    // which are not yet initialized.
    _itemTran = new AffineTransform();
    _deviceTran = new AffineTransform();

    // Force default transforms into property manager
    getPropertyManager().put(LayoutItem.ITEM_TRANSFORM_KEY, _itemTran.clone());
    getPropertyManager().put(LayoutItem.DEVICE_TRANSFORM_KEY, _deviceTran.clone());

    _enabledEvents = 0;
    _height = 0.0;
    _width = 0.0;
    _y = 0.0;
    _x = 0.0;
  }

  // Returns true if the zoom image we have can be used
  private boolean _useCachedImage(double zoomX, double zoomY)
  {
    // The image is reused only for exactly the same zoom factors, compared with ==. The static
    // caching flag is checked on every use, so turning caching off makes all items ignore an image
    // they already hold.
    return (_cachedImage != null) &&
      isZoomCachingAllowed() &&
      (zoomX == _cachedZoomX) &&
      (zoomY == _cachedZoomY);
  }


  /**
   * The AccessibilityContext, without creating one
   */
  protected AccessibleContext accessAccessibleContext()
  {
    return _accessibleContext;
  }

  /**
   * Adds the item to the layout item's children list. This default implementation
   * will throw an IllegalStateException. (Basic layout items are usually leaf items).
   *
   * @see #removeItem(int)
   * @see #removeItem(oracle.bali.jle.LayoutItem)
   * @see #removeAllItems()
   * @see #getItem(int)
   * @see #getItemCount()
   */
  public void addItem(LayoutItem item)
  {
    throw new IllegalStateException("item does not allow children");
  }


  /**
   * Adds the item to the layout item's children list. This default implementation
   * will throw an IllegalStateException. (Basic layout items are usually leaf items).
   *
   * @see #removeItem(int)
   * @see #removeItem(LayoutItem)
   * @see #removeAllItems()
   * @see #getItem(int)
   * @see #getItemCount()
   */
  public void addItem(LayoutItem item, int index)
  {
    throw new IllegalStateException("item does not allow children");
  }


  /**
   * Adds the specified listener to receive JLEEvents from
   * this item.
   *
   * @see #removeJLEEventListener
   */
  public void addJLEEventListener(JLEEventListener l)
  {
    // The listener manager is created on the first registration. Until then processEvent skips the
    // listener loop.
    if (_listeners == null) _listeners = new ListenerManager();
    _listeners.addListener(l);
  }


  /**
   * Allows children in this LayoutItem?
   */
  public boolean allowsChildren()
  {
    return false;
  }


  /**
    * Retrieves a clone of this layout item. A clone is created with all name
    * information cleared, no parent, no listeners, and no child elements,
    * regardless of whether the source had parents, children, or listeners. The
    * layout item's location and size, however, are copied.
    */
  public Object clone() throws CloneNotSupportedException
  {
    BaseItem item = (BaseItem) super.clone();

    item._name = null;
    item._itemTran = new AffineTransform();
    item._deviceTran = new AffineTransform();
    // Bounds are zeroed so that setItemBounds below sees a change from 0,0,0,0. It then translates
    // the fresh identity transform by the whole source location. For example, a source at (40, 25)
    // gives a clone translated by (40, 25). Only the location survives; any scale or rotation in
    // the source's item transform is not carried over.
    item._height = 0;
    item._width = 0;
    item._y = 0;
    item._x = 0;
    item._lastTrans = new AffineTransform();
    item._parent = null;
    item._pm = null;
    item.setItemBounds(_x, _y, _width, _height);
    item._enabledEvents = 0;
    item._listeners = null;

    return item;
  }


  /**
   * Determines whether the given coordinates are
   * within the client area for this item. BaseItem will return true if the
   * coordinates are between 0 and _width, _height.
   */
  public boolean contains (double x, double y)
  {
    // The range is half-open: a point on the right or bottom edge is outside. An item with zero
    // width or height contains no point.
    return (x >= 0.0) && (x < _width) && (y >= 0.0) && (y < _height);
  }


  /**
   * Creates an appropriate AccessibleContext for this item. Subclasses are
   * encouraged to override this method and create the appropriate
   * AccessibleContext subclass.
   */
  protected AccessibleContext createAccessibleContext()
  {
    return new AccessibleLayoutItem(this);
  }


  /**
   * Called by getPropertyManager to create a new PropertyManager. By default
   * this will return a new ListPropertyManager. Can be overridden, but in
   * general this method should not do much besides create the appropriate
   * PropertyManager class.
   */
  protected PropertyManager createPropertyManager()
  {
    return new ListPropertyManager (this);
  }


  /**
   * Enables JLEEvents to be delivered to the item. See eventEnabled()
   * for more info.
   */
  public void enableJLEEvents(long eventMask)
  {
    _enabledEvents |= eventMask;
  }


  /**
   * Returns whether this item is enabled to receive a type of JLEEvent. An event is
   * enabled if this item has enabled that type of event via enableJLEEvents().
   */
  public boolean eventEnabled(JLEEvent e)
  {
    // Each event ID is checked against one bit of the mask: the key, mouse, mouse motion or focus
    // event mask. Any other ID is never enabled, so processEvent drops it.
    switch (e.getID())
    {
      // key typed, pressed, released
      case KeyEvent.KEY_TYPED:
      case KeyEvent.KEY_PRESSED:
      case KeyEvent.KEY_RELEASED:
        if ((_enabledEvents & AWTEvent.KEY_EVENT_MASK) != 0) return true;
        break;

      // mouse clicked, pressed, released, entered, exited
      case MouseEvent.MOUSE_CLICKED:
      case MouseEvent.MOUSE_PRESSED:
      case MouseEvent.MOUSE_RELEASED:
      case MouseEvent.MOUSE_ENTERED:
      case MouseEvent.MOUSE_EXITED:
        if ((_enabledEvents & AWTEvent.MOUSE_EVENT_MASK) != 0) return true;
        break;

      // mouse moved, dragged
      case MouseEvent.MOUSE_MOVED:
      case MouseEvent.MOUSE_DRAGGED:
        if ((_enabledEvents & AWTEvent.MOUSE_MOTION_EVENT_MASK) != 0) return true;
        break;

      // focus gained, lost
      case FocusEvent.FOCUS_GAINED:
      case FocusEvent.FOCUS_LOST:
        if ((_enabledEvents & AWTEvent.FOCUS_EVENT_MASK) != 0) return true;
        break;
    }

    return false;
  }


  /**
    * Returns the AccessibleContext associated with this layout item.
    * If no AccessibleContext has been assigned to this layout item, creates
    * one by calling createAccessibleContext
    */
  public final AccessibleContext getAccessibleContext()
  {
    // The context is created on first request and then reused. If createAccessibleContext returns
    // null, it is asked again on the next call.
    if (_accessibleContext == null)
      _accessibleContext = createAccessibleContext();

    return _accessibleContext;
  }


  /**
   * Returns the base class name of this object
   */
  protected String getBaseClassName()
  {
    String s = getClass().getName();

    // For "oracle.bali.jle.item.BaseItem" this gives "BaseItem". A class in no package has no '.',
    // so lastIndexOf returns -1 and the whole name is kept.
    return s.substring ((s.lastIndexOf('.') + 1));
  }


  /**
   * Retrieves the layout item's canvas. As long as this layout item has not been
   * removed from a canvas or a parent item, its parent items will have a
   * non-null canvas, which will be returned by this method.
   */
  public JLECanvas getCanvas()
  {
    // The lookup walks up the parent chain. An item with no parent gets null unless some class
    // overrides this method.
    if (_parent != null)
      return _parent.getCanvas();
    return null;
  }


  /**
   * Returns the default name for the LayoutItem. This is used when getName()
   * is called and no name has been assigned.
   */
  protected String getDefaultName()
  {
    // The counter is static and shared by every subclass, so numbers are unique across classes,
    // not per class. For example, "BaseItem0" may be followed by "Box1". A number is taken only
    // when a default name is first needed, not at construction.
    if (_defaultName == null)
      _defaultName = String.valueOf(getBaseClassName()).concat(String.valueOf(_sInstanceCounter++));

    return _defaultName;
  }


  /**
   * Retrieves the layout item's display rectangle, in device units. This method is
   * useful for determining what area of the device this layout item consumes or is
   * using for some other purpose.
   */
  public Rectangle getDeviceRect(AffineTransform toDeviceTran)
  {
    // The rectangle is recomputed only after a bounds change or when a different transform is
    // passed in. _boundsChange starts true, so the first call always fills _lastRect, which is
    // null before then.
    if (_boundsChange || (!toDeviceTran.equals(_lastTrans)))
    {
      _lastRect = GeometryUtils.toRectangle (ItemUtils.transformRect(toDeviceTran, 0.0, 0.0, _width, _height, false));
      _boundsChange = false;
      _lastTrans.setTransform (toDeviceTran);
    }

    // A copy is returned so that callers cannot alter the cached rectangle.
    return new Rectangle (_lastRect);
  }


  /**
   * Retrieves the layout item's transform relative to the device.
   */
  public AffineTransform getDeviceTransform()
  {
    return (AffineTransform) _deviceTran.clone();
  }


  /**
   * Returns this item if it is hit by the indicated point (see hitTest()),
   * otherwise null.
   */
  public LayoutItem getHitItem(double x, double y)
  {
    return (hitTest(x, y) ? this : null);
  }


  /**
   * Retrieves the child with the given index. This default implementation
   * has no children and returns null.
   *
   * @see #removeItem(int)
   * @see #removeItem(oracle.bali.jle.LayoutItem)
   * @see #removeAllItems()
   * @see #addItem(oracle.bali.jle.LayoutItem)
   * @see #addItem(oracle.bali.jle.LayoutItem,int)
   * @see #getItemCount()
   */
  public LayoutItem getItem(int index)
  {
    return null;
  }


  /**
   * Returns this item if it contains the given coordinates, otherwise null.
   * @see #getHitItem
   */
  public LayoutItem getItemAt(double x, double y)
  {
    // This uses contains(), while getHitItem uses hitTest(). A subclass can make the two tests
    // differ.
    return (contains (x, y) ? this : null);
  }


  /**
   * Retrieves the item bounds in parent coordinates for the LayoutItem
   */
  public Rectangle2D getItemBounds()
  {
    return new Rectangle2D.Double(_x, _y, _width, _height);
  }


  /**
   * Retrieves the number of children in this layout item. This default
   * implementation has no children and returns 0.
   *
   * @see #removeItem(int)
   * @see #removeItem(oracle.bali.jle.LayoutItem)
   * @see #removeAllItems()
   * @see #addItem(oracle.bali.jle.LayoutItem)
   * @see #addItem(oracle.bali.jle.LayoutItem,int)
   * @see #getItem(int)
   */
  public int getItemCount()
  {
    return 0;
  }


  /**
   * Retrieves the LayoutItem's location
   */
  public Point2D getItemLocation()
  {
    return new Point2D.Double(_x, _y);
  }


  /**
    * Retrieves the LayoutItem's parent
    */
  public LayoutItem getItemParent()
  {
    return _parent;
  }


  /**
   * Retrieves the LayoutItem's item size.
   */
  public Dimension2D getItemSize()
  {
    return new Dimension2D.Double(_width, _height);
  }


  /**
   * Retrieves the layout item's transform relative to its parent.
   */
  public AffineTransform getItemTransform()
  {
    return (AffineTransform) (_itemTran.clone());
  }


  /**
   * Retrieves this LayoutItem's child elements. A BaseItem has none.
   */
  public LayoutItem[] getItems()
  {
    return new LayoutItem[0];
  }


  /**
   * Retrieves the LayoutItem's name. If no name has been assigned, the
   * result of getDefaultName() is used.
   */
  public String getName()
  {
    if (_name == null)
      _name = getDefaultName();
    return _name;
  }


  /**
   * Retrieves the value of the given property key.
   *
   * @see #putProperty
   * @see #removeProperty
   */
  public Object getProperty(Object key)
  {
    return getPropertyManager().get(key);
  }


  /**
   * The property manager holds all the properties for this layout item.
   *
   * @return The PropertyManager for this item
   */
  public PropertyManager getPropertyManager()
  {
    // The manager is created on first use. clone() clears it so that a clone builds its own.
    if (_pm == null)
      _pm = createPropertyManager();

    return _pm;
  }

  /**
   * Returns true if this item currently has focus. The focus is given to
   * an item after they have requested focus by calling requestFocus().
   */
  public boolean hasFocus()
  {
    JLECanvas canvas = getCanvas();

    return ((canvas == null) ? false : canvas.getFocusedItem() == this);
  }


  /**
   * Determines whether the given coordinates are
   * within the area for this item. BaseItem will return true if the
   * coordinates are between 0 and _width, _height.
   */
  public boolean hitTest (double x, double y)
  {
    return (x >= 0.0) && (x < _width) && (y >= 0.0) && (y < _height);
  }


  /**
   * Clears the cached zoom image of this item.
   */
  public void invalidateZoomImage()
  {
    // Subclasses must call this when their appearance changes. Otherwise a zoomed paint keeps
    // drawing the old image, because only a size change clears it automatically.
    _cachedImage = null;
  }


  /**
   * Returns true if this item can be focused. For an item to be traversable
   * to, this item should override isFocusTraversable() to return true and
   * implement the visual indications for an item having focus. The item
   * can receive key events if it has both focus and key events enabled.
   * Subclasses will most likely want to override this method.
   */
  public boolean isFocusTraversable()
  {
    return false;
  }


  /**
   * Returns whether image caching is allowed with zoom paints. By
   * default BaseItem caches zoom images, but for items that can change often
   * (or appear interactively) this may be undesirable.
   *
   * Zoom image caching tends to save time during zooms at the cost of using
   * more memory.
   */
  public static boolean isZoomCachingAllowed()
  {
    // This is a static flag, so it applies to every item of every class at once.
    return _sCacheAllowed;
  }


  /**
   * Returns true if this item has a zoom image cached.
   * Subclasses should override this method if they cache their
   * images.
   *
   * Zoom image caching tends to save time during zooms at the cost of using
   * more memory.
   */
  public boolean isZoomImageValid()
  {
    return (_cachedImage != null);
  }


  /**
   * Redraws this whole item immediately.
   *
   * Note: If the item does not have a canvas, the item will do nothing.
   */
  public final void paintImmediate()
  {
    paintImmediate (0.0, 0.0, _width, _height);
  }


  /**
   * Redraws the given rectangle of this item immediately, using the
   * canvas's paintImmediateCanvas().
   *
   * Note: If the item does not have a canvas, the item will do nothing.
   */
  public void paintImmediate (double x, double y, double width, double height)
  {
    if (getCanvas() != null)
    {
      // The area is given in item coordinates and is converted to a device rectangle before the
      // canvas is asked to paint it.
      Rectangle r = ItemUtils.itemToDevice (this, x, y, width, height);
      getCanvas().paintImmediateCanvas(r.x, r.y, r.width, r.height);
    }
  }


  /**
   * Draws this item at the location in the passed in Graphics object with
   * the passed in transform.
   *
   * If the JLECanvas associated with the item is zoomed, then drawing is done
   * by paintItemZoomed(), otherwise by paintItemImpl(). Nothing is drawn if
   * the item has no canvas.
   *
   * @see #isZoomCachingAllowed
   * @see JLECanvas#isZoomed
   * @see #setZoomCachingAllowed
   */
  public final void paintItem(Graphics g, AffineTransform tran)
  {
    JLECanvas canvas = getCanvas();
    if (canvas == null)
      return;   // item is not on a canvas

    // An item that is not on a canvas is never painted, whether zoomed or not.
    if (canvas.isZoomed())
      paintItemZoomed(g, tran, canvas.getZoomX(), canvas.getZoomY());
    else
      paintItemImpl(g, tran);
  }


  /**
   * Actually does the painting. Zoom is handled by paintItem.
   * Generally, this is the method you'll want to
   * override when you create a custom LayoutItem subclass.
   *
   * @param g the Graphics object to use
   * @param tran the transform representing coordinates from
   *        the item's parent to the screen
   * @see #paintItem
   */
  public void paintItemImpl(Graphics g, AffineTransform tran)
  {
  }


  /**
   * Draws this item at the location in the passed in Graphics object with
   * the passed in transform and the given Zoom scaling factors.
   *
   * Drawing is done by rendering the item to an offscreen buffer then
   * scaling it up. The resulting image is cached.
   *
   * @see #paintItemImpl
   * @see #isZoomCachingAllowed
   * @see JLECanvas#isZoomed
   * @see #setZoomCachingAllowed
   */
  public void paintItemZoomed(Graphics g, AffineTransform tran, double zoomX, double zoomY)
  {
    // The device position of the item's top-left corner, where both the cached and the new image
    // are drawn.
    Point offset = ItemUtils.parentToDevice(this, getItemLocation());

    // If we have a valid image, use it!
    if (_useCachedImage(zoomX, zoomY))
    {
      // The image is drawn at the current offset, so moving or scrolling the item reuses it. Only
      // a new zoom or a size change forces a new image.
      g.drawImage(_cachedImage, offset.x, offset.y, null);

      return;
    }

    JLECanvas canvas = getCanvas();

    AffineTransform clone = new AffineTransform(tran);
    Graphics clairvoyantGraphics = null;
    Image millefiori = null;
    Image finalImage = null;

    millefiori = ItemUtils.getItemImage(this);
    // For a zero-size item nothing is drawn and the cache is left as it was.
    if (millefiori != null)   // can be null if the item size is 0
    {
      Dimension2D size = getItemSize();

      // Item size in pixels
      double lengthX = size.getWidth()/canvas.getEngineUnitsPerPixelX();
      // For example, a width of 150 engine units at 2 units per pixel gives lengthX = 75.
      // Math.ceil below rounds a fraction up so that the last partial pixel is also cleared.
      double lengthY = size.getHeight()/canvas.getEngineUnitsPerPixelY();

      // millefiori only holds the full size of the item

      Dimension2D xlate = canvas.getZoom();

      g.getClipBounds();

      // Painting goes into the offscreen image, not onto g.
      clairvoyantGraphics = millefiori.getGraphics();

      clairvoyantGraphics.setClip(0,                           // start x
                                  0,                           // start y
                                  (int) Math.ceil(lengthX),    // width
                                  (int) Math.ceil(lengthY));   // height

      // The image is first filled with the key color that the filter below turns transparent.
      clairvoyantGraphics.setColor(_sTransparentColor);

      clairvoyantGraphics.fillRect(0,                           // start x
                                   0,                           // start y
                                   (int) Math.ceil(lengthX),    // width
                                   (int) Math.ceil(lengthY));   // height

      // Adjust the offset to 0,0, blit it in
      clairvoyantGraphics.translate(-offset.x, -offset.y);

      // The transform is divided by the canvas zoom so that paintItemImpl draws at 1:1, matching
      // the lengthX by lengthY image. The zoom is applied once, by getScaledInstance below.
      clone.scale(1/xlate.getWidth(),
                  1/xlate.getHeight());

      paintItemImpl(clairvoyantGraphics, clone);

      // Map the background fill color to be transparent.
      TransparencyFilter filter =
        new TransparencyFilter(_sTransparentColor);

      // Every pixel of the key color becomes transparent, including any pixel that paintItemImpl
      // itself paints in pure magenta.
      Image transImage =
        canvas.createImage(new FilteredImageSource((millefiori.getSource()),
                                                   filter));

      // Now, create the final image, which is scaled up by zoomX and zoomY
      // (taken from the canvas).
      int scaledX = (int) (zoomX * lengthX);
      // For example, zoom 1.5 with lengthX 75 gives 112, truncated from 112.5. A product below 1
      // gives 0.
      int scaledY = (int) (zoomY * lengthY);

      // SCALE_FAST favours speed over smoothness.
      finalImage = transImage.getScaledInstance(scaledX,
                                                scaledY,
                                                Image.SCALE_FAST);

      // The graphics and the intermediate images are released as soon as the scaled image has been
      // requested.
      clairvoyantGraphics.dispose();

      millefiori.flush();

      transImage.flush();

      // Set up the cached variables
      _cachedImage = finalImage;
      // The image is stored even when caching is disallowed; _useCachedImage simply refuses to
      // reuse it then. The cache key is the zoomX and zoomY passed in.
      _cachedZoomX = zoomX;
      _cachedZoomY = zoomY;

      // Finished, draw the millefiori
      g.drawImage(finalImage, offset.x, offset.y, null);
    }
  }


  /**
   * Prints this item at the location in the passed in Graphics object with
   * the passed in transform. This corresponds to drawing on paper rather than
   * on a screen. The base implementation calls paintItem() -- so by default items
   * print the same as they would paint.
   */
  public void printItem(Graphics g, AffineTransform deviceTrans)
  {
    paintItem(g, deviceTrans);
  }


  /**
   * Used to process JLEEvent objects. This is the method called by the
   * JLECanvas to handle each JLEEvent. Enabled events are passed to the
   * registered JLEEventListeners and then, unless consumed, to the specific
   * process<i>EventType</i> methods.
   */
  public final void processEvent(JLEEvent e)
  {
    // A disabled event reaches neither the listeners nor the process methods. Registering a
    // listener alone is not enough.
    if (!(eventEnabled(e)))
      return;

    int id = e.getID();

    if (_listeners != null)
    {
        // Every listener is called, even if an earlier one consumed the event.
        Enumeration listeners = _listeners.getListeners();
        while (listeners.hasMoreElements())
        {
            JLEEventListener l = (JLEEventListener)listeners.nextElement();

            switch (id)
            {
                case FocusEvent.FOCUS_GAINED:          l.focusGained(e);
                                                       break;

                case FocusEvent.FOCUS_LOST:            l.focusLost(e);
                                                       break;

                case KeyEvent.KEY_PRESSED:             l.keyPressed(e);

                                                       break;
                case KeyEvent.KEY_RELEASED:            l.keyReleased(e);

                                                       break;
                case KeyEvent.KEY_TYPED:               l.keyTyped(e);

                                                       break;
                case MouseEvent.MOUSE_PRESSED:         l.mousePressed(e);

                                                       break;
                case MouseEvent.MOUSE_RELEASED:       l.mouseReleased(e);

                                                       break;
                case MouseEvent.MOUSE_CLICKED:         l.mouseClicked(e);

                                                       break;
                case MouseEvent.MOUSE_ENTERED:         l.mouseEntered(e);

                                                       break;
                case MouseEvent.MOUSE_EXITED:          l.mouseExited(e);

                                                       break;
                case MouseEvent.MOUSE_DRAGGED:         l.mouseDragged(e);

                                                       break;
                case MouseEvent.MOUSE_MOVED:           l.mouseMoved(e);

                                                       break;
            }
        }
    }

    // If event has been consumed, don't send it to
    // the process methods.
    if ( e.isConsumed())
      return;

    // Consumption is checked only after all listeners have run. A consumed event just skips the
    // processXxx methods.
    switch (id)
    {
      case FocusEvent.FOCUS_GAINED:
      case FocusEvent.FOCUS_LOST:            processFocusEvent(e);

                                             break;
      case KeyEvent.KEY_PRESSED:
      case KeyEvent.KEY_RELEASED:
      case KeyEvent.KEY_TYPED:               processKeyEvent(e);

                                             break;
      case MouseEvent.MOUSE_PRESSED:
      case MouseEvent.MOUSE_RELEASED:
      case MouseEvent.MOUSE_CLICKED:
      case MouseEvent.MOUSE_ENTERED:
      case MouseEvent.MOUSE_EXITED:          processMouseEvent(e);

                                             break;
      case MouseEvent.MOUSE_DRAGGED:
      case MouseEvent.MOUSE_MOVED:           processMouseMotionEvent(e);

                                             break;
    }
  }


  /**
   * Handles focus events. The default implementation does nothing.
   */
  protected void processFocusEvent(JLEEvent e)
  {
    return;
  }


  /**
   * Handles key events. The default implementation does nothing.
   */
  protected void processKeyEvent(JLEEvent e)
  {
    return;
  }


  /**
   * Handles mouse events. The default implementation does nothing.
   */
  protected void processMouseEvent(JLEEvent e)
  {
    return;
  }


  /**
   * Handles mouse motion events. The default implementation does nothing.
   */
  protected void processMouseMotionEvent(JLEEvent e)
  {
    return;
  }


  /**
   * Sets the given key to the given value in the property manager.
   *
   * @param key The property key
   * @param value The value for that key
   * @return The old value held at that key
   *
   * @see #getProperty
   * @see #removeProperty
   */
  public Object putProperty(Object key, Object value)
  {
    return getPropertyManager().put(key, value);
  }


  /**
   * Removes all the layout item's children. The default implementation
   * does nothing.
   *
   * @see #removeItem(int)
   * @see #removeItem(LayoutItem)
   * @see #addItem(oracle.bali.jle.LayoutItem)
   * @see #addItem(oracle.bali.jle.LayoutItem, int)
   * @see #getItem(int)
   * @see #getItemCount()
   */
  public void removeAllItems()
  {
  }


  /**
   * Removes the child at the given index. The default implementation
   * does nothing.
   *
   * @see #removeItem(LayoutItem)
   * @see #removeAllItems()
   * @see #addItem(oracle.bali.jle.LayoutItem)
   * @see #addItem(oracle.bali.jle.LayoutItem,int)
   * @see #getItem(int)
   * @see #getItemCount()
   */
  public void removeItem (int index)
  {
  }


  /**
   * Removes the specified child from the children list. The default
   * implementation does nothing.
   *
   * @see #removeItem(int)
   * @see #removeAllItems()
   * @see #addItem(oracle.bali.jle.LayoutItem)
   * @see #addItem(oracle.bali.jle.LayoutItem,int)
   * @see #getItem(int)
   * @see #getItemCount()
   */
  public void removeItem (LayoutItem item)
  {
  }


  /**
   * Removes the specified listener from the LayoutItem's listener list.
   *
   * @see #addJLEEventListener
   */
  public void removeJLEEventListener (JLEEventListener l)
  {
    if (_listeners != null)
      _listeners.removeListener(l);
  }


  /**
   * Remove a property from the item. This returns the old value held at that
   * key.
   *
   * @see #getProperty
   * @see #putProperty
   */
  public Object removeProperty(Object key)
  {
    return getPropertyManager().remove(key);
  }


  /**
   * Requests a repaint of the whole item. If the item has no canvas,
   * nothing will happen.
   */
  public final void repaintItem()
  {
    repaintItem (0.0, 0.0, _width, _height);
  }


  /**
   * Requests a repaint of a part of the item, given in item coordinates.
   * If the item has no canvas, nothing will happen.
   */
  public void repaintItem (double x, double y, double width, double height)
  {
    if (getCanvas() != null)
    {
      Rectangle r = ItemUtils.itemToDevice (this, x, y, width, height);
      getCanvas().repaintCanvas(r.x, r.y, r.width, r.height);
    }
  }


  /**
   * Requests focus for the item using the JLECanvas object as a source.
   */
  public void requestFocus()
  {
    JLECanvas canvas = getCanvas();

    if (canvas != null) canvas.setFocusedItem(this);
  }


  /**
   * WARNING: do not call this method unless you know what you're doing. :)
   */
  protected void setDeviceTransform (AffineTransform deviceTran)
  {
    // The passed object itself becomes the device transform, with no copy, so a caller must not
    // change it afterwards. The property manager gets a clone.
    _deviceTran = deviceTran;
    getPropertyManager().put(LayoutItem.DEVICE_TRANSFORM_KEY, deviceTran.clone());
  }


  /**
   * Sets the layout item's (formatted) size and location.
   */
  public void setItemBounds(double x, double y, double width, double height)
  {
    // The old location is saved before updateBounds overwrites it, because the transform is moved
    // by the difference.
    double tran_x = _x;
    double tran_y = _y;

    boolean fireSizeEvent = updateBounds(x, y, width, height);

    // Set item transform
    AffineTransform tran = getItemTransform();
    // This uses the normalized location. For example, a move from (10, 5) to (30, 5) translates by
    // (20, 0), and any other part of the transform is kept.
    tran.translate(_x - tran_x, _y - tran_y);
    _itemTran = tran;

    getPropertyManager().put(LayoutItem.ITEM_TRANSFORM_KEY, _itemTran.clone());

    // Update device transform
    try
    {
      LayoutItem parent = getItemParent();

      // The device transform is rebuilt from the parent's current device transform, or from the
      // identity for a top-level item.
      updateDeviceTransform(parent != null ? new ImmTransform(parent.getDeviceTransform()) : _sIdentity);
    }
    catch(TransformException exception)
    {
      // By this point the bounds and item transform have already changed; only the device
      // transform update failed.
      throw new IllegalStateException("couldn't set location transform");
    }

    // BOUNDS_KEY is written only when updateBounds reported a change.
    if (fireSizeEvent)
      getPropertyManager().put(LayoutItem.BOUNDS_KEY, getItemBounds());
  }


  /**
   * Sets the layout item's location. This coordinate represents the rectangle's
   * upper-left corner point in parent coordinate space.
   */
  public void setItemLocation (double x, double y)
  {
    double tran_x = _x;
    double tran_y = _y;

    boolean fireSizeEvent = updateBounds(x, y, _width, _height);

    // Set item transform
    AffineTransform tran = getItemTransform();
    // The item transform is moved by the requested delta, and the new transform is also published
    // under ITEM_TRANSFORM_KEY, as setItemBounds does.
    tran.translate((x - tran_x), (y - tran_y));
    _itemTran = tran;

    getPropertyManager().put(LayoutItem.ITEM_TRANSFORM_KEY, _itemTran.clone());

    // Update device transform
    try
    {
      LayoutItem parent = getItemParent();

      updateDeviceTransform(parent != null ? new ImmTransform(parent.getDeviceTransform()) : _sIdentity);
    }
    catch(TransformException exception)
    {
      throw new IllegalStateException("couldn't set location transform");
    }

    if (fireSizeEvent)
      getPropertyManager().put(LayoutItem.BOUNDS_KEY, getItemBounds());
  }


  /**
   * Sets the layout item's parent.
   */
  public void setItemParent (LayoutItem parent)
  {
    _parent = parent;

    // Reset device transform
    try
    {
      updateDeviceTransform(parent != null ? new ImmTransform(parent.getDeviceTransform()) : _sIdentity);
    }
    catch(TransformException exception)
    {
      // Problem with device transform, so treat the item as a top-level item
      _parent = null;

      // As a top-level item, the device transform equals the item transform. This is what the
      // identity parent would give.
      setDeviceTransform(getItemTransform());

      getPropertyManager().put(LayoutItem.PARENT_KEY, null);

      // PARENT_KEY is set to null before the exception, so the property manager agrees with
      // _parent.
      throw new IllegalStateException("couldn't set parent transform");
    }

    getPropertyManager().put(LayoutItem.PARENT_KEY, parent);
  }


  /**
   * Sets the layout item's size. The location and transforms are not changed.
   */
  public void setItemSize (double width, double height)
  {
    // Only the bounds change: the transforms stay the same, and the zoom image is cleared if the
    // size differs.
    boolean fireSizeEvent = updateBounds(_x, _y, width, height);

    if (fireSizeEvent)
      getPropertyManager().put(LayoutItem.BOUNDS_KEY, getItemBounds());
  }


  /**
    * Sets the layout item's transform relative to its parent. The item's
    * location is taken from the translation of the transform.
    */
  public void setItemTransform(AffineTransform transform)
    throws TransformException
  {
    if (transform == null)
      throw new IllegalArgumentException("item can't have null transform");

    transform.getType();

    _itemTran = (AffineTransform)transform.clone();

    // The location comes from the translation part of the transform. Width and height are kept
    // even if the transform scales.
    boolean fireSizeEvent = updateBounds(_itemTran.getTranslateX(), _itemTran.getTranslateY(), _width, _height);
    getPropertyManager().put(LayoutItem.ITEM_TRANSFORM_KEY, transform.clone());

    LayoutItem parent = getItemParent();

    // Update device transform
    if (parent != null)
      updateDeviceTransform (new ImmTransform(parent.getDeviceTransform()));
    else
      updateDeviceTransform(_sIdentity);

    if (fireSizeEvent)
      getPropertyManager().put(LayoutItem.BOUNDS_KEY, getItemBounds());
  }


  /**
   * Sets whether caching of zoom images should occur.
   *
   * By default items cache zoom images. Items that
   * can change their appearance often will usually not want to be cached.
   *
   * Zoom image caching tends to save time during zooms at the cost of using
   * more memory.
   *
   * @param allow If true then caching is allowed
   */
  public static void setZoomCachingAllowed(boolean allow)
  {
    _sCacheAllowed = allow;
  }


  /**
   * Returns the string representation of the LayoutItem, which is simply it's
   * name.
   */
  public String toString()
  {
    return getName();
  }


  /**
    * Moves the focus to the next item on the canvas.
    */
  public void transferFocus()
  {
    JLECanvas canvas = getCanvas();

    if (canvas != null)
      canvas.setFocusNext();
  }


  /**
   * Updates the bounds of this item. Returns a boolean indicating if a
   * size or location change happened. Negative sizes are normalized.
   */
  protected boolean updateBounds (double x, double y, double width, double height)
  {
    // Both flags compare the raw arguments before normalization. A width of -20 against a current
    // width of 20 therefore counts as a change.
    boolean fireSizeChanged = ((width != _width) || (height != _height));
    boolean firedEvent = fireSizeChanged || ((x != _x) || (y != _y));

    // Normalize negative sizes
    if (width < 0.0)
    {
      width = -width;

      // A negative width flips the item around an old edge. For example, with _x = 10 and _width =
      // 20, width -5 at x = 10 gives x = 5, width 5. Any x above 10 gives x = 30.
      x = (x <= _x) ? _x - width : _x + _width;
    }

    if (height < 0.0)
    {
      height = -height;

      y = (y <= _y) ? _y - height : _y + _height;
    }

    _x = x;
    _y = y;
    _width = width;
    _height = height;
    // This is set even when nothing changed, so the next getDeviceRect recomputes.
    _boundsChange = true;
    // A change of location alone keeps the zoom image, because the image is drawn at the current
    // offset.
    if (fireSizeChanged)
      invalidateZoomImage();

    return firedEvent;
  }


  /**
    * Sets the device transform to the item transform concatenated with
    * the given parent device transform.
    */
  public void updateDeviceTransform(ImmTransform parentDeviceTran)
    throws TransformException
  {
    parentDeviceTran.getType();

    AffineTransform tran = getItemTransform();

    // The parent device transform is applied after the item transform: item space maps to parent
    // space, and parent space maps to the device.
    tran.preConcatenate(parentDeviceTran);

    setDeviceTransform(tran);
  }


  // Implementation variables:

  /**
   * LayoutItem name.
   */
  private String _name;

  /**
   * The item transform.
   */
  private AffineTransform _itemTran;

  /**
   * The default device transform
   */
  private AffineTransform _deviceTran;

  /**
   * Bounds of the item.
   */
  private double _x;
  private double _y;
  private double _width;
  private double _height;

  /**
   * Pointer to parent
   */
  private LayoutItem _parent;

  /**
   * Property Manager
   */
  private PropertyManager _pm;

  /**
   * Event Mask
   */
  private long _enabledEvents;

  /**
   * Explicitly-added JLEEventListeners.
   */
  private ListenerManager _listeners;

  /**
   * The default name
   */
  private String _defaultName = null;

  /**
   * _lastRect holds the return value of getDeviceRect if there are no changes.
   * To speed it up, we cache the result of the most recent
   * call to getDeviceRect.
   *
   * _lastTrans will contain the AffineTransform that was used to compute _lastRect.
   * If _lastTrans is the same as the most recent AffineTransform passed as
   * an argument to getDeviceRect, and the bounds of this item have not
   * changed, _lastRect is returned.
   */

  private AffineTransform _lastTrans = new AffineTransform();
  private Rectangle _lastRect;
  /**
   * True at start so that _lastRect is computed before it is first read.
   */
  private boolean _boundsChange = true;

  /**
   * Used during zoom to hold a cached image of the item
   */
  private Image _cachedImage;
  /**
   * These are the zoom factors that _cachedImage was made for.
   */
  private double _cachedZoomX;
  private double _cachedZoomY;


  /**
    * The AccessibleContext
    */
  private AccessibleContext _accessibleContext;

  /**
   * Used to quickly assign unique names.
   */
  private static int _sInstanceCounter = 0;

  /**
   * Shared instance of ImmTransform representing the identity transform
   */
  private static final ImmTransform _sIdentity = ImmTransform.getIdentity();

  // Color that is treated to be transparent during painting when in Zoom Mode
  private static final Color _sTransparentColor = Color.magenta;

  // Can we cache images for zoom mode?  Some LayoutItems may change often,
  // and thus we don't want to cache an image
  private static boolean _sCacheAllowed = true;
}
