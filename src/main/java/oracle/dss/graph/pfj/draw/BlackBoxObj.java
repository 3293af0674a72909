/*
 * Holds a chart element's fill, border, drop shadow and transparency flags, and paints shapes,
 * lines and text with them. The Perspective constructor reads every setting for one IdentObj and
 * builds a solid, gradient or texture fill object from it. It also works out a fixed drop-shadow
 * offset. Each paint overload draws the shadow first where it supports one, then the fill unless
 * the fill is transparent, then the border unless the border is transparent, so later layers cover
 * earlier ones. Fill-type checks compare the fill object's exact class name, so a subclass of one
 * of the three fill classes matches none of them.
 */
package oracle.dss.graph.pfj.draw;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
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

public class BlackBoxObj implements Serializable, BlackBoxIF {

    /**
     * These names are compared against getClass().getName() of the fill object to tell the three
     * fill kinds apart; renaming or moving those classes breaks every such check silently.
     */
    static final String CLASS_GRADIENT = "oracle.dss.graph.pfj.draw.FillGradientObj";
    static final String CLASS_COLOR = "oracle.dss.graph.pfj.draw.FillColorObj";
    /**
     * Read by setFillType and by every fill paint; after releaseReferences it is null.
     */
    private Perspective m_Perspective;
    public IdentObj m_id;
    private FillObj m_FillObj;
    private BorderObj m_BorderObj;
    private Color m_DropShadowColor;
    /**
     * Null means no drop shadow is drawn; otherwise holds the shadow shift in destination pixels,
     * fixed when the object is built.
     */
    private Dimension m_DropShadowOffset;
    private boolean m_bTransparentBorderColor;
    private boolean m_bTransparentFillColor;
    Color m_ChartBackgroundColor;
    static final String CLASS_TEXTURE = "oracle.dss.graph.pfj.draw.FillTextureObj";
    /**
     * The Perspective shadow offsets are multiplied by this before virtToDestWidth/Height turns
     * them into pixels.
     */
    static final int SCALE_FACTOR = 50;

    /**
     * Gives the copy constructor a black border and a white solid fill to copy into; Perspective,
     * id and shadow offset stay unset.
     */
    private BlackBoxObj() {
        m_BorderObj = new BorderObj(Color.black);
        m_FillObj = new FillColorObj(Color.white);
        m_DropShadowColor = Color.black;
        m_DropShadowOffset = null;
    }

    /**
     * The transparency flags and chart background color are not copied, so a copy starts with both
     * flags false and no background color.
     */
    public BlackBoxObj(BlackBoxObj thebb) {
        this();
        copy(thebb);
    }

