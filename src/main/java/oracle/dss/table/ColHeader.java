package oracle.dss.table;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.beans.PropertyVetoException;

import oracle.bali.ewt.dnd.DropTargetDragEvent;
import oracle.bali.ewt.elaf.EWTPivotHeaderUI;
import oracle.bali.ewt.pivot.PivotHeader;
import oracle.bali.ewt.util.ImmInsets;
import oracle.dss.dataView.managers.ViewStyle;

public class ColHeader extends TableHeader
{
   public ColHeader(ColHeaderData newData)
   {
      super(newData, 0);
      // The base header does not move items. Reordering goes through ColHeaderDragDropAdapter,
      // which reports it to the grid view controller actions.
      setCanMoveItems(false);
   }

   public void init(Table table)
   {
      super.init(table);
      // Adds drag and drop functionality to the column header
      new ColHeaderDragDropAdapter(table, this);
   }

   public int getID()
   {
      return 10;
   }

   public String getComponentName()
   {
      return "ColumnHeader";
   }

   ViewStyle getStyle(int col)
   {
      info.setRowCol(0, col);
      // change the StyleInfo
      ViewStyle vs = super.getStyle(col);
      // _swapItem is -1 unless a swap is in progress. Only the column being swapped onto gets
      // different colors.
      if (_swapItem == -1)
         return vs;
      // return for all other nonswap items
      if (_swapItem != col)
         return vs;
      // make a copy
      ViewStyle usevs = (ViewStyle) vs.copy();
      // Get swap style the same as in Pivot
      PivotHeader ph = new PivotHeader();
      // A temporary PivotHeader supplies the look-and-feel swap colors, so the column header shows
      // the same swap feedback as a pivot header.
      EWTPivotHeaderUI ui = ph.getPivotHeaderUI();
      Color fg = ui.getSwapForegroundColor(ph, vs);
      // Both the normal and the selected colors are replaced, so a selected target column also
      // shows the swap colors.
      usevs.setForeground(fg);
      usevs.setSelectForeground(fg);
      Color bg = ui.getSwapBackgroundColor(ph, vs);
      usevs.setBackground(bg);
      usevs.setSelectBackground(bg);
      return usevs;
   }

   protected int getEdge()
   {
      return 0;
   }

   protected int getDepth(int major, int minor)
   {
      return major;
   }

   protected int getIndex(int major, int minor)
   {
      return minor;
   }

   /**
    * Returns if a point in this column header causes a swap gesture
    * (e.g. a user click or drag starting from that point).
    * 
    * If <code>true</code>, then <code>getCanPivot(int)</code> does not return
    * 0 for the item at the specified point, AND the point is at least
    * _PIVOT_SIZE pixels away from both borders of that item.
    * 
    * If <code>false</code>, then you cannot swap or the dimension is not
    * swappable, or the point is too close to the item borders.
    * 
    * @param pt The coordinates of the point in question
    */
   protected boolean isSwap(Point pt)
   {
      // No swap gesture without a spread table or when the spread table disallows swapping.
      TableSpreadTable t = table.getTable();
      if ((t == null) || !t.isSwapAllowed())
         return false;

      int major = -1;
      int tempCoord = -1;

      major = getItemAt(pt.x, pt.y);

      if (major == -1)
         return false;

      // Check for canPivot
      tempCoord = getCanPivot(major);
      if (tempCoord == 0)
         return false;

      // Only the middle of an item starts a swap; a point within _PIVOT_SIZE (10 px) of either
      // edge does not. For an item at 100 with width 80, x from 110 to 170 swaps.
      int p0 = getItemPosition(major);
      int s = getItemSize(major);

      // Don't swap if the pt is too close to item border from theleft.
      if (pt.x < (p0 + _PIVOT_SIZE))
         return false;

      // Don't swap if the pt is too close to item border
      if (pt.x > (p0 + s - _PIVOT_SIZE))
         return false;

      // We got through all the gates, cool, you can do a swap!
      return true;
   }

