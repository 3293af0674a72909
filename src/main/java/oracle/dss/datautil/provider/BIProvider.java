package oracle.dss.datautil.provider;

import java.util.Hashtable;

import oracle.dss.datautil.QueryAccess;
import oracle.dss.datautil.QueryContext;
import oracle.dss.metadataManager.client.MetadataManager;

/**
 * What the data and metadata providers of an editor read from: a query, the QueryAccess the
 * editor works on, and named properties (METADATA_MANAGER is the query's metadata manager).
 */
public class BIProvider
{
    /**
     * The key under which getProperty returns the query's metadata manager rather than a stored
     * property.
     */
    public static final String METADATA_MANAGER = "MetadataManager";

    private QueryContext m_queryContext;
    private QueryAccess m_queryAccess = null;
    private Hashtable m_properties = new Hashtable();

    public BIProvider(QueryContext queryContext)
    {
        m_queryContext = queryContext;
    }

    public QueryContext getQueryContext()
    {
        return m_queryContext;
    }

    public void setQueryAccess(QueryAccess queryAccess)
    {
        m_queryAccess = queryAccess;
    }

    public QueryAccess getQueryAccess()
    {
        return m_queryAccess;
    }

    public MetadataManager getMetadataManager()
    {
        // Null when there is no query context; otherwise whatever the context gives, cast to
        // MetadataManager.
        return (m_queryContext == null) ? null : (MetadataManager)m_queryContext.getMetadataManager();
    }

    /**
     * The property of the name; METADATA_MANAGER gives the query's metadata manager.
     */
    public Object getProperty(String name)
    {
        // Checked before the table, so a stored property of this name can never hide the query's
        // manager.
        if (METADATA_MANAGER.equals(name))
            return getMetadataManager();
        // Hashtable.get throws NullPointerException on a null key; this check turns that case into
        // null.
        return (name == null) ? null : m_properties.get(name);
    }
}
