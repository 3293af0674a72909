package oracle.bali.ewt.wizard;

/**
 * A WizardListener that does nothing, to extend for the events wanted.
 */
public class WizardAdapter implements WizardListener
{
  /**
   * WizardListener2 methods are not here; a subclass wanting save and close events implements that
   * interface as well.
   */
  public void wizardSelectionChanged(WizardEvent e)
  {
  }

  public void wizardFinished(WizardEvent e)
  {
  }

  public void wizardApplyState(WizardEvent e)
  {
  }

  public void wizardCanceled(WizardEvent e)
  {
  }
}
