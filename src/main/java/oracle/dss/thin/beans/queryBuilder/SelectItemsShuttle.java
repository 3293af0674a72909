package oracle.dss.thin.beans.queryBuilder;

import java.util.Vector;

import javax.naming.NamingException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.datautil.QueryAccessUtilities;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.AttributeStep;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.DialogEvent;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.wizard.Wizard;
import oracle.dss.util.xml.ObjectNode;

/**
  The SelectItemsShuttle page allows the user to choose the available items that are then
  displayed in one or more query areas.
  <p>
    The SelectItemsShuttle consists of a SelectItems associated with the available items and
  another SelectItems associated with the selected items in the shuttle.
  <p>
  @see SelectItems
  */
public class SelectItemsShuttle extends BaseQueryPage
{
  /* **** Methods to support BaseState. */
  private class BaseState
  {
    /**
     * Values recorded by _establishBaseState and passed to getStateProperty and addStateProperty
     * as the reference for each persisted field. One instance holds the base state and the other
     * holds the checkpoint state.
     */
    String    dimension;
    boolean   error;
    boolean   dimensionsCheckboxVisible;
  }

  /* **** */
  /**
    Constructs a SelectItemShuttle.
   */
  public SelectItemsShuttle()
  {
    // The available list keeps the default kind, while the selected list is marked with
    // setAvailable(false). The names "ava" and "sel" tell the two children apart.
    m_availableItems = new SelectItems();
    m_availableItems.setThinBeanName("ava");
    m_availableItems.setVisualDeprecationEnabled(true);

    m_selectedItems = new SelectItems();
    m_selectedItems.setAvailable(false);
    m_selectedItems.setThinBeanName("sel");
    
    // Set up the child dialog to report errors
    m_errorPage = new UnrelatedDimensionsError();
 
    // add the components to our hierarchy.
    addChild(m_availableItems);
    // The error page is a child so that setChildDialog can show it later.
    addChild(m_selectedItems);
    addChild(m_errorPage);

    // set the thin bean name.
    setThinBeanName(m_defaultName);
  }

  /**
    Handles the Component events.
    <p>
    @param context - the QueryParameterProvider that contains all parameters passed into the thinApplication.
    @return the return code for message processing.
   */
  public int handleComponentEvent(QueryParameterProvider context) throws ThinException
  {
    // A missing event or an unlisted event goes to the superclass.
    String event = context.getQueryParameter("event");

    if ( event != null)
    {
      /* **** Handle manipulating a lists. */
      if ( event.equals("bi_moveItems"))
        return handleMoveItemsEvent(context);
      else if ( event.equals("bi_moveAllItems"))
        return handleMoveAllItemsEvent(context);
      else if ( event.equals("bi_removeItems"))
        return handleRemoveItemsEvent(context);
      else if ( event.equals("bi_removeAllItems"))
        return handleRemoveAllItemsEvent(context);
      else if ( event.equals("bi_applyDlg"))
        return handleApplyPanelEvent(context);
      else if (event.equals("bi_cancel"))
        return handleCancelEvent(context);
    }

    // Fall back to the superclass to handle any event processing..
    return super.handleComponentEvent(context);
  }

  /**
   * The available list reads the request in processSelectedItems before buildSelectedLists
   * collects the picks into selected. The picks are cleared only when addSelections reports
   * success, so a rejected move leaves them highlighted. Errors are reported, and the method
   * always returns 0.
   */
  protected int handleMoveItemsEvent(QueryParameterProvider context) throws ThinException
  {
    if (m_availableItems != null)
    {
      try
      {
        Vector selected = new Vector();

        // Handle moving the items.
        m_availableItems.processSelectedItems(context);
        m_availableItems.buildSelectedLists(m_availableItems.getModel(), selected, true);
        // A move will reset the expanded path.
        m_availableItems.setLastExpandedPath(null);
        if ( m_selectedItems.addSelections(selected) )    
          m_availableItems.deselectAll(m_availableItems.getModel());     
      }
      catch(Exception e)
      {
        getErrorHandler().error(e, getClass().getName(), "handleMoveItemsEvent");
      }
    }
    return 0;
  }

  /**
   * Removal is done by the selected list's own event handling. m_availableItems is not checked
   * here; the constructor always sets it.
   */
  protected int handleRemoveItemsEvent(QueryParameterProvider context) throws ThinException
  {
    if (m_selectedItems != null)
      {
      m_selectedItems.handleComponentEvent(context);
      // A remove will reset the expanded path.
      m_availableItems.setLastExpandedPath(null);
      }
    return 0;
  }

