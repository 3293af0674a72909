package oracle.bali.ewt.dnd;

import java.awt.Point;
import java.util.EventObject;

/**
 * An event of a drag, told to its source; the source is the
 * DragSourceContext.
 */
public class DragSourceEvent extends EventObject
{
  DragSourceEvent(DragSourceContext context, java.awt.dnd.DragSourceEvent event)
  {
    // The context is the event source, so getSource and getDragSourceContext return the same
    // object.
    super(context);
    _context = context;
    _event = event;
  }

  public DragSourceContext getDragSourceContext()
  {
    return _context;
  }

  /** Where the drag is on the screen, or null. */
  public Point getLocation()
  {
    return _event.getLocation();
  }

  private final DragSourceContext _context;
  private final java.awt.dnd.DragSourceEvent _event;
}
