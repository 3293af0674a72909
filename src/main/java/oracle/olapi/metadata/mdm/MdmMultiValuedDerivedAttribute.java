/*
 * Declares a final attribute kind whose only behavior of its own is naming its XML element.
 * getXMLTag returns the multi-valued derived attribute tag, and every constructor passes its
 * arguments to MdmAttribute.
 */
package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;

/**
 * An attribute computed from an expression, with several values for a member.
 */
public final class MdmMultiValuedDerivedAttribute extends MdmAttribute
{
  MdmMultiValuedDerivedAttribute(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmMultiValuedDerivedAttribute(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public MdmMultiValuedDerivedAttribute(String id, String name, short status, BaseMetadataObject containedBy)
  {
    // The provider is taken from the container, so containedBy must not be null here.
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.MV_DERIVED_ATTRIBUTE_TAG;
  }
}
