/*
 * Singleton that scrolls a node's grid one row at a time. schedule records the node, its grid and
 * the direction, and starts the timer only if no run is pending. Each run scrolls to the next
 * visible row past the top or bottom edge, calls locationChanged and reschedules itself. It stops
 * when no such row exists or cancel is called; these fields are shared by schedule, cancel and the
 * timer callback.
 */
package oracle.bali.dbUI.graph;

import java.awt.Point;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.share.thread.Timer;

/**
 * A self-rescheduling auto-scroller: the first auto-scroll waits
 * longer than the auto-scrolls that follow it.
 */
class NodeAutoScroller implements Runnable
{
  public static NodeAutoScroller getAutoScroller()
  {
    if (_sAutoScroller == null)
      _sAutoScroller = new NodeAutoScroller();
    return _sAutoScroller;
  }

  public void schedule(NodeComponent node, boolean vDecrease)
  {
    _node = node;
    _scrollee = node.getSpreadTable().getGrid();
    _vDecrease = vDecrease;
    _cancel = false;
    // If a run is already pending, only the node and direction are updated, and the pending run
    // picks them up.
    if (_scheduled)
      return;
    _scheduled = true;
    _timer.schedule(_INITIAL_SCROLLING_DELAY);
  }

  public void cancel()
  {
    _timer.cancel();
    _scheduled = false;
    _cancel = true;
  }

  /**
   * Cancels only when the given node is the current one, so a request for another node leaves
   * scrolling running.
   */
  public void cancel(NodeComponent node)
  {
    if (_node == node)
    {
      cancel();
    }
  }

  public void run()
  {
    // A run that fires after cancel does nothing.
    if (_cancel)
      return;

    boolean autoScrolled = false;

    Point canvasOrigin = _scrollee.getCanvasOrigin();

    // The finally block unfreezes repaints even if scrolling throws.
    _scrollee.freezeRepaints();
    try
    {
      // Determine if we can still auto-scroll--if we're off, then
      // don't repeat the autoscroll
      int rowToScroll = -1;

      int y;
      if (_vDecrease)
      {
        // For example, with origin y -120 and inner height 300, the top edge is y 120 and the
        // bottom edge is y 420.
        y = -canvasOrigin.y;
        rowToScroll = _scrollee.getRowAt(y);
        if (rowToScroll != -1)
          rowToScroll = _scrollee.getPreviousVisibleRow(rowToScroll);
      }
      else
      {
        y = -canvasOrigin.y + _scrollee.getInnerSize().height;
        rowToScroll = _scrollee.getRowAt(y);
        if (rowToScroll != -1)
          rowToScroll = _scrollee.getNextVisibleRow(rowToScroll);
      }

      // -1 means there is no row at the edge or no further visible row, so scrolling stops.
      if (rowToScroll != -1)
      {
        _scrollee.scrollRowIntoView(rowToScroll);
        _node.locationChanged();
        autoScrolled = true;
      }
    }
    finally
    {
      _scrollee.unfreezeRepaints();
    }

    // Repeats use the 200 delay instead of the initial 400. Clearing _scheduled makes the next
    // schedule start the timer again.
    if (autoScrolled)
        _timer.schedule(_REPEAT_SCROLLING_DELAY);
    else
        _scheduled = false;
  }

  private NodeAutoScroller()
  {
  }

  private Timer _timer = new Timer(this, "NodeAutoScroller");
  private Grid _scrollee; // The grid that a dragged node is shown in
  private NodeComponent _node;
  private boolean _vDecrease;
  private boolean _cancel;
  private boolean _scheduled;

  private static final int _INITIAL_SCROLLING_DELAY = 400;
  private static final int _REPEAT_SCROLLING_DELAY = 200;
  private static NodeAutoScroller _sAutoScroller;
}
