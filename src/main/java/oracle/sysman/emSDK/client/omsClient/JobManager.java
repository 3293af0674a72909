package oracle.sysman.emSDK.client.omsClient;

/**
 * Plain stand-in for the management server's job system of a client's session (the server,
 * which runs jobs on the agents of other machines, is not rebuilt here): it makes new jobs, which
 * cannot be committed, and has no active jobs to cancel.
 */
public class JobManager
{
  private final Client m_client;
  /**
   * The last number handed out: ids run job1, job2, ... per manager, so two managers can make
   * equal ids.
   */
  private int m_lastId = 0;

  public JobManager(Client client)
  {
    m_client = client;
  }

  public Client getClient()
  {
    return m_client;
  }

  public synchronized Job createNewJob()
    throws AuthorizationException, InternalException
  {
    // Synchronized, so two callers never get the same number.
    return new Job(new ObjectID("job" + (++m_lastId)));
  }

  /** Cancels the runs: none is active here. */
  public void cancelActiveJobs(InstanceID[] runs)
    throws InternalException, AuthorizationException
  {
  }
}
