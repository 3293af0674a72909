package oracle.bali.jle.tool;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.event.UndoableEditEvent;
import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoableEdit;

import oracle.bali.jle.JLEAutoScroller;
import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.PropertyManager;
import oracle.bali.jle.TransformException;
import oracle.bali.jle.event.Cancelable;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.event.JLEEventSource;
import oracle.bali.jle.geom.AffineTransform;
import oracle.bali.jle.geom.Dimension2D;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.item.BaseItem;
import oracle.bali.jle.item.GridSnap;
import oracle.bali.jle.tool.undo.MoveUndo;
import oracle.bali.jle.tool.undo.ResizeUndo;
import oracle.bali.jle.util.ItemUtils;
import oracle.bali.share.collection.StringKey;
import oracle.bali.share.event.ListenerManager;

/**
 * This tool adds interactive bounds modification capabilities
 * to the basic selection tool.  The tool uses control grips to
 * indicate which regions of a selected item can be manipulated.
 *
 * @see SelectionTool
 */
public class BoundsTool extends SelectionTool {
  /**
   * Key for category of properties on LayoutItem objects.
   */
  public static final Object REJECT_MOVE_KEY = new StringKey("REJECT_MOVE_KEY");
  public static final Object REJECT_RESIZE_KEY = new StringKey("REJECT_RESIZE_KEY");
  public static final Object MINIMUM_SIZE_KEY = new StringKey("MINIMUM_SIZE_KEY");
  
  /**
   * No mode bits set, so no constraint applies. The constructor uses this as the default mode.
   */
  public static final int RESIZE_FLIP = 0x0;

  /**
   * Bits that control the resize behaviour at different levels.
   */
  public static final int RESIZE_MINIMUM_CONSTRAINED = 0x1;
  /**
   * Keeps items inside their parent on all four sides during moves and resizes.
   */
  public static final int CONSTRAIN_TO_PARENT = 0x2;
  // constrain to items with children
  public static final int CONSTRAIN_TO_CHILDREN = 0x8;
  // constrain to items with been assigned a minimum size
  public static final int CONSTRAIN_TO_ITEM_MIN = 0x10;
  /**
   * Limits only the left and top sides to the parent; the right and bottom edges may pass it.
   */
  public static final int CONSTRAIN_TO_PARENT_TOPLEFT = 0x20;
  
  /**
   * Property key for control point set, which is held in a property on
   *   the item
   */
  protected static final Object CONTROL_POINT_SET_KEY =
    new StringKey("CONTROL_POINT_SET_KEY");

  /**
   * Builds a bounds tool.
   */
  public BoundsTool() {
    // By default arrow keys nudge by 1 pixel and no constraint bits are set.
    _cpTable = new ControlPointTable();
    _keyMove = 1;
    _mode = RESIZE_FLIP;
  }

  /**
   * Returns the grip on the dragged grip's edge after a resize turned the item inside out. A
   * negative width swaps left and right; a negative height swaps top and bottom. With types as
   * column + 4 * row, dragging the top-left grip (0) past both opposite edges gives the
   * bottom-right grip (10). When neither size is negative, the given grip is returned unchanged.
   */
  private ControlPoint _adjustUndoControlPoint(double width,
                                               double height,
                                               ControlPoint cp) {
    boolean x = (width < 0);
    boolean y = (height < 0);
    if (!x && !y) {
      return cp;
    }
    // control point types are column + 4 * row of the grip
    int type = 0;
    switch (cp.getType()) {
      case 0:
        type = x ? (y ? 10 : 2) : 8;
        break;
      case 1:
        if (y) {type = 9;}
        break;
      case 2:
        type = x ? (y ? 8 : 0) : 10;
        break;
      case 4:
        if (x) {type = 6;}
        break;
      case 6:
        if (x) {type = 4;}
        break;
      case 8:
        type = x ? (y ? 2 : 10) : 0;
        break;
      case 9:
        if (y) {type = 1;}
        break;
      case 10:
        type = x ? (y ? 0 : 8) : 2;
        break;
    }
    // Only the type of the returned point matters here; it has zero coordinates and no item.
    return new ControlPoint(type, 0, 0, null);
  }

  /**
   * Merges every enabled constraint into the four pads. Each step only ever lowers a pad, so the
   * order of steps does not change the result and the tightest limit wins. The item-based steps
   * run only under RESIZE_MINIMUM_CONSTRAINED, and the global minimum then always applies.
   */
  private void _calculatePad(LayoutItem[] selection) {
    if ((_mode & CONSTRAIN_TO_PARENT) != 0) {
      _padConstrainToParent(selection);
    }
    if ((_mode & CONSTRAIN_TO_PARENT_TOPLEFT) != 0) {
      _padConstrainToParentTopLeft(selection);
    }
    if ((_mode & RESIZE_MINIMUM_CONSTRAINED) != 0) {
      if ((_mode & CONSTRAIN_TO_CHILDREN) != 0) {
        _padConstrainToChildren(selection);
      }
      if ((_mode & CONSTRAIN_TO_ITEM_MIN) != 0) {
        _padConstrainToItem(selection);
      }
      _padConstrainToGlobalMin(selection);
    }
    // Pads are computed once per drag; _clearPad sets this flag again on release.
    _padDirty = false;
  }

  /**
   * Allow the layout listeners to make some decisions on the validity
   *   of the drag operation.
   * @return true if listeners agree that all proposed items can be moved.
   *   false otherwise.
   */
  private boolean _checkDragRejection(int action,
                                      LayoutItem[] items) {
    // if this is a move action (item moving), remove children from selection
    if (action == 1) {
      items = ItemUtils.removeChildren(getCanvas(), items);
    }
    // now iterate through remaining items and make sure they're OK...
    for (int xx = 0; xx < items.length; xx++) {
      LayoutItem item = items[xx];
      // Stops at the first item a listener cancels; the remaining items are not offered.
      if (fireBoundsToolEvent(action, item) == false) {
        return false;
      }
    }
    return true;
  }

  /**
   * Resets all four pads to unconstrained and marks them for recalculation on the next drag. With
   * MAX_VALUE the clamp tests in the drag handlers can never trigger.
   */
  private void _clearPad() {
    _padDirty = true;
    // Use MAX_VALUE as an indicator whether that "direction" needs to
    //   be examined or not.
    _padDown = Double.MAX_VALUE;
    _padUp = Double.MAX_VALUE;
    _padRight = Double.MAX_VALUE;
    _padLeft = Double.MAX_VALUE;
  }

  /**
   * Keeps a parent from shrinking below the union of its children's bounds. Only the union's width
   * and height are compared, not its position. Items without children are skipped. For example, an
   * item 100 wide whose children span 60 has 40 of shrink room.
   */
  private void _padConstrainToChildren(LayoutItem[] selection) {
    // check all items for bounds
    for (int xx = 0; xx < selection.length; xx++) {
      LayoutItem item = selection[xx];
      if (item.getItemCount() < 1) {
        continue;
      }

      LayoutItem[] children = item.getItems();
      Dimension2D itemSize = item.getItemSize();
    
      Rectangle2D bounds = children[0].getItemBounds();
      for (int yy = 1; yy < children.length; yy++) {
        bounds.add( children[yy].getItemBounds() );
      }
      _reducePadFromRectangle(itemSize.getWidth(), itemSize.getHeight(),
                              bounds.getWidth(), bounds.getHeight());
    } // end iterating on all items
  }

