package oracle.dss.graph.pfj;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.Vector;

import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.BlackBoxObj;
import oracle.dss.graph.pfj.draw.DetLabel;
import oracle.dss.graph.pfj.draw.DetLine;
import oracle.dss.graph.pfj.draw.DetPolygon;
import oracle.dss.graph.pfj.draw.DetRect;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.graph.pfj.draw.TextStyleObj;

// ****************************************************************************
// * 2D PieBar Chart * 
// ****************************************************************************
public class JChart_2D_PieBar extends JChart_2D_Pie
{
  // Constants
  public static final int PIEBAR_RISER_WIDTH = 2000;    // (PIRR) % repres-
                                                        // ented by the riser
  public static final int ID_TOPLINE         = 300;
  public static final int ID_BOTTOMLINE      = 400;

  // Member Variables
  protected RelativeAxisObj m_Y1Axis;                   // axis for tick marks
  protected String[] m_DataLabel;
  protected Rectangle[] m_RiserRect;
  protected Point m_ptTopBar;                           // point at the top of
                                                        // the piebar's riser,
                                                        // used for connecting
                                                        // lines
  protected Point m_ptBottomBar;                        // point at the bottom
                                                        // of the piebar's
                                                        // riser, used for
                                                        // connecting lines
  protected double m_fSliceValue;
  protected int m_nBarThickCoord;                       // the thickness of the
                                                        // bar (sort of)
  protected boolean m_bPieBarSliceIsOK;
  protected boolean m_bDataTextDisplay;

  // 3D PieBar members
  protected int m_nDepthRadius;
  protected boolean m_bAutoshading;
  protected Point m_frontOffset;
  protected double[] m_groupValues;

  // ****************************************************************************
  // * Default Constructor * 
  // ****************************************************************************
  public JChart_2D_PieBar()
  {
  } // default constructor

