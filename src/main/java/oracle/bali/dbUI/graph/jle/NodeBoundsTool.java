package oracle.bali.dbUI.graph.jle;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.util.EventObject;

import oracle.bali.dbUI.graph.Edge;
import oracle.bali.dbUI.graph.Node;
import oracle.bali.ewt.LWComponent;
import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.event.JLEEventSource;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.item.BaseItem;
import oracle.bali.jle.tool.BoundsTool;
import oracle.bali.jle.tool.ControlPoint;
import oracle.bali.jle.tool.ControlPointSet;
import oracle.bali.jle.tool.DefaultBoundsPainter;
import oracle.bali.jle.tool.SelectionTool;
import oracle.bali.jle.util.AlignmentUtils;
import oracle.bali.jle.util.ItemUtils;

/**
 * Implements JLE's SelectTool interface to allow a graph node to be 
 * selected, deselected, and have it's event states changed.
 *
 */
class NodeBoundsTool extends BoundsTool
{
  /**
   * Control points are built for resizable items but never painted. Only one item can be selected
   * at a time, and deleting is allowed.
   */
  public NodeBoundsTool()
  {
    setBoundsPainter(new NoControlPointPainter());
    setMultipleSelectAllowed(false);
    setDeleteAllowed(true);
    setMode(32);
  }

  public void pickup(JLECanvas canvas, JLEEventSource eventSource)
  {
    super.pickup(canvas, eventSource);

    // select and deselect a throwaway item once, the first time the tool
    // is picked up
    if (!_workaroundComplete)
    {
      // The throwaway item is made non-resizable, so fetchControlPointSet returns null for it and
      // no handles are built. The flag is per tool instance, so each new tool repeats this once.
      LayoutItem li = new BaseItem();
      setResizable(li, false);

      processSelect(li, null);
      processDeselect(li);

      _workaroundComplete = true;
    }
  }

  public void updateControlPoints(LayoutItem li)
  {
    clearControlPointSet(li);
    refreshSelection(li);
  }


  /**
   * Deletes node windows and edge links, letting the canvas veto the
   * removal and notifying it afterwards.
   */
  public boolean processDelete(LayoutItem li, EventObject eo)
  {
    // Only node windows and edge links get canvas notification. For any other item pName stays
    // null, and the item goes straight to the superclass delete. The events carry the node or edge
    // as old value and null as new value.
    String pName = null;
    Object oldV = null;
    if (li instanceof JLENodeWindow)
    {
      pName = "nodeCount";
      JLENodeWindow w = (JLENodeWindow)li;
      oldV = w.getNode();
    }
    else if (li instanceof EdgeLinkItem)
    {
      pName = "edgeCount";
      oldV = ((EdgeLinkItem)li).getEdge();
    }

    GraphCanvas canvas = null;
    if (getCanvas() instanceof GraphCanvas)
      canvas = (GraphCanvas)getCanvas();

    if (canvas != null && pName != null)
    {
      // A veto leaves the item in place: it skips the removal, the superclass delete and the
      // change notice.
      if (canvas.__fireVetoableChange(pName, oldV, null))
        return false;

      canvas.__removeItem(li);
    }

    boolean result = super.processDelete(li, eo);

    // The property change is fired only when the superclass reports the item deleted.
    if (result && canvas != null && pName != null)
      canvas.firePropertyChange(pName, oldV, null);

    return result;
  }

  //---------------------------------------------------------------------------
  //                     Keyboard and Mouse processing
  //---------------------------------------------------------------------------

  /**
   * Override keypressed method to show the menu of a selected edge.
   */
  protected void processKeyPressed(JLEEvent je)
  {
    super.processKeyPressed(je);

    // Shift+F10 shows the menu for a single selected edge
    if (je.getKeyCode() == KeyEvent.VK_F10 && je.isShiftDown())
    {
      LayoutItem[] selection = getSelectedItems();

      // A null selection counts as empty. The menu is shown only for exactly one selected item
      // that is an edge link, anchored at 0,0.
      if (((selection == null) ? 0 : selection.length) == 1)
      {
        if (selection[0] instanceof EdgeLinkItem)
        {
          JLECanvas canvas = getCanvas();
          if (canvas instanceof GraphCanvas)
          {
            EdgeLinkItem eli = (EdgeLinkItem)selection[0];
            ((GraphCanvas)canvas).__showMenuForEdge(eli.getEdge(), eli, 0, 0);
          }
        }
      }
    }
  }

