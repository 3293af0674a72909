/*
 * Builds pie slices from start and end angles in turns and checks the draw type and side that
 * JChart_2D_Pie.calcSlicePositionAndOrient gives them: front, back, wide or wrapping slices, and a
 * slice ending on zero.
 */
package oracle.dss.graph.pfj;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The pie chart's draw order classes of slices, by where their angles (in turns) lie.
 */
public class PieSliceOrderTest
{
  /**
   * Sets the start and end angles and their midpoint, then lets a new chart object classify the
   * slice in place.
   */
  private static PieSliceObj slice(double start, double end)
  {
    PieSliceObj slice = new PieSliceObj();
    slice.m_fAngleStart = start;
    slice.m_fAngleEnd = end;
    slice.m_fAngleAvg = (start + end) / 2;
    new JChart_2D_Pie().calcSlicePositionAndOrient(slice);
    return slice;
  }

  @Test
  public void frontAndBackSlicesAndSides()
  {
    PieSliceObj front = slice(0.3, 0.45);
    assertEquals(20, front.m_nSliceType);
    assertEquals(1, front.m_nSliceSide);

    PieSliceObj back = slice(0.8, 0.95);
    assertEquals(10, back.m_nSliceType);
    assertEquals(0, back.m_nSliceSide);
  }

  @Test
  public void slicesOverHalfATurnOrWrappingBeforeThreeQuartersAreType3()
  {
    assertEquals(3, slice(0.1, 0.7).m_nSliceType);
    // 0.6 to 0.1 wraps past zero, its end lying below its start.
    assertEquals(3, slice(0.6, 0.1).m_nSliceType);
  }

  @Test
  public void aSliceEndingAtZeroIsAThreshold()
  {
    // 0.9 to 0.0 ends on the zero angle itself and gets type 21.
    assertEquals(21, slice(0.9, 0.0).m_nSliceType);
  }
}
