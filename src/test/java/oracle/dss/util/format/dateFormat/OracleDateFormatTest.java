/*
 * Checks OracleDateFormat against one fixed moment, 5 March 2024 at 14:07:09 local time, in the US
 * locale. It covers element case and fill mode, spelled and ordinal numbers, Julian days, parsing
 * back what was formatted, and rejecting output-only elements and malformed patterns. Each call
 * builds a new formatter, so nothing carries over between assertions.
 */
package oracle.dss.util.format.dateFormat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.Test;

public class OracleDateFormatTest
{
  /**
   * GregorianCalendar counts months from zero, which is why it takes the constant rather than 3;
   * the time is in the default time zone.
   */
  private static final Date MARCH_5_2024 =
    new GregorianCalendar(2024, Calendar.MARCH, 5, 14, 7, 9).getTime();

  private static String format(String pattern) throws Exception
  {
    return new OracleDateFormat(pattern, Locale.US).format(MARCH_5_2024);
  }

  /** Elements keep the case they are written in; full names are padded unless FM is on. */
  @Test
  public void elementsFollowTheirCaseAndFillMode() throws Exception
  {
    assertEquals("05-MAR-2024 14:07:09", format("DD-MON-YYYY HH24:MI:SS"));
    // "March" is padded with four spaces to nine letters, the length of "September", before the
    // literal space.
    assertEquals("March     05", format("Month dd"));
    assertEquals("march 5", format("fmmonth dd"));
    assertEquals("02:07 P.M.", format("HH:MI A.M."));
    // Y,YYY puts a group comma into the year, and RM gives the month in Roman numerals: III for
    // March.
    assertEquals("2,024 III", format("Y,YYY RM"));
  }

  @Test
  public void spelledAndOrdinalNumbers() throws Exception
  {
    assertEquals("TWENTY TWENTY-FOUR", format("YEAR"));
    assertEquals("fifth of March", format("ddspth \"of\" fmMonth"));
    // J gives the Julian day number of the date.
    assertEquals("2460375", format("J"));
  }

  @Test
  public void parsesWhatItFormats() throws Exception
  {
    OracleDateFormat df = new OracleDateFormat("DD-MON-YYYY HH24:MI:SS", Locale.US);
    // The month name parses whatever its case.
    assertEquals(MARCH_5_2024, df.parse("05-mar-2024 14:07:09"));
    Date day = new GregorianCalendar(2024, Calendar.MARCH, 5).getTime();
    assertEquals(day, new OracleDateFormat("fmMonth DD, YYYY", Locale.US).parse("March 5, 2024"));
  }

  @Test
  public void outputOnlyElementIsRejectedOnParse() throws Exception
  {
    try
    {
      new OracleDateFormat("CC", Locale.US).parse("21");
      fail();
    }
    catch (ParseException e)
    {
      assertEquals("CC can't be used as input", e.getMessage());
    }
  }

  @Test
  public void badFormatsAreRejected()
  {
    // Every pattern has to fail in the constructor: a doubled suffix, a bare suffix, a suffix on a
    // name element, an unknown token, a lone E, and an unclosed quote.
    String[] bad = {"DDTHTH", "TH", "MONTHSP", "DD XX", "E", "\"open"};
    for (int i = 0; i < bad.length; i++)
    {
      try
      {
        new OracleDateFormat(bad[i], Locale.US);
        fail(bad[i]);
      }
      catch (BadOracleDateFormatException e)
      {
        // expected
      }
    }
  }

  /** A Julian day on 31 December is that day, not a day of the next year. */
  @Test
  public void julianDayAtTheEndOfAYear() throws Exception
  {
    Date day = new GregorianCalendar(1999, Calendar.DECEMBER, 31).getTime();
    // 2451544 has to map to 31 December 1999 in local time rather than roll over into 2000.
    assertEquals(day, new OracleDateFormat("J", Locale.US).parse("2451544"));
    // the same before the Gregorian calendar: 31 December AD 1
    assertEquals(new OracleDateFormat("J", Locale.US).parse("1721788"),
                 new OracleDateFormat("YYYY-MM-DD", Locale.US).parse("0001-12-31"));
  }

  /** 1 BC parses to 1 BC, not 2 BC. */
  @Test
  public void bcYearParsesToThatYear() throws Exception
  {
    OracleDateFormat df = new OracleDateFormat("YYYY-MM-DD BC", Locale.US);
    // Formatting the parsed date has to give back the same text, era included.
    assertEquals("0001-03-05 BC", df.format(df.parse("0001-03-05 BC")));
  }
}
