package oracle.dss.datautil.migration;

import java.sql.DriverManager;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Stack;

import javax.naming.CompoundName;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import oracle.dss.appmodule.client.BISession;
import oracle.dss.bicontext.BINameClassPair;
import oracle.dss.connection.client.Connection;
import oracle.dss.dataSource.client.QueryManager;
import oracle.dss.dataView.Dataview;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDFolder;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerAbortException;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerCancelException;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerEvent;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerEventSupport;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerListener;
import oracle.dss.security.BIUser;
import oracle.dss.util.BIException;
import oracle.dss.util.ErrorHandler;
import oracle.jdbc.OracleDriver;

/**
 * MigrateCatalog migrates a catalog by looking up and rebinding every
 * object in it, with a converter from full paths to GUIDs.
 * 
 */
public class MigrateCatalog 
{

	ErrorHandler m_errorHandler;

	PersistenceManagerEventSupport m_listenerSupport = new PersistenceManagerEventSupport();

	Stack m_events = new Stack();

	/**
	 * Migrates a catalog.
	 * 
	 * @param biUserName
	 *            The biname to login as.
	 * @param connection
	 *            The connection to use for upgrading to a catalog.
	 * @param catalogName
	 *            The name of the catalog to upgrade.
	 * @return true if the migration was successful.
	 */
	private boolean migrate(String biUserName, Connection connection, String catalogName)
			throws NamingException
	{
		try
		{
			// Fire the before event for the catalog
			if (!fireBeforeEvent(1016, newCompoundName("")))
				return false;

			// The session is connected and set on the connection before the MetadataManager
			// attaches with both.
			BISession session = new BISession();
			// login
			session.setBIUser(new BIUser(biUserName));
			session.addErrorHandler(getErrorHandler());
			session.connect();
			connection.setSession(session);
			// get the folder you want to migrate
			MetadataManager mdm = new MetadataManager();
			mdm.addErrorHandler(getErrorHandler());
			mdm.setSession(session);
			mdm.setConnection(connection);
			mdm.attach();
			GUIDConverterImpl converter = new GUIDConverterImpl(mdm.getMDRoot());
			// set appropriate attributes
			QueryManager queryManager = new QueryManager();
			queryManager.setSession(session);
			queryManager.createQuery();
			// This one map is passed to every lookup and rebind in the traversal.
			Hashtable attributeMap = new Hashtable();
			attributeMap.put("QueryManager", queryManager);
			attributeMap.put("migration", catalogName); //so we know it is migration
			attributeMap.put("full_path_to_guid_converter", converter);
			// traverse folder
			traverseFolder(mdm.getMDRoot(), attributeMap, "root");
			mdm.detach();
			// fire the after for the catalog.
			fireAfterEvent();
			// Make sure all items were removed from event stack.
			while (m_events.size() > 0)
			{
				// Leftovers are not expected here.
				// Whatever is still queued is fired here, and
				// listener exceptions are ignored so every remaining event is sent.
				getErrorHandler().log("Warning: Event stack is not empt.",
						this.getClass().getName(), "migrate");
				PersistenceManagerEvent pme = (PersistenceManagerEvent)m_events.pop();
				try
				{
					m_listenerSupport.firePersistenceManagerEvent(pme);
				}
				catch (Exception e)
				{
				}

			}
		}
		catch (Exception ex)
		{
			// Any exception, including a cancel from a listener, ends here as false. Events still
			// on the stack are not fired, and m_events keeps them into the next call on this
			// instance.
			getErrorHandler()
					.error(ex,
							"oracle.dss.persistence.storagemanager.bi.scripts.UpgradeCatalog",
							"migrate");
			return false;
		}
		return true;
	}

	/**
	 * Migrates a catalog.
	 * 
	 * @param biUserName
	 *            The biname to login as.
	 * @param catalogPath
	 *            The path to the catalog to update.
	 * @param catalogName
	 *            The name of the catalog to upgrade.
	 * @param jdbcUser
	 *            The jdbc user.
	 * @param jdbcPassword
	 *            The jdbc password.
	 * @param jdbcHost
	 *            The jdbc host.
	 * @param jdbcPort
	 *            The jdbc port.
	 * @param jdbcSID
	 *            The jdbc sid.
	 * @param jdbcDriverType
	 *            The jdbc driver type.
	 * @return true if the migration was successful.
	 */
	public boolean migrate(String biUserName, String catalogPath, String catalogName,
			String jdbcUser, String jdbcPassword, String jdbcHost, String jdbcPort,
			String jdbcSID, String jdbcDriverType) throws NamingException
	{
		Connection connection = new Connection();
		connection.setDriverType("PSR"); // PSR driver
		connection.setProperty("path", catalogPath); // path
		connection.setProperty("sm_driver",
				"oracle.dss.persistence.storagemanager.bi.BIFileStorageManagerImpl");
		// A failed JDBC connect throws RuntimeException here, outside the private migrate's try,
		// so the caller gets an exception instead of false.
		java.sql.Connection p = getConnection(jdbcHost, jdbcPort, jdbcSID, jdbcUser, jdbcPassword);
		connection.setProperty("olap_jdbc_connection", p);
		return migrate(biUserName, connection, catalogName);
	}

