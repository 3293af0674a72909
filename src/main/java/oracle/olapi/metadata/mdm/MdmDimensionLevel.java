package oracle.olapi.metadata.mdm;

import java.util.List;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mapping.MemberListMap;

/**
 * A level of a primary dimension, which its level hierarchies use.
 */
public final class MdmDimensionLevel extends MdmObject
{
  MdmDimensionLevel(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmDimensionLevel(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public MdmDimensionLevel(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.DIMENSION_LEVEL_TAG;
  }

  /** The primary dimension the level belongs to. */
  public MdmPrimaryDimension getPrimaryDimension()
  {
    return (MdmPrimaryDimension)getContainedByObject();
  }

  /** The map of the level's members to their source, or null when the level is not mapped. */
  public MemberListMap getMemberListMap()
  {
    return (MemberListMap)getPropertyObjectValue(MdmXMLTags.MEMBER_LIST_MAP);
  }

  /** The attributes whose values identify the members of the level. */
  public List getUniqueKeyAttributes()
  {
    return getPropertyListValues(MdmXMLTags.UNIQUE_KEY_ATTRIBUTE);
  }

  public void addUniqueKeyAttribute(MdmAttribute attribute)
  {
    addToListProperty(MdmXMLTags.UNIQUE_KEY_ATTRIBUTE, attribute);
  }
}
