/*
 * Final page after a successful refresh, which cannot go back. On entry, it relabels the first
 * button to Cancel and disables cancelling. It shows the refresh log stored in the wizard,
 * followed by a line naming the log file when saving to a log file is enabled.
 */
package oracle.olap.awm.wizard.refresh;

import java.text.MessageFormat;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.util.ResourceUtils;

public class RefreshPageSuccess extends RefreshWizardPage
{
    public RefreshPageSuccess(RefreshWizard wizard)
    {
        m_panel = new RefreshPageSuccessPanel(wizard);
        initialise(m_panel, IMAGE, ResourceUtils.getString("REFRESH_WIZARD.PAGE.IMPORT_SUCCESS.TITLE"));
        setCanGoBack(false);
    }

    protected void onEnterPage()
    {
        // Restores the Cancel label, which the processing page had changed to Abort.
        getWizard().setButtonsText(0, ResourceUtils.getString("WIZARD_CANCEL"));

        getWizard().setHelpID("wizard_aw_refresh_success");
        AwmHelp.getInstance().getHelpID(getWizard());

        getWizard().enableCancel (false);
        // The message stays empty when file logging is off, so the text then ends with just a
        // newline after the log.
        String logMessage = "";
        if (PreferencesManager.getInstance().getSaveToLogFile())
        {
            String logFileLocation = getRefreshWizard().getLogFileLocation();
            logMessage = MessageFormat.format(ResourceUtils.getString("REFRESH_WIZARD.PAGE.IMPORT_SUCCESS.LABEL_LOG"), logFileLocation.toString());
        }
        m_panel.getLogTextArea().setText(getRefreshWizard ().getRefreshLog() +"\n"+ logMessage);

    }

    private RefreshPageSuccessPanel m_panel = null;

    private static final String IMAGE = "awImport.gif";
}
