/*
 * A query page that previews the data of one Selection. Callers set a query customizer context and
 * then a selection; getDataAccess lazily opens a QueryAccess from the context's query context,
 * asks it for the selection's DataAccess, and caches both until cleanup releases them. Asymmetric
 * selections get no data access, and the page shows a warning-styled status text and the
 * superclass title instead. setQueryCustomizerContext and setSelection both call cleanup first,
 * and cleanup nulls the selection, so the context must be set before the selection. The start row,
 * moved by "goto" events, takes part in the same baseline and state-node cycle as other pages.
 */
package oracle.dss.thin.beans.queryBuilder;

import java.text.MessageFormat;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.util.DataAccess;
import oracle.dss.util.xml.ObjectNode;

/**
 * A query page that previews the data of a selection.
 */
public class PreviewSelection extends BaseQueryPage 
{
    public PreviewSelection()
    {
        super();
        setThinBeanName(m_defaultName);
    }

    /**
     * Implemenation of ThinBeanDialog
     * @see ThinBeanDialog#handleComponentEvent(QueryParameterProvider)
     */
    public int handleComponentEvent(QueryParameterProvider qpp)
            throws ThinException
    {    
        String eventName = qpp.getQueryParameter("event");
        // OK releases the accesses and closes, then still falls through to the superclass handler,
        // as every event except "goto" does.
        if(eventName.equals("bi_applyDlg"))
        {
            cleanup();
            close(qpp);
        }
        else if(eventName.equals("goto")) //$NON-NLS-1$
        {
             return handleGotoRowEvent(qpp);
        }
        
        return super.handleComponentEvent(qpp);
        
    }
   
    /**
     * This handles the scroll event.
     */
    protected int handleGotoRowEvent(QueryParameterProvider qpp)
    {
        String row  = qpp.getQueryParameter("value"); //$NON-NLS-1$
        if (row !=null)
        {
            // The posted row is 1-based and the stored start row is 0-based: value "5" gives start
            // row 4; a non-numeric value throws NumberFormatException, and a missing one leaves
            // the row unchanged.
            setStartRow(Integer.valueOf(row).intValue() - 1);
        }
        return 0;
    }

    /**
     * Get this component's content UI node. 
     */
    public  UINode getContentUINode(RenderingContext rc)
    {    
       // Created once and reused; the bean carries this page as its attribute value.
       if (m_UINode==null)
           m_UINode = new PreviewSelectionBean(this);
       return m_UINode;      
    }
      
    /**
     * Implemenation of ThinBeanDialog
     * @see ThinBeanDialog#getTitle()
     */
    public String  getTitle()
    {
        String ret = super.getTitle();
        if (ret==null)
            ret =  getDefaultTitle();
        return ret;
    }
    /**
     * Return default title for this thin page.
     */
    public String getDefaultTitle()
    {    
        String preTitle = null;
        try
        {      
            // Needs both the context and the selection: the selection's dimension unique ID is
            // looked up in the metadata manager, rendered with the context's display label type,
            // and placed into the "previewTitle" pattern.
            MessageFormat fm  = new MessageFormat(getResourceString("previewTitle")); //$NON-NLS-1$
            
            String dim = m_queryCustomizerContext.getMetadataManager().
              getDimensionByUniqueID(m_selection.getDimension()).
              toString(m_queryCustomizerContext.getDisplayLabelType());
            Object[] arg =  {dim};
            preTitle = fm.format(arg);      
        }
        catch(MetadataManagerException me)
        {
            // A metadata failure is reported to the error handler under "getTitle", and the title
            // becomes null.
            getErrorHandler().error(me, this.getClass().getName(), 
                                    "getTitle"); //$NON-NLS-1$
            return null;
        }
        return preTitle; 
    }

    /**
     * Implemenation of ThinBeanDialog - OK button only
     * @see ThinBeanDialog#getPageButtonEvents()
     */
    public String[] getPageButtonEvents()
    {
        return new String[] { "bi_applyDlg"} ; //$NON-NLS-1$
    }

    /**
     * Implemenation of ThinBeanDialog
     * @see ThinBeanDialog#getPageButtonEventLabel(String)
     */
    public String getPageButtonEventLabel(String event)
    {	
        if(event == null)
            return null;
       
        else if(event.equals("bi_applyDlg")) //$NON-NLS-1$
            return getResourceString("thinOK");
        else
            return null;
    }

    /**
     * Implemenation of ThinBeanDialog
     * @see ThinBeanDialog#getPageButtonEventShortDesc(String)
     */
    public String getPageButtonEventShortDesc(String event)
    {
        if(event == null)
            return null;
       
        else if(event.equals("bi_applyDlg")) //$NON-NLS-1$
            return getResourceString("thinOKDesc");
        else
            return null;      
    }

    public void setQueryCustomizerContext(QueryCustomizerContext qcc)
    {
        // Cleanup runs first so accesses opened through the old context are released; it also
        // clears the selection, so a selection set earlier must be set again.
        cleanup();
        super.setQueryCustomizerContext(qcc);
    }

