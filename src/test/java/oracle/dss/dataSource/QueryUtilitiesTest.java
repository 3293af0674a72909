/*
 * Under a German default locale, which writes fractions with a comma, the DML string for 1234.5
 * must still use a period.
 */
package oracle.dss.dataSource;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class QueryUtilitiesTest
{
  @Test
  public void aFractionKeepsAPeriodInADmlExpressionWhateverTheDefaultLocale()
  {
    Locale saved = Locale.getDefault();
    Locale.setDefault(Locale.GERMANY);
    try
    {
      assertEquals("1234.5", QueryUtilities.getDMLExpressionString(Double.valueOf(1234.5)));
    }
    finally
    {
      // Restored in finally, so the German locale never leaks into other tests, even when the
      // assert fails.
      Locale.setDefault(saved);
    }
  }
}
