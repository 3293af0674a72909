package oracle.bali.jle.item;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.TransformException;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.geom.AffineTransform;
import oracle.bali.jle.geom.ImmTransform;

/**
 * An item showing a component: while the item is on a canvas, its component
 * lies in the canvas' component layer, over the item's device bounds.
 */
public class ComponentItem extends BaseItem
{
  public ComponentItem(Component component)
  {
    this(component, 0L);
  }

  /**
   * @param eventMask the java.awt.AWTEvent masks of the JLEEvents this
   *                  item takes
   */
  public ComponentItem(Component component, long eventMask)
  {
    // A null component is refused at once; an event mask of 0 enables no JLEEvents.
    if (component == null)
      throw new IllegalArgumentException("component must be non-null");
    _component = component;
    if (eventMask != 0L)
      enableJLEEvents(eventMask);
  }

  public Component getComponent()
  {
    return _component;
  }

  public void setItemParent(LayoutItem parent)
  {
    super.setItemParent(parent);
    // Placed after the parent changes, so the component joins or leaves the canvas' layer with the
    // item.
    _place();
  }

  public void setItemBounds(double x, double y, double width, double height)
  {
    super.setItemBounds(x, y, width, height);
    // _place runs after the super call, so it reads the new bounds; the same holds for location
    // and size.
    _place();
  }

  public void setItemLocation(double x, double y)
  {
    super.setItemLocation(x, y);
    _place();
  }

  public void setItemSize(double width, double height)
  {
    super.setItemSize(width, height);
    _place();
  }

  public void updateDeviceTransform(ImmTransform parentDeviceTran)
    throws TransformException
  {
    super.updateDeviceTransform(parentDeviceTran);
    // Runs after super, so _place reads the updated device transform.
    _place();
  }

  /**
   * Paints the component over the item's device rectangle; the layer that
   * holds the components on the canvas paints none of them itself.
   */
  public void paintItemImpl(Graphics g, AffineTransform tran)
  {
    Rectangle r = getDeviceRect(tran);
    // A collapsed rectangle paints nothing and leaves the component's size alone.
    if (r.width <= 0 || r.height <= 0)
      return;
    // The component is resized and laid out again only when its size differs, not on every paint.
    if (_component.getWidth() != r.width || _component.getHeight() != r.height)
    {
      _component.setSize(r.width, r.height);
      _component.validate();
    }
    // The new graphics is clipped and translated to the rectangle, so the component paints at its
    // own origin.
    Graphics cg = g.create(r.x, r.y, r.width, r.height);
    try
    {
      _component.paint(cg);
    }
    finally
    {
      // Disposed even when paint throws.
      cg.dispose();
    }
  }

  /**
   * Whether the mouse events that reach the item are consumed by it, so the
   * canvas' tools do not act on them too; true by default.
   */
  public void setForcedMouseConsumption(boolean forced)
  {
    _forcedMouseConsumption = forced;
  }

  public boolean isForcedMouseConsumption()
  {
    return _forcedMouseConsumption;
  }

  /**
   * Hands the mouse event on to the component under it (a drag or release
   * to the one that took the press), as the canvas' glass covers the
   * components; consumed there or forced, it is consumed.
   */
  protected void processMouseEvent(JLEEvent e)
  {
    _dispatchMouse(e);
    // While forced consumption is on, the event is consumed even when the component left it alone.
    if (_forcedMouseConsumption)
      e.consume();
  }

  protected void processMouseMotionEvent(JLEEvent e)
  {
    _dispatchMouse(e);
    if (_forcedMouseConsumption)
      e.consume();
  }

  /** Hands the key event on to the component that has the focus or the mouse. */
  protected void processKeyEvent(JLEEvent e)
  {
    Component target = KeyboardFocusManager.getCurrentKeyboardFocusManager()
                                           .getFocusOwner();
    // The focus owner is used only inside this component; otherwise keys go to the component that
    // took the last press.
    if (target == null || !SwingUtilities.isDescendingFrom(target, _component))
      target = _mouseTarget;
    if (target == null)
      return;
    // AWT refuses a KEY_TYPED event whose key code is not VK_UNDEFINED, so typed events carry that
    // code.
    KeyEvent ke = new KeyEvent(target, e.getID(), e.getWhen(), e.getModifiers(),
                               (e.getID() == KeyEvent.KEY_TYPED) ? KeyEvent.VK_UNDEFINED
                                                                 : e.getKeyCode(),
                               e.getKeyChar());
    target.dispatchEvent(ke);
    if (ke.isConsumed())
      e.consume();
  }

