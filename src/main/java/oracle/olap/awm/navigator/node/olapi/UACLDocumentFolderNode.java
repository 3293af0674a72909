package oracle.olap.awm.navigator.node.olapi;

import java.util.Collections;
import java.util.Vector;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.modeler.AwmComparator;
import oracle.olap.awm.dataobject.olapi.UACLDO;
import oracle.olap.awm.dataobject.olapi.UACLDocumentDO;
import oracle.olap.awm.dataobject.olapi.UACLDocumentFolderDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The node that houses the database's ACL documents. It lists them only when the user may
 * administer data security and the database supports the documents.
 */
public class UACLDocumentFolderNode extends BaseNode {
    public static final NodeInfo NODE_INFO = new NodeInfo(UACLDocumentFolderNode.class,
			     UACLDocumentFolderDO.class,
			     new NodeInfo[] {
			       UACLDocumentNode.NODE_INFO
			     });

    private static final String ICON_FILENAME = "datasecurityfolder.gif"; // NOI18N

    /**
     * @param folderDO the folder's data object
     * @param supported whether documents can be listed and created here
     */
    public UACLDocumentFolderNode(UACLDocumentFolderDO folderDO, boolean supported) {
	// The supported flag is passed as the expandable flag, so an unsupported folder has nothing to
	// expand. The icon is set afterwards.
	super("", supported);
	m_supported = supported;
	setLabel(ResourceUtils.getString("NAVIGATOR.DS.DOCUMENT_FOLDER_NODE.LABEL"));
	setIconFile(ICON_FILENAME);
	setDataObject(folderDO);
    }

    /**
     * Reads the documents again on every call and returns one node each, sorted.
     */
    public Vector getChildren() {
	Vector children = new Vector();
	UACLDocumentFolderDO folderDO = (UACLDocumentFolderDO) getDataObject();
	// Returns an empty list before any document is read if documents are unsupported or the user
	// lacks the privilege.
	if (!m_supported || !folderDO.getPrivilegeState())
	    return children;
	// The list is read again here, so documents created or dropped since the last call show up.
	folderDO.readDocumentList();
	for (UACLDO aclDO : folderDO.getDocuments())
	    children.add(new UACLDocumentNode(new UACLDocumentDO(folderDO, aclDO.getName())));
	Collections.sort(children, new AwmComparator());
	return children;
    }

    public boolean canRefresh() {
	return m_supported;
    }

    public Class[] getCreateDataObjectTypes() {
	// An unsupported folder offers nothing to create.
	return m_supported ? new Class[] { UACLDocumentDO.class } : new Class[0];
    }

    public DataObject getNewDataObject(String type) throws Exception {
	// The type is ignored, because UACLDocumentDO is the only type offered.
	return new UACLDocumentDO((UACLDocumentFolderDO) getDataObject());
    }

    public String getPluginType() {
	return "ACL_DOCUMENT_FOLDER";
    }

    private final boolean m_supported;
}
