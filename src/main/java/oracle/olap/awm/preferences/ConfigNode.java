package oracle.olap.awm.preferences;

/**
 * One setting of the configuration grid (model column 2 of its row): its name, its current value
 * and the type that picks its editor and painter: "text", "dir", "boolean", "integer" or "list".
 * A "list" setting offers the values of its lookup.
 */
public class ConfigNode
{
  private final String m_name;
  private final String m_type;
  private final String m_value;
  private final ConfigLookup m_lookup;

  public ConfigNode(String name, String type, String value, String[] lookupValues)
  {
    m_name = name;
    m_type = type;
    m_value = value;
    // A lookup is made for every type; it holds the values given, null included.
    m_lookup = new ConfigLookup(lookupValues);
  }

  public String getType()
  {
    return m_type;
  }

  /**
   * The setting's current value.
   */
  public String getConfigValues()
  {
    return m_value;
  }

  public ConfigLookup getConfigLookup()
  {
    return m_lookup;
  }

  public String toString()
  {
    return m_name;
  }

  /**
   * The values a "list" setting may take, in the order they are offered.
   */
  public static class ConfigLookup
  {
    private final String[] m_values;

    public ConfigLookup(String[] values)
    {
      m_values = values;
    }

    public String[] getValues()
    {
      // This is the array given, not a copy.
      return m_values;
    }
  }
}
