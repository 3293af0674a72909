/*
 * Inverse of ASTIsEmpty: "false" for zero-length child text and "true" for anything else,
 * including whitespace.
 */
package oracle.olap.app.calcfactory.stringexpr;

public class ASTIsNotEmpty extends ExprNode {
    public ASTIsNotEmpty(int id) {
        super(id);
    }

    public ASTIsNotEmpty(StringExprParser p, int id) {
        super(p, id);
    }

    public String getValue() {
        String s = getValue(0);
        return s.length() == 0 ? "false" : "true";
    }
}
