package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.XMLTag;

/**
 * A relational table or view of a database schema.
 */
public final class MdmTable extends MdmObject
{
  MdmTable(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmTable(String id, String name, short status, BaseMetadataProvider mdp)
  {
    super(id, name, status, mdp, null);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.TABLE_TAG;
  }
}
