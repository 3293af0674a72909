package oracle.olap.awm.wizard.aggplanner;

/**
 * A page of the AggPlanWizard.
 */
public abstract class AggWizardPage extends oracle.olap.awm.ui.wizard.WizardPage
{
  public AggPlanWizard getAggPlanWizard()
  {
    // Throws ClassCastException if the page belongs to another kind of wizard.
    return (AggPlanWizard)getWizard();
  }
}
