package oracle.olap.awm.dataobject.aw;

import java.util.Vector;

/**
 * A workspace object dimensioned by a list of dimensions and composites.
 */
public interface IDimensionableDO
{
  /**
   * The dimensions, as AwDataObjects, in their order.
   */
  Vector getDimensions();

  /**
   * Implementations here keep the given Vector itself, not a copy.
   */
  void setDimensions(Vector dimensions);
}
