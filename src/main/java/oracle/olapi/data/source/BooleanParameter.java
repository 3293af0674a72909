package oracle.olapi.data.source;

/**
 * A Parameter whose value is a true or false value.
 */
public class BooleanParameter extends Parameter
{
  public BooleanParameter(boolean value)
  {
    // The value is autoboxed to Boolean, which getValue casts back.
    super(value);
  }

  public boolean getValue()
  {
    return (Boolean)getValueObject();
  }

  public void setValue(boolean value)
  {
    setValueObject(value);
  }
}
