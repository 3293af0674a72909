/*
 * Checks that TIMESTAMP reads its eleven-byte form into a java.sql.Timestamp down to the
 * nanosecond, and that NUMBER converts to int but throws SQLException when read as a timestamp.
 */
package oracle.sql;

import static org.junit.Assert.assertEquals;

import java.sql.Timestamp;

import org.junit.Test;

/**
 * The 11-byte timestamp form that the catalog's date values are built in.
 */
public class TIMESTAMPTest
{
  @Test
  public void bytesAreReadAsCenturyYearMonthDayHourMinuteSecondAndNanos() throws Exception
  {
    byte[] bytes = { (byte) 120, (byte) 126, 12, 31, 24, 60, 60, 0, 0, 0, 5 };
    assertEquals(Timestamp.valueOf("2026-12-31 23:59:59.000000005"), new TIMESTAMP(bytes).timestampValue());
  }

  @Test
  public void aNumberRefusesToBeReadAsATimestamp() throws Exception
  {
    assertEquals(3, new NUMBER(3).intValue());
    try
    {
      new NUMBER(3).timestampValue();
      org.junit.Assert.fail();
    }
    catch (java.sql.SQLException e)
    {
      // expected
    }
  }
}
