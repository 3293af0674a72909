package oracle.bali.ewt.dnd;

import java.util.EventListener;

/**
 * Listener of the source of a drag: hears it pass over drop targets, and
 * how it ended.
 */
public interface DragSourceListener extends EventListener
{
  /**
   * The three drag callbacks get a DragSourceDragEvent; dragExit gets the plain event, since the
   * drag has left every target.
   */
  public void dragEnter(DragSourceDragEvent dsde);

  public void dragOver(DragSourceDragEvent dsde);

  public void dropActionChanged(DragSourceDragEvent dsde);

  public void dragExit(DragSourceEvent dse);

  public void dragDropEnd(DragSourceDropEvent dsde);
}
