package oracle.olapi.data.source;

/**
 * The options of a build that the server runs: how many processes it uses, how it refreshes
 * and how the scheduler job that runs it is named. Unset options keep the defaults of the
 * server: one process, the default refresh method, no job name.
 */
public class BuildProperties
{
  /**
   * 0 means unset here, so the server's default of one process applies.
   */
  private int m_Parallelism = 0;
  private boolean m_RefreshAfterErrors = false;
  /**
   * These two flags start true, unlike the others.
   */
  private boolean m_AddDimensions = true;
  private boolean m_AutomaticOrder = true;
  private boolean m_AtomicRefresh = false;
  private boolean m_NestedRefresh = false;
  private boolean m_RebuildFreepools = false;
  /**
   * null leaves these choices to the server: no job name and the default refresh method.
   */
  private String m_SchedulerJobName = null;
  private String m_RefreshMethod = null;
  private String m_JobClass = null;

  public BuildProperties()
  {
  }

  public int getParallelism() { return m_Parallelism; }
  /**
   * There is no range check; a negative value is stored as given.
   */
  public void setParallelism(int parallelism) { m_Parallelism = parallelism; }
  public boolean getRefreshAfterErrors() { return m_RefreshAfterErrors; }
  public void setRefreshAfterErrors(boolean b) { m_RefreshAfterErrors = b; }
  public boolean getAddDimensions() { return m_AddDimensions; }
  public void setAddDimensions(boolean b) { m_AddDimensions = b; }
  public boolean getAutomaticOrder() { return m_AutomaticOrder; }
  public void setAutomaticOrder(boolean b) { m_AutomaticOrder = b; }
  public boolean getAtomicRefresh() { return m_AtomicRefresh; }
  public void setAtomicRefresh(boolean b) { m_AtomicRefresh = b; }
  public boolean getNestedRefresh() { return m_NestedRefresh; }
  public void setNestedRefresh(boolean b) { m_NestedRefresh = b; }
  public boolean getRebuildFreepools() { return m_RebuildFreepools; }
  public void setRebuildFreepools(boolean b) { m_RebuildFreepools = b; }
  public String getSchedulerJobName() { return m_SchedulerJobName; }
  public void setSchedulerJobName(String name) { m_SchedulerJobName = name; }
  public String getRefreshMethod() { return m_RefreshMethod; }
  public void setRefreshMethod(String method) { m_RefreshMethod = method; }
  public String getJobClass() { return m_JobClass; }
  public void setJobClass(String jobClass) { m_JobClass = jobClass; }
}
