/*
 * Shows two arrow halves of one component and turns a press on an arrow into spin events: one at
 * once, then more from a repeating Swing timer until release. _armed holds which arrow is down, 0
 * for none, and _spin, used by both the press and the timer, checks it against the enabled flags
 * before telling listeners. An optional accelerator counts each spin and is reset on release, so
 * listeners can take bigger steps while an arrow is held.
 */
package oracle.ewt.button;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.Timer;

import oracle.ewt.event.ListenerManager;
import oracle.ewt.lwAWT.LWComponent;

/**
 * A pair of arrow buttons, increment and decrement, one above the other
 * (or the increment on the right, when horizontal).  Pressing an arrow
 * spins once, and holding it spins on, faster with an accelerator.
 */
public class SpinButton extends LWComponent
{
  public SpinButton(boolean isVertical, boolean isFocusable)
  {
    _isVertical = isVertical;
    _isFocusable = isFocusable;
    _timer = new Timer(_DELAY, new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        _spin();
      }
    });
    // The timer repeats: held for one second, a press spins at once and then at 400, 500 and so on
    // up to 1000 ms, eight spins in all.
    _timer.setInitialDelay(_INITIAL_DELAY);
  }

  public void addSpinButtonListener(SpinButtonListener listener)
  {
    _listeners.addListener(listener);
  }

  public void removeSpinButtonListener(SpinButtonListener listener)
  {
    _listeners.removeListener(listener);
  }

  public SpinAccelerator getAccelerator()
  {
    return _accelerator;
  }

  public void setAccelerator(SpinAccelerator accelerator)
  {
    _accelerator = accelerator;
  }

  public boolean isIncrementEnabled()
  {
    return _incrementEnabled;
  }

  public void setIncrementEnabled(boolean enabled)
  {
    if (_incrementEnabled != enabled)
    {
      _incrementEnabled = enabled;
      // Disarming the disabled arrow makes a running timer stop at its next tick, when _spin finds
      // nothing armed.
      if (!enabled)
        setIncrementArmed(false);
      repaint();
    }
  }

  public boolean isDecrementEnabled()
  {
    return _decrementEnabled;
  }

  public void setDecrementEnabled(boolean enabled)
  {
    if (_decrementEnabled != enabled)
    {
      _decrementEnabled = enabled;
      if (!enabled)
        setDecrementArmed(false);
      repaint();
    }
  }

  public boolean isIncrementArmed()
  {
    return _armed == SpinButtonEvent.INCREMENT;
  }

  public void setIncrementArmed(boolean armed)
  {
    _setArmed(SpinButtonEvent.INCREMENT, armed);
  }

  public boolean isDecrementArmed()
  {
    return _armed == SpinButtonEvent.DECREMENT;
  }

  public void setDecrementArmed(boolean armed)
  {
    _setArmed(SpinButtonEvent.DECREMENT, armed);
  }

  public boolean isFocusTraversable()
  {
    // Both the constructor flag and the superclass must allow focus.
    return _isFocusable && super.isFocusTraversable();
  }

  public Dimension getPreferredSize()
  {
    return _isVertical ? new Dimension(_ARROW_BOX, 2 * _ARROW_BOX)
                       : new Dimension(2 * _ARROW_BOX, _ARROW_BOX);
  }

  public Dimension getMinimumSize()
  {
    return getPreferredSize();
  }

  public void paintInterior(Graphics g)
  {
    Rectangle inner = getInnerBounds();
    Rectangle increment = _getArrowBounds(inner, true);
    Rectangle decrement = _getArrowBounds(inner, false);
    _paintArrow(g, increment, true, isEnabled() && _incrementEnabled,
                isIncrementArmed());
    _paintArrow(g, decrement, false, isEnabled() && _decrementEnabled,
                isDecrementArmed());
  }

  protected void processMouseEvent(MouseEvent e)
  {
    super.processMouseEvent(e);
    // Release is handled even when disabled, so a spin begun before disabling still stops and
    // disarms.
    if (e.isConsumed() ||
        (!isEnabled() && (e.getID() != MouseEvent.MOUSE_RELEASED)))
      return;

    switch (e.getID())
    {
    case MouseEvent.MOUSE_PRESSED:
      // Any point outside the increment half, border included, counts as the decrement arrow.
      boolean isIncrement =
        _getArrowBounds(getInnerBounds(), true).contains(e.getX(), e.getY());
      if (isIncrement ? _incrementEnabled : _decrementEnabled)
      {
        _setArmed(isIncrement ? SpinButtonEvent.INCREMENT
                              : SpinButtonEvent.DECREMENT, true);
        _spin();
        // Restarting makes the first timer spin come 400 ms after this press.
        _timer.restart();
      }
      break;
    case MouseEvent.MOUSE_RELEASED:
      _timer.stop();
      // Clears whichever arrow is armed, and changes nothing when none is. With no exit case,
      // dragging off the component keeps spinning until release.
      _setArmed(_armed, false);
      if (_accelerator != null)
        _accelerator.reset();
      break;
    }
  }

  /**
   * Fires one spin of the armed arrow.
   */
  private void _spin()
  {
    int type = _armed;
    // Checked on each timer tick too, so disabling the component or the armed arrow mid-hold stops
    // the timer.
    if ((type == 0) || !isEnabled() ||
        !((type == SpinButtonEvent.INCREMENT) ? _incrementEnabled
                                              : _decrementEnabled))
    {
      _timer.stop();
      return;
    }

    SpinButtonEvent event =
      new SpinButtonEvent(this, SpinButtonEvent.SPIN_BUTTON_SPINNING, type);
    Enumeration listeners = _listeners.getListeners();
    if (listeners != null)
    {
      while (listeners.hasMoreElements())
        ((SpinButtonListener) listeners.nextElement()).spinButtonSpinning(event);
    }
    // Advanced after the listeners, so a listener asking the accelerator for its increment gets
    // the step for this spin.
    if (_accelerator != null)
      _accelerator.advance();
  }

  private void _setArmed(int type, boolean armed)
  {
    // Arming replaces any armed arrow; disarming clears only the named one, e.g. with INCREMENT
    // armed, disarming DECREMENT leaves INCREMENT armed.
    int newArmed = armed ? type : ((_armed == type) ? 0 : _armed);
    if (newArmed != _armed)
    {
      _armed = newArmed;
      repaint();
    }
  }

  private Rectangle _getArrowBounds(Rectangle inner, boolean isIncrement)
  {
    if (_isVertical)
    {
      // Vertical puts increment in the top half, and an odd height gives decrement the extra
      // pixel, e.g. height 21 splits 10 and 11; horizontal puts decrement on the left half and
      // increment on the rest.
      int half = inner.height / 2;
      return isIncrement
        ? new Rectangle(inner.x, inner.y, inner.width, half)
        : new Rectangle(inner.x, inner.y + half, inner.width, inner.height - half);
    }
    int half = inner.width / 2;
    return isIncrement
      ? new Rectangle(inner.x + half, inner.y, inner.width - half, inner.height)
      : new Rectangle(inner.x, inner.y, half, inner.height);
  }

  private void _paintArrow(Graphics g, Rectangle r, boolean isIncrement,
                           boolean enabled, boolean armed)
  {
    Color old = g.getColor();
    g.setColor(Color.lightGray);
    g.fillRect(r.x, r.y, r.width, r.height);
    g.setColor(armed ? Color.darkGray : Color.white);
    g.drawLine(r.x, r.y, r.x + r.width - 1, r.y);
    g.drawLine(r.x, r.y, r.x, r.y + r.height - 1);
    g.setColor(armed ? Color.white : Color.darkGray);
    g.drawLine(r.x + r.width - 1, r.y, r.x + r.width - 1, r.y + r.height - 1);
    g.drawLine(r.x, r.y + r.height - 1, r.x + r.width - 1, r.y + r.height - 1);

    g.setColor(enabled ? Color.black : Color.gray);
    // Half-width of the triangle is a quarter of the shorter side, at least 1; e.g. an 11 by 11
    // box gives 2, so a vertical increment arrow has its tip two pixels above center and its base
    // one pixel below.
    int size = Math.max(1, Math.min(r.width, r.height) / 4);
    int cx = r.x + r.width / 2;
    int cy = r.y + r.height / 2;
    int[] xs;
    int[] ys;
    if (_isVertical)
    {
      int tip = isIncrement ? cy - size : cy + size;
      int base = isIncrement ? cy + size / 2 : cy - size / 2;
      xs = new int[] { cx - size, cx + size, cx };
      ys = new int[] { base, base, tip };
    }
    else
    {
      int tip = isIncrement ? cx + size : cx - size;
      int base = isIncrement ? cx - size / 2 : cx + size / 2;
      xs = new int[] { base, base, tip };
      ys = new int[] { cy - size, cy + size, cy };
    }
    g.fillPolygon(xs, ys, 3);
    // Restores the caller's color, since both arrows are painted with the same Graphics.
    g.setColor(old);
  }

  private final boolean _isVertical;
  private final boolean _isFocusable;
  private final Timer _timer;
  private final ListenerManager _listeners = new ListenerManager();
  private SpinAccelerator _accelerator;
  private boolean _incrementEnabled = true;
  private boolean _decrementEnabled = true;
  private int _armed;

  private static final int _ARROW_BOX = 11;
  private static final int _DELAY = 100;
  private static final int _INITIAL_DELAY = 400;
}
