/*
 * Holds an unchangeable pair of whole numbers, both ends included; the constructor refuses a
 * minimum above the maximum, so every range holds at least one value.
 */
package oracle.ewt.iterator;

/**
 * A range of whole numbers, both ends included.
 */
public class Range
{
  public Range(int minimum, int maximum)
  {
    if (minimum > maximum)
      throw new IllegalArgumentException("minimum > maximum");
    _minimum = minimum;
    _maximum = maximum;
  }

  public int getMinimum()
  {
    return _minimum;
  }

  public int getMaximum()
  {
    return _maximum;
  }

  public boolean contains(int value)
  {
    return (value >= _minimum) && (value <= _maximum);
  }

  private final int _minimum;
  private final int _maximum;
}
