/*
 * Replacement for the outside library class oracle.sql.TIMESTAMP (the database vendor's JDBC
 * extension types, not served by any registry): a timestamp, carried as a java.sql.Timestamp. Its 11-byte form is century+100, year+100, month, day, hour+1, minute+1, second+1 and the nanoseconds in 4 bytes, high byte first.
 */
package oracle.sql;

import java.sql.Timestamp;
import java.util.Calendar;

public class TIMESTAMP extends Datum
{
  public TIMESTAMP(Timestamp value)
  {
    super(value);
  }

  public TIMESTAMP(byte[] bytes)
  {
    super(_decode(bytes));
  }

  private static Timestamp _decode(byte[] b)
  {
    Calendar cal = Calendar.getInstance();
    cal.clear();
    cal.set(((b[0] & 0xff) - 100) * 100 + ((b[1] & 0xff) - 100), b[2] - 1, b[3],
            b[4] - 1, b[5] - 1, b[6] - 1);
    Timestamp ts = new Timestamp(cal.getTimeInMillis());
    if (b.length >= 11)
      ts.setNanos(((b[7] & 0xff) << 24) | ((b[8] & 0xff) << 16) | ((b[9] & 0xff) << 8) | (b[10] & 0xff));
    return ts;
  }
}
