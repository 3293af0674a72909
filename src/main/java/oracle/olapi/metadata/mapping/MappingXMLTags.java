/*
 * Holds the XMLTag constants of the mapping classes. Property tags name a map's properties and
 * child lists, and element tags tie an element name to the map class it stands for. The map
 * classes' getPropertyXMLTag methods search these constants by name. Every tag except
 * AGGREGATION_METHOD passes a class and FACTORY.
 */
package oracle.olapi.metadata.mapping;

import oracle.olapi.metadata.MetadataXMLReaderFactory;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmBaseAttribute;
import oracle.olapi.metadata.mdm.MdmBaseMeasure;
import oracle.olapi.metadata.mdm.MdmDimension;
import oracle.olapi.metadata.mdm.MdmDimensionality;
import oracle.olapi.metadata.mtm.MtmAWView;
import oracle.olapi.metadata.mtm.MtmBaseCube;
import oracle.olapi.metadata.mtm.MtmMeasureMap;
import oracle.olapi.metadata.mtm.MtmPartitionedCube;
import oracle.olapi.syntax.Condition;
import oracle.olapi.syntax.Expression;
import oracle.olapi.syntax.FromClause;
import oracle.olapi.syntax.Query;

/**
 * The XMLTags of the mapping metadata: the maps that say where the data of cubes and
 * dimensions comes from. FACTORY must stay the first field, since the tags below pass it.
 */
public final class MappingXMLTags
{
  /**
   * Private, so the class is never instantiated and serves only as a holder of constants.
   */
  private MappingXMLTags()
  {
  }

  /**
   * Static fields initialize in textual order, so a tag declared above this line would capture a
   * null factory.
   */
  public static final MetadataXMLReaderFactory FACTORY = new MappingMetadataXMLFactory();

  /**
   * Its values are of the MDM type MdmDimensionality, from outside this package.
   */
  public static final XMLTag DIMENSIONALITY =
    new XMLTag(null, "Dimensionality", 4, 0, 0, MdmDimensionality.class, FACTORY);

  public static final XMLTag MAPPED_DIMENSION =
    new XMLTag(null, "MappedDimension", 4, 0, 0, MdmDimension.class, FACTORY);

  /**
   * Matched by name alone in HierarchyLevelMap.getPropertyXMLTag rather than through a tag array.
   */
  public static final XMLTag JOIN_CONDITION =
    new XMLTag(null, "JoinCondition", 2, 0, 2, Condition.class, FACTORY);

  public static final XMLTag LEVEL_ID_EXPRESSION =
    new XMLTag(null, "LevelIDExpression", 2, 0, 2, Expression.class, FACTORY);

  public static final XMLTag KEY_EXPRESSION =
    new XMLTag(null, "KeyExpression", 2, 0, 2, Expression.class, FACTORY);

  /**
   * ValueMap.getPropertyXMLTag matches this by local name only, so an Expression element in any
   * namespace resolves to it.
   */
  public static final XMLTag EXPRESSION =
    new XMLTag(null, "Expression", 2, 0, 2, Expression.class, FACTORY);

  public static final XMLTag ATTRIBUTE =
    new XMLTag(null, "Attribute", 4, 0, 0, MdmBaseAttribute.class, FACTORY);

  public static final XMLTag MEASURE =
    new XMLTag(null, "Measure", 4, 0, 0, MdmBaseMeasure.class, FACTORY);

  /**
   * Shares the name "AttributeMap" with ATTRIBUTE_MAP_TAG: this one is DimensionMap's list
   * property holding the attribute maps, and that one is the element tag of each map.
   */
  public static final XMLTag ATTRIBUTE_MAPS =
    new XMLTag(null, "AttributeMap", 6, 1, 0, AttributeMap.class, FACTORY);