    /**
     * The reads happen in a fixed order: border, fill, transparency, chart background, then
     * shadow, because the shadow decision uses the fill-transparency flag set just before it.
     */
    public BlackBoxObj(Perspective p, IdentObj id) {
        m_Perspective = p;
        m_id = id;

        // set up basic border
        m_BorderObj = new BorderObj(m_Perspective.getBorderColor(m_id));

        // fill types: 1 = color, 2 = gradient, 3 = texture
        switch (m_Perspective.getFillType(m_id)) {
        case 1:
            m_FillObj = new FillColorObj(m_Perspective.getFillColor(m_id));
            break;
        case 2:
            int direction = m_Perspective.getGradientDirection(m_id);
            FillGradientObj fob = new FillGradientObj(m_Perspective, direction);
            int numPins = m_Perspective.getGradientNumPins(m_id);
            // Each gradient pin carries a position and separate left and right colors, read by pin
            // index from 0 to numPins - 1.
            for (int pin = 0; pin < numPins; pin++)
                fob.insertPin(m_Perspective.getGradientPinPosition(m_id, pin), new ColorObj(m_Perspective.getGradientPinLeftColor(
                        m_id, pin)), new ColorObj(m_Perspective.getGradientPinRightColor(m_id, pin)));
            m_FillObj = fob;
            break;
        case 3:
            String texturePeg = m_Perspective.getTexture(m_id);
            Image texture = m_Perspective.getTexture(texturePeg);
            // A texture name whose image can't be loaded falls back to the solid fill color.
            if (texture != null) {
                int displayMode = m_Perspective.getTextureDisplayMode(m_id);
                int flipMode = m_Perspective.getTextureFlipMode(m_id);
                m_FillObj = new FillTextureObj(m_Perspective, texture, displayMode, flipMode, 0);
            } else {
                m_FillObj = new FillColorObj(m_Perspective.getFillColor(m_id));
                // Writes fill type 1 back into the Perspective so later reads of the fill type
                // agree with the solid fill actually built.
                m_Perspective.setFillType(m_id, 1);
            }
            break;
        default:
            break;
        }

        // set up transparency info for later
        m_bTransparentBorderColor = m_Perspective.getTransparentBorderColor(m_id);
        m_bTransparentFillColor = m_Perspective.getTransparentFillColor(m_id);

        // Get Chart background color
        m_ChartBackgroundColor = m_Perspective.getFillColor(m_Perspective.getChartBackground());

        // set up drop shadow
        m_DropShadowColor = m_Perspective.getShadowColor(m_id);
        // A transparent fill gets no shadow. The offset is computed only here, so changing
        // transparency later does not add or remove it; for example a shadow X offset of 2 is
        // passed as virtToDestWidth(100).
        if (m_Perspective.getShadowDisplay(m_id) && !m_bTransparentFillColor) {
            m_DropShadowOffset = new Dimension(m_Perspective.getVC().virtToDestWidth(m_Perspective.getShadowXOffset(m_id) * SCALE_FACTOR),
                    m_Perspective.getVC().virtToDestHeight(m_Perspective.getShadowYOffset(m_id) * SCALE_FACTOR));
        } else {
            m_DropShadowOffset = null;
        }
    }

    /**
     * Rebuilds an empty fill object of the same kind as the source's and copies into it. An
     * unknown class name keeps the current fill object, which is then the target of the copy.
     */
    public void copy(BlackBoxObj thebb) {
        String className = thebb.m_FillObj.getClass().getName();
        if (className.equals(CLASS_GRADIENT))
            m_FillObj = new FillGradientObj();
        else if (className.equals(CLASS_COLOR))
            m_FillObj = new FillColorObj();
        else if (className.equals(CLASS_TEXTURE))
            m_FillObj = new FillTextureObj();

        m_FillObj.copy(thebb.m_FillObj);
        m_BorderObj.copy(thebb.m_BorderObj);
        m_Perspective = thebb.m_Perspective;
        m_DropShadowColor = thebb.m_DropShadowColor;
        // The same Dimension object is shared with the source, not duplicated.
        m_DropShadowOffset = thebb.m_DropShadowOffset;
        m_id = thebb.m_id;
    }

    /**
     * Two boxes are equal when their fill objects are equal; border, shadow, transparency and id
     * are not compared.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof BlackBoxObj))
            return false;
        BlackBoxObj bb = (BlackBoxObj) obj;
        return (m_FillObj.equals(bb.m_FillObj));
    }

    /**
     * get the border color
     */
    public Color getBorderColor() {
        return m_BorderObj.getColor();
    }

    /**
     * get the fill color
     */
    public Color getFillColor() {
        // Gradient and texture fills report white here, since only a solid fill has a single
        // color.
        if (m_FillObj.getClass().getName().equals(CLASS_COLOR)) {
            return ((FillColorObj) m_FillObj).getColor();
        }
        return Color.white;
    }

