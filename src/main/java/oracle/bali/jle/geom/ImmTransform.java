/*
 * An affine transform that refuses to change once constructed, so that one instance, such as the
 * identity, can be shared. The constructors lock it after the superclass has set the matrix, and
 * each mutator it overrides then throws UnsupportedOperationException through _refuse.
 */
package oracle.bali.jle.geom;

/**
 * An AffineTransform that cannot be changed, so that it can be shared.
 */
public class ImmTransform extends AffineTransform
{
  public static ImmTransform getIdentity()
  {
    // Hands back the same shared identity instance on each call.
    return _sIdentity;
  }

  public ImmTransform(java.awt.geom.AffineTransform tran)
  {
    super(tran);
    // Locks only after super has set the matrix, so a mutator called while the superclass
    // constructor runs is still let through.
    _locked = true;
  }

  public ImmTransform(double m00, double m10, double m01, double m11,
                      double m02, double m12)
  {
    super(m00, m10, m01, m11, m02, m12);
    _locked = true;
  }

  public void translate(double tx, double ty)
  {
    _refuse();
  }

  public void scale(double sx, double sy)
  {
    _refuse();
  }

  public void rotate(double theta)
  {
    _refuse();
  }

  public void shear(double shx, double shy)
  {
    _refuse();
  }

  public void setToIdentity()
  {
    _refuse();
  }

  public void setTransform(java.awt.geom.AffineTransform tx)
  {
    _refuse();
  }

  public void setTransform(double m00, double m10, double m01, double m11,
                           double m02, double m12)
  {
    _refuse();
  }

  public void concatenate(java.awt.geom.AffineTransform tx)
  {
    _refuse();
  }

  public void preConcatenate(java.awt.geom.AffineTransform tx)
  {
    _refuse();
  }

  public void invert()
  {
    _refuse();
  }

  public void setToTranslation(double tx, double ty)
  {
    _refuse();
  }

  public void setToScale(double sx, double sy)
  {
    _refuse();
  }

  public void setToRotation(double theta)
  {
    _refuse();
  }

  private void _refuse()
  {
    // _locked is still false during construction, so a mutator reached then does not throw.
    if (_locked)
      throw new UnsupportedOperationException("ImmTransform is immutable");
  }

  private boolean _locked;

  private static final ImmTransform _sIdentity =
    new ImmTransform(1, 0, 0, 1, 0, 0);
}
