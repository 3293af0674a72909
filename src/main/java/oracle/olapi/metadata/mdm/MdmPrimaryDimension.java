package oracle.olapi.metadata.mdm;

import java.util.List;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.DuplicateMetadataIDException;
import oracle.olapi.metadata.MetadataObject;
import oracle.olapi.metadata.deployment.PrimaryDimensionOrganization;
import oracle.olapi.syntax.Buildable;

/**
 * A dimension of the database schema, as opposed to one of its hierarchies or levels.
 */
public abstract class MdmPrimaryDimension extends MdmDimension implements Buildable
{
  protected MdmPrimaryDimension(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  protected MdmPrimaryDimension(String id, String name, short status, BaseMetadataProvider mdp,
                               BaseMetadataObject containedBy)
  {
    super(id, name, status, mdp, containedBy);
  }

  /** How the dimension is deployed, or null when it is not. */
  public final PrimaryDimensionOrganization getOrganization()
  {
    return (PrimaryDimensionOrganization)getPropertyObjectValue(MdmXMLTags.DIMENSION_ORGANIZATION);
  }

  public final void setOrganization(PrimaryDimensionOrganization organization)
  {
    setPropertyObjectValue(MdmXMLTags.DIMENSION_ORGANIZATION, organization);
  }

  protected MdmPrimaryDimension(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  /** The hierarchy used when none is named, or null. */
  public final MdmHierarchy getDefaultHierarchy()
  {
    return (MdmHierarchy)getPropertyObjectValue(MdmXMLTags.DEFAULT_COMPONENT);
  }

  /** The name of the embedded-total view of the dimension. */
  public final String getETViewName()
  {
    return getPropertyStringValue(MdmXMLTags.ET_VIEW_NAME);
  }

  /** The levels of the dimension. */
  public final List getDimensionLevels()
  {
    return getPropertyListValues(MdmXMLTags.DIMENSION_LEVELS);
  }

  /** The database schema that owns the dimension. */
  public final MdmDatabaseSchema getOwner()
  {
    return (MdmDatabaseSchema)getPropertyObjectValue(MdmXMLTags.OWNER);
  }

  /** The attributes of the dimension. */
  public final List getAttributes()
  {
    return getPropertyListValues(MdmXMLTags.ATTRIBUTES);
  }

  /** The attribute that gives the long description of the members, or null. */
  public final MdmAttribute getValueDescriptionAttribute()
  {
    return (MdmAttribute)getPropertyObjectValue(MdmXMLTags.VALUE_DESC);
  }

  public final void setValueDescriptionAttribute(MdmAttribute attribute)
  {
    setPropertyObjectValue(MdmXMLTags.VALUE_DESC, attribute);
  }

  /** The attribute that gives the short description of the members, or null. */
  public final MdmAttribute getShortValueDescriptionAttribute()
  {
    return (MdmAttribute)getPropertyObjectValue(MdmXMLTags.SHORT_VALUE_DESC);
  }

  public final void setShortValueDescriptionAttribute(MdmAttribute attribute)
  {
    setPropertyObjectValue(MdmXMLTags.SHORT_VALUE_DESC, attribute);
  }

  /**
   * The base attribute of the dimension by the name, made and added to the dimension when it has
   * none; an object of another kind with the attribute's ID gives DuplicateMetadataIDException.
   */
  public MdmBaseAttribute findOrCreateBaseAttribute(String name)
  {
    String id = generateID(this, name);
    MetadataObject existing = getMetadataProvider().fetchMetadataObject(id);
    if (null == existing)
    {
      synchronized (getMetadataProvider())
      {
        existing = getMetadataProvider().fetchMetadataObject(id);
        if (null == existing)
        {
          MdmBaseAttribute attribute = new MdmBaseAttribute(id, name, (short)0, this);
          addToListProperty(MdmXMLTags.ATTRIBUTES, attribute);
          return attribute;
        }
      }
    }
    if (!(existing instanceof MdmBaseAttribute))
      throw new DuplicateMetadataIDException(existing.getID());
    addToListProperty(MdmXMLTags.ATTRIBUTES, existing);
    return (MdmBaseAttribute)existing;
  }

  /** Takes the attribute out of the dimension's attributes. */
  public void removeAttribute(MdmBaseAttribute attribute)
  {
    removeFromListProperty(MdmXMLTags.ATTRIBUTES, attribute);
  }
}
