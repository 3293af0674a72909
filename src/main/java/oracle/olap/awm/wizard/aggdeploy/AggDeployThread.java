/*
 * Runs an aggregation plan deploy on its own thread over the given connection. Auto-commit is
 * turned off, and the work is committed on success or rolled back on any exception. Each status
 * message is appended to an in-memory log and sent to the wizard page, and all page updates are
 * queued onto the event thread. Cancelling is cooperative: stopAggDeploy sets a flag that is
 * checked between steps, and a set flag makes cancelAggDeploy throw, which takes the same
 * rollback-and-failure path. The page finally receives the whole log through either
 * aggDeploySucceeded or aggDeployFailed.
 */
package oracle.olap.awm.wizard.aggdeploy;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Calendar;

import oracle.olap.awm.businessobject.olapcatalog.AggPlanBO;
import oracle.olap.awm.dataobject.olapcatalog.AwCubeDO;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.ui.wizard.WizardThread;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The aggregation plan deployment is run in a separate thread so the UI can be updated
 * as the process progresses.
 */
public class AggDeployThread extends WizardThread
{
    /**
     * Only stores its collaborators; no database work starts until run is called on the thread.
     */
    public AggDeployThread(Connection conn, AggDeployWizard wizard, AggDeployProcessObjects wizardPage)
    {
        super("AggDeployThread");
        m_conn = conn;
        m_wizardPage = wizardPage;
        m_wizard = wizard;
    }

    @Override
    public void run()
    {
        performAggDeploy();
    }

    public void stopAggDeploy()
    {
        // Takes effect only at the next flag check, so a deploy call already in progress runs to
        // its end first.
        m_stop = true;
    }

    private AggDeployWizard m_wizard = null;
    private Connection m_conn = null;
    private AggDeployProcessObjects m_wizardPage = null;

    private boolean m_stop = false;
    private StringBuffer m_logBuf = new StringBuffer(128);

    /**
     * With m_totalStages set to 1, updateProgress(1) reports 100 percent.
     */
    private int m_progress = 1;
    private int m_totalStages;

    private void performAggDeploy()
    {
        updateBannerLabel(ResourceUtils.getString("IMPORT_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.PREPARING"));

        try
        {
            if (m_stop)
            {
                cancelAggDeploy();
            }

            ResourceUtils.getString("IMPORT_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.CURRENTLY_PROCESSING");

            // Auto-commit is off, so the deploy's changes stay in one transaction that the later
            // commit or rollback settles.
            m_conn.setAutoCommit(false);

            m_totalStages =  1;

            // Log the start time of the deployment.
            String startTime = Calendar.getInstance().getTime().toString();

            AwUtils.writePLSQLToLogFile("", null,
                    "Aggregation Plan deploy start - " + startTime);

            // Call deploy
            createAggDeploy(m_conn, m_wizard.getAwCubeDO());

            // Log that the deployment is complete and the end time.
            String endTime = Calendar.getInstance().getTime().toString();

            AwUtils.writePLSQLToLogFile("", null,
                    "Aggregation Plan deploy finish - " + endTime);

            // A cancel that arrives after the deploy but before the commit still leads to a
            // rollback.
            if (m_stop)
            {
                cancelAggDeploy();
            }

            m_conn.commit();

            updateBannerLabel(
                    MessageFormat.format(ResourceUtils.getString("AGGDEPLOY_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.DONE_PROCESSING"),
                            "cubeName"));
            // 100.0 / 1 * 1 gives 100, so the bar shows complete.
            updateProgress(m_progress);
            AggDeploySucceeded();
            m_wizard.hideBusyCursor();

        }
        catch (Exception ex)
        {
            Logger.logError("AggDeployThread.performAggDeploy", ex);
            // The rollback comes before the failure notice, so any rollback error is already in
            // the log the page receives.
            tidyUpOnError();
            aggDeployFailed();
            // The busy cursor is hidden on both the success path and the failure path.
            m_wizard.hideBusyCursor();
        }
    }

