package oracle.olap.awm.buildlog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.Timer;

import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Shows the progress of one build from the cube build log: a tree of the built objects with the
 * status of each command (the summary), and the log's rows in time order (the steps). While the
 * build runs a timer reloads the summary; in the status dialog, Abort stops the build's scheduler
 * jobs and Close is enabled once the build is over. The report viewers show a finished or
 * scheduled build the same way, without the buttons, reloading it until it has completed or failed.
 */
public class UBuildStatusPanel extends JPanel
{
  /**
   * Two seconds between reloads of the summary.
   */
  private static final int REFRESH_MILLIS = 2000;

  /**
   * Rows without an object are left out of the tree; ordering by TIME puts an object's later rows
   * after its earlier ones.
   */
  private static final String SUMMARY_SQL =
    "SELECT BUILD_OBJECT, COMMAND, PARTITION, STATUS, BUILD_OBJECT_TYPE FROM CUBE_BUILD_LOG " +
    "WHERE BUILD_ID = ? AND BUILD_OBJECT IS NOT NULL ORDER BY TIME";
  /**
   * Every row of the build, rows without an object too, in time order.
   */
  private static final String STEPS_SQL =
    "SELECT TIME, BUILD_OBJECT, PARTITION, COMMAND, STATUS, OUTPUT FROM CUBE_BUILD_LOG " +
    "WHERE BUILD_ID = ? ORDER BY TIME";
  private static final String STATUS_SQL =
    "SELECT STATUS FROM CUBE_BUILD_LOG WHERE BUILD_ID = ? AND COMMAND = 'BUILD' ORDER BY TIME";
  /**
   * DISTINCT, so each job is stopped once even when many rows name it.
   */
  private static final String JOBS_SQL =
    "SELECT DISTINCT SCHEDULER_JOB FROM CUBE_BUILD_LOG WHERE BUILD_ID = ? AND SCHEDULER_JOB IS NOT NULL";

  private final UBuildStatusDialog m_dialog;
  private final Connection m_conn;
  private int m_buildId;

  private final UBuildSystemModel m_systemModel = new UBuildSystemModel(this);
  private final UBuildTableModel m_stepModel = new UBuildTableModel();
  private final UBuildTreeTable m_treeTable = new UBuildTreeTable(m_systemModel);
  private final JLabel m_idLabel = new JLabel();
  private final JLabel m_statusLabel = new JLabel();
  private final JProgressBar m_progressBar = new JProgressBar();
  private final JButton m_abortButton = new JButton(ResourceUtils.getString("WIZARD_ABORT"));
  private final JButton m_closeButton = new JButton(ResourceUtils.getString("WIZARD_CLOSE"));
  private Timer m_timer;

  /**
   * The panel of the build status dialog: the build it shows is the dialog's, run while it shows.
   */
  public UBuildStatusPanel(UBuildStatusDialog dialog)
  {
    m_dialog = dialog;
    m_conn = dialog.getConnection();
    m_buildId = dialog.getBuildId();
    // Unlike the report constructor, this starts no timer; reloading begins only when
    // showBuildStatus is called.
    jbInit(true);
  }

  /**
   * The panel of a build log report: shows the given build, reloading it while it runs.
   */
  public UBuildStatusPanel(Connection conn, int buildId, Map params, String viewerName)
  {
    m_dialog = null;
    m_conn = conn;
    m_buildId = buildId;
    Logger.logDebug("UBuildStatusPanel", viewerName + " " + params);
    jbInit(false);
    showBuildStatus(buildId);
  }

