/*
 * Replacement for the outside library class oracle.sql.OPAQUE (the database vendor's JDBC
 * extension types, not served by any registry): a value of a type the database keeps opaque, carried as the object JDBC gave.
 */
package oracle.sql;

public class OPAQUE extends Datum
{
  public OPAQUE(Object value)
  {
    super(value);
  }
}