   protected void paintOverChildren(Graphics g)
   {
      if (g == null)
      {
         table.getErrorHandler().log("invalid Graphics object", getClass().toString(), m_method_paintoverchildren);
         return;
      }

      // While swapping onto an item no drop line is drawn
      if (_swapping && (_swapItem != -1))
         return;

      // _dropIndex is -1 when there is no drop feedback to draw.
      if (_dropIndex < 0)
         return;

      // Take off the borders
      ImmInsets inset = getBorderInsets();
      // The interior without the border insets. The feedback line is clamped into it further down.
      Rectangle originRect = new Rectangle();
      originRect.x = inset.left;
      originRect.y = inset.top;
      originRect.width = getWidth() - (inset.left + inset.right);
      originRect.height = getHeight() - (inset.top + inset.bottom);

      Dimension innerSize = getCanvasSize();

      // check reading direction
      int coordBehind = 0, coordAcross = 0;
      boolean rightToLeft = false;
      if (getActualReadingDirection() == 1)
          rightToLeft = true;

      // Load pivot drag color
      Color origcolor = g.getColor();
      g.setColor(Color.black);
      int major = -1;
      int minor = 0;

      // Find the position of the item we dropped on.

      // dropIndex can be the same as the last item index + 1
      int ifDropLast = 0;
      int iItemCount = getItemCount();

      // There are three cases: a drop onto an existing item, a drop just past the last item (the
      // index equals the count), and an index beyond that, which draws at 0.
      if (_dropIndex < iItemCount)
      {
         ifDropLast = 0;

         major = minor = _dropIndex;
         coordBehind = getItemPosition(major);
      }
      else if (_dropIndex == iItemCount)
      {
         ifDropLast = 1;

         major = minor = _dropIndex - 1;
         if (iItemCount != 0)
            coordBehind = getItemPosition(major) + getItemSize(major);
         else
            coordBehind = 0;
      }
      else
      {
         // drop index past the last item
         major = minor = _dropIndex;
         coordBehind = 0;
      }

      // center the feedback line on the item edge
      if (rightToLeft)
      {
         // In right-to-left reading order, the 5 px line is centered on coordBehind. An item edge
         // at 200 gives a line from 198.
         coordAcross = coordBehind - _PIVOT_FEEDBACK_SIZE / 2;
      }
      else
      {
         if (iItemCount != 0)
         {
             // In left-to-right reading order, a drop onto an item puts the line on that item's
             // trailing edge. Item 100 wide 80 gives 178. A drop at the end puts it on the leading
             // edge of the last item.
             if( ifDropLast == 0)
                 coordAcross = getItemSize(minor) + getItemPosition(minor) - _PIVOT_FEEDBACK_SIZE / 2;
             else
                 coordAcross = getItemPosition(minor ) - _PIVOT_FEEDBACK_SIZE / 2;
          }
         else
            coordAcross = 0;
      }

      // check to draw the line within the canvas
      if (coordAcross < originRect.x)
         coordAcross = originRect.x;
      // Keeps the whole 5 px line inside the interior. With an interior width of 300, a line
      // starting at 298 moves to 295.
      if (coordAcross + _PIVOT_FEEDBACK_SIZE > originRect.width)
         coordAcross = originRect.width - _PIVOT_FEEDBACK_SIZE;

      // With items present, the line stops at the bottom of the canvas when the canvas is shorter
      // than the header interior.
      if (innerSize.height < originRect.height)
      {
         // in the column headers, make sure this is empty header fudge is no drawn for empty headers
         if (iItemCount != 0)
            originRect.height = innerSize.height;
      }

      // Paint the vertical lines
      g.fillRect(coordAcross, originRect.y, _PIVOT_FEEDBACK_SIZE, originRect.height);

      // Now restore the color
      if (origcolor != null)
         g.setColor(origcolor);
   }

   /**
    * Returns 1 if the item can be pivoted, 0 otherwise If the dimension cannot
    * be pivoted then it cannot be dragged either
    */
   protected int getCanPivot(int item)
   {
      int retItem = 1;

      // Any other model type reports every item as pivotable.
      if (getModel() instanceof ColHeaderData)
         retItem = ((ColHeaderData) getModel()).getCanPivot(item);

      return retItem;
   }

   /**
    * Clear m_lastSwapDropIndex ( called by dragExit and drop)
    */
   void clearLastSwapDropIndex()
   {
      m_lastSwapDropIndex = -1;
      return;
   }

   /**
    * Called by ColHeaderDragDropAdapter
    */
   void setDropLocation(int loc, boolean swapping)
   {
      // Acts only when the drop index or the swap mode changes, so repeated dragOver events at the
      // same spot do not repaint.
      if ((_dropIndex != loc) || (_swapping != swapping))
      {
         // The swap target is loc only while swapping onto a real item other than the dragged one;
         // otherwise it is -1.
         setSwapItem(!swapping ? -1 : loc == -1 ? -1 : loc == _dragIndex ? -1 : loc);

         _swapping = swapping;

         // The fade on the previous swap target is cleared before a new target or a reorder line
         // is shown.
         if (m_lastSwapDropIndex != -1)
         {
            // clear the swap fade
            clearAppliedStyleFlag(m_lastSwapDropIndex);
         }

         // set or clear the fading of the dragging line
         if (loc != -1 && _dragIndex != -1 && (!_swapping || _dragIndex == loc))
         {
            // Dropping the dragged item at its own index or the next one leaves the order
            // unchanged, so no drop line is drawn.
            if (_dragIndex != -1 && (_dragIndex == loc || _dragIndex == loc - 1))
            {
               // don't draw a line at the current location
               loc = -1;
            }

            // Set the _dropIndex to draw the new line
            _dropIndex = loc;
            repaintFeedback();
         }
         else
         {
            if (_swapping)
            {
               // The swap target is remembered so its fade can be cleared on the next change or on
               // clearLastSwapDropIndex.
               if (loc != -1)
                  clearAppliedStyleFlag(loc);

               // keep track abotu the item we have draw the applied style for
               m_lastSwapDropIndex = loc;
            }

            _dropIndex = loc;
            repaintFeedback();
         }
      }
   }

