/*
 * Exposes a graph Port as a link endpoint on a node window, sitting on the window's left edge when
 * it is a target and on its right edge otherwise. It listens to both the node component and the
 * window's property manager, recomputes its location when bounds, device transform or port
 * location change, and tells its link port listeners about each move. After die() detaches both
 * listeners and announces the death, the port keeps no window, port or listeners, and its
 * coordinates are NaN.
 */
package oracle.bali.dbUI.graph.jle;

import java.awt.Point;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Vector;

import oracle.bali.dbUI.graph.Port;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.item.LinkPort;
import oracle.bali.jle.item.LinkPortEvent;
import oracle.bali.jle.item.LinkPortListener;
import oracle.bali.share.event.ListenerManager;

class PortLinkPort implements LinkPort, PropertyChangeListener {

  private ListenerManager _listeners;
  private Port _port;
  private JLENodeWindow _window;
  private boolean _target;
  private double _x;
  private double _y;
  private boolean _dead;

  /**
   * If the node component is in create mode, _recalculateLocation returns at once, so the location
   * stays at the field defaults 0, 0 until a later property change.
   */
  public PortLinkPort(Port port, JLENodeWindow nodeWindow, boolean target) {
    _port = port;
    _window = nodeWindow;
    _target = target;
    nodeWindow.getNodeComponent().addPropertyChangeListener(this);
    nodeWindow.getPropertyManager().addPropertyChangeListener(this);
    _recalculateLocation();
  }

  public LayoutItem getItem() {
    return _window;
  }

  /**
   * A second call returns immediately. The dead event must fire before _listeners is cleared,
   * because _fireLinkPortEvent reads that field; listeners are removed from the window first so no
   * further property change can recompute a location.
   */
  public void die() {
    if (isDead()) {
      return;
    }
    _window.getPropertyManager().removePropertyChangeListener(this);
    _window.getNodeComponent().removePropertyChangeListener(this);
    // 2 = port dead
    _fireLinkPortEvent(2);
    _port = null;
    _window = null;
    _dead = true;
    _listeners = null;
    // NaN coordinates mark the port as unusable; getLocation, getX and getY return NaN from here
    // on.
    _x = _y = Double.NaN;
  }

  public boolean isDead() {
    return _dead;
  }
  
  public Point2D getLocation() {
    return new Point2D.Double(_x, _y);
  }

  public double getX() {
    return _x;
  }

  public double getY() {
    return _y;
  }

  public void addLinkPortListener(LinkPortListener l){
    // The listener manager is created only when the first listener arrives, so a port nobody
    // listens to fires nothing.
    if(_listeners == null)
      _listeners = new ListenerManager();
    _listeners.addListener(l);
  }

  public void removeLinkPortListener(LinkPortListener l){
    if(_listeners == null)
      return;
    _listeners.removeListener(l);
  }

  /**
   * Copies the manager's enumeration into a fresh array; with no manager or no enumeration, an
   * empty array is returned rather than null.
   */
  public LinkPortListener[] getLinkPortListeners(){
    if(_listeners == null)
      return new LinkPortListener[0];

    Enumeration enumeration = _listeners.getListeners();
    if(enumeration == null)
      return new LinkPortListener[0];
    
    Vector vec = new Vector();
    while(enumeration.hasMoreElements())
      vec.addElement(enumeration.nextElement());

    LinkPortListener ls[] = new LinkPortListener[vec.size()];
    vec.copyInto(ls);
    return ls;
  }

  // Port location methods

  public boolean isUpper() {
    return false;
  }

  public boolean isLower() {
    return false;
  }

  public boolean isLeft() {
    // A target is reported on the left and a source on the right, matching the x chosen in
    // _recalculateLocation (0 for a target, window width otherwise).
    return _target;
  }

  public boolean isRight() {
    return !_target;
  }

  public boolean isCenter() {
    return false;
  }

  // PropertyChangeListener methods

  public void propertyChange(PropertyChangeEvent event) {
    String change = event.getPropertyName();
    // Only these three properties move the port; any other change on either source is ignored.
    if (LayoutItem.DEVICE_TRANSFORM_KEY.equals(change)
     || LayoutItem.BOUNDS_KEY.equals(change)
     || "portLocation".equals(change)) {
      _recalculateLocation();
    }
  }

  /**
   * Code 1 calls portMoved and code 2 calls portDead on every registered listener, sharing one
   * event object.
   */
  private void _fireLinkPortEvent(final int event) {
    Enumeration enumeration = _listeners == null ? null : _listeners.getListeners();
    if (enumeration == null) {
      return;
    }
    LinkPortEvent lpEvent = new LinkPortEvent(this, event);
    while (enumeration.hasMoreElements()) {
      LinkPortListener listener = (LinkPortListener) enumeration.nextElement();
      switch (event) {
      case 1: // moved
        listener.portMoved(lpEvent);
        break;
      case 2: // dead
        listener.portDead(lpEvent);
        break;
      }
    }
  }

  /**
   * x is 0 for a target or the window width for a source. y is half the window height when
   * minimized, otherwise the port's offset from the node component plus the content area's y.
   * Example: a source port on a 200 by 100 window gives (200, 50) when minimized; unminimized,
   * with content at y 20 and port offset 35, it gives (200, 55). A moved event fires after every
   * recompute, even when the values are unchanged.
   */
  private void _recalculateLocation() {
    if (getNodeWindow().getNodeComponent().isCreateMode())
      return;

    Point loc = getNodeWindow().__getContentLocation();
    _x = _target ? 0 : getNodeWindow().getItemSize().getWidth();
    if(getNodeWindow().isMinimized()) {
      _y = getNodeWindow().getItemSize().getHeight() / 2;
    } else
      _y = getNodeWindow().getNodeComponent().getPortLocation(getPort()) + loc.y;

    // 1 = port moved
    _fireLinkPortEvent(1);
  }

  public Port getPort() {
    return _port;
  }

  public JLENodeWindow getNodeWindow() {
    return _window;
  }

}
