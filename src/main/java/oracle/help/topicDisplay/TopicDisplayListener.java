/*
 * Single callback through which a topic display reports each TopicDisplayEvent.
 */
package oracle.help.topicDisplay;

import java.util.EventListener;

public interface TopicDisplayListener extends EventListener
{
  public void topicDisplayChanged(TopicDisplayEvent event);
}
