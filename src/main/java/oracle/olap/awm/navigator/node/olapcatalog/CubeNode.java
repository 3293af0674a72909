package oracle.olap.awm.navigator.node.olapcatalog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.ResourceUtils;

/**
 * CubeNode is the class that reocgnizes a CubeDO in the Navigator Tree and handles events
 * that affect CubeDO objects.
 */
public class CubeNode extends BaseNode implements ActionListener
{
    /**
     * NodeInfo describes the types of objects that a node represents and what
     * types of child nodes can be added to the node.
     * 
     * CubeNode - Represents a Cube in the database.
     */
    public static final NodeInfo NODE_INFO =
        new NodeInfo(
            CubeNode.class,
            CubeDO.class,
            new NodeInfo[] 
                { DimensionCubeFolderNode.NODE_INFO,
                  Measure_FolderNode.NODE_INFO }
                  );

    // Node behavior properties for CubeNode
    public static final String EXCLUDE_DIMENSIONS = "CUBE_NODE.EXCLUDE_DIMENSIONS";
    /**
     * Only the presence of these navigator properties is checked. Any non-null value excludes that
     * folder.
     */
    public static final String EXCLUDE_MEASURES = "CUBE_NODE.EXCLUDE_MEASURES";
    
    // Images for rendering.
    private static final String PURE_AW_CUBE_IMAGE = "cube.gif";
    private static final String PURE_RELATIONAL_CUBE_IMAGE = "database.gif";
    private static final String CUBES_FROM_AW_OLAPI_ENABLED = "workspaceOC.gif";
    
    // Re-usable action command strings
    private static final String ACTION_CREATE_IN_WORKSPACE = "import_into_aw";
    
    private static final String ACTION_CREATE_MV = "cube_mv";

    private static final String ACTION_VALIDATE_CUBE = "cube_validate";
    
    // Flags to identify cubes
    private static final int RELATIONAL_CUBE = 1;
    private static final int AW_OLAPI_ENABLED_RELATIONAL_CUBE = 2;
    
    /**
     * Only the one-argument constructor changes this away from RELATIONAL_CUBE.
     */
    private int m_cubeType = RELATIONAL_CUBE;
    
    
  
    
    
    /**
     * Creates a new CubeNode.
     * 
     * @param cdo a CubeDO object given to display the name as the node label
     */
   public CubeNode(CubeDO cdo) {
        // OLAP API enabled cube: uses its own icon, and its type makes getPopupMenu return an
        // empty menu.
        super(CUBES_FROM_AW_OLAPI_ENABLED);
        setDataObject(cdo);
        setLabel(cdo.getName());
        m_cubeType = AW_OLAPI_ENABLED_RELATIONAL_CUBE;
    }
   
   
   
   
    /**
     * Keeps the default RELATIONAL_CUBE type, so this node offers the create-in-workspace menu
     * item.
     */
    public CubeNode(CubeDO cdo, boolean pureRelational) {
        super(PURE_RELATIONAL_CUBE_IMAGE);
        setDataObject(cdo);
        setLabel(cdo.getName());
    }
    
  
  
    
    


    /**
     * Gets the children nodes of this node (if any). In this case it is the 
     * folder nodes for dimensions and measures.
     * @return a Vector of BaseNode objects
     */
    public Vector getChildren() {
        Vector children = new Vector();

        // Based on the behavior request, show the dimension folder node,
        // the measures folder node, or both if no behavior exists
        
        if(getNavigator() == null || getNavigator().getProperty(EXCLUDE_DIMENSIONS) == null) {
            	children.addElement(new DimensionCubeFolderNode(getDatabaseDO(), (CubeDO)getDataObject()));
        }
        
        if(getNavigator() == null || getNavigator().getProperty(EXCLUDE_MEASURES) == null) {
        	BaseNode measure = new Measure_FolderNode((CubeDO)getDataObject());
            children.addElement(measure);
            System.out.println("Node Label = " + measure.getLabel());
        }

        return children;
    }








    /**
     * @param action the action performed
     */
    public void actionPerformed(ActionEvent action) {
        // Expects the event source to be a JMenuItem. The command string picks the wizard or
        // action for this node's CubeDO.
        super.actionPerformed(action);

        JMenuItem mi = (JMenuItem)action.getSource();
        if (mi.getActionCommand().equals(ACTION_CREATE_IN_WORKSPACE)) {
            AwmFrame.getInstance().showAwCreateWizard((CubeDO)getDataObject());
        }
        
        if (mi.getActionCommand().equals(ACTION_CREATE_MV)) {
            AwmFrame.getInstance().showMviewCreateWizard((CubeDO)getDataObject());
        }
        if (mi.getActionCommand().equals(ACTION_VALIDATE_CUBE)) {
            AwmFrame.getInstance().validateCube((CubeDO)getDataObject());
        }
    }


  
  
   
    /**
     * Builds the popup menu; only relational cubes get menu items.
     * 
     * @param event the input event that requested the menu
     * @return the popup menu
     */
    public JPopupMenu getPopupMenu(InputEvent event) {
        JPopupMenu menu = new JPopupMenu();
        // Only relational cubes get menu items. Other types get an empty menu rather than null.
        if (m_cubeType != RELATIONAL_CUBE) 
            return menu;
        JMenuItem mi = menu.add(new JMenuItem(
                    ResourceUtils.getString("NAVIGATOR.NODE.OLAPCATALOG."
                    + "CUBE.POPUP_MENU.CREATE_IN_AW.LABEL")));
        mi.setActionCommand(ACTION_CREATE_IN_WORKSPACE);
        mi.addActionListener(this);

        return menu;
    }
    

    public Class[] getCreateDataObjectTypes() {
        return null;
    }


    public boolean canDelete() {
        return false;
    }




}
