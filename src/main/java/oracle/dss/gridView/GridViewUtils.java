package oracle.dss.gridView;

import java.util.Arrays;

/**
 * Helpers shared by the grid views and their exports.
 */
public class GridViewUtils
{
  /**
   * Whether two page-edge positions (one member index per page layer) are the
   * same page. Two nulls are the same; null and a position are not.
   */
  public static boolean equalsHPos(int[] hPos1, int[] hPos2)
  {
    return Arrays.equals(hPos1, hPos2);
  }
}
