package oracle.olap.awm.ui;

/**
 * An object with the text that lists and combo boxes show for it. A subclass may work the text
 * out from the object by overriding getDisplayString; a combo box copies such a wrapper for
 * each of its items.
 */
public class Wrapper implements Cloneable
{
  public Wrapper()
  {
  }

  public Wrapper(Object object, String displayString)
  {
    m_object = object;
    m_displayString = displayString;
  }

  public Object getObject()
  {
    return m_object;
  }

  public void setObject(Object object)
  {
    m_object = object;
  }

  /** The text given, or else the object's own text. */
  public String getDisplayString()
  {
    return m_displayString != null ? m_displayString : String.valueOf(m_object);
  }

  public String toString()
  {
    return getDisplayString();
  }

  /** A copy of this wrapper, of the same class, holding the object. */
  public Wrapper wrap(Object object)
  {
    try
    {
      // The clone is shallow, so every copy shares the display string and any fields a subclass
      // adds; only the object differs.
      Wrapper copy = (Wrapper)clone();
      copy.setObject(object);
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
      // Cannot be reached, as Wrapper implements Cloneable. The exception is turned unchecked so
      // that wrap declares none.
      throw new IllegalStateException(e);
    }
  }

  private Object m_object;
  private String m_displayString;
}
