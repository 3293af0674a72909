/*
 * Raises message 25001 of CSMessageBundle, taking its two parameters in either order.
 */
package oracle.jbo;

public class NameClashException extends JboException {  
  static final long serialVersionUID = -182297507192533368L;

  public NameClashException(String objectName, String typeName) {
      super(CSMessageBundle.class, 
                         "25001",
                         new Object[] { objectName, typeName });
  }
  
  public NameClashException(int anObjectTypeId, String objectName) {
    super(CSMessageBundle.class, 
                       "25001",
                       null);
    // Parameters are set after super as type name then object name, the reverse of the string
    // constructor's order.
    String typeName = JboException.getTypeNameFromId(anObjectTypeId);
    setErrorParameters(new Object[] { typeName, objectName });
  }
}
