/*
 * Replacement for the outside library class oracle.sql.BINARY_DOUBLE (the database vendor's JDBC
 * extension types, not served by any registry): a double, carried as a Double.
 */
package oracle.sql;

public class BINARY_DOUBLE extends Datum
{
  public BINARY_DOUBLE(double value)
  {
    super(Double.valueOf(value));
  }
}
