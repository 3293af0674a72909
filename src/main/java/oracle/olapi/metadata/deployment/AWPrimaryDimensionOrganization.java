package oracle.olapi.metadata.deployment;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

/**
 * The deployment of a primary dimension in an analytic workspace.
 */
public final class AWPrimaryDimensionOrganization extends PrimaryDimensionOrganization
{
  AWPrimaryDimensionOrganization(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public AWPrimaryDimensionOrganization(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public AWPrimaryDimensionOrganization(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  /** The analytic workspace that holds the dimension. */
  public final AW getAW()
  {
    return (AW)getPropertyObjectValue(DeploymentXMLTags.AW_REF);
  }

  public final void setAW(AW aw)
  {
    setPropertyObjectValue(DeploymentXMLTags.AW_REF, aw);
  }

  protected XMLTag getXMLTag()
  {
    return DeploymentXMLTags.AW_PRIMARY_DIMENSION_ORGANIZATION_TAG;
  }
}
