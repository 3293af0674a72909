/*
 * Selects parser nodes whose type is in a given list, skipping any node passed as an exclusion;
 * exclusion is checked by identity, not equality.
 */
package oracle.jbo.expr;

class JIByTypeLocator implements JIParserNodeLocator {
    JIByTypeLocator(int[] typesToLook) {
        mTypesToLook = typesToLook;
    }

    /**
     * True when the node's type matches a listed type and the node is not excluded; an empty type
     * array never qualifies.
     */
    public boolean nodeQualifies(JIParserNode node, JIParserNode[] tobeExcluded) {
        for (int i = 0; i < mTypesToLook.length; i++)
            if ((node.getNodeType() == mTypesToLook[i]) && !isExcluded(node, tobeExcluded))
                return true;
        return false;
    }

    boolean isExcluded(JIParserNode node, JIParserNode[] tobeExcluded) {
        if (tobeExcluded != null)
            for (int j = 0; j < tobeExcluded.length; j++)
                if (node == tobeExcluded[j])
                    return true;
        return false;
    }

    int[] mTypesToLook;
}
