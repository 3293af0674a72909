/*
 * Collects the objects a migration works on, in two ways. The first way filters the OLAP metadata
 * model held by a DatabaseDO: dimensions and cubes stored in a named analytic workspace, measure
 * folders, and the hierarchies, levels and attributes of a dimension found by name. The second way
 * queries data dictionary views through SQLWrapper for sorted name lists: analytic workspaces with
 * standard form version 10.2, and the cube dimensions, cubes, measure folders and build processes
 * already in a schema. The model filters read database.getSchema() every time and keep no state.
 * Each query closes its result set in a finally block and logs, then rethrows, any SQLException.
 */
package oracle.olap.awm.businessobject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.jdbc.OracleResultSet;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.jdbc.SQLParam;
import oracle.olap.awm.util.jdbc.SQLWrapper;
import oracle.olapi.metadata.deployment.AW;
import oracle.olapi.metadata.deployment.AWCubeOrganization;
import oracle.olapi.metadata.deployment.AWPrimaryDimensionOrganization;
import oracle.olapi.metadata.deployment.CubeOrganization;
import oracle.olapi.metadata.deployment.PrimaryDimensionOrganization;
import oracle.olapi.metadata.mdm.MdmAttribute;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmDimensionLevel;
import oracle.olapi.metadata.mdm.MdmHierarchy;
import oracle.olapi.metadata.mdm.MdmOrganizationalSchema;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;

public class MigrationBO
{

  /**
   * The owner is bound exactly as given, so its case must match the OWNER column. The names come
   * back in AWNAME order.
   */
  public static List<String> getMigrationAWsForSchema(Connection conn, String owner) throws SQLException
  {
    List<String> awList = new ArrayList<String>();
    final String THIS_METHOD = "getMigrationAWsForSchema";
    SQLParam sp = null;
    try
    {
      sp = SQLWrapper.execute(conn, 
                 "SELECT AW AWNAME FROM ALL_OLAP2_AWS WHERE OWNER = ? AND SF_VERSION = ? ORDER BY AWNAME", 
                 new SQLParam[] { new SQLParam(owner), new SQLParam("10.2")});
      OracleResultSet rs = sp.getResultSet();
      while (rs.next()) 
        awList.add(rs.getString("AWNAME")); 
    }
    catch (SQLException ex)
    {
      Logger.logError(THIS_METHOD, ex);
      ex.fillInStackTrace();
      throw ex;
    }
    finally
    {
      if (sp != null) sp.closeResultSet();        
    }  
    return awList;
  }
  
  /**
   * Walks every dimension in the model schema. Dimensions that are not organized in an analytic
   * workspace are left out.
   */
  public static List<MdmPrimaryDimension> getDimensionsForAW(Connection conn, DatabaseDO database, String schema, String awName)
  {
    List<MdmPrimaryDimension> dimensions = new ArrayList<MdmPrimaryDimension>();
    final String THIS_METHOD = "getDimensionsForAW";
    List<MdmPrimaryDimension> allDims = database.getSchema().getDimensions();
    Iterator<MdmPrimaryDimension> i = allDims.iterator();
    while (i.hasNext())
    {
      MdmPrimaryDimension  dim = i.next();
      if (dim != null)
      {
	      PrimaryDimensionOrganization ldo = dim.getOrganization();
	      if (ldo instanceof AWPrimaryDimensionOrganization)
	      {
	          AW aw = ((AWPrimaryDimensionOrganization)ldo).getAW();
	          // A dimension whose AW is null is kept, not skipped. Only a non-null AW whose name
	          // differs from awName, compared with case, excludes the dimension.
	          if (aw != null && !aw.getName().equals(awName))
	          {
	              continue;
	          }
	          dimensions.add(dim);
	      }
      }
    }
    return dimensions;
  
  }
  
