/*
 * Builds the children of one schema in the navigator tree. The first child is always a workspace
 * folder, followed by a UMntScriptFolderNode when the database is in 11g mode. After those come
 * the nodes produced by plugin query definitions whose file name ends in schema.xml. It also makes
 * new workspace data objects bound to the schema.
 */
package oracle.olap.awm.navigator.node;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.SchemaDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.query.QueryXML;
import oracle.olap.awm.navigator.node.olapi.UMntScriptFolderNode;
import oracle.olap.awm.plugin.AWMPluginInit;
import oracle.olap.awm.util.Logger;

/**
 * <code>SchemaNode</code> holds the schema folder of workspaces.
 */
public class SchemaNode extends BaseNode
{
    /**
     * Create a SchemaNode type
     * @param oDatabaseDO  database DataObject
     * @param oSchemaDO    schema DataObject
     */
    public SchemaNode(DatabaseDO oDatabaseDO, SchemaDO oSchemaDO, int navigatorType)
    {
        super(ICON_FILENAME);

        setDataObject(oSchemaDO);
        setDatabaseDO(oDatabaseDO);
        setLabel(oSchemaDO.getName());
        this.m_navigatorType = navigatorType;
    }

    /**
     * @return the children of this node.
     */
    public Vector getChildren()
    {
        Vector v = new Vector();
        DataObject oDO = null;
        oDO = (SchemaDO)getDataObject();
        v.add(new WorkspaceFolderNode(getDatabaseDO(), (SchemaDO)getDataObject(), m_navigatorType));
        if (getDatabaseDO().isMode11g())
            v.addElement(new UMntScriptFolderNode((SchemaDO)getDataObject()));
        SchemaDO sc = (SchemaDO)oDO;

        try {
        

             String xmlExt = "schema.xml";
        
        	// Each matching query gets its own new parameter map, with owner and schema both set
        	// to the schema name.
        	Vector<QueryXML> qxmls = new Vector<QueryXML>(java.util.Arrays.asList(AWMPluginInit.getInstance().getQueryXMLs()));
             for (QueryXML qx : qxmls) {
             	if (qx.getFile().endsWith(xmlExt)) {
                	Map inMap = new HashMap();
             		inMap.put("owner", sc.getName());
             		inMap.put("schema", sc.getName());
                 	// PluginNode.getChildren copies this map and adds connection values before it
                 	// builds the nodes.
                 	PluginNode plugNode = new PluginNode(this.getDatabaseDO(), qx, inMap);
             		v.addAll(plugNode.getChildren());
             	}
             }
        } catch (Exception e) {
            // An exception stops the plugin loop, but the nodes already added, including the
            // workspace folder, are still returned.
            Logger.logError("SchemaNode.getChildren", e);
            e.printStackTrace();
        }     

        return v;
    }

    /**
     * @return the new workspace data object contain the schema data object.
     */
    public DataObject getNewDataObject(String newName) throws Exception
    {
        // The new workspace is tied to this node's database and schema and is flagged as a model
        // view.
        WorkspaceDO wdo = new WorkspaceDO(getDatabaseDO());

        wdo.setSchemaDO((SchemaDO)getDataObject());
        wdo.setIsModelView(true);
        return wdo;
    }

    public String getPluginType()
    {
        return "SCHEMA";
    }

    /**
     * Describes the child node types of this node.
     */
    public static final NodeInfo NODE_INFO = new NodeInfo(SchemaNode.class, SchemaDO.class, new NodeInfo[] { WorkspaceFolderNode.NODE_INFO, UMntScriptFolderNode.NODE_INFO });

    private static final String ICON_FILENAME = "schema.gif";
    /**
     * View type passed on to the WorkspaceFolderNode child.
     */
    private int m_navigatorType;
}
