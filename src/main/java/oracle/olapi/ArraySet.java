package oracle.olapi;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A set kept in a list, in the order its elements were added. It suits the small sets of the
 * OLAP API, where hashing costs more than a scan.
 */
public class ArraySet<E> extends AbstractSet<E>
{
  private final ArrayList<E> m_Elements = new ArrayList<E>();

  public ArraySet()
  {
  }

  @Override
  public boolean add(E e)
  {
    // contains uses equals, so each add scans the list; this check is what keeps duplicates out.
    if (m_Elements.contains(e))
      return false;
    return m_Elements.add(e);
  }

  @Override
  public Iterator<E> iterator()
  {
    // The list's iterator also does remove, which AbstractSet relies on for remove, removeAll and
    // retainAll.
    return m_Elements.iterator();
  }

  @Override
  public int size()
  {
    return m_Elements.size();
  }
}
