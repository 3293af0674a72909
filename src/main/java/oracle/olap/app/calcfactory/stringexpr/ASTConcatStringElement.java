/*
 * Joins the evaluated text of its first two children, so "a" and "b" give "ab"; further children
 * are ignored.
 */
package oracle.olap.app.calcfactory.stringexpr;

public class ASTConcatStringElement extends ExprNode {
  public ASTConcatStringElement(int id) {
    super(id);
  }

  public ASTConcatStringElement(StringExprParser p, int id) {
    super(p, id);
  }

  public String getValue() {
      String v1 = getValue(0);
      String v2 = getValue(1);
      return (v1 + v2);
  }

}
