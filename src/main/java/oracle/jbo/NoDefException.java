/*
 * Raises message 25002 of CSMessageBundle, or 25058 when a label is given, with type and
 * definition names as parameters.
 */
package oracle.jbo;

public class NoDefException extends JboException {
  static final long serialVersionUID = -2663186489649242190L;

  public NoDefException(String Name, String xmlSource) {
    super(CSMessageBundle.class,
                       "25002",
                       new Object[] { Name, xmlSource });
  }

  public NoDefException(int anObjectTypeId, String name) {
    super(CSMessageBundle.class,
                       "25002",
                       null);
    String typeName = JboException.getTypeNameFromId(anObjectTypeId);
    setErrorParameters(new Object[] { typeName, name });
  }

  public NoDefException(int anObjectTypeId, String name, String label) {
    super(CSMessageBundle.class,
          label == null ? "25002" :
          "25058", null);
    String typeName = JboException.getTypeNameFromId(anObjectTypeId);
    // Only this constructor substitutes a placeholder for a missing name.
    name = adjustDefNameForNull(name);
    setErrorParameters(label == null ? new Object[] { typeName, name } :
                       new Object[] { typeName, name, label });
  }

  /**
   * Returns "&lt;null&gt;" for a null or empty definition name.
   */
  static String adjustDefNameForNull(String name) {
    // Empty and null names both print as <null>.
    return (name == null || name.length() == 0) ? "<null>" : name;
  }

}
