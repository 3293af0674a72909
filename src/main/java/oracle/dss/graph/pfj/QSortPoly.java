package oracle.dss.graph.pfj;

import java.awt.Polygon;
import java.util.Vector;

/**
 * Quick sort of the side faces of a marker drawn with depth into drawing order: the faces
 * farthest back along the depth first. The depth runs up and to the right for direction 0, up
 * and to the left for direction 1.
 */
public class QSortPoly
{
  private QSortPoly()
  {
  }

  /** Sorts polys[lo..hi] in place. */
  public static void quickSortPoly(Vector polys, int lo, int hi, int direction)
  {
    // An empty or one-element range is already in order; pass hi as size - 1 for the whole vector.
    if (lo >= hi)
      return;
    // Depth is recomputed on every comparison, so the polygons must not change during the sort.
    double pivot = depth((Polygon) polys.elementAt((lo + hi) >>> 1), direction);
    int i = lo;
    int j = hi;
    while (i <= j)
    {
      // Larger depth goes to the front, so faces farthest back are drawn first.
      while (depth((Polygon) polys.elementAt(i), direction) > pivot)
        i++;
      while (depth((Polygon) polys.elementAt(j), direction) < pivot)
        j--;
      if (i <= j)
      {
        Object t = polys.elementAt(i);
        polys.setElementAt(polys.elementAt(j), i);
        polys.setElementAt(t, j);
        i++;
        j--;
      }
    }
    quickSortPoly(polys, lo, j, direction);
    quickSortPoly(polys, i, hi, direction);
  }

  /** @return how far back along the depth the centre of the polygon lies */
  private static double depth(Polygon p, int direction)
  {
    double cx = 0;
    double cy = 0;
    for (int k = 0; k < p.npoints; k++)
    {
      cx += p.xpoints[k];
      cy += p.ypoints[k];
    }
    // A polygon with no points counts as centred at (0, 0); dividing 0 by 0 would give NaN.
    if (p.npoints > 0)
    {
      cx /= p.npoints;
      cy /= p.npoints;
    }
    // Screen y grows downwards. For direction 0, centre (10, 4) gives 6 and (12, 2) gives 10, so
    // the second sorts first.
    return (direction == 0 ? cx : -cx) - cy;
  }
}