   /**
    * Called by setDropLocation, to set swap item
    */
   void setSwapItem(int loc)
   {
      _swapItem = loc;
   }

   /**
    * Called by ColHeaderDragDropAdapter
    */
   void setDragItem(int index, boolean dropped)
   {
      // called by DragGestureListener.dragGestureRecognized and
      // DragSourceListener.dragDropEnd
      try
      {
         // The selection is cleared only when a previous drag ended in a drop. A vetoed deselect
         // is ignored.
         if (_dragIndex != -1 && dropped)
            deselectAll();
         _dragIndex = index;
      }
      catch (PropertyVetoException pve)
      {
         // this can be ignored, the headers will still render correctly.
      }
      repaintFeedback();
   }

   /**
    * Called by ColHeaderDragDropAdapter
    */
   Image getDragImage(int index)
   {
      // Component.createImage returns null when the header is not displayable, and then no image
      // is returned.
      Dimension size = getSize();

      // Get the image
      Image image = createImage(getItemSize(index), size.height);
      if (image != null)
      {
         Graphics g = image.getGraphics();
         // Shifts the painting so the dragged item lands at x 0, and the image holds only that
         // item's width.
         g.translate(-getItemPosition(index), 0);
         // use the element as the model
         paint(g);
      }

      return image;
   }

   private void repaintFeedback()
   {
      // repaint the entire canvas            
      paintImmediateInterior();
   } // repaintFeedback

   int _dropIndex = -1;
   int _dragIndex = -1;
   boolean _swapping = false;
   int _swapItem = -1;
   // Keep track what _dropItem was highlighted in an applied style (faded).
   private int m_lastSwapDropIndex = -1;

   // Pivot feedback
   private static final int _PIVOT_FEEDBACK_SIZE = 5;
   private static final int _PIVOT_SIZE          = 10;
   private static final String m_method_paintoverchildren = "paintOverChildren (Graphics g)";

   /**
    * Gets the column count.
    * 
    * @return the number of items in this header.
    */
   public int getColumnCount()
   {
      return getItemCount();
   }

   /**
    * Gets the row count.
    * 
    * @return 1.
    */
   public int getRowCount()
   {
      return 1;
   }

   public void removeNotify()
   {
      // The scroller is shared, so it is cancelled only if this header is the one scrolling.
      AutoScroller a = AutoScroller.getAutoScroller();
      a.cancel(this);
      super.removeNotify();
   }

   protected void cancelScroller()
   {
      // Cancels whichever header is currently scheduled.
      AutoScroller.getAutoScroller().cancel();
   }

   protected void checkScroller(DropTargetDragEvent event)
   {
      _checkScroller(AutoScroller.getAutoScroller(), event);
   }

   /*
    * This method is used to evaluate a DropTargetDragEvent and decide
    * whether, and in which direction, scrolling should take place.  It divides
    * the component into two "scrolling zones," and if the pointer intrudes
    * upon either, schedules scrolling in the appropriate direction for its
    * associated auto-scroller.
    * 
    * The scrollee is the header component itself, rather than a scroll pane.
    */
   private void _checkScroller(AutoScroller scroller, DropTargetDragEvent event)
   {
      int evX = event.getLocation().x + getCanvasOriginX();

      //work out if we need to scroll
      int scrollerWidth = getInnerSize().width;
      int scrollerCellWidth = 0;

      // An empty header never scrolls; this also prevents dividing by zero below.
      if (getItemCount() == 0)
         return;

      // Each scrolling zone is half the average item width. A total of 800 over 4 items gives 200
      // per item and a threshold of 100. With an inner width of 500, x below 100 scrolls back and
      // x above 400 scrolls forward.
      scrollerCellWidth = getGeometryManager().getTotalSize() / getItemCount();

      int scrollThreshold = scrollerCellWidth / 2;
      if (evX < scrollThreshold)
         scroller.schedule(this, true);
      else
         if (evX > scrollerWidth - scrollThreshold)
         {
            scroller.schedule(this, false);
         }
         else
         {
            // Outside both zones the pending scroll is stopped.
            scroller.cancel();
         }
   }
}
