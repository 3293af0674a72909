package oracle.sysman.vbo.vbos;

/**
 * A point of a spatial layer, in the layer's own coordinates.
 */
public class VbosSdoPoint
{
  /**
   * Immutable, so points can be shared between rectangles and callers.
   */
  private final double m_x;
  private final double m_y;

  public VbosSdoPoint(double x, double y)
  {
    m_x = x;
    m_y = y;
  }

  public double getX()
  {
    return m_x;
  }

  public double getY()
  {
    return m_y;
  }

  public String toString()
  {
    return "(" + m_x + ", " + m_y + ")";
  }
}
