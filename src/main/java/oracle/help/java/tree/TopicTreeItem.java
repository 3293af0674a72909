package oracle.help.java.tree;

import oracle.help.common.Topic;
import oracle.help.common.TopicTreeNode;

/**
 * An item of a topic tree, shown for one TopicTreeNode.
 */
public interface TopicTreeItem
{
  /**
   * The node this item shows; its topic comes from getTopic.
   */
  public TopicTreeNode getTopicTreeNode();

  /**
   * The node's topic, or null.
   */
  public Topic getTopic();
}
