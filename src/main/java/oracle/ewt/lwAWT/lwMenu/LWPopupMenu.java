/*
 * A lightweight popup menu container that places its menu items beside an anchor rectangle of an
 * invoker and dismisses itself when the user presses or releases outside the menu hierarchy.
 * popup() fires a popping-up event, pops down any current showing, then runs _displayPopup. That
 * method aligns item columns, tries each justification through _getBestBounds and _pinValues,
 * shows the menu through the popup owner and installs the mouse grabs. popdown() and
 * removeNotify() undo the grabs and listeners and fire a popped-down event. A non-null _invoker is
 * the popped-up state. processEventImpl routes LWPopupMenuEvent instances to the registered
 * listeners.
 */
package oracle.ewt.lwAWT.lwMenu;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Locale;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;

import oracle.ewt.access.AccessibleLWComponent;
import oracle.ewt.event.ListenerManager;
import oracle.ewt.event.tracking.MouseGrabProvider;
import oracle.ewt.event.tracking.TrackingUtils;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.MenuItemUI;
import oracle.ewt.popup.NoPopupOwnerException;
import oracle.ewt.popup.PopupOwner;
import oracle.ewt.popup.PopupUtils;
import oracle.ewt.util.ComponentUtils;
import oracle.ewt.util.ImmInsets;

/**
 *  <code>LWPopupMenu</code> popups up at the specified location given its parent.
 *  <code>LWPopupMenu</code> is a lightweight container which holds menu items.
 */
public class LWPopupMenu extends BaseMIContainer 
{
  /**
   * The flag is static, so it changes grab-event consumption for every popup menu in the JVM, not
   * just one instance.
   */
  public static void setConsumeGrabEvent(boolean consume)
  {
    _sConsumeGrabEvent = consume;
  }

  public static boolean isConsumeGrabEvent()
  {
    return _sConsumeGrabEvent;
  }

  /**
    * Adds a <code>LWPopupMenuListener</code>.
    */
  public void addPopupMenuListener(LWPopupMenuListener l)
  {
    // The listener manager is created lazily; processPopupMenuEvent returns early while it is
    // still null.
    if (_listeners == null)
    {
      _listeners = new ListenerManager();
    }

    _listeners.addListener(l);
  }

  /**
   * Returns the orientation for this popup menu.
   *
   * @see LWContainer#getOrientation
   */
  public int getOrientation()
  {
    return 0;
  }

  /**
   * Processes accelerator key events for items in this menu.
   * The accelerator event is forwarded to its sub items.
   */
  public void  handleAccelerator(KeyEvent event)
  {
    // Items live in the content container rather than in this component directly, because addImpl
    // and remove delegate there.
    Container container = getContent();
    int       numChildren = container.getComponentCount();

    for (int i = 0; i < numChildren; i++)
    {
      Component comp = container.getComponent(i);

      if (comp instanceof LWMenuItem)
      {
          ((LWMenuItem)comp).handleAccelerator(event);

          // Only the first item that consumes the accelerator acts on it; the remaining items are
          // never offered the event.
          if (event.isConsumed())
              return;
      }
    }
  }

  /**
    * Is the menu poppedUp?
    */
  public boolean isPoppedUp()
  {
    // _invoker is set only at the end of _displayPopup and cleared in popdown and removeNotify, so
    // it is the single source of truth for the popped-up state.
    return (_invoker != null);
  }

  /**
    * Popdown the LWPopupMenu.
    */
  public void popdown()
  {
    // Skipping popdown while this menu or a sibling is no longer displayable keeps it from hiding
    // a popup whose owner is already being torn down; removeNotify does its own cleanup instead.
    if (isPoppedUp() && !_isBeingRemoved())
    {
      LWMenuItem item = getSelectedItem();

      if (item != null)
        item.setSelected(false);

      // Open submenus are closed first, so no child menu stays visible after its parent
      // disappears.
      _popdownMenus();
      _removeGrab();

      // Only the root menu of a menu hierarchy owns the menu grab added in _displayPopup, so only
      // it removes that grab.
      if (_isRoot)
      {
        removeMenuGrab();
        _isRoot = false;
      }

      // The drag redispatcher listeners are attached only by the Component-based popup overloads,
      // which wrap the component in a CompInvoker, so they are removed only in that case.
      if (_invoker instanceof CompInvoker)
      {
        Component comp = _invoker.getInvokerComponent();
        comp.removeMouseListener(DragRedispatcher.getInstance());
        comp.removeMouseMotionListener(DragRedispatcher.getInstance());
      }

      LWMenuInvoker old = _invoker;
      // _invoker is cleared before hidePopup, so any popdown reached again during hiding sees
      // isPoppedUp() false and does nothing.
      _invoker = null;

      if (isDisplayable())
        PopupUtils.hidePopup(this);

      // 2001: popped down
      processEvent(new LWPopupMenuEvent(this, 2001, old));
    }
  }

