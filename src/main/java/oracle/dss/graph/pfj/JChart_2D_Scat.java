package oracle.dss.graph.pfj;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.Vector;

import oracle.dss.graph.pfj.draw.BlackBoxObj;
import oracle.dss.graph.pfj.draw.DetLabel;
import oracle.dss.graph.pfj.draw.DetLine;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.graph.pfj.draw.TextStyleObj;

/**
 * Scatter and bubble chart. Bubble sizes are held per series and group in virtual units, one array
 * for each axis direction.
 */
public class JChart_2D_Scat extends JChart_2D_Standard {

  /**
   * Bases for quadrant line misc IDs: horizontal lines use 500 plus index, vertical lines 600 plus
   * index.
   */
  static final int HORZ_QUAD_LINE = 500;
  static final int VERT_QUAD_LINE = 600;

  // constants to help with bubble size calcs.
  private static final double BUBBLE_MAX_DIAMETER_PERCENT = 0.275;  // wrt to shortest border dimension
  private static final double BUBBLE_MIN_AREA_PERCENT     = 0.00005;  // wrt to area of frame
  private static final int    FRAME_EDGE_BUFFER           = 3;
  private static final double BUBBLE_MIN_DEST_DIAMETER    = 5.0;    // in dest pixels

  /**
   * Cell-count thresholds for the bubble size range. T bounds govern shrinking the largest bubble,
   * S bounds govern enlarging the smallest; both scale with the average relative Z.
   */
  private static final int    T1_MIN         = 15;    // T1 est. lower bound
  private static final int    T1_MAX         = 45;    // T1 est. upper bound
  private static final int    T2_MIN         = 30;    // T2 est. lower bound
  private static final int    T2_MAX         = 180;   // T2 est. upper bound
  private static final double FLOOR_PERCENT  = 0.15;  // m_bubble max size lower bound
  private static final int    S1_MIN         = 5;     // S1 est. lower bound
  private static final int    S1_MAX         = 20;    // S1 est. upper bound
  private static final int    S2_MIN         = 30;    // S2 est. lower bound
  private static final int    S2_MAX         = 100;   // S2 est. upper bound
  private static final double CEIL_PERCENT   = 0.005; // m_bubble min size upper bound



  // These variables are set by calcBubbleSizes.
  // m_bubbleSizes refers to whichever of m_bubbleSizesX / m_bubbleSizesY
  // is in the more restrictive direction.
  //
  private int[][] m_bubbleSizes;
  private int[][] m_bubbleSizesX;
  private int[][] m_bubbleSizesY;


  /** responsible for creating and drawing the lines, markers, and labels. */
  public void calc () {
    super.calc();

    // Markers and labels are created after the connecting lines, fit lines and quadrant lines.
    if (m_Perspective.getConnectScatterMarkers())
      drawLines(false);

    drawFitLines();
    drawQuadrantLines();

    if (m_nDepthRadius > 0)
      drawAllMarkersWithDepth(false);
    else
      drawMarkers();

    drawLabels();
  }



