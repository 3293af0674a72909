/*
 * Turns a pixel rectangle on the plot into new axis value ranges and new group and series windows,
 * but only for JChart_2D_BLA and JChart_2D_Scat charts. Both zoom methods start from the effective
 * windows held by the shared Perspective. They map the rectangle's edges onto each axis that is
 * present and write any new group or series count and scroll offset back to the Perspective. They
 * then pass every result to ZoomState.ChartFrame. doZoomOut first builds a rectangle larger than
 * the unzoomed frame, centred on a point, and then runs the same mapping.
 */
package oracle.dss.graph.pfj;

import java.awt.Rectangle;
import java.io.Serializable;

/* This class computes the frame range of values displayed by the chart
   after a zoom in or a zoom out.
*/
public class ChartFrameZoom implements Serializable
{
  /**
   * The perspective supplies the graph type, frame, zoom percentage and view windows, and it
   * receives the new windows. The chart owns the axes that convert pixel coordinates to values.
   */
  public ChartFrameZoom(Perspective persp, JChart_Base baseChart)
  {
    m_Perspective = persp;
    m_Chart = baseChart;
  }

  /**
   * rZoom must be in the same pixel space as the axes' coordinates. An axis that is null leaves
   * its min and max at 0.0 in the frame passed to zs.
   */
  public void doZoomIn(ZoomState zs, java.awt.Rectangle rZoom)
  {
    JGraphType  jgt = m_Perspective.getJGraphType();

    double    dX1Min, dY1Min, dY2Min,
              dX1Max, dY1Max, dY2Max;
    int       nViewableGroups, nViewableSeries, nGrpOff, nSerOff;

    dX1Min  = dY1Min = dY2Min = 0.0;
    dX1Max  = dY1Max = dY2Max = 0.0;

    // These start as the current effective windows, so when a category axis is absent zs still
    // receives the unchanged counts and offsets.
    nViewableGroups = m_Perspective.getEffectiveViewableGroups();
    nViewableSeries = m_Perspective.getEffectiveViewableSeries();
    nGrpOff = m_Perspective.getEffectiveGroupOffset();
    nSerOff = m_Perspective.getEffectiveSeriesOffset();

    // Modify the value axes directly.
    if(m_Chart != null && m_Chart instanceof JChart_2D_BLA ||
       m_Chart instanceof JChart_2D_Scat)
    {
      // This runs only for JChart_2D_BLA or JChart_2D_Scat charts, which are handled as
      // JChart_2D_Standard. For any other chart neither the perspective nor zs is changed.
      JChart_2D_Standard  c = (JChart_2D_Standard)m_Chart;
      AxisDescriptor  axisDescriptor = jgt.getAxisDescriptor();

      // axis zero coordinate is vertical.
      if(c.m_X1Axis != null)
      {
        int  nStart, nEnd;

        // In a horizontal chart the X1 axis runs vertically, so its range comes from the
        // rectangle's top and height. Otherwise it comes from the left edge and width.
        if(jgt.isOrientHorz())
        {
          nStart = rZoom.y;
          nEnd = nStart + rZoom.height;
        }
        else
        {
          nStart = rZoom.x;
          nEnd = nStart + rZoom.width;
        }
        // An edge at or beyond an end of the axis clamps to that end's value rather than
        // converting a coordinate that lies off the axis.
        if(nStart <= c.m_X1Axis.getMinCoord())
        {
          dX1Min = c.m_X1Axis.getMinValue();
        }
        else
        {
          dX1Min = c.m_X1Axis.getValueFromCoord(nStart);
        }
        if(nEnd >= c.m_X1Axis.getMaxCoord())
        {
          dX1Max = c.m_X1Axis.getMaxValue();
        }
        else
        {
          dX1Max = c.m_X1Axis.getValueFromCoord(nEnd);
        }
      }
      // The value axes use the rectangle's other dimension, and Y1 and Y2 share these start and
      // end coordinates.
      int nStart, nEnd;

      // axis zero coordinate is horizontal->rotate it 90 degs
      if(jgt.isOrientHorz())
      {
        nStart = rZoom.x;
        nEnd = nStart + rZoom.width;
      }
      else
      {
        nStart = rZoom.y;
        nEnd = nStart + rZoom.height;
      }

      // Set the first value axis...
      if(c.m_Y1Axis != null)
      {
        if(nStart <= c.m_Y1Axis.getMinCoord())
        {
          dY1Min = c.m_Y1Axis.getMinValue();
        }
        else
        {
          dY1Min = c.m_Y1Axis.getValueFromCoord(nStart);
        }
        // The end is first tested against the minimum coordinate, so a rectangle lying wholly
        // before the axis gives its minimum value for both ends.
        if(nEnd <= c.m_Y1Axis.getMinCoord())
        {
          dY1Max = c.m_Y1Axis.getMinValue();
        }
        else if(nEnd >= c.m_Y1Axis.getMaxCoord())
        {
          dY1Max = c.m_Y1Axis.getMaxValue();
        }
        else
        {
          dY1Max = c.m_Y1Axis.getValueFromCoord(nEnd);
        }
      }
      // Set the second value axis...
      if(c.m_Y2Axis != null)
      {
        if(nStart <= c.m_Y2Axis.getMinCoord())
        {
          dY2Min = c.m_Y2Axis.getMinValue();
        }
        else
        {
          dY2Min = c.m_Y2Axis.getValueFromCoord(nStart);
        }
        if(nEnd <= c.m_Y2Axis.getMinCoord())
        {
          dY2Max = c.m_Y2Axis.getMinValue();
        }
        else if(nEnd >= c.m_Y2Axis.getMaxCoord())
        {
          dY2Max = c.m_Y2Axis.getMaxValue();
        }
        else
        {
          dY2Max = c.m_Y2Axis.getValueFromCoord(nEnd);
        }
      }
      // Set the category axis...
      if(c.m_O1Axis != null)
      {
        int nSt, nEd;
        // axis zero coordinate is horizontal->rotate it 90 degs
        if(jgt.isOrientHorz())
        {
          // In horizontal orientation the start group is looked up at the rectangle's bottom edge
          // and the end group at its top edge. Vertical charts use the left and right edges.
          nSt = c.m_O1Axis.getGroupBelowCoord(rZoom.y + rZoom.height);
          nEd = c.m_O1Axis.getGroupAboveCoord(rZoom.y);
        }
        else
        {
          nSt = c.m_O1Axis.getGroupAboveCoord(rZoom.x);
          nEd = c.m_O1Axis.getGroupBelowCoord(rZoom.x + rZoom.width);
        }
        // The axis returns group indexes relative to the visible window, and adding the current
        // offset makes them absolute. Example: nSt 2, nEd 5 and offset 10 give groups 12 to 15, so
        // four groups are viewable and the new offset is 12.
        nStart = nSt + nGrpOff;
        nEnd   = nEd + nGrpOff;
        // The end can come before the start when the rectangle falls between groups. Setting them
        // equal keeps exactly one group viewable.
        if(nEnd < nStart)
        {
          nEnd = nStart;
        }
        nViewableGroups = nEnd - nStart + 1;
        nGrpOff = nStart;
        m_Perspective.setViewableGroups(nViewableGroups);
        m_Perspective.setScrollOffsetGroup(nGrpOff);
      }
      // Set a second category axis...
      if(m_Chart instanceof JChart_2D_Spec)
      {
        // The second category axis windows series instead of groups. It always uses the
        // rectangle's vertical edges and updates the series count and offset the same way groups
        // are updated.
        JChart_2D_Spec spec = (JChart_2D_Spec)c;
        if(spec.m_O2Axis != null)
        {
          int nSt, nEd;
          nSt = spec.m_O2Axis.getGroupAboveCoord(rZoom.y);
          nEd = spec.m_O2Axis.getGroupBelowCoord(rZoom.y + rZoom.height);
          nStart = nSt + nSerOff;
          nEnd   = nEd + nSerOff;
          if(nEnd < nStart)
          {
            nEnd = nStart;
          }
          nViewableSeries = nEnd - nStart + 1;
          nSerOff = nStart;
          m_Perspective.setViewableSeries(nViewableSeries);
          m_Perspective.setScrollOffsetSeries(nSerOff);
        }
      }
      zs.ChartFrame(dX1Min, dX1Max, dY1Min, dY1Max, dY2Min, dY2Max,
                    nViewableGroups, nGrpOff, nViewableSeries, nSerOff, axisDescriptor);
    }
  }