  // ****************************************************************************
  // * calcBar * 
  // ****************************************************************************
  public void calcBar()
  {
    // enumerator used for cycling through the groups to calculate the
    // accumulative values
    GroupsEnumerator enumerator = new GroupsEnumerator(m_Perspective, m_Access, true);
    // arrays for storing accumulative values and screen coordinates.
    // keeps the raw valudes, not percentages for putting datavalues.
    m_groupValues = new double[m_nTotalGroups];
    // Both arrays are indexed by absolute group number. Groups that are never enumerated stay 0.
    double[] groupAcc = new double[m_nTotalGroups];
    int[] groupCoord = new int[m_nTotalGroups];
    // indexes to keep track of the first, last and previous groups to be
    // processed
    int group = -1;
    Point depthOffset = new Point(m_frontOffset.x, m_frontOffset.y);

    PfjAssert.pfjAssert(m_nPieBarSlice >= 0 && m_nPieBarSlice < m_nTotalSeries);
    PfjAssert.pfjAssert(m_nGroups > 0);
    PfjAssert.pfjAssert(m_fPieTotal > 0);
    PfjAssert.pfjAssert(m_Y1Axis);

    // set up the accumulative values table from the left most group to the
    // right for all group values for the given PIE BAR series
    int firstGroup = enumerator.getFirstGroup();        // the first group
    int lastGroup = enumerator.getLastGroup();          // the last group (right
                                                        // side)
    while(enumerator.hasMoreElements())
    {
      group = enumerator.nextGroup();
      PfjAssert.pfjAssert(group >= 0 && group < m_nTotalGroups);
      int prevGroup = enumerator.peekAtGroupBefore(group);// what's the previous group
      if(group != firstGroup)
      {
        PfjAssert.pfjAssert(prevGroup >= 0 && prevGroup < m_nTotalGroups);
      }

      // Negative values are clamped to 0, so the running totals never decrease and no riser gets a
      // negative height.
      m_groupValues[group] = Math.max(getDataValue(m_nPieBarSlice, group).m_fValue, 0);
      if(group == firstGroup)
        groupAcc[group] = m_groupValues[group];
      else
        groupAcc[group] = groupAcc[prevGroup] + m_groupValues[group];
    }

    // we take the last group's value as the "total value" of the PIE BAR
    // (another option would be to take the maximum accumulated value)
    double totalValue;
    // group is still -1 only when the enumerator yielded no groups; the bar total is then 0.
    if(group == -1)
      totalValue = 0;
    else
      totalValue = groupAcc[group];

    if(m_bDataTextDisplay)
    {
      m_DataLabel = new String[m_nTotalGroups];
      m_RiserRect = new Rectangle[m_nTotalGroups];

      // number format stuff
      String pattern = m_Perspective.getDataTextFormatPattern();
      int format = m_Perspective.getDataTextFormat();
      double val;
      enumerator.reset();
      while(enumerator.hasMoreElements())
      {
        group = enumerator.nextGroup();
        PfjAssert.pfjAssert(group >= 0 && group < m_nTotalGroups);
        if(TDGNumberFormat.isPercentFormat(format))
          val = m_groupValues[group] / totalValue;
        else
          val = m_groupValues[group];
        if(m_Perspective.isNumberFormatCallBack())
        {
          m_Perspective.getNumberFormatCallBack().setState(2 + 1, m_nPieBarSlice, group, 0 - 1, 0 - 3);
          // The label shows this group's own clamped value, not the accumulated one.
          m_DataLabel[group] = m_Perspective.getNumberFormatCallBack().toString(m_groupValues[group]);
        }
        else
          m_DataLabel[group] = TDGNumberFormat.toString(m_Perspective, format,
                                                        val,
                                                        pattern);
      }
    }

    // we calc the bar's top and bottom pos
    int y0 = (int)m_Y1Axis.getValueCoord(0);
    int barHeight = (int)m_Y1Axis.getValueCoord(totalValue) - y0;
    // The bar is centred vertically in the pie frame. Example: axis coordinates 1000 for 0 and
    // 3000 for the total give a bar height of 2000; a frame 3000 high gives a yOffset of 500.
    int yOffset = (m_rPieFrame.height - barHeight) / 2;

    enumerator.reset();

    // draw the risers for each group, first to last
    while(enumerator.hasMoreElements())
    {
      group = enumerator.nextGroup();
      PfjAssert.pfjAssert(group >= 0 && group < m_nTotalGroups);
      int prevGroup = enumerator.peekAtGroupBefore(group);

      if(group != firstGroup)
        PfjAssert.pfjAssert(prevGroup >= 0 && prevGroup < m_nTotalGroups);

      groupCoord[group] = (int)m_Y1Axis.getValueCoord(groupAcc[group]);

      int riserWidth = m_nBarThickCoord;                // riser width
      // The riser sits flush against the right edge of the pie frame.
      int x0 = m_rPieFrame.x + m_rPieFrame.width - riserWidth; // riser h pos

      int x1 = x0 + riserWidth;                         // riser h pos #2
      int y1;

      if(group == firstGroup)
        y1 = y0 + yOffset;
      else
        y1 = groupCoord[prevGroup] + yOffset;

      int y2 = groupCoord[group] + yOffset;
      // The height is the coordinate span of this group's own value. A zero value gives a
      // zero-height riser.
      Rectangle rRiser = new Rectangle(x0, y1, x1 - x0, y2 - y1);

      if(m_bDataTextDisplay)
        m_RiserRect[group] = rRiser;

      // The end points of the connecting lines come from the last group, whose riser ends at the
      // top of the bar.
      if(group == lastGroup)
      {
        // this is used in drawing connecting lines
        m_ptTopBar = new Point(x0, y2);
        m_ptBottomBar = new Point(x0, y0 + yOffset);
      }

      // Riser colours cycle by group. Example: with m_nSeriesLooping = 4, group 5 takes colour 1.
      int nBoxMaj = group % m_nSeriesLooping;
      IdentObj objRiser = new IdentObj(331, m_nPieBarSlice, nBoxMaj);
      BlackBoxIF bb = assignSeriesColor(new IdentObj(-3, -3, nBoxMaj));

      // 3D PieBar additional code
      if(m_nDepthRadius > 0 && m_Frame != null)
      {
        // 1. draw the visible(front) side
        if(m_nDepthAngle > 90)
        {
          rRiser.x += depthOffset.x;
          // we need to modify the x coord of the top and bottom line points
          if(group == lastGroup)
          {
            m_ptTopBar = new Point(x0 + depthOffset.x, y2);
            m_ptBottomBar = new Point(x0 + depthOffset.x, y0 + yOffset);
          }
        }

        // orgPoint stays at (0, 0), so every depth term below reduces to the plain depthOffset.
        Point orgPoint = new Point(0, 0);
        // The two x shifts cancel when the depth angle is over 90, so the front face stays at x0;
        // at 90 or less it moves left by the x offset. In both cases it moves up by the y offset.
        // Example: an offset of (212, 212) gives a face at (x0 - 212, y1 - 212) for angles up to
        // 90.
        rRiser.x -= depthOffset.x;
        rRiser.y -= depthOffset.y;

        // draw front side
        if(m_bAutoshading)
        {
          double shading = 1;
          // draw the front side
          Polygon polyVisible = new Polygon();
          polyVisible.addPoint(rRiser.x, rRiser.y);
          polyVisible.addPoint(rRiser.x + rRiser.width, rRiser.y);
          polyVisible.addPoint(rRiser.x + rRiser.width, rRiser.y + rRiser.height);
          polyVisible.addPoint(rRiser.x, rRiser.y + rRiser.height);
          polyVisible.addPoint(rRiser.x, rRiser.y);
          DetPolygon detPoly = new DetPolygon(m_Detectiv, objRiser, polyVisible, bb, shading);
        }
        else
        {
          DetRect riser = new DetRect(m_Detectiv, objRiser, rRiser, bb, null);
        }

        // At exactly 90 degrees the x offset is about zero, so there is no visible side face.
        // Above 90 the cosine is negative, so the face hangs off the left edge; otherwise it hangs
        // off the right edge.
        if(m_nDepthAngle != 90)
        {
          // 2. draw the shady side
          // fill in the area between top side and bottom side
          int xSide = 0;
          if(m_nDepthAngle > 90)
            xSide = rRiser.x;
          else
            xSide = rRiser.x + rRiser.width;

          Polygon polyVertical = new Polygon();
          polyVertical.addPoint(xSide, rRiser.y);
          polyVertical.addPoint(xSide, rRiser.y + rRiser.height);
          polyVertical.addPoint(xSide + (depthOffset.x - orgPoint.x),
                                rRiser.y + rRiser.height + (depthOffset.y - orgPoint.y));
          polyVertical.addPoint(xSide + (depthOffset.x - orgPoint.x), rRiser.y
                                + (depthOffset.y - orgPoint.y));
          polyVertical.addPoint(xSide, rRiser.y);

          double shading;
          if(m_bAutoshading)
            shading = 0.6;
          else
            shading = 1;
          IdentObj objRiserVertical = new IdentObj(334, m_nPieBarSlice, nBoxMaj);
          DetPolygon detPoly1 = new DetPolygon(m_Detectiv, objRiserVertical,
                                               polyVertical, bb, shading);
        }

        // 3. close the inside by the bottom side
        // just draw the bottom surface (used for underside of the ellipse)
        if(m_nDepthAngle != 0 && m_nDepthAngle != 180)
        {
          Polygon polyTop = new Polygon();
          polyTop.addPoint(rRiser.x, rRiser.y + rRiser.height);
          polyTop.addPoint(rRiser.x + rRiser.width, rRiser.y + rRiser.height);
          polyTop.addPoint(rRiser.x + rRiser.width + (depthOffset.x - orgPoint.x),
                           rRiser.y + rRiser.height + (depthOffset.y -
                                                       orgPoint.y));
          polyTop.addPoint(rRiser.x + (depthOffset.x - orgPoint.x), rRiser.y
                           + rRiser.height + (depthOffset.y - orgPoint.y));
          polyTop.addPoint(rRiser.x, rRiser.y + rRiser.height);
          // The bottom face is always drawn at 0.8 shading. The side face gets 0.6 only with
          // autoshading; the front face stays at 1.
          double shading = 0.8;
          IdentObj objRiserTop = new IdentObj(335, m_nPieBarSlice, nBoxMaj);
          DetPolygon detPolyTop = new DetPolygon(m_Detectiv, objRiserTop,
                                                 polyTop, bb, shading);
        }
      }
      else
      { // 2D PieBar case
        DetRect riser = new DetRect(m_Detectiv, objRiser, rRiser, bb, null);
      }
    }
  } // calcBar

