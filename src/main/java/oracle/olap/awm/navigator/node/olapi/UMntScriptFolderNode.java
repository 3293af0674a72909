/*
 * Lists the named build processes of a schema as maintenance script nodes and creates new scripts
 * for it. The SchemaDO is the data object, and getChildren finds its MdmDatabaseSchema by name
 * through the schema's database object. Every script data object, listed or new, gets its own
 * WorkspaceDO from newWorkspaceDO, owned by the schema and in model-view mode, so no two scripts
 * share a workspace object.
 */
package oracle.olap.awm.navigator.node.olapi;

import java.util.Collections;
import java.util.Vector;

import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.SchemaDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.AwmComparator;
import oracle.olap.awm.dataobject.olapi.UMntScriptDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.metadata.mdm.MdmDatabaseSchema;
import oracle.olapi.metadata.mdm.MdmNamedBuildProcess;

/**
 * The node that houses a schema's maintenance scripts: the named build processes of its
 * database schema.
 */
public class UMntScriptFolderNode extends BaseNode {
    public static final NodeInfo NODE_INFO = new NodeInfo(UMntScriptFolderNode.class,
			     null,
			     new NodeInfo[] {
			       UMntScriptNode.NODE_INFO
			     });

    private static final String ICON_FILENAME = "calculationPlanFolder.gif"; // NOI18N

    public UMntScriptFolderNode(SchemaDO schemaDO) {
	super("", true);
	setLabel(ResourceUtils.getString("NAVIGATOR.NODE.MODELER.MNTSCRIPTS"));
	setIconFile(ICON_FILENAME);
	setDataObject(schemaDO);
    }

    /**
     * One node per named build process, rebuilt on every call and sorted. Each script gets a
     * model-view workspace of the schema's owner, as its steps are read across workspaces.
     */
    public Vector getChildren() {
	Vector children = new Vector();
	SchemaDO schemaDO = (SchemaDO) getDataObject();
	DatabaseDO databaseDO = schemaDO.getDatabaseDO();
	MdmDatabaseSchema schema = databaseDO.getSchema(schemaDO.getName());
	// When the database returns no schema for the name, the folder is empty and no error is shown.
	if (schema == null)
	    return children;
	try {
	    // A CloneNotSupportedException raised while the scripts are listed or built ends the loop
	    // and skips the sort. The error is shown, and the unsorted nodes built so far are
	    // returned.
	    for (MdmNamedBuildProcess process : schema.getNamedBuildProcesses())
		children.add(new UMntScriptNode(new UMntScriptDO(schemaDO, newWorkspaceDO(schemaDO), process)));
	    Collections.sort(children, new AwmComparator());
	}
	catch (CloneNotSupportedException cnse) {
	    MiscUtils.showError(cnse);
	}
	return children;
    }

    public Class[] getCreateDataObjectTypes() {
	return new Class[] { UMntScriptDO.class };
    }

    public DataObject getNewDataObject(String type) throws Exception {
	SchemaDO schemaDO = (SchemaDO) getDataObject();
	// A new script has no build process yet, so null is passed in place of the process.
	return new UMntScriptDO(schemaDO, newWorkspaceDO(schemaDO), null);
    }

    public String getPluginType() {
	return "MAINTENANCE_SCRIPT_FOLDER";
    }

    /**
     * Returns a new WorkspaceDO on every call. Its owner is the schema's name and model view is
     * turned on. The database object is passed to the constructor and also set through
     * setDatabaseDO.
     */
    private static WorkspaceDO newWorkspaceDO(SchemaDO schemaDO) {
	DatabaseDO databaseDO = schemaDO.getDatabaseDO();
	WorkspaceDO wdo = new WorkspaceDO(databaseDO);
	wdo.setOwner(schemaDO.getName());
	wdo.setDatabaseDO(databaseDO);
	wdo.setIsModelView(true);
	return wdo;
    }
}
