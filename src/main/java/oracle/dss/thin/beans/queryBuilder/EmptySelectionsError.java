/*
 * A query page that shows a warning-styled message about empty selections and offers two buttons,
 * cancel and fill, both of which close the page; cancel sets the canceled flag and fill clears it.
 * It also holds dimensions, a finished flag and a page index that callers set and read, and these
 * take part in the state-node cycle. _establishBaseState snapshots the current values into one of
 * two baselines (normal or checkpoint). setStateAsObjectNode reads them back against that
 * baseline, and getStateAsObjectNode writes them out, returning null when nothing marked the node
 * dirty.
 */
package oracle.dss.thin.beans.queryBuilder;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.util.xml.ObjectNode;

/**
 * A query page that displays the empty selections error message.
 */
public class EmptySelectionsError extends BaseQueryPage 
{
    public EmptySelectionsError()
    {
        super();
        // Instance field initializers run once super() returns, so m_defaultName already holds
        // "emptySelectionsError" here.
        setThinBeanName(m_defaultName);
    }

    /**
     * @see oracle.dss.thin.beans.ThinBeanDialog#getComponentPageMessageType(RenderingContext rc)
     */
    protected String getComponentPageMessageType(RenderingContext rc)
    {
        // Pairs with the status node below so the message renders as a warning.
        return "warning";
    }

    /**
     * @see ThinBeanDialog#getComponentPageStatusUINode(RenderingContext rc)
     */
    protected UINode getComponentPageStatusUINode(RenderingContext rc)
    {
        return new StyledTextBean(getResourceString("emptySelectionsErrorDescription"),
            "OraInstructionTextStrong");      
    }

    public String[] getDimensions()
    {
        return m_dimensions;
    }

    public void setDimensions(String[] dims)
    {
        m_dimensions = dims;
    }

    public void setFinished(boolean finished)
    {
        m_finished = finished;
    }

    public boolean isFinished()
    {
        return m_finished;
    }

    public void setPageIndex(int pageIndex)
    {
        m_pageIndex = pageIndex;
    }

    public int getPageIndex()
    {
        return m_pageIndex;
    }
    
     /**
      * Expects the request to carry an event parameter; any event other than the two button events
      * leaves the page open, and every path returns 0.
      */
     public int handleComponentEvent(QueryParameterProvider qpp)
            throws ThinException
    {
        String event = qpp.getQueryParameter("event");
        if(event.equals("bi_cancel"))
        {
            setCanceled(true);
        
            close(qpp);        
        }
        else if (event.equals("bi_fillEmptySelections"))
        {
        	 // Clearing the flag before close lets a reader tell a fill request from a cancel even
        	 // if the page was canceled earlier.
        	 setCanceled(false);
        
            close(qpp);
        } 
        return 0;      
    }

    @Override
    /**
     * Get this component's content UI node. 
     */
    public  UINode getContentUINode(RenderingContext arg0) 
    {
        // Built once and reused on later renders; the bean carries this page as its attribute
        // value.
        if (m_UINode == null)
            m_UINode = new EmptySelectionsErrorBean(this);
        return m_UINode;      
    }  

    /**
     * Return page events.
     */
    public String[] getPageButtonEvents()
    {
        // The label and description methods map exactly these two names; any other name, or null,
        // gets null.
        return new String[] { "bi_cancel", "bi_fillEmptySelections"} ;
    }

    /**
     * Return page event label.
     */
    public String getPageButtonEventLabel(String event)
    {	
        if(event == null)
            return null;
        if(event.equals("bi_cancel"))
            return getResourceString("thinCancel");
        else if (event.equals("bi_fillEmptySelections"))
            return getResourceString("thinOK");
        else
            return null;
    }

    /**
     * Return page event short description.
     */
    public String getPageButtonEventShortDesc(String event)
    {
        if(event == null)
            return null;
        if(event.equals("bi_cancel"))
            return getResourceString("thinCancelDesc");
        else if (event.equals("bi_fillEmptySelections"))
            return getResourceString("thinOKDesc");
        else
            return null;      
    }


    protected void _establishBaseState(boolean forCheckpoint)
        throws ThinException
    {
        // forCheckpoint picks which baseline the snapshot goes into, so normal and checkpoint
        // state never overwrite each other.
        BaseState baseState = forCheckpoint ? m_checkpointState : m_baseState;

        if(m_dimensions == null)
        {
            baseState.dimensions = null;
        }
        else
        {
            // The baseline keeps its own array, so replacing an element of m_dimensions later, say
            // dims[0] from "A" to "B", does not change the snapshot.
            baseState.dimensions = m_dimensions.clone();
        }

        baseState.finished = m_finished;
        baseState.pageIndex = m_pageIndex;

        super._establishBaseState(forCheckpoint);      
    }

    public void setStateAsObjectNode(ObjectNode objectNode, boolean forCheckpoint)
        throws ThinException
    {
        BaseState baseState = forCheckpoint ? m_checkpointState : m_baseState;

        // Each property is read by its short id, with the matching baseline value passed
        // alongside.
        m_dimensions = getStateProperty(objectNode, baseState.dimensions, DIMENSIONS_ID);
        m_finished = getStateProperty(objectNode, baseState.finished, FINISHED_ID);
        m_pageIndex = getStateProperty(objectNode, baseState.pageIndex, PAGE_INDEX_ID);

        super.setStateAsObjectNode(objectNode, forCheckpoint);      
    }

    public ObjectNode getStateAsObjectNode(String nodeName, boolean forCheckpoint)
        throws ThinException
    {
        BaseState baseState = forCheckpoint ? m_checkpointState : m_baseState;

        boolean dirty = false;
        ObjectNode objectNode = super.getStateAsObjectNode(nodeName, forCheckpoint);
        if(objectNode == null)
        {
            objectNode = new ObjectNode(nodeName);
        }
        else
        {
            // A node from the superclass already holds state, so it must be returned even if none
            // of this class's properties changed.
            dirty = true;
        }

        dirty |= addStateProperty(objectNode, m_dimensions, baseState.dimensions, DIMENSIONS_ID);
        dirty |= addStateProperty(objectNode, m_finished, baseState.finished, FINISHED_ID);
        dirty |= addStateProperty(objectNode, m_pageIndex, baseState.pageIndex, PAGE_INDEX_ID);

        return dirty ? objectNode : null;      
    }


    protected String m_defaultName = "emptySelectionsError" ;
    protected UINode m_UINode = null;
    protected String[] m_dimensions = null;
    protected boolean m_finished = false;
    /**
     * Starts at -1 until setPageIndex is called or state is restored.
     */
    private int m_pageIndex = -1;

    private class BaseState
    {
        String[] dimensions;
        boolean finished;
        int pageIndex;
    }

    private BaseState m_baseState = new BaseState();
    private BaseState m_checkpointState = new BaseState();

    /**
     * Short ids used as property keys inside the state node.
     */
    private static final String DIMENSIONS_ID = "dims";
    private static final String FINISHED_ID = "fin";
    private static final String PAGE_INDEX_ID = "pi";
}
