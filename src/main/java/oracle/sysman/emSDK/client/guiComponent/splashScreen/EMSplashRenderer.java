package oracle.sysman.emSDK.client.guiComponent.splashScreen;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.Window;

/**
 * Shows a splash window with a title and a message while it runs, until cancelProgress().
 */
public class EMSplashRenderer implements Runnable
{
  private final Frame m_owner;
  private final String m_title;
  private final String m_message;
  private boolean m_cancelled;
  /** The splash window showing now, or null. */
  private static Window s_window = null;

  EMSplashRenderer(Frame owner, String title, String message)
  {
    m_owner = owner;
    m_title = title;
    m_message = message;
  }

  public void run()
  {
    Window window = null;
    // When headless, no window is built, but run() still blocks until cancelled, so callers behave
    // the same either way.
    if (!GraphicsEnvironment.isHeadless())
    {
      window = new Window(m_owner);
      window.setLayout(new BorderLayout());
      window.add(new Label(m_title, Label.CENTER), BorderLayout.CENTER);
      window.add(new Label(m_message, Label.CENTER), BorderLayout.SOUTH);
      window.pack();
      Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension size = window.getSize();
      window.setLocation((screen.width - size.width) / 2, (screen.height - size.height) / 2);
    }
    // m_cancelled is read under the lock that cancelProgress() takes, so a cancel that comes
    // before the window is ready keeps it from ever showing.
    synchronized (this)
    {
      if (!m_cancelled && window != null)
      {
        window.setVisible(true);
        s_window = window;
      }
      // The loop covers spurious wakeups; an interrupt also ends the wait but leaves m_cancelled
      // false.
      while (!m_cancelled)
      {
        try
        {
          wait();
        }
        catch (InterruptedException e)
        {
          break;
        }
      }
    }
    if (window != null)
    {
      // The shared reference is cleared only if it still points at this window, so a newer splash
      // started meanwhile stays reachable through setVisible.
      if (s_window == window)
        s_window = null;
      window.dispose();
    }
  }

  /** Shows or hides the splash window showing now, if any (a logon dialog hides it while up). */
  public static void setVisible(boolean visible)
  {
    Window window = s_window;
    if (window != null)
      window.setVisible(visible);
  }

  /** Ends the splash; it may be called before or while the splash runs. */
  public synchronized void cancelProgress()
  {
    m_cancelled = true;
    notifyAll();
  }

  public synchronized boolean isCancelled()
  {
    return m_cancelled;
  }
}
