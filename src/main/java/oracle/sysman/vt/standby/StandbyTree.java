package oracle.sysman.vt.standby;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.integration.ClientRuntime;

/**
 * The tree of standby configurations: its root's children are the StandbyTreeNodes of the
 * configurations.
 */
public class StandbyTree extends DataDrivenTree
{
  public StandbyTree(ClientRuntime clientRuntime)
  {
    super(clientRuntime);
  }

  /**
   * Disconnects the configuration of the selected node (the node, or the configuration above it).
   * @return whether a connected configuration was disconnected
   */
  public boolean disconnectSelectedConfig()
  {
    // Walks up from the selection, so a site or item below a configuration finds it through its
    // parents.
    for (DTreeItem item = getSelectedItem(); item != null; item = item.getParent())
    {
      if (item instanceof StandbyTreeNode)
      {
        StandbyTreeNode config = (StandbyTreeNode)item;
        // Only the nearest configuration counts; a disconnected one ends the walk rather than a
        // higher one being tried.
        if (!config.isConnected())
          return false;
        config.disconnect();
        return true;
      }
    }
    return false;
  }

  /**
   * Disconnects the first connected configuration that shows no sites under it.
   * @return whether one was disconnected
   */
  public boolean disconnectEmptyConfig()
  {
    // Only the root's direct children are looked at; at most one configuration is disconnected per
    // call.
    DTreeItem root = getRoot();
    if (root == null)
      return false;
    for (int i = 0; i < root.getItemCount(); i++)
    {
      DTreeItem item = root.getItem(i);
      // Connected but with no child items under it.
      if (item instanceof StandbyTreeNode && ((StandbyTreeNode)item).isConnected() &&
          item.getItemCount() == 0)
      {
        ((StandbyTreeNode)item).disconnect();
        return true;
      }
    }
    return false;
  }
}