  /**
   * Applies _minWidth/_minHeight to every selected item. With the default 5 and an item 30 high,
   * the vertical shrink room is 25.
   */
  private void _padConstrainToGlobalMin(LayoutItem[] selection) {
    // check all items for bounds
    for (int xx = 0; xx < selection.length; xx++) {
      LayoutItem item = selection[xx];
      Dimension2D itemSize = item.getItemSize();
    
      _reducePadFromRectangle(itemSize.getWidth(), itemSize.getHeight(),
                              _minWidth, _minHeight);
    } // end iterate items
  }

  /**
   * Items without a MINIMUM_SIZE_KEY property are skipped.
   */
  private void _padConstrainToItem(LayoutItem[] selection) {
    // check all items for bounds
    for (int xx = 0; xx < selection.length; xx++) {
      LayoutItem item = selection[xx];
      Dimension2D minimumSize = getMinimumSize(item);
      if (minimumSize == null) {
        continue;
      }
      Dimension2D itemSize = item.getItemSize();
    
      _reducePadFromRectangle(itemSize.getWidth(), itemSize.getHeight(),
                              minimumSize.getWidth(), minimumSize.getHeight());
    } // end iterate on selection
  }

  /**
   * Limits movement or growth so every selected item stays within its parent's size. A move checks
   * all four sides; a resize checks only the sides its grip touches. Left and top room are the
   * item's own x and y, so the parent's area is taken to start at 0,0. For example, a parent 100
   * wide with the item's right edge at 80 leaves 20 to the right. Every selected item must have a
   * parent.
   */
  private void _padConstrainToParent(LayoutItem[] selection) {
    ControlPoint cp = _dragged;
    // the center grip (type 5) means a move
    boolean move = cp.getType() == 5;

    // verify that all selected objects are within their parents
    for (int xx = 0; xx < selection.length; xx++) {
      LayoutItem item = selection[xx];

      // find mouse coordinates after bounding movement
      Rectangle2D itemBounds  = item.getItemBounds();
      LayoutItem parent = item.getItemParent();
      Dimension2D parentSize = parent.getItemSize();
      double lx = itemBounds.getX();
      double ty = itemBounds.getY();
      double rx = itemBounds.getRight();
      double by = itemBounds.getBottom();

      if (move || cp.isLeft()) {
        if (lx < _padLeft) {_padLeft = lx;}
      }
      if (move || cp.isRight()) {
        double padRight = parentSize.getWidth() - rx;
        if (padRight < _padRight) {_padRight = padRight;}
      }
      if (move || cp.isUpper()) {
        if (ty < _padUp) {_padUp = ty;}
      }
      if (move || cp.isLower()) {
        double padDown = parentSize.getHeight() - by;
        if (padDown < _padDown) {_padDown = padDown;}
      }
    } // end iterating on all selected items
  }

  /**
   * Same as _padConstrainToParent, but only the left and top sides are limited.
   */
  private void _padConstrainToParentTopLeft(LayoutItem[] selection) {
    ControlPoint cp = _dragged;
    // the center grip (type 5) means a move
    boolean move = cp.getType() == 5;

    // verify that all selected objects are within their parents
    for (int xx = 0; xx < selection.length; xx++) {
      LayoutItem item = selection[xx];

      // find mouse coordinates after bounding movement
      Rectangle2D itemBounds  = item.getItemBounds();
      LayoutItem parent = item.getItemParent();
      Dimension2D parentSize = parent.getItemSize();
      double lx = itemBounds.getX();
      double ty = itemBounds.getY();
      double rx = itemBounds.getRight();
      double by = itemBounds.getBottom();

      if (move || cp.isLeft()) {
        if (lx < _padLeft) {_padLeft = lx;}
      }
      if (move || cp.isUpper()) {
        if (ty < _padUp) {_padUp = ty;}
      }
    } // end iterating on all selected items
  }

  /**
   * Nudges each selected item one step in the arrow key's direction. The step is _keyMove pixels
   * converted to engine units, or one grid interval when the item's parent has a GridSnap. Returns
   * true only if at least one item moved. With nothing selected, it does nothing and returns
   * false.
   */
  private boolean _processMoveKey(JLEEvent event) {
    LayoutItem[] items = getSelectedItems();
    int x = _keyMove;
    int y = _keyMove;
    boolean move = false;
    if (items.length > 0) {
      JLECanvas canvas = getCanvas();

      double engineUnitsPerPixelX = canvas.getEngineUnitsPerPixelX();
      double engineUnitsPerPixelY = canvas.getEngineUnitsPerPixelY();

      // find nudge distances by key
      double nudgeDistanceX = 0.0;
      double nudgeDistanceY = 0.0;
      int kcode = event.getKeyCode();
      // Each key sets only one axis; the other stays zero.
      switch (kcode) {
        case KeyEvent.VK_LEFT:
          nudgeDistanceX = x * (-engineUnitsPerPixelX);
          break;
        case KeyEvent.VK_RIGHT:
          nudgeDistanceX = x * engineUnitsPerPixelX;
          break;
        case KeyEvent.VK_UP:
          nudgeDistanceY = y * (-engineUnitsPerPixelY);
          break;
        case KeyEvent.VK_DOWN:
          nudgeDistanceY = y * engineUnitsPerPixelY;
          break;
          
      } // end switching on key pressed
      
      UndoableEdit edit = null;
      // A CompoundEdit gathers the moves of a multi-item selection into one undo step. A lone item
      // posts its MoveUndo directly.
      if (_postUndo && items.length > 1) {
        edit = new CompoundEdit();
      }

      // otherwise, indicate item has moved
      for (int xx = 0; xx < items.length; xx++) {
        LayoutItem item = items[xx];
        LayoutItem parent = item.getItemParent();
        double xdist = nudgeDistanceX;
        double ydist = nudgeDistanceY;

        // If we need to snap to the grid, do so.
        GridSnap snap = GridSnap.getGridSnap(parent);
        // The snap keeps the nudge direction but replaces its length with one grid interval, taken
        // to device pixels and then to engine units.
        if (snap != null) {
          Dimension2D mi = snap.getGridInterval();
          mi = ItemUtils.itemToDeviceDouble(parent, mi);

          if (xdist < 0) {
            xdist = mi.getWidth() * -engineUnitsPerPixelX;
          } else if(xdist > 0) {
            xdist = mi.getWidth() * engineUnitsPerPixelX;
          }

          if (ydist < 0) {
            ydist = mi.getHeight() * -engineUnitsPerPixelY;
          } else if (ydist > 0) {
            ydist = mi.getHeight() * engineUnitsPerPixelY;
          }

          // re-cast engine units into pixels
          x = (int)Math.round( mi.getWidth() );
          y = (int)Math.round( mi.getHeight() );
        }

        // do some local movement & see if it worked...
        boolean didMove = processMove(item, xdist, ydist, this);
        move |= didMove;
        // The repaint margin is widened only along the axis of movement, so the area the item left
        // is repainted as well.
        if (didMove) {
          // repaint item & bits around handles
          repaintWithControl(item,
                             (kcode == KeyEvent.VK_UP || kcode==KeyEvent.VK_DOWN)?0:x,
                             (kcode == KeyEvent.VK_LEFT|| kcode==KeyEvent.VK_RIGHT)?0:y);
          // add the movement undo
          if (_postUndo) {
            UndoableEdit nudge = new MoveUndo(item, xdist, ydist, this);
            if (items.length > 1) {
              // compound the edits
              edit.addEdit(nudge);
            } else {
              // no compounding, just save this edit
              edit = nudge;
            }
          }
        }
      }
      if (_postUndo) {
        // close undo edits if we have multiples
        if (items.length > 1) {
          ((CompoundEdit)edit).end();
        }
        // post the undo on our canvas..
        if (edit != null) {
          canvas.processUndoableEditEvent(new UndoableEditEvent(this, edit));
        }
      }
    }
    return move;
  }

