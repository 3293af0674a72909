package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;

/**
 * A kind of description, such as the long or short description.
 */
public final class MdmDescriptionType extends MdmObject
{
  MdmDescriptionType(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmDescriptionType(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public MdmDescriptionType(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.DESCRIPTIVETYPE_TAG;
  }
}
