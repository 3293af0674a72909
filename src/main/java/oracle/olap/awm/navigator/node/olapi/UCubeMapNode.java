package oracle.olap.awm.navigator.node.olapi;

import oracle.olap.awm.dataobject.olapi.UCubeMapDO;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Navigator node of the mapping of a cube to its source tables; it has no children.
 */
public class UCubeMapNode extends UModelNode
{
  public static final NodeInfo NODE_INFO = new NodeInfo(UCubeMapNode.class, UCubeMapDO.class);

  private static final String ICON_FILENAME = "mapping.gif";

  public UCubeMapNode(UCubeMapDO cubeMapDO)
  {
    super(cubeMapDO, ICON_FILENAME, false);
    // The shared mappings label replaces the object name that UModelNode set as the label.
    setLabel(ResourceUtils.getString("NAVIGATOR.NODE.MODELER.MAPPINGS"));
  }

  public String getPluginType()
  {
    return "CUBE_MAPPING";
  }
}