  // ****************************************************************************
  // * calcDataValuePosition * 
  // ****************************************************************************
  protected Rectangle calcDataValuePosition(int nGroup, Dimension dimLabel)
  {
    // Labels are anchored at the horizontal centre of the riser's bottom edge (y + height).
    Point ptCenter = new Point(m_RiserRect[nGroup].x + (m_RiserRect[nGroup].width / 2),
                               m_RiserRect[nGroup].y + m_RiserRect[nGroup].height);
    Rectangle rLabel = new Rectangle(ptCenter.x - dimLabel.width / 2, ptCenter.y - dimLabel.height / 2,
                                     dimLabel.width, dimLabel.height);

    // ajust based on position code
    switch(m_Perspective.getDataTextPosition())
    {
      case 0:
        {
          // This converts degrees to radians. The radius is scaled by 40 units. Example: angle 90
          // and radius 2 move the label 80 along y and 0 along x.
          double angleRadians = Math.PI / 180;
          double dAngle = m_Perspective.getDataTextAngle(m_nPieBarSlice, nGroup);
          double dRadius = m_Perspective.getDataTextRadius(m_nPieBarSlice, nGroup);
          rLabel.x += (int)(Math.cos(dAngle * angleRadians) * dRadius * 40);
          rLabel.y += (int)(Math.sin(dAngle * angleRadians) * dRadius * 40);
          break;
        }
      case 1:
        rLabel.y += dimLabel.height / 2;
        break;

      case 3:
        rLabel.y -= dimLabel.height / 2;
        break;

      case 4:
        // Centres the label vertically on the riser.
        rLabel.y = m_RiserRect[nGroup].y + m_RiserRect[nGroup].height / 2 - dimLabel.height / 2;
        break;

      case 5:
        rLabel.y = m_ptBottomBar.y;
        break;

      default:
        break;
    }

    return rLabel;
  } // calcDataValuePosition

