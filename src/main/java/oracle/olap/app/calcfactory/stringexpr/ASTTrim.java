/*
 * Removes leading and trailing characters up to U+0020 via String.trim(), so ' abc  ' gives "abc".
 */
package oracle.olap.app.calcfactory.stringexpr;

public class ASTTrim extends ExprNode {
    public ASTTrim(int id) {
        super(id);
    }

    public ASTTrim(StringExprParser p, int id) {
        super(p, id);
    }

    public String getValue() {
        return getValue(0).trim();
    }
    
}
