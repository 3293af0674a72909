package oracle.bali.ewt.dnd;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

/**
 * A drag entering, moving over or changing its action over a DropTarget.
 * The listener accepts or rejects it.
 */
public class DropTargetDragEvent extends DropTargetEvent
{
  DropTargetDragEvent(DropTargetContext context,
                      java.awt.dnd.DropTargetDragEvent event)
  {
    // The event source is the DropTarget, taken from the context.
    super(context);
    _event = event;
  }

  /** Where the drag is, in the target component. */
  public Point getLocation()
  {
    return _event.getLocation();
  }

  /**
   * Flavors and data are read from the platform event at each call; nothing is copied here.
   */
  public DataFlavor[] getCurrentDataFlavors()
  {
    return _event.getCurrentDataFlavors();
  }

  public boolean isDataFlavorSupported(DataFlavor flavor)
  {
    return _event.isDataFlavorSupported(flavor);
  }

  public Transferable getTransferable()
  {
    return _event.getTransferable();
  }

  public int getDropAction()
  {
    return _event.getDropAction();
  }

  public int getSourceActions()
  {
    return _event.getSourceActions();
  }

  /** Accepts the drag with one of the java.awt.dnd.DnDConstants actions. */
  public void acceptDrag(int dragOperation)
  {
    // This only answers the drag; a drop still needs acceptDrop on the drop event.
    _event.acceptDrag(dragOperation);
  }

  public void rejectDrag()
  {
    // Tells the source this target will not take the drag at its current point.
    _event.rejectDrag();
  }

  private final java.awt.dnd.DropTargetDragEvent _event;
}