  /**
   *  Determine the sizes the bubbles should be.
   *
   *  @param dataMin minimum Z data value specified.
   *  @param dataMax maximum Z data value specified.
   */
  protected void calcBubbleSizes(double dataMin, double dataMax) {
    double lowAreaMap;            // minimum area allowed
    double shortLeg;              // ideal max bubble diameter
    double shortRad;              // ideal max bubble radius
    double lowDest;               // lowest diameter in dest
    double hiDest;                // highest diameter in dest
    boolean bMoreRestrictiveVert; // which coord, vert or horz most restrictive
    int totalCells;
    double[] adjFactor;
    double lowMapArea, hiMapArea, mapBetween;
    VC vc;

    m_bubbleSizesX = new int[m_nTotalSeries][m_nTotalGroups];
    m_bubbleSizesY = new int[m_nTotalSeries][m_nTotalGroups];

    // init.
    m_bubbleSizes = null;
    totalCells = m_nTotalSeries * m_nTotalGroups;

    SeriesEnumerator  ser = new SeriesEnumerator(m_Perspective, m_Access, true);
    GroupsEnumerator  grp = new GroupsEnumerator(m_Perspective, m_Access, true);
    int series=0, group=0;

    vc = m_Perspective.getVC();
    Rectangle rGraphRect = m_Perspective.getRect(m_Perspective.getFrame());
    int rectW = vc.virtToDestWidth(rGraphRect.width);
    // Clamped to at least one pixel so the virtual-per-pixel ratios used to choose the restrictive
    // direction never divide by zero.
    if (rectW <  1)
      rectW = 1;
    int rectH = vc.virtToDestHeight(rGraphRect.height);
    if (rectH <  1)
      rectH = 1;

    // get most restrictive dimension
    bMoreRestrictiveVert =  ((rGraphRect.height / rectH) > 
                             (rGraphRect.width / rectW) ? true: false );

    // set m_bubble size referencing
    if (bMoreRestrictiveVert)
      m_bubbleSizes = m_bubbleSizesY;
    else
      m_bubbleSizes = m_bubbleSizesX;

    // constrain map of the unobscured area in dest (pixels)
    lowAreaMap = BUBBLE_MIN_AREA_PERCENT * rectW * rectH;
    hiMapArea = 0.0;

    //get smallest dimension and reduce it to BUBBLE_MAX_DIAMETER_PERCENT
    if (rectW < rectH)
      shortLeg = BUBBLE_MAX_DIAMETER_PERCENT * rectW;
    else
      shortLeg = BUBBLE_MAX_DIAMETER_PERCENT * rectH;

    // create radius and thus area
    shortRad = shortLeg / 2.0;
    hiMapArea = Math.PI * shortRad * shortRad;

    // Smallest diameter from the minimum area, raised to 5 pixels. Example: a 400 x 300 frame
    // gives 6 square pixels, diameter ceil(2.76) = 3, so 5 is used.
    lowDest = Math.ceil(2.0 * Math.sqrt(lowAreaMap / Math.PI));
    if (lowDest < BUBBLE_MIN_DEST_DIAMETER) {
      lowDest = BUBBLE_MIN_DEST_DIAMETER;
      lowAreaMap = Math.PI * (lowDest/2.0) *(lowDest/2.0);
    }
    // In a frame whose short side is under about 18 pixels the maximum diameter falls below the
    // minimum; swapping keeps lowDest <= hiDest.
    if (shortLeg < lowDest) {
      hiDest = lowDest;
      lowDest = shortLeg;

      lowMapArea = hiMapArea;
      hiMapArea = lowAreaMap;
      lowAreaMap = lowMapArea;
    }
    else
      hiDest = shortLeg;

    // From here the range is rebuilt in virtual units from the pixel diameters.
    lowMapArea = 0.0;
    hiMapArea = 0.0;

    // Diameters are converted along the restrictive direction, the same one whose size array holds
    // the computed sizes.
    if (bMoreRestrictiveVert) {
      lowMapArea = vc.destToVirtHeight((int)Math.ceil(lowDest));
      hiMapArea = vc.destToVirtHeight((int)Math.ceil(hiDest));
    }
    else {
      lowMapArea = vc.destToVirtWidth((int)Math.ceil(lowDest));
      hiMapArea = vc.destToVirtWidth((int)Math.ceil(hiDest));
    }

    // get virtual areas
    lowMapArea = Math.PI * (lowMapArea / 2.0) * (lowMapArea / 2.0);
    hiMapArea = Math.PI * (hiMapArea / 2.0) * (hiMapArea / 2.0);


    //adjust  size based on data and render
    adjFactor = _adjustBubbleSizeRangeForCount(lowMapArea, hiMapArea, lowMapArea, hiMapArea
                                               , grp, ser);

    adjFactor = _adjustBubbleSizeRangeForDataRange( lowMapArea, hiMapArea
                                                    , adjFactor[0], adjFactor[1]
                                                    , dataMin, dataMax);

    mapBetween = adjFactor[1] - adjFactor[0];

    // Both enumerators were consumed by the average calculation and must be reset before this
    // pass.
    ser.reset();
    while (ser.hasMoreElements()) {

      // jump to the next series
      series = ser.nextSeries();
      PfjAssert.pfjAssert(series >= 0 && series < m_nTotalSeries);

      // pre-position the groups vector to the begin/end
      //
      grp.reset();

      // spin thru all groups in this series
      //
      while (grp.hasMoreElements()) {

        group = grp.nextGroup();
        PfjAssert.pfjAssert(group >= 0 && group < m_nTotalGroups);

        double zRelVal = getRelZVal(series, group, totalCells);
        // Bubble area, not diameter, grows linearly with the relative Z value; size is the
        // diameter of a circle with that area. Example: low 100, high 1000, zRelVal 0.5 gives area
        // 550 and ceil(2*sqrt(550/PI)) = 27.
        int size = (int)Math.ceil(2.0 *
                            Math.sqrt((adjFactor[0]+zRelVal * mapBetween)/Math.PI));
        // Only the restrictive direction is sized directly; the other is derived through dest
        // pixels so the bubble keeps equal width and height on screen.
        if (bMoreRestrictiveVert) {
          m_bubbleSizesY[series][group] = size;
          int rheight = (vc.virtToDestHeight(size));
          m_bubbleSizesX[series][group] = vc.destToVirtWidth(rheight);
        }
        else {
          m_bubbleSizesX[series][group] = size;
          int rwidth = (vc.virtToDestWidth(size));
          m_bubbleSizesY[series][group] = vc.destToVirtHeight(rwidth);
        }
      }
    }
  }



