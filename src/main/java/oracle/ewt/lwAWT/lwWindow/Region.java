package oracle.ewt.lwAWT.lwWindow;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;

/**
 * An area made of rectangles, such as the part of a window that the
 * windows in front of it leave visible.
 */
public class Region
{
  /**
   * An empty region.
   */
  public Region()
  {
    _area = new Area();
  }

  public Region(int x, int y, int width, int height)
  {
    // A rectangle of zero or negative width or height gives an empty region.
    _area = new Area(new Rectangle(x, y, width, height));
  }

  public void add(Region region)
  {
    _area.add(region._area);
  }

  public void subtract(Region region)
  {
    _area.subtract(region._area);
  }

  public void translate(int dx, int dy)
  {
    // Changes this region in place; no copy is made.
    _area.transform(AffineTransform.getTranslateInstance(dx, dy));
  }

  /**
   * Whether the region has a part within the rectangle.
   */
  public boolean intersects(int x, int y, int width, int height)
  {
    // Any overlap counts; the rectangle need not lie wholly within the region.
    return _area.intersects(x, y, width, height);
  }

  public boolean isEmpty()
  {
    return _area.isEmpty();
  }

  private final Area _area;
}
