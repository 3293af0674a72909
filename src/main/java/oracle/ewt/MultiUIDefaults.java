package oracle.ewt;

/**
 * UIDefaults made of layers: a key is looked up in each table in turn, then
 * in the shared defaults. Values put here go into the first table.
 */
public class MultiUIDefaults extends UIDefaults
{
  public MultiUIDefaults(UIDefaults[] tables, UIDefaults sharedDefaults)
  {
    _tables = tables;
    _shared = sharedDefaults;
  }

  /**
   * The first table in array order with a non-null value wins. Null tables are skipped, and the
   * shared defaults are asked last.
   */
  protected Object getRaw(Object key)
  {
    for (int i = 0; i < _tables.length; i++)
    {
      if (_tables[i] != null)
      {
        Object value = _tables[i].getRaw(key);
        if (value != null)
          return value;
      }
    }
    return (_shared != null) ? _shared.getRaw(key) : null;
  }

  public void put(Object key, Object value)
  {
    // An empty tables array or a null first table makes this throw.
    _tables[0].put(key, value);
  }

  private final UIDefaults[] _tables;
  private final UIDefaults _shared;
}
