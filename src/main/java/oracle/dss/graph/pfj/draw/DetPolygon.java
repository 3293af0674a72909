/*
 * Represents one polygon-shaped graph element for painting, highlighting and hit testing. It is
 * stored in virtual coordinates, or in destination coordinates when built by the constructor
 * taking only a boolean flag. An optional Area or Arc2D gives the outline for painting and
 * highlighting, while bounds and hit testing use the polygon. paintIt maps the polygon to
 * destination space, scales the black box's fill colour by the intensity and restores it after
 * painting; paint chooses which shape reaches the black box.
 */
package oracle.dss.graph.pfj.draw;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;

import oracle.dss.graph.pfj.Perspective;
import oracle.dss.graph.pfj.VC;
import oracle.dss.graph.pfj.math.FP;

public class DetPolygon extends DetObj
{
  Polygon m_polygon;
  /**
   * Set only by the constructor taking a boolean reference flag alone; m_polygon is then null, and
   * every method checks this field first.
   */
  Polygon m_destPolygon;
  /**
   * Multiplier applied to each RGB channel of the fill colour; 1 leaves the colour unchanged.
   */
  double m_fIntensity;
  Area m_area = null;
  Arc2D m_arc2D = null;

  public DetPolygon(Detectiv parent, IdentObj obj, Polygon polygon, BlackBoxIF blackBox, double fIntensity)
  {
    super(parent, obj, blackBox, null, false, true, true);
    m_polygon = polygon;
    m_fIntensity = fIntensity;
  }
 
  public DetPolygon(Detectiv parent, IdentObj obj, Polygon polygon, BlackBoxIF blackBox, double fIntensity, boolean referenceObject)
  {
    // No clip rectangle; the area and arc overloads delegate here and then attach their shape.
    this(parent, obj, polygon, blackBox, null, fIntensity, referenceObject);
  }

  public DetPolygon(Detectiv parent, IdentObj obj, Polygon polygon, BlackBoxIF blackBox, double fIntensity, boolean referenceObject, Area area)
  {
    this(parent, obj, polygon, blackBox, null, fIntensity, referenceObject);
    m_area = area;
  }

  public DetPolygon(Detectiv parent, IdentObj obj, Polygon polygon, BlackBoxIF blackBox, double fIntensity, boolean referenceObject, Arc2D arc2D)
  {
    this(parent, obj, polygon, blackBox, null, fIntensity, referenceObject);
    m_arc2D = arc2D;
  }

  public DetPolygon(Detectiv parent, IdentObj obj, Polygon polygon, BlackBoxIF blackBox, Rectangle clipRect)
  {
    // A clipped polygon gets full intensity and is a reference object.
    this(parent, obj, polygon, blackBox, clipRect, 1d, true);
  } 

  public DetPolygon(Detectiv parent, IdentObj obj, Polygon polygon, BlackBoxIF blackBox, boolean referenceObject)
  {
    super(parent, obj, blackBox, null, false, true, referenceObject);
    m_fIntensity = 1d;
    m_destPolygon = polygon;
  }

  public DetPolygon(Detectiv parent, IdentObj obj, Polygon polygon, BlackBoxIF blackBox, Rectangle clipRect, double fIntensity, boolean referenceObject)
  {
    super(parent, obj, blackBox, clipRect, false, true, referenceObject);
    m_polygon = polygon;
    m_fIntensity = fIntensity;
  }

  public boolean equals(Object obj)
  {
    if (!(obj instanceof DetPolygon))
      return false;
    DetPolygon cmpObj = (DetPolygon) obj;
    if (m_id.equals(cmpObj.m_id))
      return true;
    return false;
  }

  public Rectangle getBounds()
  {
    // Mapped back through the perspective's VC, so the bounds follow the current view.
    if (m_destPolygon != null)
      return m_Detectiv.getPerspective().getVC().destToVirt(m_destPolygon).getBounds();
    return m_polygon.getBounds();
  }

