/*
 * Carries an LOV request's source and child path strings, together with the request's parameter
 * provider, from the container that raised it to each listener.
 */
package oracle.dss.thin.beans.lov;

import java.util.EventObject;

import oracle.dss.thin.beans.QueryParameterProvider;

public class LOVEvent extends EventObject
{
    public LOVEvent(Object source, String sLOVSource, String sLOVChildPath, QueryParameterProvider p)
    {
        super(source);

        m_lovSource= sLOVSource;
        m_lovChildPath= sLOVChildPath;
        m_provider= p;
    }

    public QueryParameterProvider getQueryParameterProvider()
    {
        return m_provider;
    }

    public String getLOVSource()
    {
        return m_lovSource;
    }

    public String getLOVChildPath()
    {
        return m_lovChildPath;
    }

    /**
     * Set only in the constructor; there are no setters.
     */
    protected String m_lovSource;
    protected String m_lovChildPath;
    protected QueryParameterProvider m_provider;
}
