package oracle.olap.awm.dataobject.olapi;

import oracle.olap.app.metadata.PartitionHierarchyLevel;

/**
 * A secondary partition level of a cube: a level of a hierarchy of one of its dimensions that
 * partitions the cube below its primary partition level, with the percent of its values to
 * precompute.
 */
public class USecondaryLevelPartitionDO
{
  /**
   * All fields are final, so the object does not change after it is built.
   */
  public USecondaryLevelPartitionDO(UDimensionDO dimensionDO, UHierarchyDO hierarchyDO,
                                    PartitionHierarchyLevel hierarchyLevel,
                                    Integer precomputePercent)
  {
    m_dimensionDO = dimensionDO;
    m_hierarchyDO = hierarchyDO;
    m_hierarchyLevel = hierarchyLevel;
    // A null percent is stored as 0.
    m_precomputePercent = precomputePercent == null ? 0 : precomputePercent.intValue();
  }

  public UHierarchyDO getPartitionHierarchyDO()
  {
    return m_hierarchyDO;
  }

  public PartitionHierarchyLevel getPartitionHierarchyLevelDO()
  {
    return m_hierarchyLevel;
  }

  public int getPartitionPrecomputePercent()
  {
    return m_precomputePercent;
  }

  private final UDimensionDO m_dimensionDO;
  private final UHierarchyDO m_hierarchyDO;
  private final PartitionHierarchyLevel m_hierarchyLevel;
  private final int m_precomputePercent;
}
