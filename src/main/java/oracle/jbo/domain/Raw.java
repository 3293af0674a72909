/*
 * Keeps its bytes in an array copied on construction and again on every read, so no caller can
 * change the domain's value. Text is parsed as hexadecimal, two digits a byte, and toString prints
 * the bytes back as uppercase hex; equality and hash follow the byte contents.
 */
package oracle.jbo.domain;

import java.io.Serializable;
import java.util.Arrays;

import oracle.jbo.CSMessageBundle;
import oracle.jbo.Transaction;

/**
 * The raw domain: the bytes of a RAW or LONG RAW column, shown as hexadecimal text.
 */
public class Raw implements DomainInterface, Serializable
{
  private final byte[] mBytes;

  public Raw(byte[] bytes)
  {
    mBytes = bytes.clone();
  }

  /**
   * @param hex the bytes as hexadecimal text, two digits a byte.
   */
  public Raw(String hex)
  {
    String s = hex.trim();
    // Text of odd length cannot split into whole bytes, so it is rejected before the array is
    // sized; "ABC" fails here.
    if (s.length() % 2 != 0)
      throw new DataCreationException(CSMessageBundle.class, "25009", new Object[] {Raw.class.getName(), hex}, null);
    mBytes = new byte[s.length() / 2];
    for (int i = 0; i < mBytes.length; i++)
    {
      // Character.digit gives -1 for any character that is not a hexadecimal digit, which the next
      // check rejects.
      int hi = Character.digit(s.charAt(2 * i), 16), lo = Character.digit(s.charAt(2 * i + 1), 16);
      if (hi < 0 || lo < 0)
        throw new DataCreationException(CSMessageBundle.class, "25009", new Object[] {Raw.class.getName(), hex}, null);
      // For "7F", hi is 7 and lo is 15, so the byte is 7 * 16 + 15 = 127.
      mBytes[i] = (byte)(hi * 16 + lo);
    }
  }

  public byte[] getBytes()
  {
    return mBytes.clone();
  }

  public Object getData()
  {
    return getBytes();
  }

  public void setContext(DomainOwnerInterface owner, Transaction trans, Object context)
  {
  }

  public boolean equals(Object other)
  {
    return other instanceof Raw && Arrays.equals(mBytes, ((Raw)other).mBytes);
  }

  public int hashCode()
  {
    return Arrays.hashCode(mBytes);
  }

  public String toString()
  {
    StringBuffer hex = new StringBuffer(mBytes.length * 2);
    // The & 15 drops the sign bits that the shift carries in: byte -1 shifts to -1, masks to 15,
    // and prints as "FF".
    for (int i = 0; i < mBytes.length; i++)
      hex.append(Character.toUpperCase(Character.forDigit((mBytes[i] >> 4) & 15, 16)))
         .append(Character.toUpperCase(Character.forDigit(mBytes[i] & 15, 16)));
    return hex.toString();
  }
}
