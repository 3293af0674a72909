package oracle.dss.dataSource.common;

/**
 * Invalid metadata exception.
 */
public class InvalidMetadataRuntimeException extends QueryRuntimeException
{
  /** list of metadata objects causing the exception */
  protected String [] m_objects = null;

  /**
   * Construct an InvalidMetadataRuntimeException object from a message string, a object name, and a throwable.
   * @param message string message
   * @param obj metadata names
   * @param cause the cause of the exception
   */
  public InvalidMetadataRuntimeException(String message, String obj, Throwable cause)
  {
    super(message, cause);
    // The name is wrapped in a one-element array, so getObjects is never null here and
    // isMultipleObjects is false.
    m_objects = new String[] {obj};
  }

  /**
   * Construct an InvalidMetadataRuntimeException object from a message string and a throwable.
   * @param message string message
   * @param objList list of metadata names
   * @param cause the cause of the exception
   */
  public InvalidMetadataRuntimeException(String message, String [] objList, Throwable cause)
  {
    super(message, cause);
    // The array is kept as given. A null list makes getObjects return null and isMultipleObjects
    // false.
    m_objects = objList;
  }

  /**
   * Get a list of metadata object names causing the exception.
   * @return the name of objects causing the exception
   */
  public String [] getObjects() {return m_objects;}

  /** 
   * Return true if more than one object is causing the exception;
   * return false if only one object is causing the exception
   * @return true if more than one object caused the exception, false if one
   */
  public boolean isMultipleObjects() {return (m_objects != null && m_objects.length > 1);}
}
