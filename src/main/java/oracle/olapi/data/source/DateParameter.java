package oracle.olapi.data.source;

/**
 * A Parameter whose value is a date.
 */
public class DateParameter extends Parameter
{
  public DateParameter(java.util.Date value)
  {
    super(value);
  }

  /**
   * A value set to null comes back as null.
   */
  public java.util.Date getValue()
  {
    return (java.util.Date)getValueObject();
  }

  public void setValue(java.util.Date value)
  {
    setValueObject(value);
  }
}
