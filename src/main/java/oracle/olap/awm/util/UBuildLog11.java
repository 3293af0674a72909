package oracle.olap.awm.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OracleResultSet;
import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.awm.util.jdbc.SQLParam;
import oracle.olap.awm.util.jdbc.SQLWrapper;

public class UBuildLog11 implements UBuildLog
{
	// ........................................................................
	// M E T H O D S: CONSTRUCTOR
	// ........................................................................
	/**
	 * Constructor.
	 * 
	 * @param conn    Database connection
	 * @param schema  Schema owning the build log table
   */
	public UBuildLog11(Connection conn, String schema)
	{
		super();

		m_conn = conn;	
		_schemaName = schema;
	}
	
	public void createAllBuildLogTables () throws SQLException
	{
		// This class keeps a single table and ignores the log type, so an empty string is enough.
		createBuildLogTable("");
	}
	
	/**
	 * This method will check if the build_log table exists in the database with correct columns If table doesn't exist then simply create the table. If table
	 * exists but is missing some of the columns then only create/alter the missing columns.
	 * @throws SQLException
	 */
	public void createBuildLogTable (String logType) throws SQLException
	{
		//make sure cube_build_log table exists 
		//if not create cube_build_log table
		//if yes add any missing columns
		//create the build id sequence if it is missing
		SQLParam param = null;
		OracleResultSet rs= null;
		final String tableCountSql = "select count(*) from user_tables where table_name = ?";
		String sql;
		final String getTableColumnsQry = "select column_name from user_tab_columns where table_name = ?";
		final String getTableNameFromSynoymQry = "select table_owner, table_name from all_synonyms where synonym_name = ? and owner = (select user from dual) union select table_owner, table_name from all_synonyms where synonym_name = 'CUBE_BUILD_LOG' and owner = 'PUBLIC'";
		final String getSequenceCountQry = "select count(*) from user_sequences where sequence_name = ?";
		final String getMaxBuildId = "select max(build_id) from " + CUBE_BUILD_LOG_TABLE_NAME;
		
		try
		{
			// Check that the build log table exists
			param = SQLWrapper.execute (m_conn, tableCountSql, 
					new SQLParam(CUBE_BUILD_LOG_TABLE_NAME));
			rs = param.getResultSet();
			
			int count = 0;
			// count(*) returns one row, so count ends as the table count for the connected user.
			while (rs.next())
			{
				count = rs.getInt(1);
			}
			
			// Check that the build id sequence exists
			param = SQLWrapper.execute (m_conn, getSequenceCountQry, 
					new SQLParam(CUBE_BUILD_SEQUENCE_NAME));
			rs = param.getResultSet();

			int seqCount = 0;
			while (rs.next())
			{
				seqCount = rs.getInt(1);
			}
			
			boolean sequenceExists = (seqCount == 1); 
			
			// Only exactly 1 counts as existing. The check looks at the connected user's tables,
			// while the DDL below names _schemaName.
			if (count == 1)
			{
				/**
				 * table does exist so get the columns and verify if the current column name matches with the list of required columns
				 * if a column doesn't match, the add the column
				 **/
				param = SQLWrapper.execute (m_conn, getTableColumnsQry, 
						new SQLParam(CUBE_BUILD_LOG_TABLE_NAME));
				OracleResultSet rs1 = param.getResultSet();
				List columnsDef = new ArrayList();

				while (rs1.next())
				{
					columnsDef.add(rs1.getString(1));
				}

				StringBuffer newColumns= new StringBuffer("ALTER TABLE " + 
						_schemaName + "." + CUBE_BUILD_LOG_TABLE_NAME + " ADD (");
				boolean newCol = false;
				for (int i = 0; i < CUBE_BUILD_LOG_COLUMNS.length; i++)
				{
					// The column name is the text before the first space, e.g. "COMMAND_DEPTH
					// NUMBER(2)" gives "COMMAND_DEPTH". Every entry needs a space, and the match
					// is exact and case-sensitive against the dictionary names.
					if (!columnsDef.contains(CUBE_BUILD_LOG_COLUMNS[i].
							substring(0,CUBE_BUILD_LOG_COLUMNS[i].indexOf(" "))))
					{						
						// A comma goes before every column after the first, e.g. "ALTER TABLE
						// S.CUBE_BUILD_LOG ADD (A NUMBER,B CLOB)".
						if(newCol)
							newColumns.append(",");
						newCol=true;
						newColumns = newColumns.append(CUBE_BUILD_LOG_COLUMNS[i]);
					}
				}
				// Nothing is run when no column is missing, since "ADD (" alone is not a complete
				// statement.
				if(newCol)
				{
					newColumns.append(")");
					param = SQLWrapper.execute (m_conn, newColumns.toString());
				}

				// no sequence: create it starting with the max build_id+1
				if (!sequenceExists)
				{
					// On an empty table max(build_id) is NULL and getInt returns 0, so the
					// sequence starts at 1. Otherwise it starts one past the highest logged id, so
					// new ids do not repeat existing ones.
					int maxBuildId = 1;
					param = SQLWrapper.execute (m_conn, getMaxBuildId);
					OracleResultSet maxBuildRS = param.getResultSet();

					while (maxBuildRS.next())
					{
						maxBuildId = maxBuildRS.getInt(1);
					}
					sql = "CREATE SEQUENCE " + _schemaName + "." + CUBE_BUILD_SEQUENCE_NAME + " MINVALUE 1 START WITH " + (maxBuildId + 1);
					param = SQLWrapper.execute (m_conn, sql);
				}
			
			}
			else
			{
				sql = "CREATE TABLE " + _schemaName + "." + CUBE_BUILD_LOG_TABLE_NAME + " (";
				// Builds "CREATE TABLE schema.CUBE_BUILD_LOG (c1,...,cN)", closing the parenthesis
				// after the last column.
				for (int i = 0; i < CUBE_BUILD_LOG_COLUMNS.length; i++)
				{
					sql = sql + CUBE_BUILD_LOG_COLUMNS[i];
					if (i < CUBE_BUILD_LOG_COLUMNS.length -1)
					{
						sql = sql + ",";
					}
					else
					{
						sql = sql + ")";
					}
				}

				param = SQLWrapper.execute (m_conn, sql);

				// no sequence
				if (!sequenceExists)
				{
					sql = "CREATE SEQUENCE " + _schemaName + "." + CUBE_BUILD_SEQUENCE_NAME + " MINVALUE 1";
					param = SQLWrapper.execute (m_conn, sql);
				}
			}
			
			// Runs on both paths, including when the sequence already existed.
			sql = "ALTER SEQUENCE " + _schemaName + "." + CUBE_BUILD_SEQUENCE_NAME + " NOCACHE";
			param = SQLWrapper.execute (m_conn, sql);
		}
		catch (SQLException sqlExc)
		{
			throw sqlExc;
		}
		finally
		{
			if (param != null)
				param.closeResultSet();
		}    	
	}
	

