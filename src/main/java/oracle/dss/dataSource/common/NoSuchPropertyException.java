package oracle.dss.dataSource.common;

/**
 * Exception thrown when a property does not exist.
 */
public class NoSuchPropertyException extends QueryRuntimeException
{
  private String m_property = null;

  /**
   * Constructor
   * @param msg Error Message.
   * @param property name of the property.
   * @param cause cause of the exception.
   */
  public NoSuchPropertyException(String msg, String property, Throwable cause)
  {
    super(msg, cause);
    // Kept so that getMessage can append the property name.
    m_property = property;
  }

  /**
   * Overriden method to get the error message.
   * @return error msg.
   */
  @Override
  public String getMessage()
  {
    // Appends the property name; a null property is printed as "null".
    return super.getMessage() + ": Property: " + getProperty();
  }

  /**
   * Get the missing property.
   */
  public String getProperty()
  {
    return m_property;
  }

}