  /**
   * Turns a shrink allowance into a pad on the side the grip moves toward when shrinking. Dragging
   * a left grip shrinks the item by moving right, so the room limits _padRight; a right grip
   * limits _padLeft, and likewise for up and down. For example, width 40 with minimum 5 gives 35,
   * so a left grip may travel at most 35 to the right.
   */
  private void _reducePadFromRectangle(double width, double height,
                                       double minWidth, double minHeight)
  {
    double padw = width - minWidth;
    double padh = height - minHeight;
    // update the minimum padding
    ControlPoint cp = _dragged;
    if (cp.isLeft()) {
      if (padw < _padRight) {
        _padRight = padw;
      }
    } else if (cp.isRight()) {
      if (padw < _padLeft) {
        _padLeft = padw;
      }
    }

    if (cp.isUpper()) {
      if (padh < _padDown) {
        _padDown = padh;
      }
    } else if (cp.isLower()) {
      if (padh < _padUp) {
        _padUp = padh;
      }
    }
  }

  /**
   * Add new listener notification.
   */
  public void addBoundsToolListener(BoundsToolListener l) {
    // make sure the manager has been loaded...
    if (_listeners == null) {
      // The manager is created on first use. Until then, firing events is skipped and reports
      // success.
      _listeners = new ListenerManager();
    }
    _listeners.addListener(l);
  }

  /**
   * Remove existing ControlPointSet.
   * @return true if any Control Points were found & removed.
   */
  protected final boolean clearControlPointSet(LayoutItem item) {
    // Removing the points from _cpTable as well keeps hit testing and grip painting in step with
    // the selection.
    Object value = item.removeProperty(CONTROL_POINT_SET_KEY);
    // NOT_FOUND_OBJECT, not null, marks a missing property.
    if (value == PropertyManager.NOT_FOUND_OBJECT) {
      return false;
    }
    ControlPointSet cpset = (ControlPointSet)value;
    Enumeration e = cpset.getControlPoints();
    while (e.hasMoreElements()) {
      ControlPoint cp = (ControlPoint)e.nextElement();
      // remove cp from the active table of control points
      _cpTable.remove(cp);
    }
    return true;
  }

  /**
   * Paint control points for selected objects.
   *
   * @param g the graphics context to use
   */
  public void drawHighlight(Graphics g) {
    super.drawHighlight(g);
    JLECanvas canvas = getCanvas();

    // paint all control points
    ControlPoint cp;
    for (cp = _cpTable.firstElement() ; cp != null ; cp = _cpTable.nextElement()) {
      // Grip positions are kept in content coordinates and converted to pixels at paint time.
      // Subtracting half the grip size centres each grip on its point.
      Point pixel = canvas.contentToDevice(cp.getX(), cp.getY());
      _painter.drawControlPoint(g, cp, pixel.x-_cpXOff, pixel.y-_cpYOff);
    }

    // draw total resulting movement...
    if (_dragged==null || _autoscrolling || getSelectedItemCount()<1) {
      return;
    }
    LayoutItem[] items = getSelectedItems();
    // the center grip (type 5) means a move
    boolean move = _dragged.getType() == 5;

    for (int xx = 0; xx < items.length; xx++) {
      LayoutItem item = items[xx];

      boolean drawMove = true;
      boolean drawResize = true;

      if (move && _notMoved != null) {
        if (_notMoved.contains(item)) {
          drawMove = false;
        }
      } else if(_notResized != null) {
        if (_notResized.contains(item)) {
          drawResize = false;
        }
      }

      if (drawMove || drawResize) {
        // find out where item _is_ without actually moving it...
        Rectangle indic = ItemUtils.itemToDevice(item.getItemParent(), item.getItemBounds());

        // Converts the content-unit drag delta to pixels. A delta of 10 units at zoom 2 with 1
        // engine unit per pixel draws 20 pixels.
        int dx = (int)Math.round((_endX-_startX) * canvas.getZoomX() / canvas.getEngineUnitsPerPixelX());
        int dy = (int)Math.round((_endY-_startY) * canvas.getZoomY() / canvas.getEngineUnitsPerPixelY());

        // draw a bounds painter
        if (move) {
          indic.x += dx;
          indic.y += dy;
          _painter.drawMove(g, item, indic.x, indic.y,
                            indic.width, indic.height);
        } else {
          // adjust the box, depending on direction of drag...

          if (_dragged.isUpper()) {
            indic.y += dy;
            indic.height -= dy;
          } else if (_dragged.isLower()) {
            indic.height += dy;
          }

          if (_dragged.isLeft()) {
            indic.x += dx;
            indic.width -= dx;
          } else if (_dragged.isRight()) {
            indic.width += dx;
          }

          _painter.drawResize(g, item, indic.x, indic.y,
                              indic.width, indic.height);
        }
      }
    }
  }

  /**
   * Cleanup all objects for re-use of this tool somehere else.
   */
  public void drop() {
    JLECanvas canvas = getCanvas();
    // clean up selection
    try {
      // Repaints stay frozen while each item is deselected, and the finally block unfreezes them
      // even if a deselect throws.
      canvas.freezeRepaints();

      // reset the control points on selection items...
      LayoutItem[] items = getSelectedItems();
      for (int xx = 0; xx < items.length; xx++) {
        processDeselect(items[xx]);
      }
    } finally {
      canvas.unfreezeRepaints();
    }

    // clear out any CPs remaining...
    _cpTable.removeAll();

    // remove cpset held in selection on the item...
    LayoutItem[] items = getSelectedItems();
    for (int xx = 0; xx < items.length; xx++) {
      LayoutItem item = items[xx];
      item.removeProperty(CONTROL_POINT_SET_KEY);
    }

    // Reset so the next processMouseMoved looks up the cursor canvas again.
    _cursorComp = null;
    // remove ourselves as a property listener
    canvas.removePropertyChangeListener(this);

    // if there's an autoscroller around, let it go...
    JLEAutoScroller.getJLEAutoScroller().cancel();
    _autoscrolling = false;

    // call superclass to deregister us...
    super.drop();
    // The next pickup sets this again from its canvas.
    _postUndo = false;
  }