  protected int handleMoveAllItemsEvent(QueryParameterProvider context) throws ThinException
  {
    return 0;
  }

  protected int handleRemoveAllItemsEvent(QueryParameterProvider context) throws ThinException
  {
    return 0;
  }
  
  /**
   * Input is read only when the "bi_pi" marker for this origin was posted. An unchecked checkbox
   * sends no parameter, so a missing bi_autoUpdateDims can mean false only on a posted page.
   */
  protected void processComponentInput(QueryParameterProvider context) throws ThinException
  {
     // Useful value is only valid if the page input exists
    String pageInput = context.getQueryParameter("bi_pi" + getEventOrigin() );
    if ( pageInput == null )
      return;

    // get the remaining values
    String autoUpdateDims = context.getQueryParameter("bi_autoUpdateDims" + getEventOrigin());

    if ( m_selectedItems != null)
    {
      // Messages from the previous request are cleared so populateComponentMessageData does not
      // show a stale warning.
      m_selectedItems.m_popupMessage = null;
      m_selectedItems.m_inlineMessage = null;
    
      // A hidden checkbox is never posted, so in that case the setting is left as it was instead
      // of being turned off.
      if (isDimensionsCheckboxVisible())
        m_selectedItems.setAutoUpdateDimensions(autoUpdateDims != null);
    }
  }

  /**
   * Applies and fires a DialogEvent with code 0, then returns 0. If validation fails it applies
   * nothing and returns 1; validateNext may have opened the error page by then.
   */
  protected int handleApplyPanelEvent( QueryParameterProvider context)
  {
    if (validateNext(context))
    {
      getQueryCustomizerContext().apply();
      fireDialogEvent( new DialogEvent(this, 0, context) );
      return 0;
    }
    else 
      return 1;
  }

  /**
   * Cancel fires code 1 and applies nothing.
   */
  protected int handleCancelEvent(QueryParameterProvider context)
  {
    fireDialogEvent( new DialogEvent(this, 1, context) );
    return 0;
  }

  /**
    Returns the SelectItems component associated with available list.
    @return the SelectItems associated with the available list box.
   */
  public SelectItems getAvailableItems()
  {
    return m_availableItems;
  }
  /**
    Returns the SelectItems component associated with selected list.
    @return the SelectItems associated with the selected list box.
   */
  public SelectItems getSelectedItems()
  {
    return m_selectedItems;
  }
  /**
    Sets the visiblity of the dimension checkbox that prevents a dimension 
    from being removed from the QueryAccess.
    @param visible boolean that if set to true indicates that the checkbox
    is visible.
   */
  public void setDimensionsCheckboxVisible( boolean visible)
  {
    m_dimensionsCheckboxVisible = visible;
  }
  /**
    Returns the value that indicates whether the auto-update dimensions checkbox 
    is visible or not. It doesn't indicate the state of the checkbox.
    @return a boolean that if true indicates that the checkbox is presented.
   */
  public boolean isDimensionsCheckboxVisible()
  {
    return m_dimensionsCheckboxVisible;
  }
  /**
    Returns whether the Refined indicator should be displayed in the input page.
   */
  public boolean isRefinedIndicatorShown()
  {
    // True only when the selected query access is the one the selected list edits and some
    // dimension selection, measures included, has more steps than it started with.
    QueryAccess qa = m_queryCustomizerContext.getSelectedQueryAccess();
    if ( qa == null)
      return false;

    if ( qa == m_selectedItems.getSelectedQueryAccess())
    {
      try
      {
        // The return value is not used. A NamingException is reported and the check still
        // continues.
        m_selectedItems.getModel();
      }
      catch (NamingException e)
      {
        getErrorHandler().error(e, getClass().getName(), "isRefinedIndicatorShown");        
      }
      Selection selection;
      Vector dims = m_selectedItems.getDimensions();
      Vector dimsRoot;
      // Cloned so that inserting the measures dimension leaves the vector held by m_selectedItems
      // unchanged.
      if (dims == null)
        dimsRoot = new Vector();
      else
        dimsRoot = (Vector)dims.clone();
      // Always add in the measures dimension to make sure that the measures
      // are also checked.
      dimsRoot.insertElementAt( qa.getMeasureDimension("dimName"), 0 );
      selection = null;
      for ( int index1=0; index1<dimsRoot.size(); index1++ )
      {
        // Null selections are skipped. For example, 3 steps against an initial count of 1 means
        // refined.
        selection = qa.getSelection((String)dimsRoot.get(index1));
        if (selection != null && selection.getStepCount() > selection.getInitialStepCount())
        {
          return true;
        }
      }
    }
    return false;    
  }
  /**
    Identifies the QueryCustomizerContext that that is used to relate the QueryAccess and
    meatadata mamanger.
    <p>
    @param context QueryCustomizerContext to be associate with a dialog.
   */
  public void setQueryCustomizerContext( QueryCustomizerContext context)
  {
    // The context goes to all three children; an exception in one is reported and skips the rest.
    // setChildDialog(null) runs either way, which closes any open error page.
    super.setQueryCustomizerContext(context);
    try
    {
      m_availableItems.setQueryCustomizerContext(context);
      m_selectedItems.setQueryCustomizerContext(context);
      m_errorPage.setQueryCustomizerContext(context);
    }
    catch (Exception e)
    {
      // Log the message and exit
      getErrorHandler().error( e, getClass().getName(), "setQueryCustomizerContext" );
    }
    setChildDialog(null);
  }