  /**
   *  _adjustBubbleSizeRangeForCount.
   *
   *  Ajust bubble size based on number of groups * number of series
   *  physically representing
   *
   *  @param grp.
   *  @param ser.
   *
   *  @return double[]
   *
   */
  private double[] _adjustBubbleSizeRangeForCount( double lowAreaOrig, double hiAreaOrig
                                                  , double lowAreaMap, double hiAreaMap
                                                  , GroupsEnumerator grp
                                                  , SeriesEnumerator ser) {
    // Narrows the area range by how many cells are plotted. Many cells lower the top towards 15%
    // of the span; few cells raise the bottom slightly.
    int est_T1, est_T2, est_S1, est_S2;
    double adjBy;
    int totalCells;

    totalCells = m_nTotalSeries * m_nTotalGroups;
    // init return array
    double[] hiAndLo = new double[2];
    hiAndLo[0] = lowAreaMap;
    hiAndLo[1] = hiAreaMap;
    //get average z value relative to Z axis
    double avgRelVal = _calcAverageZRelVal(grp, ser);


    // set est. size bounds
    est_T1 = T1_MIN + (int)((avgRelVal - 1.0) * (T1_MIN - T1_MAX));
    // Thresholds are cell counts scaled by the average relative Z, so larger average bubbles start
    // shrinking sooner. T1 runs from 45 at average 0 to 15 at average 1, and T2 from 180 to 30.
    // Example: average 0.5 gives T1 = 30, T2 = 105.
    est_T2 = T2_MIN + (int)((avgRelVal - 1.0) * (T2_MIN - T2_MAX));
    // Linear shrink that meets the floor exactly at est_T2. Example: T1 30, T2 105, 60 cells
    // removes 0.85/75*30 = 34% of the original span from the top.
    adjBy = (1.0 - FLOOR_PERCENT)/(est_T2 - est_T1);
    //check top if num data things is too large
    if (totalCells >= est_T2)
      hiAndLo[1] = FLOOR_PERCENT * (hiAreaMap - lowAreaMap) + hiAndLo[0];
    else if (totalCells >= est_T1)
      hiAndLo[1] = hiAndLo[1] - (adjBy *
                                        (double)(totalCells - est_T1) * (hiAreaMap - lowAreaMap));
    // set est. size bounds
    est_S1 = S1_MIN + (int)((avgRelVal - 1.0) * (S1_MIN - S1_MAX));
    est_S2 = S2_MIN + (int)((avgRelVal - 1.0) * (S2_MIN - S2_MAX));
    // The bottom is raised by 0.5% of the span below est_S1, falling linearly to nothing at
    // est_S2. This step reads the already lowered top, so it must run after the top adjustment.
    // Example: average 0.5 gives S1 = 12, S2 = 65.
    adjBy = (CEIL_PERCENT)/(est_S2 - est_S1);
    //check bottom if num data things is too small
    if (totalCells < est_S1)
      hiAndLo[0] = CEIL_PERCENT * (hiAndLo[1] - lowAreaMap) + hiAndLo[0];
    else if (totalCells < est_S2)
      hiAndLo[0] = hiAndLo[0] + (CEIL_PERCENT -
                            (adjBy * (double)(totalCells - est_S1))) * (hiAndLo[1]- lowAreaMap);
    return hiAndLo;
  }





