package oracle.dss.datautil.client;

import java.util.Hashtable;
import java.util.Locale;

import javax.naming.NamingException;

import oracle.dss.connection.client.Connection;
import oracle.dss.connection.common.ConnectionException;
import oracle.dss.dataSource.client.QueryManager;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.persistence.persistencemanager.client.InitialPersistenceManager;
import oracle.dss.persistence.persistencemanager.common.PersistenceManager;

/**
 * Manages the creation of QueryManagers and MetadataManagers.
 * If an initial PersistenceManager is obtained from an underlying context, that PersistenceManager
 * should be placed in the ManagerFactory so that it can be accessed using getInitialPersistenceManager.
 * The ManagerFactory first looks in this PersistenceManager.
 */

public class ManagerFactory
{
	/*
	 * A singleton instance of ManagerFactory.
	 */
	private static ManagerFactory s_factory;
	static {
		// Created eagerly at class load; every caller shares this one instance, its pool and its
		// paths.
		s_factory = new ManagerFactory();
	}
	/*
	 * Handle to an initial PersistenceManager.
	 */
	protected InitialPersistenceManager m_pm;
	/*
	 * A pool of QueryManagers used by this instance.
	 */
	protected Hashtable m_queryManagerPool = new Hashtable(10, 10);
	/*
	 * The path to the folder where MetadataManagers are registered with the
	 * PersistenceManager.
	 */
	protected String m_managerFolderPath = "";
	/*
	 * The path to a PersistenceManager that can make a remote connection.
	 */
	protected String m_persistenceConnectionPath = "";
	/*
	 * Whether to create a connection using a persistence connection.
	 */
	protected boolean m_createPersistenceConnection = false;

	/**
	 * Constructs a new ManagerFactory.
	 */
	private ManagerFactory()
	{}

	/**
	 * Get the default locale.
	 * @return Locale, which is to be the active locale.
	 */
	private Locale getLocale()
	{
		return Locale.getDefault();
	}

	/**
	 * Set the InitialPersistenceManager.
	 * @param pm
	 */
	public void setInitialPersistenceManager(InitialPersistenceManager pm)
	{
		// A null argument is ignored, so getInstance(null) keeps the manager already set.
		if (pm != null)
		{
			m_pm = pm;
		}
	}

	/**
	 * Get the InitialPersistenceManager
	 */
	public InitialPersistenceManager getInitialPersistenceManager()
 	{
     	return m_pm;
 	}

	/**
	 * Set a path to the folder where MetadataManagers are registered.
	 * @param path
	 */

	public void setManagerFolderPath(String path)
	{
		// Null is ignored; the empty default means managers are looked up directly in the initial
		// manager.
		if (path != null)
		{
			m_managerFolderPath = path;
		}
	}

	/**
	 * Set the creation of a PersistenceConnection flag. The ManagerFactory should
	 * create a persistence connection if a PersistenceConnection is not set up at
	 * the connector module.
	 * @param create
	 */
	public void setCreatePersistenceConnection(boolean create)
	{
		m_createPersistenceConnection = create;
	}

	/**
	 * Set a path to a PersistenceManager with a persistence connection. The
	 * persistence connection is used as the remote connection of a created connection.
	 * @param path
	 */
	public void setPersistenceConnection(String path)
	{
		if (path != null)
		{
			m_persistenceConnectionPath = path;
		}
	}

	/**
	 * Get the singleton instance of ManageFactory with a given new
	 * InitialPersistenceManager.
	 * @param pm
	 * @return ManagerFactory
	 */
	public static ManagerFactory getInstance(InitialPersistenceManager pm)
	{
		// This replaces the initial manager for every holder of the singleton, not just this
		// caller.
		s_factory.setInitialPersistenceManager(pm);
		return s_factory;
	}

	/**
	 * Get the singleton instance of the ManagerFactory.
	 * @return ManagerFactory
	 */
	public static ManagerFactory getInstance()
	{
		return s_factory;
	}

