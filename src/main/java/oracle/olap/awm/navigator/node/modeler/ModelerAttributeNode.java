package oracle.olap.awm.navigator.node.modeler;

import java.util.Vector;

import oracle.AWXML.Dimension;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.modeler.AttributeDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ResourceUtils;

/**
 * A node for an attribute.
 */
public class ModelerAttributeNode extends ModelNode
{

  /**
   * The node type information for the ModelerAttributeNode.
   */
  public static final NodeInfo NODE_INFO =
    new NodeInfo(ModelerAttributeNode.class, AttributeDO.class);

  /**
   * Constructor.
   * @param modelDO The model object the model node is for.
   * @param nodeName Object name the model node is for.
   */
  public ModelerAttributeNode(ModelDO modelDO, String nodeName)
  {
    super(modelDO, nodeName);
  }

  /**
   * Alternate constructor.
   */
  public ModelerAttributeNode(ModelDO modelDO, boolean freshMetadata)
  {
    // The superclass picks an icon from the base object. This class overrides it with its own
    // ATTRIBUTE_ICON constant, which hides ModelNode's. The label is set here because the
    // superclass leaves it unset.
    super(modelDO, freshMetadata);
    setIconFile(ATTRIBUTE_ICON);

    setLabel(modelDO.getName());
  }

  /**
   * Constructor.
   * @param modelDO The model object the model node is for.
   */
  public ModelerAttributeNode(ModelDO modelDO)
  {
    super(modelDO);
  }

  /**
   * Get the data object types supported as creatable children of the node.
   */ 
   public Class [] getCreateDataObjectTypes()
   {
     return new Class[] {AttributeDO.class}; // Allow recursion.
   }

  /**
   * Can delete the node?
   * @return boolean true if the node can be deleted, otherwise false.
   */

  public boolean canDelete()
  {
    return true;
  }

  /**
   * Can refresh this node.
   * @return boolean true if the node can be refreshed, otherwise false.
   */
  public boolean canRefresh()
  {
    return true;
  }

  /**
   * Get child nodes of this one.
   * @return Vector The children.
   */
  public Vector getChildren()
  {
    // Attributes are leaves, so this always returns an empty vector.
    return new Vector();
  }

    public String [] getObjectMenuString ()
    {
      // The label is one fixed resource string, whatever the node name.
      String attribute = ResourceUtils.getString("NAVIGATOR.POPUP_MENU.CREATE_ATTRIBUTEFOLDER.LABEL");
      return new String[] {attribute};
    }
    
 public DataObject getNewDataObject(String objectName)
    throws Exception
  {
    Logger.logDebug("ModelerAttributeNode.getNewDataObject", "(" + objectName + ")");

    AttributeDO attDO = new AttributeDO();
    attDO.setWorkspaceDO(getWorkspaceDO());

    getWorkspaceDO().getModelAW();
    // The new attribute is created on the owner of this node's base object. That owner must be a
    // Dimension, or the cast throws.
    attDO.createAttribute((Dimension)getModelDO().getBaseObject().getOwner());
    return attDO;
  }
    
   public String getDeleteMenuString()
   {
       // The resource label is formatted with the data object's name.
       return ResourceUtils.getString("NAVIGATOR.POPUP_MENU.DELETE_ATTRIBUTEFOLDER.LABEL", 
                                                  getDataObject().getName());
   }
    
   public boolean isAddCreateMenuPrefix()
   {
     // The create menu label is used without a prefix.
     return false;
   }
    
  /**
   * The name of the object this node represents, if it's one of the special
   * ones per object.
   */
  private String m_nodeName = "";
  private static final String ATTRIBUTE_ICON = "attribute.gif";

}
