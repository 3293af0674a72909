package oracle.olap.statistics.cubedimension;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import oracle.olap.app.db.DatabaseUtils;

/**
 * Helper class used to retrieve a level distinct member count 
 */
public class LevelDistinctMemberCount  {

  /**
   * Returns the first column of the first row parsed as an int. An empty result throws, and text
   * that is not an integer throws NumberFormatException.
   */
  public static int getLevelDistinctMemberCount( Connection conn ,String Query) throws SQLException{
    List<List<String>> result;
    
    result =  DatabaseUtils.ExecuteSQL( conn ,Query);  
    return Integer.parseInt(result.get(0).get(0));
  }

}
