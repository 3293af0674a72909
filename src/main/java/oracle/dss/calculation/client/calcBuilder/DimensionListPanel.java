package oracle.dss.calculation.client.calcBuilder;

import java.awt.BorderLayout;
import java.awt.Image;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import oracle.dss.datautil.DataAccessChangedEvent;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionsChangedEvent;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.datautil.QueryAccessListener;
import oracle.dss.datautil.QueryAccessUtilities;
import oracle.dss.datautil.QueryContext;
import oracle.dss.datautil.SelectionChangedEvent;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.BuilderContext;
import oracle.dss.datautil.gui.DefaultBuilderDialog;
import oracle.dss.datautil.gui.panel.DefaultStandardPanel;
import oracle.dss.datautil.gui.panel.event.PanelStateEvent;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.queryBuilder.DimensionPanel;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.selection.Selection;
import oracle.dss.selection.calcStep.AggregateCalcStep;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.step.MemberStep;

/**
 * <code>DimensionListPanel</code> extends <code>DefaultStandardPanel</code> to 
 * provide a panel for choosing the dimension members of an aggregate
 * calculation.
 *
 */
public class DimensionListPanel extends DefaultStandardPanel implements QueryAccessListener 
{
  private MDDimension  m_mdDimension            = null;
  private String       m_mdDimensionID             = null;
  private DimensionPanel m_dimensionPanel         = null;
  
  private QueryBuilder m_queryBuilder             = null;
  private QueryAccess  m_qa                       = null;
  private boolean      m_selectionRemoved         = false;
  

  /**
   * Constructor.
   * @param obj dimension object
   */
  public DimensionListPanel(MDObject obj)
  {
    m_mdDimension = (MDDimension)obj;
    if (m_mdDimension != null)
	{
	  m_mdDimensionID = m_mdDimension.getUniqueID();
	}
  }
  

  /**
   * Initializes UI content.
   * @return <code>true</code> if initialized.
   */
  public boolean initUIContent() throws DataUtilException
  {
    BuilderContext builderContext = null;
    CalcStep    calcStep          = null;
    QueryAccessUtilities queryAccessUtils = null;

    if (getContainer() == null || m_mdDimension == null)
    {
      return false;
    }
    
    builderContext = getBuilderContext();
    if (builderContext == null)
    {
        return false;
    }

    calcStep = (CalcStep)getPanelContent();
    
    // if editable then set a clone as panel content
    //
    if(m_builderContext instanceof CalcMemberBuilder)
    {
      CalcMemberBuilder memberBuilder = (CalcMemberBuilder)m_builderContext;

      if( memberBuilder.isEditable() )
      {
        // Editing works on a clone. The local calcStep still refers to the original, and that
        // original seeds the selection below.
        setPanelContent((CalcStep)calcStep.clone());
      }
    }
    
    // create dimension panel
    //
    m_queryBuilder = CalcBuilderUtils.createQueryBuilder(builderContext);
    m_queryBuilder.setMode("wizard");
    m_queryBuilder.initialize();  
    m_queryBuilder.setVisible(true);
    String[] visibleDefs = { m_mdDimensionID };
    // Only this panel's dimension is shown in the query builder.
    m_queryBuilder.setVisibleDimensions(visibleDefs);
    
    m_dimensionPanel = new DimensionPanel(m_queryBuilder);    
    m_queryBuilder.setHelpProvider(builderContext.getHelpProvider());
    
    //Set the description on the dimension panel.
    String description = MessageFormat.format(CalcMemberBuilder.getIntlString("CALCMEMBERBUILDER_DIMLISTNOTE"), new String[]{m_mdDimension.getShortPluralLabel()});
    m_dimensionPanel.setDescription(description);
    
    m_queryBuilder.setVisiblePanels(8);
    m_dimensionPanel.setCurrentDimension(m_mdDimensionID);

   // disable sorting
   m_queryBuilder.setSortAllowed(false);

    // retrieve query access so that selection can used to update CalcStep
    queryAccessUtils = m_queryBuilder.getSelectedQueryAccess();
    if (queryAccessUtils != null)
    {
      m_qa = queryAccessUtils.getQueryAccess();
      if (m_qa != null)
      {
        // Registering here sends each selection change to validatePanelState, which fires the
        // panel validity event.
        m_qa.addQueryAccessListener(this);      // listen for selection changes
      }
    }

    if (calcStep != null)
    {
      updateSelectedPanel(calcStep);
    }
    
    
    // create layout
    setLayout(new BorderLayout());
    add(m_dimensionPanel);
    validate();

    // Initialization counts as successful only if the dimension panel activates.
    return m_dimensionPanel.setActive(true);
  }
  


  
  /**
   * Updates this panel based on <code>BuilderContext</code> and
   * <code>BuilderWizard</code>.
   * @param bInit is initializing
   * @return <code>true</code> if updated.
   */
  public boolean updateData(boolean bInit)
  {
    boolean bSuccess = false;
	BuilderContext builderContext = null;
	
	if (getContainer() == null || m_mdDimension == null)
    {
      return bSuccess;
    }
    
	builderContext = getBuilderContext();
    if (builderContext == null)
    {
       return false;
    }
	
    DefaultBuilderDialog wizard = (DefaultBuilderDialog)getContainer();
    wizard.getWizard().setHelpAvailable(true);
    
    // The flag is cleared before each update, so only a removal seen after this point affects
    // updateCalcStep.
    m_selectionRemoved = false;
    

    try
    {
      if (bInit)
      {
        setInitializing(true);
        
        bSuccess = updateSelectedPanel((CalcStep)getPanelContent());
      }
      else
      {
        bSuccess = updateCalcStep();
      }
      
    }
    catch (MetadataManagerException me)
    {
      if (getErrorHandler() != null)
      {
        // Errors are only logged. bSuccess stays false, so the caller sees a failed update.
        getErrorHandler().log(me.toString(), getClass().getName(), "updateCalcStep()");
      }
    }
    catch (DataUtilException de)
    {
      if (getErrorHandler() != null)
      {
        getErrorHandler().log(de.toString(), getClass().getName(), "updateCalcStep()");
      }
    }

    return bSuccess;
  }


