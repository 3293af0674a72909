package oracle.olap.awm.navigator.node.olapi;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyDO;
import oracle.olap.awm.navigator.node.NodeInfo;

/**
 * Navigator node of a hierarchy of a dimension; it has no children.
 */
public class UHierarchyNode extends UModelNode
{
  public static final NodeInfo NODE_INFO = new NodeInfo(UHierarchyNode.class, UHierarchyDO.class);

  private static final String ICON_FILENAME = "hierarchy.gif";

  public UHierarchyNode(UHierarchyDO hierarchyDO)
  {
    super(hierarchyDO, ICON_FILENAME, false);
  }

  public boolean canDelete()
  {
    return true;
  }

  public Class[] getCreateDataObjectTypes()
  {
    // Creating from a hierarchy adds a sibling in the same dimension, not a child.
    return new Class[] { UHierarchyDO.class };
  }

  /**
   * The new hierarchy belongs to the dimension of this node's hierarchy.
   */
  public DataObject getNewDataObject(String type) throws Exception
  {
    UDimensionDO dimension = ((UHierarchyDO)getDataObject()).getDimensionDO();
    // The type is ignored, because UHierarchyDO is the only type offered.
    return new UHierarchyDO(dimension.getWorkspaceDO(), dimension, null);
  }

  public String getPluginType()
  {
    return "DIMENSION_HIERARCHY";
  }
}
