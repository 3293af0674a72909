/*
 * Replacement for the outside library class oracle.bali.share.thread.TaskEvent (not served by
 * any registry): tells a task which scheduler or timer runs it.
 */
package oracle.bali.share.thread;

import java.util.EventObject;

public class TaskEvent extends EventObject
{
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
