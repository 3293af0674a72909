/*
 * Drag-and-drop list of directory entries. A button-1 drag on any element but the first carries
 * that element. While something hovers, dragOver frames the element under the pointer with an XOR
 * rectangle and records it as m_node, which the explorer reads through getParentNode as the drop
 * destination. drop changes no data: it only accepts or rejects, based on the last hovered
 * position, and clears the feedback state, because the explorer performs the repository move
 * before calling it.
 */
package oracle.dss.persistence.gui;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.DnDConstants;
import java.awt.event.InputEvent;

import javax.swing.JList;

import oracle.bali.ewt.dnd.DragGestureEvent;
import oracle.bali.ewt.dnd.DragGestureListener;
import oracle.bali.ewt.dnd.DragSource;
import oracle.bali.ewt.dnd.DragSourceDragEvent;
import oracle.bali.ewt.dnd.DragSourceDropEvent;
import oracle.bali.ewt.dnd.DragSourceEvent;
import oracle.bali.ewt.dnd.DragSourceListener;
import oracle.bali.ewt.dnd.DropTargetDragEvent;
import oracle.bali.ewt.dnd.DropTargetDropEvent;
import oracle.bali.ewt.dnd.DropTargetEvent;
import oracle.bali.ewt.dnd.DropTargetListener;

public class DnDList extends JList implements DragGestureListener, DragSourceListener, DropTargetListener
{
   /**
    * Shape coordinates are kept so a second XOR draw erases the shape. index is the hovered
    * element, or -1 when the pointer was outside a cell.
    */
   private boolean drawNewLine;
   private int x1 = -1, y1 = -1;
   private int x2, y2;
   private boolean lineDrawn;
   private boolean drawNewRectangle;
   private int x = -1, y = -1;
   private int w, h;
   private boolean rectangleDrawn;
   private int index = -1;
   private int o_index = -1;
   /**
    * The element nearest the pointer at the last dragOver, set even when the pointer lay outside
    * that element's cell; null until a drag has hovered.
    */
   private DirListNode m_node;

   public DirListNode getParentNode()
   {
      return m_node;
   }

   public void dragGestureRecognized(DragGestureEvent event)
   {
      // locationToIndex returns the nearest element, so index 0 and -1 (an empty list) never start
      // a drag, and only a button-1 gesture does.
      int rowIndex = locationToIndex(event.getDragOrigin());
      o_index = rowIndex;
      int inputEvent = event.getTriggerEvent().getModifiers();
      if (rowIndex > 0 && (inputEvent & InputEvent.BUTTON1_MASK) != 0)
      {
         DirListNode dln = (DirListNode)getModel().getElementAt(rowIndex);
         TransferableDirListNode t = new TransferableDirListNode(dln);
         event.startDrag(DragSource.DefaultMoveDrop, t, this);
      }
   }
   public void dragEnter(DragSourceDragEvent dsde)
   {
   }
   public void dragOver(DragSourceDragEvent dsde)
   {}
   public void dragExit(DragSourceEvent dse)
   {}
   public void dropActionChanged(DragSourceDragEvent dsde)
   {}
   public void dragDropEnd(DragSourceDropEvent dsde)
   {}

   public void dragEnter(DropTargetDragEvent dtde)
   {
      dtde.acceptDrag(DnDConstants.ACTION_MOVE);
   }
   public void dragOver(DropTargetDragEvent dtde)
   {
      Point point = dtde.getLocation();
      // The nearest element is returned even below the last cell, hence the bounds check further
      // down.
      int i = locationToIndex(point);
      Graphics g = getGraphics();
      try
      {
         if (i != -1)
         {
            m_node = (DirListNode)getModel().getElementAt(i);
            Rectangle bounds = getCellBounds(i, i);
            g.setXORMode(getBackground());
            if ((int)point.getY() >= bounds.y && (int)point.getY() <= bounds.y+bounds.height) // Drop in this row?
            {
               dtde.acceptDrag(DnDConstants.ACTION_MOVE);
               index = i;
               drawNewLine = false;
               // Every hovered cell gets a rectangle: the previous marker is erased by drawing it
               // again, then a fresh rectangle is drawn, even over the same cell.
               drawNewRectangle = true;
               if (drawNewLine || drawNewRectangle)
               {
                  if (lineDrawn)
                  {
                     g.drawLine(x1, y1, x2, y2);
                     lineDrawn = false;
                  }
                  if (rectangleDrawn)
                  {
                     g.drawRect(x, y, w, h);
                     rectangleDrawn = false;
                  }
                  if (drawNewLine)
                  {
                     x1 = bounds.x;
                     y1 = (bounds.y+bounds.height);
                     x2 = getWidth()-5;
                     y2 = (bounds.y+bounds.height);
                     g.drawLine(x1, y1, x2, y2);
                     lineDrawn = true;
                  }
                  if (drawNewRectangle)
                  {
                     x = bounds.x;
                     y = bounds.y;
                     // Five pixels short of the right edge and one pixel less than the cell's
                     // height, because drawRect covers h+1 pixels.
                     w = getWidth() - bounds.x - 5;
                     h = bounds.height - 1;
                     g.drawRect(x, y, w, h);
                     rectangleDrawn = true;
                  }
               }
            }
            else  // Outside the row: erase any drawn marker.
            {
               // Outside the cell the drag is refused, and index -1 makes a drop here be rejected;
               // markers are erased and reset.
               dtde.rejectDrag();
               index = -1;
               if (lineDrawn)
               {
                  g.drawLine(x1, y1, x2, y2);
                  // Reset
                  x1 = -1;
                  y1 = -1;
                  lineDrawn = false;
               }
               if (rectangleDrawn)
               {
                  g.drawRect(x, y, w, h);
                  x = -1;
                  y = -1;
                  rectangleDrawn = false;
               }
            }
         }
      }
      finally
      {
         g.dispose();
      }
   }
   public void dragExit(DropTargetEvent dte)
   {}

   public void dropActionChanged(DropTargetDragEvent dtde)
   {}

   public void drop(DropTargetDropEvent dtde)
   {
      Graphics g = getGraphics();
      // Accepted only if the last dragOver ended inside a cell.
      if (index == -1)
         dtde.rejectDrop();
      else
      {
         dtde.acceptDrop(DnDConstants.ACTION_MOVE);

         dtde.dropComplete(true);
      }
      // Drawing state is cleared, but index and m_node keep their values until the next dragOver,
      // and the last rectangle is not erased here.
      drawNewLine = false;
      x1 = -1;
      y1 = -1;
      lineDrawn = false;
      drawNewRectangle = false;
      x = -1;
      y = -1;
      rectangleDrawn = false;
      g.dispose();
   }
}
