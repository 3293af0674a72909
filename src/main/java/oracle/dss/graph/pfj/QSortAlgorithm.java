package oracle.dss.graph.pfj;

import java.util.Vector;

import oracle.dss.graph.pfj.model3d.Model3DFlatFace;
import oracle.dss.graph.pfj.model3d.Point3d;

/**
 * Quick sort of the 3D models of a chart into drawing order: the farthest from the eye first,
 * so that nearer ones are drawn over them.
 */
public class QSortAlgorithm
{
  /**
   * Sorts the models by the distance calcDistance last gave them, farthest first.
   * @param models the Model3DFlatFace objects, sorted in place
   * @param eye the viewer, at which the distances were taken
   */
  public void sortDistance(Vector models, Point3d eye)
  {
    // An empty vector gives hi of -1 and one model gives 0; sort returns at once for both.
    sort(models, 0, models.size() - 1);
  }

  private void sort(Vector v, int lo, int hi)
  {
    if (lo >= hi)
      return;
    // The unsigned shift keeps the midpoint right even if lo + hi overflows int.
    double pivot = ((Model3DFlatFace) v.elementAt((lo + hi) >>> 1)).getDistance();
    int i = lo;
    int j = hi;
    while (i <= j)
    {
      // Larger distances move left, so the farthest model is drawn first; equal distances stop
      // both scans.
      while (((Model3DFlatFace) v.elementAt(i)).getDistance() > pivot)
        i++;
      while (((Model3DFlatFace) v.elementAt(j)).getDistance() < pivot)
        j--;
      if (i <= j)
      {
        Object t = v.elementAt(i);
        v.setElementAt(v.elementAt(j), i);
        v.setElementAt(t, j);
        i++;
        j--;
      }
    }
    // After the loop j < i, so the two halves never overlap.
    sort(v, lo, j);
    sort(v, i, hi);
  }
}
