/*
 * Replacement for the outside library class oracle.sql.RAW (the database vendor's JDBC
 * extension types, not served by any registry): binary data, carried as a byte array.
 */
package oracle.sql;

public class RAW extends Datum
{
  public RAW(byte[] value)
  {
    super(value);
  }
}