  /**
   * Zooms out around the point (nX, nY). It enlarges the unzoomed frame by 100 over the current
   * zoom percentage, centres that rectangle on the point, and maps it as doZoomIn does.
   */
  public void doZoomOut(ZoomState zs, int nX, int nY)
  {
    JGraphType  jgt = m_Perspective.getJGraphType();

    // Get the base frame rectangle in zero zoom
    Rectangle rBase = m_Perspective.getFrameRect(false);

    // Now get the current zoom percentage
    double  dZPer = m_Perspective.getZoomPercentage();

    // The percentage must lie from 20 to 100, so the scale factor 100/dZPer stays between 1 and 5
    // and never divides by zero.
    PfjAssert.pfjAssert(dZPer >= 20.0 && dZPer <= 100.0);

    /* Scale the current frame rectangle according to the current zoom percent to see
       what the zoom destination rectangle would look like at 100%. Center the new Frame
       over the point that was originally centered for the zoom. Then perform the zoom
       code to figure out the appropriate grouping, offsets and axis values
    */
    int nNewWidth = (int)(rBase.width * 100.0 / dZPer);
    // Example: a base width of 400 at 50 percent gives a new width of 800. The cast truncates any
    // fractional pixel.
    int nNewHeight = (int)(rBase.height * 100.0 / dZPer);

    // Get the upper left coordinate of the new Frame
    int nNewXUL = nX - nNewWidth/2;
    // Example: nX 300 with width 800 puts the left edge at -100. An edge like that, before the
    // axis start, clamps to the axis minimum in the tests below.
    int nNewYUL = nY - nNewHeight/2;

    // Create the new Frame rectangle with the desired width and height
    Rectangle rZoom = new Rectangle(nNewXUL, nNewYUL, nNewWidth, nNewHeight);

    double    dX1Min, dY1Min, dY2Min,
              dX1Max, dY1Max, dY2Max;
    int       nViewableGroups, nViewableSeries, nGrpOff, nSerOff;

    dX1Min  = dY1Min = dY2Min = 0.0;
    dX1Max  = dY1Max = dY2Max = 0.0;

    nViewableGroups = m_Perspective.getEffectiveViewableGroups();
    nViewableSeries = m_Perspective.getEffectiveViewableSeries();
    nGrpOff = m_Perspective.getEffectiveGroupOffset();
    nSerOff = m_Perspective.getEffectiveSeriesOffset();

    // Modify the value axes directly.
    if(m_Chart != null && m_Chart instanceof JChart_2D_BLA ||
       m_Chart instanceof JChart_2D_Scat)
    {
      JChart_2D_Standard  c = (JChart_2D_Standard)m_Chart;
      AxisDescriptor  axisDescriptor = jgt.getAxisDescriptor();

      // axis zero coordinate is vertical.
      if(c.m_X1Axis != null)
      {
        int  nStart, nEnd;

        if(jgt.isOrientHorz())
        {
          nStart = rZoom.y;
          nEnd = nStart + rZoom.height;
        }
        else
        {
          nStart = rZoom.x;
          nEnd = nStart + rZoom.width;
        }
        if(nStart <= c.m_X1Axis.getMinCoord())
        {
          dX1Min = c.m_X1Axis.getMinValue();
        }
        else
        {
          dX1Min = c.m_X1Axis.getValueFromCoord(nStart);
        }

        if(nEnd >= c.m_X1Axis.getMaxCoord())
        {
          dX1Max = c.m_X1Axis.getMaxValue();
        }
        else
        {
          dX1Max = c.m_X1Axis.getValueFromCoord(nEnd);
        }
      }
      int nStart, nEnd;

      // axis zero coordinate is horizontal->rotate it 90 degs
      if(jgt.isOrientHorz())
      {
        nStart = rZoom.x;
        nEnd = nStart + rZoom.width;
      }
      else
      {
        nStart = rZoom.y;
        nEnd = nStart + rZoom.height;
      }

      // Set the first value axis...
      if(c.m_Y1Axis != null)
      {
        if(nStart <= c.m_Y1Axis.getMinCoord())
        {
          dY1Min = c.m_Y1Axis.getMinValue();
        }
        else
        {
          dY1Min = c.m_Y1Axis.getValueFromCoord(nStart);
        }

        if(nEnd >= c.m_Y1Axis.getMaxCoord())
        {
          dY1Max = c.m_Y1Axis.getMaxValue();
        }
        else
        {
          dY1Max = c.m_Y1Axis.getValueFromCoord(nEnd);
        }
      }
      // Set the second value axis...
      if(c.m_Y2Axis != null)
      {
        if(nStart <= c.m_Y2Axis.getMinCoord())
        {
          dY2Min = c.m_Y2Axis.getMinValue();
        }
        else
        {
          dY2Min = c.m_Y2Axis.getValueFromCoord(nStart);
        }
        if(nEnd >= c.m_Y2Axis.getMaxCoord())
        {
          dY2Max = c.m_Y2Axis.getMaxValue();
        }
        else
        {
          dY2Max = c.m_Y2Axis.getValueFromCoord(nEnd);
        }
      }

      // Set the category axis...
      if(c.m_O1Axis != null)
      {
        int nSt, nEd;
        // axis zero coordinate is vertical, category coords are horizontal.
        if(jgt.isOrientHorz())
        {
          nSt = c.m_O1Axis.getGroupBelowCoord(rZoom.y + rZoom.height);
          nEd = c.m_O1Axis.getGroupAboveCoord(rZoom.y);
        }
        else
        {
          nSt = c.m_O1Axis.getGroupAboveCoord(rZoom.x);
          nEd = c.m_O1Axis.getGroupBelowCoord(rZoom.x + rZoom.width);
        }
        nStart = nSt + nGrpOff;
        nEnd   = nEd + nGrpOff;
        if(nEnd < nStart)
        {
          nEnd = nStart;
        }
        // The group window is recomputed and written back to the perspective exactly as in
        // doZoomIn.
        nViewableGroups = nEnd - nStart + 1;
        nGrpOff = nStart;
        m_Perspective.setViewableGroups(nViewableGroups);
        m_Perspective.setScrollOffsetGroup(nGrpOff);
      }
      // Set a second category axis...
      if(m_Chart instanceof JChart_2D_Spec)
      {
        JChart_2D_Spec spec = (JChart_2D_Spec)c;
        if(spec.m_O2Axis != null)
        {
          int nSt, nEd;
          nSt = spec.m_O2Axis.getGroupAboveCoord(rZoom.y);
          nEd = spec.m_O2Axis.getGroupBelowCoord(rZoom.y + rZoom.height);
          nStart = nSt + nSerOff;
          nEnd   = nEd + nSerOff;
          if(nEnd < nStart)
          {
            nEnd = nStart;
          }
          nViewableSeries = nEnd - nStart + 1;
          nSerOff = nStart;
          m_Perspective.setViewableSeries(nViewableSeries);
          m_Perspective.setScrollOffsetSeries(nSerOff);
        }
      }
      zs.ChartFrame(dX1Min, dX1Max, dY1Min, dY1Max, dY2Min, dY2Max,
                    nViewableGroups, nGrpOff, nViewableSeries, nSerOff, axisDescriptor);
    }
  }

  /**
   * Only the perspective reference is cleared. Both zoom methods read m_Perspective before
   * anything else, so they must not be called after this.
   */
  public void releaseReferences()
  {
    m_Perspective = null;
  }

  protected Perspective  m_Perspective;
  protected JChart_Base  m_Chart;
}
