/*
 * Three public look-ups each pass a fixed catalog query and a kind tag to getJobs, which runs the
 * query on the DataObject's connection and wraps each owner and name row in a history, running or
 * scheduled job object. That connection is not closed here; it is handed to every job that is
 * returned.
 */
package oracle.olap.awm.businessobject;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.modeler.BuildJobHistoryDO;
import oracle.olap.awm.dataobject.modeler.BuildJobRunningDO;
import oracle.olap.awm.dataobject.modeler.BuildJobScheduleDO;

/**
 * The database jobs that build workspaces for the connected user: those that have run, those
 * that run now and those that wait for their time, from the scheduler's catalog views.
 */
public class BuildJobBO
{
  /**
   * Kind tags read only by getJobs; any value other than HISTORY or RUNNING yields a
   * BuildJobScheduleDO.
   */
  private static final int HISTORY = 0;
  private static final int RUNNING = 1;
  private static final int SCHEDULED = 2;

  private BuildJobBO()
  {
  }

  /**
   * DISTINCT is needed because the run details view holds a row per run, so a job that ran three
   * times would otherwise be listed three times.
   */
  public static ArrayList getJobHistory(DataObject dataObject) throws SQLException
  {
    return getJobs(dataObject.getConnection(),
                   "SELECT DISTINCT OWNER, JOB_NAME FROM ALL_SCHEDULER_JOB_RUN_DETAILS " +
                   "WHERE OWNER = USER ORDER BY JOB_NAME", HISTORY);
  }

  public static ArrayList getJobRunning(DataObject dataObject) throws SQLException
  {
    return getJobs(dataObject.getConnection(),
                   "SELECT OWNER, JOB_NAME FROM ALL_SCHEDULER_RUNNING_JOBS " +
                   "WHERE OWNER = USER ORDER BY JOB_NAME", RUNNING);
  }

  /**
   * Only jobs whose state is SCHEDULED are returned, so a disabled job is left out.
   */
  public static ArrayList getJobScheduled(DataObject dataObject) throws SQLException
  {
    return getJobs(dataObject.getConnection(),
                   "SELECT OWNER, JOB_NAME FROM ALL_SCHEDULER_JOBS " +
                   "WHERE OWNER = USER AND STATE = 'SCHEDULED' ORDER BY JOB_NAME", SCHEDULED);
  }

  private static ArrayList getJobs(Connection conn, String query, int kind) throws SQLException
  {
    ArrayList jobs = new ArrayList();
    // The finally block closes the statement even when the query or a job constructor throws; by
    // JDBC, closing a statement also closes its result set.
    PreparedStatement statement = conn.prepareStatement(query);
    try
    {
      ResultSet result = statement.executeQuery();
      while (result.next())
      {
        String owner = result.getString(1);
        String name = result.getString(2);
        // The tag picks the class, for example RUNNING gives a BuildJobRunningDO.
        DataObject job = kind == HISTORY ? new BuildJobHistoryDO(owner, name)
                       : kind == RUNNING ? new BuildJobRunningDO(owner, name) : new BuildJobScheduleDO(owner, name);
        // the job's page reads its rows on this connection
        job.setConnection(conn);
        jobs.add(job);
      }
      result.close();
    }
    finally
    {
      statement.close();
    }
    // Empty, not null, when the query returns no rows.
    return jobs;
  }
}