  /**
   * create selection based on query access and set on selected panel
   * @param calcStep current CalcStep
   * @return <code>true</code> if updated.
   */
  private boolean updateSelectedPanel(CalcStep calcStep)
                    throws DataUtilException
  {
    boolean           bSuccess        = true;
    
    Selection         sel             = null;
    QueryAccessUtilities queryAccessUtils = null;

    // re-push saved/default dimension list on wizard panel
    queryAccessUtils = m_queryBuilder.getSelectedQueryAccess();
    if (queryAccessUtils != null)
    {
        m_qa = queryAccessUtils.getQueryAccess();
        if (m_qa != null)
        {
          // first push existing dimension list to wizard
          if (calcStep != null && calcStep instanceof AggregateCalcStep)
          {
            sel = ((AggregateCalcStep)calcStep).getSelection();
          }
          else
          {
            QueryContext queryContext = m_builderContext.getQueryContext();
            if (queryContext != null)
            {
              QueryAccess qa = queryContext.createQueryAccess();
              // With no aggregate step to restore, the dimension's default selection from a new
              // query access is used.
              sel = qa.getSelection(m_mdDimensionID);
            }
          }
          
          // make sure that MemberStep is set to nonhier for expressionBuilder case
          //
          if (sel != null && sel.getStepCount() == 1 && sel.getStep(0) instanceof MemberStep)
          {
              ((MemberStep)sel.getStep(0)).setNonHier(true);
          }
          
          // When no selection could be found, the query access keeps whatever selection it already
          // has.
          if (sel != null)
          {
            m_qa.setSelection(sel);
          }
          
        }
        else
        {
          bSuccess = false;
        }
    }
    else
    {
      bSuccess = false;
    }

    return bSuccess;
  }
  
