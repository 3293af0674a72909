package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.XMLTag;

/**
 * A schema that groups measures and other objects for presentation, as a folder does.
 */
public final class MdmOrganizationalSchema extends MdmSchema
{
  MdmOrganizationalSchema(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmOrganizationalSchema(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  public MdmOrganizationalSchema(String id, String name, short status, BaseMetadataProvider mdp)
  {
    super(id, name, status, mdp, null);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.ORGANIZATIONALSCHEMA_TAG;
  }
}
