package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;

/**
 * A description of an MDM object in one language.
 */
public final class MdmDescription extends MdmObject
{
  MdmDescription(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmDescription(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public MdmDescription(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.DESCRIPTION_TAG;
  }
}
