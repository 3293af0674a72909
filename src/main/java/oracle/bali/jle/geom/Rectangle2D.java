/*
 * Gives the layout engine its own rectangle type over java.awt.geom.Rectangle2D, with right and
 * bottom edges added. The nested Double stores the position and size as public doubles. The
 * results of intersection, union and getBounds2D are new layout engine rectangles.
 */
package oracle.bali.jle.geom;

/**
 * A rectangle in the double precision coordinates of the layout engine.
 */
public abstract class Rectangle2D extends java.awt.geom.Rectangle2D
{
  public static class Double extends Rectangle2D
  {
    public double x;
    public double y;
    public double width;
    public double height;

    public Double()
    {
    }

    public Double(double x, double y, double width, double height)
    {
      setRect(x, y, width, height);
    }

    public double getX()
    {
      return x;
    }

    public double getY()
    {
      return y;
    }

    public double getWidth()
    {
      return width;
    }

    public double getHeight()
    {
      return height;
    }

    public boolean isEmpty()
    {
      // A width or height of zero or less counts as empty.
      return (width <= 0.0) || (height <= 0.0);
    }

    public void setRect(double x, double y, double width, double height)
    {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
    }

    public String toString()
    {
      return "Rectangle2D.Double[" + x + ", " + y + ", " + width + ", " +
             height + "]";
    }
  }

  public double getRight()
  {
    // The right edge as x plus width; for x 5 and width 10 it is 15.
    return getX() + getWidth();
  }

  public double getBottom()
  {
    return getY() + getHeight();
  }

  public int outcode(double px, double py)
  {
    // Builds the java.awt outcode bits: a point left of, right of, above or below the rectangle
    // gets the matching bit.
    int out = 0;
    // An empty width puts every point outside on both sides; the same holds for an empty height
    // below.
    if (getWidth() <= 0)
      out |= OUT_LEFT | OUT_RIGHT;
    else if (px < getX())
      out |= OUT_LEFT;
    else if (px > getX() + getWidth())
      out |= OUT_RIGHT;

    if (getHeight() <= 0)
      out |= OUT_TOP | OUT_BOTTOM;
    else if (py < getY())
      out |= OUT_TOP;
    else if (py > getY() + getHeight())
      out |= OUT_BOTTOM;
    return out;
  }

  public Rectangle2D createIntersection(java.awt.geom.Rectangle2D r)
  {
    Rectangle2D dest = new Double();
    // The static java.awt intersect fills dest, so the result is a layout engine rectangle rather
    // than a java.awt one.
    intersect(this, r, dest);
    return dest;
  }

  public Rectangle2D createUnion(java.awt.geom.Rectangle2D r)
  {
    Rectangle2D dest = new Double();
    union(this, r, dest);
    return dest;
  }

  public java.awt.geom.Rectangle2D getBounds2D()
  {
    // Returns a new rectangle each time, so changing it leaves this one unchanged.
    return new Double(getX(), getY(), getWidth(), getHeight());
  }

  protected Rectangle2D()
  {
  }
}
