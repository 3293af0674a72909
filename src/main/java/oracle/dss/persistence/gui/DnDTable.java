package oracle.dss.persistence.gui;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.DnDConstants;
import java.awt.event.InputEvent;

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

/**
 * Extension of DirTable with support for drag and drop of DirListNode.
 */

public class DnDTable extends DirTable
		implements DragGestureListener, DragSourceListener, DropTargetListener
{
	/**
	 * Drop-indicator state. The shapes are drawn in XOR mode, so each recorded shape must be drawn
	 * once more at the same coordinates to erase it.
	 */
	private boolean drawNewLine = false;
	private int x1 = -1, y1 = -1, x2 = 0, y2 = 0;
	private boolean lineDrawn = false;
	private boolean drawNewRectangle = false;
	private int x = -1, y = -1, w = 0, h = 0;
	private boolean rectangleDrawn = false;
	private int index = -1;
	private int o_index = -1;
	private DirListNode m_node = null;


    /**
     * Gets parent node of the current selected node.
     * @return The parent node.
     */
    public DirListNode getParentNode()
    {
         // Returns the node under the pointer at the last dragOver, not a tree parent. It is null
         // until a drag has passed over a row.
         return m_node;
    }

	/** DragGestureRecognizer call back mechanism. */
	public void dragGestureRecognized(DragGestureEvent event)
	{		
		// The source row is recorded even when no drag starts. Row 0 and non-left-button gestures
		// never start a drag.
		int row = rowAtPoint(event.getDragOrigin());
        o_index = row;
		int modifiers = event.getTriggerEvent().getModifiers();
		// Do nothing if the mouse event is triggered with a button other than left
		if(row > 0 && ((modifiers & InputEvent.BUTTON1_MASK) != 0))
		{
			TransferableDirListNode transferable = new TransferableDirListNode((DirListNode)getModel().getValueAt(row, 0));
			event.startDrag(DragSource.DefaultMoveDrop, transferable, this);
		}
	}

	/** DragSourceListener call back mechanism. */
	public void dragEnter(DragSourceDragEvent event)
	{
	}

	/** DragSourceListener call back mechanism. */
	public void dragOver(DragSourceDragEvent event)
	{
	}

	/** DragSourceListener call back mechanism. */
	public void dragExit(DragSourceEvent event)
	{
	}

	/** DragSourceListener call back mechanism. */
	public void dropActionChanged(DragSourceDragEvent event)
	{
	}

	/** DragSourceListener call back mechanism. */
	public void dragDropEnd(DragSourceDropEvent event)
	{
 	}

	/** DropTargetListener call back mechanism. */
	public void dragEnter(DropTargetDragEvent event)
	{
		event.acceptDrag(DnDConstants.ACTION_MOVE);
	}

	/** DropTargetListener call back mechanism. */
	public void dragOver(DropTargetDragEvent event)
	{
		Point p = event.getLocation();
		int row = rowAtPoint(p);
		Graphics g = getGraphics();
		try
		{
			if (row == -1)
				return;
            // m_node is updated before the bounds check, so it keeps the last row hovered even
            // when that drag is rejected.
            m_node = (DirListNode)getModel().getValueAt(row, 0);
			Rectangle r = getCellRect(row, 0, true);
			// XOR against the background: drawing a shape twice restores the pixels, which is how
			// the old outline is removed below.
			g.setXORMode(getBackground()); // use the XOR mode to
			// avoid removing existing graphics.

			if(p.y < r.y || p.y > r.y + r.height)
			{
				// index = -1 makes a drop at this spot be rejected in drop().
				event.rejectDrag();
				index = -1;
		
				if(lineDrawn)
				{
					g.drawLine(x1, y1, x2, y2);
					x1 = -1;
					y1 = -1;
					lineDrawn = false;
				}
				if(rectangleDrawn)
				{
					g.drawRect(x, y, w, h);
					x = y = -1;
					rectangleDrawn = false;
				}
				return;
			}
			event.acceptDrag(DnDConstants.ACTION_MOVE);
			index = row;
			// Only the rectangle outline is used as the indicator, so the line branch below never
			// draws.
			drawNewLine = false;
			drawNewRectangle = true;

			if (drawNewLine || drawNewRectangle)
			{
				// The previous shape is erased before the new one is drawn. Skipping this would
				// leave stale outlines behind.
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
					x1 = r.x;
					y1 = r.y + r.height;
					x2 = getWidth() - 5;
					y2 = r.y + r.height;
					g.drawLine(x1, y1, x2, y2);
					lineDrawn = true;
				}
				if (drawNewRectangle)
				{
					// With r = (0, 40, w, 20) and a table 300 wide, the outline is (0, 40, 295,
					// 19), inset 5 on the right and 1 at the bottom.
					x = r.x;
					y = r.y;
					w = getWidth() - r.x - 5;
					h = r.height - 1;
					g.drawRect(x, y, w, h);
					rectangleDrawn = true;
				}
			} // if
		}
		finally
		{
			g.dispose();
		}
	}

	/** DropTargetListener call back mechanism. */
	public void dragExit(DropTargetEvent event)
	{
	}

	/** DropTargetListener call back mechanism. */
	public void dropActionChanged(DropTargetDragEvent event)
	{
	}

	/** DropTargetListener call back mechanism. */
	public void drop(DropTargetDropEvent event)
	{
		Graphics g = getGraphics();
		// index holds the row from the last dragOver, or -1 when the pointer was outside a row
		// cell.
		if (index == -1)
			event.rejectDrop();
		else
		{
			event.acceptDrop(DnDConstants.ACTION_MOVE);
			event.dropComplete(true);
		}
		// Clears the recorded shape state so the next dragOver does not XOR stale coordinates.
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
