package oracle.help.common.search;

/**
 * A search that could not be run, such as one over a corrupt index file.
 */
public class SearchException extends Exception
{
  public SearchException(String message)
  {
    super(message);
  }

  /**
   * Keeps the underlying failure available through getCause.
   */
  public SearchException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
