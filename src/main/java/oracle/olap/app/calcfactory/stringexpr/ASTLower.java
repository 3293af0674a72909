/*
 * Lowercases its child's text with String.toLowerCase(), which uses the default locale.
 */
package oracle.olap.app.calcfactory.stringexpr;

public class ASTLower extends ExprNode {
    public ASTLower(int id) {
        super(id);
    }

    public ASTLower(StringExprParser p, int id) {
        super(p, id);
    }

    public String getValue() {
        String s = getValue(0);
        return s.toLowerCase();
    }
    
}
