package oracle.olap.awm.dataobject.olapi;

/**
 * A change to a cube that can only be made by building the cube anew (see
 * UCubeDO.getRecreateChanges).
 */
public enum CubeChange
{
  COMPRESSED_ON,
  PARTITION_ON,
  PARTITION_OFF,
  PARTITION_CHANGE,
  /**
   * The set of dimensions changed. DIMENSION_ORDER is the same dimensions in another order.
   */
  DIMENSIONALITY,
  DIMENSION_ORDER,
  DIMENSION_SPARSITY,
  DATATYPE,
  AGGREGATION,
  AGGREGATION_MAINTAINCOUNT
}
