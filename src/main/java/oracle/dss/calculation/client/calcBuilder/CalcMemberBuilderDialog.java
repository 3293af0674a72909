package oracle.dss.calculation.client.calcBuilder;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.util.EventObject;

import oracle.bali.ewt.wizard.WizardPage;
import oracle.dss.datautil.gui.BuilderContext;
import oracle.dss.datautil.gui.BuilderDialog;
import oracle.dss.datautil.gui.DefaultBuilderDialog;
import oracle.dss.datautil.gui.panel.StandardPanel;
import oracle.dss.datautil.gui.panel.event.PanelStateEvent;

/**
 * Dialog used to launch {@link CalcMemberBuilder}.
 *
 * @see CalcMemberBuilder
 * 
 */
public class CalcMemberBuilderDialog extends DefaultBuilderDialog
    implements BuilderDialog
{ 
    /**
     * Constructs a dialog on which to launch
     * {@link oracle.dss.calculation.client.calcBuilder.CalcMemberBuilder}.
     *
     * @see oracle.dss.calculation.client.calcBuilder.CalcMemberBuilder#CalcMemberBuilder
     */
    public CalcMemberBuilderDialog(BuilderContext builderContext, 
        Dialog parent, String id)
    {
        super(builderContext, parent, id);
    }

    /**
     * Constructs a dialog on which to launch
     * {@link oracle.dss.calculation.client.calcBuilder.CalcMemberBuilder}.
     *
     * @see oracle.dss.calculation.client.calcBuilder.CalcMemberBuilder#CalcMemberBuilder
     */
    public CalcMemberBuilderDialog(BuilderContext builderContext, 
        Frame parent, String id)
    {
        super(builderContext, parent, id);
    }
    
    /**
     * Gets the title that appears on a calc member wizard if no title is set.
     *
     * @return The default calc member wizard title.
     */
    public String getDefaultTitle()
    {
        return CalcMemberBuilder.getIntlString("defaultCalcMemberWizardTitle");
    }
       
    /**
     * Gets the size of {@link CalcMemberBuilder}.
     *
     * @return The size of {@link CalcMemberBuilder}.
     */
    public Dimension getPreferredSize()
    {
        return ((CalcMemberBuilder)getBuilderContext()).getSize();
    }
    
    /**
     * Sets panels visibility within calc member dialog, this method calls super.setPanelVisible() and
     * then the builder context hosted class.
     *
     * @param panelId the id of the panel to hide/show.
     * @param newState the state to display the panel. If newState is true, then
     *        the panel is displayed.  If newState is false, then the panel is 
     *        hidden.
     * @return true if panel visibility was set. 
     */
    public boolean setPanelVisible(String panelId, boolean newState)
    {
        boolean result = false;
        BuilderContext builderContext = null;
        
        builderContext = getBuilderContext();
        // Without a builder context this returns false before the superclass panels are touched.
        if (null == builderContext)
        {
            return result;
        }       
        // The builder context is told only when the superclass accepted the change, and true
        // requires both to accept it.
        result = super.setPanelVisible(panelId, newState);
        if (!result)
        {
            return result;
        }
        result = builderContext.setPanelVisible(panelId, newState);
        if (!result)
        {
            return result;
        }
        return result;
    }

    /**
     * Creates a ValidateHint object.
     *
     * @param panelId the id of the panel to validate when the wizard is not
     *        moving next or finishing.
     * @return ValidateHint object.
     */
    protected Object getValidateContentsHint(String panelId) 
    {
        Object result = null;
        // State 2006 gives no hint. States 2002 and 2004 validate the wizard's current page, and
        // every other state validates the panel named by panelId.
        int wizardState = 2006;
        
        wizardState = getWizardState();
        if (2006 == wizardState)
        {
            return result;
        }
        if ((2002 == wizardState)
            || (2004 == wizardState))
        {
            if (null == m_wizard)
            {
                return result;
            }
            // A negative index, an unknown panel id or a missing panel gives no hint.
            int nCurrentPageIndex = m_wizard.getCurrentPageIndex();
            if ((nCurrentPageIndex < 0)
                || (nCurrentPageIndex > m_wizard.getPageCount()))
            {
                return result;
            }
            String currentPanelId = getPanelId(nCurrentPageIndex);
            if (null == currentPanelId)
            {
                return result;
            }
            StandardPanel panel = getPanel(currentPanelId);
            if (null == panel)
            {
                return result;
            }
            result = new ValidateHint(panel.getPanelContent(), wizardState);
        }
        // for tabbed support or for buttons disabled
        else
        {
            if (null == panelId)
            {
                return result;
            }
            StandardPanel panel = getPanel(panelId);
            if (null == panel)
            {
                return result;
            }
            result = new ValidateHint(panel.getPanelContent(), wizardState);
        }
        return result;
    }
     
    /**
     * Processes a builder panel event by enabling and disabling the respective 
     * buttons in the wizard if the 'current' CalcMemberPanel is valid.
     * Standard panel will fire two type of events
     * - events which are fired when a state of panel change (such as after
     * validation has occurred
     * - events which are fired when a page is into context (on the way forward into
     * the wizard)
     * 
     * @param ft  an event object passed on by StandardPanel.
     */
    protected boolean processPanelEvent(EventObject ft)
    {
         // in case there is an event to process
        boolean result = false;
        // check parent first
        result = super.processPanelEvent(ft);
        // The superclass decides first; when it rejects the event, this returns false without
        // further checks.
        if (!result)
        {
            return result;
        }
        if (null == ft)
        {
            return false;
        }
      
        int eventType = -1;
        Object source = null;
        StandardPanel panel = null;
        String panelId = null;
        String type = null;
        String stateInfo = null;
        WizardPage userPanel = null;
        // check if it was panel ?
        if (ft instanceof PanelStateEvent)
        {
            Object obj = ft.getSource();
            if ((null == obj) || !(obj instanceof StandardPanel))
            {          
                return false;
            }    
            source = (StandardPanel)obj;
            panelId = ((StandardPanel)source).getId();
            if ((null == panelId) || (0 == panelId.length()))
            {
                return false;
            }                 
            // get the corresponding user panel
            userPanel = getWizardPage(panelId);
            if (null == userPanel)
            {
                return false;
            }            
           
            PanelStateEvent pse = (PanelStateEvent)ft;
            type = pse.getType();
            if (null == type)
            {
                return false;
            }           
            stateInfo = pse.getStateInfo();                 

            boolean bCanAdvance = false;
            // With state info, the page can advance only when that info is "valid" (ignoring
            // case); any other value blocks it. The method then returns at once.
            if (type.equalsIgnoreCase("PANELSTATE_INVALID_SELECTION"))
            {   
                if (stateInfo != null)
                {
                    if (stateInfo.equalsIgnoreCase("valid"))
                        bCanAdvance = true;
                    userPanel.setCanAdvance(bCanAdvance);
		    return true;
                }

                // check the user state info
                Object userStateInfo = pse.getUserStateInfo(); 
                if (userStateInfo != null)
                {
                    if (userStateInfo instanceof java.lang.Integer)
                    { 
                       int nIndex = ((Integer)userStateInfo).intValue(); 
                    }
                }
            }
            else if(type.equalsIgnoreCase("calcName"))
            {
                // Without state info the page's advance state is left unchanged.
                if (stateInfo != null)
                {
                    if (stateInfo.equalsIgnoreCase("valid"))
                        bCanAdvance = true;
                    userPanel.setCanAdvance(bCanAdvance);
                }
            }    
        }
        // If dialog gets here, it's successful.
        result = true;
        return result; 
    }  

    /**
     * Overriding of the superclass method in order to disable the finish button.
     * We enable finish only for the last panel of the wizard.
     */
    protected void setFinishButtonState(String panelID)
    {   
       // A null mode leaves the Finish button untouched. Tabbed mode always enables it. Wizard
       // mode enables it only on saveCalcPanel, and other modes leave it unchanged.
       String pMode = m_builderContext.getMode();
       boolean useFinish = false;
       if (null == pMode)
       {
          return;
       }
       
       //If we're in tabbed mode, enable the finish button.
       if (pMode.equalsIgnoreCase("tabbed"))
       {
          setFinishButtonState(true);
       }
       else if (pMode.equalsIgnoreCase("wizard"))
       {
          if (null == panelID)
          {
             return;
          }

		  // First panel ?
		  if (panelID.equalsIgnoreCase("welcomePanel"))
			  useFinish = false;
		  else if (panelID.equalsIgnoreCase("dimensionListPanel"))
			  useFinish = false;
		  else if (panelID.equalsIgnoreCase("calculatedMemberPanel"))
			  useFinish = false;
		  else if (panelID.equalsIgnoreCase("saveCalcPanel"))    
			  useFinish = true;

          setFinishButtonState(useFinish);
       }
    }
}
