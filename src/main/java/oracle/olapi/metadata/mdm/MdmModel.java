/*
 * Abstract base for calculation models that adds no state or behavior. Each protected constructor
 * only passes its arguments to the MdmObject constructor of the same shape.
 */
package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;

/**
 * A calculation model: assignments that compute members of a dimension.
 */
public abstract class MdmModel extends MdmObject
{
  protected MdmModel(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  protected MdmModel(String id, String name, short status, BaseMetadataProvider mdp,
                    BaseMetadataObject containedBy)
  {
    super(id, name, status, mdp, containedBy);
  }

  /**
   * No name or provider is given here; the superclass constructor of this shape sets what it needs
   * from the ID, status and container.
   */
  protected MdmModel(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }
}
