package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mapping.SolvedValueHierarchyMap;

/**
 * A hierarchy given by the parent of each member, without levels.
 */
public final class MdmValueHierarchy extends MdmHierarchy
{

  /** The properties that this class reads from metadata XML, found before those of its superclass. */
  private static final XMLTag[] LOCAL_TAGS =
    { MdmXMLTags.SOLVED_VALUE_HIERARCHY_MAP };

  /**
   * SOLVED_VALUE_HIERARCHY_MAP is matched here before the tags of MdmHierarchy.
   */
  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }
  MdmValueHierarchy(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmValueHierarchy(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public MdmValueHierarchy(String id, String name, short status, BaseMetadataObject containedBy)
  {
    // The provider comes from the container, so containedBy must not be null.
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.VALUE_HIERARCHY_TAG;
  }

  /** The map of the hierarchy's parent relations to their source, or null when not mapped. */
  public SolvedValueHierarchyMap getSolvedHierarchyMap()
  {
    // The property must hold a SolvedValueHierarchyMap, or the cast throws ClassCastException.
    return (SolvedValueHierarchyMap)getPropertyObjectValue(MdmXMLTags.SOLVED_VALUE_HIERARCHY_MAP);
  }
}
