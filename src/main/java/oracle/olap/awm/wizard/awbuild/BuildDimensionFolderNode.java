/*
 * Navigator folder node for a workspace that lists one BuildDimensionNode for each dimension in
 * the workspace's model and creates new dimension data objects in that model. NODE_INFO declares
 * BuildDimensionNode as its only child node type. The child list is rebuilt from the model on each
 * getChildren call rather than cached, and the node reports that it cannot be refreshed.
 */
package oracle.olap.awm.wizard.awbuild;

import java.util.Iterator;
import java.util.Vector;

import oracle.AWXML.AW;
import oracle.AWXML.Dimension;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.DimensionDO;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.navigator.node.modeler.ModelNode;
import oracle.olap.awm.util.Logger;

/**
 *  Build Dimension folder node
 * 
 */
public class BuildDimensionFolderNode extends ModelNode
{
  public static final NodeInfo NODE_INFO = new NodeInfo(
                                                        BuildDimensionFolderNode.class,
                                                        null,
                                                        new NodeInfo[]
                                                        { BuildDimensionNode.NODE_INFO });

  public BuildDimensionFolderNode(WorkspaceDO workspaceDO, String nm)
  {
    super(workspaceDO, nm);
  }

  public boolean canRefresh()
  {
    return false;
  }

  /**
   * Casts the node's data object to WorkspaceDO, which holds because the constructor only accepts
   * a WorkspaceDO. Each call returns new node objects, and they are built in non-simple mode.
   */
  public Vector getChildren()
  {
    String label = null;
    return createNodeFromModelVector(
                                                (WorkspaceDO) (getDataObject()),
                                                false);
  }

  /**
   *  Create Build Dimension Nodes from the workspace DO
   * 
   */
  private Vector createNodeFromModelVector(WorkspaceDO workspaceDO,
                                           boolean simple)
  {

    // Walks the model's dimensions in collection order and wraps each one in a new DimensionDO and
    // child node. A model with no dimensions gives an empty vector.
    AW awObj = workspaceDO.getModelAW();
    Vector v = new Vector();
    Iterator children = awObj.getDimensions().iterator();
    while (children.hasNext())
    {
      Dimension dim = (Dimension) children.next();
      DimensionDO dobj = new DimensionDO(dim);
      v.addElement(new BuildDimensionNode(dobj, simple));
    }

    return v;
  }

  /**
   *  Returns a new dimension data object.
   */
  public DataObject getNewDataObject(String name) throws Exception
  {
    Logger.logDebug("BuildDimensionFolderNode.getNewDataObject", "(" + name
                    + ")");

    // The name argument is only logged. The new object is bound to this node's workspace and its
    // dimension is created in that workspace's model AW.
    DimensionDO ddo = new DimensionDO();
    ddo.setWorkspaceDO(this.getWorkspaceDO());
    ddo.createDim(this.getWorkspaceDO().getModelAW());
      
    return ddo;
  }

  /**
   * Gets the types of data object that can be create from this node.
   */
  public Class[] getCreateDataObjectTypes()
  {
    return new Class[]
    { DimensionDO.class };
  }

  private WorkspaceDO m_workspaceDO = null;

  private static final String ICON_FILENAME = "folder.gif";
}
