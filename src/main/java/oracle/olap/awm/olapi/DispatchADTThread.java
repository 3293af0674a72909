package oracle.olap.awm.olapi;

/**
 * The thread that dispatches an enablement run, one object at a time. The progress dialog asks it
 * to stop through setStop; the run checks isStopped between objects and ends early when it is set.
 */
public class DispatchADTThread extends Thread
{
  /**
   * Volatile, so a stop set on the dialog's thread is seen by this thread at its next check.
   */
  private volatile boolean m_stop = false;

  public DispatchADTThread(Runnable run)
  {
    super(run, "DispatchADTThread");
  }

  public void setStop()
  {
    m_stop = true;
  }

  public boolean isStopped()
  {
    return m_stop;
  }
}
