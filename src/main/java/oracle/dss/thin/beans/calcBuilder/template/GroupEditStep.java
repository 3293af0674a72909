package oracle.dss.thin.beans.calcBuilder.template;

import java.text.MessageFormat;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.PageThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.queryBuilder.EditStep;
import oracle.dss.thin.beans.queryBuilder.QueryCustomizerContext;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * GroupEditStep is an EditStep used by the calc builder.
 */
public class GroupEditStep extends EditStep
{
  /**
   * Set the calc customizer context.
   * @param calcCustomizerContext CalcCustomizerContext.
   */
  public void setCalcCustomizerContext(CalcCustomizerContext calcCustomizerContext)
  {
    m_context = calcCustomizerContext;
  }

  /**
   * Get the calc customizer context.
   * @return CalcCustomizerContext
   */
  public CalcCustomizerContext getCalcCustomizerContext()
  {
    return m_context;
  }

  /**
   * Handle component events
   * @param qpProvider QueryParameterProvider.
   * @return int
   * @throws ThinException.
   */
  public int handleComponentEvent(QueryParameterProvider qpProvider)
                                         throws ThinException 
  {
    String sCmdID = qpProvider.getQueryParameter("event");
    
    // The cancel flag is cleared before the apply is handled, so isCanceled() is already false
    // while the apply runs.
    if (sCmdID.equals("bi_applyEditStep"))
    {
      m_bIsCanceled = false;
      handleApplyEditStepEvent(qpProvider);
    }
    else if (sCmdID.equals("bi_cancel"))
    {
      // The parent must be a PageThinBeanUI, otherwise the cast throws. Clearing its child dialog
      // closes this page.
      m_bIsCanceled = true;

      // Close page without doing anything (e.g., cancelling).
      PageThinBeanUI pageThinBean = (PageThinBeanUI)getParentThinBean();
      pageThinBean.setChildDialog(null);
    }

    // Returns 1 for every event, including unrecognized ones. A missing "event" parameter throws
    // NullPointerException.
    return 1;
  }

  /**
   * Return true if EditStep dialog canceled.
   * @return boolean
   */
  public boolean isCanceled() 
  {
    // Starts true and becomes false only after an apply event, so closing by any other path counts
    // as canceled.
    return m_bIsCanceled;
  }

  //  Return UINode.
  public UINode getContentUINode(RenderingContext rc)
  {
    return new GroupEditStepBean(this);
  }

  /**
   * Get component page title.
   */
  public String getComponentPageTitle(RenderingContext rc)
  {
    // Fills the title's placeholder with the plural dimension label, so the calc customizer
    // context must be set first.
    return MessageFormat.format(
      getResourceString("GroupEditStepTitle"),
      new String[] { 
        getCalcCustomizerContext().getDimensionPluralLabel() });
  }

  /**
   * Return page status text.
   */
  protected String getPageStatusText()
  {
    return MessageFormat.format(
      getResourceString("GroupEditStepDesc"),
      new String[] { 
        getCalcCustomizerContext().getDimensionPluralLabel() });
  }

  /**
   * Return true if this page handles page layout. False otherwise.
   */
  public boolean isPageLayoutSupported()
  {
    return true;
  }

  /**
   * Establish base state.
   * @param doCheckpoint boolean.
   * @throws ThinException.
   */
  public void _establishBaseState(boolean doCheckpoint)
                                throws ThinException
  {
    // The query customizer context's base or checkpoint state is established before the superclass
    // establishes its own.
    QueryCustomizerContext qcc =
      getQueryCustomizerContext();

    if (qcc != null)
    {
      if (doCheckpoint)
        qcc.establishCheckpointState();
      else
        qcc.establishBaseState();
    }

    super._establishBaseState(doCheckpoint);
  }

  /**
   * Set state based on ObjectNode.
   * @param state ObjectNode.
   * @param doCheckpoint boolean.
   * @throws ThinException 
   */
  public void setStateAsObjectNode(ObjectNode state, boolean doCheckpoint)
      throws ThinException 
  {
    // Query customizer state is restored only when both the "qcc" property and a context exist.
    // The superclass is restored either way.
    PropertyNode qccProp = null;
    if (state != null)
      qccProp = state.getProperty(QCC_ID);

    if (qccProp != null)
    {
      String val = qccProp.getValueAsString();
    
      QueryCustomizerContext qcc =
        getQueryCustomizerContext();
        
      if (qcc != null)
      {
        if (doCheckpoint)
          qcc.setCheckpointState(val);
        else
          qcc.setState(val);
      }
    }

    super.setStateAsObjectNode(state, doCheckpoint);
  }

  /**
   * Retrieves the thin bean state as an ObjectNode.
   * @param ancestorName Name of parent ancestor component in a component tree.
   * @param currState boolean.
   * @return Object node associated with the component.
   * @throws ThinException Thin Bean exception.
   */
  public oracle.dss.util.xml.ObjectNode 
  getStateAsObjectNode(String ancestorName, boolean currState)
         throws ThinException  {
    ObjectNode thisNode = super.getStateAsObjectNode(ancestorName, 
                                                     currState);
    // When the superclass returned a node, it is always returned. Otherwise a fresh node named
    // after the ancestor is used.
    boolean createNew = false;
    if (thisNode != null)
      createNew = true;
    else
      thisNode = new ObjectNode(ancestorName);
        
    QueryCustomizerContext qcc =
      getQueryCustomizerContext();
        
    String val = null;
    if (qcc != null)
    {
      // A context forces a node to be returned even when the superclass stored nothing.
      createNew = true;
      val = qcc.getState();
      thisNode.addProperty(QCC_ID, val);
    }
    // return null if nothing was stored
    if (createNew)
      return thisNode;
    else
      return null;
  }

  // Member vars

  protected boolean m_bIsCanceled = true;
  /**
   * Null until setCalcCustomizerContext is called, and the title and status text need it.
   */
  protected CalcCustomizerContext m_context;

  /**
   * Property name shared by save and restore. Changing it stops earlier saved states from
   * restoring their query customizer state.
   */
  protected static String QCC_ID = "qcc";
}
