/*
 * Keeps a Vector of keys beside the table. put appends a key only when it is new, and remove and
 * clear drop keys, so replacing a value keeps the key's place. keys and elements both walk that
 * Vector.
 */
package oracle.dss.metadataUtil;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A Hashtable whose keys() and elements() follow the order in which the keys were first put.
 */
public class OrderedHashtable extends Hashtable
{
  private Vector m_order = new Vector();

  public OrderedHashtable()
  {
    super();
  }

  public OrderedHashtable(int initialCapacity)
  {
    super(initialCapacity);
  }

  public synchronized Object put(Object key, Object value)
  {
    // The check must come before super.put, since after it the key is always present.
    if (!containsKey(key))
      m_order.addElement(key);
    return super.put(key, value);
  }

  public synchronized Object remove(Object key)
  {
    m_order.removeElement(key);
    return super.remove(key);
  }

  public synchronized void clear()
  {
    m_order.removeAllElements();
    super.clear();
  }

  public synchronized Enumeration keys()
  {
    return ((Vector)m_order.clone()).elements();
  }

  public synchronized Enumeration elements()
  {
    Vector values = new Vector(m_order.size());
    for (int i = 0; i < m_order.size(); i++)
      values.addElement(get(m_order.elementAt(i)));
    return values.elements();
  }

  public synchronized Object clone()
  {
    OrderedHashtable copy = (OrderedHashtable)super.clone();
    // super.clone copies this field by reference, so without a new Vector the copy and the
    // original would share one key order.
    copy.m_order = (Vector)m_order.clone();
    return copy;
  }
}
