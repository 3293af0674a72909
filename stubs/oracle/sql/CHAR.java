/*
 * Replacement for the outside library class oracle.sql.CHAR (the database vendor's JDBC
 * extension types, not served by any registry): a character string, carried as a String.
 */
package oracle.sql;

public class CHAR extends Datum
{
  /**
   * characterSet is ignored here; the driver encodes the text in it.
   */
  public CHAR(String value, Object characterSet)
  {
    super(value);
  }

  public String getString()
  {
    try
    {
      return stringValue();
    }
    catch (java.sql.SQLException e)
    {
      throw new IllegalStateException(e);
    }
  }
}
