package oracle.sysman.prv.prvto.prvtoi;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.omsClient.Client;
import oracle.sysman.emSDK.client.omsClient.JobManager;
import oracle.sysman.emSDK.client.omsClient.NotificationListener;
import oracle.sysman.emSDK.client.omsClient.ObjectID;

/**
 * Hears the management server's notifications of an OPS job and hands them to its collector:
 * each line of the job's output, and the job's status when it changes. Notifications of other
 * jobs are ignored.
 */
public class PrvtoiOPSJobListener implements NotificationListener
{
  private final PrvtoiStatusCollector m_collector;
  private final BufferedFrame m_frame;
  private final JobManager m_jobManager;
  private ObjectID m_jobID;
  private Client m_client = null;

  public PrvtoiOPSJobListener(PrvtoiStatusCollector collector, ObjectID jobID, BufferedFrame frame,
                              JobManager jobManager)
  {
    m_collector = collector;
    m_jobID = jobID;
    m_frame = frame;
    m_jobManager = jobManager;
  }

  /**
   * Synchronized with getJobID, so a notification thread sees a changed job ID.
   */
  public synchronized void setJobID(ObjectID jobID)
  {
    m_jobID = jobID;
  }

  public synchronized ObjectID getJobID()
  {
    return m_jobID;
  }

  /**
   * Keeps only the last client given; release forgets it.
   */
  public void addRef(Client client)
  {
    m_client = client;
  }

  public void release()
  {
    m_client = null;
  }

  /** A line of a job's output. */
  public void jobOutput(ObjectID jobID, String line)
  {
    // Compared against the current ID, so once setJobID switches jobs, lines of the old job are
    // dropped.
    if (jobID.equals(getJobID()))
      m_collector.addResultsText(line);
  }

  /** A job's new status (9 succeeded, 11 failed ...) with its message. */
  public void jobStatusChanged(ObjectID jobID, int status, String message)
  {
    if (jobID.equals(getJobID()))
      m_collector.setJobStatus(status, message);
  }
}
