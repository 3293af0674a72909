package oracle.jbo.domain;

import java.io.Serializable;

import oracle.jbo.Transaction;

/**
 * The character domain: the text of a CHAR or VARCHAR2 column, bound to statements as a String.
 */
public class Char implements DomainInterface, Serializable
{
  private final String mValue;

  public Char(String value)
  {
    mValue = value;
  }

  public Object getData()
  {
    return mValue;
  }

  public void setContext(DomainOwnerInterface owner, Transaction trans, Object context)
  {
  }

  public boolean equals(Object other)
  {
    // Compares the exact text, so trailing blanks count. A null value makes equals and hashCode
    // throw NullPointerException.
    return other instanceof Char && mValue.equals(((Char)other).mValue);
  }

  public int hashCode()
  {
    return mValue.hashCode();
  }

  public String toString()
  {
    return mValue;
  }
}
