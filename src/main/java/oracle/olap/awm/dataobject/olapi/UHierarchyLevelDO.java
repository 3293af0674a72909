/*
 * Wraps one hierarchy level, linking it to its owning hierarchy wrapper and a level wrapper, and
 * serves itself as its own PartitionHierarchyLevel. Hierarchy name and dimension come from the
 * owning wrapper.
 */
package oracle.olap.awm.dataobject.olapi;

import oracle.olap.app.metadata.PartitionHierarchyLevel;
import oracle.olapi.metadata.mdm.MdmDimensionLevel;
import oracle.olapi.metadata.mdm.MdmHierarchyLevel;

/**
 * A DataObject wrapper for an Unmanaged Hierarchy Level.
 */
public class UHierarchyLevelDO extends UModelDO implements PartitionHierarchyLevel
{

  private ULevelDO m_levelDO;
  private UHierarchyDO m_hierarchyDO;

  /**
   * A level wrapper is built anew from the metadata's dimension level; a null level leaves the
   * level wrapper null.
   */
  public UHierarchyLevelDO(UHierarchyDO hdo, MdmHierarchyLevel hl) {
    super(hdo.getWorkspaceDO(), hl);
    m_hierarchyDO = hdo;
    if (hl != null) {
      final MdmDimensionLevel mdl = hl.getDimensionLevel();
      m_levelDO = new ULevelDO(hdo.getWorkspaceDO(), hdo.getDimensionDO(), mdl);
    }
  }
 
  /**
   * Starts with no metadata object until the hierarchy's update binds one, so getName,
   * getLevelName and getLevelDepth cannot be used before then.
   */
  public UHierarchyLevelDO(UHierarchyDO hdo, ULevelDO ldo) {
    super(hdo.getWorkspaceDO(), null);
    m_hierarchyDO = hdo;
    m_levelDO = ldo;
  }

  public MdmHierarchyLevel getHierarchyLevel() {
    return (MdmHierarchyLevel)getMetadataObject();
  }

  public ULevelDO getLevelDO() {
    return m_levelDO;
  }
  
  @Override
  public String getHierarchyName() {
    return m_hierarchyDO.getName();
  }

  @Override
  public String getLevelName() {
    return getHierarchyLevel().getDimensionLevel().getName();
  }

  @Override
  public String getName() {
    return getLevelName();
  }
  
  
  public UHierarchyDO getHierarchyDO() {
    return m_hierarchyDO;
  }
  
  @Override
  public oracle.olap.app.metadata.PartitionHierarchyLevel getPartitionHierarchyLevel() {
    return this;
  }

  public UDimensionDO getDimensionDO() {
    return m_hierarchyDO.getDimensionDO();
  }

  
  @Override
  public int getLevelDepth() {
      return getHierarchyLevel().getLevelDepth();
  }
}
