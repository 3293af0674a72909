/*
 * Paints lines, bands, polygons, areas, arcs, paths, rectangles, ovals and text for one graph
 * object, using colors taken once from the Perspective when the object is built. The constructor
 * reads the two transparency flags, and it reads a border or fill color only for a part that is
 * not transparent. Most paint overloads test those flags before drawing, so a transparent part is
 * skipped. The shape, rectangle and oval paints fill first and outline second, so the outline lies
 * on top. Flags and colors have separate setters, and changing one does not update the other.
 */
package oracle.dss.graph.pfj.draw;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.io.Serializable;

import oracle.dss.graph.pfj.Perspective;
import oracle.dss.graph.pfj.VC;

/**
 * Paints shapes, lines and text using the border and fill colors that the
 * Perspective defines for an identified object.
 */
public class SimpleBlackBoxObj implements BlackBoxIF, Serializable
{
    /**
     * Source of the colors in the constructor and the target of getVC in the polygon paint;
     * releaseReferences sets it to null.
     */
    private Perspective          m_Perspective;

    /**
     * The object whose colors were looked up; after construction it is only carried over by copy.
     */
    private IdentObj             m_id;

    private boolean              m_bTransparentBorderColor;
    private boolean              m_bTransparentFillColor;

    private Color                m_borderColor,
                                 m_fillColor;

    public SimpleBlackBoxObj(Perspective perspective,
                             IdentObj id, boolean bCheckBLC)
    {
        m_Perspective = perspective;
        m_id = id;
        // When bCheckBLC is false, the border counts as transparent without asking the
        // Perspective, so the border color stays null.
        if (bCheckBLC)
            m_bTransparentBorderColor = m_Perspective
                .getTransparentBorderColor(id);
        else
            m_bTransparentBorderColor = true;
        m_bTransparentFillColor = m_Perspective.getTransparentFillColor(id);
        // A transparent part keeps a null color, so its color is only meaningful while its flag is
        // false.
        if (m_bTransparentBorderColor)
            m_borderColor = null;
        else
            m_borderColor = m_Perspective.getBorderColor(id);
        if (m_bTransparentFillColor)
            m_fillColor = null;
        else
            m_fillColor = m_Perspective.getFillColor(id);
    }

    /**
     * Copies references, not values, so both objects then share the same Perspective, id and Color
     * instances.
     */
    public void copy(SimpleBlackBoxObj orig)
    {
        m_Perspective             = orig.m_Perspective;
        m_id                      = orig.m_id;
        m_bTransparentBorderColor = orig.m_bTransparentBorderColor;
        m_bTransparentFillColor   = orig.m_bTransparentFillColor;
        m_borderColor             = orig.m_borderColor;
        m_fillColor               = orig.m_fillColor;
    }
  
    public boolean equals(Object obj)
    {
        if (! (obj instanceof SimpleBlackBoxObj))
            return false;
        SimpleBlackBoxObj objSBB = (SimpleBlackBoxObj)obj;
        // Only the flags and colors decide equality; two objects for different ids or Perspectives
        // with the same colors compare equal.
        boolean equal = m_bTransparentBorderColor == objSBB.m_bTransparentBorderColor && 
               m_bTransparentFillColor == objSBB.m_bTransparentFillColor && 
               colorsEqual(m_borderColor, objSBB.m_borderColor) && 
               colorsEqual(m_fillColor, objSBB.m_fillColor);
        colorsEqual(m_borderColor, objSBB.m_borderColor);
        return equal;
    }

    private static boolean colorsEqual(Color a, Color b)
    {
        // Treats two null colors as equal, which is the state of two transparent parts.
        return a == null ? b == null : a.equals(b);
    }

    public Color getBorderColor()
    {
        return m_borderColor;
    }

    public Color getFillColor()
    {
        return m_fillColor;
    }

    public int getFillType()
    {
        // Reports fill type 1 no matter what was passed to setFillType, which stores nothing.
        return 1;
    }
    
    public void setFillType(int nFillType)
    {
    }
    
    public boolean getTransparentBorderColor()
    {
        return m_bTransparentBorderColor;
    }

    public boolean getTransparentFillColor()
    {
        return m_bTransparentFillColor;
    }