    private void createAggDeploy(Connection cn, AwCubeDO ao) throws Exception
    {
        try
        {
            System.out.println("createAggDeploy");
            updateBannerLabel(
                    MessageFormat.format(ResourceUtils.getString("AGGDEPLOY_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.DEPLOY_AGGPLAN"),
                            m_wizard.getAggPlanDO().getName()));

            // Now deploy the aggregation plan

            AggPlanBO.deploy(cn,
                    m_wizard.getWorkspaceDO(),
                    m_wizard.getAwCubeDO(),
                    m_wizard.getAggPlanDO());

            if (m_stop)
            {
                cancelAggDeploy();
            }
        }
        catch (SQLException ex)
        {
            // SQL errors are shown against the connection and then rethrown, so performAggDeploy
            // still rolls back and reports failure.
            displaySQLException(cn, ex, ResourceUtils.getString("IMPORT_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.EXCEPTION"));
            throw ex;
        }
        catch (Exception ex)
        {
            System.out.println("Caught Exception in createAggDeploy. Exception = " + ex.getMessage());
            throw ex;
        }
    }

    private void tidyUpOnError()
    {
        try
        {
            updateBannerLabel(ResourceUtils.getString("IMPORT_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.TIDYING_UP"));
            // A failed rollback is logged and added to the visible log but not rethrown, so the
            // failure page is still shown.
            m_conn.rollback();
        }
        catch (Exception e)
        {
            Logger.logError("AggDeployThread.tidyUpOnError", e);
            addToLog(e.toString());
        }
    }

    /**
     * Always throws, after adding the cancel entry to the log, so callers leave the normal path.
     */
    private void cancelAggDeploy() throws Exception
    {
        addToLog(ResourceUtils.getString("IMPORT_WIZARD.PAGE.PROCESS_OBJECTS.CANCELLED_LOG_ENTRY"));
        throw new Exception(ResourceUtils.getString("IMPORT_WIZARD.PAGE.PROCESS_OBJECTS.CANCELLED_LOG_ENTRY"));
    }

    @Override
    public void addToLog(String text)
    {
        // Each entry ends with a newline, so entries stay on separate lines in both the buffer and
        // the text area.
        if (!text.endsWith("\n")) text += "\n";
        m_logBuf.append(text);
        updateLogTextArea(text);
    }

    @Override
    public void updateBannerLabel(String bannerLabel)
    {
        addToLog(bannerLabel);
        // The banner text is queued twice: once through addToLog as log text and once here as the
        // page's banner.
        updateWizardPageUI(bannerLabel, null, -1, null);
    }

    private void updateStageLabel(String stageLabel)
    {
        addToLog(stageLabel);
        updateWizardPageUI(null, stageLabel, -1, null);
    }
    
    private void updateProgress(int progress)
    {
        // Integer percent done: 100.0 / total * progress, truncated by the cast; for example 3
        // stages at progress 2 gives 66.
        updateWizardPageUI(null, null, (int) (100.0 / (float) m_totalStages * (float) progress), null);
    }

    private void updateLogTextArea(String text)
    {
        updateWizardPageUI(null, null, -1, text);
    }

    /**
     * Writes the page's text-area contents, not m_logBuf, and FileOutputStream replaces any
     * earlier file content. Errors only go to standard output.
     */
    private void updateLogToFile()
    {
        try
        {
            // Only log the Log text area when the preferences are set to do so
            if (PreferencesManager.getInstance().getSaveToLogFile())
            {
                String logfile = AggDeployWizard.getLogFileLocation();
                File fd = new File(logfile);
                FileOutputStream fo = new FileOutputStream(fd);
                fo.write(m_wizardPage.getLogTextAreaText().getBytes());
                fo.close();
            }
        }
        catch (Exception ex)
        {
            System.out.println("Exception during writing the log text area to file in AggDeployThread");
            System.out.println("Exception = " + ex);
        }
    }

    private void updateWizardPageUI(final String bannerLabel, final String stageLabel,
                                    final int progress, final String logText)
    {
        // Every page change goes through the event thread, because Swing components must not be
        // touched from this worker thread.
        MiscUtils.invokeInEventThreadLater(new Runnable()
        {
            @Override
            public void run()
            {
                m_wizardPage.updateUI(bannerLabel, stageLabel, progress, logText);
            }
        });
    }

    private void AggDeploySucceeded()
    {
        MiscUtils.invokeInEventThreadLater(new Runnable()
        {
            @Override
            public void run()
            {
                // The buffer is read when the event thread runs this task, so it includes entries
                // added before then.
                m_wizardPage.aggDeploySucceeded(m_logBuf.toString());
            }
        });
    }

    private void aggDeployFailed()
    {
        MiscUtils.invokeInEventThreadLater(new Runnable()
        {
            @Override
            public void run()
            {
                m_wizardPage.aggDeployFailed(m_logBuf.toString());
            }
        });
    }
}