  /**
   * Fetches ControlPointSet, creates control points & sets up
   * coordinates
   */
  protected ControlPointSet fetchControlPointSet(LayoutItem item) {
    // insert control points at the corners and edge midpoints
    ControlPoint controlPoints[] = new ControlPoint[8];

    // Types are column + 4 * row on a 3 x 3 grid with the centre (5) left out, giving 0, 1, 2, 4,
    // 6, 8, 9 and 10. For bounds at 10,20 sized 40 x 30, the right-middle grip (6) lands at 50,35.
    int x = 0;
    Rectangle2D bounds = ItemUtils.parentToContent(item, item.getItemBounds());
    for (int xx=0; xx<3; xx++) {
      for( int yy=0; yy<3; yy++ ) {
        if( xx==1 && yy==1 ) continue;  // create all handles that aren't in the center
        controlPoints[x++] =
          new ControlPoint( xx + yy*4,
                            bounds.getX() + xx*bounds.getWidth() /2,
                            bounds.getY() + yy * bounds.getHeight()/2, item);
      }
    }
    return new ControlPointSet(controlPoints);
  }

  /**
   * Fires a bounds tool event with the given params.
   */
  protected final boolean fireBoundsToolEvent(int action,
                                              LayoutItem item) {
    // NaN offsets mark events sent without a drag distance.
    return fireBoundsToolEvent(action, item, Double.NaN, Double.NaN);
  }

  /**
   * Fires a bounds tool event with the given params.
   */
  protected boolean fireBoundsToolEvent(int action,
                                        LayoutItem item,
                                        double offx,
                                        double offy) {
    // early return if there's nothing to send this machine...
    Enumeration e = (_listeners == null) ? null : _listeners.getListeners();

    // Without listeners, every action counts as accepted.
    if (e == null) {
      return true;
    }
    
    // construct the event object
    BoundsToolEvent bte = null;
    boolean cancelable = false;
    // Action codes: 1 moving, 2 moved, 3 resizing, 4 resized, 5 move positioning, 6 resize
    // positioning. Only 1 and 3 can be cancelled, and their validate event carries no offsets.
    switch (action) {
      case 1: // item moving
      case 3: // item resizing
        cancelable = true;
        bte = new BoundsToolValidateEvent(this, action, item);
        break;
      default:
        bte = new BoundsToolEvent(this, action, item, offx, offy);
    }

    // Every listener is called, even after an earlier one cancelled.
    while (e.hasMoreElements()) {
      BoundsToolListener l = (BoundsToolListener)e.nextElement();

      switch (action) {
        case 2:
          l.itemMoved(bte);
          break;
        case 1:
          l.itemMoving(bte);
          break;
        case 5:
          l.itemMovePositioning(bte);
          break;
        case 4:
          l.itemResized(bte);
          break;
        case 3:
          l.itemResizing(bte);
          break;
        case 6:
          l.itemResizePositioning(bte);
          break;
      }
    }

    // if this is a cancelable event, report whether it was cancelled
    return cancelable ?
              (!((Cancelable)bte).isCancelled()) :
              true;
  }

  /**
   * Return the BoundsPainter in use by this bounds tool.
   */
  public BoundsPainter getBoundsPainter() {
    // Falls back to the shared default painter on first use.
    if (_painter == null) {
      _painter = DefaultBoundsPainter.getPainter();
    }
    return _painter;
  }

  /**
   * @return the ControlPointTable being used
   */
  protected final ControlPointTable getControlPointTable() {
    return _cpTable;
  }

  /**
   * @return the distance the selection should be moved when the
   *   arrow keys are pressed.
   */
  public int getKeyMoveInterval() {
    return _keyMove;
  }

  /**
   * @return the minimum amount that an item can be reduced in size
   *   to.
   * @see #RESIZE_MINIMUM_CONSTRAINED
   * @see #getMode
   */
  public Dimension2D getMinimumResize() {
    // Returns a new object on each call, so changing it does not alter the tool's minimum.
    return new Dimension2D.Double(_minWidth, _minHeight);
  }

  /**
   * Retrieve minimum resize constraints currently on the LayoutItem
   *   by referencing MINIMUM_SIZE_KEY.
   * @return minimum item size currently in force for the item.  null if
   *   no minimum size is in place.
   */
  public static Dimension2D getMinimumSize(LayoutItem item) {
    Object val = item.getProperty(MINIMUM_SIZE_KEY);
    if (val == PropertyManager.NOT_FOUND_OBJECT) {
      return null;
    }
    return (Dimension2D)val;
  }

  /**
   * @return the current bounds mode for the bounds tool
   * @see #setMode
   */
  public int getMode() {
    return _mode;
  }

  /**
   * @return true if the item will allow moves, false otherwise
   */
  public static boolean isMovable(LayoutItem item) {
    // Only the presence of REJECT_MOVE_KEY matters. setMovable stores null as its value, which is
    // why the test compares with NOT_FOUND_OBJECT rather than null.
    return (item.getProperty(REJECT_MOVE_KEY) == PropertyManager.NOT_FOUND_OBJECT);
  }

  /**
   * @return true if the item will allow resizes, false otherwise
   */
  public static boolean isResizable(LayoutItem item) {
    return (item.getProperty(REJECT_RESIZE_KEY) == PropertyManager.NOT_FOUND_OBJECT);
  }

  /**
   * Called when this tool is being attached to a canvas for drawing.
   *
   * Based on the settings of the canvas, gets all required properties
   *   & sets up calculated data.
   */
  public void pickup(JLECanvas canvas, JLEEventSource canvasSource)
  {
    super.pickup(canvas,canvasSource);

    // Undo edits are built only if the canvas had undoable-edit listeners when this tool was
    // picked up.
    this._postUndo = canvas.hasUndoableEditListeners();

    // verify painter is valid
    _painter = getBoundsPainter();

    int pwidth = _painter.getControlPointWidth();
    int pheight = _painter.getControlPointHeight();

    // These are integer halves, so a 7-pixel grip gives 3. _cpNear* holds the same half size in
    // engine units and serves as the hit-test tolerance for grips.
    _cpXOff = pwidth/2;
    _cpYOff = pheight/2;
    _cpNearX = _cpXOff * canvas.getEngineUnitsPerPixelX();
    _cpNearY = _cpYOff * canvas.getEngineUnitsPerPixelY();

    _oldCount = 0;
    _autoscrolling = false;

    // start monitoring for zoom/scroll/etc.
    canvas.addPropertyChangeListener(this);
    
    // Every drag starts with unconstrained pads.
    _clearPad();
  }

  /**
   * Deselection includes a call to {@link #clearControlPointSet}.
   */
  public boolean processDeselect(LayoutItem item, EventObject edata) {
    if (super.processDeselect(item, edata) == false) {
      return false;
    }

    // see if we should remove a mark from selected items...
    if (isMovable(item) == false) {
      _notMoved.removeElement(item);
    }
    if (isResizable(item) == false) {
      _notResized.removeElement(item);
    }

    // clear control point...
    clearControlPointSet(item);

    // notify the world this item needs to be repainted...
    repaintWithControl(item, 0, 0);
    return true;
  }

