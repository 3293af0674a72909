package oracle.olap.awm.connection;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.sql.DataSource;

import oracle.jdbc.OracleResultSet;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.jdbc.ConnectionDetails;
import oracle.olap.awm.util.jdbc.SQLParam;
import oracle.olap.awm.util.jdbc.SQLWrapper;
import oracle.ucp.jdbc.PoolDataSource;
import oracle.ucp.jdbc.PoolDataSourceFactory;

/**
 * ConnectionManager is used to manage connections to the database.
 *
 */
public class ConnectionManager
{
	// Indexes of the required privileges
	public static final int CREATE_TABLE_PRIV = 0;
	/**
	 * These indexes must follow the order of privilegesRequired in areMinimumPrivilegesAvailable,
	 * and they also index the array returned by getRequirePrivilegesFound.
	 */
	public static final int CREATE_VIEW_PRIV = 1;
	public static final int CREATE_JOB_PRIV = 2;
	public static final int CREATE_CUBE_DIMENSION_PRIV = 3;
	public static final int CREATE_CUBE_PRIV = 4;
	public static final int CREATE_MEASURE_FOLDER_PRIV = 5;
	public static final int CREATE_CUBE_BUILD_PROCESS_PRIV = 6;
	
	/**
	 * Get an instance of the ConnectionManager
	 * @return ConnectionManager
	 */
	public static ConnectionManager getInstance()
	{
		// The instance is created lazily. The second null check inside the lock stops two threads
		// that both saw null from each creating an instance.
		if (s_instance == null)
		{
			synchronized (ConnectionManager.class)
			{
				if (s_instance == null)
					s_instance = new ConnectionManager();
			}
		}

		return s_instance;
	}

	/**
	 * Create a connection to the database using the details provided
	 */
	public synchronized void connect(ConnectionDetails cd) throws SQLException
	{
		String source = "ConnectionManager.connect";
		Connection prevConn = m_prevConn;
		PoolDataSource prevpds = _prevpds;
		ConnectionDetails prevDetails = m_details;
		// The current connection and pool are kept before being replaced, so a failed attempt can
		// restore them and disconnect can later close the replaced connection.
		m_prevConn = m_conn;
		_prevpds = _pds;
		m_details = cd;

		try
		{
			// Each connect builds a fresh pool data source, and the new connection comes from it.
			_pds = PoolDataSourceFactory.getPoolDataSource();
			_pds.setConnectionFactoryClassName("oracle.jdbc.pool.OracleDataSource");
			_pds.setConnectionPoolName("");
			_pds.setURL(cd.getUrl());
			_pds.setUser(cd.getUsername());
			_pds.setPassword(cd.getPassword());
			// Auto-commit is switched off straight after, so work on this connection stays
			// uncommitted until a caller commits.
			m_conn = _pds.getConnection();
			
			// Allow for manual commits
			m_conn.setAutoCommit(false);
		}
		catch (UnsatisfiedLinkError er)
		{
			// A native library load failure is rethrown as SQLException after the previous
			// connection and pool are restored, so callers handle one exception type.
			System.out.println(er);
			Logger.logError(source, er);
			m_conn = m_prevConn;
			_pds   = _prevpds;
			m_prevConn = prevConn;
			_prevpds   = prevpds;
			m_details  = prevDetails;
			throw new SQLException(er.getMessage());
		}
		catch (SQLException ex)
		{
			System.out.println(ex);
			Logger.logError(source, ex);
			m_conn = m_prevConn;
			_pds   = _prevpds;
			m_prevConn = prevConn;
			_prevpds   = prevpds;
			m_details  = prevDetails;
			throw ex;
		}
		// This is only reached on success. A later connect to the same service replaces the entry.
		m_connectionHashtable.put(cd.getService(), m_conn);
		Logger.logDebug(source, "Connection initialised:");
		Logger.logDebug(source, cd);
	}

	/**
	 * Return a boolean to indicate whether a database connection is currently open
	 * @return boolean - true if currently connected, false otherwise
	 */
	public synchronized boolean isConnected()
	{
		// This stays true after a failed connect if an earlier connection had been restored.
		return m_conn != null;
	}

