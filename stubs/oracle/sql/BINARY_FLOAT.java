/*
 * Replacement for the outside library class oracle.sql.BINARY_FLOAT (the database vendor's JDBC
 * extension types, not served by any registry): a float, carried as a Float.
 */
package oracle.sql;

public class BINARY_FLOAT extends Datum
{
  public BINARY_FLOAT(float value)
  {
    super(Float.valueOf(value));
  }
}
