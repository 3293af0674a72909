package oracle.olap.awm.navigator.node.olapcatalog;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.businessobject.olapcatalog.CubeBO;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.SchemaDO;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ResourceUtils;

/**
 * RelationalSchemaCubesNode represents the folder of relational cubes
 * owned by a schema in the navigator tree.
 */
public class RelationalSchemaCubesNode extends BaseNode
{
    /**
     * Name of the schema, used to classify each cube in getChildren.
     */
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
    private static final String ICON_FILENAME = "folder.gif";

    /**
     * Constructs the folder node that lists the relational cubes owned by a
     * schema. Sets the node label to the relational cubes folder label.
     * 
     * @param ddo the database the schema belongs to
     * @param sdo the dataobject (SchemaDO) represented by the node
     */
    public RelationalSchemaCubesNode(DatabaseDO ddo, SchemaDO sdo) {
        super(ICON_FILENAME);

        setDataObject(sdo);
        setLabel(ResourceUtils.getString("NAVIGATOR.NODE.OLAPCATALOG.CUBE_FOLDER.RELATIONAL_CUBES_LABEL"));
       	schemaName = sdo.getName();
        setDatabaseDO(ddo);
    }
    
    /**
     * Takes the database from sdo, so sdo.getDatabaseDO() must already be set. The hidden-cube
     * list is kept by reference.
     */
    public RelationalSchemaCubesNode(
            SchemaDO   sdo,
            Vector alreadyForkedCubes) 
    {
        super(ICON_FILENAME);
        setNotToShowList(alreadyForkedCubes);
        setDataObject(sdo);
        setDatabaseDO(sdo.getDatabaseDO());
        setLabel(ResourceUtils.getString("NAVIGATOR.NODE.OLAPCATALOG.CUBE_FOLDER.RELATIONAL_CUBES_LABEL"));
       	schemaName = sdo.getName();
    
    }
    
    
    public void setNotToShowList(Vector notToBeShown) {
            m_notToBeShown = notToBeShown;
    }
    
    public void setShowInExpandedMode(boolean expanded) {
        m_showInExpandedMode = expanded;
    }
    
    public void setShowOLAPIEnabledCubes(boolean showThem) {
        m_showOlapiEnabledCubes = showThem;
    }
    
        
    /**
     * Gets the child elements in this node.
     * 
     * @return a Vector of BaseNode objects
     */
    public Vector getChildren() {
        Vector children = new Vector();
        BaseNode node = null;

        try {
            // Get the connection from the parent
            Connection con = getConnection();
            Vector cubes = CubeBO.getCubesOwnedBySchema(con, (SchemaDO) getDataObject());
            // Add the Pure Relational Cubes and Relational OLAPAPI Enabled Cubes as children
            // NOT  the Pure AW Cubes, which we pick up separately.
            
            CubeDO cdo = null;
            // Runs before the loop, which classifies each cube by name and schemaName through
            // ifARelationalCube.
            AwmFrame.getInstance().updateCubeSourceInfo(con, cubes, schemaName);
            for (Enumeration e = cubes.elements(); e.hasMoreElements();) {
                cdo = (CubeDO) e.nextElement();
                // Each cube takes the schema's database, not this node's getDatabaseDO().
                cdo.setDatabaseDO(((SchemaDO) getDataObject()).getDatabaseDO());
                // Reset on every pass. Otherwise a skipped OLAP API enabled cube would re-add the
                // previous cube's node.
                node = null;

                // Check if the cube is pure relational.

                boolean pureRelational = AwmFrame.getInstance().ifARelationalCube(cdo.getName(), schemaName);
                
                if(pureRelational) {
                    node = new CubeNode(cdo, true);
                    if(m_showInExpandedMode) {
                        ((CubeNode)node).setExpanded(true);
                    }
                }
                else { // Cube was NOT in any of the schemas in the database. It is AW OLAPAPI Enabled Cube.
                    // show it if the flag is set.
                    if(m_showOlapiEnabledCubes) {
                        node = new CubeNode(cdo);
                    }
                }

                // Add the node to the Vector IFF it is not present in the do not show vector
                if(node != null) { 
                    // The label is the cube name, compared with equals. A list holding "SALES"
                    // hides "SALES" but not "sales".
                    if(!m_notToBeShown.contains(node.getLabel())) 
                        children.addElement(node);
                }
            }

        }
        catch (SQLException se) {
            // On a database error, returns the cubes added before it, possibly none.
            Logger.logError("RelationalSchemaCubesNode.getChildren", se);
            showError(ResourceUtils.getString("NAVIGATOR.ERROR.DATABASE_ERROR"), se);
        }
        return children;
    }
    
    
    private Vector m_notToBeShown = new Vector();
    private boolean m_showInExpandedMode = false;
    private boolean m_showOlapiEnabledCubes = true;
}
