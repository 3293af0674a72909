/*
 * Declares what a cube's partitioning exposes: whether it is partitioned, its partitioning
 * dimension, and secondary-level precompute selections.
 */
package oracle.olap.app.metadata;

import java.util.List;

import oracle.olap.cube.partition.model.PrecomputeSelection;

public interface CubePartition
{
  public boolean isSupported(String pName);
  
  public boolean isPartitioned();
  
  public String getPartitionDimensionName();
  
  public List<PrecomputeSelection> getSecondaryLevelPrecomputeValues();
}
