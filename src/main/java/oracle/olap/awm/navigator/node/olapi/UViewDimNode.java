package oracle.olap.awm.navigator.node.olapi;

import oracle.olap.awm.dataobject.olapi.UHierarchyDO;
import oracle.olap.awm.navigator.node.NodeInfo;

/**
 * Navigator node of the relational view of one hierarchy of a dimension; it has no children.
 */
public class UViewDimNode extends UModelNode
{
  public static final NodeInfo NODE_INFO = new NodeInfo(UViewDimNode.class, UHierarchyDO.class);

  private static final String ICON_FILENAME = "view.gif";

  public UViewDimNode(UHierarchyDO hierarchyDO)
  {
    super(hierarchyDO, ICON_FILENAME, false);
  }

  public String getPluginType()
  {
    return "DIMENSION_VIEW";
  }
}
