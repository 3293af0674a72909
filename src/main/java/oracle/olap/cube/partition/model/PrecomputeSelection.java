package oracle.olap.cube.partition.model;

/**
 * <p>
 * PrecomputeSelection holds the precompute value selected for a hierarchy level.
 * </p>
 * 
 */
public class PrecomputeSelection 
{
        
        //<p>Constructs a selection for the given hierarchy, level and precompute value.</p>
        public PrecomputeSelection(String hierarchyName, String levelName, String precomputeValue)
	{      
                // There are no setters, so these values are fixed at construction. Nulls are
                // stored as given, and the precompute value is kept as text.
                this.hierarchyName      = hierarchyName;
                this.levelName          = levelName;
                this.precomputeValue    = precomputeValue;
	}	
        
        //<p>Returns the hierarchy that the selection is referencing.</p>
	public String getHierarchyName()
	{
		return hierarchyName;
	}
        
        //<p>Returns the levelName that the selection is referencing.</p>
        public String getLevelName()
	{
		return levelName;
	}    
	
        //<p>Returns the precomputed value for the level being examined.</p>
	public String getPrecomputeValue()
	{
		return precomputeValue;
	}
	
	private String hierarchyName;
        private String levelName;
        private String precomputeValue;
}
