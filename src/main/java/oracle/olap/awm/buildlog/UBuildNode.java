package oracle.olap.awm.buildlog;

import java.awt.Image;

import oracle.olap.awm.util.MiscUtils;

/**
 * A node of the build status tree; toString returns objectId, so the tree shows it as the label.
 */
class UBuildNode {
	String objectId  = new String();
	String partition = new String();
	String objType  = new String();
	String status  = new String();
	Object[] children;

	public UBuildNode(String objectId, String partition, String status, String objType) {
		super();
		this.objectId = objectId;
		this.partition = partition;
		this.status = status;
		this.objType = objType;

	}

	private static Image m_imageIcon = MiscUtils.getImage("dimension.gif");

	public String toString() {
		return objectId;
	}

	protected Object[] getChildren() {
		return children;
	}

	/**
	 * True when no child array has been allocated, including after setChildrenEmpty.
	 */
	protected boolean isChildren() {
		if (children == null) {
			return true;
		}
		return false;
	}
	
	public void setChildrenEmpty() {
		if (children!= null)
		children = null;
	}

	/**
	 * @return Returns the objectId.
	 */
	public Object getObjectId() {
		return objectId;
	}

	/**
	 * @return Returns the Status.
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status The Status Name to set.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @return Returns the objType.
	 */
	public String getObjType() {
		return objType;
	}

	/**
	 * @param objType The Object Type to set.
	 */
	public void setObjType(String objType) {
		this.objType = objType;
	}

	/**
	 * @param objectId The objectId to set.
	 */
	public void setObjId(String objectId) {
		this.objectId = objectId;
	}

	/**
	 * @return Returns the partition.
	 */
	public String getPartition() {
		return partition;
	}

	/**
	 * Replaces any earlier children with count empty slots; this must run before addDimensionNode.
	 */
	protected void addNodeObjects(int count) {
		children = new UBuildNode[count];
	}

	/**
	 * i must lie in 0..count-1 of the last addNodeObjects call, or the store throws.
	 */
	protected Object addDimensionNode(String objectId, String partition, String status, String objType, int i) {
		UBuildNode dnode = null;
		dnode = new UBuildNode(objectId, partition, status, objType);
		children[i] = dnode;
		return dnode;
	}

}
