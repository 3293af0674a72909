package oracle.olap.cube.partition.query;

import java.sql.SQLException;
import java.util.HashMap;

/**
  * This is simple interface used to gather statistical information
  * from underlying cube dimension tables.  
  */
public interface HierarchyLevelDistinctCounts
{
    
    /**
     * returns a list of distict counts for each hierarchy in the cube.
     * @param cubeOwner Owner of the table or view
     * @param objectName Table or view name.
     * @return a hash map of <hierarchy.level, distinct count>. 
     * @throws SQLException
     */
    public HashMap<String, Integer> getHierarchyLevelDistinctCounts(String cubeOwner, String objectName) throws SQLException;    
}
