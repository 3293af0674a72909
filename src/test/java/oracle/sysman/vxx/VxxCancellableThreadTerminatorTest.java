/*
 * Starts a VxxCancellableThread whose task sleeps for a minute, then a
 * VxxCancellableThreadTerminator on it, and waits up to GRACE_MILLIS for the terminator. An
 * interrupt ends the sleep, so the worker stops within the grace time and threadForciblyTerminated
 * is never called.
 */
package oracle.sysman.vxx;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VxxCancellableThreadTerminatorTest
{
  @Test
  public void aWaitingWorkerIsInterruptedAndNotReportedAsStopped() throws Exception
  {
    // One-element arrays let the anonymous classes set flags that the test reads once the threads
    // are done.
    final boolean[] interrupted = { false };
    final boolean[] reported = { false };
    VxxCancellableThread worker = new VxxCancellableThread(new Runnable()
    {
      public void run()
      {
        try
        {
          Thread.sleep(60000);
        }
        catch (InterruptedException e)
        {
          interrupted[0] = true;
        }
      }
    }, "worker");
    worker.start();

    VxxCancellableThreadTerminator terminator =
      new VxxCancellableThreadTerminator(worker, new VxxCancellationReporter()
      {
        public void threadForciblyTerminated()
        {
          reported[0] = true;
        }
      });
    terminator.join(VxxCancellableThreadTerminator.GRACE_MILLIS);

    assertFalse(worker.isAlive());
    assertTrue(interrupted[0]);
    assertFalse(reported[0]);
  }
}