  private void jbInit(boolean withButtons)
  {
    setLayout(new BorderLayout());
    JPanel north = new JPanel(new BorderLayout());
    north.add(m_idLabel, BorderLayout.WEST);
    north.add(m_statusLabel, BorderLayout.CENTER);
    // Indeterminate while the build runs; populateAllBuildModels rewrites the text only in this
    // state, and the end of the build makes the bar full and determinate.
    m_progressBar.setIndeterminate(true);
    m_progressBar.setString(ResourceUtils.getString("BUILD_WIZARD.STATUS.BUILD_PROGRESSBAR_MESSAGE"));
    m_progressBar.setStringPainted(true);
    north.add(m_progressBar, BorderLayout.SOUTH);
    add(north, BorderLayout.NORTH);

    JTabbedPane tabs = new JTabbedPane();
    tabs.addTab(ResourceUtils.getString("BUILD_WIZARD.STATUS.BUILD_SUMMARY"), new JScrollPane(m_treeTable));
    tabs.addTab(ResourceUtils.getString("BUILD_WIZARD.STATUS.BUILD_STEPS"), new JScrollPane(new JTable(m_stepModel)));
    add(tabs, BorderLayout.CENTER);

    if (withButtons)
    {
      JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
      buttons.add(m_abortButton);
      buttons.add(m_closeButton);
      // Close stays off until enableCloseButton runs.
      m_closeButton.setEnabled(false);
      add(buttons, BorderLayout.SOUTH);
      m_abortButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          m_dialog.abortBuild();
        }
      });
      m_closeButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          m_dialog.closeBuildDialog();
        }
      });
    }
  }

  public Connection getConnectionInfo()
  {
    return m_conn;
  }

  public int getBuildId()
  {
    return m_buildId;
  }

  /**
   * The query of the build's overall status: its last row gives the status shown at the root.
   */
  public String getStatusQuery()
  {
    return STATUS_SQL;
  }

  /**
   * Shows the given build and reloads its summary every two seconds until the build is over.
   */
  public void showBuildStatus(int buildId)
  {
    m_buildId = buildId;
    // The two trailing spaces keep the ID apart from the status label beside it.
    m_idLabel.setText(ResourceUtils.getString("BUILD_WIZARD.STATUS.BUILD_MAINTENANCE_ID", String.valueOf(buildId)) + "  ");
    // Any earlier timer is stopped first, so showing another build never leaves two timers
    // reloading.
    setTimerOff();
    m_timer = new Timer(REFRESH_MILLIS, new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        refreshSummary();
      }
    });
    m_timer.start();
    // The first load runs now instead of after the first two-second wait.
    refreshSummary();
  }

  private void refreshSummary()
  {
    try
    {
      populateAllBuildModels(m_conn);
      // a report's build that is over is not reloaded again, and its steps are shown; the dialog stops at enableCloseButton
      String status = m_statusLabel.getText();
      if (m_dialog == null && ("COMPLETED".equalsIgnoreCase(status) || "FAILED".equalsIgnoreCase(status)))
      {
        setTimerOff();
        m_progressBar.setIndeterminate(false);
        m_progressBar.setValue(m_progressBar.getMaximum());
        m_progressBar.setString(endMessage("FAILED".equalsIgnoreCase(status)
          ? "BUILD_WIZARD.STATUS.BUILD_ERROR_MESSAGE" : "BUILD_WIZARD.STATUS.BUILD_COMPLETED_MESSAGE"));
        populateBuildStepModel();
      }
    }
    catch (SQLException e)
    {
      // The timer stops on the first failed load, so the error is shown once, not every two
      // seconds.
      setTimerOff();
      Logger.logError("UBuildStatusPanel.refreshSummary", e);
      MiscUtils.showError(e);
    }
  }

  /**
   * Reloads the summary tree from the build log and shows the build's status.
   */
  public void populateAllBuildModels(Connection conn) throws SQLException
  {
    // The build ID is the only bind parameter of SUMMARY_SQL.
    Object[] params = { m_buildId };
    m_systemModel.populateTableDataModel(conn, SUMMARY_SQL, params, String.valueOf(m_buildId), true);
    m_treeTable.setTreeModel(m_systemModel);
    // The root's column 2 holds the build status; an empty tree gives an empty status, which never
    // ends the reloading.
    m_statusLabel.setText(m_systemModel.getRoot() == null ? ""
                          : String.valueOf(m_systemModel.getValueAt(m_systemModel.getRoot(), 2)));
    // The text counts completed commands against rows, e.g. 3 and 10 for three of ten commands
    // done.
    if (m_progressBar.isIndeterminate())
      m_progressBar.setString(ResourceUtils.getString("BUILD_WIZARD.STATUS.BUILD_PROGRESSBAR_MESSAGE",
        String.valueOf(m_systemModel.getNumOfCompleted()), String.valueOf(m_systemModel.getRowCount())));
  }

  /**
   * Loads every row the build logged into the steps table, once the build is over.
   */
  public void populateBuildStepModel()
  {
    try
    {
      // Calling this again starts from an empty table.
      m_stepModel.setRowCount(0);
      m_stepModel.populateTableDataModel(m_conn, STEPS_SQL, new Object[] { m_buildId });
    }
    catch (SQLException e)
    {
      Logger.logError("UBuildStatusPanel.populateBuildStepModel", e);
      MiscUtils.showError(e);
    }
  }

  /**
   * The build is over: the timer stops, the progress bar shows how it ended and Close is enabled.
   */
  public void enableCloseButton()
  {
    setTimerOff();
    m_progressBar.setIndeterminate(false);
    m_progressBar.setValue(m_progressBar.getMaximum());
    // Abort wins over error, and error over completion; a report has no dialog and always shows
    // the completed message.
    String key = m_dialog != null && m_dialog.getAbortInvoked() ? "BUILD_WIZARD.STATUS.BUILD_ABORTED_MESSAGE"
               : m_dialog != null && m_dialog.getErrorOccured() ? "BUILD_WIZARD.STATUS.BUILD_ERROR_MESSAGE"
               : "BUILD_WIZARD.STATUS.BUILD_COMPLETED_MESSAGE";
    m_progressBar.setString(endMessage(key));
    m_abortButton.setEnabled(false);
    m_closeButton.setEnabled(true);
  }

  /** How the build ended, with its ID and, for a failed build, the number of its failed steps (one at least). */
  private String endMessage(String key)
  {
    // The ID is the key's first argument and the failed count its second; a failed build whose
    // summary counts 0 failures still reports 1.
    return ResourceUtils.getString(key, String.valueOf(m_buildId),
      String.valueOf(Math.max(1, m_systemModel.getNumOfFailed())));
  }

  /**
   * Stops the scheduler jobs the build runs in; the build then ends as aborted.
   */
  public void abortBuild() throws SQLException
  {
    // Disabled at once, so a second click cannot stop the jobs again.
    m_abortButton.setEnabled(false);
    m_progressBar.setString(ResourceUtils.getString("BUILD_WIZARD.STATUS.BUILD_ATTEMPTINGABORT_MESSAGE",
      String.valueOf(m_buildId)));
    // Set before the jobs stop, so enableCloseButton then shows the aborted message.
    if (m_dialog != null)
      m_dialog.setAbortInvoked(true);
    List jobs = DatabaseUtils.ExecuteSQL(m_conn, JOBS_SQL, m_buildId);
    for (Iterator it = jobs.iterator(); it.hasNext(); )
    {
      // Each row is a List of column values; its first one is the job name.
      List row = (List)it.next();
      // The TRUE argument is STOP_JOB's force flag.
      DatabaseUtils.ExecuteSQL(m_conn, "BEGIN DBMS_SCHEDULER.STOP_JOB(?, TRUE); END;", row.get(0));
    }
  }

  /**
   * Stops reloading the build's summary.
   */
  public void setTimerOff()
  {
    if (m_timer != null)
      m_timer.stop();
    // Cleared so that a later showBuildStatus makes a new timer and another call here does
    // nothing.
    m_timer = null;
  }
}
