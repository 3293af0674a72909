/*
 * Replacement for the outside library class oracle.bali.share.collection.ArrayMap (not served by
 * any registry): a small dictionary that keeps its keys in the order they were put, handing on to
 * java.util.LinkedHashMap.
 */
package oracle.bali.share.collection;

import java.util.Collections;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

public class ArrayMap extends Dictionary
{
  public ArrayMap()
  {
    this(8);
  }

  public ArrayMap(int capacity)
  {
    _map = new LinkedHashMap<Object, Object>(capacity);
  }

  public int size()
  {
    return _map.size();
  }

  public boolean isEmpty()
  {
    return _map.isEmpty();
  }

  public Enumeration keys()
  {
    return Collections.enumeration(_map.keySet());
  }

  public Enumeration elements()
  {
    return Collections.enumeration(_map.values());
  }

  public Object get(Object key)
  {
    return _map.get(key);
  }

  public Object put(Object key, Object value)
  {
    return _map.put(key, value);
  }

  public Object remove(Object key)
  {
    return _map.remove(key);
  }

  private final Map<Object, Object> _map;
}
