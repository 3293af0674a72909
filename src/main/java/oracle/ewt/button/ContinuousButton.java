/*
 * Repeats a Runnable while a press keeps the button armed: the press runs it at once, then a
 * one-shot Swing timer schedules each next run after the current delay. Pulsing listeners hear a
 * start before the first run and an end on release, and _pulsing marks the span in between.
 */
package oracle.ewt.button;

import java.awt.event.MouseEvent;

import javax.swing.Timer;

import oracle.ewt.event.ListenerManager;

/**
 * A push button that, while held down, runs its pulse again and again: once
 * when pressed, then after each delay. Listeners are told when the pulsing
 * starts and ends.
 */
public class ContinuousButton extends PushButton
{
  public ContinuousButton(Runnable pulse)
  {
    _pulse = pulse;
    _timer = new Timer(_DEFAULT_DELAY, new java.awt.event.ActionListener()
    {
      public void actionPerformed(java.awt.event.ActionEvent e)
      {
        if (_pulsing && isArmed())
          _pulseOnce();
      }
    });
    // One-shot, so each run schedules the next in _pulseOnce and a delay set by setDelay applies
    // from the following wait; the chain ends once a tick finds the button not pulsing or not
    // armed.
    _timer.setRepeats(false);
  }

  /** The time until the next pulse, in milliseconds. */
  public void setDelay(int delay)
  {
    _delay = delay;
  }

  public int getDelay()
  {
    return _delay;
  }

  public void addPulsingButtonListener(PulsingButtonListener l)
  {
    _listeners.addListener(l);
  }

  public void removePulsingButtonListener(PulsingButtonListener l)
  {
    _listeners.removeListener(l);
  }

  protected void processMouseEvent(MouseEvent e)
  {
    super.processMouseEvent(e);

    // A disabled button starts nothing, but a pulse already running still gets its release.
    if (!isEnabled() && !_pulsing)
      return;

    if ((e.getID() == MouseEvent.MOUSE_PRESSED) && isArmed() && !_pulsing)
    {
      _pulsing = true;
      // Reset before the start event, so a listener that calls setDelay there sets the first wait
      // too.
      _delay = _DEFAULT_DELAY;
      _fire(PulsingButtonEvent.PULSE_START);
      _pulseOnce();
    }
    else if ((e.getID() == MouseEvent.MOUSE_RELEASED) && _pulsing)
    {
      _pulsing = false;
      _timer.stop();
      setArmed(false);
      _fire(PulsingButtonEvent.PULSE_END);
    }
  }

  private void _pulseOnce()
  {
    if (_pulse != null)
      _pulse.run();
    // Set after the run, so the delay counts from the end of the pulse.
    _timer.setInitialDelay(_delay);
    _timer.restart();
  }

  private void _fire(int id)
  {
    PulsingButtonEvent event = new PulsingButtonEvent(this, id);
    java.util.Enumeration listeners = _listeners.getListeners();
    while ((listeners != null) && listeners.hasMoreElements())
    {
      PulsingButtonListener l = (PulsingButtonListener)listeners.nextElement();
      if (id == PulsingButtonEvent.PULSE_START)
        l.pulseStartPulsing(event);
      else
        l.pulseEndPulsing(event);
    }
  }

  private final Runnable _pulse;
  private final Timer _timer;
  private final ListenerManager _listeners = new ListenerManager();
  private boolean _pulsing;
  private int _delay = _DEFAULT_DELAY;

  private static final int _DEFAULT_DELAY = 100;
}
