/*
 * Replacement for the outside library class oracle.bali.share.thread.Timer (not served by any
 * registry): runs a Runnable once after a delay on the AWT event thread, handing on to
 * javax.swing.Timer.
 */
package oracle.bali.share.thread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class Timer
{
  public Timer(final Runnable runnable, String name)
  {
    _timer = new javax.swing.Timer(0, new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        runnable.run();
      }
    });
    _timer.setRepeats(false);
    _timer.setActionCommand(name);
  }

  /**
   * Runs the runnable once, delay milliseconds from now, replacing a run not yet made.
   */
  public void schedule(long delay)
  {
    _timer.stop();
    int d = (int) Math.max(0L, Math.min(delay, Integer.MAX_VALUE));
    _timer.setInitialDelay(d);
    _timer.start();
  }

  public void cancel()
  {
    _timer.stop();
  }

  private final javax.swing.Timer _timer;
}
