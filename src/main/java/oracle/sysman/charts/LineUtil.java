/*
 * Tests whether a line segment touches an axis-aligned rectangle by Cohen-Sutherland clipping:
 * each endpoint gets a bit code of the sides it lies beyond, and an outside endpoint is moved onto
 * the edge it crosses until the two codes decide the answer.
 */
package oracle.sysman.charts;

/**
 * Line geometry for the charts.
 */
public class LineUtil
{
  /**
   * Bit flags that outCode combines, so a point can be beyond two sides at once; LEFT|TOP is 9.
   */
  private static final int INSIDE = 0, LEFT = 1, RIGHT = 2, BOTTOM = 4, TOP = 8;

  private LineUtil()
  {
  }

  /**
   * Whether the segment (x0,y0)-(x1,y1) crosses or lies in the rectangle minX..maxX, minY..maxY,
   * by Cohen-Sutherland clipping.
   */
  public static boolean cohenSutherlandLineClip(float x0, float y0, float x1, float y1,
                                                float minX, float maxX, float minY, float maxY)
  {
    int code0 = outCode(x0, y0, minX, maxX, minY, maxY);
    int code1 = outCode(x1, y1, minX, maxX, minY, maxY);
    while (true)
    {
      if ((code0 | code1) == INSIDE)
        return true;
      // A bit shared by both endpoints means both lie beyond the same side, so the segment misses.
      if ((code0 & code1) != 0)
        return false;
      int out = (code0 != INSIDE) ? code0 : code1;
      float x, y;
      if ((out & TOP) != 0)
      {
        // The other endpoint lacks TOP, so y1 != y0; for (0,0)-(10,20) with maxY 10 this gives x =
        // 10*10/20 = 5.
        x = x0 + (x1 - x0) * (maxY - y0) / (y1 - y0);
        y = maxY;
      }
      else if ((out & BOTTOM) != 0)
      {
        x = x0 + (x1 - x0) * (minY - y0) / (y1 - y0);
        y = minY;
      }
      else if ((out & RIGHT) != 0)
      {
        y = y0 + (y1 - y0) * (maxX - x0) / (x1 - x0);
        x = maxX;
      }
      else
      {
        y = y0 + (y1 - y0) * (minX - x0) / (x1 - x0);
        x = minX;
      }
      // The clipped endpoint takes the crossing point and a fresh code, and the loop tests again.
      if (out == code0)
      {
        x0 = x;
        y0 = y;
        code0 = outCode(x0, y0, minX, maxX, minY, maxY);
      }
      else
      {
        x1 = x;
        y1 = y;
        code1 = outCode(x1, y1, minX, maxX, minY, maxY);
      }
    }
  }

  private static int outCode(float x, float y, float minX, float maxX, float minY, float maxY)
  {
    int code = INSIDE;
    if (x < minX)
      code |= LEFT;
    else if (x > maxX)
      code |= RIGHT;
    if (y < minY)
      code |= BOTTOM;
    else if (y > maxY)
      code |= TOP;
    return code;
  }
}
