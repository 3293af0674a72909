package oracle.ewt.thread;

/**
 * Runs tasks after a delay on the AWT event thread; it stands on the
 * shared scheduler of oracle.bali.share.thread. A task scheduled again
 * before it ran is run once, at the later time.
 */
public class TaskScheduler
{
  public TaskScheduler()
  {
    // Each instance made here has its own shared scheduler, separate from the default.
    this(new oracle.bali.share.thread.TaskScheduler());
  }

  private TaskScheduler(oracle.bali.share.thread.TaskScheduler scheduler)
  {
    _scheduler = scheduler;
  }

  /**
   * This is synchronized so that two threads can never build two defaults; the default is built on
   * first use.
   */
  public static synchronized TaskScheduler getDefaultTaskScheduler()
  {
    if (_sDefault == null)
      _sDefault = new TaskScheduler(
        oracle.bali.share.thread.TaskScheduler.getDefaultTaskScheduler());
    return _sDefault;
  }

  public void schedule(Task task, long delay)
  {
    // Each call wraps the task anew. Wrappers of the same task are equal, so cancel and
    // isScheduled can match the wrapper scheduled here.
    _scheduler.schedule(new Adapter(task), delay);
  }

  public void cancel(Task task)
  {
    _scheduler.cancel(new Adapter(task));
  }

  public boolean isScheduled(Task task)
  {
    return _scheduler.isScheduled(new Adapter(task));
  }

  // Stands for an EWT task in the shared scheduler; equal for the same task.
  private final class Adapter implements oracle.bali.share.thread.Task
  {
    Adapter(Task task)
    {
      _task = task;
    }

    public void runTask(oracle.bali.share.thread.TaskEvent event)
    {
      _task.runTask(new TaskEvent(TaskScheduler.this, _task));
    }

    public boolean equals(Object o)
    {
      // Equality goes by task identity, not by the task's own equals, and agrees with hashCode.
      return (o instanceof Adapter) && (((Adapter)o)._task == _task);
    }

    public int hashCode()
    {
      return System.identityHashCode(_task);
    }

    private final Task _task;
  }

  private final oracle.bali.share.thread.TaskScheduler _scheduler;
  private static TaskScheduler _sDefault;
}
