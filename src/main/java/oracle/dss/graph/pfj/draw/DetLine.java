/*
 * Represents a straight line between two virtual-coordinate points that can be painted,
 * highlighted and hit-tested. Painting hands the converted end points to the black box, using the
 * plain call for widths 0 and 1 with a solid style and the width-and-style call otherwise. Hit
 * testing builds a band polygon around the line with calcLine, caches it in m_polyLine and tests
 * virtual points against it; each paint drops the cache so the next test rebuilds it with the
 * current VC.
 */
package oracle.dss.graph.pfj.draw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import oracle.dss.graph.pfj.MathExt;
import oracle.dss.graph.pfj.ObjClassID;
import oracle.dss.graph.pfj.PfjAssert;
import oracle.dss.graph.pfj.VC;
import oracle.dss.graph.pfj.math.FP;

//
// Derived class from DetObj
//
// The normal planar line (equivalent of using g.drawLine)
//
public class DetLine extends DetObj
{
  /**
   * End points in virtual coordinates, kept in the order given; calcLine and getBounds do their
   * own ordering.
   */
  protected Point m_pt1;
  protected Point m_pt2;
  /**
   * Cached hit-test band in virtual coordinates, built on the first isPointInObj and cleared by
   * paintIt.
   */
  protected Polygon m_polyLine;
  /**
   * True for legend and reference legend markers; passed to the styled paint call.
   */
  protected boolean m_isMarker;
  /**
   * Width passed to the black box; THIN_LINE and 1 both take the thin paint path.
   */
  protected int m_nLineWidth;
  protected int m_lineStyle;

  // How many pixels +/- to mess with
  // trying to detect for decent hit selection
  protected static final int SLOP_FACTOR = 40;
  /**
   * Width value meaning a plain g.drawLine style line.
   */
  public static final int THIN_LINE = 0;

  // Constructor
  public DetLine(Detectiv pDetectiv,IdentObj idIn,int x1,int y1,int x2,int y2,BlackBoxIF objBB,Rectangle rVC,int nLineWidth,int lineStyle)
  {
    // Delegates with moveable false and detectable true, then replaces the solid default style.
    this(pDetectiv,idIn,x1,y1,x2,y2,objBB,rVC,nLineWidth);
    m_lineStyle = lineStyle;
  }

  //
  // Constructor
  //
  public DetLine(Detectiv pDetectiv,IdentObj idIn,int x1,int y1,int x2,int y2,BlackBoxIF objBB,Rectangle rVC,boolean bMoveable,boolean bDetectable)
  {this(pDetectiv, idIn, x1, y1,x2, y2, objBB,rVC,bMoveable,bDetectable,THIN_LINE);}

  // Constructor
  //
  // nLineWidth can be THIN_LINE - this will denote simply g.drawLine(x1,y1,x2,y2)
  //
  public DetLine(Detectiv pDetectiv,IdentObj idIn,int x1,int y1,int x2,int y2,BlackBoxIF objBB,Rectangle rVC,int nLineWidth)
  {
    super(pDetectiv,idIn,objBB,rVC,false,true);
    m_lineStyle = oracle.dss.graph.pfj.Perspective.SOLID;
    m_pt1 = new Point(x1,y1);
    m_pt2 = new Point(x2,y2);
    m_nLineWidth = nLineWidth;
    m_polyLine = null;
    m_isMarker = false;
    if (m_nLineWidth != THIN_LINE)
    {
      // For any width other than THIN_LINE the held black box gets its fill colors set to its
      // border colors, so fill and outline match.
      m_blackBox.setFillColor(m_blackBox.getBorderColor());
      m_blackBox.setTransparentFillColor(m_blackBox.getTransparentBorderColor());
    }

    // these object IDs denote a line marker
    if ((idIn.getObjectID() == ObjClassID.kReferenceLegendMarker) || (idIn.getObjectID() == ObjClassID.kLegendMarker))
      m_isMarker = true;
  }

  //
  // Constructor
  //
  public DetLine(Detectiv pDetectiv,IdentObj idIn,int x1,int y1,int x2,int y2,BlackBoxIF objBB,Rectangle rVC,boolean bMoveable,boolean bDetectable,int nLineWidth, int lineStyle)
  {
    // Runs the width-only constructor, then replaces its solid default style.
    this(pDetectiv,idIn,x1,y1,x2,y2,objBB,rVC,bMoveable,bDetectable,nLineWidth);
    m_lineStyle = lineStyle;
  }

