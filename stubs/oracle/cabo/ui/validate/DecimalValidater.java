// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Checks on the client that a field holds a number within the given limits.
package oracle.cabo.ui.validate;

public class DecimalValidater
{
  private int _maxPrecision = -1;
  private int _maxScale = -1;
  private double _minValue = Double.NEGATIVE_INFINITY;

  public void setMaxPrecision(int maxPrecision)
  {
    _maxPrecision = maxPrecision;
  }

  public int getMaxPrecision()
  {
    return _maxPrecision;
  }

  public void setMaxScale(int maxScale)
  {
    _maxScale = maxScale;
  }

  public int getMaxScale()
  {
    return _maxScale;
  }

  public void setMinValue(double minValue)
  {
    _minValue = minValue;
  }

  public double getMinValue()
  {
    return _minValue;
  }
}
