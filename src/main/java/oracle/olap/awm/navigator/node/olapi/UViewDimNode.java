package oracle.olap.awm.navigator.node.olapi;

import oracle.olap.awm.dataobject.olapi.UDimensionViewDO;
import oracle.olap.awm.navigator.node.NodeInfo;

/**
 * Navigator node of the relational view of a dimension or of one of its hierarchies, labelled with
 * the view's name; it has no children.
 */
public class UViewDimNode extends UModelNode
{
  public static final NodeInfo NODE_INFO = new NodeInfo(UViewDimNode.class, UDimensionViewDO.class);

  private static final String ICON_FILENAME = "view.gif";

  public UViewDimNode(UDimensionViewDO viewDO)
  {
    super(viewDO, ICON_FILENAME, false);
    // A hierarchy's view reaches here only with a non-empty name, which the folder checks before
    // listing it.
    setLabel(viewDO.getViewName());
  }

  public String getPluginType()
  {
    return "DIMENSION_VIEW";
  }
}