  protected void processMousePressed(JLEEvent je)
  {
    // The hit item is looked up before the event may be replaced, using the original coordinates.
    LayoutItem li = getCanvas().getContentItem().getItemAt(je.getX(), je.getY());

    // When a consumed press lands on an unselected item, the superclass gets a fresh event with
    // the same source, id, time, modifiers, position and click count instead. Any consumed press
    // also keeps the matching release from the superclass.
    if (je.isConsumed())
    {
      if (li != null && !SelectionTool.isSelected(li))
        je = new JLEEvent(je.getSource(), je.getID(), je.getWhen(), je.getModifiers(),
                          je.getX(), je.getY(), je.getClickCount());

      _passOnRelease = false;
    }
    else
    {
      _passOnRelease = true;
    }
    super.processMousePressed(je);

    // if we aren't enabled, ignore this
    if (!isEnabled())
      return;

    // Any other button press leaves at most the item under the pointer selected.
    if (!isPrimaryMouseEvent(je))
    {
      LayoutItem selectItem = getCanvas().getContentItem().getHitItem(je.getX(), je.getY());

      _processDeselectAll(selectItem, je);

      // select the item under the mouse unless it is the content item
      // or already selected
      if ((selectItem != getCanvas().getContentItem()) && (selectItem != null) && !SelectionTool.isSelected(selectItem))
        processSelect(selectItem);
    }
  }

  protected void processMouseReleased(JLEEvent je)
  {
    // The flag is reset after every release, so the skip covers one press-release pair only.
    if (_passOnRelease)
      super.processMouseReleased(je);

    _passOnRelease = true;
  }


  /**
   * Deselects every selected item except li. Repaints stay frozen during the loop, and the finally
   * block unfreezes them even if a deselect throws.
   */
  private void _processDeselectAll(LayoutItem li, EventObject eo)
  {
    LWComponent canvas = getCanvas();
    LayoutItem[] items = getSelectedItems();

    if (canvas != null)
      canvas.freezeRepaints();

    try
    {
      for (int i = 0; i < items.length; i++)
        if (items[i] != li)
          processDeselect(items[i], eo);
    }
    finally
    {
      if (canvas != null)
        canvas.unfreezeRepaints();
    }
  }


  //---------------------------------------------------------------------------
  //                               Selection
  //---------------------------------------------------------------------------

  /**
   * Selects the item, letting the canvas veto the selection and notifying
   * it afterwards.
   */
  public boolean processSelect(LayoutItem li, EventObject eo)
  {
    // This is set while moveToFront runs. Selection calls made during that reorder are refused, so
    // the reorder cannot re-enter selection.
    if (_ignoreEvents)
      return false;

    GraphCanvas canvas = null;
    if (getCanvas() instanceof GraphCanvas)
      canvas = (GraphCanvas)getCanvas();

    Node sNode = null;
    Edge sEdge = null;
    if (li instanceof JLENodeWindow)
    {
      sNode = ((JLENodeWindow)li).getNode();
    }
    else if (li instanceof EdgeLinkItem)
    {
      sEdge = ((EdgeLinkItem)li).getEdge();
    }

    if (canvas != null)
    {
      if (sNode != null)
      {
        // Listeners see the item as new value with null as old value. A veto returns before the
        // item is moved to front or selected.
        if (canvas.__fireVetoableChange("nodeSelectionCount", null, sNode))
          return false;
      }
      else if (sEdge != null)
      {
        if (canvas.__fireVetoableChange("edgeSelectionCount", null, sEdge))
          return false;
      }
    }

    _ignoreEvents = true;
    AlignmentUtils.moveToFront(li);
    _ignoreEvents = false;

    boolean result = super.processSelect(li, eo);

    // if selection occured, make adjustments to the detail canvas
    if (result)
    {
      // if we're selecting nodes, set the focus appropriately
      if (li instanceof JLEWindow)
      {
        // A minimized node window focuses its window component. An expanded one focuses its node
        // component.
        getCanvas().setFocusedItem(li);
        ((JLEWindow)li).setSelected(true);

        if (li instanceof JLENodeWindow)
        {
          JLENodeWindow nItem = (JLENodeWindow)li;
          if (nItem.isMinimized())
            nItem.getComponent().requestFocus();
          else
            nItem.getNodeComponent().requestFocus();
        }
      }

      // otherwise, request focus for the canvas
      else if (li instanceof EdgeLinkItem)
        getCanvas().requestFocus();

      // notify canvas of current selection
      if (canvas != null)
        if (sNode != null)
          canvas.firePropertyChange("nodeSelectionCount", null, sNode);
        else if (sEdge != null)
          canvas.firePropertyChange("edgeSelectionCount", null, sEdge);
    }

    return result;
  }

