package oracle.bali.ewt.dnd;

/**
 * The end of a drag, told to its source: whether it was dropped, and with
 * what action.
 */
public class DragSourceDropEvent extends DragSourceEvent
{
  /**
   * Wraps the platform event so the drop result and action are read from it at each call.
   */
  DragSourceDropEvent(DragSourceContext context,
                      java.awt.dnd.DragSourceDropEvent event)
  {
    super(context, event);
    _event = event;
  }

  public boolean getDropSuccess()
  {
    return _event.getDropSuccess();
  }

  public int getDropAction()
  {
    return _event.getDropAction();
  }

  private final java.awt.dnd.DragSourceDropEvent _event;
}
