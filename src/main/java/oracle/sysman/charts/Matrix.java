package oracle.sysman.charts;

/**
 * A 2D affine transform, starting as the identity; translate and scale apply in the transform's
 * own coordinates, so the last one called acts first on a point:
 * x' = a*x + c*y + tx, y' = b*x + d*y + ty.
 */
public class Matrix
{
  /**
   * a, b, c, d are the linear part and tx, ty the translation; together they start as the
   * identity.
   */
  private float a = 1.0F, b = 0.0F, c = 0.0F, d = 1.0F, tx = 0.0F, ty = 0.0F;

  public void translate(float dx, float dy)
  {
    // The shift passes through the current linear part: after scale(2,2), translate(1,0) moves
    // points by 2.
    tx += a * dx + c * dy;
    ty += b * dx + d * dy;
  }

  public void scale(float sx, float sy)
  {
    a *= sx;
    b *= sx;
    c *= sy;
    d *= sy;
  }

  /** Maps p to the transformed space, in place. */
  public void transform(Pointf p)
  {
    float x = a * p.x + c * p.y + tx;
    float y = b * p.x + d * p.y + ty;
    p.x = x;
    p.y = y;
  }

  /** Maps p back from the transformed space, in place. */
  public void itransform(Pointf p)
  {
    // Undoes the translation first, then the linear part, the reverse of transform's order.
    p.x -= tx;
    p.y -= ty;
    idtransform(p);
  }

  /** Maps the distance p back from the transformed space, ignoring the translation. */
  public void idtransform(Pointf p)
  {
    // det is 0 after a scale by 0, and the divisions then give Infinity or NaN.
    float det = a * d - b * c;
    float x = (d * p.x - c * p.y) / det;
    float y = (a * p.y - b * p.x) / det;
    p.x = x;
    p.y = y;
  }
}
