/*
 * Gives the layout engine its own point type over java.awt.geom.Point2D; the nested Double stores
 * x and y as public doubles.
 */
package oracle.bali.jle.geom;

/**
 * A point in the double precision coordinates of the layout engine.
 */
public abstract class Point2D extends java.awt.geom.Point2D
{
  public static class Double extends Point2D
  {
    public double x;
    public double y;

    public Double()
    {
    }

    public Double(double x, double y)
    {
      this.x = x;
      this.y = y;
    }

    public double getX()
    {
      return x;
    }

    public double getY()
    {
      return y;
    }

    /**
     * Overwrites both coordinates in place; AffineTransform writes its results through this
     * method.
     */
    public void setLocation(double x, double y)
    {
      this.x = x;
      this.y = y;
    }

    public String toString()
    {
      return "Point2D.Double[" + x + ", " + y + "]";
    }
  }

  protected Point2D()
  {
  }
}
