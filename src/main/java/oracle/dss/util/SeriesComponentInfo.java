/*
 * Wraps one series index as a component info; equals compares only that index and hashCode returns
 * it, so equal infos always hash alike.
 */
package oracle.dss.util;

/**
 * A series of a graph, by its index.
 */
public class SeriesComponentInfo extends ComponentInfo
{
  private int m_series;

  public SeriesComponentInfo(int series)
  {
    m_series = series;
  }

  public int getSeries()
  {
    return m_series;
  }

  public boolean equals(Object o)
  {
    return o instanceof SeriesComponentInfo && ((SeriesComponentInfo)o).m_series == m_series;
  }

  public int hashCode()
  {
    return m_series;
  }
}
