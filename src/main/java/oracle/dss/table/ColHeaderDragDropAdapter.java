package oracle.dss.table;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.InputEvent;
import java.io.IOException;

import oracle.bali.ewt.dnd.DragGestureEvent;
import oracle.bali.ewt.dnd.DragGestureListener;
import oracle.bali.ewt.dnd.DragSource;
import oracle.bali.ewt.dnd.DragSourceDragEvent;
import oracle.bali.ewt.dnd.DragSourceDropEvent;
import oracle.bali.ewt.dnd.DragSourceEvent;
import oracle.bali.ewt.dnd.DragSourceListener;
import oracle.bali.ewt.dnd.DropTarget;
import oracle.bali.ewt.dnd.DropTargetDragEvent;
import oracle.bali.ewt.dnd.DropTargetDropEvent;
import oracle.bali.ewt.dnd.DropTargetEvent;
import oracle.bali.ewt.dnd.DropTargetListener;
import oracle.bali.ewt.pivot.PivotTransfer;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.share.datatransfer.TransferUtils;
import oracle.dss.util.DataException;

/*
 * This class provides the drag and drop capability to the column header.
 */
class ColHeaderDragDropAdapter implements DropTargetListener, DragSourceListener, DragGestureListener
{

   /**
    * Constructor
    */
   public ColHeaderDragDropAdapter(Table table, ColHeader colheader)
   {
      _table = table;
      _spreadTable = table.getTable();
      _header = colheader;

      // set up the drag source
      DragSource dragSource = DragSource.getDefaultDragSource();
      // The header is both the drag source and the drop target, so a drag within the header is
      // handled by this same adapter.
      dragSource.createDefaultDragGestureRecognizer(_header, 2, this);

      // set up the drop target
      new DropTarget(_header, this);
   }

   // DropTargetListener implementation
   /**
    * Currently, this is a no-op.
    */
   public void dragEnter(DropTargetDragEvent dtde)
   {
   }

   public void dragOver(DropTargetDragEvent dtde)
   {
      // Accept only if the source data sports the Pivot flavor.
      if (!_acceptDrag(dtde))
      {
         // Drags without the pivot flavor, or over a disabled header, are rejected without
         // changing any feedback.
         dtde.rejectDrag();
         return;
      }

      // The swap decision comes first because _getIndex returns the raw item under the pointer
      // when swapping.
      boolean newSwapping = _header.isSwap(dtde.getLocation());
      int newDropIndex = _getIndex(dtde.getLocation(), newSwapping);

      // call setDropLocation for fading and painting
      _setDropLocation(newDropIndex, newSwapping);

      // Checked on every dragOver, so scrolling starts or stops as the pointer enters or leaves
      // the edge zones.
      _header.checkScroller(dtde);
   }

   public void dragScroll(DropTargetDragEvent dtde)
   {
   }

   public void dragExit(DropTargetEvent dte)
   {
      // This will clear the highligh although we don't highlight here.
      _setDropLocation(-1, false);
      // Leaving the header clears the drop line and the swap fade and stops scrolling.
      _header.clearLastSwapDropIndex();

      _header.cancelScroller();
   }

   public void dropActionChanged(DropTargetDragEvent dtde)
   {
   }

