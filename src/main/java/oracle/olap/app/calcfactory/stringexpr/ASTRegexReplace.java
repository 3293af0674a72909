/*
 * Replaces every regex match of the second child's text with the third, so '^12' with '34' turns
 * '12foo12bar' into "34foo12bar". The characters $ and \ are special in the replacement.
 */
package oracle.olap.app.calcfactory.stringexpr;

public class ASTRegexReplace extends ExprNode {
    public ASTRegexReplace(int id) {
        super(id);
    }

    public ASTRegexReplace(StringExprParser p, int id) {
        super(p, id);
    }

    public String getValue() {
        String s = getValue(0);
        String match = getValue(1);
        String replace = getValue(2);
        
        return s.replaceAll(match, replace);
    }
    
}
