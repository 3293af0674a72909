package oracle.olap.cube.partition.model;

import oracle.olap.app.metadata.PartitionHierarchyLevel;

/**
 * <p>
 * HierarchyLevelWrapper is a class implementing the behavior of the PartitionHierarchyLevel
 * by delegating to a wrapped PartitionHierarchyLevel.
 * </p>
 * 
 */
public class HierarchyLevelWrapper implements PartitionHierarchyLevel
{

    //<p> Constructs a new HierarchyLevelWrapper object. </p>
    public HierarchyLevelWrapper(PartitionHierarchyLevel partitionHierarchyLevel)
    {
        // No null check is done here. A null level makes every delegating getter throw
        // NullPointerException.
        this.partitionHierarchyLevel = partitionHierarchyLevel;
    }

    //<p>Gets the wrapped partition hierarchy level.</p>
    public PartitionHierarchyLevel getPartitionHierarchyLevel()
    {
        // Returns the same object that was given to the constructor, so its wrapped value can be
        // passed back where a PartitionHierarchyLevel is needed.
        return partitionHierarchyLevel;
    }

    //<p>Returns the hierarchy name.</p>
    public String getHierarchyName()
    {
        return partitionHierarchyLevel.getHierarchyName();
    }

    /**<p>Returns the level name.</p>*/
    public String getLevelName()
    {
        return partitionHierarchyLevel.getLevelName();
    }

    //<p>Gets the level depth.</p>
    public int getLevelDepth()
    {
        return partitionHierarchyLevel.getLevelDepth();
    }

    private PartitionHierarchyLevel partitionHierarchyLevel;


}
