package oracle.dss.thin.beans.queryBuilder;

import java.text.MessageFormat;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.dss.datautil.DimensionMemberCallback;
import oracle.dss.datautil.QueryAccessUtilities;
import oracle.dss.datautil.StepFilter;
import oracle.dss.datautil.StepManager;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.AllStep;
import oracle.dss.selection.step.BasicFamilyStep;
import oracle.dss.selection.step.ConditionStep;
import oracle.dss.selection.step.FirstLastStep;
import oracle.dss.selection.step.RangeTimeStep;
import oracle.dss.selection.step.Step;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.util.QueryParameterProviderDataSet;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/** Create Step page.
 * Shows the step types available for a dimension and lets the user
 * choose one of them.  The chosen step is cloned and made available
 * through <code>getStep()</code>.
 */
public class CreateStep extends BaseQueryPage
{
  
    /** Constructor
      *
      */
    public CreateStep ()
    {
        // Give the page its default thin-bean name before any state is stored or read under it.
        super ();
        setThinBeanName( m_defaultName );
    }


    /**
     * Get title
     */
    public String getTitle()
    {
	    // An explicitly set title always wins over the title built from the dimension label.
	    if ( m_title != null )
		    return m_title;

	    // If the dimension is null, unknown or its lookup fails, label stays null and
	    // MessageFormat prints it as the text "null".
	    MessageFormat template = new MessageFormat( getResourceString( "createStepTitle" ) );
        String label = null;
        try
        {
            String dimension = getDimension();
            if( dimension != null )
            {
                MDDimension mdDimension =
                    m_queryCustomizerContext.getMetadataManager().getDimensionByUniqueID(dimension);
                if(  mdDimension != null )
                    label = mdDimension.toString (
                        m_queryCustomizerContext.getDisplayLabelType());
            }
        }
        catch( MetadataManagerException e )
        {
            // The error is reported but not rethrown, so a title is still returned.
            getErrorHandler().error( e, getClass().getName(), "getTitle" );        
        }
        Object[] args = new Object[] { label };          
        return template.format( args );
    }

    /** {@inheritDoc} */
    public String getComponentPageTitle(RenderingContext arg0)
    {
        return getTitle();
    }


    /** {@inheritDoc} */

    protected String getPageStatusText()
    {
        return getDescription();
    }


    /**
      * Gets the description shown on the page.
      *
      */
    public String getDescription()
    {
        if ( m_description != null )
        {
            return m_description;
        }
        else
        {
            return getResourceString( "createStepDescription" );
        }
    }
    
    /**
    * Gets the dimension.
    * @return the dimension that is set on this bean
      *
    */
	public String getDimension()
	{
		return m_dimension;
	}
    
    /**
    * Sets the dimension.
    * @param dimension The new dimension for this bean
      *
    */
	public void setDimension(String dimension)
	{
		m_dimension = dimension;
	}
    
    /** @see PageThinBeanUI#handleComponentEvent(QueryParameterProvider)
      */

	public int handleComponentEvent( QueryParameterProvider queryParamProvider ) throws ThinException
	{
		String event = queryParamProvider.getQueryParameter( "event" );

		// Only "bi_editStep" and "bi_cancel" are handled; any other event returns 0 and leaves the
		// page open.
		if ( event.equals( "bi_editStep" ) )
		{
			return handleEditStepEvent( queryParamProvider );
		}
		if ( event.equals( "bi_cancel" ) )
		{
			setCanceled( true );
			close( queryParamProvider );
		}
		return 0;
	}

	/** Handles an edit step event.
      *
      */

	protected int handleEditStepEvent( QueryParameterProvider queryParamProvider )
	   throws ThinException
	{
		//
		// get the selected index
		//
		int index = SingleSelectionBean.getSelectedIndex( new QueryParameterProviderDataSet(queryParamProvider, getEventOrigin()) );
		
		// getSelection returns null without a query customizer context, so this guard also covers
		// that case.
		Selection oSelect = getSelection(m_dimension);
		// A negative index (no row chosen) or an index past the last step leaves m_step as it was,
		// but the page still closes below.
		if(oSelect != null && index > -1 && index < oSelect.getStepCount())
		{
			// need to clone it so that the step can be modified
			// without affecting the original
			try
			{
				// The selection is cached in m_Selections and reused, so handing out the cached
				// step itself would let edits leak into the list shown next time.
				m_step = (Step)oSelect.getStep(index).clone();
			}
			catch(CloneNotSupportedException ce)
			{
            	// On failure m_step keeps its previous value.
            	getErrorHandler().error( ce, getClass().getName(), "handleEditStepEvent" );			    
			}
		}
        // The page closes as not canceled even when no valid row was chosen.
        setCanceled(false);
		close( queryParamProvider );
		return 0;
	}
	
