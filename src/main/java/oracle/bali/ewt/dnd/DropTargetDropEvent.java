/*
 * Wraps the platform drop event that DropTarget's adapter passes on when a listener is set,
 * forwarding every query and answer to it unchanged; the context given to the superclass makes the
 * DropTarget this event's source.
 */
package oracle.bali.ewt.dnd;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

/**
 * A drop on a DropTarget.  The listener accepts it, takes the data, and
 * tells with dropComplete whether it succeeded; or rejects it.
 */
public class DropTargetDropEvent extends DropTargetEvent
{
  DropTargetDropEvent(DropTargetContext context,
                      java.awt.dnd.DropTargetDropEvent event)
  {
    super(context);
    _event = event;
  }

  public Point getLocation()
  {
    return _event.getLocation();
  }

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

  /**
   * By java.awt.dnd rules the drop must be accepted, with one DnDConstants action, before the
   * transferable's data is read.
   */
  public void acceptDrop(int dropAction)
  {
    _event.acceptDrop(dropAction);
  }

  public void rejectDrop()
  {
    _event.rejectDrop();
  }

  public void dropComplete(boolean success)
  {
    _event.dropComplete(success);
  }

  private final java.awt.dnd.DropTargetDropEvent _event;
}
