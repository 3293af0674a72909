/*
 * Holds the items of a OneDModel in a Vector and fires one event per change: items added, items
 * removed, or one item changed.
 */
package oracle.bali.ewt.model;

import java.util.Vector;

/**
 * OneDModel holding its items in memory.
 */
public class ArrayOneDModel extends AbstractOneDModel
{
  public ArrayOneDModel()
  {
    this(0);
  }

  /**
   * The Vector is sized to count, so the model starts with count null items.
   */
  public ArrayOneDModel(int count)
  {
    _data = new Vector(count);
    _data.setSize(count);
  }

  public ArrayOneDModel(Object[] data)
  {
    this(0);
    if (data != null)
      addItems(0, data);
  }

  public int getItemCount()
  {
    return _data.size();
  }

  public Object getData(int index)
  {
    return _data.elementAt(index);
  }

  public void setData(int index, Object data)
  {
    _data.setElementAt(data, index);
    fireModelEvent(OneDModelEvent.INVALIDATE_ITEMS, index, 1);
  }

  public void addItem(Object data)
  {
    addItems(getItemCount(), new Object[]{data});
  }

  public void addItems(int index, int count)
  {
    addItems(index, new Object[count]);
  }

  /**
   * Each item goes in at index + i, keeping the array's order; index 2 with {a, b} puts a at 2 and
   * b at 3. One event covers them all, even for an empty array.
   */
  public void addItems(int index, Object[] data)
  {
    for (int i = 0; i < data.length; i++)
      _data.insertElementAt(data[i], index + i);
    fireModelEvent(OneDModelEvent.ITEMS_ADDED, index, data.length);
  }

  /**
   * Removes count items from index on, or as many as there are.
   */
  public void removeItems(int index, int count)
  {
    // The count is clamped to the items left: with 5 items, index 3 and count 10 remove 2. Each
    // removal is at index because later items shift down.
    count = Math.min(count, getItemCount() - index);
    if (count <= 0)
      return;
    for (int i = 0; i < count; i++)
      _data.removeElementAt(index);
    fireModelEvent(OneDModelEvent.ITEMS_REMOVED, index, count);
  }

  public void removeAllItems()
  {
    removeItems(0, getItemCount());
  }

  private Vector _data;
}
