package oracle.sysman.sdo.sdoa;

import oracle.sysman.sdo.sdos.SdosDimInfo;

/**
 * Rules for combining layers of different coordinate systems.
 */
public class SdoaTransformation
{
  private SdoaTransformation()
  {
  }

  /**
   * Whether two layers' dimension infos are the same: the same dimensions, in order, with the
   * same bounds and tolerance (names are not compared).
   */
  public static boolean isEqualDimInfo(SdosDimInfo[] a, SdosDimInfo[] b)
  {
    // Two nulls count as equal; one null against an array counts as unequal.
    if (a == null || b == null)
      return a == b;
    if (a.length != b.length)
      return false;
    for (int i = 0; i < a.length; i++)
    {
      // Doubles are compared exactly, so bounds that differ only by rounding make the infos
      // unequal.
      if (a[i].getLowerBound() != b[i].getLowerBound()
          || a[i].getUpperBound() != b[i].getUpperBound()
          || a[i].getTolerance() != b[i].getTolerance())
        return false;
    }
    return true;
  }
}
