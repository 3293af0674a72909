package oracle.olap.awm.dataobject.olapi;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olapi.metadata.mdm.MdmObject;

/**
 * Base class of the steps that solve a cube (aggregate, load, OLAP DML, PL/SQL ...) in a cube
 * script or a maintenance script. A step belongs to the cube it solves.
 */
public abstract class USolveDO extends UModelDO
{
  public USolveDO(WorkspaceDO workspaceDO, MdmObject metadataObject)
  {
    // metadataObject may be null, as for a new load step; the step then counts as to be created.
    super(workspaceDO, metadataObject);
  }

  /**
   * The cube the step solves.
   */
  public UCubeDO getOwnerCubeDO()
  {
    return m_ownerCubeDO;
  }

  public void setOwnerCubeDO(UCubeDO ownerCubeDO)
  {
    // The owner cube takes no part in equals or hashCode, which use the metadata object only.
    m_ownerCubeDO = ownerCubeDO;
  }

  private UCubeDO m_ownerCubeDO;
}
