package oracle.ewt.lwAWT;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;

import oracle.bali.share.datatransfer.ObjectTransferable;
import oracle.bali.share.datatransfer.TransferUtils;
import oracle.bali.share.sort.Sort;
import oracle.ewt.EwtComponent;
import oracle.ewt.dnd.DragGestureEvent;
import oracle.ewt.dnd.DragGestureListener;
import oracle.ewt.dnd.DragGestureRecognizer;
import oracle.ewt.dnd.DragSource;
import oracle.ewt.dnd.DragSourceDragEvent;
import oracle.ewt.dnd.DragSourceDropEvent;
import oracle.ewt.dnd.DragSourceEvent;
import oracle.ewt.dnd.DragSourceListener;
import oracle.ewt.dnd.DropTarget;
import oracle.ewt.dnd.DropTargetDragEvent;
import oracle.ewt.dnd.DropTargetDropEvent;
import oracle.ewt.dnd.DropTargetEvent;
import oracle.ewt.dnd.DropTargetListener;
import oracle.ewt.event.ListenerManager;

/**
 * An object that manages drag and drop of items in an LWDataSourceList.
 * Subclasses need to implement addItems(), removeItems() and
 * reorderItems() to customize this class.
 * <p>
 * See {@link #setSourceActions setSourceActions}, {@link #setReorderingAllowed setReorderingAllowed},
 * {@link #setTargetActions setTargetActions} and {@link #setActive setActive}
 * methods to adjust the drag and drop behavior provided.
 */
public abstract class AbstractDSListDragger
{

  /**
   * Constructor.
   * <p>
   * Creates a list dragger that is not bound to a list.
   * By default the target accepts no actions, reordering
   * is not allowed, and the source defaults
   * to no initiation of a drag.
   *
   * @see #setList setList
   */
  protected AbstractDSListDragger()
  {
    this(null);
  }

  /**
   * Constructor.
   * <p>
   * Creates a list dragger that is bound to a list <b>list</b>.
   * By default the target accepts no actions, reordering
   * is not allowed, and the source defaults
   * to no initiation of a drag.
   * @param list the list to bind to
   * @see #setList setList
   */  
  protected AbstractDSListDragger(LWDataSourceList list)
  {
    // The adapter must exist before setReorderingAllowed below, because that call forwards the
    // source actions through _adapter.
    _adapter = new Adapter(list);

    //
    // The drag recognizer will be 
    // initialized with a null component 
    // if list is null.
    //
    EwtComponent component = (list == null) ?
                                  null : list.getContent();
    _target = new DropTarget(component, _adapter);

    // Make sure target is active if bound to null component.
    if (list == null)
    {
      // With no list the target is switched on, since a drop target on a null component can be
      // active.
      _target.setActive(true);
    }

    // Set up default drag and drop behavior.
    setReorderingAllowed(false);
    setTargetActions(DnDConstants.ACTION_NONE);
  }

  /** 
   * Gets the list that this dragger is managing.
   * @return the managed list
   * @see #setList setList
   */
  public LWDataSourceList getList()
  {
    return _adapter.getList();
  }

  /**
   * Sets this dragger to manage a given list. The previous list, if any,
   * will no longer be managed.
   * <p>
   * If <b>list</b> is null, then the dragger is set up so it manages no list.
   * This utilizes the fact that a drop target on a null component can be active.
   * When a list has been set, the drop target can only be active if it is bound to a 
   * non-null component and is active. When there is no list, the drag source is 
   * inactive. Both the target and source can be activated and deactivated at any time.
   *
   * @param list the list to bind to
   *
   * @see #getList getList
   */
  public void setList(LWDataSourceList list)
  {
    _adapter.setList(list);
    EwtComponent component = (list == null)?
                                   null : list.getContent();
    _target.setComponent(component);
  }

  /**
   * Activates or deactivates all appropriate capabilities to 
   * make transfers with this list.
   * @param active true to activate, false to deactivate
   * @see #isActive isActive
   * @see #setSourceActions setSourceActions
   * @see #setTargetActions setTargetActions
   */
  public void setActive(boolean active)
  {
    _target.setActive(active);
  }

