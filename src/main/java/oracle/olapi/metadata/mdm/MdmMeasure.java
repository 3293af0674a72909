package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.mtm.MtmMeasureMap;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;

/**
 * A measure of a cube.
 */
public abstract class MdmMeasure extends MdmDimensionedObject implements MdmViewColumnOwner
{

  /**
   * This tag is listed in LOCAL_TAGS, so the map is read from XML. It is also used directly by the
   * getter and setter below.
   */
  static final XMLTag MEASURE_MAP = new XMLTag(null, "MeasureMap", 4, 0, 0, MtmMeasureMap.class, null);

  /** The properties that this class reads from metadata XML, found before those of its superclass. */
  private static final XMLTag[] LOCAL_TAGS =
    { MdmXMLTags.ET_MEASURE_COLUMN_NAME,
      MdmXMLTags.SQL_DATA_TYPE,
      MEASURE_MAP };

  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }
  protected MdmMeasure(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  protected MdmMeasure(String id, String name, short status, BaseMetadataProvider mdp,
                      BaseMetadataObject containedBy)
  {
    super(id, name, status, mdp, containedBy);
  }

  protected MdmMeasure(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  /** Null until getETMeasureColumn is first called. */
  private MdmViewColumn m_ETMeasureColumn = null;

  /** The column of the measure in the view of its cube. */
  public final synchronized MdmViewColumn getETMeasureColumn()
  {
    // The column is made once, named after the measure at the first call, and then shared.
    if (null == m_ETMeasureColumn)
      m_ETMeasureColumn = new MdmViewColumn(this, getName(), MdmXMLTags.ET_MEASURE_COLUMN_NAME);
    return m_ETMeasureColumn;
  }

  /** The cube the measure belongs to. */
  public MdmCube getCube()
  {
    // A container that is not an MdmCube throws ClassCastException. A null container gives null.
    return (MdmCube)getContainedByObject();
  }

  /** The dimensions of the measure: those of its cube. */
  public java.util.List<MdmDimension> getDimensions()
  {
    // The dimensions come from the cube, not from this measure's own dimensionality list. A
    // measure with no cube throws NullPointerException.
    return getCube().getDimensions();
  }

  /** The SQL data type of the measure's values, or null when none is set. */
  public oracle.olapi.syntax.SQLDataType getSQLDataType()
  {
    return (oracle.olapi.syntax.SQLDataType)getPropertyObjectValue(MdmXMLTags.SQL_DATA_TYPE);
  }

  public void setSQLDataType(oracle.olapi.syntax.SQLDataType type)
  {
    setPropertyObjectValue(MdmXMLTags.SQL_DATA_TYPE, type);
  }

  /** The map of the measure to the cube of the mapping model that holds its data, or null. */
  public MtmMeasureMap getMeasureMap()
  {
    return (MtmMeasureMap)getPropertyObjectValue(MEASURE_MAP);
  }

  /**
   * Package-private, so only code in this package can set the map.
   */
  void setMeasureMap(MtmMeasureMap map)
  {
    setPropertyObjectValue(MEASURE_MAP, map);
  }
}
