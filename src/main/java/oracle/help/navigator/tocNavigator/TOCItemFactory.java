/*
 * Builds tree items on demand for a deferring parent. Each child index is looked up in the
 * parent's model as a TopicTreeNode. Branch nodes become a TOCBranchItem over a TopicTreeModel of
 * that node, and other nodes become a TOCLeafItem. getInstance hands out one shared factory.
 */
package oracle.help.navigator.tocNavigator;

import oracle.bali.ewt.dTree.DTreeDeferredChild;
import oracle.bali.ewt.dTree.DTreeDeferringParent;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.dTree.DTreeItemFactory;
import oracle.bali.ewt.model.OneDModel;
import oracle.help.common.TopicTreeNode;
import oracle.help.java.tree.TopicTreeModel;

public class TOCItemFactory
  implements DTreeItemFactory
{

  //  CONSTRUCTOR
  private
  TOCItemFactory()
  {
  }


  // DTreeItemFactory INTERFACE
  public DTreeItem
  createItem(
    DTreeDeferringParent  parent,
    int index
    )
  {
    TopicTreeNode node;
    node = (TopicTreeNode) parent.getModel().getData(index);

    DTreeDeferredChild child = null;

    // A missing node yields no item, and no client data is set.
    if (node == null)
      return null;

    if (node.isBranch())
    {
      OneDModel model = new TopicTreeModel(node);
      child = new TOCBranchItem(model);
    }
    else
    {
      child = new TOCLeafItem();
    }

    // Links the node back to the item built for it.
    node.setClientData(child);

    return child;
  }

  // getInstance
  public static TOCItemFactory
  getInstance()
  {
    // Created on the first request and reused afterwards.
    if (_sFactory == null)
      _sFactory = new TOCItemFactory();

    return _sFactory;
  }


  //////////
  // CLASS VARIABLES
  //////////
  private static TOCItemFactory _sFactory = null;
}