  // ****************************************************************************
  // * calcSinglePie * 
  // ****************************************************************************
  public void calcSinglePie()
  {
    super.calcSinglePie();
    if(m_bPieBarSliceIsOK) // data in the render rect?
    {
      // axis calcs must be done AFTER copyParams and check for NaNs
      m_Y1Axis = null;
      createY1Axis();

      calcBar();
      // Must run after calcBar, which sets m_ptTopBar and m_ptBottomBar.
      drawConnectingLines();
      if(m_bDataTextDisplay)
        drawDataValues();
    }
  } // calcSinglePie

  // ****************************************************************************
  // * copyParams * 
  // ****************************************************************************
  protected void copyParams()
  {
    super.copyParams(); // render region is set here
    m_fSliceValue = getSeriesTotal(m_nPieBarSlice);
    if(m_fSliceValue < 0)
      m_fSliceValue = 0;

    // The bar is drawn only when the series total is positive and the series enumerator includes
    // the series.
    m_bPieBarSliceIsOK = (m_fSliceValue > 0); // is this series non-zero?

    SeriesEnumerator enumerator = new SeriesEnumerator(m_Perspective, m_Access, true);
    int relSlice = enumerator.getRelativeSeries(m_nPieBarSlice);
    if(relSlice == -1)
      m_bPieBarSliceIsOK = false;

    m_bDataTextDisplay = m_Perspective.getDataTextDisplay();
    // These are cleared so that arrays from a previous pass are never reused when data text is
    // off.
    m_DataLabel = null;
    m_RiserRect = null;

    // The bar thickness is 2000 (the PIEBAR_RISER_WIDTH value) scaled by the riser width percent,
    // then capped at a fifth of the pie frame width. Example: riser width 50 gives 1000; a frame
    // 3000 wide caps it at 600.
    m_nBarThickCoord = 2000 * m_Perspective.getRiserWidth() / 100;
    Rectangle rRenderArea = m_Perspective.getRect(m_Perspective.getPieFrame()); // 3Dpie
    if(m_nBarThickCoord > (rRenderArea.width / 5))
      m_nBarThickCoord = rRenderArea.width / 5;

    // 3D pieBar extra settings
    m_nDepthRadius = m_Perspective.getPieDepth();
    m_bAutoshading = m_Perspective.getAutoshading();
    // The depth is a percentage of the bar thickness, projected along m_nDepthAngle in degrees and
    // truncated to int. Example: thickness 600, depth 50 gives 300; at 45 degrees the offset is
    // (212, 212).
    double depth = m_nBarThickCoord * (double)m_nDepthRadius / 100;
    double frontOffsetX = depth * Math.cos(m_nDepthAngle * (Math.PI / 180));
    double frontOffsetY = depth * Math.sin(m_nDepthAngle * (Math.PI / 180));
    m_frontOffset = new Point((int)frontOffsetX, (int)frontOffsetY);
  } // end of copyParams

