package oracle.ewt.button;

import oracle.ewt.event.EwtEvent;

/**
 * A continuous button started or stopped pulsing.
 */
public class PulsingButtonEvent extends EwtEvent
{
  /**
   * Event ids. ContinuousButton sends any id other than PULSE_START to pulseEndPulsing.
   */
  public static final int PULSE_START = 2000;
  public static final int PULSE_END = 2001;

  public PulsingButtonEvent(Object source, int id)
  {
    super(source, id);
  }
}
