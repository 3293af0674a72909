package oracle.dss.dataSource.common;

import oracle.dss.util.Operation;

/**
 * This exception indicates an illegal operation.
 */
public class IllegalOperationException extends QueryException
{
  /** Container operation when the exception occurred. */
  protected Operation m_oper = null;

  /**
   * Construct an IllegalOperationException object from a message string and an Operation.
   * @param message the exception message
   * @param oper operation
   */
  public IllegalOperationException(String message, Operation oper)
  {
    // No cause is recorded for this form.
    super( message, null);
    m_oper = oper;
  }

  /**
   * Construct an IllegalOperationException object from a message string, an Operation and a cause.
   * @param message the exception message
   * @param oper operation
   * @param cause the cause of the exception
   */
  public IllegalOperationException(String message, Operation oper, Throwable cause)
  {
    super(message, cause);
    m_oper = oper;
  }

  /**
   * Get an Operation object.  This Operation represents the cause of the exception or the error/warning.
   * @return an Operation object
   */
  public Operation getOperation()
  {
    return m_oper;
  }

  /**
   * Return a long message string for the exception.
   * @return the long message
   */
  public String getMessage()
  {
    // The operation is always appended to the base message; a null operation prints as "null".
    return (super.getMessage() + ": Operation: " + m_oper);
  }
}