  /**
   * Popup the menu for the specified component at the specified position.
   * x and y are expressed in the component's coordinate.
   */
  public final void popup(Component invoker, int x, int y)
  {
    // A zero-sized anchor at (x, y) makes the menu open from a single point, with justifications
    // chosen by reading direction in _getDefaultJustifications.
    popup(new CompInvoker(invoker), new Rectangle(x, y, 0, 0), _getDefaultJustifications());
    // The redispatcher is attached after the popup call, because that call's internal popdown of
    // an earlier showing would remove the listeners again.
    invoker.addMouseListener(DragRedispatcher.getInstance());
    invoker.addMouseMotionListener(DragRedispatcher.getInstance());
  }

  /**
   * Popup the menu for the specified component around the specified geometry.
   * The component represents the visualization of the popup menu and the
   * geometry its dimension expressed in the component's local coordinate.
   */
  public final void popup(Component invoker, int[] justifications, Rectangle geometry)
  {
    // With a null geometry, the anchor becomes the invoker's whole area in its own coordinates;
    // for example, bounds (40, 10, 120, 24) become (0, 0, 120, 24).
    if (geometry == null)
    {
      geometry   = invoker.getBounds();
      geometry.y = 0;
      geometry.x = 0;
    }

    popup(new CompInvoker(invoker), geometry, justifications);
    invoker.addMouseListener(DragRedispatcher.getInstance());
    invoker.addMouseMotionListener(DragRedispatcher.getInstance());
  }

  /**
   * Popup the menu for the specified LWMenuInvoker at the specified geometry.
   */
  public void popup(LWMenuInvoker invoker, Rectangle geometry, int[] justifications)
  {
    // 2002: popping up
    processEvent(
      new LWPopupMenuEvent(this, 2002, invoker)
    );

    // The popping-up event (2002) is fired before any earlier showing is popped down, so listeners
    // can receive 2002 followed by 2001 for the previous showing before the new popped-up event
    // (2000).
    if (isPoppedUp())
      popdown();

    // If no popup owner exists, _displayPopup throws NoPopupOwnerException after 2002 has already
    // been fired, and no 2000 event follows.
    _displayPopup(invoker, geometry, justifications);
    // 2000: popped up
    processEvent(
       new LWPopupMenuEvent(this, 2000, invoker)
    );
  }

  /**
    * Removes the specified <code>LWPopupMenuListener</code>.
    */
  public void removePopupMenuListener(LWPopupMenuListener l)
  {
    if (_listeners != null)
      _listeners.removeListener(l);
  }

  /**
    * Returns the actual invoker.
    */
  public LWMenuInvoker getMenuInvoker()
  {
    return _invoker;
  }

  /**
   * After super.removeNotify this menu is not displayable, so a popdown reached through
   * dismissMenu (the CompInvoker case) stops at _isBeingRemoved; the grab, listener and event
   * cleanup below therefore runs here directly, without calling hidePopup.
   */
  public void removeNotify()
  {
    super.removeNotify();

    if (_invoker != null)
    {
      _invoker.dismissMenu();
      _removeGrab();

      if (_isRoot)
      {
        removeMenuGrab();
        _isRoot = false;
      }

      if (_invoker instanceof CompInvoker)
      {
        Component comp = _invoker.getInvokerComponent();
        comp.removeMouseListener(DragRedispatcher.getInstance());
        comp.removeMouseMotionListener(DragRedispatcher.getInstance());
      }

      LWMenuInvoker old = _invoker;
      _invoker = null;
      processEvent(new LWPopupMenuEvent(this, 2001, old));
    }
  }

  public void repaint(long tm, int x, int y, int width, int height)
  {
    // Repaints are dropped while the menu is hidden and while _displayPopup has _ignoreRepaints
    // set, because that method paints synchronously through _paintImmediate once the popup is
    // shown.
    if (isVisible() && (!_ignoreRepaints))
      super.repaint(tm, x, y, width, height);
  }

  public Object getUIClassID()
  {
    return "PopupMenuUI";
  }

  public java.awt.Dimension minimumSize()
  {
    // The minimum size comes from the content container's minimum, converted to this component's
    // outer size, and _displayPopup compares candidate bounds against it.
    Dimension dim = getContent().getMinimumSize();
    return convertInnerToOuterSize(dim.width, dim.height);
  }

  public void processMenuKeyEvent(KeyEvent e)
  {
    // Key handling runs in order: first the selected item, which can consume the event; then this
    // menu's own key processing; then mnemonic matching, and only if the event is still
    // unconsumed.
    LWMenuItem selected = getSelectedItem();

    if (selected != null)
    {
      selected.processMenuKeyEvent(e);

      if (e.isConsumed()) return;
    }

    processKeyEvent(e);

    if (!e.isConsumed())
      __handleMnemonic(e);
  }

