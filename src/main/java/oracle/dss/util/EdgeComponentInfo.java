package oracle.dss.util;

/**
 * A member of an edge of a view, by edge, depth (layer) and index (slice).
 */
public class EdgeComponentInfo extends ComponentInfo
{
  private int m_edge;
  private int m_depth;
  private int m_index;

  /**
   * Goes through setEdgeDepthIndex so that both paths set the fields the same way.
   */
  public EdgeComponentInfo(int edge, int depth, int index)
  {
    setEdgeDepthIndex(edge, depth, index);
  }

  /**
   * Changing these changes hashCode, so an instance must not be changed while it is a key in a
   * hash-based collection.
   */
  public void setEdgeDepthIndex(int edge, int depth, int index)
  {
    m_edge = edge;
    m_depth = depth;
    m_index = index;
  }

  public int getEdge()
  {
    return m_edge;
  }

  public int getDepth()
  {
    return m_depth;
  }

  public int getIndex()
  {
    return m_index;
  }

  /**
   * The QDR of the member; null when the member is out of the data's range.
   */
  public QDR getQDR(DataAccess dataAccess, int contextMask)
  {
    try
    {
      // An edge, layer or slice out of range yields null, so callers must check for null.
      return dataAccess.getMemberQDR(m_edge, m_depth, m_index, contextMask);
    }
    catch (EdgeOutOfRangeException e)
    {
      return null;
    }
    catch (LayerOutOfRangeException e)
    {
      return null;
    }
    catch (SliceOutOfRangeException e)
    {
      return null;
    }
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof EdgeComponentInfo))
      return false;
    EdgeComponentInfo e = (EdgeComponentInfo)o;
    return e.m_edge == m_edge && e.m_depth == m_depth && e.m_index == m_index;
  }

  public int hashCode()
  {
    // For example, edge 1, depth 2, index 3 hashes to (1*31+2)*31+3 = 1026.
    return (m_edge * 31 + m_depth) * 31 + m_index;
  }
}