	/**
	 * Get the username for the current connection
	 * @return String
	 */
	public String getUsername()
	{
		// connect must have been called first; m_details is null before that and this line would
		// throw NullPointerException.
		return m_details.getUsername();
	}

	/**
	 * Get the mode used for the current connection
	 * @return String
	 */
	public String getMode()
	{
		return m_details.getMode();
	}

	/**
	 * Get the URL for the current connection
	 * @return String
	 */
	public String getUrl()
	{
		return m_details.getUrl();
	}

	/**
	 * Get the service for the current connection
	 * @return String
	 */
	public String getService()
	{
		// For "jdbc:oracle:thin:@host:1521/orcl" this gives "host:1521/orcl". With no '@', indexOf
		// gives -1 and the whole URL is returned.
		return m_details.getUrl().substring(m_details.getUrl().indexOf('@') + 1, m_details.getUrl().length());
	}

	/**
	 * Get the connection details for the current connection
	 * @return ConnectionDetails details for the current connection (null if no database
	 * connection has been established)
	 */
	public synchronized ConnectionDetails getConnectionDetails()
	{
		return m_details;
	}

	/**
	 * Get the current database connection
	 * @return Connection the current database connection (null if no database connection
	 * has been established)
	 */
	public synchronized Connection getConnection()
	{
		String source = "ConnectionManager.getConnection";

		// The error is only logged and null is still returned, so callers must check the result.
		if (m_conn == null)
		{
			Logger.logError(source, "Database connection has not been opened");
		}

		return m_conn;
	}

	/**
	 * Get the current pool data source.
	 */
	public synchronized DataSource getDataSource()
	{
		String source = "ConnectionManager.getDataSourceTemp";

		if (_pds == null)
		{
			Logger.logError(source, "Database connection has not been opened");
		}

		return _pds;
	}

	/**
	 * Set the current database connection
	 * @param conn The new database connection
	 */
	public synchronized void setConnection(Connection conn)
	{
		// Only the connection is replaced; the pool, details and previous connection are left as
		// they were.
		m_conn = conn;
	}

	/**
	 * Close the previous database connection
	 */
	public synchronized void disconnect()
	{
		// Previous connection has not been closed
		//   - close it now
		if (m_prevConn != null)
		{
			// Only the connection replaced by the last connect is closed; the current connection
			// stays open.
			Logger.logDebug("ConnectionManager.disconnect", "Closing database connection");
			try
			{
				m_prevConn.close();
			}
			catch (Exception ex)
			{
				Logger.logError("ConnectionManager.disconnect", "Error closing connection", ex);
			}
			// This is cleared even if close threw, so a second call does not retry.
			m_prevConn = null;
			_prevpds   = null;
		}
		// No previous connection to close
		else
		{
			Logger.logDebug("ConnectionManager.disconnect", "Not currently connected");
		}
	}

	/**
	 * Return a Vector containing a list of all known database services
	 */
	public Vector getDatabaseServiceList()
	{
		Hashtable ht = new Hashtable();

		// The list is loaded from preferences only while it is empty, and the loaded list is kept
		// after that.
		if (m_serviceList.size() == 0)
		{
			ht = PreferencesManager.getInstance().getDatabaseServiceList();

			Enumeration keys = ht.keys();
			while (keys.hasMoreElements())
			{
				String service = (String) keys.nextElement();
				String connectionString = (String) ht.get(service);
				// Hashtable enumeration order is not defined, so the list order is arbitrary.
				m_serviceList.add(new DatabaseDO(service, connectionString));
			}
		}

		return m_serviceList;
	}

	/**
	 * Add a new database to the list of known databases
	 * @param ddo database details to include in list
	 */
	public void addDatabase(DatabaseDO ddo)
	{
		// Loading the list below first matters. Without it the add would make the list non-empty,
		// skip the load, and the save would overwrite the preferences with only the new entry.
		Vector v = new Vector();

		// Get list of known databases
		v = getDatabaseServiceList();

		// Add new database to list
		m_serviceList.add(ddo);

		// Save the new list to the preferences
		saveDatabaseList();
	}

