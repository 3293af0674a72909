/*
 * Reads the OLAP dimension and cube metadata owned by one schema from the ALL_CUBE_* dictionary
 * views and builds it into the given Schema object. loadMetadata runs the dimension queries first
 * and then the cube queries, since cube partitions and dimensionality look up dimensions already
 * added. Within each group, every step finds objects added by an earlier step: dimensions, then
 * attributes, levels, hierarchies, hierarchy levels, visibility, views and view columns. Every
 * query binds the schema name as owner, and every row comes back as a list of trimmed strings or
 * nulls.
 */
package oracle.olap.app.olapmetadata;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.olap.app.db.Database;
import oracle.olap.awm.util.jdbc.DatabaseImpl;

public class OLAPMetadataReader {
	/**
	 * Source of the JDBC connection for the reader's own queries, and of executeSQL for the
	 * view-name lookup.
	 */
	private Database database;
	/**
	 * Target filled in place; its upper-cased name is the owner bound into every query.
	 */
	private Schema schema;
	
	public OLAPMetadataReader(Database database, oracle.olap.app.olapmetadata.Schema schema) {
		this.database = database;
		this.schema = schema;
	}
	
	/**
	 * Load metadata into the schema
	 * 
	 * @throws SQLException
	 * @throws IOException
	 */
	public void loadMetadata() throws SQLException, IOException {
		// Order matters: getCubes calls findDimension for partitions and dimensionality, so with
		// no dimensions loaded every partition would be skipped and null dimensions would be added
		// to cubes.
		this.getDimensions();
		this.getCubes();
	}

