package oracle.dss.datautil.provider;

/**
 * This interface is used to manipulate the Metadata for a component.
 */
 
public interface MetadataProvider {
	
	/**
	 * Returns the object by looking up the unique ID.
	 */
	public Object getObjectByUniqueId(String id);
	
	/**
	 * Returns the object by looking up the unique ID.
	 */
	public Object getDimensionByUniqueId(String id);
	/**
	 * Returns the current hierarchy for the specified dimension.
	 */
	public String getHierarchy(String dimensionID);
}
