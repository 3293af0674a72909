package oracle.jbo;

public class InvalidObjNameException extends JboException 
{
  static final long serialVersionUID = -2499780415036967041L;
        
  /**
   * @param keyDataSourceTypeName name of the data source type
   * @param objectName Name of object that caused the exception
   */
  public InvalidObjNameException(String keyDataSourceTypeName, String objectName) {
  // A null object name becomes an empty string, so the second message parameter is never null.
  super(CSMessageBundle.class, "25005",
       new Object[] {keyDataSourceTypeName, objectName == null ? "" : objectName});
  }

  /**
   * Constructor that takes the data source type id and maps it to its name.
   */
  public InvalidObjNameException(int dataSourceType, String objectName) {
    // Same message as the string constructor. The type id is resolved to its name, and the
    // parameters are set after super.
    super(CSMessageBundle.class, "25005", null);
    String datasourceTypeName = JboException.getTypeNameFromId(dataSourceType);
    Object[] params = new Object[] {datasourceTypeName, objectName == null ? "" : objectName};
    setErrorParameters(params);
  }  
}
