package oracle.olap.awm.wizard.awbuild;

import oracle.AWXML.AW;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.DimensionDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.navigator.node.modeler.ModelNode;
import oracle.olap.awm.util.Logger;

/**
 *  Build Dimension Node
 * 
 */
public class BuildDimensionNode extends ModelNode
{
  public BuildDimensionNode(ModelDO modelDO, String nm)
  {
    super(modelDO, nm);
  }

  /**
   * Only this constructor sets the icon and the label, taking the label from the model data
   * object's name.
   */
  public BuildDimensionNode(ModelDO modelDO, boolean simple)
  {
    super(modelDO, simple);
    setIconFile(DIMENSION_ICON);
    setLabel(modelDO.getName());
  }

  public BuildDimensionNode(ModelDO modelDO)
  {
    super(modelDO);
  }

  /**
   * Gets the types of data object that can be create from this node.
   */
  public Class[] getCreateDataObjectTypes()
  {
    return new Class[]
    { DimensionDO.class };
  }

  public boolean canDelete()
  {
    return true;
  }

  public boolean canRefresh()
  {
    return true;
  }

  /**
   * Returns the node name without its last character if there is one,
   * else the object menu string of the model data object.
   * 
   * @see ModelDO#fgetObjectMenuString()
   */
  public String[] getObjectMenuString()
  {
    // Defaults to "Model" when the data object is neither a ModelDO nor a WorkspaceDO.
    DataObject obj = getDataObject();
    String nodes[] = new String[1];
    nodes[0] = "Model";
    if (obj instanceof ModelDO)
    {
      ModelDO modelDO = (ModelDO) getDataObject();
      if (m_nodeName.length() > 0)
      {
        // Drops the last character, so "Dimensions" becomes "Dimension".
        nodes[0] = m_nodeName.substring(0, m_nodeName.length() - 1);
      }
      else
        nodes[0] = modelDO.fgetObjectMenuString();
    }
    else
      if (obj instanceof WorkspaceDO)
      {
        nodes[0] = m_nodeName.substring(0, m_nodeName.length() - 1);
      }

    return nodes;
  }

  /**
   *  Returns a new dimension data object.
   */
  public DataObject getNewDataObject(String name) throws Exception
  {
    // The name is only logged. The dimension is created in the workspace's model AW, not under
    // this node's model object.
    Logger.logDebug("BuildDimensionNode.getNewDataObject", "(" + name + ")");

    DimensionDO ddo = new DimensionDO();
    ddo.setWorkspaceDO(getWorkspaceDO());
    AW awObject = getWorkspaceDO().getModelAW();
    getModelDO().getBaseObject();

    ddo.createDim(awObject);
     
    return ddo;
  }

  private static final String DIMENSION_ICON = "dimension.gif";

  private String m_nodeName = "";
  
}
