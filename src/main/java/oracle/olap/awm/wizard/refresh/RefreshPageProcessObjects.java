/*
 * Progress page that runs the refresh and cannot go back or advance on its own. On entry, if
 * logging to a file is preferred, it opens the wizard's log file in append mode and writes a
 * timestamp line. Only on the first entry does it reset the panel, show the busy cursor and start
 * a RefreshThread with the wizard's refresh and create candidates and the workspace connection.
 * The page passes itself to that thread: updateUI updates labels, progress and the log, and
 * importSucceeded and refreshFailed each store the final log in the wizard and close the file.
 */
package oracle.olap.awm.wizard.refresh;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.sql.Connection;
import java.util.Calendar;
import java.util.Vector;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.util.ResourceUtils;

public class RefreshPageProcessObjects extends RefreshWizardPage
{
    public RefreshPageProcessObjects()
    {
        m_panel = new RefreshPageProcessObjectsPanel();
        initialise(m_panel, IMAGE, ResourceUtils.getString("REFRESH_WIZARD.PAGE.PROCESS_OBJECTS.TITLE"));
        setCanGoBack(false);
        setCanAdvance(false);
    }
    /**
     * Null when file logging is off or opening the file failed; writes are then skipped.
     */
    private  BufferedWriter m_fos = null;
    public RefreshPageProcessObjectsPanel getPanel()
    {
        return m_panel;
    }
    /**
     * A write error is only printed to the console, so logging problems never interrupt the
     * refresh.
     */
    private void updateLogToFile(String str)
    {
        try
        {
            if (m_fos!=null)
            {
                m_fos.write(str, 0, str.length());
                m_fos.newLine();
            }
        }
        catch (Exception e)
        {
            System.out.println("Exception during writing the log text area to file in RefreshPageProcessObjects.java");
            System.out.println("Exception = " + e);

        }

    }
    /**
     * Valid only after onEnterPage has started the thread; before that the thread field is null.
     */
    public void cancelRefresh()
    {
        m_refreshThread.stopRefresh();
    }


    /**
     * Each argument is optional: null strings and a negative value leave that part unchanged, so
     * updateUI(null, "Loading", 40, null) changes only the stage label and the bar. A log message
     * is appended to the text area with no separator, and it is written to the file followed by a
     * newline.
     */
    public void updateUI(String banner, String newStage, int value, String logMessage)
    {
        if (banner != null)   m_panel.getBannerLabel().setText(banner);
        if (newStage != null) m_panel.getStageLabel().setText(newStage);
        if (value >= 0)       m_panel.getProgressBar().setValue(value);
        if (logMessage != null)
        {
            String text = m_panel.getLogTextArea().getText() + logMessage;
            m_panel.getLogTextArea().setText(text);
            updateLogToFile(logMessage);
        }
    }
    public String getLogTextAreaText()
    {
        return m_panel.getLogTextArea().getText();
    }


    /**
     * Both end callbacks hide the busy cursor, store the log in the wizard and close the log file;
     * close errors are only printed.
     */
    public void importSucceeded(String refreshLog)
    {
        getRefreshWizard().hideBusyCursor();
        getRefreshWizard().setRefreshLog(refreshLog);
        try
        {
            if (m_fos!=null)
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


    public void refreshFailed(String refreshLog)
    {
        getRefreshWizard().hideBusyCursor();
        getRefreshWizard().setRefreshLog(refreshLog);
        try
        {
            if (m_fos!=null)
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
        // The first wizard button is relabelled Abort while the refresh runs; RefreshPageSuccess
        // changes it back to Cancel.
        getWizard().setButtonsText (0, "Abort");

        getWizard().setHelpID("wizard_aw_refresh_processing");
        AwmHelp.getInstance().getHelpID(getWizard());
        try
        {
            // The file is opened in append mode, so earlier runs stay in it, and each opening
            // starts with the current date and time.
            boolean flag = PreferencesManager.getInstance().getSaveToLogFile();
            String logFile = getRefreshWizard().getLogFileLocation();
            if (flag)
            {
                m_fos = new BufferedWriter(new FileWriter(logFile.toString(),true));
                String str = Calendar.getInstance().getTime().toString();
                m_fos.write(str, 0, str.length());
                m_fos.newLine();
            } 
        }
        catch (Exception e)
        {
            System.out.println("Exception during Creating the log file in RefreshPageProcessObjects.java");
            System.out.println("Exception = " + e);

        }
        // m_processed makes the refresh start only once for this page object, even if the page is
        // entered again.
        if (!m_processed)
        {
            m_panel.getBannerLabel().setText("");
            m_panel.getStageLabel().setText("");
            m_panel.getProgressBar().setValue(0);
            m_panel.getLogTextArea().setText("");
            getWizard().showBusyCursor();
            Vector refreshList,addList;
            refreshList = getRefreshWizard().getRefreshCandidates();
            addList = getRefreshWizard().getCreateCandidates();
            m_conn = getRefreshWizard().getWorkspaceDO().getConnection();
            m_refreshThread = new RefreshThread(m_conn, getRefreshWizard(), refreshList,addList, this);
            m_refreshThread.start();
        }

        m_processed = true;
    }

    private RefreshPageProcessObjectsPanel m_panel = null;
    private RefreshThread m_refreshThread = null;
    private Connection m_conn = null;
    private boolean m_processed = false;
    private static final String IMAGE = "awImport.gif";
}