  //
  // Constructor
  //
  // nLineWidth can be THIN_LINE - this will denote simply g.drawLine(x1,y1,x2,y2)
  //
  public DetLine(Detectiv pDetectiv,IdentObj idIn,int x1,int y1,int x2,int y2,BlackBoxIF objBB,Rectangle rVC,boolean bMoveable,boolean bDetectable,int nLineWidth)
  {
    // Unlike the first width-only constructor, this one passes the moveable and detectable flags
    // through; rVC goes to the base as the clip rectangle.
    super(pDetectiv,idIn,objBB,rVC,bMoveable,bDetectable,true);
    m_lineStyle = oracle.dss.graph.pfj.Perspective.SOLID;
    m_pt1 = new Point(x1,y1);
    m_pt2 = new Point(x2,y2);
    m_nLineWidth = nLineWidth;
    m_polyLine = null;
    m_isMarker = false;
    if (m_nLineWidth != THIN_LINE)
    {
      m_blackBox.setFillColor(m_blackBox.getBorderColor());
      m_blackBox.setTransparentFillColor(m_blackBox.getTransparentBorderColor());
    }

    // these object IDs denote a line marker
    if ((idIn.getObjectID() == ObjClassID.kReferenceLegendMarker) || (idIn.getObjectID() == ObjClassID.kLegendMarker))
      m_isMarker = true;
  }

  //
  // equals to do a compare of two objects of the same type.
  //
  public boolean equals(Object ob)
  {
    // Lines compare equal by IdentObj alone, regardless of end points.
    if (!(ob instanceof DetLine))
      return false;
    DetLine detline = (DetLine) ob;
    if (m_id.equals(detline.m_id))
      return true;
    return false;
  }

  public Point getBeginPoint()
  {
    return m_pt1;
  }

  public Point getEndPoint()
  {
    return m_pt2;
  }

  public Rectangle getBounds()
  {
    // Normalized box from the two points; a horizontal line gives height 0 and a vertical one
    // width 0.
    return new Rectangle(Math.min(m_pt1.x,m_pt2.x),Math.min(m_pt1.y,m_pt2.y),Math.abs(m_pt1.x - m_pt2.x),Math.abs(m_pt1.y - m_pt2.y));
  }

  public void hilite(Graphics g,VC vc)
  {
    // XOR yellow over the device-space line; drawing it twice restores the pixels.
    Point dc1 = vc.virtToDest(new Point(m_pt1.x,m_pt1.y));
    Point dc2 = vc.virtToDest(new Point(m_pt2.x,m_pt2.y));

    g.setXORMode(Color.yellow);
    g.drawLine(dc1.x,dc1.y,dc2.x,dc2.y);
    g.setPaintMode();

  }

  public boolean isPointInObj(int x,int y,VC vc)
  {
    if (!m_bDetectable)
     return false;
     
    // Band half-width is the line width but at least SLOP_FACTOR >> 3 = 5, so a thin line still
    // has a 10-pixel-wide target in device space.
    if (m_polyLine == null)
      m_polyLine = calcLine(Math.max(m_nLineWidth,SLOP_FACTOR >> 3),vc,false);

      // The band was converted back to virtual coordinates, so x and y are tested as given.
      return m_polyLine.contains(x,y);
  }

  public boolean isPointInObj(Point pt,VC vc)
  {
    return isPointInObj(pt.x,pt.y,vc);
  }

  public void paintIt(Graphics g,VC vc)
  {
    switch (m_nLineWidth)
    {
      // Widths 0 and 1 draw as one pixel; a non-solid style needs the styled call with width 1.
      case THIN_LINE:
      case 1:
        if (m_lineStyle == oracle.dss.graph.pfj.Perspective.SOLID)
          m_blackBox.paint(g,vc.virtToDest(m_pt1),vc.virtToDest(m_pt2));
        else
          m_blackBox.paint(g, vc.virtToDest(m_pt1), vc.virtToDest(m_pt2), 1, m_lineStyle,m_isMarker);
        break;
      default:
        m_blackBox.paint(g,vc.virtToDest(m_pt1),vc.virtToDest(m_pt2),m_nLineWidth,m_lineStyle,m_isMarker);
    }
    // Drop the band so the next hit test rebuilds it with the VC then in use.
    m_polyLine = null;
  }

  public void setBeginPoint(Point pt)
  {
    m_pt1=pt;
  }

