package oracle.ewt.button;

import java.util.EventListener;

/**
 * Is told when a continuous button starts and stops pulsing.
 */
public interface PulsingButtonListener extends EventListener
{
  /**
   * Called after the button arms and before the first pulse runs.
   */
  public void pulseStartPulsing(PulsingButtonEvent e);
  /**
   * Called after the timer stopped and the button was disarmed.
   */
  public void pulseEndPulsing(PulsingButtonEvent e);
}
