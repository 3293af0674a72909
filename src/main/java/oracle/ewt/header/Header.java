/*
 * Displays a one-dimensional strip of header items, laid out horizontally or vertically. The item
 * count and contents come from a OneDDataSource, and item positions, sizes, visibility and order
 * are kept by a GeometryManager. Data source events reach the header through the DSListen inner
 * class, which updates the selection, the geometry and the parallel per-item attribute arrays and
 * then lays out the canvas again. Mouse and key events drive focus, arming, selection, moving and
 * resizing; the _state field (none, resize, move, cancel) carries a drag from press through drag
 * to release. Painting walks the items covered by the clip in visual order, using an
 * ItemPaintContext to give each item its appearance, state bits and data, and fills leftover space
 * through the UI's extra canvas painter; right-to-left horizontal headers get extra origin
 * clamping in setCanvasSize, setCanvasOrigin and reshape.
 */
package oracle.ewt.header;

import java.awt.AWTEvent;
import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.PrintGraphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Dictionary;
import java.util.Enumeration;

import javax.accessibility.AccessibleContext;

import oracle.ewt.EwtComponent;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.EmptyOneDDataSource;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;
import oracle.ewt.event.ListenerManager;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.painter.AbstractPainter;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.PaintContextProxy;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.ComponentUI;
import oracle.ewt.plaf.TableHeaderUI;
import oracle.ewt.scrolling.ScrollableException;
import oracle.ewt.util.ImmInsets;
import oracle.ewt.util.InputEventUtils;
import oracle.ewt.util.LocaleUtils;

/**
 * Scrolls along one axis only: a horizontal header reports only horizontal scrollability and holds
 * only a horizontal Adjustable, a vertical one only vertical. When scroll-by-item is on, scroll
 * values count visible items rather than pixels.
 */
public class Header extends EwtComponent
                    
{
  // Paint data key for the Appearance of the item being painted.
  public static final Object KEY_APPEARANCE = "header.Appearance";
  
  // Paint data key for whether items should be drawn raised.
  public static final Object KEY_DRAW_RAISED = "header.drawRaised";

  /**
   * Builds a horizontal header over the shared empty data source, because the null passed here is
   * replaced in the main constructor.
   */
  public Header()
  {
    this(null);
  }

  public Header(
    OneDDataSource  ds)
  {
    this(ds, true);
  }

  /**
   * The flag picks horizontal (true) or vertical layout; nothing here changes it later. The
   * listener is added before the GeometryManager is sized from the current item count, so the add
   * and remove events that follow keep the two in step. Only horizontal headers pass the reading
   * direction to the geometry. Moving, resizing, selected drawing, raised drawing and
   * scroll-by-item all start enabled, and updateUI runs last, after every field it might read has
   * been set.
   */
  public Header(
    OneDDataSource  ds,
    boolean         flag)
  {
    if (ds == null)
      ds = EmptyOneDDataSource.getOneDDataSource();

    _isHorizontal = flag;

    _ds = ds;

    _dsListener = new DSListen();
    _ds.addDataSourceListener(_dsListener);

    _gm = new GeometryManager(_ds.getItemCount());

    if (flag)
    {
      _gm.setReadingDirection(getActualReadingDirection());
    }

    _canResize   = true;
    _canMove     = true;
    _drawSelected = true;
    _drawRaised   = true;

    _scrollByItem = true;

    // Enabling these masks makes processFocusEvent, processKeyEvent, processMouseEvent and
    // processMouseMotionEvent receive events even when no AWT listener is registered.
    enableEvents(AWTEvent.FOCUS_EVENT_MASK | AWTEvent.KEY_EVENT_MASK |
                 AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);

    updateUI(Header.class);
  }

  public Object getUIClassID()
  {
    return "TableHeaderUI";
  }

  /**
   * Fetched from the TableHeaderUI on first use and cached; setUI clears the cache so a new UI
   * supplies a fresh painter. It borders every item that is neither the first nor the last on
   * screen, and _repaintIfNeeded asks it whether arming changes need a repaint.
   */
  public BorderPainter getHeaderItemBorderPainter()
  {
    if(_borderPainter == null)
    {
      _borderPainter = ((TableHeaderUI)getUI()).
                         getHeaderItemBorderPainter(this);
    }
    return _borderPainter;
  }

  /**
   * Setting null does not stick: the next get call asks the UI again. The header is invalidated as
   * well as repainted because the border painter's insets shape each item's interior during
   * painting.
   */
  public void setHeaderItemBorderPainter(BorderPainter painter)
  {
    if(_borderPainter != painter)
    {
      _borderPainter = painter;
      
      invalidate();

      repaint();
    }
  }

  /**
   * Borders the item that getFirstItemOnScreen reports while painting; cached and cleared the same
   * way as the general item border painter.
   */
  public BorderPainter getFirstItemBorderPainter()
  {
    if(_firstBorderPainter == null)
    {
      _firstBorderPainter = ((TableHeaderUI)getUI()).
                              getFirstItemBorderPainter(this);
    }
    return _firstBorderPainter;
  }

  public void setFirstItemBorderPainter(BorderPainter painter)
  {
    if(_firstBorderPainter != painter)
    {
      _firstBorderPainter = painter;
      
      invalidate();

      repaint();
    }
  }

  /**
   * Borders the item under the last pixel of the viewport, as found by _getLastItemOnScreen; when
   * no item reaches that pixel, no item gets this border.
   */
  public BorderPainter getLastItemBorderPainter()
  {
    if(_lastBorderPainter == null)
    {
      _lastBorderPainter = ((TableHeaderUI)getUI()).
                             getLastItemBorderPainter(this);
    }
    return _lastBorderPainter;
  }

  public void setLastItemBorderPainter(BorderPainter painter)
  {
    if(_lastBorderPainter != painter)
    {
      _lastBorderPainter = painter;
      
      invalidate();

      repaint();
    }
  }

  /**
   * Setting the current value does nothing; a change invalidates and repaints the header.
   */
  public void setFirstEdge(boolean firstEdge)
  {
    if(firstEdge != _firstEdge)
    {
      _firstEdge = firstEdge;
      invalidate();
      repaint();
    }
  }

  public boolean isFirstEdge()
  {
    return _firstEdge;
  }

  public void setLastEdge(boolean lastEdge)
  {
    if(_lastEdge != lastEdge)
    {
      _lastEdge = lastEdge;
      invalidate();
      repaint();
    }
  }

  public boolean isLastEdge()
  {
    return _lastEdge;
  }

  /**
   * Listener managers are created on first add, and the process*Event methods return early while
   * the matching manager is still null.
   */
  public synchronized void addSelectListener(
    HeaderSelectListener listener)
  {
    if (_selectListeners == null)
      _selectListeners = new ListenerManager();

    _selectListeners.addListener(listener);
  }

  /**
   * Removing before any listener was added is a no-op rather than an error.
   */
  public synchronized void removeSelectListener(
    HeaderSelectListener listener)
  {
    if (_selectListeners != null)
      _selectListeners.removeListener(listener);
  }

  public synchronized void addResizeListener(
    HeaderResizeListener  listener)
  {
    if (_resizeListeners == null)
      _resizeListeners = new ListenerManager();

    _resizeListeners.addListener(listener);
  }

  public synchronized void removeResizeListener(
    HeaderResizeListener  listener)
  {
    if (_resizeListeners != null)
      _resizeListeners.removeListener(listener);
  }

  public synchronized void addMoveListener(
    HeaderMoveListener  listener)
  {
    if (_moveListeners == null)
      _moveListeners = new ListenerManager();

    _moveListeners.addListener(listener);
  }

  public synchronized void removeMoveListener(
    HeaderMoveListener  listener)
  {
    if (_moveListeners != null)
      _moveListeners.removeListener(listener);
  }

  public synchronized void addScrollListener(
    HeaderScrollListener  listener)
  {
    if (_scrollListeners == null)
      _scrollListeners = new ListenerManager();

    _scrollListeners.addListener(listener);
  }

  public synchronized void removeScrollListener(
    HeaderScrollListener  listener)
  {
    if (_scrollListeners != null)
      _scrollListeners.removeListener(listener);
  }

  public synchronized void addFocusListener(
    HeaderFocusListener  listener)
  {
    if (_focusListeners == null)
      _focusListeners = new ListenerManager();

    _focusListeners.addListener(listener);
  }

  public synchronized void removeFocusListener(
    HeaderFocusListener  listener)
  {
    if (_focusListeners != null)
      _focusListeners.removeListener(listener);
  }

  /**
   * Moves an item, given by data-source index, to another slot in the visual order. On-screen
   * state is sampled before and after the move so the repaint covers only what changed. When the
   * item is on screen both times, the repaint starts at the smaller of its old and new positions
   * and spans one viewport; when it is on screen in only one state, the whole canvas is repainted.
   * Example: horizontal, item moves from position 300 to 100 and is visible both times, so the
   * repaint starts at x = 100.
   */
  public synchronized void setItemVisibleIndex(
    int     dsIndex,
    int     visibleIndex)
  {
    // if nothing will change return
    if(getItemVisibleIndex(dsIndex)==visibleIndex)
      return;

    // find the items position
    int  posOrig = _gm.getItemPosition(dsIndex),
         posLast;

    boolean  origOnScreen = isItemOnScreen(dsIndex),
             lastOnScreen;

    // set the item's data source index
    _gm.setItemVisibleIndex(dsIndex,visibleIndex);

    // update the size of the canvas
    Dimension canvasSize = layoutCanvas();
    // The canvas is laid out and resized before the second on-screen test, so that test sees the
    // geometry produced by the new order.
    setCanvasSize(canvasSize.width,canvasSize.height);

    // if the item was or will be on the screen
    // repaint
    lastOnScreen = isItemOnScreen(dsIndex);

    if(origOnScreen || lastOnScreen)
    {
      if(lastOnScreen && origOnScreen)
      {
        Dimension innerSize  = getInnerSize();

        posLast = _gm.getItemPosition(dsIndex);
        // Starting at the smaller position covers both the slot the item left and the slot it
        // entered, since every item between them shifts.
        if(posOrig < posLast)
          posLast = posOrig;

        Point canvasOrigin = getCanvasOrigin();
        if(isHorizontal())
          repaintCanvas(posLast,-canvasOrigin.y,innerSize.width, innerSize.height);
        else
          repaintCanvas(-canvasOrigin.x,posLast,innerSize.width, innerSize.height);
      }
      else
        repaintCanvas();
    }

    _fireVisibleDataChanged();
  }

  public int getItemVisibleIndex(
    int     dsIndex)
  {
    return (_gm.convertDSIndexToVIndex(dsIndex));
  }

  public int getItemCount()
  {
    return (_ds.getItemCount());
  }

  public boolean isHorizontal()
  {
    return _isHorizontal;
  }

  public boolean getDrawSelected()
  {
    return _drawSelected;
  }

  public void setDrawSelected(
    boolean drawSelected)
  {
    if (getDrawSelected() != drawSelected)
    {
      _drawSelected = drawSelected;
      repaintCanvas();
    }
  }

  public boolean getDrawRaised()
  {
    return _drawRaised;
  }

  public void setDrawRaised(
    boolean  drawRaised)
  {
    if (drawRaised != getDrawRaised())
    {
      _drawRaised = drawRaised;
      repaintCanvas();
    }
  }

  /**
   * The old model is detached before the new one is attached, so the header is the parent of only
   * one selection model at a time. The argument must not be null, because setParent is called on
   * it.
   */
  public void setHeaderSelection(
    HeaderSelection  headerSelection)
  {
    if (_headerSelection != null)
      _headerSelection.setParent((Header)null);

    _headerSelection = headerSelection;
    _headerSelection.setParent(this);

    repaintCanvas();
  }

  /**
   * Created on demand as a SingleItemSelection, so the mouse, data-source and visibility code that
   * goes through this getter gets a model even if none was set.
   */
  public HeaderSelection getHeaderSelection()
  {
    if (_headerSelection == null)
    {
      _headerSelection = new SingleItemSelection();
      _headerSelection.setParent(this);
    }

    return _headerSelection;
  }

  /**
   * Counts visible items in visual order, starting from the first on-screen item, until one starts
   * at or past the viewport's far edge, which is capped at the canvas size; a partly shown last
   * item is counted. Example: origin x -120, inner width 200, canvas width 250: the limit is
   * min(320, 250) = 250, so an item starting at 250 ends the count. Returns 0 when there are no
   * items or no item covers the viewport's first pixel.
   */
  public int getOnScreenItemCount()
  {
    int       firstItem = getFirstItemOnScreen();
    int       itemCount = getItemCount();

    if (itemCount == 0 || firstItem == -1)
      return 0;

    Point     origin = getCanvasOrigin();
    Dimension csize  = getCanvasSize();
    Dimension isize  = getInnerSize();
    
    int rightPosition = 0;
    int onScreenItemCount = 0;
    // Canvas origins are zero or negative; negating them gives the canvas coordinate at the
    // viewport's start.
    origin.x = -origin.x;
    origin.y = -origin.y;

    if (isHorizontal())
    {
      rightPosition = origin.x + isize.width;
      if (rightPosition > csize.width)
        rightPosition = csize.width;
    }
    else
    {
      rightPosition = origin.y + isize.height;
      if (rightPosition > csize.height)
        rightPosition = csize.height;
    }

    int firstIndex = _gm.convertDSIndexToVIndex(firstItem);
    for (int i = firstIndex; i < itemCount; ++i)
    {
      int currItem = _gm.convertVIndexToDSIndex(i);

      // Only count visible items.
      if (!_gm.isItemVisible(currItem))
        continue;
      
      // If this item starts at or after the right border
      // then it's off-screen.
      if (_gm.getItemPosition(currItem) >= rightPosition)
        break;

      // We got one!
      ++onScreenItemCount;
    }
    
    return onScreenItemCount;
  }

  /**
   * Scrolls so that the given item sits at the start of the viewport. Throws
   * IllegalArgumentException for an index outside the item range or one whose item is hidden. When
   * the canvas has no extent along the header's axis yet, the request is parked in _firstItem and
   * replayed by _checkForFirstItem once layout yields a non-zero size; otherwise the pending
   * request is cleared and the origin is computed from a scroll value.
   */
  public void setFirstItemOnScreen(
    int  visibleIndex)
  {
    if (visibleIndex < 0 ||
        visibleIndex >= getItemCount() ||
        _gm.isItemVisible(visibleIndex) == false)
    {
      throw new IllegalArgumentException();
    }

    int           visibleItemsCount;

    if (isHorizontal())
    {
      // If the cavnas width is 0 then remember the item
      // and update the canvas origin later.
      if (getCanvasWidth() == 0)
      {
        _firstItem = visibleIndex;
        return;
      }
    }
    else
    {
      // If the canvas height is 0 then remember the item
      // and update the canvas origin later.
      if (getCanvasHeight() == 0)
      {
        _firstItem = visibleIndex;
        return;
      }
      
    }

    _firstItem = -1;
    Point         origin = getCanvasOrigin();
    // The scroll value is the number of visible items before the requested one. Example: items 0
    // to 3 with item 1 hidden and a request for item 3: items 0 and 2 count, giving 2.
    visibleItemsCount = 0;
    for (int i = 0; i < visibleIndex; ++i)
    {
      if (isItemVisible(i))++ visibleItemsCount;
    }
    
    int firstItemTmp = 0;
    
    if (isHorizontal())
    {
      // In scroll-by-item mode the value returned is already an origin (zero or negative, clamped
      // to the canvas end), so it goes straight to setCanvasOrigin.
      firstItemTmp = getHOffsetOfValue(visibleItemsCount);

      setCanvasOrigin(firstItemTmp, origin.y);
    }
    else
    {
      firstItemTmp = getVOffsetOfValue(visibleItemsCount);

      setCanvasOrigin(origin.x, firstItemTmp);
    }
    
    return;
  }

  /**
   * A request parked by setFirstItemOnScreen wins over the real origin. Otherwise the item under
   * the viewport's first pixel is returned, which is -1 when no item covers that pixel.
   */
  public int getFirstItemOnScreen()
  {
    // If something like the canvas width was unset when
    // setFirstItemOnScreen was called, then the first item
    // will be set late.  In that case, return the _firstItem.
    if (_firstItem != -1)
      return _firstItem;
    
    Point  origin = getCanvasOrigin();

    if (isHorizontal())
      return (_gm.getItemAt(-origin.x));

    return (_gm.getItemAt(-origin.y));
  }