  /**
   * Sends flow through to superclass first...
   * Catches escape & cancels drag operation if currently dragging a control point
   */
  protected void processKeyPressed(JLEEvent e) {
    // The superclass handles keys first; a key it consumed is not processed here.
    super.processKeyPressed(e);
    if (e.isConsumed()) {
      return;
    }

    switch (e.getKeyCode())
    {
      // cancel current operation
      case KeyEvent.VK_ESCAPE:
        // Escape cancels only an active grip drag. _dragRejected makes later drag events be
        // ignored until release resets it. Nothing is applied on release because _dragged is null.
        if (_dragged != null) {
          _dragRejected = true;
          _dragCandidate = null;
          _dragged = null;
          _didDrag = false;

          // reset drawing...
          updateImmediately();
          // consume the event in case something was cancelled...
          e.consume();
        }
        break;
      case KeyEvent.VK_UP:
      case KeyEvent.VK_LEFT:
      case KeyEvent.VK_DOWN:
      case KeyEvent.VK_RIGHT:
        // Arrow keys nudge the selection; the key is consumed only if something moved.
        boolean move = _processMoveKey(e);
        if (move) {
          e.consume();
        }
        break;
    }
  }

  /**
   * Tracks a drag of the selection or of a control point.
   */
  protected void processMouseDragged(JLEEvent e) {
    if (e.isConsumed() || isPrimaryMouseEvent(e) == false
          || _gotPress == false) {
      return;
    }

    // if we've been rejected during the drag...
    if (_dragRejected) {
      return;
    }

    // promote candidate to dragged
    if (_dragCandidate != null) {
      // The grip from the press becomes the dragged grip only once the pointer actually moves, so
      // a plain click never counts as a drag.
      _dragged = _dragCandidate;
      _dragCandidate = null;
    }

    _didDrag = true;

    if (_dragged == null) {
      super.processMouseDragged(e);
    } else {
      // see if we should auto-scroll...
      _autoscrolling = JLEAutoScroller.getJLEAutoScroller().checkAutoScroll(getCanvas(), e);
      // track pointer around...
      _endX = e.getX();
      _endY = e.getY();

      // arith. differences
      double dx = _endX - _startX;
      double dy = _endY - _startY;

      // update highlight display with proposed extents.
      LayoutItem[] selection = getSelectedItems();

      // refresh pads if necessary...
      if (_padDirty) {
        // Pads are computed on the first drag event from the selection at that moment and reused
        // until release. Below, the delta is clamped to them, and _endX/_endY are rewritten so
        // that drawHighlight uses the clamped position. For example, _padLeft 12 and a drag of -20
        // gives dx -12.
        _calculatePad(selection);
      }
      
      // cut back what could actually happen given padding...
      //   if we need a constrain for minimum size, we do that here
      //   too.

      if (dx < 0) {
        // left movement...
        if (dx < -_padLeft)    {dx = -_padLeft;    _endX = _startX+dx;}
      } else {
        // right
        if (dx >  _padRight) {dx =  _padRight; _endX = _startX+dx;}
      }
      if (dy < 0) {
        // up move
        if (dy < -_padUp) {dy = -_padUp;  _endY = _startY+dy;}
      } else {
        // down move
        if (dy >  _padDown) {dy =  _padDown; _endY = _startY+dy;}
      }

      // the center grip (type 5) means a move
      if (_dragged.getType() == 5) {
        // Listeners are asked once per drag. A rejection stops all further drag handling until
        // release.
        if (_dragChecked == false) {
          // 1: item moving
          if (_checkDragRejection(1, selection) == false) {
            _dragRejected = true;
            _didDrag = false;
            return;
          }
         // only do this if the listeners havent rejected us
          _dragChecked = true;
        }

        // change our cursor?
        Component source = getCanvas();
        BoundsPainter painter = getBoundsPainter();
        Cursor c = painter.getMoveCursor();
        if (c != null && source.getCursor() != c) {
          _cursorComp.getGlassComponent().setCursor(c);
        }

        // draw drag
        for (int xx=0; xx<selection.length; xx++) {
          LayoutItem item = selection[xx];

          // tell the rest of the world what's up... (5: move positioning)
          fireBoundsToolEvent(5, item, dx, dy);

          // adjusting the the rectangle for the drag...
          Rectangle2D b = ItemUtils.parentToContent(item, item.getItemBounds());
          // The preview is only offset in content coordinates; no item moves until release.
          addImmediateRect(b.getX() + dx,
                           b.getY() + dy,
                           b.getWidth(),
                           b.getHeight());
        }
      } else {
        if (_dragChecked == false) {
          // 3: item resizing
          if (_checkDragRejection(3, selection) == false) {
            _dragRejected = true;
            _didDrag = false;
            return;
          }
          // only do this if the listeners havent rejected us
          _dragChecked = true;
        }

        // resize work;
        for (int xx=0; xx<selection.length; xx++) {
          LayoutItem item = selection[xx];

          // tell the rest of the world what's up... (6: resize positioning)
          fireBoundsToolEvent(6, item, dx, dy);

          // change the content bounds of the object,
          Rectangle2D b = ItemUtils.parentToContent(item, item.getItemBounds());

          // adjust drawing bounds via control direction
          double w, h;
          double x, y;
          w = b.getWidth();
          h = b.getHeight();
          x = b.getX();
          y = b.getY();

          if (_dragged.isUpper()) {
            y += dy;
            h -= dy;
          } else if (_dragged.isLower()) {
            h += dy;
          }

          if (_dragged.isLeft()) {
            x += dx;
            w -= dx;
          } else if (_dragged.isRight()) {
            w += dx;
          }

          // A grip dragged past the opposite edge turns the box inside out, so it is flipped back
          // to a positive size. For example, x 10, width 20, left grip dragged +30 gives x 40,
          // width -10, and then x 30, width 10.
          if (w < 0) {
            x += w;
            w = -w;
          }

          if (h < 0) {
            y += h;
            h = -h;
          }

          // add result to immediate mode image for drawing
          addImmediateRect(x, y, w, h);
        }
      }

      // draw resulting construct
      updateImmediately();
    }
  }

  /**
   * replaces the cursor over the given MouseEvent
   */
  protected void processMouseMoved(JLEEvent e) {
    // The cursor goes on the outermost JLECanvas above this tool's canvas, found once and cached.
    // The loop keeps overwriting, so the topmost one wins.
    if (_cursorComp == null) {
      Component parent = _cursorComp = getCanvas();
      // walk up until we find a JLECanvas (could be zoomed...)
      while (parent != null) {
        parent = parent.getParent();
        if (parent != null && parent instanceof JLECanvas) {
          _cursorComp = (JLECanvas)parent;
        }
      }
    }

    double rx, ry;
    rx = e.getX();
    ry = e.getY();

    // Off any grip, the default cursor is restored.
    int rc = Cursor.DEFAULT_CURSOR;
    ControlPoint cp = _cpTable.lookup(rx, ry, _cpNearX, _cpNearY);

    if (cp != null) {
      // control point types are column + 4 * row of the grip
      switch (cp.getType()) {
        case 4:
          rc = Cursor.W_RESIZE_CURSOR;
          break;
        case 6:
          rc = Cursor.E_RESIZE_CURSOR;
          break;
        case 9:
          rc = Cursor.S_RESIZE_CURSOR;
          break;
        case 1:
          rc = Cursor.N_RESIZE_CURSOR;
          break;
        case 8:
          rc = Cursor.SW_RESIZE_CURSOR;
          break;
        case 10:
          rc = Cursor.SE_RESIZE_CURSOR;
          break;
        case 0:
          rc = Cursor.NW_RESIZE_CURSOR;
          break;
        case 2:
          rc = Cursor.NE_RESIZE_CURSOR;
          break;
      }
    }
    // set the appropriate cursor
    _cursorComp.getGlassComponent().setCursor(Cursor.getPredefinedCursor(rc));
  }

