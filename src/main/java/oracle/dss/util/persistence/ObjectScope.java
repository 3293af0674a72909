package oracle.dss.util.persistence;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The objects met while one XML document is written or read, each under a key. Writing an
 * object a second time refers to its key (an idref) instead; reading resolves such references.
 * A scope also carries named settings, such as "migration", for the objects that read it.
 */
public class ObjectScope implements java.io.Serializable
{
  private Hashtable m_objects = new Hashtable();
  private Hashtable m_ids = new Hashtable();
  private int m_nextID = 0;

  public ObjectScope()
  {
  }

  /**
   * Adds obj under a new key and returns the key.
   */
  public String addObject(Object obj)
  {
    String key;
    do
    {
      // Generated keys skip any key already taken through addObject(key, obj). For example, after
      // "0" and "1" were added directly, the next generated key is "2".
      key = Integer.toString(m_nextID++);
    }
    while (m_objects.containsKey(key));
    addObject(key, obj);
    return key;
  }

  /**
   * Adds obj under key; false when key or obj is null.
   */
  public boolean addObject(String key, Object obj)
  {
    if (key == null || obj == null)
      return false;
    // Putting a key that is already in use replaces its object. The replaced object still maps to
    // this key in getID.
    m_objects.put(key, obj);
    // The first key an object gets stays its id. Re-adding it under another key keeps the old id,
    // though both keys find the object.
    if (!m_ids.containsKey(new Identity(obj)))
      m_ids.put(new Identity(obj), key);
    return true;
  }

  public Object getObject(String key)
  {
    return (key == null) ? null : m_objects.get(key);
  }

  /**
   * The key obj was added under, or null.
   */
  public String getID(Object obj)
  {
    // Looks up by identity, so an equal but distinct object gets null.
    return (obj == null) ? null : (String)m_ids.get(new Identity(obj));
  }

  public boolean isObjectExists(Object obj)
  {
    return obj != null && m_ids.containsKey(new Identity(obj));
  }

  /**
   * Prints each key and its object.
   */
  public void dump()
  {
    // Hashtable order, so the keys print in no set order.
    for (Enumeration e = m_objects.keys(); e.hasMoreElements(); )
    {
      Object key = e.nextElement();
      System.out.println(key + " = " + m_objects.get(key));
    }
  }

  /**
   * Compares objects by identity, so that two equal but distinct objects get distinct keys.
   */
  private static class Identity implements java.io.Serializable
  {
    private Object m_obj;

    Identity(Object obj)
    {
      m_obj = obj;
    }

    public boolean equals(Object o)
    {
      return o instanceof Identity && ((Identity)o).m_obj == m_obj;
    }

    public int hashCode()
    {
      return System.identityHashCode(m_obj);
    }
  }
}
