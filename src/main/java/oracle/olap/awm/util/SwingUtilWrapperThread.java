package oracle.olap.awm.util;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

/**
 * Runs a job on the event thread and waits for it, from a thread of its own, so that
 * SwingUtilitiesWrapper can stop waiting for it after a time.
 */
public class SwingUtilWrapperThread extends Thread
{
  public SwingUtilWrapperThread(Runnable runnable)
  {
    super("SwingUtilWrapperThread");
    m_runnable = runnable;
  }

  public void run()
  {
    try
    {
      // Only this thread blocks, not the caller. An exception from the job arrives wrapped and is
      // logged by its cause.
      SwingUtilities.invokeAndWait(m_runnable);
    }
    catch (InterruptedException e)
    {
      Logger.logError("SwingUtilWrapperThread.run", e);
    }
    catch (InvocationTargetException e)
    {
      Logger.logError("SwingUtilWrapperThread.run", e.getCause());
    }
  }

  private final Runnable m_runnable;
}
