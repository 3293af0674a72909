/*
 * A navigator folder that lists the scripts of one cube: each script data object becomes a
 * UCubeScriptNode, sorted with AwmComparator, and newly created objects are scripts of that same
 * cube. The data object must be a UCubeDO, because both getChildren and getNewDataObject cast it;
 * the folder cannot be refreshed or deleted.
 */
package oracle.olap.awm.navigator.node.olapi;

import java.util.Collections;
import java.util.Vector;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.modeler.AwmComparator;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UCubeScriptDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Node for Dimensional model aw cube scripts folder.
 *
 */
public class UCubeScriptFolderNode extends BaseNode {
    public static final NodeInfo NODE_INFO = new NodeInfo(UCubeScriptFolderNode.class, null, new NodeInfo[]{
            UCubeScriptNode.NODE_INFO});


    private static final String ICON_FILENAME = "calculationPlanFolder.gif";

    public UCubeScriptFolderNode(DataObject dataObject) {
        // The label comes from the resource bundle and replaces the empty label passed to super.
        super("", true);
        setLabel(ResourceUtils.getString("NAVIGATOR.NODE.MODELER.CUBE_SCRIPTS_FOLDER.LABEL"));
        setIconFile(ICON_FILENAME);
        setDataObject(dataObject);
    }

    public boolean canRefresh() {
        return false;
    }

    public boolean canDelete() {
        return false;
    }

    public Vector getChildren() {
        Vector list = new Vector();

        UCubeDO cubeDO = (UCubeDO) this.getDataObject();
        // If getCubeScriptDOs throws, the error is shown and an empty list is returned without
        // sorting.
        try {
            for (UCubeScriptDO csdo : cubeDO.getCubeScriptDOs())
                list.add(new UCubeScriptNode(csdo));

            Collections.sort(list, new AwmComparator());
        } catch (CloneNotSupportedException e) {
            MiscUtils.showError(e);
        }
        return list;
    }

    public DataObject getNewDataObject(String name) throws Exception {
        // The name is only logged; the new script belongs to this folder's cube and workspace,
        // with null as its third constructor argument.
        Logger.logDebug("ModelerCalcPlansFolderNode.getNewDataObject", "(" + name + ")");
        UCubeDO cubeDO = (UCubeDO) this.getDataObject();
        return new UCubeScriptDO(cubeDO.getWorkspaceDO(), cubeDO, null);
    }

    public Class[] getCreateDataObjectTypes() {
        return new Class[]{oracle.olap.awm.dataobject.olapi.UCubeScriptDO.class};
    }


    public String getPluginType() {
        // The type key this folder reports as its plugin type.
        return "CUBE_SCRIPT_FOLDER";
    }
}
