package oracle.bali.jle.util;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import oracle.bali.jle.geom.Rectangle2D;

/**
 * Conversions between the double precision geometry of the layout engine
 * and the integer geometry of java.awt.
 */
public class GeometryUtils
{
  /**
   * Returns the smallest integer rectangle holding the rectangle, or null
   * for null.
   */
  public static Rectangle toRectangle(java.awt.geom.Rectangle2D r)
  {
    if (r == null)
      return null;
    return toRectangle(r.getX(), r.getY(), r.getWidth(), r.getHeight());
  }

  /**
   * Example: (1.2, 0.5, 2.5, 1) gives x 1, y 0, width 3 and height 2, covering every partly
   * touched pixel.
   */
  public static Rectangle toRectangle(double x, double y, double width,
                                      double height)
  {
    // a negative size is turned around first
    if (width < 0)
    {
      // Example: x 5 with width -2 becomes x 3 with width 2.
      x += width;
      width = -width;
    }
    if (height < 0)
    {
      y += height;
      height = -height;
    }
    int x1 = (int) Math.floor(x);
    int y1 = (int) Math.floor(y);
    int x2 = (int) Math.ceil(x + width);
    int y2 = (int) Math.ceil(y + height);
    return new Rectangle(x1, y1, x2 - x1, y2 - y1);
  }

  public static Point toPoint(java.awt.geom.Point2D p)
  {
    if (p == null)
      return null;
    // Math.round sends halves up: 2.5 gives 3 and -2.5 gives -2.
    return new Point((int) Math.round(p.getX()), (int) Math.round(p.getY()));
  }

  public static Dimension toDimension(java.awt.geom.Dimension2D d)
  {
    if (d == null)
      return null;
    // Rounded up so the size never shrinks: 10.1 gives 11.
    return new Dimension((int) Math.ceil(d.getWidth()),
                         (int) Math.ceil(d.getHeight()));
  }

  /**
   * Returns the rectangle spanned by two corners given in any order.
   */
  public static Rectangle2D getDrawRect(double x1, double y1, double x2,
                                        double y2)
  {
    // Example: corners (5, 1) and (2, 4) give x 2, y 1, width 3 and height 3.
    return new Rectangle2D.Double(Math.min(x1, x2), Math.min(y1, y2),
                                  Math.abs(x2 - x1), Math.abs(y2 - y1));
  }

  private GeometryUtils()
  {
  }
}
