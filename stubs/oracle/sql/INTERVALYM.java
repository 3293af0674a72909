/*
 * Replacement for the outside library class oracle.sql.INTERVALYM (the database vendor's JDBC
 * extension types, not served by any registry): an interval in years and months, carried as its text.
 */
package oracle.sql;

public class INTERVALYM extends Datum
{
  public INTERVALYM(String value)
  {
    super(value);
  }
}
