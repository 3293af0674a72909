package oracle.olapi.metadata.deployment;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

/**
 * An analytic workspace: where the data of deployed cubes and dimensions is kept.
 */
public final class AW extends BaseMetadataObject
{
  AW(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public AW(String id, String name, short status, BaseMetadataProvider mdp)
  {
    super(id, name, status, mdp, null);
  }

  protected XMLTag getXMLTag()
  {
    return DeploymentXMLTags.AW_TAG;
  }
}
