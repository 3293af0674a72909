package oracle.ewt.header;

/**
 * A header selection of at most one item: selecting an item deselects the
 * one selected before.
 */
public class SingleItemSelection extends HeaderSelection
{
  public SingleItemSelection()
  {
  }

  public boolean isItemSelected(int item)
  {
    // A value of -1 means nothing is selected, so no item, -1 included, reports selected.
    return (_item != -1) && (item == _item);
  }

  public int[] getSelectedItems()
  {
    return (_item == -1) ? new int[0] : new int[] { _item };
  }

  public void setItemSelected(int item, boolean selected)
  {
    if (selected == isItemSelected(item))
      return;
    if (!selected)
    {
      _deselect();
      return;
    }
    // The new item is asked first, and only then is the old one deselected.
    if (!itemChanging(item, true))
      return;
    _deselect();
    // A listener of the deselection may have vetoed it.
    if (_item != -1)
      return;
    _item = item;
    itemChanged(item, true);
  }

  /**
   * At most one item is selected, so a range selects the item alone.
   */
  public void selectItemRange(int item, int anchorItem)
  {
    super.selectItemRange(item, item);
  }

  public void itemsAdded(int index, int count)
  {
    // Inserting at or before the item shifts it: with item 5, inserting 2 at 3 gives 7.
    if ((_item != -1) && (_item >= index))
      _item += count;
  }

  public void itemsRemoved(int index, int count)
  {
    if ((_item == -1) || (_item < index))
      return;
    // Removal fires no events. With item 5, removing 2 at 3 gives 3; removing 2 at 4 drops the
    // selection.
    _item = (_item < index + count) ? -1 : _item - count;
  }

  private void _deselect()
  {
    if (_item == -1)
      return;
    int item = _item;
    if (!itemChanging(item, false))
      return;
    _item = -1;
    itemChanged(item, false);
  }

  private int _item = -1;
}
