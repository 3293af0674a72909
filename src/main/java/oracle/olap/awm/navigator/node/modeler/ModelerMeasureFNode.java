package oracle.olap.awm.navigator.node.modeler;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.AWXML.BaseObject;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DataObjectUtils;
import oracle.olap.awm.dataobject.modeler.MeasureFolderDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.dataobject.olapi.UMeasureFolderDO;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.cubetemplate.CubeCatalogDialog;
import oracle.olap.cubetemplate.ObjectType;
import oracle.olap.olapitemplate.TemplateFactory;

/**
 * This is the node for a measure folder.
 */
public class ModelerMeasureFNode extends ModelNode
{
    /**
     * Maps this node type to MeasureFolderDO; its children are folders of its own type.
     */
    public static final NodeInfo NODE_INFO =
        new NodeInfo(ModelerMeasureFNode.class, MeasureFolderDO.class, NodeInfo.RECURSIVE);

    /**
     * This is the default constructor. The node will be created with
     * a name = folder name.
     * @param folderName Name of the Folder
     */
    public ModelerMeasureFNode(ModelDO mfdo,
                               String folderName) {
        super(mfdo, folderName);
    }

    /**
     * This constructor used by the createNodeFromModelVector method. The node
     * will be created with the contents mdo.
     */
    public ModelerMeasureFNode(ModelDO mdo, boolean checkForChildren)
    {
        super(mdo, checkForChildren);
        setIconFile(MEASURE_ICON);
        // The label is the folder's own name, not a name passed in.
        setLabel(mdo.getName());		
    }

    /**
     * The node will be created by using the DataObject mdo.
     */   
    public ModelerMeasureFNode(ModelDO mdo) {
       super(mdo);
    }
    
    /**
     * This is the action handler for this class.
     * It handles the export and import actions.
     *
     * @param evt ActionEvent object
     */
    public void actionPerformed(ActionEvent evt)
    {
        super.actionPerformed(evt);
        String action = evt.getActionCommand();
        // Export matches any command that starts with its prefix, while import must match exactly.
        // The mode starts as EXPORT and switches only for import.
        if (action.startsWith("action_export_to_table") || action.equals("action_import_from_table")) {                       
            CubeCatalogDialog.Mode mode = CubeCatalogDialog.Mode.EXPORT;
            if (action.equals("action_import_from_table"))
               mode = CubeCatalogDialog.Mode.IMPORT;
            MeasureFolderDO mfdo = (MeasureFolderDO)getDataObject();
            // Passes ObjectType.MEASURE, where the top-level container node passes
            // ObjectType.MEASURE_FOLDER.
            TemplateFactory.doTemplateProcessing(mode, getDataObject(),
                                                  mfdo.getWorkspaceDO(), null,
                                                             ObjectType.MEASURE);
                                                             
        }
    }
    
    /**
     * Returns the pop-up menu for the navigator node.
     * @param evt InputEvent
     * @return JPopupMenu
     */
    public JPopupMenu getPopupMenu(InputEvent evt)
    {
        boolean readOnly = isReadOnlyMode();

        JPopupMenu menu = new JPopupMenu();
        JMenuItem item;

        // import measurefolders from table
        item = menu.add(new JMenuItem(ResourceUtils.getString("NAVIGATOR.POPUP_MENU.IMPORT_FROM_TABLE",
                                                                         DataObjectUtils.getObjectTypeDisplayName(UMeasureFolderDO.class))));
        item.setActionCommand("action_import_from_table");
        item.addActionListener(this);
        // Only import is gated by read-only mode; the export item below is always enabled.
        item.setEnabled(!readOnly);

        // export to table
        item = menu.add(new JMenuItem(ResourceUtils.getString("NAVIGATOR.POPUP_MENU.EXPORT_TO_TABLE",
                                                                         DataObjectUtils.getObjectTypeDisplayName(UMeasureFolderDO.class),
                                                                         getDataObject().getName())));
        // Matched by the startsWith test in actionPerformed.
        item.setActionCommand("action_export_to_table");
        item.addActionListener(this);

        return menu;	
    }
    
    public Class[] getCreateDataObjectTypes ()
    {
        // Only measure folders can be created under a folder.
        return new Class[] { MeasureFolderDO.class };
    }

    /**
     * Returns true if objects of this class is allowed to be
     * deleted.
     * @return true if allowed deletion
     */
    public boolean canDelete()
    {
        // Folders can be deleted, unlike the container node above them.
        return true;
    }

