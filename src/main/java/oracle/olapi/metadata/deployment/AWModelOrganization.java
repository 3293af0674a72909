/*
 * Holds a calculation model's AW deployment; like the other AW organizations without local tags,
 * it only names its element through getXMLTag and leaves construction to BaseMetadataObject.
 */
package oracle.olapi.metadata.deployment;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

/**
 * The deployment of a calculation model in an analytic workspace.
 */
public final class AWModelOrganization extends BaseMetadataObject
{
  AWModelOrganization(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public AWModelOrganization(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  /**
   * containedBy.getBaseMetadataProvider() is called first, so a null containedBy fails here.
   */
  public AWModelOrganization(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return DeploymentXMLTags.AW_MODEL_ORGANIZATION_TAG;
  }
}
