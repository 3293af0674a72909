package oracle.dss.metadataUtil;

/**
 * A named value of a PropertyBag, with flags that tell how the value is used (for example 16
 * for a value the driver owns).
 */
public class Property implements Cloneable, java.io.Serializable
{
  private String m_name;
  private Object m_value;
  private int m_flags;

  /**
   * Leaves the name and value null and the flags 0.
   */
  public Property()
  {
  }

  public Property(String name, Object value, int flags)
  {
    m_name = name;
    m_value = value;
    m_flags = flags;
  }

  public String getName()
  {
    return m_name;
  }

  public void setName(String name)
  {
    m_name = name;
  }

  public Object getObjValue()
  {
    return m_value;
  }

  public void setObjValue(Object value)
  {
    m_value = value;
  }

  /**
   * The value as a string: the string itself, the text of another value, or null.
   */
  public String getStrValue()
  {
    // Any value gives its text: the Integer 42 gives "42".
    return (m_value == null) ? null : m_value.toString();
  }

  public void setStrValue(String value)
  {
    m_value = value;
  }

  /**
   * Sets the name, the value and the flags at once.
   */
  public void setStrValue(String name, String value, int flags)
  {
    setName(name);
    setStrValue(value);
    setFlags(flags);
  }

  public void setObjValue(String name, Object value, int flags)
  {
    setName(name);
    setObjValue(value);
    setFlags(flags);
  }

  public int getFlags()
  {
    return m_flags;
  }

  public void setFlags(int flags)
  {
    m_flags = flags;
  }

  /**
   * The copy is shallow and shares the value object. The class is Cloneable, so the null branch is
   * not reached.
   */
  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      return null;
    }
  }
}
