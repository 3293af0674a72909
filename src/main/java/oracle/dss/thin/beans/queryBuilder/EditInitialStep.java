/*
 * Runs a page where the user picks dimension members for an initial step, through a members
 * shuttle, with an error page as a child dialog. A caller gives it a context with
 * setQueryCustomizerContext, then calls setQueryAccess to set the dimension and load it into the
 * shuttle. handleComponentEvent routes the apply and cancel buttons: the page either closes or
 * stays open with an inline warning. A hierarchy-error flag changes the title, message type,
 * status text, button labels and the cancel action. The dimension, its label, whether the error
 * page is open and the inline message are compared against a base or checkpoint snapshot, so only
 * changed values are written to state.
 */
package oracle.dss.thin.beans.queryBuilder;

import java.text.MessageFormat;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.PageThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.util.xml.ObjectNode;

/** An initial step.
 *  Its goal is to select members for particular dimension.
 */

public class EditInitialStep extends BaseQueryPage
{
    /** Constructor.
    *
    */

    public EditInitialStep ()
    {
        super();
        
        // The shuttle and error page are built in the constructor, so every later method can use
        // them without a null check, except cleanup, which still guards the shuttle.
        setThinBeanName( m_defaultName );

        // create the members shuttle and the error page

        m_membersShuttle = new SelectItemsShuttle();
        
        // keep the shuttle from changing the focus path automatically
        
        m_membersShuttle.getAvailableItems().setFocusPathSmart( false );
        // Both shuttle lists start without requiring their model in state. setQueryAccess turns
        // this on once a query access is supplied, and cleanup turns it off again.
        m_membersShuttle.getAvailableItems().setModelRequiredByState( false );
        m_membersShuttle.getSelectedItems().setModelRequiredByState( false );

        m_errorPage = new UnrelatedDimensionsError();
        
        // Both pages are added as children of this page. The error page becomes the active child
        // dialog when restored state says it was open.
        addChild( m_membersShuttle );
        addChild( m_errorPage );
    }

    /** 
      * Returns title of this page. 
      *
      */
      
    public String getTitle()
    {
      // A title set explicitly on the page wins over the formatted one.
      if ( m_title != null )
      {
          return m_title;
      }

      // The format gets the dimension label as argument 0 and the selectItems text as argument 1.
      // The label is empty text until setDimension resolves one from the metadata.
      MessageFormat messageformat = new MessageFormat(
          getResourceString("editStepFormat"));

      String template = m_dimensionLabel;

      Object[] tempparams = new Object[2];
      tempparams[0] = template;

      template = getResourceString("selectItems");
      tempparams[1] = template;
      return messageformat.format(tempparams);
    }

    /** {@inheritDoc} */
    public String getComponentPageTitle(RenderingContext arg0)
    {
      // While the hierarchy error is shown, the base page's title is used instead of the step
      // title.
      if ( isHierarchyError() ) 
      {
          return super.getComponentPageTitle( arg0 );
      }
      String title = getTitle();
      String process = getParentProcessName(arg0);
      // Inside a parent process, the process name and the step title become arguments 0 and 1 of
      // the editStepProcess format. Otherwise the step title is returned alone.
      if ( process != null )
      {
          MessageFormat fm = new MessageFormat(
              getResourceString("editStepProcess"));
          return fm.format(new Object[]
              { process, title });
      }
      else
      {
          return title;
      }

    }

  /** {@inheritDoc} */
    protected String getComponentPageMessageType( RenderingContext context)
    {
      // The hierarchy error turns the page message into a warning, whatever the base page would
      // choose.
      if ( isHierarchyError() )
      {
          return "warning";
      }
      else
      {
          return super.getComponentPageMessageType( context );
      }
	
    }


  /** {@inheritDoc} */
    protected UINode getComponentPageStatusUINode( RenderingContext context)
    {
      if ( isHierarchyError() )
      {
          // During a hierarchy error, the status area shows the fixed error description in strong
          // instruction style in place of the base status.
          return new StyledTextBean(
             getResourceString("editInitialStepErrorDescription"),
              "OraInstructionTextStrong");
      }
      else
      {
          return super.getComponentPageStatusUINode( context );
      }
    }

