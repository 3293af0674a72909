/*
 * A model of an attribute that adds only its element tag to MdmModel; the two public constructors
 * create it inside a container, and the package-private one from a provider alone.
 */
package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;

/**
 * A model that computes the values of an attribute.
 */
public final class MdmAttributeModel extends MdmModel
{
  MdmAttributeModel(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmAttributeModel(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public MdmAttributeModel(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.ATTRIBUTE_MODEL_TAG;
  }
}