  public boolean getCanResizeItems()
  {
    return _canResize;
  }

  public void setCanResizeItems(
    boolean  canResize)
  {
    _canResize = canResize;
  }

  public boolean getCanMoveItems()
  {
    return _canMove;
  }

  public void setCanMoveItems(
    boolean  canMove)
  {
    _canMove = canMove;
  }

  /**
   * The header-wide switch is checked first. Per-item flags are stored inverted (TRUE means not
   * movable), so an item with no entry, or with no array at all, reads as movable.
   */
  public boolean isItemMovable(
    int index)
  {
    if (!getCanMoveItems())
      return false;

    if (_notmovable == null)
      return true;

    Object ret = _notmovable.getData(index);

    if (Boolean.TRUE.equals(ret))
      return false;

    return true;
  }

  /**
   * The flag array is created on first use with the current item count, is shifted by
   * internalItemsAdded and internalItemsRemoved, and is discarded by setDataSource.
   */
  public void setItemMovable(
    int     index,
    boolean movable)
  {
    if (_notmovable == null)
      _notmovable = new ArrayOneDDataSource(getItemCount());

    Boolean value = movable ? Boolean.FALSE : Boolean.TRUE;
    _notmovable.setData(index, value);
  }

  /**
   * Same inverted storage as isItemMovable: only an explicit TRUE in _notresizable blocks a
   * resize, and the header-wide switch overrides every item.
   */
  public boolean isItemResizable(
    int     index)
  {
    if (!getCanResizeItems())
      return false;

    if (_notresizable == null)
      return true;

    Object ret = _notresizable.getData(index);

    if (Boolean.TRUE.equals(ret))
      return false;

    return true;
  }

  /**
   * Created on first use like _notmovable and reset the same way by setDataSource.
   */
  public void setItemResizable(
    int     index,
    boolean resizable)
  {
    if (_notresizable == null)
      _notresizable = new ArrayOneDDataSource(getItemCount());

    Boolean value = resizable ? Boolean.FALSE : Boolean.TRUE;
    _notresizable.setData(index, value);
  }

  /**
   * Passing null makes getHeaderKeyHandler fall back to the shared StandardHeaderKeyHandler again.
   */
  public void setHeaderKeyHandler(
    HeaderKeyHandler  keyHandler)
  {
    _keyHandler = keyHandler;
  }

  public HeaderKeyHandler getHeaderKeyHandler()
  {
    if (_keyHandler == null)
      _keyHandler = StandardHeaderKeyHandler.getHeaderKeyHandler();

    return _keyHandler;
  }

  public int getFocusItem()
  {
    return _focusItem;
  }

  /**
   * Returns true when the focus item ends up as the requested one, including when it already was,
   * and false when a FOCUS_ITEM_CHANGING listener cancels. -1 means no focus item and skips
   * painting on that side. Any armed item is disarmed, and then the CHANGED event and the
   * accessible active-descendant change are fired.
   */
  public boolean setFocusItem(
    int item)
  {
    if (item == _focusItem)
      return true;

    // Freezing batches the old and new item repaints; the matching unfreeze sits in the finally
    // block, so a cancel or a listener exception still releases it.
    freezeRepaints();

    try
    {
      if (fireCancelableEvent(HeaderEvent.FOCUS_ITEM_CHANGING, item))
      {
        return false;
      }
  
      int oldFocusItem = _focusItem;

      if (oldFocusItem != -1)
        paintItem(oldFocusItem);
 
      _focusItem = item;

      if (_focusItem != -1)
        paintItem(_focusItem);

      if (getArmedItem() != -1)
        setArmedItem(-1);

      fireEvent(HeaderEvent.FOCUS_ITEM_CHANGED, item);
      _fireActiveEvent(oldFocusItem, _focusItem);
    }
    finally
    {
      unfreezeRepaints();
    }
    
    return true;
  }

  /**
   * Reports the focus move to assistive technology as an active-descendant change between the
   * accessible children for the two items. Does nothing when accessAccessibleContext returns null.
   */
  private void _fireActiveEvent(
    int oldItem, 
    int newItem)
  {
    AccessibleContext context = accessAccessibleContext();

    if (context != null)
    {
      context.firePropertyChange(
        AccessibleContext.ACCESSIBLE_ACTIVE_DESCENDANT_PROPERTY,
        context.getAccessibleChild(oldItem),
        context.getAccessibleChild(newItem));
    }
  }

  /**
   * Sets the size of the canvas.
   * <p>
   * For a horizontal header with a right-to-left reading direction the
   * canvas origin is adjusted so that the canvas stays aligned with the
   * right edge of the inner area.
   * @param canvasWidth   the new width for the canvas
   * @param canvasHeight  the new height for the canvas
   **/
  public void setCanvasSize(int canvasWidth, int canvasHeight)
  {
    // Only the horizontal right-to-left case adjusts the origin; every other case goes straight to
    // the superclass. In that case the old canvas width is read before the superclass call so the
    // growth or shrinkage can be carried into the origin.
    if (!isHorizontal() || 
        (getActualReadingDirection() != _RIGHT_TO_LEFT))
    {
      super.setCanvasSize(canvasWidth, canvasHeight);                   
      return;                                                           
    }                                                                   

    int oldCanvasWidth = getCanvasSize().width,                         
        newInnerWidth;

    // Repaints stay frozen until the size and the new origin are both set, and the finally block
    // releases them on every exit, including the early return.
    freezeRepaints();

    try
    {
      super.setCanvasSize(canvasWidth, canvasHeight);

      newInnerWidth = getInnerSize().width;

      // With no inner width there is nothing to align against, so the origin is left as the
      // superclass set it.
      if(newInnerWidth == 0)
      {
        return;
      }

      int newCanvasWidth = getCanvasSize().width,
          newOriginX = 0;

      Point origin = getCanvasOrigin();

      // if no previous canvas size was defined, just use the default origin.
      if(oldCanvasWidth == 0)
      {
        // The first sizing puts the canvas's right end on the viewport's right end. Example: inner
        // width 300, canvas 500, origin -200.
        newOriginX = newInnerWidth - newCanvasWidth;
      }
      else // if there was a previous canvas size, the origin must be offset
      {
        // the change in canvas size needs to be applied to the canvas origin
        newOriginX = origin.x + (oldCanvasWidth - newCanvasWidth);

        // change in metric, new canvas smaller than viewport/component
        if(newOriginX > 0)
        {
          // no need to reduce in size, just align with viewport/component
          if(newCanvasWidth > newInnerWidth)
          {
            // Example: origin -50 and the canvas shrinks from 500 to 400 gives -50 + 100 = 50,
            // which is positive; with an inner width of 300 the canvas is still wider, so the
            // origin snaps to 0.
            newOriginX = 0;
          }
          // need to shrink the canvas size so that the
          // end is aligned with the viewport/component
          else
          {
            if((newOriginX + newCanvasWidth) > newInnerWidth)
            {
              // Example: inner width 300, canvas 200, shifted origin 150: 150 + 200 = 350 > 300,
              // so the origin becomes 100 and the canvas ends exactly at the viewport's right
              // edge.
              newOriginX = newInnerWidth - newCanvasWidth;
            }
          }
        }
      }

      setCanvasOrigin(newOriginX,origin.y);
    }
    finally
    {
      unfreezeRepaints();
    }
  }

  /**                                                                   
   * Sets the origin for the canvas.
   * <p>
   * For a horizontal header with a right-to-left reading direction the
   * origin is limited so that the right end of the canvas never moves
   * left of the right edge of the inner area.
   *                                                                   
   * @param  x  the new X axis position of the canvas origin         
   * @param  y  the new Y axis position of the canvas origin         
   **/                                                                  
  public void setCanvasOrigin(
    int              x,
    int              y)
  {
    // Example: inner width 300, canvas 500, requested x -250: -250 + 500 = 250 < 300, so x becomes
    // -200, the farthest the canvas may scroll. Every origin change, clamped or not, also tells
    // assistive technology that the visible data changed.
    if (isHorizontal() && (getActualReadingDirection() == _RIGHT_TO_LEFT))
    {
      int csizeX = getCanvasSize().width;
      int isizeX = getInnerSize().width;

      if ((x + csizeX) < isizeX)
      {
        x = isizeX - csizeX;
      }
    }
    super.setCanvasOrigin(x, y);

    _fireVisibleDataChanged();
  }

  /**
   * A header keeps one Adjustable for its single axis. Attaching one for the wrong orientation
   * throws ScrollableException, and a later attach replaces the earlier one.
   */
  public void attachVAdjustable(
    Adjustable avjs)
    throws ScrollableException
  {
    if (isHorizontal())
      throw new ScrollableException();

    _adjustable = avjs;
  }

  public void attachHAdjustable(
    Adjustable avjs)
    throws ScrollableException
  {
    if (!isHorizontal())
      throw new ScrollableException();

    _adjustable = avjs;
  }

  /**
   * Only the header's own Adjustable is cleared here; any other one is passed to the superclass to
   * detach.
   */
  public void detachAdjustable(
    Adjustable avjs)
    throws ScrollableException
  {
    if (avjs == _adjustable)
      _adjustable = null;
    else
      super.detachAdjustable(avjs);
  }

  /**
   * Returns the attached Adjustable only for a horizontal header; getVAdjustable is the vertical
   * counterpart.
   */
  public Adjustable getHAdjustable()
  {
    return isHorizontal() ? _adjustable : null;
  }

  public Adjustable getVAdjustable()
  {
    return !isHorizontal() ? _adjustable : null;
  }

  public boolean isHScrollable()
  {
    return isHorizontal();
  }

  public boolean isVScrollable()
  {
    return !isHorizontal();
  }

  /**
   * After the flag flips, the current canvas size is sent back through setCanvasSize and the
   * superclass with the new mode in effect. In item mode getHMaximum and getVMaximum report
   * visible item counts instead of pixels.
   */
  public void setScrollByItem(
    boolean  scrollItem)
  {
    if (scrollItem != getScrollByItem())
    {
      _scrollByItem = scrollItem;

      Dimension csize = getCanvasSize();
      setCanvasSize(csize.width, csize.height);
    }
  }

  public boolean getScrollByItem()
  {
    return _scrollByItem;
  }

  public void setItemInputHandler(
    HeaderItemInputHandler  handler)
  {
    _inputHandler = handler;
  }

  /**
   * Falls back to the shared NullInputHandler, so the mouse handlers can always forward item
   * events without a null check.
   */
  public HeaderItemInputHandler getItemInputHandler()
  {
    if (_inputHandler == null)
      _inputHandler = NullInputHandler.getHeaderItemInputHandler();

    return _inputHandler;
  }

  public final HeaderItemPainter getDefaultItemPainter()
  {
    return _itemPainter;  
  }

  /**
   * Painting uses Painter objects, so the HeaderItemPainter is wrapped in a PainterAdapter and
   * installed as the default Painter, while getDefaultItemPainter returns the unwrapped one. A new
   * adapter is built on each call, so setDefaultPainter sees a different object and repaints the
   * canvas even when the same painter is passed again.
   */
  public final void setDefaultItemPainter(
    HeaderItemPainter  painter)
  {
    if (painter != getDefaultItemPainter())
      _itemPainter = painter;
    
    setDefaultPainter(new PainterAdapter(painter));
  }
  
  /**
   * Repaints only when a different Painter is installed; per-item painters still take precedence
   * in getPainter.
   */
  public void setDefaultPainter(Painter painter)
  {
    if (painter != _defaultPainter)
    {
      _defaultPainter = painter;
      repaintCanvas();
    }
  }
  
  /**
   * Obtained from the UI on first use and cleared by setUI, so it follows UI changes unless a
   * painter was set explicitly after the last UI change.
   */
  public Painter getDefaultPainter()
  {
    if (_defaultPainter == null)
    {
      _defaultPainter = ((TableHeaderUI)getUI()).getDefaultPainter(this);
    }
    return _defaultPainter;
  }

  /**
   * Keeps the raw painter in _itemPainters for getItemPainter and an adapter in _painters for
   * painting. Both arrays are created on first use with the current item count and are shifted by
   * the add and remove handlers.
   */
  public final void setItemPainter(
    int                 item,
    HeaderItemPainter   painter)
  {
    if (_itemPainters == null)
      _itemPainters = new ArrayOneDDataSource(getItemCount());

    _itemPainters.setData(item, painter);
    
    setPainter(item, new PainterAdapter(painter));
  }

  /**
   * A null entry, including an item never given its own painter, falls back to the default
   * HeaderItemPainter, which may itself be null.
   */
  public final HeaderItemPainter getItemPainter(
    int   item)
  {
    if (_itemPainters != null)
    {
      Object  obj = _itemPainters.getData(item);

      if (obj != null)
        return (HeaderItemPainter) obj;
    }

    return getDefaultItemPainter();
  }
  
  /**
   * Falls back to the default Painter for any item without its own entry; both painting loops call
   * this for each item they draw.
   */
  public Painter getPainter(int item)
  {
    if (_painters != null)
    {
      Object  obj = _painters.getData(item);

      if (obj != null)
        return (Painter) obj;
    }
    return getDefaultPainter();
  }
  
  public void setPainter(int item, Painter painter)
  {
    if (_painters == null)
      _painters = new ArrayOneDDataSource(getItemCount());

    _painters.setData(item, painter);
  }

  /**
   * Becomes the header-wide appearance that _getItemAppearance uses for items without their own;
   * the argument must not be null because copy() is called on it, and setUI discards the stored
   * value so the UI's default returns.
   */
  public void setAppearance(Appearance appearanceObject)
  {
    _appearanceObject = appearanceObject.copy();
    repaintCanvas();
  }

  /**
   * Hands out the result of copy() on the cached or UI-supplied appearance rather than the stored
   * object.
   */
  public Appearance getAppearance()
  {
    return _getAppearance().copy();
  }

  public Appearance getItemAppearance(int item)
  {
    return _getItemAppearance(item).copy();
  }

  /**
   * Stored in _itemGraphics, created on first use; unlike setAppearance this does not repaint by
   * itself.
   */
  public void setItemAppearance(int item, Appearance appearanceObject)
  {
    if (_itemGraphics == null)
      _itemGraphics = new ArrayOneDDataSource(getItemCount());
    
    _itemGraphics.setData(item, appearanceObject.copy());
  }

