package oracle.ewt.wizard;

import java.util.EventListener;

/**
 * Is told when the user finishes, applies or cancels a wizard, or the selected page
 * changes.
 */
public interface WizardListener extends EventListener
{
  /**
   * Finish and Apply arrive only after the selected page validated. Cancel arrives without
   * validation.
   */
  public void wizardSelectionChanged(WizardEvent ev);
  public void wizardFinished(WizardEvent ev);
  public void wizardCanceled(WizardEvent ev);
  public void wizardApplied(WizardEvent ev);
}
