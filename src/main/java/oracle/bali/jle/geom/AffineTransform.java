/*
 * Extends the java.awt affine transform so that point results come back as layout engine Point2D
 * objects and inversion failures come back as this package's NoninvertibleTransformException. Each
 * overriding method lets the superclass do the arithmetic, then copies the result into a layout
 * engine point or rethrows the java.awt exception as the layout engine one.
 */
package oracle.bali.jle.geom;

/**
 * An affine transform of layout engine coordinates; the points it returns are
 * layout engine points.
 */
public class AffineTransform extends java.awt.geom.AffineTransform
{
  public AffineTransform()
  {
  }

  public AffineTransform(java.awt.geom.AffineTransform tran)
  {
    super(tran);
  }

  public AffineTransform(double m00, double m10, double m01, double m11,
                         double m02, double m12)
  {
    super(m00, m10, m01, m11, m02, m12);
  }

  /**
   * The result is computed into a fresh point before being copied, so src and dst may be the same
   * object; callers should use the returned point, as a plain java.awt dst is left unchanged.
   */
  public Point2D transform(java.awt.geom.Point2D src,
                           java.awt.geom.Point2D dst)
  {
    Point2D result = _toResult(dst);
    java.awt.geom.Point2D p = super.transform(src, null);
    result.setLocation(p.getX(), p.getY());
    return result;
  }

  public Point2D inverseTransform(java.awt.geom.Point2D src,
                                  java.awt.geom.Point2D dst)
    throws NoninvertibleTransformException
  {
    Point2D result = _toResult(dst);
    try
    {
      // Passing null makes the superclass allocate a new point, so src is read fully before result
      // is written.
      java.awt.geom.Point2D p = super.inverseTransform(src, null);
      result.setLocation(p.getX(), p.getY());
    }
    catch (java.awt.geom.NoninvertibleTransformException e)
    {
      // Keeps only the message, so callers catch just the layout engine exception type.
      throw new NoninvertibleTransformException(e.getMessage());
    }
    return result;
  }

  public void inverseTransform(double[] srcPts, int srcOff, double[] dstPts,
                               int dstOff, int numPts)
    throws NoninvertibleTransformException
  {
    try
    {
      super.inverseTransform(srcPts, srcOff, dstPts, dstOff, numPts);
    }
    catch (java.awt.geom.NoninvertibleTransformException e)
    {
      throw new NoninvertibleTransformException(e.getMessage());
    }
  }

  public AffineTransform createInverse()
    throws NoninvertibleTransformException
  {
    try
    {
      // Wraps the inverse so that the result is again a layout engine transform.
      return new AffineTransform(super.createInverse());
    }
    catch (java.awt.geom.NoninvertibleTransformException e)
    {
      throw new NoninvertibleTransformException(e.getMessage());
    }
  }

  public Object clone()
  {
    // Returns a copy made with the copy constructor, so a clone is always of this class, even for
    // a subclass.
    return new AffineTransform(this);
  }

  /**
   * Writes into dst when it is a layout engine point, else into a new one
   * (java.awt points from outside are not written into).
   */
  private static Point2D _toResult(java.awt.geom.Point2D dst)
  {
    return (dst instanceof Point2D) ? (Point2D) dst : new Point2D.Double();
  }
}