  /**
   * Repaints are frozen throughout and released in finally, including on the early return when the
   * size is unchanged. During a mouse resize (_state is _RESIZE) the canvas may grow but is not
   * shrunk, except that a horizontal right-to-left header always takes the new size; outside a
   * resize the laid-out size is applied whether larger or smaller. Only a left-to-right or
   * vertical header gets the partial repaint of the on-screen item.
   */
  public void setItemSize(
    int     index,
    int     size)
  {
    freezeRepaints();

    try                                                                   
    {                                                                     
      // bail early if this is a NOP
      if(getItemSize(index) == size)
      {
        return;
      }

      // set the size                                                     
      _gm.setItemSize(index, size);                                         

      // update size.
      Dimension canvasSize = layoutCanvas();                            

      // expand the canvas size, but DO NOT SHRINK. user resize operation
      // and numbers change on a moving dimension.                        
      if(_state == _RESIZE)                                               
      {                                                                   
        if(isHorizontal())                                                
        {                                                                 
          if((canvasSize.width <= getCanvasSize().width) &&               
              (getActualReadingDirection() != _RIGHT_TO_LEFT))          
          {                                                               
            // do nothing                                                 
          }                                                               
          else                                                            
          {                                                               
            setCanvasSize(canvasSize.width, canvasSize.height);           
          }                                                               
        }                                                                 
        else                                                              
        {                                                                 
          if(canvasSize.height <= getCanvasSize().height)                 
          {                                                               
            // do nothing                                                 
          }                                                               
          else                                                            
          {                                                               
            setCanvasSize(canvasSize.width, canvasSize.height);           
          }                                                               
        }                                                                 
      }                                                                   
      // don't shrink or grow, JUST SET FOR NOT RESIZE                    
      else                                                                
      {                                                                   
        setCanvasSize(canvasSize.width, canvasSize.height);               
      }                                                                   
                                                                          
      // if the index is in view then repaint the visible part of the canvas
      // that contains the index IFF Bidi is NOT R2L                      
      if (isItemOnScreen(index) &&                                        
          (getActualReadingDirection() != _RIGHT_TO_LEFT))            
      {                                                                   
        Dimension innerSize  = getInnerSize();                          
        Point     canvasOrig = getCanvasOrigin();                        
                                                                          
        // The assumption in all cases is that the beginning position     
        // of the index is valid, but not necessarily the end. To set     
        // the item position capture it first.                            
        int itemPos = _gm.getItemPosition(index);                           
                                                                          
        // Example: horizontal, origin -100, item at 60 changing size: the item starts before the
        // visible start at 100, so the repaint starts at 100 and covers one viewport width from
        // there.
        if(isHorizontal())                                                
        {                                                                 
          // if the index is to the left of the canvas origin, then grab  
          // the part of the header that it might be still in             
          if(itemPos < -canvasOrig.x)                                     
          {                                                               
            // set the index to the beginning of the visible area         
            itemPos = -canvasOrig.x;                                      
          }                                                               
                                                                        
          // repaint the visible portion of canvas needed to update the   
          // contents of the index                                        
          repaintCanvas(itemPos, -canvasOrig.y,                           
                        innerSize.width, innerSize.height );              
        }                                                                 
                                                                          
        // repeat for the vertical                                        
        else                                                              
        {                                                                 
          if(itemPos < -canvasOrig.y)                                     
          {                                                               
            itemPos = -canvasOrig.y;                                      
          }                                                                                                                                       
          repaintCanvas(-canvasOrig.x, itemPos,                           
                        innerSize.width, innerSize.height);               
        }                                                                 
      }
      // Assistive technology is told of the change whether or not anything was repainted.
      _fireVisibleDataChanged();
    }                                                                     
    finally                                                               
    {                                                                     
      unfreezeRepaints();                                                 
    }                                                                     
  }

  public int getItemSize(
    int   index)
  {
    return (_gm.getItemSize(index));
  }

  /**
   * Focus is requested before visibility changes: showing an item requests focus on it, and hiding
   * any item, not only the focused one, requests that focus be cleared; a FOCUS_ITEM_CHANGING
   * listener can cancel either request. A hidden item is also deselected, and the canvas is only
   * invalidated, leaving relayout to validation.
   */
  public void setItemVisible(
    int     item,
    boolean visible)
  {
    // the focus item cannot be invisible
    if (visible)
      setFocusItem(item);
    else
      setFocusItem(-1);

    if (isItemVisible(item) != visible)
    {
      _gm.setItemVisible(item, visible);
      invalidateCanvas();

      if (visible == false)
        getHeaderSelection().setItemSelected(item, false);

      _fireVisibleDataChanged();
    }
  }

  public boolean isItemVisible(
    int     item)
  {
    return (_gm.isItemVisible(item));
  }

  /**
   * An item counts as on screen when any part of it overlaps the viewport along the header's axis,
   * and the end test is strict. Example: origin -100, item at 60 with size 40 ends at 100, which
   * is not less than 100, so it counts as on screen.
   */
  public boolean isItemOnScreen(
    int     item)
  {
    Point     origin = getCanvasOrigin();
    Dimension size   = getInnerSize();
    int       ipos   = _gm.getItemPosition(item);
    int       isize  = _gm.getItemSize(item);

    origin.x = -origin.x;
    origin.y = -origin.y;

    if (isHorizontal())
    {
      // the item ends before the visible area
      if(ipos+isize<origin.x)
        return false;

      // the item starts after the visible area
      if(ipos>=(origin.x+size.width))
        return false;

      // the item overlaps the visible area
      return true;
    }
    else
    {
      if(ipos+isize<origin.y)
        return false;

      if(ipos>=(origin.y+size.height))
        return false;
      // the item overlaps the visible area
      return true;
    }
  }

  /**
   * Takes component (outer) coordinates, converts them to canvas coordinates and asks the geometry
   * for the item at the position along the header's axis; -1 means no item is there.
   */
  public int getItemAt(
    int  x,
    int  y)
  {
    Point     position;
    int       canvasPos;

    position = convertOuterToCanvas(x, y);

    canvasPos = (isHorizontal() ? position.x : position.y);

    return _gm.getItemAt(canvasPos);
  }

  public int getItemPosition( int item )
  {
    return _gm.getItemPosition(item);
  }

  /**
   * Sends the new default to the geometry; layoutCanvas sends the current default again before
   * every layout, and setDataSource carries it into a new geometry.
   */
  public void setDefaultItemSize(
    int     defaultSize)
  {
    _gm.setDefaultItemSize(defaultSize);
    invalidateCanvas();

    _fireVisibleDataChanged();
  }

  public int getDefaultItemSize()
  {
    return _gm.getDefaultItemSize();
  }

  /**
   * Font metrics are only read after the superclass call. A default size of 0 is replaced by a
   * font-based one: five 'e' characters wide for horizontal headers, or the font height plus 4 for
   * vertical ones; a non-zero default set earlier is kept.
   */
  public void addNotify()
  {
    super.addNotify();

    FontMetrics fm = getFontMetrics(getFont());

    if (getDefaultItemSize() != 0)
      return;

    if (isHorizontal())
      setDefaultItemSize(fm.stringWidth("eeeee"));
    else
      setDefaultItemSize(fm.getHeight() + 4);
  }

  /**
   * Pending auto-scrolls for this header are cancelled before the peer goes away, so the scrollers
   * stop acting on a removed component.
   */
  public void removeNotify()
  {
    AutoScroller.getAutoScroller().cancel(this);
    SelectionAutoScroller.getSelectionAutoScroller().cancel(this);

    super.removeNotify();
  }

  /**
   * Paints one item synchronously. Items past the item count and hidden items are skipped;
   * validate runs first so positions are current, and the item's strip spans the whole inner
   * extent across the axis.
   */
  public void paintItem(
    int     item)
  {
    if (item >= getItemCount())
      return;

    if (!isItemVisible(item))
      return;

    validate();

    int     pos   = _gm.getItemPosition(item);
    int     size  = _gm.getItemSize(item);
    Dimension inner = getInnerSize();

    if (isHorizontal())
      paintImmediateCanvas(pos, 0, size, inner.height);
    else
      paintImmediateCanvas(0, pos, inner.width, size);
  }

  public boolean isFocusTraversable()
  {
    return true;
  }

  /**
   * Along the header's axis the preferred extent is the total of all item sizes, or the default
   * item size when that total is 0. Across the axis it is the font height plus 4 (horizontal) or
   * five 'e' widths (vertical), or 0 without a font. Example: three items of 80 in a horizontal
   * header with a 15-pixel-high font give an inner size of 240 by 19, which is then converted to
   * an outer size.
   */
  public Dimension getPreferredSize()
  {
    validate();

    int       width  = 0;
    int       height = 0;
    Font      font;
    FontMetrics fm;
    Dimension inner;
    int       len   = _gm.getVisibleItemCount();
    int       total = _gm.getTotalItemSize();
      
    if (total == 0)
      total = getDefaultItemSize();

    font = getFont();
    if (font != null)
    {
      fm = getFontMetrics(font);
  
      if (isHorizontal())
        height = fm.getHeight() + 4;
      else
        width = fm.stringWidth("eeeee");
    }

    if (isHorizontal())
      width  = total;
    else
      height = total;

    inner = convertInnerToOuterSize(width, height);
    return inner;
  }

  /**
   * Along the axis the minimum is the total item size divided by the visible item count; across
   * the axis it matches getPreferredSize. Example: total 240 over 3 visible items gives 80. With
   * no visible items the default size is used, which also keeps the division from running with a
   * count of 0.
   */
  public Dimension getMinimumSize()
  {
    validate();

    int       width  = 0;
    int       height = 0;
    Font      font;
    FontMetrics fm;
    Dimension inner;
    int       len   = _gm.getVisibleItemCount();
    int       total = _gm.getTotalItemSize();

    if (len == 0)
      total = getDefaultItemSize();
    else
      total /= len;

    font = getFont();
    if (font != null)
    {
      fm = getFontMetrics(font);

      if (isHorizontal())
        height = fm.getHeight() + 4;
      else
        width = fm.stringWidth("eeeee");
    }

    if (isHorizontal())
      width  = total;
    else
      height = total;

    inner = convertInnerToOuterSize(width, height);
    return inner;
  }

  /**
   * Adds header-specific bits to the superclass repaint flags.
   */
  public int getRepaintFlags()
  {
    return  super.getRepaintFlags() |
            1     |
            4     |
            0x20  |
            0x80  |
            0x100 |
            0x200 |
            0x400;
  }

  /**
   * Adds a header-specific bit to the superclass invalidate flags.
   */
  public int getInvalidateFlags()
  {
    return super.getInvalidateFlags() | 0x4000;
  }

  /**
   * Returns the data source used to create the header.
   * @return OneDDataSource The data source used to create the header
   */
  public OneDDataSource getDataSource()
  {
    return _ds;
  }

  /**
   * Sets the data source used to create the header. In addition
   * all per-item attributes are reset.
   * @param ds The data source for the header
   */
  public void setDataSource(
    OneDDataSource  ds)
  {
    if (ds == null)
      ds = EmptyOneDDataSource.getOneDDataSource();

    OneDDataSource olds = getDataSource();

    // Replacing the source moves the listener, rebuilds the geometry while keeping the default
    // size, drops every per-item array, and re-parents the selection so it rebuilds against the
    // new source. It also clears the pressed, hovered, anchor, armed and focus items, since all of
    // them were indexes into the old source.
    if (ds != olds)
    {
      olds.removeDataSourceListener(_dsListener);
      ds.addDataSourceListener(_dsListener);

      _ds = ds;

      int defaultItemSize = getDefaultItemSize();
      _gm = new GeometryManager(_ds.getItemCount());
      _gm.setDefaultItemSize(defaultItemSize);

      _itemGraphics = null;
      _itemPainters = null;
      _painters = null;
      _notmovable = null;
      _notresizable = null;

      if (_headerSelection != null)
      {
        _headerSelection.setParent((Header)null);
        _headerSelection.setParent(this);
      }

      _mouseItem = -1;
      _moveItem = -1;
      setAnchorItem(-1);
      setArmedItem(-1);
      setFocusItem(-1);
      // A parked first-item request is clamped to the new last index; with an empty source it
      // becomes -1, which cancels it.
      _firstItem = java.lang.Math.min( _firstItem, ds.getItemCount()-1);
    }

    // The canvas is invalidated even when the same source is passed again.
    invalidateCanvas();
  }

  /**
   * Wraps the component's paint context so that item state, colours, fonts, alignment and data are
   * answered for the given item.
   */
  public PaintContext getItemPaintContext(int item)
  {
    return new ItemPaintContext(getPaintContext(), item);
  }

  /**
   * Printing uses the same painting routine as the screen, with the caller's graphics and paint
   * context; the vertical loop skips the canvas-origin offset for PrintGraphics.
   */
  public void printPage(
    PaintContext    pc,
    Dictionary      myProps,
    Graphics        g)
  {
    _paintHeader(g, pc);
  }

  // Scrolls the canvas for the header so that the supplied item can
  // be viewed.
  public void scrollItemIntoView(int item)
  {
    // First, find the item that needs to be made visible.  This
    // may, in fact, be the same item that we were given.
    item = _scrollItemIntoView(item);
    
    // Bail early if nothing needs to be scrolled.
    if( item == -1)
    {
      return;
    }

    // Let other code re-affirm our choice of an item to scroll
    // into view.
    if ( fireCancelableEvent(HeaderEvent.ITEM_SCROLLING, item ) )
      return;
    
    // Scroll the item into view.
    setFirstItemOnScreen(item);
    
    // Let the world know that the item has been scrolled into view.
    fireEvent(HeaderEvent.ITEM_SCROLLED, item);
  }

  public AccessibleHeader getAccessibleHeader()
  {
    return _accessibleHeader;
  }

  /**
   * Walks backwards in visual order and returns the data-source index of the nearest visible item
   * before the given one, or -1. An index at or past the item count is used directly as a visual
   * index, so passing getItemCount() finds the last visible item in visual order.
   */
  public int getPreviousVisibleItem(int dsIndex)
  {
    int vIndex;

    if (dsIndex < getItemCount())
    {
      vIndex = _gm.convertDSIndexToVIndex(dsIndex);
    }
    else
    {
      vIndex = dsIndex;
    }

    for (vIndex = vIndex - 1; vIndex >= 0; --vIndex)
    {
      int dsIdx = _gm.convertVIndexToDSIndex(vIndex);
      
      if (_gm.isItemVisible(dsIdx))
        return dsIdx;
    }

    return -1;
  }

  /**
   * Forward counterpart of getPreviousVisibleItem. A negative argument is used directly as a
   * visual index, so passing -1 starts the scan at visual index 0 and returns the first visible
   * item.
   */
  public int getNextVisibleItem(int dsIndex)
  {
    int vIndex;

    if (dsIndex >= 0)
    {
      vIndex = _gm.convertDSIndexToVIndex(dsIndex);
    }
    else
    {
      vIndex = dsIndex;
    }
    
    int itemCount = getItemCount();
    
    
    for (vIndex = vIndex+1; vIndex < itemCount; ++vIndex)
    {
      int dsIdx = _gm.convertVIndexToDSIndex(vIndex);
      if (_gm.isItemVisible(dsIdx))
        return dsIdx;
    }

    return -1;
  }
  
  /**
   * Dispatched synchronously through processEvent, so every listener has run by the time this
   * returns.
   */
  public final void fireEvent(
    int     type,
    int     item)
  {
    processEvent(new HeaderEvent(this, type, item));
  }

  /**
   * Returns whether the HeaderValidateEvent reports itself cancelled after all listeners have seen
   * it; callers skip the pending change when it does.
   */
  public final boolean fireCancelableEvent(
    int     type,
    int     item)
  {
    HeaderValidateEvent evt = new HeaderValidateEvent(
      this,
      type,
      item);

    processEvent(evt);
   
    return evt.isCancelled();
  }

  /**
   * After the superclass moves or resizes the component, the current canvas size is applied again
   * so setCanvasSize can realign a right-to-left canvas, and a parked first-item request is
   * retried. The inner width from before the reshape is kept so a right-to-left horizontal canvas
   * can follow its right edge as the width changes.
   */
  public void reshape(
    int     x,
    int     y,
    int     width,
    int     height)
  {
    int iLast = getInnerSize().width;

    super.reshape(x, y, width, height);

    Dimension canvasSize = getCanvasSize();

    setCanvasSize(canvasSize.width, canvasSize.height);

    _checkForFirstItem(canvasSize);

    // keep a right-to-left horizontal canvas aligned with the right edge
    if ((isHorizontal()) &&
        (getActualReadingDirection() == _RIGHT_TO_LEFT))
    {
      int csizeX = canvasSize.width;
      int isizeX = getInnerSize().width;

      Point ptOrigin = getCanvasOrigin();
      int ptOriginX = ptOrigin.x;

      // With no earlier width the canvas's right end is placed on the viewport's right end, as in
      // the first sizing in setCanvasSize.
      if (iLast <= 0)
      {
        ptOriginX = isizeX - csizeX;
      }
      else
      if (iLast != isizeX)
      {
        // Example: inner width grows from 300 to 400 with origin -200: -200 + 400 - 300 = -100,
        // keeping the same right-hand content in view; a positive result is then clamped as in
        // setCanvasSize.
        ptOriginX = ptOrigin.x + isizeX - iLast;

        if (ptOriginX > 0)
        {
          if ( csizeX > isizeX )
          {
            ptOriginX = 0;
          }
          else
          if ( (ptOriginX + csizeX) > isizeX )
          {
            ptOriginX = isizeX - csizeX;
          }
        }
      }
      setCanvasOrigin(ptOriginX, ptOrigin.y);
    }
  }

  /**
   * Builds the accessible header once; the AccessibleHeader constructor also registers itself
   * through attachAccessibleHeader before this assignment.
   */
  protected final AccessibleContext createAccessibleContext()
  {
    if (_accessibleHeader == null)
      _accessibleHeader = createAccessibleHeader();

    return _accessibleHeader;
  }