    /** @see PageThinBeanUI#handleComponentEvent(QueryParameterProvider)
      */

    public int handleComponentEvent( QueryParameterProvider queryParamProvider )
        throws ThinException
    {
         String event = queryParamProvider.getQueryParameter( "event" );

        // The inline message is cleared on every event, so a warning lasts only for the request
        // that raised it.
        m_inlineMessage = null;

        if ( event.equals( "bi_applyEditStep" ) )
        {
            return handleApplyEditStepEvent( queryParamProvider );
        }
        else if ( event.equals( "bi_cancel" ) )
        {
            // Cancel during a hierarchy error only clears the flag and keeps the page open.
            // Otherwise the shuttle is cleaned up and the page closes as canceled.
            if ( isHierarchyError() )
            {
                setHierarchyError( false );
            }
            else
            {
                cleanup();
                setCanceled( true );
                close( queryParamProvider );
            }
        }
        
        // Cancel and unknown events still go on to the base handler, and its result is returned.
        // Apply returns earlier without reaching it.
        return super.handleComponentEvent( queryParamProvider );
    }

    /** Handles an apply edit step event.
      *
      *
      */

    protected int handleApplyEditStepEvent( QueryParameterProvider queryParamProvider )
        throws ThinException
    {
        // In edit mode, an empty selection is refused with an inline message

        if ( getMembersShuttle().getSelectedItems().isEditMode() )
        {
            // The selection is checked only in edit mode. The shuttle's selected query access must
            // hold a selection for this dimension with at least one step.
            QueryAccess oqa = getMembersShuttle().getSelectedItems().getSelectedQueryAccess();

            Selection sel = oqa.getSelection( getDimension() );

            if ( sel == null || sel.getStepCount() == 0 )
            {
                // A missing or empty selection keeps the page open. The message shows as a warning
                // through populateComponentMessageData on this request, and 0 is returned without
                // closing.
                m_inlineMessage = 
                  getResourceString( "editInitialStepEmpty" );
                return 0;
            }
        }
       

        //
        // Done
        //
        setCanceled( false );

        // Reached when edit mode is off or the selection has steps. The page closes as not
        // canceled.
        close( queryParamProvider );

        return 0;
    }

    /**
     * Set the value of the inline message.
     */
    void setInlineMessage( String aMessage )
    {
        m_inlineMessage = aMessage;
    }

    /**
     * Populate message data.
     */

    protected void populateComponentMessageData( RenderingContext rcontext,
                                          BIMessageData messageData )
    {
        // The base data is filled first, so a pending inline message overrides the base message
        // type and main text.
        super.populateComponentMessageData( rcontext, messageData );

        // set the inline message if there is one
        if ( m_inlineMessage != null )
        {
            messageData.setMessageType( "warning" );
            messageData.setMainMessage( m_inlineMessage );
        }
    }
    
    /** {@inheritDoc} */
    public void closeChildDialog( QueryParameterProvider queryParamProvider )
       throws ThinException
    {
        // The active child is read before the base call, so the check below compares against the
        // dialog being closed.
        PageThinBeanUI child = getActiveChildDialog();
        
        super.closeChildDialog( queryParamProvider );
        
        if ( child == m_errorPage )
        {
            // Accepting the error page also closes this page as not canceled. Canceling it leaves
            // this page open. Closing any other child does neither.
            if ( !m_errorPage.isCanceled() )
            {
                setCanceled( false );
                
                close( queryParamProvider );
            }
        }
    }
    
    /** {@inheritDoc} */

    public UINode getContentUINode( RenderingContext context )
    {
        // The bean is created on first use and then reused for every later render.
        if ( m_UINode == null )
        {
            m_UINode = new EditInitialStepBean( this );
        }
        return m_UINode;
    }

    /** @see BaseQueryPage#getPageButtonEvents() */

    public String[] getPageButtonEvents()
    {
        return new String[] { "bi_cancel", "bi_applyEditStep" };
    }

