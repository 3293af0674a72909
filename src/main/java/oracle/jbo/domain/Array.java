package oracle.jbo.domain;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.Arrays;

import oracle.jbo.Transaction;

/**
 * The collection domain: the elements of an ARRAY (VARRAY or nested table) column, bound to
 * statements as a Java array.
 */
public class Array implements DomainInterface, Serializable
{
  private final Object[] mElements;

  public Array(java.sql.Array array) throws SQLException
  {
    // The cast needs the driver to return an array of objects. An array of primitives throws
    // ClassCastException.
    mElements = (Object[])array.getArray();
  }

  public Object[] getArray()
  {
    // A shallow copy: callers can't reorder or replace the elements that equality and hash rest
    // on, but the elements themselves are shared.
    return mElements.clone();
  }

  public Object getData()
  {
    return getArray();
  }

  public void setContext(DomainOwnerInterface owner, Transaction trans, Object context)
  {
  }

  public boolean equals(Object other)
  {
    return other instanceof Array && Arrays.equals(mElements, ((Array)other).mElements);
  }

  public int hashCode()
  {
    return Arrays.hashCode(mElements);
  }

  public String toString()
  {
    return Arrays.asList(mElements).toString();
  }
}
