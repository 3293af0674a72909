package oracle.dss.util;

/**
 * Thrown when a data director cannot carry out a request.
 */
public class DataDirectorException extends DataException
{
  public DataDirectorException(String message)
  {
    super(message);
  }

  /**
   * previous is the cause, carried along with the message.
   */
  public DataDirectorException(String message, Throwable previous)
  {
    super(message, previous);
  }
}
