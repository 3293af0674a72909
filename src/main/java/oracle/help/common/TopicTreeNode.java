package oracle.help.common;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A node of a topic tree, such as a table of contents or the favorites: its topic, its children in
 * order, and the item a tree shows for it.
 */
public class TopicTreeNode
{
  public TopicTreeNode(Topic topic)
  {
    _topic = topic;
  }

  public Topic getTopic()
  {
    return _topic;
  }

  public void setTopic(Topic topic)
  {
    _topic = topic;
  }

  public TopicTreeNode getParent()
  {
    return _parent;
  }

  public void addChild(TopicTreeNode child)
  {
    // Only this link is set; a child that is still under another node must be removed from it
    // first.
    child._parent = this;
    _children.add(child);
  }

  public void removeChild(TopicTreeNode child)
  {
    // The parent link is cleared only when the child was found here; the match uses equals.
    if (_children.remove(child))
      child._parent = null;
  }

  /**
   * The children in order; an ArrayList owned by this node.
   */
  public Collection getChildren()
  {
    // Adding or removing through this collection leaves the children's parent links unchanged.
    return _children;
  }

  public int getChildCount()
  {
    return _children.size();
  }

  public TopicTreeNode getChild(int index)
  {
    return (TopicTreeNode)_children.get(index);
  }

  public boolean hasChildren()
  {
    return !_children.isEmpty();
  }

  /**
   * A node is shown as a branch only while it has children.
   */
  public boolean isBranch()
  {
    // A node whose last child is removed shows as a leaf.
    return hasChildren();
  }

  public Object getClientData()
  {
    return _clientData;
  }

  public void setClientData(Object clientData)
  {
    _clientData = clientData;
  }

  /**
   * The topics of this node and of all nodes below it, depth first, leaving out nodes without a
   * topic or without a target.
   */
  public Topic[] getAllTopicsInSubTree()
  {
    ArrayList topics = new ArrayList();
    _collectTopics(this, topics);
    return (Topic[])topics.toArray(new Topic[topics.size()]);
  }

  private static void _collectTopics(TopicTreeNode node, ArrayList topics)
  {
    // A node without a topic or target is left out, but its children are still visited.
    if (node._topic != null && node._topic.hasTarget())
      topics.add(node._topic);
    // The recursion goes as deep as the tree.
    for (int i = 0; i < node._children.size(); i++)
      _collectTopics((TopicTreeNode)node._children.get(i), topics);
  }

  private Topic          _topic;
  private TopicTreeNode  _parent;
  private ArrayList      _children = new ArrayList();
  private Object         _clientData;
}
