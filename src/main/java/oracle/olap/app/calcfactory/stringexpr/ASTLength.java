/*
 * Gives the character count of its child's text as a decimal string, e.g. "3" for 'abc'.
 */
package oracle.olap.app.calcfactory.stringexpr;

public class ASTLength extends ExprNode {
    public ASTLength(int id) {
        super(id);
    }

    public ASTLength(StringExprParser p, int id) {
        super(p, id);
    }

    public String getValue() {
        String v1 = getValue(0);
        return (new Integer(v1.length())).toString();
    }
    
}
