/*
 * Passes its child's text through with no conversion and no check that it is numeric.
 */
package oracle.olap.app.calcfactory.stringexpr;

public class ASTToNumber extends ExprNode {
    public ASTToNumber(int id) {
        super(id);
    }

    public ASTToNumber(StringExprParser p, int id) {
        super(p, id);
    }

    public String getValue() {
        return getValue(0);
    }
    
}
