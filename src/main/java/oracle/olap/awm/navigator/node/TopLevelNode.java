/*
 * Root of the navigator tree, with one DatabaseNode for each database service known to the
 * connection manager. Expanding it while no service exists opens a dialog for adding a database.
 * After a successful add, the navigator reloads its database objects. The view type set at
 * construction is passed to each DatabaseNode child.
 */
package oracle.olap.awm.navigator.node;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.Vector;

import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.connection.ConnectionManager;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.dialog.CreateDialogHost;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.PropertyViewerFactory;
import oracle.olap.awm.util.ResourceUtils;

/**
 * <code>TopLevelNode</code> displays the top level node of the tree.
 */
public class TopLevelNode extends BaseNode
{
    public TopLevelNode()
    {
        super(ICON_FILENAME);

        setLabel(ResourceUtils.getString("NAVIGATOR.NODE.MODELER.TOP_LEVEL.LABEL"));
    }

    /**
     * The top node of a view other than the modeler's: one of the view constants below.
     */
    public TopLevelNode(int navigatorType)
    {
        // Runs the no-argument constructor first for the icon and label, then records the view
        // type.
        this();
        m_navigatorType = navigatorType;
    }

    /**
     * @return the children of this node.
     */
    public Vector getChildren()
    {
        Vector v = new Vector();
        // The list is read again on each call, so the children include services added since the
        // last expansion.
        m_serviceList = ConnectionManager.getInstance().getDatabaseServiceList();
        DatabaseDO oDO = null;
        for (Enumeration e = m_serviceList.elements(); e.hasMoreElements(); ) {
            oDO = (DatabaseDO)e.nextElement();
            v.addElement(new DatabaseNode(oDO, m_navigatorType));            
        }
        
        return v;
    }

    /**
     * @return the new database data object.
     */
    public DataObject getNewDataObject(String newName) throws Exception
    {
        // Returns a blank DatabaseDO, the only type listed by getCreateDataObjectTypes.
        return new DatabaseDO();
    }

    public String[] getObjectMenuString()
    {
        return new String[] { ResourceUtils.getString("DATABASE.ADD.TO.TREE") };
    }
    
    public boolean isAddCreateMenuPrefix()
    {
        return false;
    }
    
    public Class[] getCreateDataObjectTypes()
    {
        return new Class[] { DatabaseDO.class };
    }
    
    public void setExpanded(boolean expand)
    {
       // Collapsing goes straight to the base class. Expanding first runs the add-database prompt,
       // which returns at once when any service already exists.
       if (!expand)
       {
           super.setExpanded(expand);
       }
       else
       {
           showAddDatabaseToTree();
           super.setExpanded(expand);
       }
    }
    
    public void showAddDatabaseToTree()
    {
        // Only prompt when no database has been added yet
        if (ConnectionManager.getInstance().getDatabaseServiceList().size() > 0) return;
        boolean isOLE = false;
        // The dialog fills in this new object. Afterwards only its class is passed to
        // refreshDataObjects.
        DatabaseDO databaseDO = new DatabaseDO();
        final PropertyViewer dataObjectDialog = PropertyViewerFactory.getInstance().create(databaseDO.getClass(), 1);
        final CreateDialogHost dialog = new CreateDialogHost(AwmFrame.getInstance(), dataObjectDialog, isOLE);
        dialog.addWindowListener(new WindowAdapter()
                                    {
                                        // The viewer is initialised with the new object only once
                                        // the dialog window has opened.
                                        public void windowOpened(WindowEvent e)
                                        {
                                            dataObjectDialog.initialise(databaseDO);
                                            dialog.setTitle(ResourceUtils.getString("MODELER.DATABASE.ADD.TO.TREE.DIALOG.TITLE"));
                                        }
                                    });
        // A true result from runDialog counts as a completed add. The navigator then reloads
        // DatabaseDO objects and takes the focus.
        if (dialog.runDialog())
        {
            AwmFrame.getInstance().getNavigator().refreshDataObjects(databaseDO.getClass(), null);
            AwmFrame.getInstance().getNavigator().grabFocus();
        } 
        // The dialog is disposed of and the root expanded whether the add succeeded or was
        // cancelled.
        dialog.dispose();
        AwmFrame.getInstance().getNavigator().getRoot().setExpanded(true);
    }

    /**
     * Describes the child node types of this node.
     */
    public static final NodeInfo NODE_INFO = new NodeInfo(TopLevelNode.class, null, new NodeInfo[] { DatabaseNode.NODE_INFO });
    /**
     * The view the node is the top of (0 for the modeler's), handed to every DatabaseNode child.
     * The constants below name values 0 to 3.
     */
    protected int m_navigatorType = 0;
    public static final int MODELER_VIEW = 0;
    public static final int MODEL_VIEW = 1;
    public static final int OLAP_CATALOG_VIEW = 2;
    public static final int AW_OBJECT_VIEW = 3;

    /**
     * The service list read by the most recent getChildren call.
     */
    private Vector m_serviceList;

    private static final String ICON_FILENAME = "databaseFolder.gif";
    private static final String ACTION_ADD_DATABASE_TO_TREE = "add_database";
}