  /**
   *  _adjustBubbleSizeRangeForDataRange.
   *
   *  Adjust bubble size based on the data RANGE (hi - lo Z value)
   *  physically representing
   *
   *  @param dataMin
   *  @param dataMax
   *
   *  @return double[]
   *
   */
  private double[] _adjustBubbleSizeRangeForDataRange(
                         double lowAreaOrig, double hiAreaOrig
                         , double lowAreaMap, double hiAreaMap
                         , double dataMin, double dataMax) {


    // The range passed in is the one already adjusted for cell count; only the low end can move
    // here.
    double[] hiAndLo = new double[2];
    hiAndLo[0] = lowAreaMap;
    hiAndLo[1] = hiAreaMap;

    // Identical min and max make the low area equal the high one, so every bubble is drawn at the
    // same size.
    if ((dataMax - dataMin) != 0) {
      // proportional.
      double factor = hiAreaMap/lowAreaMap;
      double dataBounds = factor;

      // With data of mixed sign no ratio is taken, dataBounds equals factor, and the range is left
      // unchanged.
      if (dataMax > 0 && dataMin > 0)
        dataBounds = dataMax / dataMin;
      else if (dataMax < 0 && dataMin < 0)
        dataBounds = dataMin / dataMax;

      // A data ratio smaller than the area ratio raises the low area to hiAreaMap / dataBounds, so
      // area stays proportional to value. Example: areas 10..1000 and data 50..100 give dataBounds
      // 2 and a low area of 500.
      if (dataBounds < factor) {
        factor = hiAreaMap / dataBounds - lowAreaMap;
        if (factor > 0.0)
          hiAndLo[0] = lowAreaMap + factor;
      }
    }
    else {
      // equal
      hiAndLo[0] = hiAndLo[1];
    }

    return hiAndLo;
  }



  /**
   *  gets the realitive value of z within its axis 0-1.
   *
   *  @param series
   *  @param group
   *  @param totalCells.
   *
   *  @return z value relative to axis.
   */
  private double getRelZVal(int series, int group, int totalCells) {
    double zRelVal;
    DatumObj zValue;
    double zVal;

    zValue = getDataValue(series, group , DataItem.DI_XYZ_Z);
    zVal = zValue.m_fValue;
    zRelVal = m_Z1Axis.getValueRelCoord(zVal);

    return zRelVal;
  }



  /**
   *  _calcAverageZRelVal.
   *
   *  Computes the average Z value relative to its axis
   *
   *  @param grp.
   *  @param ser.
   *
   *  @return average z value of size relative to axis.
   */
  private double _calcAverageZRelVal(GroupsEnumerator grp, SeriesEnumerator ser) {

    double avgZRelVal;    // average z position relative to Z axis.
    int series = 0, group = 0;
    int totalCells = (m_nTotalGroups * m_nTotalSeries);
    avgZRelVal = 0.0;

    // Both enumerators are left exhausted; callers must reset them before reuse.
    ser.reset();
    while (ser.hasMoreElements()) {

      // jump to the next series
      series = ser.nextSeries();
      PfjAssert.pfjAssert(series >= 0 && series < m_nTotalSeries);

      // pre-position the groups vector to the begin/end
      grp.reset();

      // spin thru all groups in this series
      //
      while (grp.hasMoreElements()) {

        group = grp.nextGroup();
        PfjAssert.pfjAssert(group >= 0 && group < m_nTotalGroups);

        avgZRelVal += getRelZVal(series, group, totalCells);
      }
    }
    // Divides by every series-group cell, not only the cells the enumerators visit. With no cells
    // the result is NaN.
    avgZRelVal = avgZRelVal/totalCells;

    return avgZRelVal;
  }

