package oracle.olapi.metadata.mapping;

import java.util.List;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmBaseMeasure;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmDimensionality;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.syntax.Condition;
import oracle.olapi.syntax.FromClause;
import oracle.olapi.syntax.Query;

/**
 * The map of a cube: where the data of its measures and dimensions comes from.
 */
public final class CubeMap extends ObjectMap
{
  CubeMap(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public CubeMap(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MappingXMLTags.CUBE_MAP_TAG;
  }

  /**
   * Searched before the superclass's tags, so these names take precedence over any same-named tag
   * further up.
   */
  private static final XMLTag[] LOCAL_TAGS =
    { MappingXMLTags.MEASURE_MAPS, MappingXMLTags.CUBE_DIMENSIONALITY_MAPS, MappingXMLTags.QUERY,
      MappingXMLTags.FROM_CLAUSE, MappingXMLTags.WHERE_CLAUSE, MappingXMLTags.AGGREGATION_METHOD };

  protected XMLTag getPropertyXMLTag(String namespace, String name)
  {
    // Unlike the other maps, this tests for a hit rather than a miss, but the order is the same:
    // local first, then ValueMap and ObjectMap.
    XMLTag tag = findXMLTag(namespace, name, LOCAL_TAGS);
    if (null != tag)
      return tag;
    return super.getPropertyXMLTag(namespace, name);
  }

  /** The query that the data of the cube is read from. */
  public Query getQuery()
  {
    return (Query)getPropertyObjectValue(MappingXMLTags.QUERY);
  }

  public void setQuery(Query query)
  {
    setPropertyObjectValue(MappingXMLTags.QUERY, query);
  }

  /** The FROM clause that the data of the cube is read from, when it has no query. */
  public FromClause getFromClause()
  {
    return (FromClause)getPropertyObjectValue(MappingXMLTags.FROM_CLAUSE);
  }

  public void setFromClause(FromClause fromClause)
  {
    setPropertyObjectValue(MappingXMLTags.FROM_CLAUSE, fromClause);
  }

  /** The condition that the rows of the FROM clause must meet. */
  public Condition getWhereClause()
  {
    return (Condition)getPropertyObjectValue(MappingXMLTags.WHERE_CLAUSE);
  }

  public void setWhereClause(Condition condition)
  {
    setPropertyObjectValue(MappingXMLTags.WHERE_CLAUSE, condition);
  }

  /** The SQL function that rolls up the rows of the query for the cube, or null. */
  public String getAggregationMethod()
  {
    return getPropertyStringValue(MappingXMLTags.AGGREGATION_METHOD);
  }

  public void setAggregationMethod(String method)
  {
    setPropertyStringValue(MappingXMLTags.AGGREGATION_METHOD, method);
  }

  /** The maps of the dimensionalities of the cube, in the order they were added. */
  public List<CubeDimensionalityMap> getDimensionalityMaps()
  {
    return getPropertyListValues(MappingXMLTags.CUBE_DIMENSIONALITY_MAPS);
  }

  public void addDimensionalityMap(CubeDimensionalityMap map)
  {
    addToListProperty(MappingXMLTags.CUBE_DIMENSIONALITY_MAPS, map);
  }

  public void removeDimensionalityMap(CubeDimensionalityMap map)
  {
    removeFromListProperty(MappingXMLTags.CUBE_DIMENSIONALITY_MAPS, map);
  }

  /**
   * Returns the map of the dimensionality in this cube map, making and adding it when there is
   * none. Its ID is the ID of this map, a dot and the ID of the dimensionality.
   */
  public CubeDimensionalityMap findOrCreateCubeDimensionalityMap(MdmDimensionality dimensionality)
  {
    // Matching is by equals on the dimensionality, not by ID as for measure maps. The first match
    // in list order is returned.
    for (CubeDimensionalityMap map : getDimensionalityMaps())
      if (dimensionality.equals(map.getDimensionality()))
        return map;
    // A new map starts with status 0 and is owned by this map. It is appended, so it comes last in
    // getDimensionalityMaps().
    CubeDimensionalityMap map = new CubeDimensionalityMap(generateID(this, dimensionality.getID()),
                                                          dimensionality, (short)0, this);
    addDimensionalityMap(map);
    return map;
  }

  public void removeMeasureMap(MeasureMap map)
  {
    // This class has no addMeasureMap. Measure maps are added here only through
    // findOrCreateMeasureMap.
    removeFromListProperty(MappingXMLTags.MEASURE_MAPS, map);
  }

  /** The maps of the measures, in the order they were made. */
  public List<MeasureMap> getMeasureMaps()
  {
    return getPropertyListValues(MappingXMLTags.MEASURE_MAPS);
  }

  /**
   * Returns the map of the measure in this cube map, making it when there is none. Its ID is the
   * ID of this map, a dot and the ID of the measure.
   */
  public MeasureMap findOrCreateMeasureMap(MdmBaseMeasure measure)
  {
    // The lookup is by generated ID, so two measures with the same ID share one map. The name is
    // used only when a map is made.
    String id = generateID(this, measure.getID());
    MeasureMap map = (MeasureMap)findOrCreateContainedObject(id, measure.getName(), (short)0,
        MappingXMLTags.MEASURE_MAPS, MeasureMap.class);
    // Runs on found maps too, so an existing map is rebound to the measure object passed in.
    map.setMeasure(measure);
    return map;
  }

  /** Creates a map of the cube, with the ID CUBE_ID.NAME. */
  public CubeMap(String name, short status, MdmCube cube)
  {
    // cube must not be null. It gives the ID prefix, becomes the owner, and supplies the provider
    // through the other constructor.
    this(generateID(cube, name), name, status, cube);
  }
}