   public void drop(DropTargetDropEvent dtde)
   {
      // Accept the drop
      dtde.acceptDrop(1);

      // Fade if we have a swap anyway
      _setDropLocation(-1, false);
      _header.clearLastSwapDropIndex();

      _header.cancelScroller();

      //get the transfer data
      Object transferData = null;
      // The feedback is already cleared. Unreadable data falls through as null and ends with
      // dropComplete(false).
      Transferable t = dtde.getTransferable();
      try
      {
         transferData = t.getTransferData(PivotTransfer.DATA_FLAVOR);
      }
      catch (UnsupportedFlavorException ufe)
      {
         transferData = null;
      }
      catch (IOException ioe)
      {
         transferData = null;
      }

      boolean success = false;
      if (transferData != null)
         if (transferData instanceof PivotTransfer)
         {
            PivotTransfer transfer = (PivotTransfer) transferData;
            Object dragSource = transfer.getSource();
            int dragIndex = transfer.getIndex();
            // Swap mode and index are recomputed from the drop point instead of reusing the last
            // dragOver values.
            boolean newSwapping = _header.isSwap(dtde.getLocation());
            ColHeader ch = _header;
            int dropIndex = _getIndex(dtde.getLocation(), newSwapping);

            // dropped on the header it was dragged from: reorder or swap within the column edge
            if (dragSource == ch)
            {
               // only do reorder if the drag item is different than drop

               if (dragIndex != dropIndex)
               {
                  _table.getTableModel().getDataDirector();

                  // a swap fires reorder code 1 with ordered indices, otherwise reorder code 2
                  if (newSwapping)
                  {
                     int x, y;

                     // The swap is reported with the smaller index first: dragging 5 onto 2 gives
                     // x = 2, y = 5.
                     if (dragIndex < dropIndex)
                     {
                        x = dragIndex;
                        y = dropIndex;
                     }
                     else
                     {
                        x = dropIndex;
                        y = dragIndex;
                     }

                     // The cursor is set before the reorder and restored in finally, so it resets
                     // even when the reorder throws DataException.
                     try
                     {
                        setCursor(WindowUtils.getWindow(_table), _table.getTableController().  getCursorType(2));
                        _table.  getTableModel().getGridViewControllerActions().  reorderGestureHappened(_table, 0, x, y, -1, -1, 1);
                     }
                     catch (DataException e)
                     {
                        _table.  getErrorHandler().error(e, this.getClass().getName(),"drop");
                     }
                     finally
                     {
                        setCursor(WindowUtils.getWindow(_table), _table.  getTableController().getCursorType(Cursor.DEFAULT_CURSOR));
                     }
                  }
                  else
                  {
                     try
                     {
                        setCursor(WindowUtils.getWindow(_table), _table.  getTableController().getCursorType(2));
                        // dropIndex can equal the item count here when the item is dropped past
                        // the last column.
                        _table.  getTableModel().getGridViewControllerActions().  reorderGestureHappened(_table, 0, dragIndex, dropIndex, -1, -1, 2);
                     }
                     catch (DataException e)
                     {
                        _table.  getErrorHandler().error(e, this.getClass().getName(),"drop");
                     }
                     finally
                     {
                        setCursor(WindowUtils.getWindow(_table), _table.getTableController().  getCursorType(Cursor.DEFAULT_CURSOR));
                     }
                  }
               }
            }
            // dragged from another header: fire a pivot or swap event
            else
            {
               // A drop from another header becomes a pivot or a swap event with this header as
               // the target.
               if (!newSwapping)
               {
                  _spreadTable.firePivotEvent( dragSource, dragIndex, ch, dropIndex);
               }
               else
               {
                  _spreadTable.fireSwapEvent( dragSource, dragIndex, ch, dropIndex);
               }
            }
            // Any PivotTransfer counts as success, including a drop onto the item's own position
            // that changes nothing.
            success = true;
         }

      dtde.dropComplete(success);
   }

   // DRAG & DROP HANDLERS

   public void dragGestureRecognized(DragGestureEvent dge)
   {
      // bail if we are in the middle of resizing
      if( _header.getGeometryManager().isResizing())
         return;
      // Bail if the header has no items
      if( _header.getItemCount() == 0)
         return;
      // Initialize drag offset
      Point dragOffset = dge.getDragOrigin();
      
      // Check that there is an item at the point of origin
      int dragIndex = _header.getItemAt(dragOffset.x, dragOffset.y);
      // No drag starts while resizing, on an empty header, off an item, or on an item that cannot
      // pivot.
      int dragIndexPos = -1;
      
      // there's nothing there to drag so return       
      if( dragIndex == -1)
      {
         return;
      }
      
      // check if the data model allows pivoting, can't drag something that can not be moved.
      if( !_canPivot( dragIndex))
         return;
      
      // The offset is measured from the pointer back to the item start. An item at 100 pressed at
      // 130 gives x = -30.
      dragIndexPos = _header.getItemPosition(dragIndex);
      // Calculate the drag offset from the drag item position
      dragOffset.x = dragIndexPos - dragOffset.x;        
      
      dragOffset.y = -dragOffset.y; // Header doesn't move in the y direction
      
      // no drag image is used
      Image dragImage = null;
     
      // Set dragIndex on header
      _header.setDragItem( dragIndex, true);
      
      // Start the drag with the PivotTransfer transferable
      dge.startDrag(null,
                    dragImage,
                    dragOffset,
                    PivotTransfer.createTransferable( _header, dragIndex),
                    this);

      // CONSUME Extra events at the end of the list
      Object extra[] = dge.toArray();
      // The last event of the gesture is consumed so the header does not also treat it as ordinary
      // input.
      Object last = extra[extra.length - 1];
      if( (last instanceof InputEvent) )
         ((InputEvent) last).consume();


   }

   // DragSourceListener implementation
   public void dragEnter(DragSourceDragEvent dsde)
   {
      // Not needed, just here for completeness, column header stuff doesn't 
      // need to implement a listener at this point.
   }

   public void dragOver(DragSourceDragEvent dsde) 
   {
      // Not needed, just here for completeness, column header stuff doesn't 
      // need to implement a listener at this point.
   }


