/*
 * Shows a folder with at most one child, the relational view of a cube. The cube's UCubeDO is the
 * data object. On every call getChildren builds a new UCubeViewDO from it and wraps it in a leaf
 * UModelNode.
 */
package oracle.olap.awm.navigator.node.olapi;

import java.util.Vector;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UCubeViewDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Navigator folder that holds the relational view of one cube. Its data object is the UCubeDO.
 */
public class UViewCubeFolderNode extends BaseNode
{
  /**
   * The child kind is registered as a UModelNode of UCubeViewDO, the same pairing that getChildren
   * builds.
   */
  public static final NodeInfo NODE_INFO = new NodeInfo(UViewCubeFolderNode.class, null,
    new NodeInfo[] { new NodeInfo(UModelNode.class, UCubeViewDO.class) });

  private static final String ICON_FILENAME = "viewFolder.gif";
  private static final String VIEW_ICON_FILENAME = "view.gif";

  public UViewCubeFolderNode(DataObject cubeDO)
  {
    super("", true);
    setLabel(ResourceUtils.getString("NAVIGATOR.NODE.OLAPI.VIEWS"));
    setIconFile(ICON_FILENAME);
    setDataObject(cubeDO);
    setDatabaseDO(cubeDO.getDatabaseDO());
  }

  public boolean isFolder()
  {
    return true;
  }

  public Vector getChildren()
  {
    Vector children = new Vector();
    UCubeDO cube = (UCubeDO)getDataObject();
    // When getCube returns null, the folder stays empty.
    if (cube.getCube() != null)
    {
      UCubeViewDO viewDO = new UCubeViewDO(cube.getWorkspaceDO(), cube.getCube());
      UModelNode node = new UModelNode(viewDO, VIEW_ICON_FILENAME, false);
      // Replaces the label that UModelNode's constructor set from the view's name with the view's
      // description.
      node.setLabel(viewDO.getNodeLabelDescription());
      children.add(node);
    }
    return children;
  }

  public String getPluginType()
  {
    return "CUBE_VIEW_FOLDER";
  }
}
