package oracle.dss.dataSource.common;

/**
 * Invalid measure runtime exception.
 */
public class InvalidMeasureRuntimeException extends InvalidMetadataRuntimeException
{
  /**
   * Construct an InvalidMeasureRuntimeException object from a message string, a measure name, and a throwable.
   * @param message string message
   * @param measName measure name
   * @param cause the cause of the exception
   */
  public InvalidMeasureRuntimeException(String message, String measName, Throwable cause)
  {
    // Single-name form; the name and cause go to the superclass unchanged.
    super(message, measName, cause);
  }

  /**
   * Construct an InvalidMeasureRuntimeException object from a message string.
   * @param message string message
   * @param objList list of measure names
   * @param cause the cause of the exception
   */
  public InvalidMeasureRuntimeException(String message, String [] objList, Throwable cause)
  {
    // List form, for several measures at once.
    super(message, objList, cause);
  }
}
