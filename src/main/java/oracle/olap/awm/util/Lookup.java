package oracle.olap.awm.util;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of pairs of a key (such as an operator's or a language's id) and the text
 * shown for it, looked up either way.
 */
public class Lookup
{
  public Lookup()
  {
  }

  public void add(String key, String value)
  {
    // The two lists grow together, so one index pairs a key with its text.
    m_keys.add(key);
    m_values.add(value);
  }

  /** The text of the key, or null when the key is not there. */
  public String getValue(Object key)
  {
    // Compared with equals, so a key of another type is never found. With duplicate keys, the
    // first one added wins.
    int i = m_keys.indexOf(key);
    return i >= 0 ? m_values.get(i) : null;
  }

  /** The key of the text, or null when the text is not there. */
  public String getKey(Object value)
  {
    // With duplicate texts, the first one added wins.
    int i = m_values.indexOf(value);
    return i >= 0 ? m_keys.get(i) : null;
  }

  /** The texts, in the order they were added. */
  public String[] getValues()
  {
    return m_values.toArray(new String[m_values.size()]);
  }

  private final List<String> m_keys = new ArrayList<String>();
  private final List<String> m_values = new ArrayList<String>();
}
