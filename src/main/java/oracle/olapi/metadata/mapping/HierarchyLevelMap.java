package oracle.olapi.metadata.mapping;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.syntax.Condition;

/**
 * The map of a level of a level hierarchy.
 */
public final class HierarchyLevelMap extends DimensionMap
{
  HierarchyLevelMap(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public HierarchyLevelMap(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public HierarchyLevelMap(String id, String name, short status, BaseMetadataObject containedBy)
  {
    // containedBy must not be null, since the provider is read from it before the superclass runs.
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MappingXMLTags.HIERARCHY_LEVEL_MAP_TAG;
  }

  protected XMLTag getPropertyXMLTag(String namespace, String name)
  {
    // Matched by local name alone, ignoring the namespace, and before DimensionMap's tags. So
    // JoinCondition never reaches the superclass lookup.
    if (MappingXMLTags.JOIN_CONDITION.matches(name))
      return MappingXMLTags.JOIN_CONDITION;
    return super.getPropertyXMLTag(namespace, name);
  }

  /** The condition that joins the rows of this level to those of its parent level. */
  public Condition getJoinCondition()
  {
    // This class has no setter for the join condition.
    return (Condition)getPropertyObjectValue(MappingXMLTags.JOIN_CONDITION);
  }
}
