package oracle.dss.thin.beans.calcBuilder.template;

import oracle.dss.thin.beans.PageThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizer;

/**
 * CalcTemplate is a page thin bean that acts as a calc customizer.
 * Each Template controls the UI for a set of calc steps.
 */
public interface CalcTemplate extends PageThinBeanUI, CalcCustomizer
{

  /**
   * Get the CalcStep title.
   * @return java.lang.String CalcStep title
   */
  public String getTitle();

  /** Set a CalcStep title.
    * @param aTitle A String with a title.
   */
  public void setTitle(String aTitle);

  /**
   * Get the CalcStep description.
    * @return java.lang.String
   */
  public String getDescription();

  /** Set a CalcStep description.
    * @param aDescription A String with a description.
   */
  public void setDescription(String aDescription);

  /** 
   * Validate user input and move on to next calc composite bean or finish.
   * @param qpProvider QueryParameterProvider.
   * @return boolean True if validation OK, false otherwise.
   * @throws ThinException.
   */
  public boolean validateNext(QueryParameterProvider qpProvider)
    throws ThinException;

  /** 
   * Validate user input and move on to previous calc composite bean.
   * @param qpProvider QueryParameterProvider.
   * @return boolean True if validation OK, false otherwise.
   * @throws ThinException.
   */
  public boolean validatePrevious(QueryParameterProvider qpProvider)
    throws ThinException;

}
