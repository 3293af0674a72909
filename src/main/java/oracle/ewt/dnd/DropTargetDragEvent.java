/*
 * Exposes a drag over an EWT DropTarget. The location, actions and offered data flavors come from
 * the wrapped AWT event, and acceptDrag or rejectDrag answer the drag source through it.
 */
package oracle.ewt.dnd;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;

/**
 * The drag entered, moved over or changed its action on a drop target.
 */
public class DropTargetDragEvent extends DropTargetEvent
{
  DropTargetDragEvent(DropTarget target, java.awt.dnd.DropTargetDragEvent event)
  {
    super(target, event);
    _event = event;
  }

  public Point getLocation()
  {
    return _event.getLocation();
  }

  public int getDropAction()
  {
    return _event.getDropAction();
  }

  public int getSourceActions()
  {
    return _event.getSourceActions();
  }

  public DataFlavor[] getCurrentDataFlavors()
  {
    return _event.getCurrentDataFlavors();
  }

  public boolean isDataFlavorSupported(DataFlavor flavor)
  {
    return _event.isDataFlavorSupported(flavor);
  }

  /**
   * Accepts the drag with the given operation through the wrapped AWT event.
   */
  public void acceptDrag(int dragOperation)
  {
    _event.acceptDrag(dragOperation);
  }

  public void rejectDrag()
  {
    _event.rejectDrag();
  }

  private final java.awt.dnd.DropTargetDragEvent _event;
}
