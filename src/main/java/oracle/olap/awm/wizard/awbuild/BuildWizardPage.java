package oracle.olap.awm.wizard.awbuild;

/**
 * A page of the BuildWizard.
 */
public abstract class BuildWizardPage extends oracle.olap.awm.ui.wizard.WizardPage
{
  public BuildWizard getBuildWizard()
  {
    // Throws ClassCastException if the page belongs to another kind of wizard.
    return (BuildWizard)getWizard();
  }
}