    // Set whether the fill of the obj is transparent
    public void setTransparentFillColor(boolean flag)
    {
        // Only the flag changes; if the constructor found the fill transparent, m_fillColor is
        // still null until setFillColor is called.
        m_bTransparentFillColor = flag;
    }

    // Set whether the border of the obj is transparent
    public void setTransparentBorderColor(boolean flag)
    {
        m_bTransparentBorderColor = flag;
    }

    // Draw a line
    public void paint(Graphics g, Point p0, Point p1)
    {
        if (!m_bTransparentBorderColor)
        {
            g.setColor(m_borderColor);
            g.drawLine(p0.x, p0.y, p1.x, p1.y);
        }
    }
    
    public void paint(Graphics g, Rectangle r, int type) {}

    // Draw a thick line as a band with a round end at p1
    public void paint(Graphics g, Point p0, Point p1, int width)
    {
        // Draws the band from p0 to p1 with a half-thickness offset on one side and a full-width
        // offset on the other. For example, with p0 (0,0), p1 (10,0) and width 4, theta is 0, x
        // rounds to 0, y to 4, x1 to -2 and y1 to 0. The points are (10,-2), (10,2), (0,2), (0,-2)
        // and then (10,-2) again. This gives a 4-pixel band centered on the line.
        if (!m_bTransparentBorderColor || !m_bTransparentFillColor)
        {
            double dx = p1.x - p0.x,
                   dy = p1.y - p0.y;
            double r90 = 1.57;  // Rotate 90 degrees
            double r270 = 4.71; // Rotate 270 degrees

            final double theta = Math.atan2(dy, dx);

            double x = width * (Math.cos(theta + r90));
            double y = width * (Math.sin(theta + r90));
            // width / 2 is integer division before the multiply, so an odd width such as 5 gives a
            // half width of 2.
            double x1 = width / 2 * (Math.sin(theta + r270));
            double y1 = width / 2 * (Math.cos(theta + r270));

            Polygon poly = new Polygon();

            poly.addPoint(p1.x + (int)Math.round(y1), p1.y + (int)Math.round(x1));
            poly.addPoint(p1.x + (int)Math.round(x) + (int)Math.round(y1),
                          p1.y + (int)Math.round(y) + (int)Math.round(x1));
            poly.addPoint(p0.x + (int)Math.round(x) + (int)Math.round(y1),
                          p0.y + (int)Math.round(y) + (int)Math.round(x1));
            poly.addPoint(p0.x + (int)Math.round(y1), p0.y + (int)Math.round(x1));
            poly.addPoint(p1.x + (int)Math.round(y1), p1.y + (int)Math.round(x1));

            g.setColor(m_borderColor);
            Graphics2D g2d = (Graphics2D) g;
            BasicStroke basicStroke = new BasicStroke(
                (float)1, 
                BasicStroke.CAP_ROUND, 
                BasicStroke.JOIN_ROUND);
            // This stroke is left on g after the method returns.
            g2d.setStroke(basicStroke);
            if (!m_bTransparentBorderColor)
                g2d.drawPolygon(poly.xpoints, poly.ypoints, poly.npoints);
            if (!m_bTransparentFillColor)
            {
            g.setColor(m_fillColor);
            
            g.fillPolygon(poly);

            // Adds a filled circle of diameter width centered on p1, which rounds that end of the
            // band. With width 4 and p1 (10,0), it covers (8,-2) to (12,2).
            g.fillOval(p1.x - width / 2, p1.y - width / 2, width, width);
            }
        }
    }

