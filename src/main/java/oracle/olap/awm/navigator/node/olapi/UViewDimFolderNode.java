package oracle.olap.awm.navigator.node.olapi;

import java.util.Vector;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UDimensionViewDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Navigator folder that holds the relational views of a dimension, one for each of its
 * hierarchies, after the dimension's own. Its data object is the UDimensionDO.
 */
public class UViewDimFolderNode extends BaseNode
{
  /**
   * The folder's only child node type is UViewDimNode.
   */
  public static final NodeInfo NODE_INFO =
    new NodeInfo(UViewDimFolderNode.class, null, new NodeInfo[] { UViewDimNode.NODE_INFO });

  private static final String ICON_FILENAME = "viewFolder.gif";

  public UViewDimFolderNode(DataObject dimensionDO)
  {
    super("", true);
    setLabel(ResourceUtils.getString("NAVIGATOR.NODE.OLAPI.VIEWS"));
    setIconFile(ICON_FILENAME);
    setDataObject(dimensionDO);
    // The folder works in the same database as its dimension.
    setDatabaseDO(dimensionDO.getDatabaseDO());
  }

  public boolean isFolder()
  {
    return true;
  }

  public Vector getChildren()
  {
    Vector children = new Vector();
    UDimensionDO dimensionDO = (UDimensionDO)getDataObject();
    // The dimension's own view is always added first, before any hierarchy's view.
    UDimensionViewDO dimensionViewDO = new UDimensionViewDO(dimensionDO.getWorkspaceDO(), dimensionDO);
    children.add(new UViewDimNode(dimensionViewDO));
    for (UHierarchyDO hierarchyDO : dimensionDO.getHierarchyDOs())
    {
      // A hierarchy's view is listed only when its name is not empty and differs from the
      // dimension's own view, so that view never appears twice.
      UDimensionViewDO viewDO = new UDimensionViewDO(dimensionDO.getWorkspaceDO(), dimensionDO, hierarchyDO.getHierarchy());
      // a hierarchy that the database made no view of its own for has none to show
      if (viewDO.getViewName() != null && viewDO.getViewName().length() > 0
          && !viewDO.getViewName().equals(dimensionViewDO.getViewName()))
        children.add(new UViewDimNode(viewDO));
    }
    return children;
  }

  public String getPluginType()
  {
    return "DIMENSION_VIEW_FOLDER";
  }
}