  public void requestFocus()
  {
    super.requestFocus();
    // Both the item and its component ask for focus, so keys can reach the component.
    _component.requestFocus();
  }

  /**
   * Puts the component into the canvas' layer at the item's device bounds,
   * or takes it out when the item left the canvas.
   */
  /**
   * The tool tip of the component's deepest child at the point, given in the
   * item's coordinates; null when nothing there has one.
   */
  public String getToolTipText(double x, double y)
  {
    // floor is used rather than a cast, so -0.5 becomes -1 instead of 0.
    int ix = (int) Math.floor(x);
    int iy = (int) Math.floor(y);
    Component c = SwingUtilities.getDeepestComponentAt(_component, ix, iy);
    if (!(c instanceof JComponent))
      return null;

    // Converted into the child's own coordinates, since its tool tip is asked with them.
    Point p = SwingUtilities.convertPoint(_component, ix, iy, c);
    MouseEvent e = new MouseEvent(c, MouseEvent.MOUSE_MOVED, 0L, 0, p.x, p.y, 0, false);
    return ((JComponent) c).getToolTipText(e);
  }

  private void _dispatchMouse(JLEEvent e)
  {
    int id = e.getID();
    // item units to the component's pixels, which differ when zoomed
    double sx = (getItemSize().getWidth() > 0)
                ? _component.getWidth() / getItemSize().getWidth() : 1;
    double sy = (getItemSize().getHeight() > 0)
                ? _component.getHeight() / getItemSize().getHeight() : 1;
    // Item width 100 and component width 200 give sx 2, so an event at x 30 lands at pixel 60. An
    // item of zero size keeps the scale at 1.
    int x = (int) Math.floor(e.getX() * sx);
    int y = (int) Math.floor(e.getY() * sy);
    Component target;
    // Drags, releases and clicks follow the press target even after the mouse leaves it, so a drag
    // stays with its component.
    if ((id == MouseEvent.MOUSE_DRAGGED || id == MouseEvent.MOUSE_RELEASED ||
         id == MouseEvent.MOUSE_CLICKED) && _mouseTarget != null)
      target = _mouseTarget;
    else
      target = SwingUtilities.getDeepestComponentAt(_component, x, y);
    // Every press replaces the target, with null when the press lands on nothing.
    if (id == MouseEvent.MOUSE_PRESSED)
      _mouseTarget = target;
    if (target == null)
      return;
    Point p = SwingUtilities.convertPoint(_component, x, y, target);
    // Button 3 on a press is flagged as the popup trigger.
    boolean popup = (id == MouseEvent.MOUSE_PRESSED) &&
                    (e.getModifiers() & InputEvent.BUTTON3_MASK) != 0;
    MouseEvent me = new MouseEvent(target, id, e.getWhen(), e.getModifiers(),
                                   p.x, p.y, e.getClickCount(), popup);
    target.dispatchEvent(me);
    if (me.isConsumed())
      e.consume();
  }

  private void _place()
  {
    JLECanvas canvas = getCanvas();
    // Off the canvas, the component is taken out of whatever parent holds it.
    if (canvas == null)
    {
      Container parent = _component.getParent();
      if (parent != null)
        parent.remove(_component);
      return;
    }

    Container layer = canvas.getComponentContainer(_component);
    // Added only when it has no parent; a component already in some container stays there.
    if (_component.getParent() == null)
      layer.add(_component, this);

    // The bounds are set again on every call from the device rectangle.
    Rectangle r = getDeviceRect(getDeviceTransform());
    _component.setBounds(r);
  }

  private final Component _component;
  private boolean _forcedMouseConsumption = true;
  // the component that took the last press
  private Component _mouseTarget;
}
