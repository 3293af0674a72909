package oracle.olap.awm.wizard.export;

/**
 * A page of the ExportWizard.
 */
public abstract class WizardPage extends oracle.olap.awm.ui.wizard.WizardPage
{
}
