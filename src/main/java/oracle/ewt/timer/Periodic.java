package oracle.ewt.timer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Runs a Runnable again and again on the AWT event thread, every period
 * from the time it is scheduled until it is cancelled. Scheduling again
 * restarts the count; a killed Periodic runs no more.
 */
public class Periodic
{
  public Periodic(Runnable runnable, String name)
  {
    _runnable = runnable;
    _name = name;
    // The delay of 0 is replaced by schedule before the timer ever starts.
    _timer = new Timer(0, new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        _runnable.run();
      }
    });
  }

  /** Runs the runnable every period milliseconds, the first after one period. */
  public synchronized void schedule(long period)
  {
    if (_killed)
      return;
    // The Timer takes an int number of milliseconds. Zero or a negative period runs every
    // millisecond, and anything over Integer.MAX_VALUE waits about 24.8 days.
    int delay = (int)Math.max(1L, Math.min(period, Integer.MAX_VALUE));
    _timer.setInitialDelay(delay);
    _timer.setDelay(delay);
    // restart drops any pending run, so the first run comes one full period from now.
    _timer.restart();
  }

  public synchronized void cancel()
  {
    _timer.stop();
  }

  public synchronized void kill()
  {
    // The flag is set under the same lock that schedule checks, so a killed Periodic cannot be
    // started again.
    _killed = true;
    _timer.stop();
  }

  public String toString()
  {
    return getClass().getName() + "[" + _name + "]";
  }

  private final Runnable _runnable;
  private final String _name;
  private final Timer _timer;
  private boolean _killed;
}
