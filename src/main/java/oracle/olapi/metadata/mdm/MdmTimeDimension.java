package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.XMLTag;

/**
 * A primary dimension whose members are periods of time.
 */
public final class MdmTimeDimension extends MdmPrimaryDimension
{

  /** The properties that this class reads from metadata XML, found before those of its superclass. */
  private static final XMLTag[] LOCAL_TAGS =
    { MdmXMLTags.END_DATE_ATTRIBUTE,
      MdmXMLTags.START_DATE_ATTRIBUTE,
      MdmXMLTags.TIMESPAN_ATTRIBUTE };

  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }
  MdmTimeDimension(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmTimeDimension(String id, String name, short status, BaseMetadataProvider mdp)
  {
    // A time dimension has no container, so null is passed.
    super(id, name, status, mdp, null);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.TIME_DIMENSION_TAG;
  }

  /** The attribute that gives the last day of each member's period, or null. */
  public MdmAttribute getEndDateAttribute()
  {
    return (MdmAttribute)getPropertyObjectValue(MdmXMLTags.END_DATE_ATTRIBUTE);
  }

  /** The attribute that gives the number of days of each member's period, or null. */
  public MdmAttribute getTimeSpanAttribute()
  {
    return (MdmAttribute)getPropertyObjectValue(MdmXMLTags.TIMESPAN_ATTRIBUTE);
  }

  /**
   * Sets the TIMESPAN_ATTRIBUTE property that getTimeSpanAttribute reads.
   */
  public void setTimeSpanAttribute(MdmAttribute attribute)
  {
    setPropertyObjectValue(MdmXMLTags.TIMESPAN_ATTRIBUTE, attribute);
  }

  /**
   * Sets the END_DATE_ATTRIBUTE property that getEndDateAttribute reads.
   */
  public void setEndDateAttribute(MdmAttribute attribute)
  {
    setPropertyObjectValue(MdmXMLTags.END_DATE_ATTRIBUTE, attribute);
  }

  /**
   * The attribute that gives the first day of each member's period, or null. Unlike the end date
   * and time span, it has no setter in this class.
   */
  public MdmAttribute getStartDateAttribute()
  {
    return (MdmAttribute)getPropertyObjectValue(MdmXMLTags.START_DATE_ATTRIBUTE);
  }
}
