package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;

/**
 * An attribute with one value for each member of its dimension.
 */
public abstract class MdmSingleValuedAttribute extends MdmAttribute
{
  protected MdmSingleValuedAttribute(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  /** Creates an attribute of the dimension. */
  protected MdmSingleValuedAttribute(String name, String id, short status, MdmPrimaryDimension owner)
  {
    // Name comes before id here, but id comes first for the superclass. The provider is the
    // owner's, so owner must not be null.
    super(id, name, status, owner.getBaseMetadataProvider(), owner);
  }
}
