package oracle.ewt.shuttle;

import java.awt.AWTEventMulticaster;
import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.IOException;
import java.text.Collator;

import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.Sort;
import oracle.bali.share.sort.StringComparator;
import oracle.ewt.lwAWT.LWList;

/**
 *  A multi-item picker for LWList components.
 * 
 *  Selectable items are added/removed from the underlying LWList
 *  instance, and selected items are removed/copied.
 * 
 */
public class ListPicker
  implements ToMultiItemPicker, ItemListener, ActionListener, KeyListener
{
  /**
   * Create a new ListPicker that uses the specified list
   * as the basis for its selectable/selected items.
   *
   * @param list      the List to use for selectable items
   */
  public ListPicker(LWList list)
  {
    if (null == list)
      throw new IllegalArgumentException();

    _list = list;
    _list.addItemListener(this);
    _list.addActionListener(this);
    _list.addKeyListener(this);
    // _sort is still false here, so this only sorts when a subclass overrides getItemsSorted().
    if (getItemsSorted())
      sortItems();
  }

  /**
   * Get the sorting for this picker.
   * @return true if this MultiItemPicker orders added items
   *  in some particular order.
   */
  public boolean getItemsSorted()
  {
    return _sort;
  }

  /**
   * Set the sorting for this picker.
   *
   * @param sort the sorting to set
   */
  public void setSortItems(boolean sort)
  {
    // Existing items are not re-sorted; the setting applies from the next insert on.
    _sort = sort;
  }

  /**
   * Get the List that is this picker's data model.
   *
   * @return the List that is this picker's data model
   */
  public LWList getList()
  {
    return _list;
  }

  public boolean isSelectableItemPresent()
  {
    return _list.getItemCount() != 0;
  }

  public boolean isItemSelected()
  {
    int[] sel = _list.getSelectedIndexes();
    // A null selection array counts as no selection.
    return (null != sel) ? (sel.length != 0) : false;
  }

  public void deselectAll()
  {

    // A null array from the list means nothing is selected and the loop does nothing.
    int[] sel           = _list.getSelectedIndexes();
    int   selectedCount = 0;

    if (null != sel)
      selectedCount = sel.length;

    for (int i = 0; i < selectedCount; ++i)
      _list.deselect(sel[i]);

  }

  /**
   * Remove the currently-selected items from the underlying List.
   *
   * @see #getAllSelectableItems
   * @override
   */
  public void removeSelectedItems()
  {
    // save which item was currently focused
    int focused = _list.getFocusedItem();

    // Items are removed by their string value, not by index.
    String[] sel =  _list.getSelectedItems();
    int      i   = (null == sel) ? 0 : sel.length;

    // Repaints stay frozen until the focus is restored, so the removals show as one update.
    _list.freezeRepaints();

    // remove selected items, iterating downwards
    for (--i; i >= 0; --i)
      _list.remove(sel[i]);

    // if the previously-focused index is no longer in the list,
    // put the focus at the end of the list.
    if (_list.getItemCount() <= focused)
    {
      // If the list is now empty this yields -1. With 5 items, focus on 4 and 2 removed, focus
      // becomes 2.
      focused = _list.getItemCount() - 1;
    }

    _list.setFocusedItem(focused);

    _list.unfreezeRepaints();
  }

  /**
   * Remove all of the underlying List's selectable items.
   *
   * @override
   */
  public void removeAllSelectableItems()
  {
    _list.freezeRepaints();
    _list.removeAll();
    _list.unfreezeRepaints();
  }

  /**
   * Get the currently-selected items as Transferables.
   * Only StringSelection instances are returned.
   *
   * @override
   */
  public Transferable[] getSelectedItems()
  {
    // we'll be constructing Transferables representing
    // currently selected items
    Transferable[] items = null;
    // Returns null when the list reports no selection, otherwise one StringSelection per selected
    // string in the list's order.
    String[] string_items = _list.getSelectedItems();

    // get the currently-selected items, and build up a list
    // of items as Transferable instances.
    if (null != string_items)
    {
      int item_count = string_items.length;

      StringSelection[] ss_items = new StringSelection[item_count];

      for (int i = 0; i < item_count; ++i)
        ss_items[i] = new StringSelection(string_items[i]);

      items = ss_items;
    }

    return items;
  }

  /**
   * Get all the underlying List's selectable items as 
   * Transferables.  Only StringSelection instances are
   * returned.
   *
   * @override
   */
  public Transferable[] getAllSelectableItems()
  {
    // we'll be constructing Transferables representing all
    // items in the receiver
    Transferable[] items = null;
    // Returns null when the list reports no items.
    String[] string_items = _list.getItems();

    // get all items, and build up a list
    // of items as Transferable instances.
    if (null != string_items)
    {
      int item_count = string_items.length;

      StringSelection[] ss_items = new StringSelection[item_count];

      for (int i = 0; i < item_count; ++i)
      {
        ss_items[i] = new StringSelection(string_items[i]);
      }

      items = ss_items;
    }

    return items;

  }

  /**
   * Return the Component being picked from.
   *
   * @override
   */
  public Component getComponent()
  {
    return _list;
  }

  /**
   * Return the data flavors understood by this picker.
   *
   * @override
   */
  public DataFlavor[] getSupportedDataFlavors()
  {
    // The shared static array itself is returned, so every picker sees the same instance.
    return sSupportedFlavors;
  }

  public void addActionListener(ActionListener l)
  {
    if (_actionListener == null && l != null)
    {
      _list.removeActionListener(this);
      _list.removeKeyListener(this);
      _list.addActionListener(this);
      _list.addKeyListener(this);
    }
    _actionListener = AWTEventMulticaster.add(_actionListener, l);
  }

  public void removeActionListener(ActionListener l)
  {
    _actionListener = AWTEventMulticaster.remove(_actionListener, l);
    // Once no listener remains, the picker stops receiving the list's action and key events.
    if (_actionListener == null)
    {
      // only listen to list's events when someone's listening to
      _list.removeActionListener(this);
      _list.removeKeyListener(this);
    }
  }

  /**
   * Add the specified items to the receiver, sorted
   * as appropriate for the picker.
   *
   * @override
   */
  public boolean addSelectedItems(Transferable[] items)
  {
    return _insertItems(items);
  }

  public boolean isReorderable()
  {
    return true;
  }

  /**
   * Determines whether the selected items can be moved up one row,
   * i.e. whether no selected item is already the first item.
   */
  public boolean isSelectionUpwardlyMobile()
  {
    return _isSelectionMobile(true);
  }

  /**
   * Determines whether the selected items can be moved down one row,
   * i.e. whether no selected item is already the last item.
   */
  public boolean isSelectionDownwardlyMobile()
  {
    return _isSelectionMobile(false);
  }

  /**
   * Moves all of the selected items up one row.  It's a good idea to call
   * isSelectionUpwardlyMobile() before calling this method.
   */
  public void moveSelectionUp()
  {
    _moveSelection(true);
  }

  /**
   * Moves all of the selected items down one row.  It's a good idea to call
   * isSelectionDownwardlyMobile() before calling this method.
   */
  public void moveSelectionDown()
  {
    _moveSelection(false);
  }

  /**
   * Asks whether the receiver understands any of the non-empty
   * specified list of data flavors.
   *
   * @param dfList     the non-empty list of non-null data flavors
   * @return true if any of the elements in the list are supported
   */
  public boolean canAcceptFlavors(DataFlavor[] dfList)
  {
    DataFlavor[] flavors = sSupportedFlavors;

    // dfList and its elements must be non-null; the first match against the supported flavors
    // wins.
    for (int i = 0; i < dfList.length; ++i)
    {
      for (int j = 0; j < flavors.length; ++j)
      {
        if (dfList[i].equals(flavors[j]))
          return true;
      }
    }

    return false;
  }

  // ItemSelectable implementation
  public void addItemListener(ItemListener l)
  {
    if (_itemListener == null && l != null)
    {
      _list.removeItemListener(this);
      _list.addItemListener(this);
    }
    _itemListener = AWTEventMulticaster.add(_itemListener, l);
  }

  public void removeItemListener(ItemListener l)
  {
    _itemListener = AWTEventMulticaster.remove(_itemListener, l);
    // Once no listener remains, the picker stops receiving the list's item events.
    if (_itemListener == null)
    {
      // only listen to list's events when someone's listening to
      _list.removeItemListener(this);
    }
  }

  public Object[] getSelectedObjects()
  {
    return getSelectedItems();
  }

  public void itemStateChanged(ItemEvent e)
  {
    // pass events on in MultiObjectPicker terms
    if (_itemListener != null)
    {
      // Re-issued with this picker as source so listeners see the picker, not the inner list.
      _itemListener.itemStateChanged(new ItemEvent(this,
                                                   e.getID(),
                                                   e.getItem(),
                                                   e.getStateChange()));
    }
  }

  // ActionListener impl
  public void actionPerformed(ActionEvent e)
  {
    // pass events on in MultiObjectPicker terms
    if (_actionListener != null)
    {
      // Copied into a consumable event so listeners can consume it.
      ConsumableActionEvent dup =
        new ConsumableActionEvent(this,
                                  e.getID(),
                                  e.getActionCommand(),
                                  e.getModifiers());
      _actionListener.actionPerformed(dup);
      // Consumption is passed back only when the incoming event can carry it.
      if (e instanceof ConsumableActionEvent && dup.isConsumed())
        ((ConsumableActionEvent)e).consume();
    }
  }

  // KeyListener impl

  public void keyTyped(KeyEvent event)
  {
  }

  public void keyPressed(KeyEvent event)
  {
    if (event.getKeyCode() == KeyEvent.VK_ENTER)
    {
      if (_actionListener != null)
      {
        // Enter is reported as an action with a null command; consuming it also consumes the key
        // press.
        ConsumableActionEvent ace =
          new ConsumableActionEvent(this,
                                    ActionEvent.ACTION_FIRST,
                                    null);
        _actionListener.actionPerformed(ace);
        if (ace.isConsumed())
          event.consume();
      }
    }
  }

  public void keyReleased(KeyEvent event)
  {
  }

  /**
   * Sort the underlying List, so that changes
   * are reflected in presentation.
   */
  protected synchronized void sortItems()
  {
    // The items are taken out, ordered with the locale collator and appended again in order.
    String[] items = _list.getItems();

    // clear and refill
    _list.removeAll();
    // order items
    Sort.qSort(items, items.length, _getComparator());

    // add sorted items back into list
    for (int i = 0; i < items.length; ++i)
      _list.add(items[i]);

  }

  /**
   * Check out the specified Transferables; if they're suitably
   * supported by this picker's list, then add them as items.
   * @return true if the operation was successful.
   */
  private boolean _insertItems(Transferable[] items)
  {
    if (!_checkFlavorCompatibility(items))
      return false;

    // items is non-null here, since the flavor check rejects a null array.
    int    cnt   = items.length;
    String[] t_string;
    // New items are appended, so each one is selected at the next index. With 3 items and 2 added,
    // indexes 3 and 4 are selected.
    int      index = _list.getItemCount();

    _list.freezeRepaints();

    for (int i = 0; i < cnt; ++i)
    {
      Transferable   t = items[i];

      // Transferables without the string flavor are skipped without failing the insert.
      if (t != null && t.isDataFlavorSupported(DataFlavor.stringFlavor))
      {
        Object n_item = null;

        try
        {
          n_item = t.getTransferData(DataFlavor.stringFlavor);
          // String-flavor data may be a single String or a String[]; a String is accepted through
          // the cast failure below.
          t_string = (String[]) n_item;
        }
        catch (ClassCastException e)
        {
          // not a String[]; accept a single String
          if (n_item instanceof String)
          {
            // ok, one item, just add it
            t_string = new String[1];
            t_string[0] = (String)n_item;
          }
          else
          {
            // unsupported data type, return failure
            _list.unfreezeRepaints();
            return false;
          }
        }
        catch (UnsupportedFlavorException e)
        {
          _list.unfreezeRepaints();
          return false;
        }
        catch (IOException e)
        {
          _list.unfreezeRepaints();
          return false;
        }

        int n_count = t_string.length;
        for (int n = 0; n < n_count; ++n)
        {
          _list.add(t_string[n]);
          _list.select(index);
          ++index;
        }
      }
    }

    // Sorting happens while repaints are still frozen, so insert and reorder show as one update.
    if (getItemsSorted())
      sortItems();

    _list.unfreezeRepaints();

    return true;
  }

  /**
   * Moves the user's selected items up or down the list.
   *
   * @param up    true if items are to be moved up, else they will
   *              be moved down
   */
  private void _moveSelection(boolean up)
  {
    // order the selection from low to high
    int[] sel = _list.getSelectedIndexes();
    // A null selection is treated as empty, and nothing is moved.
    int count =  (null == sel) ? 0 : sel.length;

    if (count > 0)
    {
      // Sorted ascending so that runs of consecutive indexes can be found by scanning backwards.
      Sort.qSort(sel, count, true);

      // move each contiguous block of selected items one row,
      // working from the last block to the first.
      try
      {
        int selend; // last in block of selections

        _list.freezeRepaints();

        // move the focus along with the focused item.
        int focus = _list.getFocusedItem();
        // The focus moves one row with the selection, whether or not the focused row was selected,
        // and is then clamped to the list.
        if (up)
          focus = focus - 1;
        else
          focus = focus + 1;

        // and clamp the focus value at the ends of the list.
        if (focus < 0)
          focus = 0;
        else if (focus >= _list.getItemCount())
          focus = _list.getItemCount() - 1;

        // For each block of selections, we want to move it as a unit.
        // Otherwise, what is in fact a contiguous structure will
        // "rotate" as each item is moved before the next.

        for (int i = count - 1; i >= 0; --i)
        {
          // Get and store the base of this block.
          int selbase = selend = sel[i];

          // And extend it as far as possible.
          for (; i > 0; i--, selend--)
          {
            // Here selbase is the highest index of the run and selend the lowest. With selection
            // {2,3,4,7}, the runs are 7..7, then 4..2.
            if (sel[i] - sel[i - 1] != 1)
              break;
          }

          // Each run only touches the row just outside it, which is never selected, so the stored
          // indexes of the remaining runs stay valid.
          if (up)
          {
            // move the block up by moving each of its items, taken
            // from the bottom of the block, to just above the block,
            // keeping them selected.
            for (int m = selbase; m >= selend; m--)
            {
              // Repeating this for every row rotates the run above its neighbour. Rows X,B,C,D at
              // 1..4 become B,C,D,X. It requires selend >= 1.
              String item = _list.getItem(selbase);
              _list.remove(selbase);
              _list.add(item, selend - 1);
              _list.select(selend - 1);
            }
          }
          else
          {
            // move down
            for (int m = selend; m <= selbase; m++)
            {
              // The mirror rotation moves the run below its neighbour and requires selbase + 1 to
              // be a valid row.
              String item = _list.getItem(selend);
              _list.remove(selend);
              _list.add(item, selbase + 1);
              _list.select(selbase + 1);
            }
          }
        }

        _list.setFocusedItem(focus);
      }
      finally
      {
        // Repaints are unfrozen even if a move throws.
        _list.unfreezeRepaints();
      }
    }
  }

  /**
   * Check to see if the selection is such that it can be
   * moved up or down one row.
   *
   * @param up  true if we're checking if we can be moved
   *            upwardly mobile, else check downwardly mobile.
   */
  private boolean _isSelectionMobile(boolean up)
  {
    boolean mobile = false;
    int[]   sel = _list.getSelectedIndexes();
    int selCount = (null == sel) ? 0 : sel.length;

    // no selection anyways
    if (0 == selCount)
      return mobile;

    // The indexes are not assumed to be ordered, so min and max are found by scanning.
    int min = sel[0];
    int max = sel[selCount - 1];

    for (int i = 0; i < selCount; ++i)
    {
      if (sel[i] < min)
        min = sel[i];
      if (sel[i] > max)
        max = sel[i];
    }

    // If no row is selected, the result is false in either direction.
    if (up)
      mobile = (min != 0);
    else
      mobile = (max != _list.getItemCount() - 1);

    return mobile;
  }

  private boolean _checkFlavorCompatibility(Transferable[] items)
  {
    // A null array is rejected; null elements are skipped.
    if (null == items)
      return false;

    for (int i = 0; i < items.length; ++i)
    {
      Transferable t = items[i];

      if (t != null)
      {
        // Every non-null item must offer at least one supported flavor, or the whole insert is
        // refused.
        if (!canAcceptFlavors(t.getTransferDataFlavors()))
          return false;
      }
    }

    // ok, all items checked out, go for the import
    return true;
  }

  private Comparator _getComparator()
  {
    // The comparator is created lazily, once, and shared by all pickers. It uses the collator for
    // the default locale at the first call.
    if (null == _sComparator)
      _sComparator =
          new StringComparator(Collator.getInstance());
    return _sComparator;
  }

  private LWList _list;
  private ActionListener _actionListener;
  private ItemListener _itemListener;
  private boolean _sort;
  private static Comparator _sComparator;
  private static final DataFlavor[] sSupportedFlavors =
  {
    DataFlavor.stringFlavor
  };

}