  protected LayoutManager createContentLayout()
  {
    return PreferredColumnLayout.getInstance();
  }

  protected void dismissMenu()
  {
    popdown();
  }

  /**
   * Callback called whenever a mouse event happens on the owner.
   */
  protected void processGrabbedMouseEvent(MouseEvent e)
  {
    // The popup's mouse grab delivers presses and releases from anywhere under the grab. Either
    // kind pops the menu down only when it lands outside this menu and its submenus.
    int id = e.getID();

    if (id == MouseEvent.MOUSE_PRESSED)
    {
      if (!MenuUtils.isMenuDescendent((Component) e.getSource(), this))
      {
        popdown();

        if (isConsumeGrabEvent())
          e.consume();
      }
    }
    else if (id == MouseEvent.MOUSE_RELEASED)
    {
      // Pop down only when the release happens over a component outside the menu hierarchy
      Component targetComponent = ComponentUtils.getTargetComponentOutside( (Component) e.getSource(), new Point(e.getX(), e.getY()));

      if (!MenuUtils.isMenuDescendent(targetComponent, this))
      {
        popdown();

        // Consuming the outside click is governed by the global static flag, which defaults to
        // true, so by default the click that closes the menu does not reach the component under
        // it.
        if (isConsumeGrabEvent())
            e.consume();
      }
    }
  }

  protected void processPopupMenuEvent(LWPopupMenuEvent evt)
  {
    if (_listeners == null) return;

    Enumeration listeners = _listeners.getListeners();

    if (listeners == null) return;

    // The event ids map as 2002 to popping up, 2000 to popped up and 2001 to popped down; any
    // other id reaches no listener.
    int id = evt.getID();

    while (listeners.hasMoreElements())
    {
      LWPopupMenuListener l = (LWPopupMenuListener) listeners.nextElement();

      switch (id)
      {
        case 2002 :
          l.menuPoppingUp(evt);
          break;

        case 2000 :
          l.menuPoppedUp(evt);
          break;

        case 2001 :
          l.menuPoppedDown(evt);
          break;
      }
    }
  }

  protected void processEventImpl(AWTEvent e)
  {
    if (e instanceof LWPopupMenuEvent)
      processPopupMenuEvent((LWPopupMenuEvent) e);
  }

  protected void addImpl(Component comp, Object constraints, int index)
  {
    // Added components go into the content container, so indexes given to remove(int) and counts
    // used by layout refer to the content's children.
    getContent().add(comp, constraints, index);
  }

  public void remove(int index)
  {
    getContent().remove(index);
  }

  protected void updateLocale(Locale from, Locale to)
  {
    super.updateLocale(from, to);
  }

  protected AccessibleContext createAccessibleContext()
  {
    return new Access();
  }


  final void __cancelPopdown()
  {
    // __cancelPopdown forwards to the invoker's cancelDismissal, which does nothing for a
    // CompInvoker.
    getMenuInvoker().cancelDismissal();
  }

  private void _addGrab()
  {
    // The grab is added once per showing: while a provider is held, repeated calls do nothing, and
    // _removeGrab nulls it so the next showing acquires one again.
    if (_mouseGrabProvider == null)
    {
      _mouseGrabProvider = TrackingUtils.getMouseGrabProvider(this);

      if (_mouseGrabProvider != null)
      {
        // The KeeperUpper mouse listener is registered with the grab so that re-entering the menu
        // can call __cancelPopdown.
        _popdownCanceller = new KeeperUpper();
        _mouseGrabProvider.addMouseGrab(_popdownCanceller);
      }
    }
  }

  private boolean _canMoveHorizontally(int orientation)
  {
    // A justification is encoded as horizontal*5 + vertical, and this method reads the vertical
    // part. Horizontal sliding is allowed only when the vertical part is 1 or 2, that is ABOVE_TOP
    // or BELOW_BOTTOM. For example, LEFT+BELOW_BOTTOM = 17, and 17%5 = 2 gives true.
    int direction = orientation%5;

    return ((direction == LWPopupMenu._TO_LEFT)
         || (direction == LWPopupMenu._TO_RIGHT));
  }

  private boolean _canMoveVertically(int orientation)
  {
    // This reads the horizontal part and allows vertical sliding only when it is 1 or 2, that is
    // TO_LEFT or TO_RIGHT. For example, TO_RIGHT+TOP = 13, and 13/5 = 2 gives true.
    int direction = orientation/5;

    return ((direction == LWPopupMenu._ABOVE_TOP)
         || (direction == LWPopupMenu._BELOW_BOTTOM));
  }

