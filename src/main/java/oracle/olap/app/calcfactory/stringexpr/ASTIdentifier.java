/*
 * Resolves a parameter reference such as {measure_name} to its value by stripping the braces and
 * asking the ParamValue it was given.
 */
package oracle.olap.app.calcfactory.stringexpr;

public class ASTIdentifier extends ExprNode {
  private String name;
  private ParamValue paramValue;
  
  public ASTIdentifier(int id) {
    super(id);
  }

  public ASTIdentifier(StringExprParser p, int id) {
    super(p, id);
  }

  public String getName() {
      return name;
  }
  public void setName(String name) {
      this.name = name;
  }
  
  public void setParamValue(ParamValue value) {
      this.paramValue = value;
  }
  
  /**
   * Both name and paramValue must be set first. One leading "{" and one trailing "}" are removed,
   * so "{measure_name}" is looked up as "measure_name".
   */
  public String getValue() {
      String n = name;
      
      if (n.startsWith("{")) {
          n = n.substring(1, n.length());
      }
      
      if (n.endsWith("}")) {
          n = n.substring(0, n.length()-1);
      }
      
      if (n != null) {
        return paramValue.getValue(n);
      }
      return n;
  }
  public String toString() {
      return "identifier: " + name;
  }
}
