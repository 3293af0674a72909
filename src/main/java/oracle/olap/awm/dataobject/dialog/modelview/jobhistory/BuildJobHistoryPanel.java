package oracle.olap.awm.dataobject.dialog.modelview.jobhistory;

import java.awt.BorderLayout;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.modeler.BuildJobHistoryDO;
import oracle.olap.awm.dataobject.modeler.BuildJobRunningDO;
import oracle.olap.awm.dataobject.modeler.BuildJobScheduleDO;

/**
 * The page of a build job of the database scheduler, read only: for a job that has run, its runs
 * (when, status, error, duration and details); for a running job, its session and the time it
 * has taken; for a scheduled job, its state and schedule. The rows are read from the scheduler's
 * views when the page is opened.
 */
public class BuildJobHistoryPanel extends PropertyPanel
{
  public BuildJobHistoryPanel(PropertyViewer viewer)
  {
    super(viewer);
    setLayout(new BorderLayout());
    // The disabled table keeps the page read only: cells can't be edited.
    m_table.setEnabled(false);
    add(new JScrollPane(m_table), BorderLayout.CENTER);
  }

  public boolean isInitialiseFieldsSlowNecessary(DataObject dataObject)
  {
    // Always true, so the rows are read again each time the page is opened.
    return true;
  }

  /** Reads the rows of the job from the scheduler's view for its kind. */
  public void initialiseFieldsSlow(Connection connection, DataObject dataObject) throws SQLException
  {
    String qualifiedName = qualifiedNameOf(dataObject);
    // The qualified name is split at its first dot: "A.B" gives owner "A" and job "B". With no
    // dot, dot is -1, the owner is the empty string and the job is the whole name.
    int dot = qualifiedName.indexOf('.');
    String owner = qualifiedName.substring(0, Math.max(dot, 0));
    String job = qualifiedName.substring(dot + 1);
    String query;
    // The kind of data object picks the view. Anything that is neither running nor scheduled is
    // read as history, and qualifiedNameOf then casts it to BuildJobHistoryDO.
    if (dataObject instanceof BuildJobRunningDO)
      query = "SELECT SESSION_ID, RUNNING_INSTANCE, ELAPSED_TIME, CPU_USED " +
              "FROM ALL_SCHEDULER_RUNNING_JOBS WHERE OWNER = ? AND JOB_NAME = ?"; // NLS-IGNORE
    else if (dataObject instanceof BuildJobScheduleDO)
      query = "SELECT STATE, START_DATE, NEXT_RUN_DATE, REPEAT_INTERVAL, LAST_START_DATE, RUN_COUNT, " +
              "FAILURE_COUNT FROM ALL_SCHEDULER_JOBS WHERE OWNER = ? AND JOB_NAME = ?"; // NLS-IGNORE
    else
      query = "SELECT LOG_DATE, STATUS, ERROR#, RUN_DURATION, ADDITIONAL_INFO " +
              "FROM ALL_SCHEDULER_JOB_RUN_DETAILS WHERE OWNER = ? AND JOB_NAME = ? ORDER BY LOG_DATE"; // NLS-IGNORE
    Vector columns = new Vector();
    Vector rows = new Vector();
    PreparedStatement stmt = connection.prepareStatement(query);
    try
    {
      stmt.setString(1, owner);
      stmt.setString(2, job);
      ResultSet rs = stmt.executeQuery();
      ResultSetMetaData md = rs.getMetaData();
      // The table headers are the column names the view returns, in its order.
      for (int i = 1; i <= md.getColumnCount(); i++)
        columns.add(md.getColumnName(i));
      while (rs.next())
      {
        Vector row = new Vector();
        for (int i = 1; i <= md.getColumnCount(); i++)
          row.add(rs.getString(i));
        rows.add(row);
      }
      rs.close();
    }
    finally
    {
      // Closing the statement also closes its result set when reading fails part way.
      stmt.close();
    }
    // The model is only kept here. It reaches the table in initialiseFieldsFast. When the query
    // fails, m_model keeps its earlier value.
    m_model = new DefaultTableModel(rows, columns);
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    super.initialiseFieldsFast(dataObject);
    if (m_model != null)
      m_table.setModel(m_model);
  }

  private static String qualifiedNameOf(DataObject dataObject)
  {
    if (dataObject instanceof BuildJobRunningDO)
      return ((BuildJobRunningDO)dataObject).getQualifiedName();
    if (dataObject instanceof BuildJobScheduleDO)
      return ((BuildJobScheduleDO)dataObject).getQualifiedName();
    return ((BuildJobHistoryDO)dataObject).getQualifiedName();
  }

  private final JTable m_table = new JTable();
  private DefaultTableModel m_model;
}
