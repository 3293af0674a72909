package oracle.help.java.tree;

import oracle.bali.ewt.model.AbstractOneDModel;
import oracle.bali.ewt.model.OneDModelEvent;
import oracle.help.common.TopicTreeNode;

/**
 * The children of a TopicTreeNode, as the model of a tree item that shows the node.
 */
public class TopicTreeModel extends AbstractOneDModel
{
  public TopicTreeModel(TopicTreeNode node)
  {
    _node = node;
  }

  public TopicTreeNode getNode()
  {
    return _node;
  }

  public int getItemCount()
  {
    return _node.getChildCount();
  }

  public Object getData(int index)
  {
    return _node.getChild(index);
  }

  /**
   * The children are changed through the node; this model only reads them.
   */
  public void setData(int index, Object data)
  {
    // Every write fails, so the tree can never change a node's children through its model.
    throw new UnsupportedOperationException("TopicTreeModel is read-only");
  }

  /**
   * Tells the tree that the node's children changed.
   */
  public void childrenChanged()
  {
    // Invalidates every item, from index 0 over the current child count, since the change is not
    // narrowed to particular children.
    fireModelEvent(OneDModelEvent.INVALIDATE_ITEMS, 0, getItemCount());
  }

  private TopicTreeNode _node;
}
