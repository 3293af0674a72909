/*
 * Values are already text, so this passes its child's text through unchanged; 1+2 stays "3".
 */
package oracle.olap.app.calcfactory.stringexpr;

public class ASTToChar extends ExprNode {
    public ASTToChar(int id) {
        super(id);
    }

    public ASTToChar(StringExprParser p, int id) {
        super(p, id);
    }

    public String getValue() {
        return getValue(0);
    }
    
}
