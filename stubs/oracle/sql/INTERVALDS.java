/*
 * Replacement for the outside library class oracle.sql.INTERVALDS (the database vendor's JDBC
 * extension types, not served by any registry): an interval in days and seconds, carried as its text.
 */
package oracle.sql;

public class INTERVALDS extends Datum
{
  public INTERVALDS(String value)
  {
    super(value);
  }
}
