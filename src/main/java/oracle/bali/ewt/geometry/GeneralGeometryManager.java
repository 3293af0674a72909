package oracle.bali.ewt.geometry;

import oracle.ewt.grid.GeometryManager;

/**
 * Lays out the columns or rows of a Grid, or the items of a Header: their
 * sizes, which are visible and their order on screen.  It is the toolkit's
 * oracle.ewt.grid.GeometryManager, with the total size, the walk through
 * the visible items in screen order, and the smallest size the user may
 * resize an item to.
 */
public class GeneralGeometryManager extends GeometryManager
{
  public GeneralGeometryManager(int count)
  {
    super(count);
    // Item count for the range checks below; itemsAdded and itemsRemoved keep it in step with the
    // superclass.
    _count = count;
  }

  public int getItemCount()
  {
    return _count;
  }

  /** Whether the user is resizing an item with the mouse. */
  public boolean isResizing()
  {
    return _resizing;
  }

  public void setResizing(boolean resizing)
  {
    _resizing = resizing;
  }

  public void itemsAdded(int index, int count)
  {
    super.itemsAdded(index, count);
    // A zero or negative count leaves the count unchanged, though the superclass still hears of
    // it.
    if (count > 0)
      _count += count;
  }

  public void itemsRemoved(int index, int count)
  {
    super.itemsRemoved(index, count);
    if (count > 0)
      _count -= count;
  }

  /** Sets the size of an item; items out of range are left alone. */
  public void setItemSize(int index, int size)
  {
    if (index >= 0 && index < _count)
      super.setItemSize(index, size);
  }

  public void setItemVisible(int index, boolean visible)
  {
    if (index >= 0 && index < _count)
      super.setItemVisible(index, visible);
  }

  /** The length of all the visible items. */
  public int getTotalSize()
  {
    return getTotalItemSize();
  }

  /** The start of the item; past the last item, the total size. */
  public int getPosition(int index)
  {
    // With 3 items, getPosition(3) is the total size rather than an item's start.
    return (index >= _count) ? getTotalSize() : getItemPosition(index);
  }

  /**
   * The next visible item of some size after the item on screen; -1
   * starts at the first.  Returns -1 when there is none.
   */
  public int getNextVisibleItem(int index)
  {
    // Indexes are data indexes, but the walk runs over screen places, so the item is first turned
    // into its place on screen.
    int v = (index < 0) ? -1 : convertDSIndexToVIndex(index);
    // An item with no place on screen has no next item.
    if (index >= 0 && v < 0)
      return -1;
    for (v++; v < _count; v++)
    {
      int item = convertVIndexToDSIndex(v);
      // Hidden items and items of size 0 are skipped.
      if (isItemVisible(item) && getItemSize(item) > 0)
        return item;
    }
    return -1;
  }

  /**
   * The previous visible item of some size before the item on screen; an
   * index past the last starts at the last.  Returns -1 when there is none.
   */
  public int getPreviousVisibleItem(int index)
  {
    // Starting at _count makes the first step land on the last screen place.
    int v = (index >= _count) ? _count : convertDSIndexToVIndex(index);
    for (v--; v >= 0; v--)
    {
      int item = convertVIndexToDSIndex(v);
      if (isItemVisible(item) && getItemSize(item) > 0)
        return item;
    }
    return -1;
  }

  /** How many visible items come before the item on screen; -1 if hidden. */
  public int getVisibleIndex(int index)
  {
    if (!isItemVisible(index))
      return -1;
    int v = convertDSIndexToVIndex(index);
    int visible = 0;
    // Counts visible items to the left on screen; unlike the walks above, size does not matter
    // here.
    for (int i = 0; i < v; i++)
      if (isItemVisible(convertVIndexToDSIndex(i)))
        visible++;
    return visible;
  }

  /** The smallest size the user may resize an item to. */
  public int getDefaultMinimumItemSize()
  {
    return _minimumSize;
  }

  public void setDefaultMinimumItemSize(int size)
  {
    // Negative sizes become 0.
    _minimumSize = Math.max(0, size);
  }

  private int _count;
  private int _minimumSize = 4;
  private boolean _resizing;
}