    /**
     * the dimension for which the initialstep needs to be created.
     */
    void setDimension( String dimension )
    {
        try
        {
            // The dimension is stored before the lookup, so it is kept even if the metadata call
            // fails.
            m_dimension = dimension;
            
            // The label keeps its previous value when the dimension is null or is not found in the
            // metadata. A lookup failure goes to the error handler instead of being thrown.
            if( m_dimension != null )
            {
                MDDimension mdDimension =
                    m_queryCustomizerContext.getMetadataManager().getDimensionByUniqueID(m_dimension);
                if(  mdDimension != null )
                    m_dimensionLabel = mdDimension.toString (
                        m_queryCustomizerContext.getDisplayLabelType() );
            }
        }
        catch( MetadataManagerException e )
        {
            getErrorHandler().error( e, getClass().getName(), "setDimension" );        
        }
    }

    /**
     * Get dimension for which the initial step needs to be created.
     */
    String getDimension()
    {
        return m_dimension;
    }

    /** {@inheritDoc} */
	public void cleanup()
	{
        super.cleanup();
        
        if ( m_membersShuttle != null )
        {
            // After the shuttle's own cleanup, both lists stop requiring their model in state, as
            // they did before any query access was set.
            m_membersShuttle.cleanup();
            
            m_membersShuttle
               .getAvailableItems()
                  .setModelRequiredByState( false );
                  
            m_membersShuttle
               .getSelectedItems()
                  .setModelRequiredByState( false );
        }
	}
    
	/**
     * Set the query access.
     */
	void setQueryAccess( String dimension , QueryAccess qa ) 
	{
        // The dimension and its label are set first, then both lists are made to require their
        // model in state, before the shuttle receives the query access.
        setDimension( dimension );
        m_membersShuttle
           .getAvailableItems()
              .setModelRequiredByState( true );
              
        m_membersShuttle
           .getSelectedItems()
              .setModelRequiredByState( true );
              
        m_membersShuttle.setQueryAccess( dimension, qa, false );  
    }


    /**
     * Set hierarchy error flag.
     */
    void setHierarchyError( boolean f )
    {
        m_hierarchyError = f;
    }

    /**
     * Get hierarchy error flag.
     */
    public boolean isHierarchyError()
    {
        return m_hierarchyError;
    }
    
    /** {@inheritDoc} */
    public void setQueryCustomizerContext( QueryCustomizerContext context )
    {
        super.setQueryCustomizerContext( context );
        // The shuttle and the error page get the same context as this page, and any open child
        // dialog is cleared.
        m_membersShuttle.setQueryCustomizerContext( context );
        m_errorPage.setQueryCustomizerContext( context );
        setChildDialog( null );
    }

    /** @see BaseQueryPage#getPageButtonEventLabel(String) */

    public String getPageButtonEventLabel( String event )
    {
        if ( event == null )
        {
            return null;
        }
        else if ( event.equals( "bi_cancel" ) )
        {
            return getResourceString( "thinCancel" );
        }
        else if ( event.equals( "bi_applyEditStep" ) )
        {
            // The apply button reads OK while the hierarchy error is shown, and Apply otherwise.
            // The short description follows the same rule.
            return getResourceString( isHierarchyError() ? "thinOK" : "thinApply" );
        }
        else
        {
            return null;
        }
    }

    /** @see BaseQueryPage#getPageButtonEventShortDesc(String) */

    public String getPageButtonEventShortDesc( String event )
    {
        if ( event == null )
        {
            return null;
        }
        else if ( event.equals( "bi_cancel" ) )
        {
            return getResourceString( "thinCancelDesc" );
        }
        else if ( event.equals( "bi_applyEditStep" ) )
        {
            return getResourceString( isHierarchyError() ? "thinOKDesc" : "thinApplyDesc" );
        }
        else
        {
            return null;
        }
    }
    
    /** Gets the members shuttle
      * @return Shuttle
      */
    public SelectItemsShuttle getMembersShuttle()
    {
        return m_membersShuttle;
    }

    /** {@inheritDoc} */
    protected void _establishBaseState(boolean isCheckpoint) throws ThinException
    {
        // Chooses the checkpoint snapshot or the base snapshot. setStateAsObjectNode and
        // getStateAsObjectNode use the same choice for the same flag.
        BaseState baseState = isCheckpoint ? m_checkpointState : m_baseState;  
        
        baseState.dimension = m_dimension;
        baseState.dimensionLabel = m_dimensionLabel;
        // What is stored is whether the error page is the active child dialog, not the dialog
        // itself.
        baseState.error = getActiveChildDialog() == m_errorPage;
        baseState.inlineMessage = m_inlineMessage;
        
        super._establishBaseState(isCheckpoint);
    }

