package oracle.ewt.header;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Scrolls a header by one item on each tick while the mouse is dragged at
 * one of its ends.  One scroller serves every header; it runs for one
 * header at a time.
 */
class AutoScroller implements ActionListener
{
  /**
   * One scroller serves every header; it is created on first use.
   */
  public static AutoScroller getAutoScroller()
  {
    if (_sInstance == null)
      _sInstance = new AutoScroller();
    return _sInstance;
  }

  protected AutoScroller()
  {
    // Repeats every 100 ms until stopped, scrolling one item on each tick.
    _timer = new Timer(_DELAY, this);
    _timer.setRepeats(true);
  }

  /**
   * Scrolls the header towards its start (backward) or its end until
   * cancelled.
   */
  public void schedule(Header header, boolean backward)
  {
    // A new call only replaces the header and direction, and a running timer keeps going without
    // restarting.
    _header = header;
    _backward = backward;
    if (!_timer.isRunning())
      _timer.start();
  }

  public void cancel()
  {
    _timer.stop();
    _header = null;
  }

  /**
   * Cancels the scrolling if it runs for this header.
   */
  public void cancel(Header header)
  {
    // Only the header being scrolled stops it, so a cancel from another header does nothing.
    if (_header == header)
      cancel();
  }

  public void actionPerformed(ActionEvent e)
  {
    // The header is read once per tick. If it was cancelled between ticks, the timer stops here.
    Header header = _header;
    if (header == null)
    {
      _timer.stop();
      return;
    }
    int item = scrollTarget(header, _backward);
    // A result of -1 means no item lies beyond; the timer keeps ticking until cancelled.
    if (item != -1)
    {
      header.scrollItemIntoView(item);
      scrolled(header, item);
    }
  }

  /**
   * Told of the item just scrolled into view.
   */
  protected void scrolled(Header header, int item)
  {
  }

  /**
   * The visible item just beyond the start or the end of the items on
   * screen, or -1.
   */
  protected static int scrollTarget(Header header, boolean backward)
  {
    int first = header.getFirstItemOnScreen();
    if (first == -1)
      return -1;
    if (backward)
      return header.getPreviousVisibleItem(first);
    // Walks across the on-screen count to the last item on screen, then takes one step beyond it.
    // For example, with first 3 and 4 items on screen, all visible, last becomes 6 and the target
    // is 7.
    int last = first;
    for (int i = header.getOnScreenItemCount(); i > 1; i--)
    {
      int next = header.getNextVisibleItem(last);
      if (next == -1)
        break;
      last = next;
    }
    return header.getNextVisibleItem(last);
  }

  private static final int _DELAY = 100;

  private static AutoScroller _sInstance;

  private final Timer _timer;
  private Header _header;
  private boolean _backward;
}
