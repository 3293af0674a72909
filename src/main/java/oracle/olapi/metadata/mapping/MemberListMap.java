/*
 * A DimensionMap that adds only its element tag, so its key expression, attribute maps and value
 * expression all come from DimensionMap and ValueMap.
 */
package oracle.olapi.metadata.mapping;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

/**
 * The map of the members of a dimension or level.
 */
public final class MemberListMap extends DimensionMap
{
  MemberListMap(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MemberListMap(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public MemberListMap(String id, String name, short status, BaseMetadataObject containedBy)
  {
    // Takes the provider of its container, so containedBy must not be null.
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MappingXMLTags.MEMBER_LIST_MAP_TAG;
  }
}
