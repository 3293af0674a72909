package oracle.dss.util;

/**
 * Returned by a data access in place of a value that is still being fetched; a view shows its
 * text until the data arrives.
 */
public class WaitData implements java.io.Serializable
{
  /**
   * May be null, and then both accessors return null.
   */
  private String m_text;

  public WaitData(String text)
  {
    m_text = text;
  }

  /**
   * The text a cell shows while its value is fetched.
   */
  public String getCellMessage()
  {
    return m_text;
  }

  /**
   * A view that prints the value shows the wait message.
   */
  public String toString()
  {
    return m_text;
  }
}
