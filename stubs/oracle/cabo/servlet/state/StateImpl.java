// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// A state kept in memory.
package oracle.cabo.servlet.state;

import java.util.Enumeration;
import java.util.Hashtable;

public class StateImpl implements MutableState
{
  private final Hashtable<String, Object> _values = new Hashtable<String, Object>();
  private boolean _expired;

  public String getID()
  {
    return null;
  }

  public StateManager getManager()
  {
    return null;
  }

  public Object getValue(String key)
  {
    return _values.get(key);
  }

  public void putValue(String key, Object value)
  {
    if (value == null)
      _values.remove(key);
    else
      _values.put(key, value);
  }

  public Enumeration keys()
  {
    return _values.keys();
  }

  public boolean isExpired()
  {
    return _expired;
  }

  // An expired state forgets its values.
  public void expire()
  {
    _expired = true;
    _values.clear();
  }
}
