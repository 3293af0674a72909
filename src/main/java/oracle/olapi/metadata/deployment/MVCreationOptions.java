package oracle.olapi.metadata.deployment;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

/**
 * The options of the materialized view made for a cube.
 */
public final class MVCreationOptions extends BaseMetadataObject
{
  MVCreationOptions(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MVCreationOptions(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return DeploymentXMLTags.MVCREATIONOPTIONS_TAG;
  }
}
