package oracle.olap.awm.dataobject.olapi;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olapi.metadata.mdm.MdmDimensionLevel;

/**
 * A level of a dimension of a workspace.
 */
public class ULevelDO extends UModelDO
{
  /**
   * @param dimensionDO the dimension the level belongs to
   */
  public ULevelDO(WorkspaceDO workspaceDO, UDimensionDO dimensionDO, MdmDimensionLevel level)
  {
    super(workspaceDO, level);
  }

  public MdmDimensionLevel getLevel()
  {
    // The cast holds because the constructor passes the level as the metadata object.
    return (MdmDimensionLevel)getMetadataObject();
  }
}