  public String getTrainTitle()
  {
    // The resource string is used only when no title was set explicitly; getTitle and
    // getDescription follow the same rule.
    if ( super.getTrainTitle() == null)
      return getResourceString("selectItems");
    else
      return super.getTrainTitle();
  }
  public String getTitle()
  {
    if ( super.getTitle() == null)
      return getResourceString("selectItems");
    else
      return super.getTitle();           
  }
  public String getDescription()
  {
    if ( super.getDescription() == null)
      return getResourceString("selectItemsDescription");
    else
      return super.getDescription();    
  }

  protected void populateComponentMessageData(RenderingContext context, BIMessageData messageData)
  {
    // The superclass fills the data first, so the selected list's inline message, when present,
    // replaces the main message as a warning.
    super.populateComponentMessageData(context, messageData);
		// Add a warning message if available indicating that there are dimensions at risk.
    if (m_selectedItems != null && m_selectedItems.m_inlineMessage != null)
    {
      messageData.setMessageType("warning");
      messageData.setMainMessage(m_selectedItems.m_inlineMessage);
    }		
  }

  /**
    Returns the dimension to which this component is associated.
    @return the unique string id of the dimension to which this page is associated.
   */
  public String getDimension()
  {
    return m_dimension;
  }
  /**
    Associates this object to a particular dimension.
    <p>
    @param dimID the dimension to which this page is associated.
   */
  void setQueryAccess(String dimID, QueryAccess qa, boolean useAttribute )
  {
    // Binds both lists to dimID. With useAttribute the hierarchy is taken from the dimension's
    // selection and cannot be changed in the available list. A leading AttributeStep makes both
    // lists use that attribute. For the measures dimension, the currently selected measures become
    // the focus path. Any exception is reported and skips the remaining steps.
    try
    {
      m_selectedItems.setQueryAccess(dimID, qa);
      m_availableItems.setDimension(dimID);
      if (dimID != null)
      {
        // Use the hierarchy for the selection.
        Selection sel = qa.getSelection(dimID);
        if ( useAttribute )
        {
          m_availableItems.setHierarchy(sel.getHierarchy());
          m_selectedItems.setHierarchy(sel.getHierarchy());
          m_availableItems.setHierarchyEnabled(false);
        }
        // The root step is an attribute so use it.
        if (sel.getStepCount() > 0  && (sel.getStep(0) instanceof AttributeStep))
        {
          AttributeStep attrStep = (AttributeStep)sel.getStep(0);
          m_availableItems.setAttribute(attrStep.getAttribute()); 
          m_selectedItems.setAttribute(attrStep.getAttribute());
        }
        String measuresDimID = qa.getMeasureDimension("dimName");
        if ( (measuresDimID != null) && (measuresDimID.equals(dimID)) )
        {
          // Set the focus path to that of the current measures in the model. These
          // are the selected members.
          String id[] = QueryAccessUtils.getSelectedMeasures(qa, getErrorHandler() );
          if (id != null && id.length > 0)
          {
            Vector focusPath = new Vector();
            for (int index1=0; index1<id.length; index1++)
              focusPath.addElement(id[index1]);
            m_availableItems.setFocusPathSmart(true);
            m_availableItems.useSmartFocusPath(focusPath);
          }
        }
      }
    }
    catch( Exception e)
    {
      getErrorHandler().error(e, getClass().getName(), "setQueryAccess");
    }
  }
  /**
    Sets the dimension.
    <p>
    @param dimID the unique id that identifies the dimension.
   */
  public void setDimension(String dimID)
  {
    // The field is set before the children so it keeps the new value even if a child throws.
    m_dimension = dimID;
    try
    {
      if (m_availableItems != null)
        m_availableItems.setDimension(dimID);
      if (m_selectedItems != null)
        m_selectedItems.setDimension(dimID);
    }
    catch (Exception e)
    {
      getErrorHandler().error(e, getClass().getName(), "setDimension");
    }

  }
  
