package oracle.sysman.emSDK.client.appContainer;

import java.util.Hashtable;

/**
 * Named values that applications of one process share. A name is added once; reset replaces its
 * value.
 */
public class DynamicContextExchange
{
  /**
   * Static, so every instance shares one table in the process.
   */
  private static final Hashtable s_contexts = new Hashtable();

  public void add(String name, Object value) throws DcxAddException
  {
    // Check and put are locked together, so two adds of one name cannot both succeed.
    synchronized (s_contexts)
    {
      if (s_contexts.containsKey(name))
        throw new DcxAddException(name);
      // Hashtable throws NullPointerException for a null name or value.
      s_contexts.put(name, value);
    }
  }

  public Object get(String name)
  {
    return s_contexts.get(name);
  }

  public void remove(String name)
  {
    s_contexts.remove(name);
  }

  public void reset(String name, Object value)
  {
    // Hashtable cannot hold null, so a null value removes the name instead.
    if (value == null)
      s_contexts.remove(name);
    else
      s_contexts.put(name, value);
  }
}
