package oracle.olap.awm.navigator.node.olapcatalog;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import oracle.olap.awm.businessobject.SchemaBO;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.SchemaDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ResourceUtils;

/**
 * CubeFolderNode represents a folder in the navigator tree that contains
 * the schemas owning cubes.
 */
public class CubeFolderNode extends BaseNode
{
    /**
     * NodeInfo describes the types of objects that a node represents and what
     * types of child nodes can be added to the node.
     * 
     * SchemaCubesNode - Represents a schema owning cubes.  
     */
    public static final NodeInfo NODE_INFO =
        new NodeInfo(CubeFolderNode.class,
                     null,
                     SchemaCubesNode.NODE_INFO);

    //  Name of the node icon file.
    private static final String ICON_FILENAME = "folder.gif";
    
    /**
     * Constructs a CubeFolderNode that renders the schemas owning cubes
     * as child nodes. Sets the node label to the cube folder label.
     * 
     * @param database the DatabaseDO that this folder node needs as its object
     */
    public CubeFolderNode (DatabaseDO database)
    {
       
        super(ICON_FILENAME);
        setLabel(ResourceUtils.getString("NAVIGATOR.NODE.OLAPCATALOG.CUBE_FOLDER.LABEL"));
        setDatabaseDO(database);
    }
    
    
    /**
     * Stored here and copied into each SchemaCubesNode only when getChildren runs. Changes made
     * after children exist do not reach them.
     */
    public void setShowExpanded(boolean toShow) {
        m_toShowTreeExpanded = toShow;
    }
    
    /**
     * True means AW cubes are shown. The value is passed unchanged to each child's setShowAWCubes.
     */
    public void setNotToShowAWCubes(boolean toShow) {
        m_toShowAWCubes = toShow;
    }
    
    
    /**
     * The same Vector instance is handed to every child SchemaCubesNode, not copied.
     */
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
        BaseNode schemaCubeNode = null;

        try
        {
        	Vector schemaCollection = SchemaBO.getSchemasOwningCubes(getConnection());
                
            for (Enumeration e = schemaCollection.elements ();
                e.hasMoreElements () ; ) {
        		SchemaDO o = (SchemaDO) e.nextElement ();
                
                // Must precede the SchemaCubesNode constructor, which reads the database from
                // sdo.getDatabaseDO().
                o.setDatabaseDO (getDatabaseDO ());
                schemaCubeNode = new SchemaCubesNode(o);
                ((SchemaCubesNode)schemaCubeNode).setNotToShowList(m_notToBeShown);
                ((SchemaCubesNode)schemaCubeNode).setShowAWCubes(m_toShowAWCubes);            	    
                ((SchemaCubesNode)schemaCubeNode).setShowExpanded(m_toShowTreeExpanded);
                children.addElement(schemaCubeNode);
            }

        }
        catch (SQLException se)
        {
            // Logs and reports the error, then returns whatever schema nodes were added, possibly
            // none.
            Logger.logError("CubeFolderNode.getChildren", se);
            showError(ResourceUtils.getString("NAVIGATOR.ERROR.DATABASE_ERROR"), se);
        }
        return children;
    }
    

    private Vector m_notToBeShown = new Vector();
    /**
     * Defaults: AW cubes shown, tree not expanded.
     */
    private boolean m_toShowAWCubes = true;
    private boolean m_toShowTreeExpanded = false;

}
