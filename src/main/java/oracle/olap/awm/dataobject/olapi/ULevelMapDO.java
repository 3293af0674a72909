package oracle.olap.awm.dataobject.olapi;

import oracle.olapi.metadata.mapping.MemberListMap;
import oracle.olapi.metadata.mdm.MdmDimensionLevel;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.syntax.Expression;

/**
 * The mapping of a level of a dimension: the source column of its members, read from the key
 * expression of the level's member list map; in a cube's mapping, the fact columns of the cube's
 * maps of the level.
 */
public class ULevelMapDO extends UModelMapDO
{
  public ULevelMapDO(UDimensionMapDO dimensionDO, MdmDimensionLevel level)
  {
    super(dimensionDO.getWorkspaceDO(), dimensionDO, level);
    m_dimensionDO = dimensionDO;
    // In a cube's mapping the columns come from the cube's maps of the level, and the member list
    // map is not read.
    if (dimensionDO.getCubeMapDO() != null)
    {
      setColumn(dimensionDO.getCubeMapDO().getDimensionLevelMaps(dimensionDO, this));
      return;
    }
    MemberListMap map = level.getMemberListMap();
    Expression key = map == null ? null : map.getKeyExpression();
    // A level without a member list map or key expression gets no column.
    if (key != null)
      setColumn(key.toSyntax());
  }

  public MdmDimensionLevel getLevel()
  {
    return (MdmDimensionLevel) getMetadataObject();
  }

  public String getName()
  {
    // The name is read from the level on every call.
    return getLevel().getName();
  }

  public MdmPrimaryDimension getPrimaryDimension()
  {
    return m_dimensionDO.getDimension();
  }

  /**
   * Equal to another level map, or a dimension level, that stands for the same level.
   */
  public boolean equals(Object object)
  {
    Object level = object instanceof ULevelMapDO ? ((ULevelMapDO) object).getLevel() : object;
    return level != null && level.equals(getLevel());
  }

  public int hashCode()
  {
    // Hashes the level, matching equals, which compares levels and also accepts a bare dimension
    // level.
    return getLevel().hashCode();
  }

  private final UDimensionMapDO m_dimensionDO;
}
