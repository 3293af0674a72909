package oracle.jbo;

public class InvalidObjAccessException extends JboException 
{
  static final long serialVersionUID = -5243523439578455424L;
        
  /**
   * @param keyOfDataSourceTypeName name of the data source type
   * @param objectName Name of object that caused the exception
   */
  public InvalidObjAccessException(String keyOfDataSourceTypeName, String objectName) {
  // A null object name becomes an empty string, so the second message parameter is never null.
  super(CSMessageBundle.class, "25036",
       new Object[] {keyOfDataSourceTypeName, objectName == null ? "" : objectName});
  }

  /**
   * Constructor that takes the data source type id and maps it to its name.
   */
  public InvalidObjAccessException(int dataSourceType, String objectName) {
    // Same message as the string constructor. The type id is resolved to its name, and the
    // parameters are set once super has run.
    super(CSMessageBundle.class, "25036", null);
    String datasourceTypeName = JboException.getTypeNameFromId(dataSourceType);
    Object[] params = new Object[] {datasourceTypeName, objectName == null ? "" : objectName};
    setErrorParameters(params);
  }
  
}
