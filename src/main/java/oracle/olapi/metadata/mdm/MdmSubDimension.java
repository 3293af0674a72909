package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;

/**
 * A dimension that is part of a primary dimension: one of its hierarchies or levels.
 */
public abstract class MdmSubDimension extends MdmDimension
{
  protected MdmSubDimension(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  protected MdmSubDimension(String id, String name, short status, BaseMetadataProvider mdp,
                            BaseMetadataObject containedBy)
  {
    super(id, name, status, mdp, containedBy);
  }

  protected MdmSubDimension(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  /**
   * The primary dimension this one is part of: its container, or its container's (a hierarchy
   * level stands in its hierarchy).
   */
  public MdmPrimaryDimension getPrimaryDimension()
  {
    // Walks up past every sub-dimension. A level in a hierarchy reaches the hierarchy, then the
    // hierarchy's primary dimension.
    BaseMetadataObject container = getContainedByObject();
    while (container instanceof MdmSubDimension)
      container = container.getContainedByObject();
    // A chain ending in null returns null. A chain ending in any other object that is not a
    // sub-dimension throws ClassCastException.
    return (MdmPrimaryDimension)container;
  }
}
