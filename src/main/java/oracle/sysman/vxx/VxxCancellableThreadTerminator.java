package oracle.sysman.vxx;

/**
 * Ends a cancelled worker thread on a thread of its own: the worker is interrupted first and given
 * GRACE_MILLIS to finish; if it still runs, it is stopped and the reporter is told.
 */
public class VxxCancellableThreadTerminator extends Thread
{
  public static final long GRACE_MILLIS = 5000;

  private final Thread m_worker;
  private final VxxCancellationReporter m_reporter;

  public VxxCancellableThreadTerminator(Thread worker, VxxCancellationReporter reporter)
  {
    super("VxxCancellableThreadTerminator");
    m_worker = worker;
    m_reporter = reporter;
    setDaemon(true);
    // Starts itself, so making one begins the termination at once.
    start();
  }

  @SuppressWarnings({"deprecation", "removal"})
  public void run()
  {
    // A null worker, or one that has already ended, is neither interrupted nor reported.
    if (m_worker == null || !m_worker.isAlive())
      return;
    m_worker.interrupt();
    try
    {
      m_worker.join(GRACE_MILLIS);
    }
    catch (InterruptedException e)
    {
      // If this thread is interrupted while waiting, the worker is left running and is not
      // stopped.
      return;
    }
    if (m_worker.isAlive())
    {
      m_worker.stop();
      if (m_reporter != null)
        m_reporter.threadForciblyTerminated();
    }
  }
}