  private void _displayPopup(LWMenuInvoker invoker, Rectangle geometry, int[] justifications)
  {
    Component     invokerComponent = invoker.getInvokerComponent();
    // The menu is always added to the bottom-most popup owner above the invoker, and all later
    // placement is in that owner's coordinates.
    PopupOwner    popupOwner       = PopupUtils.findBottomPopupOwner(invokerComponent);

    if (popupOwner == null)
    {
      throw new NoPopupOwnerException();
    }

    popupOwner.addPopup(this);

    // Column widths must be unified before getPreferredSize, because the preferred size depends on
    // the per-item constraints stored there.
    _initConstraints();

    Dimension preferredSize  = getPreferredSize();
    Dimension minimumSize    = null;
    Rectangle goodBounds     = new Rectangle(0, 0, 0, 0);
    Component popupComponent = (Component) popupOwner;
    Point     invokingPoint  = ComponentUtils.translatePoint(invokerComponent, popupComponent, geometry.x, geometry.y);

    // Figure out the best location in the screen for the popup.
    // If that best location allow exactly for the preferredSize, then we can
    // safely use it. Otherwise, we take the largest bounds on the screen
    // that are at least as wide as the minimum size.
    for (int idx=0; idx<justifications.length; idx++)
    {
      // A fresh anchor is built for each candidate because the invoker's point and extent never
      // change between justifications.
      Rectangle anchor = new Rectangle(invokingPoint.x, invokingPoint.y,
                                       geometry.width, geometry.height);

      Rectangle bounds = _getBestBounds(popupOwner, anchor,
                                        preferredSize, justifications[idx]);

      // The first justification that yields exactly the preferred size wins, so the order of the
      // justification array sets the priority.
      if ((bounds.width==preferredSize.width) && (bounds.height==preferredSize.height))
      {
        goodBounds = bounds;
        break;
      }

      // The minimum size is computed only once, and only when some candidate is a partial fit.
      // Among partial fits at least as wide as the minimum, the largest area is kept; for example,
      // 150x90 beats 160x60 because 13500 > 9600.
      if (minimumSize==null) minimumSize = getMinimumSize();

      if ((bounds.width>=minimumSize.width)
        && (bounds.width*bounds.height>goodBounds.width*goodBounds.height))
      {
        goodBounds = bounds;
      }
    }

    // This covers an empty justification array, in which the loop never computed the minimum size.
    if ((goodBounds.width!=preferredSize.width) && (minimumSize==null))
      minimumSize = getMinimumSize();

    // The fallback runs only when the best bounds are narrower than the minimum width. Bounds that
    // are wide enough but shorter than preferred still use the else branch.
    if ((goodBounds.width!=preferredSize.width) && (goodBounds.width<minimumSize.width))
    {
      // Could not find good bounds (good enough for the minimum
      // size).  Let the popup take whatever bounds it needs
      // to fit in the visible part of the screen.

      _ignoreRepaints = true;

      Component   parent       = popupComponent;
      Rectangle   visibleRect  = _getVisibleBounds(parent);
      Insets      contentInsets = null;

      if (parent instanceof Container)
      {
        contentInsets = ((Container) parent).getInsets();

        if (contentInsets!=null)
        {
          // The owner's insets are removed from the usable area, and the origin is shifted by the
          // left and top insets.
          visibleRect.width  -= (contentInsets.left+contentInsets.right);
          visibleRect.height -= (contentInsets.top+contentInsets.bottom);
          invokingPoint.x += contentInsets.left;
          invokingPoint.y += contentInsets.top;
        }
      }

      // The fallback width is capped at the preferred width. The height is capped at preferred +
      // 3, so a 200-pixel-tall menu in a 600-pixel area gets 203.
      if (preferredSize.width<visibleRect.width)
      {
        visibleRect.width = preferredSize.width;
      }

      // Limit the height to slightly more than the preferred height.

      if ((preferredSize.height+3)<visibleRect.height)
      {
        visibleRect.height = preferredSize.height+3;
      }

      // Item labels are shortened to fit the chosen width before validate lays the items out.
      _tweakConstraints(visibleRect.width);
      popupOwner.setPopupBounds(this, invokingPoint.x, invokingPoint.y, visibleRect.width, visibleRect.height);
      validate();
      popupOwner.showPopup(this, invokingPoint.x, invokingPoint.y);
      _ignoreRepaints = false;
      _paintImmediate();
    }
    else
    {
      // Use good bounds for this menu.

      _ignoreRepaints = true;
      // Bounds are set and the layout is validated before showPopup, and repaints are suppressed
      // throughout, so the menu is painted once at its final size.
      popupOwner.setPopupBounds(this, goodBounds.x, goodBounds.y, goodBounds.width, goodBounds.height);
      validate();
      popupOwner.showPopup(this, goodBounds.x, goodBounds.y);
      _ignoreRepaints = false;
      _paintImmediate();
    }

    // The invoker is stored only after a successful show, so a NoPopupOwnerException leaves the
    // menu in the popped-down state.
    _invoker = invoker;
    _addGrab();

    // Only the outermost menu of a hierarchy takes the menu grab and becomes root; submenus rely
    // on their root's grab.
    if (MenuUtils.getRootMenuItemContainer(this)==this)
    {
      _isRoot = true;
      addMenuGrab();
    }
  }

