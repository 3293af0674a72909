package oracle.dss.util;

/**
 * Thrown by a drill whose drill path is not one the data source knows.
 */
public class InvalidDrillPathException extends DataDirectorException
{
  public InvalidDrillPathException(String message)
  {
    super(message);
  }

  /**
   * previous is the exception that led to this drill path failing.
   */
  public InvalidDrillPathException(String message, Throwable previous)
  {
    super(message, previous);
  }
}
