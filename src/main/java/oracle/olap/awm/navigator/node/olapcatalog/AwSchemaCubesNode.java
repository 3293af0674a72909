/*
 * Builds the child nodes for a schema's analytic workspace folder in the navigator tree.
 * getChildren loads the workspaces the schema owns, then reads the schema's attached workspaces
 * twice. The first pass stores each workspace's attachment mode in the AwAttachmentManager
 * singleton. The second pass marks workspaces with pending changes as dirty, using the mode stored
 * by the first pass, so the two passes must run in this order. Finally it refreshes the frame's
 * status bar and workspace source info and wraps each workspace in an AWorkspaceNode.
 */
package oracle.olap.awm.navigator.node.olapcatalog;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.businessobject.aw.WorkspaceBO;
import oracle.olap.awm.connection.AwAttachmentManager;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.SchemaDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.navigator.node.aw.AwNode;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ResourceUtils;

public class AwSchemaCubesNode extends BaseNode {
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
     * Constructs the folder node that lists the analytic workspaces owned by
     * a schema. Sets the node label to the AW cubes folder label.
     * 
     * @param ddo the database the schema belongs to
     * @param sdo the dataobject (SchemaDO) represented by the node
     */
    public AwSchemaCubesNode(DatabaseDO ddo, SchemaDO sdo) {
        super(ICON_FILENAME);

        setDataObject(sdo);
        setDatabaseDO(ddo);
        setLabel(ResourceUtils.getString("NAVIGATOR.NODE.OLAPCATALOG.CUBE_FOLDER.AW_CUBES_LABEL"));
       	schemaName = sdo.getName();
    }

    
    
