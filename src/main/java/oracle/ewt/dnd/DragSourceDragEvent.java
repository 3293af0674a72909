package oracle.ewt.dnd;

/**
 * The drag moved or changed its action, seen from its source.
 */
public class DragSourceDragEvent extends DragSourceEvent
{
  /**
   * A typed reference is kept here because the base class keeps the AWT event privately as a
   * DragSourceEvent.
   */
  DragSourceDragEvent(java.awt.dnd.DragSourceDragEvent event)
  {
    super(event);
    _event = event;
  }

  public int getDropAction()
  {
    return _event.getDropAction();
  }

  public int getUserAction()
  {
    return _event.getUserAction();
  }

  public int getTargetActions()
  {
    return _event.getTargetActions();
  }

  private final java.awt.dnd.DragSourceDragEvent _event;
}
