package oracle.olap.awm.navigator.node.olapi;

import oracle.olap.awm.dataobject.olapi.UInstanceSetDO;
import oracle.olap.awm.navigator.node.NodeInfo;

/*
 * This node represents an object of type <CODE>UInstanceSetDO</CODE>, an instance set of a data
 * security policy, for display within the tree.
 */
public class UInstanceSetNode extends UModelNode {
    public static final NodeInfo NODE_INFO =
	new NodeInfo(UInstanceSetNode.class, UInstanceSetDO.class);

    private static final String ICON_FILENAME = "datasecurity.gif"; // NOI18N

    /**
     * Creates a leaf <CODE>UInstanceSetNode</CODE> for the instance set.
     *
     * @param instance the data object
     */
    public UInstanceSetNode(final UInstanceSetDO instance) {
	super(instance, ICON_FILENAME, false);
    }

    /**
     * Refresh is the only capability this node overrides. Delete and create keep the base class
     * answers.
     */
    public boolean canRefresh() {
	return true;
    }
}