    /** 
      * Return step.
      */
	public Step getStep()
	{
		return m_step;
	}

    /** 
      * Get the current selection for the given dimension.
      *
      */
	public Selection getSelection(String dimension)
	{
            
        if (m_queryCustomizerContext != null)
        {
            // The hierarchy comes from the selected query access and may be null.
            String curHier = m_queryCustomizerContext.getSelectedQueryAccess().
               getSelection(dimension).getHierarchy();
               
            // Linear search of the cache; the first selection with the same dimension and
            // hierarchy is returned.
            for (int index = 0; index < this.m_Selections.size(); index++)
            {
                Selection oSelect = (Selection)m_Selections.elementAt(index);
                
                // match on dimension and hierarchy; two null hierarchies match
                if ( oSelect.getDimension().equals( dimension ) 
                     && ( ( oSelect.getHierarchy() == null 
                            && curHier == null ) 
                          || ( oSelect.getHierarchy() != null
                               &&  oSelect.getHierarchy().equals(  curHier ) ) ) 
                     )
                    return oSelect;                           
            }
            
            // Did not find selection.  Need to create one
            Selection aSelection = initializeConditions(dimension);
            // Tag the new selection with the current hierarchy so later lookups from the loop
            // above find it.
            aSelection.setHierarchy( curHier );
            
            
            // Family, all, first/last and range-time condition steps are marked level-modified;
            // every other condition step is set to false.
            for ( int index = 0; index < aSelection.getStepCount(); index++ )
            {
                Step aStep = aSelection.getStep( index );  
                
                if ( aStep instanceof ConditionStep )
                {
                    ( ( ConditionStep )aStep ).setLevelModified(
                                                                aStep instanceof BasicFamilyStep
                                                                || aStep instanceof AllStep
                                                                || aStep instanceof FirstLastStep
                                                                || aStep instanceof RangeTimeStep
                                                                );
                }
            }    
            // Cache it, so the candidate step list is built once per dimension and hierarchy and
            // row indices stay stable between requests.
            m_Selections.addElement(aSelection);
            return aSelection;
        }
        return null;
	}

