package oracle.bali.ewt.dnd;

import java.util.EventListener;

/**
 * Listener of a DropTarget: hears a drag enter, move over and leave the
 * component, and the drop.
 */
public interface DropTargetListener extends EventListener
{
  public void dragEnter(DropTargetDragEvent dtde);

  public void dragOver(DropTargetDragEvent dtde);

  public void dropActionChanged(DropTargetDragEvent dtde);

  public void dragExit(DropTargetEvent dte);

  /**
   * Every drop passed here should be accepted or rejected; DropTarget rejects it itself only when
   * there is no listener.
   */
  public void drop(DropTargetDropEvent dtde);
}
