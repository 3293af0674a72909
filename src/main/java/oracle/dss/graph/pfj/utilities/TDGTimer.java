package oracle.dss.graph.pfj.utilities;

import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * A timer that tells its action listeners, on the event thread, when its delay has passed.
 */
public class TDGTimer
{
  private final Timer m_timer;

  /**
   * @param delay the delay in milliseconds
   * @param once true to fire once, false to fire every delay until stopped
   */
  public TDGTimer(int delay, boolean once)
  {
    // Starts with no listener; listeners are added through addActionListener.
    m_timer = new Timer(delay, null);
    // once true turns repeating off, so the timer fires a single time per start.
    m_timer.setRepeats(!once);
  }

  public void addActionListener(ActionListener listener)
  {
    m_timer.addActionListener(listener);
  }

  public void start()
  {
    m_timer.start();
  }

  public void stop()
  {
    m_timer.stop();
  }

  /** Stops the timer and lets go of its listeners. */
  public void finalize()
  {
    // After this the timer holds no listeners, so even if it is started again, nothing is
    // notified.
    m_timer.stop();
    // Removal works over the returned array, not the live list.
    ActionListener[] listeners = m_timer.getActionListeners();
    for (int i = 0; i < listeners.length; i++)
      m_timer.removeActionListener(listeners[i]);
  }
}