  /**
   * update working calcStep based on query access
   * @return <code>true</code> if updated.
   */
  private boolean updateCalcStep() throws MetadataManagerException
  {
    BuilderContext    builderContext  = null;


    CalcStep          calcStep        = null;
    Selection         sel             = null;
    
    int               memberCount     = 0;

    boolean           bCreate         = false;

    if (getContainer() == null || m_mdDimension == null)
    {
      return false;
    }
    
    builderContext = getBuilderContext();
    if (builderContext == null)
    {
        return false;
    }

    // push selected panel status and selection to working clone calc step
    //
    sel = m_qa.getSelection(m_mdDimensionID);
    // An empty or missing selection leaves the panel content untouched, and the method still
    // returns true.
    if (sel != null && sel.getStepCount() != 0)
    {
        calcStep = (CalcStep)getPanelContent();
        if (calcStep == null)
        {
          // A step created here must also be registered as builder content. A step that already
          // existed is only set back as panel content.
          bCreate = true;
          calcStep = new AggregateCalcStep(m_mdDimensionID);
          
          int fullNameEndIdx = -1;
          // The analytic workspace name is the text before the first "!" of the AW object name, so
          // "SALES!TIME" gives "SALES". Without a "!", with one at index 0, or for a non-AW
          // dimension, the method returns false and no calc step is created or stored.
          if (!(m_mdDimension.isAWObject()) || ((fullNameEndIdx = m_mdDimension.getAWObjectName().indexOf("!")) <= 0))
          {
            return false;
          }

          ((AggregateCalcStep)calcStep).setAnalyticWorkspace(m_mdDimension.getAWObjectName().substring(0, fullNameEndIdx));
        }
        //update the calc step only if the selection has changed
        if(!sel.equals(((AggregateCalcStep)calcStep).getSelection()))
        {
        ((AggregateCalcStep)calcStep).setSelection(sel);
        
        // This flag is set by validatePanelState when the selection became empty. In that case the
        // operands are cleared instead of merged with the new members.
        if (m_selectionRemoved)
        {
          ((AggregateCalcStep)calcStep).setOperandOperators((CalcValue)null);
          ((AggregateCalcStep)calcStep).setOperandDimMembers((CalcValue)null);
        }
        else
        {
          //make sure that MemberStep is set to nonhier for expressionBuilder case
          //
          if (sel != null && sel.getStepCount() == 1 && sel.getStep(0) instanceof MemberStep)
          {
              ((MemberStep)sel.getStep(0)).setNonHier(true);
          }
          
          // get first MemberStep
          MemberStep dpms = getMemberStep(sel);
          // With no MemberStep, the step is still saved and keeps its selection, but it has no
          // operands.
          if (dpms == null)
          {
            // No MemberStep found
            ((AggregateCalcStep)calcStep).setOperandOperators((CalcValue)null);
            ((AggregateCalcStep)calcStep).setOperandDimMembers((CalcValue)null);
            
            // The folder defaults to the localized root folder only when none is set.
            if (((AggregateCalcStep)calcStep).getFolder() == null)
            {
              ((AggregateCalcStep)calcStep).setFolder(CalcBuilder.getIntlString("rootFolder"));
            }
            
            if (bCreate)
            {
              builderContext.setBuilderContent(calcStep);
            }
            setPanelContent(calcStep);

            return true;
          }
          
          Vector memberList = dpms.getMembers();          
          memberCount = memberList.size();
          
          ArrayList tmpOperatorList = new ArrayList();
          ArrayList tmpDimMemberList = new ArrayList();
          int prevMemberIdx = -1;
          CalcValue operand = ((AggregateCalcStep)calcStep).getOperandOperators();
          CalcValue operand2 = ((AggregateCalcStep)calcStep).getOperandDimMembers();
          if (operand != null && operand2 != null)
          {
            List operatorList = operand.getValueList();
            List dimMemberList = operand2.getValueList();
            if (operatorList != null && dimMemberList != null)
            {
              int operatorListSize = operatorList.size();
              int dimMemberListSize = dimMemberList.size();
              // Operators and members are parallel lists matched by index, so earlier operators
              // are carried over only when both lists have the same size. Otherwise both are
              // nulled and the user starts again.
              if (operatorListSize == dimMemberListSize)
              {
                // The lists are rebuilt in the order of the current selection. A member that was
                // SUBTRACT before keeps SUBTRACT, and every other member gets ADD. Previous
                // members [A, B] with [ADD, SUBTRACT] and a new selection [B, C] give operators
                // [SUBTRACT, ADD].
                for (int i = 0; i < memberCount; i++)
                {
                  Object tmp = memberList.get(i);
                  tmpDimMemberList.add(new CalcValue(tmp));
                  // Returns the index of the first stored CalcValue whose wrapped value equals
                  // this member, or -1 if there is none.
                  prevMemberIdx = getExistingMemberIdx(tmp, dimMemberList);
                  if (prevMemberIdx > -1)
                  {
                   if (((CalcValue)operatorList.get(prevMemberIdx)).getValueString().equals("SUBTRACT"))
                   tmpOperatorList.add(new CalcValue("SUBTRACT"));
                   else
                   tmpOperatorList.add(new CalcValue("ADD"));                   
                  }
                  else
                  {
                    tmpOperatorList.add(new CalcValue("ADD"));
                  }
                }//end for

                ((AggregateCalcStep)calcStep).setOperandOperators(new CalcValue(tmpOperatorList));
                ((AggregateCalcStep)calcStep).setOperandDimMembers(new CalcValue(tmpDimMemberList));
              }
              else
              {
	              // null out both as we can't go back safely
	              //
	              ((AggregateCalcStep)calcStep).setOperandOperators((CalcValue)null);
	              ((AggregateCalcStep)calcStep).setOperandDimMembers((CalcValue)null);
              }
            }
            else
            {  
              // null out both as we can't go back safely
              //
              ((AggregateCalcStep)calcStep).setOperandOperators((CalcValue)null);
              ((AggregateCalcStep)calcStep).setOperandDimMembers((CalcValue)null);
            }
          }
          else
          {
            for (int i = 0; i < memberCount; i++)
            {
              Object tmp = memberList.get(i);
              tmpOperatorList.add(new CalcValue("ADD"));
              tmpDimMemberList.add(new CalcValue(tmp));
            }
            ((AggregateCalcStep)calcStep).setOperandOperators(new CalcValue(tmpOperatorList));
            ((AggregateCalcStep)calcStep).setOperandDimMembers(new CalcValue(tmpDimMemberList));
          }
        }
        
        if (((AggregateCalcStep)calcStep).getFolder() == null)
        {
          ((AggregateCalcStep)calcStep).setFolder(CalcBuilder.getIntlString("rootFolder"));
        }
        
        if (bCreate)
        {
          builderContext.setBuilderContent(calcStep);
        }
        setPanelContent(calcStep);
        }
        
    }

    return true;
  }

  
    
