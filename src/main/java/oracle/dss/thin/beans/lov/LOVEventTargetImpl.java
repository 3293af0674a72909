package oracle.dss.thin.beans.lov;

import java.util.Dictionary;

import oracle.dss.thin.beans.EventTarget;
import oracle.dss.thin.beans.EventTargetImpl;

public class LOVEventTargetImpl extends EventTargetImpl
{
  public LOVEventTargetImpl()
  {
    super();
  }

  public LOVEventTargetImpl(EventTarget target)
  {
    super(target);
  }

  public LOVEventTargetImpl(String sOn, Dictionary actions)
  {
    super(sOn, actions);
  }

  public LOVEventTargetImpl(String sOn, String controllerForm, String targetAction, Dictionary actions)
  {
    super(sOn, controllerForm, targetAction, actions);
  }

  /**
   * The array is stored as given, without copying, so later changes by the caller show through.
   */
  public void setExtraFormFields(String[] fields)
  {
    m_extraFormFields = fields;
  }

  public String[] getExtraFormFields()
  {
    return m_extraFormFields;
  }

  /**
   * Set onLovInit JS code to execute on init LOV code.
   * @param initJS onInitLov JS code
   */
  public void setOnLovInit(String initJS)
  {
    // This value and the one set by setOnLovInitScript are kept in separate fields; setting one
    // leaves the other unchanged.
    m_onLovInit= initJS;
  }

  public String getOnLovInit()
  {
    return m_onLovInit;
  }

  /**
   * Sets a JS Script that should be executed when the LOV
   * needs to be initialized.
   */
  public void setOnLovInitScript(String script)
  {
    m_onLovInitScript= script;
  }

  /**
   * Retrieves a JS Script that should be executed when the LOV
   * needs to be initialized.
   */
  public String getOnLovInitScript()
  {
    return m_onLovInitScript;
  }

  protected String[] m_extraFormFields= null;
  protected String m_onLovInit;
  protected String m_onLovInitScript;
}