    /** {@inheritDoc} */
    public void setStateAsObjectNode(ObjectNode state, boolean isCheckpoint)
      throws ThinException
    {
        BaseState baseState = isCheckpoint ? m_checkpointState : m_baseState; 

        // Each value is read from the state node, with the matching snapshot value passed as the
        // fallback.
        m_dimension = getStateProperty(state, baseState.dimension, DIMENSION_ID);
        m_dimensionLabel = getStateProperty(state, baseState.dimensionLabel, DIMENSION_LABEL_ID);
        // A true error flag makes the error page the active child dialog again. False leaves no
        // child dialog open.
        setChildDialog(getStateProperty(state, baseState.error, ERROR_ID) ?
            m_errorPage : null);
        m_inlineMessage = getStateProperty(state, baseState.inlineMessage, INLINE_MESSAGE_ID);
        
        super.setStateAsObjectNode(state, isCheckpoint);
    }
    
    /** {@inheritDoc} */
    public ObjectNode getStateAsObjectNode(String name, boolean isCheckpoint)
      throws ThinException
    {
        BaseState baseState = isCheckpoint ? m_checkpointState : m_baseState; 
        // A non-null node from the base class means it already holds changes, so this page's
        // properties are added to it rather than to a new node.
        ObjectNode state = super.getStateAsObjectNode(name, isCheckpoint); 

        boolean isDirty = state != null;  
         
        if(!isDirty)
            state = new ObjectNode(name);

        // The non-short-circuit | runs every addStateProperty call, so each changed property is
        // written, not only the first one found.
        isDirty |= addStateProperty(state, m_dimension, baseState.dimension, DIMENSION_ID) |
                   addStateProperty(state, m_dimensionLabel, baseState.dimensionLabel, DIMENSION_LABEL_ID) |
                   addStateProperty(state, getActiveChildDialog() == m_errorPage, baseState.error, ERROR_ID) |
                   addStateProperty(state, m_inlineMessage, baseState.inlineMessage, INLINE_MESSAGE_ID);

        // null means that neither this page nor its base class has a value that differs from the
        // snapshot.
        return isDirty ? state : null; 
    }
    
    /**
     * One snapshot of the saved values. Two instances exist, one for the base state and one for
     * the checkpoint.
     */
    private class BaseState
    {
        public String dimension;  
        public String dimensionLabel;
        public boolean error;
        public String inlineMessage;
    }

    
    /**
    * Data member <code>m_defaultName</code> is the name of this
    * <code>ThinBeanUI</code>.
    */
    protected String m_defaultName = "editInitialStep";

    /**
    * Data member <code>m_dimension</code> is the name of the dimension
    */
    protected String m_dimension = null;

    /**
      * Label of the dimension
      */
    protected String m_dimensionLabel = "";
    
    /**
    *  Data member <code>m_UINode</code> is the <code>UINode</code>
    *  (for the subtree rooted at this <code>ThinBeanUI</code>)
    *	that will be used to render the page.
    */
    protected UINode m_UINode =  null;

    /**
    * Attribute <code>m_membersShuttle</code> is <code>SelectItemsShuttle</code>
    * object
    */
    protected SelectItemsShuttle m_membersShuttle = null;
    
    /**
      * Attribute <code>m_errorPage</code> is <code>UnrelatedDimensionsError</code>
      * object
      */
    protected UnrelatedDimensionsError m_errorPage = null;
    
    private BaseState m_baseState = new BaseState();
    
    private BaseState m_checkpointState = new BaseState();
	
    /**
    * Attribute <code>m_inlineMessage</code> is used for the inline message
    */
    protected String m_inlineMessage = null;

	
    /**
     * Flag denoting if there was a hierarchy error.
     */
    private boolean m_hierarchyError = false;      
                
    /**
     * The short keys under which each value is written to and read from the state node.
     */
    private static final String DIMENSION_ID = "dim";
    private static final String INLINE_MESSAGE_ID = "im";    
    private static final String DIMENSION_LABEL_ID = "lab";    
    private static final String ERROR_ID = "err";    
}
