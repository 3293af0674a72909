/*
 * Draws a histogram: values from every visible series and group are counted into the X1 axis
 * intervals, and one rectangle is drawn per interval with its count as the bar length. Axis
 * creation sets the order of work. createX1Axis defines the intervals, then createY1Axis counts
 * the buckets and scales Y1 from zero to the largest count. calc runs the base calculation and
 * then draws the bars; the legend is turned off and data-text templates are returned unchanged.
 */
package oracle.dss.graph.pfj;

import java.awt.Point;
import java.awt.Rectangle;

import oracle.dss.graph.pfj.draw.BlackBoxObj;
import oracle.dss.graph.pfj.draw.DetRect;
import oracle.dss.graph.pfj.draw.IdentObj;

// --------------------------------
/**
 * Special graph type to draw a Histogram chart.
 *
 */
// --------------------------------
public class JChart_2D_Hist extends JChart_2D_Standard
{
// --------------------------------
  private int[] m_buckets;

  /**
   * drawRisers reads m_X1Axis, m_Y1Axis, m_buckets and m_rClip, so it runs after super.calc.
   */
  public void calc()
  {
    super.calc();
    drawRisers();
  } // calc()

// --------------------------------
  private void calcBuckets()
  {
    SeriesEnumerator series = new SeriesEnumerator(m_Perspective, m_Access, true);
    GroupsEnumerator groups = new GroupsEnumerator(m_Perspective, m_Access, true);
    DataFormat dataform = m_Access.getDataFormat();
    double value = 0.0;
    // One counter per X1 interval, reset on every call; m_X1Axis must already exist.
    m_buckets = new int[m_X1Axis.getNumIntervals()];
    DatumObj o_value;
    while (series.hasMoreElements())
    {
      int srs = series.nextSeries();
      PfjAssert.pfjAssert((srs >= 0) && (srs < m_nTotalSeries));
      groups.reset();
      while (groups.hasMoreElements())
      {
        int grp = groups.nextGroup();
        PfjAssert.pfjAssert((grp >= 0) && (grp < m_nTotalGroups));
        boolean bValueOK = true;

        o_value = getDataValue(srs, grp);
        value = o_value.m_fValue;
        // Values flagged as not OK are never counted.
        if(o_value.m_bOK)
        {
          // count the value in the first interval that contains it
          for (int i=0; i< m_X1Axis.getNumIntervals(); ++i)
          {
            // Both bounds are inclusive, so a value on a shared boundary goes to the lower-index
            // interval, and a value outside every interval is dropped; with intervals 0–10 and
            // 10–20, the value 10 is counted in the first.
            if ((value >= m_X1Axis.getIntervalStart(i)) &&
                (value <= m_X1Axis.getIntervalStop(i)))
            {
              m_buckets[i]++;
              break;
            }
          }

        }

      }
    }
  } /* calcBuckets() */

// --------------------------------
  protected Point getCoords(int nthSeries, int nthGroup)
  {
    Point pt;
    // Horizontal charts swap the stored X and Y coordinates.
    if (m_bHorz)
      pt = new Point(m_numYCoords[nthSeries][nthGroup], m_numXCoords[nthSeries][nthGroup]);
    else
      pt = new Point(m_numXCoords[nthSeries][nthGroup], m_numYCoords[nthSeries][nthGroup]);
    return pt;
  }


// --------------------------------
  protected void createX1Axis(boolean bX1state, boolean bRcontained)
  {
    MinMaxObj limits;
    // X1 limits are found with the include-zero flag always off.
    limits = findLimits(7, m_scaling, false, null);
    m_X1Axis =  new AxisHistObj(m_Perspective, m_Access,
                                AxisTemplate.X1_AXIS, limits, bX1state, bRcontained, 0, 100);
  }

// --------------------------------
  protected void createY1Axis(boolean bY1state, boolean bRcontained,
                                int verticalRegion, int verticalGap)
  {
    // Counting must happen before the limits are found, and both read m_X1Axis, so X1 must be
    // created before Y1.
    calcBuckets();
    MinMaxObj limits = findHistLimits();

    m_Y1Axis = new AxisHistObj(m_Perspective, m_Access,
                               AxisTemplate.Y1_AXIS, limits, bY1state, bRcontained,
                               verticalRegion, verticalGap);

  }  /* end of createY1Axis() */

// --------------------------------
  private void drawRisers()
  {
    // One bar per interval, identified by the interval index.
    int totGroups = m_X1Axis.getNumIntervals();

    IdentObj ident = new IdentObj(311);
    BlackBoxObj fillColor = new BlackBoxObj( m_Perspective, ident);

    boolean bXinverted = m_X1Axis.isDescending();
    boolean bYinverted = m_Y1Axis.isDescending();

    int left, top, right, bottom;
    for (int grp = 0; grp < totGroups; grp++) {
      int start = ((AxisHistObj)m_X1Axis).getLowIntervalCoord(grp);
      int stop = ((AxisHistObj)m_X1Axis).getHighIntervalCoord(grp);

      // Horizontal bars span the Y1 value coordinates from 0 to the count in x, with the interval
      // bounds in y; vertical bars use the reverse. Inverted axes swap which end becomes left or
      // top, and the width and height use absolute differences so they never go negative.
      if ( m_gt.isOrientHorz()) {
        left = (int) m_Y1Axis.getValueCoord( (bYinverted)? m_buckets[grp] : 0.0);
        right = (int) m_Y1Axis.getValueCoord( (bYinverted)? 0.0 : m_buckets[grp]);
        top = (bXinverted)? stop : start; // final vals
        bottom = (bXinverted)? start : stop; // final vals
      }
      else {
        top = (int) m_Y1Axis.getValueCoord( (bYinverted)? m_buckets[grp] :  0.0);
        bottom = (int) m_Y1Axis.getValueCoord( (bYinverted)? 0.0 :  m_buckets[grp]);
        left = (bXinverted)? stop : start; // final vals
        right = (bXinverted)? start : stop; // final vals
      }
      Rectangle rectRiser = new Rectangle(left, top,
                                          Math.abs(right - left), Math.abs(bottom - top));


      DetRect det_rect = new DetRect( m_Detectiv,
                                      new IdentObj(311,
                                                   -3, -3, -3, grp),
                                      rectRiser, fillColor, this.m_rClip);
    }
  }  // drawRisers()

// --------------------------------
  protected String processDataTextTemplate(String[] argums, String templ)
  {
    // Histogram labels ignore the arguments and use the template exactly as given.
    return templ;
  }

// --------------------------------
  private MinMaxObj findHistLimits()
  {
    int highest = 0;
    for (int i=0; i < m_X1Axis.getNumIntervals(); i++) {
      if (m_buckets[i] > highest) {
        highest = m_buckets[i];
      }
    }

    // For example, counts 3, 7, 2 give limits 0 to 7, and all-empty buckets give 0 to 0.
    return new MinMaxObj(0.0, highest);
  }

// --------------------------------
  public boolean wantLegend()
  {
    // Histograms never show a legend.
    return false;
  } /* end of wantLegend() */
}
