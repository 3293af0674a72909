package oracle.sysman.emSDK.client.omsClient;

/**
 * The dependency of a job of a single task: the task runs alone.
 */
public class SingleTaskDependency
{
  /**
   * Holds no state; TaskDependencies only needs a non-null one.
   */
  public SingleTaskDependency()
  {
  }
}
