/*
 * Progress page of the deployment: on its first entry it clears its widgets, shows a busy cursor
 * and starts an AggDeployThread on the workspace connection, passing itself to that thread.
 * updateUI is the public entry point for progress reports. aggDeploySucceeded and aggDeployFailed
 * are the entry points for the outcome: each stores the final log, switches the wizard to the
 * matching result page and closes the log file. When the save-to-log-file preference is on, each
 * entry opens the log file in append mode with a date line, and every log fragment is mirrored
 * into it.
 */
package oracle.olap.awm.wizard.aggdeploy;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.sql.Connection;
import java.util.Calendar;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Progress page of the aggregation deploy wizard.
 * Runs the deployment in a background thread and shows its progress.
 */
public class AggDeployProcessObjects extends AggDeployWizardPage
{
  public AggDeployProcessObjects()
  {
    m_panel = new AggDeployProcessObjectsPanel();
    initialise(m_panel,
               IMAGE,
               ResourceUtils.getString("REFRESH_WIZARD.PAGE.PROCESS_OBJECTS.TITLE"));
    setCanGoBack(false);
  }

  public AggDeployProcessObjectsPanel getPanel()
  {
    return m_panel;
  }

  /**
   * Writes one fragment followed by a line break, only while a writer is open; errors are printed
   * and swallowed so that the on-screen update still completes.
   */
  private void updateLogToFile(String line)
  {
    try
    {
      if(m_fos != null)
      {
        m_fos.write(line, 0, line.length());
        m_fos.newLine();
      }
    }
    catch(Exception e)
    {
      System.out.println("Exception during writing the log text area to file in RefreshPageProcessObjects.java");
      System.out.println("Exception = " + e);
    }
  }

  /**
   * Only valid after onEnterPage has started the thread, since the field stays null until then.
   */
  public void cancelAggDeploy()
  {
    m_aggPlanThread.stopAggDeploy();
  }
  /**
   * A null string or a negative progress value means "leave that widget unchanged"; for example,
   * updateUI(null, "Stage 2", -1, null) changes only the stage label.
   */
  public void updateUI(String topLabelMsg, String bottomLabelMsg, int progressBar, String logText)
  {
    if (topLabelMsg != null)
    {
      m_panel.getBannerLabel().setText(topLabelMsg);
    }
    if (bottomLabelMsg != null)
    {
      m_panel.getStageLabel().setText(bottomLabelMsg);
    }
    if(progressBar >= 0)
    {
      m_panel.getProgressBar().setValue(progressBar);
    }
    if (logText != null)
    {
      String oldLog = m_panel.getLogTextArea().getText();
      // The fragment is appended with no separator, so callers must supply their own line breaks;
      // the file copy gets a line break added after each fragment instead.
      oldLog += logText;

      m_panel.getLogTextArea().setText(oldLog);
      updateLogToFile(logText);
    }
  }

  public String getLogTextAreaText()
  {
    return m_panel.getLogTextArea().getText();
  }

  /**
   * Stores the log for the result page, then makes only the success page visible before selecting
   * it, so the failure page cannot be reached; the log file is closed last.
   */
  public void aggDeploySucceeded(String log)
  {
    getAggDeployWizard().hideBusyCursor();
    getAggDeployWizard().setImportLog(log);
    getAggDeployWizard().getAggDeploySuccess().setVisible(true);
    getAggDeployWizard().getAggDeployFailure().setVisible(false);
    getAggDeployWizard().selectPage(getAggDeployWizard().getAggDeploySuccess());
    try
    {
      if(m_fos != null)
      {
        m_fos.close();
      }
    }
    catch(Exception e)
    {
      System.out.println("Exception during closing of log file in RefreshPageProcessObjects.java");
      System.out.println("Exception = " + e);
    }
  }

  /**
   * Mirror of the success path: shows only the failure page, selects it and closes the log file.
   */
  public void aggDeployFailed(String log)
  {
    getAggDeployWizard().hideBusyCursor();
    getAggDeployWizard().setImportLog(log);

    getAggDeployWizard().getAggDeploySuccess().setVisible(false);
    getAggDeployWizard().getAggDeployFailure().setVisible(true);
    getAggDeployWizard().selectPage(getAggDeployWizard().getAggDeployFailure());
    try
    {
      if(m_fos != null)
        m_fos.close();
    }
    catch(Exception e)
    {
      System.out.println("Exception during closing of log file in RefreshPageProcessObjects.java");
      System.out.println("Exception = " + e);
    }
  }
  /**
   * Sets the help topic, opens the log file when the preference asks for it, then starts the
   * deployment only once.
   */
  protected void onEnterPage()
  {
    getWizard().setHelpID("wizard_aggdeploy_review");
    AwmHelp.getInstance().getHelpID(getWizard());

    try
    {
      PreferencesManager prefMgr = PreferencesManager.getInstance();
      if(prefMgr.getSaveToLogFile())
      {
        String logFileName = AggDeployWizard.getLogFileLocation();
        // The true flag appends, so logs from earlier runs in the same file are kept, and each run
        // starts with a date line.
        m_fos = new BufferedWriter(new FileWriter(logFileName, true));
        String date = Calendar.getInstance().getTime().toString();
        m_fos.write(date, 0, date.length());
        m_fos.newLine();
      }
    }
    catch(Exception e)
    {
      System.out.println("Exception during Creating the log file in RefreshPageProcessObjects.java");
      System.out.println("Exception = " + e);
    }

    // Guards against starting a second deployment if the page is entered again; the flag is set
    // after the first start and never cleared.
    if(!m_processed)
    {
      m_panel.getBannerLabel().setText("");
      m_panel.getStageLabel().setText("");
      m_panel.getProgressBar().setValue(0);
      m_panel.getLogTextArea().setText("");

      // The busy cursor shown here is hidden again by aggDeploySucceeded or aggDeployFailed.
      getWizard().showBusyCursor();
      m_conn = getAggDeployWizard().getWorkspaceDO().getConnection();
      m_aggPlanThread = new AggDeployThread(m_conn,
                                       getAggDeployWizard(),
                                       this);
      m_aggPlanThread.start();
    }

    m_processed = true;
  }

  private AggDeployProcessObjectsPanel m_panel = null;
  private AggDeployThread m_aggPlanThread = null;
  private Connection m_conn = null;
  private boolean m_processed = false;
  /**
   * Stays null when the preference is off, which turns every file write and close into a no-op.
   */
  private BufferedWriter m_fos = null;

  private static final String IMAGE = "awImport.gif";
}