  public void setEndPoint(Point pt)
  {
    m_pt2=pt;
  }

  // Implementation of abstract method
  public void setBounds(Rectangle rVC)
  {
    // End points change only through setBeginPoint and setEndPoint; a bounds change is ignored.
    return;
  }

  //
  // Local Method not part of protocol.
  //
  private Polygon calcLine(int nThickness, VC vc, boolean bTerminations)
  {
    Polygon polyAns = new Polygon();

    Point pt1DC,pt2DC;
    // Order by virtual x so pt1DC is the left end, which the assertion then checks in device
    // space.
    if (m_pt1.x < m_pt2.x)
    {
      pt1DC = vc.virtToDest(m_pt1);
      pt2DC = vc.virtToDest(m_pt2);
    }
    else
    {
      pt2DC = vc.virtToDest(m_pt1);
      pt1DC = vc.virtToDest(m_pt2);
    }

    PfjAssert.pfjAssert(pt1DC.x <= pt2DC.x);

    // Get the angle this is at
    double nRun = pt2DC.x - pt1DC.x;
    double nRise = pt2DC.y - pt1DC.y;
    // Line angle in device space: rise 0 gives 0, and a line straight down the screen gives 90
    // because AWT y grows downward.
    double nAngleDegrees = Math.atan2(nRise,nRun) * 180 / Math.PI;

    if (bTerminations)
    {
      // Rounded ends: a point every 10 degrees from 90 to 270 around the left end and from -90 to
      // 90 around the right end, 19 each; the 272 and 92 limits keep the last step.
      int startAngle = 90; // semicircle
      double increment = 10.0;
      for (double nAngle = startAngle; FP.lessThan(nAngle,272.0); nAngle += increment)
      {
        Point ptNew = vc.destToVirt(MathExt.polToCart(nAngleDegrees + nAngle,nThickness,pt1DC));
        polyAns.addPoint(ptNew.x,ptNew.y);
      }
    	startAngle = -90; // semicircle
      for (double nAngle = startAngle; FP.lessThan(nAngle,92.0); nAngle += increment)
      {
        Point ptNew = vc.destToVirt(MathExt.polToCart(nAngleDegrees + nAngle,nThickness,pt2DC));
        polyAns.addPoint(ptNew.x,ptNew.y);
      }
    }
    else
    {
      // One side of the line with +90 degrees
      double nRadians = ((nAngleDegrees + 90) * Math.PI) / 180;
      int nDeltaX = (int) Math.round(nThickness * Math.cos(nRadians));
      int nDeltaY = (int) Math.round(nThickness * Math.sin(nRadians));
      polyAns.addPoint(pt1DC.x + nDeltaX,pt1DC.y + nDeltaY);

      double nRadians0 = ((nAngleDegrees + 270) * Math.PI) / 180;
      nDeltaX = (int) Math.round(nThickness * Math.cos(nRadians0));
      nDeltaY = (int) Math.round(nThickness * Math.sin(nRadians0));
      polyAns.addPoint(pt1DC.x + nDeltaX,pt1DC.y + nDeltaY);

      double nRadians1 = ((nAngleDegrees - 90) * Math.PI) / 180;
      nDeltaX = (int) Math.round(nThickness * Math.cos(nRadians1));
      nDeltaY = (int) Math.round(nThickness * Math.sin(nRadians1));
      polyAns.addPoint(pt2DC.x + nDeltaX,pt2DC.y + nDeltaY);

      double nRadians2 = ((nAngleDegrees + 90) * Math.PI) / 180;
      nDeltaX = (int) Math.round(nThickness * Math.cos(nRadians2));
      nDeltaY = (int) Math.round(nThickness * Math.sin(nRadians2));
      polyAns.addPoint(pt2DC.x + nDeltaX,pt2DC.y + nDeltaY);

      // The last deltas equal the first ones, so this repeats the first corner and closes the
      // band.
      polyAns.addPoint(pt1DC.x + nDeltaX,pt1DC.y + nDeltaY);

      // Convert the whole band back to virtual coordinates in one step.
      polyAns = vc.destToVirt(polyAns);

    }
    return polyAns;
  }

  public Polygon getShape(VC vc)
  {
    // Same band as hit testing, computed fresh on each call and not cached.
    return calcLine(Math.max(m_nLineWidth,SLOP_FACTOR >> 3),vc,false);
  }

}