  private Rectangle _getBestBounds(PopupOwner popupOwner, Rectangle anchor, Dimension preferredSize, int justification)
  {
    // Get the available space.

    Rectangle outsideBounds = _getVisibleBounds((Component) popupOwner);

    if (popupOwner instanceof Container)
    {
      Insets contentInsets = ((Container) popupOwner).getInsets();

      if (contentInsets != null)
      {
        outsideBounds.width -= (contentInsets.left+contentInsets.right);
        outsideBounds.height -= (contentInsets.top+contentInsets.bottom);
        outsideBounds.x += contentInsets.left;
        outsideBounds.y += contentInsets.top;
      }
    }

    // The horizontal part of the justification (justification/5) positions x and width along the
    // anchor's x extent. The vertical part (justification%5) then does the same for y and height.
    int[] ltr = _pinValues(justification/5,
                           anchor.x, preferredSize.width, anchor.width,
                           outsideBounds.width, outsideBounds.x,
                           _canMoveHorizontally(justification));

    int x     = ltr[0];
    int width = ltr[1];

    // Clamp the available space vertically.

    int[] ttb = _pinValues(justification%5,
                           anchor.y, preferredSize.height, anchor.height,
                           outsideBounds.height, outsideBounds.y,
                           _canMoveVertically(justification));

    int y      = ttb[0];
    int height = ttb[1];

    return new Rectangle(x, y, width, height);
  }

  private int[] _getDefaultJustifications()
  {
    // Reading direction 1 selects the left-to-right order. Every other value uses right-to-left
    // order, which tries right-justified placements before left-justified ones.
    if (getActualReadingDirection()==1)
    {

      if (_sLTRJustifications==null)
      {
        // LEFT+TOP = 15+3 = 18, so the first default candidate starts at the anchor's left and top
        // edges. Neither axis can slide for it, so it can only shrink.
        int[] ltrJustifications = new int[4];
        ltrJustifications[0] = LWPopupMenu.LEFT+LWPopupMenu.TOP;
        ltrJustifications[1] = LWPopupMenu.LEFT+LWPopupMenu.BOTTOM;
        ltrJustifications[2] = LWPopupMenu.RIGHT+LWPopupMenu.TOP;
        ltrJustifications[3] = LWPopupMenu.RIGHT+LWPopupMenu.BOTTOM;
        _sLTRJustifications = ltrJustifications;
      }

      return _sLTRJustifications;
    }

    if (_sRTLJustifications==null)
    {
      int[] rtlJustifications = new int[4];
      rtlJustifications[0] = LWPopupMenu.RIGHT+LWPopupMenu.TOP;
      rtlJustifications[1] = LWPopupMenu.RIGHT+LWPopupMenu.BOTTOM;
      rtlJustifications[2] = LWPopupMenu.LEFT+LWPopupMenu.TOP;
      rtlJustifications[3] = LWPopupMenu.LEFT+LWPopupMenu.BOTTOM;
      _sRTLJustifications = rtlJustifications;
    }

    return _sRTLJustifications;
  }

  private Rectangle _getVisibleBounds(Component comp)
  {
    // The component's screen rectangle is clipped to the union of all screens and then translated
    // back to the component's coordinates. For example, a component at screen (-100, 0) sized
    // 800x600 on a 1024x768 screen gives (100, 0, 700, 600).
    Rectangle rectangle = new Rectangle(comp.getLocationOnScreen(), comp.getSize());
    Rectangle screenRectangle = _getScreenDimension();

    if (screenRectangle == null)
      screenRectangle = new Rectangle(Toolkit.getDefaultToolkit().getScreenSize());

    Rectangle resultRectangle = (screenRectangle.intersection(rectangle));
    resultRectangle.translate(-rectangle.x, -rectangle.y);
    return resultRectangle;
  }

  private Rectangle _getScreenDimension()
  {
    try
    {
        // Uses reflection to compute the union of all screen device bounds.

        Class  geClass = Class.forName("java.awt.GraphicsEnvironment");
        Method ged     = geClass.getDeclaredMethod("getLocalGraphicsEnvironment", (Class[]) null);
        Object ge      = ged.invoke(null, (Object[]) null);

        if (ge != null)
        {
            Method gsd  = geClass.getMethod("getScreenDevices", (Class[]) null);

            Object array = gsd.invoke(ge, (Object[]) null);

            if (array == null)
              return null;

            int length = Array.getLength(array);

            Class  gdClass  = Class.forName("java.awt.GraphicsDevice");
            Class  gcClass  = Class.forName("java.awt.GraphicsConfiguration");
            Method getGC    = gdClass.getMethod("getDefaultConfiguration", (Class[]) null);
            Method getRect  = gcClass.getMethod("getBounds", (Class[]) null);
            Rectangle result = new Rectangle();

            for (int i=0; i<length; i++)
            {
              Object device = Array.get(array, i);
              Object gc = getGC.invoke(device, (Object[]) null);

              // Each device's default configuration bounds are folded into one rectangle covering
              // all monitors.
              result = result.union((Rectangle) getRect.invoke(gc, (Object[]) null));
            }
            return result;
        }
      }
      catch (Exception e) { }

    return null;
  }

