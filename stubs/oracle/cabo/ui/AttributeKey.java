// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// An attribute name of a UINode; one shared key per name.
package oracle.cabo.ui;

import java.util.HashMap;
import java.util.Map;

public final class AttributeKey
{
  private static final Map<String, AttributeKey> _KEYS = new HashMap<String, AttributeKey>();

  private final String _name;

  private AttributeKey(String name)
  {
    _name = name;
  }

  public static AttributeKey getAttributeKey(String name)
  {
    synchronized (_KEYS)
    {
      AttributeKey key = _KEYS.get(name);
      if (key == null)
      {
        key = new AttributeKey(name);
        _KEYS.put(name, key);
      }
      return key;
    }
  }

  public String getAttributeName()
  {
    return _name;
  }

  public String toString()
  {
    return _name;
  }
}
