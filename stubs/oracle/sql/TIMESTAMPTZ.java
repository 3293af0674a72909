/*
 * Replacement for the outside library class oracle.sql.TIMESTAMPTZ (the database vendor's JDBC
 * extension types, not served by any registry): a timestamp with time zone, carried as a java.sql.Timestamp.
 */
package oracle.sql;

import java.sql.Timestamp;

public class TIMESTAMPTZ extends Datum
{
  public TIMESTAMPTZ(Timestamp value)
  {
    super(value);
  }
}
