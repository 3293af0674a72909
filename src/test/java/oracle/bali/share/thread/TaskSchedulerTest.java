package oracle.bali.share.thread;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Scheduled tasks run once, later, on the event thread; a task scheduled again before it ran runs
 * once, and a cancelled one not at all.
 */
public class TaskSchedulerTest
{
  @Test
  public void aRescheduledTaskRunsOnceAndACancelledOneNever() throws Exception
  {
    final AtomicInteger runs = new AtomicInteger();
    final CountDownLatch ran = new CountDownLatch(1);
    Task counted = new Task()
    {
      public void runTask(TaskEvent event)
      {
        // Only runs on the event thread are counted, so a run on any other thread leaves the count
        // short of 1.
        if (SwingUtilities.isEventDispatchThread())
          runs.incrementAndGet();
        ran.countDown();
      }
    };
    Task cancelled = new Task()
    {
      public void runTask(TaskEvent event)
      {
        runs.addAndGet(100);
      }
    };

    TaskScheduler scheduler = new TaskScheduler();
    scheduler.schedule(cancelled, 10);
    scheduler.schedule(counted, 10);
    // Scheduling the task again before it ran replaces the pending run instead of adding a second
    // one.
    scheduler.schedule(counted, 20);
    scheduler.cancel(cancelled);

    ran.await(5, TimeUnit.SECONDS);
    // The latch only proves the first run; the sleep gives a second run or the cancelled task time
    // to show up in the count.
    Thread.sleep(100);
    assertEquals(1, runs.get());
  }
}
