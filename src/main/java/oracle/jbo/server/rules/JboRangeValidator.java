/*
 * Passes null or empty text before any inversion. Any other value is compared with each bound
 * through the shared compare, which first converts the bound to the value's class.
 */
package oracle.jbo.server.rules;

/**
 * Tests that a value lies between a minimum and a maximum, both included; an empty value passes.
 */
public class JboRangeValidator extends JboBaseValidator
{
  private Object mMin;
  private Object mMax;

  public JboRangeValidator()
  {
    setDefaultDescription("01301");
  }

  public JboRangeValidator(boolean inverse, Object min, Object max)
  {
    this();
    mbInverse = inverse;
    mMin = min;
    mMax = max;
  }

  public Object getMin()
  {
    return mMin;
  }

  public void setMin(Object min)
  {
    mMin = min;
  }

  public Object getMax()
  {
    return mMax;
  }

  public void setMax(Object max)
  {
    mMax = max;
  }

  public boolean validateValue(Object value)
  {
    if (value == null || value.toString().length() == 0)
    {
      return true;
    }
    // Both bounds are included: with min 1 and max 10, a value of 10 passes and 11 fails the
    // second test.
    return compare(value, mMin) >= 0 && compare(value, mMax) <= 0;
  }

  public String toString()
  {
    return "Range(" + mMin + ", " + mMax + ")";
  }
}
