/*
 * Holds a dimension level's AW deployment as a metadata object with no property tags of its own;
 * its element tag comes from getXMLTag, and each constructor passes its arguments to
 * BaseMetadataObject.
 */
package oracle.olapi.metadata.deployment;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

/**
 * The deployment of a dimension level in an analytic workspace.
 */
public final class AWDimensionLevelOrganization extends BaseMetadataObject
{
  AWDimensionLevelOrganization(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public AWDimensionLevelOrganization(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  /**
   * The provider is taken from containedBy, so containedBy must not be null here.
   */
  public AWDimensionLevelOrganization(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return DeploymentXMLTags.AW_DIMENSION_LEVEL_ORGANIZATION_TAG;
  }
}
