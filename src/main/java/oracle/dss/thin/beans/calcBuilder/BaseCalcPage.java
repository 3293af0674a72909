package oracle.dss.thin.beans.calcBuilder;

import java.util.HashMap;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.wizard.BaseWizardPage;

/**
 * Base calculation page class for the calculation wizard page.
 * One needs to extends from this class to customize calculated
 * value page.
 */
public abstract class BaseCalcPage extends BaseWizardPage 
 implements CalcPage
{
  /**
   * Constructor.
   */
  public BaseCalcPage()
  {
    // Both stores are created here, so the getters and the clear method never see null. They live
    // as long as the page does.
    m_validationMessageData = new BIMessageData();
    m_validationFieldValues = new HashMap();
  }
  
  /**
   * Set the calculation context.
   * 
   * @param calcContext
   *          Calculation customizer context that is used to communicate between
   *          calculation pages
   * @see oracle.dss.thin.beans.calcBuilder.CalcCustomizer
   */
  public void setCalcCustomizerContext(CalcCustomizerContext calcContext) throws ThinException
  {
    // Stored as given, null included. Subclasses read m_context directly.
    m_context = calcContext;
  }
  
  /**
   * Get the calculation context.
   * 
   * @return calculation context
   */
  public CalcCustomizerContext getCalcCustomizerContext()
  {
    return m_context;
  }
  
  /**
   * @see oracle.dss.thin.beans.ThinBeanUI#setLocale(java.util.Locale)
   */
  public void setLocale(Locale loc)
  {
    super.setLocale(loc);
  }
  
  /**
   * Get a field value from the context.
   * 
   * @param key
   *          reference id of the field whose source value needs to be known.
   * @return value of the field as currently known by the context.
   */
  public String getValidationFieldValue(String key)
  {
    // Returns null for a key that was never put or has been cleared. The cast holds because
    // putValidationFieldValue stores only Strings.
    return (String)m_validationFieldValues.get(key);
  }
  
  /**
   * Put the in context the field value that was validated, so that other
   * pages that are aware of the reference id of this field may enquire the
   * source field value through <code>getValidationFieldValue(key)</code>.
   * 
   * @param key
   *          The field whose delegate value is being validated
   * @param value
   *          The value of the field.
   * @see #getValidationFieldValue(String)
   */
  public void putValidationFieldValue(String key, String value)
  {
    m_validationFieldValues.put(key,value);
  }
  
  public BIMessage getValidationMessage(String key)
  {
    return m_validationMessageData.getBIMessage(key);
  }
  
  /**
   * Clear the context of any currently set messsages or delegate information.
   * 
   * @see #getValidationFieldValue(String)
   */
  public void clearValidationData()
  {
    // Clears messages and field values together. The calculation context is kept.
    m_validationMessageData.clear();
    m_validationFieldValues.clear();
  }
  
  protected void populateComponentMessageData(RenderingContext rc, BIMessageData rootmessages)
  {
    // Combines this page's validation messages with rootmessages when the page renders. The
    // rendering context is not used.
    m_validationMessageData.updateBIMessageData(rootmessages, true, true);
  }
  
  /**
   * Get the test feedback data that this wizard will paint.
   * 
   * @return data object containing the messages in this wizard page.
   */
  public BIMessageData getValidationMessageData()
  {
    return m_validationMessageData;
  }
  
  protected CalcCustomizerContext m_context;
  private BIMessageData m_validationMessageData;
  private HashMap m_validationFieldValues;
}
