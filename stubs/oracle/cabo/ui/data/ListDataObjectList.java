// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// A data object list over a java.util.List.
package oracle.cabo.ui.data;

import java.util.ArrayList;
import java.util.List;

public class ListDataObjectList implements DataObjectList
{
  private final List<DataObject> _items;

  public ListDataObjectList()
  {
    this(new ArrayList<DataObject>());
  }

  public ListDataObjectList(List items)
  {
    _items = items;
  }

  public void addItem(DataObject item)
  {
    _items.add(item);
  }

  public int getLength()
  {
    return _items.size();
  }

  public DataObject getItem(int index)
  {
    return _items.get(index);
  }
}
