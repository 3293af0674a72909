/*
 * Lists the stored measures of one cube as UMeasureNode leaves and creates new measures for that
 * cube. The constructor accepts any DataObject. getChildren and getNewDataObject cast it to
 * UCubeDO, so only a cube's data object may be passed in.
 */
package oracle.olap.awm.navigator.node.olapi;

import java.util.Collections;
import java.util.Vector;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.modeler.AwmComparator;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Navigator folder that lists the stored measures of one cube. Its data object is the UCubeDO.
 */
public class UMeasureFolderNode extends BaseNode
{
  public static final NodeInfo NODE_INFO =
    new NodeInfo(UMeasureFolderNode.class, null, new NodeInfo[] { UMeasureNode.NODE_INFO });

  private static final String ICON_FILENAME = "measureFolder.gif";

  public UMeasureFolderNode(DataObject cubeDO)
  {
    // An empty icon name goes to the superclass, and the real icon is set by setIconFile just
    // below.
    super("", true);
    setLabel(ResourceUtils.getString("NAVIGATOR.NODE.MODELER.MEASURES"));
    setIconFile(ICON_FILENAME);
    setDataObject(cubeDO);
    setDatabaseDO(cubeDO.getDatabaseDO());
  }

  public boolean isFolder()
  {
    return true;
  }

  /**
   * New child nodes, in AwmComparator order.
   */
  public Vector getChildren()
  {
    Vector children = new Vector();
    // The children are rebuilt from the cube's getMeasureDOs on every call and then sorted.
    for (UMeasureDO measureDO : ((UCubeDO)getDataObject()).getMeasureDOs())
      children.add(new UMeasureNode(measureDO));
    Collections.sort(children, new AwmComparator());
    return children;
  }

  public Class[] getCreateDataObjectTypes()
  {
    return new Class[] { UMeasureDO.class };
  }

  public DataObject getNewDataObject(String type) throws Exception
  {
    UCubeDO cube = (UCubeDO)getDataObject();
    // The new measure takes this cube and the cube's workspace, with null as its third argument.
    return new UMeasureDO(cube.getWorkspaceDO(), cube, null);
  }

  public String getPluginType()
  {
    return "CUBE_MEASURE_FOLDER";
  }
}
