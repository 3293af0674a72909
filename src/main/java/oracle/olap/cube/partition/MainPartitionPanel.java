package oracle.olap.cube.partition;

import java.sql.Connection;
import java.util.List;

import oracle.olap.cube.partition.model.HierarchyLevelWrapper;
import oracle.olap.cube.partition.model.PartitionOlapApiDependency;

/**
 * The cube's partitioning page, as the panels on it see it: they read its settings and
 * connection through it and report their changes to it.
 */
public interface MainPartitionPanel
{
  /** The connection that reads the members of the named dimension. */
  Connection getConnection(String dimensionName);

  PartitionOlapApiDependency getPartitionOlapApiDependency();

  /** The owner of the cube's analytic workspace. */
  String getOwner();

  /** Called on every change of a field, so that the page can be applied. */
  void fieldValueChanged();

  /** Shows the partitions of these selected levels. */
  void populatePartitionTable(List<HierarchyLevelWrapper> partitionSelections);

  boolean autoManagePartitionOrder();

  void setAutoCheckBoxSelected(boolean selected);

  /** The hierarchies of the dimension that the cube aggregates over. */
  List<String> getAggregatedHierarchies(String dimensionName);

  int getMaxNumberOfPartitions();

  /** The partition level names of the selections, parallel to the list of selections. */
  void refreshPartitionLevelNames(List<HierarchyLevelWrapper> partitionsCutList, List levelNameList);

  boolean allowPrecomputePercentEdit();

  boolean isCompressed();

  /** Orders the selections as these "hierarchy.level" names stand. */
  void reorderPartitionSelections(List<String> sortedPartitionSelections);
}
