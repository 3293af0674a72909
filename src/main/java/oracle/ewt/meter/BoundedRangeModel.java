package oracle.ewt.meter;

/**
 * A value within a range from a minimum to a maximum.
 */
public interface BoundedRangeModel
{
  public int getValue();
  public int getMinimum();
  public int getMaximum();
  /**
   * BoundedRangeModelImpl clamps the value set into the range.
   */
  public void setValue(int value);
}
