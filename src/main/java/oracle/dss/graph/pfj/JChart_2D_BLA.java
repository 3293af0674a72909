/*
 * Turns per-series, per-group data values into drawable shapes for 2D bar, line and area charts,
 * with an optional 2.5D depth effect. calcDataAbsolute converts each value into a value-axis
 * coordinate in m_numYCoords and a validity flag in m_dataOK. calc then computes per-series depth
 * offsets and ordinal coordinates, and draws areas, then bars, then lines. Bars pass through sign-
 * and axis-specific passes that end in drawOneBarRiser. Areas are first gathered into vectors of
 * PointInfo runs and then closed into polygons. Every shape is emitted by constructing a DetRect,
 * DetPolygon or DetLine on m_Detectiv, and the code relies on construction order to decide which
 * shape covers which.
 */
package oracle.dss.graph.pfj;

import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.Vector;

import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.BlackBoxObj;
import oracle.dss.graph.pfj.draw.DetLine;
import oracle.dss.graph.pfj.draw.DetPolygon;
import oracle.dss.graph.pfj.draw.DetRect;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.graph.pfj.draw.SimpleBlackBoxObj;

/**
 * The Chart for 2D Bar, Line, and Area Graph Types.
 */
public class JChart_2D_BLA extends JChart_2D_Standard
{
  /**
   * Divisor applied to the back wall's height (or width, for horizontal charts) in
   * drawOneLineRiser to size 2.5D lines. With a back wall 1200 high and a line thickness of 50,
   * the riser is 1200 / 12 * 50 / 100 = 50 units thick.
   */
  public static final double DEPTH_FACTOR = 12;
  /**
   * Shade factors passed to DetPolygon for the faces of 2.5D risers. The front face keeps 1.0, and
   * the side, top and bottom faces darken progressively when auto-shading is on.
   */
  public static final double UNSHADED = 1.0;
  public static final double SHADING_FRONT = 1.0;
  public static final double SHADING_TOP = 0.8;
  public static final double SHADING_SIDE = 0.6;
  public static final double SHADING_BOTTOM = 0.4;

  public static final boolean DRAW_NEG_SERIES = true;
  public static final boolean DRAW_POS_SERIES = false;

  /**
   * Set by copyParams and always false for waterfall graphs. wantRisersFromZero reads it to decide
   * whether bars and areas start at the zero coordinate instead of the axis base.
   */
  boolean m_bFromZero;
  /**
   * Both flags come from the graph type in copyParams. They choose whether bars and lines are
   * drawn in separate Y1 and Y2 passes and in which order.
   */
  boolean m_bBipolar;
  boolean m_bDualY;
  /**
   * Forced off when a depth radius is set, so pictograph bars only ever occur on flat charts.
   */
  boolean m_bBarAsPictograph;
  /**
   * Percentage of the DEPTH_FACTOR-derived thickness used for 2.5D line risers. It is divided by
   * 100 in drawOneLineRiser.
   */
  int m_nLineThick;
  /**
   * Indexed by series number and filled only when wantDepthEffect holds. Front minus back gives
   * the depth vector that the 2.5D faces are extruded along, and the front offset shifts front
   * faces.
   */
  Point[] m_seriesBackOffsets;
  Point[] m_seriesFrontOffsets;
  /**
   * Refreshed from the perspective at the start of every calc pass.
   */
  boolean m_bTransparentMarkers = false;
  /**
   * Overwritten per series by the area and bar drawing code from the series axis setting. It is
   * cleared again when the axis is logarithmic and the baseline value is not positive.
   */
  boolean m_bNonZeroBaseline = false;
  /**
   * Coordinate of the non-zero baseline on the value axis. The bar and area code writes it, and
   * the area polygon builders read it when closing an area against the baseline, so the last
   * series processed determines the value used.
   */
  int m_baseLineYCoord = 0;

  /**
   * Size, in device units, of the marker rectangle drawn for a bar
   * whose visible height or width is zero.
   */
  private static final int INVISIBLE_RECT_SIZE = 3;



  // this is our interface method.
  @Override
  public void calc()
  {
    // Marker transparency is taken before the base pass so the drawing below sees this pass's
    // setting.
    m_bTransparentMarkers = m_Perspective.getTransparentMarkers();
    // reset on every pass
    m_baseLineYCoord = 0;
    // The drawing below reads m_numYCoords and m_dataOK, the per-series, per-group arrays that
    // calcDataAbsolute fills.
    super.calc();

    // get depth offsets if necessary
    calcFrontBackOffsets();

    // If we have a riser bar combination,
    // calculate the ordinal position separately.
    if (m_gt.isRiserBar() && isComboWithBar())
      calcBarOrdinalCoords();
    else
      calcOrdinalCoords();


    // Bipolar graphs with a depth effect are handled as a special case
    if (m_bBipolar && wantDepthEffect())
    {
      // With depth, a bipolar chart is drawn one axis half at a time instead of by riser kind, so
      // one half's bars can cover the other half's areas.
      calcBiPolarTwoHalfD();
    }
    else
    {
      // Draw a separating line for Bipolar-graphs
      if (m_bBipolar)
        drawDualAxisLine();

      // Always draw areas first so that they don't cover up lines or bars
      drawAreaRisers();

      // Always draw bars next to cover up areas
      drawBarRisers();

      // Lines always draw last since they need to go on top
      drawLineRisers();
    }

    // If we have a waterfall graph, connect the data elements
    if (m_gt.isWaterfall())
      drawWaterfallLines();

    // If we were asked to display data values, do so...
    if (m_bDataTextDisplay)
      drawDataValues();

    // Fit lines are drawn only for absolute (non-stacked) data, after the risers and data values.
    if (m_bAbsolute)
      drawFitLines();

  }

  /**
   * With reverse_order false, the first block draws Y2 areas, Y2 bars and Y2 lines (axis ID 1),
   * and the second block draws the Y1 half (axis ID 0) over it. A horizontal chart with a depth
   * angle above 90 reverses this so Y1 goes first. Each half keeps the area, bar, line order.
   */
  private void calcBiPolarTwoHalfD()
  {
    // Areas and bars are 2 separate calls each,
    // and lines are a single call.
    // Horizontal graphs with a depth angle over 90 draw the axes in
    // reverse order.
    boolean reverse_order = (m_bHorz && m_nDepthAngle > 90);

    // Draw a separating line for Bipolar-graphs
    drawDualAxisLine();

    // Always draw areas first so that they don't cover up lines or bars
    drawAreaRisers(true, reverse_order, !reverse_order);

    // Always draw bars next to cover up areas
    drawAxisBarRisers(reverse_order, !reverse_order);

    // Lines always draw last since they need to go on top
    if (reverse_order)
      drawAxisLineRisers(0);
    else
      drawAxisLineRisers(1);

    // Always draw areas first so that they don't cover up lines or bars
    drawAreaRisers(true, !reverse_order, reverse_order);

    // Always draw bars next to cover up areas
    drawAxisBarRisers(!reverse_order, reverse_order);

    // Lines always draw last since they need to go on top
    if (!reverse_order)
      drawAxisLineRisers(0);
    else
      drawAxisLineRisers(1);
  }