	/**
	 * Remove a database from the list of known databases
	 * @param ddo database details to remove from list
	 */
	public void removeDatabase(DatabaseDO ddo)
	{
		// The stored list is loaded before removal for the same reason as in addDatabase.
		Vector v = new Vector();

		// Get list of known databases
		v = getDatabaseServiceList();

		// Remove database from list
		m_serviceList.remove(ddo);

		// Save the new list to the preferences
		saveDatabaseList();
	}

	/**
	 * Save the database list to the preferences
	 */
	public void saveDatabaseList()
	{

		Hashtable ht = new Hashtable();

		Iterator iterator = m_serviceList.iterator();

		while (iterator.hasNext())
		{
			DatabaseDO ddo = (DatabaseDO) iterator.next();
			// A repeated name keeps only the last entry. A null name or null details makes
			// Hashtable throw NullPointerException.
			ht.put(ddo.getName(), ddo.getConnectionDetails());
		}

		PreferencesManager.saveDatabaseServiceList(ht);

	}

	/**
	 * This function checks if the Oracle version connected to
	 * is the correct MAJOR version needed to run the AWM.
	 * Returns true if so, false otherwise.
	 * @param conn Connection
	 * @param minimumMajorVersion minimum major version of the database
	 * @return boolean
	 */
	public boolean isInstanceCurrent(Connection conn, int minimumMajorVersion)
	{
		String source = "ConnectionManager.isInstanceCurrent";
		boolean result = false;
		SQLParam sqlParam = null;

		try
		{
			// Rows are sorted as text and the loop keeps the last one, so the greatest version
			// string is used.
			String sql = "SELECT DISTINCT VERSION FROM PRODUCT_COMPONENT_VERSION ORDER BY VERSION";
			sqlParam = SQLWrapper.execute(conn, sql);

			OracleResultSet resultSet = sqlParam.getResultSet();
			// With no rows no '.' is found and the result is false.
			String databaseVersion = new String("");

			while (resultSet.next())
			{
				databaseVersion = resultSet.getString("VERSION");
			}

			int firstSeperatorIndex = databaseVersion.indexOf(".");
			if (firstSeperatorIndex != -1)
			{
				// For "11.2.0.1.0" the major version is 11. A non-numeric prefix throws
				// NumberFormatException, which is not caught here.
				int majorVersion = Integer.parseInt(databaseVersion.substring(0, firstSeperatorIndex));
				if (majorVersion >= minimumMajorVersion)
					result = true;
				else
					result = false;
			}
			else // Can't find a point in the string - return false
			{
				result = false;
			}
		}
		catch (SQLException ex)
		{
			// On a SQL failure the result stays false.
			Logger.logError(source, ex);
			ex.fillInStackTrace();
		}
		finally
		{
			if (sqlParam != null)
			{
				sqlParam.closeResultSet();
			}
		}
		return result;
	}

