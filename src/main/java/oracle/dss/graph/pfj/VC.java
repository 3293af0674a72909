package oracle.dss.graph.pfj;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;
import java.io.Serializable;

/**
 * VC.java - The "VC" (Viewing Coordinates) class is used to convert units from absolute
 * screen pixel units, the "DC" (Destination Coordinates) to a more uniform
 * representation, the "VC" (Viewing Coordinates), and back.
 * The VC values are dpi (dots per inch) independent. By default the
 * virtual screen is 32000 units wide and high.
 */
public final class VC implements Serializable
{
    /**
     * The dv fields convert destination to virtual and the vd fields do the reverse; each scale
     * pair is reciprocal.
     */
    private double m_dvWidth;
    private double m_dvHeight;

    private double m_vdWidth;
    private double m_vdHeight;

    /**
     * Offsets put the virtual origin at the centre with y pointing up, while destination y points
     * down from the top-left.
     */
    private double m_dvOffX;
    private double m_dvOffY;

    private double m_vdOffX;
    private double m_vdOffY;

    private int m_destWidth;
    private int m_destHeight;

    private int m_virtWidth;
    private int m_virtHeight;

    /**
     * Half of the default virtual extent; the default virtual space is 32000 units, from -16000 to
     * 16000.
     */
    public static final int DEFAULT_VX = 16000;
    public static final int DEFAULT_VY = 16000;

/**
 *  Constructor using the default virtual size.
 */
public VC(double destWidth, double destHeight)
{
    // The virtual size is 32000 x 32000 whatever the destination size, so a non-square destination
    // gets different x and y scales.
    this(destWidth, destHeight,
         2.0 * DEFAULT_VX, 2.0 * DEFAULT_VY);
}

public VC(double destWidth, double destHeight,
             double virtWidth, double virtHeight)
{

    // Example: for a 640x480 destination at default size, m_dvWidth = 50, m_dvHeight ≈ 66.67 and
    // m_vdWidth = 0.02. A zero destination size gives infinite scales, not an exception.
    m_dvWidth = virtWidth / destWidth;
    m_dvHeight = virtHeight / destHeight;

    m_vdWidth = destWidth / virtWidth;
    m_vdHeight = destHeight / virtHeight;

    // Destination (0,0) maps to virtual (-16000, 16000), the top-left corner.
    m_dvOffX = -1.0 * (virtWidth /2.0);
    m_dvOffY = virtHeight / 2.0;

    m_vdOffX = destWidth / 2.0;
    m_vdOffY = destHeight / 2.0;

    m_virtWidth = (int)virtWidth;
    m_virtHeight = (int)virtHeight;
    m_destWidth = (int)destWidth;
    m_destHeight = (int)destHeight;
}

/**
 * copy constructor
 * Builds a new converter from the destination and virtual sizes of the given one.
 * @param vc - 
 */
public VC(VC vc)
{
    // Rebuilds from the int sizes, so fractional sizes of vc are truncated in the copy.
    this(vc.m_destWidth, vc.m_destHeight,
         vc.m_virtWidth, vc.m_virtHeight);
}


/**
 * Convert a Point (relative to destination coordinates)
 * to virtual coordinates.
 * @param x - x coordinate of point
 * @param y - y coordinate of point
 * @return Virtual coordinates of point
 */
public Point destToVirt(int x, int y)
{
    return destToVirt(new Point(x, y));
}

/**
 * Convert a Dimension (relative to destination coordinates)
 * to virtual coordinates.
 * @param d - Dimension
 * @return Virtual equivalent of destination
 */
public Dimension destToVirt(Dimension d)
{
    // Sizes are only scaled, with no offset and no y flip, so they stay positive.
    return new Dimension( (int)Math.round(d.width * m_dvWidth),
                          (int)Math.round(d.height * m_dvHeight) );
}

/**
 * Convert a Point (relative to destination coordinates)
 * to virtual coordinates.
 * @param destPt - Points in destination coordinates
 * @return Virtaul equivalent of destination
 */
public Point destToVirt(Point destPt)
{
    double virt_x = dvX((double) destPt.x);
    double virt_y = dvY((double) destPt.y);

    return new Point( (int)Math.round(virt_x), (int)Math.round(virt_y) );
}

/**
 * Convert a Polygon (relative to destination coordinates)
 * to virtual coordinates.
 * @param destPoly - polygon in destination coordinates
 * @return Polygon equivalent in virutal coordinates
 */
public Polygon destToVirt(Polygon destPoly)
{
    Polygon virtPoly = new Polygon();
    for( int i = 0; i < destPoly.npoints; i++ )
    {
        double virt_x = dvX((double) destPoly.xpoints[i]);
        double virt_y = dvY((double) destPoly.ypoints[i]);
        virtPoly.addPoint ((int)Math.round(virt_x), (int)Math.round(virt_y));
    }

    return virtPoly;
}

/**
 * Convert a Rectangle (relative to destination coordinates)
 * to virtual coordinates.
 * @param destRect - rectangle in destination coordinates
 * @return Rectangle equivalent in virutal coordinates
 */
public Rectangle destToVirt(Rectangle destRect)
{
    double x,y, width, height;
    x = dvX((double) destRect.x);
    // The destination bottom edge becomes the virtual y, since virtual y grows upward. Example at
    // 640x480: (0,0,640,480) becomes (-16000,-16000,32000,32000).
    y = dvY((double) (destRect.y+destRect.height));

    width = ((double) destRect.width) * m_dvWidth;
    height = ((double) destRect.height) * m_dvHeight;

    return new Rectangle((int)Math.round(x), (int)Math.round(y),
                         (int)Math.round(width), (int)Math.round(height));
}

/**
 * Convert a destination height measure to virtual height measure.
 * @param destHeight - destination height
 * @return virtual height equivalent
 */
public int destToVirtHeight(int destHeight)
{
    return (int) Math.round(((double) destHeight) * m_dvHeight);
}

/**
 * Convert a destination width measure to virtual width measure.
 * @param destWidth - destination width
 * @return virtual width equivalent
 */
public int destToVirtWidth(int destWidth)
{
    return (int) Math.round(((double) destWidth) * m_dvWidth);
}

/**
 * Convert a destination X coordinate (relative to destination coordinate
 * system) to virtual coordinates.
 * @param x - destination x coordinate
 * @return virtual equivalent of coordinate value
 */
public int destToVirtX(int x)
{
    return (int) Math.round(dvX((double) x));
}

/**
 * Convert a destination Y coordinate (relative to destination coordinate
 * system) to virtual coordinates.
 * @param y - destination y coordinate value
 * @return virtual equivalent of coordinate value
 */
public int destToVirtY(int y)
{
    return (int) Math.round(dvY((double) y));
}

/**
 * Converts destination x coordinate to virtual x coordinate equivalent.
 *
 * @param x destination x coordinate
 * @return virtual coordinate x equivalent.
 */
private double dvX(double x)
{
    // Example at width 640: x = 320 gives 320 * 50 - 16000 = 0.
    return x * m_dvWidth + m_dvOffX;
}

/**
 * Converts destination y coordinate to virtual y coordinate equivalent.
 *
 * @param y destination y coordianted
 * @return virtual y equivalent coordinate value.
 */
private double dvY(double y)
{
    // Example at height 480: y = 0 gives 16000, y = 240 gives 0, and y = 480 gives -16000.
    return y * (-1.0 * m_dvHeight) + m_dvOffY;
}


/**
 * Get the coordinates (in destination space)
 * of the destination.
 * @return rectangle describing destination coordinate space.
 */
public Rectangle getDestCoords()
{
    return new Rectangle( 0, 0, m_destWidth, m_destHeight );
}

/**
 * Get the coordinates (in virtual coordinate space)
 * of the destination.
 * @return rectangle describing destination coordinate space.
 */
public Rectangle getVirtCoords()
{
    // Integer halving truncates: for a width of 32001 the rectangle runs from -16000 to 16001.
    return new Rectangle( -m_virtWidth /2 ,
                          -m_virtHeight /2 ,
                          m_virtWidth, m_virtHeight);
}


public Dimension getVirtDimension()
{
    return new Dimension( m_virtWidth, m_virtHeight);
}


/**
 * Converts virtual x coordinate to destination x coordinate
 *
 * @param x virtual x coordinate
 * @return destination x equivalent coordinate value
 */
private double vdX(double x)
{
    return x * m_vdWidth + m_vdOffX;
}

/**
 * Converts virtual y coordinate to destination y coordinate
 *
 * @param y virtual y coordinate
 * @return destination y equivalent coordinate value.
 */
private double vdY(double y)
{
    // Inverse of dvY: virtual 16000 maps back to destination y = 0 at height 480.
    return (-1.0 * y) * m_vdHeight + m_vdOffY;
}


/**
 * Convert the virtual position to a destination point.
 * @param x - virtual x coordinate
 * @param y - virtual y coordinate
 * @return equivalent point in destination coordinates
 */
public Point virtToDest(int x, int y)
{
    return virtToDest(new Point(x, y));
}

/**
 * Convert the virtual height/width to a destination height/width.
 * @param d - virtual dimension
 * @return equivalent dimension in destination coordinates.
 */
public Dimension virtToDest(Dimension d)
{
    return new Dimension((int)Math.round(d.width * m_vdWidth),
                         (int)Math.round(d.height * m_vdHeight) );
}

/**
 * Convert the virtual position to a destination point.
 * @param virtPt - point in virtual coordinates
 * @return equivalent point in destination coordinates.
 */
public Point virtToDest(Point virtPt)
{
    double dest_x = vdX((double) virtPt.x);
    double dest_y = vdY((double) virtPt.y);

    return new Point ((int)Math.round(dest_x), (int)Math.round(dest_y) );
}

/**
 * Convert the virtual coordinates to destination coordinates for the given polygon.
 * @param virtPoly - polygon with virtual coordinates
 * @return polygon with equivalent destination coordinates.
 */
public Polygon virtToDest(Polygon virtPoly)
{
    Polygon destPoly = new Polygon();
    for( int i = 0; i < virtPoly.npoints; i++ )
    {
        double dest_x = vdX((double) virtPoly.xpoints[i]);
        double dest_y = vdY((double) virtPoly.ypoints[i]);
        destPoly.addPoint ((int)Math.round(dest_x), (int)Math.round(dest_y));
    }

    return destPoly;
}

/**
 * Convert the virtual polygon to a path.
 * @param virtPoly - polygon in virtual coordinates
 * @return equivalent path in destination coordinates.
 */
public GeneralPath virtToDestPath(Polygon virtPoly)
{
    GeneralPath destPath = new GeneralPath();

    for( int i = 0; i < virtPoly.npoints; i++ )
    {
        float dest_x = (float)vdX((double) virtPoly.xpoints[i]);
        float dest_y = (float)vdY((double) virtPoly.ypoints[i]);

        // The first vertex gets a moveTo and also a lineTo to itself. The path is left open, and
        // an empty polygon yields an empty path.
        if(i==0)
          destPath.moveTo(dest_x, dest_y);

        destPath.lineTo(dest_x, dest_y);
    }

    return destPath;
}


/**
 * Converts vitual rectangle to a destination rectangle
 * @param virtRect - virtual rectangle
 * @return destination coordinate equivalent rectangle.
 */
public Rectangle virtToDest(Rectangle virtRect)
{
    // Virtual y + height is the top edge and becomes destination y. Width and height are
    // differences of rounded edges, so x + width always equals the rounded far edge and adjoining
    // rectangles meet without gaps or overlap.
    double var_y1 = vdY((double)(virtRect.y + virtRect.height));
    double var_y2 = vdY((double)(virtRect.y));
    int y_dest = (int)Math.round(var_y1);
    int h_dest = (int)Math.round(var_y2) - y_dest;

    double var_x1 = vdX((double)virtRect.x);
    double var_x2 = vdX((double)(virtRect.x + virtRect.width));
    int x_dest = (int)Math.round(var_x1);
    int w_dest = (int)Math.round(var_x2) - x_dest;

    return new Rectangle(x_dest, y_dest, w_dest, h_dest );
}

/**
 * Converts virtual rectangle to a destination rectangle.
 * However, conversion is done for upper left hand corner
 * only and height and width are scaled separately.
 * @param virtRect - Rectangle with virtual coordinates
 * @return new rectangle with destination coordinates.
 */
public Rectangle virtToDestConstLength(Rectangle virtRect)
{
    // Unlike virtToDest, width and height are scaled on their own, so equal virtual sizes give
    // equal destination sizes wherever the rectangle sits. The far edges may then differ from
    // virtToDest by a pixel.
    int var_y1 = (int)Math.round(vdY((double)(virtRect.y + virtRect.height)));
    int var_h = Math.round(virtToDestHeight(virtRect.height));

    // A geometric rect specifies the upper left coordinate.
    int x1 = (int)Math.round(vdX((double)(virtRect.x)));
    int w = Math.round(virtToDestWidth(virtRect.width));

    return new Rectangle( x1, var_y1, w, var_h );
}



/**
 * Convert a virtual height value to a destination height value.
 * @param virtHeight - virtual height value
 * @return equivalent value in destination coordinate system.
 */
public double virtToDestHeight(double virtHeight)
{
    // Unrounded; the int overload rounds to the nearest pixel.
    return virtHeight * m_vdHeight;
}

/**
 * Convert a virtual height value to a destination height value.
 * @param virtHeight - virtual height value
 * @return equivalent value in destination coordinate system.
 */
public int virtToDestHeight(int virtHeight)
{
    return (int) Math.round(((double) virtHeight) * m_vdHeight);
}

/**
 * Convert a virtual width value to a destination width value.
 * @param virtWidth - virtual width value
 * @return equivalent value in destination coordinate system.
 */
public double virtToDestWidth(double virtWidth)
{
    return (virtWidth) * m_vdWidth;
}

/**
 * Convert a virtaul width value to a destination width value.
 * @param virtWidth - virtual width
 * @return equivalent value in destination coordinate system.
 */
public int virtToDestWidth(int virtWidth)
{
    return (int) Math.round(((double) virtWidth) * m_vdWidth);
}

/**
 * Convert virtual x coordinate to destination coordinate system
 * @param x - value to convert
 * @return converted value
 */
public int virtToDestX(int x)
{
    return (int)Math.round(vdX((double)x));
}

/**
 * Convert virtual y coordinate to destination coordinate system
 * @param y - value to convert
 * @return converted value
 */
public int virtToDestY(int y)
{
    return (int)Math.round(vdY((double)y));
}

/**
 * Convert destination x coordinate to virtual coordinate system
 * real equivalent.
 * @param x - destination coordinate
 * @return equivalent virtual coordinate value
 */
public double destToVirtX(double x)
{
    // Unrounded, unlike the int overload.
    return dvX(x);
}

/**
 * Convert destination y coordinate to virtual coordinate system
 * real equivalent.
 * @param y - destination coordinate
 * @return equivalent virtual coordinate value
 */
public double destToVirtY(double y)
{
    return dvY(y);
}

/**
 * Convert virtual y coordinate to destination y coordinate system
 * real equivalent.
 * @param y - virtual coordinate
 * @return equivalent destination coordinate value
 */
public double virtToDestY(double y)
{

    // Same formula as vdY; unrounded, unlike the int overload.
    return (-1.0 * y) * m_vdHeight + m_vdOffY;
}

} // class VC
