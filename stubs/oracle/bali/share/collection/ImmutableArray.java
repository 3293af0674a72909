/*
 * Replacement for the outside library class oracle.bali.share.collection.ImmutableArray (not
 * served by any registry): a read-only list of values.
 */
package oracle.bali.share.collection;

public class ImmutableArray
{
  public ImmutableArray(Object[] values)
  {
    _values = values.clone();
  }

  public Object get(int index)
  {
    return _values[index];
  }

  public int size()
  {
    return _values.length;
  }

  private final Object[] _values;
}
