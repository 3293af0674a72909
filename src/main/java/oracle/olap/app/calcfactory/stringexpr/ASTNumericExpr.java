/*
 * Pass-through node whose value is its first child's evaluated text.
 */
package oracle.olap.app.calcfactory.stringexpr;

public class ASTNumericExpr extends ExprNode {
  public ASTNumericExpr(int id) {
    super(id);
  }

  public ASTNumericExpr(StringExprParser p, int id) {
    super(p, id);
  }

  public String getValue() {
      return getValue(0);
  }
}
