package oracle.dss.dataSource.common;

/**
 * A return object holding a value and whether a value is present.
 */
public class CursorInterfaceReturn
{
  /**
   * hasValue separates "no value" from a value that is itself null.
   */
  private boolean m_hasValue = false;
  private Object  m_value = null;
	public CursorInterfaceReturn(boolean hasValue, Object value)
	{
		m_hasValue = hasValue;
		m_value = value;
	}
	public  Object getValue()
	{
		return m_value;
	}
	public  boolean hasValue()
	{
		return m_hasValue;
	}
}
