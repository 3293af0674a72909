/*
 * Replacement for the outside library interface oracle.bali.share.thread.Task (not served by any
 * registry): work that a TaskScheduler or Timer runs later.
 */
package oracle.bali.share.thread;

public interface Task
{
  public void runTask(TaskEvent event);
}