	/**
	 * Migrates a catalog.
	 * 
	 * @param biUserName
	 *            The biname to login as.
	 * @param catalogPath
	 *            The path to the catalog to update.
	 * @param catalogName
	 *            The name of the catalog to upgrade.
	 * @param jdbcUser
	 *            The jdbc user.
	 * @param jdbcPassword
	 *            The jdbc password.
	 * @param jdbcHost
	 *            The jdbc host.
	 * @param jdbcSID
	 *            The jdbc sid.
	 * @return true if the migration was successful.
	 */
	public boolean migrate(String biUserName, String catalogPath, String catalogName,
			String jdbcUser, String jdbcPassword, String jdbcHost, String jdbcSID)
			throws NamingException
	{
		Connection connection = new Connection();
		connection.setDriverType("PSR"); // PSR driver
		connection.setProperty("path", catalogPath); // path
		connection.setProperty("sm_driver",
				"oracle.dss.persistence.storagemanager.bi.BIFileStorageManagerImpl");
		// The host argument is used as the OCI tnsnames entry; no port or SID is involved.
		java.sql.Connection p = getConnection(jdbcHost, jdbcUser, jdbcPassword);
		connection.setProperty("olap_jdbc_connection", p);
		return migrate(biUserName, connection, catalogName);
	}

	/**
	 * Migrates a catalog.
	 * 
	 * @param biUserName
	 *            The biname to login as.
	 * @param jdbcUser
	 *            The jdbc user.
	 * @param jdbcPassword
	 *            The jdbc password.
	 * @param jdbcHost
	 *            The jdbc host.
	 * @param jdbcPort
	 *            The jdbc port.
	 * @param jdbcSID
	 *            The jdbc sid.
	 * @param jdbcDriverType
	 *            The jdbc driver type.
	 * @param catalogName
	 *            The name of the catalog to upgrade.
	 * @return true if the migration was successful.
	 */
	public boolean migrate(String biUserName, String jdbcUser, String jdbcPassword,
			String jdbcHost, String jdbcPort, String jdbcSID, String jdbcDriverType,
			String catalogName) throws NamingException
	{
		Connection connection = new Connection();
		connection.setDriverType("PSR"); // PSR driver
		connection.setUsername(jdbcUser);
		connection.setPassword(jdbcPassword);
		connection.setHostName(jdbcHost);
		// A null or non-numeric port throws NumberFormatException before any connection or event.
		connection.setPortNumber(Integer.valueOf(jdbcPort));
		connection.setSID(jdbcSID);
		connection.setUsername(jdbcUser);
		connection.setPassword(jdbcPassword);
		// This storage manager differs from the file-based one used by the catalogPath overloads.
		connection.setProperty("sm_driver", "oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl");
		connection.setJdbcDriverType(jdbcDriverType);
		return migrate(biUserName, connection, catalogName);
	}

	/**
	 * Migrates a catalog.
	 * 
	 * @param biUserName
	 *            The biname to login as.
	 * @param jdbcUser
	 *            The jdbc user.
	 * @param jdbcPassword
	 *            The jdbc password.
	 * @param service
	 *            The oracle service.
	 * @param jdbcDriverType
	 *            The jdbc driver type.
	 * @param catalogName
	 *            The name of the catalog to upgrade.
	 * @return true if the migration was successful.
	 */
	public boolean migrate(String biUserName, String jdbcUser, String jdbcPassword,
			String service, String jdbcDriverType, String catalogName) throws NamingException
	{
		Connection connection = new Connection();
		connection.setDriverType("PSR"); // PSR driver
		connection.setUsername(jdbcUser);
		connection.setPassword(jdbcPassword);
		connection.setService(service);
		connection.setUsername(jdbcUser);
		connection.setPassword(jdbcPassword);
		connection.setProperty("sm_driver", "oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl");
		connection.setJdbcDriverType(jdbcDriverType);
		return migrate(biUserName, connection, catalogName);
	}