  /**
   * Recomputes the depth offsets only when a depth effect is wanted. Otherwise the arrays are left
   * as they are and are not read by the flat drawing paths.
   */
  private void calcFrontBackOffsets()
  {
    // If we expect to need front and back offsets, get them
    if (wantDepthEffect())
    {
      // The arrays are sized for all series, but entries exist only for series the enumerator
      // yields; the others stay null.
      m_seriesBackOffsets = new Point[m_nTotalSeries];
      m_seriesFrontOffsets = new Point[m_nTotalSeries];

      SeriesEnumerator se = getResetSeriesEnumerator();
      while (se.hasMoreElements())
      {
        int s = se.nextSeries();
        PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);

        m_seriesBackOffsets[s] = calcSeriesOffset(s, false);
        m_seriesFrontOffsets[s] = calcSeriesOffset(s, true);
      }
    }
  }

  /**
   * Draws nothing unless both the frame and the dual-axis line are displayed.
   */
  private void drawDualAxisLine()
  {
    if (m_Perspective.getFrameDisplay())
    {
      if (m_Perspective.getDualAxisLineDisplay())
      {
        // The split position is stored as a percentage, so 40 becomes 0.4 before being handed to
        // the frame.
        double fSplitPos =
            m_Perspective.getDualAxisSplitPosition() / 100.0;
        m_Frame.drawSeparator(m_bHorz, fSplitPos);
      }
    }
  }

  // Enumerate through the series and groups, and calculate
  // the coordinate positions on the Ordinate (Y) axis.
  //
  @Override
  protected void calcDataAbsolute()
  {
    // Fills m_numYCoords with the truncated value-axis coordinate of every enumerated series and
    // group, and m_dataOK with whether that point may be drawn. It also fills m_DataLabel when
    // data text is shown. Missing data, non-positive values on a log axis and ignored off-scale
    // values are flagged as not OK. The last two are replaced by 0, so both their coordinate and
    // their label come from zero.
    SeriesEnumerator se = getResetSeriesEnumerator();
    GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access,
                                               true);
    double fValue = 0;

    // Computed before any coordinates change, and used only by the overdraw pass at the end.
    int maxPerPixel = calcRisersPerPixel();
    boolean bNumberFormatCallBack = m_Perspective.isNumberFormatCallBack();
    int dataTextFormat = m_Perspective.getDataTextFormat();
    String dataTextFormatPattern = m_Perspective.getDataTextFormatPattern();

    // The arrays are reallocated on every call, so entries for series or groups the enumerators
    // skip stay 0 and false.
    m_numYCoords = new int[m_nTotalSeries][m_nTotalGroups];
    m_dataOK = new boolean[m_nTotalSeries][m_nTotalGroups];
    if (m_bDataTextDisplay)
      m_DataLabel = new String[m_nTotalSeries][m_nTotalGroups];

    se.reset();
    while (se.hasMoreElements())
    {
      int s = se.nextSeries();
      ge.reset();
      while (ge.hasMoreElements())
      {
        int g = ge.nextGroup();
        // Each point starts valid and is cleared by any of the checks below. A series without an
        // axis keeps true with coordinate 0.
        m_dataOK[s][g] = true;

        RelativeAxisObj axis = whichAxisForSeries(s, null);
        if (axis != null)
        {
          DatumObj din = getDataValue(s, g, DataItem.DI_GENERAL);
          fValue = din.m_fValue;
          if(!din.m_bOK)
            m_dataOK[s][g] = false;

          // make sure non-positive values are not plotted
          // on a log scale
          if (fValue <= 0 && axis.isLogScale())
          {
            m_dataOK[s][g] = false;
            fValue = 0;
          }

          // Off-scale values the axis says to ignore are hidden, and they are zeroed so neither
          // coordinate nor label uses the raw value.
          if(isIgnoredOffScale(axis, fValue))
          {
            m_dataOK[s][g] = false;
            fValue = 0;
          }

          // The cast truncates toward zero, so a coordinate of 245.9 is stored as 245.
          m_numYCoords[s][g] = (int)(axis.getValueCoord(fValue));

          if (m_bDataTextDisplay)
          {
            // do number callback if present
            if(bNumberFormatCallBack)
            {
              // The callback is given the series, group and axis index before formatting, so it
              // can format per point. Otherwise the perspective's data text format and pattern
              // apply.
              int axisIndex = axisAssignedToSeries(s, DataItem.DI_GENERAL);
              m_Perspective.getNumberFormatCallBack().setState(3, s, g, axisIndex, -3);
              String str = m_Perspective.getNumberFormatCallBack().toString(fValue);
              m_DataLabel[s][g] = str;
            }
            else
              m_DataLabel[s][g] = TDGNumberFormat.toString(m_Perspective,dataTextFormat,fValue,dataTextFormatPattern);
          }

        }
      }
    }
    // Runs after every coordinate is known, because it compares coordinates across series within
    // each group.
    calcOverdrawEliminate(maxPerPixel);
  }

  /**
   * When overdraw skipping is on and more than 4 risers share a pixel, series positions are split
   * into clusters of maxPerPixel. In every cluster processed, only the series with the smallest
   * and largest coordinate stay valid. For example, at 5 per pixel the series at positions 6, 8
   * and 9 of the cluster 5..9 are marked invalid if 5 and 7 hold the extremes.
   */
  private void calcOverdrawEliminate(int maxPerPixel)
  {
    SeriesEnumerator se = getResetSeriesEnumerator();
    GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access, true);

    if(m_Perspective.getOverdrawSkip() && maxPerPixel > 4)
    {
      ge.reset();
      while (ge.hasMoreElements())
      {
        int g = ge.nextGroup();
        // Example: 30 series at 5 per pixel gives 30 / 5 - 1 = 5, so the loop below handles i =
        // 1..4, positions 5..24. Positions 0..4 and 25..29 are left unchanged.
        int numberClusters = m_nSeries/maxPerPixel - 1;

        // the first cluster is never skipped
        for(int i = 1; i < numberClusters; i++)
        {
          int startPos = i*maxPerPixel;
          int endPos = startPos + maxPerPixel;
          PfjAssert.pfjAssert(endPos <= m_nSeries);
          int minS = -1;
          int maxS = -1;
          int minY = Integer.MAX_VALUE;
          int maxY = -Integer.MAX_VALUE;
          for(int j = startPos; j < endPos; j++)
          {
            int s = se.seriesAt(j);
            PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);
            // Only valid points compete. With equal coordinates the strict comparisons keep the
            // first series found as the minimum or maximum.
            if(m_dataOK[s][g])
            {
              int y = m_numYCoords[s][g];
              if(y < minY)
              {
                minY = y;
                minS = s;
              }
              if(y > maxY)
              {
                maxY  = y;
                maxS = s;
              }
            }
          }
          // keep only the lowest and highest series of the cluster
          if(minS != -1)
          {
            // Reached only when the cluster has at least one valid point. Every other valid or
            // invalid series in the cluster is then marked invalid.
            for(int j = startPos; j < endPos; j++)
            {
              int s = se.seriesAt(j);
              PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);
              if(s != minS && s != maxS)
              {
                m_dataOK[s][g] = false;
              }
            }
          }
        }
      }
    }
  }

  /**
   * Turns the series' depth plane into a fractional depth through calcFrontOffset or
   * calcBackOffset, then asks the frame for the matching 2D offset. It reads m_seriesPlanes and
   * m_nDepthPlanes, and m_Frame must be set.
   */
  public Point calcSeriesOffset(int s, boolean front)
  {
    Point p;

    if (front)
    {
      double fDepth = calcFrontOffset(m_seriesPlanes[s], m_nDepthPlanes);
      p = m_Frame.getDepthOffset(fDepth);
    }
    else
    {
      double fDepth = calcBackOffset(m_seriesPlanes[s], m_nDepthPlanes);
      p = m_Frame.getDepthOffset(fDepth);
    }

    return p;
  }


  /**
   * Calls the base first so the values below override whatever it copied.
   */
  @Override
  protected void copyParams()
  {
    super.copyParams();

    // Override params as needed
    m_bFromZero =
        ((m_gt.isWaterfall()) ? false : m_Perspective.getScaleFromZero());
    m_bBipolar = m_gt.isBipolar();
    m_bDualY = m_gt.isDualY();
    m_bBarAsPictograph =
        ((m_nDepthRadius > 0) ? false : m_Perspective.getDisplayBarAsPictograph());

    // Copy more params..
    m_nLineThick = m_Perspective.getDataLineThickness();
  }

  /**
   * An area needs at least two groups to form a segment, so nothing is drawn with fewer.
   */
  private void drawAreaRisers()
  {
    if (m_nGroups<2)
      return;

    // The first argument selects the 2.5D builder. Bipolar charts draw the Y2 areas before the Y1
    // areas. Non-bipolar charts make one Y1 call, which does not filter by axis because the axis
    // ID checks require m_bBipolar.
    if (wantDepthEffect())
    {
      if (m_bBipolar)
      {
        drawAreaRisers(true, false, true);
      }
      drawAreaRisers(true, true, false);
    }
    else
    {
      if (m_bBipolar)
      {
        drawAreaRisers(false, false, true);
      }
      drawAreaRisers(false, true, false);
    }
  }


  /**
   * For every area series that passes the axis filter, builds a vector with one PointInfo per
   * group holding the clipped left and right points of the polyline. Groups that break a run get
   * NULL_STATUS. The vectors are collected in enumeration order and passed to the flat or 2.5D
   * polygon builder, which closes each run against the baseline or the neighbouring stacked
   * series.
   */
  private void drawAreaRisers(boolean bAxis, boolean bY1, boolean bY2)
  {
    GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access, true);
    RelativeAxisObj axis = null;
    int g = 0;
    Point lastPt = null;
    int yZero = 0;
    int yBase = 0;
    double nonZeroBaselineValue = 0.0;
    Point prevPt = null;
    Vector outerAreaVector = new Vector();

    /* direction of series pass is affected by absolute graph,
       depth angle, and direction of axis
     */
    boolean descending = false;
    // The descending flag comes from Y1 whenever bY1 is set and otherwise from Y2, which this code
    // only requests in bipolar passes.
    if (bY1)
      descending = m_Y1Axis.isDescending();
    else
      descending = m_Y2Axis.isDescending();

    boolean dualPass = false;

    // Decides whether series are enumerated backward. Absolute charts never reverse. Flat stacked
    // charts always do. 2.5D stacked charts reverse on a descending vertical axis, or on a
    // horizontal chart when descending differs from "depth angle above 90".
    if (bAxis)
    {
      if (!m_bAbsolute)
      {
        if (m_bHorz)
        {
          if (descending != (m_nDepthAngle > 90))
            dualPass = true;
        }
        else
        {
          if (descending == true)
            dualPass = true;
        }
      }
    }
    else
    {
      if (!m_bAbsolute)
        dualPass = true;
    }

    // forward is the inverse of dualPass. It also tells the 2.5D builder which end of the vector
    // holds the series at the base of the stack.
    boolean forward = (dualPass == true) ? false : true;
    SeriesEnumerator se = getResetSeriesEnumerator(forward);

    while(se.hasMoreElements())
    {

      int s = se.nextSeries();
      PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);

      // A fresh vector per enumerated series. It is discarded for series that are skipped below,
      // so only area series on the wanted axis reach the outer vector.
      Vector innerAreaVector = new Vector();

      int counter = 0;

      // area series only
      if (m_seriesTypes[s] != 3)
        continue;

      // A series with no axis is skipped, and axis keeps the last area series that has one.
      RelativeAxisObj seriesAxis = whichAxisForSeries(s, null);
      if (seriesAxis == null)
        continue;
      axis = seriesAxis;
      // Coordinates of the axis maximum and minimum, swapped on a descending axis so that maxY is
      // the larger coordinate and the clamps below work for either direction.
      int maxY = (int) (axis.getValueCoord(axis.getMaxValue()));
      int minY = (int) (axis.getValueCoord(axis.getMinValue()));
      if (descending)
      {
        int tempY = minY;
        minY = maxY;
        maxY = tempY;
      }

      if (axis != null)
      {
        int axisID = axis.getAxisObjID();

        // In bipolar passes only series on the requested axis are kept. Non-bipolar charts accept
        // every axis here.
        if (bY1)
        {
          // only draw series if all axes or ID matches!
          if ((axisID != 0) && (m_bBipolar))
            continue;
        }
        else if (bY2)
        {
          // only draw series if all axes or ID matches!
          if ((axisID != 1) && (m_bBipolar))
            continue;
        }


        // Base and zero coordinates are clamped into the axis span. On an ascending axis running
        // from 10 to 100, the zero coordinate lies below minY and becomes minY, so the area closes
        // at the bottom of the plot.
        yBase = (int) (axis.getBaseCoord());
        yZero = (int) (axis.getValueCoord(0.0));

        if (yBase > maxY)
          yBase = maxY;
        else if (yBase < minY)
          yBase = minY;

        if (yZero > maxY)
          yZero = maxY;
        else if (yZero < minY)
          yZero = minY;

        IdentObj identAxis = axis.getAxisIdentObj();

        // A non-zero baseline applies only to absolute charts, and is dropped on a log axis when
        // the value is not positive.
        m_bNonZeroBaseline = m_Perspective.getNonZeroBaseline(identAxis);
        if(m_bNonZeroBaseline && m_bAbsolute)
        {
          nonZeroBaselineValue = m_Perspective.getNonZeroBaselineValue(identAxis);
          if(axis.isLogScale() && nonZeroBaselineValue <= 0.0)
            m_bNonZeroBaseline = false;
        }
        if(m_bNonZeroBaseline && m_bAbsolute)
        {
          boolean baseNegative = (nonZeroBaselineValue < 0) ? true : false;
          // A baseline inside the axis range uses its own coordinate. A negative baseline below
          // the minimum falls back to the coordinate of getBaseMin, and a positive one above the
          // maximum to getBaseMax.
          if(baseNegative)
          {
            if(nonZeroBaselineValue >= axis.getMinValue())
              m_baseLineYCoord = (int)axis.getValueCoord(nonZeroBaselineValue);
            else
              m_baseLineYCoord = (int)axis.getValueCoord(axis.getBaseMin()); // off scale
          }
          else
          {
            if(nonZeroBaselineValue <= axis.getMaxValue())
              m_baseLineYCoord = (int)axis.getValueCoord(nonZeroBaselineValue);
            else
              m_baseLineYCoord = (int)axis.getValueCoord(axis.getBaseMax()); // off scale
          }
          DatumObj din = getDataValue(s,g,DataItem.DI_GENERAL);
          boolean topDataNegative = (din.m_fValue < 0) ? true : false;
        }

        // Each step pairs group g with the group the enumerator would return next, so a segment is
        // formed for every adjacent pair. The final group is only ever visited as g2.
        ge.reset();
        while(ge.hasMoreElements())
        {
          g = ge.nextGroup();
          PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);

          if (ge.hasMoreElements())
          {
            int g2 = ge.peekAtNextGroup();

            // skip over missing data groups -- only in time axis
            if(m_Perspective.isTimeAxis())
            {
              // On a time axis with this date frequency, groups whose data is invalid are consumed
              // from the enumerator until a valid one is peeked, so the area bridges the gap. The
              // skipped groups get no PointInfo entry.
              int freq = m_Perspective.getDateFrequency();
              if(freq == 3)
              {
                // skip over groups to next group without missing values
                if(m_dataOK[s][g2] == false)
                {
                  while(ge.hasMoreElements() && m_dataOK[s][g2] == false)
                  {
                    g2 = ge.nextGroup();
                    if(ge.hasMoreElements())
                      g2 = ge.peekAtNextGroup();
                  }
                }
              }
            }

            PfjAssert.pfjAssert(g2 >= 0 && g2 < m_nTotalGroups);

            // Only a pair with both ends valid contributes a segment. Any other pair ends the
            // current run.
            if ((m_dataOK[s][g]) && (m_dataOK[s][g2]))
            {

              // getPointInfo reuses the last entry when it is for the same group, so consecutive
              // segments share the entry of their common group. The segment g to g2 writes g's rt
              // and g2's lt, and the two differ when clipping moved them.
              PointInfo pntInfo0 = getPointInfo(innerAreaVector, s, g);
              PointInfo pntInfo1 = getPointInfo(innerAreaVector, s, g2);
              assignSeriesColor(s, g);

              Point coords1 = getCoords(s, g);
              lastPt = getCoords(s, g2);
              // prevPt keeps the unclipped end of the segment and origCoords the unclipped start,
              // because the clipping below moves coords1 and lastPt in place.
              prevPt = new Point(lastPt);
              Point origCoords = new Point(coords1);

              // clip the areas at the top of the plot
              if (m_numYCoords[s][g] > maxY && m_numYCoords[s][g2] > maxY)
              {
                if (m_bHorz)
                {
                  lastPt.x = maxY;
                  coords1.x = maxY;
                }
                else
                {
                  lastPt.y = maxY;
                  coords1.y = maxY;
                }
              }

              else if (m_numYCoords[s][g] > maxY && m_numYCoords[s][g2] <= maxY)
              {
                if (m_bHorz)
                {
                  // Vertical example: with maxY 400, a start at 450 and an end at 350, the start
                  // is moved along the segment to y 400 with its x interpolated by calcxPosition.
                  // When both ends are beyond maxY, both are flattened onto 400 instead.
                  double dy = calcyPosition(coords1, lastPt, maxY);
                  coords1.x = maxY;
                  coords1.y = (int) dy;
                }
                else
                {
                  double dx = calcxPosition(coords1, lastPt, maxY);
                  coords1.y = maxY;
                  coords1.x = (int) dx;
                }
              }
              else if (m_numYCoords[s][g] <= maxY && m_numYCoords[s][g2] > maxY)
              {
                if (m_bHorz)
                {
                  double dy = calcyPosition(coords1, lastPt, maxY);
                  lastPt.x = maxY;
                  lastPt.y = (int) dy;
                }
                else
                {
                  double dx = calcxPosition(coords1, lastPt, maxY);
                  lastPt.y = maxY;
                  lastPt.x = (int) dx;
                }
              }

              // clip the areas at the bottom of the plot
              if (m_numYCoords[s][g] < minY && m_numYCoords[s][g2] < minY)
              {
                if (m_bHorz)
                {
                  lastPt.x = minY;
                  coords1.x = minY;
                }
                else
                {
                  lastPt.y = minY;
                  coords1.y = minY;
                }
              }

              else if (m_numYCoords[s][g] < minY && m_numYCoords[s][g2] >= minY)
              {
                if (m_bHorz)
                {
                  double dy = calcyPosition(coords1, lastPt, minY);
                  coords1.x = minY;
                  coords1.y = (int) dy;
                }
                else
                {
                  double dx = calcxPosition(coords1, lastPt, minY);
                  coords1.y = minY;
                  coords1.x = (int) dx;
                }
              }
              else if (m_numYCoords[s][g] >= minY && m_numYCoords[s][g2] < minY)
              {
                if (m_bHorz)
                {
                  double dy = calcyPosition(coords1, lastPt, minY);
                  lastPt.x = minY;
                  lastPt.y = (int) dy;
                }
                else
                {
                  double dx = calcxPosition(coords1, lastPt, minY);
                  lastPt.y = minY;
                  lastPt.x = (int) dx;
                }
              }

              // counter is 0 only for the first segment of a run. Its start point is then adjusted
              // from both the unclipped and the clipped start, per chart orientation.
              if((counter == 0) && !m_bHorz)
              {
                pntInfo0.lt = checkStartPointVertical(origCoords, s, g, coords1);
              }
              else if(counter == 0 && m_bHorz)
              {
                pntInfo0.lt = checkStartPointHorizontal(origCoords, s, g, coords1);
              }

              pntInfo0.rt = coords1;
              pntInfo1.lt = lastPt;
              counter++;
              // prevPt keeps the unclipped end's x but takes the clipped end's y. It is used if
              // the run is closed at this point.
              prevPt.y = lastPt.y;
            }
            else
            {
              // A run was open and now ends. The entry for g (the end of the last segment) has its
              // right point replaced by the end point computed from prevPt and lastPt.
              if(counter != 0)
              {
                if (m_bHorz)
                {
                  Point endPt = checkEndPointHorizontal(prevPt, s, g, lastPt);
                  PointInfo pntInfo = getPointInfo(innerAreaVector, s, g);
                  pntInfo.rt = endPt;
                }
                else
                {
                  Point endPt = checkEndPointVertical(prevPt, s, g, lastPt);
                  PointInfo pntInfo = getPointInfo(innerAreaVector, s, g);
                  pntInfo.rt = endPt;
                }
                counter = 0;
              }
              if(m_dataOK[s][g] == false) // wipe out invalid data for missing data
              {
                // A NULL_STATUS entry splits the series into separate polygons. Both of its points
                // are set to the raw coordinate so later code can still read them.
                PointInfo pntInfo = getPointInfo(innerAreaVector, s, g);
                pntInfo.setStatus(PointInfo.NULL_STATUS);
                pntInfo.lt = getCoords(s, g);
                pntInfo.rt = pntInfo.lt;
              }
              // When the pair fails and g2 is the last group index, a NULL entry is appended for
              // g2 so the vector also covers the final group.
              if(g2 == m_nTotalGroups - 1)
              {
                // wipe out last point on series
                PointInfo pntInfo1 = getPointInfo(innerAreaVector, s, g2);
                pntInfo1.setStatus(PointInfo.NULL_STATUS);
                pntInfo1.lt = getCoords(s, g2);
                pntInfo1.rt = pntInfo1.lt;
              }
            }
          }
        }
        // Closes a run still open after the last pair, the same way a run is closed when it
        // breaks.
        if(counter != 0)
        {
          if (m_bHorz)
          {
            Point endPt = checkEndPointHorizontal(prevPt, s, g, lastPt);
            PointInfo pntInfo = getPointInfo(innerAreaVector, s, g);
            pntInfo.rt = endPt;
          }
          else
          {
            Point endPt = checkEndPointVertical(prevPt, s, g, lastPt);
            PointInfo pntInfo = getPointInfo(innerAreaVector, s, g);
            pntInfo.rt = endPt;
          }
        }
        // One inner vector per area series that passed the filters, in enumeration order. The
        // polygon builders rely on this order to find the neighbouring stacked series.
        outerAreaVector.add(innerAreaVector);
      }
    }

    if (bAxis)
    {
      // axis is that of the last area series with an axis, and yZero and yBase are the clamped
      // values computed for the last series kept. Both are used to close every series' polygons.
      drawAreaRiserFromVector25D(outerAreaVector, axis, yZero, yBase, forward);
    }
    else
    {
      drawAreaRiserFromVector(outerAreaVector, axis, yZero, yBase);
    }

    // On flat charts, transparent markers for area series are drawn after all area polygons. The
    // 2.5D builder draws them per series instead.
    if(!bAxis && !m_bMarkerDisplay && m_bTransparentMarkers)
      drawTransparentMarkers(3);

  }


  /**
   * Absolute bars are drawn per group across series. Dual-Y charts that are not bipolar stack each
   * axis separately. All other stacked charts go through drawAxisBarRisersStacked.
   */
  private void drawAxisBarRisers(boolean bY1, boolean bY2)
  {
    if (m_bAbsolute)
    {
      drawAxisBarRisersAbsolute(bY1, bY2);
    }
    else if (m_bDualY && !m_bBipolar)
    {
      drawAxisBarRisersStackedDualY(bY1, bY2);
    }
    else
    {
      drawAxisBarRisersStacked(bY1, bY2);
    }
  }


  /**
   * Horizontal charts always enumerate both groups and series backward. Vertical charts do so only
   * when the depth angle exceeds 90. Reversal decides which risers are drawn first, and later ones
   * overlay them.
   */
  private void drawAxisBarRisersAbsolute(boolean bY1, boolean bY2)
  {
    boolean dualPass = (m_nDepthAngle > 90 ? true : false);
    boolean seriesFlip = false;
    boolean groupFlip = false;

    if (m_bHorz)
    {
      groupFlip = true;
      seriesFlip = true;
    }
    else
    {
      groupFlip = dualPass;
      seriesFlip = dualPass;
    }
    boolean forward = (seriesFlip == true) ? false : true;
    boolean forward_g = (groupFlip == true) ? false : true;

    SeriesEnumerator se = getResetSeriesEnumerator(forward);
    GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access,
                                               forward_g);
    se.getFirstSeries();
    se.getLastSeries();
    ge.getFirstGroup();

    while(ge.hasMoreElements())
    {
      int g = ge.nextGroup();
      PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);

      // Outside bipolar charts this pass draws every bar series whatever its axis, so bY2 adds
      // nothing then.
      if (bY1)
      {
        se.reset();
        while(se.hasMoreElements())
        {
          int s = se.nextSeries();
          PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);

          // bar series only
          if (m_seriesTypes[s] != 1)
            continue;

          RelativeAxisObj axis = whichAxisForSeries(s, null);
          if (axis == null)
            continue;

          int axisID = axis.getAxisObjID();

          // only draw series if all axes or ID matches!
          if ((axisID != 0) && (m_bBipolar))
            continue;

          drawOneBarRiser(s, g, se, ge);
        }
      }

      if (bY2 && m_bBipolar)
      {
        // Unlike the first pass, there is no series-type check here. drawOneBarRiser returns for
        // anything that is not a bar series.
        se.reset();
        while(se.hasMoreElements())
        {
          int s = se.nextSeries();
          PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);

          RelativeAxisObj axis = whichAxisForSeries(s, null);
          if (axis == null)
            continue;

          int axisID = axis.getAxisObjID();

          // only draw series if all axes or ID matches!
          if ((axisID != 1) && (m_bBipolar))
            continue;

          drawOneBarRiser(s, g, se, ge);
        }
      }
    }
  }

  /**
   * Groups run forward only for a vertical chart with a depth angle of 90 or less. Within each
   * group, drawBarGroup is called once per sign. Negative bars are drawn with the series reversed
   * and positive bars with the series forward, unless the axis is inverted, which draws positive
   * bars reversed first and negative bars forward second.
   */
  private void drawAxisBarRisersStacked(boolean bY1, boolean bY2)
  {
    // Draw a group at a time
    boolean dualPass = (m_nDepthAngle > 90 ? true : false);
    boolean forward_g = !m_bHorz && !dualPass;

    boolean descending;
    if (bY1)
      descending = m_Y1Axis.isDescending();
    else
      descending = m_Y2Axis.isDescending();

    // On a horizontal chart inversion is descending XOR a depth angle above 90, so a descending
    // axis seen from an angle above 90 counts as not inverted. Vertical charts use the descending
    // flag alone.
    boolean isInverted = m_bHorz ? (descending != dualPass) : descending;

    GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access,
                                               forward_g);
    while (ge.hasMoreElements())
    {
      int g = ge.nextGroup();
      PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);
      if (isInverted)
      {
        drawBarGroup(g, bY1, bY2, true, false, ge);
        drawBarGroup(g, bY1, bY2, false, true, ge);
      }
      else
      {
        drawBarGroup(g, bY1, bY2, true, true, ge);
        drawBarGroup(g, bY1, bY2, false, false, ge);
      }
    }
  }

  /**
   * Like drawAxisBarRisersStacked, but each axis is stacked separately with its own inversion
   * flag. The Y1 and Y2 halves are selected by passing false for the other axis.
   */
  private void drawAxisBarRisersStackedDualY(boolean bY1, boolean bY2)
  {
    boolean dualPass = (m_nDepthAngle > 90 ? true : false);
    boolean forward_g = !m_bHorz && !dualPass;

    boolean descendingY1 = m_Y1Axis.isDescending();
    boolean descendingY2 = m_Y2Axis.isDescending();
    boolean isInvertedY1 = m_bHorz ? (descendingY1 != dualPass) : descendingY1;
    boolean isInvertedY2 = m_bHorz ? (descendingY2 != dualPass) : descendingY2;

    GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access,
                                               forward_g);
    while (ge.hasMoreElements())
    {
      int g = ge.nextGroup();
      PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);
      // With groups running backward the Y2 bars are drawn first, otherwise the Y1 bars, so the
      // axis drawn second overlays the first within each group.
      if (!forward_g)
      {
        // Y2 bars first, then Y1 bars
        if (isInvertedY2)
        {
          drawBarGroup(g, false, bY2, true, false, ge);
          drawBarGroup(g, false, bY2, false, true, ge);
        }
        else
        {
          drawBarGroup(g, false, bY2, true, true, ge);
          drawBarGroup(g, false, bY2, false, false, ge);
        }
        if (isInvertedY1)
        {
          drawBarGroup(g, bY1, false, true, false, ge);
          drawBarGroup(g, bY1, false, false, true, ge);
        }
        else
        {
          drawBarGroup(g, bY1, false, true, true, ge);
          drawBarGroup(g, bY1, false, false, false, ge);
        }
      }
      else
      {
        // Y1 bars first, then Y2 bars
        if (isInvertedY1)
        {
          drawBarGroup(g, bY1, false, true, false, ge);
          drawBarGroup(g, bY1, false, false, true, ge);
        }
        else
        {
          drawBarGroup(g, bY1, false, true, true, ge);
          drawBarGroup(g, bY1, false, false, false, ge);
        }
        if (isInvertedY2)
        {
          drawBarGroup(g, false, bY2, true, false, ge);
          drawBarGroup(g, false, bY2, false, true, ge);
        }
        else
        {
          drawBarGroup(g, false, bY2, true, true, ge);
          drawBarGroup(g, false, bY2, false, false, ge);
        }
      }
    }
  }


  // This draws the group associated with "g" at the same time, and
  // the sign wanted by "want_neg".
  private void drawBarGroup(int g, boolean bY1, boolean bY2,
                            boolean our_inverted, boolean want_neg,
                            GroupsEnumerator ge)
  {
    // Draws, for group g, every bar series whose sign matches want_neg and whose axis is enabled
    // by bY1 and bY2. our_inverted only reverses the series order, which decides which stacked
    // segment is drawn last.
    boolean forward_s;

    if (our_inverted)
      forward_s = false;
    else
      forward_s = true;

    ge.getFirstGroup();
    SeriesEnumerator se = getResetSeriesEnumerator(forward_s);

    se.getFirstSeries();
    se.getLastSeries();
    while(se.hasMoreElements())
    {
      int s = se.nextSeries();
      PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);

      // bar series only
      if (m_seriesTypes[s] != 1)
        continue;

      RelativeAxisObj axis = whichAxisForSeries(s, null);
      if (axis != null)
      {
        int yZero = (int) (axis.getValueCoord(0.0));
        boolean neg = false;


        // A bar counts as negative when its coordinate lies on the negative side of the zero
        // coordinate: above it on a descending axis, below it otherwise.
        if (axis.isDescending())
        {
          if (m_numYCoords[s][g] > yZero)
            neg = true;
        }
        else
        {
          if (m_numYCoords[s][g] < yZero)
            neg = true;

        }
        // A value below zero whose coordinate truncates onto zero is still treated as negative, so
        // it lands in the negative pass.
        if (!neg)
        {
          DatumObj din = getDataValue(s, g, DataItem.DI_GENERAL);
          if (din.m_fValue < 0)
          {
            neg = true;
          }
        }
        // Continue if it doesn't match the sign wanted in this call
        if (neg != want_neg)
          continue;

        // Series on axis 0 need bY1 and series on axis 1 need bY2. Series on any other axis ID
        // pass both checks.
        int axisID = axis.getAxisObjID();

        // only draw series if all axes or ID matches!
        if ((!bY1) && (axisID == 0))
          continue;

        if ((!bY2) && (axisID == 1))
          continue;

        drawOneBarRiser(s, g, se, ge);
      }
    }
  }


  // Draw only the bar risers
  private void drawBarRisers()
  {
    // Bipolar charts draw Y2 bars before Y1 bars. Dual-Y charts draw both axes in one call so
    // their stacking is ordered per group. Single-axis charts draw only Y1.
    if (m_bBipolar)
    {
      drawAxisBarRisers(false, true);
      drawAxisBarRisers(true, false);
    }
    else if (m_bDualY)
    {
      drawAxisBarRisers(true, true);
    }
    else
    {
      drawAxisBarRisers(true, false);
    }
  }

  // Draw only the line or marker risers
  private void drawLineRisers()
  {
    // With depth, lines and markers are drawn per axis in drawLinesWithDepth. Otherwise lines are
    // connected only when the perspective asks for it, and markers always follow the lines.
    if (wantDepthEffect())
    {
      drawLinesWithDepth();
    }
    else
    {
      if (m_Perspective.getConnectLineMarkers())
        drawLines(false);
      drawMarkers();

      if (!m_bMarkerDisplay && m_bTransparentMarkers)
        drawTransparentMarkers(2);
    }
  }

  /**
   * Bipolar charts draw Y2 lines before Y1, and dual-Y charts the reverse. A single-axis chart
   * passes axis 0, which drawAxisLineRisers widens to every axis for absolute charts.
   */
  protected void drawLinesWithDepth()
  {
    if (m_bBipolar)
    {
      drawAxisLineRisers(1);    // Y2
      drawAxisLineRisers(0);    // Y1
    }
    else if (m_bDualY)
    {
      drawAxisLineRisers(0);    // Y1
      drawAxisLineRisers(1);    // Y2
    }
    else
    {
      drawAxisLineRisers(0);    // Y1
    }
  }

  /**
   * Draws the 2.5D segments of every line series on the requested axis, then its markers when a
   * depth radius is set. Groups run backward for horizontal charts and for depth angles above 90.
   * Series always run forward.
   */
  private void drawAxisLineRisers(int axisID)
  {
    boolean groupFlip = false;

    boolean dualPass = false;
    if (m_nDepthAngle > 90)
      dualPass = true;

    if (m_bHorz)
      groupFlip = true;
    else
      groupFlip = dualPass;

    boolean forward_g = (groupFlip == false) ? true : false;
    boolean forward_s = true;

    SeriesEnumerator se = getResetSeriesEnumerator(forward_s);
    GroupsEnumerator ge =
        new GroupsEnumerator(m_Perspective, m_Access, forward_g);

    while (se.hasMoreElements())
    {
      int s = se.nextSeries();
      PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);

      // line series only
      if (m_seriesTypes[s] != 2)
        continue;

      // only draw series if axisID matches!
      RelativeAxisObj axis = whichAxisForSeries(s, null);
      if (axis != null)
      {
        int aID = axis.getAxisObjID();
        // The axis ID must match, except on absolute charts that are not bipolar, where any axis
        // is accepted.
        if ( (aID == axisID) || (m_bAbsolute && !m_bBipolar))
        {
          if (m_Perspective.getConnectLineMarkers())
          {
            ge.reset();
            while (ge.hasMoreElements())
            {
              int g = ge.nextGroup();
              PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);

              // When groups run backward each segment joins g to the previous group. The first
              // group enumerated has no previous group in that direction, so it is skipped.
              if (forward_g == false)
              {
                // There is one less group to draw as a line connecting points.
                if (g == ge.getFirstGroup())
                  continue;
              }
              drawOneLineRiser(s, g, ge);
            }
          }
          // Markers are drawn even when lines are not connected. The flag only tells
          // drawMarkersWithDepth whether lines were drawn.
          if (m_nDepthRadius > 0)
          {
            if (m_Perspective.getConnectLineMarkers())
            {
              drawMarkersWithDepth(s, true);
            }
            else
              drawMarkersWithDepth(s, false);

            if (!m_bMarkerDisplay && m_bTransparentMarkers)
              drawTransparentMarkersWithDepth(s, 2);
          }
        }
      }
    }
  }

  /**
   * Draw Bar with "Pictograph" style on Bar Graph.
   */
  private void drawBarAsPictograph(Axis2DObj axis, Rectangle r, IdentObj ident, BlackBoxIF bb)
  {
    // Splits bar r into pieces at the axis's major grid positions and emits each piece as its own
    // DetRect. The last piece is one grid step long, clipped at the bar's end. Vertical ascending
    // example: a bar from 100 to 350 with base 100 and grids at 100, 200, 300 and 400 yields
    // pieces 100..200 and 200..300. It ends with 300..400 clipped at 350.
    Rectangle r2 = new Rectangle(r);
    int n = axis.getNumMajorGrids();
    double Coord = 0.0;
    double CoordPos = 0.0;
    int ymax = r.y+r.height;
    int ymin = r.y;
    int xmin = r.x;
    int xmax = r.x+r.width;
    // start coordinate of the next piece
    double base = axis.getBaseCoord();

    // A grid line must lie more than a tenth of the distance from the current base to count. Grid
    // positions at or behind the piece start produce no piece.
    int MAX = 10;

    for(int i=0; i<=n; i++)
    {
      Coord = axis.scaleToVC(axis.getMajorGridPos(i));
      CoordPos = Coord-base;


      if (m_bHorz)//horizontal
      {
        if (axis.isAscending())
        {
          if(base>xmin)
            xmin = (int) base;

          // The bar end is reached. The final piece spans CoordPos, a full grid step, and the clip
          // rectangle is shortened so nothing past the bar end shows. The clip is changed only
          // when the bar ends inside it.
          if ( Coord >= (r.x+r.width))
          {
            xmax = r.x+r.width;
            r2.x = xmin;
            r2.width = (int)CoordPos;
            Rectangle clip = new Rectangle(m_rClip);
            if(xmax < clip.x+clip.width)
            {
              clip.width = xmax-clip.x;
            }
            new DetRect(m_Detectiv,ident,r2,bb, clip);
            break;
          }
          else if (Coord > xmin+CoordPos/MAX)
          {
            xmax =(int)Coord;
            r2.x = xmin;
            r2.width = xmax-xmin;
            new DetRect(m_Detectiv,ident,r2,bb, m_rClip);
            base = Coord;
          }
        }
        else
        {
          if(base<xmax)
            xmax = (int) base;
          if ( Coord < (r.x))
          {
            xmin = r.x;
            r2.x = xmin;
            r2.width = xmax-xmin;
            Rectangle clip = new Rectangle(m_rClip);
            if(xmin > clip.x)
            {
              clip.x = xmin;
            }
            new DetRect(m_Detectiv,ident,r2,bb, clip);
            break;
          }
          else if (Coord  < xmax-CoordPos/MAX)
          {
            xmin = (int)Coord;
            r2.x = xmin;
            r2.width = xmax-xmin;
            new DetRect(m_Detectiv,ident,r2,bb, m_rClip);
            base = Coord;
          }
        }
      }
      else
      {
        if( axis.isAscending())
        {
          if(base>ymin)
            ymin = (int) base;
          if (Coord >= (r.y+r.height))
          {
            int yEnd = r.y+r.height;
            r2.y = ymin;
            r2.height = (int)CoordPos;

            Rectangle clip = new Rectangle(m_rClip);
            if(yEnd < clip.y+clip.height)
            {
              clip.height = yEnd-clip.y;
            }
            new DetRect(m_Detectiv,ident,r2,bb, clip);
            break;
          }
          if (Coord  >ymin+CoordPos/MAX)
          {
            ymax =(int) Coord;
            r2.y = ymin ;
            r2.height = ymax-ymin;
            new DetRect(m_Detectiv,ident,r2,bb, m_rClip);
            base = Coord;
          }
        }
        else
        {
          if(base<ymax)
            ymax = (int) base;
          if (Coord <= (r.y))
          {
            int yStart = r.y;
            r2.y = yStart;
            r2.height = ymax-yStart;
            Rectangle clip = new Rectangle(m_rClip);
            if(yStart > clip.y)
            {
              clip.y = yStart;
            }
            new DetRect(m_Detectiv,ident,r2,bb, clip);
            break;
          }
          if (Coord < ymax-CoordPos/MAX)
          {
            ymin = (int)Coord;
            r2.y = ymin;
            r2.height = ymax-ymin;
            new DetRect(m_Detectiv,ident,r2,bb, m_rClip);
            base = Coord;
          }
        }
      }
    }
  }


  // Draw a single riser for a bar chart
  private void drawOneBarRiser(int s, int g, SeriesEnumerator se,
                               GroupsEnumerator ge)
  {
    // Builds the rectangle of one bar from its value coordinate (top) and a bottom taken from the
    // stacked predecessor, zero or the axis base. It then stretches the rectangle to a non-zero
    // baseline if one is set, trims it to the axis extremes, and emits it as a 2.5D riser, a
    // pictograph or a plain rectangle. Invalid points and non-bar series return without drawing.
    int top = m_numYCoords[s][g];
    double fBaseline = 0.0;
    boolean baseNegative = false;
    boolean topDataNegative = false;

    if (!(m_dataOK[s][g]))
      return;

    // bar series only
    if (m_seriesTypes[s] != 1)
      return;

    int firstSeries = se.getFirstSeries();
    int lastSeries = se.getLastSeries();
    int firstGroup = ge.getFirstGroup();
    int lastGroup = ge.getLastGroup();

    // A backward enumerator reports first and last swapped. Waterfall continuation below needs
    // them in ascending order.
    if (m_gt.isWaterfall())
    {
      int temp;
      if (lastSeries < firstSeries)
      {
        // Reverse them
        temp = lastSeries;
        lastSeries = firstSeries;
        firstSeries = temp;
      }

      if (lastGroup < firstGroup)
      {
        // Reverse them
        temp = lastGroup;
        lastGroup = firstGroup;
        firstGroup = temp;
      }
    }


    Axis2DObj axis = (Axis2DObj)whichAxisForSeries(s,null);

    if (axis == null)
      return;

    // yZero is used only for selecting the ends of the bar..
    int yZero = (int) (axis.getValueCoord(0.0));
    boolean axisDescending = axis.isDescending();

    // Pictographs need more than one major grid line to split the bar.
    boolean pictrGraph =
        m_bBarAsPictograph && (axis.getNumMajorGrids() > 1);

    BlackBoxIF bb = assignSeriesColor(s, g);
    // The missing-data box is used to paint the bar when one exists, otherwise the series color.
    BlackBoxIF bbMD = getMissingDataBlackBox(s,g);
    if(bbMD == null)
      bbMD = bb;

    RelativeAxisObj relAxis = whichAxisForSeries(s, null);
    IdentObj identAxis = relAxis.getAxisIdentObj();

    // fBaseline stays 0 unless a non-zero baseline is set on an absolute chart.
    m_bNonZeroBaseline = m_Perspective.getNonZeroBaseline(identAxis);
    if(m_bNonZeroBaseline && m_bAbsolute)
    {
      fBaseline = m_Perspective.getNonZeroBaselineValue(identAxis);
      if(axis.isLogScale() && fBaseline <= 0.0)
        m_bNonZeroBaseline = false;
    }

    boolean isNegative;
    int index;
    if (m_gt.isWaterfall())
    {
      DatumObj d = getDataValue(s,g,DataItem.DI_GENERAL);
      isNegative = d.m_bOK && (d.m_fValue < 0.0);
      index = prevSeriesForAxis(s,axis);
    }
    else
    {
      // Waterfall bars take their sign from the data value. Other bars take it from the
      // coordinate's side of zero, which depends on the axis direction.
      isNegative = axisDescending ? top > yZero : top < yZero;
      // values below the baseline stack with the negative series
      boolean stackNegative = isNegative;
      // Example: a value of 2 with baseline 5 is not negative by coordinate, but it is stacked
      // with the negative series because it lies below the baseline.
      if (!isNegative)
      {
        DatumObj din = getDataValue(s, g, DataItem.DI_GENERAL);
        if (din.m_fValue < fBaseline)
        {
          stackNegative = true;
        }
      }
      index = prevSeriesForAxis(s,g,axis,stackNegative);
    }

    boolean fromZero = wantRisersFromZero(axis);
    int bot;
    // In stacked charts the bar starts at the coordinate of the series it stacks on. An index of
    // -2 means it has none and starts from zero or the axis base, like absolute bars.
    if (!m_bAbsolute && index != -2)
      bot = m_numYCoords[index][g];
    else if (fromZero)
      bot = yZero;
    else
      bot = (int) axis.getBaseCoord();

    // low and high value coordinates of the bar
    int low;
    int high;
    if (fromZero)
    {
      // From zero, the ends flip when exactly one of descending and negative holds. On an
      // ascending axis, a negative bar with top 80 and zero at 100 gets low 80 and high 100.
      low = (axisDescending != isNegative) ? top : bot;
      high = (axisDescending != isNegative) ? bot : top;
    }
    else
    {
      low = axisDescending ? top : bot;
      high = axisDescending ? bot : top;
    }
    // With a non-zero baseline on a descending axis the ends are swapped back. The baseline
    // stretch below then decides the final extent.
    if (axisDescending && m_bNonZeroBaseline)
    {
      int swap = low;
      low = high;
      high = swap;
    }

    if (m_gt.isWaterfall())
    {
      // the first series of a group continues from the previous group
      if (g != firstGroup && s == firstSeries)
      {
        // In a waterfall the first series of every group after the first starts where the last
        // series of the previous group ended. That end replaces high on a descending axis and low
        // otherwise.
        int pg = g - 1;
        if (axisDescending)
          high = m_numYCoords[lastSeries][pg];
        else
          low = m_numYCoords[lastSeries][pg];
      }

      // Waterfall ends can come out reversed after the substitution, so they are reordered to keep
      // the height non-negative.
      if (high < low)
      {
        int swap = high;
        high = low;
        low = swap;
      }
    }

    // Convert riser heights to bars...
    int x1;
    int x2;
    int y1;
    int y2;
    // The value ends become the span along the value axis. Across it, riser bars start at their
    // ordinal coordinate, while other graph types center on it: ordinal 200 with thickness 40
    // gives 180..220.
    if (m_bHorz)
    {
      x1 = low;
      x2 = high;
      if (!m_gt.isRiserBar())
        y1 = m_ordCoords[s][g] - m_barThickCoord / 2;
      else
        y1 = m_ordCoords[s][g];
      y2 = y1 + m_barThickCoord;
    }
    else
    {
      y1 = low;
      y2 = high;
      if (!m_gt.isRiserBar())
        x1 = m_ordCoords[s][g] - m_barThickCoord / 2;
      else
        x1 = m_ordCoords[s][g];
      x2 = x1 + m_barThickCoord;
    }

    // Same baseline coordinate rule as the area code: the baseline's own coordinate when on scale,
    // else the base min or base max coordinate. The sign of the data value then picks how the bar
    // is stretched.
    if(m_bNonZeroBaseline && m_bAbsolute)
    {
      baseNegative = (fBaseline < 0) ? true : false;
      if(baseNegative)
      {
        if(fBaseline >= relAxis.getMinValue())
          m_baseLineYCoord = (int)relAxis.getValueCoord(fBaseline);
        else
          m_baseLineYCoord = (int)relAxis.getValueCoord(relAxis.getBaseMin());
      }
      else
      {
        if(fBaseline <= relAxis.getMaxValue())
          m_baseLineYCoord = (int)relAxis.getValueCoord(fBaseline);
        else
          m_baseLineYCoord = (int)relAxis.getValueCoord(relAxis.getBaseMax());
      }
      DatumObj din = getDataValue(s,g,DataItem.DI_GENERAL);
      topDataNegative = (din.m_fValue < 0) ? true : false;
    }
    if(m_bNonZeroBaseline && m_bAbsolute)
    {
      // stretch the bar to the baseline
      if(m_bHorz)
      {
        // Example with a positive baseline and a positive value: if the bar's high end lies at or
        // beyond the baseline coordinate, the bar runs from the baseline to the high end.
        // Otherwise it runs from its high end back to the baseline.
        if(!baseNegative)
        {
          if(topDataNegative)
          {
            if(high <= m_baseLineYCoord)
              x2 = m_baseLineYCoord;
            else if(high > m_baseLineYCoord)
              x1 = m_baseLineYCoord;
          }
          else if(high >= m_baseLineYCoord)
            x1 = m_baseLineYCoord;
          else if(high < m_baseLineYCoord)
          {
            x1 = x2;
            x2 = m_baseLineYCoord;
          }
        }
        else if(topDataNegative)
        {
          if(low >= m_baseLineYCoord)
          {
            x2 = x1;
            x1 = m_baseLineYCoord;
          }
          else if(low < m_baseLineYCoord)
            x2 = m_baseLineYCoord;
        }
        else if(high >= m_baseLineYCoord)
          x1 = m_baseLineYCoord;
        else if(high < m_baseLineYCoord)
        {
          x1 = x2;
          x2 = m_baseLineYCoord;
        }
      }
      else if(!baseNegative)
      {
        if(topDataNegative)
        {
          if(high <= m_baseLineYCoord)
            y2 = m_baseLineYCoord;
          else if(high > m_baseLineYCoord)
            y1 = m_baseLineYCoord;
        }
        else if(high >= m_baseLineYCoord)
          y1 = m_baseLineYCoord;
        else if(high < m_baseLineYCoord)
        {
          y1 = y2;
          y2 = m_baseLineYCoord;
        }
      }
      else if(topDataNegative)
      {
        if(low >= m_baseLineYCoord)
        {
          y2 = y1;
          y1 = m_baseLineYCoord;
        }
        else if(low < m_baseLineYCoord)
          y2 = m_baseLineYCoord;
      }
      else if(high >= m_baseLineYCoord)
        y1 = m_baseLineYCoord;
      else if(high < m_baseLineYCoord)
      {
        y1 = y2;
        y2 = m_baseLineYCoord;
      }
    }

    // Width and height come straight from the corner coordinates. A stretch above can leave them
    // negative, which the depth path rejects below.
    Rectangle r = new Rectangle(x1, y1, x2 - x1, y2 - y1);

    // Now, make sure we don't go outside the drawable rectangle..

    int topAxisExtreme = (int)(axis.getValueCoord(axis.getMaxValue()));
    int botAxisExtreme = (int)(axis.getValueCoord(axis.getMinValue()));
    // After the swap topAxisExtreme is the larger coordinate on either axis direction, matching
    // the min/max order of the bar ends.
    if ( axisDescending )
    {
      int temp = botAxisExtreme;
      botAxisExtreme = topAxisExtreme;
      topAxisExtreme = temp;
    }

    if (!m_bHorz)
    {
      // stay between top and bottom coordinate
      if ((r.y >= topAxisExtreme && r.height != 0 && r.y + r.height >= topAxisExtreme)
          || (r.y <= botAxisExtreme && r.height != 0 && r.y + r.height <= botAxisExtreme))
        return;

      // A bar lying entirely beyond either extreme has already been dropped. One that only crosses
      // an extreme is trimmed: with botAxisExtreme 50 and a bar from 30 to 120, y becomes 50 and
      // height 70.
      if (r.y < botAxisExtreme)
      {
        r.height -= botAxisExtreme - r.y;
        r.y = botAxisExtreme;
      }

      if ((r.y + r.height) > topAxisExtreme)
      {
        r.height = topAxisExtreme - r.y;
      }
    }
    else
    {
      // stay between left and right coordinate
      if ((r.x >= topAxisExtreme && r.width != 0 && r.x + r.width >= topAxisExtreme)
          || (r.x <= botAxisExtreme && r.width != 0 && r.x + r.width <= botAxisExtreme))
        return;

      if (r.x < botAxisExtreme)
      {
        r.width -= botAxisExtreme - r.x;
        r.x = botAxisExtreme;
      }

      if ((r.x + r.width) > topAxisExtreme)
      {
        r.width = topAxisExtreme - r.x;
      }
    }
    // The depth path needs m_Frame and the series offsets. A bar with negative size draws nothing.
    if (wantDepthEffect() && (m_Frame!=null))
    {
      if ((r.width < 0) ||  (r.height < 0))
        return;

      VC vc = m_Perspective.getVC();
      // A bar that is zero high after conversion to device units is skipped when its value lies
      // outside the axis range. Within the range it is still drawn as a flat riser.
      if (((!m_bHorz) && ( r.height == 0 || (vc.virtToDestHeight(r.height) == 0) ))
          || (( m_bHorz) && ( r.width == 0 || (vc.virtToDestWidth(r.width) == 0) )))
      {
        double dAxisMin = relAxis.getMinValue();
        double dAxisMax = relAxis.getMaxValue();
        DatumObj din = getDataValue(s, g, DataItem.DI_GENERAL);
        double fValue   = din.m_fValue;
        if (fValue < dAxisMin || fValue > dAxisMax)
          return;
      }
      // With auto gradient, a bar no more than 3 device units high is drawn with a plain series
      // box instead of the missing-data box.
      if(m_autoGradient && !m_smallMarker && (m_Perspective.m_VC.virtToDestHeight(r.height) <= 3))
      {
        BlackBoxIF bSB = new SimpleBlackBoxObj(m_Perspective, assignSeriesIdent(s,g), m_bWantRiserBorder);
        drawTwoHalfDBarRiser(s, g, r, bSB);
      }
      else
      {
        drawTwoHalfDBarRiser(s, g, r, bbMD);
      }
    }
    else
    {
      // Flat bars share this identifier whether drawn as pictographs or as rectangles.
      IdentObj ident = new IdentObj(277, s, g);

      // If we are doing a pictograph bar graph, we need to use
      // a special alternate method.
      if (pictrGraph)
      {
        drawBarAsPictograph(axis,r, ident, bbMD);
      }
      else
      {

        /*
           draw a small square for a bar that would not be visible
           when its value is within the axis range.
        */
        int fillIndex = 0;
        double value = 0.0;
        double minValue = 0;
        double maxValue = 0;

        VC vc = m_Perspective.getVC();
        // A bar invisible in device units but whose value is within the axis range gets a small
        // square INVISIBLE_RECT_SIZE device units tall. Negative values extend it downward from y,
        // positive ones upward, and fillIndex records which case applied.
        if ((!m_bHorz) && ( r.height == 0 || (vc.virtToDestHeight(r.height) == 0) ))
        {
          if(m_bAbsolute && m_bNonZeroBaseline)
            value = fBaseline;
          minValue = relAxis.getMinValue();
          maxValue = relAxis.getMaxValue();
          DatumObj din = getDataValue(s, g, DataItem.DI_GENERAL);
          value = din.m_fValue;
          if (value < minValue || value > maxValue)
            ;    // do nothing
          else if(value < 0.0)
          {
            r.y = r.y-vc.destToVirtHeight(INVISIBLE_RECT_SIZE);
            r.height = vc.destToVirtHeight(INVISIBLE_RECT_SIZE);
            fillIndex = 1;
          }
          else
          {
            r.height = vc.destToVirtHeight(INVISIBLE_RECT_SIZE);
            fillIndex = 2;
          }
        }
        else if (( m_bHorz) && ( r.width == 0 || (vc.virtToDestWidth(r.width) == 0) ))
        {
          minValue = relAxis.getMinValue();
          maxValue = relAxis.getMaxValue();
          DatumObj din = getDataValue(s, g, DataItem.DI_GENERAL);
          value = din.m_fValue;
          if (value < minValue || value > maxValue)
            ;
          else if(value < 0.0)
          {
            // Horizontal counterpart: negative values grow the marker to the left of x, positive
            // values to the right.
            r.x = r.x-vc.destToVirtWidth(INVISIBLE_RECT_SIZE);
            r.width = vc.destToVirtWidth(INVISIBLE_RECT_SIZE);
            fillIndex = 4;
          }
          else
          {
            r.width = vc.destToVirtWidth(INVISIBLE_RECT_SIZE);
            fillIndex = 3;
          }
        }
        // The same small-bar rule as on the depth path, checked after the marker resize, so a
        // marker 3 units high also uses the plain box.
        if(m_autoGradient && !m_smallMarker && (m_Perspective.m_VC.virtToDestHeight(r.height) <= 3))
        {
          BlackBoxIF bSB = new SimpleBlackBoxObj(m_Perspective, assignSeriesIdent(s,g), m_bWantRiserBorder);
          new DetRect(m_Detectiv,ident,r,bSB,m_rClip,fillIndex);
        }
        else
        {
          new DetRect(m_Detectiv,ident,r,bbMD,m_rClip,fillIndex);
        }
      }
    }
  }


  // This draws the 3D effect for a Bar Riser:
  // the side face, the depth face at the bar end, and the front.
  private void drawTwoHalfDBarRiser(int s, int g, Rectangle d, BlackBoxIF bb)
  {
    // Draws the side face, the depth face and then the front face of a 2.5D bar, in that order so
    // the front covers the others. The rectangle is moved in place by the series front offset, and
    // every face extends by the front-minus-back offset. The series offsets must exist for s.
    Point offsBack = m_seriesBackOffsets[s];
    Point offsFront = m_seriesFrontOffsets[s];

    // Relocate the bar coordinates to the front plane
    d.x -= offsFront.x;
    d.y -= offsFront.y;

    // Side face
    if (m_nDepthAngle != 90)
    {
      // A depth angle above 90 puts the side face on the bar's left edge, otherwise on its right
      // edge. At exactly 90 there is no side face.
      int x1;
      if (m_nDepthAngle > 90)
        x1 = d.x;
      else
        x1 = d.x + d.width;
      Polygon p;
      p = new Polygon();
      p.addPoint(x1, d.y);
      p.addPoint(x1, d.y + d.height);
      p.addPoint(x1 + (offsFront.x - offsBack.x),
                 d.y + d.height + (offsFront.y - offsBack.y));
      p.addPoint(x1 + (offsFront.x - offsBack.x),
                 d.y + (offsFront.y - offsBack.y));
      // Every face polygon repeats its first point to close the outline explicitly.
      p.addPoint(x1,d.y);

      double fShade = UNSHADED;
      if(m_bColorAutoshadeRisers)
        fShade = SHADING_SIDE;

      IdentObj identSide = new IdentObj(312,s,g);
      // Side and depth faces use a fresh series box rather than bb, so missing-data styling
      // applies only to the front face.
      BlackBoxIF blackBoxUpdated = new SimpleBlackBoxObj(m_Perspective, assignSeriesIdent(s,g),m_bWantRiserBorder);
      new DetPolygon(m_Detectiv,identSide, p, blackBoxUpdated, fShade);
    }

    // Depth face along the bar edge
    if(m_nDepthAngle != 180 && m_nDepthAngle != 0)
    {
      // The depth face hangs off the d.y + d.height edge and is skipped at depth angles of 0 and
      // 180, where it would have no extent.
      Polygon p = new Polygon();
      p.addPoint(d.x,d.y + d.height);
      p.addPoint(d.x + d.width,    d.y + d.height);
      p.addPoint(d.x + d.width + (offsFront.x - offsBack.x),
                 d.y + d.height + (offsFront.y - offsBack.y));
      p.addPoint(d.x + (offsFront.x - offsBack.x),
                 d.y + d.height + (offsFront.y - offsBack.y));
      p.addPoint(d.x,d.y + d.height);

      double fShade = SHADING_TOP;

      IdentObj identTop = new IdentObj(313,s,g);
      BlackBoxIF blackBoxUpdated = new SimpleBlackBoxObj(m_Perspective, assignSeriesIdent(s,g),m_bWantRiserBorder);
      new DetPolygon(m_Detectiv,identTop, p, blackBoxUpdated, fShade);

    }

    // Front face
    IdentObj identFront = new IdentObj(277,s,g);

    // With auto-shading, the front face is a polygon drawn with the unshaded factor. Otherwise it
    // is a plain rectangle with no clip.
    if(m_bColorAutoshadeRisers)
    {
      double fShade = UNSHADED;
      Polygon frontPolygon = new Polygon();
      frontPolygon.addPoint(d.x,d.y);
      frontPolygon.addPoint(d.x +d.width,d.y);
      frontPolygon.addPoint(d.x +d.width,d.y+d.height);
      frontPolygon.addPoint(d.x,d.y+d.height);
      frontPolygon.addPoint(d.x,d.y);
      new DetPolygon(m_Detectiv,identFront, frontPolygon, bb, fShade);
    }
    else
    {
      new DetRect(m_Detectiv,identFront,d,bb,null); // no clip
    }
  }

  // Draw the 2.5D line segment from group g to its neighbour in series s.
  private void drawOneLineRiser(int s, int g, GroupsEnumerator ge)
  {
    // Draws one 2.5D line segment as a thick quadrilateral from group g to the next group (groups
    // running forward) or the previous group (backward). It adds a depth face along one long edge
    // and, where the line starts or breaks off, an end cap. Segments with an invalid end, or with
    // no neighbour in the segment's direction, are not drawn.
    double fShade = UNSHADED;

    int top = m_numYCoords[s][g];
    int firstGroup = ge.getFirstGroup();
    int lastGroup = ge.getLastGroup();
    int prevGroup = ge.peekAtGroupBefore(g);
    int nextgroup = ge.peekAtGroupAfter(g);
    int nnextgroup = ge.peekAtGroupAfter(nextgroup);
    int pprevGroup = ge.peekAtGroupBefore(prevGroup);
    boolean dualPass = (m_nDepthAngle > 90 ? true : false);
    boolean forward = (firstGroup <= lastGroup) ? true : false;

    PfjAssert.pfjAssert(firstGroup >= 0 && lastGroup >= 0 && g >= 0 && g < m_nTotalGroups);

    if (forward)
    {
      if (nextgroup == -1)
        return;

      // As in the area code, on a time axis with this date frequency invalid groups are consumed
      // from the enumerator so the segment jumps to the next valid group. This skip only applies
      // when groups run forward.
      if(m_Perspective.isTimeAxis())
      {
        int freq = m_Perspective.getDateFrequency();
        if(freq == 3)
        {
          // skip over groups to next group without missing values
          if (m_dataOK[s][g] && (m_dataOK[s][nextgroup] == false))
          {
            while(ge.hasMoreElements() && m_dataOK[s][nextgroup] == false)
            {
              int temp = ge.nextGroup();
              nextgroup = ge.peekAtGroupAfter(temp);
              prevGroup = ge.peekAtGroupBefore(temp);
              nnextgroup = ge.peekAtGroupAfter(temp);
              pprevGroup = ge.peekAtGroupBefore(temp);
            }
          }
        }
      }
      // Checked again because the skip above can end on the last group with nextgroup still
      // invalid or -1.
      if (nextgroup == -1 || !m_dataOK[s][g] || !m_dataOK[s][nextgroup])
        return;
    }
    else
    {
      if (prevGroup == -1)
        return;

      if (!m_dataOK[s][g] || !m_dataOK[s][prevGroup])
        return;
    }

    // These conditions throw instead of silently drawing nothing, because a 2.5D segment cannot be
    // sized without a depth radius and the back wall bounds.
    if (m_nDepthRadius <= 0)
      throw new AssertionException("Can't draw 2.5D lines without positive DepthRadius");
    if (m_Frame == null)
      throw new AssertionException("Can't draw 2.5D lines without m_Frame");

    // Use the bounding rect to get the back wall to determine size info...
    Rectangle frame = m_Frame.getBackWallBounds();
    if (frame == null)
      throw new AssertionException("Can't draw 2.5D lines when m_Frame has no bounding rect");

    // Example: a back wall 600 high with line thickness 100 gives 600 / 12 * 100 / 100 = 50 units.
    // Horizontal charts use the wall width instead.
    int nThickRiser = (int)((m_bHorz ? frame.width / DEPTH_FACTOR : frame.height / DEPTH_FACTOR)
                            * m_nLineThick / 100.0);

    RelativeAxisObj axis = whichAxisForSeries(s, null);
    int yZero = (int) (axis.getValueCoord(0.0));
    boolean axisDescending = axis.isDescending();
    BlackBoxIF bb = assignSeriesColor(s, g);
    BlackBoxIF bbMD = getMissingDataBlackBox(s,g);
    if(bbMD == null)
      bbMD = bb;

    boolean isneg = axisDescending ? top > yZero : top < yZero;

    Point offsFront;
    int depthX;
    int depthY;
    // Without a depth effect the depth vector is zero, so the side and end faces collapse onto the
    // line's own edges.
    if (wantDepthEffect())
    {
      Point offsBack = m_seriesBackOffsets[s];
      offsFront = m_seriesFrontOffsets[s];
      depthX = offsFront.x - offsBack.x;
      depthY = offsFront.y - offsBack.y;
    }
    else
    {
      offsFront = new Point();
      depthX = 0;
      depthY = 0;
    }
    Polygon PolyLine = new Polygon();

    Point starter = getCoords(s,g);
    Point ender = null;
    if(forward)
      ender = getCoords(s,nextgroup);
    else
      ender = getCoords(s,prevGroup);

    IdentObj tempAxisIdent = axis.getAxisIdentObj();
    // Segments are clipped only against axis ends that are not auto-scaled. Auto-scaled ends
    // already contain the data.
    boolean scaleMaxAuto = m_Perspective.getScaleMaxAuto(tempAxisIdent);
    boolean scaleMinAuto = m_Perspective.getScaleMinAuto(tempAxisIdent);

    double maxValue = axis.getMaxValue();
    double minValue = axis.getMinValue();
    int topVal = (int)axis.getValueCoord(maxValue);
    int bottomVal = (int)axis.getValueCoord(minValue);

    // On a descending axis topVal and bottomVal swap, and so do the two auto flags that belong to
    // them, so both clip blocks still test the larger and smaller coordinate.
    if (axisDescending)
    {
      // Reverse them
      int swap = bottomVal;
      bottomVal = topVal;
      topVal = swap;
      boolean swapAuto = scaleMinAuto;
      scaleMinAuto = scaleMaxAuto;
      scaleMaxAuto = swapAuto;
    }

    // group at the other end of the segment
    int endGroup = forward ? nextgroup : prevGroup;

    // clip the segment at the top of the axis
    if(!scaleMaxAuto)
    {
      // A segment whose two ends both lie beyond the fixed maximum is not drawn at all. If only
      // one end does, that end is moved along the segment to the boundary.
      if(m_numYCoords[s][g] > topVal && m_numYCoords[s][endGroup] > topVal)
      {
        return;
      }
      else if(m_numYCoords[s][g] > topVal )
      {
        if (m_bHorz)
        {
          double dy = calcyPosition(starter,ender,topVal);
          starter.x = topVal;
          starter.y = (int)dy;
        }
        else
        {
          double dx = calcxPosition(starter,ender, topVal);
          starter.y = topVal;
          starter.x = (int)dx;
        }
      }
      else if(m_numYCoords[s][endGroup] > topVal)
      {
        if (m_bHorz)
        {
          double dy = calcyPosition(starter,ender,topVal);
          ender.x = topVal;
          ender.y = (int)dy;
        }
        else
        {
          double dx = calcxPosition(starter,ender, topVal);
          ender.y = topVal;
          ender.x = (int)dx;
        }
      }
    }
    // clip the segment at the bottom of the axis
    if(!scaleMinAuto)
    {
      if(m_numYCoords[s][g] < bottomVal && m_numYCoords[s][endGroup] < bottomVal)
      {
        return;
      }
      else if(m_numYCoords[s][g] < bottomVal )
      {
        if (m_bHorz)
        {
          double dy = calcyPosition(starter,ender,bottomVal);
          starter.x = bottomVal;
          starter.y = (int)dy;
        }
        else
        {
          double dx = calcxPosition(starter,ender, bottomVal);
          starter.y = bottomVal;
          starter.x = (int)dx;
        }
      }
      else if(m_numYCoords[s][endGroup] < bottomVal)
      {
        if (m_bHorz)
        {
          double dy = calcyPosition(starter,ender,bottomVal);
          ender.x = bottomVal;
          ender.y = (int)dy;
        }
        else
        {
          double dx = calcxPosition(starter,ender, bottomVal);
          ender.y = bottomVal;
          ender.x = (int)dx;
        }
      }
    }

    // The points are moved by the series front offset, the same shift applied to 2.5D bars.
    int x1 = starter.x - offsFront.x;
    int y1 = starter.y - offsFront.y;

    int x2 = ender.x - offsFront.x;
    int y2 = ender.y - offsFront.y;

    // The segment is shifted by half the thickness along the value axis, so the band built below
    // spans equal halves on either side of the data points.
    if (m_bHorz)
    {
      x1 += nThickRiser/2;
      x2 += nThickRiser/2;
    }
    else
    {
      y1 += nThickRiser/2;
      y2 += nThickRiser/2;
    }

    PolyLine.addPoint(x1 ,y1);
    PolyLine.addPoint(x2, y2 );

    // slope of the segment in degrees
    double angleR = Math.atan2((y2 - y1), (x2 - x1)) * 57.29577951308232;

    // Is the segment steeper than the depth direction?
    boolean steep;
    // Compares the segment's angle with the depth angle. Vertical example at depth angle 45: a
    // segment with dx 100 and dy 150 has an angle of about 56.3 degrees, so it counts as steep.
    if (m_nDepthAngle <= 90)
      steep = m_bHorz ? angleR < m_nDepthAngle - 180 : angleR > m_nDepthAngle;
    else
      steep = angleR + 180.0 < m_nDepthAngle;

    // The thick line connects (x1,y1), (x2,y2), (x2p,y2p), (x1p,y1p)
    int x2p;
    int y2p;
    int x1p;
    int y1p;
    // The band's second edge is the first edge moved down the value axis by the full thickness.
    if (m_bHorz)
    {
      x2p = x2 - nThickRiser;
      y2p = y2;
      x1p = x1 - nThickRiser;
      y1p = y1;
    }
    else
    {
      x2p = x2;
      y2p = y2 - nThickRiser;
      x1p = x1;
      y1p = y1 - nThickRiser;
    }

    PolyLine.addPoint(x2p,y2p);
    PolyLine.addPoint(x1p,y1p);
    PolyLine.addPoint(x1,y1);

    Polygon PolySideDepth = new Polygon();
    // A steep segment gets its depth face from the offset edge, otherwise from the data edge. The
    // face always extends by the depth vector.
    if (steep)
    {
      PolySideDepth.addPoint(x2p, y2p);
      PolySideDepth.addPoint(x1p, y1p);
      PolySideDepth.addPoint(x1p + depthX, y1p + depthY);
      PolySideDepth.addPoint(x2p + depthX, y2p + depthY);
      PolySideDepth.addPoint(x2p, y2p);
    }
    else
    {
      PolySideDepth.addPoint(x1, y1);
      PolySideDepth.addPoint(x2, y2);
      PolySideDepth.addPoint(x2 + depthX, y2 + depthY);
      PolySideDepth.addPoint(x1 + depthX, y1 + depthY);
      PolySideDepth.addPoint(x1, y1);
    }

    // With auto-shading, horizontal charts shade the depth face as a side. Vertical charts shade
    // it as a bottom when steep and as a top otherwise, and the front band is then drawn unshaded.
    if(m_bColorAutoshadeRisers)
    {
      if (m_bHorz)
        fShade = SHADING_SIDE;
      else if (steep)
        fShade = SHADING_BOTTOM;
      else
        fShade = SHADING_TOP;
    }
    new DetPolygon(m_Detectiv,new IdentObj(318,s,g),PolySideDepth, bbMD, fShade);
    if(m_bColorAutoshadeRisers)
      fShade = UNSHADED;

    new DetPolygon(m_Detectiv,new IdentObj(258,s,g),PolyLine,bbMD, fShade);

    // Close the line end where the series starts or breaks off
    boolean startSide = dualPass || m_bHorz;
    boolean toContinue;

    // startSide caps the g end, otherwise the far end. Forward with startSide, the cap is drawn
    // when g is the first group or the group before it exists with invalid data. The other three
    // cases mirror this for the far end and the backward direction.
    if (forward)
    {
      if (startSide)
        toContinue = !(g != firstGroup && ((prevGroup==-1)||(m_dataOK[s][prevGroup])));
      else
        toContinue = !(nextgroup != lastGroup && ((nnextgroup==-1)||(m_dataOK[s][nnextgroup])));
    }
    else
    {
      if (startSide)
        toContinue = !(g != lastGroup && ((nextgroup==-1)||(m_dataOK[s][nextgroup])));
      else
        toContinue = !(prevGroup != firstGroup && ((pprevGroup==-1)||(m_dataOK[s][pprevGroup])));
    }
    // The cap spans the band's thickness at that end and extends along the depth vector, closing
    // the open end of the solid line.
    if(toContinue)
    {
      Polygon PolyEnd = new Polygon();
      if (startSide)
      {
        PolyEnd.addPoint(x1,y1);
        PolyEnd.addPoint(x1p,y1p);
        PolyEnd.addPoint(x1p + depthX, y1p + depthY);
        PolyEnd.addPoint(x1 + depthX, y1 + depthY);
        PolyEnd.addPoint(x1,y1);
      }
      else
      {
        PolyEnd.addPoint(x2,y2);
        PolyEnd.addPoint(x2p,y2p);
        PolyEnd.addPoint(x2p + depthX, y2p + depthY);
        PolyEnd.addPoint(x2 + depthX, y2 + depthY);
        PolyEnd.addPoint(x2,y2);
      }
      if(m_bColorAutoshadeRisers)
      {
        if(m_bHorz)
          fShade = SHADING_TOP;
        else
          fShade = SHADING_SIDE;
      }
      new DetPolygon(m_Detectiv,new IdentObj(317, s, g),PolyEnd, bbMD, fShade);
    }
  }

  // Connect the last series of each group to the previous group.
  protected void drawWaterfallLines()
  {
    // For every group with a predecessor, draws one connector at the previous group's last-series
    // value coordinate. It uses the perspective's waterfall line style and width, with no clip.
    GroupsEnumerator ge = getResetGroupsEnumerator();
    int lastSeries = getResetSeriesEnumerator().getLastSeries();
    IdentObj identLine = m_Perspective.getWaterfallLine();
    BlackBoxObj bb = new BlackBoxObj(m_Perspective, identLine);
    int lineWidth = m_Perspective.getLineWidth(identLine);
    int lineStyle = m_Perspective.getLineStyle(identLine);

    while (ge.hasMoreElements())
    {
      int g = ge.nextGroup();
      PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);

      int prevGroup = ge.peekAtGroupBefore(g);
      if (prevGroup == -1)
        continue;

      int x1;
      int y1;
      int x2;
      int y2;
      // Horizontal connectors run across the ordinal axis from the far edge of the previous bar to
      // the near edge of the current bar, at x equal to the previous value. Vertical ones run from
      // the previous bar's ordinal coordinate to the far edge of the current bar at the previous
      // y.
      if (m_bHorz)
      {
        y1 = m_ordCoords[lastSeries][prevGroup] + m_barThickCoord;
        y2 = m_ordCoords[lastSeries][g];
        x1 = m_numYCoords[lastSeries][prevGroup];
        x2 = x1;
      }
      else
      {
        x1 = m_ordCoords[lastSeries][prevGroup];
        x2 = m_ordCoords[lastSeries][g] + m_barThickCoord;
        y1 = m_numYCoords[lastSeries][prevGroup];
        y2 = y1;
      }
      new DetLine(m_Detectiv, identLine, x1, y1, x2, y2, bb, null, lineWidth, lineStyle);
    }
  }


  // Return a Point representing the coordinates of point [s,g].
  //
  // Override the default in the base class.
  @Override
  protected Point getCoords(int s, int g)
  {
    // Riser-bar ordinals mark a bar's edge, so points are moved to the bar's center only in
    // combinations with bars or when not extending to the frame edge. Ordinal 200 with thickness
    // 40 then gives 220.
    Point ptLocal = null;

    // We need an ordinal position...
    int ordCoord;

    if (m_bIsThisAComboWithBar || !m_bExtendToFrameEdge)
    {
      if (m_gt.isRiserBar())
      {
        // center on the bar
        ordCoord = m_ordCoords[s][g] + m_barThickCoord /2;
      }
      else
      {
        ordCoord = m_ordCoords[s][g];
      }
    }
    else
    {
      ordCoord = m_ordCoords[s][g];
    }

    if (m_bHorz)
      ptLocal = new Point(m_numYCoords[s][g], ordCoord);
    else
      ptLocal = new Point(ordCoord, m_numYCoords[s][g]);

    return ptLocal;
  }

  // Get VirtualCoord (VC) positions for series ss at ordinal position gg
  // and value v.
  //
  // Return a Point where this maps into VC space in the image, or null
  // if the value is above the axis maximum.
  //
  @Override
  protected Point getVCPositionsXY(int ss, double gg, double v)
    throws AssertionException
  {
    // sEnumForward:  an enumerator set to forward, for checking first series
    int first = m_sEnumForward.getFirstSeries();

    // Maps a series, a possibly fractional ordinal position and a value to a point. The ordinal
    // comes from the O1 axis, indexed relative to the first series of the forward enumerator, and
    // the value from the series' own axis.
    Axis2DObj axisOrdinate = (Axis2DObj)m_O1Axis;

    // Find the axis to use to calculate the value position
    Axis2DObj iNum = (Axis2DObj) whichAxisForSeries(ss, null);

    // Translate this series & X position to VC coordinates
    int p0 = (int)axisOrdinate.getLowCoord(ss - first, gg);

    // Returns null when the value's coordinate is greater than the coordinate of the axis maximum.
    int x = (int) (iNum.getValueCoord(v));
    int maxx = (int) (iNum.getValueCoord(iNum.getMaxValue()));

    if (x > maxx)
      return null;


    // Most graph types center on the bar, so adjust the position by
    // half the bar thickness; these graph types are not adjusted.
    int whichLineGraph = m_Perspective.getGraphType();
    // Graph types in these two ranges keep the low ordinal coordinate. All others are moved by
    // half a bar thickness.
    if ((whichLineGraph >= 41 && whichLineGraph <= 47) ||
        (whichLineGraph >= 31 && whichLineGraph <= 35))
    {
      // leave untouched
    }
    else
    {
      p0 += m_barThickCoord / 2;
    }
    // With depth, the point is shifted by the series front offset along each axis, matching the
    // 2.5D risers.
    if(wantDepthEffect())
    {
      Point offsFrontM = m_seriesFrontOffsets[ss];

      p0 -= m_bHorz ? offsFrontM.y : offsFrontM.x;
      x  -= m_bHorz ? offsFrontM.x : offsFrontM.y;
    }

    return (m_bHorz) ? new Point(x, p0) : new Point(p0, x);
  }

  /**
   * Both delegate to isVisibleStackedArea: the bottom area is searched from the first series, the
   * top area from the last.
   */
  public boolean isBottomStackedArea(int s)
  {
    return isVisibleStackedArea(s,false);
  }
  public boolean isTopStackedArea(int s)
  {
    return isVisibleStackedArea(s,true);
  }
  // True if no other area series on the same axis comes before s
  // in the direction searched.
  public boolean isVisibleStackedArea(int s, boolean seek_top)
  {
    // Walks the series toward s and returns false as soon as another area series on the same axis
    // assignment is met before reaching s. Indices are compared numerically. Example: with area
    // series 0..3 on one axis, the top check for series 3 stops at once and returns true, while
    // the check for series 2 meets 3 first and returns false.
    boolean ret = false;
    int axisIndex = getAxisAssignment(s);
    boolean go_forward = (seek_top == false) ? true : false;

    ret = true;
    SeriesEnumerator se = getResetSeriesEnumerator(go_forward);

    while(ret == true && se.hasMoreElements())
    {
      int series = se.nextSeries();
      boolean before = go_forward ? (series >=s ? true : false) :
        (series <=s ? true : false);
      if (before)
        break;

      if ((m_seriesTypes[series] == 3) &&
          (getAxisAssignment(series) == axisIndex))
        ret = false;
    }
    return ret;
  }

  // Process the DataText template and return the processed template string.
  // This just returns the string as is
  @Override
  protected String processDataTextTemplate(String[] groupName, String strx)
  {
    // Group names are ignored and the template is returned unchanged.
    return strx;
  }

  protected boolean wantDepthEffect()
  {
    // Requires both a positive depth radius and a graph type that wants depth.
    return m_nDepthRadius > 0 && m_gt.wantDepthEffect();
  }

  protected boolean wantRisersFromZero(RelativeAxisObj axis)
  {
    // Waterfall bars never start from zero. Otherwise the scale-from-zero setting applies, and
    // stacked charts on a linear axis with negative data also start from zero.
    boolean ret = false;
    if (m_gt.isWaterfall())
      ret = false;
    else
    {
      ret = m_bFromZero;
      if(!ret)
        ret = axis.hasNegData() && !m_bAbsolute && !axis.isLogScale();
    }
    return ret;
  }


  protected void drawAreaRiserFromVector(Vector outerbox,
                                         RelativeAxisObj axis,
                                         int yZero, int yBase)
  {
    // For every series vector, draws one polygon per run of OK entries: along the top edge through
    // each entry's left and right points, then back along a lower edge. An absolute chart or the
    // last vector closes against the baseline, zero or base coordinate. Stacked series instead
    // follow the top edge of the next series in the vector that has valid points, or fall back to
    // the base.
    int size = outerbox.size();
    for(int a=0; a< size;a++)
    {

      Vector box = (Vector)outerbox.elementAt(a);
      Polygon pg = new Polygon();
      int lastGroup = -1;

      while(true)
      {
        // Each run starts at the first OK entry after the previous run and ends just before the
        // next NULL entry, or at the last entry. A run of a single entry has no segment and draws
        // nothing.
        int i = getStartGroupInSeriesVect(box,lastGroup+1);
        int lastG = getEndGroupInSeriesVect(box,i+1);

        if(i == -1)
          break;
        if((lastG - i) > 0)
        {
          for (int m = i;m<=lastG;m++)
          {
            PointInfo pInfo = (PointInfo)box.elementAt(m);
            int s = pInfo.series;
            int g = pInfo.group;

            pg.addPoint(pInfo.lt.x, pInfo.lt.y);
            // Clipping can give one group two different points. When they are equal only one
            // vertex is added.
            if (!pInfo.lt.equals(pInfo.rt))
              pg.addPoint(pInfo.rt.x, pInfo.rt.y);
            if(m == lastG)
            {
              PointInfo temp = (PointInfo)box.elementAt(i);

              // The baseline choice order is: non-zero baseline on absolute charts, then zero when
              // risers start from zero, then the axis base.
              if(m_bAbsolute || (a == (size-1)))
              {

                if (m_bHorz)
                {
                  int baseCoord = 0;
                  // added to support nonzero baseline
                  if(m_bNonZeroBaseline && m_bAbsolute)
                    baseCoord = this.m_baseLineYCoord;
                  else if (wantRisersFromZero(axis))
                    baseCoord = yZero;
                  else
                    baseCoord = yBase;

                  pg.addPoint( baseCoord, pInfo.rt.y);
                  pg.addPoint(baseCoord, temp.lt.y);
                }
                else
                {
                  int baseCoord = 0;
                  // added to support nonzero baseline
                  if(m_bNonZeroBaseline && m_bAbsolute)
                    baseCoord = this.m_baseLineYCoord;
                  else if (wantRisersFromZero(axis))
                    baseCoord = yZero;
                  else
                    baseCoord = yBase;

                  pg.addPoint(pInfo.rt.x, baseCoord);
                  pg.addPoint(temp.lt.x, baseCoord);
                }
              }
              else // stacked case -- close the area against the next visible series
              {
                // The lower edge of a stacked area is the top edge of the next vector with any OK
                // entry. Its points are matched by x coordinate against this run's end and start.
                PointInfo lastInfo = (PointInfo)box.elementAt(lastG);
                boolean foundS = false;
                Vector nextBox = null;
                int tempLgForward = lastInfo.rt.x;
                int tempEgForward = temp.lt.x;

                int tempLgForwardY = lastInfo.rt.y;
                int tempEgForwardY = temp.lt.y;

                for(int v = a+1; v <size;v++)
                {
                  nextBox = (Vector)outerbox.elementAt(v);
                  for(int p = 0; p < nextBox.size();p++)
                  {
                    if(((PointInfo)nextBox.elementAt(p)).getStatus() == PointInfo.OK_STATUS)
                    {
                      foundS = true;
                      break;
                    }
                  }
                  if(foundS == true)
                  {
                    break;
                  }
                }
                if(foundS)
                {
                  int tempRealFirst = -1;
                  int tempRealLast = -1;
                  // Scanning from the last entry, any NULL entry in the neighbour resets both
                  // matches and stops the scan, so a neighbour with a gap makes the area close
                  // against the base instead.
                  for(int v = nextBox.size()-1; v>=0;v--)
                  {
                    PointInfo nInfo = (PointInfo)nextBox.elementAt(v);
                    if(nInfo.status == PointInfo.NULL_STATUS)
                    {
                      tempRealFirst = -1;
                      tempRealLast = -1;
                      break;
                    }
                    if(nInfo.rt.x == tempLgForward)
                      tempRealFirst = v;
                    if(nInfo.lt.x == tempEgForward)
                      tempRealLast = v;
                  }
                  if(tempRealFirst != -1 && tempRealLast != -1)
                  {
                    // The neighbour's edge is walked from the entry matching the run's end back to
                    // the entry matching its start. Each entry adds right then left, so the
                    // polygon travels backward along it.
                    for(int v = tempRealFirst; v >= tempRealLast;v--)
                    {
                      PointInfo nInfo = (PointInfo)nextBox.elementAt(v);
                      pg.addPoint(nInfo.rt.x, nInfo.rt.y);
                      if(!nInfo.lt.equals(nInfo.rt))
                        pg.addPoint(nInfo.lt.x, nInfo.lt.y);
                    }
                  }
                  else if (m_bHorz)
                  {
                    int baseCoord;
                    if (wantRisersFromZero(axis))
                      baseCoord = yZero;
                    else
                      baseCoord = yBase;
                    pg.addPoint( baseCoord, tempLgForwardY);
                    pg.addPoint(baseCoord, tempEgForwardY);
                  }
                  else
                  {
                    int baseCoord;
                    if (wantRisersFromZero(axis))
                      baseCoord = yZero;
                    else
                      baseCoord = yBase;
                    pg.addPoint(tempLgForward, baseCoord);
                    pg.addPoint(tempEgForward, baseCoord);
                  }
                }
                else if (m_bHorz)
                {
                  int baseCoord;
                  if (wantRisersFromZero(axis))
                    baseCoord = yZero;
                  else
                    baseCoord = yBase;
                  pg.addPoint( baseCoord, tempLgForwardY);
                  pg.addPoint(baseCoord, tempEgForwardY);
                }
                else
                {
                  int baseCoord;
                  if (wantRisersFromZero(axis))
                    baseCoord = yZero;
                  else
                    baseCoord = yBase;
                  pg.addPoint(tempLgForward, baseCoord);
                  pg.addPoint(tempEgForward, baseCoord);
                }
              }
              pg.addPoint(temp.lt.x, temp.lt.y);
              BlackBoxIF bb = assignSeriesColor(s,g);
              // Every run of a series gets a polygon with the same series-only identifier, filled
              // with the color of the run's last group.
              new DetPolygon(m_Detectiv,new IdentObj(256, s), pg,bb, m_rClip);
              pg = new Polygon();
            }
          }
        }
        // The next run search starts one entry past this run's end.
        lastGroup = lastG;
      }
    }
  }


  /**
   * Same run splitting and closing rules as drawAreaRiserFromVector, but for 2.5D. Besides the
   * outline it collects the top path, the front and back closing edges and the bottom edge, so
   * draw25DPolygon can extrude the faces. The stack base and the neighbour direction depend on
   * forward_series.
   */
  protected void drawAreaRiserFromVector25D(Vector outerbox,
                                            RelativeAxisObj axis,
                                            int yZero, int yBase, boolean forward_series)
  {
    int s=0;
    int size = outerbox.size();
    for(int a= 0; a < size;a++)
    {

      Vector box = (Vector)outerbox.elementAt(a);
      Vector pg =  new Vector();
      Vector boxPart =  new Vector();
      Vector vFrontEdge =  new Vector();
      Vector vBackEdge  =  new Vector();
      Vector vBottomEdge = new Vector();

      int lastGroup = -1;

      while(true)
      {
        int i = getStartGroupInSeriesVect(box,lastGroup+1);
        int lastG = getEndGroupInSeriesVect(box,i+1);

        if(i == -1)
          break;
        if((lastG - i) > 0)
        {
          for (int m = i;m<=lastG;m++)
          {
            PointInfo pInfo = (PointInfo)box.elementAt(m);
            s = pInfo.series;
            int g = pInfo.group;

            // pg collects the whole outline, and boxPart only the top path, which draw25DPolygon
            // extrudes into top faces.
            pg.add(pInfo.lt);
            boxPart.add(pInfo.lt);
            if(m==i) // add to front edge
            {
              vFrontEdge.add(pInfo.lt);
            }
            if (!pInfo.lt.equals(pInfo.rt))
            {
              pg.add(pInfo.rt);
              boxPart.add(pInfo.rt);
            }
            if(m == lastG)
            {
              vBackEdge.add(pInfo.rt);

              PointInfo temp = (PointInfo)box.elementAt(i);

              // the series at the base of the stack is closed against the axis
              int compareInt;
              // The vector at compareInt holds the series at the base of the stack. Like absolute
              // charts, it is closed against the baseline instead of a neighbour.
              if (forward_series)
                compareInt = 0;
              else
                compareInt = size-1;

              if(!m_bAbsolute && a != compareInt)
              {
                // stacked case -- close the area against the neighbouring series
                PointInfo lastInfo = (PointInfo)box.elementAt(lastG);
                boolean foundS = false;
                Vector nextBox = null;
                int tempLgForward = lastInfo.rt.x;
                int tempEgForward = temp.lt.x;

                int tempLgForwardY = lastInfo.rt.y;
                int tempEgForwardY = temp.lt.y;

                // The neighbour is searched toward the stack base: earlier vectors when series ran
                // forward, later ones when they ran backward.
                if(forward_series)
                {
                  for(int v = a-1; v >= 0 ; v--)
                  {
                    nextBox = (Vector)outerbox.elementAt(v);
                    for(int p = 0; p < nextBox.size();p++)
                    {
                      if(((PointInfo)nextBox.elementAt(p)).getStatus() == PointInfo.OK_STATUS)
                      {
                        foundS = true;
                        break;
                      }
                    }
                    if(foundS == true)
                    {
                      break;
                    }
                  }
                }
                else
                {
                  for(int v = a+1; v <size;v++)
                  {
                    nextBox = (Vector)outerbox.elementAt(v);
                    for(int p = 0; p < nextBox.size();p++)
                    {
                      if(((PointInfo)nextBox.elementAt(p)).getStatus() == PointInfo.OK_STATUS)
                      {
                        foundS = true;
                        break;
                      }
                    }
                    if(foundS == true)
                    {
                      break;
                    }
                  }
                }
                if(foundS)
                {
                  int tempRealFirst = -1;
                  int tempRealLast = -1;

                  for(int v = nextBox.size()-1; v>=0;v--)
                  {
                    PointInfo nInfo = (PointInfo)nextBox.elementAt(v);
                    if(nInfo.status == PointInfo.NULL_STATUS)
                    {
                      tempRealFirst = -1;
                      tempRealLast = -1;
                      break;
                    }
                    if(nInfo.rt.x == tempLgForward)
                      tempRealFirst = v;
                    if(nInfo.lt.x == tempEgForward)
                      tempRealLast = v;
                  }
                  // When the neighbour's edge is used, its first matched point joins the back edge
                  // and its last matched point the front edge, so both closing faces span the gap
                  // between the two series.
                  if(tempRealFirst != -1 && tempRealLast != -1)
                  {
                    for(int v = tempRealFirst; v >= tempRealLast;v--)
                    {
                      PointInfo nInfo = (PointInfo)nextBox.elementAt(v);
                      pg.add(nInfo.rt);
                      vBottomEdge.add(nInfo.rt);
                      if(v == tempRealFirst)
                        vBackEdge.add(nInfo.rt);
                      if(v == tempRealLast)
                        vFrontEdge.add(nInfo.lt);
                      if(!nInfo.lt.equals(nInfo.rt))
                      {
                        pg.add(nInfo.lt);
                        vBottomEdge.add(nInfo.lt);
                      }
                    }
                    pg.add(temp.lt);
                  }
                  else
                  {
                    Point p1;
                    Point p2;
                    if (m_bHorz)
                    {
                      int baseCoord;
                      if (wantRisersFromZero(axis))
                        baseCoord = yZero;
                      else
                        baseCoord = yBase;
                      p1 = new Point(baseCoord, tempLgForwardY);
                      p2 = new Point(baseCoord, tempEgForwardY);
                    }
                    else
                    {
                      int baseCoord;
                      if (wantRisersFromZero(axis))
                        baseCoord = yZero;
                      else
                        baseCoord = yBase;
                      p1 = new Point(tempLgForward, baseCoord);
                      p2 = new Point(tempEgForward, baseCoord);
                    }
                    pg.add(p1);
                    pg.add(p2);
                    vFrontEdge.add(p2);
                    vBackEdge.add(p1);
                    vBottomEdge.add(p1);
                    vBottomEdge.add(p2);
                    pg.add(temp.lt);
                  }
                }
                else
                {
                  Point p1;
                  Point p2;
                  if (m_bHorz)
                  {
                    int baseCoord;
                    if (wantRisersFromZero(axis))
                      baseCoord = yZero;
                    else
                      baseCoord = yBase;
                    p1 = new Point(baseCoord, tempLgForwardY);
                    p2 = new Point(baseCoord, tempEgForwardY);
                  }
                  else
                  {
                    int baseCoord;
                    if (wantRisersFromZero(axis))
                      baseCoord = yZero;
                    else
                      baseCoord = yBase;
                    p1 = new Point(tempLgForward, baseCoord);
                    p2 = new Point(tempEgForward, baseCoord);
                  }
                  pg.add(p1);
                  pg.add(p2);
                  vFrontEdge.add(p2);
                  vBackEdge.add(p1);
                  vBottomEdge.add(p1);
                  vBottomEdge.add(p2);
                  pg.add(temp.lt);
                }
              }
              else
              {
                Point p1;
                Point p2;
                if (m_bHorz)
                {
                  int baseCoord = 0;
                  // added to support nonzero baseline
                  if(m_bNonZeroBaseline && m_bAbsolute)
                    baseCoord = this.m_baseLineYCoord;
                  else if (wantRisersFromZero(axis))
                    baseCoord = yZero;
                  else
                    baseCoord = yBase;

                  p1 = new Point( baseCoord, pInfo.rt.y);
                  p2 = new Point( baseCoord, temp.lt.y);
                }
                else
                {
                  int baseCoord = 0;
                  // added to support nonzero baseline
                  if(m_bNonZeroBaseline && m_bAbsolute)
                    baseCoord = this.m_baseLineYCoord;
                  else if (wantRisersFromZero(axis))
                    baseCoord = yZero;
                  else
                    baseCoord = yBase;

                  p1 = new Point(pInfo.rt.x, baseCoord);
                  p2 = new Point(temp.lt.x, baseCoord);
                }
                pg.add(p1);
                pg.add(p2);
                vFrontEdge.add(p2);
                vBackEdge.add(p1);
                vBottomEdge.add(p1);
                vBottomEdge.add(p2);
                pg.add(temp.lt);
              }

              // Every run is drawn as its own 2.5D piece, and the edge collections are reset for
              // the next run.
              draw25DPolygon(pg, boxPart,vFrontEdge,vBackEdge,vBottomEdge,forward_series,s,g);
              pg = new Vector();
              boxPart = new Vector();
              vFrontEdge = new Vector();
              vBackEdge = new Vector();
              vBottomEdge = new Vector();
            }
          }
        }
        lastGroup = lastG;
      }

      // Transparent markers are drawn once per series vector, after all its pieces.
      if(!m_bMarkerDisplay && m_bTransparentMarkers)
      {
        drawTransparentMarkersWithDepth(s, 3);
      }
    }
  }


  /**
   * Returns the index of the first OK entry at or after start, or -1 when none remains.
   */
  private int getStartGroupInSeriesVect(Vector v, int start)
  {
    int ret = -1;
    for (int start_x = start; start_x < v.size(); start_x++)
    {
      PointInfo inf = (PointInfo)v.elementAt(start_x);
      if(inf.getStatus() == PointInfo.OK_STATUS)
      {
        ret = start_x;
        break;
      }
    }
    return ret;
  }
  /**
   * Returns the index just before the first NULL entry at or after start, or the last index when
   * none is found. Example: for statuses OK, OK, NULL, OK, a start of 1 gives 1 and a start of 3
   * gives 3. A start at or past the end gives -1.
   */
  private int getEndGroupInSeriesVect(Vector v, int start)
  {
    int ret = -1;
    for (int start_x = start; start_x < v.size(); start_x++)
    {
      PointInfo inf = (PointInfo)v.elementAt(start_x);
      if(inf.getStatus() == PointInfo.NULL_STATUS)
      {
        ret = start_x-1;
        break;
      }
      else if(start_x == v.size() -1)
        ret = start_x;
    }
    return ret;
  }
  /**
   * Returns the last entry when it already belongs to group g, otherwise appends a new one.
   * Callers visit groups in increasing enumeration order, so only the last entry can match.
   */
  private PointInfo getPointInfo( Vector v, int s , int g)
  {
    PointInfo ret = null;

    if(v.size() == 0)
    {
      ret = new PointInfo(s,g);
      v.add(ret);
    }
    else
    {
      PointInfo inf = (PointInfo)v.lastElement();
      if (inf.group == g)
      {
        ret = inf;
      }
      else
      {
        ret = new PointInfo(s,g);
        v.add(ret);
      }
    }
    return ret;
  }


  // Draws one 2.5D area piece: the edge faces along the top and the
  // bottom of the area, the closing face, and the front polygon.
  private void draw25DPolygon(Vector path_t, Vector path,
                              Vector vFront, Vector vBack, Vector vBottom,
                              boolean ForwardSeries, int s, int g)
  {
    // Emits one 2.5D area piece in this order: top faces (absolute charts or the topmost stacked
    // area), bottom faces (absolute charts or the bottommost), one closing face, and finally the
    // front polygon, which covers the faces drawn before it.
    BlackBoxIF aBlackBox = assignSeriesColor(s,g);
    double fShadeMain = UNSHADED;
    double fShadeTop = UNSHADED;
    double fShadeFront = UNSHADED;
    double fShadeBottom = UNSHADED;

    // When the depth angle exceeds 90 or the chart is horizontal, edge faces are emitted from the
    // far end back to the start, and the closing face comes from the front edge instead of the
    // back.
    boolean orderFix = (m_nDepthAngle > 90) || m_bHorz;

    RelativeAxisObj axis = whichAxisForSeries(s, null);
    axis.isDescending();
    int yZero = (int)(axis.getValueCoord(0.0));

    BlackBoxIF bbMD = getMissingDataBlackBox(s,g);
    if(bbMD == null)
      bbMD = aBlackBox;
    // Edge faces use a copy of the missing-data box with its fill type overridden, so the original
    // box keeps its fill for the front polygon.
    BlackBoxIF passBlack = bbMD;
    if(bbMD instanceof BlackBoxObj)
    {
      // the edge faces use a plain fill
      BlackBoxIF tempB = new BlackBoxObj((BlackBoxObj)bbMD);
      tempB.setFillType(1);
      passBlack = tempB;
    }

    Point offsFront;
    int depthX;
    int depthY;
    if(wantDepthEffect())
    {
      Point offsBack = m_seriesBackOffsets[s];
      offsFront = m_seriesFrontOffsets[s];
      depthX = offsFront.x - offsBack.x;
      depthY = offsFront.y - offsBack.y;
    }
    else
    {
      offsFront = new Point();
      depthX = 0;
      depthY = 0;
    }

    // The front polygon is the collected outline moved by the series front offset.
    Polygon aPolygonObject = new Polygon();
    for(int i = 0; i< path_t.size();i++)
    {
      Point aPoint = (Point)path_t.elementAt(i);
      aPolygonObject.addPoint(aPoint.x - offsFront.x, aPoint.y - offsFront.y);
    }

    // Each top face is a quadrilateral from one path point to the next, extruded along the depth
    // vector.
    if(m_bAbsolute || isTopStackedArea(s)) // top side (smart for stacked)
    {
      if(m_bColorAutoshadeRisers)
      {
        fShadeTop = (m_bHorz) ? SHADING_SIDE : SHADING_TOP;
      }
      if(!orderFix)
      {
        for(int tempi = 0; tempi < path.size() -1; tempi++)
        {
          Polygon aS = new Polygon();
          Point aPoint_0 = (Point)path.elementAt(tempi);
          aS.addPoint(aPoint_0.x -offsFront.x,aPoint_0.y -offsFront.y);
          Point bPoint = (Point)path.elementAt(tempi+1);
          aS.addPoint(bPoint.x -offsFront.x,bPoint.y -offsFront.y);
          aS.addPoint(bPoint.x -offsFront.x+depthX, bPoint.y -offsFront.y+depthY);
          aS.addPoint(aPoint_0.x -offsFront.x+depthX, aPoint_0.y -offsFront.y+depthY);
          aS.addPoint(aPoint_0.x -offsFront.x,aPoint_0.y -offsFront.y);
          new DetPolygon(m_Detectiv,new IdentObj(314, s), aS,passBlack, fShadeTop);
        }
      }
      else
      {
        for(int tempi = path.size()-1; tempi > 0; tempi--)
        {
          Polygon aS = new Polygon();
          Point aPoint_0 = (Point)path.elementAt(tempi);
          aS.addPoint(aPoint_0.x -offsFront.x,aPoint_0.y -offsFront.y);
          Point bPoint = (Point)path.elementAt(tempi-1);
          aS.addPoint(bPoint.x -offsFront.x,bPoint.y -offsFront.y);
          aS.addPoint(bPoint.x -offsFront.x+depthX, bPoint.y -offsFront.y+depthY);
          aS.addPoint(aPoint_0.x -offsFront.x+depthX, aPoint_0.y -offsFront.y+depthY);
          aS.addPoint(aPoint_0.x -offsFront.x,aPoint_0.y -offsFront.y);
          new DetPolygon(m_Detectiv,new IdentObj(314, s), aS, passBlack, fShadeTop);
        }
      }
    }

    // Bottom faces follow the collected bottom edge, which is either the base line or the
    // neighbouring series' top edge.
    if(m_bAbsolute || isBottomStackedArea(s))
    {
      if(m_bColorAutoshadeRisers)
      {
        fShadeBottom = (m_bHorz) ? SHADING_SIDE : SHADING_TOP;
      }
      if(!orderFix)
      {
        for(int tempi = 0; tempi < vBottom.size() -1; tempi++)
        {
          Polygon aS = new Polygon();
          Point aPoint_0 = (Point)vBottom.elementAt(tempi);
          aS.addPoint(aPoint_0.x -offsFront.x,aPoint_0.y -offsFront.y);
          Point bPoint = (Point)vBottom.elementAt(tempi+1);
          aS.addPoint(bPoint.x -offsFront.x,bPoint.y -offsFront.y);
          aS.addPoint(bPoint.x -offsFront.x+depthX, bPoint.y -offsFront.y+depthY);
          aS.addPoint(aPoint_0.x -offsFront.x+depthX, aPoint_0.y -offsFront.y+depthY);
          aS.addPoint(aPoint_0.x -offsFront.x,aPoint_0.y -offsFront.y);
          new DetPolygon(m_Detectiv,new IdentObj(316, s), aS, passBlack, fShadeBottom);
        }
      }
      else
      {
        for(int tempi = vBottom.size()-1; tempi > 0; tempi--)
        {
          Polygon aS = new Polygon();
          Point aPoint_0 = (Point)vBottom.elementAt(tempi);
          aS.addPoint(aPoint_0.x -offsFront.x,aPoint_0.y -offsFront.y);
          Point bPoint = (Point)vBottom.elementAt(tempi-1);
          aS.addPoint(bPoint.x -offsFront.x,bPoint.y -offsFront.y);
          aS.addPoint(bPoint.x -offsFront.x+depthX, bPoint.y -offsFront.y+depthY);
          aS.addPoint(aPoint_0.x -offsFront.x+depthX, aPoint_0.y -offsFront.y+depthY);
          aS.addPoint(aPoint_0.x -offsFront.x,aPoint_0.y -offsFront.y);
          new DetPolygon(m_Detectiv,new IdentObj(316,s), aS,passBlack, fShadeBottom);
        }
      }
    }

    // closing face at the visible end of the area
    Vector vEnd = orderFix ? vFront : vBack;
    {
      // The closing face needs at least two points in the chosen edge. Every closing branch of the
      // 2.5D builder adds a second point to both the front and the back edge.
      Polygon aS = new Polygon();
      Point aPoint_0 = (Point)vEnd.elementAt(0);
      Point bPoint = (Point)vEnd.elementAt(1);
      aS.addPoint(aPoint_0.x -offsFront.x,aPoint_0.y -offsFront.y);
      aS.addPoint(bPoint.x -offsFront.x,bPoint.y -offsFront.y);
      aS.addPoint(bPoint.x -offsFront.x+depthX, bPoint.y -offsFront.y+depthY);
      aS.addPoint(aPoint_0.x -offsFront.x+depthX, aPoint_0.y -offsFront.y+depthY);
      aS.addPoint(aPoint_0.x -offsFront.x,aPoint_0.y -offsFront.y);
      if(m_bColorAutoshadeRisers)
      {
        fShadeFront = (m_bHorz) ? SHADING_TOP : SHADING_SIDE;
      }
      new DetPolygon(m_Detectiv,new IdentObj(315, s), aS,passBlack, fShadeFront);
    }

    // The front polygon is always unshaded, whatever shade the faces used.
    if(m_bColorAutoshadeRisers)
      fShadeMain = UNSHADED;

    new DetPolygon(m_Detectiv,new IdentObj(256,s), aPolygonObject, bbMD, fShadeMain); // front
  }

  /**
   * One group's entry in a series vector. lt is the end of the segment arriving at the group and
   * rt the start of the segment leaving it, which differ when clipping moved them. NULL_STATUS
   * marks a break between runs.
   */
  private class PointInfo
  {
    public Point lt = null;
    public Point rt = null;
    public static final int NULL_STATUS = 0;
    public static final int OK_STATUS = 1;
    public int group = -1;
    public int series = -1;
    /**
     * New entries start as OK. Only the area builder marks missing or trailing groups NULL.
     */
    int status = OK_STATUS;


    public PointInfo(int s, int g)
    {
      series = s;
      group = g;
    }

    public int getStatus() {return status;}
    public void setStatus(int st) {status = st;}

  }
}
