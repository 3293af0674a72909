/*
 * Pass-through node: its value is the first child's evaluated text.
 */
package oracle.olap.app.calcfactory.stringexpr;

public class ASTStringExpr extends ExprNode {
  public ASTStringExpr(int id) {
    super(id);
  }

  public ASTStringExpr(StringExprParser p, int id) {
    super(p, id);
  }

  public String getValue() {
      return getValue(0);
  }
}
