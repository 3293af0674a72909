/*
 * Compares its first child's text with match/result pairs and returns the first paired result,
 * else a trailing default, else the compared text itself.
 */
package oracle.olap.app.calcfactory.stringexpr;

public class ASTDecode extends ExprNode {
    public ASTDecode(int id) {
        super(id);
    }

    public ASTDecode(StringExprParser p, int id) {
        super(p, id);
    }

    public String getValue() {
        int totalExpr = jjtGetNumChildren();
        
        String identifier = getValue(0);
        
        // Odd children are match values, each followed by its result. A final odd child with
        // nothing after it is the default, such as 'default' as child 5 of 6. Matching is exact
        // and case-sensitive.
        for(int i=1;i<totalExpr;i=i+2) {            
            String match = getValue(i);
            
            String result;
            if (i+1 < totalExpr) {
                result = getValue(i+1);
                        
                if (identifier.equals(match)) {
                    return result;
                }
            }
        }
        
        //if we have an even number, the last value is default
        if (totalExpr % 2 == 0) {
            return getValue(totalExpr-1);
        } else {
            //no match and no default
            return identifier;
        }
    }
}
