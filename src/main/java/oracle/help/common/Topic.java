package oracle.help.common;

/**
 * A help topic: a label, the target it shows and the icons a navigator draws for it.
 */
public abstract class Topic
{
  public abstract String getLabel();

  public abstract Target getTarget();

  /**
   * The icon shown for the topic, or null to use the navigator's own.
   */
  public abstract Target getDefaultIcon();

  /**
   * The icon shown while the topic's branch is open, or null.
   */
  public abstract Target getActiveIcon();

  public boolean hasTarget()
  {
    // Topics without a target are left out by TopicTreeNode.getAllTopicsInSubTree.
    return getTarget() != null;
  }

  public String toString()
  {
    // A topic without a label prints as null.
    return getLabel();
  }
}