	/**
	 * Traverse a folder and update all items in it.
	 * 
	 * @param folder
	 *            The folder to traverse.
	 * @param attributeMap
	 *            The attribute map to pass when lookup is called.
	 * @param logMsgParam
	 *            The parameter to display in log messages.
	 */
	private void traverseFolder(MDFolder folder, Hashtable attributeMap, String logMsgParam)
			throws NamingException, PersistenceManagerCancelException
	{

		// If this before event is aborted, the folder and everything under it is skipped.
		if (!fireBeforeEvent(1018, newCompoundName(logMsgParam)))
			return;

		NamingEnumeration ne = folder.list(""); // list the contents
		while (ne.hasMoreElements())
		{
			BINameClassPair pair = (BINameClassPair)ne.nextElement();
			if ("Folder".equals(pair.getObjectType()))
			{
				MDFolder subFolder = (MDFolder)folder.lookup(pair.getName());
				// Recursion is depth-first. Only the child's own name, not its full path, is used
				// for its events.
				traverseFolder(subFolder, attributeMap, pair.getName());
			}
			else
			{
				// An abort on one item skips only that item: the remaining siblings are still
				// migrated and the folder's own after event is popped as usual.
				if (!fireBeforeEvent(1020, newCompoundName(pair.getName())))
					continue;

				// Each non-folder object is read and written back under the same name with the
				// migration attributes. A Dataview is cleaned up only after the rebind.
				Object obj = folder.lookup(pair.getName(), null, attributeMap);
				folder.rebind(pair.getName(), obj, null, attributeMap);
				if (obj instanceof Dataview)
				{
					Dataview dv = (Dataview)obj;
					dv.cleanUp();
				}
				fireAfterEvent();
			}
		}
		fireAfterEvent();
	}

	/**
	 * Creates a database connection.
	 * 
	 * @param jdbcHost
	 *            The jdbc host.
	 * @param jdbcPort
	 *            The jdbc port.
	 * @param jdbcSID
	 *            The jdbc sid.
	 * @param jdbcUser
	 *            The jdbc user.
	 * @param jdbcPassword
	 *            The jdbc password.
	 * @return The created connection.
	 */
	private java.sql.Connection getConnection(String jdbcHost, String jdbcPort, String jdbcSID,
			String jdbcUser, String jdbcPassword)
	{
		java.sql.Connection conn = null;
		try
		{
			// For example, host "dbhost", port "1521" and SID "orcl" give
			// (DESCRIPTION=(ADDRESS=(HOST=dbhost)(PROTOCOL=tcp)(PORT=
			// 1521))(CONNECT_DATA=(SID=orcl))).
			String url = "(DESCRIPTION=(ADDRESS=(HOST=" + jdbcHost + ")" + "(PROTOCOL=tcp)"
					+ "(PORT= " + jdbcPort + "))" + "(CONNECT_DATA=(SID=" + jdbcSID + ")))";
			DriverManager.registerDriver(new OracleDriver()); // need this driver for thin
			conn = DriverManager.getConnection("jdbc:oracle:thin:@" + url, jdbcUser, jdbcPassword);
		}
		catch (Exception ex)
		{
			// The cause is discarded. Bad credentials, a bad URL or a driver failure all surface
			// with only this message.
			throw new RuntimeException("Cannot retrieve object ids");
		}
		return conn;
	}

	/**
	 * Creates a OCI database connection.
	 * 
	 * @param tnsnames
	 *            The database name to connect to.
	 * @param jdbcUser
	 *            The jdbc user.
	 * @param jdbcPassword
	 *            The jdbc password.
	 * @return The created connection.
	 */
	private java.sql.Connection getConnection(String tnsnames, String jdbcUser, String jdbcPassword)
	{
		java.sql.Connection conn = null;
		try
		{
			DriverManager.registerDriver(new OracleDriver()); // need this driver for oci8
			conn = DriverManager.getConnection("jdbc:oracle:oci8:@" + tnsnames, jdbcUser,
					jdbcPassword);
		}
		catch (Exception ex)
		{
			throw new RuntimeException("Cannot retrieve object ids");
		}
		return conn;
	}

	// Support for events

	/**
	 * Adds a PersistenceManagerListener.
	 * 
	 * @param listener
	 *            The listener to add.
	 */
	public void addPersistenceManagerListener(PersistenceManagerListener listener)
	{
		m_listenerSupport.addPersistenceManagerListener(listener);
	}

	/**
	 * Removes a PersistenceManagerListener.
	 * 
	 * @param listener
	 *            The listener to remove.
	 */
	public void removePersistenceManagerListener(PersistenceManagerListener listener)
	{
		m_listenerSupport.removePersistenceManagerListener(listener);
	}

