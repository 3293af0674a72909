/*
 * Represents one oval on the graph for painting, highlighting and hit testing. Its geometry is
 * held either as a virtual-coordinate rectangle or, in destination mode, as a destination
 * rectangle and/or a limiting polygon. getBounds turns whichever geometry is present into virtual
 * coordinates, optionally trimmed to the clip rectangle, and paintIt, hilite and isPointInObj
 * build on it. Painting is delegated to the black box, while highlighting XORs a yellow outline.
 * Hit testing uses the ellipse equation, or polygon containment when a limiting polygon exists,
 * and treats a no-fill oval as a ring.
 */
package oracle.dss.graph.pfj.draw;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.print.PrinterGraphics;

import oracle.bali.ewt.print.PrinterGraphics2DProxy;
import oracle.dss.graph.pfj.VC;

public class DetOval extends DetObj
{
  Rectangle m_rBounds;
  boolean m_bNoFill;
  boolean m_bDrawCircular;
  /**
   * When true, m_rDestBounds and m_polygon describe the oval in destination coordinates and
   * m_rBounds is not set.
   */
  boolean m_bDestCoords = false;
  Rectangle m_rDestBounds;
  Polygon m_polygon;
  /**
   * Set to true only by the constructor taking destination bounds, a polygon and a clip rectangle;
   * otherwise m_clipRect is not used by the bounds, painting, hit-test and shape code here.
   */
  boolean m_bClip = false;
  int m_nReferenceLineWidth = 0;
  int m_nUnitWidth = 0;

  public DetOval(Detectiv parent, IdentObj obj, int x, int y, int width, int height, BlackBoxIF blackBox)
  {
    // Defaults: no clip, not a reference object, selectable, filled and not forced circular.
    this(parent, obj, x, y, width, height, blackBox, null, false, true, false, false);
  }

  public DetOval(Detectiv parent, IdentObj obj, int x, int y, int width, int height, BlackBoxIF blackBox, Rectangle clipRect, boolean bReferenceObject, boolean bSelectable)
  {
    this(parent, obj, x, y, width, height, blackBox, clipRect, bReferenceObject, bSelectable, false, false);
  }

  public DetOval(Detectiv parent, IdentObj obj, int x, int y, int width, int height, BlackBoxIF blackBox, Rectangle clipRect, boolean bReferenceObject, boolean bSelectable, boolean bNoFill)
  {
    // Unlike the shorter overloads, this one forces circular drawing, so getBounds(VC) squares the
    // bounds.
    this(parent, obj, x, y, width, height, blackBox, clipRect, bReferenceObject, bSelectable, bNoFill, true);
  }

  public DetOval(Detectiv parent, IdentObj obj, int x, int y, int width, int height, BlackBoxIF blackBox, Rectangle clipRect, boolean bReferenceObject, boolean bSelectable, boolean bNoFill, int nReferenceLineWidth, int nUnitWidth)
  {
    // Also forces circular drawing; the reference line width is what paintIt passes to the black
    // box for reference objects.
    this(parent, obj, x, y, width, height, blackBox, clipRect, bReferenceObject, bSelectable, bNoFill, true, nReferenceLineWidth, nUnitWidth);
  }

  private DetOval(Detectiv parent, IdentObj obj, int x, int y, int width, int height, BlackBoxIF blackBox, Rectangle clipRect, boolean bReferenceObject, boolean bSelectable, boolean bNoFill, boolean bDrawCircular, int nReferenceLineWidth, int nUnitWidth)
  {
    super(parent, obj, blackBox, clipRect, bReferenceObject, bSelectable);
    m_rBounds = new Rectangle(x, y, width, height);
    m_bNoFill = bNoFill;
    m_bDrawCircular = bDrawCircular;

    m_nReferenceLineWidth = nReferenceLineWidth;
    m_nUnitWidth = nUnitWidth;
  }