  /**
   * Uses the same rule as getDimensionsForAW, applied to cubes: only cubes with an
   * AWCubeOrganization are considered. Those whose AW is null or whose AW name equals awName are
   * returned.
   */
  public static List<MdmCube> getCubesForAW(Connection conn, DatabaseDO database, String schema, String awName)
  {
    final String THIS_METHOD = "getDimensionsForAW";
    List<MdmCube> allCubes = database.getSchema().getCubes();
    Iterator<MdmCube> i = allCubes.iterator();
    List<MdmCube> cubeList = new ArrayList<MdmCube>();
    while (i.hasNext())
    {
      MdmCube cube = i.next();
      if (cube != null)
      {
        CubeOrganization co = cube.getOrganization();
        if (co instanceof AWCubeOrganization )
        {
            AW aw = ((AWCubeOrganization)co).getAW();
            if (aw != null && !aw.getName().equals(awName))
            {
                continue;
            }
            cubeList.add(cube);
        }
      }
      
    }
    return cubeList;
  }

  
  /**
   * A subschema is kept when it is not null and its ID begins with the literal prefix AWXML. The
   * ID is tested, not the name.
   */
  public static List<MdmOrganizationalSchema> getMeasureFoldersForAW(Connection conn, DatabaseDO database, String schema, String awName)
  {
    List<MdmOrganizationalSchema> measureFolders = new ArrayList<MdmOrganizationalSchema>();
    final String THIS_METHOD = "getMeasureFoldersForAW";
    List<MdmOrganizationalSchema> allOrgSchemas = database.getSchema().getSubSchemas();
    Iterator<MdmOrganizationalSchema> i = allOrgSchemas.iterator();
    while (i.hasNext())
    {
      MdmOrganizationalSchema oSchema = i.next();
      if (oSchema != null && oSchema.getID().startsWith("AWXML"))
      {
        measureFolders.add(oSchema);
      }
    }
    return measureFolders;   
  }
  
  /**
   * Finds the first dimension whose name matches dimName, ignoring case, and returns that
   * dimension's own hierarchy list. When no name matches, it returns a new empty list, never null.
   */
  public static List<MdmHierarchy> getHierarchiesForDimension(Connection conn, DatabaseDO database, String schema, String awName, String dimName)
  {
    List<MdmHierarchy> dimHiers = new ArrayList<MdmHierarchy>();
    final String THIS_METHOD = "getHierarchiesForDimension";
    List<MdmPrimaryDimension> allDims = database.getSchema().getDimensions();
    Iterator<MdmPrimaryDimension> i = allDims.iterator();
    MdmPrimaryDimension foundDim = null;
    while (i.hasNext()) 
    {
      MdmPrimaryDimension dim = i.next();
      if (dim.getName().compareToIgnoreCase(dimName) == 0) 
      {
        foundDim = dim;
        break;
      }
    }
    return foundDim != null ? foundDim.getHierarchies() : dimHiers;
  }
  
  /**
   * Uses the same lookup as getHierarchiesForDimension, but returns the matched dimension's
   * levels, or an empty list.
   */
  public static List<MdmDimensionLevel> getLevelsForDimension(Connection conn, DatabaseDO database, String schema, String awName, String dimName)
  {
    List<MdmDimensionLevel> dimLevels = new ArrayList<MdmDimensionLevel>();
    final String THIS_METHOD = "getLevelsForDimension";
    List<MdmPrimaryDimension> allDims = database.getSchema().getDimensions();
    Iterator<MdmPrimaryDimension> i = allDims.iterator();
    MdmPrimaryDimension foundDim = null;
    while (i.hasNext())
    {
      MdmPrimaryDimension dim = i.next();
      if (dim.getName().compareToIgnoreCase(dimName) == 0) 
      {
        foundDim = dim;
        break;
      }
    }
    return foundDim != null ? foundDim.getDimensionLevels() : dimLevels;
  }  
  
  /**
   * Uses the same case-insensitive lookup by name, and returns the matched dimension's attributes
   * or an empty list.
   */
  public static List<MdmAttribute> getAttributesForDimension(Connection conn, DatabaseDO database, String schema, String awName, String dimName)
  {
    List<MdmAttribute> dimAttributes = new ArrayList<MdmAttribute>();
    final String THIS_METHOD = "getAttributesForDimension";
    List<MdmPrimaryDimension> allDims = database.getSchema().getDimensions();
    Iterator<MdmPrimaryDimension> i = allDims.iterator();
    MdmPrimaryDimension foundDim = null;
    while (i.hasNext())
    {
      MdmPrimaryDimension dim = i.next();
      if (dim.getName().compareToIgnoreCase(dimName) == 0) 
      {
        foundDim = dim;
        break;
      }
    }
    return foundDim != null ? foundDim.getAttributes() : dimAttributes;
  }  

