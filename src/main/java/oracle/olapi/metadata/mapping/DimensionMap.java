package oracle.olapi.metadata.mapping;

import java.util.List;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmBaseAttribute;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.syntax.Expression;

/**
 * The map of the members of a dimension or of a level: the expression of their keys and the
 * maps of their attributes.
 */
public abstract class DimensionMap extends ValueMap
{
  /**
   * Searched before ValueMap's and ObjectMap's tags.
   */
  private static final XMLTag[] LOCAL_TAGS =
    { MappingXMLTags.KEY_EXPRESSION, MappingXMLTags.ATTRIBUTE_MAPS };

  protected DimensionMap(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  protected DimensionMap(String id, String name, short status, BaseMetadataProvider mdp,
                         BaseMetadataObject containedBy)
  {
    super(id, name, status, mdp, containedBy);
  }

  protected DimensionMap(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  protected XMLTag getPropertyXMLTag(String namespace, String name)
  {
    // Order of lookup: these tags, then ValueMap's Expression, then ObjectMap's. A name found
    // earlier hides any later tag of that name.
    XMLTag tag = findXMLTag(namespace, name, LOCAL_TAGS);
    if (null == tag)
      return super.getPropertyXMLTag(namespace, name);
    return tag;
  }

  /** The expression of the keys of the members. */
  public Expression getKeyExpression()
  {
    return (Expression)getPropertyObjectValue(MappingXMLTags.KEY_EXPRESSION);
  }

  public void setKeyExpression(Expression expression)
  {
    setPropertyObjectValue(MappingXMLTags.KEY_EXPRESSION, expression);
  }

  /** The maps of the attributes, in the order they were made. */
  public List getAttributeMaps()
  {
    // A raw List. ATTRIBUTE_MAPS is declared with AttributeMap.class, so callers cast each element
    // to AttributeMap.
    return getPropertyListValues(MappingXMLTags.ATTRIBUTE_MAPS);
  }

  public void removeAttributeMap(AttributeMap map)
  {
    removeFromListProperty(MappingXMLTags.ATTRIBUTE_MAPS, map);
  }

  /**
   * Returns the map of the attribute in this map, making it when there is none. Its ID is the
   * ID of this map, a dot and the ID of the attribute.
   */
  public AttributeMap findOrCreateAttributeMap(MdmBaseAttribute attribute)
  {
    // The lookup is by generated ID, not by attribute object. The attribute's name is used only
    // when a new map is made.
    String id = generateID(this, attribute.getID());
    AttributeMap map = (AttributeMap)findOrCreateContainedObject(id, attribute.getName(), (short)0,
        MappingXMLTags.ATTRIBUTE_MAPS, AttributeMap.class);
    // Runs on found maps too, so the map always ends up pointing at the attribute just passed in.
    map.setAttribute(attribute);
    return map;
  }
}
