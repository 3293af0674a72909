package oracle.olap.awm.navigator.node.modeler.cube;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.AWXML.AW;
import oracle.AWXML.BaseObject;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.AwmComparator;
import oracle.olap.awm.dataobject.modeler.CubeDO;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.navigator.node.modeler.ModelNode;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.wizard.awbuild.BuildWizardHelper;
import oracle.olap.cubetemplate.CubeCatalogDialog;
import oracle.olap.cubetemplate.ObjectType;
import oracle.olap.olapitemplate.TemplateFactory;

/**
 * Navigator folder node holding the cubes of the modeler AW.
 */
public class ModelerCubeFolderNode extends ModelNode
{
  /**
   * Returns false, so this folder node reports that it cannot be refreshed.
   */
  @Override
  public boolean canRefresh()
  {
    return false;
  }
  public static final NodeInfo NODE_INFO =
  new NodeInfo(ModelerCubeFolderNode.class,  null,
  new NodeInfo[] { ModelerCubeNode.NODE_INFO});
    
  public ModelerCubeFolderNode(WorkspaceDO wdo)
  {
    super(wdo, ResourceUtils.getString("NAVIGATOR.NODE.OLAPCATALOG.CUBE_FOLDER.LABEL")); 
  }
    
  public ModelerCubeFolderNode(WorkspaceDO wdo, String label)
  {
    super(wdo, label);
    setIconFile(ICON_FILENAME);
  }

  /**
   * Construct a CubeFolder Node
   * @param wdo Modeler WorkspaceDO so that wdo can be passed to children
   * @param label text to be displayed in the tree for this node
   * @param childNodeExpandable true if this node may contain sub nodes; false if it cannot
   */
  public ModelerCubeFolderNode(WorkspaceDO wdo, String label, boolean childNodeExpandable)
  {
    super(wdo, label);
    setIconFile(ICON_FILENAME);
    // The other constructors leave this at its default of true, so their cube nodes are created
    // expandable.
    m_childNodeExpandable = childNodeExpandable;
  }

  
  /**
   * Indicate whether a mapping node should be added as a child of the cube node
   * @param showMappingNode
   */
  public void showMappingNode(boolean showMappingNode)
  {
    m_showMappingNode = showMappingNode;
  }
  
  /**
   * Indicate whether a calculated measure node should be added as a child of the cube node
   * @param showCalculatedMeasureNode
   */
  public void showCalculatedMeasureNode(boolean showCalculatedMeasureNode)
  {
    m_showCalculatedMeasureNode = showCalculatedMeasureNode;
  }
  
  /**
   * Returns a vector of CubeNodes from the modeler AW.
   * @return A vector of CubeNodes.
   */
  @Override
  public Vector getChildren()
  {
    Vector children = null;
    Vector nodeVector = new Vector();
    WorkspaceDO wdo = (WorkspaceDO) getDataObject();
    AW modelAW = wdo.getModelAW();
    Vector cubesOfModel = modelAW.getCubes();
    // Sorting with AwmComparator gives the child nodes a fixed order on every call, not the order
    // the model returns.
    Collections.sort(cubesOfModel, new AwmComparator());
    createNodeFromModelVector(modelAW, nodeVector, cubesOfModel);

    return nodeVector;
  }

    /**
     * Gets the popup menu appropriate for the cube node.
     * @return The PopupMenu with caller-specific listeners.
     */
    @Override
    public JPopupMenu getPopupMenu(InputEvent e)
    {
      boolean isReadonly = isReadOnlyMode();
      Object mdo = null;
      JPopupMenu popupMenu = null;
      JMenuItem menuitem;

      if (popupMenu == null) 
      {
        popupMenu = new JPopupMenu();
      }

      menuitem = popupMenu.add(new JMenuItem(ResourceUtils.getString("NAVIGATOR.MODELER.CUBE.CREATE.FROM.XML")));
      menuitem.setActionCommand(ACTION_READ_XML);
      menuitem.addActionListener(this);
      menuitem.setEnabled(!isReadonly);

      if (BuildWizardHelper.isInstanceOfAnyFolderNodesFromWhereBuildCanBeLaunched(this) || BuildWizardHelper.isInstanceOfAnyNodesFromWhereBuildCanBeLaunched(this))
      {
        // The label's format arguments are filled with empty text, because this item acts on the
        // folder rather than on one named cube.
        String menuText = MessageFormat.format(ResourceUtils.getString("NAVIGATOR.POPUP_MENU.BUILD_CUBE.LABEL"),"");
        menuitem = popupMenu.add(new JMenuItem(menuText));

        menuitem.setActionCommand(ACTION_BUILD_WIZARD);
        menuitem.addActionListener(this);
        menuitem.setEnabled(!isReadonly);
      }

      
     // With no cubes in the model, the last item added is disabled. That is the build item when it
     // was added, and the XML import item otherwise.
     if(((WorkspaceDO) getDataObject()).getModelAW().getCubes().size() == 0) 
      {
        menuitem.setEnabled(false);
      }

      return popupMenu;
    }
      /**
       * Handle action by this node
       * @param event action to be interpreted
       */
      @Override
      public void actionPerformed(ActionEvent event)
      {                                                                                            
        // The inherited handling runs first for every command. Only after it are this node's own
        // commands checked.
        super.actionPerformed(event);
         WorkspaceDO wdo = (WorkspaceDO) getDataObject();

        String actionCommand = event.getActionCommand();
        // The match uses startsWith, so any command that begins with one of these constants is
        // handled here too.
        if (actionCommand.startsWith(ACTION_READ_XML ))
        {
            TemplateFactory.doTemplateProcessing(CubeCatalogDialog.Mode.IMPORT, this.getDataObject(), wdo, null, ObjectType.CUBE);
        }
        else if (actionCommand.startsWith(ACTION_BUILD_WIZARD))
        {
          BuildWizardHelper.runBuild(this);
        }
      }
  
  
  