	/**
	* Add all the conditions to a selection
	* @param dimension the dimension to create the selection for
	* @return the new selection
	*/
	protected Selection initializeConditions(String dimension)
	{
		//
		// create new instance of the Selection class
		//
		Selection oSelect = new Selection(dimension);
		
		// add all the conditions applicable to this dimension to the Selection
		// instance
		QueryAccessUtilities qaU = 
            m_queryCustomizerContext.getAvailableQueryAccessUtilities();
           
		QueryAccessUtilities fqaU = 
            m_queryCustomizerContext.getSelectedQueryAccessUtilities();

		fqaU.getQueryAccess();
        
		MetadataManager mm = m_queryCustomizerContext.getMetadataManager();
        
		// The step manager for this dimension builds each candidate step offered on the page.
		StepManager sman = new StepManager(qaU, fqaU, mm, dimension, 
           2, 
           false, m_callback, getErrorHandler());
        
		// Steps are appended in a fixed order, and handleEditStepEvent maps the chosen row index
		// back to this position.
		oSelect.addStep(sman.getMemberStep(dimension, getErrorHandler()));

		// Measure-value, measure-range and top/bottom steps are offered only when this is not the
		// measure dimension.
		if (!sman.isMeasureDimension())
		{
			oSelect.addStep(sman.getMeasValStep(dimension, getErrorHandler()));
			oSelect.addStep(sman.getTwoMeasNumStep(dimension, getErrorHandler()));
			oSelect.addStep(sman.getTwoMeasNumRangeStep(dimension, 
                0, new Double(10), false, getErrorHandler() ) );
			oSelect.addStep(sman.getMeasValRangeStep(dimension, getErrorHandler()));
			oSelect.addStep(sman.getTopBottomStep(dimension, 
             0, new Integer(10), false, getErrorHandler() ) );
			oSelect.addStep(sman.getTopBottomSumStep(dimension, getErrorHandler()));
		}
		// Family steps need a hierarchy; the family-level step also needs that hierarchy to have
		// levels.
		if (sman.getHierarchyID() != null)
		{
			oSelect.addStep(sman.getFamilyStep(dimension, getErrorHandler()));
			if (sman.hasLevels())
				oSelect.addStep(sman.getFamilyLevelStep(dimension, getErrorHandler()));
		}

		oSelect.addStep(sman.getAllStep(dimension, getErrorHandler()));

		// The time-range step is offered only for a time dimension.
		if (sman.isTimeDimension(getErrorHandler()))
			oSelect.addStep(sman.getRangeTimeStep(dimension, getErrorHandler()));

		oSelect.addStep(sman.getFirstLastStep(dimension, getErrorHandler()));
		oSelect.addStep(sman.getMatchStep(dimension, getErrorHandler()));
		// The attribute step is offered only when the dimension has attributes.
		if (sman.hasAttributes())
			oSelect.addStep(sman.getAttributeStep(dimension, getErrorHandler()));

		// apply step filter if it is available
		if (m_stepFilter != null)
		{
			// Walk backwards so removing step i does not shift the steps still to be checked;
			// removing index 3 of 5 leaves 0 to 2 unchanged.
			for (int i = oSelect.getStepCount() - 1; i >= 0; i--)
				if (!m_stepFilter.evaluateStep(oSelect.getStep(i)))
					oSelect.removeStep(i);
		}
		return oSelect;
	}

    /** {@inheritDoc} */

    public UINode getContentUINode( RenderingContext context )
    {
        // Built once on first use and reused on later renders.
        if ( m_UINode == null )
        {
            m_UINode = new CreateStepBean( this );
        }
        return m_UINode;
    }

    /** @see BaseQueryPage#getPageButtonEvents() */

    public String[] getPageButtonEvents()
    {
        // Cancel is listed before Continue.
        return new String[] { "bi_cancel", "bi_editStep" };
    }

    /** @see BaseQueryPage#getPageButtonEventLabel(String) */