  /**
   * this method call is to refresh the model associated with the SelectItemsShuttle
   */
  protected void refresh()
	{
      if ( m_selectedItems != null )
      {
        try
        {
          // Failures are reported, not thrown.
          m_selectedItems.refreshModel(true);
        }
        catch(Exception e)
        {
          getErrorHandler().error(e, getClass().getName(), "refresh");
        }
      }
	}
  
  /**
   * getContentUINode()
   *
   * @param  context RenderingContext
   * @return UINode
   */
  public UINode getContentUINode(RenderingContext context)
  {
    // The bean is created on first render and reused afterwards.
    if (m_UINode == null)
    {
      m_UINode = new SelectItemsShuttleBean(this);
    }
    return m_UINode;
  }
  /**
    Checks to see if this payge has its contents populated properly and is ready for the OK event,
    which in the case of QueryCustomizer would be calling the Apply event.
    <p>
    @param context QueryParameterProvider that can be used to access any parameter coming from the client.
    @return true if ok to call ok event.
   */
  public boolean validateNext( QueryParameterProvider context)
  {
    // Delegate the validation to the selected items.
    if (m_selectedItems != null)
    {
      // The error page opens only when validation fails because of unrelated dimensions. A
      // "bi_wzfin" event marks the wizard as finishing. Otherwise "value" is stored as a
      // zero-based page index: "3" becomes 2, the page to move to once the error page closes.
      boolean valid = m_selectedItems.validateNext(context);
      // If not valid and it is because of unrelated dimensions then show a special
      // error panel notifying the user that's what's going on.
      if (!valid && m_selectedItems.m_unrelatedDimensions != null && 
          m_selectedItems.m_unrelatedDimensions.length > 0 )
      {
        m_errorPage.setDimensions(m_selectedItems.m_unrelatedDimensions);
        String event = context.getQueryParameter("event");
        m_errorPage.setFinished(event != null && event.equals("bi_wzfin"));
        if (!m_errorPage.isFinished())
        {
          String value = context.getQueryParameter("value");
          if (value != null)
            m_errorPage.setPageIndex(Integer.valueOf(value).intValue()-1);
        }
        setChildDialog(m_errorPage);
      }
      return valid;
    }
    else
      return true;
  }
  /**
    Closes the child dialog.
    <p>
    @param context QueryParameterProvider that can be used to access any parameter coming from the client.
   */
  public void closeChildDialog(QueryParameterProvider context) throws ThinException
  {
    // Handle the error panel being closed by performing the
    // automatic removal if that's what was returned
    if (getActiveChildDialog() == m_errorPage && !m_errorPage.isCanceled())
    {
      // Runs only when the error page closed without cancel. Dimensions are updated from the
      // members of the first measures step, hidden dimensions are kept, selections are refilled
      // and the selected list is forced to rebuild. Then the wizard finishes or moves to the
      // stored page. This check has to come before super.closeChildDialog, which may change the
      // active child dialog.
      QueryAccess qa = getQueryCustomizerContext().getSelectedQueryAccess();
      Selection meas = qa.getSelection(qa.getMeasureDimension("dimName"));
      if (meas != null && meas.getStepCount() > 0 && (meas.getStep(0) instanceof MemberStep))
      {
        MemberStep step = (MemberStep)meas.getStep(0);
        Vector members = step.getMembers();
        // A missing or empty member list leaves the dimensions unchanged.
        if (members != null && members.size() > 0)
          qa.updateDimensions((String[])members.toArray( new String[members.size()] ));
      }
      // Maintain our hidden objects.
      if (m_selectedItems != null)
        QueryAccessUtils.maintainHiddenDimensions(getQueryCustomizerContext().getSelectedQueryAccessUtilities(), m_selectedItems.getDimensions());

      QueryAccessUtils.fillSelections(
        getQueryCustomizerContext().getSelectedQueryAccessUtilities(), 
        getQueryCustomizerContext(), 
        getQueryCustomizerContext().getMetadataManager(), 
        getErrorHandler());
      // Reset the lastModel to force it to build the new model.
      getSelectedItems().forceDelayedRefresh();
    
      // Reset the Navigation bar state based upon the user's selection.
      if ( getParentThinBean() != null && getParentThinBean() instanceof Wizard)
      {
        Wizard wizard = (Wizard)getParentThinBean();
        if ( m_errorPage.isFinished() )
          wizard.forceFinish(context);
        else
          wizard.forceNavigate(context, m_errorPage.getPageIndex());
      }
    }
    // Pass on to the superclass... which may manipulate child dialog.
    super.closeChildDialog(context);
  }
  /**
   * Buttons appear with cancel first, then apply.
   */
  public String[] getPageButtonEvents()
  {
      return new String[]{"bi_cancel", "bi_applyDlg"};
  }
  public String getPageButtonEventLabel(String event)
  {
    if ( event == null) return null;
    
    if ( event.equals("bi_cancel"))
      return getResourceString("thinCancel");
    if ( event.equals("bi_applyDlg"))
      return getResourceString("thinApply");
    return null;
  }
  public String getPageButtonEventShortDesc(String event)
  {
    if ( event == null) return null;
    
    if ( event.equals("bi_cancel"))
      return getResourceString("thinCancelDesc");
    if ( event.equals("bi_applyDlg"))
      return getResourceString("thinApplyDesc");
    return null;
  }

