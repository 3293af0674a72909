package oracle.olap.cube.partition.model;

import java.util.List;

/**
 * <p>
 * 
 * The PartitionOlapApiDependency interface provides the methods for retrieving properties for  
 * the AW owner, AW name, and AW dimension deployment objects for a specified cube. 
 * 
 * </p>
 * 
 */
public interface PartitionOlapApiDependency
{
 

	/**
	 * <p>Gets the AW owner for the specified cube.</p>
	 * 
	 * @param cubeName Name of the cube for which to return the AW owner.
	 * @return The AW owner
	 */
	public String getAWOwner(String cubeName);
	
	/**
	 * <p>Gets the AW name for the specified cube.</p>
	 * 
	 * @param cubeName Name of the cube for which to return the AW name.
	 * @return The AW name
	 */
	public String getAWName(String cubeName);
	
	/**
	 * <p>Gets the dimension deployment objects for the specified cube.</p>
	 * 
	 * @param cubeName Name of the cube for which to return the AW dimension deployment objects.
	 */
	public List<String> getAWDimensionDeploymentObjects(String cubeName);
	
}
