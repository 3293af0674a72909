package oracle.sysman.emSDK.client.omsClient;

/**
 * How the tasks of a job depend on each other.
 */
public class TaskDependencies
{
  private final SingleTaskDependency m_dependency;

  public TaskDependencies(SingleTaskDependency dependency)
    throws BadParameterException
  {
    // Refused early so getDependency never returns null.
    if (dependency == null)
      throw new BadParameterException("no dependency");
    m_dependency = dependency;
  }

  public SingleTaskDependency getDependency()
  {
    return m_dependency;
  }
}
