package oracle.olap.awm.wizard.awimport;

/**
 * A page of the ImportWizard.
 */
public abstract class WizardPage extends oracle.olap.awm.ui.wizard.WizardPage
{
  public ImportWizard getImportWizard()
  {
    // Throws ClassCastException if the page's wizard is not an ImportWizard.
    return (ImportWizard)getWizard();
  }
}
