package oracle.ewt.thread;

/**
 * Work run later by a TaskScheduler.
 */
public interface Task
{
  /**
   * Through TaskScheduler, the event's getTask is this task and its source is the scheduler.
   */
  public void runTask(TaskEvent event);
}