    public String getPageButtonEventLabel( String event )
    {
        // A null or unknown event has no label.
        if ( event == null )
        {
            return null;
        }
        else if ( event.equals( "bi_cancel" ) )
        {
            return getResourceString( "thinCancel" );
        }
        else if ( event.equals( "bi_editStep" ) )
        {
            return getResourceString( "thinContinue" );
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
        else if ( event.equals( "bi_editStep" ) )
        {
            return getResourceString( "thinContinueDesc" );
        }
        else
        {
            return null;
        }
    }

  
	/**
     * Set the filter to restrict steps for this dimension
	 */
	public void setStepFilter(StepFilter filter)
	{
		m_stepFilter = filter;
	}

	/**
	 * Get the filter to restrict steps for this dimension
	 */
	public StepFilter getStepFilter()
	{
		return m_stepFilter;
	}

    /**
      * Set the DimensionMemberCallback which controls which members
      * will be displayed in the given dimension.
      */
	void setDimensionMemberCallback(DimensionMemberCallback callback)
	{
		m_callback = callback;
	}
        
    /** {@inheritDoc} */
    protected void _establishBaseState(boolean isCheckpoint) throws ThinException
    {
        // The checkpoint and base snapshots are kept separately; the flag picks which one is
        // refreshed.
        BaseState baseState = isCheckpoint ? m_checkpointState : m_baseState;  
        
        baseState.dimension = m_dimension;
        if(m_step == null)
            baseState.step = null;
        else
        {
            try
            {
                // Snapshot a clone so later edits to m_step show up as differences in
                // getStateAsObjectNode. If cloning fails, the snapshot keeps its previous step.
                baseState.step = (Step)m_step.clone();
            }
            catch(CloneNotSupportedException e)
            {
        		// should not happen
            } 
        }
        
        
        super._establishBaseState(isCheckpoint);
    }
    
    /** {@inheritDoc} */
    public void setStateAsObjectNode(ObjectNode state, boolean isCheckpoint)
      throws ThinException
    {
        BaseState baseState = isCheckpoint ? m_checkpointState : m_baseState; 
        
        // The dimension is restored first; rebuilding the step below depends on it.
        m_dimension = getStateProperty(state, baseState.dimension, DIMENSION_ID);
        
        // STEP_NULL_ID absent means the step equals the snapshot; true means null; false means a
        // step is stored under STEP_ID.
        PropertyNode nullProp = getPropertyNode(state, STEP_NULL_ID);
        if(nullProp == null)
        {
            if(baseState.step == null)
                m_step = null;
            else
            {
                try
                {
                    // Clone, so edits to m_step leave the snapshot intact for later comparisons.
                    m_step = (Step)baseState.step.clone();
                }
                catch(CloneNotSupportedException e)
                {
            		// should not happen
                }
            }
        }
        else if(nullProp.getValueAsBoolean())
            m_step = null;
        else if(getPropertyNode(state, STEP_ID) != null)
        {
            ObjectNode stepNode = state.getPropertyValueAsObjectNode(STEP_ID);
            // The step object is created from the saved state for this dimension, then filled in
            // from the same node.
            m_step = StepUtilities.instantiateNewStepFromState(stepNode, m_dimension);
            m_step.setState(stepNode);
        }
        
        super.setStateAsObjectNode(state, isCheckpoint);
    }

     /** {@inheritDoc} */
    public ObjectNode getStateAsObjectNode(String name, boolean isCheckpoint)
      throws ThinException
    {
        BaseState baseState = isCheckpoint ? m_checkpointState : m_baseState; 
        // The superclass returns null when it has nothing that differs from its snapshot.
        ObjectNode state = super.getStateAsObjectNode(name, isCheckpoint); 
         
        // Tracks whether anything differs from the snapshot; when nothing does, null is returned
        // rather than an empty node.
        boolean isDirty = state != null;  
         
        if(!isDirty)
            state = new ObjectNode(name);
        
        isDirty |= addStateProperty(state, m_dimension, baseState.dimension, DIMENSION_ID); 

        // The step is written only when it differs from the snapshot, which matches the
        // absent-flag case when the state is read back.
        if(!Utility.compareObj(m_step, baseState.step))
        {
            isDirty = true; 
            
            if(m_step == null)
                state.addProperty(STEP_NULL_ID, true);
            else
            {
                // An explicit false tells the reader that a step follows under STEP_ID.
                state.addProperty(STEP_NULL_ID, false);
                state.addProperty(STEP_ID, m_step.getState());
            }
        }
        
        return isDirty ? state : null; 
    }
    
    /**
     * Values last established as the baseline; saved state holds only what differs from them.
     */
    private class BaseState
    {
        public String dimension;     
        public Step step;
    }
   

    
	/**
      * Name of this ThinBeanUI.
      */
    protected String m_defaultName = "createStep";

	/**
      * UINode (for the subtree rooted at this page)
      *	that will be used to render page.
      */
    protected UINode m_UINode =  null;

	/**
      * Selections created so far, one per dimension and hierarchy.
      */
	protected Vector m_Selections = new Vector();

	/** The dimension whose steps are offered. */
	protected String m_dimension = null;
	
	/**
      * Step that was created.
      */
	protected Step m_step = null;
	
	/**
      * Step filter used to restrict which steps are displayed if 
      * it is non-null
      */
	protected StepFilter m_stepFilter = null;

    
	/**
      * Instance of an implementation of the DimensionMemberCallback
      * interface that is used to restrict which dimension members are displayed.
      * If m_callback is null, then all members are displayed.
      */
	protected DimensionMemberCallback m_callback = null;
	
    /**
     * Baseline for the regular state.
     */
    private BaseState m_baseState = new BaseState();
    
    /**
     * Baseline for checkpoint state, kept apart from m_baseState.
     */
    private BaseState m_checkpointState = new BaseState();
    
    
    //  State constants
    private static final String DIMENSION_ID = "dim";
    /**
     * State keys must match between getStateAsObjectNode and setStateAsObjectNode.
     */
    private static final String STEP_NULL_ID = "sn";
    private static final String STEP_ID = "st";


}
