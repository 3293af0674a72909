/*
 * Manages cube build logs through the database's DBMS_CUBE_LOG package: it creates the four log
 * tables, sets which logs are written and at what level, and deletes one build's rows. Log types
 * and levels are PL/SQL constant names spliced as text into anonymous blocks, all run on the
 * connection given to the constructor. Enabling reads the level and maximum error count from
 * preferences. Each enable, disable and set_parameter block is also appended to a script string
 * that getEnableAllLogsScript returns. Child-log deletes key on the build log's seq_number, so the
 * build log is cleared last.
 */
package oracle.olap.awm.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.util.jdbc.SQLWrapper;
import oracle.olap.awm.util.jdbc.plsql.PLSQLInParam;
import oracle.olap.awm.util.jdbc.plsql.PLSQLOutParam;
import oracle.olap.awm.util.jdbc.plsql.PLSQLParam;
import oracle.olap.awm.util.jdbc.plsql.PLSQLWrapper;

public class UBuildLog112 implements UBuildLog
{
	// ........................................................................
	// M E T H O D S: CONSTRUCTOR
	// ........................................................................
	/**
	 * Constructor.
	 * 
	 * @param conn  Database connection
   */
	public UBuildLog112 (Connection conn)
	{
		super();

		_conn = conn;		
	}
	
	/**
	 * Creates all four log tables, then enables logging at the level stored in preferences, so one
	 * call leaves both tables and log settings in place.
	 */
	public void createAllBuildLogTables () throws SQLException
	{
		createBuildLogTable(BUILD_LOG);
		createBuildLogTable(OPERATIONS_LOG);
		createBuildLogTable(REJECTED_RECORDS_LOG);
		createBuildLogTable(DIMENSION_COMPILE_LOG);
		enableAllBuildLogs();
	}
	
	/**
	 * Creates the log table of the given type through DBMS_CUBE_LOG.
	 * For the build log the build id sequence is set to NOCACHE.
	 * @throws SQLException
	 */
	public void createBuildLogTable (String logType) throws SQLException
	{
		// The statement is closed in finally whether table_create succeeds or throws; the catch
		// only rethrows.
		Statement		stmt = _conn.createStatement();
		String sql = "";
		
		try
		{			
			// logType is a constant name such as DBMS_CUBE_LOG.TYPE_BUILD, spliced unquoted so
			// PL/SQL resolves it as a package constant.
			sql = "BEGIN dbms_cube_log.table_create(" + logType + "); end;";
			
			stmt.executeUpdate(sql);
			
			if (logType.equalsIgnoreCase(BUILD_LOG))
			{
				// NOCACHE stops the database from preallocating CUBE_BUILD_ID values in memory.
				// The sequence name is unqualified, unlike the schema-qualified form used by
				// UBuildLog11.
				SQLWrapper.execute(_conn, "ALTER SEQUENCE " + CUBE_BUILD_SEQUENCE_NAME + " NOCACHE");
			}
			
		}
		catch (SQLException sqlExc)
		{
			throw sqlExc;
		}
		finally
		{
			stmt.close();
		}
		
		return;
	}
	

   
	/**
	 * Order matters: the three child logs find their rows through seq_number values still in the
	 * build log for this build. Deleting the build log first would leave those child rows
	 * unmatched. Each call commits on its own, so a failure partway leaves the earlier deletes
	 * committed.
	 */
	public void deleteAllBuildLogEntries(int buildId) throws SQLException
	{
		deleteBuildLogEntries(buildId, OPERATIONS_LOG);
		deleteBuildLogEntries(buildId, REJECTED_RECORDS_LOG);
		deleteBuildLogEntries(buildId, DIMENSION_COMPILE_LOG);
		deleteBuildLogEntries(buildId, BUILD_LOG);		
	}

