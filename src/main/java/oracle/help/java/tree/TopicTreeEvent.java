package oracle.help.java.tree;

import java.util.EventObject;

/**
 * Something done to an item of a topic tree: selected (ID 2000), activated (2001), or a popup
 * menu asked for over it (2002). The source is the item.
 */
public class TopicTreeEvent extends EventObject
{
  public static final int TOPIC_SELECTED = 2000;
  public static final int TOPIC_ACTIVATED = 2001;
  public static final int POPUP_REQUESTED = 2002;

  /**
   * The ID is kept as given; nothing checks it against the three constants.
   */
  public TopicTreeEvent(Object source, int id)
  {
    super(source);
    _id = id;
  }

  public int getID()
  {
    return _id;
  }

  /**
   * The item, when the source is one; otherwise null.
   */
  public TopicTreeItem getItem()
  {
    Object source = getSource();
    // A source of another type gives null rather than an exception.
    return (source instanceof TopicTreeItem) ? (TopicTreeItem)source : null;
  }

  private int _id;
}
