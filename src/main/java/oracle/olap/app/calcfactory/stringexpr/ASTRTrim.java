/*
 * Strips trailing whitespace with the regex \s+$, so 'abc  ' gives "abc"; leading spaces stay.
 */
package oracle.olap.app.calcfactory.stringexpr;

public class ASTRTrim extends ExprNode {
    public ASTRTrim(int id) {
        super(id);
    }

    public ASTRTrim(StringExprParser p, int id) {
      super(p, id);
    }

    public String getValue() {
        String v1 = getValue(0);
        return v1.replaceAll("\\s+$","");
  }
}
