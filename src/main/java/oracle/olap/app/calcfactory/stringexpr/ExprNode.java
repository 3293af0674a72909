/*
 * Base for nodes that compute a text value. Each getValue() recurses through its children by index
 * and recomputes on every call.
 */
package oracle.olap.app.calcfactory.stringexpr;

public abstract class ExprNode extends SimpleNode {
  public ExprNode(int id) {
    super(id);
  }
  
  public ExprNode(StringExprParser p, int id) {
    super(p, id);
  }
  
  /**
   * A child that is not an ExprNode, such as ASTStart or ASTStringElement, contributes an empty
   * string.
   */
  public String getValue(int child) {
      Node node = jjtGetChild(child);
      if (node instanceof ExprNode) {
          return ((ExprNode)node).getValue();
      } else {
          return "";
      }
  }
  
  //Do the calculation for this node.
  public abstract String getValue();
}
