package oracle.olap.awm.navigator.node.olapi;

import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.modeler.AwmComparator;
import oracle.olap.awm.dataobject.olapi.UCustomMemberDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * This is the node used to house custom member nodes in the tree.
 */

public class UCustomMemberFolderNode extends BaseNode {
    /**
     * The folder has no data object class of its own. Its only child type is the custom member
     * node.
     */
    public static final NodeInfo NODE_INFO = new NodeInfo(UCustomMemberFolderNode.class,
			     null,
			     new NodeInfo[] {
			       UCustomMemberNode.NODE_INFO
			     });

    private static final String ICON_FILENAME = "levelFolder.gif";

    /**
     * Constructs the node.
     * @param dataObject the data object to use as the node user object
     */
    public UCustomMemberFolderNode(DataObject dataObject) {
	// Always created able to hold children. The label comes from resources, not from the data
	// object.
	super("", true);
	String folderLabel =
    ResourceUtils.getString("NAVIGATOR.NODE.MODELER.CUSTOMMEMBERS");
	setLabel(folderLabel);
	setIconFile(ICON_FILENAME);
	setDataObject(dataObject);
    }

    /**
     * Get the custom member nodes under this folder.
     * @return list of custom member nodes in this folder
     */
    public Vector getChildren() {
	// Children are rebuilt on every call from the dimension's custom members and sorted with
	// AwmComparator. On CloneNotSupportedException the error is shown and whatever was added
	// before the failure is returned.
	Vector children = new Vector();
	UDimensionDO dim = (UDimensionDO) getDataObject();
	try {
	    Iterator it = dim.getCustomMemberDOs().iterator();
	    while(it.hasNext()) {
		children.add(new UCustomMemberNode((UCustomMemberDO) it.next()));
	    }
	    Collections.sort(children,new AwmComparator());
	}
	catch(CloneNotSupportedException cnse) {
	    MiscUtils.showError(cnse);
	}
	return children;
    }

    public Class[] getCreateDataObjectTypes() {
	return new Class[] { UCustomMemberDO.class };
    }

    /**
     * The new custom member is attached to this folder's dimension, so the data object here must
     * be a UDimensionDO.
     */
    public DataObject getNewDataObject(String type) throws Exception {
	UDimensionDO dim = (UDimensionDO) getDataObject();
	return new UCustomMemberDO(dim.getWorkspaceDO(), dim, null);
    }
    
    public String getPluginType() {
	return "DIMENSION_CUSTOMMEMBER_FOLDER";
    }

}
