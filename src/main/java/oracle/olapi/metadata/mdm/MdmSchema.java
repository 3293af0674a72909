package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.XMLTag;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;

/**
 * A schema: a named group of MDM objects.
 */
public abstract class MdmSchema extends MdmObject
{

  /** The properties that this class reads from metadata XML, found before those of its superclass. */
  private static final XMLTag[] LOCAL_TAGS =
    { MdmXMLTags.CUBE_REF_CONTAINED,
      MdmXMLTags.MEASURE_DIM_REF_CONTAINED,
      MdmXMLTags.MEASURE_REF,
      MdmXMLTags.PRIMARY_DIMENSION_REF,
      MdmXMLTags.SCHEMA_REF_CONTAINED };

  /**
   * Tags of this class shadow any superclass tag with the same URI and name.
   */
  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }
  protected MdmSchema(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  protected MdmSchema(String id, String name, short status, BaseMetadataProvider mdp,
                     BaseMetadataObject containedBy)
  {
    super(id, name, status, mdp, containedBy);
  }

  protected MdmSchema(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  /** The cubes that the schema holds. */
  public java.util.List getCubes()
  {
    return getPropertyListValues(MdmXMLTags.CUBE_REF_CONTAINED);
  }

  /** The schemas that the schema holds, as a folder holds folders. */
  public java.util.List getSubSchemas()
  {
    return getPropertyListValues(MdmXMLTags.SCHEMA_REF_CONTAINED);
  }

  /** The measures of the schema: those it refers to, then those of its cubes. */
  public java.util.List getMeasures()
  {
    // Copied into a new list so the measures of the cubes can be appended without changing the
    // MEASURE_REF property. A measure both referred to and held by a cube appears twice.
    java.util.List measures = new java.util.ArrayList(getPropertyListValues(MdmXMLTags.MEASURE_REF));
    java.util.List cubes = getCubes();
    // Every element of CUBE_REF_CONTAINED must be an MdmCube, or the cast throws
    // ClassCastException.
    for (int i = 0; i < cubes.size(); i++)
      measures.addAll(((MdmCube)cubes.get(i)).getMeasures());
    return measures;
  }

  /** The dimensions that the schema refers to. */
  public java.util.List getDimensions()
  {
    return getPropertyListValues(MdmXMLTags.PRIMARY_DIMENSION_REF);
  }

  /** The measure dimension of the schema, or null. */
  public MdmMeasureDimension getMeasureDimension()
  {
    // Null when the property is unset; a value of another class throws ClassCastException.
    return (MdmMeasureDimension)getPropertyObjectValue(MdmXMLTags.MEASURE_DIM_REF_CONTAINED);
  }

  public void addMeasure(MdmMeasure measure)
  {
    addToListProperty(MdmXMLTags.MEASURE_REF, measure);
  }

  public void removeMeasure(MdmMeasure measure)
  {
    removeFromListProperty(MdmXMLTags.MEASURE_REF, measure);
  }

  public void removeDimension(MdmPrimaryDimension dimension)
  {
    removeFromListProperty(MdmXMLTags.PRIMARY_DIMENSION_REF, dimension);
  }

  public void removeSubSchema(MdmSchema schema)
  {
    removeFromListProperty(MdmXMLTags.SCHEMA_REF_CONTAINED, schema);
  }
}