    /**
     * The function creates the children of the current node.
     * This node always creates MeasureFolderDO objects.
     * @return Vector of children nodes
     */
    public Vector getChildren()
    {
        Vector children = null;

        // Subfolders are listed in model order; unlike the top level they are not sorted.
        Vector vec = ((MeasureFolderDO)getDataObject()).getModelObject().getMeasureFolders();
        children = createNodeFromModelVector(vec, true);
        return children;
    }
    
    /**
     * Compile the children for a folder node.
     * @param vec Vector of measure folder objects for this folder
     * @param checkForChildren Not used
     * @return Vector of children nodes.
     */
    private Vector createNodeFromModelVector(Vector vec,
                                             boolean checkForChildren) 
    {
        Vector children = new Vector();

        MeasureFolderDO measureFolderDO;

        // Creates Node from measure folder object
        for (Iterator iter = vec.iterator(); iter.hasNext();) {
            measureFolderDO = new MeasureFolderDO((BaseObject)iter.next());
            measureFolderDO.setWorkspaceDO(getWorkspaceDO());
            // True only when the folder has at least one subfolder, so a folder with none is shown
            // as a leaf.
            boolean hasChildren = (measureFolderDO.getModelObject().getMeasureFolders().size() > 0);

            // Each subfolder becomes another ModelerMeasureFNode, so nesting can go to any depth.
            ModelerMeasureFNode child = new ModelerMeasureFNode(measureFolderDO, hasChildren);
            child.setWorkspaceDO(getWorkspaceDO());
            children.addElement(child);
        }

        return children;
    }
    
    /**
     * Returns whether we can refresh the DataObject associated with the node.
     * @return boolean true
     */
    public boolean canRefresh()
    {
        return true;
    }
    
    /**
     * Returns the label for creating a new child of this node.
     */
    public String[] getObjectMenuString()
    {
        String newStr = ResourceUtils.getString("NAVIGATOR.POPUP_MENU.CREATE_MEASUREFOLDERSUBFOLDER.LABEL");
        return new String[] { newStr };
    }
    
    /**
     * Returns the new data object created by this parent.
     * @param objectName Name of the new object to be created
     * @return DataObject New data object created
     * @exception Exception If any error is encountered
     */
    public DataObject getNewDataObject(String objectName)
      throws Exception
    {
        Logger.logDebug("ModelerMeasureFNode.getNewDataObject", 
                        "(" + objectName + ")");
        MeasureFolderDO parentFolder = (MeasureFolderDO)getDataObject();
        MeasureFolderDO newMfdo = new MeasureFolderDO();
        newMfdo.setWorkspaceDO(getWorkspaceDO());
        getWorkspaceDO().getModelAW();
        // Created under this folder's model object, which makes it a subfolder of this one.
        // objectName is only logged.
        newMfdo.createMeasureFolder(parentFolder.getModelObject()); 
        return newMfdo;        
    }

    /**
     * Returns the label for deleting this item.
     * @return String
     */
    public String getDeleteMenuString()
    {
        String deleteStr = "";
        // A folder directly under the top-level container gets the folder label; any deeper folder
        // gets the subfolder label.
        if (getParent() instanceof ModelerMeasureFFolderNode) {
            deleteStr = ResourceUtils.getString("NAVIGATOR.POPUP_MENU.DELETE_MEASUREFOLDERFOLDER.LABEL",
                                                getDataObject().getName());
        } else {
            deleteStr = ResourceUtils.getString("NAVIGATOR.POPUP_MENU.DELETE_MEASUREFOLDERSUBFOLDER.LABEL",
                                                getDataObject().getName());
        }
        return deleteStr;
    }

    /**
     * Returns whether the create menu item should be prefixed with create
     * New or Create Subfolder
     */    
    public boolean isAddCreateMenuPrefix ()
    {
        return false;
    }

    /**
     * A folder shows as a leaf while it holds no subfolder, and can be opened as soon as one is
     * made in it. A refresh keeps its node (equal by label and folder, as BaseNode has it) and
     * reads its subfolders again, so after a create it stays selected and opens on the new one.
     */
    public boolean isExpandable()
    {
        return ((MeasureFolderDO)getDataObject()).getModelObject().getMeasureFolders().size() > 0;
    }
    
    private String m_nodeName = "";
    private static final String MEASURE_ICON = "measure.gif";
}
