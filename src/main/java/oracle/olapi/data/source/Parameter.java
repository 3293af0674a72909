package oracle.olapi.data.source;

/**
 * A value that a parameterized Source takes, which the client may change later.
 */
public abstract class Parameter
{
  /**
   * A change here is seen through every definition that holds this Parameter.
   */
  private Object m_Value;

  protected Parameter(Object value)
  {
    m_Value = value;
  }

  protected final Object getValueObject()
  {
    return m_Value;
  }

  protected final void setValueObject(Object value)
  {
    m_Value = value;
  }
}
