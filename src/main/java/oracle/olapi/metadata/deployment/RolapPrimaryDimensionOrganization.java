/*
 * Concrete primary dimension organization that adds only its element tag to
 * PrimaryDimensionOrganization; RolapCubeOrganization plays the same part for cubes.
 */
package oracle.olapi.metadata.deployment;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

/**
 * The deployment of a primary dimension as relational tables.
 */
public final class RolapPrimaryDimensionOrganization extends PrimaryDimensionOrganization
{
  RolapPrimaryDimensionOrganization(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public RolapPrimaryDimensionOrganization(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public RolapPrimaryDimensionOrganization(String id, String name, short status, BaseMetadataObject containedBy)
  {
    // The provider is read from containedBy, so a null container throws NullPointerException
    // before the superclass constructor runs.
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  /**
   * Gives the element tag that identifies this class.
   */
  protected XMLTag getXMLTag()
  {
    return DeploymentXMLTags.ROLAP_PRIMARY_DIMENSION_ORGANIZATION_TAG;
  }
}
