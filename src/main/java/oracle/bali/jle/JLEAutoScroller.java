package oracle.bali.jle;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import oracle.bali.jle.event.JLEEvent;
import oracle.bali.share.thread.Timer;

/**
 * Implements automatic scrolling of the canvas.
 */
public final class JLEAutoScroller
  implements Runnable
{
  /**
   * Private; the single instance comes from getJLEAutoScroller.
   */
  private JLEAutoScroller()
  {
  }

  //------------------
  // Public API
  //------------------

  /**
   * Cancels any pending auto scrolling.
   */
  public void cancel()
  {
    _timer.cancel();
  }

  /**
   * Cancels the pending auto-scrolling mission if it is due 
   * to the passed in canvas. This method should be called
   * when the canvas in question has gone away due to
   * deactivation or destruction.
   *
   * @param canvas  The JLECanvas to check for auto-scroll support
   */ 
  public void cancel(
    JLECanvas canvas)
  {
    // Compared by identity, so a cancel aimed at another canvas leaves the current scroll running.
    if ( _canvas == canvas )
    {
      cancel();
    }
  }

  /**
   * Checks if auto-scrolling is needed based on the passed in
   * mouse event. Returns true if auto-scrolling was initiated,
   * false otherwise.
   */ 
  public boolean checkAutoScroll(
    JLECanvas canvas,
    JLEEvent  event )
  {
    // X Scrolling, (X Direction)
    Rectangle canvasBounds = canvas.getCanvasBounds();
    Dimension viewSize  = canvas.getInnerSize();
    int dx;

    Point point = canvas.contentToDevice(
      event.getX(), event.getY());

    // Offset the point by the canvas origin so it can be compared
    // against the inner size.
    point.x += canvasBounds.x;
    point.y += canvasBounds.y;

    // Scrolling toward the start only happens while the origin is negative. With margin 5, point.x
    // = 2 gives (2-5)/5-1 = -1; point.x = -12 gives -17/5-1 = -4.
    if ( (point.x < _SCROLL_MARGIN) && (canvasBounds.x < 0) )
    {
      dx = (point.x - _SCROLL_MARGIN) / _SCROLL_MARGIN - 1;
    }
    else if (point.x > viewSize.width - _SCROLL_MARGIN)
    {
      // Past the far edge the step grows by one per margin width. With width 100 and margin 5,
      // point.x = 107 gives (107-95)/5+1 = 3.
      dx = (point.x - (viewSize.width - _SCROLL_MARGIN)) /
            _SCROLL_MARGIN + 1;
    }
    else
    {
      dx = 0;
    }

    // Y Scrolling, (y direction) ...
    int dy;
    if ( (point.y < _SCROLL_MARGIN) && (canvasBounds.y < 0) )
    {
      dy = (point.y - _SCROLL_MARGIN) / _SCROLL_MARGIN - 1;
    }
    else if (point.y > viewSize.height - _SCROLL_MARGIN)
    {
      dy = (point.y - (viewSize.height - _SCROLL_MARGIN)) /
            _SCROLL_MARGIN + 1;
    }
    else
    {
      dy = 0;
    }

    if ( (dx == 0) && (dy == 0) )
    {
      // Stop scrolling once the mouse comes back into range.
      getJLEAutoScroller().cancel();
      return false;
    }
    else
    {
      getJLEAutoScroller().schedule(canvas, dx, dy);
      return true;
    }
  }

  public static int getInitialScrollingDelay()
  {
    return _INITIAL_SCROLLING_DELAY;
  }

  /**
   * Returns the shared JLEAutoScroller, creating it on first use.
   */
  public static JLEAutoScroller getJLEAutoScroller()
  {
    // Created lazily and shared by every canvas.
    if (_sAutoScroller == null)
      _sAutoScroller = new JLEAutoScroller();

    return _sAutoScroller;
  }

  public static int getRepeatScrollingDelay()
  {
    return _REPEAT_SCROLLING_DELAY;
  }

  public static int getScrollInterval()
  {
    return _SCROLL_INTERVAL;
  }

  public static int getScrollMargin()
  {
    return _SCROLL_MARGIN;
  }

  /**
   * Runnable implementation
   */
  public void run()
  {
    // retrieve the last seen dx, dy:
    int dx = _scrollX;
    int dy = _scrollY;

    // Retrieve canvas information
    Rectangle canvasBounds = _canvas.getCanvasBounds();
    _canvas.getInnerBounds();

    int localDx = 0;
    int localDy = 0;

    // Adjust X Scrolling speed if we are getting farther away from
    // the viewable area:
    if (dx != 0)
    {
      // The speed multiple is the step divided by 10, pushed one further from zero and clamped to
      // ±3, then scaled by the interval. dx = -4 gives -1 and scrolls -10 px; dx = 25 gives 3; dx
      // = 40 gives 5, clamped to 3, and scrolls 30 px.
      int multiple = dx / _MULTIPLE_DIVISOR;
      if (dx < 0)
        multiple--;
      else
        multiple++;

      if (multiple > _MULTIPLE_MAX)
        multiple = _MULTIPLE_MAX;
      else if (multiple < -_MULTIPLE_MAX)
        multiple = -_MULTIPLE_MAX;

      localDx = multiple * _SCROLL_INTERVAL;
    }

    // Adjust Y Scrolling speed if we are getting farther away from
    // the viewable area:
    if (dy != 0)
    {
      int multiple = _scrollY / _MULTIPLE_DIVISOR;
      if (dy < 0)
        multiple--;
      else
        multiple++;

      if (multiple > _MULTIPLE_MAX)
        multiple = _MULTIPLE_MAX;
      else if (multiple < -_MULTIPLE_MAX)
        multiple = -_MULTIPLE_MAX;

      localDy = multiple * _SCROLL_INTERVAL;
    }

    try
    {
      // Repaints stay frozen while the origin moves; the finally block unfreezes them even if
      // setCanvasOrigin throws.
      _canvas.freezeRepaints();
      // The steps are subtracted, so a negative step raises the origin and reveals content toward
      // the start.
      _canvas.setCanvasOrigin(
        canvasBounds.x - localDx,
        canvasBounds.y - localDy);
    }
    finally
    {
      _canvas.unfreezeRepaints();
    }

    // Each tick schedules the next, so scrolling repeats until cancel is called.
    _timer.schedule(_REPEAT_SCROLLING_DELAY);
  }

  /**
   * Start the auto-scrolling process. Will continue to beat every
   * _REPEAT_SCROLLING_DELAY milliseconds until cancelled.
   *
   * @param canvas  The JLECanvas to scroll
   * @param dx      The X scroll step.
   * @param dy      The Y scroll step.
   */ 
  public void schedule(
    JLECanvas canvas,
    int       dx,
    int       dy)
  {
    // A new schedule replaces the canvas and steps of any earlier one.
    _canvas = canvas;
    _scrollX = dx;
    _scrollY = dy;

    _timer.schedule(_INITIAL_SCROLLING_DELAY);
  }

  /**
   * These setters are static and apply to every canvas using the shared scroller.
   */
  public static void setInitialScrollingDelay(
    int value)
  {
    _INITIAL_SCROLLING_DELAY = value;
  }

  public static void setRepeatScrollingDelay(
    int value)
  {
    _REPEAT_SCROLLING_DELAY = value;
  }

  public static void setScrollInterval(
    int value)
  {
    _SCROLL_INTERVAL = value;
  }

  public static void setScrollMargin(
    int value)
  {
    _SCROLL_MARGIN = value;
  }


  private static int _INITIAL_SCROLLING_DELAY    = 100;
  private static int _REPEAT_SCROLLING_DELAY  = 50;

  private static final int _MULTIPLE_DIVISOR = 10;
  private static final int _MULTIPLE_MAX = 3;

  private static int _SCROLL_INTERVAL = 10;
  private static int _SCROLL_MARGIN   = 5;
  
  private static JLEAutoScroller _sAutoScroller;

  private Timer _timer = new Timer(this, "JLEAutoScroller");
  private int   _scrollX;
  private int   _scrollY;

  // Reference to the canvas to be scrolled.
  // Needed for the re-schedule case.
  private JLECanvas _canvas;

} // end of class JLEAutoScroller
