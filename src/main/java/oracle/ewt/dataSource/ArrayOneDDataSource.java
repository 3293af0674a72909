/*
 * Keeps a list of objects in memory and tells its listeners after each change. Inserting and
 * removing fire one event for the whole range, and setData fires an invalidation of its one index.
 */
package oracle.ewt.dataSource;

import java.util.Vector;

/**
 * OneDDataSource holding its items in memory.
 */
public class ArrayOneDDataSource extends AbstractOneDDataSource
{
  public ArrayOneDDataSource()
  {
    this(0);
  }

  /**
   * The count slots start null, and no event is fired.
   */
  public ArrayOneDDataSource(int count)
  {
    _data = new Vector(count);
    _data.setSize(count);
  }

  public ArrayOneDDataSource(Object[] data)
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
    fireDataSourceEvent(OneDDataSourceEvent.INVALIDATE_ITEMS, index, 1);
  }

  public void addItem(Object data)
  {
    addItems(getItemCount(), new Object[]{data});
  }

  /**
   * Inserts count null items at index.
   */
  public void addItems(int index, int count)
  {
    addItems(index, new Object[count]);
  }

  /**
   * Items go in at index, index+1 and onward, keeping their order; for example, inserting {a, b}
   * at 1 into [x, y] gives [x, a, b, y] and one ITEMS_ADDED event at 1 with count 2.
   */
  public void addItems(int index, Object[] data)
  {
    for (int i = 0; i < data.length; i++)
      _data.insertElementAt(data[i], index + i);
    fireDataSourceEvent(OneDDataSourceEvent.ITEMS_ADDED, index, data.length);
  }

  public void removeItems(int index, int count)
  {
    if (count <= 0)
      return;
    // Removing at the same index count times takes out index to index+count-1, since later items
    // shift down each time.
    for (int i = 0; i < count; i++)
      _data.removeElementAt(index);
    fireDataSourceEvent(OneDDataSourceEvent.ITEMS_REMOVED, index, count);
  }

  public void removeAllItems()
  {
    removeItems(0, getItemCount());
  }

  private Vector _data;
}
