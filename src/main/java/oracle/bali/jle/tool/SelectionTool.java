package oracle.bali.jle.tool;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.swing.event.UndoableEditEvent;
import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoableEdit;

import oracle.bali.ewt.LWComponent;
import oracle.bali.jle.JLEAutoScroller;
import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.PropertyManager;
import oracle.bali.jle.event.Cancelable;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.event.JLEEventSource;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.tool.undo.DeleteUndo;
import oracle.bali.jle.tool.undo.SelectionUndo;
import oracle.bali.jle.util.GeometryUtils;
import oracle.bali.jle.util.ItemUtils;
import oracle.bali.share.collection.StringKey;
import oracle.bali.share.event.ListenerManager;

/**
 * A basic selection tool.
 */
public class SelectionTool extends BaseTool
  implements SelectedItemProvider,PropertyChangeListener
{
  /** The key used to query a LayoutItem to determine if it is selected. */
  public static final Object SELECTED_KEY = new StringKey("SELECTED_KEY");

  /**
   * The key used to query a LayoutItem to determine if it is
   * prohibited from being selected.
   */
  public static final Object REJECT_SELECTION_KEY =
    new StringKey("REJECT_SELECTION_KEY");

  /**
   * Creates a new selection tool.
   */
  public SelectionTool()
  {
    _selectedItems = new Vector();
  }

  /**
   * Adds an ActivationListener to this selection tool.  Listeners
   * get events when a 'selection is activated'.
   */
  public void addActivationListener(ActivationListener l)
  {
    ListenerManager lm = _aListeners;

    if (lm == null)
      _aListeners = lm = new ListenerManager();

    lm.addListener(l);
  }

  /**
   * Adds a SelectionListener to this SelectionTool.
   */
  public void addSelectionListener(SelectionListener l)
  {
    ListenerManager lm = _listeners;

    if (lm == null)
      _listeners = lm = new ListenerManager();

    lm.addListener(l);
  }

  /**
   * Highlights all selected items.
   * @param g the Graphics to use
   * @see SelectionPainter
   */
  public void drawHighlight(Graphics g)
  {
    if (_selecting)
    {
      JLECanvas canvas = getCanvas();

      //-- Calculate the dragging selection rectangle
      Rectangle2D innerRect = GeometryUtils.getDrawRect(_startX, _startY,
                                                        _endX, _endY);
      // The drag points are in content coordinates and are converted to device coordinates only
      // for drawing.
      Rectangle outerRect = canvas.contentToDevice(innerRect.getX(),
                                                   innerRect.getY(),
                                                   innerRect.getWidth(),
                                                   innerRect.getHeight());

      // The caller's colour is restored after drawing the black rubber band.
      Color color = g.getColor();
      g.setColor(Color.black);
      g.drawRect(outerRect.x, outerRect.y, outerRect.width, outerRect.height);
      g.setColor(color);
    }

    SelectionPainter painter = getSelectionPainter();
    if (getSelectedItemCount() > 0)
    {
      LayoutItem[] items = getSelectedItems();
      if (items.length > 0)
      {
        for (int i = 0; i < items.length; i++)
        {
          LayoutItem item = items[i];
          // Item bounds are in parent coordinates and must be mapped to device coordinates for the
          // painter.
          Rectangle r = ItemUtils.parentToDevice(item, item.getItemBounds());
          painter.drawSelection(g, item, r.x, r.y, r.width, r.height);
        }
      }
    }
  }

  /**
   * Drops the tool.
   */
  public void drop()
  {
    // Undo posting is turned off, so nothing is posted after the tool is dropped.
    _postUndo = false;
    _autoscrolling = false;
    super.drop();
  }

  protected void fireActivationEvent(int id, JLEEvent jle)
  {
    ListenerManager lm = _aListeners;
    Enumeration e = (lm == null) ? null : lm.getListeners();

    if (e == null)
      return;

    ActivationEvent ae = new ActivationEvent(this, id, jle);

    while (e.hasMoreElements())
    {
      ActivationListener l = (ActivationListener)e.nextElement();

      // Id 1 means a primary double-click with a selection and id 2 means any non-primary click;
      // see processMouseClicked.
      switch (id)
      {
        case 1:
          l.selectionActivated(ae);
          break;

        case 2:
          l.secondaryMouseClicked(ae);
          break;
      }
    }
  }

  protected boolean fireSelectionEvent(int id,
                                       LayoutItem item, EventObject src)
  {
    ListenerManager lm = _listeners;
    Enumeration e = (lm == null) ? null : lm.getListeners();

    // With no selection listeners nothing can veto, so the caller always goes ahead.
    if (e == null)
      return true;

    boolean cancellable = false;
    SelectionEvent se;
    switch (id)
    {
      // selecting, deselecting and deleting can be vetoed by listeners
      case 1:
      case 3:
      case 5:
        se = new SelectionValidateEvent(this, id, item, src);
        cancellable = true;
        break;

      default:
        se = new SelectionEvent(this, id, item, src);
        break;
    }

    while (e.hasMoreElements())
    {
      SelectionListener l = (SelectionListener)e.nextElement();

      switch (id)
      {
        case 1:
          l.itemSelecting(se);
          break;

        case 2:
          l.itemSelected(se);
          break;

        case 3:
          l.itemDeselecting(se);
          break;

        case 4:
          l.itemDeselected(se);
          break;

        case 5:
          l.itemDeleting(se);
          break;

        case 6:
          l.itemDeleted(se);
          break;
      }
    }

    // Only ids 1, 3 and 5 build a SelectionValidateEvent, so only selecting, deselecting and
    // deleting can be vetoed; every other id always reports true.
    return (cancellable) ? !((Cancelable)se).isCancelled() : true;
  }

  /**
   * Gets the default enabled events for the tool.
   */
  public long getDefaultEnabledEvents()
  {
    return 56L;
  }

  /**
   * Returns the first selectable item at the (x, y) location
   * or null otherwise.
   * @see JLECanvas#getHitItem
   */
  public static LayoutItem getSelectableItemAt(JLECanvas canvas,
                                               double x, double y)
  {
    LayoutItem item = canvas.getHitItem(x, y);

    // The hit item's ancestors are walked until one is selectable. The result is null if neither
    // the hit item nor any ancestor is selectable.
    while (item != null)
    {
      if (isSelectable(item))
        break;
      item = item.getItemParent();
    }

    return item;
  }

  /**
   * Returns the first selected item at the (x, y) location
   * or null otherwise.
   * @see JLECanvas#getHitItem
   */
  public static LayoutItem getSelectedItemAt(JLECanvas canvas, double x, double y)
  {
    LayoutItem item = canvas.getHitItem(x, y);

    while (item != null)
    {
      // This resolves a hit on a nested child to its nearest selected ancestor.
      if (isSelected(item))
        break;
      item = item.getItemParent();
    }

    return item;
  }

  /**
   * Gets the number of currently selected items.
   */
  public int getSelectedItemCount()
  {
    return _selectedItems.size();
  }

  /**
   * Gets the currently selected items.
   */
  public LayoutItem[] getSelectedItems()
  {
    // A copy is returned so callers can select or deselect while walking it without disturbing
    // _selectedItems.
    LayoutItem[] copy = new LayoutItem[_selectedItems.size()];
    _selectedItems.copyInto(copy);
    return copy;
  }

  /**
   * Returns the current SelectionPainter in use.
   */
  public SelectionPainter getSelectionPainter()
  {
    // The default painter is fetched lazily on first use and cached. Setting null brings the
    // default back.
    SelectionPainter painter = _painter;
    if (painter == null)
      _painter = painter = DefaultBoundsPainter.getPainter();

    return painter;
  }

  /**
   * Queries whether the SelectionTool allows the 'delete' action
   * to be initiated from it.  Default is true.
   */
  public boolean isDeleteAllowed()
  {
    return _deleteAllowed;
  }

  /**
   * Queries whether the SelectionTool allows selecting multiple
   * items.  Default is true.
   */
  public boolean isMultipleSelectAllowed()
  {
    return _multipleSelectAllowed;
  }

  /**
   * Queries whether the given item is selectable,
   * using the REJECT_SELECTION_KEY property.
   */
  public static boolean isSelectable(LayoutItem item)
  {
    // Only the presence of REJECT_SELECTION_KEY matters, because the stored value is null.
    return item.getProperty(REJECT_SELECTION_KEY) ==
           PropertyManager.NOT_FOUND_OBJECT;
  }

  /**
   * Queries whether the given item is currently selected,
   * using the SELECTED_KEY property.
   */
  public static boolean isSelected(LayoutItem item)
  {
    return item.getProperty(SELECTED_KEY) != PropertyManager.NOT_FOUND_OBJECT;
  }

  /**
   * Picks up the tool from the given canvas and JLEEventSource.
   */
  public void pickup(JLECanvas canvas, JLEEventSource eventSource)
  {
    super.pickup(canvas, eventSource);
    _endX = _endY = _startX = _startY = 0.0;
    _selecting = false;
    _autoscrolling = false;
    // Undo edits are posted only if the canvas had undoable-edit listeners at pickup. Listeners
    // added later get no edits until the next pickup.
    _postUndo = canvas.hasUndoableEditListeners();
  }

  public final boolean processDelete(LayoutItem item)
  {
    return processDelete(item, null);
  }

  public boolean processDelete(LayoutItem item, EventObject src)
  {
    // item deleting
    if (!fireSelectionEvent(5, item, src))
      return false;

    // A selected item is deselected before removal, which detaches this tool's property listener
    // and drops the item from _selectedItems. The deselection undo is posted ahead of the delete
    // undo the caller builds.
    if (isSelected(item))
    {
      processDeselect(item, src);
      if (_postUndo)
      {
        JLECanvas canvas = getCanvas();
        SelectionUndo undo = new SelectionUndo(item, false, this);
        UndoableEditEvent evt = new UndoableEditEvent(this, undo);
        canvas.processUndoableEditEvent(evt);
      }
    }

    LayoutItem parent = item.getItemParent();

    // An item with no parent is not removed, but the deleted event still fires.
    if (parent != null)
      parent.removeItem(item);

    // item deleted
    fireSelectionEvent(6, item, src);

    if (parent != null)
      parent.repaintItem();

    return true;
  }

  public final boolean processDeselect(LayoutItem item)
  {
    return processDeselect(item, null);
  }


  public boolean processDeselect(LayoutItem item, EventObject src)
  {
    // item deselecting
    if (!fireSelectionEvent(3, item, src))
      return false;

    // The listener is removed first, so the property changes made while deselecting do not call
    // back into propertyChange.
    item.getPropertyManager().removePropertyChangeListener(this);

    setSelected(item, false);
    if (_selectedItems.contains(item))
      _selectedItems.removeElement(item);

    // item deselected
    fireSelectionEvent(4, item, src);
    item.repaintItem();

    JLECanvas canvas = getCanvas();
    // The glass component's accessible name tracks the selected item and is cleared on deselect.
    // With several items selected it shows the most recently selected one.
    if (canvas != null && canvas.getAccessibleContext() != null)
    {
      AccessibleContext gc =
        canvas.getGlassComponent().getAccessibleContext();
      gc.setAccessibleName(null);
    }

    return true;
  }

  /**
   * Deselects all items, firing off events.
   */
  public void processDeselectAll()
  {
    processDeselectAll(null);
  }

  /**
   * Deselects all items, assigning the given event as the source.
   * @see #processDeselectAll()
   */
  public void processDeselectAll(EventObject src)
  {
    LWComponent  canvas = getCanvas();
    // This iterates a snapshot, because each processDeselect removes its item from _selectedItems.
    LayoutItem[] items = getSelectedItems();

    // Repaints are frozen so the per-item repaints are batched. The finally block unfreezes them
    // even if a listener throws.
    if (canvas != null)
      canvas.freezeRepaints();

    try
    {
      for (int i = 0; i < items.length; i++)
      {
        processDeselect(items[i], src);
      }
    }
    finally
    {
      if (canvas != null)
        canvas.unfreezeRepaints();
    }
  }

  protected void processKeyPressed(JLEEvent evt)
  {
    // Events already consumed by another handler are ignored.
    if (evt.isConsumed())
      return;

    int keyCode = evt.getKeyCode();
    LayoutItem currItem = null;

    switch(keyCode)
    {
      case KeyEvent.VK_TAB:

        // Check to see if we want to traverse to the next focusable
        // component rather than next LayoutItem.

        if (evt.isControlDown())
        {
          JLECanvas canvas = getCanvas();
          // Ctrl+Tab leaves the canvas and moves keyboard focus to the next component instead of
          // the next item.
          canvas.transferFocus();
          return;
        }

        // If CTRL key is not pressed then traverse the LayoutItems
        // in the current container.

        boolean backward = evt.isShiftDown();

        LayoutItem[] selItems = getSelectedItems();

        // Traverse to the next LayoutItem.
        int selCount = getSelectedItemCount();
        if (selCount == 0)
        {
          currItem = null;
        }
        else if(backward == true)
        {
          // Backward traversal starts from the first item selected and forward traversal from the
          // last, since _selectedItems keeps insertion order.
          currItem = selItems[0];
        }
        else // forward
        {
          currItem = selItems[selCount-1];
        }

        //-- Store so we don't loop forever if there are no
        //-- focusable LayoutItems.
        LayoutItem origItem = currItem;

        //-- Get the next selectable item.
        do
        {
          if (backward)
          {
            currItem =
              getCanvas().getFocusPrevious(currItem, true);
          }
          else
          {
            currItem = getCanvas().getFocusNext(currItem, true);
          }
        } while(currItem != null && !isSelectable(currItem) &&
          currItem != origItem);

        // Select new item and deselect old item.
        if (currItem != null && isSelectable(currItem))
        {
          for (int i = 0; i < selItems.length; i++)
            processDeselect(selItems[i], evt);
          processSelect(currItem, evt);
          evt.consume();
        }


        break;

      case KeyEvent.VK_BACK_SPACE:
      case KeyEvent.VK_DELETE:
        // When delete is disabled or nothing is selected, the key is left unconsumed for other
        // handlers.
        if (!isDeleteAllowed() || getSelectedItemCount() == 0)
          return;

        LayoutItem[] selectedItems = getSelectedItems();

        JLECanvas canvas = getCanvas();
        // A CompoundEdit is built only when more than one item is deleted. A single delete posts
        // its DeleteUndo directly, and with undo posting off this stays null.
        UndoableEdit undo = (_postUndo && selectedItems.length > 1) ?
          new CompoundEdit() : null;

        for (int i = 0; i < selectedItems.length; i++)
        {
          LayoutItem item = selectedItems[i];
          LayoutItem parent = null;
          int index = -1;

          //-- preserve the index of the deleted item
          //-- for use by undo
          if (_postUndo)
          {
            // Parent and index are read before processDelete, because processDelete removes the
            // item from its parent and they could not be recovered afterwards.
            parent = item.getItemParent();
            index = ItemUtils.getItemIndex(item, parent);
          }

          boolean deleted = processDelete(item, evt);

          if (_postUndo && deleted)
          {
            UndoableEdit otherUndo = new DeleteUndo(item, parent, index);

            if (selectedItems.length > 1)
              undo.addEdit(otherUndo);
            else
              undo = otherUndo;
          }
        }

        if (_postUndo && undo != null)
        {
          // The compound edit must be ended before it is posted so that it undoes and redoes as
          // one unit.
          if (selectedItems.length > 1)
            ((CompoundEdit)undo).end();

          UndoableEditEvent uEvent = new UndoableEditEvent(this, undo);
          canvas.processUndoableEditEvent(uEvent);
        }

        evt.consume();
        break;
    }
  }

  protected void processMouseClicked(JLEEvent evt)
  {
    if (evt.isConsumed())
      return;

    if (!isPrimaryMouseEvent(evt))
    {
      // secondary mouse clicked
      fireActivationEvent(2, evt);
    }
    else if (evt.getClickCount() > 1)
    {
      // selection activated
      if (getSelectedItemCount() > 0)
        fireActivationEvent(1, evt);
    }
  }

   /**
   * Handles mouse dragged events for selection.
   */
  protected void processMouseDragged(JLEEvent evt)
  {
    // A drag extends the rubber band only after a primary press, and only when multiple selection
    // is allowed.
    if (!_gotPress ||
        !isMultipleSelectAllowed() ||
        !isPrimaryMouseEvent(evt))
    {
      return;
    }

    // Auto-scroll is checked before the end point is updated from the same event.
    _autoscrolling =
      JLEAutoScroller.getJLEAutoScroller().checkAutoScroll(getCanvas(), evt);
    _selecting = true;
    _endX = evt.getX();
    _endY = evt.getY();

    // Select all bounding box intersections immediately.

    // (minX,minY) to (maxX,maxY)
    Rectangle2D r = GeometryUtils.getDrawRect(_startX, _startY, _endX, _endY);
    // The rectangle always spans from the press point to the current point and is tested against
    // every item. Items the band no longer touches are deselected again, including items selected
    // before the drag.
    _rectangleSelect(r.getX(), r.getY(), r.getWidth(), r.getHeight());

    addImmediateRect(r);
    updateImmediately();
  }

  /**
   * Handles the very beginning of a selection sequence.
   */
  protected void processMousePressed(JLEEvent evt)
  {
    if (evt.isConsumed())
      return;

    // _gotPress is set only for a primary button, but the start point is recorded for any press.
    if (isPrimaryMouseEvent(evt))
      _gotPress = true;

    _endX = _startX = evt.getX();
    _endY = _startY = evt.getY();

    JLECanvas canvas = getCanvas();
    LayoutItem hitItem = getSelectableItemAt(canvas, _startX, _startY);

    // If we're holding the SHIFT or CONTROL keys then
    // we are dealing with a multi-select:
    if ((evt.getModifiers() & (InputEvent.SHIFT_MASK |
                               InputEvent.CTRL_MASK)) != 0 &&
        hitItem != null && isMultipleSelectAllowed())
    {
      // Toggle selection.
      if (hitItem != null)
      {
        boolean selected = isSelected(hitItem);
        if (selected)
           processDeselect(hitItem, evt);
        else
          processSelect(hitItem, evt);

        if (_postUndo)
        {
          // The undo records the item's new state, which is the opposite of its state before the
          // toggle.
          SelectionUndo undo = new SelectionUndo(hitItem, !selected, this);
          UndoableEditEvent uEvent = new UndoableEditEvent(this, undo);
          canvas.processUndoableEditEvent(uEvent);
        }

        evt.consume();
      }
    }
    else
    {
      // Single item selection

      // Deselect all previous selections.
      int count = _selectedItems.size();
      if (count > 0)
      {
        // The selection is copied first because processDeselect shrinks _selectedItems while this
        // loops. Each deselect posts its own undo.
        LayoutItem[] selectedItems = new LayoutItem[count];
        _selectedItems.copyInto(selectedItems);
        for (int i = 0; i < count; i++)
        {
          LayoutItem item = selectedItems[i];
          processDeselect(item, evt);

          if (_postUndo)
          {
            SelectionUndo undo = new SelectionUndo(item, false, this);
            UndoableEditEvent uEvent = new UndoableEditEvent(this, undo);
            canvas.processUndoableEditEvent(uEvent);
          }
        }
        // A press on empty space that clears the selection still consumes the event.
        evt.consume();
      }

      //-- Single item select
      if (hitItem != null)
      {
        processSelect(hitItem, evt);

        if (_postUndo)
        {
          SelectionUndo undo = new SelectionUndo(hitItem, true, this);
          UndoableEditEvent uEvent = new UndoableEditEvent(this, undo);
          canvas.processUndoableEditEvent(uEvent);
        }

        evt.consume();
      }
    }

    if (hitItem != null)
      hitItem.repaintItem();
  }

  /**
   * Handles the end of a selection sequence.
   */
  protected void processMouseReleased(JLEEvent evt)
  {
    JLEAutoScroller.getJLEAutoScroller().cancel();
    _autoscrolling = false;
    _gotPress = false;
    _selecting = false;
    // State is reset so that a later drag without a new press is ignored.
    _endX = _endY = _startX = _startY = 0.0;
    setImmediateRect(null);
    updateImmediately();
  }

  public final boolean processSelect(LayoutItem item)
  {
    return processSelect(item, null);
  }

  public boolean processSelect(LayoutItem item, EventObject src)
  {
    // item selecting
    if (!fireSelectionEvent(1, item, src))
      return false;

    if (!setSelected(item, true))
      return false;

    // This guard keeps an already selected item from being listed twice.
    if (!_selectedItems.contains(item))
      _selectedItems.addElement(item);

    // The listener is attached only after the item is marked selected. propertyChange then
    // deselects the item if it leaves the canvas.
    item.getPropertyManager().addPropertyChangeListener(this);

    // item selected
    fireSelectionEvent(2, item, src);
    item.repaintItem();

    JLECanvas canvas = getCanvas();
    if (canvas != null && canvas.getAccessibleContext() != null)
    {
      String name = item.getAccessibleContext().getAccessibleName();
      AccessibleContext gc =
        canvas.getGlassComponent().getAccessibleContext();
      gc.setAccessibleName(name);
    }

    return true;
  }

  public void propertyChange(PropertyChangeEvent e)
  {
    String property = e.getPropertyName();

    // A bounds or transform change on a selected item calls the refreshSelection hook, but only
    // while the item is still on a canvas.
    if (LayoutItem.DEVICE_TRANSFORM_KEY.equals(property) ||
        LayoutItem.BOUNDS_KEY.equals(property))
    {
      LayoutItem item = (LayoutItem)e.getSource();
      if (item.getCanvas() != null)
        refreshSelection(item);
    }
    else if (LayoutItem.PARENT_KEY.equals(property))
    {
      LayoutItem item = (LayoutItem)e.getSource();
      // An item whose parent change left it without a canvas is deselected, so _selectedItems
      // never keeps detached items.
      if (item.getCanvas() == null)
        processDeselect(item, e);
    }
  }

  /**
   * This hook is called when a selected item moves or is transformed. It does nothing here.
   */
  protected void refreshSelection(LayoutItem item)
  {
    // This method intentionally left blank.
  }

  /**
   * Removes an ActivationListener from this SelectionTool.
   */
  public void removeActivationListener(ActivationListener l)
  {
    ListenerManager lm = _aListeners;
    if (lm != null)
      lm.removeListener(l);
  }

  /**
   * Removes a SelectionListener from the SelectionTool.
   */
  public void removeSelectionListener(SelectionListener l)
  {
    ListenerManager lm = _listeners;
    if (lm != null)
      lm.removeListener(l);
  }

  /**
   * Sets whether the 'delete' action on selected items is allowed.
   */
  public void setDeleteAllowed(boolean allowed)
  {
    _deleteAllowed = allowed;
  }

  /**
   * Sets whether to allow multiple selection.
   */
  public void setMultipleSelectAllowed(boolean allowed)
  {
    _multipleSelectAllowed = allowed;
  }

  /**
   * Sets the given item as selectable by selection tools.
   */
  public static void setSelectable(LayoutItem item, boolean selectable)
  {
    if (selectable)
      item.removeProperty(REJECT_SELECTION_KEY);
    else
    {
      // The selected mark is dropped so that a rejecting item is never marked selected.
      item.removeProperty(SELECTED_KEY);
      item.putProperty(REJECT_SELECTION_KEY, null);
    }
  }

  /**
   * Sets whether the given item is selected.
   *
   * @return false if the item rejects selection, true otherwise
   */
  public static boolean setSelected(LayoutItem item, boolean selected)
  {
    if (selected)
    {
      // setSelected refuses items that reject selection, and processSelect then stops before
      // adding the item or firing events.
      if (item.getProperty(REJECT_SELECTION_KEY) !=
          PropertyManager.NOT_FOUND_OBJECT)
      {
        return false;
      }

      item.putProperty(SELECTED_KEY, null);
    }
    else
      item.removeProperty(SELECTED_KEY);

    return true;
  }

  /**
   * Sets the selection painter to be used by the tool.
   * @see #getSelectionPainter
   */
  public void setSelectionPainter(SelectionPainter painter)
  {
    _painter = painter;
  }

  /**
   * Toggles the selection of the given item.
   */
  public final boolean toggleSelection(LayoutItem item)
  {
    if (isSelected(item))
      return processDeselect(item);
    else
      return processSelect(item);
  }

  // Finds the items that are intersecting with the newly dragged
  // selection area and selects them:
  private void _rectangleSelect(double minX, double minY,
                                double width, double height)
  {
    // Get all items and proceed:
    Vector allItems = ItemUtils.getAllItems(getCanvas().getContentItem());

    LayoutItem item;
    for (Enumeration e = allItems.elements(); e.hasMoreElements(); )
    {
      item = (LayoutItem)e.nextElement();
      Rectangle2D itemRect = item.getItemBounds();
      // Bounds are mapped to content coordinates so they can be compared with the drag rectangle.
      itemRect = ItemUtils.parentToContent(item, itemRect);

      boolean isPointInRect = itemRect.intersects(minX, minY,
                                                  width, height);
      boolean isSelected    = SelectionTool.isSelected(item);

      // only perform the selection if this item can be selected.
      if (isSelectable(item))
      {
        if (isSelected == false)
        {
          // It's not selected but is in the area -> select:
          if (isPointInRect)
          {
            processSelect(item);
            if (_postUndo)
            {
              JLECanvas canvas = getCanvas();
              SelectionUndo undo = new SelectionUndo(item, true, this);
              canvas.processUndoableEditEvent(new UndoableEditEvent(this, undo));
            }
            // Each item whose state changed is added to the area refreshed by updateImmediately.
            addImmediateRect(itemRect);
          }
        }
        else
        {
          // It's selected but isn't in the area -> un-select:
          if (isPointInRect != true)
          {
            processDeselect(item);
            if (_postUndo)
            {
              JLECanvas canvas = getCanvas();
              SelectionUndo undo = new SelectionUndo(item, false, this);
              canvas.processUndoableEditEvent(new UndoableEditEvent(this, undo));
            }
            addImmediateRect(itemRect);
          }
        }
      }
    } // endfor: allItems..
  }

  // Listeners that get events about this SelectionTool:
  private ListenerManager _listeners;

  // Listeners that get activation events:
  private ListenerManager _aListeners;

  // Is deletion allowed from this selection tool?
  private boolean _deleteAllowed = true;

  // Are we allowing multiple selection?
  private boolean _multipleSelectAllowed = true;

  // Vector with the currently selected items:
  private Vector _selectedItems;

  // Currently active painter for highlighting:
  private SelectionPainter _painter;

  // Started a selection operation?
  private transient boolean _selecting;

  // Did we get a mouse-down event?
  private transient boolean _gotPress;

  // Dragging begin coordinate:
  private double _startX;
  private double _startY;

  // Dragging end coordinate:
  private double _endX;
  private double _endY;

  // AutoScroller fields:
  private transient boolean _autoscrolling;

  // UndoableEdit fields:
  private boolean _postUndo;
}