  private void _initConstraints()
  {
    Container content     = getContent();

    // Both passes run under the tree lock, so the child list cannot change between gathering the
    // maxima and writing them back.
    synchronized (content.getTreeLock())
    {
      int count         = content.getComponentCount();
      int[] heights     = new int[count];
      int maxState      = 0;
      int maxImage      = 0;
      int maxLabel      = 0;
      int maxAccelerator= 0;
      int maxSubmenu    = 0;

      for (int idx=0; idx<count; idx++)
      {
        Component comp = content.getComponent(idx);

        if (comp instanceof LWMenuItem)
        {
          MenuItemUI.MenuItemConstraints constraints = ((LWMenuItem) comp).__getMenuItemConstraints();

          // Each column (state, image, label, accelerator, submenu) takes the widest value over
          // all items, so the columns line up. Each item keeps its own height.
          maxState       = (constraints.state>maxState)? constraints.state: maxState;
          maxImage       = (constraints.image>maxImage)? constraints.image: maxImage;
          maxLabel       = (constraints.label>maxLabel)? constraints.label: maxLabel;
          maxAccelerator = (constraints.accelerator>maxAccelerator)? constraints.accelerator: maxAccelerator;
          maxSubmenu     = (constraints.submenu>maxSubmenu)? constraints.submenu: maxSubmenu;
          heights[idx]   = constraints.height;
        }
      }

      for (int idx=0; idx<count; idx++)
      {
        Component comp = content.getComponent(idx);

        if (comp instanceof LWMenuItem)
        {
          ((LWMenuItem) comp).putClientProperty(
           "_miConstraints",
           new MenuItemUI.MenuItemConstraints(maxState, maxImage, maxLabel,
                                maxAccelerator, maxSubmenu,
                                heights[idx]));
        }
      }
    }
  }

  private void _tweakConstraints(int width)
  {
    Container content = getContent();

    synchronized (content.getTreeLock())
    {
      int count = content.getComponentCount();

      for (int idx=0; idx<count; idx++)
      {
        Component comp = content.getComponent(idx);

        if (comp instanceof LWMenuItem)
        {
          LWMenuItem item = (LWMenuItem) comp;
          // This reads the constraints written by _initConstraints, which _displayPopup always
          // calls before this method.
          MenuItemUI.MenuItemConstraints constraints = (MenuItemUI.MenuItemConstraints) item.getClientProperty("_miConstraints");
          int      nonLabelSpace = constraints.state +
                                   constraints.image +
                                   constraints.accelerator +
                                   constraints.submenu;

          // The extra 15 pixels are reserved beyond the column widths. For example, with width
          // 150, non-label columns 60 and a label of 100, 175 > 150, so the label becomes 150 - 60
          // - 15 = 75.
          if (nonLabelSpace + constraints.label + 15 >
              width
             )
          {
            // There is not enough room to display the label, shorten
            // it so that it fits into the menu.

            int newLabelDimension = width - nonLabelSpace - 15;

            if (newLabelDimension<0)
            {
              // When the other columns alone exceed the width, the label falls back to 10 pixels
              // instead of a negative size.
              newLabelDimension = 10;
            }

            item.putClientProperty(
                "_miConstraints",
                new MenuItemUI.MenuItemConstraints(constraints.state,
                                 constraints.image,
                                 newLabelDimension,
                                 constraints.accelerator,
                                 constraints.submenu,
                                 constraints.height));
          }
        }
      }
    }
  }

  private boolean _isBeingRemoved()
  {
    if (!isDisplayable()) return true;

    // It is treated as removal in progress when this menu or any sibling under the parent is
    // missing a slot or is no longer displayable.
    Container parent = getParent();

    synchronized (getTreeLock())
    {
      // A missing sibling or a sibling without a peer is taken as a sign
      // that the parent is being torn down.

      Component[] children = parent.getComponents();

      for (int idx=0; idx<children.length; idx++)
      {
        Component child = children[idx];

        if (child==null) return true;

        if (!child.isDisplayable()) return true;
      }
      return false;
    }
  }

