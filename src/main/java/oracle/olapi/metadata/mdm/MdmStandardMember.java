/*
 * Gives the custom members of standard dimensions their own XML tag; each constructor forwards its
 * arguments to the superclass.
 */
package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;

/**
 * A custom member of a standard dimension.
 */
public final class MdmStandardMember extends MdmCustomMember
{
  MdmStandardMember(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmStandardMember(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public MdmStandardMember(String id, String name, short status, BaseMetadataObject containedBy)
  {
    // The provider is taken from the container, so a null containedBy fails here.
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.STANDARD_MEMBER_TAG;
  }
}
