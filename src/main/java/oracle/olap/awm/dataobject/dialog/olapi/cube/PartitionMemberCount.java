package oracle.olap.awm.dataobject.dialog.olapi.cube;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UDimensionMapDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyLevelMapDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyMapDO;
import oracle.olap.awm.dataobject.olapi.UModelMapDO;
import oracle.olap.cube.partition.model.PartitionHierarchyLevelHelper;
import oracle.olap.cube.partition.query.HierarchyLevelDistinctCounts;
import oracle.olap.statistics.cubedimension.LevelDistinctMemberCount;

/**
 * Queries the data mapping to determine the distinct number of members for each
 * level.
 */
public class PartitionMemberCount implements HierarchyLevelDistinctCounts {
	private Connection conn;
	private HierarchyLevelUtilities partitionHierarchyLevelHelper;
	
	public PartitionMemberCount( Connection conn, PartitionHierarchyLevelHelper hierarchyLvlHelper ) {
		this.conn = conn;
		// The helper must be a HierarchyLevelUtilities, otherwise this cast throws
		// ClassCastException.
		partitionHierarchyLevelHelper = (HierarchyLevelUtilities)hierarchyLvlHelper;
	}
	
	/**
	 * Query the data mapping and determine the distinct number of members for each level. 
     * The query will look like the following:<br><br>
     * <code>
     * SELECT COUNT(DISTINCT column) FROM schema.table
     * </code>
	 * @param dimensionName Name of the dimension
	 * @param hierarchyName Name of hierarchy to query
	 * @return A map from hierarchy level name to its distinct count. Levels without
	 *         source information get -1; once a count exceeds 10000, the remaining
	 *         levels get 10000 without being queried.
	 */
	public HashMap<String,Integer> getHierarchyLevelDistinctCounts( String dimensionName, String hierarchyName ) throws SQLException {
    // The number of distinct counts to return
    HashMap<String,Integer> memberCounts = new HashMap();
    
    // Once a level's count exceeds 10000, this stays true for every later level of the hierarchy.
    boolean bOverLimit = false;
    
    UDimensionDO dimDO = CubeViewHelper.getInstance().getCubePropertyViewer().getDimensionDOFromName( dimensionName );
    // Get the hierarchy DO to return the level column list
    UHierarchyDO uhdo = partitionHierarchyLevelHelper.getHierarchyDOFromName( dimensionName, hierarchyName );
    
    // Get the hierarchy level DO's for each level in the selected hierarchy
    UDimensionMapDO udMapDO = dimDO.getDimensionMapDO();
    // The levels are visited in the order the hierarchy map returns them, so the cutoff depends on
    // that order.
    UHierarchyMapDO uhMapDO = new UHierarchyMapDO( udMapDO, uhdo.getHierarchy() );
    List<UHierarchyLevelMapDO> hierarchyLevelDO = uhMapDO.getHierarchyLevelDOs();
    
    for ( UHierarchyLevelMapDO hLevel : hierarchyLevelDO ) {
        List<UModelMapDO> columns = hLevel.getDimensionMaps();
        // The name of the source schema
        String schema = null;
        // The name of the source table
        String table = null;
        // The name of the source column
        String column = null;
        // The name of the hierarchy level
        String levelColumnName = hLevel.getLevelName();
        
        // Get the source schema, table and column information.
        for ( UModelMapDO dimColDO: columns ) {
          // When several maps are column expressions, the last one wins.
          if ( dimColDO.isColumnExpression() ) {
              schema = dimColDO.getSourceSchemaName();
              table = dimColDO.getSourceTableName();
              column = dimColDO.getSourceColumnName();
              // If the column is quoted, remove the quotes.
              if ( column.startsWith( "\"" ) ) {
                // Drops the first and last characters, for example "\"Col\"" becomes Col. This
                // assumes the closing quote is present.
                column = column.substring( 1, column.length() - 1 );
              }
          }
        }
        
        // This check comes before the mapping checks, so after the cutoff even unmapped levels get
        // 10000 instead of -1.
        if ( bOverLimit ) {
            memberCounts.put( levelColumnName, new Integer( 10000 ) );
            continue;
        }
        
        if ( columns == null || columns.size() == 0 ) {
          memberCounts.put( levelColumnName, new Integer( -1 ) );
          continue;
        }
        
        // If no source information is found, skip the query
        if ( schema == null || schema.length() == 0 || table == null 
                || table.length() == 0 || column == null || column.length() == 0 ) {
            memberCounts.put( levelColumnName, new Integer( -1 ) );
            continue;
        }
        
        // Build the query  SELECT COUNT( DISTINCT col1 )
        // FROM schema.table
          
        String query = "SELECT COUNT(DISTINCT " + column + ") FROM " + schema + "." + table;        
        try {
            // Query    
            int numDistinct = LevelDistinctMemberCount.getLevelDistinctMemberCount( conn,  query );
            // add the number of distinct values to the member counts to return.
            memberCounts.put( levelColumnName, new Integer ( numDistinct) );
            
            // If bOverLimit is true, then the remaining levels will use a default number
            // and get placed in the memberCounts map without being queried.
            if ( numDistinct > 10000 ) {
                // A count of exactly 10000 does not trip the cutoff.
                bOverLimit = true;
            }
        }
        catch ( SQLException ex ) {
            // The same exception is rethrown with its stack trace reset to this point. Counts
            // gathered so far are lost.
            ex.fillInStackTrace();
            throw ex;
        }
    }
    
    // The keys are level names, so two levels with the same name leave only the later entry.
    return memberCounts;
  }

}
