package oracle.olapi.data.source;

/**
 * A Parameter whose value is a number.
 */
public class NumberParameter extends Parameter
{
  public NumberParameter(double value)
  {
    // The double is autoboxed to a Double, which getValue casts back.
    super(value);
  }

  public double getValue()
  {
    return (Double)getValueObject();
  }

  public void setValue(double value)
  {
    setValueObject(value);
  }
}