	/*
	 * Get all dimension information within the schema
	 */
	private void getDimensions() throws SQLException {
		List results;
		
		// GetResults turns every non-null column into a trimmed String, so the String casts below
		// hold; null columns such as a missing description stay null.
		results = executeSQL(this.database, "select dimension_name, description, dimension_type, default_hierarchy_name from all_cube_dimensions where owner = ?",
				new Object[] {this.schema.getName()});
		for (Iterator i = results.iterator() ; i.hasNext() ; ){ 
		     List aList = (List) i.next();
		     String dimName = (String) aList.get(0);
		     String dimDesc = (String) aList.get(1);
		     String dimType = (String) aList.get(2);
		     String defHier = (String) aList.get(3);
		     this.schema.addDimension(new Dimension(this.schema, dimName, dimDesc, dimType, defHier));
		}
		
		/*
		 * Add attributes to dimensions
		 */
		results = executeSQL(this.database, "select dimension_name, attribute_name, attribute_role, description, data_type, data_length, data_precision, data_scale  " +
				"from all_cube_attributes " +
				"where owner = ? order by owner, dimension_name, attribute_name",
				new Object[] {this.schema.getName()});
		for (Iterator i = results.iterator() ; i.hasNext() ; ){ 
		     List aList = (List) i.next();
		     String dimName = (String) aList.get(0);
		     String attName = (String) aList.get(1);
		     String attRole = (String) aList.get(2);
		     String attDesc = (String) aList.get(3);
		     String attDataType = (String) aList.get(4);
		     String attDataLength = (String) aList.get(5);
		     String attDataPrecision = (String) aList.get(6);
		     String attDataScale = (String) aList.get(7);
		     // If the attribute's dimension was not loaded by the first query, findDimension
		     // returns null and this line throws NullPointerException; length, precision and scale
		     // arrive as digit strings, for example a numeric 22 becomes "22".
		     this.schema.findDimension(dimName).addDimensionAttribute(attName, attRole, attDesc).setDataType(attDataType, attDataLength, attDataPrecision, attDataScale);
		}
		
		/*
		 * Add levels to dimensions
		 */
		results = executeSQL(this.database, "select dimension_name, level_name, description " +
								"from all_cube_dim_levels where owner = ? order by owner, dimension_name, level_name",
								new Object[] {this.schema.getName()});
		for (Iterator i = results.iterator() ; i.hasNext() ; ){ 
		     List aList = (List) i.next();
		     String dimName = (String) aList.get(0);
		     String levName = (String) aList.get(1);
		     String levDesc = (String) aList.get(2);
		     this.schema.findDimension(dimName).addDimensionLevel(levName, levDesc);
		}

		/*
		 * Add hierarchies to dimensions
		 */
		results = executeSQL(this.database, "select dimension_name, hierarchy_name, description, hierarchy_type " +
								"from all_cube_hierarchies where owner = ? order by owner, dimension_name, hierarchy_name",
								new Object[] {this.schema.getName()});
		for (Iterator i = results.iterator() ; i.hasNext() ; ){ 
		     List aList = (List) i.next();
		     String dimName = (String) aList.get(0);
		     String hierName = (String) aList.get(1);
		     String hierDesc = (String) aList.get(2);
		     String hierType = (String) aList.get(3);
		     this.schema.findDimension(dimName).addDimensionHierarchy(hierName, hierDesc, hierType);
		}
		
		/*
		 * Add hierarchy levels to dimension hierarchies
		 */
		results = executeSQL(this.database, "select dimension_name, hierarchy_name, level_name, description " +
                "from all_cube_hier_levels where owner = ? order by owner, dimension_name, hierarchy_name, order_num",
                new Object[] {this.schema.getName()});
		// Rows are sorted by order_num within each hierarchy, so addHierarchyLevel receives a
		// hierarchy's levels in their stored order.
		for (Iterator i = results.iterator() ; i.hasNext() ; ){ 
		     List aList = (List) i.next();
		     String dimName = (String) aList.get(0);
		     String hierName = (String) aList.get(1);
		     String levName = (String) aList.get(2);		
		     String levDesc = (String) aList.get(3);
		     Dimension dim = this.schema.findDimension(dimName);
		     // Needs both the levels and the hierarchies loaded above; findLevel passes the
		     // dimension's own level object, so the hierarchy level and the dimension level share
		     // one DimensionLevel.
		     dim.findHierarchy(hierName).addHierarchyLevel(dim.findLevel(levName), levDesc);
		}		
		
		/*
		 * Set attribute visibility on sub-dimension objects
		 */
		results = executeSQL(this.database, "select dimension_name, attribute_name, hierarchy_name, level_name, from_type, to_type " +
				"from all_cube_attr_visibility where owner = ? order by owner, dimension_name, attribute_name",
				new Object[] {this.schema.getName()});
		for (Iterator i = results.iterator() ; i.hasNext() ; ){ 
		     List aList = (List) i.next();
		     String dimName = (String) aList.get(0);
		     String attName = (String) aList.get(1);
		     String hierName = (String) aList.get(2);
		     String levName = (String) aList.get(3);
		     String fromType = (String) aList.get(4);
		     String toType = (String) aList.get(5);
		     Dimension dim = this.schema.findDimension(dimName);
		     DimensionAttribute attr = dim.findAttribute(attName);
		     // Only rows whose from_type is DIMENSION are used; DIMENSION to DIMENSION marks the
		     // attribute visible everywhere, and the other three targets attach it to one named
		     // hierarchy, level or hierarchy level, skipping the row when the name is null or not
		     // found.
		     if (fromType.equals("DIMENSION") && toType.equals("DIMENSION")) {
		    	 attr.setIsVisibleForAll(true);
		     }
		     if (fromType.equals("DIMENSION") && toType.equals("HIERARCHY") && hierName != null) {
		    	 DimensionHierarchy hier = dim.findHierarchy(hierName);
		    	 if (hier != null) {
		    		 hier.addVisibleAttribute(attr);
		    	 }
		     }
		     if (fromType.equals("DIMENSION") && toType.equals("DIM_LEVEL") && levName != null) {
		    	 DimensionLevel lev = dim.findLevel(levName);
		    	 if (lev != null) {
		    		 lev.addVisibleAttribute(attr);
		    	 }
		     }
		     if (fromType.equals("DIMENSION") && toType.equals("HIER_LEVEL") && hierName != null) {
		    	 DimensionHierarchy hier = dim.findHierarchy(hierName);
		    	 if (hier != null && levName !=  null) {
		    		 // A hierarchy-level target needs both names, for example hierarchy CALENDAR
		    		 // and level MONTH, and the level is looked up inside that hierarchy only.
		    		 DimensionHierarchyLevel hLev = hier.findHierarchyLevel(levName);
		    		 if (hLev != null) {
		    			 hLev.addVisibleAttribute(attr);
		    		 }
		    	 }
		     }
		}

		/*
		 * Add dimension view
		 */
		results = executeSQL(this.database, "select dimension_name, view_name " +
                						"from all_cube_dim_views where owner = ? order by owner, dimension_name",
                						new Object[] {this.schema.getName()});
		for (Iterator i = results.iterator() ; i.hasNext() ; ){ 
		     List aList = (List) i.next();
		     String dimName = (String) aList.get(0);
		     String viewName = (String) aList.get(1);		
		     Dimension dim = this.schema.findDimension(dimName);
		     // The view-column step below reaches views only through dim.getView(), so it depends
		     // on this step having run.
		     dim.setView(new DimensionView(dim, viewName));
		}			

		
		/*
		 * Add dimension view columns to dimension views
		 */
		results = executeSQL(this.database, "select dimension_name, view_name, column_name, column_type " +
                						"from all_cube_dim_view_columns where owner = ? order by owner, dimension_name",
                						new Object[] {this.schema.getName()});
		for (Iterator i = results.iterator() ; i.hasNext() ; ){ 
		     List aList = (List) i.next();
		     String dimName = (String) aList.get(0);
		     String viewName = (String) aList.get(1);
		     String columnName = (String) aList.get(2);
		     String columnType = (String) aList.get(3);
		     Dimension dim = this.schema.findDimension(dimName);
		     // viewName is read but not used for matching; the column goes to whichever view the
		     // previous step set on this dimension.
		     dim.getView().addColumn(columnName, columnType);
		}			
	}

