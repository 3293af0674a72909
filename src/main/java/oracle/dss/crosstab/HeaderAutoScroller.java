package oracle.dss.crosstab;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JViewport;
import javax.swing.Timer;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.pivot.PivotScrollPaneView;

/**
 * Shared scroller that moves one grid by one visible column and/or row per Swing Timer tick. Only
 * one grid is tracked at a time, and a new schedule call replaces the target.
 */
class HeaderAutoScroller implements ActionListener
{
  /**
   * Lazy creation is not synchronized. The Timer fires on the Swing event thread, so callers are
   * expected to be on that thread too.
   */
  public static HeaderAutoScroller getAutoScroller()
  {
    if (_sAutoScroller == null)
    {
      _sAutoScroller = new HeaderAutoScroller();
    }
    return _sAutoScroller;
  }
  // ---------------------------------------------------------------------
  // ACTIONLISTENER IMPLEMENTATION
  // ---------------------------------------------------------------------
  // Listens to the timer, performing an autoscroll every
  // _REPEAT_SCROLLING_DELAY ms until the auto-scroller has been cancelled.
  public void actionPerformed(ActionEvent e)
  {
    run();
  }

  public void schedule(
    Grid scrollee,
    boolean horizontalScroll,
    boolean hScrollIsDecreasing,
    boolean verticalScroll,
    boolean vScrollIsDecreasing)
  {
    // While a cycle is already running, the target and directions are updated in place. The timer
    // is not restarted, so the initial delay applies only to the first call.
    _scrollee = scrollee;
    _horizontal = horizontalScroll;
    _vertical = verticalScroll;
    _hDecrease = hScrollIsDecreasing;
    _vDecrease = vScrollIsDecreasing;
    // A previous cancel is cleared so the next tick scrolls again.
    _cancel = false;
    if (_scheduled)
    {
      return;
    }
    _scheduled = true;
    // Use the initial scrolling delay
    _timer.setDelay(_INITIAL_SCROLLING_DELAY);
    _timer.start();
  }
  // ---------------------------------------------------------------------
  // PUBLIC AUTOSCROLLER API
  // ---------------------------------------------------------------------

  /**
   * Once an autoscroller has been scheduled, it will continue running at
   * regular intervals until it is cancelled. Cancellation is a no-op in
   * the case where the autoscroller was not scheduled.
   */
  public void cancel()
  {
    _timer.stop();
    _scheduled = false;
    _cancel = true;
  }
  /**
   * Cancels the specified autoscrollable item; HeaderAutoScroller permits
   * only one active autoscroller at any given time, so cancellation is a
   * no-op if the specified item was not actually being autoscrolled.
   */
  public void cancel(Grid scrollee)
  {
    if (_scrollee == scrollee)
      cancel();
  }
  /**
   *  Called by the Timer to perform a scroll step.
   */
  public void run()
  {
    // A tick that arrives after cancel does nothing.
    if (_cancel)
    {
      return;
    }
    
    // The grandparent of the grid is a PivotScrollPaneView, not a viewport
    int x = ((PivotScrollPaneView) _scrollee.getParent().getParent()).getX();
    int y = ((PivotScrollPaneView) _scrollee.getParent().getParent()).getY();
    Point p = new Point(x, y);

    boolean horizontalScrolled = false;
    boolean verticalScrolled = false;
    // Repaints stay frozen across both axes and are released in finally, even if a scroll call
    // throws.
    _scrollee.freezeRepaints();
    try
    {
      if (_horizontal)
      {
        int scrolleeIndex = -1;
        if (_hDecrease)
        {
          scrolleeIndex = _scrollee.getColumnAt(-p.x);
          if (scrolleeIndex != -1)
          {
            scrolleeIndex = _scrollee.getPreviousVisibleColumn(scrolleeIndex);
          }
        }
        else
        {
          // Adding the viewport's extent gives the pixel at the right visible edge. For example,
          // -x = 150 with width 400 looks up the column at 550.
          int border = ((JViewport) _scrollee.getParent().getParent().getParent()).getExtentSize().width;
          scrolleeIndex = _scrollee.getColumnAt(-p.x + border);
          // The last column has no next column, so it is scrolled into view itself.
          if (scrolleeIndex != -1 &&
              scrolleeIndex != _scrollee.getColumnCount() - 1)
          {
            scrolleeIndex = _scrollee.getNextVisibleColumn(scrolleeIndex);
          }
        }
        if (scrolleeIndex != -1)
        {
          _scrollee.scrollColumnIntoView(scrolleeIndex);
          horizontalScrolled = true;
        }
      }
      if (_vertical)
      {
        int scrolleeIndex = -1;
        if (_vDecrease)
        {
          scrolleeIndex = _scrollee.getRowAt(-p.y);
          if (scrolleeIndex != -1)
          {
            scrolleeIndex = _scrollee.getPreviousVisibleRow(scrolleeIndex);
          }
        }
        else
        {
          int border = ((JViewport) _scrollee.getParent().getParent().getParent()).getExtentSize().height;
          scrolleeIndex = _scrollee.getRowAt(-p.y + border);
          // The last row has no next row, so it is scrolled into view itself.
          if (scrolleeIndex != -1 &&
              scrolleeIndex != _scrollee.getRowCount() - 1)
          {
            scrolleeIndex = _scrollee.getNextVisibleRow(scrolleeIndex);
          }
        }
        if (scrolleeIndex != -1)
        {
          _scrollee.scrollRowIntoView(scrolleeIndex);
          verticalScrolled = true;
        }
      }
    }
    finally
    {
      _scrollee.unfreezeRepaints();
    }
    // If we didn't scroll either horizontally or vertically, then the
    // autoscroller should terminate
    if (!horizontalScrolled && !verticalScrolled)
    {
      // A tick that moved nothing clears _scheduled, so the next schedule call starts again with
      // the initial delay.
      _timer.stop();
      _scheduled = false;
    }
    else
    {
      // Continue to scroll at the specified rate
      _timer.setDelay(_REPEAT_SCROLLING_DELAY);
      // restart resets the countdown so the repeat delay is measured from this tick.
      _timer.restart();
    }
  }
  // ---------------------------------------------------------------------
  // PRIVATE CONSTRUCTOR
  // ---------------------------------------------------------------------
  private HeaderAutoScroller()
  {
  }
  // ---------------------------------------------------------------------
  // CONSTANTS
  // ---------------------------------------------------------------------
  // Milliseconds before the initial scrolling timer-generated event occurs
  private static final int _INITIAL_SCROLLING_DELAY = 200;
  // Milliseconds before subsequent scrolling events occur
  private static final int _REPEAT_SCROLLING_DELAY = 100;
  // ---------------------------------------------------------------------
  // DATA
  // ---------------------------------------------------------------------
  // Singleton autoscroller
  private static HeaderAutoScroller _sAutoScroller;
  // The timer which fires events for the autoscroller
  private Timer _timer = new Timer(_INITIAL_SCROLLING_DELAY, this);
  // The object being scrolled
  private Grid _scrollee;
  // true if we should scroll in the backward direction in the horizontal
  private boolean _hDecrease;
  // true if we should scroll in the backward direction in the vertical
  private boolean _vDecrease;
  // true if we can scroll horizontally
  private boolean _horizontal;
  // true if we can scroll vertically
  private boolean _vertical;
  // true if cancel() was called
  private boolean _cancel;
  // watches the scroll events as they regenerate themselves
  private boolean _scheduled;
}
