/*
 * Plain node carrying SimpleNode's constructors only; a parent ExprNode reads its value as "".
 */
package oracle.olap.app.calcfactory.stringexpr;

public class ASTStringElement extends SimpleNode {
  public ASTStringElement(int id) {
    super(id);
  }

  public ASTStringElement(StringExprParser p, int id) {
    super(p, id);
  }
}
