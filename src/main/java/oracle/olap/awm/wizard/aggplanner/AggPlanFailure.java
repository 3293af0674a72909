/*
 * Wizard page shown when aggregation planning fails. On entry it disables Cancel and fills the
 * panel's read-only text area with the log stored on the wizard. When saving to a log file is
 * turned on, it adds a line giving the log file's location. Back is disabled from the start.
 */
package oracle.olap.awm.wizard.aggplanner;

import java.text.MessageFormat;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.util.ResourceUtils;

public class AggPlanFailure extends AggWizardPage {
    AggPlanFailurePanel m_panel = null;


    public AggPlanFailure() {
        m_panel = new AggPlanFailurePanel();
        String string = ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_FAILURE.TITLE");
        initialise(m_panel, IMAGE, string);
        setCanGoBack(false);
    }

    protected void onEnterPage()
    {
        getWizard().enableCancel( false );

        // Stays empty when file logging is off, so the text area then holds the log followed by a
        // bare newline.
        String logFile = "";
        if (PreferencesManager.getInstance().getSaveToLogFile())
        {
            String location = AggPlanWizard.getLogFileLocation();
            String formatString = ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_FAILURE.LABEL_3");
            logFile = MessageFormat.format(formatString, new Object[] {location});
        }
        m_panel.getLogTextArea().setText(this.getAggPlanWizard().getAggPlanLog() + "\n" + logFile);

        //only set help id, set help text in class level help processing
        getWizard().setHelpID("wizard_aggplan_failed");

        AwmHelp.getInstance().getHelpID(getWizard());
    }


    private static final String IMAGE = "awImport.gif";


}
