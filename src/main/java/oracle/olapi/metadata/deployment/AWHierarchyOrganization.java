/*
 * Holds a hierarchy's AW deployment as a metadata object that adds no property tags, so property
 * lookups go to the superclass; only the element tag is its own.
 */
package oracle.olapi.metadata.deployment;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

/**
 * The deployment of a hierarchy in an analytic workspace.
 */
public final class AWHierarchyOrganization extends BaseMetadataObject
{
  AWHierarchyOrganization(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public AWHierarchyOrganization(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  /**
   * containedBy supplies the provider here and must not be null.
   */
  public AWHierarchyOrganization(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return DeploymentXMLTags.AW_HIERARCHY_ORGANIZATION_TAG;
  }
}
