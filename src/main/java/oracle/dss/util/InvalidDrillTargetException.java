package oracle.dss.util;

/**
 * Thrown by a drill whose drill target is not one the data source knows.
 */
public class InvalidDrillTargetException extends DataDirectorException
{
  public InvalidDrillTargetException(String message)
  {
    super(message);
  }

  /**
   * previous is the exception that led to this drill target failing.
   */
  public InvalidDrillTargetException(String message, Throwable previous)
  {
    super(message, previous);
  }
}
