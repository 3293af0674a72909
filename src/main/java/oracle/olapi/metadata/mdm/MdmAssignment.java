package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;

/**
 * One assignment of a calculation model.
 */
public final class MdmAssignment extends MdmObject
{
  MdmAssignment(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmAssignment(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public MdmAssignment(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.ASSIGNMENT_TAG;
  }
}
