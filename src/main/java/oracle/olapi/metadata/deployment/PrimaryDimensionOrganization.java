/*
 * Abstract base for the deployments of a primary dimension that adds no state or behavior of its
 * own; each constructor forwards unchanged to BaseMetadataObject.
 */
package oracle.olapi.metadata.deployment;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

/**
 * How a primary dimension is deployed.
 */
public abstract class PrimaryDimensionOrganization extends BaseMetadataObject
{
  protected PrimaryDimensionOrganization(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  /**
   * Only this constructor takes an explicit provider; concrete subclasses pass their container's
   * provider here.
   */
  protected PrimaryDimensionOrganization(String id, String name, short status, BaseMetadataProvider mdp,
                                        BaseMetadataObject containedBy)
  {
    super(id, name, status, mdp, containedBy);
  }

  protected PrimaryDimensionOrganization(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }
}
