/*
 * Raises message 25003 of CSMessageBundle with two parameters, or any caller-chosen bundle, code
 * and parameters.
 */
package oracle.jbo;

public class NoObjException extends JboException {
  static final long serialVersionUID = 1224251743062669174L;

  public NoObjException(String Name, String xmlSource) {
    super(CSMessageBundle.class,
                       "25003",
                       new Object[] { Name, xmlSource });
  }

  public NoObjException(int anObjectTypeId, String name) {
    super(CSMessageBundle.class,
                       "25003",
                       null);
    // Type name is looked up from the id after super, then placed before the name.
    String typeName = JboException.getTypeNameFromId(anObjectTypeId);
    setErrorParameters(new Object[] { typeName, name });
  }

  public NoObjException(Class msgCls, String errorCode, Object[] params) {
    super(msgCls,errorCode,params);
  }
}