    /**
     * Implemenation of ThinBeanDialog
     * @see ThinBeanDialog#getComponentPageTitle(RenderingContext)
     */
    protected String getComponentPageTitle(RenderingContext rc)
    {
        // Asymmetric selections keep the superclass title; otherwise a parent process name, if
        // any, is merged in, e.g. {pname, title} into the "previewProcess" pattern.
        if ((m_selection!= null)
             && (m_selection.isAsymmetric()))
        {
            return super.getComponentPageTitle(rc);
        }
        
        String title = getTitle();
        String pname = getParentProcessName(rc);
        if(pname != null)
            return MessageFormat.format(getResourceString("previewProcess"),
                                        new Object[]{pname, title});
        else
            return title;      
    }

    /**
     * Implemenation of ThinBeanDialog
     * @see ThinBeanDialog#getComponentPageMessageType(RenderingContext)
     */
    protected String getComponentPageMessageType(RenderingContext rc)
    {
        // Same asymmetric test as the title and status methods, so the warning type and the
        // "previewNATitle" text always appear together.
        if ((m_selection != null) 
             && (m_selection.isAsymmetric()))
        {
            return "warning";
        }
        
        return super.getComponentPageMessageType(rc);
       
    }

    /**
     * Implemenation of ThinBeanDialog
     * @see ThinBeanDialog#getComponentPageStatusUINode(RenderingContext)
     */
    protected UINode getComponentPageStatusUINode(RenderingContext rc)
    {
        if ((m_selection != null) 
             && (m_selection.isAsymmetric()))
        {
            return new StyledTextBean(getResourceString("previewNATitle"),
                "OraInstructionTextStrong");
        }
        else 
        {
           return super.getComponentPageStatusUINode(rc);
        }    
    }

    public Selection getSelection()
    {
        return m_selection;
    }

    public void setSelection(Selection selection)
    {
        // Releases any accesses built for the previous selection and resets the start row to 0
        // before storing the new selection.
        cleanup();
        m_selection = selection;
    }

    public DataAccess getDataAccess()
    {
        // Returns null for a missing or asymmetric selection; otherwise the pair is built once and
        // reused until cleanup.
        if((m_dataAccess == null) && (m_selection != null) && (!m_selection.isAsymmetric()))
        {         
          m_queryAccess = m_queryCustomizerContext.getQueryContext().createQueryAccess();
          m_dataAccess = m_queryAccess.getDataAccess(m_selection);
        }
        return m_dataAccess;      
    }
       
    public  void cleanup()
    {
        super.cleanup();
        if (m_dataAccess != null)
        {
            // The data access is released before the query access that produced it.
            m_dataAccess.release();
            m_dataAccess = null;
        }
      
        if (m_queryAccess != null)
        {
            m_queryAccess.release();
            m_queryAccess = null;
        }
        
        m_selection = null;
        m_startRow = 0;

    }

    public int getStartRow()
    {
        return m_startRow;
    }

    public void setStartRow(int row)
    {
        m_startRow = row;
    }

    public BaseThinBeanUI getComponentAlternateSource(String sourceId)
    {
        // Requests for id "0" resolve to this page; all others go to the superclass.
        if(sourceId.equals(ALTERNATE_SOURCE_ID))
        {
            return this;
        }
        else
            return  super.getComponentAlternateSource(sourceId);
    }

    protected void _establishBaseState(boolean forCheckpoint)
        throws ThinException
    {
        // forCheckpoint picks which baseline receives the snapshot.
        BaseState baseState = forCheckpoint ? m_checkpointState : m_baseState;
   
        baseState.startRow = m_startRow;
        
        super._establishBaseState(forCheckpoint);      
    }

   
    public void setStateAsObjectNode(ObjectNode objectNode, boolean forCheckpoint)
        throws ThinException
    {
        BaseState baseState = forCheckpoint ? m_checkpointState : m_baseState;

        m_startRow = getStateProperty(objectNode, baseState.startRow, START_ROW_ID);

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
            // A node from the superclass already holds state, so it is returned even if the start
            // row is unchanged.
            dirty = true;
        }

        dirty |= addStateProperty(objectNode, m_startRow, baseState.startRow, START_ROW_ID);

        return dirty ? objectNode : null;      
    }

    protected String m_defaultName = "prevSel" ;
    protected UINode m_UINode = null;
    protected Selection m_selection = null;
    protected DataAccess m_dataAccess = null;
    protected QueryAccess m_queryAccess = null;
    protected int m_startRow = 0;
    public static final String ALTERNATE_SOURCE_ID = "0";

    private class BaseState
    {
        int startRow;
    }

    private BaseState m_baseState = new BaseState();
    private BaseState m_checkpointState = new BaseState();

    /**
     * Short id used as the start row's key inside the state node.
     */
    private static final String START_ROW_ID = "sr";
}
