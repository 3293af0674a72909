package oracle.ewt.grid;

/**
 * Lays out the items of one axis of a grid, its columns or its rows: the
 * size of each item, which items are visible, the visual order of the items
 * and the separator that follows each visible item.  Items are named by
 * their data source index; the visual index is their place on screen.
 * In right-to-left reading direction (2) the first visual item is at the
 * right edge and its separator lies on its left.
 */
public class GeometryManager
{
  /**
   * Starts empty and adds count items, which get the default size, are visible, and are in visual
   * order 0 to count - 1.
   */
  public GeometryManager(int count)
  {
    _count = 0;
    _sizes = new int[0];
    _hidden = new boolean[0];
    _order = new int[0];
    itemsAdded(0, count);
  }

  public void setReadingDirection(int readingDirection)
  {
    _readingDirection = readingDirection;
    _invalid = true;
  }

  public void setDefaultItemSize(int size)
  {
    _defaultSize = size;
    _invalid = true;
  }

  public int getDefaultItemSize()
  {
    return _defaultSize;
  }

  public void setSeparatorSize(int size)
  {
    _separatorSize = size;
    _invalid = true;
  }

  public int getSeparatorSize()
  {
    return _separatorSize;
  }

  /**
   * Sets the size of an item; a negative size gives it the default size
   * again.
   */
  public void setItemSize(int index, int size)
  {
    // -1 marks an item of the default size. It is resolved when read, so a later
    // setDefaultItemSize changes these items too.
    _sizes[index] = (size < 0) ? -1 : size;
    _invalid = true;
  }

  public int getItemSize(int index)
  {
    if ((index < 0) || (index >= _count))
      return 0;
    int size = _sizes[index];
    return (size < 0) ? _defaultSize : size;
  }

  public void setItemVisible(int index, boolean visible)
  {
    // A hidden item keeps its size and its visual place.
    _hidden[index] = !visible;
    _invalid = true;
  }

  public boolean isItemVisible(int index)
  {
    return (index >= 0) && (index < _count) && !_hidden[index];
  }

  public int getVisibleItemCount()
  {
    int visible = 0;
    for (int i = 0; i < _count; i++)
      if (!_hidden[i])
        visible++;
    return visible;
  }

  /**
   * Moves an item to the given visual index.
   */
  public void setItemVisibleIndex(int index, int visibleIndex)
  {
    int from = convertDSIndexToVIndex(index);
    // from is -1 for an index out of range.
    if ((from < 0) || (visibleIndex < 0) || (visibleIndex >= _count) ||
        (from == visibleIndex))
      return;
    // Shifts the items between the two places by one to close the gap. Moving item 0 to visual 2
    // turns order [0,1,2,3] into [1,2,2,3] and then [1,2,0,3].
    if (from < visibleIndex)
      System.arraycopy(_order, from + 1, _order, from, visibleIndex - from);
    else
      System.arraycopy(_order, visibleIndex, _order, visibleIndex + 1,
                       from - visibleIndex);
    _order[visibleIndex] = index;
    _invalid = true;
  }

  /**
   * The visual index of an item, or -1 for an index out of range.
   */
  public int convertDSIndexToVIndex(int index)
  {
    if ((index < 0) || (index >= _count))
      return -1;
    for (int v = 0; v < _count; v++)
      if (_order[v] == index)
        return v;
    return -1;
  }

  /**
   * The data source index of the item at a visual index, or -1 for an
   * index out of range.
   */
  public int convertVIndexToDSIndex(int visibleIndex)
  {
    if ((visibleIndex < 0) || (visibleIndex >= _count))
      return -1;
    return _order[visibleIndex];
  }

