/*
 * Negates a digit-only child when negative is set, so "3" gives "-3"; otherwise the child's text
 * is evaluated again and returned.
 */
package oracle.olap.app.calcfactory.stringexpr;

public class ASTNegativeUnaryExpression extends ExprNode {
  private boolean negative;
  public ASTNegativeUnaryExpression(int id) {
    super(id);
  }

  public ASTNegativeUnaryExpression(StringExprParser p, int id) {
    super(p, id);
  }

  public void setNegative(boolean negative) {
    this.negative = negative;
  }
  
  public String getValue() {
      String expr = getValue(0);
      
      // Text that is already signed, such as "-3", fails the digit check and passes through
      // unchanged.
      if (expr.matches("[\\d]+")) {
          int val = Integer.parseInt(expr);
          
          if (negative) {
              val = -val;
          }
          return (new Integer(val)).toString();
      } 
      return getValue(0);
  }

}
