/*
 * Wraps a Wizard as a web bean element named wizard in the bibeans namespace, storing the wizard
 * or a BoundValue under one attribute key shared by every setter and the getter.
 */
package oracle.dss.thin.beans.wizard;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.CaboUtils;

public class WizardBean extends BaseWebBean
{
  public WizardBean() 
  {
    super("http://xmlns.oracle.com/bibeans", "wizard", null);
    CaboUtils.registerBIBeanRenderers();
  }

  public WizardBean(Object wizardValue) 
  {
    super("http://xmlns.oracle.com/bibeans", "wizard", null);
    CaboUtils.registerBIBeanRenderers();
    setAttributeValue(WIZARD_ATTR, wizardValue);
  }

  public final void setWizard(BoundValue value)
  {
    setAttributeValue(WIZARD_ATTR, value);
  }

  public final void setWizard(Wizard wizard)
  {
    setAttributeValue(WIZARD_ATTR, wizard);
  }

  /**
   * Returns whatever was last stored, so callers may get a Wizard, a BoundValue or any object
   * given to the constructor.
   */
  public final Object getWizard()
  {
    return getAttributeValue(WIZARD_ATTR);
  }

  static public final AttributeKey WIZARD_ATTR =
    AttributeKey.getAttributeKey("biWizard");        // NOI18N
}