  /**
   * <ul>
   *   <li>if user is moving an item or handle, it gets reverted when
   *       any mouse other than the primary button is pressed.
   * </ul>
   *
   * <p>Depending on whether user has pressed or released primary mouse
   *   button, this method either selects a top-level object that was hit,
   *   or starts a drag operation.</p>
   */
  protected void processMousePressed(JLEEvent e) {
    // A non-primary press during a grip drag cancels it, the same way Escape does.
    if (isPrimaryMouseEvent(e) == false) {
      if (_dragged != null) {
        _dragRejected = true;
        _dragCandidate = null;
        _dragged = null;
        _didDrag = false;

        // reset drawing...
        updateImmediately();
        // consume just in case
        e.consume();
      }
    } else {
      // Only a primary press enables drag handling.
      _gotPress = true;
    }

    // by this time, _dragged will be null. Don't bother with any
    //   further event processing because some other tool beat
    //   us to it while our listeners are running...
    if (e.isConsumed() || isPrimaryMouseEvent(e) == false) {
      return;
    }

    // record selection count already here so that processMouseUp doesn't
    // deselect items if there are still items selected
    _oldCount = getSelectedItemCount();
    _didDrag = false;

    double rx = e.getX();
    double ry = e.getY();

    ControlPoint cp = _cpTable.lookup(rx, ry, _cpNearX, _cpNearY);
    LayoutItem hit = getCanvas().getHitItem(rx, ry);
    // A press on a grip or on an already selected item starts a drag candidate without changing
    // the selection. Anything else goes through normal selection first.
    if (cp == null && (hit==null || !SelectionTool.isSelected(hit))) {
      // no point hit: Do regular selection stuff
      super.processMousePressed(e);
      // If nothing is selected afterwards, there is nothing to drag, and the method returns before
      // consuming the event here.
      if (getSelectedItemCount() == 0) {
        _dragged = null;
        _dragCandidate = null;
        return;
      }
    }

    _startX = rx;
    _endX = rx;
    _startY = ry;
    _endY = ry;

    // no control point hit: drag the selection with the center grip (type 5)
    if (cp == null) {
      cp = new ControlPoint(5, rx, ry, hit);
    }

    // The candidate is promoted only by the first drag event.
    _dragCandidate = cp;

    e.consume();        // no matter what it is, use it!
  }

  /**
   * Performs actual movement of items based on the
   *   control point being manipulated...
   */
  protected void processMouseReleased(JLEEvent e) {
    // if there's an autoscroller around, let it go...
    JLEAutoScroller.getJLEAutoScroller().cancel();
    _autoscrolling = false;

    // no matter what, hang on to where mouse was released
    double rx=e.getX();
    double ry=e.getY();

    // a regular selection was made
    if (_oldCount==getSelectedItemCount() && !_didDrag && !_dragRejected) {
      // Determin whether item was hit when mouse was released.
      LayoutItem newSelect=SelectionTool.getSelectedItemAt(getCanvas(), rx, ry);
      // A click counts only if the selection count is unchanged since the press, with no drag and
      // no cancel. Shift or Ctrl toggles the clicked item; a plain click keeps only the clicked
      // item selected.
      boolean toggle=(e.getModifiers()& (InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK)) != 0;
      if (!toggle) {
        // deselect all current items selected, except for the newly
        //   selected object (if there is such an object)
        LayoutItem[] deselect = getSelectedItems();
        for (int xx = 0; xx < deselect.length; xx++) {
          LayoutItem item = deselect[xx];
          if (item != newSelect) {
            processDeselect(item);
          }
        }
      } else if (newSelect != null) {
        toggleSelection(newSelect);
      }
    }

    // The drag is applied only if a grip was promoted and the pointer moved.
    if (_dragged != null && _didDrag) {
      // track pointer around
      _endX = rx;
      _endY = ry;

      double dx = _endX - _startX;
      double dy = _endY - _startY;
      // This repeats the drag's clamp with the pads computed then, so the result matches the last
      // preview.
      if (getSelectedItemCount() > 0) {
        LayoutItem[] selection = getSelectedItems();

        // cut back what could actually happen given padding...
        if (dx < 0) {
          // left movement...
          if (dx < -_padLeft)    {dx = -_padLeft;    _endX = _startX+dx;}
        } else {
          // right
          if (dx >  _padRight) {dx =  _padRight; _endX = _startX+dx;}
        }
        if (dy < 0) {
          // up move
          if (dy < -_padUp) {dy = -_padUp;  _endY = _startY+dy;}
        } else {
          // down move
          if (dy >  _padDown) {dy =  _padDown; _endY = _startY+dy;}
        }

        UndoableEdit edit = null;
        // A CompoundEdit gathers the changes of a multi-item selection into one undo step; a lone
        // item posts its own edit.
        if (_postUndo && selection.length > 1) {
          edit = new CompoundEdit();
        }

        // first, are we dealing with a move (center grip) or a resize request?
        if (_dragged.getType() == 5) {
          // apply to each item in the selection
          //   note: remove children to prevent parents dropping onto children
          selection = ItemUtils.removeChildren(getCanvas(), selection);
          for (int xx = 0; xx < selection.length; xx++) {
            LayoutItem item = selection[xx];
            boolean okay = processMove(item, dx, dy, this);
            if (_postUndo && okay) {
              UndoableEdit move = new MoveUndo(item, dx, dy, this);
              if (selection.length > 1) {
                // compound the edits
                edit.addEdit(move);
              } else {
                // no compounding, just save this
                edit = move;
              }
            }
          }
        } else {
          // apply to each item in the selection
          for (int xx = 0; xx < selection.length; xx++) {
            LayoutItem item = selection[xx];
            // Reset for each item. processResize may replace it with the flipped grip, and the
            // ResizeUndo receives both that grip and the dragged one.
            _undoPoint = _dragged;
            boolean okay = processResize(item, dx, dy, _dragged);
            if (_postUndo && okay) {
              UndoableEdit resize = new ResizeUndo(item, dx, dy, _undoPoint,
                                                   _dragged, this);
              if (selection.length > 1) {
                // compound the edits
                edit.addEdit(resize);
              } else {
                // no compounding, just save this
                edit = resize;
              }
            }
          }
        }
        if (_postUndo) {
          // close undo edits if we have multiples
          if (selection.length > 1) {
            ((CompoundEdit)edit).end();
          }
          // post the undo on our canvas..
          if (edit != null) {
            getCanvas().processUndoableEditEvent(new UndoableEditEvent(this, edit));
          }
        }
      }
    }

    // All drag state is reset even when nothing was applied, and only then does the superclass
    // finish the release.
    _undoPoint = null;

    // regardless of whether we dragged, or not
    _dragCandidate = null;
    _dragged = null;
    _dragRejected = false;
    _dragChecked = false;

    // reset pads..
    _clearPad();

    super.processMouseReleased(e);
    return;
  }

