package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.XMLTag;

/**
 * The dimension whose members are the measures of a schema.
 */
public final class MdmMeasureDimension extends MdmPrimaryDimension
{

  /** The properties that this class reads from metadata XML, found before those of its superclass. */
  private static final XMLTag[] LOCAL_TAGS =
    { MdmXMLTags.MEASURES };

  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }
  MdmMeasureDimension(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmMeasureDimension(String id, String name, short status, BaseMetadataProvider mdp)
  {
    // A measure dimension has no container, so containedBy is passed as null.
    super(id, name, status, mdp, null);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.MEASURE_DIMENSION_TAG;
  }

  /** The measures that are the members of this dimension. */
  public java.util.List getMeasures()
  {
    // The list is raw-typed. Its elements are whatever the MEASURES property holds.
    return getPropertyListValues(MdmXMLTags.MEASURES);
  }
}
