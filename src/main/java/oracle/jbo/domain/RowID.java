package oracle.jbo.domain;

import java.io.Serializable;

import oracle.jbo.Transaction;

/**
 * The row address domain: the ROWID of a row, kept and bound as its text.
 */
public class RowID implements DomainInterface, Serializable
{
  private final String mValue;

  public RowID(String value)
  {
    mValue = value;
  }

  public RowID(byte[] value)
  {
    // ISO-8859-1 maps each byte to the char of the same value (0 to 255), so no byte is lost or
    // altered.
    mValue = new String(value, java.nio.charset.StandardCharsets.ISO_8859_1);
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
    return other instanceof RowID && mValue.equals(((RowID)other).mValue);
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
