/*
 * Keeps UI defaults in a Hashtable. A null key is never stored, and putting a null value removes
 * the key, since a Hashtable holds no nulls.
 */
package oracle.ewt;

import java.util.Hashtable;

/**
 * UIDefaults held in a hash table.
 */
public class HashTableDefaults extends UIDefaults
{
  public HashTableDefaults()
  {
    this(20);
  }

  public HashTableDefaults(int initialCapacity)
  {
    _table = new Hashtable<Object, Object>(initialCapacity);
  }

  protected Object getRaw(Object key)
  {
    // A null key is answered with null before the lookup.
    return (key == null) ? null : _table.get(key);
  }

  public void put(Object key, Object value)
  {
    if (key == null)
      return;
    if (value == null)
      _table.remove(key);
    else
      _table.put(key, value);
  }

  private final Hashtable<Object, Object> _table;
}
