/*
 * Replacement for the outside library class oracle.bali.share.thread.TaskScheduler (not served
 * by any registry): runs tasks after a delay on the AWT event thread, handing on to
 * javax.swing.Timer. A task scheduled again before it ran is run once, at the later time.
 */
package oracle.bali.share.thread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

public class TaskScheduler
{
  public TaskScheduler()
  {
  }

  public static synchronized TaskScheduler getDefaultTaskScheduler()
  {
    if (_sDefault == null)
      _sDefault = new TaskScheduler();
    return _sDefault;
  }

  /**
   * Runs task once, delay milliseconds from now.
   */
  public synchronized void schedule(final Task task, long delay)
  {
    cancel(task);

    final javax.swing.Timer timer =
      new javax.swing.Timer((int) Math.max(0L, Math.min(delay, Integer.MAX_VALUE)), null);
    timer.setRepeats(false);
    timer.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        synchronized (TaskScheduler.this)
        {
          if (_pending.get(task) != timer)
            return;
          _pending.remove(task);
        }
        task.runTask(new TaskEvent(TaskScheduler.this, task));
      }
    });
    _pending.put(task, timer);
    timer.start();
  }

  /**
   * Drops the pending run of task, if any.
   */
  public synchronized void cancel(Task task)
  {
    javax.swing.Timer timer = _pending.remove(task);
    if (timer != null)
      timer.stop();
  }

  public synchronized boolean isScheduled(Task task)
  {
    return _pending.containsKey(task);
  }

  private final Map<Task, javax.swing.Timer> _pending = new HashMap<Task, javax.swing.Timer>();

  private static TaskScheduler _sDefault;
}
