package oracle.ewt.lwAWT.lwText;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import oracle.ewt.graphics.FontUtils;

/**
 * Scrolls a text component sideways while the mouse is dragged beyond one
 * of its edges, growing the selection to the edge reached.  One scroller
 * serves every text component; it runs for one component at a time.
 */
class AutoScroller implements ActionListener
{
  /**
   * Created on first use, and shared by every caller after that.
   */
  public static AutoScroller getAutoScroller()
  {
    if (_sInstance == null)
      _sInstance = new AutoScroller();
    return _sInstance;
  }

  private AutoScroller()
  {
    _timer = new Timer(_DELAY, this);
    _timer.setRepeats(true);
  }

  /**
   * Scrolls the component by the given number of average character widths
   * on each tick: towards the start when negative, towards the end when
   * positive, until cancelled.
   */
  public void schedule(LWCommonText text, int units)
  {
    _text = text;
    _units = units;
    // Scheduling again while running only changes the target and the step, so ticks stay _DELAY
    // milliseconds apart.
    if (!_timer.isRunning())
      _timer.start();
  }

  public void cancel()
  {
    _timer.stop();
    _text = null;
  }

  /**
   * Cancels the scrolling if it runs for this component.
   */
  public void cancel(LWCommonText text)
  {
    if (_text == text)
      cancel();
  }

  public void actionPerformed(ActionEvent e)
  {
    LWCommonText text = _text;
    Font font = (text == null) ? null : text.getFont();
    // A component with no font, or a step of zero, stops the timer.
    if ((font == null) || (_units == 0))
    {
      cancel();
      return;
    }

    int step = _units * FontUtils.getAverageWidth(font);
    int innerWidth = text.getInnerWidth();
    int least = Math.min(0, innerWidth - text.getCanvasWidth());
    int oldX = text.getCanvasOriginX();
    // The origin is kept between least and 0. With an inner width of 200, a canvas width of 500
    // and a step of -14, an origin of -10 becomes max(-300, min(0, 4)) = 0.
    int x = Math.max(least, Math.min(0, oldX - step));
    // At either limit nothing moves and the selection is left alone, but the timer keeps ticking
    // until it is cancelled.
    if (x == oldX)
      return;

    text.setCanvasOrigin(x, text.getCanvasOriginY());
    // The selection grows to the position at the edge being scrolled towards.
    text.growSelection(text.canvasToPosition((_units < 0) ? 0 : innerWidth, 0));
  }

  private final Timer _timer;
  private LWCommonText _text;
  private int _units;

  private static AutoScroller _sInstance;
  private static final int _DELAY = 100;
}
