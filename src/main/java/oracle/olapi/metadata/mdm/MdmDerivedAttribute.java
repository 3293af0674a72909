/*
 * Models a single-valued attribute written under the derived-attribute XML tag; its constructors
 * hand their arguments to MdmSingleValuedAttribute.
 */
package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;

/**
 * An attribute computed from an expression.
 */
public final class MdmDerivedAttribute extends MdmSingleValuedAttribute
{
  MdmDerivedAttribute(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.DERIVED_ATTRIBUTE_TAG;
  }

  /**
   * The owner must be an MdmPrimaryDimension, or the cast throws ClassCastException.
   */
  MdmDerivedAttribute(String id, String name, short status, BaseMetadataObject owner)
  {
    super(name, id, status, (MdmPrimaryDimension)owner);
  }
}
