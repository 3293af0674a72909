package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.emSDK.common.taskLibrary.host.RunTCL;

/**
 * Plain stand-in for a job of the management server (the server, which would run it on the
 * agents of other machines, is not rebuilt here): its attributes are set until it is committed,
 * and committing it is refused, there being no server to run it.
 */
public class Job
{
  private final ObjectID m_id;
  private String m_name;
  private String m_targetType;
  private Target[] m_targets;
  private RunTCL[] m_tasks;
  private TaskDependencies m_dependencies;
  private Schedule m_schedule;
  private boolean m_commitMode = false;

  public Job(ObjectID id)
  {
    m_id = id;
  }

  public ObjectID getID()
  {
    return m_id;
  }

  public String getName()
  {
    return m_name;
  }

  public void setName(String name)
  {
    m_name = name;
  }

  /**
   * Each setter only stores its value; none of its declared exceptions is thrown here.
   */
  public void setTargetType(String targetType)
    throws AttrNotModifyableException, AuthorizationException
  {
    m_targetType = targetType;
  }

  public void setTargets(Target[] targets)
    throws NotYetSupportedException, AuthorizationException
  {
    m_targets = targets;
  }

  public void setTasks(RunTCL[] tasks)
    throws AttrNotModifyableException, AuthorizationException, SecureCommException
  {
    m_tasks = tasks;
  }

  public void setTaskDependencies(TaskDependencies dependencies)
    throws AttrNotModifyableException, BadParameterException, AuthorizationException
  {
    m_dependencies = dependencies;
  }

  public void setSchedule(Schedule schedule)
    throws AuthorizationException, NotYetSupportedException
  {
    m_schedule = schedule;
  }

  /** Whether commit() submits the job (else it only checks it). */
  public void setCommitMode(boolean commitMode)
  {
    m_commitMode = commitMode;
  }

  /** Refuses: there is no management server to run the job. */
  public void commit()
    throws AuthorizationException, InternalException, BadAttributeException,
           PreferredCredentialsNotSetException
  {
    // Name, targets and tasks must be set; an empty targets array still passes.
    if (m_name == null || m_targets == null || m_tasks == null)
      throw new BadAttributeException("The job is not complete.");
    // A complete job is refused too, always with InternalException.
    throw new InternalException("No management server is there to run the job.");
  }
}
