package oracle.olap.awm.dataobject.olapi;

import java.util.ArrayList;
import java.util.List;

import oracle.olapi.metadata.mdm.MdmHierarchy;
import oracle.olapi.metadata.mdm.MdmHierarchyLevel;
import oracle.olapi.metadata.mdm.MdmLevelHierarchy;

/**
 * The mapping of a hierarchy of a dimension: the maps of its levels, for a level hierarchy.
 */
public class UHierarchyMapDO extends UModelMapDO
{
  public UHierarchyMapDO(UDimensionMapDO dimensionDO, MdmHierarchy hierarchy)
  {
    // The workspace is taken from the dimension map, so dimensionDO must not be null.
    super(dimensionDO.getWorkspaceDO(), dimensionDO, hierarchy);
    m_dimensionDO = dimensionDO;
  }

  public UDimensionMapDO getDimensionDO()
  {
    return m_dimensionDO;
  }

  public MdmHierarchy getHierarchy()
  {
    return (MdmHierarchy) getMetadataObject();
  }

  public boolean isLevelHierarchy()
  {
    return getHierarchy() instanceof MdmLevelHierarchy;
  }

  /**
   * The maps of the levels of the hierarchy from the top, made on first use; none for a value
   * hierarchy.
   */
  public List<UHierarchyLevelMapDO> getHierarchyLevelDOs()
  {
    // Built once on first use; later changes to the hierarchy's levels are not picked up.
    if (m_hierarchyLevelDOs == null)
    {
      m_hierarchyLevelDOs = new ArrayList<UHierarchyLevelMapDO>();
      if (isLevelHierarchy())
        for (MdmHierarchyLevel level : ((MdmLevelHierarchy) getHierarchy()).getHierarchyLevels())
          m_hierarchyLevelDOs.add(new UHierarchyLevelMapDO(this, level));
    }
    return m_hierarchyLevelDOs;
  }

  /**
   * Equal to another hierarchy map, or a hierarchy, that stands for the same hierarchy.
   */
  public boolean equals(Object object)
  {
    // A bare MdmHierarchy is also accepted, so a list of maps can be searched with the hierarchy
    // itself.
    Object hierarchy = object instanceof UHierarchyMapDO ? ((UHierarchyMapDO) object).getHierarchy() : object;
    return hierarchy != null && hierarchy.equals(getHierarchy());
  }

  public int hashCode()
  {
    // Hashes the hierarchy, matching equals, which compares hierarchies.
    return getHierarchy().hashCode();
  }

  private final UDimensionMapDO m_dimensionDO;
  private List<UHierarchyLevelMapDO> m_hierarchyLevelDOs;
}
