package oracle.dss.dataSource.common;

/**
 * Exception raised if a level is invalid.
 * This exception is used for checking Selection during data retrieval.
 *
 */
public class InvalidLevelException extends InvalidMetadataException
{
  /**
   * Construct an InvalidLevelException object from a message string, a level name, and a throwable.
   * @param message string message
   * @param levelName level name
   * @param ex where the exception occurred
   */
  public InvalidLevelException(String message, String levelName, Throwable ex)
  {
    // Single-name form; only the level name and cause are passed on.
    super(message, levelName, ex);
  }

  /**
   * Construct an InvalidLevelException object from a message string.
   * @param message string message
   * @param objList list of objects
   * @param ex where the exception occurred
   */
  public InvalidLevelException(String message, String [] objList, Throwable ex)
  {
    // List form, for several levels at once.
    super(message, objList, ex);
  }

  /**
   * Construct an InvalidLevelException object from a message string,
   * a level name, a hierarchy name, a dimension name, and a throwable.
   * The exception is related to a selection operation.
   * @param message string message
   * @param levelName level name
   * @param hierName hierarchy name
   * @param oper Selection operation
   * @param dimName dimension name
   * @param ex where the exception occurred
   */
  public InvalidLevelException(String message, String levelName, String hierName,
                               oracle.dss.selection.step.Step oper, String dimName,
                               Throwable ex)
  {
    // Arguments are passed in the superclass order: level, dimension, step, then hierarchy. The step
    // sits before the hierarchy name here, unlike the hierarchy form.
    super(message, levelName, dimName, oper, hierName, ex);
  }
}
