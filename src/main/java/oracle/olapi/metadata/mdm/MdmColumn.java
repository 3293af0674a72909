/*
 * Models a relational column as an MDM object written under the column XML tag; its constructors
 * only pass their arguments on to MdmObject.
 */
package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;

/**
 * A column of a relational table or view.
 */
public final class MdmColumn extends MdmObject
{
  MdmColumn(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmColumn(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  /**
   * Takes the provider from containedBy, so a null containedBy throws NullPointerException.
   */
  public MdmColumn(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.COLUMN_TAG;
  }
}
