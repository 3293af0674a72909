package oracle.olap.awm.dataobject.olapi;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olapi.metadata.mapping.AttributeMap;
import oracle.olapi.metadata.mapping.DimensionMap;
import oracle.olapi.metadata.mapping.MemberListMap;
import oracle.olapi.metadata.mdm.MdmBaseAttribute;
import oracle.olapi.metadata.mdm.MdmDimension;
import oracle.olapi.metadata.mdm.MdmDimensionLevel;
import oracle.olapi.metadata.mdm.MdmHierarchyLevel;
import oracle.olapi.metadata.mdm.MdmLevelHierarchy;
import oracle.olapi.metadata.mdm.MdmObject;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.metadata.mdm.MdmStandardDimension;

/**
 * The mapping of a dimension to its sources: the maps of its levels and hierarchies, and, in a
 * cube's mapping, the column the cube joins the dimension on.
 */
public class UDimensionMapDO extends UModelMapDO
{
  public UDimensionMapDO(WorkspaceDO wdo, UModelMapDO parentDO, MdmDimension dimension)
  {
    super(wdo, parentDO, dimension);
    // Only a cube map parent makes this part of a cube's mapping. Any other parent leaves the cube
    // map null.
    m_cubeMapDO = parentDO instanceof UCubeMapDO ? (UCubeMapDO) parentDO : null;
  }

  public UDimensionMapDO(UDimensionDO dimensionDO)
  {
    // The given dimension object is kept, so getUDimensionDO does not build a new one.
    this(dimensionDO.getWorkspaceDO(), null, dimensionDO.getDimension());
    m_dimensionDO = dimensionDO;
  }

  public MdmPrimaryDimension getDimension()
  {
    return (MdmPrimaryDimension) getMetadataObject();
  }

  public String getName()
  {
    return getDimension().getName();
  }

  /**
   * The maps of the levels of the dimension, made on first use.
   */
  public List<ULevelMapDO> getLevelDOs()
  {
    // Built once and kept. init drops the list so it is rebuilt from the current levels.
    if (m_levelDOs == null)
    {
      m_levelDOs = new ArrayList<ULevelMapDO>();
      for (ULevelDO levelDO : getUDimensionDO().getLevelDOs())
        m_levelDOs.add(new ULevelMapDO(this, levelDO.getLevel()));
    }
    return m_levelDOs;
  }

  /**
   * The maps of the levels in the order of the dimension's levels from the top of its
   * hierarchies down.
   */
  public List<ULevelMapDO> getSortedLevelDOs()
  {
    List<ULevelMapDO> sorted = new ArrayList<ULevelMapDO>();
    // The outer loop fixes the order. The inner loop only finds the map for each level.
    for (ULevelDO levelDO : getUDimensionDO().getSortedLevelDOs())
      for (ULevelMapDO levelMapDO : getLevelDOs())
        if (levelMapDO.equals(levelDO.getLevel()))
          sorted.add(levelMapDO);
    return sorted;
  }

  /**
   * The maps of the hierarchies of the dimension, made on first use.
   */
  public List<UHierarchyMapDO> getHierarchyDOs()
  {
    if (m_hierarchyDOs == null)
    {
      m_hierarchyDOs = new ArrayList<UHierarchyMapDO>();
      for (UHierarchyDO hierarchyDO : getUDimensionDO().getHierarchyDOs())
        m_hierarchyDOs.add(new UHierarchyMapDO(this, hierarchyDO.getHierarchy()));
    }
    return m_hierarchyDOs;
  }

  /**
   * The cube map this dimension map is part of, or null for the dimension's own mapping.
   */
  public UCubeMapDO getCubeMapDO()
  {
    return m_cubeMapDO;
  }

  /**
   * The column a cube joins the dimension on, as the cube's mapping sets it.
   */
  public UModelMapDO getCubeJoinMapDO()
  {
    if (m_cubeJoinMapDO == null)
      m_cubeJoinMapDO = new UModelMapDO(getWorkspaceDO(), this, "CubeJoin");
    return m_cubeJoinMapDO;
  }

  public boolean isNativeKeyUnique()
  {
    return getUDimensionDO().isNativeKeyUnique();
  }

