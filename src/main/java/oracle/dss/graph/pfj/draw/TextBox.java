package oracle.dss.graph.pfj.draw;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

/**
 *  A TextBox has a Rectangle that defines all four borders and dimensions, as well as an x and y anchor
 *  that determine how the outer rectangular borders grow or shrink from the rectangle set in the constructor.
 */
public class TextBox
{

    /**
     * public member varaible ANCHOR_LEFT this anchor is on the left side of the rectangle
     */
    public static final int ANCHOR_LEFT = 0;

    /**
     * public member varaible ANCHOR_CENTER this anchor is at the middle of the rectangle
     */
    public static final int ANCHOR_CENTER = 1;

    /**
     * public member varaible ANCHOR_RIGHT this anchor is on the right side of the rectangle
     */
    public static final int ANCHOR_RIGHT = 2;

    /**
     * public member varaible ANCHOR_TOP this anchor is on the top side of the rectangle, where 0 is at the top
     */
    public static final int ANCHOR_TOP = 0;

    /**
     * public member varaible ANCHOR_BOTTOM this anchor is on the bottom side of the rectangle, where 2 is at the bottom
     */
    public static final int ANCHOR_BOTTOM = 2;

    /**
     * A private member containing the Rectangle that defines the text box.
     */
    private Rectangle m_r;

    /**
     * A private member containing a <code>int</code> which defines where the horizontal anchor
     * should be, where the value can be <code>ANCHOR_LEFT</code>,
     * <code>ANCHOR_CENTER</code> or
     * <code>ANCHOR_RIGHT</code>.  Providing a value outside of the allowed values will cause
     * the value to default to center.
     */
    private int m_nHorz;

    /**
     * A private member containing a <code>int</code> which defines where the vertical anchor
     * should be, where the value can be <code>ANCHOR_TOP</code>,
     * <code>ANCHOR_CENTER</code> or
     * <code>ANCHOR_BOTTOM</code>.  Providing a value outside of the allowed values will cause
     * the value to default to center.
     */
    private int m_nVert;

    /**
     * This constructor sets the rectangle for the text box and defines the anchor points
     * to be used by the setHeight and setWidth, and setSize methods of this value.
     *
     * @param r .  A Rectangle defining the dimensions for the text box.  The rectangle is copied
     * and must not be null.
     * @param horz .  An <code>int</code> with the horizontal anchor to be used for the box.
     * If this value is set to an invalid value, <code>ANCHOR_CENTER</code> will be used.
     * @param vert .  An <code>int</code> with the vertical anchor to be used for the box.
     * If this value is set to an invalid value, <code>ANCHOR_CENTER</code> will be used.
     */
    public TextBox(Rectangle r, int horz, int vert)
    {
        // The rectangle is copied so later changes to r and to this box stay independent.
        m_r = new Rectangle(r.x, r.y, r.width, r.height);
        setAnchor(horz, vert);
    }

    /**
     * This method copies the location and size of this TextBox into the given Rectangle.
     * @param r .  A Rectangle to have filled in with the dimensions for the box.
     * This cannot be null.
     */
    public void copyIntoRect(Rectangle r)
    {
        r.x = m_r.x;
        r.y = m_r.y;
        r.width = m_r.width;
        r.height = m_r.height;
    }

    /**
     * This method returns the Rectangle holding the current dimensions of this
     * TextBox.
     * @return the Rectangle of this box itself, not a copy.
     * Use the copyIntoRect method to get a copy.
     */
    public Rectangle getRect()
    {
        return m_r;
    }
    /**
     * This method sets the anchor to be used for the textbox by the setHeight and setWidth
     * operations of this class.
     * @param horz .  An <code>int</code> with the horizontal anchor to be used for the box.
     * If this value is set to an invalid value, <code>ANCHOR_CENTER</code> will be used.
     * @param vert .  An <code>int</code> with the vertical anchor to be used for the box.
     * If this value is set to an invalid value, <code>ANCHOR_CENTER</code> will be used.
     *
     */
    public void setAnchor(int horz, int vert)
    {
        // TOP and BOTTOM share the values 0 and 2 with LEFT and RIGHT, and CENTER (1) serves both
        // axes. Each anchor is used directly as a multiplier in setWidth and setHeight.
        if (horz < ANCHOR_LEFT || horz > ANCHOR_RIGHT)
            horz = ANCHOR_CENTER;
        if (vert < ANCHOR_TOP || vert > ANCHOR_BOTTOM)
            vert = ANCHOR_CENTER;
        m_nHorz = horz;
        m_nVert = vert;
    }

    /**
     * The setHeight method changes the height of this box, keeping the vertical anchor in place.
     *
     * @param h an <code>int</code> containing the new height.
     * Providing a negative value will result in nothing happening.
     */
    public void setHeight(int h)
    {
        // A height of zero is accepted; only negative values are ignored.
        if (h < 0)
            return;
        // The shift is the size change times the anchor, halved: anchor 0 keeps the top, 1 the
        // centre and 2 the bottom. With y=10 and height 20 set to 30 and a bottom anchor, y
        // becomes 0 and the bottom stays at 30. With a centre anchor a change of 5 shifts by 2,
        // because integer division truncates.
        m_r.y -= (h - m_r.height) * m_nVert / 2;
        m_r.height = h;
    }

    /**
     * The setOrigin method changes the absolute location of this TextBox.
     *
     * @param pt A Point with the location to set the TextBox to.  This must not be null.
     */
    public void setOrigin(Point pt)
    {
        // Only the position moves; the size and anchors are untouched.
        m_r.x = pt.x;
        m_r.y = pt.y;
    }

    /**
     * The setSize method changes the size of this box.  It does
     * the same thing as setHeight and setWidth.
     *
     * @param size An object defining the size to be set.  This must not be null.
     */
    public void setSize(Dimension size)
    {
        // Each dimension is checked on its own, so a negative height is skipped while the width is
        // still applied.
        setHeight(size.height);
        setWidth(size.width);
    }

    /**
     * The setWidth method changes the width of this box, keeping the horizontal anchor in place.
     *
     * @param w an <code>int</code> containing the new width.
     * Providing a negative value will result in nothing happening.
     */
    public void setWidth(int w)
    {
        if (w < 0)
            return;

        // Same rule as setHeight. With x=0 and width 10 set to 16 and a right anchor, x becomes -6
        // and the right edge stays at 10.
        m_r.x -= (w - m_r.width) * m_nHorz / 2;
        m_r.width = w;
    }
}
