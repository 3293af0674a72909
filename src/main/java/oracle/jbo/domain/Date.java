package oracle.jbo.domain;

import java.io.Serializable;
import java.sql.Timestamp;

import oracle.jbo.CSMessageBundle;
import oracle.jbo.Transaction;

/**
 * The date domain: a date with a time of day, as the database's DATE and TIMESTAMP columns hold
 * it. It is bound to statements as a java.sql.Timestamp.
 */
public class Date implements DomainInterface, Serializable
{
  private final Timestamp mValue;

  public Date(Timestamp value)
  {
    // Timestamp is mutable, so it is copied here and again by timestampValue to keep this value
    // fixed.
    mValue = (Timestamp)value.clone();
  }

  public Date(java.sql.Date value)
  {
    // Keeps the time of day the java.sql.Date carries, in milliseconds.
    mValue = new Timestamp(value.getTime());
  }

  /**
   * @param text a date as yyyy-mm-dd, or a date and time as yyyy-mm-dd hh:mm:ss[.f...].
   */
  public Date(String text)
  {
    String s = text.trim();
    try
    {
      // Text of ten characters or fewer is read as yyyy-mm-dd at 00:00:00.0. Longer text must
      // parse as a full timestamp.
      mValue = (s.length() <= 10) ? new Timestamp(java.sql.Date.valueOf(s).getTime()) : Timestamp.valueOf(s);
    }
    catch (IllegalArgumentException e)
    {
      // Both parse failures report the text as the caller gave it, untrimmed.
      throw new DataCreationException(CSMessageBundle.class, "25009",
                                      new Object[] {Date.class.getName(), text}, e);
    }
  }

  public Timestamp timestampValue()
  {
    return (Timestamp)mValue.clone();
  }

  /** The value as JDBC binds it: a java.sql.Timestamp. */
  public Object getData()
  {
    return timestampValue();
  }

  public void setContext(DomainOwnerInterface owner, Transaction trans, Object context)
  {
  }

  public boolean equals(Object other)
  {
    return other instanceof Date && mValue.equals(((Date)other).mValue);
  }

  public int hashCode()
  {
    return mValue.hashCode();
  }

  /** yyyy-mm-dd for a date at midnight, else yyyy-mm-dd hh:mm:ss.f. */
  public String toString()
  {
    String s = mValue.toString();
    // Timestamp prints a zero fraction as ".0". A midnight value therefore ends in " 00:00:00.0"
    // and is cut to its first ten characters, the date.
    return s.endsWith(" 00:00:00.0") ? s.substring(0, 10) : s;
  }
}