  protected void createY1Axis()
  {
    // independent axis for the Y
    MinMaxObj rY1Data = new MinMaxObj(0, m_fSliceValue);

    int y1MajorTick = 0;
    int y1MinorTick = 100;
    int y1MinorTickCount = 0;
    m_Y1Axis = new AxisPieBarObj(m_Perspective, m_Access, AxisTemplate.Y1_AXIS,
                                 rY1Data,
                                 true,                  // is render horizontal?
                                 true,                  // is this axis vertical?
                                 y1MajorTick, y1MinorTick);
    m_Y1Axis.calc();

  } // createY1Axis

  // ****************************************************************************
  // * drawConnectingLines * 
  // ****************************************************************************
  public void drawConnectingLines()
  {
    IdentObj objIdent = m_Perspective.getPieBarConnectLines();

    BlackBoxObj bb = new BlackBoxObj(m_Perspective, objIdent);
    int lineWidth = m_Perspective.getLineWidth(objIdent);

    // draw the top line
    int x1 = m_ptTopSlice.x;
    int y1 = m_ptTopSlice.y;
    // Subtracting the front offset cancels the shift applied to the riser in calcBar, so both
    // lines end on the left edge of the front face whether the depth angle is above or below 90.
    int x2 = m_ptTopBar.x - (m_frontOffset.x);
    int y2 = m_ptTopBar.y - (m_frontOffset.y);

    IdentObj objLine = new IdentObj(objIdent);
    objLine.setMiscID(ID_TOPLINE);
    DetLine topline = new DetLine(m_Detectiv, objLine, x1, y1, x2, y2, bb, null, lineWidth);

    // draw the bottom line
    x1 = m_ptBottomSlice.x;
    y1 = m_ptBottomSlice.y;
    x2 = m_ptBottomBar.x - (m_frontOffset.x);
    y2 = m_ptBottomBar.y - (m_frontOffset.y);
    objLine = new IdentObj(objIdent);
    objLine.setMiscID(ID_BOTTOMLINE);
    DetLine bottomline = new DetLine(m_Detectiv, objLine, x1, y1, x2, y2, bb,
                                     null, lineWidth);
  }

  protected void drawDataValues()
  {
    GroupsEnumerator enumerator = new GroupsEnumerator(m_Perspective, m_Access, true);
    Graphics g = m_Perspective.getGraphicsContext(); // parent Layout is cached

    // try to autofit if necessary, otherwise format
    Vector labels = new Vector(m_nGroups);
    // One box size is shared by every label for autofit and for positioning.
    Dimension dim = new Dimension(5000, 1600);

    IdentObj objDataText = m_Perspective.getDataText();
    boolean bFontSizeAbsolute = m_Perspective.getFontSizeAbsolute(objDataText);

    TextStyleObj tso = new TextStyleObj(m_Perspective.m_fontCache,
                                        m_Perspective.getFontName(objDataText),
                                        m_Perspective.getFontStyle(objDataText),
                                        bFontSizeAbsolute,
                                        m_Perspective.getFontSize(objDataText),
                                        m_Perspective.getFontSizeVC(objDataText),
                                        m_Perspective.getTextRotation(objDataText),
                                        m_Perspective.getTextJustHoriz(objDataText),
                                        m_Perspective.getTextJustVert(objDataText),
                                        false, false,
                                        m_Perspective.getTextWrap(objDataText));

    while(enumerator.hasMoreElements())
    {
      int grp = enumerator.nextGroup();
      PfjAssert.pfjAssert(grp >= 0 && grp < m_nTotalGroups);
      labels.addElement(m_DataLabel[grp]);
    }

    int currentSize;
    // An absolute font size is converted to virtual units so that both branches pass the same kind
    // of value.
    if(bFontSizeAbsolute)
      currentSize = m_Perspective.m_VC.destToVirtHeight(m_Perspective.getFontSize(objDataText));
    else
      currentSize = m_Perspective.getFontSizeVC(objDataText);
    // format and autofit
    tso.formatAndAutofit(g, m_Perspective,
                         m_Perspective.getAutofit(new IdentObj(260)),
                         m_Perspective.getTextAutofitMin(),
                         m_Perspective.getTextAutofitMax(), currentSize,
                         labels, dim, m_Perspective.m_VC);

    BlackBoxObj bbTextColor = new BlackBoxObj(m_Perspective, objDataText);
    enumerator.reset();
    while(enumerator.hasMoreElements())
    {
      int grp = enumerator.nextGroup();
      PfjAssert.pfjAssert(grp >= 0 && grp < m_nTotalGroups);

      // Only groups that calcBar labelled have an entry; others are left null and skipped.
      if(m_DataLabel[grp] != null)
      {
        Rectangle rBounds = calcDataValuePosition(grp, dim);
        IdentObj objLabel = new IdentObj(objDataText.getObjectID(),
                                         m_nPieBarSlice, grp);

        // create DetLabel to show it
        DetLabel label = new DetLabel(m_Detectiv, objLabel, m_DataLabel[grp],
                                      rBounds, tso, bbTextColor, false, null);
      }
    }
  }

