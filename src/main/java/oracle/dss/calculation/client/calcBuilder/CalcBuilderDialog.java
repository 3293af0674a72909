package oracle.dss.calculation.client.calcBuilder;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.EventObject;

import oracle.bali.ewt.wizard.WizardPage;
import oracle.dss.datautil.gui.BuilderContext;
import oracle.dss.datautil.gui.BuilderDialog;
import oracle.dss.datautil.gui.DefaultBuilderDialog;
import oracle.dss.datautil.gui.panel.StandardPanel;
import oracle.dss.datautil.gui.panel.event.PanelDataChangedEvent;
import oracle.dss.datautil.gui.panel.event.PanelStateEvent;
import oracle.dss.selection.calcStep.CalcStep;

/**
 * CalcBuilderDialog extends the DefaultBuilderDialog to apply to calculation
 * builders.
 */
public class CalcBuilderDialog extends DefaultBuilderDialog implements BuilderDialog
{
    /**
     * Constructor
     * @param builder the parent builder of the calculation wizard.
     * @param parent the wizard's parent.
     * @param id the wizard's internal identifier.
     */
    public CalcBuilderDialog(BuilderContext builder, Dialog parent, String id)
    {
        super(builder, parent, id);
    }

    /**
     * Constructor
     * @param builder the parent builder of the calculation wizard.
     * @param parent the wizard's parent.
     * @param id the wizard's internal identifier.
     */
    public CalcBuilderDialog(BuilderContext builder, Frame parent, String id)
    {
        super(builder, parent, id);
    }


//BEGIN Override DefaultBuilderDialog

	/**
	 * Get default title to use for builder.
	 * @return String
	 */
    public String getDefaultTitle()
    {
        return CalcBuilder.getIntlString("defaultWizardTitle");
    }

    /**
	 * Changes the visibility of a panel in the dialog and then passes the
	 * change on to the builder context.
	 * @return boolean indicate whether the visibility change was successful.
	 */    
    public boolean setPanelVisible ( String id, boolean visible )
    {
		// Without a builder context the change is refused before anything is altered. The dialog's
		// own panel changes first, and the context is told only if that succeeded; the context's
		// result becomes the return value.
		BuilderContext context = getBuilderContext();
		if ( null == context )
			return false;	
 		boolean success = super.setPanelVisible ( id, visible );
		if ( !success )
			return success;
 		
		return context.setPanelVisible( id, visible );

    }

    /**
     * Gets the hint passed to the builder panel's validate routine to indicate
     * rules that should be applied during validation.
     *
     * @return Object - the hint passed to the builder panel.
     */
    protected Object getValidateContentsHint(String id)
    {
		// The hint depends on the wizard state. State 2006 gives none. States 2002 and 2004 use
		// the current page's content. Any other state uses the panel named by id.
		int state = 2006;
		StandardPanel reqPage = null;
		String reqId = null;
		Object content = null;
		Object hint = null;
		
		state = getWizardState();
		if ( 2006 == state )
		{
			// No hint for a new wizard
			return hint;
		}
		else if ( 2002 == state || 2004 == state )
		{
			// Validate the wizard's current page
			if ( null == m_wizard )
				return hint;
			int index = m_wizard.getCurrentPageIndex();
			if ( index < 0 || index > m_wizard.getPageCount() )
				return hint;
			
			// Each failed lookup returns a null hint rather than throwing.
			reqId = getPanelId(index);
			if ( null == reqId )
				return hint;
			
			reqPage = getPanel(reqId);
			if ( null == reqPage )
				return hint;
			
			content = reqPage.getPanelContent();
			hint = new ValidateHint( content, state);
				
		}
		else
		{
			// A null id, or an id with no panel, gives no hint.
			if ( null == id )
				return hint;
			
			reqPage = getPanel(id);
			if ( null == reqPage )
				return hint;
			
			content = reqPage.getPanelContent();
			hint = new ValidateHint( content, state);
		}
		
    	return hint;
    }

