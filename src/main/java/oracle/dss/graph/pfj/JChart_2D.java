/*
 * Base layer for 2D charts that holds a frame object, a clip rectangle, and per-series depth-plane
 * and axis assignments. copyParams reads the depth settings, the riser type and the series types
 * from the perspective. It computes depth planes when a depth effect is wanted and fills the
 * axis-assignment table. calc then builds the frame through the overridable createFrame and
 * derives m_rClip from the perspective's frame rectangle. The edge, scroller and release calls go
 * to m_Frame when it exists and otherwise fall back to the perspective; calcFrontOffset and
 * calcBackOffset turn a plane index into fractions of the total depth.
 */
package oracle.dss.graph.pfj;

import java.awt.Rectangle;

// --------------------------------
public abstract class JChart_2D extends JChart_Base {
  FrameObj m_Frame;
  /**
   * Clip rectangle handed to drawn shapes; it is null whenever the frame is absent or its
   * rectangle is empty.
   */
  Rectangle m_rClip;
  int m_nBaseType;
  /**
   * Riser type code for each series, read from the perspective; calcDepthPlanes accepts 1, 2 and 3
   * in both modes, and 12 only in absolute mode.
   */
  int[] m_seriesTypes;
  /**
   * Axis index for each series; every entry is 0 unless the graph is dual-Y, Pareto or multi-Y.
   */
  int[] m_axisAssignments;
  /**
   * Depth plane index for each series, filled by calcDepthPlanes.
   */
  int[] m_seriesPlanes;
  /**
   * Number of depth planes; it is recomputed only when the depth radius is positive and a depth
   * effect is wanted.
   */
  int m_nDepthPlanes;
  int m_nDepthAngle;
  int m_nDepthRadius;
// --------------------------------
  public void calc()
  {
    Rectangle rFrame = null;
    super.calc();
    createFrame();
    if (null != m_Frame)
      m_Frame.calc();

    // m_rClip takes the perspective's frame rectangle only when a frame exists and that rectangle
    // is non-empty, so an override of createFrame that leaves m_Frame null also leaves the clip
    // null.
    if (null != m_Frame)
      rFrame = m_Perspective.getFrameRect(false);

    if (rFrame != null && !rFrame.isEmpty())
      m_rClip = rFrame;
    else
      m_rClip = null;
  } /* end of calc() */

// --------------------------------
  public double calcBackOffset(int plane, int maxPlanes)
  {
    // The back edge of a plane as a fraction of the depth is plane/maxPlanes; for example, plane 1
    // of 4 gives 0.25. Zero planes returns 0 rather than dividing by zero.
    if (maxPlanes == 0) {
      return 0.0;
    }
    else {
      double frac = 1.0/maxPlanes;
      return frac * plane;
    }
  } /* end of calcBackOffset() */

// --------------------------------
  public void calcDataScrollers() {
    // delegate this behavior to m_Frame
    m_Frame.calcDataScrollers();
  }

// --------------------------------
  public int calcDepthPlanes()
  {
    // Gives each live series a plane in m_seriesPlanes and returns the plane count. In absolute
    // mode each line series gets its own plane from 0, all risers share the next plane, and each
    // area series gets its own plane after that; for example, two lines, one riser and one area
    // give planes 0, 1, 2, 3 and a count of 4.
    SeriesEnumerator liveSeries = getResetSeriesEnumerator();
    int nDepthPlanes = 0;
    int nPlane = 0;
    boolean needRisers = false;
    boolean needAreas = false;
    boolean needLines = false;
    int nThisPlane;
    int nthSeries;
    int riserType;
    // Reallocated on every call, so a series the enumerator skips keeps plane 0.
    m_seriesPlanes = new int[m_nTotalSeries];
    if (m_bAbsolute)
    {
      while (liveSeries.hasMoreElements())
      {
        nthSeries = liveSeries.nextSeries();
        // The enumerator must yield indices below m_nTotalSeries, and any type outside the cases
        // below throws AssertionException.
        PfjAssert.pfjAssert((nthSeries >= 0) && (nthSeries < m_nTotalSeries));
        riserType = m_seriesTypes[nthSeries];
        switch (riserType) {
         case 1:
           needRisers = true;
           break;
         case 3:
           // lines need the plane to themselves--set the plane they will use
           m_seriesPlanes[nthSeries] = nPlane;
           nPlane++;
           nDepthPlanes++;
           break;
         case 2:
           needAreas = true;
           nDepthPlanes++;
           break;
         case 12:
           needRisers = true;
           break;
         default:
           throw new AssertionException("Unknown riser type = " + riserType + " for series = " + nthSeries);
        } // switch
      } // while
      nThisPlane = nPlane; // immediately follows line planes, if any
      if (needRisers) {
        nDepthPlanes++;
        // risers share the plane that follows the line planes
        liveSeries.reset();

        while (liveSeries.hasMoreElements())
        {
          nthSeries = liveSeries.nextSeries();
          riserType = m_seriesTypes[nthSeries];
          if (riserType == 1)
            m_seriesPlanes[nthSeries] = nThisPlane; // set riser plane in the series
          // Any type-12 series sets the count to exactly 2, replacing the line and area planes
          // counted in the first pass.
          if (riserType == 12)
            nDepthPlanes = 2;
        }
        nThisPlane++;
      }
      if (needAreas) {
        liveSeries.reset();
        while (liveSeries.hasMoreElements())
        {
          nthSeries = liveSeries.nextSeries();
          riserType = m_seriesTypes[nthSeries];
          if (riserType == 2)
            m_seriesPlanes[nthSeries] = nThisPlane++; // each area series gets its own plane
        }
      }
    } // m_bAbsolute
    else {
      // Non-absolute mode stacks planes by kind: all lines share plane 0, risers take the next
      // free plane and areas the one after, so the count is at most 3. For example, lines and
      // areas without risers put lines on 0 and areas on 1 and return 2.
      int seriesPlane = 0;
      while (liveSeries.hasMoreElements())
      {
        nthSeries = liveSeries.nextSeries();
        PfjAssert.pfjAssert((nthSeries >= 0) && (nthSeries < m_nTotalSeries));
        riserType = m_seriesTypes[nthSeries];
        switch (riserType) {
        case 1:
          needRisers = true;
          break;
        case 2:
          needAreas = true;
          break;
        case 3:
          needLines = true;
          m_seriesPlanes[nthSeries] = seriesPlane;
          break;
        default:
          throw new AssertionException("unknown seriesType = " + riserType);
        } // switch
      } // while
      if (needLines) {
        seriesPlane++; // idx to next free plane
        nDepthPlanes++;
      }
      if (needRisers) {
        liveSeries.reset();
        while (liveSeries.hasMoreElements())
        {
          nthSeries = liveSeries.nextSeries();
          riserType = m_seriesTypes[nthSeries];
          if (riserType == 1)
            m_seriesPlanes[nthSeries] = seriesPlane;
        }
        seriesPlane++; // idx to next free plane
        nDepthPlanes++;
      }
      if (needAreas) {
        liveSeries.reset();
        while (liveSeries.hasMoreElements())
        {
          nthSeries = liveSeries.nextSeries();
          riserType = m_seriesTypes[nthSeries];
          if (riserType == 2)
            m_seriesPlanes[nthSeries] = seriesPlane;
        }
        nDepthPlanes++;
      }

    } // else (! m_bAbsolute)

    return nDepthPlanes;
  }

// --------------------------------
  public double calcFrontOffset(int plane, int maxPlanes)
  {
    if (maxPlanes == 0) {
      return 0.0;
    }
    else {
      // The front edge is one section past the back edge, (plane+1)/maxPlanes; plane 1 of 4 gives
      // 0.5, which pairs with calcBackOffset's 0.25.
      double secSize = 1.0/(double) maxPlanes;
      return ( secSize * (double) plane) + secSize;
    }
  } /* end of calcFrontOffset() */

// --------------------------------
  protected void copyParams()
  {
    super.copyParams();
    // Depth and series settings are read before calcDepthPlanes, which indexes m_seriesTypes.
    m_nDepthRadius = m_Perspective.getDepthRadius();
    m_nDepthAngle = m_Perspective.getDepthAngle();
    m_nBaseType = m_gt.getRiserType();
    m_seriesTypes = m_Perspective.getSeriesTypes();
    // When this test fails, m_nDepthPlanes and m_seriesPlanes keep whatever they held before,
    // which is 0 and null if they were never computed.
    if ((m_nDepthRadius > 0)
        && m_gt.wantDepthEffect()) {
        m_nDepthPlanes = calcDepthPlanes();
    }
    // Rebuilt on every call with one entry per series.
    m_axisAssignments = new int[m_nTotalSeries];
    if (m_gt.isDualY() || m_gt.isParetoType() || m_gt.isMultiY()) {
      for (int s = 0; s < m_nTotalSeries; s++) {
        m_axisAssignments[s] = m_Perspective.getAxisAssignment(s);
      }
    }
    else {
      for (int s = 0; s < m_nTotalSeries; s++) {
        m_axisAssignments[s] = 0;
      }
    }
  } /* end of copyParams() */
// --------------------------------
  public void createFrame()
  {
    // Subclasses override this to supply their own frame type; calc calls it every time, so each
    // calc replaces the previous frame.
    m_Frame = new FrameObj(m_Perspective);
  }  // end of createFrame()
// --------------------------------
  public int getAxisAssignment(int nthSeries) {
      // Valid only after copyParams has run and for 0 <= nthSeries < m_nTotalSeries; otherwise the
      // array access fails.
      return m_axisAssignments[nthSeries];
  }
// --------------------------------
  public void init(Perspective pers)
  {
    super.init(pers);
    // With the frame cleared, the edge getters and the scroller check use their fallbacks until
    // calc builds a new frame.
    m_Frame = null;
  } /* end of init() */
// --------------------------------
  public boolean isGroupScrollerPresent() {
    boolean rc = false;
    if (null != m_Frame) {
      rc = m_Frame.isGroupScrollerPresent();
    }
    return rc;
  }
// --------------------------------
  public Rectangle getLeftFrameEdge()
  {
    // Without a frame, each edge getter returns the whole frame rectangle from the perspective.
    if (null != m_Frame)
      return m_Frame.getLeftEdge();
    else
      return m_Perspective.getFrameRect(false);
  }
// --------------------------------
  public Rectangle getRightFrameEdge()
  {
    if (null != m_Frame)
      return m_Frame.getRightEdge();
    else
      return m_Perspective.getFrameRect(false);
  }
// --------------------------------
  public Rectangle getBottomFrameEdge()
  {
    if (null != m_Frame)
      return m_Frame.getBottomEdge();
    else
      return m_Perspective.getFrameRect(false);
  } /* end of getBottomFrameEdge() */
// --------------------------------
  public void releaseReferences()
  {
    // The frame's references are released before the base class releases its own.
    if (null != m_Frame)
      m_Frame.releaseReferences();
    super.releaseReferences();
  }
// --------------------------------
}