  // ****************************************************************************
  // * Accessor Methods * 
  // ****************************************************************************
  public int getBarThickness()
  {
    return m_nBarThickCoord;
  } // getBarThickness

  // maps the pie's slice object IDs to their piebar counterparts
  protected int getSliceObjectID(int nObjectTypeID)
  {
    int nRetVal;
    switch(nObjectTypeID)
    {
      case 298:
        nRetVal = 332;
        break;

      case 299:
        nRetVal = 333;
        break;

      default:
        nRetVal = nObjectTypeID;
    }
    return nRetVal;
  }

  // ****************************************************************************
  // * getPieRotation * 
  // ****************************************************************************
  protected double getPieRotation()
  {
    // by definition the first slice must start at the top --> that is
    // (-0.25 relRot)
    // add in the width of the subject slice and divide by two so the middele is
    // centered on the rotation line
    // subtract the widths of all the slices before the subject slice

    PfjAssert.pfjAssert(m_nPieBarSlice >= 0 && m_nPieBarSlice < m_nTotalSeries);
    PfjAssert.pfjAssert(m_nGroups > 0);
    PfjAssert.pfjAssert(m_nSeries > 0);
    PfjAssert.pfjAssert(m_fPieTotal > 0);

    double relativeRotation = 0;

    // accumulate the percents that we pass
    double widthUpToSubjectSlice = 0;

    SeriesEnumerator enumerator = new SeriesEnumerator(m_Perspective, m_Access, true);
    while(enumerator.hasMoreElements())
    {
      int series = enumerator.nextSeries();
      PfjAssert.pfjAssert(series >= 0 && series < m_nTotalSeries);
      // The loop stops at the first series whose index reaches the subject slice. Only positive
      // totals count, matching the clamping of m_fSliceValue.
      if(series >= m_nPieBarSlice)
        break;
      double fSliceTotal = getSeriesTotal(series);
      if(fSliceTotal > 0)
        widthUpToSubjectSlice += fSliceTotal;
    }

    // now convert the angle past into the "current rotation"
    relativeRotation = (0.25 - widthUpToSubjectSlice
                        / m_fPieTotal - (m_fSliceValue / m_fPieTotal) / 2);
    return relativeRotation;
  }

  // ****************************************************************************
  // * isPieBarSliceOK * 
  // ****************************************************************************
  protected boolean isPieBarSliceOK()
  {
    return m_bPieBarSliceIsOK;
  } // isPieBarSliceOK

  // ****************************************************************************
  // * releaseReferences * 
  // ****************************************************************************
  public void releaseReferences()
  {
    // The axis exists only after a pass in which the slice was OK.
    if(m_Y1Axis != null)
      m_Y1Axis.releaseReferences();
    super.releaseReferences();
  } // releaseReferences

  // ****************************************************************************
  // * New accessor methods * 
  // ****************************************************************************
  public RelativeAxisObj getY1Axis()
  {
    return m_Y1Axis;
  }

  public double getGroupValueForBar(int g)
  {
    // This is valid only after calcBar. Groups that were not enumerated read 0.
    return m_groupValues[g];
  }
}
