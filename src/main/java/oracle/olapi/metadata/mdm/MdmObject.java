package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.BaseMetadataXMLTags;
import oracle.olapi.metadata.XMLTag;

/**
 * The base of the objects of the multidimensional model (MDM): schemas, dimensions,
 * hierarchies, levels, cubes, measures, attributes and the objects they hold.
 */
public abstract class MdmObject extends BaseMetadataObject
{

  /** The properties that this class reads from metadata XML, found before those of its superclass. */
  private static final XMLTag[] LOCAL_TAGS =
    { MdmXMLTags.CLASSIFICATIONS,
      MdmXMLTags.DESCRIPTIONS };

  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    // The local tags are searched first; a null result falls through to the superclass's tags.
    XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }
  protected MdmObject(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  protected MdmObject(String id, String name, short status, BaseMetadataProvider mdp,
                      BaseMetadataObject containedBy)
  {
    super(id, name, status, mdp, containedBy);
  }

  protected MdmObject(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public final MdmMetadataProvider getMetadataProvider()
  {
    return (MdmMetadataProvider)getBaseMetadataProvider();
  }

  /** The name of the schema that owns the object, or null. */
  public String getOwnerName()
  {
    // The owner is kept either as a schema object, giving its name, or as a plain string.
    Object owner = getPropertyObjectValue(BaseMetadataXMLTags.OWNER);
    if (owner instanceof BaseMetadataObject)
      return ((BaseMetadataObject)owner).getName();
    // Null when no owner is set; a value of any other type throws ClassCastException here.
    return (String)owner;
  }

  /** The value of a string property, for the view columns that keep their names on this object. */
  final String getViewColumnProperty(XMLTag tag)
  {
    return getPropertyStringValue(tag);
  }

  final void setViewColumnProperty(XMLTag tag, String value)
  {
    setPropertyStringValue(tag, value);
  }

  /** Calls back the method of the visitor for the class of this object. */
  public Object acceptVisitor(MdmObjectVisitor visitor, Object argument)
  {
    // Every object of this class goes to visitMdmObject.
    return visitor.visitMdmObject(this, argument);
  }

  /** The descriptions of the object (MdmDescription), one per kind and language. */
  public java.util.List getDescriptions()
  {
    return getPropertyListValues(MdmXMLTags.DESCRIPTIONS);
  }

  private MdmDescription findDescription(MdmDescriptionType type)
  {
    // The first description of the type wins, so with two of one type only the first is read or
    // changed.
    for (Object o : getPropertyListValues(MdmXMLTags.DESCRIPTIONS))
    {
      MdmDescription d = (MdmDescription)o;
      if (MdmDescriptionType.sameType(type, d.getDescriptionType()))
        return d;
    }
    return null;
  }

  /** The text of the description of the given kind, or null when there is none. */
  public String getDescription(MdmDescriptionType type)
  {
    MdmDescription d = findDescription(type);
    return d == null ? null : d.getValue();
  }

  /**
   * Sets the text of the description of the given kind, adding the description when there is
   * none; null text removes it.
   */
  public void setDescription(MdmDescriptionType type, String value)
  {
    MdmDescription d = findDescription(type);
    // Null text removes the description; when there is none, nothing happens.
    if (value == null)
    {
      if (d != null)
        removeFromListProperty(MdmXMLTags.DESCRIPTIONS, d);
      return;
    }
    if (d == null)
    {
      // The ID is OWNER_ID.$TYPE_ID, apart from the IDs of the owner's attributes (such as
      // OWNER_ID.LONG_DESCRIPTION); descriptions are not registered in the provider (null
      // provider), as they are reached only through their owner.
      String id = (getID() == null ? "" : getID() + ".$") + (type == null ? "DESCRIPTION" : type.getID());
      d = new MdmDescription(id, null, (short)0, null, this);
      // The type is set before the description is added so that the next findDescription for this
      // type finds it.
      d.setDescriptionType(type);
      addToListProperty(MdmXMLTags.DESCRIPTIONS, d);
    }
    d.setValue(value);
  }

  /** The long description. */
  public String getDescription()
  {
    return getDescription(MdmDescriptionType.getLongDescriptionDescriptionType());
  }

  public void setDescription(String value)
  {
    setDescription(MdmDescriptionType.getLongDescriptionDescriptionType(), value);
  }

  public String getShortDescription()
  {
    return getDescription(MdmDescriptionType.getShortDescriptionDescriptionType());
  }

  public void setShortDescription(String value)
  {
    setDescription(MdmDescriptionType.getShortDescriptionDescriptionType(), value);
  }

  /** The classification strings of the object (for example "SQLExpressions=true"), in order. */
  public java.util.List getObjectClassifications()
  {
    return getPropertyListValues(MdmXMLTags.CLASSIFICATIONS);
  }

  /** Adds the classification unless the object already has it. */
  public void addObjectClassification(String classification)
  {
    // The contains check keeps each classification once, in the order it was first added.
    if (!getPropertyListValues(MdmXMLTags.CLASSIFICATIONS).contains(classification))
      addToListProperty(MdmXMLTags.CLASSIFICATIONS, classification);
  }

  public void removeObjectClassification(String classification)
  {
    removeFromListProperty(MdmXMLTags.CLASSIFICATIONS, classification);
  }
}
