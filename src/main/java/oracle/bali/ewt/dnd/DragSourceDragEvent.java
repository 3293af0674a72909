package oracle.bali.ewt.dnd;

/**
 * A drag passing over a drop target or changing its action, told to its
 * source.
 */
public class DragSourceDragEvent extends DragSourceEvent
{
  DragSourceDragEvent(DragSourceContext context,
                      java.awt.dnd.DragSourceDragEvent event)
  {
    super(context, event);
    // Kept as the AWT drag event type for the drag-specific getters below.
    _event = event;
  }

  /** The action the drop would take (java.awt.dnd.DnDConstants). */
  public int getDropAction()
  {
    // AWT gives the intersection of the user's action and the actions the target and source
    // support.
    return _event.getDropAction();
  }

  public int getUserAction()
  {
    // The action the user's modifier keys ask for, before the target is taken into account.
    return _event.getUserAction();
  }

  public int getTargetActions()
  {
    return _event.getTargetActions();
  }

  public int getGestureModifiers()
  {
    return _event.getGestureModifiers();
  }

  private final java.awt.dnd.DragSourceDragEvent _event;
}
