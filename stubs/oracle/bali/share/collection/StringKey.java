/*
 * Replacement for the outside library class oracle.bali.share.collection.StringKey (not served by
 * any registry): a key object that is equal only to itself and prints as its name.
 */
package oracle.bali.share.collection;

public final class StringKey
{
  public StringKey(String name)
  {
    _name = name;
  }

  public String getString()
  {
    return _name;
  }

  public String toString()
  {
    return _name;
  }

  private final String _name;
}
