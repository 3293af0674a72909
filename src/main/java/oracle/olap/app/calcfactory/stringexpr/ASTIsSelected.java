/*
 * Chooses between its second and third children depending on whether its first child names a
 * visible identifier. Both branches are evaluated before the choice.
 */
package oracle.olap.app.calcfactory.stringexpr;

import java.util.List;

public class ASTIsSelected extends ExprNode {
    private List<String> visibleIdentifiers;
    public ASTIsSelected(int id) {
        super(id);
    }

    public ASTIsSelected(StringExprParser p, int id) {
        super(p, id);
    }

    public void setVisibleIdentifiers(List<String> visibleIdentifiers) {
        this.visibleIdentifiers = visibleIdentifiers;
    }
    
    public String getValue() {
        // The first child is not evaluated; its raw name, braces included, is compared
        // case-insensitively with each visible name wrapped in braces, so "{HIERARCHY_LEVEL}"
        // matches "hierarchy_level". A null list or a non-identifier child gives the third child.
        Node identifierNode = jjtGetChild(0);
        String name = "";
        
        if (identifierNode instanceof ASTIdentifier) {
            name = ((ASTIdentifier)identifierNode).getName();
        }
        
        String trueValue = getValue(1);
        String falseValue = getValue(2);
        
        if (visibleIdentifiers != null) {
            for(String finder:visibleIdentifiers) {
                if (name.equalsIgnoreCase("{" + finder + "}")) {
                    return trueValue;
                }
            }
        }
        return falseValue;
    }
}
