/*
 * Replacement for the outside library class oracle.sql.ROWID (the database vendor's JDBC
 * extension types, not served by any registry): a row address, carried as bytes.
 */
package oracle.sql;

public class ROWID extends Datum
{
  public ROWID(byte[] value)
  {
    super(value);
  }
}
