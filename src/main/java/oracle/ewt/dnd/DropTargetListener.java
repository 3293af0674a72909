package oracle.ewt.dnd;

import java.util.EventListener;

/**
 * Follows a drag over a drop target, and takes the drop.
 */
public interface DropTargetListener extends EventListener
{
  public void dragEnter(DropTargetDragEvent event);
  public void dragOver(DropTargetDragEvent event);
  public void dropActionChanged(DropTargetDragEvent event);
  public void dragExit(DropTargetEvent event);
  /**
   * The listener must accept or reject the drop. When there is no listener, DropTarget rejects it
   * itself.
   */
  public void drop(DropTargetDropEvent event);
}