  private void _paintImmediate()
  {
    // With a transparent border, the border and the fill inside its fill insets are painted
    // directly on this component's graphics before the interior is painted.
    if (isBorderTransparent())
    {
      BorderPainter border = getBorderPainter();

      if (border!=null)
      {
        Dimension dimension = getSize();
        Graphics  g         = getGraphics();

        if (g!=null)
        {
          PaintContext fillContext = getPaintContext();
          Painter      fill        = getFill();
          ImmInsets    insets      = border.getFillInsets(fillContext);

          border.paint(getBorderContext(), g, 0, 0, dimension.width, dimension.height);
          fill.paint(fillContext, g, insets.left, insets.top,
                     dimension.width-(insets.left+insets.right),
                     dimension.height-(insets.top+insets.bottom));
        g.dispose();
        }
      }
      paintImmediateInterior();
    }
    else
    {
      paintImmediate();
    }
    // Syncing the toolkit flushes the immediate painting to the screen right away.
    java.awt.Toolkit.getDefaultToolkit().sync();
  }

  /**
   * Positions a span of the given dimension relative to a reference span
   * and clamps it to the available area. Returns the start and the size.
   */
  private int[] _pinValues(
                  int justify, int start, int dimension,
                  int reference, int clampDimension,
                  int clampStart, boolean canMove
                )
  {
    // The work is done relative to the clamp area's start, and the start is added back at the end.
    // The returned start and size are absolute values.
    int relative = start - clampStart;

    switch (justify)
    {
      case LWPopupMenu._CENTER :
      {
        // Centering also limits the size to twice the distance from the anchor's center to the
        // nearer edge. For example, with relative 100, reference 40 and clamp 200, center = 120,
        // and the size is limited to 2*min(120, 80) = 160.
        int center = relative + reference/2;
        dimension  = Math.min(dimension, 2*Math.min(center,
                                                    clampDimension - center));
        relative   = center - dimension/2;
        break;
      }
      case LWPopupMenu._TO_LEFT :
      {
        relative -= dimension;
        break;
      }
      case LWPopupMenu._TO_RIGHT :
      {
        relative += reference;
        break;
      }
      case LWPopupMenu._LEFT :
      {
        // NO-OP
        break;
      }
      case LWPopupMenu._RIGHT :
      {
        relative += (reference - dimension);
        break;
      }
      default :
      {
        throw new IllegalArgumentException("Illegal justification");
      }
    }

    // When the span starts before the area, a movable span is shifted to 0. A fixed span is cut
    // instead: TO_LEFT with relative 50 and size 80 gives -30, so the result is size 50 at 0.
    if (relative<0)
    {
      if (!canMove) dimension+= relative;

      relative = 0;
    }

    // A movable span that overflows slides back to fit. Otherwise, or when it is larger than the
    // area, it is truncated. For example, with start 100, size 200 and clamp 250, a fixed span
    // gives {100, 150} and a movable one gives {50, 200}.
    if (relative+dimension>clampDimension)
    {
      if (canMove)
        relative = (dimension>clampDimension)? 0 : (clampDimension-dimension);

      dimension = clampDimension-relative;
    }

    relative += clampStart;

    return new int[] {relative, dimension};
  }

  private void _popdownMenus()
  {
    Container content = getContent();

    synchronized (content.getTreeLock())
    {
      int count = content.getComponentCount();

      for (int i=0; i<count; i++)
      {
        Component comp = content.getComponent(i);

        // Only LWMenu children own submenus, so only they are told to hide theirs.
        if (comp instanceof LWMenu)
        {
          ((LWMenu) comp).setSubMenuDisplayed(false);
        }
      }
    }
  }

  private void _removeGrab()
  {
    if (_mouseGrabProvider != null)
    {
      _mouseGrabProvider.removeMouseGrab(_popdownCanceller);
      _popdownCanceller  = null;
      _mouseGrabProvider = null;
    }
  }

  /**
   * The invoker is non-null exactly while the menu is popped up.
   */
  private LWMenuInvoker      _invoker;
  private ListenerManager    _listeners;
  private MouseGrabProvider  _mouseGrabProvider;
  private KeeperUpper        _popdownCanceller;
  /**
   * This is true only while this menu is the root of its hierarchy and holds the menu grab.
   */
  private boolean            _isRoot;
  private boolean            _ignoreRepaints;
  /**
   * The justification arrays are built lazily, and one array per reading direction is shared by
   * all instances.
   */
  private static int[]       _sLTRJustifications;
  private static int[]       _sRTLJustifications;
  /**
   * The default is true, so outside clicks that dismiss a menu are consumed.
   */
  private static boolean     _sConsumeGrabEvent = true;

  /**
   * The horizontal codes are multiplied by 5 and added to the vertical codes (0 to 4), so every
   * public combination falls in 0 to 24. For example, RIGHT+BOTTOM = 20 + 4 = 24.
   */
  private static final int _CENTER   = 0;
  private static final int _TO_LEFT  = 1;
  private static final int _TO_RIGHT = 2;
  private static final int _LEFT     = 3;
  private static final int _RIGHT    = 4;

