package oracle.dss.dataSource.client;

import oracle.dss.appmodule.client.BISession;
import oracle.dss.dataSource.QueryManagerServer;
import oracle.dss.dataSource.common.Query;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.metadataManager.client.MetadataManager;

/**
 * The query manager that an application creates: it is made empty, then given the session and
 * the metadata manager it works with, and creates and closes the queries (QueryClient). The
 * queries run in this process, so it is the server query manager itself.
 */
public class QueryManager extends QueryManagerServer
{
    public QueryManager()
    {
        // Made without a session or metadata manager; setSession and setMetadataManager come
        // after.
        super(null);
    }

    /** Sets the session the queries of this manager run in. */
    public void setSession(BISession session)
    {
        m_session = session;
    }

    /** A new query of this manager, which the views can take as their data source. */
    public Query createQuery()
    {
        try
        {
            return new QueryClient(this);
        }
        catch (Exception e)
        {
            // Wrapped in a runtime exception so createQuery declares no checked exception; the
            // message and cause are kept.
            throw new QueryRuntimeException(e.getMessage(), e);
        }
    }

    private oracle.dss.dataSource.common.DataAccessCache m_dataAccessCache;

    /** The cache of data accesses that this manager's query accesses share, made on first use. */
    public oracle.dss.dataSource.common.DataAccessCache getDataAccessCache()
    {
        if (m_dataAccessCache == null)
            m_dataAccessCache = new oracle.dss.dataSource.common.DataAccessCache(this);
        // The same cache is returned on every later call for the life of the manager.
        return m_dataAccessCache;
    }

    /** Whether the metadata manager is set and attached to its database. */
    boolean isDatabaseAttached()
    {
        return isDatabaseAvailable();
    }

    /** The metadata manager set with setMetadataManager, or null. */
    public MetadataManager getMetadataManager()
    {
        // Narrows the base class's type to the client MetadataManager.
        return (MetadataManager)super.getMetadataManager();
    }
}
