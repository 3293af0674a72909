/*
 * Page shown after a failed import that cannot go back. On entry it sets button slot 0 to the
 * cancel caption, disables cancel and sets its help topic. It then fills the panel's text area
 * with the wizard's import log, followed by a sentence naming the log file when the preferences
 * save to a log file.
 */
package oracle.olap.awm.wizard.awimport;

import java.text.MessageFormat;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The page used in the import wizard to indicate that the AW could not be
 * created.
 */
public class PageImportFailure extends WizardPage
{
    public PageImportFailure(ImportWizard wizard)
    {
      m_panel = new PageImportFailurePanel(wizard);
      String title = ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_FAILURE.TITLE");
      initialise(m_panel, IMAGE, title);
      setCanGoBack(false);
    }

    protected void onEnterPage()
    {
      this.getImportWizard().setButtonsText(0, ResourceUtils.getString("ENABLE_OLAPI_BIBEANS.PROGRESS.BUTTON_CANCEL"));
      this.getWizard().enableCancel(false);
      getWizard().setHelpID("wizard_aw_create_failure");

      AwmHelp.getInstance().getHelpID(getWizard());

      // Stays empty when saving to a log file is off, so the area shows only the log and a
      // trailing newline.
      String msg = "";
      if ( PreferencesManager.getInstance().getSaveToLogFile() ) {
        String logFileLocation = getImportWizard().getLogFileLocation();
        msg = ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_FAILURE.LABEL_3");
        msg = MessageFormat.format(msg, new Object[] {logFileLocation.toString()});
      }
      String log = getImportWizard().getImportLog();
      m_panel.getLogTextArea().setText(log + "\n" + msg);
    }

    PageImportFailurePanel m_panel = null;
    private static final String IMAGE = "awImport.gif";
}
