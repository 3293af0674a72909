package oracle.help.topicDisplay;

import java.net.URL;
import java.util.EventObject;

import oracle.help.common.WindowType;

/**
 * A change of a topic display (ID 2000). Change type 0: another page is shown; 1: the page
 * asks for another window type; 2: the display moved within its page.
 */
public class TopicDisplayEvent extends EventObject
{
  /**
   * getID always returns this, whatever the change type. The kind of change comes from
   * getChangeType.
   */
  public static final int TOPIC_DISPLAY_CHANGED = 2000;
  public static final int URL_CHANGED = 0;
  public static final int WINDOW_TYPE_CHANGED = 1;
  public static final int ANCHOR_CHANGED = 2;

  /**
   * The change type is stored without a check, so any int is accepted.
   */
  public TopicDisplayEvent(Object source, int changeType, URL url, WindowType windowType)
  {
    super(source);
    _changeType = changeType;
    _url = url;
    _windowType = windowType;
  }

  public int getID()
  {
    return TOPIC_DISPLAY_CHANGED;
  }

  public int getChangeType()
  {
    return _changeType;
  }

  public URL getURL()
  {
    return _url;
  }

  /**
   * For change type 1: the window type of the page, or null when it names none.
   */
  public WindowType getWindowType()
  {
    return _windowType;
  }

  private int        _changeType;
  private URL        _url;
  private WindowType _windowType;
}