  /**
   * Returns true if and only if this dragger is active. This 
   * is not the same as being "active" in the sense of 
   * "you can initiate or receive drops now." 
   * (For that, you'll typically need a non-NONE setting from
   * both SourceActions and TargetActions.)
   * @return true if the list is active
   * @see #setActive setActive
   */
  public boolean isActive()
  {
    return _target.isActive();
  }

  /**
   * Sets the bitmask of actions that this dragger will be 
   * willing to receive. 
   * @param mask the bitmask of actions
   * @see #getTargetActions getTargetActions
   */
  public void setTargetActions(int mask)

  {
    _target.setDefaultActions(mask);
  }

  /**
   * Gets the bitmask of actions that this dragger will be 
   * willing to receive. Default is no actions.
   * @return the bitmask of actions
   * @see #setTargetActions setTargetActions
   */
  public int getTargetActions()
  {
    return _target.getDefaultActions();
  }

  /**
   * Sets the bitmask of actions from this dragger are possible.
   * Initially, <b>mask</b> is initialized to NONE.
   * @param mask the bitmask of actions
   * @see #getSourceActions getSourceActions
   */
  public void setSourceActions(int mask)
  {
    this._sourceActions = mask;
    _updateSourceActions();
  }

  /**
   * Gets the bitmask of actions that can originate from this dragger.
   * @return the bitmask of actions
   * @see #setSourceActions setSourceActions
   */
  public int getSourceActions()
  {
    return this._sourceActions;
  }

  /**
   * Sets whether or not reordering within the list is allowed.
   * <b>allowed</b> defaults to false.
   * @param allowed true to allow reordering, false otherwise
   * @see #isReorderingAllowed isReorderingAllowed
   */
  public void setReorderingAllowed(boolean allowed)
  {
    this._reordering = allowed;
    // Reordering ORs in MOVE for the recognizer, so drags can start even when the source actions
    // are NONE.
    _updateSourceActions();
  }

  /**
   * Returns true if and only if reordering is allowed within the 
   * list.
   * @return true if reordering is allowed
   * @see #setReorderingAllowed setReorderingAllowed
   */
  public boolean isReorderingAllowed()
  {
    return this._reordering;
  }

  /**
   * This method is responsible for adding a set of strings as items in the 
   * list. It is called from drop() and is responsible for
   * adding these strings at <b>dropIndex</b>.
   * @param strings an array of pieces of data
   * @param dropIndex the index to drop at
   */
  protected abstract void addItems(String strings[], int dropIndex);
  
  /**
   * This method is responsible for removing a set of items from the 
   * list. It is called from dragDropEnd() to remove the 
   * items in <b>indices</b>.
   * @param indices the indices to remove
   */
  protected abstract void removeItems(int indices[]);

  /**
   * This method is responsible for reordering a set of items in the 
   * list. It is called from the drop method to reorder the 
   * items from <b>indices</b> to <b>newIndex</b>.
   * @param indices the indices of the items to move
   * @param newIndex the new index of the first item in the list
   */
  protected abstract void reorderItems(int indices[], int newIndex);

  /**
   * Creates the Transferable for a drag and drop operation.
   * Returns a Transferable that represents the selected items in the list.
   * The default implementation constructs a Transferable by calling
   * ObjectTransferable.createTransferable(String[]) with the
   * Strings from the selected indices.
   * If when extending AbstractDSListDragger you need to transfer more information,
   * you can override it here by returning your own Transferable.
   * @param list the list to create the Transferable from
   * @return the Transferable
   */
  protected Transferable createTransferable(LWDataSourceList list)
  {
    int indices[];
    String strings[];
    // Sorted indices keep the transferred strings in list order.
    indices = _getSortedIndexes(list);
    strings = new String[indices.length];

    // String from each item.
    for (int i=0; i<indices.length; i++)
    {
      strings[i] = list.getItem(indices[i]);
    }

    // String[] passed into the factory method.
    return ObjectTransferable.createTransferable(strings);
  }

