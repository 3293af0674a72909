package oracle.dss.datautil.gui;

import java.awt.Frame;

import oracle.dss.datautil.QueryContext;
import oracle.dss.metadataManager.client.MetadataManager;

/**
 * A GuiContext that holds what it is given: the metadata manager, the parent frame and the
 * query, for a component used outside a builder.
 */
public class DefaultGuiContext implements GuiContext
{
    /**
     * Transient: none of the three is serialized, so a deserialized context holds null for each
     * until set again. No setter checks for null.
     */
    private transient MetadataManager m_metadataManager = null;
    private transient Frame m_parentFrame = null;
    private transient QueryContext m_queryContext = null;

    public DefaultGuiContext()
    {
    }

    public void setMetadataManager(MetadataManager mgr)
    {
        m_metadataManager = mgr;
    }

    public MetadataManager getMetadataManager()
    {
        return m_metadataManager;
    }

    public void setParentFrame(Frame parent)
    {
        m_parentFrame = parent;
    }

    public Frame getParentFrame()
    {
        return m_parentFrame;
    }

    public QueryContext getQueryContext()
    {
        return m_queryContext;
    }

    public void setQueryContext(QueryContext ctx)
    {
        m_queryContext = ctx;
    }
}
