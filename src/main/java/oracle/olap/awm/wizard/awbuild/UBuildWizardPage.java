package oracle.olap.awm.wizard.awbuild;

/**
 * A page of the UBuildWizard.
 */
public abstract class UBuildWizardPage extends oracle.olap.awm.ui.wizard.WizardPage
{
  public UBuildWizard getBuildWizard()
  {
    // The cast holds only while this page belongs to a UBuildWizard.
    return (UBuildWizard)getWizard();
  }
}
