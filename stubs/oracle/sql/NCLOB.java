/*
 * Replacement for the outside library class oracle.sql.NCLOB (the database vendor's JDBC
 * extension types, not served by any registry): a national character large object, handing on to the java.sql.NClob of the database it came from.
 */
package oracle.sql;

import java.sql.Clob;
import java.sql.NClob;

public class NCLOB extends CLOB implements NClob
{
  public NCLOB(Clob clob)
  {
    super(clob);
  }
}
