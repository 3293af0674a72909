package oracle.dss.dataSource.common;

/**
 * For a method called with an illegal argument.
 */
public class IllegalArgException extends QueryException
{
  protected int m_argNum = 0;
  protected Object m_argVal = null;

  /**
   * Construct an IllegalArgException object from a message string.
   * @param message message string.  Not the full exception message.
   * @param argNum argument number.
   * @param argVal argument value.
   */
  public IllegalArgException(String message, int argNum, Object argVal)
  {
    // This exception never carries a cause.
    super(message, null);
    m_argNum = argNum;
    m_argVal = argVal;
  }

  /**
   * Get the argument number for the exception
   * @return the argument number
   */
  public int getIllegalArgNumber()
  {
    return m_argNum;
  }

  /**
   * Get the argument value for the exception
   * @return the argument value
   */
  public Object getIllegalArgValue()
  {
    return m_argVal;
  }

  /**
   * Return the exception message.
   * @return the exception message.
   */
  public String getMessage()
  {
    // The argument number and value are always appended, so a null value shows as "null".
    return (super.getMessage() + ": Argument " + m_argNum +
                                 " with value " + m_argVal);
  }
}