  /**
   * Returns image.
   * @return this panels image
   */
  public Image getImage()
  {
    return CalcBuilderUtils.getImageResource(this, "images/calcMemberPanel.gif");
  }
  
  /**
   * Returns title.
   * @return this panels title
   */
  public String getTitle()
  {
    return CalcMemberBuilder.getIntlString("CALCMEMBERBUILDER_DIMLISTTITLE");
  }
  
  /**
   * Sets this panels active state.
   * @param bActive <code>true</code> to activate
   * @return <code>true</code> if successful
   */
  public boolean setActive(boolean bActive) throws DataUtilException
  {
    boolean bReturn = false;
    // reinitialize the UI when the panel is dirty
    //
    if (bActive && isDirty())
    {
            
      int iLength = 0;
    
      // remove all the child components
      //
      removeAll();
      
      // set flag so that UI will be inited
      //
      m_bIsUIInited = false;       
      
      setDirty(false);
      
    }
    
	//continue processing;
	//
	bReturn = super.setActive(bActive);
	
	// validate builder content
	//
	if(!validateBuilderContext())
	{
		// Even when super.setActive succeeded, an invalid builder context makes activation report
		// failure.
		return false;
	}
    
    return bReturn;
  }

	/**
     * Validates the builder context of this panel.
     * 
     * @return true if valid, otherwise false.
     */
    protected boolean validateBuilderContext()
    {
		BuilderContext bc = getBuilderContext();
		
		// A missing context fails without reporting. A missing query context or metadata manager
		// is reported through processException with its own message code.
		if( bc == null)
		{
			return false;
		}
		
		if( bc.getQueryContext() == null )
		{
			processException(new CalcBuilderException("BIB-15003", null));
			return false;
		}
		
		if( bc.getMetadataManager() == null )
		{
			processException(new CalcBuilderException("BIB-15000", null));
			return false;
		}
		
		return true;
	}
    
  /**
   * Returns Help context ID string.
   * @return the help context ID of the dimension panel
   */
  public String getHelpContextID()
  {
    // m_dimensionPanel is null until initUIContent has run.
    return m_dimensionPanel.getHelpContextID();
  }


  /**
   * Returns this panels ID.
   * @return "dimensionListPanel"
   */
  public String getId()
  {
    return "dimensionListPanel";
  }

