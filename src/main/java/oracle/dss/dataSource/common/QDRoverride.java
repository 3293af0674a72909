package oracle.dss.dataSource.common;

import oracle.dss.util.QDR;

/**
 * A cell whose value the user has overridden for writeback: the cell's QDR, the new data, and
 * the outcome of the writeback (status 0 not sent yet, 1 written, 2 failed, with its message).
 */
public class QDRoverride extends QDR
{
    protected Object m_data = null;
    /**
     * Stays 0 until a writeback sets it.
     */
    protected int m_writebackStatus = 0;
    protected String m_writebackError = null;
    /**
     * Not serialized: a deserialized override has no query until setQuery.
     */
    protected transient Query m_query = null;

    public QDRoverride()
    {
        super();
    }

    public QDRoverride(QDR qdr)
    {
        super(qdr);
    }

    public Object getData()
    {
        return m_data;
    }

    public void setData(Object data)
    {
        m_data = data;
    }

    public int getWritebackStatus()
    {
        return m_writebackStatus;
    }

    public void setWritebackStatus(int status)
    {
        m_writebackStatus = status;
    }

    public String getWritebackError()
    {
        return m_writebackError;
    }

    public void setWritebackError(String error)
    {
        m_writebackError = error;
    }

    public void setQuery(Query query)
    {
        m_query = query;
    }

    /**
     * QDR.clone copies the dimensions and members; the override's data and writeback outcome
     * are copied here.
     */
    public Object clone()
    {
        QDRoverride copy = (QDRoverride)super.clone();
        // The fields are copied only when the QDR clone gives an object.
        if (copy != null)
        {
            // The data object is shared, not copied.
            copy.m_data = m_data;
            copy.m_writebackStatus = m_writebackStatus;
            copy.m_writebackError = m_writebackError;
            // The copy refers to the same query as this override.
            copy.m_query = m_query;
        }
        return copy;
    }
}
