/*
 * Strips leading whitespace with the regex ^\s+, so ' abc' gives "abc"; trailing spaces stay.
 */
package oracle.olap.app.calcfactory.stringexpr;

public class ASTLTrim extends ExprNode {
    public ASTLTrim(int id) {
        super(id);
    }

    public ASTLTrim(StringExprParser p, int id) {
      super(p, id);
    }

    public String getValue() {
        String v1 = getValue(0);
        return v1.replaceAll("^\\s+","");
  }
}
