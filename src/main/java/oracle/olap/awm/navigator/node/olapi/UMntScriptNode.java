package oracle.olap.awm.navigator.node.olapi;

import oracle.olap.awm.dataobject.olapi.UMntScriptDO;
import oracle.olap.awm.navigator.node.NodeInfo;

/**
 * This node represents a maintenance script (<CODE>UMntScriptDO</CODE>) in the tree.
 */
public class UMntScriptNode extends UModelNode {
    public static final NodeInfo NODE_INFO =
	new NodeInfo(UMntScriptNode.class, UMntScriptDO.class);

    private static final String ICON_FILENAME = "calculationPlan.gif"; // NOI18N

    public UMntScriptNode(UMntScriptDO scriptDO) {
	super(scriptDO, ICON_FILENAME, false);
    }

    public boolean canDelete() {
	return true;
    }

    public boolean canRefresh() {
	return true;
    }

    public String getPluginType() {
	return "MAINTENANCE_SCRIPT";
    }
}