	public void deleteBuildLogEntries(int buildId, String logType) throws SQLException
    {
		String sql = "";

		// Each branch looks up both table names with dbms_cube_log.default_name, two database
		// calls per delete. Any type other than the three child logs, BUILD_LOG included, deletes
		// by build_id directly.
		if (logType.equalsIgnoreCase(OPERATIONS_LOG))
		{
			sql = String.format("delete from %s o where o.seq_number in (select seq_number from %s where build_id = ?)",
					getDefaultBuildLogTableName(OPERATIONS_LOG), getDefaultBuildLogTableName(BUILD_LOG));
		}
		else if (logType.equalsIgnoreCase(REJECTED_RECORDS_LOG))
		{
			sql = String.format("delete from %s o where o.seq_number in (select seq_number from %s where build_id = ?)",
					getDefaultBuildLogTableName(REJECTED_RECORDS_LOG), getDefaultBuildLogTableName(BUILD_LOG));
		}
		else if (logType.equalsIgnoreCase(DIMENSION_COMPILE_LOG))
		{
			sql = String.format("delete from %s o where o.seq_number in (select seq_number from %s where build_id = ?)",
					getDefaultBuildLogTableName(DIMENSION_COMPILE_LOG), getDefaultBuildLogTableName(BUILD_LOG));
		}
		else
		{
			sql = String.format("delete from %s where  build_id = ?", getDefaultBuildLogTableName(BUILD_LOG));
		}
		// The build id is bound as a parameter while table names are formatted into the text; the
		// immediate commit ends the transaction inside this method.
		DatabaseUtils.ExecuteSQL(_conn, sql, new Object[] { Integer.valueOf(buildId) });
		DatabaseUtils.ExecuteSQL(_conn, "commit");
   }
   
	public void enableAllBuildLogs () throws SQLException
	{
        // The level comes from preferences; enableBuildLog maps values it does not recognise to
        // LEVEL_MEDIUM.
        String level 	= PreferencesManager.getInstance ().getPreference ("application.maintenance_log_level");
        enableAllBuildLogs(level);
	}
	
	/**
	 * Enables all build logs with given log level.
	 */
	public void enableAllBuildLogs (String level) throws SQLException
	{
        // maxErrors defaults to 100 when the preference is missing or empty. A non-numeric value
        // throws NumberFormatException only after the operations log has already been enabled.
        String maxErrors 	= _getMaxErrors();
        
        // Enable the operations log with given level
        enableBuildLog(OPERATIONS_LOG, level);
        
        
        // If max errors specified, also set rejected records and dimension compile log levels, and parameter 1, to this value
        if ((Integer.valueOf(maxErrors).intValue() > 0))
        {
               // With a positive limit such as 250, both logs are enabled at the same level and
               // their parameter 1 is set to 250. A limit of 0 or below takes the else branch and
               // disables them.
               enableBuildLog(REJECTED_RECORDS_LOG, level);
               enableBuildLog(DIMENSION_COMPILE_LOG, level);
               _setMaxErrors(REJECTED_RECORDS_LOG, maxErrors);
               _setMaxErrors(DIMENSION_COMPILE_LOG, maxErrors);
        }
        else
        {
              _disableBuildLog(REJECTED_RECORDS_LOG);
              _disableBuildLog(DIMENSION_COMPILE_LOG);
         }
	}
	
