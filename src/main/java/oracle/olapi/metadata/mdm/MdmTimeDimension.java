package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.XMLTag;

/**
 * A primary dimension whose members are periods of time.
 */
public final class MdmTimeDimension extends MdmPrimaryDimension
{
  MdmTimeDimension(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmTimeDimension(String id, String name, short status, BaseMetadataProvider mdp)
  {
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

  public void setTimeSpanAttribute(MdmAttribute attribute)
  {
    setPropertyObjectValue(MdmXMLTags.TIMESPAN_ATTRIBUTE, attribute);
  }

  public void setEndDateAttribute(MdmAttribute attribute)
  {
    setPropertyObjectValue(MdmXMLTags.END_DATE_ATTRIBUTE, attribute);
  }

  public MdmAttribute getStartDateAttribute()
  {
    return (MdmAttribute)getPropertyObjectValue(MdmXMLTags.START_DATE_ATTRIBUTE);
  }
}
