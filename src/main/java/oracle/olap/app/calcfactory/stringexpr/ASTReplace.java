package oracle.olap.app.calcfactory.stringexpr;

/**
 * Replaces every occurrence of match, taken literally, with replace, also taken literally; see
 * ASTRegexReplace for patterns.
 */
public class ASTReplace extends ExprNode {
    public ASTReplace(int id) {
        super(id);
    }

    public ASTReplace(StringExprParser p, int id) {
        super(p, id);
    }

    public String getValue() {
        String s = getValue(0);
        String match = getValue(1);
        String replace = getValue(2);
        
        return s.replace(match, replace);
    }
    
}