	public void enableBuildLog (String type, String level) throws SQLException
	{
		String			sql = "";
		Statement		stmt = null;
		String			logLevel = "";
		
	    try
	    {
	    	// Accepts the short names or the full DBMS_CUBE_LOG level constants,
	    	// case-insensitively; for example stats and DBMS_CUBE_LOG.LEVEL_HIGH both give
	    	// LEVEL_HIGH. Any other value falls to LEVEL_MEDIUM.
	    	if (level.equalsIgnoreCase("ACTION") || level.equalsIgnoreCase("DBMS_CUBE_LOG.LEVEL_LOWEST"))
	    	{
	    		logLevel = "DBMS_CUBE_LOG.LEVEL_LOWEST";
	    	}
	    	else if (level.equalsIgnoreCase("NOTICE") || level.equalsIgnoreCase("DBMS_CUBE_LOG.LEVEL_LOW"))
	    	{
	    		logLevel = "DBMS_CUBE_LOG.LEVEL_LOW";
	    	}
	    	else if (level.equalsIgnoreCase("INFO") || level.equalsIgnoreCase("DBMS_CUBE_LOG.LEVEL_MEDIUM"))
	    	{
	    		logLevel = "DBMS_CUBE_LOG.LEVEL_MEDIUM";
	    	}
	    	else if (level.equalsIgnoreCase("STATS") || level.equalsIgnoreCase("DBMS_CUBE_LOG.LEVEL_HIGH"))
	    	{
	    		logLevel = "DBMS_CUBE_LOG.LEVEL_HIGH";
	    	}
	    	else if (level.equalsIgnoreCase("DEBUG") || level.equalsIgnoreCase("DBMS_CUBE_LOG.LEVEL_HIGHEST"))
	    	{
	    		logLevel = "DBMS_CUBE_LOG.LEVEL_HIGHEST";
	    	}
	    	else
	    	{
	    		logLevel = "DBMS_CUBE_LOG.LEVEL_MEDIUM";
	    	}
	    	
	    	stmt = _conn.createStatement();
			sql = "BEGIN dbms_cube_log.enable(" + type + "," +
		      	"DBMS_CUBE_LOG.TARGET_TABLE," + logLevel + "); end;";
				
			// The block is appended before it runs, so a block that then fails still stays in the
			// script. The script grows across calls and this class never resets it.
			if (m_enableAllLogsScript == null)
			{
				m_enableAllLogsScript = sql;
			}
			else
			{
				m_enableAllLogsScript += sql;
			}

			stmt.executeUpdate(sql);
	    }
	    catch (SQLException sqlExc)
	    {
	    	throw sqlExc;
	    }
	    finally
	    {
	    	stmt.close();
   		}

	        return;
	}
	
	/**
	 * Only the operations, rejected-records and dimension-compile logs are disabled; the build
	 * log's setting is left as it is.
	 */
	public void disableAllBuildLogs () throws Exception
	{
		
		_disableBuildLog(OPERATIONS_LOG);
		_disableBuildLog(REJECTED_RECORDS_LOG);
	    _disableBuildLog(DIMENSION_COMPILE_LOG);

	}
	
	public String getDefaultBuildLogTableName(String logType) throws SQLException
	{
		// Maps the log type to default_name's numeric argument: operations 1, rejected records 2,
		// dimension compile 3, build 4. An unrecognised type is treated as operations.
		String function = "dbms_cube_log.default_name";
		int type = 1;
		
		
		if (logType.equalsIgnoreCase(OPERATIONS_LOG))
		{
		   type = 1;	
		}
		else if (logType.equalsIgnoreCase(REJECTED_RECORDS_LOG))
		{
		   type = 2;
		}
		else if (logType.equalsIgnoreCase(DIMENSION_COMPILE_LOG))
		{
		   type = 3;
		}
		else if (logType.equalsIgnoreCase(BUILD_LOG))
		{
		   type = 4;
		}
		else
		{
		   type = 1;
		}
		
		PLSQLOutParam out = new PLSQLOutParam(Types.VARCHAR);
		
		PLSQLParam[] args =
		{
		    new PLSQLInParam(type)	
		};
		

		// The function's VARCHAR result is stored in out, whose value is returned as the table
		// name.
		PLSQLWrapper.execute (_conn, out, function, args);
	
		
		return out.getValue().toString();
	}

	/**
	 * Returns null until an enable, disable or max-errors block has run on this object; after
	 * that, all those blocks joined in call order.
	 */
	public String getEnableAllLogsScript ()
	{
		return m_enableAllLogsScript;
	}

	// ........................................................................
	// M E T H O D S: PRIVATE
	// ........................................................................

