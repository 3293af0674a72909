package oracle.bali.ewt.wizard;

/**
 * A WizardListener that is also told when the wizard saves its state and when
 * it is closed.
 */
public interface WizardListener2 extends WizardListener
{
  /**
   * Covers the two WizardEvent ids that have no method in WizardListener.
   */
  public void wizardSaveState(WizardEvent e);

  public void wizardClosed(WizardEvent e);
}
