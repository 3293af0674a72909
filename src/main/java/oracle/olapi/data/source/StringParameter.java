package oracle.olapi.data.source;

/**
 * A Parameter whose value is a string.
 */
public class StringParameter extends Parameter
{
  public StringParameter(String value)
  {
    super(value);
  }

  public String getValue()
  {
    // This class sets the value only as a String, so the cast holds for values set through it.
    return (String)getValueObject();
  }

  public void setValue(String value)
  {
    setValueObject(value);
  }
}