    // Draw a line with the given width and dash style
    public void paint(Graphics g, Point p0, Point p1, int width, int dashType, boolean isPrint)
    {
        if (g instanceof Graphics2D)
        {
            Graphics2D g2d = (Graphics2D) g;
            // Kept so that the caller's stroke is restored at the end, after the dashed line is
            // drawn.
            Stroke oldStroke = g2d.getStroke();
            BasicStroke basicStroke = new BasicStroke(
                (float)width, 
                BasicStroke.CAP_BUTT, 
                BasicStroke.JOIN_MITER);

            // A base dash length of 10 is used by the screen dash and dash-dot patterns.
            float f[] = { 10.0f };
            // Line width used when printing a dashed style
            final int wScaledDown = 2;
            // For a solid line, the butt-capped stroke of the full width made above is used
            // unchanged.
            if (dashType == Perspective.SOLID)
                ; // solid lines keep the plain stroke
            else if (dashType == Perspective.DASH)
            {
                if (isPrint)
                {
                    // For printing, the dash pattern is 4, 2, 4 at line width 2. The entries
                    // alternate between drawn and skipped lengths, starting with a drawn one.
                    float f1 = 2.0f;
                    float dashes[] = {
                        2.0f * f1, f1, 2.0f * f1
                    };

                    basicStroke = new BasicStroke(
                        (float)wScaledDown,
                        BasicStroke.CAP_BUTT, 
                        BasicStroke.JOIN_MITER,
                        f1,
                        dashes,
                        0f);
                }
                else
                    basicStroke =
                        new BasicStroke(
                            (float)width, 
                            BasicStroke.CAP_BUTT, 
                            BasicStroke.JOIN_MITER,
                            f[0], 
                            new float[] { f[0], f[0] / 2.0f },
                            0.0f);
            }
            else if (dashType == Perspective.DOTTED)
            {
                if (isPrint)
                {
                    float januarySalesDotted[] = {
                        wScaledDown
                    };

                    basicStroke = new BasicStroke(
                        (float)wScaledDown, 
                        BasicStroke.CAP_BUTT,
                        BasicStroke.JOIN_MITER, 
                        (float)1.0, 
                        januarySalesDotted,
                        0f);
                }
                else
                {
                    // On screen, the dash and gap both equal the line width, so a width of 3 gives
                    // 3-pixel dots with 3-pixel gaps.
                    float januarySalesDotted[] = {
                        width
                    };

                    basicStroke = new BasicStroke(
                        (float)width,
                        BasicStroke.CAP_BUTT, 
                        BasicStroke.JOIN_MITER, 
                        (float)1.0, 
                        januarySalesDotted,
                        0f);
                }
            }
            else if (dashType == Perspective.DASH_DOT)
            {
                if (isPrint)
                {
                    float dashes[] = {
                        3.0f, 1.0f, 2.0f, 1.0f, 3.0f
                    };

                    basicStroke = new BasicStroke(
                        (float)wScaledDown,
                        BasicStroke.CAP_BUTT, 
                        BasicStroke.JOIN_MITER,
                        (float)1.0, 
                        dashes,
                        0f);
                }
                else
                {

                    // On screen, a 10-long dash, a gap of 5, a dot as long as the width, and
                    // another gap of 5 repeat. With width 3, the pattern is 10 on, 5 off, 3 on, 5
                    // off.
                    float dashes[] = {
                        f[0], f[0] / 2.0f, width, f[0] / 2.0f
                    };

                    basicStroke = new BasicStroke(
                        (float)width, 
                        BasicStroke.CAP_BUTT,
                        BasicStroke.JOIN_MITER, 
                        (float)1.0, 
                        dashes,
                        0f);
                }
            }
            g2d.setStroke(basicStroke);
            // The line is drawn in the fill color, not the border color, and the transparency
            // flags are not tested here.
            g.setColor(getFillColor());
            g.drawLine(p0.x, p0.y, p1.x, p1.y);
            g2d.setStroke(oldStroke);
        }
        else
           paint(g, p0, p1, width);
    }

