package oracle.help.topicDisplay;

/**
 * A topic that cannot be shown, such as one whose target does not resolve. It is unchecked: the
 * navigator window shows the home page without handling it.
 */
public class TopicDisplayException extends RuntimeException
{
  /**
   * The message is the only detail this exception carries.
   */
  public TopicDisplayException(String message)
  {
    super(message);
  }
}
