package oracle.olap.app.calcfactory.stringexpr;

/**
 * Uses replaceAll, so match is treated as a regex here too, and regex metacharacters are not
 * literal.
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
        
        return s.replaceAll(match, replace);
    }
    
}
