package oracle.help.common.search;

import java.util.List;
import java.util.Set;

/**
 * Runs full text searches over one or more sources and answers lists of QueryResults, best first.
 */
public abstract class QueryHandler
{
  /**
   * @param sources the sources to search, or null or empty for all of them
   */
  public abstract List executeQuery(String[] words, boolean matchAllWords, boolean caseSensitive,
                                    Set sources)
    throws SearchException;

  /**
   * Runs a boolean expression tree; sources mean the same as in the word-list form.
   */
  public abstract List executeQuery(SearchExpression searchExpression, Set sources)
    throws SearchException;

  /**
   * Called from another thread than the search; the search then returns what it has.
   */
  public abstract void stopSearch();

  /**
   * Tells callers whether asking for a case-sensitive search makes sense.
   */
  public abstract boolean supportsCaseSensitiveSearches();

  /**
   * The source names used in the sources sets and by QueryResult.getResultSource.
   */
  public abstract Set getSupportedSources();
}
