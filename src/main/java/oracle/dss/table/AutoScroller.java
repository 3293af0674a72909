package oracle.dss.table;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/*
 * A utility class which implements periodic scrolling on behalf of a
 * TableHeader or RowHeader.  An AutoScroller can be associated with at most
 * one header at a time, and the association lasts until the user calls one of
 * the cancel() methods.
 */
class AutoScroller implements ActionListener
{
   //The following constants are the delay associated with the initial
   //scrolling, expressed in milliseconds.  The repeat delay is used after
   //the initial tick.  _INITIAL_SCROLLING_DELAY can be set larger than
   //_REPEAT_SCROLLING_DELAY to account for the fact that the user must move
   //the scrolling component's boundary past the limit to cause scrolling.
   private static final int _INITIAL_SCROLLING_DELAY = 200;
   private static final int _REPEAT_SCROLLING_DELAY  = 100;

   // Singleton
   private static AutoScroller _sAutoScroller = null;
   /**
    * The timer fires back into this object. schedule resets its delay, so the first tick after any
    * schedule waits the initial 200 ms.
    */
   private Timer _timer                       = new Timer(_INITIAL_SCROLLING_DELAY, this);
   private TableHeader _scrollee              = null;
   private boolean _decrease                  = false;
   private boolean _cancel                    = false;
   private int _newIndex;

   /*
    * Constructor.  Use getAutoScroller() to obtain the shared instance.
    */
   protected AutoScroller()
   {
   }

   /**
    * Gets the global AutoScroller instance.
    *
    * @return the shared AutoScroller
    */
   public static AutoScroller getAutoScroller()
   {
      // Created on first request and shared by every header. Scheduling for one header therefore
      // replaces whatever header was scrolling before.
      if (_sAutoScroller == null)
         _sAutoScroller = new AutoScroller();
      return _sAutoScroller;
   }

   /**
    * Schedules scrolling for the given TableHeader with the given scrolling direction.
    * True = decrement. False = increment.
    * @param newScrollee
    * @param newDecrease
    */
   public void schedule(TableHeader newScrollee, boolean newDecrease)
   {
      // Only one scrollee is kept. Once this is replaced, cancel(TableHeader) from the previous
      // header no longer stops the timer.
      _scrollee = newScrollee;
      _decrease = newDecrease;
      _cancel = false;
      // Every new schedule starts again with the longer first delay. Later ticks use the shorter
      // repeat delay set in actionPerformed.
      _timer.setDelay(_INITIAL_SCROLLING_DELAY);
      _timer.start();
   }

   /**
    * This autoscroller listens to its own Timer. It is called on a schedule basis.
    * @param evt
    */
   public void actionPerformed(ActionEvent evt)
   {
      //if cancel has been called, just return without repeating the timer
      if (isCancelled())
         return;

      //we need to scroll the next item in the specified direction into view
      Point scrollOrigin = _scrollee.getCanvasOrigin();

      // A negative canvas origin means the canvas is scrolled. With origin.x = -300, the visible
      // area starts at canvas x 300; with an inner width of 500, it ends at 800.
      if (_decrease)
      {
         // find the item at the leading edge of the visible area
         int x = -scrollOrigin.x;
         _newIndex = _scrollee.getGeometryManager().getItemAt(x);

         // getItemAt returns -1 when there is no item there,
         // so don't do anything in that case
         if (_newIndex != -1)
         {
            _newIndex = _scrollee.getPreviousVisibleItem(_newIndex);
         }
      }
      else
      {
         // find the item at the trailing edge of the visible area
         Dimension innerSize = _scrollee.getInnerSize();
         int x = -scrollOrigin.x + innerSize.width;
         _newIndex = _scrollee.getGeometryManager().getItemAt(x);

         if (_newIndex != -1)
         {
            _newIndex = _scrollee.getNextVisibleItem(_newIndex);
         }
      }

      // No item at the edge, or no further visible item. The timer is left running at its current
      // delay, because a Swing Timer repeats by default, so the edge is checked again on the next
      // tick.
      if (_newIndex == -1)
         return;
      _scrollee.scrollItemIntoView(_newIndex);

      //schedule ticks from here on in
      _timer.setDelay(_REPEAT_SCROLLING_DELAY);
      // Restarting applies the 100 ms repeat delay from now rather than waiting out the remaining
      // time.
      _timer.restart();
   }

   public void cancel()
   {
      // The flag makes an event that was already queued before stop return without scrolling.
      _cancel = true;
      _timer.stop();
   }

   public void cancel(TableHeader newScrollee)
   {
      // Stops only when the given header is the current scrollee, so a header going away cannot
      // cancel scrolling scheduled for another header.
      if (_scrollee == newScrollee)
         cancel();
   }

   public TableHeader getScrollee()
   {
      return _scrollee;
   }

   protected boolean isCancelled()
   {
      return _cancel;
   }

   protected int getNewIndex()
   {
      return _newIndex;
   }
}
