package oracle.jbo.domain;

import java.io.Serializable;

import oracle.jbo.Transaction;
import oracle.sql.Datum;

/**
 * The object reference domain: the REF of a row of an object table, as the database returns it.
 */
public class Ref implements DomainInterface, Serializable
{
  /**
   * Not serialized, so a deserialized Ref holds null, and its equals and hashCode then throw
   * NullPointerException.
   */
  private final transient Datum mRef;

  public Ref(Datum ref)
  {
    mRef = ref;
  }

  public Object getData()
  {
    return mRef;
  }

  public void setContext(DomainOwnerInterface owner, Transaction trans, Object context)
  {
  }

  public boolean equals(Object other)
  {
    return other instanceof Ref && mRef.equals(((Ref)other).mRef);
  }

  public int hashCode()
  {
    return mRef.hashCode();
  }

  public String toString()
  {
    // String.valueOf gives "null" for a missing datum.
    return String.valueOf(mRef);
  }
}
