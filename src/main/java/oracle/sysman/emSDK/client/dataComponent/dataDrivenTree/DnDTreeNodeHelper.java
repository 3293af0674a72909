package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import oracle.ewt.dTree.DTreeDragSource;
import oracle.ewt.dTree.DTreeDropTarget;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;

/**
 * Drag and drop of the nodes of data-driven trees: a node is dragged as the EMSelection its proxy
 * decorates; nodes take no drops.
 */
public class DnDTreeNodeHelper implements DTreeDragSource, DTreeDropTarget
{
  /**
   * The helper holds no state, so every tree can share this one instance.
   */
  private static final DnDTreeNodeHelper s_helper = new DnDTreeNodeHelper();

  private DnDTreeNodeHelper()
  {
  }

  public static DnDTreeNodeHelper getDnDTreeNodeHelper()
  {
    return s_helper;
  }

  public Object getDragData(DTreeItem item)
  {
    // Items that are not TreeItems give no drag data.
    if (!(item instanceof TreeItem))
      return null;
    TreeItem node = (TreeItem)item;
    EMSelection selection = new EMSelection(node.getType(), node.getID());
    TreeProxy proxy = node.getProxy();
    // Without a proxy, the selection carries only the node's type and id.
    if (proxy != null)
      proxy.setSelectionInfoForDragAndDrop(selection, node);
    return selection;
  }

  public boolean drop(DTreeItem item, Object data)
  {
    // Every drop is refused.
    return false;
  }
}