	/*
	 * Get all cube information within the schema
	 */
	private void getCubes() throws SQLException, IOException {
		List results;

		/*
		 * Add cubes to the schema
		 */
		results = executeSQL(this.database, "select cube_name, description, sparse_type, partition_dimension_name, partition_hierarchy_name, partition_level_name, aw_name " +
								"from all_cubes where owner = ?",
								new Object[] {this.schema.getName()});
		for (Iterator i = results.iterator() ; i.hasNext() ; ){ 
			List aList = (List) i.next();
			String cubeName = (String) aList.get(0);
			String cubeDesc = (String) aList.get(1);
			String sparseType = (String) aList.get(2);
			String partDimName = (String)aList.get(3);
			String partHierName = (String)aList.get(4);
			String partLevName = (String)aList.get(5);
			String awName = (String) aList.get(6);
		    // Runs one extra query per cube; a cube with no row in all_cube_views gets an empty
		    // view name.
		    String viewName = getETViewName(cubeName);
		    Cube cube = new Cube(this.schema, awName, cubeName, cubeDesc, viewName, false);
		    this.schema.addCube(cube);
		    
		    // Set any partition objects
		    Dimension partDim = this.schema.findDimension(partDimName);
		    if (partDim != null) {
		    	DimensionHierarchy partHier = partDim.findHierarchy(partHierName);
		    	if (partHier != null) {
		    		DimensionHierarchyLevel partLevel = partHier.findHierarchyLevel(partLevName);
		    		if (partLevel != null) {
		    			cube.setPartition(partLevel);
		    		}
		    	}		    	
		    }
		}

		/*
		 * Now add cube dimensionality
		 */
		results = executeSQL(this.database, "select cube_name, dimension_name " +
                						"from all_cube_dimensionality where owner = ? order by owner, cube_name, order_num",
                						new Object[] {this.schema.getName()});
		for (Iterator i = results.iterator() ; i.hasNext() ; ){ 
		     List aList = (List) i.next();
		     String cubeName = (String) aList.get(0);
		     String dimName = (String) aList.get(1);
		     // Sorting by order_num adds each cube's dimensions in their stored order.
		     this.schema.findCube(cubeName).addDimension(this.schema.findDimension(dimName));
		}	
		
		/*
		 * Now add cube measures
		 */
		results = executeSQL(this.database, "select cube_name, measure_name, description, measure_type, data_type, data_length, data_precision, data_scale " +
                						"from all_cube_measures where owner = ? order by owner, cube_name",
                						new Object[] {this.schema.getName()});
		for (Iterator i = results.iterator() ; i.hasNext() ; ){ 
		     List aList = (List) i.next();
		     String cubeName = (String) aList.get(0);
		     String measureName = (String) aList.get(1);
		     String measureDesc = (String) aList.get(2);
		     String measureType = (String) aList.get(3);
		     String dataType = (String) aList.get(4);
		     String dataLength = (String) aList.get(5);
		     String dataPrecision = (String) aList.get(6);
		     String dataScale = (String) aList.get(7);
		     // addMeasure returns the new measure, so its data type is set in the same statement.
		     this.schema.findCube(cubeName).addMeasure(measureName, measureDesc, measureType).setDataType(dataType, dataLength, dataPrecision, dataScale);
		}			
	}
	
    /*
     * Get the name of the ET view of the given cube
     */
    private String getETViewName(String cubeName) throws SQLException, IOException {
        // Returned unchanged when the query yields no rows or an empty row.
        String viewName = "";
        // Matches on owner and cube name; when several rows return, only the first row's first column
        // is used.
        List results = this.database.executeSQL("select view_name from all_cube_views where owner = ? and cube_name = ?", new Object[] {this.schema.getName(), cubeName});
        Iterator i = results.iterator();
        if (i.hasNext()) { 
            List aList = (List) i.next();
            Iterator j = aList.iterator();
            if (j.hasNext()) {
            	viewName = (String) j.next();
            }
       }
       return viewName;
    }
    
