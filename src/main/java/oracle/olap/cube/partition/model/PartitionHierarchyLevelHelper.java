package oracle.olap.cube.partition.model;

import java.util.List;

import oracle.olap.app.metadata.PartitionHierarchyLevel;
import oracle.olap.app.ui.GroupCheckBoxSelection;

/**
 * <p>
 * 
 * The PartitionHierarchyLevelHelper interface provides the methods for retrieving hierarchy 
 * information for a dimension and associated cube. 
 * 
 * </p>
 * 
 */
public interface PartitionHierarchyLevelHelper
{
    /**
     * <p>Get a list of hierarchy names.</p>
     *
     * @param dimensionName dimension for which a list of hierarchy names is needed.
     * @return list of hierarchy names.
     */
    public List<String> getHierarchyNames(String dimensionName);

    /**
     * <p>Get a list of level names of the given hierarchy.</p>
     *
     * @param dimensionName dimension the hierarchy belongs to.
     * @param hierarchyName hierarchy for which level names are needed.
     *
     * @return list of hierarchy level names.
     */
    public List<String> getHierarchyLevelNames(String dimensionName, String hierarchyName);

    /**
     * <p> Get a partition hierarchy level object with information deduced from the names.</p>
     *
     * @param cubeName cube to be considered.
     * @param dimensionName dimension to be considered.
     * @param levelName level for which a partition level is needed.
     *
     * @return corresponding hierarchy level containing information about level depth and names.
     */
    public PartitionHierarchyLevel getPartitionHierarchyLevelFromNames(String cubeName, String dimensionName, String levelName);

    /**
     * <p> Get the depth in the hierarchy of the given level.</p>
     *
     * @param cubeName cube to be considered.
     * @param hierarchyName  hierarchy to be considered.
     * @param startingLevelName level for which the depth is needed.
     *
     * @return the level depth in the hierarchy.
     */
    public int getHierLevelDepthFromStartingLevel(String cubeName, String hierarchyName, String startingLevelName);

    /**
     * <p> Get a collection of level names from the given level (included)
     * to the last level (at the bottom, i.e. at the maximum depth).</p>
     *
     * @param cubeName  cube to be considered.
     * @param hierarchyName  hierarchy to be considered.
     * @param startingLevelName  the level name from which levels are returned.
     *
     * @return a list of level names from the reference level.
     */
    public String[] getLevelNamesFromStartingLevel(String cubeName, String hierarchyName, String startingLevelName);

    /**
     * <p> Get a comma separated list of level names from the given level (included)
     * to the last level (at the bottom, i.e. at the maximum depth).</p>
     *
     * @param cubeName name of cube for which the levels of the given hierarchy are returned.
     * @param hierarchyName  hierarchy for which the levels are returned.
     * @param startingLevelName  the level name from which levels are returned.
     *
     * @return A comma separated list of level names from the reference level.
     */
    public String getLevelNamesAsListFromStartingLevel(String cubeName, String hierarchyName, String startingLevelName);

    /**
     * <p> Get the hierarchy ET view name.</p>
     *
     * @param cubeName            cube to be considered.
     * @param hierarchyName       hierarchy for which an ET view name is needed.
     *
     * @return the name of the corresponding hierarchy ET view.
     */
    public String getHierarchyETViewName(String cubeName, String hierarchyName);

    /**
     * <p> Get the short description column name for the given cube.</p>
     *
     * @param cubeName  name of the cube.
     */
    public String getShortDescriptionColumnName(String cubeName);

    /**
     * <p>Determines the hierarchy order from the partition selections.</p>
     * @param cubeName                      name of cube
     * @param dimensionName                 name of dimension
     * @param partitionTrainSelections      a list of partition train selection.
     * @param orderedHierarchyLevelNames    list of hierarchy level names.
     */
    public List<String> determineHierarchyOrderFromPartitionSelections(String cubeName, String dimensionName, List<GroupCheckBoxSelection> partitionTrainSelections, List<String> orderedHierarchyLevelNames);


}
