package oracle.olap.cubetemplate;

import java.io.IOException;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import oracle.olap.app.JavaXMLBind;
import oracle.olap.app.table.Queries;
import oracle.sql.CLOB;

/**
 * This class handles the maintenance of the table that
 * contains CubeTemplates.
 * It includes create, modify, delete and query operations.
 */
public class CubeCatalogManager {
	private Queries queries;
	private final Connection conn;
	private static final String XMLFILE="templatequery.xml";
	private static final String CREATE="create";
	private static final String READ="read";
	private static final String UPDATE="update";
	private static final String DELETE="delete";
	private static final String CHECK="check";
	private static final String TABLE="table";
	private static final String CHECKTYPE="checktype";
	private static final String COUNT="count";
	private static final String READBATCH="readbatch";
	private static final String[] TABLEMOD={"tempcol","xmltoclob","drop","rename"};
	
	public CubeCatalogManager(Connection conn) {
		this.conn=conn;
		//initialize queries object
		try {
			// Until addQueries is called, queries is null, and every method below calls getSQL on
			// it.
			JavaXMLBind.BindToJavaStr(JavaXMLBind.LoadDocument(getClass(),XMLFILE), "oracle.olap.app.table", this);
		} catch (Exception e) {}
}

	/**
	 * Set the queries object
	 */
	public void addQueries(Queries queries){
		this.queries=queries;
	}
	/**
	 * Save the content of a temp object back to the repository
	 */
	public void persist(CubeTemplate template) throws SQLException, IOException
	{
		PreparedStatement stmt = null;
		String sql;
		int index;
		CLOB xmlClob=null;
		try {
			String userName=conn.getMetaData().getUserName();

			// The XML goes into a temporary CLOB so it can be bound with setClob. The finally
			// block closes and frees it.
			xmlClob=CLOB.createTemporary(conn,true,10);
			xmlClob.open(1);
			xmlClob.setString(1,template.getXmlTemplate());
			
			// A matching previous name rewrites the template through the UPDATE query. A new name,
			// or a null previous name, runs the CREATE query instead. A null template name throws
			// NullPointerException here.
			if (template.getTemplateName().equals(template.getPreviousName())){
				// The schema is formatted into the SQL text because a JDBC bind parameter cannot
				// name a schema.
				sql = String.format(queries.getSQL(UPDATE),template.getTableSchema());
				stmt = conn.prepareStatement(sql);
				// The bind order must match the UPDATE placeholders: eight values, then modified,
				// with the previous name last.
				index=1;
				stmt.setString(index++,userName);
				stmt.setString(index++,template.getTemplateName());
				stmt.setString(index++,template.getType());
				stmt.setString(index++,template.getVersion());
				stmt.setString(index++,template.getParent());
				stmt.setString(index++,template.getDescription());
				stmt.setString(index++,template.getComment());
				stmt.setClob(index++,xmlClob);
				stmt.setTimestamp(index++,template.getModified());
				stmt.setString(index++,template.getPreviousName());

			} else {
				sql = String.format(queries.getSQL(CREATE),template.getTableSchema());
				stmt = conn.prepareStatement(sql);
				index=1;
				stmt.setString(index++,userName);
				stmt.setString(index++,template.getTemplateName());
				stmt.setString(index++,template.getType());
				stmt.setString(index++,template.getVersion());
				stmt.setString(index++,template.getParent());
				stmt.setString(index++,template.getDescription());
				stmt.setString(index++,template.getComment());
				stmt.setClob(index++,xmlClob);
			}
			stmt.executeUpdate();
			
			//commit changes
			conn.commit();
		} catch (SQLException e) {
			//rethrow SQLException so it can handle
			//by the UI
			throw e;
			
		} finally {
			//make sure the clob is closed and freed
			if (xmlClob!=null){
				// This runs whether or not the statement succeeded, so the temporary CLOB is
				// released on every path.
				xmlClob.close();
				xmlClob.freeTemporary();
			}
			
			try{
				if (stmt!=null)
					stmt.close();
			} catch (SQLException e){
				e.printStackTrace();
			}
		}
	}
	

	
	/**
	 * Read a CubeTemplate
	 */
	public CubeTemplate read(CubeTemplate template, String schema) throws SQLException, IOException{
		PreparedStatement stmt=null;
		try {
			String sql=String.format(queries.getSQL(READ),schema);
			stmt=conn.prepareStatement(sql);
			// The READ query binds modified first and the name second, so the template must carry
			// both.
			stmt.setTimestamp(1,template.getModified());
			stmt.setString (2,template.getTemplateName());
			ResultSet rset = stmt.executeQuery();
			//only the first object is returned
			if (rset.next()){
				template.setModified(rset.getTimestamp("MODIFIED"));
				template.setUsername(rset.getString("USERNAME"));
				template.setTemplateName(rset.getString("NAME"));
				template.setVersion(rset.getString("VERSION"));
				template.setParent(rset.getString("PARENT_OBJECT"));
				template.setDescription(rset.getString("DESCRIPTION"));
				template.setType(rset.getString("TYPE"));
				template.setComments(rset.getString("COMMENTS"));
				Clob clob=rset.getClob("TEMPLATE");
				// The whole CLOB is read into one String; CLOB positions start at 1.
				template.setXmlTemplate(clob.getSubString(1, (int)clob.length()));
			}
		} catch (SQLException e) {
			//rethrow SQLException so it can handle
			//by the UI
			throw e;
		} finally {
			//close the PreparedStatement
			if (stmt!=null)
				stmt.close();
		}
		return template;
	}
	
