package oracle.ewt.meter;

import java.awt.FontMetrics;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * A bounded range whose value is shown as the percentage of the range it
 * has reached.
 */
public class BoundedRangeModelImpl implements StringRangeModel
{
  public BoundedRangeModelImpl(int value, int minimum, int maximum)
  {
    // A range with minimum equal to maximum is allowed; only an inverted one is refused.
    if (minimum > maximum)
      throw new IllegalArgumentException();
    _minimum = minimum;
    _maximum = maximum;
    // Called after the bounds are set, so the first value is clamped too: 150 in 0 to 100 becomes
    // 100.
    setValue(value);
  }

  public int getValue()
  {
    return _value;
  }

  /** Sets the value, kept within the range. */
  public void setValue(int value)
  {
    _value = Math.max(_minimum, Math.min(_maximum, value));
  }

  public int getMinimum()
  {
    return _minimum;
  }

  public int getMaximum()
  {
    return _maximum;
  }

  public String getStringValue(Locale locale)
  {
    // Zero for an empty range, avoiding division by zero; value 50 in 0 to 200 gives 0.25, shown
    // as 25%.
    double fraction = (_maximum == _minimum) ? 0.0
      : (_value - _minimum) / (double)(_maximum - _minimum);
    return NumberFormat.getPercentInstance(locale).format(fraction);
  }

  public String getMaximumLengthString(Locale locale, FontMetrics metrics)
  {
    // The full range is taken as the widest text; the metrics are not used.
    return NumberFormat.getPercentInstance(locale).format(1.0);
  }

  private int _value;
  private final int _minimum;
  private final int _maximum;
}
