/*
 * Fills a Schema with dimensions, hierarchies and levels read from olap_dim_data_validation in
 * three queries, then builds per-level SQL listing a hierarchy's members. loadMetadata must run
 * first, since getDataSQL reads the member and attribute maps it creates. Key and description
 * expressions are stored as owner.table.column text, which getDataSQL splits apart again.
 */
package oracle.olap.app.olapmetadata;

import java.sql.SQLException;
import java.util.List;

import oracle.olap.app.db.Database;
import oracle.olap.awm.util.jdbc.DatabaseImpl;

public class DataValidationMetadataReader
{
  private Database database;
  
  private Schema schema;
  
  public DataValidationMetadataReader(Database database, Schema schema)
  {
    this.database = database;
    this.schema = schema;
    
  }
  
  public void loadMetadata()
    throws SQLException
  {
    getDimensions();
  }
  
  private void getDimensions()
    throws SQLException
  {
    // Creates one dimension per distinct name, each with a DESCRIPTION attribute for the later
    // passes to map level descriptions to.
    List<List> rows = database.executeSQL("select distinct dimension_name from olap_dim_data_validation order by dimension_name");
    for(List row : rows)
    {
      String dimensionName = (String)row.get(0);
      Dimension dimension = new Dimension(schema, dimensionName, dimensionName);
      schema.addDimension(dimension);
      
      String name = "DESCRIPTION";
      dimension.addDimensionAttribute(name, name, name);
    }
    
    // The hierarchy name doubles as description and the type is empty, so no hierarchy here is
    // level-based; each dimension looked up was made by the first query.
    rows = database.executeSQL("select distinct dimension_name, hierarchy_name from olap_dim_data_validation order by dimension_name, hierarchy_name");
    for(List row : rows)
    {
      String dimensionName = (String)row.get(0);
      String hierarchyName = (String)row.get(1);
      String description = (String)row.get(1);
      Dimension dimension = schema.findDimension(dimensionName);
      dimension.addDimensionHierarchy(hierarchyName, description, "");
    }
    
    // Rows come in ascending depth per hierarchy, so levels are appended to each hierarchy in that
    // order.
    rows = database.executeSQL("select dimension_name, hierarchy_name, level_name, table_owner || '.' || dimension_table || '.' || member_column "
      + "keyexpr, table_owner || '.' || dimension_table || '.' || description_column descexpr "
      + "from olap_dim_data_validation order by dimension_name, hierarchy_name, depth");
    for(List row : rows)
    {
      String dimensionName = (String)row.get(0);
      String hierarchyName = (String)row.get(1);
      String levelName = (String)row.get(2);
      String levelDescription = (String)row.get(2);
      String keyExpr = (String)row.get(3);
      String descExpr = (String)row.get(4);
      
      Dimension dimension = schema.findDimension(dimensionName);
      DimensionHierarchy hierarchy = dimension.findHierarchy(hierarchyName);
      
      DimensionLevel level = dimension.addDimensionLevel(levelName, levelDescription);
      MemberMap memberMap = level.addMemberMap(keyExpr);
      memberMap.addAttributeMap(dimension.findAttribute("DESCRIPTION"), descExpr);
      
      hierarchy.addHierarchyLevel(level, levelDescription);
    }
  }
  
  public String[] getDataSQL(DimensionHierarchy hier)
  {
    String[] sql = new String[hier.getHierarchyLevels().size()];
    int iix = 0;
    
    String beforeLevelLongId = null;
    int depth = 0;
    for(DimensionHierarchyLevel hierLevel : hier.getHierarchyLevels())
    {
      DimensionLevel level = hierLevel.getDimensionLevel();
      String levelName = level.getName();
      String longId = level.getMemberMap().getExpression();
      
      // Expects owner.table.column: parts 0 and 1 form the table and part 2 the column, e.g. S.T.K
      // gives table S.T.
      String[] aLongId = longId.split("\\.");
      System.out.println(longId);
      String tableName = aLongId[0] + "." + aLongId[1];
      
      String descExpression = null;
      // Ends with the last map's expression; loadMetadata attaches only the DESCRIPTION map.
      for(DimensionAttributeMap attrMap : level.getMemberMap().getAttributeMaps())
      {
        descExpression = attrMap.getExpression();
      }
      
      String s = "select distinct " + longId + " key, " + descExpression + " description, ";
      // The first level has no parent; later levels take the previous key's column from this
      // level's own table, e.g. previous S.T.A and current S.U.B give parent S.U.A.
      if(beforeLevelLongId == null)
        s = s + "null parent, ";
      else
      {
        String[] aBeforeLevelLongId = beforeLevelLongId.split("\\.");
        String parentLongId = tableName + "." + aBeforeLevelLongId[2];
        
        s = s + parentLongId + " parent, ";
      }
      // Depth is the level's position counted from 0, not the stored depth column.
      s = s + depth + " depth, ";
      s = s + "'" + levelName + "' level_name ";
      s = s + "from " + tableName + " ";
      s = s + "where " + longId + " is not null ";
      s = s + "order by " + descExpression;
      
      beforeLevelLongId = longId;
      sql[iix++] = s;
      
      depth++;
    }
    
    return sql;
  }
  
  /**
   * Loads schema GLOBAL and prints the STANDARD hierarchy SQL for dimension CHANNEL94; SQL errors
   * are printed, not rethrown.
   */
  public static void main(String[] args)
  {
    DatabaseImpl db = new DatabaseImpl();
    try
    {
      Schema schema = new Schema("GLOBAL");
      DataValidationMetadataReader reader = new DataValidationMetadataReader(db, schema);
      reader.loadMetadata();
      for(Dimension dim : schema.getDimensions())
      {
        if(dim.getName().equals("CHANNEL94"))
        {
          System.out.println(dim.toString());
          String[] sql = reader.getDataSQL(dim.findHierarchy("STANDARD"));
          for(int i=0; i<sql.length; i++)
            System.out.println(sql[i]);
        }
      }
    }
    catch(SQLException sqle)
    {
      sqle.printStackTrace();
    }
  }
}
