/*
 * Lays out and draws 2D charts on a circular frame. createFrame and the axis factories put
 * circular frame and axis objects in place of the standard ones. calcDataAbsolute reads every
 * visible series and group and maps each data item through its axis to a coordinate. It then
 * converts each pair from polar to Cartesian around the centre of the frame rectangle, storing the
 * pixel positions together with validity flags and optional data labels. drawRisers joins each
 * series' stored points into a closed filled polygon, and getCoords returns single stored points,
 * so calcDataAbsolute must run before either.
 */
package oracle.dss.graph.pfj;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.DetPolygon;
import oracle.dss.graph.pfj.draw.IdentObj;

// --------------------------------
/**
 * Base for 2D charts drawn on a circular (polar) frame.
 *
 */
// --------------------------------
public abstract class JChart_2D_Circular extends JChart_2D_Standard
{

// --------------------------------
  protected void calcDataAbsolute()
  {
    SeriesEnumerator ser = new SeriesEnumerator( m_Perspective, m_Access, true);
    GroupsEnumerator grps = new GroupsEnumerator( m_Perspective, m_Access, true);
    AxisDescriptor adesc = m_gt.getAxisDescriptor();
    double dbl_value = 0.0;
    adesc.hasX1();
    DataFormat dataform = m_Access.getDataFormat();
    int nItems = dataform.getNumDataItems();
    Point pt = new Point( 0, 0);
    double dX1Val = 0.0;
    double dY1Val = 0.0;
    DatumObj val;
    int labelItem = 0;
    DataItem ditem;
    String [] labelArgs = new String[nItems];
    String template = "";
    // Polar types build their data labels from the scatter template; other types show a single
    // formatted number.
    boolean bScatter = m_gt.isPolar();
    m_bDataTextDisplay = m_Perspective.getDataTextDisplay();

    // The coordinate, validity and label tables are reallocated on each call, sized by series and
    // then by group.
    m_numYCoords = new int[m_nTotalSeries][m_nTotalGroups];
    m_numXCoords = new int[m_nTotalSeries][m_nTotalGroups];

    boolean b = m_bDataTextDisplay;
    m_dataOK = new boolean[m_nTotalSeries][m_nTotalGroups];
    if (b)
      m_DataLabel = new String[m_nTotalSeries][m_nTotalGroups];

    if (b && bScatter) {
      if (bScatter)
        template = m_Perspective.getDataTextTemplateScatter();

    }
    while (ser.hasMoreElements()) {
      int srs = ser.nextSeries();
      PfjAssert.pfjAssert((srs >= 0) && (srs < m_nTotalSeries));

      grps.reset();
      while (grps.hasMoreElements()) {
        int grp = grps.nextGroup();
        PfjAssert.pfjAssert((grp >= 0) && (grp < m_nTotalGroups));
        // A point starts out valid. It is cleared by a datum that is not OK, a bad log-scale
        // value, an ignored off-scale value, or a failed read of a required item.
        m_dataOK[srs][grp] = true;

        labelItem = 0;
        for (int k = 0; k < nItems; k++) {
          ditem = dataform.getDataItem(k);

          // An item with no axis for this series is skipped entirely and affects neither the label
          // nor the coordinates.
          RelativeAxisObj axis = whichAxisForSeries(srs, ditem);
          if (axis == null)
                continue;

          try {
            val = getDataValue(srs, grp, ditem);
            dbl_value = val.m_fValue;
            if (! val.m_bOK)
              m_dataOK[srs][grp] = val.m_bOK;
            if (b) {
              // Each item's formatted value is stored in labelArgs at its index, and the label is
              // expanded again after every item, so the final label reflects all items read for
              // the point. Without the template, the label is the last item's formatted value.
              if (bScatter) {
                labelArgs[k] = TDGNumberFormat.toString(m_Perspective,
                                                        m_Perspective.getDataTextFormat(),
                                                        dbl_value,
                                                        m_Perspective.getDataTextFormatPattern());
                m_DataLabel[srs][grp] = processDataTextTemplate(labelArgs, template);
              }
              else
                m_DataLabel[srs][grp] = TDGNumberFormat.toString(m_Perspective,
                                                                 m_Perspective.getDataTextFormat(),
                                                                 dbl_value,
                                                                 m_Perspective.getDataTextFormatPattern());
            }

            if (isBadValueInLogscale(axis, dbl_value))
              m_dataOK[srs][grp] = false;

            if (isIgnoredOffScale(axis, dbl_value))
              m_dataOK[srs][grp] = false;

          }
          catch (AssertionException ex) {
            // A failed read invalidates the point only when the item is required; optional items
            // are tolerated.
            if (ditem.isRequired())
              m_dataOK[srs][grp] = false;
          }

          // Label items add no coordinate; items tied to axis 0 or 1 set dX1Val, and all other
          // items set dY1Val.
          if (!ditem.isLabel()) {
            if ((ditem.getAssocAxis() == 0) || (ditem.getAssocAxis() == 1))
              dX1Val = axis.getValueCoord(dbl_value);
            else
              dY1Val = axis.getValueCoord(dbl_value);
          }
        } // end of for (int k=0; k<nItems; k++)
        // labelItem is never changed from 0, so this applies whenever there is exactly one data
        // item. In that case dY1Val is the group's centre on the ordinal axis.
        if ((labelItem == 0) && (nItems == 1)) { // single data item: take the group's ordinal position
          dY1Val = m_O1Axis.getCenterCoord(grp);
        }
        // The full frame rectangle gives the size and centre for the conversion; for example, a
        // frame at (10,20) sized 200×100 has its centre at (110,70).
        Rectangle rect = m_Perspective.getFrameRect(true);
        Dimension dim = new Dimension(rect.width, rect.height);
        Point centre = new Point(rect.x + rect.width/2, rect.y + rect.height/2);

        // When the graph type equals 68, an invalid point has dX1Val set to 0 before conversion.
        if((!m_dataOK[srs][grp]) && m_gt.equals(68))
          dX1Val = 0.0;
        // dY1Val is passed ahead of dX1Val, and the result is written into pt, which is reused for
        // every point.
        CircularAxisObj.polarToCartesian(pt, dY1Val, dX1Val, dim, centre, m_Perspective.m_VC);
        m_numXCoords[srs][grp] = pt.x;
        m_numYCoords[srs][grp] = pt.y;
      } // for g
    }   // for s
  }   // calcDataAbsolute

// --------------------------------
  public void createFrame()
  {
    // Gives the base class's calc a circular frame, so m_Frame and the clip come from it.
    m_Frame = new CircularFrameObj(m_Perspective);
  }
// --------------------------------
  protected void createOrdinalAxis(int o1gro_type, boolean bXstate, boolean bRcontend)
  {
    // The ordinal axis ignores o1gro_type and bXstate and always passes the fixed arguments 0 and
    // 100.
    m_O1Axis = new CircularAxisObj(m_Perspective,
                                   m_Access,
                                   AxisTemplate.O1_AXIS,
                                   bRcontend, 0, 100, false);
  }

// --------------------------------
  protected void createX1Axis(boolean bX1state, boolean bRcontend)
  {
    MinMaxObj limits;
    boolean bX1MustIncludeZero = m_Perspective.getX1MustIncludeZero();
    // X1 limits come from findLimits with code 7 and the X1 must-include-zero setting; the region
    // arguments are fixed at 0 and 100.
    limits = findLimits(7, m_scaling, bX1MustIncludeZero, null);
    m_X1Axis =  new CircularAxisObj(m_Perspective, m_Access,
                                    AxisTemplate.X1_AXIS,  limits, bRcontend,
                                    false, 0, 100, false);
  }; /* end of createX1Axis()  */

// --------------------------------
  protected void createY1Axis(boolean bY1state, boolean bRcontend,
                              int verticalRegion, int verticalGap)
  {
    MinMaxObj limits;
    boolean bY1MustIncludeZero = m_Perspective.getY1MustIncludeZero();
    limits = findLimits(0, m_scaling, bY1MustIncludeZero, null);
    m_Y1Axis =  new CircularAxisObj(m_Perspective, m_Access,
                                    AxisTemplate.Y1_AXIS,  limits, bRcontend,
                                    false, verticalRegion, verticalGap, true);
  }

// --------------------------------
  protected void createY2Axis(boolean bY2state, boolean bRcontend,
                              int verticalRegion, int verticalGap)
  {
    MinMaxObj limits;
    boolean bY2MustIncludeZero = m_Perspective.getY2MustIncludeZero();
    limits = findLimits(1, m_scaling, bY2MustIncludeZero, null);

    // Built like Y1 except for findLimits code 1, Y2's include-zero setting, and true where Y1
    // passes false.
    m_Y2Axis = new CircularAxisObj(m_Perspective, m_Access,
                                   AxisTemplate.Y2_AXIS, limits, bRcontend,
                                   true, verticalRegion, verticalGap, true);

  }
// --------------------------------
  protected void drawRisers()
  {
    SeriesEnumerator series = new SeriesEnumerator( m_Perspective, m_Access, false);
    GroupsEnumerator groups = new GroupsEnumerator( m_Perspective, m_Access, true);
    int x1 = 0, y1 = 0;
    int bottom_y = (int) m_Y1Axis.getBaseCoord();

    // for each series, draw the lines connecting the points using a Polygon
    while (series.hasMoreElements())   {
      int srs = series.nextSeries();
      PfjAssert.pfjAssert((srs >= 0) && (srs < m_nTotalSeries));
      // One polygon per series, with points added in group order.
      Polygon light_poly = new Polygon(); // create capacity as needed
      boolean bIsFirstPoint = true;
      int x0 = 0, y0 = 0;
      groups.reset();
      // A series with no visible groups draws nothing.
      if (! groups.hasMoreElements()) continue;

      while (groups.hasMoreElements()) {
        int grp = groups.nextGroup();
        PfjAssert.pfjAssert((grp >= 0) && (grp < m_nTotalGroups));

        x0 = m_numXCoords[srs][grp];
        y0 = m_numYCoords[srs][grp];

        light_poly.addPoint( x0, y0);

        // The first point is remembered so it can be appended again to close the outline; points
        // A, B, C become A, B, C, A.
        if (bIsFirstPoint)
        { x1 = x0;
          y1 = y0;
          bIsFirstPoint = !bIsFirstPoint;
        }
      }
      light_poly.addPoint( x1, y1); // close polygon
      // The fill comes from the series colour, and the polygon is handed m_Detectiv and the
      // m_rClip that calc set.
      BlackBoxIF fillIF = assignSeriesColor(srs, 0);
      DetPolygon poly = new DetPolygon(m_Detectiv,
                                      new IdentObj(256, srs),
                                      light_poly,
                                      fillIF, this.m_rClip);
    }  // for s
  }  /* end of drawRisers() */

// --------------------------------

  protected Point getCoords(int nthSeries, int nthGroup)
  {
    // Returns the stored pixel position, which is valid only after calcDataAbsolute has filled the
    // tables.
    return new Point(m_numXCoords[nthSeries][nthGroup], m_numYCoords[nthSeries][nthGroup]);
  }

// --------------------------------
}