  /**
   * Inserts items at a data source index; they take the visual place of
   * the item that had that index, or the end.
   */
  public void itemsAdded(int index, int count)
  {
    if (count <= 0)
      return;
    // New items at an existing index go in front of that item on screen; new items at the end go
    // last.
    int place = (index < _count) ? convertDSIndexToVIndex(index) : _count;
    int newCount = _count + count;
    int[] sizes = new int[newCount];
    boolean[] hidden = new boolean[newCount];
    System.arraycopy(_sizes, 0, sizes, 0, index);
    // Items at or after index move up by count.
    System.arraycopy(_sizes, index, sizes, index + count, _count - index);
    System.arraycopy(_hidden, 0, hidden, 0, index);
    System.arraycopy(_hidden, index, hidden, index + count, _count - index);
    // New items take the default size and are visible.
    for (int i = index; i < index + count; i++)
      sizes[i] = -1;
    int[] order = new int[newCount];
    int v = 0;
    // With order [1,0], adding one item at index 0 gives [2,0,1]: the new item sits before the old
    // item 0, now 1.
    for (int i = 0; i < _count; i++)
    {
      if (i == place)
        for (int j = 0; j < count; j++)
          order[v++] = index + j;
      int ds = _order[i];
      // Indices at or after the insertion point shift by count.
      order[v++] = (ds >= index) ? ds + count : ds;
    }
    // The loop never reaches place when the items are appended, so they go last here.
    if (place == _count)
      for (int j = 0; j < count; j++)
        order[v++] = index + j;
    _sizes = sizes;
    _hidden = hidden;
    _order = order;
    _count = newCount;
    _invalid = true;
  }

  public void itemsRemoved(int index, int count)
  {
    if (count <= 0)
      return;
    int newCount = _count - count;
    int[] sizes = new int[newCount];
    boolean[] hidden = new boolean[newCount];
    System.arraycopy(_sizes, 0, sizes, 0, index);
    System.arraycopy(_sizes, index + count, sizes, index, newCount - index);
    System.arraycopy(_hidden, 0, hidden, 0, index);
    System.arraycopy(_hidden, index + count, hidden, index, newCount - index);
    int[] order = new int[newCount];
    int v = 0;
    for (int i = 0; i < _count; i++)
    {
      int ds = _order[i];
      // Removed items drop out of the visual order, and the later indices shift down by count.
      if (ds < index)
        order[v++] = ds;
      else if (ds >= index + count)
        order[v++] = ds - count;
    }
    _sizes = sizes;
    _hidden = hidden;
    _order = order;
    _count = newCount;
    _invalid = true;
  }

  /**
   * Places the items and returns the total size.
   */
  public int doLayout()
  {
    _validate();
    return _total;
  }

  public int getTotalItemSize()
  {
    _validate();
    return _total;
  }

  /**
   * The start of an item, where its own area (and, right to left, its
   * separator) begins; a hidden item is placed where it would begin.
   */
  public int getItemPosition(int index)
  {
    if ((index < 0) || (index >= _count))
      return 0;
    _validate();
    return _positions[index];
  }

  /**
   * The data source index of the visible item covering the position, its
   * separator included, or -1.
   */
  public int getItemAt(int position)
  {
    _validate();
    // Positions outside the laid-out span, and hidden items, are never hit.
    if ((position < 0) || (position >= _total))
      return -1;
    for (int v = 0; v < _count; v++)
    {
      int index = _order[v];
      if (_hidden[index])
        continue;
      int start = _positions[index];
      // The separator after an item counts as part of that item.
      if ((position >= start) &&
          (position < start + getItemSize(index) + _separatorSize))
        return index;
    }
    return -1;
  }

  private void _validate()
  {
    // Recomputes when anything changed or the item count no longer matches the positions.
    if (!_invalid && (_positions != null) && (_positions.length == _count))
      return;
    int[] positions = new int[_count];
    int total = 0;
    for (int v = 0; v < _count; v++)
    {
      int index = _order[v];
      // A hidden item takes the current position but adds no size.
      positions[index] = total;
      if (!_hidden[index])
        total += getItemSize(index) + _separatorSize;
    }
    if (_readingDirection == 2)
    {
      for (int v = 0; v < _count; v++)
      {
        int index = _order[v];
        int extent = _hidden[index] ? 0 : getItemSize(index) + _separatorSize;
        // Right to left mirrors each span. With a total of 100, a 30-pixel item at 0 moves to 70,
        // and its separator then lies on its left.
        positions[index] = total - positions[index] - extent;
      }
    }
    _positions = positions;
    _total = total;
    _invalid = false;
  }

  private int _count;
  private int[] _sizes;
  private boolean[] _hidden;
  private int[] _order;
  private int[] _positions;
  private int _total;
  private int _defaultSize;
  private int _separatorSize;
  private int _readingDirection;
  private boolean _invalid = true;
}