   /**
   * Fires panel validation state.
   * @param sEventType asset validation event type
   * @param valid of <code>valid</code> or <code>invalid</code>
   */
  private void firePanelStateEvent(String sEventType, boolean valid)
  {
    String validity = "invalid";
    if (valid)
    {
      validity = "valid";

    }

    firePanelEvent(new PanelStateEvent(this, sEventType, validity));
  }


  /**
   * returns the first MemberStep in sel, if multiple steps are present a intermediate member step is created
   * @param sel Selection object
   * @return member step or null if no member steps exist
   */
  private MemberStep getMemberStep(Selection sel)
  {
    // A single MemberStep is returned as it is. Any other step mix is evaluated through a new
    // query access, and the resulting members are flattened into one MemberStep that carries the
    // selection's dimension.
    MemberStep        dpms      = null;
    int               stepCount = 0;

    if (sel != null)
    {
      stepCount = sel.getStepCount();
      if (stepCount > 0)
      {
        // examine first step if it is a MemberStep then grab it
        //
        if (stepCount == 1 && sel.getStep(0) instanceof MemberStep)
        {
          dpms = (MemberStep)sel.getStep(0);
        }
        else
        {
          QueryContext queryContext = m_builderContext.getQueryContext();
          QueryAccess qa = queryContext.createQueryAccess();
          qa.setSelection(sel);
          dpms = DataUtils.getDataAccessMembers(qa.getDataAccess(sel.getDimension()));
          if (dpms != null)
          {
            dpms.setDimension(sel.getDimension());
          }
        }
      }
    }

    return dpms;
  }

  /**
   * Returns -1 when dpm or the list is null, or when no entry matches.
   */
  private int getExistingMemberIdx(Object dpm, List dimMemberList)
  {
    int idx = -1;
    Object existingDpm = null;

    if (dpm != null && dimMemberList != null)
    {
	  int dimMemberListSize = dimMemberList.size();
	  for (int i = 0; i < dimMemberListSize; i++)
	  {
		existingDpm = dimMemberList.get(i);
		if (existingDpm != null && existingDpm instanceof CalcValue && ((CalcValue)existingDpm).getValue() != null && ((CalcValue)existingDpm).getValue().equals(dpm))
		{
			return i;
		}
	  }
    }

    return idx;
  }
  
  //resets operators and members of the calc step to null
  //
  private void clearCalcStepOperators()
    {
        // The panel content is taken to be an AggregateCalcStep or null. Null is ignored.
        CalcStep calcStep = (AggregateCalcStep)getPanelContent();
        if( calcStep == null )
        {
            return;
        }
        ((AggregateCalcStep)calcStep).setOperandOperators((CalcValue)null);
        ((AggregateCalcStep)calcStep).setOperandDimMembers((CalcValue)null);
    }
  
  private boolean validatePanelState()
  {
        boolean valid = false;
        Selection sel;
        if (m_qa != null)
        {
            // This is called on every selection change. An empty selection clears the operands of
            // the current content at once, before the next updateData. No event fires while m_qa
            // is null.
            sel = m_qa.getSelection(m_mdDimension.getUniqueID());
            if( sel!=null && sel.getStepCount() > 0 )
            {
                valid = true;
            }
            else
            {
                m_selectionRemoved = true;
                clearCalcStepOperators();
            }
            // The event carries "valid" when at least one step is selected and "invalid"
            // otherwise.
            firePanelStateEvent("PANELSTATE_INVALID_SELECTION", valid);
        }
        return valid;
  }
  
  /* (non-Javadoc)
   * @see oracle.dss.datautil.QueryAccessListener#dataAccessChanged(oracle.dss.datautil.DataAccessChangedEvent)
   */
  public void dataAccessChanged(DataAccessChangedEvent evt)
  {
    // no-op
  }


  /* (non-Javadoc)
   * @see oracle.dss.datautil.QueryAccessListener#dimensionsChanged(oracle.dss.datautil.DimensionsChangedEvent)
   */
  public void dimensionsChanged(DimensionsChangedEvent evt)
  {
    // no-op
  }


  /* (non-Javadoc)
   * @see oracle.dss.datautil.QueryAccessListener#selectionChanged(oracle.dss.datautil.SelectionChangedEvent)
   */
  public void selectionChanged(SelectionChangedEvent evt)
  {
    validatePanelState();
  }
  



}
