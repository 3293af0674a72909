package oracle.dss.bicontext;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

/**
 * The results of a catalog list or search (bindings, name-class pairs or search results) as a
 * NamingEnumeration over an enumeration or a vector of them.
 */
public class BINamingEnumeration implements NamingEnumeration
{
  private Enumeration m_enumeration;

  public BINamingEnumeration(Enumeration enumeration)
  {
    // A null enumeration becomes an empty one, so hasMore is false rather than failing.
    m_enumeration = (enumeration == null) ? new Vector().elements() : enumeration;
  }

  public BINamingEnumeration(Vector items)
  {
    this((items == null) ? null : items.elements());
  }

  public boolean hasMoreElements()
  {
    return m_enumeration.hasMoreElements();
  }

  public Object nextElement()
  {
    return m_enumeration.nextElement();
  }

  public boolean hasMore() throws NamingException
  {
    return hasMoreElements();
  }

  public Object next() throws NamingException
  {
    // nextElement throws NoSuchElementException past the end; NamingEnumeration callers expect a
    // NamingException, so it is wrapped with that as root cause.
    try
    {
      return nextElement();
    }
    catch (NoSuchElementException e)
    {
      NamingException ne = new NamingException("no more elements");
      ne.setRootCause(e);
      throw ne;
    }
  }

  /**
   * Ends the enumeration: no elements are left.
   */
  public void close() throws NamingException
  {
    // After close, hasMore is false and next throws NamingException.
    m_enumeration = new Vector().elements();
  }
}
