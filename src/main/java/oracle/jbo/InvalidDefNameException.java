package oracle.jbo;

public class InvalidDefNameException extends JboException 
{
  static final long serialVersionUID = -3197157942396800224L;
  /**
   * @param keyOfDataSourceTypeName name of the data source type
   * @param objectName Name of object that caused the exception
   */
  public InvalidDefNameException(String keyOfDataSourceTypeName, String objectName) {
    // A null object name becomes an empty string, so the second parameter is never null.
    super(CSMessageBundle.class, "25004", 
          new Object[] {keyOfDataSourceTypeName, objectName == null ? "" : objectName});
  }
        
  /**
   * Constructor that takes the data source type id and maps it to its name.
   */
  public InvalidDefNameException(int dataSourceType, String objectName) {
  // Parameters are set after construction. The numeric type id is turned into its name through
  // getTypeNameFromId, and a null object name becomes empty.
  super(CSMessageBundle.class, "25004", null);
     String datasourceTypeName = getTypeNameFromId(dataSourceType);
      Object[] params = new Object[] {datasourceTypeName, objectName == null ? "" : objectName};
      setErrorParameters(params);
  }
}