	/**
	 * Delete a CubeTemplate
	 */
	public boolean delete(CubeTemplate template) throws SQLException{
		PreparedStatement stmt = null;
		boolean ok=false;
		int index=0;
		try {
			String sql=String.format(queries.getSQL(DELETE),template.getTableSchema());
			stmt = conn.prepareStatement(sql);
			
			stmt.setTimestamp(++index,template.getModified());
			stmt.setString(++index,template.getTemplateName());
			
			
			// ok is true only for exactly one deleted row. Zero or several rows give false, and
			// the commit still runs.
			int rowsDeleted = stmt.executeUpdate();
			
			//it's expected to just get one row affected
			ok=(rowsDeleted==1)?true:false;
			
			//commit changes
			conn.commit();
		} catch (SQLException e) {
			//rethrow SQLException so it can handle
			//by the UI
			throw e;
			
		} finally {
			//close the PreparedStatement
			if (stmt!=null)
				stmt.close();
		}
		return ok;
	}
	
	/**
	 * Verify that the template table exists. If it doesn't
	 * then it's automatically created
	 */
	public boolean createTableifNotExists(String tableName) throws SQLException {
		PreparedStatement prepStmt = 
			conn.prepareStatement(queries.getSQL(CHECK));

		prepStmt.setString(1, tableName);
		
		ResultSet resultSet = prepStmt.executeQuery();
		Statement stmt;
		
		while(resultSet.next()) {
			// A zero count from the CHECK query means the table is absent, so it is created from
			// the TABLE query.
			if (resultSet.getInt(1) == 0) {
				String sql=String.format(queries.getSQL(TABLE),tableName);
				stmt = conn.createStatement();
				stmt.executeUpdate(sql);
			} else {
				//verify if it's xmltype or clob
				
				String sql=queries.getSQL(CHECKTYPE);
				PreparedStatement cstmt=conn.prepareStatement(sql);
				cstmt.setString(1, tableName);
				ResultSet crset=cstmt.executeQuery();
				if (crset.next()){
					//if the column is xmltype then convert it
					//to a clob column
					if (crset.getString("DATA_TYPE").equals("XMLTYPE")){
						
						Statement nstmt=conn.createStatement();
						// The TABLEMOD statements run in array order, so reordering the array
						// reorders the conversion steps.
						for (String alterPlsql:TABLEMOD){
							sql=String.format(queries.getSQL(alterPlsql),tableName);
							nstmt.executeUpdate(sql);
						}
						nstmt.close();
					}
				}
				cstmt.close();
			}
		}
		prepStmt.close();
		// This always returns true; any failure reaches the caller as SQLException.
		return true;
	}
	
	/**
	 * Schema and table names are formatted into the SQL, and filter is the single bind value.
	 */
	public int countBatch(String schemaName, String tableName, String filter) throws SQLException{
		//count all name space query
		String sql=String.format(queries.getSQL(COUNT),schemaName,tableName);
		PreparedStatement stmt = conn.prepareStatement(sql);
		
		stmt.setString(1,filter);
		ResultSet rs=stmt.executeQuery();
		// The COUNT query must return a row. If it returns none, getInt throws SQLException.
		rs.next();
		int ival=rs.getInt(1);
		stmt.close();
		return ival;
	}
	
	public PreparedStatement readBatch(String schemaName, String tableName, String fname, String filter) throws SQLException{
		//read a batch of entries
		String sql=String.format(queries.getSQL(READBATCH),schemaName,tableName,filter);
		PreparedStatement stmt = conn.prepareStatement(sql);
		stmt.setString(1,fname);
		// The statement is returned open, and the caller must close it.
		return stmt;
	}
}
