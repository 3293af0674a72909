package oracle.ewt.dnd;

/**
 * The drag ended, seen from its source: whether it was dropped and how.
 */
public class DragSourceDropEvent extends DragSourceEvent
{
  DragSourceDropEvent(java.awt.dnd.DragSourceDropEvent event)
  {
    super(event);
    _event = event;
  }

  /**
   * This is false when the drag ended without a drop or when the target rejected it.
   */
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
