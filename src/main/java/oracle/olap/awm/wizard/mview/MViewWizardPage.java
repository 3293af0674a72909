package oracle.olap.awm.wizard.mview;

/**
 * A page of the MViewWizard.
 */
public abstract class MViewWizardPage extends oracle.olap.awm.ui.wizard.WizardPage
{
  /**
   * This casts, so it fails if the page is put in any other wizard than an MViewWizard.
   */
  public MViewWizard getWizardObject()
  {
    return (MViewWizard)getWizard();
  }
}
