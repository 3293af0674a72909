package oracle.olap.awm.navigator.node.olapi;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olap.awm.navigator.node.NodeInfo;

/**
 * Navigator node of a stored measure of a cube; it has no children.
 */
public class UMeasureNode extends UModelNode
{
  public static final NodeInfo NODE_INFO = new NodeInfo(UMeasureNode.class, UMeasureDO.class);

  private static final String ICON_FILENAME = "measure.gif";

  public UMeasureNode(UMeasureDO measureDO)
  {
    super(measureDO, ICON_FILENAME, false);
  }

  public boolean canDelete()
  {
    return true;
  }

  public Class[] getCreateDataObjectTypes()
  {
    // Creating from a measure adds a sibling in the same cube, not a child.
    return new Class[] { UMeasureDO.class };
  }

  /**
   * The new measure belongs to the cube of this node's measure.
   */
  public DataObject getNewDataObject(String type) throws Exception
  {
    UCubeDO cube = ((UMeasureDO)getDataObject()).getCubeDO();
    // The type is ignored, because UMeasureDO is the only type offered.
    return new UMeasureDO(cube.getWorkspaceDO(), cube, null);
  }

  public String getPluginType()
  {
    return "CUBE_MEASURE";
  }
}
