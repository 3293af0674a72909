package oracle.ewt.dnd;

import java.util.EventListener;

/**
 * Follows a drag from its source until the drop ends it.
 */
public interface DragSourceListener extends EventListener
{
  /**
   * Each call gets a new EWT wrapper of the AWT event, made just for that call.
   */
  public void dragEnter(DragSourceDragEvent event);
  public void dragOver(DragSourceDragEvent event);
  public void dropActionChanged(DragSourceDragEvent event);
  public void dragExit(DragSourceEvent event);
  public void dragDropEnd(DragSourceDropEvent event);
}