    /**
     * Stores the given vector by reference, replacing the empty default from the field
     * initializer.
     */
    public void setNotToShowList(Vector notToBeShown) {
            m_notToBeShown = notToBeShown;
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
            String user = getUsername();
            // Holds WorkspaceDO elements; both attachment passes and the node-building loop below
            // walk this same vector.
            Vector Workspaces = WorkspaceBO.getWorkspacesOwnedBySchema(con, (SchemaDO) getDataObject(), user);
            
            
            	
            		// Record the attachment mode of each attached workspace
            		Hashtable table1 = WorkspaceBO.getWorkspacesAttachedBySchemaUsingDML(con, ((SchemaDO) getDataObject()).getName(), true);
            			String workspaceName;
            			// The first query, with the flag true, maps workspace names to mode
            			// values; only entries whose value is a String are handled.
            			Enumeration workspaceNameEnum1 = table1.keys();
            		
            						while(workspaceNameEnum1.hasMoreElements()) 
            						{
            							workspaceName = (String)workspaceNameEnum1.nextElement();
            						    if(table1.get(workspaceName) instanceof String)
            						    {							
            						        String mode = (String)table1.get(workspaceName);
            						        if(mode != null)
            						        {
            							        try
            							        {
            							        // Integer.decode accepts decimal, hex or
            							        // leading-zero octal text, for example "2" gives 2
            							        // and "0x10" gives 16. Non-numeric text throws
            							        // NumberFormatException, which the empty catch
            							        // absorbs, so no mode is stored for that workspace
            							        // and the loop goes on.
            							        Integer modeInt = Integer.decode(mode);
            							        int modeObtained = modeInt.intValue();
            							        for( Iterator it = Workspaces.iterator() ; it.hasNext() ; )
            							        {
            							        	WorkspaceDO wsDO = (WorkspaceDO)it.next();
            							        	// Matches on the qualified name, ignoring case. The
            							        	// dirty pass below matches on the plain name
            							        	// instead.
            							        	if(wsDO.getQualifiedName().equalsIgnoreCase(workspaceName))
            							        	{
            							        		AwAttachmentManager.getInstance().setAttachmentMode(wsDO, workspaceName, modeObtained);
            							        	}
            							        }
            							        }
            							        catch(Exception e)
            							        {
            							        	
            							        }
            								}
            						}
            		          } 	
            						

            	// Mark workspaces with pending changes as dirty
            	Hashtable table2 = WorkspaceBO.getWorkspacesAttachedBySchemaUsingDML(con, ((SchemaDO) getDataObject()).getName(), false);
            			// The second query, with the flag false, maps workspace names to values;
            			// only Boolean values are acted on, and everything else is skipped.
            			Enumeration workspaceNameEnum2 = table2.keys();
            			String workspaceName2;
            						while(workspaceNameEnum2.hasMoreElements()) 
            						{
            							workspaceName2 = (String)workspaceNameEnum2.nextElement();
            			    			Object obj = table2.get(workspaceName2);
            			    			if(obj != null && obj instanceof Boolean)
            			    			{							
            			                 		
            			    			for( Iterator it = Workspaces.iterator() ; it.hasNext() ; )
            			    							   {
            			    								WorkspaceDO wsDO = (WorkspaceDO)it.next();
            			    								if(wsDO.getName().equalsIgnoreCase(workspaceName2))
            			    								{
            			    									// Reads back the mode recorded in the first pass so
            			    									// that setWorkspaceToDirty is given the same mode.
            			    									int dbNum = AwAttachmentManager.getInstance().getAttachmentMode(wsDO, workspaceName2);
            			    									System.out.println("________________AwSchemaCubesNode. = " + dbNum );
            			    								    boolean geneSet = ((Boolean)obj).booleanValue();
            							    				// Only true marks the workspace dirty. A false value
            							    				// leaves its state unchanged.
            							    				if(geneSet)
            							    						{
            							    							AwAttachmentManager.getInstance().setWorkspaceToDirty(wsDO, workspaceName2, dbNum); 
            							    						}
            			    								}
            							    				
            			    							   }
            								}
            							
            	}





           

            WorkspaceDO wsDO = null;
            AwNode awnode = null;
            AwmFrame.getInstance().updateStatusBar(
                    ResourceUtils.getString("APP.STATUS.QUERYING_AWS"));
            // Passes the frame the full workspace list before the loop below asks
            // getWorkspaceSource about each workspace.
            AwmFrame.getInstance().updateWorkspaceSourceInfo(getDatabaseDO(), con, Workspaces);
            // Replaces the querying status with a connected message formatted from the username
            // and the connection details.
            String dbInfo = MessageFormat.format(ResourceUtils.getString(
                            "APP.STATUS.CONNECTED"), getUsername(), 
                            getConnectionDetails());
                    AwmFrame.getInstance().updateStatusBar(dbInfo);
                    
       		  					 String name = "";
            
            for (Enumeration e = Workspaces.elements(); e.hasMoreElements();) {
                wsDO = (WorkspaceDO) e.nextElement();

                // Each workspace gets the node's DatabaseDO before it is wrapped in a node.
                wsDO.setDatabaseDO(getDatabaseDO());

                // Calls toString on the returned source, so a null return would throw
                // NullPointerException, which the SQLException handler does not catch.
                name = AwmFrame.getInstance().getWorkspaceSource(wsDO,wsDO.getName()).toString();
                
                System.out.println("---------------------->>>>>>> Name = " + wsDO.getName() + ", Type = " + name);
                // A source of exactly "OC" selects the two-argument constructor with true. Any
                // other source uses the one-argument form.
                if(name.equals("OC"))
                {
                    awnode = new AWorkspaceNode(wsDO, true);
                }
                else
                {
                	awnode = new AWorkspaceNode(wsDO);
                }
                awnode.setWorkspaceDO(wsDO);
                children.addElement(awnode);
               
            }

        } catch (SQLException se) {
            // On a database error this logs and shows the error, then returns the children built
            // so far. That list is empty when the failure comes from the queries before the loop.
            Logger.logError("SchemaNode.getChildren", se);
            showError(ResourceUtils.getString("NAVIGATOR.ERROR.DATABASE_ERROR"), se);
        }
        return children;
    }
    
    
    
    
    
    
    /**
     * Empty by default until setNotToShowList replaces it.
     */
    private Vector m_notToBeShown = new Vector();

}