  /**
   * Method that indicates whether a drop is acceptable.
   * Returns true if this dragger supports drops of the current drag data flavor.
   * Default is to support String and String[] data flavors.
   * @param e the DropTargetDragEvent
   */
  protected boolean isDragAcceptable(DropTargetDragEvent e)
  {
    return
      e.isDataFlavorSupported(_sArrayFlavor) ||
      e.isDataFlavorSupported(_sStringFlavor);
  }

  /**
   * Method that retrieves the strings from the drop.
   * Returns a String[] containing the dropped strings. This method actually
   * gets the dropped strings from the event. If nothing can be retrieved,
   * null is returned.
   * Default handles String and String[] data flavors.
   * @param ev the DropTargetDropEvent
   */
  protected String[] getStringsFromDrop(DropTargetDropEvent ev)
  {
    String strings[] = null;
    Transferable transferable = ev.getTransferable();
    
    try
    {
      if (transferable.isDataFlavorSupported(_sArrayFlavor))
      {
        // A String[] flavor is preferred; a single String is wrapped in a one-element array.
        strings = (String[]) transferable.getTransferData(_sArrayFlavor);
      }
      else if (transferable.isDataFlavorSupported(_sStringFlavor))
      {
        String str = (String) transferable.getTransferData(_sStringFlavor);
        strings = new String[] { str };
      }
    }
    catch (Exception ev2)
    {
      // The data could not be retrieved; null is returned.
    }
    return strings;
  }

  /** Makes sure that the source actions are set up correctly. */
  private void _updateSourceActions()
  {
    int actions = getSourceActions();
    if (isReorderingAllowed())
    {
      actions |= DnDConstants.ACTION_MOVE;
    }
    _adapter.setSourceActions(actions);
  }

  /** Returns an array of indices for the selected items, sorted from low to high. */
  private static int[] _getSortedIndexes(LWDataSourceList list)
  {
    int[] indices = list.getSelectedIndexes();
    // Sorts the array from getSelectedIndexes in place, in ascending order.
    Sort.qSort(indices, indices.length, true);
    return indices;
  }

