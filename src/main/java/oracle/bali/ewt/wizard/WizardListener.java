package oracle.bali.ewt.wizard;

import java.util.EventListener;

/**
 * Is told when the selected page of a wizard changes, and when the wizard is
 * finished, applied or canceled.
 */
public interface WizardListener extends EventListener
{
  /**
   * Four of the six WizardEvent ids have a method here; WIZARD_SAVE_STATE and WIZARD_CLOSED have
   * theirs in WizardListener2.
   */
  public void wizardSelectionChanged(WizardEvent e);

  public void wizardFinished(WizardEvent e);

  public void wizardApplyState(WizardEvent e);

  public void wizardCanceled(WizardEvent e);
}
