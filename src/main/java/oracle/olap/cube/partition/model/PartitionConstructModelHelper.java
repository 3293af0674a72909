package oracle.olap.cube.partition.model;

import java.util.List;

import oracle.olap.app.metadata.PartitionHierarchyLevel;
import oracle.olap.app.ui.GroupCheckBoxSelection;

/**
 * <p>
 * 
 * The PartitionConstructModelHelper interface provides the methods for converting 
 * Java API specific objects to a generic form.
 * 
 * </p>
 * 
 */
public interface PartitionConstructModelHelper
{

    /**
     * <p>Method converting the PartitionHierarchyLevel list to a HierarchyLevelWrapper list.</p>
     *
     * @param partitionHierarchyLevels - list of Partition Hierarchy Levels.
     */
    public List<HierarchyLevelWrapper> buildHierarchyLevelWrapperFromPartitionHierarchyLevel(List<PartitionHierarchyLevel> partitionHierarchyLevels);

    /**
     * <p>Method converting the HierarchyLevelWrapper list to a PartitionHierarchyLevel list.</p>
     *
     * @param hierarchyLevelWrappers - wrapper for list of Partition Hierarchy Levels.
     */
    public List<PartitionHierarchyLevel> buildPartitionHierarchyLevelFromHierarchyLevelWrapper(List<HierarchyLevelWrapper> hierarchyLevelWrappers);

    /**
     * <p>Method converting the PartitionHierarchyLevel list to a GroupCheckBoxSelection list.</p>
     *
     * @param partitionHierarchyLevels - list of Partition Hierarchy Levels.
     */
    public List<GroupCheckBoxSelection> buildGroupCheckBoxSelectionFromPartitionHierarchyLevel(List<PartitionHierarchyLevel> partitionHierarchyLevels);

}
