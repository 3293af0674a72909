package oracle.bali.ewt.dTree;

import java.awt.datatransfer.Transferable;

/**
 * What an item of a DTree hands to DTreeDragSupport when the user drags it.
 */
public interface DTreeDragSource
{
  /**
   * The DnDConstants actions the item may be dragged with.
   */
  public int getSourceActions(DTreeItem item);

  /**
   * The data the drag carries.
   */
  public Transferable getTransferable(DTreeItem item);

  /**
   * Called when the drag ends, with the DnDConstants action that was done,
   * ACTION_NONE when the drop failed.
   */
  public void dragDropEnd(DTreeItem item, int state);
}
