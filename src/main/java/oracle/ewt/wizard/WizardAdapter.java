package oracle.ewt.wizard;

/**
 * A WizardListener that does nothing, to extend for the events wanted.
 */
public class WizardAdapter implements WizardListener
{
  /**
   * Every method is empty, so a subclass overrides only the events it handles.
   */
  public void wizardSelectionChanged(WizardEvent ev)
  {
  }

  public void wizardFinished(WizardEvent ev)
  {
  }

  public void wizardCanceled(WizardEvent ev)
  {
  }

  public void wizardApplied(WizardEvent ev)
  {
  }
}
