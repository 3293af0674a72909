/*
 * Map from one measure of a cube to the expression of its values; CubeMap.findOrCreateMeasureMap
 * finds or makes it in the cube map's measure map list and then records the measure with
 * setMeasure. Its constructors are package-private, while setMeasure is public.
 */
package oracle.olapi.metadata.mapping;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmBaseMeasure;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

/**
 * The map of a measure in a cube map: the expression that gives its values.
 */
public final class MeasureMap extends ValueMap
{
  private static final XMLTag[] LOCAL_TAGS =
    { MappingXMLTags.MEASURE };

  MeasureMap(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  MeasureMap(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MappingXMLTags.MEASURE_MAP_TAG;
  }

  /**
   * Looks up the local Measure tag first, then ValueMap's Expression, then the classes above.
   */
  protected XMLTag getPropertyXMLTag(String namespace, String name)
  {
    XMLTag tag = findXMLTag(namespace, name, LOCAL_TAGS);
    if (null == tag)
      return super.getPropertyXMLTag(namespace, name);
    return tag;
  }

  public MdmBaseMeasure getMeasure()
  {
    return (MdmBaseMeasure)getPropertyObjectValue(MappingXMLTags.MEASURE);
  }

  public void setMeasure(MdmBaseMeasure measure)
  {
    setPropertyObjectValue(MappingXMLTags.MEASURE, measure);
  }
}
