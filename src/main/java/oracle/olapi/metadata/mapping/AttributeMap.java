/*
 * Map from one attribute to the expression of its values, kept in a DimensionMap's attribute map
 * list; DimensionMap.findOrCreateAttributeMap finds or makes it and then records the attribute
 * with setAttribute, both of which, like the constructors, are package-private.
 */
package oracle.olapi.metadata.mapping;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmBaseAttribute;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

/**
 * The map of an attribute in a dimension map: the expression that gives its values.
 */
public final class AttributeMap extends ValueMap
{
  /**
   * Searched before ValueMap's Expression tag and the tags of the classes above it.
   */
  private static final XMLTag[] LOCAL_TAGS =
    { MappingXMLTags.ATTRIBUTE };

  AttributeMap(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  AttributeMap(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MappingXMLTags.ATTRIBUTE_MAP_TAG;
  }

  /**
   * Resolution order is the local Attribute tag, then ValueMap's Expression, then the
   * superclasses.
   */
  protected XMLTag getPropertyXMLTag(String namespace, String name)
  {
    XMLTag tag = findXMLTag(namespace, name, LOCAL_TAGS);
    if (null == tag)
      return super.getPropertyXMLTag(namespace, name);
    return tag;
  }

  public MdmBaseAttribute getAttribute()
  {
    return (MdmBaseAttribute)getPropertyObjectValue(MappingXMLTags.ATTRIBUTE);
  }

  void setAttribute(MdmBaseAttribute attribute)
  {
    setPropertyObjectValue(MappingXMLTags.ATTRIBUTE, attribute);
  }
}
