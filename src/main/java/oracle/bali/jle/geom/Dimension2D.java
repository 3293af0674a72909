/*
 * Gives the layout engine its own size type over java.awt.geom.Dimension2D; the nested Double
 * stores the width and height as public doubles.
 */
package oracle.bali.jle.geom;

/**
 * A size in the double precision coordinates of the layout engine.
 */
public abstract class Dimension2D extends java.awt.geom.Dimension2D
{
  public static class Double extends Dimension2D
  {
    public double width;
    public double height;

    public Double()
    {
    }

    public Double(double width, double height)
    {
      this.width = width;
      this.height = height;
    }

    public double getWidth()
    {
      return width;
    }

    public double getHeight()
    {
      return height;
    }

    public void setSize(double width, double height)
    {
      this.width = width;
      this.height = height;
    }

    /**
     * Accepts any java.awt Dimension2D with exactly equal width and height, for example Double(2,
     * 3) matches another size of 2 by 3.
     */
    public boolean equals(Object o)
    {
      return (o instanceof java.awt.geom.Dimension2D) &&
             ((java.awt.geom.Dimension2D) o).getWidth() == width &&
             ((java.awt.geom.Dimension2D) o).getHeight() == height;
    }

    public int hashCode()
    {
      // Combines the hashes of width and height, so sizes that are equal under equals hash alike
      // in the usual cases.
      return java.lang.Double.hashCode(width) * 31 +
             java.lang.Double.hashCode(height);
    }

    public String toString()
    {
      return "Dimension2D.Double[" + width + ", " + height + "]";
    }
  }

  protected Dimension2D()
  {
  }
}
