package oracle.ewt.header;

/**
 * The selection of a header: which of its items are selected.  A change is
 * announced to the header's listeners first as a cancelable event, then as
 * a done event, and the item is repainted.
 */
public abstract class HeaderSelection
{
  /**
   * Without a parent header, changes are neither announced nor repainted, and cannot be vetoed.
   */
  public void setParent(Header header)
  {
    _parent = header;
  }

  public abstract boolean isItemSelected(int item);

  /**
   * The selected items, never null.
   */
  public abstract int[] getSelectedItems();

  /**
   * Implementations call itemChanging before each change and itemChanged after it.
   */
  public abstract void setItemSelected(int item, boolean selected);

  public void addItemToSelection(int item)
  {
    setItemSelected(item, true);
  }

  public void removeItemFromSelection(int item)
  {
    setItemSelected(item, false);
  }

  /**
   * Selects the items from the first to the anchor item, and only those; a
   * selection of one item selects the first item alone.
   */
  public void selectItemRange(int item, int anchorItem)
  {
    // The argument order does not matter: item 7 with anchor 3 selects items 3 to 7.
    int lo = Math.min(item, anchorItem);
    int hi = Math.max(item, anchorItem);
    // Items outside the range are deselected first, from a list taken before any change. Listeners
    // may veto any single step, so the result can fall short of the range.
    int[] selected = getSelectedItems();
    for (int i = 0; i < selected.length; i++)
      if (selected[i] < lo || selected[i] > hi)
        setItemSelected(selected[i], false);
    for (int i = lo; i <= hi; i++)
      setItemSelected(i, true);
  }

  /**
   * Deselects every selected item.
   */
  public void deselectAll()
  {
    int[] selected = getSelectedItems();
    for (int i = 0; i < selected.length; i++)
      setItemSelected(selected[i], false);
  }

  /**
   * Told by the header that items were inserted, so that selected indices
   * after them move on.
   */
  public void itemsAdded(int index, int count)
  {
  }

  /**
   * By default nothing happens; subclasses shift or drop selected indices here.
   */
  public void itemsRemoved(int index, int count)
  {
  }

  /**
   * Fires the cancelable event before an item is selected (or deselected);
   * returns false when a listener cancelled it.
   */
  protected boolean itemChanging(int item, boolean selected)
  {
    if (_parent == null)
      return true;
    // fireCancelableEvent is negated, because it yields true when a listener cancelled the change.
    return !_parent.fireCancelableEvent(selected ? HeaderEvent.ITEM_SELECTING
                                                 : HeaderEvent.ITEM_DESELECTING,
                                        item);
  }

  /**
   * Repaints the item and fires the event after it was selected (or
   * deselected).
   */
  protected void itemChanged(int item, boolean selected)
  {
    if (_parent == null)
      return;
    // The item is repainted before listeners hear of the change.
    _parent.paintItem(item);
    _parent.fireEvent(selected ? HeaderEvent.ITEM_SELECTED
                               : HeaderEvent.ITEM_DESELECTED, item);
  }

  private Header _parent;
}
