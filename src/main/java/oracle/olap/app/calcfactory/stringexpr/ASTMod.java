/*
 * Computes the integer remainder of two digit-only operands, e.g. mod(10,3) gives "1".
 */
package oracle.olap.app.calcfactory.stringexpr;

public class ASTMod extends ExprNode {
    public ASTMod(int id) {
        super(id);
    }

    public ASTMod(StringExprParser p, int id) {
        super(p, id);
    }

    public String getValue() {
        String s1 = getValue(0);
        String s2 = getValue(1);
        
        // A non-digit first operand is returned unchanged. A non-digit second operand returns the
        // first as an integer, so "007" becomes "7". A zero divisor makes % throw
        // ArithmeticException.
        if (s1.matches("[\\d]+")) {
            int i1 = Integer.parseInt(s1);
            if (s2.matches("[\\d]+")) {
                int i2 = Integer.parseInt(s2);
                return (new Integer(i1 % i2)).toString();
            } else {
                return (new Integer(i1)).toString();
            }
        } 
        else {
            return s1;
        }
    }
}