  /**
   * Lists the names of the cube dimensions owned by the schema, sorted by name. The schema is
   * bound as given, with no case change.
   */
  public static List<String> getAll11gDimensions(Connection conn, String schema) throws SQLException
  {
    List<String> dimensionNames = new ArrayList<String>();
    final String THIS_METHOD = "getAll11gDimensions";
    SQLParam sp = null;
    try
    {
    sp = SQLWrapper.execute(conn, 
               "SELECT DIMENSION_NAME FROM ALL_CUBE_DIMENSIONS WHERE OWNER = ? ORDER BY DIMENSION_NAME", 
               new SQLParam[] { new SQLParam(schema) });
    OracleResultSet rs = sp.getResultSet();
    while (rs.next()) 
      dimensionNames.add(rs.getString("DIMENSION_NAME")); 
    }
    catch (SQLException ex)
    {
    Logger.logError(THIS_METHOD, ex);
    ex.fillInStackTrace();
    throw ex;
    }
    finally
    {
    if (sp != null) sp.closeResultSet();        
    }
    return dimensionNames;
  }
  
  /**
   * Lists the cube names owned by the schema, in CUBE_NAME order, using the same pattern as
   * getAll11gDimensions.
   */
  public static List<String> getAll11gCubes(Connection conn, String schema) throws SQLException
  {
    List<String> cubeNames = new ArrayList<String>();
    final String THIS_METHOD = "getAll11gCubes";
    SQLParam sp = null;
    try
    {
    sp = SQLWrapper.execute(conn, 
               "SELECT CUBE_NAME FROM ALL_CUBES WHERE OWNER = ? ORDER BY CUBE_NAME", 
               new SQLParam[] { new SQLParam(schema) });
    OracleResultSet rs = sp.getResultSet();
    while (rs.next()) 
      cubeNames.add(rs.getString("CUBE_NAME")); 
    }
    catch (SQLException ex)
    {
    Logger.logError(THIS_METHOD, ex);
    ex.fillInStackTrace();
    throw ex;
    }
    finally
    {
    if (sp != null) sp.closeResultSet();        
    }
    return cubeNames;
  }
  
  /**
   * Lists the measure folder names owned by the schema, sorted by name.
   */
  public static List<String> getAll11gMeasureFolders(Connection conn, String schema) throws SQLException
  {
    List<String> measureFolderNames = new ArrayList<String>();
    final String THIS_METHOD = "getAll11gMeasureFolders";
    SQLParam sp = null;
    try
    {
    sp = SQLWrapper.execute(conn, 
               "SELECT MEASURE_FOLDER_NAME FROM ALL_MEASURE_FOLDERS WHERE OWNER = ? ORDER BY MEASURE_FOLDER_NAME", 
               new SQLParam[] { new SQLParam(schema) });
    OracleResultSet rs = sp.getResultSet();
    while (rs.next()) 
      measureFolderNames.add(rs.getString("MEASURE_FOLDER_NAME")); 
    }
    catch (SQLException ex)
    {
    Logger.logError(THIS_METHOD, ex);
    ex.fillInStackTrace();
    throw ex;
    }
    finally
    {
    if (sp != null) sp.closeResultSet();        
    }
    return measureFolderNames;
  }
  
  
  /**
   * Lists the build process names owned by the schema, sorted by name. The result list is named
   * after measure folders but holds build process names.
   */
  public static List<String> getAll11gBuildProcesses(Connection conn, String schema) throws SQLException
  {
    List<String> measureFolderNames = new ArrayList<String>();
    final String THIS_METHOD = "getAll11gBuildProcesses";
    SQLParam sp = null;
    try
    {
    sp = SQLWrapper.execute(conn, 
               "SELECT BUILD_PROCESS_NAME FROM ALL_CUBE_BUILD_PROCESSES WHERE OWNER = ? ORDER BY BUILD_PROCESS_NAME", 
               new SQLParam[] { new SQLParam(schema) });
    OracleResultSet rs = sp.getResultSet();
    while (rs.next()) 
      measureFolderNames.add(rs.getString("BUILD_PROCESS_NAME")); 
    }
    catch (SQLException ex)
    {
    Logger.logError(THIS_METHOD, ex);
    ex.fillInStackTrace();
    throw ex;
    }
    finally
    {
    if (sp != null) sp.closeResultSet();        
    }
    return measureFolderNames;
  }
}