    // Draw a polygon
    public void paint(Graphics g, Polygon p)
    {
        m_Perspective.getVC();

        if (!m_bTransparentFillColor)
        {
            g.setColor(m_fillColor);
            // The fill is drawn first so that the outline drawn next stays visible on top of it.
            g.fillPolygon(p);
        }
        if (!m_bTransparentBorderColor)
        {
            Graphics2D g2 = (Graphics2D)g;
            // Sets a 1-pixel stroke with round caps and joins for the outline, and leaves it set
            // on g afterwards.
            g2.setStroke(new BasicStroke(1.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
            g2.setColor(m_borderColor);
            g2.drawPolygon(p);
        }
    }

    // Draw an arbitrary Area
    public void paint(Graphics g, Area area)
    {
        Graphics2D g2d = (Graphics2D)g;
        if (!m_bTransparentFillColor)
        {
            g2d.setColor(m_fillColor);
            g2d.fill(area);
        }
        if (!m_bTransparentBorderColor)
        {
            g2d.setColor(m_borderColor);
            g2d.draw(area);
        }
    }

    public void paint(Graphics g, Arc2D arc)
    {
        Graphics2D g2d = (Graphics2D)g;
        if (!m_bTransparentFillColor)
        {
            g2d.setColor(m_fillColor);
            g2d.fill(arc);
        }
        if (!m_bTransparentBorderColor)
        {
            g2d.setColor(m_borderColor);
            g2d.draw(arc);
        }
    }

    public void paint(Graphics g, GeneralPath p)
    {
        Graphics2D g2d = (Graphics2D)g;
        if (!m_bTransparentFillColor)
        {
            g2d.setColor(m_fillColor);
            g2d.fill(p);
        }
        if (!m_bTransparentBorderColor)
        {
            g2d.setColor(m_borderColor);
            g2d.draw(p);
        }
    }
    
    // Draw a rectangle
    public void paint(Graphics g, Rectangle r)
    {
        if (!m_bTransparentFillColor)
        {
            g.setColor(m_fillColor);
           g.fillRect(r.x, r.y, r.width, r.height);
        }
        if (!m_bTransparentBorderColor)
        {
            g.setColor(m_borderColor);
            g.drawRect(r.x, r.y, r.width, r.height);
        }
    }

    // Draw an ellipse or a rectangle
    public void paint(Graphics g, Rectangle r, boolean bLeftShadow, boolean bRightShadow,
                                                          boolean bBottomShadow)
    {
        // Passes bLeftShadow as the border flag and bRightShadow as the leftShadow flag;
        // bBottomShadow is not used.
        paint(g, r, bLeftShadow, bRightShadow);
    }

    // Draw an ellipse or a rectangle
    public void paint(Graphics g, Rectangle r, boolean border, boolean leftShadow)
    {
        // When border is true, an oval inscribed in r is drawn; otherwise the rectangle itself is
        // drawn.
        if (border)
        {
            // When leftShadow is true, the fill is skipped but the outline is still drawn if the
            // border is not transparent.
            if (!m_bTransparentFillColor && !leftShadow)
            {
                g.setColor(m_fillColor);
                g.fillOval(r.x, r.y, r.width, r.height);
            }
            if (!m_bTransparentBorderColor)
            {
                g.setColor(m_borderColor);
                g.drawOval(r.x, r.y, r.width, r.height);
            }
        }
        else
        {
            if (!m_bTransparentFillColor && !leftShadow)
            {
                g.setColor(m_fillColor);
                g.fillRect(r.x, r.y, r.width, r.height);
            }
            if (!m_bTransparentBorderColor)
            {
                g.setColor(m_borderColor);
                g.drawRect(r.x, r.y, r.width, r.height);
            }
        }
    }

    public void paint(Graphics g, Rectangle r, boolean border, boolean leftShadow, int dashStyle) { }

    // Draw text
    public void paint(Graphics g, String str, Rectangle outerRect,
                              Rectangle paintRect, TextStyleObj tso, VC vc)
    {
        // Text is drawn in the fill color, and only when the fill is not transparent; the border
        // settings play no part.
        if (!m_bTransparentFillColor)
        {
            g.setColor(m_fillColor);
            tso.draw(g, null, str, paintRect, null, null, vc);
        }
    }

    public void releaseReferences()
    {
       m_Perspective = null;
    }

    public void setBorderColor(Color color)
    {
       // Keeps only red, green and blue, so the stored border color is opaque. The border flag is
       // not changed, so a transparent border stays undrawn.
       m_borderColor = new Color(color.getRed(), color.getGreen(), color.getBlue());
    }
    
    public void setFillColor(int red, int green, int blue, int alpha)
    {
       // Unlike setBorderColor, this keeps the given alpha; the fill flag is not changed.
       m_fillColor = new Color(red, green, blue, alpha);
    }
    
    public void setFillColor(Color color)
    {
       // Stores the given instance itself, which may be null.
       m_fillColor = color;
    }
}
