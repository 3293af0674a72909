/*
 * Wizard page that runs the aggregation plan work. On first entry it clears the progress panel,
 * shows the busy cursor and starts an AggPlanThread on the workspace connection, handing the
 * thread this page. updateUI appends log text to the panel and, when file logging is on, to a file
 * opened in append mode on entry. aggPlanSucceeded or aggPlanFailed stores the final log on the
 * wizard and shows the matching result page while hiding the other. It then selects that page and
 * closes the file.
 */
package oracle.olap.awm.wizard.aggplanner;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.sql.Connection;
import java.util.Calendar;
import java.util.Date;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.util.ResourceUtils;

public class AggPlanPageProcessObjects extends AggWizardPage {

    public AggPlanPageProcessObjects(AggPlanWizard wizard) {
        m_panel = new AggPlanPageProcessObjectsPanel(wizard);
        String string = ResourceUtils.getString("REFRESH_WIZARD.PAGE.PROCESS_OBJECTS.TITLE");
        initialise(m_panel, IMAGE, string);
        setCanGoBack(false);
    }

    public AggPlanPageProcessObjectsPanel getPanel() {
        return m_panel;
    }

    /**
     * Writes one entry followed by a line separator. Does nothing when no file is open; write
     * errors are printed to standard output, not thrown.
     */
    private void updateLogToFile(String logText)
    {
        try
        {
            if (m_fos != null)
            {
                m_fos.write(logText, 0, logText.length());
                m_fos.newLine();
            }
        }
        catch (Exception e)
        {
            System.out.println("Exception during writing the log text area to file in RefreshPageProcessObjects.java");
            System.out.println("Exception = " + e);
        }
    }

    public void cancelAggPlan()
    {
        // Works only after onEnterPage has started the thread; before that m_aggPlanThread is
        // null.
        m_aggPlanThread.stopAggPlan();
    }

    public void updateUI(String bannerText, String stage, int progress, String logText) {
        // Each part is optional: null text or a negative progress leaves that widget unchanged, so
        // a caller can update only what it has.
        if (bannerText != null)
            m_panel.getBannerLabel().setText(bannerText);
        if (stage != null)
            m_panel.getStageLabel().setText(stage);
        if (progress >= 0)
            m_panel.getProgressBar().setValue(progress);
        if (logText != null) {
            // Log text is appended exactly as given, with no separator, while the file copy gets a
            // newline after each call.
            String st = m_panel.getLogTextArea().getText() + logText;
            m_panel.getLogTextArea().setText(st);
            updateLogToFile(logText);
        }
    }

    public String getLogTextAreaText()
    {
        return m_panel.getLogTextArea().getText();
    }

    public void aggPlanSucceeded(String log) {
        getAggPlanWizard().hideBusyCursor();
        getAggPlanWizard().setAggPlanLog(log);
        getAggPlanWizard().getAggPlanSuccess().setVisible(true);
        getAggPlanWizard().getAggPlanFailure().setVisible(false);
        getAggPlanWizard().selectPage(getAggPlanWizard().getAggPlanSuccess());

        try
        {
            if (m_fos != null)
            {
                m_fos.close();
            }
        }
        catch (Exception e)
        {
            System.out.println("Exception during closing of log file in RefreshPageProcessObjects.java");
            System.out.println("Exception = " + e);
        }
    }

    public void aggPlanFailed(String log) {
        getAggPlanWizard().hideBusyCursor();
        getAggPlanWizard().setAggPlanLog(log);
        getAggPlanWizard().getAggPlanSuccess().setVisible(false);
        getAggPlanWizard().getAggPlanFailure().setVisible(true);
        getAggPlanWizard().selectPage(getAggPlanWizard().getAggPlanFailure());

        try
        {
            if (m_fos != null)
            {
                m_fos.close();
            }
        }
        catch (Exception e)
        {
            System.out.println("Exception during closing of log file in RefreshPageProcessObjects.java");
            System.out.println("Exception = " + e);
        }
    }


    protected void onEnterPage()
    {
        //only set help id, set help text in class level help processing
        if (   ((AggPlanWizard)getWizard()).getAggPlanDO() != null) {
            getWizard().setHelpID("wizard_aggedit_process");
        } else {
            getWizard().setHelpID("wizard_aggplan_process");
        }
        AwmHelp.getInstance().getHelpID(getWizard());

        // The log file is reopened in append mode, and a timestamp line is written, on every entry
        // to the page, even after processing has run. Failures are only printed.
        try
        {
            if (PreferencesManager.getInstance().getSaveToLogFile())
            {
                String logFileLocation = AggPlanWizard.getLogFileLocation();
                m_fos = new BufferedWriter(new FileWriter(logFileLocation, true));
                Date d = Calendar.getInstance().getTime();
                String logText = d.toString();
                m_fos.write(logText, 0, logText.length());
                m_fos.newLine();
            }
        }
        catch (Exception e)
        {
            System.out.println("Exception during Creating the log file in RefreshPageProcessObjects.java");
            System.out.println("Exception = " + e);
        }


        // m_processed makes the thread start only once; re-entering the page keeps the existing
        // progress and log.
        if (!m_processed)
        {
            m_panel.getBannerLabel().setText("");
            m_panel.getStageLabel().setText("");
            m_panel.getProgressBar().setValue(0);
            m_panel.getLogTextArea().setText("");

            getWizard().showBusyCursor();
            Connection conn = getAggPlanWizard().getWorkspaceDO().getConnection();
            m_aggPlanThread = new AggPlanThread(conn, getAggPlanWizard(), this);
            m_aggPlanThread.start();
        }

        m_processed = true;
    }

    private AggPlanPageProcessObjectsPanel m_panel = null;
    private AggPlanThread m_aggPlanThread = null;

    private boolean m_processed = false;
    private BufferedWriter m_fos = null;

    private static final String IMAGE = "awImport.gif";
}