  /**
   * Subclasses may return their own AccessibleHeader subtype; its constructor registers with this
   * header, and a second registration throws IllegalStateException.
   */
  protected AccessibleHeader createAccessibleHeader()
  {
    return new AccessibleHeader(this);
  }

  /**
   * Draws the UI's focus border only while the component has focus and the focus item is on
   * screen. The rectangle comes from __getItemRect, one pixel inside the item on every side.
   */
  protected void paintFocusItem(
    PaintContext pc,
    Graphics g)
  {
    if (getFocusItem() == -1 || !hasFocus())
      return;

    Rectangle r = __getItemRect(pc, getFocusItem());      

    if( r == null)
      return;
    
    TableHeaderUI  ui = (TableHeaderUI)getUI();
    BorderPainter  bp = ui.getFocusItemPainter(this );

    if (bp != null)
    {
      bp.paint(pc,g,r.x,r.y,r.width, r.height);
    }
  }
    
  // Synchronizes internal states with variable changes.
  protected void updateReadingDirection(int rd)
  {
    // The first on-screen item is captured before the geometry changes direction, then scrolled
    // back into view so the same item stays visible. Vertical headers and a header with no
    // geometry yet skip this step.
    super.updateReadingDirection(rd);

    if (isHorizontal() && _gm != null)
    {
      int firstItem = getFirstItemOnScreen();

      _gm.setReadingDirection(rd);

      if (firstItem != -1)
      {
        scrollItemIntoView(firstItem);
      }
    }
  }

  /**
   * Answers KEY_DRAW_RAISED from the header flag; every other key goes to the superclass.
   * ItemPaintContext answers the same key during item painting.
   */
  protected Object getPaintData(Object key)
  {
    if (KEY_DRAW_RAISED.equals(key))
    {
      return getDrawRaised() ? Boolean.TRUE : Boolean.FALSE;
    }
    
    return super.getPaintData(key);
  }

  /**
   * Hook for subclasses: ItemPaintContext passes in the state with the selected and armed bits
   * already set and uses whatever this returns.
   */
  protected int getItemPaintState(
    int     state,
    int     item)
  {
    return state;
  }

  /**
   * Calls made with any other class do nothing.
   */
  protected void updateUI(Class c)
  {
    if (c == Header.class)
    {
      updateUI();
    }
  }

  /**
   * Every rendering object cached from the old UI is dropped, so the getters fetch them again from
   * the new UI.
   */
  protected void setUI(ComponentUI ui)
  {
    super.setUI(ui);
    // Clear cached rendering objects.
    _borderPainter = null;
    _firstBorderPainter = null;
    _lastBorderPainter = null;
    _defaultPainter = null;
    _appearanceObject = null;
  }

  /**
   * HeaderEvents are routed by ID to the matching listener group, and other event types go to the
   * superclass. A HeaderEvent whose ID is not listed is dropped.
   */
  protected void processEventImpl(AWTEvent evt)
  {
    if (evt instanceof HeaderEvent)
    {
      switch (evt.getID())
      {
      case HeaderEvent.ITEM_SELECTING:
      case HeaderEvent.ITEM_SELECTED:
      case HeaderEvent.ITEM_DESELECTING:
      case HeaderEvent.ITEM_DESELECTED:
        processSelectEvent((HeaderEvent)evt);
        break;

      case HeaderEvent.ITEM_RESIZING:
      case HeaderEvent.ITEM_RESIZED:
        processResizeEvent((HeaderEvent)evt);
        break;

      case HeaderEvent.ITEM_MOVING:
      case HeaderEvent.ITEM_MOVED:
        processMoveEvent((HeaderEvent)evt);
        break;

      case HeaderEvent.ITEM_SCROLLING:
      case HeaderEvent.ITEM_SCROLLED:
        processScrollEvent((HeaderEvent)evt);
        break;

      case HeaderEvent.FOCUS_ITEM_CHANGING:
      case HeaderEvent.FOCUS_ITEM_CHANGED:
        processFocusItemEvent((HeaderEvent)evt);
        break;
      }
    }
    else
      super.processEventImpl(evt);
  }

  /**
   * Select listeners are called in order for the event's ID, and the accessible selection property
   * change follows. Because of the early returns, that accessibility notice is only sent when
   * select listeners exist.
   */
  protected void processSelectEvent(HeaderEvent evt)
  {
    int cmd = evt.getID();

    if (_selectListeners == null)
      return;

    Enumeration en = _selectListeners.getListeners();

    if (en == null)
      return;

    switch (cmd)
    {
    case HeaderEvent.ITEM_SELECTING:
    {
      while (en.hasMoreElements())
        ((HeaderSelectListener)en.nextElement()).itemSelecting(evt);
      break;
    }

    case HeaderEvent.ITEM_SELECTED:
    {
      while (en.hasMoreElements())
        ((HeaderSelectListener)en.nextElement()).itemSelected(evt);
      break;
    }

    case HeaderEvent.ITEM_DESELECTING:
    {
      while (en.hasMoreElements())
        ((HeaderSelectListener)en.nextElement()).itemDeselecting(evt);
      break;
    }

    case HeaderEvent.ITEM_DESELECTED:
    {
      while (en.hasMoreElements())
        ((HeaderSelectListener)en.nextElement()).itemDeselected(evt);
      break;
    }
    }
    AccessibleContext context = accessAccessibleContext();
    if (context != null)
    {
      context.firePropertyChange(AccessibleContext.ACCESSIBLE_SELECTION_PROPERTY,
                                 Boolean.FALSE, Boolean.TRUE);
    }
  }

  /**
   * A RESIZED event lays out the canvas and applies its full size before any listener runs, even
   * when there are none. This covers the case where setItemSize only grew the canvas during a
   * mouse resize, which may now shrink it.
   */
  protected void processResizeEvent(HeaderEvent evt)
  {
    Dimension dim;

    if (evt.getID() == HeaderEvent.ITEM_RESIZED)
    {
      dim = layoutCanvas();
      setCanvasSize(dim.width, dim.height);
    }

    if (_resizeListeners == null)
      return;

    Enumeration en = _resizeListeners.getListeners();

    if (en == null)
      return;

    switch (evt.getID())
    {
    case HeaderEvent.ITEM_RESIZING:
      while (en.hasMoreElements())
        ((HeaderResizeListener)en.nextElement()).itemResizing(evt);
      break;

    case HeaderEvent.ITEM_RESIZED:
      while (en.hasMoreElements())
        ((HeaderResizeListener)en.nextElement()).itemResized(evt);
      break;
    }
  }

  /**
   * Calls move listeners for the event's ID. No layout happens here, because setItemVisibleIndex
   * has already laid out the canvas before MOVED is fired.
   */
  protected void processMoveEvent(HeaderEvent evt)
  {
    int cmd = evt.getID();

    if (_moveListeners == null)
      return;

    Enumeration en = _moveListeners.getListeners();

    if (en == null)
      return;

    switch (evt.getID())
    {
    case HeaderEvent.ITEM_MOVING:
      while (en.hasMoreElements())
        ((HeaderMoveListener)en.nextElement()).itemMoving(evt);
      break;

    case HeaderEvent.ITEM_MOVED:
      while (en.hasMoreElements())
        ((HeaderMoveListener)en.nextElement()).itemMoved(evt);
      break;
    }
  }
 
  /**
   * Calls scroll listeners for the event's ID; scrollItemIntoView fires SCROLLING before it
   * scrolls and SCROLLED after.
   */
  protected void processScrollEvent(HeaderEvent evt)
  {
    if (_scrollListeners == null)
      return;

    Enumeration en = _scrollListeners.getListeners();

    if (en == null)
      return;

    switch (evt.getID())
    {
    case HeaderEvent.ITEM_SCROLLING:
      while (en.hasMoreElements())
        ((HeaderScrollListener) en.nextElement()).itemScrolling(evt);
      break;
      
    case HeaderEvent.ITEM_SCROLLED:
      while (en.hasMoreElements())
        ((HeaderScrollListener) en.nextElement()).itemScrolled(evt);
      
      break;
    }
  }

  /**
   * Calls focus-item listeners; setFocusItem fires CHANGING before the change, so a listener can
   * cancel it, and CHANGED after.
   */
  protected void processFocusItemEvent(HeaderEvent evt)
  {
    if (_focusListeners == null)
      return;

    Enumeration en = _focusListeners.getListeners();

    if (en == null)
      return;

    switch (evt.getID())
    {
    case HeaderEvent.FOCUS_ITEM_CHANGING:
      while (en.hasMoreElements())
        ((HeaderFocusListener) en.nextElement()).focusItemChanging(evt);
      break;
      
    case HeaderEvent.FOCUS_ITEM_CHANGED:
      while (en.hasMoreElements())
        ((HeaderFocusListener) en.nextElement()).focusItemChanged(evt);
      break;
    }
  }
 
  /**
   * The key handler runs first, and the Alt shortcuts act on the focus item only if it leaves the
   * event unconsumed. With the platform menu-shortcut modifier also held, the arrow toward the
   * start or end moves the item one slot in visual order; with Alt alone the same arrows shrink or
   * grow it by one pixel. Each change fires a cancelable MOVING or RESIZING event first and MOVED
   * or RESIZED afterwards.
   */
  protected void processKeyEvent(KeyEvent evt)
  {
    super.processKeyEvent(evt);

    if (evt.isConsumed() || !isEnabled())
      return;

    getHeaderKeyHandler().handleKeyEvent(this, evt);
    
    int keyCode = evt.getKeyCode();

    int item = getFocusItem();

    // Move the item
    if (!evt.isConsumed() &&
         evt.isAltDown() &&
        (evt.getID() == KeyEvent.KEY_PRESSED) &&
        item != -1)
    {
      // CTRL + ALT +  KEY_RIGHT = move the item to the right
      // CTRL + ALT +  KEY_LEFT = move the item to the left
      // CTRL + ALT +  KEY_UP = move the item up
      // CTRL + ALT +  KEY_DOWN = move the item down
      if ((Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() & 
           InputEventUtils.getMods(evt)) != 0)
      {
        if (isItemMovable(item))
        {
          int visIndex = getItemVisibleIndex(item);

          if ((isHorizontal() && keyCode == KeyEvent.VK_LEFT) ||
              (!isHorizontal() && keyCode == KeyEvent.VK_UP))
          {
            // An item already in the first visual slot does not move further toward the start.
            if (visIndex != 0 &&
                !fireCancelableEvent(HeaderEvent.ITEM_MOVING, item))
            {
              setItemVisibleIndex(item, visIndex -1);
              fireEvent(HeaderEvent.ITEM_MOVED, item);
            }
          }
          else
          if ((isHorizontal() && keyCode == KeyEvent.VK_RIGHT) ||
              (!isHorizontal() && keyCode == KeyEvent.VK_DOWN))
          {
            // The end test compares with the total item count, hidden items included.
            if (visIndex != getItemCount()-1 &&
                !fireCancelableEvent(HeaderEvent.ITEM_MOVING, item))
            {
              setItemVisibleIndex(item, visIndex+1);
              fireEvent(HeaderEvent.ITEM_MOVED, item);
            }
          }
        }
      }

      // Resize the item.
      // ALT + RIGHT = larger by 1 pixel.
      // ALT + LEFT = smaller by 1 pixel.
      // ALT + UP = smaller by 1 pixel. 
      // ALT + DOWN = larger by 1 pixel.
      else
      {
        if (isItemResizable(item))
        {
          int isize = getItemSize(item);

          if ((isHorizontal() && keyCode == KeyEvent.VK_LEFT) ||
              (!isHorizontal() && keyCode == KeyEvent.VK_UP))
          {
            // Keyboard shrinking stops once the size reaches 0.
            if (isize != 0 && !fireCancelableEvent(HeaderEvent.ITEM_RESIZING,
                                                   item))
            {
              setItemSize(item, isize - 1);
              fireEvent(HeaderEvent.ITEM_RESIZED, item);
            }
          }
          else
          if ((isHorizontal() && keyCode == KeyEvent.VK_RIGHT) ||
              (!isHorizontal() && keyCode == KeyEvent.VK_DOWN))
          {
            if (!fireCancelableEvent(HeaderEvent.ITEM_RESIZING, item))
            {
              setItemSize(item, isize + 1);
              fireEvent(HeaderEvent.ITEM_RESIZED, item);
            }
          }
        }
      }
    }
  }

  /**
   * On focus gain with no focus item, the first visible item in visual order becomes focused;
   * otherwise assistive technology is told again that the existing focus item is active.
   */
  protected void processFocusEvent(FocusEvent evt)
  {
    super.processFocusEvent(evt);

    if (evt.getID() != FocusEvent.FOCUS_GAINED)
      return;

    if (getFocusItem() == -1)
      setFocusItem(getNextVisibleItem(-1));
    else
      _fireActiveEvent(-1, getFocusItem());
  }

  /**
   * When the superclass or a listener has consumed the event, a release still tears down any drag
   * in progress: scrollers and the pending move are cancelled, feedback is erased, the state
   * returns to none, and the cursor and armed item are reset. Without this, a consumed release
   * would leave the header in move or resize state.
   */
  protected void processMouseEvent(MouseEvent evt)
  {
    super.processMouseEvent(evt);

    if (evt.isConsumed())
    {
      if (evt.getID() == MouseEvent.MOUSE_RELEASED)
      {
        AutoScroller.getAutoScroller().cancel();
        SelectionAutoScroller.getSelectionAutoScroller().cancel();

        Mover.getMover().cancel(this);
        _resetFeedback();
        _state = _NONE;
        resetCursor();

        if (getArmedItem() != -1)
          setArmedItem(-1);
      }

      return;
    }

    // Disabled or empty headers ignore the remaining mouse handling.
    if (!isEnabled() || getItemCount() == 0)
      return;

    switch (evt.getID())
    {
    case MouseEvent.MOUSE_PRESSED:
      _handleMousePressed(evt);
      break;

    case MouseEvent.MOUSE_CLICKED:
      _handleMouseClicked(evt);
      break;

    case MouseEvent.MOUSE_RELEASED:
      AutoScroller.getAutoScroller().cancel();
      SelectionAutoScroller.getSelectionAutoScroller().cancel();
      _handleMouseReleased(evt);
      break;

    case MouseEvent.MOUSE_ENTERED:
      _handleMouseEntered(evt);
      break;

    case MouseEvent.MOUSE_EXITED:
      _handleMouseExited(evt);
      break;
    }
  }

  /**
   * A consumed drag, a disabled header or an empty one cancels the move that the press scheduled.
   */
  protected void processMouseMotionEvent(MouseEvent evt)
  {
    super.processMouseMotionEvent(evt);

    if (evt.isConsumed() || !isEnabled() || getItemCount() == 0)
    {
      Mover.getMover().cancel(this);
      return;
    }

    switch (evt.getID())
    {

    case MouseEvent.MOUSE_DRAGGED:
      _handleMouseDragged(evt);
      break;

    case MouseEvent.MOUSE_MOVED:
      _handleMouseMoved(evt);
      break;
    }
  }

  /**
   * In scroll-by-item mode the horizontal range is the number of visible items, so one scroll unit
   * is one item.
   */
  protected int getHMaximum()
  {
    if (!isHorizontal())
      return 0;

    if (!getScrollByItem())
      return (super.getHMaximum());

    return (_gm.getVisibleItemCount());
  }

  /**
   * Maps an origin back to a scroll value: the item at canvas position -offset, converted to its
   * visual index.
   */
  protected int getHValueOfOffset(
    int     offset)
  {
    int x;

    if (!isHorizontal())
      return 0;

    if (!getScrollByItem())
      return (super.getHValueOfOffset(offset));

    x = _gm.getItemAt(-offset);
    return (_gm.convertDSIndexToVIndex(x));
  }

