package oracle.ewt.lwAWT;

import oracle.ewt.dataSource.ArrayOneDDataSource;

/**
 * A lightweight list of strings, in the manner of java.awt.List, kept in
 * an array data source.
 */
public class LWList extends LWDataSourceList
{
  public LWList()
  {
    this(0, false);
  }

  public LWList(int rows)
  {
    this(rows, false);
  }

  public LWList(int rows, boolean multipleMode)
  {
    // Each list holds its own ArrayOneDDataSource; _getSource relies on the data source being of
    // that class.
    super(new ArrayOneDDataSource(), rows, multipleMode);
  }

  public void add(String item)
  {
    addItem(item, -1);
  }

  public void add(String item, int index)
  {
    addItem(item, index);
  }

  public void addItem(String item)
  {
    addItem(item, -1);
  }

  /**
   * Inserts the item at the index; -1 or an index past the end appends it.
   */
  public void addItem(String item, int index)
  {
    ArrayOneDDataSource source = _getSource();
    int count = source.getItemCount();
    // Past the end appends: with 3 items, index 7 becomes 3.
    if ((index < 0) || (index > count))
      index = count;
    source.addItems(index, new Object[] { item });
  }

  public void remove(String item)
  {
    for (int i = 0; i < getItemCount(); i++)
    {
      // Only the first equal item is removed.
      if (getItem(i).equals(item))
      {
        delItem(i);
        return;
      }
    }
    // An item that is not there throws.
    throw new IllegalArgumentException("item " + item + " not found in list");
  }

  /**
   * Removes the item at the index, as java.awt.List does; the list's own
   * children are not removed this way.
   */
  public void remove(int index)
  {
    delItem(index);
  }

  public void delItem(int index)
  {
    _getSource().removeItems(index, 1);
  }

  public void replaceItem(String item, int index)
  {
    _getSource().setData(index, item);
  }

  public void removeAll()
  {
    ArrayOneDDataSource source = _getSource();
    // The items are removed before the super class clears the rest.
    source.removeItems(0, source.getItemCount());
    super.removeAll();
  }

  private ArrayOneDDataSource _getSource()
  {
    return (ArrayOneDDataSource)getDataSource();
  }
}
