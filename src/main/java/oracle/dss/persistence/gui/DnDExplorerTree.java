/*
 * Adds drag-and-drop to the explorer's directory tree. A button-1 drag on any row but the first
 * carries that row's node. While something hovers over the tree, dragOver picks a destination
 * folder and index and draws XOR feedback: a line under a leaf or under the bottom edge of a
 * collapsed or empty folder, or a rectangle around a folder. drop reads m_parentNode and m_index
 * to reject the drop or to move the node in the tree model and fire matching removal and insertion
 * events. The explorer calls drop after its repository move and reads getParentNode to learn the
 * destination.
 */
package oracle.dss.persistence.gui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.event.InputEvent;
import java.io.IOException;

import oracle.bali.ewt.dnd.DragGestureEvent;
import oracle.bali.ewt.dnd.DragGestureListener;
import oracle.bali.ewt.dnd.DragSource;
import oracle.bali.ewt.dnd.DragSourceContext;
import oracle.bali.ewt.dnd.DragSourceDragEvent;
import oracle.bali.ewt.dnd.DragSourceDropEvent;
import oracle.bali.ewt.dnd.DragSourceEvent;
import oracle.bali.ewt.dnd.DragSourceListener;
import oracle.bali.ewt.dnd.DropTargetDragEvent;
import oracle.bali.ewt.dnd.DropTargetDropEvent;
import oracle.bali.ewt.dnd.DropTargetEvent;
import oracle.bali.ewt.dnd.DropTargetListener;
import oracle.dss.bicontext.gui.DefaultDirTreeNode;
import oracle.dss.bicontext.gui.DirTreeModel;

public class DnDExplorerTree extends ExplorerTree implements DragGestureListener, DragSourceListener, DropTargetListener
{
   public DnDExplorerTree(oracle.dss.bicontext.gui.DirTreeModel model)
   {
      super(model);
   }
   /**
    * Line endpoints and rectangle bounds are kept so the same shape can be drawn again in XOR
    * mode, which erases it. The Drawn flags say whether a shape is on screen, and -1 in m_x1/m_y1
    * or m_x/m_y means there is no position to compare against.
    */
   private boolean m_drawNewLine;
   private int m_x1 = -1, m_y1 = -1;
   private int m_x2, m_y2;
   private boolean m_lineDrawn;
   private boolean m_drawNewRectangle;
   private int m_x = -1, m_y = -1;
   private int m_w, m_h;
   private boolean m_rectangleDrawn;

   /**
    * Destination from the last dragOver: the folder that would receive the node and the insertion
    * index. -1 means the pointer was outside any row, and the drop must be rejected.
    */
   private DefaultDirTreeNode m_parentNode;
   private int m_index = -1;

   public DefaultDirTreeNode getParentNode()
   {
      return m_parentNode;
   }

