/*
 * Replacement for the outside library class oracle.sql.NString (the database vendor's JDBC
 * extension types, not served by any registry): a String to be bound as a national character string.
 */
package oracle.sql;

public class NString
{
  public NString(String value)
  {
    _value = value;
  }

  public String toString()
  {
    return _value;
  }

  private final String _value;
}
