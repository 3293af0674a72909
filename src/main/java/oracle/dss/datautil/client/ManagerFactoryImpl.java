package oracle.dss.datautil.client;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

import javax.naming.directory.InitialDirContext;

import oracle.dss.appmodule.client.BISession;
import oracle.dss.dataSource.client.QueryManager;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.persistence.persistencemanager.client.InitialPersistenceManager;
import oracle.dss.util.ErrorHandler;

import org.w3c.dom.Element;

/**
 * Implements client side manager factory.
 */
public class ManagerFactoryImpl implements oracle.dss.bicontext.ManagerFactory
{
	/**
	 * A null or empty name maps here, so both share one pool entry.
	 */
	static final String DEFAULT_NAME = "default";

	private String m_managerFolderPath;
	private String m_persistenceConnectionPath;
	private boolean m_createPersistenceConnection;
	/**
	 * A pool of QueryManagers used by this instance.
	 */
	protected Hashtable m_queryManagerPool = new Hashtable(10, 10);

	private ManagerFactoryHelper m_helper;

	/**
	 * Constructs a new ManagerFactory.
	 */
	public ManagerFactoryImpl(BISession session, String path)
	{
		// Locale and error handler are copied from the session into the helper.
		m_helper = new XMLManagerFactory(session, path);
		setLocale(session.getLocale());
		setErrorHandler(session.getErrorHandler());
	}

	public ManagerFactoryImpl(BISession session, Element element)
	{
		m_helper = new XMLManagerFactory(session, element);
		setLocale(session.getLocale());
		setErrorHandler(session.getErrorHandler());
	}

	public ManagerFactoryImpl(BISession session, InitialDirContext ctx)
	{
		// The context must be an InitialPersistenceManager or the cast throws. Locale and error
		// handler are not set here, so the helper falls back to the JVM default locale and a
		// DefaultErrorHandler.
		m_helper = new PSRManagerFactory(session, (InitialPersistenceManager)ctx);
	}

	/**
	 * Sets the active locale.
	 * @param locale
	 */
	public void setLocale (Locale locale)
	{
		m_helper.setLocale(locale);
	}


	/**
	 * Sets the error hander object.
	 * @param eh
	 */
	public void setErrorHandler(ErrorHandler eh)
	{
		m_helper.setErrorHandler(eh);
	}


	/**
	 * Set a path to the folder where MetadataManagers are registered.
	 * @param path
	 */
	public void setManagerFolderPath(String path)
	{
		// Kept here and also forwarded; the PSR helper ignores a null path.
		m_managerFolderPath = path;
		m_helper.setManagerFolderPath(m_managerFolderPath);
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
		m_helper.setCreatePersistenceConnection(m_createPersistenceConnection);
	}

	/**
	 * Set a path to a PersistenceManager with a persistence connection. The
	 * persistence connection is used as the remote connection of a created connection.
	 * @param path
	 */
	public void setPersistenceConnection(String path)
	{
		m_persistenceConnectionPath = path;
		m_helper.setPersistenceConnection(m_persistenceConnectionPath);
	}

	/**
	 * Returns a named manager, optionally searching in the pool.
	 * @param kind 0 for the initial persistence manager, 1 for a metadata manager,
	 *			2 for a query manager, 3 for an unattached metadata manager.
	 * @param name
	 *			name of the manager.
	 * @param usePool
	 *			whether or not the pool should be searched.
	 * @return Object a store related object, or null for an unknown kind.
	 * @throws ManagerFactoryException
	 */
	public Object lookupManager( int kind, String name, boolean usePool)
		throws ManagerFactoryException
	{
		Object obj = null;

		// An unknown kind returns null without an error.
		if ( kind == 0)
			obj = getInitialPersistenceManager();
		else if ( kind == 1)
			obj = lookupMetadataManager( name, usePool);
		else if ( kind == 2)
			obj = lookupQueryManager( name, usePool);
		else if (kind == 3)
			obj = lookupUnattachedMetadataManager( name, usePool);

		return obj;
	}