  /**
   * Moves an item by the given distances specified in content
   * coordinates.  After moving is complete, the
   * bounds tool listeners are notified that an item has been moved.
   * @param item the item to move
   * @param x the distance by which to moved the item along the x axis
   * @param y the distance by which to moved the item along the y axis
   */
  public static boolean processMove(LayoutItem item,
                                    double x, double y, BoundsTool tool) {
    // Static so it can run without a tool; with a null tool, no listener is notified.
    if (!BoundsTool.isMovable(item)) {
      return false;
    }
    JLECanvas canvas = item.getCanvas();

    // prepare to move...
    AffineTransform at = item.getItemTransform();
    // The content distance is taken to device and then into the parent's coordinates. The
    // translation is put in front of the existing transform, so the item shifts in its parent's
    // space whatever its own transform is.
    Dimension2D delta = new Dimension2D.Double(x, y);
    delta = canvas.contentToDevice(delta);
    delta = ItemUtils.deviceToItem(item.getItemParent(), delta);
    AffineTransform t = new AffineTransform();
    t.translate(delta.getWidth(), delta.getHeight());
    t.concatenate(at);
    try {
      item.setItemTransform(t);
    } catch (TransformException te) {
      // A rejected transform sends no moved event and reports failure.
      return false;
    }

    // if a bounds tool is present, notify listeners (2: item moved)
    if (tool != null) {
      tool.fireBoundsToolEvent(2, item, x, y);
    }

    return true;
  }

  /**
   * Methods to process a resize request.  Given a LayoutItem, an offset
   *   from the current position, and the ControlPoint being used
   * for resize, set the items new bounds appropriately.
   */
  public boolean processResize(LayoutItem item,
                               double x, double y,
                               ControlPoint cp) {
    // verify that this item can actually be resized...
    if (isResizable(item) == false) {
      return false;
    }

    // prepare to move...
    Dimension2D offset = new Dimension2D.Double(x, y);
    // point from screen to item...
    offset = ItemUtils.deviceToItem(item, getCanvas().contentToDevice(offset));

    // adjust offset appropriately
    Rectangle2D bounds = item.getItemBounds();
    // Unlike processMove, the offset here is in the item's own coordinates.
    double dely = offset.getHeight();
    double delx = offset.getWidth();

    double x2 = bounds.getX();
    double y2 = bounds.getY();
    double w2 = bounds.getWidth();
    double h2 = bounds.getHeight();
    // Only grips on the top or left edge move the item's origin.
    boolean translate = false;

    if (cp.isUpper()) {
      y2 += dely;
      h2 -= dely;
      translate = true;
    } else if (cp.isLower()) {
      h2 += dely;
    }

    if (cp.isLeft()) {
      x2 += delx;
      w2 -= delx;
      translate = true;
    } else if (cp.isRight()) {
      w2 += delx;
    }

    // Only a resize during a mouse drag records a flipped undo grip; calls with no active drag
    // leave _undoPoint as it is.
    if (_dragged != null) {
      // the grip to undo with may flip when the size goes negative
      _undoPoint = _adjustUndoControlPoint(w2, h2, _dragged);
    }

    // A BaseItem takes location and size in one call. Other items get a new location only while
    // the size stays non-negative, and their size is set even when it is negative.
    if (item instanceof BaseItem) {
      BaseItem bi = (BaseItem)item;
      bi.setItemBounds(x2, y2, w2, h2);
    } else {
      if (translate && w2 >= 0 && h2 >= 0) {
        item.setItemLocation(x2, y2);
      }
      item.setItemSize(w2, h2);
    }

    // let everyone know we've done it... (4: item resized)
    fireBoundsToolEvent(4, item, x, y);
    return true;
  }

  /**
   * Selection includes a call to {@link #fetchControlPointSet}.
   */
  public boolean processSelect(LayoutItem item, EventObject edata) {
    if (super.processSelect(item, edata) == false) {
      return false;
    }

    // remember items that can't be moved or resized...
    if (isMovable(item) == false) {
      // The lists are created on first need and stay null until a non-movable or non-resizable
      // item is selected.
      if (_notMoved == null) {
        _notMoved = new Vector();
      }
      _notMoved.addElement(item);
    }
    if (isResizable(item) == false) {
      if (_notResized == null) {
        _notResized = new Vector();
      }
      _notResized.addElement(item);
    }

    // prepare for other listeners...
    refreshSelection(item);
    return true;
  }

  /**
   * Passes property changes through to the superclass.
   */
  public void propertyChange(PropertyChangeEvent e) {
    // get property name
    String name = e.getPropertyName();

    if (JLECanvas.VIEWPORT_LOC_PROPERTY_KEY.equals(name) &&
        _dragged != null) {
      Point2D vp = (Point2D)e.getNewValue();
    }

    super.propertyChange(e);
  }

  /**
   * Used to display bounds on this item's control points given
   *   the actual size of the item & then draws grips.
   *
   * @param item item to paint
   */
  protected void refreshSelection(LayoutItem item) {
    // make sure selection happens as usual...
    super.refreshSelection(item);

    // don't do anything else unless it's a resizeable object...
    if (isResizable(item) == false) {
      // Items that cannot be resized get no grips at all.
      return;
    }


    // get rid of old control points...
    clearControlPointSet(item);


    // get a new set to use...
    ControlPointSet cpSet = fetchControlPointSet(item);

    // stash the ControlPointSet
    item.putProperty(CONTROL_POINT_SET_KEY, cpSet);

    // add control points to the table...
    Enumeration enumController = cpSet.getControlPoints();
    // Every point of the new set goes into _cpTable, where hit testing and painting find it.
    while (enumController.hasMoreElements()) {
      ControlPoint cp = (ControlPoint)enumController.nextElement();
      // add cp to the active table of control points
      _cpTable.insert(cp);
    }

    // repaint item & handles...
    repaintWithControl(item, 0, 0);
  }

  /**
   * Remove existing listener notification.
   */
  public void removeBoundsToolListener(BoundsToolListener l) {
    if (_listeners != null) {
      _listeners.removeListener(l);
    }
  }

