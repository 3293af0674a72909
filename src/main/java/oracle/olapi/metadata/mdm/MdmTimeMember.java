/*
 * Marks custom members of time dimensions with their own XML tag; every constructor forwards its
 * arguments to the superclass.
 */
package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;

/**
 * A custom member of a time dimension.
 */
public final class MdmTimeMember extends MdmCustomMember
{
  MdmTimeMember(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmTimeMember(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public MdmTimeMember(String id, String name, short status, BaseMetadataObject containedBy)
  {
    // Reads the provider off containedBy, which therefore must be non-null.
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.TIME_MEMBER_TAG;
  }
}