  private static final int _ABOVE_TOP    = 1;
  private static final int _BELOW_BOTTOM = 2;
  private static final int _TOP          = 3;
  private static final int _BOTTOM       = 4;

  /**
   * Constant used to specify that a popup menu is justified center with respect
   * to the x axis of the reference area.
   */
  public static final int HORIZONTAL_CENTER = _CENTER*5;

  /**
   * Constant used to specify that a popup menu is to the left of the reference
   * area.
   */
  public static final int TO_LEFT = _TO_LEFT*5;

  /**
   * Constant used to specify that a popup menu is to the right of the
   * reference area.
   */
  public static final int TO_RIGHT = _TO_RIGHT*5;

  /**
   * Constant used to specify that a popup menu is justified left with respect
   * to the x axis of the reference area.
   */
  public static final int LEFT = _LEFT*5;

  /**
   * Constant used to specify that a popup menu is justified right with respect
   * to the x axis of the reference area.
   */
  public static final int RIGHT = _RIGHT*5;

  /**
   * Constant used to specify that a popup menu is justified center with respect
   * to the y axis of the reference area.
   */
  public static final int VERTICAL_CENTER = _CENTER;

  /**
   * Constant used to specify that a popup menu is above the top of the reference
   * area.
   */
  public static final int ABOVE_TOP = _ABOVE_TOP;

  /**
   * Constant used to specify that a popup menu is below the bottom of the
   * reference area.
   */
  public static final int BELOW_BOTTOM = _BELOW_BOTTOM;

  /**
   * Constant used to specify that a popup menu is justified top with respect to
   * the y axis of the reference area.
   */
  public static final int TOP = _TOP;

  /**
   * Constant used to specify that a popup menu is justified bottom with respect
   * to the y axis of the reference area.
    */
  public static final int BOTTOM = _BOTTOM;

  private class Access extends AccessibleLWComponent
  {
    public Access()
    {
        super(LWPopupMenu.this);
    }

    /**
     * Only components in the content container that implement Accessible are counted as children.
     */
    public int getAccessibleChildrenCount()
    {
        Component[] components = getContent().getComponents();

        int n= 0;

        for (int i = 0; i < components.length; i++)
        {
            if (components[i] instanceof Accessible)
            {
                n++;
            }
        }

        return n;
    }

    /**
     * The index counts only Accessible components. For example, with content [non-accessible, A,
     * B], child 1 is B. The returned child's accessible parent is set to this menu.
     */
    public Accessible getAccessibleChild(int i)
    {
        Component[] components = getContent().getComponents();

        int n= 0;

        for (int ii = 0; ii < components.length; ii++)
        {
            if (components[ii] instanceof Accessible)
            {
                if (n == i)
                {
                    Accessible a= (Accessible) components[ii];
                    a.getAccessibleContext().setAccessibleParent(LWPopupMenu.this);
                    return a;
                }

                n++;
            }
        }

        return null;
    }

    /**
     * Parent resolution goes in order: an explicitly set parent, then an Accessible invoker
     * component, then an Accessible invoker, then the default.
     */
    public Accessible getAccessibleParent()
    {
        if (accessibleParent != null)
        {
            return accessibleParent;
        }

        LWMenuInvoker invoker= _invoker;

        if (invoker instanceof CompInvoker)
        {
            Component c= invoker.getInvokerComponent();

            if (c instanceof Accessible)
            {
                return (Accessible) c;
            }
        }

        if (invoker instanceof Accessible)
        {
            return (Accessible) invoker;
        }

        return super.getAccessibleParent();
    }

    public AccessibleRole getAccessibleRole()
    {
        return AccessibleRole.POPUP_MENU;
    }
  }

  /**
   * CompInvoker adapts a plain component to LWMenuInvoker. Dismissal pops this menu down, and
   * cancelling a dismissal does nothing.
   */
  private class CompInvoker implements LWMenuInvoker
  {
    public CompInvoker(Component invoker)
    {
      _comp = invoker;
    }

    public Component getInvokerComponent()
    {
     return _comp;
    }

    public void dismissMenu()
    {
      LWPopupMenu.this.popdown();
    }

    public void cancelDismissal()
    {
    }

    private Component _comp;
  }


  /**
   * KeeperUpper is registered with the mouse grab while the menu is shown. An unconsumed
   * mouse-enter on this menu or anything inside it asks the invoker to cancel a pending dismissal.
   */
  final class KeeperUpper extends MouseAdapter
  {
    public void mouseEntered(MouseEvent me)
    {
        if (me.isConsumed()) return;

        Component ref = (Component) me.getSource();

        // The loop walks up the entered component's ancestors, so entering any item inside the
        // menu matches this menu.
        while (ref != null)
        {
            if (ref == LWPopupMenu.this)
                __cancelPopdown();

            ref = ref.getParent();
        }
    }
  }
}
