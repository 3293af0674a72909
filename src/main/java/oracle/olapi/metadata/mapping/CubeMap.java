package oracle.olapi.metadata.mapping;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

/**
 * The map of a cube: where the data of its measures and dimensions comes from.
 */
public final class CubeMap extends BaseMetadataObject
{
  CubeMap(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public CubeMap(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MappingXMLTags.CUBE_MAP_TAG;
  }

  /** Creates a map of the cube, with the ID CUBE_ID.NAME. */
  public CubeMap(String name, short status, MdmCube cube)
  {
    this(generateID(cube, name), name, status, cube);
  }
}