  private DetOval(Detectiv parent, IdentObj obj, int x, int y, int width, int height, BlackBoxIF blackBox, Rectangle clipRect, boolean bReferenceObject, boolean bSelectable, boolean bNoFill, boolean bDrawCircular)
  {
    super(parent, obj, blackBox, clipRect, bReferenceObject, bSelectable);
    m_rBounds = new Rectangle(x, y, width, height);
    m_bNoFill = bNoFill;
    m_bDrawCircular = bDrawCircular;
  }

  public DetOval(Detectiv parent, IdentObj obj, int x, int y, int width, int height, BlackBoxIF blackBox, boolean bDrawCircular)
  {
    // The caller chooses circular drawing, and the oval is always a reference object.
    this(parent, obj, x, y, width, height, blackBox, null, true, true, false, bDrawCircular);
  }

  public DetOval(Detectiv parent, IdentObj obj, int x, int y, int width, int height, BlackBoxIF blackBox, boolean bReferenceObject, boolean bSelectable)
  {
    this(parent, obj, x, y, width, height, blackBox, null, bReferenceObject, bSelectable, false, false);
  }

  public DetOval(Detectiv parent, IdentObj obj, int width, int height, BlackBoxIF blackBox, Rectangle clipRect)
  {
    this(parent, obj, 0, 0, width, height, blackBox, clipRect, false, true, false, false);
  }

  public DetOval(Detectiv parent, IdentObj obj, Rectangle bounds, BlackBoxIF blackBox, Rectangle clipRect)
  {
    this(parent, obj, bounds.x, bounds.y, bounds.width, bounds.height, blackBox, clipRect, false, true, false, false);
  }

  /**
   * m_rBounds stays null here, and m_bDrawCircular is false, so getBounds(VC) never reaches the
   * circular branch that reads it.
   */
  public DetOval(Detectiv parent, IdentObj obj, Rectangle destBounds, BlackBoxIF blackBox, boolean bDestCoords, Polygon limitingPoly)
  {
    super(parent, obj, blackBox, null, false, true);
    m_bDestCoords = bDestCoords;
    m_rDestBounds = destBounds;
    m_polygon = limitingPoly;
    m_bNoFill = false;
    m_bDrawCircular = false;
  }

  public DetOval(Detectiv parent, IdentObj obj, Rectangle destBounds, BlackBoxIF blackBox, boolean bDestCoords, Polygon limitingPoly, Rectangle clipRect)
  {
    super(parent, obj, blackBox, clipRect, false, true);
    m_bDestCoords = bDestCoords;
    m_rDestBounds = destBounds;
    m_polygon = limitingPoly;
    m_bNoFill = false;
    m_bDrawCircular = false;
    m_bClip = clipRect != null;
  }

  public boolean equals(Object obj)
  {
    // Two ovals are equal when their ids match, whatever their geometry.
    if (!(obj instanceof DetOval))
      return false;
    DetOval cmpObj = (DetOval) obj;
    if (m_id.equals(cmpObj.m_id))
      return true;
    return false;
  }

  public Rectangle getBounds()
  {
    Rectangle newBounds = null;
    // Destination geometry goes through the perspective's own VC; the destination rectangle takes
    // precedence over the polygon's bounding box.
    if (m_bDestCoords)
    {
      if (m_rDestBounds != null)
        newBounds = m_Detectiv.getPerspective().getVC().destToVirt(m_rDestBounds);
      else
        newBounds = m_Detectiv.getPerspective().getVC().destToVirt(m_polygon.getBounds());
    }
    else
      newBounds = m_rBounds;
    if (m_bClip && newBounds != null)
      newBounds = newBounds.intersection(m_clipRect);
    return newBounds;
  }

