package oracle.bali.jle.item;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.TransformException;
import oracle.bali.jle.event.JLEEvent;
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
    _place();
  }

  public void setItemBounds(double x, double y, double width, double height)
  {
    super.setItemBounds(x, y, width, height);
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
    _place();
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

  protected void processMouseEvent(JLEEvent e)
  {
    if (_forcedMouseConsumption)
      e.consume();
  }

  protected void processMouseMotionEvent(JLEEvent e)
  {
    if (_forcedMouseConsumption)
      e.consume();
  }

  public void requestFocus()
  {
    super.requestFocus();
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
    int ix = (int) Math.floor(x);
    int iy = (int) Math.floor(y);
    Component c = SwingUtilities.getDeepestComponentAt(_component, ix, iy);
    if (!(c instanceof JComponent))
      return null;

    Point p = SwingUtilities.convertPoint(_component, ix, iy, c);
    MouseEvent e = new MouseEvent(c, MouseEvent.MOUSE_MOVED, 0L, 0, p.x, p.y, 0, false);
    return ((JComponent) c).getToolTipText(e);
  }

  private void _place()
  {
    JLECanvas canvas = getCanvas();
    if (canvas == null)
    {
      Container parent = _component.getParent();
      if (parent != null)
        parent.remove(_component);
      return;
    }

    Container layer = canvas.getComponentContainer(_component);
    if (_component.getParent() == null)
      layer.add(_component, this);

    Rectangle r = getDeviceRect(getDeviceTransform());
    _component.setBounds(r);
  }

  private final Component _component;
  private boolean _forcedMouseConsumption = true;
}
