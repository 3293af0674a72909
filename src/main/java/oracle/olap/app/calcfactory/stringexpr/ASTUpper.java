/*
 * Uppercases its child's text with String.toUpperCase(), which uses the default locale.
 */
package oracle.olap.app.calcfactory.stringexpr;

public class ASTUpper extends ExprNode {
    public ASTUpper(int id) {
        super(id);
    }

    public ASTUpper(StringExprParser p, int id) {
        super(p, id);
    }

    public String getValue() {
        String s = getValue(0);
        return s.toUpperCase();
    }
    
}
