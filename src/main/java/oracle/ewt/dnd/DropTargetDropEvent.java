/*
 * Exposes a drop on an EWT DropTarget by delegating to the wrapped AWT drop event. The listener
 * reads the flavors and transferable, accepts or rejects the drop, and reports the outcome with
 * dropComplete.
 */
package oracle.ewt.dnd;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

/**
 * The drag was dropped on a drop target.
 */
public class DropTargetDropEvent extends DropTargetEvent
{
  DropTargetDropEvent(DropTarget target, java.awt.dnd.DropTargetDropEvent event)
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
   * As AWT drag and drop requires, call acceptDrop before reading the data and dropComplete once
   * the transfer is done.
   */
  public Transferable getTransferable()
  {
    return _event.getTransferable();
  }

  public boolean isLocalTransfer()
  {
    return _event.isLocalTransfer();
  }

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
