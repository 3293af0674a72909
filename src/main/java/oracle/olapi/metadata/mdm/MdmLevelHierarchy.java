package oracle.olapi.metadata.mdm;

import java.util.List;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;

/**
 * A hierarchy whose members are organized in levels.
 */
public final class MdmLevelHierarchy extends MdmHierarchy
{
  MdmLevelHierarchy(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmLevelHierarchy(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public MdmLevelHierarchy(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.LEVEL_HIERARCHY_TAG;
  }

  /** The levels of the hierarchy, in their order. */
  public List<MdmHierarchyLevel> getHierarchyLevels()
  {
    return getPropertyListValues(MdmXMLTags.HIERARCHY_LEVELS);
  }
}
