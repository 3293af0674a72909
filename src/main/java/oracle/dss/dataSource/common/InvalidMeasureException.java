package oracle.dss.dataSource.common;

/**
 * Exception raised if a measure is invalid.
 *
 */
public class InvalidMeasureException extends InvalidMetadataException
{
  /**
   * Construct an InvalidMeasureException object from a message string,
   * a measure name, and a throwable.
   * @param message the exception message.
   * @param measName measure name.
   * @param ex where the exception occurred.
   */
  public InvalidMeasureException(String message, String measName, Throwable ex)
  {
    // Single-name form; only the measure name and cause are passed on.
    super(message, measName, ex);
  }

  /**
   * Construct an InvalidMeasureException object from a message string,
   * a list of measure names, and a throwable.
   * @param message the exception message.
   * @param objList a list of measure names.
   * @param ex where the exception occurred.
   */
  public InvalidMeasureException(String message, String [] objList, Throwable ex)
  {
    // List form, for several measures at once.
    super(message, objList, ex);
  }

  /**
   * Construct an InvalidMeasureException object from a message string,
   * a hierarachy name, a Selection operation, and a throwable. The
   * exception is related with Selection operation.
   * @param message the exception message.
   * @param hierName hierarachy name.
   * @param oper Selection operation.
   * @param ex where the exception occurred.
   */
  public InvalidMeasureException(String message, String hierName,
                                 oracle.dss.selection.step.Step oper, Throwable ex)
  {
    // Only the hierarchy name and step are passed on. The third and fifth superclass arguments are
    // always null for measure errors.
    super(message, hierName, null, oper, null, ex);
  }
}
