package oracle.bali.ewt.shuttle;

import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.text.Collator;

import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.util.FocusUtils;
import oracle.bali.share.datatransfer.ObjectTransferable;
import oracle.bali.share.nls.LocaleUtils;
import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.Sort;
import oracle.bali.share.sort.StringComparator;

public class ListPicker
  implements ItemPicker, ShuttleDnDSupport.ItemPickerDnD
{
  /**
   * Constructor for ListPicker, an ItemPicker implementation using <code>JList</code>.
   * The passed in <code>JList</code> should contain a list of Objects.
   *
   * @param list      The javax.swing.JList to use in the ListPicker.
   */
  public ListPicker(JList list)
  {
    if (null == list)
    {
      throw new IllegalArgumentException();
    }

    // Neither the scroll pane nor its viewport take part in focus traversal.
    _pane = new JScrollPane(list)
      {
        public boolean isFocusTraversable()
        {
          return false;
        }

        public JViewport createViewport()
        {
          return new JViewport()
            {
              public boolean isFocusTraversable()
              {
                return false;
              }
            };
        }
      };

    //
    // Set the scroll bars to non focusable
    //
    FocusUtils.setFocusable(_pane.getVerticalScrollBar(), false);
    FocusUtils.setFocusable(_pane.getHorizontalScrollBar(), false);

    _list = list;

    _list.setAutoscrolls(false);

    _handler = new Handler();

    //
    // Do not allow other listener to monitor the model until we can guarantee
    // that the model is a DefaultListModel.
    //
    _checkAndResetListModel();

    list.getSelectionModel().addListSelectionListener(_handler);
    list.addMouseListener(_handler);

    list.addFocusListener(_handler);

    //
    //  Sort items now.
    //
    if (getItemsSorted())
    {
      // _sort starts false, so this runs only when getItemsSorted is overridden.
      sortItems();
    }

    // Baseline for _checkItemCount, which fires only when the list goes from empty to non-empty or
    // back.
    _updateLastListSize();

    // Detect changes of our data and changes of the list's models.
    _list.getModel().addListDataListener(_handler);
    _list.addPropertyChangeListener(_handler);
    _list.addKeyListener(_handler);
  }

  /**
   * Dispose this item picker.
   */
  public void dispose()
  {
    // A second call does nothing.
    if (_list == null)
      return;

    // Removes the list from the scroll pane so the pane no longer holds it.
    _pane.setViewportView(null);
    _pane = null;

    _list.getSelectionModel().removeListSelectionListener(_handler);
    _list.removeMouseListener(_handler);
    _list.getModel().removeListDataListener(_handler);
    _list.removeFocusListener(_handler);
    _list.removeKeyListener(_handler);
    _list.removePropertyChangeListener(_handler);
    _handler = null;
    _actionListener = null;
    _changeSupport = null;
    _list = null;
  }
  
  //-----------------------------------------------------------------------
  /**
   * Returns whether or not to sort items within the selected items list.
   *
   * @return   true iff items within selected items list are kept sorted
   */
  public boolean getItemsSorted()
  {
    return _sort;
  }

  /**
   * Sets whether or not to sort items within the items list.
   *
   * @param sort    whether or not to sort items within the items list
   */
  public void setItemsSorted(boolean sort)
  {
    if (sort != _sort)
    {
      _sort = sort;

      if (sort)
      {
        sortItems();
      }
    }
  }

  //-----------------------------------------------------------------------
  /**
   * Returns the <code>JList</code> used by this <code>ItemPicker</code>.
   *
   * @return The <code>JList</code>.
   */
  public JList getList()
  {
    return _list;
  }

  /**
   * Returns true indicating that items can at this moment be selected from the list.
   *
   * @return   true indicating that items can be selected from the list
   */
  public boolean isSelectableItemPresent()
  {
    return _list.getModel().getSize() > 0;
  }

  /**
   * Returns true if there are selected items and they can be taken
   * from this list.
   *
   * @return   true if there are selected items and they can be taken
   *           from this list
   */
  public boolean isItemSelected()
  {
    return !_list.isSelectionEmpty() &&
           isSelectableItemPresent();
  }

  /**
   * Deselects all items that are currently selected.
   */
  public void deselectAll()
  {
    _list.clearSelection();
  }

  /**
   * Removes all items that are currently selected.
   */
  public void removeSelectedItems()
  {
    ListModel model = _list.getModel();
    if (!(model instanceof DefaultListModel))
    {
      return;
    }

    DefaultListModel dModel = (DefaultListModel) model;
    ListSelectionModel sModel = _list.getSelectionModel();

    int[] selection = _list.getSelectedIndices();
    int i = selection.length;

    //
    // Detach the model from the list while removing the selected items,
    // starting from the last one so the remaining indices stay valid.
    //
    _list.setModel(new DefaultListModel());
    // i starts at the selection length and is decremented before first use. Going from the highest
    // index down keeps each lower index in the selection array valid.
    for (i--; i>=0; i--)
    {
      dModel.remove(selection[i]);
    }

    // Setting the model back raises a "model" property change. Handler uses it to re-register its
    // data listener and refresh the remembered size.
    _list.setModel(dModel);

    //
    // Highlight the next item in the list. The index of the item is based on the number
    // of items removed from above and the size of the resulting list.
    //
    int modelSize = dModel.getSize();
    int selLen = selection.length;
    if (modelSize > 0 && selLen > 0)
    {
      // Points at the item that followed the last removed one. Each removed item before it shifts
      // it up by one. Example: removing {2, 5, 7} from ten items gives 7 - 2 = 5, where the old
      // item 8 now sits. If the last removed item was at the end, this is clamped to the new last
      // row.
      int highlight = selection[selLen - 1] - (selLen - 1);
      if (highlight >= modelSize)
      {
        highlight = modelSize-1;
      }
      sModel.setSelectionInterval(highlight, highlight);
      _list.ensureIndexIsVisible(highlight);
    }
  }

  /**
   * Remove all items from this item picker.
   */
  public void removeAllSelectableItems()
  {
    ListModel model = _list.getModel();
    if (!(model instanceof DefaultListModel))
    {
      return;
    }

    DefaultListModel dModel = (DefaultListModel) model;
    dModel.removeAllElements();
  }

  /**
   * Returns an array of selected Transferable objects. The array
   * will be zero length if there is nothing selected.
   *
   * @return  an array of selected Transferable objects.
   */
  public Transferable[] getSelectedItems()
  {
    Object[] selected = _list.getSelectedValues();
    if (selected != null)
    {
      int count = selected.length;
      Transferable[] transferItems = new Transferable[count];
      for (int i = 0; i < count; i++)
      {
        transferItems[i] = createTransferable(selected[i]);
      }
      return transferItems;
    }
    return null;
  }

  /**
   * Returns all the selectable items as Transferable objects. The
   * array will be zero length if there is nothing in the list.
   *
   * @return   all the selectable items as Transferable objects
   */
  public Transferable[] getAllSelectableItems()
  {
    Object[] selected = _getItems();

    if (selected != null)
    {
      int count = selected.length;
      Transferable[] transferItems = new Transferable[count];
      for (int i = 0; i < count; i++)
      {
        transferItems[i] = createTransferable(selected[i]);
      }
      return transferItems;
    }

    return null;
  }

  /**
   * Returns the <code>Component</code> that represents the <code>ItemPicker</code>.
   *
   * @return   the <code>Component</code> representing the <code>ItemPicker</code>
   */
  public Component getComponent()
  {
    return _pane;
  }

  /**
   * Returns the default <code>DataFlavor</code>s used by this component.
   *
   * @return  always null for ListPicker.
   */
  public DataFlavor[] getSelectionDataFlavors()
  {
    return null;
  }

  /**
   * Adds an <code>ActionListener</code> to receive action events.
   *
   * @param listener    the <code>ActionListener</code>
   */
  public void addActionListener(ActionListener listener)
  {
    // AWTEventMulticaster chains listeners and accepts a null current chain.
    _actionListener = AWTEventMulticaster.add(_actionListener, listener);

    // Make sure the mouse handler is registered exactly once.
    if (_list != null)
    {
      _list.removeMouseListener(_handler);
      _list.addMouseListener(_handler);
    }
  }

  /**
   * Removes an <code>ActionListener</code>.
   *
   * @param listener    the <code>ActionListener</code>
   */
  public void removeActionListener(ActionListener listener)
  {
    _actionListener = AWTEventMulticaster.remove(_actionListener, listener);

    if (_actionListener == null)
    {
      _list.removeMouseListener(_handler);
    }
  }

  /**
   * Insert the items into this items picker.
   *
   * @param selectedItems      items to add to this list
   * @return true if items were successfully added
   */
  public boolean addSelectedItems(Transferable[] selectedItems)
  {
    return _insertItems(selectedItems);
  }

  /**
   * Checks if this list can accept the passed in DataFlavors.
   * For ListPicker, this method always returns true.
   *
   */
  public boolean canAcceptFlavors(DataFlavor[] flavors)
  {
    return true;
  }

  /**
   * Adds a <code>PropertyChangeListener</code> to receive property change
   * events.
   *
   * @param listener
   *
   * @see #removePropertyChangeListener
   * @see java.awt.Component#addPropertyChangeListener
   */
  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    // Created on first use. While it is null, no property events are fired.
    if (_changeSupport == null)
    {
      _changeSupport = new PropertyChangeSupport(this);
    }
    _changeSupport.addPropertyChangeListener(listener);
  }


  /**
   * Removes a <code>PropertyChangeListener</code>.
   *
   * @param listener
   *
   * @see #addPropertyChangeListener
   * @see java.awt.Component#removePropertyChangeListener
   */
  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    if (_changeSupport != null)
    {
      _changeSupport.removePropertyChangeListener(listener);
    }
  }

  /**
   * Return the containing component for DnD support for this item picker
   *
   * @return   the containing component for DnD support for this item picker
   */
  public Component getDnDComponent()
  {
    return getList();
  }

  /**
   * Returns whether or not a drag gesture started at the given point is
   * ok.  This is called to handle drag gestures that start from this
   * item picker.
   *
   * @param loc      starting point for drag gesture
   * @return true iff drag gesture is ok (otherwise it is ignored)
   */
  public boolean isOkayToDrag(Point loc)
  {
    JList list = getList();
    int index = list.locationToIndex(loc);
    // locationToIndex returns the nearest row even for points below the last cell. The bounds
    // check limits drags to points over an actual item.
    return (index != -1 && list.getCellBounds(index, index).contains(loc));
  }

  /**
   * Returns whether or not a drag gesture ending at the given
   * point is ok.  This is called to determine whether to give feedback
   * to the user when a drag gesture ends above this item picker.
   *
   * @param location   ending point for drag gesture
   * @return true iff drag gesture is ok
   */
  public boolean isOkayToDrop(Point location)
  {
    // We can always accept a drop in the list.
    return true;
  }

  /**
   * Process a move within this item picker.
   *
   * @see #isOkayToDrop
   */
  public void processDnDReorder()
  {
    // In ListPicker, the drop insertion index is determined in drop().
    // Here we just reset the drop insertion index.
    _dropInsertionIndex=-1;
  }

  /**
   *  Notification that a drag has orginated over this <code>ItemPicker</code>,
   *  it may or may not be the source of the original drag.
   *
   * @param loc the current drag location
   * @param fromThis true iff the drag orginated from this component
   */
  public void dragEnter(Point loc, boolean fromThis)
  {
    _drawDropFeedBack(!fromThis, loc);
  }

  /**
   *  Notification that a drag has moved within this <code>ItemPicker</code>,
   *  it may or may not be the source of the original drag.
   *
   * @param loc the current drag location
   * @param fromThis true iff the drag orginated from this component
   */
  public void dragOver(Point loc, boolean fromThis)
  {
    _drawDropFeedBack(!fromThis, loc);
  }

  /**
   * Notification that a drag has exited this <code>ItemPicker</code>,
   * it may or may not have originated from this <code>ItemPicker</code>.
   */
  public void dragExit()
  {
    _drawDropFeedBack(true, null);
  }


  /**
   *  Notification that drop action has changed, could affect the drop
   *  icon.
   *
   * @param loc - current drag location
   * @param fromThis - true iff from this ItemPicker
   */
  public void dropActionChanged(Point loc, boolean fromThis)
  {
    _drawDropFeedBack(!fromThis, loc);
  }

  /**
   * Completes drop depending on <code>isDropOkay</code> flag.  If
   * isDropOkay is false, then the drop is cancelled.
   *
   * @param loc        drop location
   * @param isDropOkay  whether or not dropping is ok
   * @see #processDnDReorder
   *
   */
  public void drop(Point loc, boolean isDropOkay)
  {
    // Clear out the dnd feedback we have drawn.
    _drawDropFeedBack(true, loc);


    if (isDropOkay)
    {
      // Compute the insertion point from the drop location.
      JList list = getList();
      int index = list.locationToIndex(loc);
      if (index != -1 && list.getCellBounds(index, index).contains(loc))
      {
        // The target of the drop is on a valid list entry. Put new entries at its index.
        _dropInsertionIndex = index;
      }
    }
  }

  /**
   * Selects the item at the given index. If the index is out of bounds, this
   * method does nothing.
   * 
   * @param index  index of the item to select
   */
  void __selectItem(int index)
  {
    JList list = getList();
    int size = list.getModel().getSize();
    if (index >= 0 && index < size)
    {
      list.setSelectedIndex(index);
    }
  }

  /**
   * Returns the drop insertion index; -1 indicates that no drop
   * insertion point has been computed.
   * @return the drop insertion index; -1 indicates that no drop
   * insertion point has been computed
   */
  int __getDropInsertionIndex()
  {
    return _dropInsertionIndex;
  }

  /**
   * Resets the drop insertion index to -1;
   */
  void __resetDropInsertionIndex()
  {
    _dropInsertionIndex=-1;
  }

  /**
   * Creates a Transferable that wraps the passed in Object.
   * <p>
   * Subclasses may override this method.
   * @param transferred  Object to be wrapped in the Transferable
   */
  protected Transferable createTransferable(Object transferred)
  {
    return ObjectTransferable.createTransferable(transferred);
  }

  /**
   * Sorts the items of the list, keeping the selected items selected.
   */
  protected synchronized void sortItems()
  {
    ListModel model = _list.getModel();
    if (!(model instanceof DefaultListModel))
    {
      return;
    }

    Object[] items = _getItems();
    // indexes[j] is the original position of the item that ends up at row j. Both the rebuild loop
    // and the selection mapping below depend on that. Example: items [c, a, b] give [1, 2, 0], so
    // a selection at old row 0 ("c") moves to row 2.
    int[] indexes = Sort.indirectQSort(items, items.length, getComparator());
    DefaultListModel dModel = (DefaultListModel) model;

    //
    // Remember the selected indices so they can be restored after sorting.
    //
    int[] selIndexes = _list.getSelectedIndices();
    //
    // For performance, disconnect the selection model and list model listeners.
    //
    _list.setModel(new DefaultListModel());
    // The getSelectionModel call below returns this fresh model, so the rebuilt selection is made
    // on it and it stays installed.
    _list.setSelectionModel(new DefaultListSelectionModel());

    dModel.removeAllElements();
    ListSelectionModel selModel = _list.getSelectionModel();

    for (int i = 0; i < indexes.length; i++)
    {
      dModel.addElement(items[indexes[i]]);
    }

    // Reconnect the model and selection model listeners.
    _list.setModel(dModel);
    selModel.clearSelection();
    // Linear search per selected row, so the cost grows with selected count times item count.
    for (int i = 0; i < selIndexes.length; i++)
    {
      for (int j = 0; j < indexes.length; j++)
      {
        // Since the items were sorted we can find the originally selected items
        // by index traversal and adjust the selected model.
        if (selIndexes[i] == indexes[j])
        {
          selModel.addSelectionInterval(j, j);
          break;
        }
      }
    }
    // With nothing selected this passes -1, which has no cell bounds, so the list does not scroll.
    _list.ensureIndexIsVisible(selModel.getMaxSelectionIndex());
    _list.setSelectionModel(selModel);
  }

  /**
   * Creates a Comparator used for sorting the items.
   */
  protected Comparator getComparator()
  {
    // Items are ordered with a collator for the list's locale, so the sort order depends on that
    // locale.
    Collator collator = Collator.getInstance(
                          LocaleUtils.getDefaultableLocale(
                          getList()));
    return new StringComparator(collator);
  }

  /**
   * A feedback index of -1 means no bar is drawn, and count means a bar below the last row. A
   * location outside every cell also maps to count, so dropping there appends. The bar is painted
   * straight onto the list's Graphics, so any repaint of that area erases it.
   */
  private void _drawDropFeedBack(boolean erase, Point loc)
  {
    JList list = getList();
    int count = list.getModel().getSize();
    int newIndex = -1;

    if (!erase && loc != null)
    {
      newIndex = list.locationToIndex(loc);
      if (newIndex >= 0 && newIndex < count)
      {
        Rectangle bounds = list.getCellBounds(newIndex, newIndex);
        if (!bounds.contains(loc))
          newIndex = count;
      }
      else
        newIndex = count;
    }

    // Skips redrawing while the pointer stays over the same slot.
    if (newIndex == _dropFeedBackIndex)
      return;

    // Erase the previous drop cursor if drawn.
    if (_dropFeedBackIndex != -1)
    {
      Rectangle area = _getFeedBackArea(_dropFeedBackIndex);
      // Repaints the old bar's area right away so the old bar disappears before the new one is
      // drawn.
      list.paintImmediately(area.x, area.y, area.width, area.height);
    }

    // Draw the new drop cursor.
    if (newIndex != -1)
    {
      Graphics g = list.getGraphics();
      if (g != null)
      {
        try
        {
          // Clip to the visible area of the list.
          Rectangle visibleRect = list.getVisibleRect();
          g.clipRect(visibleRect.x, visibleRect.y, visibleRect.width, visibleRect.height);
          Rectangle area = _getFeedBackArea(newIndex);
          g.setColor(Color.black);
          g.fillRect(area.x, area.y, area.width, area.height);
        }
        finally {
          // The Graphics from getGraphics is owned here and must be released even if drawing
          // fails.
          g.dispose();
        }
      }
    }

    _dropFeedBackIndex = newIndex;
  }

  /**
   * Returns a 2-pixel-high bar. It lies along the top of the cell at index. When index is past the
   * end it lies along the bottom edge of the last cell. In an empty list it spans the inner width
   * under the top inset.
   */
  private Rectangle _getFeedBackArea(int index)
  {
    Rectangle drawArea;

    JList list = getList();
    int count = list.getModel().getSize();

    if (count == 0)
    {
      Insets inset = list.getInsets();
      // Empty list
      int width = list.getWidth() - inset.left - inset.right;
      drawArea = new Rectangle(inset.left, inset.top, width, 2);
    }
    else
    {
      if (index >= count)
      {
        drawArea = list.getCellBounds(count - 1, count - 1);
        // Example: a last cell at y 40 with height 20 gives a bar starting at y 59.
        drawArea.y += drawArea.height - 1;
      }
      else
      {
        drawArea = list.getCellBounds(index, index);
      }
      drawArea.height = 2;
    }

    return drawArea;
  }

  private boolean _insertItems(Transferable[] items)
  {
    //
    //  Defensive checks.
    //
    ListModel model = _list.getModel();
    if (!(model instanceof DefaultListModel))
    {
      return false;
    }

    //
    // Make sure to check the flavor before adding any item.
    //
    if (!_checkFlavorCompatibility(items))
    {
      return false;
    }

    //
    // Insert the items at the drop insertion index. If there is no
    // drop insertion index, add them at the end of the list.
    //
    int numSelected = items.length;
    DefaultListModel dModel = (DefaultListModel) model;

    ListSelectionModel sModel = _list.getSelectionModel();

    //
    // For performance, disconnect the selection model and list model listeners.
    //
    _list.setSelectionModel(new DefaultListSelectionModel());
    _list.setModel(new DefaultListModel());

    //
    //  Deal with the DnD case.
    //
    if (_dropInsertionIndex == -1)
      _dropInsertionIndex = dModel.getSize();

    int addIndex = _dropInsertionIndex;

    sModel.clearSelection();

    // Each item is inserted at the same index, walking the array backwards, so the final order
    // matches the array. Example: [x, y, z] at index 4 end up at rows 4, 5 and 6, and those rows
    // are selected.
    for (int i = numSelected-1; i >= 0; i--)
    {
      Transferable currItem = items[i];
      DataFlavor[] flavors = currItem.getTransferDataFlavors();

      if (flavors == null || flavors.length < 1)
      {
        _list.setModel(dModel);
        _list.setSelectionModel(sModel);
        return false;
      }

      Object incoming = null;
      try
      {
        incoming = currItem.getTransferData(flavors[0]);
      }
      catch (UnsupportedFlavorException e)
      {
        _list.setModel(dModel);
        _list.setSelectionModel(sModel);
        return false;
      }
      catch (IOException e)
      {
        _list.setModel(dModel);
        _list.setSelectionModel(sModel);
        return false;
      }
      dModel.add(_dropInsertionIndex, incoming);

      //
      //  Make the added rows selected.
      //
      sModel.addSelectionInterval(addIndex, addIndex);
      addIndex++;
    }

    // Reconnect the model and selection model listeners.
    _list.setModel(dModel);
    _list.setSelectionModel(sModel);

    _list.ensureIndexIsVisible(_dropInsertionIndex);
    _list.ensureIndexIsVisible(addIndex - 1);

    // Cleared so the next non-drag insert appends again.
    _dropInsertionIndex = -1;

    //
    //  Sort items if necessary.
    //

    if (getItemsSorted())
    {
      // Sorting may move the inserted rows. sortItems keeps them selected at their new positions.
      sortItems();
    }

    return true;
  }

  private boolean _checkFlavorCompatibility(Transferable[] items)
   {
     if (items == null)
       return false;

     // Go through all items and validate the DataFlavor.
     for (int i = 0; i < items.length; i++)
     {
       Transferable current = items[i];

       if (current != null && !canAcceptFlavors(current.getTransferDataFlavors()))
          return false;
     }

     return true;
   }

   //-----------------------------------------------------------------------
  // Private method that returns all the items in a generic array of Objects.
  //
  private Object[] _getItems()
  {
    ListModel model = _list.getModel();

    int modelSize = model.getSize();
    Object[] selected = new Object[modelSize];

    //
    // Optimize for DefaultListModel but support other models.
    //
    if (model instanceof DefaultListModel)
    {
      DefaultListModel dModel = (DefaultListModel) model;
      dModel.copyInto(selected);
    }
    else
    {
      for (int i = 0; i < modelSize; i++)
      {
        selected[i] = model.getElementAt(i);
      }
    }

    return selected;
  }

  /**
   * Copies every element into a new DefaultListModel so the mutating methods can work. Returns
   * true only when the model was replaced.
   */
  private boolean _checkAndResetListModel()
  {
    ListModel model = _list.getModel();
    if (model instanceof DefaultListModel)
    {
      // Nothing to do.
      return false;
    }

    // Default implementation will turn the current read only model into
    // a DefaultListModel.
    int oldSize = model.getSize();
    DefaultListModel newModel = new DefaultListModel();
    for (int i=0; i<oldSize; i++)
    {
      newModel.add(i, model.getElementAt(i));
    }
    _list.setModel(newModel);

    // The model has been replaced.
    return true;
  }

  private void _firePropertyChange(String property, Object oldvalue, Object newValue)
  {
    if (_changeSupport != null)
    {
      _changeSupport.firePropertyChange(property, oldvalue, newValue);
    }
  }

  private void _checkItemCount()
  {
    // Without listeners nothing is fired, and the remembered size is not refreshed.
    if (_changeSupport == null)
      return;

    int newSize = _list.getModel().getSize();
    // Fire only when the list turns from empty to non-empty or back.
    if ((newSize > 0 && _lastListSize == 0) ||
        ((newSize == 0 && _lastListSize > 0)))
    {
      // The old and new values differ on purpose. PropertyChangeSupport drops an event whose old
      // and new values are equal and non-null, so this one is always delivered.
      _changeSupport.firePropertyChange("selection", Boolean.TRUE, Boolean.FALSE);
    }

    _updateLastListSize();
  }

  private void _updateLastListSize()
  {
    _lastListSize = _list.getModel().getSize();
  }

  private class Handler extends MouseAdapter
    implements ListSelectionListener, ListDataListener, PropertyChangeListener, FocusListener, KeyListener
  {
    //
    // ListSelectionListener implementation
    //
    public void valueChanged(ListSelectionEvent event)
    {
      // Null old and new values are never treated as equal, so every selection change reaches
      // listeners.
      _firePropertyChange("selection", null, null);
    }
    //
    // ListDataListener implementation
    //
    public void intervalAdded(ListDataEvent e)
    {
      _checkItemCount();
    }
    public void intervalRemoved(ListDataEvent e)
    {
      _checkItemCount();
    }
    public void contentsChanged(ListDataEvent e)
    {
      _checkItemCount();
    }

    //
    // MouseListener implementation
    //

    public void mouseClicked(MouseEvent e)
    {
      // Any even click count, such as a double or quadruple click, counts. Clicks outside an item
      // fire nothing.
      if ((e.getClickCount() % 2) == 0 && SwingUtilities.isLeftMouseButton(e))
      {
        // Check that the click occurred on an item.
        int item = _list.locationToIndex(e.getPoint());
        // If on an item, fire an action.
        if (item != -1 && _actionListener != null)
        {
          _actionListener.actionPerformed(new ActionEvent(ListPicker.this, e.getID(), null, e.getModifiers()));
        }
      }
    }

    //
    //  KeyListener implementation:  consume the Enter key press so that
    //  the Enter key release can fire an action.
    //

    public void keyPressed(KeyEvent e)
    {
      // Pressing Enter with no modifiers and a selection is consumed only while an action listener
      // exists. The action then fires on release.
      if (e.getKeyCode() == KeyEvent.VK_ENTER &&
          e.getModifiers() == 0 &&
          _list.getSelectedIndex() != -1 &&
          _actionListener != null)
      {
        e.consume();
      }
    }

    public void keyReleased(KeyEvent e)
    {
      if (e.getKeyCode() == KeyEvent.VK_ENTER &&
          e.getModifiers() == 0 &&
          _list.getSelectedIndex() != -1 &&
           _actionListener != null &&
          _list.getModel().getSize() > 0)
      {
        _actionListener.actionPerformed(new ActionEvent(ListPicker.this, ActionEvent.ACTION_PERFORMED, null));
        e.consume();
      }
    }

    public void keyTyped(KeyEvent e)
    {
    }

    //
    // PropertyChangeListener implementation
    //
    public void propertyChange(PropertyChangeEvent evt)
    {
      String name = evt.getPropertyName();
      // Models are swapped repeatedly by sorting, inserting and removing. Moving the listeners to
      // the new model keeps events coming from whichever model is installed.
      if ("selectionModel".equals(name)) //$NON-NLS-1$
      {
        Object oldValue = evt.getOldValue();
        if (oldValue instanceof ListSelectionModel)
        {
          ((ListSelectionModel) oldValue).removeListSelectionListener(this);
        }
        Object newValue = evt.getNewValue();
        if (newValue instanceof ListSelectionModel)
        {
          ((ListSelectionModel) newValue).addListSelectionListener(this);
        }
      }
      else if ("model".equals(name)) //$NON-NLS-1$
      {
        Object oldValue = evt.getOldValue();
        if (oldValue instanceof ListModel)
        {
          ((ListModel) oldValue).removeListDataListener(_handler);
        }
        Object newValue = evt.getNewValue();
        if (newValue instanceof ListModel)
        {
          ((ListModel) newValue).addListDataListener(_handler);
        }

        //
        // Update our auto sense of list size.
        _updateLastListSize();

        //
        // Need to check that we still get a DefaultListModel.
        //
        if (!_checkAndResetListModel())
        {
          //
          // Fire an selection changed event if the model has changed.
          //
          _firePropertyChange("selection", null, null);
        }
      }
    }


    //
    // FocusListener implementation
    //
    public void focusGained(FocusEvent e)
    {
      //
      // If nothing is selected and there is no anchor or lead, put the
      // anchor and lead on the first item of a non-empty list.
      //

      if (_list.getSelectedIndex() == -1 &&
          (_list.getSelectionModel().getAnchorSelectionIndex() == -1 ||
           _list.getSelectionModel().getLeadSelectionIndex() == -1) &&
          _list.getModel().getSize() != 0)
      {
        _list.getSelectionModel().setAnchorSelectionIndex(0);
        _list.getSelectionModel().setLeadSelectionIndex(0);
      }
    }

    public void focusLost(FocusEvent e)
    {
    }
  };



  //
  // Data members
  //

  // Index for drag&drop operation to track insertion point. This
  // field is meant to live only during a DnD operation and is
  // reset when the operation is finished
  private int _dropInsertionIndex = -1;

  // Index where drop feed back has been drawn.
  private int _dropFeedBackIndex = -1;

  private JList _list;
  private ActionListener _actionListener;
  private Handler _handler;
  private PropertyChangeSupport _changeSupport;
  /**
   * Whether items are kept sorted. It starts false.
   */
  private boolean _sort;
  private JScrollPane _pane;
  /**
   * Model size at the last check, used to detect empty/non-empty transitions.
   */
  private int _lastListSize;
}
