package oracle.ewt.dnd;

import java.util.EventObject;

/**
 * An event of a drag, seen from its source; it stands on the AWT event.
 */
public class DragSourceEvent extends EventObject
{
  /**
   * The source is the AWT event's source, which is the AWT drag source context and not an EWT
   * object.
   */
  DragSourceEvent(java.awt.dnd.DragSourceEvent event)
  {
    super(event.getSource());
    _event = event;
  }

  public java.awt.Point getLocation()
  {
    return _event.getLocation();
  }

  private final java.awt.dnd.DragSourceEvent _event;
}
