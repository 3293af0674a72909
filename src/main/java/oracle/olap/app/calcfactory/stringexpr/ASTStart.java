/*
 * Plain parse-tree node with only SimpleNode's constructors; ExprNode.getValue(int) reads it as
 * "".
 */
package oracle.olap.app.calcfactory.stringexpr;

public class ASTStart extends SimpleNode {
  public ASTStart(int id) {
    super(id);
  }

  public ASTStart(StringExprParser p, int id) {
    super(p, id);
  }

}
