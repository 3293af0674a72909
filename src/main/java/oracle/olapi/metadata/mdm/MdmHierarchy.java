package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;

/**
 * A hierarchy of a primary dimension.
 */
public abstract class MdmHierarchy extends MdmSubDimension
{
  protected MdmHierarchy(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  protected MdmHierarchy(String id, String name, short status, BaseMetadataProvider mdp,
                        BaseMetadataObject containedBy)
  {
    super(id, name, status, mdp, containedBy);
  }

  protected MdmHierarchy(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  /** The name of the embedded-total view of the hierarchy. */
  public final String getETViewName()
  {
    return getPropertyStringValue(MdmXMLTags.ET_VIEW_NAME);
  }
}
