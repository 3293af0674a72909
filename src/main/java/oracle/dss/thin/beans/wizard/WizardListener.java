/*
 * Callback interface for objects that receive WizardEvent notifications from a wizard.
 */
package oracle.dss.thin.beans.wizard;

import java.util.EventListener;

public interface WizardListener extends EventListener
{
  public void handleWizardEvent(WizardEvent e);
}
