/*
 * Multiplies or divides exactly two digit-only operands according to multiply; any other shape
 * returns the first child's text.
 */
package oracle.olap.app.calcfactory.stringexpr;

public class ASTMultiplicativeExpression extends ExprNode {
  private boolean multiply;
  public ASTMultiplicativeExpression(int id) {
    super(id);
  }

  public ASTMultiplicativeExpression(StringExprParser p, int id) {
    super(p, id);
  }

  public void setMultiply(boolean multiply) {
    this.multiply = multiply;
  }
  
  public String getValue() {
      if (jjtGetNumChildren() == 2) {
          String expr1 = getValue(0);
          String expr2 = getValue(1);
      
      // With a non-digit second operand, the first is returned as an integer. Division is done in
      // float, so 10/3 gives Float's text "3.3333333" and 3*2 gives "6". Dividing by zero yields
      // "Infinity" or "NaN" rather than throwing.
      if (expr1.matches("[\\d]+")) {
          int val1 = Integer.parseInt(expr1);
          if (expr2.matches("[\\d]+")) {
              int val2 = Integer.parseInt(expr2);
              
              if (multiply) {
                  return (new Integer(val1 * val2)).toString();
              } else {
                  return (new Float((float)val1 / val2)).toString();
              }
          } else {
              //no val2. just return the base value
              return (new Integer(val1)).toString();
          }
      }
      }
      //not a number. return value as is.
      return getValue(0);
  }

}
