package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.XMLTag;

/**
 * A description of an MDM object in one language.
 */
public final class MdmDescription extends MdmObject
{

  /** The properties that this class reads from metadata XML, found before those of its superclass. */
  private static final XMLTag[] LOCAL_TAGS =
    { MdmXMLTags.DESCRIPTION_TYPE,
      MdmXMLTags.DESCRIPTION_VALUE,
      MdmXMLTags.LANGUAGE };

  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }
  /**
   * Used when the description is read from the provider's metadata, which then fills in its
   * properties.
   */
  MdmDescription(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmDescription(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  /**
   * containedBy must not be null: the provider is taken from it.
   */
  public MdmDescription(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  /** A description owned by an object; with a null ID it is not registered in the provider. */
  MdmDescription(String id, String name, short status, BaseMetadataProvider mdp,
                 BaseMetadataObject containedBy)
  {
    super(id, name, status, mdp, containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.DESCRIPTION_TAG;
  }

  /**
   * The kind of description (long, short ...). A standard kind read from XML stays its ID, which
   * no provider registers.
   */
  public MdmDescriptionType getDescriptionType()
  {
    // The stored value may be a bare ID string or an object.
    Object type = getPropertyObjectValue(MdmXMLTags.DESCRIPTION_TYPE);
    // A string gives a new object on each call, so kinds must be compared with
    // MdmDescriptionType.sameType, not with ==.
    return (type instanceof String) ? new MdmDescriptionType((String)type) : (MdmDescriptionType)type;
  }

  public void setDescriptionType(MdmDescriptionType type)
  {
    setPropertyObjectValue(MdmXMLTags.DESCRIPTION_TYPE, type);
  }

  /** The text of the description. */
  public String getValue()
  {
    return getPropertyStringValue(MdmXMLTags.DESCRIPTION_VALUE);
  }

  public void setValue(String value)
  {
    setPropertyStringValue(MdmXMLTags.DESCRIPTION_VALUE, value);
  }

  /** The language of the text, or null for the default language. */
  public String getLanguage()
  {
    // Null here means the default language.
    return getPropertyStringValue(MdmXMLTags.LANGUAGE);
  }

  public void setLanguage(String language)
  {
    setPropertyStringValue(MdmXMLTags.LANGUAGE, language);
  }
}