  /**
   *  @param  series index.
   *  @param  group index.
   *
   *  @return bubble size.
   */
  private int _getBubbleSize(int series, int group) {

    // Returns -1 until calcBubbleSizes has run.
    if (m_bubbleSizes != null)
      return m_bubbleSizes[series][group];

    return -1;
  }

  /**
   *  @param  series index.
   *  @param  group index.
   *
   *  @return bubble size in unit x.
   */
  protected int getBubbleSizeX(int series, int group) {

    if (m_bubbleSizesX != null)
      return m_bubbleSizesX[series][group];

    return -1;
  }


  /**
   *  @param  series index.
   *  @param  group index.
   *
   *  @return bubble size in unit y.
   */
  protected int getBubbleSizeY(int series, int group) {

    if (m_bubbleSizesY != null)
      return m_bubbleSizesY[series][group];

    return -1;
  }




  //*****************************************************************************
  //*   drawLabels                                                              *
  //*                                                                           *
  //*****************************************************************************
  protected void drawLabels () {
    SeriesEnumerator ser = new SeriesEnumerator(m_Perspective, m_Access, true);
    GroupsEnumerator grp = new GroupsEnumerator(m_Perspective, m_Access, true);
    int series, group;
    IdentObj ID;
    IdentObj dataText = m_Perspective.getDataText();
    m_Access.getDataFormat().getNumDataItems();
    Rectangle rBase = new Rectangle();
    Rectangle rGraphRect = m_Perspective.getFrameRect(true);

    if (!(m_gt.isScatterWithLabel() || m_bDataTextDisplay))
      return;

    // gather the list of labels together so we can autofit them
    //
    Vector vAllLabels = new Vector(m_nSeries * m_nGroups);
    // All visible labels are gathered first so they can be autofitted together before any is
    // placed.
    while (ser.hasMoreElements()) {
      // jump to the next series
      series = ser.nextSeries();
      PfjAssert.pfjAssert(series >= 0 && series < m_nTotalSeries);

      // pre-position the groups vector to the begin/end
      grp.reset();

      // spin thru all groups in this series
      //
      while (grp.hasMoreElements()) {
        group = grp.nextGroup();
        PfjAssert.pfjAssert(group >= 0 && group < m_nTotalGroups);

        if (m_dataOK[series][group])
          vAllLabels.addElement(m_DataLabel[series][group]);
      }
    }

    Dimension d = new Dimension(5000, 1600);
    boolean bAbsolute = m_Perspective.getFontSizeAbsolute(dataText);
    TextStyleObj t1 = new TextStyleObj(
                   m_Perspective.m_fontCache            //fontObj cache,
                   , m_Perspective.getFontName(dataText)// name of the font
                   , m_Perspective.getFontStyle(dataText)// bitwise flags: bold, italics
                   , bAbsolute                          //treat size in abs. points?
                   , m_Perspective.getFontSize(dataText)// size in APs
                   , m_Perspective.getFontSizeVC(dataText)// size in other than APs
                   , m_Perspective.getTextRotation(dataText)// rotated angle in tenths
                   , m_Perspective.getTextJustHoriz(dataText)// horiz alignment
                   , m_Perspective.getTextJustVert(dataText)// vert alignment
                   , false /*bRootPos*/                 //root-positioned text, if any
                   , false /*bCentered*/                //text should overlay center positions
                   , m_Perspective.getTextWrap(dataText)//text wrap attribute
                   );


    // An absolute font size is converted from dest to virtual height; otherwise the virtual size
    // is used as it is.
    int textHeightVirt = (bAbsolute ?
       m_Perspective.m_VC.destToVirtHeight(m_Perspective.getFontSize(dataText)):
       m_Perspective.getFontSizeVC(dataText));

    t1.formatAndAutofit(m_Perspective.getGraphicsContext(), m_Perspective //GraphicsContext for size calcs
                        , m_Perspective.getAutofit(new IdentObj(260, -3, -3))
                        , m_Perspective.getTextAutofitMin()
                        , m_Perspective.getTextAutofitMax()
                        , textHeightVirt
                        , vAllLabels
                        , d
                        , m_Perspective.m_VC);
    ser.reset();
    while (ser.hasMoreElements()) {
      // jump to the next series
      series = ser.nextSeries();
      PfjAssert.pfjAssert(series >= 0 && series < m_nTotalSeries);

      // pre-position the groups vector to the begin/end
      grp.reset();

      // spin thru all groups in this series
      //
      while (grp.hasMoreElements()) {
        group = grp.nextGroup();
        PfjAssert.pfjAssert(group >= 0 && group < m_nTotalGroups);


        if (m_dataOK[series][group]) {

          if (m_DataLabel[series][group] != null)  {
            BlackBoxObj background = new BlackBoxObj(m_Perspective, dataText);

            // A null position means the label has nowhere to go and is skipped.
            rBase = calcDataValuePosition(series, group, d);

            // have a postion? if so do a detailable label
            //
            if (rBase != null) {
              ID = new IdentObj(dataText.getObjectID() ,series ,group);
              new DetLabel(m_Detectiv, ID, m_DataLabel[series][group],  rBase
                           ,t1 ,background ,false, rGraphRect);
            }
          }
        }
      }
    }
  }