  public Rectangle getBounds(VC vc)
  {
    Rectangle newBounds = null;
    // Squares the oval in destination space: destination bounds (10,20,100,60) give min 60, x
    // moves by (100-60)/2 = 20 and y by 0, yielding (30,20,60,60), which is mapped back to virtual
    // coordinates.
    if (m_bDrawCircular)
    {
      newBounds = vc.virtToDest(new Rectangle(m_rBounds.x, m_rBounds.y, m_rBounds.width, m_rBounds.height));
      int min = Math.min(newBounds.width, newBounds.height);
      newBounds.x += (newBounds.width - min) / 2;
      newBounds.y += (newBounds.height - min) / 2;
      newBounds.height = min;
      newBounds.width = min;
      newBounds = vc.destToVirt(newBounds);
    }
    else if (m_bDestCoords)
    {
      if (m_rDestBounds != null)
        newBounds = vc.destToVirt(m_rDestBounds);
      else
        newBounds = vc.destToVirt(m_polygon.getBounds());
    }
    else
      newBounds = m_rBounds;
    if (m_bClip && newBounds != null)
      newBounds = newBounds.intersection(m_clipRect);
    return newBounds;
  }

  public void hilite(Graphics g, VC vc)
  {
    Shape oldClip = null;
    if (m_bClip)
    {
      Rectangle clipRect = vc.virtToDest(m_clipRect);
      oldClip = g.getClip();
      g.setClip(clipRect);
    }

    Rectangle destBounds;
    // Destination ovals shorter than 26 pixels, or without a rectangle, are outlined by their
    // polygon, matching paintIt, which paints the rectangle on screen only when it is taller than
    // 25.
    if (m_bDestCoords && m_polygon != null && (m_rDestBounds == null || m_rDestBounds.height < 26))
    {
      g.setXORMode(Color.yellow);
      Graphics2D g2D = (Graphics2D) g;
      BasicStroke stroke = new BasicStroke(1f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
      g2D.setStroke(stroke);
      g2D.drawPolygon(m_polygon);
      g.setPaintMode();
      // This early return must restore the clip itself, because the restore at the end is skipped.
      if (oldClip != null)
        g.setClip(oldClip);
      return;
    }
    else if (m_bDestCoords && m_rDestBounds != null)
      destBounds = m_rDestBounds;
    else
      destBounds = vc.virtToDest(getBounds(vc));

    g.setXORMode(Color.yellow);
    g.drawOval(destBounds.x, destBounds.y, destBounds.width, destBounds.height);
    g.setPaintMode();

    if (m_bClip)
      g.setClip(oldClip);
  }

  public boolean isPointInObj(int x, int y, VC vc)
  {
    // The 5-pixel tolerance is measured on screen and converted to virtual units separately for
    // each axis.
    int borderThickness = vc.destToVirtHeight(5);
    int hotBorder = vc.destToVirtWidth(5);
    Rectangle virtBounds = getBounds(vc);

    if (m_bNoFill)
    {
      // A no-fill oval is hit only near its outline: the second grow undoes the first and goes
      // half further, so with a tolerance of 10 the band runs from 5 outside to 5 inside the edge.
      virtBounds.grow(hotBorder / 2, borderThickness / 2);
      if (!isPointInOval(x, y, virtBounds, vc))
        return false;
      virtBounds.grow(-hotBorder, -borderThickness);
      if (isPointInOval(x, y, virtBounds, vc))
        return false;
      return true;
    }
    return isPointInOval(x, y, virtBounds, vc);
  }

  public boolean isPointInObj(Point pt, VC vc)
  {
    return isPointInObj(pt.x, pt.y, vc);
  }

  /**
   * In destination mode the rectangle argument is not used; the destination rectangle or polygon
   * is tested instead.
   */
  private boolean isPointInOval(int x, int y, Rectangle virtBounds, VC vc)
  {
    if (!m_bDetectable)
      return false;

    if (m_bClip)
      if (!m_clipRect.contains(x, y))
        return false;

    if (!m_bDestCoords)
    {
      if (!virtBounds.contains(x, y))
        return false;

      double a = ((double) virtBounds.width / 2.0);
      double b = ((double) virtBounds.height / 2.0);
      double cX = ((double) virtBounds.x) + (((double) virtBounds.width) / 2.0);
      double cY = ((double) virtBounds.y) + (((double) virtBounds.height) / 2.0);
      // For bounds (0,0,100,50): a=50, b=25, centre (50,25); point (90,25) gives 0.64 and hits,
      // while (90,45) gives 0.64+0.64=1.28 and misses.
      double pointPart = ((double) x - cX) * ((double) x - cX) / (a * a);
      pointPart += ((double) y - cY) * ((double) y - cY) / (b * b);
      return pointPart <= 1.0;
    }
    else if (m_rDestBounds != null && !m_rDestBounds.contains(vc.virtToDestX(x), vc.virtToDestY(y)))
      return false;
    else if (m_polygon != null)
      return m_polygon.contains(vc.virtToDestX(x), vc.virtToDestY(y));
    else
    {
      // Without a limiting polygon the same ellipse test runs on the destination rectangle, with
      // the point converted to destination coordinates.
      Rectangle rBounds;
      if (m_rDestBounds != null)
        rBounds = m_rDestBounds;
      else
        rBounds = m_polygon.getBounds();

      double a = ((double) rBounds.width / 2.0);
      double b = ((double) rBounds.height / 2.0);
      double cX = ((double) rBounds.x) + (((double) rBounds.width) / 2.0);
      double cY = ((double) rBounds.y) + (((double) rBounds.height) / 2.0);
      double pointPart = ((double) vc.virtToDestX(x) - cX) * ((double) vc.virtToDestX(x) - cX) / (a * a);
      pointPart += ((double) vc.virtToDestY(y) - cY) * ((double) vc.virtToDestY(y) - cY) / (b * b);
      return pointPart <= 1.0;
    }
  }

  public void paintIt(Graphics g, VC vc)
  {
    Shape origClip = null;
    if (m_bClip)
    {
      Rectangle clipRect = vc.virtToDest(m_clipRect);
      // The clip is narrowed to the oval's clip rectangle, and the end of the method sets origClip
      // back.
      origClip = g.getClip();
      g.clipRect(clipRect.x, clipRect.y, clipRect.width, clipRect.height);
    }

    if (m_bDestCoords)
    {
      // On screen the rectangle is painted only when taller than 25 pixels, otherwise the polygon;
      // a printer graphics that is not a PrinterGraphics2DProxy uses the rectangle whenever one
      // exists.
      if (!(g instanceof PrinterGraphics) && m_rDestBounds != null && m_rDestBounds.height > 25)
        m_blackBox.paint(g, m_rDestBounds, true, m_bNoFill);
      else if (g instanceof PrinterGraphics && !(g instanceof PrinterGraphics2DProxy) && m_rDestBounds != null)
        m_blackBox.paint(g, m_rDestBounds, true, m_bNoFill);
      else if (m_polygon != null)
        m_blackBox.paint(g, m_polygon);
    }
    else
    {
      if (getReferenceObject())
        m_blackBox.paint(g, vc.virtToDest(getBounds(vc)), true, m_bNoFill, m_nReferenceLineWidth);
      else
        m_blackBox.paint(g, vc.virtToDest(getBounds(vc)), true, m_bNoFill);
    }
    if (m_bClip)
      g.setClip(origClip);
  }

  /**
   * Stores the caller's rectangle itself, not a copy; destination geometry is unaffected.
   */
  public void setBounds(Rectangle bounds)
  {
    m_rBounds = bounds;
  }

  /**
   * Limiting polygon first, otherwise the clipped destination or virtual rectangle converted by
   * rectToPoly.
   */
  public Polygon getShape(VC vc)
  {
    Polygon retPoly;
    if (m_polygon != null)
      retPoly = vc.destToVirt(m_polygon);
    else if (m_rDestBounds != null)
    {
      if (m_bClip)
        retPoly = rectToPoly(m_clipRect.intersection(vc.destToVirt(m_rDestBounds)));
      else
        retPoly = rectToPoly(vc.destToVirt(m_rDestBounds));
    }
    else
    {
      if (m_bClip)
        retPoly = rectToPoly(m_clipRect.intersection(m_rBounds));
      else
        retPoly = rectToPoly(m_rBounds);
    }
    return retPoly;
  }
}
