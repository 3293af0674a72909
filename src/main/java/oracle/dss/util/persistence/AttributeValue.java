package oracle.dss.util.persistence;

/**
 * A value of a catalog attribute, tagged with a code for its type: Byte 1, Character 2,
 * Double 3, Float 4, Integer 5, Long 6, Short 7, Boolean 8, String 9, Date 10.
 */
public class AttributeValue implements java.io.Serializable
{
  private int m_type;
  private Object m_value;

  public AttributeValue(int type, Object value)
  {
    m_type = type;
    m_value = value;
  }

  public int getType()
  {
    return m_type;
  }

  /**
   * The value as the text it is saved as (in XML and in the catalog's tables); its type is
   * getType. Null stays null.
   */
  public String getValue()
  {
    // The text loses the type. For example, Integer 5 and the String "5" both give "5", so getType
    // is needed to read it back.
    return (m_value == null) ? null : m_value.toString();
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof AttributeValue))
      return false;
    AttributeValue v = (AttributeValue)o;
    // Two values with different type codes are unequal even when the values match.
    return m_type == v.m_type && (m_value == null ? v.m_value == null : m_value.equals(v.m_value));
  }

  public int hashCode()
  {
    // Agrees with equals: both the type and the value feed the hash, and a null value adds 0.
    return m_type * 31 + (m_value == null ? 0 : m_value.hashCode());
  }

  public String toString()
  {
    return String.valueOf(m_value);
  }
}
