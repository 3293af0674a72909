package oracle.olap.awm.dataobject.dialog.olapi;

import java.util.List;

import oracle.olap.awm.dataobject.olapi.UDimensionPreSummarizationDO;

/**
 * The state of a cube as its property viewer holds it while it is edited: the dimensions, whether
 * the cube is partitioned and how it aggregates. The grids of the aggregation panels read it from
 * their viewer.
 */
public interface UCubeState
{
  List<UDimensionPreSummarizationDO> getDimensionDOs();

  boolean isPartitioned();

  /**
   * The panels read the operator, order and level of each of getDimensionDOs()'s dimensions from
   * this state.
   */
  UAggregationState getAggregationState();
}