  /**
   * Deselects the item, letting the canvas veto the deselection and
   * notifying it afterwards.
   */
  public boolean processDeselect(LayoutItem li, EventObject eo)
  {
    // Same guard as in processSelect.
    if (_ignoreEvents)
      return false;

    GraphCanvas canvas = null;
    if (getCanvas() instanceof GraphCanvas)
      canvas = (GraphCanvas)getCanvas();

    Node sNode = null;
    Edge sEdge = null;
    if (li instanceof JLENodeWindow)
    {
      sNode = ((JLENodeWindow)li).getNode();
    }
    else if (li instanceof EdgeLinkItem)
    {
      sEdge = ((EdgeLinkItem)li).getEdge();
    }

    if (canvas != null)
    {
      if (sNode != null)
      {
        // Deselection reports the node or edge as old value and null as new value, the reverse of
        // selection.
        if (canvas.__fireVetoableChange("nodeSelectionCount", sNode, null))
          return false;
      }
      else if (sEdge != null)
      {
        if (canvas.__fireVetoableChange("edgeSelectionCount", sEdge, null))
          return false;
      }
    }

    boolean result = super.processDeselect(li, eo);

    if (result)
    {
      if (li instanceof JLEWindow)
        ((JLEWindow)li).setSelected(false);

      // notify the canvas of selection change
      if (canvas != null)
        if (sNode != null)
          canvas.firePropertyChange("nodeSelectionCount", sNode, null);
        else if (sEdge != null)
          canvas.firePropertyChange("edgeSelectionCount", sEdge, null);
    }

    return result;
  }

