package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import oracle.ewt.dTree.DTreeSelectionEvent;

/**
 * Hears of the selection of a data-driven tree's node: before it changes, when a Cancelable event
 * may be cancelled, and after.
 */
public interface TreeNodeSelectionListener
{
  /**
   * DataDrivenTree calls both methods only for nodes that have a proxy.
   */
  public void treeSelectionChanging(DTreeSelectionEvent event, TreeItem node);

  public void treeSelectionChanged(DTreeSelectionEvent event, TreeItem node);
}