	/**
	 * Returns the initial persistence manager.
	 *
	 * @return InitialPersistenceManager
	 */
	 public InitialPersistenceManager getInitialPersistenceManager()
	 	throws ManagerFactoryException
	{
		// The PSR helper ignores the flag and returns the manager it was built with, possibly
		// null.
		return m_helper.getInitialPersistenceManager(true);
    }

	/**
	 * Lookup a QueryManager registered under the given name.  A default QueryManager
	 * is looked up if the name is null (i.e., not given).
	 * @param name of the QueryManager
	 * @param usePool
	 *			Whether to obtain the returned QueryManager from the pool.
	 * @return QueryManager
	 */
	public QueryManager lookupQueryManager(String name, boolean usePool)
		throws ManagerFactoryException
	{
		QueryManager queryManager;
		// Normalized before the pool lookup so the key is never null.
		if ((name == null) || name.equals(""))
            name = DEFAULT_NAME;

		if ( usePool)
		{
			queryManager = (QueryManager ) m_queryManagerPool.get(name);
			if ( queryManager == null)
			{
				queryManager = m_helper.createQueryManager(name);
				// A null result is not pooled, so the next call tries creation again.
				if ( queryManager != null)
				{
					m_helper.getErrorHandler().trace("Putting QueryManager into the pool: "
						+ name, getClass().getName(), "lookupQueryManager");
					m_queryManagerPool.put(name, queryManager);
				}
			}
			else
				m_helper.getErrorHandler().trace("Returning QueryManager from the pool: "
					+ name, getClass().getName(), "lookupQueryManager");
		}
		else
			queryManager = m_helper.createQueryManager(name);
		return queryManager;
	}

	/**
	 * Lookup a MetadataManager registered under the given name. Looks up the
	 * default MetadataManager if the name is not given.
	 * @param name
	 * @return MetadataManager
	 * @param usePool
	 *			Whether to obtain the returned MetadataManager from the pool.
	 */
	public MetadataManager lookupMetadataManager(String name, boolean usePool)
		throws ManagerFactoryException
	{
		QueryManager queryManager;
		queryManager = lookupQueryManager(name, usePool);

		// The fallback receives the name as given, not the name mapped to the default; the PSR
		// helper always returns null here.
		if (queryManager == null)
				return m_helper.getMetadataManager(name, true);

		return queryManager.getMetadataManager();
	}

	/**
	 * Lookup a MetadataManager registered under the given name, but
	 * don't try to attach to it.
	 * @param name
	 * @return MetadataManager
	 * @param usePool
	 *			Whether to obtain the returned MetadataManager from the pool.
	 */
	public MetadataManager lookupUnattachedMetadataManager(String name, boolean usePool)
		throws ManagerFactoryException
	{
		// usePool is not consulted; the helper is asked directly every time.
		return m_helper.getMetadataManager(name, false);
	}

	/**
	 * Release resources held by internal state.
	 */
	public void cleanup() throws Exception
	{

		MetadataManager mdm;
		QueryManager qm;
		Object key;
		Object obj;

		for (Enumeration e = m_queryManagerPool.keys() ; e.hasMoreElements() ;)
		{
			key = e.nextElement();
			obj = m_queryManagerPool.get(key);
			if ( obj instanceof QueryManager)
			{
				qm = (QueryManager) obj;
				if ( qm != null)
				{
					// Order follows the helper contract: QueryManager closed, then its
					// MetadataManager freed, then the initial manager closed.
					qm.close();
					mdm = qm.getMetadataManager();
					if (mdm != null)
						mdm.free();
					qm = null;
				}
				// remove the closed QueryManager from the pool
				m_queryManagerPool.remove(key);
			}
		}

		// Passes false so that no manager is requested merely in order to be closed.
		InitialPersistenceManager psrmgr = m_helper.getInitialPersistenceManager(false);
		if ( psrmgr != null)
			psrmgr.close();
		// The helper is cleaned up last, after the managers it produced.
		m_helper.cleanup();
  }

}
