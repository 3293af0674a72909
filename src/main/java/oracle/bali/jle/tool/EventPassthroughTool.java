package oracle.bali.jle.tool;

import java.awt.AWTEvent;
import java.awt.event.MouseEvent;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.util.ItemUtils;

/**
 * Hands the canvas' mouse events on to the item under the mouse, and its key
 * events to the focused item, in the item's own coordinates.  An event the
 * item consumes is consumed for the canvas too, so the tools after this one
 * leave it alone.  A press, drag and release go to the item that took the
 * press.
 */
public class EventPassthroughTool extends BaseTool
{
  public long getDefaultEnabledEvents()
  {
    return AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK |
           AWTEvent.KEY_EVENT_MASK;
  }

  public void drop()
  {
    // Forgets the pressed item so a release after a later pickup is not sent to it.
    _pressed = null;
    super.drop();
  }

  protected void processMousePressed(JLEEvent event)
  {
    // Remembers the item that took the press, or null, so the drag and release reach it even after
    // the mouse has left it.
    _pressed = _pass(event, null);
  }

  protected void processMouseReleased(JLEEvent event)
  {
    _pass(event, _pressed);
    // Cleared after the release, so the next press looks its item up afresh.
    _pressed = null;
  }

  protected void processMouseClicked(JLEEvent event)
  {
    // Clicks and moves always go to whatever item is under the mouse.
    _pass(event, null);
  }

  protected void processMouseDragged(JLEEvent event)
  {
    _pass(event, _pressed);
  }

  protected void processMouseMoved(JLEEvent event)
  {
    _pass(event, null);
  }

  protected void processKeyPressed(JLEEvent event)
  {
    _passKey(event);
  }

  protected void processKeyReleased(JLEEvent event)
  {
    _passKey(event);
  }

  protected void processKeyTyped(JLEEvent event)
  {
    _passKey(event);
  }

  // Gives the mouse event to the item (or the item under it) and returns
  // the item it went to.
  private LayoutItem _pass(JLEEvent event, LayoutItem item)
  {
    JLECanvas canvas = getCanvas();
    if (canvas == null)
      return null;
    // With no item given, the item under the mouse is used. The content item itself is never
    // passed events.
    if (item == null)
      item = canvas.getHitItem(event.getX(), event.getY());
    if (item == null || item == canvas.getContentItem())
      return null;
    // The event is in content coordinates. It goes to device coordinates, then to the item's own;
    // when there is no mapping, nothing is passed.
    Point2D device = canvas.contentToDeviceDouble(event.getX(), event.getY());
    Point2D p = ItemUtils.deviceToItem(item, device.getX(), device.getY());
    if (p == null)
      return null;
    // A new event is made for the item so the canvas' event keeps its coordinates, and only its
    // consumption is copied back.
    JLEEvent itemEvent = new JLEEvent(event.getSource(), event.getID(),
                                      event.getWhen(), event.getModifiers(),
                                      p.getX(), p.getY(),
                                      event.getClickCount());
    item.processEvent(itemEvent);
    if (itemEvent.isConsumed())
      event.consume();
    return item;
  }

  private void _passKey(JLEEvent event)
  {
    JLECanvas canvas = getCanvas();
    // Key events go only to the focused item and carry no coordinates.
    LayoutItem item = (canvas == null) ? null : canvas.getFocusedItem();
    if (item == null)
      return;
    JLEEvent itemEvent = new JLEEvent(event.getSource(), event.getID(),
                                      event.getWhen(), event.getModifiers(),
                                      event.getKeyCode(), event.getKeyChar());
    item.processEvent(itemEvent);
    if (itemEvent.isConsumed())
      event.consume();
  }

  private LayoutItem _pressed;
}
