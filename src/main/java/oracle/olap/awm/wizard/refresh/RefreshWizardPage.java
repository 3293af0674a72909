package oracle.olap.awm.wizard.refresh;

/**
 * A page of the RefreshWizard.
 */
public abstract class RefreshWizardPage extends oracle.olap.awm.ui.wizard.WizardPage
{
  /**
   * This casts, so it fails if the page is put in any other wizard than a RefreshWizard.
   */
  public RefreshWizard getRefreshWizard()
  {
    return (RefreshWizard)getWizard();
  }
}