  //*****************************************************************************
  //*   drawQuadrantLines                                                       *
  //*                                                                           *
  //*****************************************************************************
  protected void drawQuadrantLines () {
    IdentObj FrameID, ID;
    boolean bDrawQuadLines;

    FrameID = m_Perspective.getQuadrantLine();

    // Bubble and plain scatter charts read different display flags, but the line style always
    // comes from the quadrant line object.
    if (m_gt.isBubble())
      bDrawQuadLines = m_Perspective.getDisplay(FrameID);
    else
      bDrawQuadLines = m_Perspective.getDisplay(m_Perspective.getScatterQuadrantLine());

    if (bDrawQuadLines) {
      BlackBoxObj box = new BlackBoxObj(m_Perspective, FrameID);
      box.setBorderColor(m_Perspective.getBorderColor(FrameID));
      int width = m_Perspective.getLineWidth(FrameID);

      // ok, we need the line, and to find out how many are needed
      //
      int countX = m_Perspective.getQuadrantLineCountX();
      int countY = m_Perspective.getQuadrantLineCountY();
      Rectangle rGraphRect = m_Perspective.getFrameRect(true);
      int xMin = rGraphRect.x;
      int xMax = rGraphRect.x + rGraphRect.width;
      int yMin = rGraphRect.y;
      int yMax = rGraphRect.y + rGraphRect.height;

      // Reallocated on every draw, so the recorded values always match the current line counts.
      m_Perspective.m_yQuad = new double[countY];
      m_Perspective.m_xQuad = new double[countX];


      for (int ix = 0; ix < countY; ix++) {

        int yPos;
        double value = m_Perspective.getQuadLineValueY(ix);
        // this marker value means the lines are spaced evenly
        if (value == 1.234567E301) {
          // Line up the quad line positions evenly
          yPos = yMin + (ix + 1) * rGraphRect.height / (countY + 1);
          double dDiv = (m_Y1Axis.getMaxValue() - m_Y1Axis.getMinValue()) / (countY + 1);
          // Records the axis value each line stands for, matching its evenly spaced position.
          m_Perspective.m_yQuad[ix] = m_Y1Axis.getMinValue() + (ix + 1) * dDiv;
        }
        else {
          // An explicit value is placed by its relative position on the Y1 axis, truncated to
          // whole virtual units.
          double d = (m_Y1Axis.getValueRelCoord(value) * rGraphRect.height);
          yPos = yMin + (int)d;
          m_Perspective.m_yQuad[ix] = value;
        }

        ID = new IdentObj(FrameID);
        // IDs stay distinct from the vertical lines only while countY is below 100.
        ID.setMiscID(HORZ_QUAD_LINE + ix);
        new DetLine(m_Detectiv, ID, xMin, yPos ,xMax, yPos, box, m_rClip, width);
      }
      for (int ix = 0; ix < countX; ix++) {

        int xPos;
        double value = m_Perspective.getQuadLineValueX(ix);
        // this marker value means the lines are spaced evenly
        if (value == 1.234567E301) {
          // Line up the quad line positions evenly
          xPos = xMin + (ix + 1) * rGraphRect.width / (countX + 1);
          double dDiv = (m_X1Axis.getMaxValue() - m_X1Axis.getMinValue()) / (countX + 1);
          m_Perspective.m_xQuad[ix] = m_X1Axis.getMinValue() + (ix + 1) * dDiv;
        }
        else {
          double d = (m_X1Axis.getValueRelCoord(value) * rGraphRect.width);
          xPos = xMin + (int)d;
          m_Perspective.m_xQuad[ix] = value;
        }

        ID = new IdentObj(FrameID);
        ID.setMiscID(VERT_QUAD_LINE + ix);
        new DetLine(m_Detectiv, ID, xPos, yMin, xPos, yMax, box, m_rClip, width);
      }
    }
  }