	/**
	 * Lookup a QueryManager registered under the given name.
	 * @param name of the QueryManager
	 * @param shared Whether to search for or store the returned QueryManager in the pool.
	 * @return QueryManager
	 */
	public QueryManager lookupQueryManager(String name, boolean shared) throws ManagerFactoryException
	{
		QueryManager queryManager;

		// Only shared calls read or fill the pool; unshared calls always build a new QueryManager.
		// Hashtable rejects a null name with NullPointerException.
		if (shared)
		{
			queryManager = (QueryManager)m_queryManagerPool.get(name);
			if (queryManager != null)
			{
				return queryManager;
			}
		}

		// Checked after the pool, so pooled managers are still returned when no initial manager is
		// set.
		if (m_pm == null)
		{
			// PersistenceManager does not exist.
			throw new ManagerFactoryException("BIB-18000", null, getLocale(), null);
		}

		queryManager = null;

		try
		{
			Object factory;
			Object conn;

			if (m_managerFolderPath.equals(""))
			{
				factory = m_pm;
			}
			else
			{
				factory = m_pm.lookup(m_managerFolderPath);
			}

			if (m_persistenceConnectionPath.equals(""))
			{
				conn = m_pm;
			}
			else
			{
				conn = m_pm.lookup(m_persistenceConnectionPath);
			}

			// Both lookups must yield PersistenceManagers before casting; otherwise BIB-18001 is
			// thrown.
			if (!(factory instanceof PersistenceManager) || !(conn instanceof PersistenceManager))
			{
				// Managers not of the right type
				throw new ManagerFactoryException("BIB-18001", null, getLocale(), null);
			}

			PersistenceManager factoryPM = (PersistenceManager)factory;
			PersistenceManager connPM = (PersistenceManager)conn;

			Object manager = factoryPM.lookup(name);
			if (!(manager instanceof MetadataManager))
			{
				throw new ManagerFactoryException("BIB-18002", null, getLocale(), null);
			}

			MetadataManager md = (MetadataManager)manager;
			Connection con;

			// Without the flag, the MetadataManager keeps whatever connection it already has.
			if (m_createPersistenceConnection)
			{
				con = new Connection();
				con.setDriverType("PSR");
				con.setRemoteConnection(connPM);
				// The connection is opened before it is handed to the MetadataManager, and both
				// happen before attach.
				con.connect();
				md.setConnection(con);
			}

			md.attach();
			queryManager = new QueryManager();
			queryManager.setMetadataManager(md);

			if (shared)
			{
				// Stored only after a successful build, so a failure leaves no pool entry; later
				// shared calls with this name get this instance.
				m_queryManagerPool.put(name, queryManager);
			}
		}
		catch (NamingException ne)
		{
			// Each failure kind maps to its own code, with the cause's localized message as the
			// single message parameter.
			throw new ManagerFactoryException("BIB-18003", new Object[] { ne.getLocalizedMessage()}, getLocale(), ne);
		}
		catch (MetadataManagerException mme)
		{
			throw new ManagerFactoryException("BIB-18005", new Object[] { mme.getLocalizedMessage()}, getLocale(), mme);
		}
		catch (ConnectionException ce)
		{
			throw new ManagerFactoryException("BIB-18004", new Object[] { ce.getLocalizedMessage()}, getLocale(), ce);
		}

		return queryManager;
	}

	/**
	 * Lookup a MetadataManager registered under the given name.
	 * @param name
	 * @param shared Whether to search for or store the returned MetadataManager in the pool.
	 * @return MetadataManager
	 */
	public MetadataManager lookupMetadataManager(String name, boolean shared) throws ManagerFactoryException
	{
		QueryManager queryManager;
		queryManager = lookupQueryManager(name, shared);

		if (queryManager == null)
		{
			return null;
		}

		// For shared lookups this returns the same MetadataManager that the pooled QueryManager
		// holds.
		return queryManager.getMetadataManager();
	}
}
