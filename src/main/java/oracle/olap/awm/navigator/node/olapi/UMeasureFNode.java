package oracle.olap.awm.navigator.node.olapi;

import java.util.Vector;

import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olap.awm.dataobject.olapi.UMeasureFolderDO;
import oracle.olap.awm.navigator.node.NodeInfo;

/*
 * This node represents a measure folder, an object of type <CODE>UMeasureFolderDO</CODE>, for
 * display within the tree: its sub-folders, then its measures.
 */
public class UMeasureFNode extends UModelNode {
    public static final NodeInfo NODE_INFO =
	new NodeInfo(UMeasureFNode.class, UMeasureFolderDO.class);

    private static final String ICON_FILENAME = "measureFolder.gif"; // NOI18N

    public UMeasureFNode(final UMeasureFolderDO folder) {
	// Expandable whether or not the folder holds anything.
	super(folder, ICON_FILENAME, true);
    }

    public boolean canDelete() {
	return true;
    }

    public boolean canRefresh() {
	return true;
    }

    public Vector getChildren() {
	// Sub-folders come first, then measures, each in the order the folder returns them. Unlike the
	// workspace-level folder, nothing is sorted here.
	Vector children = new Vector();
	UMeasureFolderDO folder = (UMeasureFolderDO)getDataObject();
	for (UMeasureFolderDO sub : folder.getMeasureFolderDOs())
	    children.add(new UMeasureFNode(sub));
	for (UMeasureDO measure : folder.getMeasureDOs())
	    children.add(new UMeasureNode(measure));
	return children;
    }
}
