package oracle.dss.util.format;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class BaseViewFormatDateTest
{
  /** A view format with an Oracle date format string prints dates through it. */
  @Test
  public void dateIsPrintedWithOracleDateFormat()
  {
    Locale old = Locale.getDefault();
    // The default locale is set to US so that day and month names are English. It is restored in
    // finally so that other tests keep their own.
    Locale.setDefault(Locale.US);
    try
    {
      BaseViewFormat format = new BaseViewFormat();
      format.setOracleDateFormat("fmDay, DD Month YYYY");
      // fm turns off padding, so the day prints as "5" rather than "05" and names carry no
      // trailing blanks.
      assertEquals("Tuesday, 5 March 2024",
                   format.DateToString(java.sql.Date.valueOf("2024-03-05")));
    }
    finally
    {
      Locale.setDefault(old);
    }
  }
}
