package oracle.help.common.search;

import oracle.help.common.Topic;

/**
 * One document a search found.
 */
public interface QueryResult
{
  /**
   * The topic of the document that was found.
   */
  public Topic getResultTopic();

  /**
   * Higher is more relevant.
   */
  public int getResultScore();

  /**
   * The source the result came from, as QueryHandler.getSupportedSources names it.
   */
  public String getResultSource();
}
