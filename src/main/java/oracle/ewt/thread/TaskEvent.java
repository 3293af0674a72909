package oracle.ewt.thread;

import java.util.EventObject;

/**
 * Tells a task that its time to run has come.
 */
public class TaskEvent extends EventObject
{
  /**
   * TaskScheduler passes itself as the source.
   */
  public TaskEvent(Object source, Task task)
  {
    super(source);
    _task = task;
  }

  public Task getTask()
  {
    return _task;
  }

  private final Task _task;
}
