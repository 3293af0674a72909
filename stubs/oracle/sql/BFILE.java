/*
 * Replacement for the outside library class oracle.sql.BFILE (the database vendor's JDBC
 * extension types, not served by any registry): a locator of a file kept outside the database, carried as its name.
 */
package oracle.sql;

public class BFILE extends Datum
{
  public BFILE(String name)
  {
    super(name);
  }
}
