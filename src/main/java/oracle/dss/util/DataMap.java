package oracle.dss.util;

import java.util.Vector;

/**
 * The set of data types (such as "dataUnformatted") that a view asks a data source for, or that a data source supports.
 */
public class DataMap extends AbstractMap
{
  public DataMap()
  {
  }

  /**
   * The set holding type, or an empty set when type is null or "".
   */
  public DataMap(String type)
  {
    if (type != null && type.length() > 0)
      addType(type);
  }

  public DataMap(String[] types)
  {
    // A null array gives an empty set. Each entry, even null or "", goes to addType as it is.
    if (types != null)
    {
      for (int i = 0; i < types.length; i++)
        addType(types[i]);
    }
  }

  public boolean contains(String type)
  {
    return m_types.contains(type);
  }

  /**
   * The types in the order they were added.
   */
  public String[] getTypes()
  {
    // The array is new, so callers can change it without touching the map.
    String[] types = new String[m_types.size()];
    m_types.copyInto(types);
    return types;
  }

  public int size()
  {
    return m_types.size();
  }

  public boolean equals(Object o)
  {
    // Equality depends on order: two maps with the same types added in a different order are not
    // equal.
    return o instanceof DataMap && m_types.equals(((DataMap)o).m_types);
  }

  public int hashCode()
  {
    return m_types.hashCode();
  }
}
