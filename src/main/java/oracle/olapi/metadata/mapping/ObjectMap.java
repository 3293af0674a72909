package oracle.olapi.metadata.mapping;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

/**
 * The base class of the mapping objects: the maps that say where the data of cubes, dimensions
 * and their measures and attributes comes from.
 */
public abstract class ObjectMap extends BaseMetadataObject
{
  /**
   * Adds no properties. Subclasses declare their own tags, and every constructor passes its
   * arguments unchanged to BaseMetadataObject.
   */
  protected ObjectMap(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  protected ObjectMap(String id, String name, short status, BaseMetadataProvider mdp,
                      BaseMetadataObject containedBy)
  {
    super(id, name, status, mdp, containedBy);
  }

  protected ObjectMap(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }
}
