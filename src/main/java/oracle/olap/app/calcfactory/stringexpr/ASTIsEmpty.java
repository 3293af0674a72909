/*
 * Yields "true" only when its child's text has length zero; whitespace counts as content, so ' '
 * gives "false".
 */
package oracle.olap.app.calcfactory.stringexpr;

public class ASTIsEmpty extends ExprNode {
    public ASTIsEmpty(int id) {
        super(id);
    }

    public ASTIsEmpty(StringExprParser p, int id) {
        super(p, id);
    }

    public String getValue() {
        String s = getValue(0);
        return s.length() == 0 ? "true" : "false";
    }
}