  /**
   * Adds the <code>CubeNode</code>'s for the supplied Modeler Cube objects
   * to the nodeVector provided
   *
   * @param modelAW the Modeler AW in which the cube objects exist
   * @param nodeVector the vector in which to store the new nodes.
   * @param modelVector the Modeler cube objects for which to create nodes
   */
  private void  createNodeFromModelVector(BaseObject modelAW, 
                Vector       nodeVector, 
                Vector       modelVector)
  {
    BaseObject cubeObj;
    CubeDO     cdo;
    ModelerCubeNode  son;

    for(Enumeration e  = modelVector.elements(); 
        e.hasMoreElements();)
    {
      // Each model element must be a BaseObject, or the cast throws ClassCastException.
      cubeObj = (BaseObject)e.nextElement();
      cdo = new CubeDO(cubeObj);
      // The workspace is set on both the data object and the node, so each can reach the modeler
      // workspace.
      cdo.setWorkspaceDO(getWorkspaceDO());
      son = new ModelerCubeNode(cdo, m_childNodeExpandable);
      // These flags are only ever switched off here; when a flag is true the cube node keeps its
      // own default.
      if (!m_showMappingNode)
        son.setShowMappingNode(false);
      if (!m_showCalculatedMeasureNode)
        son.setShowCalculatedMeasureNode(false);
      son.setWorkspaceDO(getWorkspaceDO());
      
      nodeVector.addElement(son);
    }
  }
  
  /** 
   * Creates a new blank <code>CubeDO</code> in the modeler AW
   * @param type the type required (for cube only Cube)
   */
  @Override
  public DataObject getNewDataObject(String type) throws Exception
  {
    // The type argument is only logged. A CubeDO is always created, whatever type is asked for.
    Logger.logDebug("ModelerCubeFolderNode.getNewDataObject","(" + type + ")");
    CubeDO cube = null;
        cube = new CubeDO();
        cube.setWorkspaceDO(getWorkspaceDO());
        // The new cube is created inside the modeler AW of this folder's workspace.
        cube.createCube(getWorkspaceDO().getModelAW());
    return cube;
  }
  
  /** Disable Delete menu option **/
  @Override
  public boolean canDelete()
  {
   return false;
  }
  
  /**
   * Override the inherited version to substitute type constant
   */
  @Override
  public Class[] getCreateDataObjectTypes()
  {
    // CubeDO is the only type this folder offers to create.
    return new Class[] {CubeDO.class};
  }
  
  /** 
   * Overridden to create the context menu.
   */
  @Override
  public String[] getObjectMenuString()
  {
     String folderString = ResourceUtils.getString("NAVIGATOR.POPUP_MENU.CREATE_CUBEFOLDER.LABEL");
    
    return new String[]{folderString};
  }
  
  /**
   * Returns false so that the create menu item is shown without the
   * "Create" prefix.
   * @return false
   */
  @Override
  public boolean isAddCreateMenuPrefix()
  {
    // Returning false leaves the menu label as given, without a "Create" prefix.
    return false;
  }

  /**
   * The plugin type of this specific Navigator node.
   * @return The Workspace plugin type.
   */
  @Override
  public String getPluginType()
  {
    return "CUBE_10G_FOLDER";
  }

  private boolean m_childNodeExpandable = true;
  private boolean m_showCalculatedMeasureNode = true; 
  private boolean m_showMappingNode = true;
  private final static String ACTION_BUILD_WIZARD = "action_build_wizard";
  private final static String ACTION_READ_XML = "action_read_xml";
  private final static String ICON_FILENAME = "cubeFolder.gif";
}