   public void dragGestureRecognized(DragGestureEvent event)
   {
      int rowIndex = getRowForLocation(event.getDragOrigin().x, event.getDragOrigin().y);
      int inputEvent = event.getTriggerEvent().getModifiers();
      // Row 0 and -1 (no row under the press) never start a drag, and only a button-1 gesture
      // does.
      if (rowIndex > 0 && (inputEvent & InputEvent.BUTTON1_MASK) != 0)
      {
         DefaultDirTreeNode node = (DefaultDirTreeNode)getPathForRow(rowIndex).getLastPathComponent();
         TransferableDefaultDirTreeNode t = new TransferableDefaultDirTreeNode(node);
         Rectangle bounds = getRowBounds(rowIndex);
         // The drag image is sized to the pressed row's bounds.
         Image dragImage = PersistenceUtilities.createDragImage(this, new Dimension(bounds.width, bounds.height), node);
         event.startDrag(DragSource.DefaultMoveDrop, dragImage, new Point(1, 1), t, this);
      }
   }
   public void dragEnter(DragSourceDragEvent dsde)
   {
      DragSourceContext context = dsde.getDragSourceContext();
      // The cursor shows a permitted drop only when the drop action includes a move.
      if ((dsde.getDropAction() & DnDConstants.ACTION_MOVE) !=0)
         context.setCursor(DragSource.DefaultCopyDrop);
      else
         context.setCursor(DragSource.DefaultCopyNoDrop);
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
      // Accepts on entry; whether a position is valid is decided on each movement in dragOver.
      dtde.acceptDrag(DnDConstants.ACTION_MOVE);
   }
   public void dragOver(DropTargetDragEvent dtde)
   {
      Point point = dtde.getLocation();
      // The closest row is returned even past the last row, so the check below confirms the
      // pointer lies within that row's vertical bounds. -1 means the tree has no rows, and nothing
      // is drawn.
      int index = getClosestRowForLocation((int)point.getX(), (int)point.getY());
      Graphics g = getGraphics();
      try
      {
         if (index != -1)
         {
            DefaultDirTreeNode node = (DefaultDirTreeNode)getPathForRow(index).getLastPathComponent();
            Rectangle bounds = getRowBounds(index);
            // In XOR mode against the background, drawing a shape a second time restores the
            // pixels, which is how old markers are erased.
            g.setXORMode(getBackground());

            if ((int)point.getY() >= bounds.y && (int)point.getY() <= bounds.y+bounds.height) // Drop in this row?
            {
               dtde.acceptDrag(DnDConstants.ACTION_MOVE);
               m_drawNewLine = false;
               m_drawNewRectangle = false;
               // For a leaf, the node would go after it in its parent, e.g. a leaf at index 2
               // gives m_index 3. Redrawing is skipped when a line is already at this row's left x
               // and bottom y and no rectangle is shown.
               if (!node.getAllowsChildren() && (bounds.x != m_x1 || bounds.y+bounds.height != m_y1 || m_rectangleDrawn))
               {
                  // Leaf, draw insertion line.
                  m_drawNewLine = true;
                  m_parentNode = (DefaultDirTreeNode)node.getParent();
                  m_index = m_parentNode.getIndex(node) + 1;
               }
               else if (node.getAllowsChildren())
               {
                  // An expanded folder with children always gets the rectangle. A collapsed or
                  // empty folder gets it unless the pointer is within five pixels of the row's
                  // bottom: with y 40 and height 20, a rectangle up to y 55 and a line from 56 to
                  // 60. While a line shows, this branch is taken, and in the bottom strip nothing
                  // changes.
                  if ((!isCollapsed(index) && (!isExpanded(index) || node.getChildCount() != 0)) ||
                      (!m_rectangleDrawn && (m_lineDrawn || m_rectangleDrawn)) || (int)point.getY() <= (bounds.y+bounds.height-5))
                  {
                     // Not a leaf, draw rectangle.
                     if ((m_lineDrawn && (int)point.getY() <= (bounds.y+bounds.height-5)) ||
                         ((m_rectangleDrawn || (!m_lineDrawn && !m_rectangleDrawn)) && (bounds.x != m_x || bounds.y != m_y)))
                     {
                        // Dropping into a folder makes it the parent, at index 0.
                        m_drawNewRectangle = true;
                        m_parentNode = node;
                        m_index = 0;
                     }
                  }
                  else
                  {
                     // Collapsed or empty folder near its bottom edge: insert directly under it.
                     m_drawNewLine = true;
                     m_parentNode = (DefaultDirTreeNode)node.getParent();
                     m_index = m_parentNode.getIndex(node) + 1;
                  }
               }
               if (m_drawNewLine || m_drawNewRectangle)
               {
                  // The showing marker is erased before the new one is drawn, so only the new one
                  // remains.
                  if (m_lineDrawn)
                  {
                     g.drawLine(m_x1, m_y1, m_x2, m_y2);
                     m_lineDrawn = false;
                  }
                  if (m_rectangleDrawn)
                  {
                     g.drawRect(m_x, m_y, m_w, m_h);
                     m_rectangleDrawn = false;
                  }
                  if (m_drawNewLine)
                  {
                     // The line runs along the row's bottom edge, from its left x to five pixels
                     // short of the tree's right edge.
                     m_x1 = bounds.x;
                     m_y1 = (bounds.y+bounds.height);
                     m_x2 = getWidth()-5;
                     m_y2 = (bounds.y+bounds.height);
                     g.drawLine(m_x1, m_y1, m_x2, m_y2);
                     m_lineDrawn = true;
                  }
                  if (m_drawNewRectangle)
                  {
                     m_x = bounds.x;
                     m_y = bounds.y;
                     m_w = getWidth() - bounds.x - 5;
                     // The height is one less than the row's, because drawRect covers h+1 pixels,
                     // so the frame stays within the row.
                     m_h = bounds.height - 1;
                     g.drawRect(m_x, m_y, m_w, m_h);
                     m_rectangleDrawn = true;
                  }
               }
            }
            else  // Outside the row: erase any drawn marker.
            {
               // Outside the row, m_index -1 makes a drop here be rejected. Markers are erased and
               // their positions reset, so the next row entered draws afresh.
               dtde.rejectDrag();
               m_index = -1;
               if (m_lineDrawn)
               {
                  g.drawLine(m_x1, m_y1, m_x2, m_y2);
                  // Reset
                  m_x1 = -1;
                  m_y1 = -1;
                  m_lineDrawn = false;
               }
               if (m_rectangleDrawn)
               {
                  g.drawRect(m_x, m_y, m_w, m_h);
                  m_x = -1;
                  m_y = -1;
                  m_rectangleDrawn = false;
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
      try
      {
         if (m_index == -1)
            dtde.rejectDrop();
         else
         {
            dtde.acceptDrop(DnDConstants.ACTION_MOVE);
            Transferable t = dtde.getTransferable();
            if (t.isDataFlavorSupported(TransferableDefaultDirTreeNode.s_flavor))
            {
               DefaultDirTreeNode transferredNode = (DefaultDirTreeNode)t.getTransferData(TransferableDefaultDirTreeNode.s_flavor);
               DirTreeModel model = (DirTreeModel)getModel();

               // A node cannot move into itself or one of its descendants. In that case the marker
               // is erased instead, the model is untouched, and the drop still completes as
               // successful.
               if (!transferredNode.isNodeDescendant(m_parentNode)) 
               {
                  DefaultDirTreeNode p = (DefaultDirTreeNode)transferredNode.getParent();
                  // Removing a node first shifts later siblings down by one: a node at 1 dropped
                  // with m_index 3 in the same parent leaves m_index 2.
                  if (p == m_parentNode && m_parentNode.getIndex(transferredNode) < m_index) 
                     m_index--;
                  m_isSelectionPathSet = true;

                  // The old child index is looked up by name before removal, because the removal
                  // event needs the position the node had.
                  int newIndex = getChildIndex(p, transferredNode.getName());
                  transferredNode.removeFromParent();
                  ((DirTreeModel)getModel()).fireTreeNodesRemoved(p, new int [] {newIndex});

                  // The position returned by orderInsert, not m_index, is what the insertion event
                  // reports.
                  int position = m_parentNode.orderInsert(transferredNode);
                  ((DirTreeModel)getModel()).fireTreeNodeInserted(m_parentNode, position);
                  m_isSelectionPathSet = false;
               }
               else  // Descendant node tried to move!
               {
                  g.setXORMode(getBackground());
                  if (m_lineDrawn)
                     g.drawLine(m_x1, m_y1, m_x2, m_y2);
                  if (m_rectangleDrawn)
                     g.drawRect(m_x, m_y, m_w, m_h);
               }
            }
            else if (t.isDataFlavorSupported(TransferableDirListNode.s_flavor))
            {
               DirListNode dln = (DirListNode)t.getTransferData(TransferableDirListNode.s_flavor);
               // A list row becomes a new tree node built from its search result under the
               // destination's full path name.
               DefaultDirTreeNode node = new DefaultDirTreeNode((DirTreeModel)getModel(), getParentNode().getFullPathName(), dln.getSearchResult());
               m_isSelectionPathSet = true;
               int position = m_parentNode.orderInsert(node);
               System.out.println(position);
               ((DirTreeModel)getModel()).fireTreeNodeInserted(m_parentNode, position);
               m_isSelectionPathSet = false;
            }
            dtde.dropComplete(true);
         }
      }
      catch (IOException e)
      {
         // Reading the transfer data failed after the drop was accepted, so the drop is reported
         // as failed.
         dtde.dropComplete(false);
         return;
      }
      catch (UnsupportedFlavorException e)
      {
         dtde.dropComplete(false);
         return;
      }
      finally
      {
         // Whatever the outcome, the feedback flags and positions are cleared; m_parentNode and
         // m_index keep their values until the next dragOver.
         m_drawNewLine = false;
         m_x1 = -1;
         m_y1 = -1;
         m_lineDrawn = false;
         m_drawNewRectangle = false;
         m_x = -1;
         m_y = -1;
         m_rectangleDrawn = false;
         g.dispose();
      }
   }
}
