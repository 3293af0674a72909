/*
 * Pass-through node whose value is its first child's evaluated text, unchanged.
 */
package oracle.olap.app.calcfactory.stringexpr;

public class ASTBasicNumericExpr extends ExprNode {
  public ASTBasicNumericExpr(int id) {
    super(id);
  }

  public ASTBasicNumericExpr(StringExprParser p, int id) {
    super(p, id);
  }

  public String getValue() {
      return getValue(0);
  }
}
