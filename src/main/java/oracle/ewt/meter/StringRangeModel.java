package oracle.ewt.meter;

import java.awt.FontMetrics;
import java.util.Locale;

/**
 * A bounded range whose value is also shown as text.
 */
public interface StringRangeModel extends BoundedRangeModel
{
  /** The text of the value, or null for none. */
  public String getStringValue(Locale locale);

  /** The widest text the values can give, or null for none. */
  public String getMaximumLengthString(Locale locale, FontMetrics metrics);
}
