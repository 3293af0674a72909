/*
 * Replacement for the outside library class oracle.sql.NCHAR (the database vendor's JDBC
 * extension types, not served by any registry): a national character string, carried as a String.
 */
package oracle.sql;

public class NCHAR extends CHAR
{
  public NCHAR(CHAR value)
  {
    super((value == null) ? null : value.getString(), null);
  }
}
