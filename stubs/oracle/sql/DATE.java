/*
 * Replacement for the outside library class oracle.sql.DATE (the database vendor's JDBC
 * extension types, not served by any registry): a date and time of day, carried as a java.sql.Timestamp.
 */
package oracle.sql;

import java.sql.Timestamp;

public class DATE extends Datum
{
  public DATE(Timestamp value)
  {
    super(value);
  }

  public java.sql.Date dateValue() throws java.sql.SQLException
  {
    return new java.sql.Date(timestampValue().getTime());
  }
}
