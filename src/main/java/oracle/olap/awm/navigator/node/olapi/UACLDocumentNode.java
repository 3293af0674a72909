package oracle.olap.awm.navigator.node.olapi;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.olapi.UACLDocumentDO;
import oracle.olap.awm.navigator.node.NodeInfo;

/**
 * This node represents an ACL document (<CODE>UACLDocumentDO</CODE>) in the tree.
 */
public class UACLDocumentNode extends UModelNode {
    public static final NodeInfo NODE_INFO =
	new NodeInfo(UACLDocumentNode.class, UACLDocumentDO.class);

    private static final String ICON_FILENAME = "datasecurity.gif"; // NOI18N

    public UACLDocumentNode(UACLDocumentDO documentDO) {
	// A leaf node, since documents have no children.
	super(documentDO, ICON_FILENAME, false);
    }

    public boolean canDelete() {
	return true;
    }

    public boolean canRefresh() {
	return true;
    }

    /**
     * Creating from a document adds a sibling in the same folder, not a child.
     */
    public Class[] getCreateDataObjectTypes() {
	return new Class[] { UACLDocumentDO.class };
    }

    /**
     * The new document belongs to the same folder as this one.
     */
    public DataObject getNewDataObject(String type) throws Exception {
	return new UACLDocumentDO(((UACLDocumentDO) getDataObject()).getParentDO());
    }

    public String getPluginType() {
	return "ACL_DOCUMENT";
    }
}
