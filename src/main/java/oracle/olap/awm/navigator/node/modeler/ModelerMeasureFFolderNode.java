package oracle.olap.awm.navigator.node.modeler;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.AWXML.BaseObject;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DataObjectUtils;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.AwmComparator;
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
 * This is the node for the folder holding the measure folders.
 */
public class ModelerMeasureFFolderNode extends ModelNode
{
    /**
     * Registers this node type with no data-object class of its own; its only child node type is
     * ModelerMeasureFNode.
     */
    public static final NodeInfo NODE_INFO =
        new NodeInfo(ModelerMeasureFFolderNode.class, 
                     null, new NodeInfo[] { ModelerMeasureFNode.NODE_INFO });

    /**
     * This is the default constructor. The node will be created with
     * a name = folder name.
     * @param folderName Name of the Folder
     */
    public ModelerMeasureFFolderNode(WorkspaceDO wdo,
                                     String folderName) {
        super(wdo, folderName);
        // Records the workspace so getWorkspaceDO() is available to the child nodes and new
        // folders built here; the ModelDO constructor does not do this.
        setWorkspaceDO(wdo);
        setIconFile(MEASURE_FOLDER_ICON);
    }

    /**
     * Creates the node from a model data object.
     * @param name Name of the folder
     */
    public ModelerMeasureFFolderNode(ModelDO mdo, String name)
    {
        super(mdo, name);
        setIconFile(MEASURE_FOLDER_ICON);
    }
 
    /**
     * This is the action handler for this class.
     * It handles the import action.
     *
     * @param evt ActionEvent object
     */
    public void actionPerformed(ActionEvent evt)
    {
        super.actionPerformed(evt);
        String action = evt.getActionCommand();
        // Must match the command set on the menu item in getPopupMenu.
        if (action.equals("action_import_from_table")) {
            CubeCatalogDialog.Mode mode = CubeCatalogDialog.Mode.IMPORT;
            // The data object is the workspace itself, so the import works on the whole workspace
            // rather than on one folder.
            WorkspaceDO wo = (WorkspaceDO)getDataObject();
            TemplateFactory.doTemplateProcessing(mode, getDataObject(),
                                                  wo, null,
                                                             ObjectType.MEASURE_FOLDER);
            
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
        // The item stays in the menu but is disabled in read-only mode.
        item.setEnabled(!readOnly);
        return menu;	
    }

    /**
     * Returns if this node is refreshable.
     * @return true if refreshable
     */
    public boolean canRefresh()
    {
        return false;
    }

    /**
     * Returns true if objects of this class is allowed to be
     * deleted.
     * @return true if allowed deletion
     */
    public boolean canDelete()
    {
        // The container itself can't be deleted; the folders under it can, since
        // ModelerMeasureFNode.canDelete returns true.
        return false;
    }

    /**
     * The function creates the children of the current node.
     * This node always creates MeasureFolderDO objects, sorted.
     * @return Vector of children nodes
     */
    public Vector getChildren()
    {
        Vector children = null;

        Vector vec = 
          ((WorkspaceDO)getDataObject()).getModelAW().getMeasureFolders();
        // Sorts vec in place, not a copy. Only this top level is sorted; subfolders keep the order
        // the model gives them.
        Collections.sort(vec, new AwmComparator());
        children = createNodeFromModelVector(vec, true);
        return children;
    }
    
    /**
     * Compile the children for a Measure folder node.
     * @param vec Vector of measure folder objects for this folder
     * @param checkForChildren Not used
     * @return Vector of children nodes.
     */
    private Vector createNodeFromModelVector(Vector vec,
                                             boolean checkForChildren) 
    {
        Vector children = new Vector();

        for (Iterator iter = vec.iterator(); iter.hasNext();) {
            // Each element must be a BaseObject; anything else throws ClassCastException.
            MeasureFolderDO mdo = new MeasureFolderDO((BaseObject)iter.next());

            // Decides whether the child shows as expandable: true only if the folder has at least
            // one subfolder, so 0 subfolders gives a leaf.
            boolean hasChildren = (mdo.getModelObject().getMeasureFolders().size() > 0);

            // Both the data object and the node get the workspace, because the ModelerMeasureFNode
            // constructor used here does not set it.
            mdo.setWorkspaceDO(getWorkspaceDO());
            ModelerMeasureFNode child = new ModelerMeasureFNode(mdo, hasChildren);
            child.setWorkspaceDO(getWorkspaceDO());
            children.addElement(child);
        }

        return children;
    }
    
    /**
     * Returns the new data object created by this parent.
     * @param _name Name of the new object to be created
     * @return DataObject New data object created
     * @exception Exception If any error is encountered
     */
    public DataObject getNewDataObject(String _name)
      throws Exception
    {
        Logger.logDebug("ModelerMeasureFFolderNode.getNewDataObject", 
                        "(" + _name + ")");
        
        MeasureFolderDO newMfdo = new MeasureFolderDO();
        newMfdo.setWorkspaceDO(getWorkspaceDO());
        // Created under the model AW, so the new folder is top level. _name is only logged, never
        // passed on.
        newMfdo.createMeasureFolder(getWorkspaceDO().getModelAW()); 
        return newMfdo;
    }
    
    /**
     * Returns the array of classes of DataObjects that can be created 
     * as children of this node.
     */
    public Class[] getCreateDataObjectTypes()
    {
        // Only measure folders can be created under this node.
        return new Class[] { MeasureFolderDO.class };
    }

    /**
     * Returns the label for creating a new child of this node.
     */
    public String[] getObjectMenuString()
    {
        String newStr = ResourceUtils.getString("NAVIGATOR.POPUP_MENU.CREATE_MEASUREFOLDERFOLDER.LABEL");
        return new String[] { newStr };
    }

    /**
     * Returns whether the create menu item should be prefixed with create
     * New or Create Subfolder
     */
    public boolean isAddCreateMenuPrefix ()
    {
        return false;
    }

    /** the icon to represent this type of object */
    private static final String MEASURE_FOLDER_ICON = "measureFolder.gif";
}