   public void dropActionChanged(DragSourceDragEvent dsde)
   {
      // Not needed, just here for completeness, column header stuff doesn't 
      // need to implement a listener at this point.
   }

   public void dragExit(DragSourceEvent dse)
   {
      // Not needed, just here for completeness, column header stuff doesn't 
      // need to implement a listener at this point.
   }

   /**
    * Clears the drag index. After a successful drop, setDragItem also deselects the header items.
    */
   public void dragDropEnd(DragSourceDropEvent dsde)
   {
      // Reset the drag state                  
      // clear the fade and paint
      _header.setDragItem( -1, dsde.getDropSuccess());
   }

   // Private

   // Accepts the drag if any of the current flavors supports the pivot flavor
   private boolean _acceptDrag(DropTargetDragEvent dtde)
   {
      // A disabled header accepts no drag.
      if (!_header.isEnabled())
         return false;

      DataFlavor supportFlavor = null;
      DataFlavor[] flavors = dtde.getCurrentDataFlavors();
      if (flavors == null)
         return false;

      // One flavor compatible with the pivot flavor is enough. A null flavor list is rejected.
      for (int f = 0; f < flavors.length; f++)
      {
         if (!TransferUtils.supportsDataFlavor(flavors[f], PivotTransfer.DATA_FLAVOR))
            continue;

         supportFlavor = flavors[f];
         break;
      }

      if (supportFlavor == null)
         return false;

      return true;
   }

   void _setDropLocation(int dragIndex, boolean swap)
   {
      _header.setDropLocation(dragIndex, swap);
   }

   private int _getIndex(Point pt, boolean newSwapping)
   {

      int dropIndex = -1;

      // Check reading direction
      boolean rightToLeft = false;
      int rightInt = 1;
      int headerReadInd = _spreadTable.getActualReadingDirection();
      if (headerReadInd == rightInt)
         rightToLeft = true;

      // pass the coordinates of the point to the canvas
      Point pt2 = _header.convertOuterToCanvas(pt.x, pt.y);
      
      // get the item that the point lies under
      dropIndex = _header.getItemAt(pt2.x, pt2.y);
      
      // When swapping, the item under the pointer is returned as is, or -1 if there is none.
      // Otherwise the index is moved to a pivotable item.
      if (!newSwapping)
         if (dropIndex == -1)
         {
            // Past the last item, the index is one after the last pivotable item. With items 0 to
            // 4 and only 0 to 2 pivotable, this gives 3. An empty header gives 0.
            int iItemCount = _header.getItemCount();
            if (iItemCount == 0)
               dropIndex = 0;
            else
               dropIndex = _getPrevPivotableIndex(iItemCount - 1) + 1;
         }
         else
         {
            // want to get the one that's pivotable
            dropIndex = _getPrevPivotableIndex(dropIndex);

            // no pivotable item before the point, use the 1st item
            if (dropIndex == -1)
               dropIndex = 0;
            else
            {
               // Position and size of the pivotable item found at or before the pointer.
               int p0 = _header.getItemPosition(dropIndex);
               int s = _header.getItemSize(dropIndex);

               // the drop side depends on the reading direction
               if (rightToLeft)
               {
                  // In right-to-left order, a point past the item's midpoint gives the next index.
                  if (pt2.x > (p0 + s / 2))
                     dropIndex = dropIndex + 1;
               }
               else
               {
                  // In left-to-right order, a point before the midpoint gives the next index. For
                  // an item at 100 width 80, x = 120 gives dropIndex + 1.
                  if (pt2.x < (p0 + s / 2))
                     dropIndex = dropIndex + 1;
               }
            }

         }
      return dropIndex;
   }

   /**
    * Sets the cursor for the given component and for all of its children (if any).
    * 
    * @param comp The component to the cursor set upon
    * @param cursor The cursor to be set.
    */
   private void setCursor(Component comp, Cursor cursor)
   {
      // Applied recursively so every child component shows the same cursor as the window.
      comp.setCursor(cursor);
      // If this is a container type, then set its children
      if (comp instanceof Container)
      {
         Container cont = (Container) comp;
         for (int i = 0; i < cont.getComponentCount(); i++)
         {
            setCursor(cont.getComponent(i), cursor);
         }
      }
   }

   private boolean _canPivot(int position)
   {
      boolean retValue = true;
      int retInt = _header.getCanPivot(position);
      if (retInt == 0)
         retValue = false;
      return retValue;
   }

   private int _getPrevPivotableIndex(int position)
   {
      // Scans downward from position and returns -1 when no item at or before it can pivot.
      for (int i = position; i >= 0; i--)
      {
         if (_canPivot(i))
            return i;
      }
      return -1;
   }

   private Table _table;
   private TableSpreadTable _spreadTable;
   private ColHeader _header;
}
