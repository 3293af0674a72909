package oracle.olapi.metadata.mtm;

/**
 * One specification of the order of the members of a hierarchy, as kept by its map.
 */
public class MtmDimensionOrderSpecification
{
  /**
   * Holds no fields, so every instance is alike.
   */
  public MtmDimensionOrderSpecification()
  {
  }
}