  /**
   * Deletes every row of the build and commits.
   */
  public void deleteAllBuildLogEntries(int buildId) throws SQLException
	{
		deleteBuildLogEntries(buildId, null);
	}

  public void deleteBuildLogEntries(int buildId, String logType) throws SQLException
    {
	  try
	    {
		  DatabaseUtils.ExecuteSQL(m_conn, "delete from " + CUBE_BUILD_LOG_TABLE_NAME + " where  build_id = ?", new Object[]
	     		{
	    		   Integer.valueOf(buildId)
	     		});				
	    	
			DatabaseUtils.ExecuteSQL(m_conn, "commit");
	    }
	  catch (SQLException sqlExc)
	    {
		// Undoes the delete before the original exception is rethrown. If the rollback itself
		// fails, its exception is thrown instead.
		DatabaseUtils.ExecuteSQL(m_conn, "rollback");
		throw sqlExc;
	    }
    }
	
	/**
	 * These enable and disable methods do nothing for this table layout.
	 */
	public void enableAllBuildLogs () throws SQLException
	{
		return;
	}
	

	public void enableAllBuildLogs (String level) throws SQLException
	{
		return;
	}
	
	public void enableBuildLog (String type, String level) throws SQLException
	{
		return;
	}
	
	public void disableAllBuildLogs () throws SQLException
	{
		return;
	}
	
	public String getDefaultBuildLogTableName(String logType) throws SQLException
	{
		return CUBE_BUILD_LOG_TABLE_NAME;
	}

	public String getEnableAllLogsScript ()
	{
		// Always null here, since nothing in this class sets it.
		return m_enableAllLogsScript;
	}

	private static final String[] CUBE_BUILD_LOG_COLUMNS = new String[] {
	    "BUILD_ID NUMBER", 
	    "SLAVE_NUMBER NUMBER",
	    "STATUS VARCHAR2(10)",
	    "COMMAND VARCHAR2(25)",
	    "BUILD_OBJECT VARCHAR2(30)",
	    "BUILD_OBJECT_TYPE VARCHAR2(10)",
	    "OUTPUT CLOB",
	    "AW VARCHAR2(30)",
	    "OWNER VARCHAR2(30)",
	    "PARTITION VARCHAR2(50)",
	    "SCHEDULER_JOB VARCHAR2(100)",
	    "TIME TIMESTAMP(6)",
	    "BUILD_SCRIPT CLOB",
	    "BUILD_TYPE VARCHAR2(22)",
	    "COMMAND_DEPTH NUMBER(2)",
	    "BUILD_SUB_OBJECT VARCHAR2(30)", 
	    "REFRESH_METHOD VARCHAR2(1)",
	    "SEQ_NUMBER NUMBER",
	    "COMMAND_NUMBER NUMBER",
	    "IN_BRANCH NUMBER(1)"};
	
	// Sequence
	private static final String CUBE_BUILD_SEQUENCE_NAME = "CUBE_BUILD_ID";
	//Log Table Name
	private static final String CUBE_BUILD_LOG_TABLE_NAME = "CUBE_BUILD_LOG";
	
	private Connection m_conn;
	private String _schemaName;
	private String m_enableAllLogsScript = null;
	
}