  /**
   * Maps a scroll value, the number of visible items to skip, to an origin. The value becomes a
   * visual index that counts hidden items, then a data-source index whose position is the target,
   * clamped so the canvas end does not pass the viewport end. Example: canvas 500, inner width
   * 300, target position 350: max is -200, and -350 < -200, so x becomes 200 and the origin is
   * -200.
   */
  protected int getHOffsetOfValue(
    int     value)
  {
    int x;

    if (!isHorizontal())
      return 0;

    if (!getScrollByItem())
      return (super.getHOffsetOfValue(value));

    int ds = _convertVisibleIndexToIndex(value);
    x = _gm.convertVIndexToDSIndex(ds);
    x = _gm.getItemPosition(x);

    Dimension csize = getCanvasSize();
    Dimension isize = getInnerSize();
    int max = 0;

    // When the canvas fits, or either width is still 0, the only origin allowed is 0.
    if (csize.width <= isize.width ||
        csize.width == 0 ||
        isize.width == 0)
    {
      max = 0;
    }
    else
    {
      max = isize.width - csize.width;
    }

    if (-x < max)
      x = -max;

    return -x;
  }

  /**
   * Vertical counterpart of getHMaximum: visible item count in item mode, 0 for horizontal
   * headers.
   */
  protected int getVMaximum()
  {
    if (isHorizontal())
      return 0;

    if (!getScrollByItem())
      return (super.getVMaximum());

    return (_gm.getVisibleItemCount());
  }

  /**
   * Vertical counterpart of getHValueOfOffset.
   */
  protected int getVValueOfOffset(
    int     offset)
  {
    int y;

    if (isHorizontal())
      return 0;

    if (!getScrollByItem())
      return (super.getVValueOfOffset(offset));

    y = _gm.getItemAt(-offset);
    return (_gm.convertDSIndexToVIndex(y));
  }

  /**
   * Vertical counterpart of getHOffsetOfValue, with the same clamping against the canvas and
   * viewport heights.
   */
  protected int getVOffsetOfValue(
    int     value)
  {
    int y;

    if (isHorizontal())
      return 0;

    if (!getScrollByItem())
      return (super.getVOffsetOfValue(value));

    int ds = _convertVisibleIndexToIndex(value);
    y = _gm.convertVIndexToDSIndex(ds);
    y = _gm.getItemPosition(y);

    Dimension csize = getCanvasSize();
    Dimension isize = getInnerSize();
    int max = 0;

    if (csize.height <= isize.height ||
        csize.height == 0 ||
        isize.height == 0)
    {
      max = 0;
    }
    else
    {
      max = isize.height - csize.height;
    }
    if (-y < max)
      y = -max;

    
    return -y;
  }

  /**
   * Returns the size the canvas should have without applying it: the geometry's layout result
   * along the header's axis and the inner size across it. Callers pass the result to setCanvasSize
   * themselves.
   */
  protected Dimension layoutCanvas()
  {
    Dimension dim = new Dimension();

    _gm.setDefaultItemSize(getDefaultItemSize());

    if (isHorizontal())
    {
      dim.width = _gm.doLayout();
      dim.height = getInnerSize().height;
    }
    else
    {
      dim.width = getInnerSize().width;
      dim.height = _gm.doLayout();
    }

    // We need to double-check for the first item if we aren't
    // resizing.  The resizing operations always guarantee
    // consistent metrics.
    if( _state != _RESIZE)
    {
      _checkForFirstItem( dim);
    }
    
    return dim;
  }

  /**
   * Fills the area not covered by items, delegating to the UI's
   * extra canvas painter.
   */
  protected void paintExtraCanvas(
    Graphics    g,
    PaintContext pc,
    int         x,
    int         y,
    int         width,
    int         height)
  {
    // Paint background.
    g.setColor(getAppearance().getBackground());
    // The background comes from the header-wide appearance, falling back to the UI's default
    // appearance when none was set.
    g.fillRect(x, y, width, height);

    g.setColor(java.awt.Color.black);
    
    TableHeaderUI ui = (TableHeaderUI) getUI();
    ui.getExtraCanvasPainter(this).paint(pc, g, x, y, width, height);
  }

  /**
   * Screen painting and printPage share _paintHeader.
   */
  protected void paintCanvasInterior(Graphics g)
  {
    _paintHeader(g, getPaintContext());
  }

  /**
   * No move cursor while moving is disabled or a resize is under way; the cursor is only set when
   * it differs from the current one.
   */
  protected void setMoveCursor()
  {
    if (getCanMoveItems() == false || _state == _RESIZE)
      return;

    Cursor resize = Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);

