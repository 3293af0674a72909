/*
 * Floors a child text made of digits and dots, so "3.3333333" gives "3". Signed or other text,
 * such as "-3.5", is returned unchanged.
 */
package oracle.olap.app.calcfactory.stringexpr;

public class ASTTrunc extends ExprNode {
    public ASTTrunc(int id) {
        super(id);
    }

    public ASTTrunc(StringExprParser p, int id) {
        super(p, id);
    }

    public String getValue() {
        String s = getValue(0);
        if (s.matches("[\\d.]+")) {
            double val = Double.parseDouble(s);
            return (new Integer((int)Math.floor(val))).toString();
        } 
        return s;
    }
    
}