  /**
   *  getCoords.
   *
   *  gets the point coordinates of an x/y scattter plot.
   *
   *  @param series       index.
   *  @param group        index.
   *
   *  @return coordinate point.
   */
  protected Point getCoords(int series, int group) {

    Point ptCoords = null;

    // Horizontal orientation swaps the stored X and Y coordinates.
    if (!m_bHorz)
      ptCoords = new Point(m_numXCoords[series][group]
                      , m_numYCoords[series][group]);
    else
      ptCoords = new Point(m_numYCoords[series][group]
                      , m_numXCoords[series][group]);

    return ptCoords;
  }





  /**
   *  getDataValuesXY.
   *
   *  @param series index.
   *  @param group index.
   *
   *  @return Point.
   */
  public Point2D getDataValuesXY(int series, int group)
                                                 throws AssertionException {
    double xVal, yVal;

    xVal = getXValue(series, group);
    yVal = getYValue(series, group);

    return new Point2D.Double(xVal, yVal);
  }   



  /**
   *  @param series index.
   *  @param group  index.
   *
   *  @return the label text of the specified point, as a string.
   */
  public String getLabelValue(int series
                              , int group) {
    DataItem diText;
    String sXY;

    // Bubble and scatter data keep their label text in different data items.
    if (m_gt.isBubble())
      diText = DataItem.DI_XYZ_LBL_LBL;
    else
      diText = DataItem.DI_XY_LBL_LBL;

    sXY = m_Access.getDataAsString(series, group, diText);

    return sXY;
  }




  /**
   *  @param series index.
   *  @param group  index.
   *
   *  @return the x value of the specified point bound to the label column.
   *
   *  @exception AssertionException.
   */
  public double getLabelXValue(int series, int group)
                                                 throws AssertionException {
    DatumObj xValue;

    xValue = getDataValue(series, group, DataItem.DI_XY_LBL_X);

    if (xValue.m_bOK)
      return xValue.m_fValue;
    else
      throw new AssertionException();
  }






  /**
   *  @param series index.
   *  @param group  index.
   *
   *  @return the y value of the specified point bound to the label column.
   *
   *  @exception AssertionException.
   */
  public double getLabelYValue(int series, int group)
                                                  throws AssertionException {
    DatumObj yValue;

    yValue = getDataValue(series, group, DataItem.DI_XY_LBL_Y);

    if (yValue.m_bOK)
      return yValue.m_fValue;
    else
      throw new AssertionException();
  }



  /**
   *  get marker size.
   *
   *  @param index series.
   *  @param index group.
   *
   *  @return marker size.
   */ 
  public int getMarkerSize(int series, int group) {
    int size;

    // Bubble sizes come from the array set by calcBubbleSizes, -1 if it has not run.
    if (m_gt.isBubble())
      size = _getBubbleSize(series, group);
    else
      size = super.getMarkerSize(series, group);
      

    return size;
  }


