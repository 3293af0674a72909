package oracle.olap.awm.navigator.node.olapi;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.olapi.UCustomMemberDO;
import oracle.olap.awm.navigator.node.NodeInfo;

/*
 * This node represents an object of type <CODE>UCustomMemberDO</CODE>
 * for display within the tree.
 */
public class UCustomMemberNode extends UModelNode {
    public static final NodeInfo NODE_INFO =
	new NodeInfo(UCustomMemberNode.class, UCustomMemberDO.class);

    private static final String LEVEL_ICON = "level.gif"; // NOI18N

    /**
     * Creates a <CODE>UCustomMemberNode</CODE> with the specified
     * custom member object.
     *
     * @param ucustdo the data object
     */
    public UCustomMemberNode(final UCustomMemberDO ucustdo) {
	// Custom members use the level icon and are always leaves.
	super(ucustdo, LEVEL_ICON, false);
    }

    public boolean canDelete() {
	return true;
    }

    public boolean canRefresh() {
	return true;
    }


  /**
   * Returns an array of data object classes this class of node
   * can create.
   *
   * @return the array of data object classes
   */
    public Class[] getCreateDataObjectTypes() {
	return new Class[] { UCustomMemberDO.class };
    }

  /**
   * Gets a new DataObject of the specified class.
   *
   * @param type class of DataObject to create
   *
   * @return the new DataObject instance
   */
    public DataObject getNewDataObject(String type) throws Exception {
	// The new member shares this member's workspace and dimension, making it a sibling. It starts
	// with a null name.
	UCustomMemberDO levDO = (UCustomMemberDO)getDataObject();
	return new UCustomMemberDO(levDO.getWorkspaceDO(), levDO.getDimensionDO(), null);
    }

  /**
   * This method gets a String object with plugin type.
   * to open the plugin..
   *
   * @return the String Representing object type of the object
   */
    public String getPluginType() {
	// Distinct from the folder's "DIMENSION_CUSTOMMEMBER_FOLDER", so member and folder each open
	// their own plug-in.
	return "DIMENSION_CUSTOMMEMBER";
    }

}
