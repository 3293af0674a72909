package oracle.help.navigator;

import java.util.EventObject;

import oracle.help.common.Topic;

/**
 * A topic chosen in a navigator: selected (ID 2000), or activated to be shown (ID 2001) in the
 * current topic window (window choice 1) or in a new one (2).
 */
public class NavigatorEvent extends EventObject
{
  public static final int TOPIC_SELECTED = 2000;
  public static final int TOPIC_ACTIVATED = 2001;
  public static final int CURRENT_WINDOW = 1;
  public static final int NEW_WINDOW = 2;

  public NavigatorEvent(Object source, int id, Topic topic)
  {
    // An event made without a window choice asks for the current window.
    this(source, id, topic, CURRENT_WINDOW);
  }

  /**
   * The ID and window choice are kept as given, without checking them against the constants.
   */
  public NavigatorEvent(Object source, int id, Topic topic, int windowChoice)
  {
    super(source);
    _id = id;
    _topic = topic;
    _windowChoice = windowChoice;
  }

  public int getID()
  {
    return _id;
  }

  /**
   * The topic, or null when the selection was cleared.
   */
  public Topic getTopic()
  {
    return _topic;
  }

  public int getWindowChoice()
  {
    return _windowChoice;
  }

  private int   _id;
  private Topic _topic;
  private int   _windowChoice;
}
