package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.syntax.ConsistentSolveSpecification;

/**
 * A measure whose values are stored, loaded from a source.
 */
public final class MdmBaseMeasure extends MdmMeasure
{
  /** Properties declared by this class, searched before the superclass's. */
  private static final XMLTag[] LOCAL_TAGS = {
    MdmXMLTags.CONSISTENT_SOLVE,
    MdmXMLTags.ALLOW_AUTO_DATATYPE_CHANGE
  };

  MdmBaseMeasure(MdmMetadataProvider mdp)
  {
    // Package-private, unlike the other constructors, so only code in this package can build one
    // from a provider alone.
    super(mdp);
  }

  public MdmBaseMeasure(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public MdmBaseMeasure(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.BASE_MEASURE_TAG;
  }

  /** Creates a measure of the cube, with the ID CUBE_ID.NAME. */
  MdmBaseMeasure(String name, short status, MdmCube cube)
  {
    // cube must not be null. It gives the ID prefix, becomes the owner, and supplies the provider
    // through the other constructor.
    this(generateID(cube, name), name, status, cube);
  }

  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    // Local tags are searched first, so these two names win over any same-named tag in MdmMeasure
    // or above.
    XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
    if (null == tag)
      return super.getPropertyXMLTag(uri, name);
    return tag;
  }

  /** The solve of the measure's own values, in place of its cube's. */
  public final ConsistentSolveSpecification getConsistentSolveSpecification()
  {
    return (ConsistentSolveSpecification)getPropertyObjectValue(MdmXMLTags.CONSISTENT_SOLVE);
  }

  public final void setConsistentSolveSpecification(ConsistentSolveSpecification consistentSolve)
  {
    setPropertyObjectValue(MdmXMLTags.CONSISTENT_SOLVE, consistentSolve);
  }

  /** Whether the measure's data type may follow the data type of its source. */
  public final boolean allowAutoDataTypeChange()
  {
    return getPropertyBooleanValue(MdmXMLTags.ALLOW_AUTO_DATATYPE_CHANGE);
  }

  public final void setAllowAutoDataTypeChange(boolean allow)
  {
    setPropertyBooleanValue(MdmXMLTags.ALLOW_AUTO_DATATYPE_CHANGE, allow);
  }
}
