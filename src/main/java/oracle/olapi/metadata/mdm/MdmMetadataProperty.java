/*
 * Defines a user-given property object that is written and read under the property XML tag. It is
 * made by a provider while reading or under a containing object.
 */
package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;

/**
 * A property of an MDM object given by the user.
 */
public final class MdmMetadataProperty extends MdmObject
{
  MdmMetadataProperty(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmMetadataProperty(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  /**
   * containedBy must not be null, since its provider is read.
   */
  public MdmMetadataProperty(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.PROPERTY_TAG;
  }
}
