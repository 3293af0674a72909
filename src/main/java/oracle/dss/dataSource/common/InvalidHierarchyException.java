package oracle.dss.dataSource.common;

/**
 * Exception raised if a hierarchy is invalid.
 * This exception is used for checking Selection during data retrieval.
 *
 */
public class InvalidHierarchyException extends InvalidMetadataException
{
  /**
   * Construct an InvalidHierarchyException object from a message string, a hierarchy name, and a throwable.
   * @param message string message
   * @param hierName hierarchy name
   * @param ex where the exception occurred
   */
  public InvalidHierarchyException(String message, String hierName, Throwable ex)
  {
    // Single-name form; only the hierarchy name and cause are passed on.
    super(message, hierName, ex);
  }

  /**
   * Construct an InvalidHierarchyException object from a message string.
   * @param message string message
   * @param objList list of objects
   * @param ex where the exception occurred
   */
  public InvalidHierarchyException(String message, String [] objList, Throwable ex)
  {
    // List form, for several hierarchies at once.
    super(message, objList, ex);
  }

  /**
   * Construct an InvalidHierarchyException object from a message string,
   * a hierarchy name, a dimenstion name, and a throwable. The exception
   * is related to a Selection operation.
   * @param message string message
   * @param hierName hierarchy name
   * @param dimName dimension name 
   * @param oper Selection operation
   * @param ex where the exception occurred
   */
  public InvalidHierarchyException(String message, String hierName, String dimName,
                                   oracle.dss.selection.step.Step oper, Throwable ex)
  {
    // The hierarchy name goes first and the dimension name second. The fifth superclass argument
    // is always null for hierarchy errors.
    super(message, hierName, dimName, oper, null, ex);
  }

  /**
   * Construct an InvalidHierarchyException object from a message string,
   * a list of hierarchy names, a dimenstion name, and a throwable. The exception
   * is related to a Selection operation.
   * @param message string message
   * @param hierNames list of hierarchy names
   * @param dimName dimension name
   * @param oper Selection operation
   * @param ex where the exception occurred
   */
  public InvalidHierarchyException(String message, String [] hierNames,
                                   String dimName, oracle.dss.selection.step.Step oper,
                                   Throwable ex)
  {
    // Same layout as the single-name form, but with an array of hierarchy names. The fifth
    // argument is again always null.
    super(message, hierNames, dimName, oper, null, ex);
  }
}
