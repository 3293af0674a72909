package oracle.dss.util;

/**
 * One sort that a view asks a data director for: the layer to sort by and the direction of
 * each of its sort keys.
 */
public class SortInfo implements java.io.Serializable
{
  protected String m_layerName;
  protected int[] m_direction;
  protected Object m_qualifier;

  /**
   * @param qualifier what further qualifies the sort; kept as given
   */
  public SortInfo(String layerName, int[] direction, Object qualifier)
  {
    m_layerName = layerName;
    // The array is kept as given, not copied, so changing it afterwards changes this sort.
    m_direction = direction;
    m_qualifier = qualifier;
  }

  public String getLayerName()
  {
    return m_layerName;
  }

  public void setLayerName(String layerName)
  {
    m_layerName = layerName;
  }

  public int[] getDirection()
  {
    // The same array that was set, not a copy.
    return m_direction;
  }

  public void setDirection(int[] direction)
  {
    m_direction = direction;
  }
}
