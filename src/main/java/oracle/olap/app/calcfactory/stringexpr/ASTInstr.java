/*
 * Gives the 1-based position of the second child's text within the first, e.g. "9" for '_' in
 * 'CALENDAR_YEAR'. It gives "0" when the text is absent, because indexOf returns -1.
 */
package oracle.olap.app.calcfactory.stringexpr;

public class ASTInstr extends ExprNode {
    public ASTInstr(int id) {
        super(id);
    }

    public ASTInstr(StringExprParser p, int id) {
        super(p, id);
    }

    public String getValue() {
        String s1 = getValue(0);
        String s2 = getValue(1);
        int pos = s1.indexOf(s2) + 1;
        return new Integer(pos).toString();
    }
}
