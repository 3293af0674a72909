package oracle.olap.awm.navigator.node.olapcatalog;

import java.util.Vector;

import oracle.olap.awm.dataobject.SchemaDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.NodeInfo;

/**
 * SchemaCubesNode represents objects in the Schema node at the first
 * layer below the database in the navigator tree.
 */
public class SchemaCubesNode extends BaseNode
{
    String schemaName;

    /**
     * NodeInfo describes the types of objects that a node represents and what
     * types of child nodes can be added to the node.
     * 
     * CubeNode - Represents a Cube in the database.
     */
    public static final NodeInfo NODE_INFO =
        new NodeInfo(
            SchemaCubesNode.class,
            SchemaDO.class,
            CubeNode.NODE_INFO);

    // Name of the node icon file.
    private static final String ICON_FILENAME = "schema.gif";

    /**
     * Constructs a SchemaCubesNode that renders a SchemaDO. Sets the node
     * label to the schema name.
     * 
     * @param sdo the dataobject (SchemaDO) represented by the node
     */
    public SchemaCubesNode(SchemaDO sdo) {
        // sdo must already carry its DatabaseDO, which this node and its relational folder take
        // from it.
        super(ICON_FILENAME);

        setDataObject(sdo);
        setDatabaseDO(sdo.getDatabaseDO());
        setLabel(sdo.getName());
       	schemaName = sdo.getName();
       	
    }
    
    public void setShowExpanded(boolean toShow) {
        m_showInExpandedMode = toShow;
    }
    
    public void setShowAWCubes(boolean toShow) {
        m_toShowAWCubes = toShow;
    }
    
    public void setNotToShowList(Vector notToBeShown) {
            m_notToBeShown = notToBeShown;
    }
    
    /**
     * Gets the child elements in this node.
     * 
     * @return a Vector of BaseNode objects
     */
    public Vector getChildren()
	{
		Vector children = new Vector();
		BaseNode node = null;

                    // The relational folder is always the first child and shares this node's
                    // hidden-cube Vector rather than a copy.
                    RelationalSchemaCubesNode relV = new RelationalSchemaCubesNode((SchemaDO) getDataObject(), m_notToBeShown);
                    if(m_showInExpandedMode)  {
                        relV.setShowInExpandedMode(m_showInExpandedMode);
                    }
                    // One flag controls two things: OLAP API enabled cubes in the relational
                    // folder, and whether the AW folder is added at all.
                    relV.setShowOLAPIEnabledCubes(m_toShowAWCubes);
                    children.addElement(relV);

                    if(m_toShowAWCubes) {
                        // When shown, the AW folder is the second child and uses this node's
                        // database.
                        children.addElement(new AwSchemaCubesNode(getDatabaseDO(), (SchemaDO)getDataObject()));
                    }
		
		
		return children;
	}

    private Vector m_notToBeShown = new Vector();
    private boolean m_toShowAWCubes = true;
    private boolean m_showInExpandedMode = false;
}
