// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// A data set over an array: of data objects, or of values that each row answers under one key.
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

public class ArrayDataSet implements DataSet
{
  private final DataObject[] _items;

  public ArrayDataSet(DataObject[] items)
  {
    _items = (items == null) ? new DataObject[0] : items;
  }

  public ArrayDataSet(Object[] values, Object key)
  {
    int length = (values == null) ? 0 : values.length;
    _items = new DataObject[length];
    for (int i = 0; i < length; i++)
      _items[i] = new DictionaryData(key, values[i]);
  }

  public int getLength()
  {
    return _items.length;
  }

  public DataObject getItem(int index)
  {
    return _items[index];
  }

  // A data set used as one data object answers from its first row.
  public Object selectValue(RenderingContext context, Object select)
  {
    return (_items.length == 0 || _items[0] == null) ? null : _items[0].selectValue(context, select);
  }
}
