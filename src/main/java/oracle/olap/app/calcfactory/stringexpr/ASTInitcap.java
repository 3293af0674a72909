/*
 * Uppercases the first character of its child's text and keeps the rest as is, so "abc" becomes
 * "Abc" and "aBC" becomes "ABC".
 */
package oracle.olap.app.calcfactory.stringexpr;

public class ASTInitcap extends ExprNode {
    public ASTInitcap(int id) {
        super(id);
    }

    public ASTInitcap(StringExprParser p, int id) {
        super(p, id);
    }

    public String getValue() {
        String s = getValue(0);
        return s.substring(0, 1).toUpperCase() + s.substring(1);
    }
    
}
