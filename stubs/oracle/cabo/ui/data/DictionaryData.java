// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// A data object that answers the values put into it under their keys.
package oracle.cabo.ui.data;

import java.util.HashMap;
import java.util.Map;

import oracle.cabo.ui.RenderingContext;

public class DictionaryData implements DataObject
{
  private final Map<Object, Object> _values = new HashMap<Object, Object>();

  public DictionaryData()
  {
  }

  public DictionaryData(Object key, Object value)
  {
    put(key, value);
  }

  public void put(Object key, Object value)
  {
    if (value == null)
      _values.remove(key);
    else
      _values.put(key, value);
  }

  public Object get(Object key)
  {
    return _values.get(key);
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    return _values.get(select);
  }

  public String toString()
  {
    return _values.toString();
  }
}