  /** Listener for the drag gesture, drag source and drop target events of the list, with helper methods. */
  private class Adapter implements DragGestureListener,
                                   DragSourceListener,
                                   DropTargetListener
  {
    public Adapter(LWDataSourceList list)
    {
      // Created with no actions; the real actions are set later through setSourceActions.
      _recognizer = DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(
                              list == null ? null : list.getContent(),
                              DnDConstants.ACTION_NONE,
                              this);
      _list = list;
    }

    public LWDataSourceList getList()
    {
      return _list;
    }

    public void setList(LWDataSourceList newList)
    {
      _list = newList;
      // Bind to null if given null.
      EwtComponent component = (newList == null)? null :
                                     newList.getContent();
      _recognizer.setComponent(component);
    }

    public void setSourceActions(int actions)
    {
      _recognizer.setSourceActions(actions);
    }

    ///////////////////////////////////// DragGestureListener Management /////////////////////////////////////

    public void dragGestureRecognized(DragGestureEvent ev)
    {
      LWDataSourceList list = _list;
      int index = list.getItemAt(ev.getDragOrigin().y);

      // A drag starts only from a selected row and only while the dragger is active. _inDrag marks
      // the drag as coming from this list.
      if (list.isIndexSelected(index) && AbstractDSListDragger.this.isActive())
      {
        _inDrag = true;
        ev.startDrag(null, AbstractDSListDragger.this.createTransferable(list), this);
      }
    }

    ///////////////////////////////////// DragSource Management /////////////////////////////////////

    public void dragEnter(DragSourceDragEvent ev) { }

    public void dragOver(DragSourceDragEvent ev) { }

    public void dropActionChanged(DragSourceDragEvent ev) { }

    public void dragExit(DragSourceEvent ev) { }

    public void dragDropEnd(DragSourceDropEvent ev)
    {
      //
      // If the items were moved out, remove the selected items.
      //
      if (ev.getDropSuccess() &&
          (AbstractDSListDragger.this.getSourceActions() & DnDConstants.ACTION_MOVE) != 0 &&
          ev.getDropAction() == DnDConstants.ACTION_MOVE)
      {
        int indices[] = _getSortedIndexes(_list);
        // Selection is cleared before removal, and the finally block makes sure repaints are
        // unfrozen even if removeItems throws.
        _list.freezeRepaints();
        try
        {
          _list.deselectAll();
          AbstractDSListDragger.this.removeItems(indices);
        }
        finally
        {
          _list.unfreezeRepaints();
        }
      }
      _inDrag = false;
    }

    ///////////////////////////////////// DropTarget Management /////////////////////////////////////

    public void dragEnter(DropTargetDragEvent ev)
    {
      _inDrop = true;
      // -1 means no feedback is drawn; it makes the first dragOver draw the line.
      _dropIndex = -1;

      // Do work of dragging over.
      dragOver(ev);
    }

    public void dragOver(DropTargetDragEvent ev)
    {
      int action = _getDropAction(ev.getDropAction());

      // Make sure the data flavor is supported.
      if (action != DnDConstants.ACTION_NONE && !AbstractDSListDragger.this.isDragAcceptable(ev))
        action = DnDConstants.ACTION_NONE;
      

      // Accept or reject the drag.
      int newDropIndex = -1;
      int oldDropIndex = _dropIndex;
      if (action == DnDConstants.ACTION_NONE)
        ev.rejectDrag();
      else
      {
        ev.acceptDrag(action);
        newDropIndex = _getDropIndex(ev.getLocation());
      }

      // Update feedback component (drop index feedback) if the drop index has changed.
      if (oldDropIndex != newDropIndex)
      {
        // The old line must be erased while _dropIndex still holds the old index.
        _eraseFeedback();
        _dropIndex = newDropIndex;
        _drawFeedback();
      }
    }

    public void dropActionChanged(DropTargetDragEvent ev) { }

    public void dragExit(DropTargetEvent ev)
    {
      _eraseFeedback();
      _inDrop = false;
    }

    public void drop(DropTargetDropEvent ev)
    {
      boolean success = false;

      // Feedback is erased before any items change, since the list rows are about to move.
      _eraseFeedback();
      int action = _getDropAction(ev.getDropAction());

      if (action != DnDConstants.ACTION_NONE)
      {
        LWDataSourceList list = _list;
        String strings[] = AbstractDSListDragger.this.getStringsFromDrop(ev);
        if (strings != null && strings.length > 0)
        {
          int dropIndex = _getDropIndex(ev.getLocation());
          int indices[] = _getSortedIndexes(list);

          if (AbstractDSListDragger.this.isReorderingAllowed() && _inDrag)
          {
            //
            // Only move the items if we will do something interesting,
            // either dropping more than one item, or dropping the item
            // in a new location.
            //
            if (indices.length > 1 || (dropIndex != indices[0] && dropIndex != indices[0] + 1))
            {
              success = true;
              // Accepted as a copy so that dragDropEnd() does not remove the reordered items.
              ev.acceptDrop(DnDConstants.ACTION_COPY);

              list.freezeRepaints();
              try
              {
                list.deselectAll();
                
                //
                // Adjust the drop index for the selected items above it.
                //
                for (int i=indices.length-1; i>=0; i--)
                {
                  if (indices[i] < dropIndex)
                    dropIndex--;
                }
    
                // Move these buddies over!!!!
                AbstractDSListDragger.this.reorderItems(indices, dropIndex);
              }
              finally
              {
                list.unfreezeRepaints();
              }
            }
          }
          else if (!_inDrag)
          {
            success = true;
            ev.acceptDrop(action);

            // Add the buddies over!!
            list.freezeRepaints();
            try
            {
              list.deselectAll();
              AbstractDSListDragger.this.addItems(strings, dropIndex);
            }
            finally
            {
              list.unfreezeRepaints();
            }
          }
        }
      }

      // Accept or reject the drop.
      if (!success)
        ev.rejectDrop();
      // dropComplete is always called, with false for rejected drops.
      ev.dropComplete(success);
      _inDrop = false;
    }

    //////////////////////////// HELPER METHODS FOR DROP TARGET ////////////////////////////

    /** Get feedback area rect for drawing/erasing feedback for potential drop. */
    private Rectangle _getFeedbackArea(int dropIndex)
    {
      int rowHeight = _list.getRowHeight();
      int y = dropIndex * rowHeight;
      // A 2-pixel line across the canvas, centred on the top edge of row dropIndex. Example: row
      // height 20 and index 3 give y = 59 to 61.
      return new Rectangle(0, y - 1, _list.getContent().getCanvasSize().width, 2);
    }
    

    /** Remove the drawn drop index feedback. */
    private void _eraseFeedback()
    {
      int dropIndex = _dropIndex;
      if (dropIndex >= 0)
      {
        Rectangle r = _getFeedbackArea(dropIndex);
        if (r != null)
        {
          // Erases the line by repainting that canvas area.
          _list.getContent().paintImmediateCanvas(r.x, r.y, r.width, r.height);
        }
      }
    }

    /** Draw the drop index feedback. */
    private void _drawFeedback()
    {
      int dropIndex = _dropIndex;
      if (dropIndex >= 0)
      {
        Graphics g;

        g = _list.getContent().getCanvasGraphics();
        if (g != null)
        {
          try
          {
            Rectangle r = _getFeedbackArea(dropIndex);
            g.setColor(Color.black);
            g.fillRect(r.x, r.y, r.width, r.height);
          }
          finally
          {
            // The graphics object from getCanvasGraphics is always released, even if painting
            // throws.
            g.dispose();
          }
        }
      }
    }

    /** Gets the drop index from an absolute point. */
    private int _getDropIndex(Point p)
    {
      int rowHeight = _list.getRowHeight();
      p = _list.getContent().convertOuterToCanvas(0, p.y);
      // Rounds to the nearest row boundary. Example: with row height 20, canvas y 29 gives 1 and y
      // 31 gives 2. The result is then clamped to 0 to itemCount, where itemCount means append.
      int dropIndex = (p.y + (rowHeight / 2)) / rowHeight;

      // Force the dropIndex into range; some item can always be dropped.
      if (dropIndex < 0)
      {
        dropIndex = 0;
      }
      int itemCount = _list.getItemCount();
      if (dropIndex > itemCount)
      {
        dropIndex = itemCount;
      }
      return dropIndex;
    }

    /**
     * Removes unsupported actions, and modifies the action,
     * so that intra-list move operations are performed as moves
     * instead of copies.
     */
    private int _getDropAction(int action)
    {
      int result = DnDConstants.ACTION_NONE;

      // A drag from this list becomes a MOVE when reordering is allowed and NONE otherwise. Drags
      // from outside keep their action, except that MOVE together with COPY becomes COPY.
      if (AbstractDSListDragger.this.isReorderingAllowed() && _inDrag)
        result = DnDConstants.ACTION_MOVE;
      else if (!_inDrag)
      {
        result = action;

        // When both copy and move are offered, copy.
        if (result == (DnDConstants.ACTION_MOVE | DnDConstants.ACTION_COPY))
          result = DnDConstants.ACTION_COPY;
      }
      return result;
    }

    private LWDataSourceList  _list;
    private DragGestureRecognizer  _recognizer;

    // Keep track of what's going on in the drag and drop;
    // the index the drop feedback line appears at.
    private transient int      _dropIndex;

    // Whether the current drag is of ourself. In that case, do a move instead of copy.
    private transient boolean  _canDrag, _inDrag, _inDrop;
  }

  private DropTarget    _target;
  private int           _sourceActions = DnDConstants.ACTION_NONE;
  private boolean       _reordering;
  private Adapter       _adapter;
  private ListenerManager _listeners;

  private static final DataFlavor _sStringFlavor = TransferUtils.getDataFlavor(String.class);
  private static final DataFlavor _sArrayFlavor = TransferUtils.getDataFlavor(String[].class);
  private static final int        _AUTOSCROLL_REGION = 8;
}