	/**
	 * Fires a before event based on the given event type and returns true if the operation
	 * should go on. Returns false if the operation was aborted. Throws
	 * PersistenceManagerCancelException if the operation should be stopped completely.
	 * 
	 * @param eventType
	 *            The event type.
	 * @param name
	 *            The name the event refers to.
	 * @return true if the operation should go on.
	 */
	private boolean fireBeforeEvent(int eventType, Name name) throws PersistenceManagerCancelException
	{
		try
		{
			// The matching after event is pushed before the before event is fired. A listener that
			// aborts or cancels the before event still finds it on the stack, and it is delivered
			// with the exception.
			m_events.push(new PersistenceManagerEvent(PersistenceManagerEvent.getAfterEventType(eventType),
					name));
			m_listenerSupport.firePersistenceManagerEvent(new PersistenceManagerEvent(eventType,
					name));
			return true;
		}
		catch (PersistenceManagerCancelException ex)
		{
			// if the user cancels an operation the following operations should be canceled as
			// well.
			// The after events need to be fired.
			fireAfterEvent(ex);
			throw ex;
		}
		catch (PersistenceManagerAbortException ex)
		{
			// Fire the pending after event with the exception.
			fireAfterEvent(ex);
		}
		// An aborted before event has already had its after event popped and fired with the
		// exception, so callers just skip the operation.
		return false;
	}

	/**
	 * Fires the after event based in the event store. returns false if operation continues.
	 * Throws PersistenceManagerCancelException if operation is canceled.
	 */
	private boolean fireAfterEvent() throws PersistenceManagerCancelException
	{
		try
		{
			// An empty stack only logs a warning and still counts as success.
			if (m_events.size() == 0)
				getErrorHandler().log("Warning: Out of events", this.getClass().getName(),
						"fireAfterEvent()");
			else
			{
				PersistenceManagerEvent pme = (PersistenceManagerEvent)m_events.pop();
				m_listenerSupport.firePersistenceManagerEvent(pme);
			}
			return true;
		}
		catch (PersistenceManagerCancelException ex)
		{
			throw ex;
		}
		catch (PersistenceManagerAbortException ex)
		{
			// continue
		}
		// An abort during an after event yields false. Every caller in this class ignores the
		// return value, so only a cancel changes the flow.
		return false;
	}

	/**
	 * Fires the after event based in the event store with the given exception. returns false if
	 * operation continues. Throws PersistenceManagerCancelException if operation is canceled.
	 */
	private boolean fireAfterEvent(BIException ex) throws PersistenceManagerCancelException
	{
		try
		{
			if (m_events.size() == 0)
				getErrorHandler().log("Warning: Out of events", this.getClass().getName(),
						"fireAfterEvent");
			else
			{
				PersistenceManagerEvent pme = (PersistenceManagerEvent)m_events.pop();
				// The exception is attached to the popped event so listeners see why the operation
				// ended.
				pme.setBIException(ex);
				m_listenerSupport.firePersistenceManagerEvent(pme);
			}
			return true;
		}
		catch (PersistenceManagerCancelException cancelException)
		{
			throw cancelException;
		}
		catch (PersistenceManagerAbortException ex2)
		{
			// continue
		}
		return false;
	}

	/**
	 * Creates a compound name based on the given argument.
	 * 
	 * @param nameText
	 *            The name to parse.
	 * @return The given argument parsed as a Name.
	 */
	private static Name newCompoundName(String nameText)
	{
		Properties parserProperties = new Properties();
		// With "/" as separator read left to right, "Folder1/Report" parses into two components,
		// and "" gives an empty name.
		parserProperties.put("jndi.syntax.direction", "left_to_right");
		parserProperties.put("jndi.syntax.separator", "/");

		CompoundName name = null;
		try
		{
			name = new CompoundName(nameText, parserProperties);
		}
		catch (InvalidNameException e)
		{
			// On an invalid name, null is returned and used as the event's name.
			e.printStackTrace();
		}
		return name;
	}

	/**
	 * Sets the error handler for the class
	 * 
	 * @param errorHandler
	 *            The error handler.
	 */
	public void setErrorHandler(ErrorHandler errorHandler)
	{
		m_errorHandler = errorHandler;
	}

	/**
	 * Returns the error handler for this class
	 * 
	 * @return the error handler.
	 */
	public ErrorHandler getErrorHandler()
	{
		// Null until setErrorHandler is called. migrate dereferences the handler while setting up,
		// in its warning loop and in its error path, so a handler must be set first.
		return m_errorHandler;
	}
}