    /**
     * get the fill type
     */
    public int getFillType() {
        // Anything that is not a solid or gradient fill reports 3, the texture type.
        String className = m_FillObj.getClass().getName();
        if (className.equals(CLASS_COLOR)) {
            return 1;
        } else if (className.equals(CLASS_GRADIENT)) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * set the fill type
     * 
     * @param fill
     *            fill type
     */
    public void setFillType(int fill) {
        // Rebuilds the fill from the current Perspective settings for m_id, as the constructor
        // does. Types other than 1, 2 or 3 leave the current fill unchanged. It needs a non-null
        // Perspective, so it must run before releaseReferences.
        int numPins, direction, pin;
        switch (fill) {
        case 1:
            m_FillObj = new FillColorObj(m_Perspective.getFillColor(m_id));
            break;
        case 2:
            direction = m_Perspective.getGradientDirection(m_id);
            FillGradientObj fob = new FillGradientObj(m_Perspective, direction);
            numPins = m_Perspective.getGradientNumPins(m_id);
            for (pin = 0; pin < numPins; pin++)
                fob.insertPin(m_Perspective.getGradientPinPosition(m_id, pin), new ColorObj(m_Perspective.getGradientPinLeftColor(
                        m_id, pin)), new ColorObj(m_Perspective.getGradientPinRightColor(m_id, pin)));
            m_FillObj = fob;
            break;
        case 3:
            String texturePeg = m_Perspective.getTexture(m_id);
            Image texture = m_Perspective.getTexture(texturePeg);
            if (texture != null) {
                int displayMode = m_Perspective.getTextureDisplayMode(m_id);
                int flipMode = m_Perspective.getTextureFlipMode(m_id);
                m_FillObj = new FillTextureObj(m_Perspective, texture, displayMode, flipMode, 0);
            } else {
                m_FillObj = new FillColorObj(m_Perspective.getFillColor(m_id));
                // Same fallback as in the constructor: a missing texture image becomes a solid
                // fill and the Perspective is told type 1.
                m_Perspective.setFillType(m_id, 1);
            }
        }
    }

    public boolean getTransparentBorderColor() {
        return m_bTransparentBorderColor;
    }

    public boolean getTransparentFillColor() {
        return m_bTransparentFillColor;
    }

    public void setTransparentFillColor(boolean bTransparentFillColor) {
        m_bTransparentFillColor = bTransparentFillColor;
    }

    public void setTransparentBorderColor(boolean bTransparentBorderColor) {
        m_bTransparentBorderColor = bTransparentBorderColor;
    }

    /**
     * Draws one edge of the rectangle as a line. Side 2 of (10,20,30,40) runs from (10,60) to
     * (40,60). Any other side value leaves all four coordinates 0. The fill-colored line is drawn
     * first and the border-colored line on exactly the same pixels, so when both are opaque the
     * border color shows.
     */
    public void paint(Graphics graphics, Rectangle rect, int whichSide) {
        int x1 = 0, y1 = 0, x2 = 0, y2 = 0;
        // 2: lower edge, 1: upper edge, 3: left edge, 4: right edge
        if (whichSide == 2) {
            x1 = rect.x;
            y1 = rect.y + rect.height;
            x2 = rect.x + rect.width;
            y2 = y1;
        } else if (whichSide == 1) {
            x1 = rect.x;
            y1 = rect.y;
            x2 = x1 + rect.width;
            y2 = y1;
        } else if (whichSide == 3) {
            x1 = rect.x;
            y1 = rect.y;
            x2 = rect.x;
            y2 = rect.y + rect.height;
        } else if (whichSide == 4) {
            x1 = rect.x + rect.width;
            y1 = rect.y;
            x2 = x1;
            y2 = rect.y + rect.height;
        }
        if (!m_bTransparentFillColor) {
            graphics.setColor(m_FillObj.getColor());
            graphics.drawLine(x1, y1, x2, y2);
        }
        if (!m_bTransparentBorderColor) {
            graphics.setColor(m_BorderObj.getColor());
            graphics.drawLine(x1, y1, x2, y2);
        }
    }

    public void paint(Graphics graphics, Point beg, Point end) {
        if (!m_bTransparentBorderColor)
            m_BorderObj.paint(graphics, beg, end);
    }

    /**
     * Only this and the rectangle overloads draw the shadow; the path, area, arc and line
     * overloads ignore it.
     */
    public void paint(Graphics g, Polygon p) {
        // The shadow is a copy of the polygon shifted by the offset and filled with the shadow
        // color before the fill, so the fill and border cover the overlap.
        if (this.m_DropShadowOffset != null) {
            Polygon pDropped = new Polygon();
            for (int i = 0; i < p.npoints; i++)
                pDropped.addPoint((p.xpoints[i] + m_DropShadowOffset.width), (p.ypoints[i] + m_DropShadowOffset.height));
            g.setColor(m_DropShadowColor);
            g.fillPolygon(pDropped);
        }
        if (!m_bTransparentFillColor)
            m_FillObj.fillPolygon(g, m_Perspective, p);

        if (!m_bTransparentBorderColor)
            m_BorderObj.paint(g, m_Perspective, p);
    }

    /**
     * The GeneralPath, Area and Arc2D overloads only fill and outline, in that order, with no
     * shadow.
     */
    public void paint(Graphics graphics, GeneralPath genpath) {
        if (!m_bTransparentFillColor)
            m_FillObj.fillPolygon(graphics, m_Perspective, genpath);
        if (!m_bTransparentBorderColor)
            m_BorderObj.paint(graphics, m_Perspective, genpath);
    }

    public void paint(Graphics graphics, Area area) {
        if (!m_bTransparentFillColor)
            m_FillObj.fillPolygon(graphics, m_Perspective, area);
        if (!m_bTransparentBorderColor)
            m_BorderObj.paint(graphics, m_Perspective, area);
    }

    public void paint(Graphics graphics, Arc2D arc) {
        if (!m_bTransparentFillColor) {
            m_FillObj.fillPolygon(graphics, m_Perspective, arc);
        }
        if (!m_bTransparentBorderColor) {
            m_BorderObj.paint(graphics, m_Perspective, arc);
        }
    }

    public void paint(Graphics graphics, Rectangle rect) {
        paint(graphics, rect, false, false);
    }

    public void paint(Graphics g, Rectangle rect, boolean oval, boolean isFillWithTexureOnly) {
        paint(g, rect, oval, isFillWithTexureOnly, false);
    }

    /**
     * A true isFillWithTexureOnly skips only the fill; the shadow and border are still drawn.
     * isPlotAreaMap only chooses which border paint handles a plain rectangle and has no effect on
     * ovals.
     */
    public void paint(Graphics g, Rectangle rect, boolean oval, boolean isFillWithTexureOnly, boolean isPlotAreaMap) {
        if (m_DropShadowOffset != null) {
            Rectangle rDropped = new Rectangle(rect.x + m_DropShadowOffset.width, rect.y + m_DropShadowOffset.height, rect.width,
                    rect.height);
            g.setColor(m_DropShadowColor);
            if (oval)
                g.fillOval(rDropped.x, rDropped.y, rDropped.width, rDropped.height);
            else
                g.fillRect(rDropped.x, rDropped.y, rDropped.width, rDropped.height);
        }
        if (oval) {
            if (!m_bTransparentFillColor && !isFillWithTexureOnly)
                m_FillObj.fillOval(g, m_Perspective, rect);
            if (!m_bTransparentBorderColor)
                m_BorderObj.paintOval(g, rect);
        } else {
            if (!m_bTransparentFillColor && !isFillWithTexureOnly)
                m_FillObj.fillRect(g, m_Perspective, rect);
            if (!m_bTransparentBorderColor) {
                // The border gets a copy, so whatever it does to its rectangle never reaches the
                // caller's rect.
                Rectangle temprect = new Rectangle(rect);
                if (isPlotAreaMap) {
                    m_BorderObj.paint(g, temprect, isPlotAreaMap);
                } else {
                    m_BorderObj.paint(g, temprect);
                }
            }
        }
    }

    /**
     * Draws nothing when the fill is transparent. The border is never drawn here; the fill object
     * gets the shadow settings, chart background color and fill type, and the printing flag to
     * draw the text with.
     */
    public void paint(Graphics g, String text, Rectangle bounds, Rectangle cliprect, TextStyleObj style, VC vc) {
        if (!m_bTransparentFillColor) {
            int nChartBackgroundFiltType = m_Perspective.getFillType(m_Perspective.getChartBackground());
            boolean bPrinting = m_Perspective.getPrintingInProgress();
            m_FillObj.fillText(g, m_Perspective, text, bounds, cliprect, m_DropShadowColor, m_DropShadowOffset, style, vc,
                    m_ChartBackgroundColor, nChartBackgroundFiltType, bPrinting);
        }
    }

    /**
     * 
     * @param g
     *            the context to draw in
     * @param beg
     *            starting location for directional arrow
     * @param end
     *            ending location for directional arrow
     * @param size
     *            size of side of the arrow squqre
     */
    public void paint(Graphics g, Point beg, Point end, int size) {
        // draw from beg to end
        double diffx = end.x - beg.x;
        double diffy = end.y - beg.y;

        // offset perpendicular to the line
        double diffA = 1.57;
        // The line's angle in radians; with a horizontal line from (0,0) to (10,0), diffT is 0.
        double diffT = Math.atan2(diffy, diffx);
        double diffa = 4.71;
        // mDiagP is a step of length size at right angles to the line. For size 4 and diffT 0 it
        // rounds to (0, 4).
        double mDiagPx = size * Math.cos(diffT + diffA);
        double mDiagPy = size * Math.sin(diffT + diffA);

        // half-size offset for the band width
        double mxH = (size / 2) * Math.sin(diffT + diffa);
        // A half step the other way: size / 2 is integer division, so size 5 gives 2. For size 4
        // and diffT 0 it rounds to (0, -2), with myH added to x and mxH to y.
        double myH = (size / 2) * Math.cos(diffT + diffa);

        Polygon p = new Polygon();
        // The corners go end, shifted end, shifted beg, beg, end again. For the example above they
        // are (10,-2), (10,2), (0,2), (0,-2), (10,-2): a band size wide centered on the line.
        p.addPoint(end.x + (int) Math.round(myH), end.y + (int) Math.round(mxH));
        p.addPoint(end.x + (int) Math.round(mDiagPx) + (int) Math.round(myH), end.y + (int) Math.round(mDiagPy) + (int) Math.round(mxH));
        p.addPoint(beg.x + (int) Math.round(mDiagPx) + (int) Math.round(myH), beg.y + (int) Math.round(mDiagPy) + (int) Math.round(mxH));
        p.addPoint(beg.x + (int) Math.round(myH), beg.y + (int) Math.round(mxH));
        p.addPoint(end.x + (int) Math.round(myH), end.y + (int) Math.round(mxH));
        // This cast assumes a Graphics2D; the outline is drawn first with a 1-pixel round stroke
        // that stays set on g afterwards.
        Graphics2D g2 = (Graphics2D) g;
        g2.setStroke(new BasicStroke((float) 1.0, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        g2.drawPolygon(p.xpoints, p.ypoints, p.npoints);

        if (!m_bTransparentFillColor) {
            m_FillObj.fillPolygon(g, m_Perspective, p);
            // Round caps of diameter size centered on each end point.
            m_FillObj.fillOval(g, m_Perspective, beg.x - (size / 2), beg.y - (size / 2), size, size);
            m_FillObj.fillOval(g, m_Perspective, end.x - (size / 2), end.y - (size / 2), size, size);
        }
        if (!m_bTransparentBorderColor) {
            m_BorderObj.paint(g, p);
        }
    }

    /**
     * Builds a stroke for the line type, draws the fill-colored line and then the border line with
     * it, and restores the original stroke afterwards. SOLID and any unmatched type keep a plain
     * stroke of the given width.
     */
    public void paint(Graphics graphics, Point beg, Point end, int width, int type, boolean isVirt) {
        if (graphics instanceof Graphics2D) {
            Graphics2D g2d = (Graphics2D) graphics;
            Stroke origStroke = g2d.getStroke();
            float dash = 10;
            float dot1[] = null;
            // The fourth BasicStroke argument used below is the miter limit, not a dash length;
            // the dash pattern is the array argument.
            BasicStroke stroke = new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
            if (type == Perspective.SOLID) {
                // solid lines keep the plain stroke
            } else if (type == Perspective.DASH) {
                // Virtual dashes use width 2 and the pattern 4 on, 2 off, 4 on; the real ones use
                // 10 on, 5 off at the given width.
                if (isVirt) {
                    dash = 4;
                    dot1 = new float[] { dash, dash / 2, dash };
                    width = 2;
                    dash = 2;
                } else
                    dot1 = new float[] { dash, dash / 2 };
                stroke = new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, dash, dot1, 0);
            } else if (type == Perspective.DOTTED) {
                // Dots are at least 2 wide, and each dot and gap is as long as the width, so width
                // 3 gives the pattern {3}.
                if (isVirt)
                    width = 2;
                if (width <= 1)
                    width = 2;
                dot1 = new float[] { width };
                stroke = new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, dot1, 0);
            } else if (type == Perspective.DASH_DOT) {
                // Virtual dash-dots use width 2 and a fixed pattern. Otherwise the pattern is 10
                // on, 5 off, a dot as long as the width, 5 off, so width 2 gives {10, 5, 2, 5}.
                if (isVirt) {
                    dot1 = new float[] { 3, 1, 2, 1, 3 };
                    width = 2;
                } else
                    dot1 = new float[] { dash, dash / 2, width, dash / 2 };
                stroke = new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, dot1, 0);
            }

            g2d.setStroke(stroke);
            if (!m_bTransparentFillColor) {
                graphics.setColor(this.getFillColor());
                graphics.drawLine(beg.x, beg.y, end.x, end.y);
            }
            if (!m_bTransparentBorderColor)
                m_BorderObj.paint(graphics, beg, end);

            g2d.setStroke(origStroke);
        } else {
            // Without Graphics2D the dash styles are dropped and the four-argument overload is
            // used instead.
            paint(graphics, beg, end, width);
        }
    }

