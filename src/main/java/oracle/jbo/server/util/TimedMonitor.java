package oracle.jbo.server.util;

/**
 * Waits, on its own thread, for a child process to end. SafeExec joins this thread with its
 * time-out, so the wait is bounded by the join; isRunning tells that the wait has begun.
 */
class TimedMonitor implements Runnable
{
  private final Process m_process;
  private volatile boolean m_running = false;

  public TimedMonitor(Process process)
  {
    m_process = process;
  }

  public boolean isRunning()
  {
    return m_running;
  }

  public void run()
  {
    // The flag is set before the wait starts, so isRunning means the wait has begun. It is
    // volatile so the joining thread sees the change.
    m_running = true;
    try
    {
      m_process.waitFor();
    }
    catch (InterruptedException ex)
    {
      // The interrupt flag is restored and the monitor ends, even though the process may still be
      // running.
      Thread.currentThread().interrupt();
    }
    SafeExec.traceln("Process monitor finished");
  }
}
