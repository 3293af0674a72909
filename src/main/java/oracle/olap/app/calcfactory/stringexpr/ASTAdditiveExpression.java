/*
 * Adds or subtracts its children as integers according to add, and passes a lone child through
 * unchanged.
 */
package oracle.olap.app.calcfactory.stringexpr;

public class ASTAdditiveExpression extends ExprNode {
  private boolean add;
  public ASTAdditiveExpression(int id) {
    super(id);
  }

  public ASTAdditiveExpression(StringExprParser p, int id) {
    super(p, id);
  }

  public void setAdd(boolean add) {
    this.add = add;
  }
  
  public String getValue() {
      int totalExpr = jjtGetNumChildren();
      
      if (totalExpr > 1) {
          int currentValue = 0;
          for(int i=0;i<totalExpr;i++) {
              String expr = getValue(i);
              // Only digit strings count; a child yielding "-3" or "3.3333333" is skipped. For 5-3
              // with add false, i=0 sets 5 and i=1 subtracts 3, giving "2".
              if (expr.matches("[\\d]+")) {
                  int val = Integer.parseInt(expr);
                  
                  if (add) {
                      currentValue += val;
                  } else if (i==0) {
                      currentValue = val;
                  } else {
                      //subtract
                      currentValue -= val;
                  }
              } 
          }
          return (new Integer(currentValue)).toString();
      } else {
          return getValue(0);
      }
  }

}
