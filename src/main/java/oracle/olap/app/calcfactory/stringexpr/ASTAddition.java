/*
 * Plain parse-tree node with only SimpleNode's constructors; ExprNode.getValue(int) reads it as
 * "".
 */
package oracle.olap.app.calcfactory.stringexpr;

public class ASTAddition extends SimpleNode {
  public ASTAddition(int id) {
    super(id);
  }

  public ASTAddition(StringExprParser p, int id) {
    super(p, id);
  }

}
