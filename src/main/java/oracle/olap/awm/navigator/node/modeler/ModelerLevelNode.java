/*
 * Represents one level as a leaf node in the modeler navigator. It creates a new LevelDO inside
 * the dimension that owns the node's base object and supplies resource-based create and delete
 * labels.
 */
package oracle.olap.awm.navigator.node.modeler;

import java.util.Vector;

import oracle.AWXML.Dimension;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.modeler.LevelDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ResourceUtils;

/**
 * A tree node representing one Level.
 */
public
class ModelerLevelNode extends ModelNode
{
  /**
   * No child node kinds are listed, which matches the empty getChildren.
   */
  public static final NodeInfo NODE_INFO =
    new NodeInfo(ModelerLevelNode.class, LevelDO.class);

  private static final String LEVEL_ICON = "level.gif";

  public
  ModelerLevelNode(ModelDO mdo, String name)
  {
    super(mdo, name);
  }

  public
  ModelerLevelNode(ModelDO mdo, boolean isLabel)
  {
    super(mdo, isLabel);
    // Only this label constructor sets the level icon and uses the data object's name as the
    // label.
    setIconFile(LEVEL_ICON);
    setLabel(mdo.getName());
  }

  public
  ModelerLevelNode(ModelDO mdo)
  {
    super(mdo);
  }

  // When getting new data object
  public
  Class[] getCreateDataObjectTypes()
  {
    Class[] types = new Class[1];
    types[0] = LevelDO.class;
    return types;
  }

  public
  boolean canDelete()
  {
    return true;
  }

  public
  boolean canRefresh()
  {
    return true;
  }

  /**
   * A level node has no children.
   */
  public
  Vector getChildren()
  {
    return new Vector();
  }

  /**
   * The label of the create menu item.
   */
  public
  String[] getObjectMenuString()
  {
    String label = ResourceUtils.getString("NAVIGATOR.POPUP_MENU.CREATE_LEVELFOLDER.LABEL");
    String[] popupLabel = new String[1];
    popupLabel[0] = label;
    return popupLabel;
  }

  public
  DataObject getNewDataObject(String name) throws Exception
  {
    Logger.logDebug("ModelerLevelNode.getNewDataObject", "(" + name + ")");
    // The new level is bound to this node's workspace and then created in the owner of the base
    // object, which must be a Dimension for the cast to succeed.
    LevelDO newDO = new LevelDO();
    newDO.setWorkspaceDO(this.getWorkspaceDO());
    getWorkspaceDO().getModelAW();
    newDO.createLevel((Dimension) getModelDO().getBaseObject().getOwner());

    return newDO;
  }

  /**
   * The Delete popup label.
   */
  public
  String getDeleteMenuString()
  {
    // The delete label includes the level's name.
    return ResourceUtils.getString("NAVIGATOR.POPUP_MENU.DELETE_LEVELFOLDER.LABEL", getDataObject().getName());
  }

  public
  boolean isAddCreateMenuPrefix()
  {
    // The create item's label is used as is, with no create prefix.
    return false;
  }

  private String m_nodeName = "";

}
