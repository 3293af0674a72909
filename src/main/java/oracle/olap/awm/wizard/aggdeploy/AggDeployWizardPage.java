package oracle.olap.awm.wizard.aggdeploy;

/**
 * A page of the AggDeployWizard.
 */
public abstract class AggDeployWizardPage extends oracle.olap.awm.ui.wizard.WizardPage
{
  public AggDeployWizard getAggDeployWizard()
  {
    // Throws ClassCastException if the page belongs to another kind of wizard.
    return (AggDeployWizard)getWizard();
  }
}