  /**
   * Records this page's values into the chosen snapshot, then lets the superclass record its own.
   */
  protected void _establishBaseState(boolean checkpoint) throws ThinException
  {
    BaseState baseState = (checkpoint ? m_checkpointState : m_baseState);
    baseState.dimension = m_dimension;
    // Only whether the error page is the active child dialog is stored, not the page itself.
    baseState.error = getActiveChildDialog() == m_errorPage;
    baseState.dimensionsCheckboxVisible = m_dimensionsCheckboxVisible;
    super._establishBaseState(checkpoint);
  }
   
  /**
   * Each value is read against its snapshot field. A true error flag reopens the error page, and
   * false clears any child dialog.
   */
  public void setStateAsObjectNode(ObjectNode node, boolean checkpoint) throws ThinException
  {
    BaseState baseState = (checkpoint ? m_checkpointState : m_baseState);
    m_dimension = getStateProperty( node, baseState.dimension, DIMENSION_ID );
    setChildDialog( getStateProperty( node, baseState.error, ERROR_ID ) ? m_errorPage : null );
    m_dimensionsCheckboxVisible = getStateProperty( node, baseState.dimensionsCheckboxVisible, DIMENSIONS_CHECKBOX_VISIBLE_ID );

    super.setStateAsObjectNode(node, checkpoint);
  }

  /**
   * Returns null when neither the superclass nor this page added anything. Otherwise this page's
   * properties join the superclass node, or a new node named id.
   */
  public ObjectNode getStateAsObjectNode(String id, boolean checkpoint) throws ThinException
  {
    BaseState baseState = (checkpoint ? m_checkpointState : m_baseState);
    ObjectNode superRet = super.getStateAsObjectNode(id, checkpoint);
    ObjectNode ret = (superRet != null) ? superRet : new ObjectNode(id);
    boolean retFlag = superRet != null;

    retFlag |= addStateProperty( ret, m_dimension, baseState.dimension, DIMENSION_ID);
    retFlag |= addStateProperty( ret, getActiveChildDialog() == m_errorPage, baseState.error, ERROR_ID);
    retFlag |= addStateProperty( ret, m_dimensionsCheckboxVisible, baseState.dimensionsCheckboxVisible, DIMENSIONS_CHECKBOX_VISIBLE_ID);

    return  retFlag ? ret : null ;
  }

  protected String getComponentPageTitle(RenderingContext context)
  {
    return getTitle();
  }
  protected String getPageStatusText()
  {
    return getDescription();
  }
  /**
   * "sis" names this page; its children are "ava" and "sel".
   */
  protected String m_defaultName = "sis";
  protected UINode m_UINode = null;
  protected String m_dimension;
  protected UnrelatedDimensionsError m_errorPage;
  private boolean m_dimensionsCheckboxVisible = true;
  protected QueryAccessUtilities m_qaUtil;

  protected SelectItems m_availableItems;
  protected SelectItems m_selectedItems;

  /**
   * Separate snapshots keep the checkpoint state apart from the base state.
   */
  private BaseState m_baseState = new BaseState();
  private BaseState m_checkpointState = new BaseState();
  /**
   * These keys name the persisted properties; saved state is read back by the same keys.
   */
  private static final String DIMENSION_ID = "dim";
  private static final String DIMENSIONS_CHECKBOX_VISIBLE_ID = "dc";
  private static final String ERROR_ID = "err";
}
