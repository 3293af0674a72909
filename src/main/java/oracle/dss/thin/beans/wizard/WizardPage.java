package oracle.dss.thin.beans.wizard;

import oracle.dss.thin.beans.PageThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;

/**
 * WizardPage, the interface for a wizard page.
 * 
 * @see Wizard
 * 
 */

public interface WizardPage
  extends PageThinBeanUI
{
  /**
   * Returns title of wizard page
   */
  public String getTitle();

  /**
   * Sets title of wizard page
   */
  public void setTitle(String title);

  /**
   * Returns title for wizard page as it appears in data train
   */
  public String getTrainTitle();

  /**
   * Sets title for wizard page as it appears in data train
   */
  public void setTrainTitle(String trainTitle);

  /**
   * Returns description of what page does
   */
  public String getDescription();

  /**
   * Sets description of what page does
   */
  public void setDescription(String description);

  /**
   * Returns true if user can continue on to next page.
   * Implement this method with code that checks if user has supplied required parameters on the given page.
   */
  public boolean validateNext(QueryParameterProvider provider) throws ThinException;


  /**
   * Returns true if user can go back to previous page.
   * Implement this method with code that checks if user has supplied required parameters on the given page.
   */
  public boolean validatePrevious(QueryParameterProvider provider) throws ThinException;
}
