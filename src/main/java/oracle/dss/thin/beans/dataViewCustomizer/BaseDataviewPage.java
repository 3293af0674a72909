package oracle.dss.thin.beans.dataViewCustomizer;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.wizard.BaseWizardPage;
import oracle.dss.thin.beans.wizard.WizardPage;

/**
 * Provide common logic shared by the dataview pages. 
 */

public abstract class BaseDataviewPage extends BaseWizardPage 
                                       implements DataviewPageContextAccess
{
  /**
   * Performs necessary validations. It will be overridden by the individual 
   * dataview page implementations.
   * 
   * @param parameterProvider An object which provides access to the query parameters.
   * @return True when the validation is successful, false otherwise.
   * @exception ThinException 
   */
  public boolean validateNext(QueryParameterProvider parameterProvider)
                              throws ThinException
  {
    // The component's own check runs first and the children are then checked in order. Using &=
    // rather than && means every WizardPage child is validated even after an earlier failure, so
    // each child can record its own errors.
    boolean valid = validateComponentNext(parameterProvider);
    
    for(int index = 0; index < getChildCount(); index ++)
    {
      ChildThinBeanUI childThinBeanUI = getChild(index);
      // Only children that are WizardPages take part in validation. Other children are skipped.
      if (childThinBeanUI instanceof WizardPage)
      {  
        valid &= ((WizardPage)childThinBeanUI).validateNext(parameterProvider);
      }    
    }
    return valid;
  }
  
  /**
   * 
   * @param parameterProvider  the query parameter provider object
   * @return true if the validation for data in component is successful
   *         false otherwise.
   * 
   */
  protected boolean validateComponentNext(QueryParameterProvider parameterProvider)
  {
    // The default accepts everything. Subclasses override this to check their own fields.
    return true;
  }
  
  /**
   * Performs necessary validations. It will be overridden by the individual 
   * dataview page implementations.
   * 
   * @param parameterProvider An object which provides access to the query parameters.
   * @return True when the validation is successful, false otherwise.
   * @exception ThinException 
   */
  public boolean validatePrevious(QueryParameterProvider parameterProvider) 
                                  throws ThinException
  {
    // This works like validateNext: the component is checked first, and &= makes sure every child
    // is still checked after a failure.
    boolean valid = validateComponentPrevious(parameterProvider);
    
    for(int index = 0; index < getChildCount(); index++)
    {
      ChildThinBeanUI childThinBeanUI = getChild(index);
      if (childThinBeanUI instanceof WizardPage)
      {  
        valid &= ((WizardPage)childThinBeanUI).validatePrevious(parameterProvider);
      }    
    }   
    
    return valid;
  }
  
  /**
   * 
   * @param parameterProvider  the query parameter provider object
   * @return true if the validation for data in component is successful
   *         false otherwise
   * 
   */
  protected boolean validateComponentPrevious(QueryParameterProvider parameterProvider)
  {
    // The default accepts everything. Subclasses override this to check their own fields.
    return true;
  }
  
  /**
   * Records the dataview page context and passes it on to the children.
   * @param context
   */
  public void setDataviewPageContext(DataviewPageContext context)
  {
    // The context must be stored before resetComponent runs, so the component reinitializes
    // against the new context rather than the old one.
    m_context = context;
    
    // Let the component reinitialize itself for the new context.
    resetComponent();    
    
    // If this page has some children they need to be notified so that the
    // context information can be resolved properly through the page object. 
    
    for(int index = 0; index < this.getChildCount(); index ++)
    {
      ChildThinBeanUI childThinBeanUI = this.getChild(index);
      // Children are updated after this page has reset itself. They receive the same context
      // object.
      if (childThinBeanUI instanceof DataviewPageContextAccess)
      {
        ((DataviewPageContextAccess)childThinBeanUI).setDataviewPageContext(context);
      }
    }
  }
  
  //  It will be overriden by the components to initialize themselves.
  protected void resetComponent()
  {
    
  }
  
  /**
   * 
   * @return the current dataview page context.
   */
  public DataviewPageContext getDataviewPageContext()
  {
    // This is null until a context is set, either directly or through a dependency restorer.
    return m_context;
  }
  
  /**
   * Overrides the base class behavior to tie the dataviewpage context at the 
   * time of addition of the child Thin bean.
   */
  public void addChild(ChildThinBeanUI bean)
  {
    // The child is added first and then given the current context. If no context has been set yet,
    // the child receives null and is updated by the next setDataviewPageContext call.
    super.addChild(bean);
    if (bean instanceof DataviewPageContextAccess)
    {
      DataviewPageContextAccess dataviewPageBean = (DataviewPageContextAccess)bean;
      dataviewPageBean.setDataviewPageContext(m_context);
    }
  }
  
  /**
   * Provide the short description for buttons part of the customizer.
   */
  public String getPageButtonEventShortDesc(String buttonEvent)
  {
    // A null event, or any event other than cancel or apply, falls back to the inherited
    // description.
    if (buttonEvent != null)
    {
      if (buttonEvent.equals("bi_cancel"))
      {
        return getResourceString("cancelDesc");
      }
      else if (buttonEvent.equals("bi_applyDlg"))
      {
        return getResourceString("applyDesc");
      }
    }  
    
    return super.getPageButtonEventShortDesc(buttonEvent);
  }
  
  /**
   * checks the query parameter and returns the status of the check box.
   * @param parameterProvider the parameter provider
   * @return true if the check box is checked, false otherwise
   */
  protected boolean isCheckBoxChecked(QueryParameterProvider parameterProvider, String checkBoxID)
  {
    // logic for checkbox- if the check box is checked then value is on, otherwise it is null.
    String checkBoxValue = parameterProvider.getQueryParameter(checkBoxID);
    
    // Only the exact value "on" counts as checked.
    return ((checkBoxValue != null) && (checkBoxValue.equals("on")));
  }
  
  /**
   * Indicates if the component whose root is this node is visible.
   * This defaults to true unless it is set via the 
   * setVisible() methods. The validation should not be performed for 
   * components that are not visible.
   * @return true if the compoent is visible
   *         false otherwise
   */
  public boolean isVisible()
  {
    return m_visible;
  }
  
  /**
   * Make the components visible or invisible
   * @param visible 
   */
  public void setVisible(boolean visible)
  {
    // Hiding cascades to the children, but showing does not. A later setVisible(true) leaves
    // hidden descendants hidden.
    m_visible = visible;
    
    // if this component is invisible, then descendants may not be validated.
    if (!m_visible)
    {
      // make the descendants invisible.
      for (int index = 0; index < this.getChildCount(); index ++)
      {
        ChildThinBeanUI childThinBeanUI = this.getChild(index);
        // Only BaseDataviewPage children have a visibility flag to clear. Other children are left
        // alone.
        if (childThinBeanUI instanceof BaseDataviewPage)
        {
          BaseDataviewPage child = (BaseDataviewPage)childThinBeanUI;
          child.setVisible(false);
        }
      }
    }
  }
  
  /**
   * This hidden field marks the component as rendered. Its name must match the one notRendered
   * reads, which is "bi_pi" followed by the event origin.
   */
  public UINode getProcessInputField()
  {
    return new FormValueBean("bi_pi" + getEventOrigin(), "y");
  }
  
  /**
   * Override the default behavior of process input to test if the component is 
   * rendered at all. If the component is not rendered, its processInputField 
   * variable will not be set.
   */
  public void processInput(QueryParameterProvider parameterProvider)
                           throws ThinException
  {
    
    // If the marker field was not posted, the component was not on the submitted page, and reading
    // its inputs would take absent fields as empty values.
    if (notRendered(parameterProvider))
    {    
      // Simply return since this component is not rendered.
      return;
    }
    
    // This component is rendered. Do the normal behavior.
    super.processInput(parameterProvider);
  }

  
  /**
   * This method is used for checking if the component is rendered or not. 
   * If the value corresponding the queryParams of the processInputField is 
   * null then it indicates that the component is not rendered otherwise it is
   * rendered.
   *  
   * @param parameterProvider the query parameter provider object
   * @return true if the compoent is not rendered on the browser
   *         and the processInput method should not be invoked.
   */
  protected boolean notRendered(QueryParameterProvider parameterProvider)
  {   
    String fieldValue = parameterProvider.getQueryParameter(
                        "bi_pi" + getEventOrigin());           
    // Only a missing parameter counts as not rendered. Any value, even an empty one, counts as
    // rendered.
    return (fieldValue == null);
  }

  
  private boolean m_visible = true;
  protected DataviewPageContext m_context;
}
