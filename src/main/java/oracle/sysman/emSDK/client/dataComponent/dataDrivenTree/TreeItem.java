package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import oracle.ewt.dTree.DTreeItem;

/**
 * A node of a data-driven tree: a tree item (its label, the node above it, null above the root
 * ...) with the type and id that name the object it stands for, and the proxy that acts for it.
 */
public interface TreeItem extends DTreeItem
{
  public String getType();

  /**
   * Together with getType, names the object the node stands for. Drag data and the tree context
   * are built from this pair.
   */
  public String getID();

  public TreeProxy getProxy();
}
