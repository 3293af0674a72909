package oracle.dss.dataSource.common;

/**
 * Exception raised if a dimension is invalid.
 * This exception used for checking Selection during data retrieval.
 */
public class InvalidDimensionException extends InvalidMetadataException
{
  /**
   * Construct an InvalidDimensionException object from a message string, a dimension name, and a throwable.
   * @param message exception message
   * @param dimName dimension name
   * @param ex exception
   */
  public InvalidDimensionException(String message, String dimName, Throwable ex)
  {
    // Single-name form; only the dimension name and cause are passed on.
    super(message, dimName, ex);
  }

  /**
   * Construct an InvalidDimensionException object from a message string.
   * @param message exception message
   * @param objList list of objects
   * @param ex exception
   */
  public InvalidDimensionException(String message, String [] objList, Throwable ex)
  {
    // List form, for several dimensions at once.
    super(message, objList, ex);
  }

  /**
   * Construct an InvalidDimensionException object from a message string, a dimension name, and a throwable.
   * The exception is related to a Selection operation.
   * @param message exception message
   * @param dimName dimension name
   * @param oper Selection operation
   * @param value string which causes the exception
   * @param ex where the exception occurred
   */
  public InvalidDimensionException(String message, String dimName, oracle.dss.selection.step.Step oper,
                                   String value, Throwable ex)
  {
    // The third superclass argument is always null in this form, and the offending value goes in
    // the fifth position.
    super(message, dimName, null, oper, value, ex);
  }
}