	/**
	 * Disables log for given type.
	 * 
	 * @param type  Log type
	 */
	private void _disableBuildLog(String type) throws SQLException
	{
	    String				sql = "";
	    Statement			stmt = null;
		
	    try
	    {	    	
	    	stmt = _conn.createStatement();
			// Disables only the table target, and records the block in the script as
			// enableBuildLog does.
			sql = "BEGIN dbms_cube_log.disable(" + type + "," +
			    "DBMS_CUBE_LOG.TARGET_TABLE); end;";
				
			if (m_enableAllLogsScript == null)
			{
				m_enableAllLogsScript = sql;
			}
			else
			{
				m_enableAllLogsScript += sql;
			}

			stmt.executeUpdate(sql);
	    }
	    catch (SQLException sqlExc)
	    {
	    	throw sqlExc;
	    }
	    finally
	    {
	    	stmt.close();
	    }
	        
	}

	/**
	 * Set the max errors to be collected.
	 * 
	 * @param type  Type of log
	 * @param value Max number of errors - 100 if null, empty or 0
	 */
	private void _setMaxErrors(String type, String value) throws SQLException
	{
	    String			sql = "";
	    Statement		stmt = null;
		

		// Falls back to 100 for null, empty or zero; for example "0" becomes 100. The value is
		// spliced unquoted as a number into parameter 1.
		if ((value == null) || (value.length() == 0) || (Integer.valueOf(value).intValue() == 0))
		{
			value = "100";
		}
		
		try
		{		
				stmt = _conn.createStatement();
				sql = "BEGIN dbms_cube_log.set_parameter(" + 
					  type + "," + 
					  "1" +
					  "," + value + "); end;";
						
				if (m_enableAllLogsScript == null)
				{
					m_enableAllLogsScript = sql;
				}
				else
				{
					m_enableAllLogsScript += sql;
				}
		    	
		        stmt.executeUpdate(sql);
		}
		catch (SQLException sqlExc)
		{
			throw sqlExc;
		}
		finally
		{
			stmt.close();
		}        

		return;
	}
	
	
	/**
	 * Get max errors to collect
	 * 
	 * @return max number of errors
	 */

	private String _getMaxErrors()
	{
		String maxErrors = PreferencesManager.getInstance ().getPreference ("application.maintenance_log_max_errors");
		
		if ((maxErrors == null) || (maxErrors.length() == 0))
		{
			maxErrors = "100"; // Default value
		}
		
		return maxErrors;
	}
	
	/**
	 * Each statement is created and closed per call on this one connection; this class never
	 * closes the connection itself.
	 */
	private Connection _conn;
	/**
	 * Concatenation of every enable, disable and set_parameter block issued by this object, or
	 * null before the first.
	 */
	private String m_enableAllLogsScript = null;
	
	// ........................................................................
	// C O N S T A N T S
	// ........................................................................

	private static final String MAX_ERRORS 	 = "1";
	 
	/**
	 * These are PL/SQL expressions, not table names; they are spliced into blocks and resolved by
	 * the database.
	 */
	public static final String OPERATIONS_LOG 		= "DBMS_CUBE_LOG.TYPE_OPERATIONS";
	public static final String REJECTED_RECORDS_LOG = "DBMS_CUBE_LOG.TYPE_REJECTED_RECORDS";
	public static final String DIMENSION_COMPILE_LOG	= "DBMS_CUBE_LOG.TYPE_DIMENSION_COMPILE";
	public static final String BUILD_LOG	= "DBMS_CUBE_LOG.TYPE_BUILD";
		
	
	/**
	 * These equal the values enableBuildLog produces, so each can be passed back to it as a level.
	 */
	public static final String ACTION 	= "DBMS_CUBE_LOG.LEVEL_LOWEST";
	public static final String NOTICE 	= "DBMS_CUBE_LOG.LEVEL_LOW";
	public static final String INFO 	= "DBMS_CUBE_LOG.LEVEL_MEDIUM";
	public static final String STATS 	= "DBMS_CUBE_LOG.LEVEL_HIGH";
	public static final String DEBUG 	= "DBMS_CUBE_LOG.LEVEL_HIGHEST";

	// Sequence
	private static final String CUBE_BUILD_SEQUENCE_NAME = "CUBE_BUILD_ID";

}