    if (getCursor() != resize)
      setCursor(resize);
  }

  /**
   * W_RESIZE for horizontal headers and S_RESIZE for vertical ones; suppressed while resizing is
   * disabled or a move is under way.
   */
  protected void setResizeCursor()
  {
    if (getCanResizeItems() == false || _state == _MOVE)
    {
      return;
    }

    Cursor resize;

    if (isHorizontal())
      resize = Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR);
    else
      resize = Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR);

    if (getCursor() != resize)
      setCursor(resize);
  }

  /**
   * Does nothing during a move or resize; the release handler sets the state back to none before
   * calling this, so the default cursor returns at the end of a drag.
   */
  protected void resetCursor()
  {
    if (_state == _RESIZE || _state == _MOVE)
      return;

    Cursor d = Cursor.getDefaultCursor();

    if (getCursor() != d)
      setCursor(d);
  }

  /**
   * Called from the AccessibleHeader constructor; a second accessible header for the same header
   * is rejected.
   */
  void attachAccessibleHeader(
    AccessibleHeader rt)
  {
    if (_accessibleHeader != null)
      throw new IllegalStateException("Only one AccessibleHeader per Header");

    _accessibleHeader = rt;
  }

  int getAnchorItem()
  {
    return _anchorItem;
  }

  /**
   * The anchor is the fixed end of a shift-press range selection; plain and control presses set it
   * to the pressed item.
   */
  void setAnchorItem(
    int     item)
  {
    _anchorItem = item;
  }

  int getArmedItem()
  {
    return _armedItem;
  }

  /**
   * The armed item is the one held down by the left button while the pointer stays over it. The
   * old and new items are repainted under one freeze, and each only when the item border painter
   * asks for self-repaints.
   */
  void  setArmedItem(
    int     item)
  {
    if (_armedItem != item)
    {
      freezeRepaints();

      try
      {
        int oldArmedItem = _armedItem;
        _armedItem = item;

        if (oldArmedItem != -1)
          _repaintIfNeeded(oldArmedItem);

        if (_armedItem != -1)
          _repaintIfNeeded(_armedItem);
      }
      finally
      {
        unfreezeRepaints();
      }
    }
  }

  /**
   * Every structure indexed by item is shifted for the inserted range, so all indexes stay
   * aligned; the per-item arrays are only touched if they exist. After the canvas is laid out
   * again, the new items are scanned, and the whole canvas is repainted as soon as one visible new
   * item reaches the viewport.
   */
  void internalItemsAdded(
    OneDDataSourceEvent  evt)
  {
    int base = evt.getStartIndex();
    int len = evt.getItemCount();

    // Notify the HeaderSelection, the GeometryManager, and the
    // parallel canvas data at the same time.
    getHeaderSelection().itemsAdded(base, len);
    _gm.itemsAdded(base, len);

    if (_itemGraphics != null)
      _itemGraphics.addItems(base, len);
    
    if (_itemPainters != null)
      _itemPainters.addItems(base, len);
    
    if (_painters != null)
      _painters.addItems(base, len);

    if (_notmovable != null)
      _notmovable.addItems(base, len);

    if (_notresizable != null)
      _notresizable.addItems(base, len);

    Dimension dim = layoutCanvas();
    setCanvasSize(dim.width, dim.height);

    // A drawing is now needed only if the newly added item
    // falls into the visible range.  The last visible range
    // value, however, varies according to the current
    // reading direction.
    // Individual items CANNOT be concatenated due to the
    // possibility of different-sized items.  Since a concatenation
    // -might- occur, the entire area must be redrawn.
    boolean needRepaint = false;
    
    boolean ltrInEffect = (getActualReadingDirection() == _LEFT_TO_RIGHT);
    
    // Find the last visible pixel on the canvas.
    int posVisibleLast = isHorizontal() ? 
                           -getCanvasOriginX() + getInnerWidth() : 
                           -getCanvasOriginY() + getInnerHeight();

    // Find the first visible pixel on the canvas.
    int posVisibleFirst = -getCanvasOriginX();

    // Example: left-to-right, origin -100, inner width 300 gives a last visible pixel of 400; a
    // new item starting at 380 triggers the repaint, one starting at 400 does not.
    for (int idx = base, end = base + len ; idx < end ; idx++)
    {
      // Non-visible items do not need the canvas to be repainted.
      if (!isItemVisible(idx))
      {
        continue;
      }

      // Where does this item begin and end?  
      //
      // When the Bidi algorithm is in effect for the header, then
      // the metrics are reversed (start from the right and proceeds
      // to the left).  These metrics, in terms of real world
      // coordinates, mean that REGARDLESS OF THE ABSOLUTE LOCATION
      // OF AN ITEM, ITS REAL WORLD COORDINATE WILL BE DIFFERENT
      // FROM THE JAVA COORDINATE ASSOCIATED WITH IT.
      //
      // When finding the final position and size for an item
      // that has been "added" it is necessary to keep in mind
      // that its position relative to the current viewport
      // depends on the reading direction!
      int posItemLeft = getItemPosition(idx),
          posItemLast = posItemLeft + getItemSize(idx);
      
      if (isHorizontal() && !ltrInEffect)
      {
        // With a horizontal reading direction other than
        // left-to-right, an item reaching or crossing the
        // first visible pixel must be redrawn.
        needRepaint = posItemLast >= posVisibleFirst;
      }
      // Otherwise, an item starting before the last visible
      // pixel must be redrawn.
      else
      {
        needRepaint = posItemLeft < posVisibleLast;
      }               

      // As soon as any redrawing is needed, do so and quit 
      // scanning the new items.
      if (needRepaint)
      {
        repaintCanvas();
        break;
      }
    }

    _fireVisibleDataChanged();
  }

  /**
   * The repaint decision is made before the geometry drops the items, because their positions can
   * only be read while they are still there; the repaint itself waits until after layout. Pressed,
   * hovered, armed, anchor and focus items are all reset, since after the removal those indexes
   * may refer to different items.
   */
  void internalItemsRemoved(
    OneDDataSourceEvent  evt)
  {
    int base = evt.getStartIndex();
    int len = evt.getItemCount();

    boolean needRepaint = false;

    boolean ltrInEffect = (getActualReadingDirection() == _LEFT_TO_RIGHT);

    // Find the last visible pixel on the canvas.
    int posVisibleLast = isHorizontal() ?
                           -getCanvasOriginX() + getInnerWidth() :
                           -getCanvasOriginY() + getInnerHeight();

    // Find the first visible pixel on the canvas.
    int posVisibleFirst = -getCanvasOriginX();

    int idx, end;
    for (idx = base, end = base + len ; idx < end ; idx++)
    {
      // Non-visible items do not need the canvas to be repainted.
      if (!isItemVisible(idx))
        continue;

      // Where does this item begin and end?  
      //
      // When the Bidi algorithm is in effect for the header, then
      // the metrics are reversed (start from the right and proceeds
      // to the left).  These metrics, in terms of real world
      // coordinates, mean that REGARDLESS OF THE ABSOLUTE LOCATION
      // OF AN ITEM, ITS REAL WORLD COORDINATE WILL BE DIFFERENT
      // FROM THE JAVA COORDINATE ASSOCIATED WITH IT.
      //
      // When finding the final position and size for an item
      // that is being removed it is necessary to keep in mind
      // that its position relative to the current viewport
      // depends on the reading direction!
      int posItemLeft = getItemPosition(idx),
          posItemLast = posItemLeft + getItemSize(idx);
      
      if (isHorizontal() && !ltrInEffect)
      {
        // With a horizontal reading direction other than
        // left-to-right, an item reaching or crossing the
        // first visible pixel must be redrawn.
        needRepaint = posItemLast >= posVisibleFirst;
      }
      // Otherwise, an item starting before the last visible
      // pixel must be redrawn.
      else
      {
        needRepaint = posItemLeft < posVisibleLast;
      }               

      // As soon as any redrawing is needed, quit scanning
      // the removed items.
      if (needRepaint)
      {
        break;
      }
    }
    
    // Update all models associated with the Header.
    getHeaderSelection().itemsRemoved(base, len);
    _gm.itemsRemoved(base, len);
    _moveItem = -1;
    _mouseItem = -1;
    setArmedItem(-1);
    setAnchorItem(-1);
    setFocusItem(-1);

    if (_itemGraphics != null)
      _itemGraphics.removeItems(base, len);

    if (_itemPainters != null)
      _itemPainters.removeItems(base, len);
    
    if (_painters != null)
      _painters.removeItems(base, len);

    if (_notmovable != null)
      _notmovable.removeItems(base, len);

    if (_notresizable != null)
      _notresizable.removeItems(base, len);

    Dimension dim = layoutCanvas();
    setCanvasSize(dim.width, dim.height);   

    if (needRepaint)
    {
      repaintCanvas();
    }
    _fireVisibleDataChanged();
  }

  /**
   * Computes the span along the axis from the first changed item's start to the end of the last
   * changed item (base + len - 1), repaints the canvas from those values, then notifies assistive
   * technology.
   */
  void internalInvalidateItems(
    OneDDataSourceEvent  evt)
  {
    int base = evt.getStartIndex();
    int len = evt.getItemCount();

    int top = base + len - 1;

    Dimension dim = getInnerSize();

    int x, y, x1, y1;

    if (isHorizontal())
    {
      x = _gm.getItemPosition(base);
      y = 0;

      x1 = _gm.getItemPosition(top) + _gm.getItemSize(top);
      y1 = dim.height;
    }
    else
    {
      x = 0;
      y = _gm.getItemPosition(base);

      x1 = dim.width;
      y1 = _gm.getItemPosition(top) + _gm.getItemSize(top);
    }

    repaintCanvas(x, y, x1, y1);
    _fireVisibleDataChanged();
  }

  /**
   * Extends the selection from the pressed item to targetItem under one repaint freeze; does
   * nothing when no press is in progress.
   */
  final void growItemSelection(
    int     targetItem)
  {
    if (_mouseItem == -1)
      return;

    freezeRepaints();

    HeaderSelection selection = getHeaderSelection();

    selection.selectItemRange(_mouseItem, targetItem);

    unfreezeRepaints();
  }

  /**
   * Starts a drag-move once moving is allowed for the item and no MOVING listener cancels.
   * _outlineOffset records where inside the item the pointer grabbed it, so _drawOutline keeps
   * that point under the pointer. Example: item at 200, press at 230: offset 30, and dragging to
   * 400 draws the outline from 370.
   */
  void startMoving(
    int     item,
    int     fromCanvasPosition)
  {
    if ((getCanMoveItems() == false) || (isItemMovable(item) == false))
      return;

    if (fireCancelableEvent(HeaderEvent.ITEM_MOVING, item))
      return;

    _state = _MOVE;

    _outlineOffset   = fromCanvasPosition - _gm.getItemPosition(item);
    _outlinePosition = fromCanvasPosition;

    paintImmediate();

    setMoveCursor();
  }
  
  /**
   * Returns the item's rectangle in canvas coordinates, one pixel inside on every side, or null
   * when the item is off screen. Example: horizontal item at 100 with size 80 and inner height 20
   * gives (101, 1, 78, 18).
   */
  Rectangle __getItemRect(
    PaintContext pc,
    int item)
  {
    // An item that is off screen has no rectangle to paint.
    if( isItemOnScreen(item) == false)
    {
      return null;
    }

    Rectangle r = new Rectangle();

    if (isHorizontal())
    {
      r.x = getItemPosition(item);
      r.y = 0;
      r.width = getItemSize(item);
      r.height = getInnerHeight();
    }
    else
    {
      r.x = 0;
      r.y = getItemPosition(item);
      r.width = getInnerWidth();
      r.height = getItemSize(item);
    }

    r.x += 1;
    r.y += 1;
    r.width -= 2;
    r.height -= 2;

    return r;
  }

  /**
   * Sent after any change to what is shown; skipped when no accessible context exists.
   */
  private void _fireVisibleDataChanged()
  {
    AccessibleContext context = accessAccessibleContext();
    if (context != null)
    {
      context.firePropertyChange(AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY,
                                 Boolean.FALSE,
                                 Boolean.TRUE);
    }
  }

  /**
   * Looks up the item under the viewport's last pixel; -1 when the canvas ends before the viewport
   * does.
   */
  private int _getLastItemOnScreen()
  {
    Point canvasOrigin = getCanvasOrigin();
    
    Dimension isize = getInnerSize();

    if ( isHorizontal())
    {
      return _gm.getItemAt(-canvasOrigin.x + isize.width - 1);
    }

    return _gm.getItemAt(-canvasOrigin.y + isize.height - 1);
  }

  /**
   * A repaint is needed only if a drop marker was drawn. All three feedback values go back to -1,
   * which _drawFeedback and _drawOutline treat as nothing to draw.
   */
  private void _resetFeedback()
  {
    if (_redrawInfo != -1)
      repaint();

    _redrawInfo      = -1;
    _outlineOffset   = -1;
    _outlinePosition = -1;
  }

  /**
   * Picks the item that should become first on screen so the target is fully shown, or -1 when it
   * already is. For a target after the current first item, it takes the item covering the pixel
   * one viewport before the target's end, and moves on to the next visible item when that item
   * starts earlier. Example: viewport 300, target at 500 with size 100 ends at 600, so the search
   * pixel is 299; the item there starts at 250, so the next item, at 350, becomes first and 350 to
   * 650 contains the target.
   */
  private int _scrollItemIntoView(
    int  visibleIndex)
  {
    // First check to see if the item is already visible.
    if ( _isItemCompletelyOnScreen(visibleIndex) == true )
    {
      return -1;
    }

    // The item isn't visible.  Find out if the item is before
    // the current first visible item, or after it.

    // Need to do all these magical computations in the index
    // space.
    int firstItem = getFirstItemOnScreen();
    int vIndex = _gm.convertDSIndexToVIndex( visibleIndex);
    
    if ( vIndex > _gm.convertDSIndexToVIndex(firstItem))
    {
      // The item is after the first item on screen, so find the
      // first item to show such that the end of the item lines up
      // with the end of the visible area.
      Dimension isize =  getInnerSize();
      int    posLast = _gm.getItemPosition(visibleIndex) + 
                       _gm.getItemSize(visibleIndex);

      if ( isHorizontal() )
      {
          posLast -= 1;
        posLast -= isize.width;
      }
      else
      {
          posLast -= 1;
        posLast -= isize.height;
      }

      int firstToScroll = _gm.getItemAt(posLast);

      // Sometimes the item that's supposed to be the first
      // item left in the canvas isn't actually the first one
      // so we have to translate again.
      if (_gm.getItemPosition(firstToScroll) != posLast)
        firstToScroll = getNextVisibleItem(firstToScroll);

      // Pass the index we've found into the routine that
      // will actually do some canvas scrolling.
      return firstToScroll;
    }
    else
    {
      return vIndex;
    }
  }
  
  /**
   * Items are painted first, then the focus border, the drop marker and the drag outline, so the
   * feedback is drawn over the items. An empty header paints only extra canvas.
   */
  private void _paintHeader(Graphics g, PaintContext pc)
  {
    if (getItemCount() == 0)
    {
      Dimension isize = getInnerSize();
      paintExtraCanvas(g, pc, 0, 0, isize.width, isize.height);
    }
    else
    {
      if (isHorizontal())
        _paintHorizontalHeader(g, pc);
      else
        _paintVerticalHeader(g, pc);
      
      paintFocusItem(pc,g);
      _drawFeedback(g);
      _drawOutline(g);
    }
  }
  
  /**
   * Focus is requested first, and presses outside the inner area stop there. A left press within
   * _RANGE pixels of a resizable edge starts a resize, or marks it cancelled when a RESIZING
   * listener vetoes. Any other press focuses the item and reaches the input handler in
   * item-relative coordinates; unless the handler consumes it, a left press arms the item,
   * schedules a possible move and updates the selection: shift selects from the anchor, control
   * toggles the item, and a plain press selects only this item.
   */
  private void _handleMousePressed(MouseEvent evt)
  {
    requestFocus();

    Rectangle ibounds = getInnerBounds();

    if (!ibounds.contains(evt.getX(), evt.getY()))
    {
      return;
    }

    int resizeItem;

    Point position = convertOuterToCanvas(evt.getX(), evt.getY());
    int canvasPos = isHorizontal() ? position.x : position.y;

    _mouseItem = _gm.getItemAt(canvasPos);

    if (_mouseItem == -1)
    {
      return;
    }

    boolean buttonFlag = InputEventUtils.isLeftMouseButton(evt);

    resizeItem = isResizing(_mouseItem, canvasPos);

    if (buttonFlag && resizeItem != -1)
    {
      _mouseItem = resizeItem;

      if (fireCancelableEvent(HeaderEvent.ITEM_RESIZING, _mouseItem))
      {
        _state = _CANCEL;
        resetCursor();
        return;
      }

      _state = _RESIZE;
      setResizeCursor();

      return;
    }
    else
    {
      // Item handlers get coordinates relative to the item's start; the event is shifted by the
      // item's offset from the viewport and shifted back afterwards because the same event object
      // is used again below. Example: origin -100 and item at 150 give a delta of 100 - 150 = -50,
      // so viewport x 70 becomes 20 within the item.
      Point corigin = getCanvasOrigin();
      int deltalen;

      // Convert here.
      if (isHorizontal())
      {
        deltalen = -corigin.x - getItemPosition(_mouseItem);
        evt.translatePoint(deltalen, 0);
      }
      else
      {
        deltalen = -corigin.y - getItemPosition(_mouseItem);
        evt.translatePoint(0, deltalen);
      }

      setFocusItem(_mouseItem);
      getItemInputHandler().mousePressed(evt, this, _mouseItem);

      // Convert back
      if (isHorizontal())
      {
        evt.translatePoint(-deltalen, 0);
      }
      else
      {
        evt.translatePoint(0, -deltalen);
      }

    }

    if (evt.isConsumed() || !buttonFlag)
    {
      resetCursor();
      return;
    }

    setArmedItem(_mouseItem);

    // The Mover is scheduled with the press position on the canvas; _handleMouseDragged cancels it
    // once the pointer strays more than 3 pixels from the point the Mover reports.
    Mover.getMover().schedule(this, _mouseItem, canvasPos);

    freezeRepaints();

    HeaderSelection selection = getHeaderSelection();

    if (evt.isShiftDown())
    {
      if (getAnchorItem() == -1)
      {
        setAnchorItem(_mouseItem);
      }
      selection.selectItemRange(_mouseItem, getAnchorItem());
    }
    else if (evt.isControlDown())
    {
      if (!selection.isItemSelected(_mouseItem))
      {
        selection.addItemToSelection(_mouseItem);
      }
      else
      {
        selection.removeItemFromSelection(_mouseItem);
      }

      setAnchorItem(_mouseItem);
    }
    else
    {
      selection.selectItemRange(_mouseItem, _mouseItem);

      setAnchorItem(_mouseItem);
    }

    // The unfreezeRepaints() ensures that the repaints
    // resulting from calls to the selection class are
    //
    // a) only canvas repaints
    //
    // b) all done at once
    unfreezeRepaints();
  }

  /**
   * Finishes what the press began: a resize applies the final size and fires RESIZED; a move drops
   * the item at the visual index under the pointer and fires MOVED. The handler then sees the
   * release relative to the pressed item, the pressed item is cleared, and the state returns to
   * none.
   */
  private void _handleMouseReleased(MouseEvent evt)
  {
    Mover.getMover().cancel(this);

    _resetFeedback();

    Point position = convertOuterToCanvas(evt.getX(), evt.getY());
    int canvasPos = isHorizontal() ? position.x : position.y;

    if (_state == _RESIZE)
    {
      _resizeItemByMouse(evt);

      fireEvent(HeaderEvent.ITEM_RESIZED, _mouseItem);
    }
    else if (_state == _MOVE)
    {
      int index = _gm.getItemAt(canvasPos);

      // When no item is under the pointer, a negative position drops the item at visual index 0
      // and any other position at getItemCount() - 1.
      index =
       (index == -1)
         ? ((canvasPos < 0) ? 0 : (getItemCount() - 1))
         : _gm.convertDSIndexToVIndex(index);

      setItemVisibleIndex(_mouseItem, index);

      fireEvent(HeaderEvent.ITEM_MOVED, _mouseItem);
    }

    if (_mouseItem != -1)
    {
      Point corigin = getCanvasOrigin();
      int deltalen;

      // Convert here.
      if (isHorizontal())
      {
        deltalen = -corigin.x - getItemPosition(_mouseItem);
        evt.translatePoint(deltalen, 0);
      }
      else
      {
        deltalen = -corigin.y - getItemPosition(_mouseItem);
        evt.translatePoint(0, deltalen);
      }

      getItemInputHandler().mouseReleased(evt, this, _mouseItem);

      // Convert back
      if (isHorizontal())
      {
        evt.translatePoint(-deltalen, 0);
      }
      else
      {
        evt.translatePoint(0, -deltalen);
      }

      if (getArmedItem() != -1)
      {
        setArmedItem(-1);
      }

      _mouseItem = -1;
    }

    _state = _NONE;

    resetCursor();
  }

  /**
   * Clicks go to the input handler for the item under the pointer, in item-relative coordinates;
   * clicks on empty canvas are ignored, and the selection is not changed here.
   */
  private void _handleMouseClicked(MouseEvent evt)
  {
    Point position = convertOuterToCanvas(evt.getX(), evt.getY());
    int canvasPos = isHorizontal() ? position.x : position.y;
    int index = _gm.getItemAt(canvasPos);

    if (index != -1)
    {
      Point corigin = getCanvasOrigin();
      int deltalen;

      // Convert here.
      if (isHorizontal())
      {
        deltalen = -corigin.x - getItemPosition(index);
        evt.translatePoint(deltalen, 0);
      }
      else
      {
        deltalen = -corigin.y - getItemPosition(index);
        evt.translatePoint(0, deltalen);
      }

      getItemInputHandler().mouseClicked(evt, this, index);

      // Convert back
      if (isHorizontal())
      {
        evt.translatePoint(-deltalen, 0);
      }
      else
      {
        evt.translatePoint(0, -deltalen);
      }
    }
  }

  /**
   * Tracks the hovered item in _moveItem. When the pointer crosses from one item to another,
   * MOUSE_EXITED and MOUSE_ENTERED events are built for the input handler; the move itself is then
   * forwarded to the hovered item. The resize cursor is shown while the pointer is within _RANGE
   * of a resizable edge.
   */
  private void _handleMouseMoved(MouseEvent evt)
  {
    Point position = convertOuterToCanvas(evt.getX(), evt.getY());
    int canvasPos = isHorizontal() ? position.x : position.y;
    int index = _gm.getItemAt(canvasPos);
    HeaderItemInputHandler itemInputHandler = getItemInputHandler();

    Point corigin = getCanvasOrigin();
    Point adjusted;
    int deltalen;

    if (index != _moveItem)
    {
      if (_moveItem != -1)
      {
        // Notify the old index of mouse exiting.
        if (isHorizontal())
        {
          adjusted = new Point(position.x -
            corigin.x - getItemPosition(_moveItem),
            position.y);
        }
        else
        {
          adjusted = new Point(position.x, position.y -
            corigin.y - getItemPosition(_moveItem));
        }

        MouseEvent exitEvt = new MouseEvent(
          this,
          MouseEvent.MOUSE_EXITED,
          evt.getWhen(),
          evt.getModifiers(),
          adjusted.x,
          adjusted.y,
          evt.getClickCount(),
          evt.isPopupTrigger());

        itemInputHandler.mouseExited(exitEvt, this, _moveItem);
      }

      if (index != -1)
      {
        // Notify the new index of mouse entering.
        if (isHorizontal())
        {
          adjusted = new Point(position.x -
           corigin.x - getItemPosition(index),
           position.y);
        }
        else
        {
          adjusted = new Point(position.x,
            position.y - corigin.y - getItemPosition(index));
        }

        MouseEvent enterEvt = new MouseEvent(
          this,
          MouseEvent.MOUSE_ENTERED,
          evt.getWhen(),
          evt.getModifiers(),
          adjusted.x,
          adjusted.y,
          evt.getClickCount(),
          evt.isPopupTrigger());

        itemInputHandler.mouseEntered(enterEvt, this, index);
      }

      _moveItem = index;
    }

    // Move item is -now- the mouse point. This can only be true
    // if mouseEntered was previously called.
    if (_moveItem != -1)
    {
      if (isHorizontal())
      {
        deltalen = -corigin.x - getItemPosition(_moveItem);
        evt.translatePoint(deltalen, 0);
      }
      else
      {
        deltalen = -corigin.y - getItemPosition(_moveItem);
        evt.translatePoint(0, deltalen);
      }

      itemInputHandler.mouseMoved(evt, this, _moveItem);

      // Convert back
      if (isHorizontal())
      {
        evt.translatePoint(-deltalen, 0);
      }
      else
      {
        evt.translatePoint(0, -deltalen);
      }
    }

    // Show the resize cursor near a resizable item edge.
    if (isResizing(_moveItem, canvasPos) != -1)
    {
      setResizeCursor();
    }
    else
    {
      resetCursor();
    }
  }

  /**
   * Acts only on drags that began with a press on an item. During a resize the item follows the
   * pointer. During a move, _redrawInfo records where the drop marker goes, the outline follows
   * the pointer, and auto-scrolling runs near the ends. Otherwise a left-button drag keeps the
   * item armed only while the pointer stays over it. The drag is always forwarded to the pressed
   * item's handler, and a plain unconsumed drag with no state extends the selection from the
   * pressed item.
   */
  private void _handleMouseDragged(MouseEvent evt)
  {
    if (_mouseItem == -1)
    {
      return;
    }
    
    int redrawInfo;

    Point position = convertOuterToCanvas(evt.getX(), evt.getY());
    int canvasPos = isHorizontal() ? position.x : position.y;
    int mouseItemLastX = Mover.getMover().getPoint();

    // Moving more than 3 pixels either way from the Mover's point cancels the pending move.
    if (canvasPos < mouseItemLastX - 3 ||
        canvasPos > mouseItemLastX + 3)
        Mover.getMover().cancel(this);

    int index = getItemAt(evt.getX(), evt.getY());
    boolean buttonFlag = InputEventUtils.isLeftMouseButton(evt);

    if (_state == _RESIZE)
    {
      _resizeItemByMouse(evt);
    }
    else if (_state == _MOVE)
    {
      if (index != -1)
      {
        int itemAtPosition = _gm.getItemPosition(index);
        int itemVisibleIndex = _gm.convertDSIndexToVIndex(index);

        // Example: dragging the item at visual 1 over the one at visual 3 (position 300, size 100)
        // puts the marker at 400, after that item; over an item earlier in visual order it goes at
        // that item's start.
        if (itemVisibleIndex > _gm.convertDSIndexToVIndex(_mouseItem))
          itemAtPosition += _gm.getItemSize(index);

        redrawInfo = itemAtPosition;
      }
      else
      {
        // Past the items, the marker goes one pixel after the end of the last visible item in
        // visual order.
        int previousItem = getPreviousVisibleItem(getItemCount());
        redrawInfo =
          _gm.getItemPosition(previousItem) +
            _gm.getItemSize(previousItem) + 1;
      }

      if (_redrawInfo != redrawInfo)
      {
        _redrawInfo = redrawInfo;
      }

      _outlinePosition = canvasPos;

      paintImmediate();

      _checkScroller(AutoScroller.getAutoScroller(), evt);
    }
    else if (buttonFlag)
    {
      if (index == _mouseItem & contains(evt.getX(), evt.getY()))
      {
        if (getArmedItem() == -1)
          setArmedItem(_mouseItem);
      }
      else
      {
        setArmedItem(-1);
      }
    }

    Point corigin;
    int deltalen;
    corigin = getCanvasOrigin();

    if (isHorizontal())
    {
      deltalen = -corigin.x - getItemPosition(_mouseItem);
      evt.translatePoint(deltalen, 0);
    }
    else
    {
      deltalen = -corigin.y - getItemPosition(_mouseItem);
      evt.translatePoint(0, deltalen);
    }

    getItemInputHandler().mouseDragged(evt, this, _mouseItem);

    // Convert back
    if (isHorizontal())
    {
      evt.translatePoint(-deltalen, 0);
    }
    else
    {
      evt.translatePoint(0, -deltalen);
    }

    if (_state == _NONE && index != -1 &&
        !evt.isConsumed() && !evt.isControlDown() && !evt.isShiftDown() &&
        !evt.isMetaDown())
    {
      HeaderSelection selection = getHeaderSelection();

      selection.selectItemRange(_mouseItem, index);

      int[] items = selection.getSelectedItems();

      // Selection auto-scrolling is only considered when the selection is non-empty.
      if (items == null || items.length < 1)
        return;

      _checkScroller(SelectionAutoScroller.getSelectionAutoScroller(), evt);
    }
  }

  /**
   * Repaints the item only when the border painter's repaint flags for it, read through an item
   * paint context, include _REPAINT_SELF.
   */
  private void _repaintIfNeeded(int item)
  {
    if ((getHeaderItemBorderPainter().getRepaintFlags(
        new ItemPaintContext(getPaintContext(), item)) &
        _REPAINT_SELF) != 0)
    {
      paintItem(item);
    }
  }


  /**
   * Schedules the scroller when the pointer, in component coordinates, is within half the average
   * item size of either end of the inner extent, and cancels it elsewhere. Example: total size 600
   * over 6 items gives a threshold of 50; with inner width 400, x 30 schedules with true, x 370
   * with false, and x 200 cancels.
   */
  private void _checkScroller(AutoScroller scroller, MouseEvent evt)
  {
    int bound, total;

    if (isHorizontal())
    {
      bound = evt.getX();
      total  = getInnerSize().width;
    }
    else
    {
      bound = evt.getY();
      total  = getInnerSize().height;
    }

    int threshold = _gm.getTotalItemSize() / getItemCount() / 2;

    if (bound < threshold)
    {
      scroller.schedule(this, true);
    }
    else if (bound > total - threshold)
    {
      scroller.schedule(this, false);
    }
    else
    {
      scroller.cancel();
    }

    return;
  }

  /**
   * Derives the size from the pointer's canvas position. Left-to-right or vertical, it is the
   * distance from the item's start; right-to-left horizontal, it is the distance from the pointer
   * to the item's right end. A pointer beyond the item's anchored edge gives 2 pixels. Example:
   * item at 100 with the pointer at 160 gives 60.
   */
  private void _resizeItemByMouse(MouseEvent evt)
  {
    int index = _mouseItem,
        size;

    Point position = convertOuterToCanvas(evt.getX(), evt.getY());
    int mousePos = isHorizontal() ? position.x : position.y;
    Dimension isize = getInnerSize();
    int isizeVal = (isHorizontal() ? isize.width : isize.height);

    int itemPos = _gm.getItemPosition(index);
    int itemSize = _gm.getItemSize(index);

    if(isHorizontal() && 
       (getActualReadingDirection() == _RIGHT_TO_LEFT)) 
    {
      if(mousePos > (itemPos + itemSize))
        size = 2;
      else
        size = itemSize + itemPos - mousePos;
    } 
    else
      if(mousePos < itemPos)
        size = 2;
      else
        size = mousePos - itemPos;

    // In scroll-by-item mode with more than one visible item, an item that fit the viewport may
    // not grow past it. Example: inner width 300, an item of 250 dragged to 340 is capped at 300,
    // while an item already wider than 300 is not capped.
    if (getScrollByItem() && size > isizeVal && 
        itemSize <= isizeVal && _gm.getVisibleItemCount() > 1)
    {
      size = isizeVal;
    }

    setItemSize(index, size);
  }

  /**
   * Records the item under the pointer on entry, so later moves and exits are compared against it,
   * and forwards the entry to that item's handler.
   */
  private void _handleMouseEntered(MouseEvent evt)
  {
    _moveItem = getItemAt(evt.getX(), evt.getY());

    if (_moveItem != -1)
    {
      Point corigin = getCanvasOrigin();
      int deltalen;

      // Convert here.
      if (isHorizontal())
      {
        deltalen = -corigin.x - getItemPosition(_moveItem);
        evt.translatePoint(deltalen, 0);
      }
      else
      {
        deltalen = -corigin.y - getItemPosition(_moveItem);
        evt.translatePoint(0, deltalen);
      }
      getItemInputHandler().mouseEntered(evt, this, _moveItem);

      // Convert back
      if (isHorizontal())
      {
        evt.translatePoint(-deltalen, 0);
      }
      else
      {
        evt.translatePoint(0, -deltalen);
      }
    }
  }

  /**
   * Restores the cursor and forwards the exit to the last hovered item's handler in item-relative
   * coordinates.
   */
  private void _handleMouseExited(MouseEvent evt)
  {
    resetCursor();

    if (_moveItem != -1)
    {
      Point corigin = getCanvasOrigin();
      int deltalen;

      // Convert here.
      if (isHorizontal())
      {
        deltalen = -corigin.x - getItemPosition(_moveItem);
        evt.translatePoint(deltalen, 0);
      }
      else
      {
        deltalen = -corigin.y - getItemPosition(_moveItem);
        evt.translatePoint(0, deltalen);
      }

      getItemInputHandler().mouseExited(evt, this, _moveItem);

      // Convert back
      if (isHorizontal())
      {
        evt.translatePoint(-deltalen, 0);
      }
      else
      {
        evt.translatePoint(0, -deltalen);
      }
    }
  }

  /**
   * Turns a count of visible items into a visual index that also counts hidden ones. Example:
   * visual order A, B (hidden), C, D and val 1: A makes cur 0, B is skipped, C makes cur 1, ds
   * ends at 3 and the result is 2. When nothing is hidden the value is returned unchanged.
   */
  private int _convertVisibleIndexToIndex(
    int     val)
  {
    if (_gm.getVisibleItemCount() == getItemCount())
      return val;

    int ds  = 0;
    int cur = -1;
   
    while (cur < val)
    {
      int index = _gm.convertVIndexToDSIndex(ds);

      if (_gm.isItemVisible(index))
        ++cur;
      
      ++ds;
    }

    return (ds - 1);
  }

  /**
   * Draws the black outline of the dragged item, offset so the grab point stays under the pointer,
   * 2 pixels shorter than the item along the axis and inset from the cross-axis edges.
   */
  private void _drawOutline(Graphics g)
  {
    if (_outlinePosition == -1)
    {
      return;
    }
    
    int dsIndex = _mouseItem,
        len;

    if (dsIndex == -1)
    {
      return;
    }

    Dimension isize = getInnerSize();

    len = _gm.getItemSize(dsIndex);

    len -= 2;

    g.setColor(java.awt.Color.black);

    if (isHorizontal())
    {
      g.drawRect(_outlinePosition - _outlineOffset, 2, len, isize.height - 5);
    }
    else
    {
      g.drawRect(2, _outlinePosition - _outlineOffset, isize.width - 5, len);
    }
  }

  /**
   * Draws a 4-pixel black bar across the header at the drop position stored in _redrawInfo.
   */
  private void _drawFeedback(Graphics g)
  {
    if (_redrawInfo == -1)
    {
      return;
    }

    Dimension isize = getInnerSize();

    g.setColor(java.awt.Color.black);

    if (isHorizontal())
    {
      g.fillRect(_redrawInfo, 0, 4, isize.height);
    }
    else
    {
      g.fillRect(0, _redrawInfo, isize.width, 4);
    }
  }

  /**
   * Paints only items that meet the clip, walking visual indexes from the item at the clip's top
   * to the one at its bottom, or to the last visible item when the bottom runs past the items. For
   * each visible item it picks the first, last or general border painter, clips to the item, fills
   * the background, draws the border, then paints the content inside both the border insets and
   * the appearance insets.
   */
  private void _paintVerticalHeader(Graphics g, PaintContext pc)
  {
    Rectangle r = g.getClipBounds();

    int startIndex = _gm.getItemAt(r.y);
    if (startIndex == -1)
    {
      // A clip that starts below every item paints only the leftover area.
      _finishVerticalHeader(g, pc, getInnerSize());
      return;
    }
    startIndex = _gm.convertDSIndexToVIndex(startIndex);

    int endIndex = _gm.getItemAt( r.y + r.height);
    if (endIndex == -1)
    {
      endIndex = getPreviousVisibleItem( getItemCount() );
    }
    endIndex = _gm.convertDSIndexToVIndex(endIndex);

    Dimension isize = getInnerSize();

    int verticalOffset = g instanceof PrintGraphics
                           ? 0 : -getCanvasOrigin().y;

    Shape    origClip = g.getClip();

    int bottomEdge = r.y + r.height;
    
    ItemPaintContext icpc = new ItemPaintContext(pc, 0);
    BorderPainter ibp = getHeaderItemBorderPainter();
    BorderPainter fibp = getFirstItemBorderPainter();
    BorderPainter lbp = getLastItemBorderPainter();
    BorderPainter bp;

    int firstItem = getFirstItemOnScreen();
    int lastItem = _getLastItemOnScreen();

    Painter p;
    
    for (int i = startIndex; i <= endIndex; ++i)
    {
      int vIndex = _gm.convertVIndexToDSIndex(i);

      if (!_gm.isItemVisible(vIndex))
      {
        continue;
      }

      if (vIndex == firstItem)
      {
        bp = fibp;
      }
      else if (vIndex == lastItem)
      {
        bp = lbp;
      }
      else
      {
        bp = ibp;
      }
      
      ImmInsets insets = bp.getInsets(pc);

      int offset = _gm.getItemPosition(vIndex);
      int height = _gm.getItemSize(vIndex);
      
      Object o = _ds.getData(vIndex);

      g.setClip(origClip);
      // The clip is reset before being narrowed to each item, because clipRect only intersects
      // with the current clip.
      g.clipRect(0, offset, isize.width, height);

      icpc.setItem(vIndex);

      p = getPainter(vIndex);
      
      // Erase.
      g.setColor(icpc.getPaintBackground());
      g.fillRect(0, offset, isize.width, height);

      bp.paint(icpc, g, 0, offset, isize.width, height);

      // Prepare to paint foreground.
      g.setColor(icpc.getPaintForeground());
      g.setFont(icpc.getPaintFont());

      // Draw foreground.
      Appearance appearance = icpc.getAppearance();
      ImmInsets tableInsets = appearance.getInsets();
      
      // Calculate the interior area for the item.
      int xTable = 0;
      int yTable = 0;
      int widthTable = isize.width;
      int heightTable = height;

      // Example: width 100, border insets 2 per side and appearance insets 3 per side give content
      // at x 5 with width 90.
      int xTmp = xTable + insets.left + tableInsets.left;
      int yTmp = yTable + insets.top + tableInsets.top;
      int widthTmp = widthTable - insets.left - insets.right -
        (tableInsets.left + tableInsets.right);
      int heightTmp = heightTable  - insets.top - insets.bottom -
        (tableInsets.top + tableInsets.bottom);
      
      p.paint(icpc, g, xTmp, offset + yTmp, widthTmp, heightTmp );
    }

    _finishVerticalHeader(g, pc, isize);

    g.setClip(origClip);
  }

  /**
   * Fill in the extra space, if any, of the header.
   */
  private void _finishVerticalHeader(
    Graphics g, 
    PaintContext pc, 
    Dimension    isize)
  {
    // When the canvas is shorter than the viewport, the strip below it is extra canvas. Otherwise
    // the gap after the canvas end in viewport terms is filled when positive. Example: canvas 500,
    // origin -300, viewport 250: 500 - 300 = 200 is shown, so the 50 pixels after the canvas end
    // are filled.
    Shape origClip = g.getClip();
    
    Dimension csize = getCanvasSize();

    int h = csize.height;
    
    if (h < isize.height)
    {
      g.setClip(origClip);
      g.clipRect(0, h, isize.width, isize.height - h);

      paintExtraCanvas(g, pc, 0, h, isize.width, isize.height-h);
    }
    else
    {
      Point corigin = getCanvasOrigin();
      
      h += corigin.y;

      h = isize.height - h;

      if (h > 0)
      {
        g.setClip(origClip);
        g.clipRect(0, csize.height, csize.width, h);

        paintExtraCanvas(g, pc, 0, csize.height, csize.width, h);
      }
    }
    g.setClip(origClip);
  }

  /**
   * Horizontal counterpart of _paintVerticalHeader: the same order of clip, erase, border and
   * content, with items laid out along x and the full inner height.
   */
  private void _paintHorizontalHeader(Graphics g, PaintContext pc)
  {
    Rectangle r = g.getClipBounds();

    int startIndex = _gm.getItemAt(r.x);
    if (startIndex == -1)
    {
      _finishHorizontalHeader(g, pc, getInnerSize());
      return;
    }
    startIndex = _gm.convertDSIndexToVIndex(startIndex);

    int endIndex = _gm.getItemAt(r.x + r.width);
    if (endIndex == -1)
    {
      endIndex = getPreviousVisibleItem( getItemCount());
    }
    endIndex = _gm.convertDSIndexToVIndex(endIndex);

    int horizontalOffset = g instanceof PrintGraphics
                             ? 0 : -getCanvasOrigin().x;

    Dimension isize = getInnerSize();

    Shape    origClip = g.getClip();

    int rightEdge = r.x + r.width;
    
    ItemPaintContext icpc = new ItemPaintContext(pc, 0);
    BorderPainter ibp = getHeaderItemBorderPainter();
    BorderPainter fibp = getFirstItemBorderPainter();
    BorderPainter lbp = getLastItemBorderPainter();
    BorderPainter bp;

    int firstItem = getFirstItemOnScreen();
    int lastItem = _getLastItemOnScreen();

    Painter p;
    
    for (int i = startIndex; i <= endIndex; ++i)
    {
      int vIndex = _gm.convertVIndexToDSIndex(i);

      if (!_gm.isItemVisible(vIndex))
      {
        continue;
      }

      if (vIndex == firstItem)
      {
        bp = fibp;
      }
      else if (vIndex == lastItem)
      {
        bp = lbp;
      }
      else
      {
        bp = ibp;
      }
      ImmInsets insets = bp.getInsets(pc);
      
      int offset = _gm.getItemPosition(vIndex);
      int width = _gm.getItemSize(vIndex);
      int height = isize.height;

      g.setClip(origClip);
      g.clipRect(offset, 0, width, height);

      icpc.setItem(vIndex);

      p = getPainter(vIndex);

      // Erase.
      g.setColor(icpc.getPaintBackground());
      g.fillRect(offset, 0, width, isize.height);

      bp.paint(icpc, g, offset, 0, width, isize.height);
      
      g.setColor(icpc.getPaintForeground());
      g.setFont(icpc.getPaintFont());

      // Draw foreground.
      Appearance appearance = icpc.getAppearance();
      ImmInsets tableInsets = appearance.getInsets();
      
      // Calculate the interior area for the item.
      int xTable = 0;
      int yTable = 0;
      int widthTable = width;
      int heightTable = isize.height;

      int xTmp = offset + xTable + 
        (insets.left + tableInsets.left);
      int yTmp = yTable + 
        (insets.top + tableInsets.top);
        int widthTmp = widthTable
        - (insets.left + insets.right)
        - (tableInsets.left + tableInsets.right);
      int heightTmp = heightTable 
        - (insets.top + insets.bottom)
        - (tableInsets.top + tableInsets.bottom);
      
      p.paint(icpc, g, xTmp, yTmp, widthTmp, heightTmp);
    }
    
    _finishHorizontalHeader(g, pc, isize);
    
    g.setClip(origClip);
  }

  /**
   * Fill in the extra space, if any, of the header.
   */
  private void _finishHorizontalHeader(
    Graphics g, 
    PaintContext pc,
    Dimension    isize)
  {
    // Right-to-left moves the filled strip: with a narrow canvas it starts at the canvas width
    // minus the inner width (a negative x) instead of at the canvas end, and with a scrolled
    // canvas it starts at 0. Example: a 200-wide canvas in a 300-wide viewport fills x 200 to 300
    // left-to-right, and x -100 to 0 right-to-left.
    Shape origClip = g.getClip();

    Dimension csize = getCanvasSize();

    int w = csize.width;
    int h = isize.height;
    boolean ltrInEffect = 
      (getActualReadingDirection() == _LEFT_TO_RIGHT);
    
    if (w < isize.width)
    {
      g.setClip(origClip);
      int xPos = ltrInEffect ? w : (w - isize.width);
      g.clipRect(xPos, 0, isize.width-w, h);

      paintExtraCanvas(g, pc, xPos, 0, isize.width-w, h);
    }
    else
    {
      Point corigin = getCanvasOrigin();
      
      w += corigin.x;

      w = isize.width - w;

      if (w > 0)
      {
        int xPos = ltrInEffect ? csize.width : 0;
        g.setClip(origClip);
        g.clipRect(xPos, 0, w, h);

        paintExtraCanvas(g, pc, xPos, 0, w, h);
      }
    }
    g.setClip(origClip);
  }

  /**
   * The UI's default appearance, used when no header-wide appearance has been set.
   */
  private Appearance _createAppearance()
  {
    return ((TableHeaderUI)getUI()).getDefaultAppearance(this);
  }

  /**
   * Cached after the first call; setUI clears the cache so the next UI's default is used.
   */
  private Appearance _getAppearance()
  {
    if (_appearanceObject == null)
    {
      _appearanceObject = _createAppearance();
    }

    return _appearanceObject;
  }

  /**
   * The item's own appearance comes first, then the header-wide one. Painting uses the returned
   * object directly, while getItemAppearance hands out the result of copy() on it.
   */
  Appearance _getItemAppearance(int index)
  {
    Appearance appearance = null;
    
    if (_itemGraphics != null)
    {
      Object   obj = _itemGraphics.getData(index);

      if (obj != null)
        appearance = (Appearance) obj;
    }

    if (appearance == null)
    {
      appearance = _getAppearance();
    }
    
    return appearance;
  }

  /**
   * Returns the item whose size a drag here would change, or -1 when the position is not near an
   * edge or that item may not be resized.
   */
  private int isResizing(
    int     index,
    int     position)
  {
    int resizeItem = pointInResize(index, position);

    if (resizeItem == -1)
    {
      return -1;
    }

    return isItemResizable(resizeItem) 
           ? resizeItem
           : -1;
  }

  /**
   * Each item has an edge zone _RANGE pixels inside each end. In left-to-right or vertical headers
   * the trailing zone resizes this item and the leading zone resizes the one before it in visual
   * order; right-to-left horizontal headers swap these. The trailing zone is checked first.
   * Example, left-to-right: item at 100 with size 80; position 177 resizes this item, position 103
   * resizes the previous one, and 103 over the first item gives -1.
   */
  private int pointInResize(
    int     index,
    int     position)
  {
    if (index == -1)
    {
      return -1;
    }

    int itemPosition = _gm.getItemPosition(index);

    boolean advanceResize =
     position >= ((itemPosition + _gm.getItemSize(index)) - _RANGE);

    boolean retreatResize =
     position >= itemPosition && position <= itemPosition + _RANGE;

    if (!advanceResize && !retreatResize)
    {
      return -1;
    }

    // Advancing forward when the header is horizontal and the
    // direction is not left-to-right maps to the next item.
    // In every other case, advancing forward applies to the
    // current item.
    boolean advanceIsCurrent = !(isHorizontal() && 
     (getActualReadingDirection() != _LEFT_TO_RIGHT));

    if (advanceResize)
    {
      // See above comments.
      if (advanceIsCurrent)
      {
        return index;
      }
      else
      {
        int   nextItem;
        
        nextItem = _gm.convertDSIndexToVIndex(index) + 1;
        
        if (nextItem <= _gm.getVisibleItemCount() - 1)
        {
          return (_gm.convertVIndexToDSIndex(nextItem));
        }
      }
    }

    if (retreatResize)
    {
      // See above comments.
      if (!advanceIsCurrent)
      {
        return index;
      }
      else
      {
        int   nextItem;
        
        nextItem = _gm.convertDSIndexToVIndex(index) - 1;
        
        if (nextItem >= 0)
        {
          return (_gm.convertVIndexToDSIndex(nextItem));
        }
      }
    }

    return -1;
  }

  /**
   * An item larger than the viewport counts as fully shown once it starts inside it, because it
   * can never fit entirely. Example: viewport 0 to 300, item at 250 with size 400 ends past 300,
   * but 400 > 300, so the result is true.
   */
  private boolean _isItemCompletelyOnScreen(
    int     item)
  {
    Point     origin = getCanvasOrigin();
    Dimension size   = getInnerSize();
    int       ipos   = _gm.getItemPosition(item);
    int       isize  = _gm.getItemSize(item);

    origin.x = -origin.x;
    origin.y = -origin.y;

    if (isHorizontal())
    {
      // the item starts before the visible area
      if(ipos<origin.x)
        return false;

      // the item ends after the visible area
      if((ipos+isize)>(origin.x+size.width))
      {
        // unless item is bigger than visible area
        return isize > size.width;
      }
    }
    else
    {
      if(ipos<origin.y)
        return false;

      if((ipos+isize)>(origin.y+size.height))
      {
        // unless item is bigger than visible area
        return isize > size.height;
      }
    }

    return true;
  }

  /**
   * Replays a parked first-item request once the laid-out size is non-zero along the axis. With
   * nothing parked, when the whole canvas fits in the viewport, the first visible item is scrolled
   * to the start, which brings the origin back to the canvas start.
   */
  private void _checkForFirstItem( Dimension dim)
  {
    Dimension innerSize = getInnerSize();
    
    if ( _firstItem != -1)
    {
      if ( (isHorizontal() && dim.width != 0) ||
           (!isHorizontal() && dim.height != 0))
      {
        setFirstItemOnScreen(_firstItem);
      }
    }
    else
    {
      if (( isHorizontal() && innerSize.width >= dim.width &&
            dim.width != 0) ||
          (!isHorizontal() && innerSize.height >= dim.height &&
           dim.height != 0))
      {
        int firstItem = getNextVisibleItem(-1);

        if (firstItem != -1)
        {
          setFirstItemOnScreen(firstItem);
        }
      }
    }
  }

  /**
   * Forwards data-source notifications to the header's internal handlers; it is added to whichever
   * source is current, and setDataSource moves it.
   */
  private class DSListen implements OneDDataSourceListener
  {
    public void itemsAdded(OneDDataSourceEvent evt)
    {
      internalItemsAdded(evt);
    }

    public void itemsRemoved(OneDDataSourceEvent evt)
    {
      internalItemsRemoved(evt);
    }

    public void invalidateItems(OneDDataSourceEvent evt)
    {
      internalInvalidateItems(evt);
    }
  }

  /**
   * Paint context for one item at a time that hands everything it does not override to the wrapped
   * context; each painting loop reuses one instance and switches items with setItem.
   */
  private class ItemPaintContext extends PaintContextProxy
  {
    private int _item;
    private PaintContext _context;
    
    public ItemPaintContext(PaintContext context, int item)
    {
      _context = context;
      setItem(item);
    }
    
    public void setItem(
      int     item)
    {
      _item = item;
    }
    
    protected PaintContext getPaintContext()
    {
      return _context;
    }
    
    /**
     * Sets the selected bit only when the item is selected and selection drawing is on, sets the
     * armed bit for the armed item, then lets getItemPaintState adjust the result.
     */
    public int getPaintState()
    {
      int paintState = super.getPaintState();
      int item = _item;
      
      if (Header.this.getHeaderSelection().isItemSelected(item)
        & Header.this.getDrawSelected())
      {
        paintState |= _STATE_SELECTED;
      }
      
      if (Header.this.getArmedItem() == item)
        paintState |= _STATE_ARMED;
      
      return Header.this.getItemPaintState(paintState, item);
    }
    
    /**
     * Selected items take the appearance's select colours; getPaintBackground follows the same
     * rule.
     */
    public Color getPaintForeground()
    {
      return (getPaintState() & _STATE_SELECTED) == 0 ?
        getAppearance().getForeground() :
        getAppearance().getSelectForeground();
    }

    public Color getPaintBackground()
    {
      return (getPaintState() & _STATE_SELECTED) == 0 ?
        getAppearance().getBackground() :
        getAppearance().getSelectBackground();
    }


    /**
     * Falls back from the select font, for selected items, to the normal font and then to the
     * wrapped context's font.
     */
    public Font getPaintFont()
    {
      int flags = getPaintState();
      Font font = null;
      
      if ((flags & _STATE_SELECTED) != 0)
        font = getAppearance().getSelectFont();

      if (font == null)
        font = getAppearance().getFont();
      
      if (font == null)
        font = super.getPaintFont();
      return font;
    }

    /**
     * Returns the horizontal alignment from the item appearance,
     * falling back to the appearance's reading direction when no
     * explicit justification is set.
     */
    public float getInteriorAlignmentX()
    {
      Appearance a = getAppearance();
      int horizJust = a.getHorizontalJustify();
      
      // 0: no explicit justification
      if (horizJust == 0)
      {
        int hAlign = a.getReadingDirection();

        switch(hAlign)
        {
          // 0: default reading direction
          case 0:
            return super.getInteriorAlignmentX();

          default:
            horizJust = LocaleUtils.getAlignmentForReadingDirection(hAlign);
            break;
        }
      }
      // Justification 2 gives 1.0, 3 gives 0.5, and any other value 0.0.
      float alignment = 0.0f;
      switch(horizJust)
      {
        case 2:
          alignment = 1.0f;
          break;
        case 3:
          alignment = 0.5f;
          break;
        default:
          alignment = 0.0f;
          break;
      }

      return alignment;
    }

    /**
     * Returns the vertical alignment from the item appearance.
     */
    public float getInteriorAlignmentY()
    {
      Appearance a = getAppearance();
      int vertJust = a.getVerticalJustify();  

      float alignment = 0.0f;
      // Justification 0 gives 0.0, 1 gives 0.5, 2 gives 1.0, and any other value keeps 0.0.
      switch(vertJust)
      {
        case 0:
          alignment = 0.0f;
          break;
        case 1:
          alignment = 0.5f;
          break;
        case 2:
          alignment = 1.0f;
          break;
      }
      return alignment;
    }

    /**
     * A reading direction of 0 in the appearance defers to the wrapped context.
     */
    public int getReadingDirection()
    {
      int dir = getAppearance().getReadingDirection();
      // 0: default reading direction
      if (dir == 0)
        dir = super.getReadingDirection();
      return dir;
    }

    /**
     * Any key not handled here, including null, returns the item's data from the data source;
     * PainterAdapter fetches the value to draw with a null key.
     */
    public Object getPaintData(Object key)
    {
      // The bidi resolver doesn't recognize text highlighted
      // with the accelerator, so let's prevent the 
      // LabelPainter from trying to underline anything.
      if (key == ComponentUI.MNEMONIC_INDEX_KEY )
      {
        return null;
      }
      
      if (KEY_APPEARANCE.equals(key))
        return getAppearance();
      
      if (KEY_DRAW_RAISED.equals(key))
        return new Boolean(Header.this.getDrawRaised());
      
      return Header.this.getDataSource().getData(_item);
    }

    /**
     * Per-item appearance, or the header-wide one when the item has none.
     */
    public Appearance getAppearance()
    {
      return _getItemAppearance(_item);
    }
  }

  /**
   * Painter wrapper for existing HeaderItemPainters.
   */
  private class PainterAdapter extends AbstractPainter
  {
    /**
     * Reports a zero minimum size and no repaint flags to the painting code.
     */
    private final Dimension _minSize = new Dimension(0, 0);
    private HeaderItemPainter _toAdapt;
    
    public PainterAdapter(HeaderItemPainter painter)
    {
      _toAdapt = painter;
    }
    
    public void paint(
      PaintContext    pc,
      Graphics        g,
      int             x,
      int             y,
      int             width,
      int             height)
    {
      // Nothing is drawn without an appearance in the paint data; ItemPaintContext supplies one
      // under KEY_APPEARANCE.
      Appearance a = (Appearance)pc.getPaintData(KEY_APPEARANCE);

      if (a == null)
        return;

      // The null key returns the item's data, which the wrapped painter receives as the value to
      // draw.
      Object     o = pc.getPaintData(null);

      boolean    isSelected = (pc.getPaintState() &
                               _STATE_SELECTED) != 0;
      boolean    isRaised   = (pc.getPaintState() &
                               _STATE_ARMED) == 0;

      _toAdapt.paint(g, x, y, width, height, o, a, isSelected, false);
    }

    public Dimension getMinimumSize(PaintContext pc)
    {
      return _minSize;
    }

    public int getRepaintFlags(PaintContext pc)
    {
      return 0;
    }
  }

  /**
   * _mouseItem is the item pressed for the current gesture, or the item being resized, and -1
   * between gestures; _moveItem is the item under the hovering pointer.
   */
  private int                           _mouseItem = -1,
                                        _moveItem = -1;

  private boolean                       _firstEdge;
  private boolean                       _lastEdge;
  
  private HeaderItemPainter             _itemPainter;
  private Painter                      _defaultPainter;
  private BorderPainter                 _borderPainter;
  private BorderPainter                 _firstBorderPainter;
  private BorderPainter                 _lastBorderPainter;
  private HeaderItemInputHandler        _inputHandler;

  /**
   * Per-item arrays created on first use and kept parallel to the data source by the add and
   * remove handlers; null means every item uses the default.
   */
  private ArrayOneDDataSource              _itemGraphics;
  private ArrayOneDDataSource           _itemPainters;
  private ArrayOneDDataSource           _painters;
  private ArrayOneDDataSource           _notmovable;
  private ArrayOneDDataSource           _notresizable;
  
  private OneDDataSource                   _ds;
  private DSListen                      _dsListener;

  /**
   * Holds item positions, sizes, visibility and the mapping between data-source and visual
   * indexes; it is replaced whenever the data source changes.
   */
  private GeometryManager               _gm;

  private Appearance                    _appearanceObject;
  
  private HeaderKeyHandler              _keyHandler;
  /**
   * -1 means none for each of these.
   */
  private int                           _anchorItem = -1,
                                        _focusItem = -1,
                                        _armedItem = -1;
  /**
   * Drag state: _NONE, _RESIZE, _MOVE, or _CANCEL for a resize that a listener vetoed at press
   * time.
   */
  private char                          _state = _NONE;

  private boolean                       _isHorizontal,
                                        _drawSelected,
                                        _drawRaised,
                                        _canMove,
                                        _canResize;

  /**
   * Drag-move feedback: the drop marker position, the pointer's canvas position and the grab
   * offset inside the item; -1 means not shown.
   */
  private int                           _redrawInfo = -1,
                                        _outlinePosition = -1,
                                        _outlineOffset = -1;

  private HeaderSelection               _headerSelection;

  private boolean                       _scrollByItem;
  /**
   * The single Adjustable for the header's one scroll axis.
   */
  private Adjustable                    _adjustable;

  private ListenerManager               _selectListeners;
  private ListenerManager               _resizeListeners;
  private ListenerManager               _moveListeners;
  private ListenerManager               _scrollListeners;
  private ListenerManager               _focusListeners;

  /**
   * A first-item request waiting for the canvas to get a size; -1 when none is pending.
   */
  private int                            _firstItem = -1;

  private AccessibleHeader  _accessibleHeader;

  private static final char             _NONE   = 0,
                                        _RESIZE = 1,
                                        _MOVE   = 2,
                                        _CANCEL = 3;
  /**
   * Width in pixels of the edge zone that starts a resize.
   */
  private static final int              _RANGE  = 5;

  // Reading direction values returned by getActualReadingDirection().
  private static final int              _LEFT_TO_RIGHT = 1,
                                        _RIGHT_TO_LEFT = 2;

  // Paint state bits for armed and selected items.
  private static final int              _STATE_ARMED    = 2,
                                        _STATE_SELECTED = 0x80;

  // Border painter repaint flag requesting a repaint of the item.
  private static final int              _REPAINT_SELF = 2;



  /**
   * The accessible context of a header; it registers itself with the
   * header it is made for.
   */
  public class AccessibleHeader extends oracle.ewt.access.AccessibleLWComponent
  {
    public AccessibleHeader(Header header)
    {
      super(header);
      header.attachAccessibleHeader(this);
    }
  }
}
