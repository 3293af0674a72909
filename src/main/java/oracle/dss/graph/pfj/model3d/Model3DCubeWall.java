package oracle.dss.graph.pfj.model3d;

import java.awt.Polygon;

import oracle.dss.graph.pfj.JChart_3D;
import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.IdentObj;

/**
 * A wall or floor of the 3D cube: a thin rectangular solid from one corner to the other. A wall
 * whose inner face looks at the viewer is drawn before the risers; one that does not is drawn
 * after them, so that it never hides what stands in front of it.
 */
public class Model3DCubeWall extends Model3DRectSolid
{
  private boolean m_bDisplay = true;
  private boolean m_bDisplayFirst = true;

  /**
   * @param ptStart the lower corner of the wall
   * @param ptEnd the upper corner of the wall
   */
  public Model3DCubeWall(JChart_3D chart, IdentObj id, BlackBoxIF bb, Point3d ptStart,
      Point3d ptEnd, boolean[][] bGridStatus, boolean bAutoshading)
  {
    // The superclass receives the extent end minus start, not the end corner: start (1, 0, 0) and
    // end (3, 2, 1) give (2, 2, 1).
    super(chart, id, bb, ptStart,
        new Point3d(ptEnd.x - ptStart.x, ptEnd.y - ptStart.y, ptEnd.z - ptStart.z),
        bGridStatus, bAutoshading, false);
  }

  /**
   * Decides whether the wall is drawn and when.
   * @param bDisplay false hides the wall
   * @param face the inner face of the wall; while it looks at the viewer the wall is behind the
   *        risers and is drawn first
   */
  public void calcDisplayWhen(boolean bDisplay, int face)
  {
    m_bDisplay = bDisplay;
    // A face seen edge-on (visibility exactly 0) counts as looking at the viewer, so the wall is
    // drawn first.
    m_bDisplayFirst = visibility(face) >= 0.0;
  }

  /** Draws the wall before the risers when it stands behind them. */
  public void preDisplay()
  {
    // Exactly one of preDisplay and postDisplay draws a displayed wall, so it is never drawn
    // twice.
    if (m_bDisplay && m_bDisplayFirst)
      display();
  }

  /** Draws the wall after the risers when it stands in front of them. */
  public void postDisplay()
  {
    if (m_bDisplay && !m_bDisplayFirst)
      display();
  }

  /** @return the projected 2D vertices of the wall, as the last projection left them */
  public Polygon getProjectedVertices()
  {
    Polygon poly = new Polygon();
    for (int i = 0; i < m_nVertices; i++)
    {
      // Vertices not yet projected are skipped, so the polygon may have fewer than m_nVertices
      // points, or none.
      if (m_projVertices != null && m_projVertices[i] != null)
        poly.addPoint(m_projVertices[i].x, m_projVertices[i].y);
    }
    return poly;
  }
}