  public void hilite(Graphics g, VC vc)
  {
    g.setXORMode(Color.yellow);

    // a polygon given in destination coordinates is drawn as it is
    if (m_destPolygon != null)
    {
      Graphics2D g2D = (Graphics2D) g;

      BasicStroke stroke = new BasicStroke(1f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
      g2D.setStroke(stroke);

      g2D.drawPolygon(m_destPolygon);
    }
    else
    {
      m_Detectiv.getPerspective().getGraphType();
      Graphics2D g2D = (Graphics2D) g;

      if (m_arc2D != null || m_area != null)
      {
        // On Java older than 1.4.0, or with primitive antialiasing on, the outline is drawn with
        // the current stroke; otherwise a 1.01 stroke is used and a 1-pixel stroke is left set
        // afterwards.
        if (Perspective.compareVersions(Perspective.m_JavaVersion, "1.4.0")
            == -1 || m_Detectiv.getPerspective().getPrimitiveAntialiasing())
        {
          if (m_arc2D != null)
            g2D.draw(m_arc2D);
          else
            g2D.draw(m_area);
        }
        else
        {
          BasicStroke stroke = new BasicStroke(1.01f);
          g2D.setStroke(stroke);
          if (m_arc2D != null)
            g2D.draw(m_arc2D);
          else
            g2D.draw(m_area);
          stroke = new BasicStroke(1f);
          g2D.setStroke(stroke);
        }
      }
      else
      {
        if (m_Detectiv.getPerspective().isPie())
        {
          BasicStroke stroke = new BasicStroke(1f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
          g2D.setStroke(stroke);
          g2D.draw(vc.virtToDestPath(m_polygon));
        }
        else
        {

          BasicStroke stroke = new BasicStroke(1f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
          g2D.setStroke(stroke);
          g2D.drawPolygon(vc.virtToDest(m_polygon));
        }
      }
    }
    g.setPaintMode();
  }

  public boolean isPointInObj(int x, int y, VC vc)
  {
    // The area and arc are ignored here, and a non-detectable object is never hit.
    if (m_destPolygon != null)
      return (m_bDetectable && m_destPolygon.contains(vc.virtToDestX(x), vc.virtToDestY(y)));
    return (m_bDetectable && m_polygon.contains(x, y));
  }

  public boolean isPointInObj(Point pt, VC vc)
  {
    return isPointInObj(pt.x, pt.y, vc);
  }

  public void paintIt(Graphics g, VC vc)
  {
    Polygon destPolygon = null;
    GeneralPath destPath = null;

    if (m_destPolygon != null)
      destPolygon = m_destPolygon;
    else
    {
      // Pie slices without an area become a path; everything else becomes an integer destination
      // polygon.
      if (m_area == null && m_Detectiv.getPerspective().isPie())
        destPath = vc.virtToDestPath(m_polygon);
      else
        destPolygon = vc.virtToDest(m_polygon);
    }

    // Only fill type 1 is adjusted: fill (200,100,50) at intensity 0.5 paints as (100,50,25) with
    // alpha kept, and the original colour is restored afterwards.
    if (!FP.equal(m_fIntensity, 1d) && m_blackBox.getFillType() == 1)
    {
      Color oldColor = m_blackBox.getFillColor();
      if (oldColor == null)
        paint(g, destPolygon, m_area, m_arc2D, destPath);
      else
      {
        double red = oldColor.getRed() * m_fIntensity;
        double green = oldColor.getGreen() * m_fIntensity;
        double blue = oldColor.getBlue() * m_fIntensity;
        m_blackBox.setFillColor(new Color(FP.round(red), FP.round(green), FP.round(blue),
                                          oldColor.getAlpha()));

        paint(g, destPolygon, m_area, m_arc2D, destPath);
        m_blackBox.setFillColor(oldColor);
      }
    }
    else
      paint(g, destPolygon, m_area, m_arc2D, destPath);
  }

  // paints the first shape that is set: arc, area, pie path, then polygon
  public void paint(Graphics g, Polygon destPolygon, Area area, Arc2D arc2D, GeneralPath destPath)
  {
    if (arc2D != null)
      m_blackBox.paint(g, arc2D);
    else if (area != null)
      m_blackBox.paint(g, area);
    else if (m_Detectiv.getPerspective().isPie() && destPath != null)
      m_blackBox.paint(g, destPath);
    else
      m_blackBox.paint(g, destPolygon);
  }

  public void setBounds(Rectangle bounds)
  {
    // bounds are dynamic on this object, so ignore call
  }

  /**
   * The virtual polygon is returned itself, not a copy, while a destination polygon goes through
   * vc.destToVirt.
   */
  public Polygon getShape(VC vc)
  {
    Polygon retPoly;
    if (m_destPolygon != null)
      retPoly = vc.destToVirt(m_destPolygon);
    else
      retPoly = m_polygon;

    return retPoly;
  }
}
