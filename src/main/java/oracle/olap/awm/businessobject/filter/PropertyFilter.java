package oracle.olap.awm.businessobject.filter;

/**
 * A filter of the navigator's tree: the objects whose property of the given name compares to the
 * value by the given operator are shown.
 */
public class PropertyFilter
{
  private String m_propertyName;
  private String m_value;
  /**
   * The operator is kept as an int code; this class gives it no meaning and never checks it.
   */
  private int    m_operator;

  /**
   * The three values are kept as given, with no null or range checks.
   */
  public PropertyFilter(String propertyName, String value, int operator)
  {
    m_propertyName = propertyName;
    m_value = value;
    m_operator = operator;
  }

  public String getPropertyName()
  {
    return m_propertyName;
  }

  public String getValue()
  {
    return m_value;
  }

  public int getOperator()
  {
    return m_operator;
  }
}
