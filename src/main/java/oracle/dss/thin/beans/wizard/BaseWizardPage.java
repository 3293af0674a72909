package oracle.dss.thin.beans.wizard;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinBeanDialog;
import oracle.dss.thin.beans.ThinException;

// Implementation of WizardPage

public abstract class BaseWizardPage extends ThinBeanDialog implements WizardPage
{
  /**
   * Title, train title and description all start null until a caller sets them; a page shown in a
   * Wizard with no train title gets an unlabeled train link.
   */
  public BaseWizardPage()
  {
    // default initialization
    setTrainTitle(null);
    setTitle(null);
    setDescription(null);
  }

  /**
   * Returns title of wizard page
   */
  public String getTitle()
  {
    return m_title;
  }

  /**
   * Sets title of wizard page
   */
  public void setTitle(String title)
  {
    m_title = title;    
  }

  /**
   * Returns title for wizard page as it appears in data train
   */
  public String getTrainTitle()
  {
    return m_trainTitle;
  }

  /**
   * Sets title for wizard page as it appears in data train
   */
  public void setTrainTitle(String trainTitle)
  {
    m_trainTitle = trainTitle;
  }

  /**
   * Returns description of what page does
   */
  public String getDescription()
  {
    return m_description;
  }

  /**
   * Sets description of what page does
   */
  public void setDescription(String description)
  {
    m_description = description;
  }

  /**
   * Returns true if user can continue on to next page.
   * Implement this method with code that checks if user has supplied required parameters on the given page.
   */
  public boolean validateNext(QueryParameterProvider provider) throws ThinException
  {
    // Default lets the user move forward and finish without any check; Wizard calls this on the
    // page being left when moving to a higher index and before finishing.
    return true;
  }

  /**
   * Returns true if user can go back to previous page.
   * Implement this method with code that checks if user has supplied required parameters on the given page.
   */
  public boolean validatePrevious(QueryParameterProvider provider) throws ThinException
  {
    // Default allows going back without any check; Wizard calls this only when the requested index
    // is lower than the current one.
    return true;
  }

  /**
   * @see oracle.dss.thin.beans.ThinBeanDialog#getPageStatusText()
   * 
   * Returns description of what page does
   */
  protected String getPageStatusText()
  {
    // Status text mirrors the description, so setDescription changes both.
    return getDescription();
  }

  /**
   * @see oracle.dss.thin.beans.ThinBeanDialog#getComponentPageTitle(oracle.cabo.ui.RenderingContext)
   * 
   * Returns title of wizard page
   */
  protected String getComponentPageTitle(RenderingContext context)
  {
    return getTitle();
  }

  /**
   * Returns stamp panel child node for wizard page.
   * Implement this method with code that generates panel child node HTML content.
   */
  public abstract UINode getContentUINode(RenderingContext context);

  protected String m_title;

  protected String m_trainTitle;

  protected String m_description;

}