  /**
   * CubeMap's list property of measure maps, paired by name with MEASURE_MAP_TAG.
   */
  public static final XMLTag MEASURE_MAPS =
    new XMLTag(null, "MeasureMap", 6, 1, 0, MeasureMap.class, FACTORY);

  /** The 10g mapping model: the map of a measure to its cube, read from a workspace's view. */
  public static final XMLTag MTM_MEASURE_MAP =
    new XMLTag(null, "MtmMeasureMap", 9, MtmMeasureMap.class, FACTORY);

  /**
   * The Mtm tags use a shorter constructor with a single number and a class.
   */
  public static final XMLTag PARTITIONED_CUBE =
    new XMLTag(null, "PartitionedCube", 9, MtmPartitionedCube.class, FACTORY);

  public static final XMLTag BASE_CUBE =
    new XMLTag(null, "BaseCube", 9, MtmBaseCube.class, FACTORY);

  public static final XMLTag AW_VIEW =
    new XMLTag(null, "AWView", 9, MtmAWView.class, FACTORY);

  public static final XMLTag QUERY =
    new XMLTag(null, "Query", 2, 0, 2, Query.class, FACTORY);

  public static final XMLTag FROM_CLAUSE =
    new XMLTag(null, "FromClause", 2, 0, 2, FromClause.class, FACTORY);

  /** The SQL function that rolls up the rows of a cube map's query (such as SUM). */
  public static final XMLTag AGGREGATION_METHOD =
    new XMLTag(null, "AggregationMethod", 2, 3, 4);

  /**
   * CubeMap.getWhereClause casts this property's value to Condition, the class given here.
   */
  public static final XMLTag WHERE_CLAUSE =
    new XMLTag(null, "WhereClause", 2, 0, 2, Condition.class, FACTORY);

  /**
   * CubeMap's list of dimensionality maps; findOrCreateCubeDimensionalityMap scans it before
   * adding a new one.
   */
  public static final XMLTag CUBE_DIMENSIONALITY_MAPS =
    new XMLTag(null, "CubeDimensionalityMap", 6, 1, 0, CubeDimensionalityMap.class, FACTORY);

  /**
   * From here down, each element tag is the one a concrete map class returns from getXMLTag.
   */
  public static final XMLTag ATTRIBUTE_MAP_TAG =
    new XMLTag(null, "AttributeMap", XMLTag.ELEMENT_KIND, AttributeMap.class, FACTORY);

  public static final XMLTag MEASURE_MAP_TAG =
    new XMLTag(null, "MeasureMap", XMLTag.ELEMENT_KIND, MeasureMap.class, FACTORY);

  public static final XMLTag CUBE_MAP_TAG =
    new XMLTag(null, "CubeMap", XMLTag.ELEMENT_KIND, CubeMap.class, FACTORY);

  public static final XMLTag CUBE_DIMENSIONALITY_MAP_TAG =
    new XMLTag(null, "CubeDimensionalityMap", XMLTag.ELEMENT_KIND, CubeDimensionalityMap.class, FACTORY);

  public static final XMLTag HIERARCHY_LEVEL_MAP_TAG =
    new XMLTag(null, "HierarchyLevelMap", XMLTag.ELEMENT_KIND, HierarchyLevelMap.class, FACTORY);

  public static final XMLTag MEMBER_LIST_MAP_TAG =
    new XMLTag(null, "MemberListMap", XMLTag.ELEMENT_KIND, MemberListMap.class, FACTORY);

  public static final XMLTag SOLVED_LEVEL_HIERARCHY_MAP_TAG =
    new XMLTag(null, "SolvedLevelHierarchyMap", XMLTag.ELEMENT_KIND, SolvedLevelHierarchyMap.class, FACTORY);

  public static final XMLTag SOLVED_VALUE_HIERARCHY_MAP_TAG =
    new XMLTag(null, "SolvedValueHierarchyMap", XMLTag.ELEMENT_KIND, SolvedValueHierarchyMap.class, FACTORY);
}
