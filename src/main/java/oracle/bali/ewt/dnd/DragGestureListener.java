package oracle.bali.ewt.dnd;

import java.util.EventListener;

/**
 * Hears that the user began to drag from a component.
 */
public interface DragGestureListener extends EventListener
{
  /**
   * Called once for each gesture seen; startDrag on the event begins the drag.
   */
  public void dragGestureRecognized(DragGestureEvent dge);
}
