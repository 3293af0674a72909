package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;

/**
 * A schema: a named group of MDM objects.
 */
public abstract class MdmSchema extends MdmObject
{
  protected MdmSchema(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  protected MdmSchema(String id, String name, short status, BaseMetadataProvider mdp,
                     BaseMetadataObject containedBy)
  {
    super(id, name, status, mdp, containedBy);
  }

  protected MdmSchema(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  /** The cubes that the schema holds. */
  public java.util.List getCubes()
  {
    return getPropertyListValues(MdmXMLTags.CUBE_REF_CONTAINED);
  }
}
