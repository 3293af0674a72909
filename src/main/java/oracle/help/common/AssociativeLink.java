package oracle.help.common;

import java.util.ArrayList;

/**
 * The topics that one associative link name (alink:) leads to, in the order they were added.
 */
public class AssociativeLink
{
  public AssociativeLink(String name)
  {
    _name = name;
  }

  public String getName()
  {
    return _name;
  }

  public void addTopic(Topic topic)
  {
    // Duplicates are kept: a topic added twice is listed twice.
    _topics.add(topic);
  }

  public int getTopicCount()
  {
    return _topics.size();
  }

  /**
   * Null when the link holds no topics.
   */
  public Topic[] getTopics()
  {
    // Callers must check for null; an empty array is never returned.
    if (_topics.isEmpty())
      return null;
    return (Topic[])_topics.toArray(new Topic[_topics.size()]);
  }

  private String    _name;
  private ArrayList _topics = new ArrayList();
}
