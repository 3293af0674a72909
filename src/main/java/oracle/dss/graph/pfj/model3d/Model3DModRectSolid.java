/*
 * Reshapes a rectangular solid by moving the heights of the four vertices of one side face, and
 * works out where grid lines at a given height meet the edges of the reshaped solid. Each face has
 * a two-argument method that sets two vertices to high and two to low. It also has a four-argument
 * method that, when yClip is set and low falls below clipLimit, flattens the face onto clipLimit
 * and moves its vertices along z. Otherwise the four-argument method falls back to the
 * two-argument one. Every reshape clears the inherited m_bIsTransformed flag. The grid line
 * methods read the current m_vertices, so their results depend on whichever mod calls ran last.
 */
package oracle.dss.graph.pfj.model3d;

import oracle.dss.graph.pfj.AssertionException;
import oracle.dss.graph.pfj.JChart_3D;
import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.graph.pfj.math.FP;

/**
 * From the mod methods, vertices 0 to 3 form the front face and 4 to 7 the back face. Vertices 0,
 * 1, 4 and 5 take the high value and 2, 3, 6 and 7 the low value.
 */
public class Model3DModRectSolid
  extends Model3DRectSolid
{
  public Model3DModRectSolid(
    JChart_3D chart, IdentObj id, BlackBoxIF bb,
    Point3d origin, Point3d size, boolean[][] b_gridStatus, boolean bA)
  {
    // Passes false as the parent's last flag and passes every other argument straight through.
    super(chart, id, bb, origin, size, b_gridStatus, bA, false);
  }

  public Model3DModRectSolid(Model3DRectSolid other)
  {
    // Delegates entirely to the parent's copy constructor.
    super(other);
  }

  /**
   * Vertices 4 and 5 get high and 6 and 7 get low, while x and z keep their current values.
   */
  public void modBackFace(double low, double high)
  {
    m_vertices[4].y = high;
    m_vertices[5].y = high;
    m_vertices[6].y = low;
    m_vertices[7].y = low;

    // Clears the flag so the moved vertices are not treated as already transformed; every mod
    // method below ends the same way.
    m_bIsTransformed = false;
  }

  public void modBackFace(
    double low, double high, boolean yClip, double clipLimit)
  {
    // Clips only when yClip is set and low is below clipLimit; in every other case the unclipped
    // form runs, even when high is above clipLimit.
    if (yClip && low < clipLimit) {
      // zLow is the fraction of the drop from front vertex 2's height to low at which clipLimit is
      // reached, scaled by m_size.z. For example, vertex 2 at y 10, low -10 and clipLimit 0 give
      // (10-0)/(10+10) = 0.5, and with m_size.z of 4 a z of 2. zHigh does the same from vertex 0
      // toward high.
      double zLow =
        (m_vertices[2].y - clipLimit) / (m_vertices[2].y - low);
      double zHigh =
        (m_vertices[0].y - clipLimit) / (m_vertices[0].y - high);
      // The scaled fractions become z values directly, with no origin added.
      zLow *= m_size.z;
      zHigh *= m_size.z;
      // All four back vertices are flattened to clipLimit, so in this branch neither low nor high
      // is stored as a height.
      m_vertices[4].y = clipLimit;
      m_vertices[5].y = clipLimit;
      m_vertices[6].y = clipLimit;
      m_vertices[7].y = clipLimit;

      // The pair that takes high in the unclipped form gets zHigh, and the low pair gets zLow.
      m_vertices[4].z = zHigh;
      m_vertices[5].z = zHigh;
      m_vertices[6].z = zLow;
      m_vertices[7].z = zLow;

      m_bIsTransformed = false;

    }
    else {
      modBackFace(low, high);
    }
  }

  /**
   * Vertices 0 and 1 get high and 2 and 3 get low.
   */
  public void modFrontFace(double low, double high)
  {
    m_vertices[0].y = high;
    m_vertices[1].y = high;
    m_vertices[2].y = low;
    m_vertices[3].y = low;

    m_bIsTransformed = false;
  }

  public void modFrontFace(
    double low, double high, boolean yClip, double clipLimit)
  {
    // Uses the same clip rule as modBackFace, but the fractions are measured from back vertices 6
    // (for low) and 4 (for high).
    if (yClip && low < clipLimit) {
      double zLow =
        (m_vertices[6].y - clipLimit) / (m_vertices[6].y - low);
      double zHigh =
        (m_vertices[4].y - clipLimit) / (m_vertices[4].y - high);
      zLow *= m_size.z;
      zHigh *= m_size.z;
      m_vertices[0].y = clipLimit;
      m_vertices[1].y = clipLimit;
      m_vertices[2].y = clipLimit;
      m_vertices[3].y = clipLimit;

      m_vertices[0].z = zHigh;
      m_vertices[1].z = zHigh;
      m_vertices[2].z = zLow;
      m_vertices[3].z = zLow;

      m_bIsTransformed = false;

    }
    else {
      modFrontFace(low, high);
    }
  }

  /**
   * Vertices 0 and 4 get high and 3 and 7 get low.
   */
  public void modLeftFace(double low, double high)
  {
    m_vertices[0].y = high;
    m_vertices[4].y = high;
    m_vertices[3].y = low;
    m_vertices[7].y = low;

    m_bIsTransformed = false;
  }

  public void modLeftFace(
    double low, double high, boolean yClip, double clipLimit)
  {
    // Measures from vertices 6 and 4 as in the front case. Vertex 4 is also among the clipped
    // vertices, so zHigh has to be computed before vertex 4's y is overwritten below.
    if (yClip && low < clipLimit) {
      double zLow =
        (m_vertices[6].y - clipLimit) / (m_vertices[6].y - low);
      double zHigh =
        (m_vertices[4].y - clipLimit) / (m_vertices[4].y - high);
      zLow *= m_size.z;
      zHigh *= m_size.z;
      m_vertices[0].y = clipLimit;
      m_vertices[3].y = clipLimit;
      m_vertices[4].y = clipLimit;
      m_vertices[7].y = clipLimit;

      m_vertices[0].z = zHigh;
      m_vertices[4].z = zHigh;
      m_vertices[3].z = zLow;
      m_vertices[7].z = zLow;

      m_bIsTransformed = false;
    }
    else {
      modLeftFace(low, high);
    }
  }

  /**
   * Vertices 1 and 5 get high and 2 and 6 get low.
   */
  public void modRightFace(double low, double high)
  {
    m_vertices[1].y = high;
    m_vertices[5].y = high;
    m_vertices[2].y = low;
    m_vertices[6].y = low;

    m_bIsTransformed = false;
  }

  public void modRightFace(
    double low, double high, boolean yClip, double clipLimit)
  {
    // Vertex 6 is one of the references and is also set to clipLimit below, so zLow has to be
    // taken from its height before the assignments.
    if (yClip && low < clipLimit) {
      double zLow =
        (m_vertices[6].y - clipLimit) / (m_vertices[6].y - low);
      double zHigh =
        (m_vertices[4].y - clipLimit) / (m_vertices[4].y - high);
      zLow *= m_size.z;
      zHigh *= m_size.z;
      m_vertices[1].y = clipLimit;
      m_vertices[2].y = clipLimit;
      m_vertices[5].y = clipLimit;
      m_vertices[6].y = clipLimit;

      m_vertices[1].z = zHigh;
      m_vertices[5].z = zHigh;
      m_vertices[2].z = zLow;
      m_vertices[6].z = zLow;

      m_bIsTransformed = false;
    }
    else {
      modRightFace(low, high);
    }
  }

  /**
   * Returns the far end of a grid line at height y for face 1 and edges 0 to 5. Any other face or
   * edge, or a y that passes none of the tests, returns null. The tests use strict comparisons, so
   * a y exactly equal to a vertex height falls through to the next test.
   */
  protected Point3d getGridLineEnd(int face, int edge, double y)
  {
    Point3d endPoint = null;
    double low, high;
    switch (face) {
      case 1 :
        switch (edge) {
          // Between v1.y and v2.y, the end sits at vertex 1's x and z. Up to v3.y, x slides from
          // vertex 2's toward vertex 3's. At or below v1.y but above v0.y, x is interpolated from
          // vertex 0 to vertex 1: with v0.y 0, v1.y 10 and y 5, prop is 0.5 and x lies halfway
          // between them.
          case 0 :
            if (y > m_vertices[1].y) {
              if (y < m_vertices[2].y)
                endPoint = new Point3d(m_vertices[1].x, y, m_vertices[1].z);
              else if (y < m_vertices[3].y) {
                double prop =
                  (y - m_vertices[2].y) / (m_vertices[3].y - m_vertices[2].y);
                endPoint =
                  new Point3d(
                    m_vertices[2].x - prop * (m_vertices[2].x - m_vertices[3].x),
                    y,
                    m_vertices[0].z);
              }
                    
            }
            else if (y > m_vertices[0].y) {
              double prop = (y - m_vertices[0].y) / (m_vertices[1].y - m_vertices[0].y);
              endPoint = new Point3d(m_vertices[0].x + prop * (m_vertices[1].x - m_vertices[0].x),
                                     y,
                                     m_vertices[0].z);
            }
            break;
          // Edge 1 keeps vertex 4's x and varies z. Between v0.y and v3.y, z stays at vertex 0's.
          // Up to v7.y, z runs from vertex 3's to vertex 7's. Between v4.y and v0.y, z runs from
          // vertex 0's toward vertex 4's.
          case 1 :
            if (y > m_vertices[0].y) {
              if (y < m_vertices[3].y) {
                endPoint = new Point3d(m_vertices[0].x, y, m_vertices[0].z);
              }
              else if (y < m_vertices[7].y) {
                double prop =
                  (y - m_vertices[3].y) / (m_vertices[7].y - m_vertices[3].y);
                endPoint =
                  new Point3d(
                    m_vertices[4].x,
                    y,
                    m_vertices[7].z + (1.0 - prop)
                      * (m_vertices[3].z - m_vertices[7].z));
              }
            }
            else if (y > m_vertices[4].y) {
              double prop = (y - m_vertices[0].y) / (m_vertices[4].y - m_vertices[0].y);
              endPoint = new Point3d(m_vertices[4].x,
                                     y,
                                     m_vertices[0].z + prop * (m_vertices[4].z - m_vertices[0].z));
            }
            break;
          // Applies only when FP.between places y between the smaller and larger of v2.y and v7.y.
          // x is interpolated by height between vertices 3 and 2, and z between vertices 6 and 2.
          case 2 :
            low = Math.min(m_vertices[2].y, m_vertices[7].y);
            high = Math.max(m_vertices[2].y, m_vertices[7].y);
            if (FP.between(y, low, high)) {
              double prop1, prop2; 
              // When FP.equal finds the two heights equal, the proportion is fixed at 1.0. This
              // avoids dividing by a zero span and puts the coordinate at vertex 2's value.
              if (!FP.equal(m_vertices[3].y, m_vertices[2].y))
                prop1 = (y - m_vertices[3].y) / (m_vertices[2].y - m_vertices[3].y);
              else
                prop1 = 1.0;
              if (!FP.equal(m_vertices[2].y, m_vertices[6].y))
                prop2 = (y - m_vertices[6].y) / (m_vertices[2].y - m_vertices[6].y);
              else
                prop2 = 1.0;
              endPoint =
                new Point3d(
                  m_vertices[3].x + prop1 * (m_vertices[2].x - m_vertices[3].x),
                  y,
                  m_vertices[6].z
                    + prop2 * (m_vertices[2].z - m_vertices[6].z));
            }
            break;
          case 3 :
            // Between v4.y and v7.y, the end sits at vertex 4. Up to v6.y, x runs from vertex 7's
            // toward vertex 6's. Between v5.y and v4.y, x goes from vertex 5's at v5.y to vertex
            // 4's at v4.y, with z taken from vertex 0.
            if (y > m_vertices[4].y) {
              if (y < m_vertices[7].y) {
                endPoint = new Point3d(m_vertices[4].x, y, m_vertices[4].z);
              }
              else if (y < m_vertices[6].y) {
                double prop = (y - m_vertices[7].y) / (m_vertices[6].y - m_vertices[7].y);
                endPoint =
                  new Point3d(m_vertices[7].x + prop * (m_vertices[6].x - m_vertices[7].x),
                              y, m_vertices[4].z);
              }
            }
            else if (y > m_vertices[5].y) {
              double prop = (y - m_vertices[5].y) / (m_vertices[4].y - m_vertices[5].y);
              endPoint =
                new Point3d(
                  m_vertices[4].x + (1.0 - prop) * (m_vertices[5].x - m_vertices[4].x),
                  y,
                  m_vertices[0].z);
            }
            break;
          case 4 :
            // Edge 4 keeps vertex 1's x. z stays at vertex 1's up to v2.y, then runs from vertex
            // 2's to vertex 6's as y nears v6.y. Between v5.y and v1.y, z moves from vertex 5's to
            // vertex 1's.
            if (y > m_vertices[1].y) {
              if (y < m_vertices[2].y) {
                endPoint = new Point3d(m_vertices[1].x, y, m_vertices[1].z);
              }
              else if (y < m_vertices[6].y) {
                double prop =
                  (y - m_vertices[2].y) / (m_vertices[6].y - m_vertices[2].y);
                endPoint =
                  new Point3d(
                    m_vertices[1].x,
                    y,
                    m_vertices[6].z + (1 - prop) * (m_vertices[2].z - m_vertices[6].z));
              }
            }
            else if (y > m_vertices[5].y) {
              double prop = (y - m_vertices[5].y) / (m_vertices[1].y - m_vertices[5].y);
              endPoint =
                new Point3d(
                  m_vertices[1].x,
                  y,
                  m_vertices[5].z + prop * (m_vertices[1].z - m_vertices[5].z));
            }
            break;
          case 5 :
            // Covers the span between v1.y and v4.y. x starts at vertex 3's and moves toward
            // vertex 1's by the height proportion between vertices 0 and 1, and z moves from
            // vertex 5's toward vertex 1's. When FP.equal finds the heights equal, each proportion
            // is fixed at 1.0.
            low = Math.min(m_vertices[1].y, m_vertices[4].y);
            high = Math.max(m_vertices[1].y, m_vertices[4].y);
            if (FP.between(y, low, high)) {
              double prop1;
              double prop2;
              if (!FP.equal(m_vertices[0].y, m_vertices[1].y))
                prop1 = (y - m_vertices[0].y) / (m_vertices[1].y - m_vertices[0].y);
              else
                prop1 = 1.0;
              if (!FP.equal(m_vertices[1].y, m_vertices[5].y))
                prop2 = (y - m_vertices[5].y) / (m_vertices[1].y - m_vertices[5].y);
              else
                prop2 = 1.0;
              endPoint =
                new Point3d(
                  m_vertices[3].x + prop1 * (m_vertices[1].x - m_vertices[3].x),
                  y,
                  m_vertices[5].z
                    + prop2 * (m_vertices[1].z - m_vertices[5].z));
            }
            break;
        }
    }
    return endPoint;
  }

  /**
   * Gives the near end of the same grid line, using getGridLineEnd's face and edge numbering, and
   * returns null in the same kinds of cases.
   */
  protected Point3d getGridLineStart(int face, int edge, double y)
  {
    Point3d startPoint = null;
    double low, high;
    switch (face) {
      case 1 :
        switch (edge) {
          case 0 :
            // Between v0.y and v3.y, the start sits at vertex 0. Up to v2.y, x runs from vertex
            // 3's toward vertex 2's. Between v1.y and v0.y, x is interpolated from vertex 0 toward
            // vertex 1.
            if (y > m_vertices[0].y) {
              if (y < m_vertices[3].y)
                startPoint = new Point3d(m_vertices[0].x, y, m_vertices[0].z);
              else if (y < m_vertices[2].y) {
                double prop =
                  (y - m_vertices[3].y) / (m_vertices[2].y - m_vertices[3].y);
                startPoint =
                  new Point3d(
                    m_vertices[3].x + prop * (m_vertices[2].x - m_vertices[3].x),
                    y,
                    m_vertices[3].z);
              }                    
            }
            else if (y > m_vertices[1].y) {
              double prop = (y - m_vertices[0].y) / (m_vertices[1].y - m_vertices[0].y);
              startPoint = new Point3d(m_vertices[0].x + prop * (m_vertices[1].x - m_vertices[0].x),
                                       y,
                                       m_vertices[0].z);
            }
            break;
          case 1 :
            // Edge 1 keeps vertex 4's x. z stays at vertex 4's up to v7.y, then runs from vertex
            // 7's toward vertex 3's. Between v0.y and v4.y, z goes from vertex 0's to vertex 4's
            // as y rises.
            if (y > m_vertices[4].y) {
              if (y < m_vertices[7].y) {
                startPoint = new Point3d(m_vertices[4].x, y, m_vertices[4].z);
              }
              else if (y < m_vertices[3].y) {
                double prop =
                  (y - m_vertices[7].y) / (m_vertices[3].y - m_vertices[7].y);
                startPoint =
                  new Point3d(
                    m_vertices[4].x, y, m_vertices[7].z + prop *
                      (m_vertices[3].z - m_vertices[7].z));
              }
            }
            else if (y > m_vertices[0].y) {
              double prop = (y - m_vertices[0].y) / (m_vertices[4].y - m_vertices[0].y);
              startPoint = new Point3d(m_vertices[4].x, 
                                       y, 
                                       m_vertices[4].z + 
                                        (1.0 - prop) *
                                         (m_vertices[0].z - m_vertices[4].z));
            }
            break;
          case 2 :
            low = Math.min(m_vertices[2].y, m_vertices[7].y);
            high = Math.max(m_vertices[2].y, m_vertices[7].y);
            // Both interpolations start at vertex 7: x moves toward vertex 6 and z toward vertex
            // 3.
            if (FP.between(y, low, high)) {
              double prop1;
              double prop2;
              // Here an equal-height span sets the proportion to 0.0 rather than the 1.0 used in
              // getGridLineEnd, so the coordinate stays at vertex 7's value.
              if (!FP.equal(m_vertices[6].y, m_vertices[7].y))
                prop1 = (y - m_vertices[7].y) / (m_vertices[6].y - m_vertices[7].y);
              else
                prop1 = 0.0;
              if (!FP.equal(m_vertices[3].y, m_vertices[7].y))
                prop2 = (y - m_vertices[7].y) / (m_vertices[3].y - m_vertices[7].y);
              else
                prop2 = 0.0;
              startPoint =
                new Point3d(
                  m_vertices[7].x + prop1 * (m_vertices[6].x - m_vertices[7].x),
                  y,
                  m_vertices[7].z + prop2 * (m_vertices[3].z - m_vertices[7].z));
            }
            break;
          case 3 :
            // Up to v6.y, the start sits at vertex 5. Up to v7.y, x goes from vertex 6's to vertex
            // 7's. Between v4.y and v5.y, x moves from vertex 4's toward vertex 5's.
            if (y > m_vertices[5].y) {
              if (y < m_vertices[6].y) {
                startPoint = new Point3d(m_vertices[5].x, y, m_vertices[5].z);
              }
              else if (y < m_vertices[7].y) {
                double prop = (y - m_vertices[6].y) / (m_vertices[7].y - m_vertices[6].y);
                startPoint =
                  new Point3d(m_vertices[7].x + (1 - prop) * (m_vertices[6].x - m_vertices[7].x),
                              y, m_vertices[6].z);
              }
            }
            else if (y > m_vertices[4].y) {
              double prop = (y - m_vertices[4].y) / (m_vertices[5].y - m_vertices[4].y);
              startPoint =
                new Point3d(
                  m_vertices[4].x + prop * (m_vertices[5].x - m_vertices[4].x),
                  y,
                  m_vertices[0].z);
            }
            break;
          case 4 :
            // Edge 4 keeps vertex 5's x. z stays at vertex 5's up to v6.y, then runs from vertex
            // 6's toward vertex 2's. Between v1.y and v5.y, z moves from vertex 1's to vertex 5's.
            if (y > m_vertices[5].y) {
              if (y < m_vertices[6].y) {
                startPoint = new Point3d(m_vertices[5].x, y, m_vertices[5].z);
              }
              else if (y < m_vertices[2].y) {
                double prop =
                  (y - m_vertices[6].y) / (m_vertices[2].y - m_vertices[6].y);
                startPoint =
                  new Point3d(
                    m_vertices[5].x,
                    y,
                    m_vertices[6].z + prop * (m_vertices[2].z - m_vertices[6].z));
              }
            }
            else if (y > m_vertices[1].y) {
              double prop = (y - m_vertices[1].y) / (m_vertices[5].y - m_vertices[1].y);
              startPoint =
                new Point3d(
                  m_vertices[5].x,
                  y,
                  m_vertices[5].z + (1 - prop) * (m_vertices[1].z - m_vertices[5].z));
            }
            break;
          case 5 :
            low = Math.min(m_vertices[1].y, m_vertices[4].y);
            high = Math.max(m_vertices[1].y, m_vertices[4].y);
            // Uses the same scheme as edge 2 but based at vertex 4, with x moving toward vertex 5
            // and z toward vertex 0. An equal-height span gives a proportion of 0.0.
            if (FP.between(y, low, high)) {
              double prop1;
              double prop2;
              if (!FP.equal(m_vertices[5].y, m_vertices[4].y))
                prop1 = (y - m_vertices[4].y) / (m_vertices[5].y - m_vertices[4].y);
              else
                prop1 = 0.0;
              if (!FP.equal(m_vertices[0].y, m_vertices[4].y))
                prop2 = (y - m_vertices[4].y) / (m_vertices[0].y - m_vertices[4].y);
              else
                prop2 = 0.0;
              startPoint =
                new Point3d(
                  m_vertices[4].x + prop1 * (m_vertices[5].x - m_vertices[4].x),
                  y,
                  m_vertices[4].z + prop2 * (m_vertices[0].z - m_vertices[4].z));
            }
            break;
        }
    }
    return startPoint;
  }

  public boolean isVisibleIpsoFacto(int index)
  {
    // Always throws, so on this solid no caller gets a visibility answer from this method.
    throw new AssertionException(
      "Simple visiblity is not available for modified rectangular solids");
  }

}
