package oracle.olap.awm.navigator.node.modeler;

import oracle.AWXML.Dimension;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.modeler.ModelADO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ResourceUtils;

/**
 * This is the node for a Modeler's Model child.
 */
public class ModelerModelANode extends ModelNode
{
    /**
     * Maps this node type to ModelADO.
     */
    public static final NodeInfo NODE_INFO =
        new NodeInfo(ModelerModelANode.class, ModelADO.class);

    /**
     * This is the default constructor. The node will be created with
     * a name = folder name.
     * @param dimName Name of the Model child
     */
    public ModelerModelANode(ModelDO mdo, String dimName) {
        super(mdo, dimName);
    }

    /**
     * The node will be created with the contents of mdo and labelled
     * with its name.
     */
    public ModelerModelANode(ModelDO mdo, boolean checkForChildren) {
        super(mdo, checkForChildren);
        setIconFile(MODEL_ICON);
        // The label is the model's own name, not a name passed in.
        setLabel (mdo.getName());
    }

    /**
     * The node will be created by using the DataObject mdo.
     */
    public ModelerModelANode(ModelDO mdo) {
        super(mdo);
    }
    
    public Class[] getCreateDataObjectTypes ()
    {
        // Only ModelADO objects can be created under this node.
        return new Class[] { ModelADO.class };
    }

    /**
     * Returns true if objects of this class is allowed to be
     * deleted.
     * @return true if allowed deletion
     */
    public boolean canDelete()
    {
        return true;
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
        String newStr = ResourceUtils.getString("NAVIGATOR.POPUP_MENU.CREATE_MODELFOLDER.LABEL");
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
        Logger.logDebug("ModelerModelANode.getNewDataObject", 
                        "(" + objectName + ")");
                        
        ModelADO newMado = new ModelADO();
        newMado.setWorkspaceDO(getWorkspaceDO());
        getWorkspaceDO().getModelAW();
        // The new model is created on the Dimension that owns this node's base object; an owner of
        // any other type throws ClassCastException. objectName is only logged.
        newMado.createModel((Dimension)getModelDO().getBaseObject().getOwner());
            return newMado;
    }
    
    /**
     * Returns the label for deleting this item.
     * @return String
     */
    public String getDeleteMenuString()
    {
        // The delete label includes the name of the model being deleted.
        return ResourceUtils.getString("NAVIGATOR.POPUP_MENU.DELETE_MODELFOLDER.LABEL",
                                             getDataObject().getName());
    }
    
    /**
     * Returns whether the create menu item should be prefixed with create
     * New or Create Subfolder
     */    
    public boolean isAddCreateMenuPrefix ()
    {
        return false;
    }
    
    private String m_nodeName = "";
    
    private static final String MODEL_ICON   = "model.gif";
}