	/**
	 * Given an connection validate the user has correct privileges to use the AWM.
	 * @param conn
	 * @return boolean true if the user has all the required privileges
	 */
	public boolean areMinimumPrivilegesAvailable(Connection conn)
	{
		String source = "ConnectionManager.areMinimumPrivilegesAvailable";
		boolean result = false;
		// The order must match the *_PRIV index constants.
		String[] privilegesRequired = {"CREATE TABLE", "CREATE VIEW", "CREATE JOB", "CREATE CUBE DIMENSION", "CREATE CUBE", "CREATE MEASURE FOLDER", "CREATE CUBE BUILD PROCESS"};
		boolean[] privileges = {false, false, false, false, false, false, false};
		SQLParam sqlParam = null;
		int privilegeCount = 0;

		try
		{
			String sql = "SELECT PRIVILEGE FROM SESSION_PRIVS";
			sqlParam = SQLWrapper.execute(conn, sql);
			OracleResultSet resultSet = sqlParam.getResultSet();
			String currentPriviledge = new String("");

			while (resultSet.next())
			{
				currentPriviledge = resultSet.getString("PRIVILEGE");

				if (currentPriviledge.compareToIgnoreCase(privilegesRequired[ConnectionManager.CREATE_TABLE_PRIV]) == 0)
				{
					privileges[ConnectionManager.CREATE_TABLE_PRIV] = true;
					// continue skips the remaining comparisons once a row has matched.
					privilegeCount++;
					continue;
				}
				if (currentPriviledge.compareToIgnoreCase(privilegesRequired[ConnectionManager.CREATE_VIEW_PRIV]) == 0)
				{
					privileges[ConnectionManager.CREATE_VIEW_PRIV] = true;
					privilegeCount++;
					continue;
				}
				if (currentPriviledge.compareToIgnoreCase(privilegesRequired[ConnectionManager.CREATE_JOB_PRIV]) == 0)
				{
					privileges[ConnectionManager.CREATE_JOB_PRIV] = true;
					privilegeCount++;
					continue;
				}
				if (currentPriviledge.compareToIgnoreCase(privilegesRequired[ConnectionManager.CREATE_CUBE_DIMENSION_PRIV]) == 0)
				{
					privileges[ConnectionManager.CREATE_CUBE_DIMENSION_PRIV] = true;
					privilegeCount++;
					continue;
				}
				if (currentPriviledge.compareToIgnoreCase(privilegesRequired[ConnectionManager.CREATE_CUBE_PRIV]) == 0)
				{
					privileges[ConnectionManager.CREATE_CUBE_PRIV] = true;
					privilegeCount++;
					continue;
				}
				if (currentPriviledge.compareToIgnoreCase(privilegesRequired[ConnectionManager.CREATE_MEASURE_FOLDER_PRIV]) == 0)
				{
					privileges[ConnectionManager.CREATE_MEASURE_FOLDER_PRIV] = true;
					privilegeCount++;
					continue;
				}
				if (currentPriviledge.compareToIgnoreCase(privilegesRequired[ConnectionManager.CREATE_CUBE_BUILD_PROCESS_PRIV]) == 0)
				{
					privileges[ConnectionManager.CREATE_CUBE_BUILD_PROCESS_PRIV] = true;
					privilegeCount++;
					continue;
				}

			}

			// Remember which privileges were found
			m_requiredPrivsFound = privileges;

			// The result is true only when all seven privileges were matched. On SQLException,
			// m_requiredPrivsFound keeps its earlier value.
			if (privilegeCount == privilegesRequired.length)
				result = true;
			else
				result = false;
		}
		catch (SQLException ex)
		{
			Logger.logError(source, ex);
			ex.fillInStackTrace();
		}
		finally
		{
			if (sqlParam != null)
			{
				sqlParam.closeResultSet();
			}
		}
		return result;
	}

	/*
	 * Return the array of boolean's indicating which privileges were found and which weren't
	 * Only valid if the method 'areMinimumPrivilegesAvailable' has been called.
	 * @return boolean[] containing either true or false for each privilege
	 * @see areMinimumPrivilegesAvailable
	 */
	public boolean[] getRequirePrivilegesFound()
	{
		// This is null until areMinimumPrivilegesAvailable has finished its query. The stored
		// array itself is returned, so a caller's changes alter it.
		return m_requiredPrivsFound;
	}

	// ****************************************************************************
	// Class Attributes
	// ****************************************************************************

	// The single instance of the ConnectionManager
	private static volatile ConnectionManager s_instance = null;

	// ****************************************************************************
	// Instance Attributes
	// ****************************************************************************

	// Current connection details
	private ConnectionDetails m_details = null;

	// Hold the current database connection
	private Connection m_conn = null;

	// The connection pool datasource
	private PoolDataSource _pds = null;
	
	// The previous pool datasource
	private PoolDataSource _prevpds = null;
	
	// List of database connections
	private Hashtable m_connectionHashtable = new Hashtable();

	// Holds the previous connection
	private Connection m_prevConn = null;

	// A Vector containing a list of database services
	private Vector m_serviceList = new Vector();

	// Used to flag which privileges were found
	private boolean[] m_requiredPrivsFound;
}