    /**
     * Only the Perspective is dropped; fill and border objects are kept, but anything that reads
     * m_Perspective afterwards gets null.
     */
    public void releaseReferences() {
        m_Perspective = null;
    }

    public void setBorderColor(Color border) {
        m_BorderObj.setColor(border);
    }

    /**
     * Setting a color turns a gradient or texture fill into a new solid fill, so getFillType
     * reports 1 from then on.
     */
    public void setFillColor(int red, int green, int blue, int alpha) {
        if (!m_FillObj.getClass().getName().equals(CLASS_COLOR)) {
            m_FillObj = new FillColorObj();
        }
        ((FillColorObj) m_FillObj).setColor(red, green, blue, alpha);
    }

    public void setFillColor(Color newColor) {
        setFillColor(newColor.getRed(), newColor.getGreen(), newColor.getBlue(), newColor.getAlpha());
    }

    /**
     * Black unless the fill is a gradient, in which case the gradient answers for position lLx.
     */
    public Color getGradientColorAt(double lLx) {
        if (m_FillObj.getClass().getName().equals(CLASS_GRADIENT)) {
            return ((FillGradientObj) m_FillObj).getColorAt(lLx);
        }
        return new Color(0, 0, 0);
    }

    /**
     * Only ovals are drawn; a false oval draws nothing, and no shadow is drawn in either case.
     */
    public void paint(Graphics g, Rectangle rect, boolean oval, boolean isFillWithTexureOnly, int bi) {
        if (oval) {
            if (!m_bTransparentFillColor && !isFillWithTexureOnly)
                m_FillObj.fillOval(g, m_Perspective, rect);
            if (!m_bTransparentBorderColor) {
                Rectangle temprect = new Rectangle(rect);
                if (bi == 0) {
                    m_BorderObj.paintOval(g, temprect);
                } else {
                    // draw one outline per pixel of growth
                    for (int i = 0; i < bi; i++) {
                        temprect.grow(1, 1);
                        m_BorderObj.paintOval(g, temprect);
                    }
                }
            }
        }
    }
}