	/**
	 * Only the statement is closed after the call; the connection from db stays open for the next
	 * query.
	 */
	private List executeSQL(Database db, String sql, Object[] params) throws SQLException {
		return ExecuteSQL(db.getConnection(), sql, params);
	}

	/**
	 * With null params a plain Statement is used; otherwise a PreparedStatement binds each value
	 * by position, handling null (bound as VARCHAR null), String, Integer and java.sql.Date.
	 */
	private static List ExecuteSQL(Connection conn, String sql, Object[] params) throws SQLException {
		List results = new ArrayList();
		Statement stmt = null;
		try 
		{
			if (params == null) 
			{
				stmt = conn.createStatement();
			} 
			else 
			{
				stmt = conn.prepareStatement(sql);
				PreparedStatement pstmt = (PreparedStatement)stmt;
				for (int i = 0; i < params.length; i++) 
				{
					if (params[i] == null) 
					{
						// JDBC parameter positions start at 1, so params[0] fills the first "?".
						pstmt.setNull(i + 1, Types.VARCHAR);
					} 
					else if (params[i] instanceof String) 
					{
						pstmt.setString(i + 1, (String) params[i]);
					}
					else if (params[i] instanceof Integer) 
					{
						pstmt.setInt(i + 1,((Integer) params[i]).intValue());
					} 
					else if (params[i] instanceof java.sql.Date) 
					{
						pstmt.setDate(i + 1,(java.sql.Date) params[i]);
					} 
				}    	
			}
			// All rows are copied into lists before the finally block closes the statement, so the
			// returned lists stay usable afterwards.
			results = GetResults(conn,sql,stmt,params);
		} 
		finally 
		{
			if (stmt != null) 
			{
				stmt.close();
			}
		}


		return results;
	}

	/**
	 * The query path runs when the SQL starts with SELECT after trimming and upper-casing (so "
	 * select" qualifies) or when params is non-null, but rows are only collected for SELECT; other
	 * SQL commits, rolls back or runs as an update.
	 */
	private static List GetResults(Connection conn, String sql, Statement stmt, Object params) throws SQLException {
		List results = new ArrayList();
		if ((sql.trim().toUpperCase().startsWith("SELECT"))||(params !=null)) {
			ResultSet rslt=null;
			if(stmt instanceof PreparedStatement) {
				rslt = ((PreparedStatement)stmt).executeQuery();
			}
			else if (stmt instanceof Statement){
				rslt = stmt.executeQuery(sql);
			}
			String col = "";

			if(rslt!=null && sql.trim().toUpperCase().startsWith("SELECT")){
				// Asks the driver for up to 200 rows per fetch round trip.
				rslt.setFetchSize(200);
				ResultSetMetaData rsmd = rslt.getMetaData();

				if(rsmd!=null) {
					int colcount = rsmd.getColumnCount();
					while (rslt.next()) {
						List aResult = new ArrayList();
						for(int a=0;a<colcount;a++){
							// Columns are 1-based in JDBC, hence a+1; each value becomes its
							// trimmed toString form and nulls are kept, so every row list has
							// exactly colcount entries.
							Object aObj = rslt.getObject(a+1);
							if(aObj!=null){
								String st = aObj.toString();
								col = st.trim();
								aResult.add(col);
							}
							else aResult.add(null);
						}
						results.add(aResult);
					}
				}
			}
		}else if (sql.trim().toUpperCase().startsWith("COMMIT")){
			conn.commit();
		}else if (sql.trim().toUpperCase().startsWith("ROLLBACK")){
			conn.rollback();
		}else{
			int rslt = 0;
			// Reached only with null params, so stmt is a plain Statement and executeUpdate(sql)
			// is valid for it.
			rslt = stmt.executeUpdate(sql);
		}

		return results;
	}

	/**
	 * Loads metadata for schema GLOBAL through a DatabaseImpl and prints one named dimension and
	 * one named cube; any failure is printed as a stack trace.
	 */
	public static void main(String[] args) {
		DatabaseImpl db = new DatabaseImpl();
		try {
			Schema s = new Schema("GLOBAL");
			OLAPMetadataReader or = new OLAPMetadataReader(db, s);
			or.loadMetadata();
			for (Dimension d : s.getDimensions()) {
				if (d.getName().equals("CHANNEL94")) {
					System.out.println(d.toString());
				}
			}
			for (Cube c : s.getCubes()) {
				if (c.getName().equals("UNITS_CUBE94")) {
					System.out.println(c.toString());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
