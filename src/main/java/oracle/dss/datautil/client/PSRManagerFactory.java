package oracle.dss.datautil.client;

import java.util.Locale;

import javax.naming.NamingException;

import oracle.dss.appmodule.client.BISession;
import oracle.dss.connection.client.Connection;
import oracle.dss.connection.common.ConnectionException;
import oracle.dss.dataSource.client.QueryManager;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.persistence.persistencemanager.client.InitialPersistenceManager;
import oracle.dss.persistence.persistencemanager.common.PersistenceManager;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;

/**
 * Creates QueryManagers from MetadataManagers registered in an initial
 * PersistenceManager.
 */

class PSRManagerFactory implements ManagerFactoryHelper
{
    /*
     * Handle to an initial PersistenceManager.
     */
    private InitialPersistenceManager m_pm;
    /*
     * The path to the folder where MetadataManagers are registered with the
     * PersistenceManager.
     */
    private String m_managerFolderPath;
    /*
     * The path to a PersistenceManager that can make a remote connection.
     */
    private String m_persistenceConnectionPath;
    /*
     * Whether to create a connection using a persistence connection.
     */
    private boolean m_createPersistenceConnection;

    private Locale m_locale;
    private ErrorHandler m_eh;
    private BISession m_session;

    /**
     * Constructs a new ManagerFactory.
     */
    PSRManagerFactory(BISession session, InitialPersistenceManager pm)
    {
        m_session = session;
        // The manager may be null; createQueryManager then throws BIB-18000.
        m_pm = pm;
    }

    /**
     * Returns the owning session.
     * @return BISession
     */
    public BISession getSession()
    {
        return m_session;
    }

    /**
     * Sets the active locale.
     * @param locale
     */
    public void setLocale (Locale locale)
    {
        m_locale = locale;
    }

    /**
     * Get the default locale.
     * @return Locale, which is to be the active locale.
     */
    public Locale getLocale()
    {
        // The default is cached on first read, so later changes to the JVM default locale no
        // longer apply.
        if ( m_locale == null)
            m_locale = Locale.getDefault();
        return m_locale;
    }

    /**
     * Sets the error hander object.
     * @param eh
     */
    public void setErrorHandler( ErrorHandler eh)
    {
        m_eh = eh;
    }

    /**
     * Get the current error handler.
     * @return the current error handler object.
     */
    public ErrorHandler getErrorHandler()
    {
        // Created on first use and kept, so repeated calls return the same handler.
        if ( m_eh == null)
            m_eh = new DefaultErrorHandler();
        return m_eh;
    }

    /**
     * Set a path to the folder where MetadataManagers are registered.
     * @param path
     */

    public void setManagerFolderPath(String path)
    {
        // Null is ignored; the field starts null, which createQueryManager treats the same as
        // empty.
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
     * Returns the initial persistence manager.
     *
     * @return InitialPersistenceManager
     */
     public InitialPersistenceManager getInitialPersistenceManager( boolean create)
    {
        // The create flag is ignored; this always returns the constructor's manager.
        return m_pm;
    }

    /**
     * Lookup a QueryManager registered under the given name.
     * @param name of the QueryManager
     * @return QueryManager
     */
    public QueryManager createQueryManager(String name) throws ManagerFactoryException
    {
        QueryManager queryManager;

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

            // A null or empty folder path means the initial manager itself is searched.
            if ((m_managerFolderPath == null) || m_managerFolderPath.equals(""))
            {
                factory = m_pm;
            }
            else
            {
                factory = m_pm.lookup(m_managerFolderPath);
            }

            // A null or empty connection path means the initial manager itself serves as the
            // remote connection.
            if ((m_persistenceConnectionPath == null) || m_persistenceConnectionPath.equals(""))
            {
                conn = m_pm;
            }
            else
            {
                conn = m_pm.lookup(m_persistenceConnectionPath);
            }

            // Both must be PersistenceManagers before the casts below; otherwise BIB-18001.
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

            if (m_createPersistenceConnection)
            {
                    con = new Connection();
                    // The session is set before connect, so the connection is bound to the owning
                    // session when it opens.
                    con.setSession(m_session);
                    con.setDriverType("PSR");
                    con.setRemoteConnection(connPM);
                    con.connect();
                    md.setConnection(con);
            }

            // Attach runs whether or not a connection was created, and always after setConnection.
            md.attach();
            queryManager = new QueryManager();
            // Nothing is pooled here; each call builds a new QueryManager, and pooling is left to
            // the caller.
            queryManager.setSession(m_session);
            queryManager.setMetadataManager(md);
        }
        catch (NamingException ne)
        {
                // Each failure kind maps to its own code, with the cause's localized message as
                // the only parameter.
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
     * MetadataManagers are not provided by name from this factory.
     *
     * @param objName           Name of the MetadataManager.
     * @return MetadataManager  Always null.
     */
    public MetadataManager getMetadataManager(String objName, boolean attach)
    {
        // Because this is always null, unattached lookups through this helper return null.
        return null;
    }

     /**
         * Release resources held by internal state.
         */
    public void cleanup()
    {
    }

}
