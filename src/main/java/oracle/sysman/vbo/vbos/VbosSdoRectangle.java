/*
 * Keeps its corners normalised to the per-axis minimum and maximum, from which width and height
 * follow.
 */
package oracle.sysman.vbo.vbos;

/**
 * An axis-aligned rectangle of a spatial layer, given by its lower left and upper right corners.
 */
public class VbosSdoRectangle
{
  private final VbosSdoPoint m_lowerLeft;
  private final VbosSdoPoint m_upperRight;

  public VbosSdoRectangle(VbosSdoPoint lowerLeft, VbosSdoPoint upperRight)
  {
    // Corners may come in any order: (5, 1) and (2, 4) give lower left (2, 1) and upper right (5,
    // 4), so width and height are both 3.
    m_lowerLeft = new VbosSdoPoint(Math.min(lowerLeft.getX(), upperRight.getX()),
                                   Math.min(lowerLeft.getY(), upperRight.getY()));
    m_upperRight = new VbosSdoPoint(Math.max(lowerLeft.getX(), upperRight.getX()),
                                    Math.max(lowerLeft.getY(), upperRight.getY()));
  }

  public VbosSdoPoint getLowerLeft()
  {
    return m_lowerLeft;
  }

  public VbosSdoPoint getUpperRight()
  {
    return m_upperRight;
  }

  public double getWidth()
  {
    return m_upperRight.getX() - m_lowerLeft.getX();
  }

  public double getHeight()
  {
    return m_upperRight.getY() - m_lowerLeft.getY();
  }

  public String toString()
  {
    return m_lowerLeft + "-" + m_upperRight;
  }
}
