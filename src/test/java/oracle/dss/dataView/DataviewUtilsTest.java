package oracle.dss.dataView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Locale;

import org.junit.Test;

public class DataviewUtilsTest
{
  // Typed numbers are read in the locale's format; text that is not wholly a number is refused.
  @Test
  public void toDoubleReadsTheWholeTextOrNothing()
  {
    // Spaces around the number are allowed. In the German format '.' groups digits and ',' marks
    // the decimal.
    assertEquals(1234.5, DataviewUtils.toDouble(" 1.234,5 ", Locale.GERMANY, null).doubleValue(), 0);
    assertEquals(12.5, DataviewUtils.toDouble("12.5", Locale.US, null).doubleValue(), 0);
    // Text after the digits makes the result null, not 12.
    assertNull(DataviewUtils.toDouble("12abc", Locale.US, null));
    assertNull(DataviewUtils.toDouble("", Locale.US, null));
  }
}