  /**
   *  Calculated X and Y positions of the marker, and does the
   *  conversion to device coords.
   *
   *  @param series    index.
   *  @param xLocation in Virt units coords.
   *  @param yLocation in Vert units coords.
   *
   *  @return screen coords of marker in point of specified series.
   *          can be negative if data is non-physical.
   */ 
  protected Point getVCPositionsXY(int series
                                   , double xLocation, double yLocation)
                                      throws AssertionException {
    int xLeft, yBottom;
    RelativeAxisObj xAxis = this.m_X1Axis;
    RelativeAxisObj yAxis;
    // X always uses the X1 axis; the Y axis depends on which axis the series is assigned to.
    yAxis = this.whichAxisForSeries(series, null);

    // Coordinates are truncated toward zero to whole virtual units.
    xLeft = (int)xAxis.getValueCoord(xLocation);
    yBottom = (int)yAxis.getValueCoord(yLocation);

    return new Point(xLeft,yBottom);
  }




  /**
   *  getXValue.
   *
   *  @param series index.
   *  @param group index.
   *
   *  @return the x value of the specified point.
   *
   *  @exception AssertionException.
   */
  public double getXValue(int series, int group)   throws AssertionException {
    DatumObj xValue;

    xValue = getDataValue(series, group, DataItem.DI_XY_X);

    // Missing or invalid data raises AssertionException rather than returning a value, so callers
    // must handle it.
    if (xValue.m_bOK)
      return xValue.m_fValue;
    else
      throw new AssertionException();
  }





  /**
   *  getXYZ_XValue.
   *
   *  @param series index.
   *  @param group index.
   *
   *  @return the x value of the specified point bound to the bubble dimen.
   *  of the x value.
   *
   *  @exception AssertionException.
   */
  public double getXYZ_XValue(int series, int group)
                                                 throws AssertionException {
    DatumObj xValue;

    xValue = getDataValue(series, group, DataItem.DI_XYZ_X);

    if (xValue.m_bOK)
      return xValue.m_fValue;
    else
      throw new AssertionException();
  }






  /**
   *  getXYZ_YValue.
   *
   *  @param series index.
   *  @param group  index.
   *
   *  @return the y value of the specified point bound to the bubble dimen.
   *  of the y value.
   *
   *  @exception AssertionException.
   */
  public double getXYZ_YValue(int series, int group)
                                                 throws AssertionException {
    DatumObj yValue;

    yValue = getDataValue(series, group, DataItem.DI_XYZ_Y);

    if (yValue.m_bOK)
      return yValue.m_fValue;
    else
      throw new AssertionException();
  }



  /**
   *  getXYZ_ZValue.
   *
   *  @param series index.
   *  @param group  index.
   *
   *  @return the z value of the specified point bound to the z axis.
   *
   *  @exception AssertionException.
   */
  public double getXYZ_ZValue(int series, int group)
                                                 throws AssertionException {
    DatumObj zValue;

    zValue = getDataValue(series, group, DataItem.DI_XYZ_Z);

    if (zValue.m_bOK)
      return zValue.m_fValue;
    else
      throw new AssertionException();
  }


  /**
   *  getYValue.
   *
   *  @param series index.
   *  @param group index.
   *
   *  @return the y value of the specified point.
   *
   *  @exception AssertionException.
   */
  public double getYValue(int series, int group)  throws AssertionException {
    DatumObj yValue;

    yValue = getDataValue(series, group, DataItem.DI_XY_Y);

    if (yValue.m_bOK)
      return yValue.m_fValue;
    else
      throw new AssertionException();
  }


  /** does this chart require a legend?.
   * 
   */
  public boolean wantLegend() {
    return true;
  }

  /**
   * Replaces the [X], [Y] and, for bubbles, [SIZE] macros in the
   * data text template with the formatted values.
   */
  protected String processDataTextTemplate(String[] formatted
                                           , String sTemplate) {
    String sOut = sTemplate;
    // IF a bubble.
    boolean bBubble = m_gt.isBubble();

    sOut = ReplaceMacro(sOut, "[X]"
                             ,formatted[0]);
    sOut = ReplaceMacro(sOut, "[Y]"
                             ,formatted[1]);
    // formatted needs three entries for bubbles and two otherwise.
    if (bBubble)
      sOut = ReplaceMacro(sOut, "[SIZE]"
                               ,formatted[2]);
    return sOut;
  }
}
