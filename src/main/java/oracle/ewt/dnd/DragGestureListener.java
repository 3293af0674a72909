package oracle.ewt.dnd;

import java.util.EventListener;

/**
 * Is told when the user starts to drag from a component.
 */
public interface DragGestureListener extends EventListener
{
  /**
   * Calling startDrag on the event begins the drag; without that call no drag starts.
   */
  public void dragGestureRecognized(DragGestureEvent event);
}
