package oracle.dss.datautil;

import java.util.Vector;

import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.LayoutAccess;

/**
 * A query's QueryAccess, with the layout the query is shown in and the error handler the
 * builders report through, and the look-ups the builders make of them.
 */
public class QueryAccessUtilities
{
    private QueryAccess m_queryAccess;
    private LayoutAccess m_layoutAccess;
    private ErrorHandler m_errorHandler;

    public QueryAccessUtilities(QueryAccess queryAccess, LayoutAccess layoutAccess, ErrorHandler errorHandler)
    {
        m_queryAccess = queryAccess;
        m_layoutAccess = layoutAccess;
        m_errorHandler = errorHandler;
    }

    public QueryAccess getQueryAccess()
    {
        return m_queryAccess;
    }

    public LayoutAccess getLayoutAccess()
    {
        return m_layoutAccess;
    }

    public ErrorHandler getErrorHandler()
    {
        return m_errorHandler;
    }

    /**
     * The first count members (all when count is -1) of the dimension's hierarchy, by unique id.
     */
    public Vector getValues(String dimension, String hierarchy, int count, MetadataManager mm)
    {
        return getValues(dimension, hierarchy, count, mm, DataUtils.NAME);
    }

    /**
     * The first count members (all when count is -1) of the dimension's hierarchy, each as its
     * metadata of the label type.
     */
    public Vector getValues(String dimension, String hierarchy, int count, MetadataManager mm, String labelType)
    {
        if (m_queryAccess == null)
            return null;
        return m_queryAccess.getValues(labelType == null ? DataUtils.NAME : labelType, count, dimension, hierarchy, null);
    }
}