  /**
   * Fetch the control point set for the specified layout item: 4 on the
   * corners plus a row of points along each edge, spaced according to the
   * item's size.  Overrides the default to not create
   * resize handles for layout items whose resizable flag has been turned off. 
   */
  protected ControlPointSet fetchControlPointSet(LayoutItem li)
  {
    // Returning null gives the item no resize handles at all.
    if (!isResizable(li))
      return null;

    // fetch the dimensions of the item's item bounds
    // This does an Item to parent coordinate conversion
    Rectangle2D rect = ItemUtils.parentToContent(li, li.getItemBounds());

    // Corners sit 3 in from the top-left and 4 in from the bottom-right, and the edge rows span
    // width - 10. For a 50 x 30 item at 0,0: corners at x 3 and 46, y 3 and 26. Width 40 and
    // height 20 give h = 40/4 - 2 = 8 and v = 20/4 - 2 = 3, so 4 + 16 + 6 = 26 points.
    double minX = rect.getX() + 3;
    double minY = rect.getY() + 3;
    double maxX = minX + rect.getWidth() - 7;
    double maxY = minY + rect.getHeight() - 7;

    double width = rect.getWidth() - 10;
    double height = rect.getHeight() - 10;

    // create a control point set
    int size = 4;
    int h = (int)(width / _CONTROL_POINT_SIZE - 2);
    // Items narrower than 22 get no top or bottom row, and a negative count is clamped to 0. The
    // same holds for height and the side columns.
    if (h < 0)
      h = 0;

    size += 2 * h;

    int v = (int)(height / _CONTROL_POINT_SIZE - 2);
    if (v < 0)
      v = 0;

    size += 2 * v;

    // now create the control points
    ControlPoint[] points = new ControlPoint[size];

    // first the 4 corners
    // Upper left
    points[0] = new ControlPoint(0, minX, minY, li);

    // Upper right
    points[1] = new ControlPoint(2,
                                 maxX, minY, li);

    // Lower left
    points[2] = new ControlPoint(8,
                                 minX, maxY, li);

    // Lower right
    points[3] = new ControlPoint(10,
                                 maxX, maxY, li);

    // now do the control points at the edges

    // how far to move each one

    double xdelta = width / h;
    // With h or v at 0, the double division gives infinity or NaN instead of throwing. The
    // matching loops then run zero times, so the value is never used. With xdelta 5 from the
    // example, the top row lies at x 8, 13, ..., 43.
    double ydelta = height / v;

    // top row
    int curIndx = 4;
    // Array layout: indices 0-3 are the corners, then h top, h bottom, v left and v right points.
    // Each run starts at 4 plus the lengths of the runs before it.
    int i;
    for (i = 0; i < h; ++i)
    {
      points[i + curIndx] = new ControlPoint(1,
                                             minX + ((i + 1) * xdelta),
                                             minY,
                                             li);
    }

    // bottom row
    curIndx = 4 + h;
    for (i = 0; i < h; ++i)
    {
      points[i + curIndx] = new ControlPoint(9,
                                             minX + ((i + 1) * xdelta),
                                             maxY,
                                             li);
    }

    // go down the left side
    curIndx = 4 + (2 * h);
    for (i = 0; i < v; ++i)
    {
      points[i + curIndx] = new ControlPoint(4,
                                             minX,
                                             minY + ((i + 1) * ydelta),
                                             li);
    }

    // go down the right side

    curIndx = 4 + (2 * h) + v;
    for (i = 0; i < v; ++i)
    {
      points[i + curIndx] = new ControlPoint(6,
                                             maxX,
                                             minY + ((i + 1) * ydelta),
                                             li);
    }

    return new ControlPointSet(points);
  }


  /**
   * Overrides the default to only allow event 3 for resizable items and
   * to repaint the canvas on event 2.
   */
  protected boolean fireBoundsToolEvent(int boundsEvent, LayoutItem li,
                                        double tx, double ty)
  {
    // The superclass is always called first, so its side effects happen even when a non-resizable
    // item turns the result false.
    boolean result = super.fireBoundsToolEvent(boundsEvent, li, tx, ty);

    if (boundsEvent == 3)
      result &= isResizable(li);
    else if (boundsEvent == 2)
      getCanvas().repaint();

    return result;
  }


  //=========================================================================
  //=                        Private Declarations                           =
  //=========================================================================

  private static final int _CONTROL_POINT_SIZE = 4;

  private boolean     _workaroundComplete = false;
  private boolean     _ignoreEvents;
  private boolean     _passOnRelease = true;

  /**
   * Reports 6 x 6 control points, independent of the spacing constant of 4 used in
   * fetchControlPointSet.
   */
  private static class NoControlPointPainter extends DefaultBoundsPainter
  {
    /**
     * Control points are not painted.
     */
    public void drawControlPoint(Graphics g, ControlPoint cp, int dx, int dy)
    {
    }

    /**
     * Items that are not movable get no move outline while dragged.
     */
    public void drawMove(Graphics g, LayoutItem li, int tx, int ty,
                         int x1, int y1)
    {
      if (BoundsTool.isMovable(li))
        super.drawMove(g, li, tx, ty, x1, y1);
    }

    public int getControlPointWidth()
    {
      return 6;
    }

    public int getControlPointHeight()
    {
      return 6;
    }
  }
}
