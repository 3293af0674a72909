package oracle.olapi.metadata.mtm;

import java.util.List;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;

/**
 * The map of a level hierarchy to the objects that hold its members. It keeps the order
 * specifications of the hierarchy.
 */
public abstract class MtmLevelHierarchyMap extends BaseMetadataObject
{
  /**
   * Package-visible so that other classes of this package can use the tag.
   */
  static final XMLTag ORDER_SPECIFICATIONS =
    new XMLTag(null, "OrderSpecifications", 4, 1, 0);

  protected MtmLevelHierarchyMap(String id, String name, short status, BaseMetadataObject containedBy)
  {
    // The provider comes from the container, so containedBy must not be null.
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  /** The MtmDimensionOrderSpecifications of the hierarchy, in their order. */
  public List getOrderSpecifications()
  {
    // Element types are not checked here; callers cast the elements to
    // MtmDimensionOrderSpecification.
    return getPropertyListValues(ORDER_SPECIFICATIONS);
  }
}
