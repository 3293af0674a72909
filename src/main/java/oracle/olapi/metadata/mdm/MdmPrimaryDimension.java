package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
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

  /** The database schema that owns the dimension. */
  public final MdmDatabaseSchema getOwner()
  {
    return (MdmDatabaseSchema)getPropertyObjectValue(MdmXMLTags.OWNER);
  }
}
