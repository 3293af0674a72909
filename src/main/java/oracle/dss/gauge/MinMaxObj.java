package oracle.dss.gauge;

import java.awt.Rectangle;
import java.util.Map;

/**
 * The scale of one gauge: a range from min to max that takes in zero, the
 * "Metric" and the "ThresholdValues" of the gauge's map, cut into steps of a
 * round increment (1, 2 or 5 times a power of ten).
 */
class MinMaxObj
{
  // Gauge width, in pixels, given to each step when no step count is passed in.
  private static final int STEP_WIDTH = 40;
  private static final int MIN_STEPS = 2;
  private static final int MAX_STEPS = 10;

  private double m_min;
  private double m_max;
  private double m_metric;
  private boolean m_nullMetric;
  private double m_increment;
  private int m_numberOfSteps;
  private int m_maxNumberOfSteps;

  /**
   * @param maxNumSteps the most steps the scale may have; 0 fits them to the
   *                    width of <code>bounds</code>
   */
  MinMaxObj(Map map, Rectangle bounds, int maxNumSteps)
  {
    Object metric = map.get("Metric");
    // A metric that is no Number, or is NaN, counts as none. The range then comes from zero and
    // the thresholds only.
    m_nullMetric = !(metric instanceof Number) || Double.isNaN(((Number)metric).doubleValue());
    // Starting from 0 keeps zero inside the scale, even when every value is positive or every
    // value is negative.
    double low = 0, high = 0;
    if (!m_nullMetric)
    {
      m_metric = ((Number)metric).doubleValue();
      low = Math.min(low, m_metric);
      high = Math.max(high, m_metric);
    }
    // The value must be a double[]. Any other type throws ClassCastException.
    double[] thresholds = (double[])map.get("ThresholdValues");
    if (thresholds != null)
    {
      for (int i = 0; i < thresholds.length; i++)
      {
        low = Math.min(low, thresholds[i]);
        high = Math.max(high, thresholds[i]);
      }
    }
    // All values equal, for example all zero, gives 0 to 1. A zero span would make log10 in
    // niceIncrement negative infinity.
    if (high == low)
      high = low + 1;

    if (maxNumSteps <= 0)
    {
      int width = bounds != null ? bounds.width : 0;
      // Width 200 gives 5 steps, width 50 gives 2 (the least), width 1000 gives 10 (the most).
      // Null bounds give 2.
      maxNumSteps = Math.max(MIN_STEPS, Math.min(MAX_STEPS, width / STEP_WIDTH));
    }
    m_maxNumberOfSteps = maxNumSteps;

    // Example: values 0 to 73 with 5 steps give 73 / 5 = 14.6, rounded up to 20. The scale is then
    // 0 to 80 in 4 steps.
    m_increment = niceIncrement((high - low) / maxNumSteps);
    m_min = Math.floor(low / m_increment) * m_increment;
    m_max = Math.ceil(high / m_increment) * m_increment;
    m_numberOfSteps = (int)Math.round((m_max - m_min) / m_increment);
  }

  // The smallest of 1, 2, 5 times a power of ten that is not below step.
  private static double niceIncrement(double step)
  {
    double power = Math.pow(10, Math.floor(Math.log10(step)));
    double[] factors = {1, 2, 5, 10};
    for (int i = 0; i < factors.length; i++)
    {
      // The tolerance lets a step that rounding puts a hair above 1, 2 or 5 times the power take
      // that value, not the next factor.
      if (factors[i] * power >= step * (1 - 1e-9))
        return factors[i] * power;
    }
    return 10 * power;
  }

  double getMin()
  {
    return m_min;
  }

  double getMax()
  {
    return m_max;
  }

  double getMetric()
  {
    return m_metric;
  }

  boolean isNullMetric()
  {
    return m_nullMetric;
  }

  double getIncrement()
  {
    return m_increment;
  }

  int getNumberOfSteps()
  {
    return m_numberOfSteps;
  }

  int getMaxNumberOfSteps()
  {
    return m_maxNumberOfSteps;
  }

  /**
   * The power of ten of the value's leading digit: 2 for 250, -1 for 0.25, and 0
   * for zero.
   */
  int getPowerOfTen(double value)
  {
    // Taken as absolute first, so -250 gives 2 like 250.
    value = Math.abs(value);
    if (value == 0 || Double.isNaN(value) || Double.isInfinite(value))
      return 0;
    return (int)Math.floor(Math.log10(value));
  }
}