  /**
   * Refreshes an area around <i>item</i>'s bounds so that it
   * accomodates both the item boudns & the control points of the bounds
   * tool.  This method widens the area by <i>rx</i> and
   * <i>ry</i> during the calculation.
   */
  protected final void repaintWithControl(LayoutItem item, int rx, int ry) {
    // Covers the item plus half a grip and the extra margin on each side, scaled by zoom, with
    // ceil and +1 so rounding never clips a grip edge. With half grip 3, margin 0 and zoom 2, that
    // is 6 pixels per side and 13 added to the width.
    Rectangle rect = ItemUtils.parentToDevice(item, item.getItemBounds());

    JLECanvas canvas = item.getCanvas();
    // Items not yet on a canvas fall back to the tool's canvas; with neither, nothing is
    // repainted.
    if (canvas == null) {
      canvas = getCanvas();
      // check for problems...
      if (canvas == null) {
        return;
      }
    }
    // add in room for the control points...
    int dx = (int)Math.ceil((rx + _cpXOff) * canvas.getZoomX());
    int dy = (int)Math.ceil((ry + _cpYOff) * canvas.getZoomY());
    rect.x -= dx; rect.y -= dy;
    rect.width += 2*dx+1;
    rect.height += 2*dy+1;

    canvas.repaintCanvas(rect.x, rect.y, rect.width, rect.height);
  }

  /**
   * Setter for a BoundsPainter for this tool to use.
   * @param painter custom painter for grips
   */
  public void setBoundsPainter(BoundsPainter painter) {
    _painter = painter;
  }

  /**
   * @param n the interval of device pixels that all modifications
   *   should perform movements by.
   */
  public void setKeyMoveInterval(int n) {
    // Pixels per arrow-key nudge; replaced by one grid interval when the item's parent has a
    // GridSnap.
    _keyMove = n;
  }

  /**
   * Set the minimum amount that an item can be reduced in size
   *   to.
   * @see #RESIZE_MINIMUM_CONSTRAINED
   * @see #setMode
   * @param width minimum resizable width in <i>content</i> units
   * @param height minimum resizable height in <i>content</i> units
   */
  public void setMinimumResize(double width, double height) {
    // force width & height to be strictly > than 0
    if (width <= 0 ||
        height <= 0) {
      // Zero or negative minimums are rejected; the defaults are 5 by 5.
      throw new IllegalArgumentException();
    }
    _minWidth = width;
    _minHeight = height;
  }
  
  /**
   * Sets the minimum size for the specified item.
   *
   * <p>These settings should be used with a CONSTRAIN_TO_ITEM_MIN
   *   bounds mode.
   *
   * @param item item to constrain
   * @param width minimum width in content units
   * @param height minimum height in content units
   * @see #setMode
   * @see #CONSTRAIN_TO_ITEM_MIN
   */
  public static void setMinimumSize(LayoutItem item,
                                    double width, double height) {
    Dimension2D val = new Dimension2D.Double(width, height);
    // Read back by getMinimumSize. It affects resizing only under CONSTRAIN_TO_ITEM_MIN together
    // with RESIZE_MINIMUM_CONSTRAINED.
    item.putProperty(MINIMUM_SIZE_KEY, val);
  }

  /**
   * Use this method to set up 'modes' for the bounds tool to use
   *   when processing move & resize requests.
   *
   * <pre>
   *   setMode( RESIZE_MINIMUM_CONSTRAINED
   *            | CONSTRAIN_TO_PARENT
   *            | CONSTRAIN_TO_CHILDREN);
   * </pre>
   *
   * <p>Will resize in such a way that the resizable item
   *   (1) won't go any smaller than either the minimum resize size,
   *   or the bounds of any enclosed items;
   *   (2) won't grow beyond its own parent's bounds.</p>
   *
   * @param mode composite, sum of modes to use
   * @see #getMode
   */
  public void setMode(int mode) {
    // A bit mask of the CONSTRAIN_* and RESIZE_MINIMUM_CONSTRAINED flags; RESIZE_FLIP (0) applies
    // no constraint. CONSTRAIN_TO_CHILDREN and CONSTRAIN_TO_ITEM_MIN take effect only together
    // with RESIZE_MINIMUM_CONSTRAINED. A new mode is used from the next drag, when the pads are
    // recomputed.
    _mode = mode;
  }

  /**
   * Mark an item as movable or not by setting the REJECT_MOVE_KEY
   *   property.
   * @param movable indicates whether item should be movable or not
   */
  public static void setMovable(LayoutItem item, boolean movable) {
    if (movable) {
      item.removeProperty(REJECT_MOVE_KEY);
    } else {
      // The key's presence marks the item, so a null value is enough.
      item.putProperty(REJECT_MOVE_KEY, null);
    }
  }

  /**
   * Mark an item as resizable or not by setting the REJECT_RESIZE_KEY
   *   property.
   * @param resizable indicates whether item should be resizeable or not
   */
  public static void setResizable(LayoutItem item, boolean resizable) {
    if (resizable) {
      item.removeProperty(REJECT_RESIZE_KEY);
    } else {
      item.putProperty(REJECT_RESIZE_KEY, null);
    }
  }

  /**
   * Control Point Table.
   */
  private ControlPointTable _cpTable;

  /**
   * BoundsPainter to use
   */
  private BoundsPainter _painter;
  /**
   * Press and current pointer positions in content coordinates; during a drag, _end* is clamped to
   * the pads.
   */
  private double _startX, _startY, _endX, _endY;

  // autoscrolling information...
  private transient boolean _autoscrolling;

  // copy of previous selection count
  // hold for disambiguation of drop behaviour
  private transient int _oldCount;

  /**
   * Control Point currently being considered for dragging
   */
  private transient ControlPoint _dragCandidate;

  /**
   * Control Points being dragged, or null if this tool isn't currently dragging.
   */
  private transient ControlPoint _dragged;

  /**
   * Control point recorded for resize undo.
   */
  private transient ControlPoint _undoPoint;
  /**
   * _dragRejected means the drag was cancelled or refused by a listener and is ignored until
   * release. _dragChecked means the listeners were already asked for this drag.
   */
  private transient boolean _dragRejected = false;
  private transient boolean _dragChecked = false;
  private transient boolean _gotPress;

  /**
   * half the size of a control point, in pixels.
   */
  private int _cpXOff, _cpYOff;

  /**
   * half the size of a control point, expressed
   *   in _Engine Units_.
   */
  private double _cpNearX, _cpNearY;

  /**
   * distance in pixels that a key will nudge objects aronud by...
   */
  private int _keyMove;
  
  /**
   * Set when a drag occurred since the last mouse press.
   */
  private transient boolean _didDrag;

  /**
   * Set at pickup from the canvas's undoable-edit listeners.
   */
  private boolean _postUndo;
  private boolean _constrain;

  // used to change cursor
  private JLECanvas _cursorComp;

  /**
   * Listener list.
   */
  private ListenerManager _listeners;
  /**
   * Lists to track selected objects that can't be moved or resized...
   */
  private Vector _notMoved;
  private Vector _notResized;

  /**
   * Resize mode bits
   */
  private int _mode;

  /**
   * Global minimum size in content units, used under RESIZE_MINIMUM_CONSTRAINED.
   */
  private double _minWidth = 5;
  private double _minHeight = 5;

  // current 'inner padding' distances for constrainWorld operation...
  private double _padLeft;
  private double _padRight;
  private double _padUp;
  private double _padDown;
  /**
   * True when the pads must be recomputed on the next drag event.
   */
  private boolean _padDirty = true;
}