    /**
     * Process the builder-specific events from builder panels.
     * @param data the panel/wizard event.
     * @return true if the event was successfully processed and
     * false otherwise.
     */
    protected boolean processPanelEvent(EventObject data)
    {
		// Let the base dialog process the event first
		boolean processed = super.processPanelEvent(data);
		// The base dialog handles the event first. If it rejects the event, this method adds
		// nothing and returns the same result.
		if ( !processed )
			return processed;

		if ( null == data )
		return false;

		Object source = null;
    	if ( data instanceof PanelDataChangedEvent )
    	{
    		// Get the type of event
    		String type = ((PanelDataChangedEvent)data).getType();
    		// A data-changed event with no type is reported as unprocessed.
    		if ( null == type || 0 == type.length() )
    			return false;
			Object info = ((PanelDataChangedEvent)data).getDataChangedInfo(); 

    		// Handle the type of event we've received from a panel
    		if ( type.equalsIgnoreCase("calcTypeChanged") )
    		{
				// Update panel visibility for the new calculation type
				if (info != null && info instanceof Integer)
					updatePanelState( ((Integer)info).intValue() );
    		}
    		else if ( type.equalsIgnoreCase("customizeCalculation") )
    		{
				if (info != null && info instanceof Boolean)
					((Boolean)info).booleanValue();
    		}
    	}
		else if ( data instanceof PanelStateEvent )
		{
			// Get the source panel's id to determine what to do
			source = data.getSource();
			// State events are acted on only when they come from a StandardPanel whose non-empty
			// id maps to a wizard page; anything else returns false.
			if ( null == source )
				return false;
			if ( !(source instanceof StandardPanel) )
				return false;

			String panelId = ((StandardPanel)source).getId();
			if ( null == panelId || 0 == panelId.length() )
				return false;
			WizardPage panel = getWizardPage(panelId);
			if ( null == panel )
				return false;
				
			String stateType = ((PanelStateEvent)data).getType();
			if ( null == stateType)
				return false;
			
			String state = ((PanelStateEvent)data).getStateInfo();
			// Panels report "valid" or "invalid" to indicate whether the
			// wizard may advance past them.

			if ( stateType.equalsIgnoreCase("calcType"))
			{
				// A non-null state sets whether the page may advance: only "valid", in any case,
				// allows it. A null state instead carries the calculation type as user info.
				if ( null != state )
				{
					boolean canAdvance = false;
					if ( state.equalsIgnoreCase("valid"))
						canAdvance = true;
					panel.setCanAdvance(canAdvance);
					return true;
				} 
				else
				{
					// Update panel visibility for the new calculation type
					Object calcTypeData = ((PanelStateEvent)data).getUserStateInfo();
					if ( calcTypeData != null && calcTypeData instanceof Integer)
						updatePanelState( ((Integer)calcTypeData).intValue() );
				}
				
			}
			// Name and expression panels gate advancing in the same way, and processing still ends
			// with true.
			if ( stateType.equalsIgnoreCase("calcName") ||
				 stateType.equalsIgnoreCase("customExpression") )
			{
				if ( null != state )
				{
					boolean canAdvance = false;
					if ( state.equalsIgnoreCase("valid"))
						canAdvance = true;
					panel.setCanAdvance(canAdvance);

				}

			}
    	}
    	// Data-changed events of unknown type and state events of other types still count as
    	// processed.
    	return true;
    }

    /**
     * This method is called to set builder-specific finish button state.  If
     * the content of the current panel is sufficient to create content, the
     * finish button should be enabled or disabled otherwise.
     *
     * @param id the id of the panel that determines the finish button state.
     */
    protected void setFinishButtonState(String id)
    {
		boolean state = false;
        // A null mode, or a mode other than tabbed or wizard, leaves the finish button unchanged.
        String mode = m_builderContext.getMode();
        if ( null == mode)
         return;
        
        if ( mode.equalsIgnoreCase("tabbed") )
        {
         // Finish is always enabled in tabbed mode
         setFinishButtonState(true);
        }
        else if (mode.equalsIgnoreCase("wizard")  )
        {
         // In wizard mode, finish is enabled only on the later panels
         if ( null == id)
           return;
         // Ids are matched ignoring case. An unknown id keeps state false, which disables Finish.
         if ( id.equalsIgnoreCase("welcomePanel") )
           state = false; 
          else if ( id.equalsIgnoreCase("nameTypePanel") ) 
           state = false;
          else if ( id.equalsIgnoreCase("templatePanel") )
           state = true; 
          else if ( id.equalsIgnoreCase("saveCalcPanel") )
           state = true; 
 
          setFinishButtonState(state);
        }
    }

//END Override DefaultBuilderDialog

	
	protected boolean updatePanelState( int calcType )
	{
		// Check range
		if (!CalcStep.isType(calcType))
			return false;

		// Only type 300 hides the template panel; every other valid type shows it, so switching
		// away from 300 restores it.
		if ( 300 == calcType )	
			// Hide the template panel for this calculation type
			setPanelVisible("templatePanel", false);
		else if ( 205 == calcType )	
			setPanelVisible("templatePanel", true);
		else
			setPanelVisible("templatePanel", true);

		return true;
	}
}
