package oracle.jbo.domain;

import java.io.Serializable;

import oracle.jbo.Transaction;

/**
 * The external file domain: the locator of a BFILE column (a file kept outside the database),
 * kept and bound as its name.
 */
public class BFileDomain implements DomainInterface, Serializable
{
  private final String mName;

  public BFileDomain(String name)
  {
    // The name is kept as given. A null name makes equals and hashCode throw NullPointerException.
    mName = name;
  }

  public Object getData()
  {
    return mName;
  }

  public void setContext(DomainOwnerInterface owner, Transaction trans, Object context)
  {
  }

  public boolean equals(Object other)
  {
    return other instanceof BFileDomain && mName.equals(((BFileDomain)other).mName);
  }

  public int hashCode()
  {
    return mName.hashCode();
  }

  public String toString()
  {
    return mName;
  }
}
