/*
 * Concrete cube organization whose only own behavior is the element tag returned by getXMLTag;
 * every constructor forwards to CubeOrganization.
 */
package oracle.olapi.metadata.deployment;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

/**
 * The deployment of a cube as relational tables.
 */
public final class RolapCubeOrganization extends CubeOrganization
{
  RolapCubeOrganization(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public RolapCubeOrganization(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public RolapCubeOrganization(String id, String name, short status, BaseMetadataObject containedBy)
  {
    // The new object takes its container's provider, so a null containedBy throws
    // NullPointerException before the superclass constructor runs.
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return DeploymentXMLTags.ROLAP_CUBE_ORGANIZATION_TAG;
  }
}
