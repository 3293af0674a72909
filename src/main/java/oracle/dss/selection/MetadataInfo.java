package oracle.dss.selection;

import oracle.dss.util.ErrorHandler;

/**
 * Interface from model provided by <code>Selector</code>
 * host to resolve offset/name conversions.
 * @see oracle.dss.selection.Selector
 * @see oracle.dss.util.ErrorHandler
 */
public interface MetadataInfo
{
    public boolean hasLevels(String dimensionId)
	throws SelectionException;
    /**
     * This is the inverse of getLevelOffsetForName: both map between a level's offset and its name
     * within a dimension's hierarchy.
     */
    public String getLevelNameForOffset(String dimensionId, String hierarchyId, int offset);
    public int getLevelOffsetForName(String dimensionId, String hierarchyId, String level);
	public ErrorHandler getErrorHandler();
	public String getDefaultHierarchy(String dimensionId)
	throws SelectionException;
}