  /**
   * The levels of the dimension whose members no source gives.
   */
  public Set<MdmObject> getUnmapped()
  {
    Set<MdmObject> unmapped = new HashSet<MdmObject>();
    for (ULevelMapDO levelDO : getLevelDOs())
    {
      MemberListMap map = levelDO.getLevel().getMemberListMap();
      // A level is unmapped when it has no member list map, or its map has no key expression.
      if (map == null || map.getKeyExpression() == null)
        unmapped.add(levelDO.getLevel());
    }
    return unmapped;
  }

  /**
   * Whether every level of the dimension has a source to build its members from.
   */
  public boolean isMappedForBuild()
  {
    return getUnmapped().isEmpty();
  }

  /**
   * Takes away the attribute maps that name no source from the member list maps of the
   * dimension's levels, as a cube's CleanMappings does for its measure maps.
   */
  public static void CleanMappings(MdmStandardDimension dimension)
  {
    for (Object level : dimension.getDimensionLevels())
    {
      MemberListMap map = ((MdmDimensionLevel) level).getMemberListMap();
      if (map == null)
        continue;
      // Iterates a copy so maps can be removed from the live list during the loop.
      for (Object attributeMap : new ArrayList(map.getAttributeMaps()))
        if (((AttributeMap) attributeMap).getExpression() == null)
          map.removeAttributeMap((AttributeMap) attributeMap);
    }
  }

  /**
   * Brings the data types of the dimension's attributes up to the types of the columns they are
   * mapped to, as the dimension's syncDataType does.
   */
  public void syncAttributeDataTypeFromMapping() throws SQLException
  {
    getUDimensionDO().syncDataType();
  }

  /**
   * Takes away the maps of the attribute named attributeName from the member list maps of the
   * dimension's levels and from the maps of its hierarchy levels. The maps of this model hold one
   * expression for all languages, so those of the given language are all of them.
   */
  public void clearAttributeMappings(String language, String attributeName)
  {
    List<DimensionMap> maps = new ArrayList<DimensionMap>();
    for (Object level : getDimension().getDimensionLevels())
      maps.add(((MdmDimensionLevel) level).getMemberListMap());
    for (Object hierarchy : getDimension().getHierarchies())
      if (hierarchy instanceof MdmLevelHierarchy)
        for (Object hl : ((MdmLevelHierarchy) hierarchy).getHierarchyLevels())
          maps.add(((MdmHierarchyLevel) hl).getHierarchyLevelMap());
    for (DimensionMap map : maps)
    {
      if (map == null)
        continue;
      // Iterates a copy so maps can be removed from the live list during the loop.
      for (Object attributeMap : new ArrayList(map.getAttributeMaps()))
      {
        MdmBaseAttribute attribute = ((AttributeMap) attributeMap).getAttribute();
        // Attribute names are compared with case. Maps with no attribute are kept.
        if (attribute != null && attribute.getName().equals(attributeName))
          map.removeAttributeMap((AttributeMap) attributeMap);
      }
    }
  }

  public void init()
  {
    super.init();
    // Dropping the cached lists makes the next call rebuild them from the dimension.
    m_levelDOs = null;
    m_hierarchyDOs = null;
  }

  /**
   * Equal to another dimension map, or a dimension, that stands for the same dimension.
   */
  public boolean equals(Object object)
  {
    // Any other object is compared as it is, so a map equals the MdmDimension it maps.
    Object dimension = object instanceof UDimensionMapDO ? ((UDimensionMapDO) object).getDimension() : object;
    return dimension != null && dimension.equals(getDimension());
  }

  public int hashCode()
  {
    // Hashes the dimension, so two maps of the same dimension hash alike, as equals requires.
    return getDimension().hashCode();
  }

  private UDimensionDO getUDimensionDO()
  {
    if (m_dimensionDO == null)
      m_dimensionDO = new UDimensionDO(getWorkspaceDO(), getDimension());
    return m_dimensionDO;
  }

  private UDimensionDO m_dimensionDO;
  private UCubeMapDO m_cubeMapDO;
  private List<ULevelMapDO> m_levelDOs;
  private List<UHierarchyMapDO> m_hierarchyDOs;
  private UModelMapDO m_cubeJoinMapDO;
}
