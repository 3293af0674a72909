package oracle.sysman.charts;

/**
 * A point with float coordinates, changed in place by Matrix.
 */
public class Pointf
{
  /**
   * Public and mutable; Matrix overwrites x and y in place.
   */
  public float x;
  public float y;

  public Pointf(float x, float y)
  {
    this.x = x;
    this.y = y;
  }

  public String toString()
  {
    return "Pointf[" + x + "," + y + "]";
  }
}
