/*
 * Replacement for the outside library class oracle.sql.TIMESTAMPLTZ (the database vendor's JDBC
 * extension types, not served by any registry): a timestamp in the session time zone, carried as a java.sql.Timestamp.
 */
package oracle.sql;

import java.sql.Timestamp;

public class TIMESTAMPLTZ extends Datum
{
  public TIMESTAMPLTZ(Timestamp value)
  {
    super(value);
  }
}
