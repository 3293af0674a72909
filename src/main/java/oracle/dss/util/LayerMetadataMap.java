package oracle.dss.util;

import java.util.Vector;

/**
 * The set of layer metadata types (such as "dimLongName" or "dimCanPivot") that a view asks a data source for, or that a data source supports.
 */
public class LayerMetadataMap extends AbstractMap
{
  public LayerMetadataMap()
  {
  }

  /**
   * The set holding type, or an empty set when type is null or "".
   */
  public LayerMetadataMap(String type)
  {
    if (type != null && type.length() > 0)
      addType(type);
  }

  public LayerMetadataMap(String[] types)
  {
    // A null array gives an empty set.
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
    // The array is new on each call, so changing it leaves the set as it was.
    String[] types = new String[m_types.size()];
    m_types.copyInto(types);
    return types;
  }

  public int size()
  {
    return m_types.size();
  }

  /**
   * Equal only to another LayerMetadataMap with equal types. A MetadataMap holding the same types
   * is not equal.
   */
  public boolean equals(Object o)
  {
    return o instanceof LayerMetadataMap && m_types.equals(((LayerMetadataMap)o).m_types);
  }

  public int hashCode()
  {
    return m_types.hashCode();
  }
}
