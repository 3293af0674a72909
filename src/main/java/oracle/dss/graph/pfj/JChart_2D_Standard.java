/*
 * Turns chart data into axes, per-point screen coordinates and drawing objects for 2D charts that
 * have an ordinal or numeric category axis and one or more value axes. `calc()` clears the
 * value-sign flags and then runs `createAxes()`, which scales each axis through `findLimits()`. It
 * then lays out the axis bodies and runs exactly one `calcData*` pass. That pass fills the shared
 * per-[series][group] arrays `m_numYCoords`, `m_dataOK`, `m_DataLabel` and the cumulative arrays.
 * The draw methods (lines, markers, fit curves, data labels) read only those arrays, the axes and
 * the subclass's `getCoords()`, so `calc()` must run before any of them. The cached flags set in
 * `copyParams()` (orientation, data text display, frame-edge extension, combo type) must already
 * be in place when `calc()` runs.
 */
package oracle.dss.graph.pfj;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Vector;

import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.BlackBoxObj;
import oracle.dss.graph.pfj.draw.DetLabel;
import oracle.dss.graph.pfj.draw.DetLine;
import oracle.dss.graph.pfj.draw.DetPolygon;
import oracle.dss.graph.pfj.draw.Detectiv;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.graph.pfj.draw.Polyline;
import oracle.dss.graph.pfj.draw.SimpleBlackBoxObj;
import oracle.dss.graph.pfj.draw.TextStyleObj;
import oracle.dss.graph.pfj.math.CurveFitIF;
import oracle.dss.graph.pfj.math.SVD;

/**
 * Common elements of the 2D standard draw process.
 */
public abstract class JChart_2D_Standard
    extends JChart_2D {
  static final CategoryIF LOG = Perspective.getInstance(
      "ENGINE.JChart.2D_Standard");

  /**
   * Returned by `prevSeriesForAxis` when no earlier series qualifies. It is negative, so it can
   * never equal a series index, which the loops assert to be zero or more.
   */
  public static final int NO_PREVIOUS_SERIES = -2;
  static final int TWOD_MARKER_FIXUP = 3;
  // Working data: axis objects
  RelativeAxisObj m_O1Axis;
  /**
   * Each axis stays null unless `createAxes()` builds it from the axis descriptor.
   * `whichAxisForSeries` maps assignment codes 0 to 4 onto Y1 to Y5, code 7 onto X1 and code 8
   * onto Z1. `init()` resets only O1, X1, Y1, Y2 and Z1.
   */
  RelativeAxisObj m_X1Axis;
  RelativeAxisObj m_Y1Axis;
  RelativeAxisObj m_Y2Axis;
  RelativeAxisObj m_Z1Axis;
  RelativeAxisObj m_Y3Axis;
  RelativeAxisObj m_Y4Axis;
  RelativeAxisObj m_Y5Axis;
 
  /**
   * Copied from `m_gt.getScalingMethod()` in `createAxes()` and passed to every `findLimits` call
   * as `nMode`. There, 1, 2, 3, 4 and 5 select the raw, stacked, percent, X-only and waterfall
   * scans, and any other value throws.
   */
  int m_scaling;
  /**
   * Indexed by real series and group numbers, not by display position. `calcBarOrdinalCoords`
   * stores the low edge of each bar slot here, while `calcOrdinalCoords` stores the same
   * group-centre coordinate for every series.
   */
  int m_ordCoords[][];        //ordinal coordinates per series and group
  /**
   * Measured from slot (0,0) of the ordinal axis only, as high coordinate minus low coordinate,
   * and used as the width of every slot.
   */
  int m_barThickCoord;        //clustered bar thickness offset
  /**
   * Allocated only when the axis descriptor has an X1 axis. `calcDataAbsolute` writes it for data
   * items whose associated axis is 7.
   */
  int m_numXCoords[][];       //coordinates for X data
  /**
   * In absolute mode this holds the coordinate of the raw value. In stacked, percent and waterfall
   * modes it holds the coordinate of the running total, so a series' point sits on top of the
   * earlier series.
   */
  int m_numYCoords[][];       //coordinates for Y data
  /**
   * Starts from the datum's own OK flag and is set false for log-scale-invalid, off-scale or
   * failed values. The line, marker and label draw passes skip every point marked false.
   */
  boolean m_dataOK[][];
  /**
   * Allocated only when data text is shown (or for scatter-with-label in absolute mode). It is
   * left null otherwise, and `drawDataValues` also skips individual null entries.
   */
  String m_DataLabel[][];     //string value or formatted numeric value 
  boolean m_bDataTextDisplay; //cache the return of Perspective.getDataTextDisplay()
  boolean m_bHorz;            //cache the return of m_gt.isOrientHorz()
  boolean m_bExtendToFrameEdge; // cache the return of Perspective.getExtendToFrameEdge(), false for pareto
  boolean m_bIsThisAComboWithBar;
  boolean m_bSquareMarkers;   //cache the return of Perspective.getSquareMarkers()
  boolean m_bMarkerDisplay;   //cache the return of Perspective.getMarkerDisplay()
  boolean m_bAllMarkersSameSize;
  int m_nMarkerSizeDefault;
  /**
   * Running totals per point, filled by `calcDataStacked` and `calcDataWaterfall`. The getter
   * returns 0 while the array is unallocated.
   */
  double m_fStackedCumulativeValues[][];
  /**
   * Fraction of the group's total absolute value reached by each point, filled by
   * `calcDataPercent`. For example, with group values 30, 10 and -20 the entries are 0.5, 0.667
   * and -0.333.
   */
  double m_fPercentCumulativeValues[][];

  /**
   * Built in `copyParams()` and shared by both `prevSeriesForAxis` searches. Each search resets it
   * first and takes the first series it yields that is lower than the given one, so this
   * enumerator's order decides which earlier series counts as previous.
   */
  SeriesEnumerator m_sEnumReverseForPrev; 

  //pareto graph stuff
  int m_nParetoYCoordsVC[][];
  int m_nParetoCoordsVC[][];
  /**
   * `calcParetoData` adds every group's Pareto line coordinate into the entry for its series. The
   * value is therefore a sum of coordinates, starting at 0 for each series.
   */
  int m_nMaxParetoYCoords[];
  int m_nPercentParetoValues[];
  double m_fMaxParetoActuals[];
  double m_fMinParetoActuals[];
  /**
   * Running sum of absolute values per series across groups, read back through `getParetoValue`.
   */
  double m_fParetoYCoords[][];  // cumulative Pareto line data

  /**
   * Holds one `Object[]` per bubble while markers are drawn. Slots 4 and 5 always hold the width
   * and height as `Integer`, because the comparator reads those two slots for both record layouts.
   * The creating method sets it back to null, so the next draw starts empty.
   */
  ArrayList m_bubbleMarkerInfo;
  
  // sorts bubbles by area, largest first
  private static Comparator m_bubbleComparator = new Comparator(){
    // Compares width × height taken from slots 4 and 5 and orders larger areas first. For example,
    // a 10×10 bubble (area 100) against a 5×30 bubble (area 150) returns 1, so the 5×30 bubble
    // sorts ahead.
    public int compare(Object o1, Object o2){
      int ret = -1;
      Object[] obj1 = (Object[]) o1;
      Object[] obj2 = (Object[]) o2;
      int o1Width = ((Integer)obj1[4]).intValue();
      int o1Height = ((Integer)obj1[5]).intValue();
      int o2Width = ((Integer)obj2[4]).intValue();
      int o2Height = ((Integer)obj2[5]).intValue();
      int o1Area = o1Width * o1Height;
      int o2Area = o2Width * o2Height;
      if ( o1Area > o2Area )
        ret = -1;
      else if ( o1Area == o2Area )
        ret = 0;
      else ret = 1;
      return ret;
    }
    
    public boolean equals( Object obj ){
      return false;
    }
  };
  
  
/**
 * Runs the whole layout in a fixed order: super state, sign flags, axes, frame borders, axis
 * bodies, then one data pass. If none of the four scaling tests matches, no data pass runs here
 * and the coordinate arrays keep whatever they held before.
 */
public void calc(){
  super.calc();
    // `findLimits` only ever sets these flags to true while `createAxes` scales the axes. Clearing
    // them first keeps results from an earlier `calc` from leaking into this one.
    m_positiveValY1 = false;
    m_negativeValY1 = false;
    m_zeroValY1 = false;
    m_nullValY1 = false;
    m_positiveValY2 = false;
    m_negativeValY2 = false;
    m_zeroValY2 = false;
    m_nullValY2 = false;
    m_positiveValX1 = false;
    m_negativeValX1 = false;
    m_zeroValX1 = false;
    m_nullValX1 = false;

    // These chart-shape flags are also only switched on, by the raw and stacked scans in
    // `findLimits`, so they too are cleared before the axes are rebuilt.
    m_dualY = false;
    m_XY = false;
    m_dualYX = false;

  createAxes();

  // The frame's line width is looked up once and passed to the border layout. Borders are laid out
  // only when a frame object exists and frame display is on.
  int lw = m_Perspective.getLineWidth(m_Perspective.getFrame());
  if (m_Frame != null &&
      m_Perspective.getFrameDisplay() )
  {
    m_Frame.drawFrameBorders(lw);
  }
  // Axis bodies are laid out after `createAxes()` has scaled every axis and before any data
  // coordinates are taken from them.
  drawAxisBody();
  // The order of the tests sets the priority: absolute wins over stacked, stacked over percent,
  // and percent over waterfall, so exactly one pass fills the coordinate arrays.
  if ( m_bAbsolute ) {
    calcDataAbsolute();
    }
  else if( m_bStacked ) {
    calcDataStacked();
    }
  else if( m_gt.isScalingPercent() )
  {
    calcDataPercent();
    }
  else if( m_gt.isScalingWaterfall() )
  {
    calcDataWaterfall();
  }        
  //Log if data values are not appropriate for drawing
  if( m_Perspective.getGraphType() != 102) 
    fireInapropriateDataEvent(); 
} // end calc()


/**
 * Uses the forward enumerators by position, so `sp` and `gp` are display positions used to pick
 * ordinal slots, while `s` and `g` are the real indices used to store results. Absolute bars each
 * get their own slot (sp, gp). Other bars share slot 0, so stacked segments of one group line up.
 */
protected void calcBarOrdinalCoords() {
  SeriesEnumerator enumerator = m_sEnumForward;
  GroupsEnumerator genum = m_gEnumForward;
  int s,sp,g,gp;
  int dualYOffset;

  m_ordCoords = new int[m_nTotalSeries][m_nTotalGroups];
  m_barThickCoord =
      (int) ( m_O1Axis.getHighCoord(0,0) - m_O1Axis.getLowCoord(0,0));
  // The small-marker flag follows the bar thickness in device pixels. A bar 3 pixels wide or less
  // sets it, a bar 4 pixels wide clears it.
  if( m_Perspective.m_VC.virtToDestWidth(m_barThickCoord) <= 3){
    m_smallMarker = true;
  }
  else{
    m_smallMarker = false;
    }
  for (sp = 0; sp < m_nSeries; ++sp) {
    s = enumerator.seriesAt(sp);
    PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);

    int assigned = getAxisAssignment(s);

    dualYOffset = 0;
    // In a stacked dual-Y chart, series assigned to axis 1 use slot 1. Their stack then stands
    // beside the axis-0 stack instead of overlapping it.
    if(m_gt.isDualY() && m_bStacked &&
       assigned == 1) {
      dualYOffset = 1;
      }

    for (gp = 0; gp < m_nGroups; ++gp) {
      g = genum.groupAt(gp);
      PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);
      if( m_bAbsolute ) {
        m_ordCoords[s][g] = (int) m_O1Axis.getLowCoord(sp, gp);
        }
      else {
        // With several series the non-absolute layout ignores the series position and uses only
        // the dual-Y slot. A lone series falls back to its own position, which is 0.
        if(m_nTotalSeries > 1){
          m_ordCoords[s][g] = (int) m_O1Axis.getLowCoord(dualYOffset, gp);
        }
        else
          m_ordCoords[s][g] = (int) m_O1Axis.getLowCoord(sp, gp);
       }
      } // over groups
    } //over series

} //end calcBarOrdinalCoords

/**
 * For every enumerated point, each data item is read. Label items become text. Numeric items are
 * converted on the axis chosen by `whichAxisForSeries` and stored as a Y coordinate (associated
 * axis 0) or an X coordinate (associated axis 7). Without a template, the stored label ends up as
 * the formatted value of the last numeric item that has an axis.
 */
protected void calcDataAbsolute(){
  SeriesEnumerator enumerator = getResetSeriesEnumerator();
  GroupsEnumerator genum = getResetGroupsEnumerator();
  AxisDescriptor ad = m_gt.getAxisDescriptor();
  RelativeAxisObj axisObj = null;
  double value = 0;
  boolean hasX1 = ad.hasX1();
  DataFormat df = m_Access.getDataFormat();
  int numItems = df.getNumDataItems();
  boolean isXY = m_gt.isScatter();
  boolean bubble = m_gt.isBubble();  
  boolean scatterWithLabel = m_gt.isScatterWithLabel();
  int nForm = m_Perspective.getDataTextFormat();
  String sPattern = m_Perspective.getDataTextFormatPattern();
  String sTemplate = "";
  String[] sDataValues = new String[numItems];
  boolean numberFormatCallBack = m_Perspective.isNumberFormatCallBack();
  int s, g;
  m_numYCoords = new int[m_nTotalSeries][m_nTotalGroups];
  if(hasX1)
    m_numXCoords = new int[m_nTotalSeries][m_nTotalGroups];
  m_dataOK = new boolean[m_nTotalSeries][m_nTotalGroups];
  if( scatterWithLabel || m_bDataTextDisplay) {
    m_DataLabel = new String[m_nTotalSeries][m_nTotalGroups];
  }
  // The template is chosen only for scatter or bubble charts that show data text without a label
  // item. An empty template is kept in every other case.
  if( (isXY || bubble) && !scatterWithLabel && m_bDataTextDisplay ){
    if( bubble )
      sTemplate = m_Perspective.getDataTextTemplateBubble();
    else
      sTemplate = m_Perspective.getDataTextTemplateScatter();
  }
  while (enumerator.hasMoreElements()) {
    s = enumerator.nextSeries();
    PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);

    genum.reset();
    while (genum.hasMoreElements()) {
      g = genum.nextGroup();
      // Each point starts as valid, and its items can only turn it invalid, never back.
      m_dataOK[s][g] = true;
      boolean bDataTemplateDone = false;
      // Every item is formatted first and the strings are merged through the subclass template.
      // `bDataTemplateDone` then stops the per-item label code further down from overwriting the
      // merged text.
      if( (isXY || bubble) && !scatterWithLabel && m_bDataTextDisplay) {
        //format every data item and fill them into the template
        for(int item = 0; item < numItems; item++) {
          DataItem di = df.getDataItem(item);
          value = (getDataValue(s, g, di)).m_fValue;
          if( numberFormatCallBack){
            int assocAxis = axisAssignedToSeries(s, di);
            // The callback is given the series, group and axis of this value before each
            // `toString` call, so it formats with the right context.
            m_Perspective.getNumberFormatCallBack().setState(
                3, s, g, assocAxis, -3);
            sDataValues[item] = m_Perspective.getNumberFormatCallBack
                 ().toString(value);
          }
          else{
            sDataValues[item] = TDGNumberFormat.toString(m_Perspective,
                nForm, value, sPattern);
          }
        }
        m_DataLabel[s][g] = processDataTextTemplate(sDataValues, sTemplate );
        bDataTemplateDone = true;
      }
      for(int item = 0; item < numItems; item++) {
        DataItem di = df.getDataItem(item);
        try {
          // Label items never get a coordinate. Numeric label cells are formatted like data, and
          // other cells are taken as the stored string.
          if( di.isLabel()) {
            if( m_Access.isCellNumeric(s,g,di)){
              value = (getDataValue(s, g, di)).m_fValue;
              if( numberFormatCallBack){
                int assocAxis = axisAssignedToSeries(s, di);
                m_Perspective.getNumberFormatCallBack().setState(
                    3, s, g, assocAxis, -3);
                m_DataLabel[s][g] = m_Perspective.getNumberFormatCallBack().toString(value);
              } 
              else
                m_DataLabel[s][g] = TDGNumberFormat.toString(m_Perspective,
                    nForm, value, sPattern);
            }
            else
              m_DataLabel[s][g] = m_Access.getDataAsString(s,g,di);
          }
          else {
            axisObj=whichAxisForSeries(s, di);
            if( axisObj != null) {
              DatumObj valueObj = getDataValue(s, g, di);
              value = valueObj.m_fValue;
              // Only copies a false flag in. Once any item of a point fails, the point stays
              // invalid.
              if( !valueObj.m_bOK)
                m_dataOK[s][g] = valueObj.m_bOK;
              // A non-positive value that the log scale rejects is drawn at 0 and the point is
              // marked invalid. A coordinate is still stored for it.
              if (value <= 0.0 && isBadValueInLogscale(axisObj, value)) {
                m_dataOK[s][g] = false;
                value = 0.0;
                }
              if( isIgnoredOffScale(axisObj,value) ) {
                m_dataOK[s][g] = false;
                value = 0.0;
              }
            } //axisObj != null

          }
        }
        catch(AssertionException exe){
            if( di.isRequired()){
              m_dataOK[s][g] = false;
              value = 0.0;
            }
        }
        // Items associated with other axes than 0 or 7 still reach the label code below but store
        // no coordinate.
        if( !di.isLabel() && (axisObj != null) ) {
         if (di.getAssocAxis() == 0)
              m_numYCoords[s][g] = (int) axisObj.getValueCoord(value);
          else if (di.getAssocAxis() == 7)
              m_numXCoords[s][g] = (int) axisObj.getValueCoord(value);

          // The label is rewritten for each numeric item, so with several items the last one wins.
          if(m_bDataTextDisplay && !bDataTemplateDone) {
             if( numberFormatCallBack){
               int assocAxis = axisAssignedToSeries(s, di);
               m_Perspective.getNumberFormatCallBack().setState(
                   3, s, g, assocAxis, -3);
               m_DataLabel[s][g] = m_Perspective.getNumberFormatCallBack().toString(value);
             }
             else
               m_DataLabel[s][g] = TDGNumberFormat.toString(m_Perspective,
                    nForm, value, sPattern);
            }
          }
        } // over data items
      }  //over groups
    }//over series
} //end calcDataAbsolute

/**
 * Works group by group in two passes. The first pass sums positives and negatives separately. The
 * second stacks each sign as a share of the group's total absolute value. Example: values 30, 10
 * and -20 give an absolute total of 60. The positives reach 30/60 = 0.5 and 40/60 = 0.667, and the
 * negative reaches -20/60 = -0.333. Labels show each value's own share (0.5, 0.1667, -0.333).
 */
protected void calcDataPercent(){
  SeriesEnumerator enumerator = getResetSeriesEnumerator();
  GroupsEnumerator genum = getResetGroupsEnumerator();
  double totalNegData = 0.0;
  double totalPosData = 0.0,value;
  double  dCumulativeNegative = 0.0, positiveTotal = 0.0, negativeTotal = 0.0;
  int s, g;
  String sDataLabel="";
  // Labels use the fixed format code 2 with an empty pattern instead of the perspective's data
  // text format, unless the number-format callback is active.
  int nFormat = 2;
  boolean numberFormatCallBack = m_Perspective.isNumberFormatCallBack();
  m_numYCoords = new int[m_nTotalSeries][m_nTotalGroups];
  m_dataOK = new boolean[m_nTotalSeries][m_nTotalGroups];
  m_fPercentCumulativeValues = new double[m_nTotalSeries][m_nTotalGroups];
  if(m_bDataTextDisplay){
    m_DataLabel = new String[m_nTotalSeries][m_nTotalGroups];
    }

  while (genum.hasMoreElements()) {
    g = genum.nextGroup();
    PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);
    totalNegData = 0.0;
    totalPosData = 0.0;
    enumerator.reset();
    //first sum up the positive and the negative values of one group
    while (enumerator.hasMoreElements()) {
      s = enumerator.nextSeries();
      PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);
      DatumObj valueObj = getDataValue(s,g);
      value = valueObj.m_fValue;
      // The first pass records validity for every series, including those that the second pass
      // skips for having no axis.
      m_dataOK[s][g] = valueObj.m_bOK;
      if( value >= 0.)
        totalPosData += value;
      else
        totalNegData += value;
    }
    // `positiveTotal` is the sum of absolute values of the group, and the two percentages split it
    // by sign. If every value in a group is 0, `totalPosData` stays 0 and neither branch below
    // runs, so every point of that group is marked invalid.
    negativeTotal = -totalNegData;
    positiveTotal = totalPosData + negativeTotal;
    double dPositivePct = totalPosData / positiveTotal;
    double dNegativePct = negativeTotal / positiveTotal;
    double dCumulativePositive = 0.0 ;
    dCumulativeNegative = 0.0;
    enumerator.reset();
    while (enumerator.hasMoreElements()) {
      s = enumerator.nextSeries();
      PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);
      RelativeAxisObj axisObj = null;
      axisObj = whichAxisForSeries(s, DataItem.DI_GENERAL);
      if( axisObj == null ) continue;
      value =  (getDataValue(s,g)).m_fValue;
      // A zero value in a group that has positives adds nothing. Its coordinate is therefore the
      // top reached by the previous positive series.
      if( value >= 0. && totalPosData > 0){
          dCumulativePositive += value;
          m_fPercentCumulativeValues[s][g] =
              (( dPositivePct * dCumulativePositive) / totalPosData);
          m_numYCoords[s][g] =
              (int) axisObj.getValueCoord(((dPositivePct * dCumulativePositive) / totalPosData));
          
          if(m_bDataTextDisplay ) {
            if( numberFormatCallBack){
              int assocAxis = axisAssignedToSeries(s, DataItem.DI_GENERAL);
              m_Perspective.getNumberFormatCallBack().setState(
                  3, s, g, assocAxis, -3);
                m_DataLabel[s][g] = m_Perspective.getNumberFormatCallBack().
                  toString(((dPositivePct * value) / totalPosData));
            }
            else {
              sDataLabel = TDGNumberFormat.toString(m_Perspective,
                nFormat, ((dPositivePct * value) / totalPosData),"");
              
              m_DataLabel[s][g] = sDataLabel;
            }
           } // show data text
      }
      else if( value < 0 && negativeTotal > 0.) {
             dCumulativeNegative  += value;
             m_fPercentCumulativeValues[s][g] =
              (( dNegativePct * dCumulativeNegative) / negativeTotal);
             m_numYCoords[s][g] =
                (int) axisObj.getValueCoord(((dNegativePct * dCumulativeNegative) / negativeTotal));
            if(m_bDataTextDisplay ) {
               if( numberFormatCallBack){
                 int assocAxis = axisAssignedToSeries(s, DataItem.DI_GENERAL);
                 m_Perspective.getNumberFormatCallBack().setState(
                    3, s, g, assocAxis, -3);
                  m_DataLabel[s][g] = m_Perspective.getNumberFormatCallBack().
                    toString(((dNegativePct * value) / negativeTotal));
               }
               else{
                 sDataLabel = TDGNumberFormat.toString(m_Perspective,
                              nFormat, ((dNegativePct * value) / negativeTotal),"");
                 m_DataLabel[s][g] = sDataLabel;
                 }
            } // show data text
        }
        else
            m_dataOK[s][g] = false;

       }  //end series enumeration
    }  //over each group
} //end calcDataPercent

// cumulative absolute values for the Pareto line
  protected void calcParetoData() {
    SeriesEnumerator enumerator = getResetSeriesEnumerator();
    GroupsEnumerator genum = getResetGroupsEnumerator();
    double value = 0.0;
    double dCummulativeValuePoxitive = 0.0;
    int s, g;
    int sp = -1;
    m_nParetoYCoordsVC  = new int[m_nTotalSeries][m_nTotalGroups];
    m_nParetoCoordsVC  = new int[m_nTotalSeries][m_nTotalGroups];
    m_nMaxParetoYCoords = new int[m_nTotalSeries];
    m_fParetoYCoords = new double[m_nTotalSeries][m_nTotalGroups];

    enumerator.reset();
    while (enumerator.hasMoreElements()) {
      s = enumerator.nextSeries();
      PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);
      sp++;
      m_nMaxParetoYCoords[s] = 0;
      dCummulativeValuePoxitive = 0.0;
      int gp = -1;
      genum.reset();
      while (genum.hasMoreElements()) {
        g = genum.nextGroup();
        // `gp` is advanced before the axis check, so a skipped group still uses up its display
        // position and later points keep their ordinal slots.
        gp++;
        RelativeAxisObj axisObj = null;
        axisObj = whichAxisForSeries(s,null);
        if( axisObj == null ) continue;
        PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);
        value =  (getDataValue(s,g,DataItem.DI_GENERAL)).m_fValue;
        dCummulativeValuePoxitive +=  (Math.abs(value));
        m_nParetoYCoordsVC[s][g] = (int)axisObj.getValueCoord(dCummulativeValuePoxitive);
        m_fParetoYCoords[s][g] = dCummulativeValuePoxitive;
        // The ordinal coordinate is looked up by display positions sp and gp.
        m_nParetoCoordsVC[s][g] = (int)m_O1Axis.getLowCoord(sp,gp);
        m_nMaxParetoYCoords[s] += m_nParetoYCoordsVC[s][g];
        }//group
      }//series
    } // end calcParetoData

  /**
   * Reads the array that `calcParetoData` allocates, so it may only be called after that method
   * has run. Unlike the percent and stacked getters, it has no null check.
   */
  public double getParetoValue(int s, int g) {
    return m_fParetoYCoords[s][g];
    }

/**
 * Returns 0 when `calcDataPercent` has not allocated the array, as in absolute, stacked or
 * waterfall layouts.
 */
public double getPercentCumulativeValue(int s, int g){
  double val = 0.0;
  if( m_fPercentCumulativeValues != null) {
    val = m_fPercentCumulativeValues[s][g];
    }
  return val;
  }

/**
 * For each group, the group totals are computed first for percent labels. Each series' value is
 * then added to a fresh `SumObj`, keyed by sign, axis and series type, and the running total is
 * stored as the coordinate. Example on one axis and type: values 4, -2 and 3 give totals 4, -2 and
 * 7, so positive and negative stacks grow apart from zero.
 */
protected void calcDataStacked(){
  SeriesEnumerator enumerator = getResetSeriesEnumerator();
  GroupsEnumerator genum = getResetGroupsEnumerator();
  double value = 0.0;
  int s, g;

  m_numYCoords = new int[m_nTotalSeries][m_nTotalGroups];
  m_dataOK = new boolean[m_nTotalSeries][m_nTotalGroups];
  m_fStackedCumulativeValues = new double[m_nTotalSeries][m_nTotalGroups];
  if(m_bDataTextDisplay) {
    m_DataLabel = new String[m_nTotalSeries][m_nTotalGroups];
  }
  
  while (genum.hasMoreElements()) {
    g = genum.nextGroup();
    PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);
    SumObj sum = new SumObj();
    // `getGroupTotals` writes coordinates and validity for this group as a side effect. Those are
    // overwritten by the loop below, which recomputes the same group from a fresh `SumObj`.
    SumObj groupTotal = getGroupTotals(g);
    enumerator.reset();
    while(enumerator.hasMoreElements()) {
      s = enumerator.nextSeries();
      PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);
      RelativeAxisObj axisObj = null;
      axisObj = whichAxisForSeries(s, DataItem.DI_GENERAL);
      if( axisObj == null ) 
        continue;
      DatumObj valueObj = getDataValue(s,g);
      value = valueObj.m_fValue;
      m_dataOK[s][g] = valueObj.m_bOK;
      // A log-invalid value is still passed on as 0. It adds nothing, but its coordinate is placed
      // at the current top of its stack.
      if (value <= 0.0 && isBadValueInLogscale(axisObj, value)){
        value = 0.0;
        m_dataOK[s][g] = false;
      }
      processOneStackedValue(s,g,axisObj, value,sum);
      // store away the cumulative value for the data text position
      boolean secondaryAxis =
          getAxisAssignment(s) == 1;
      boolean positive = ( value >= 0. );
      
      int seriesType = m_seriesTypes[s];
      
      // If `processOneStackedValue` rejected the new total as off-scale, the `SumObj` was not
      // updated. The stored cumulative value is then the previous total.
      m_fStackedCumulativeValues[s][g] = sum.getSum(positive, secondaryAxis, seriesType);
      if( m_bDataTextDisplay ){
        calcDataLabel(positive, secondaryAxis, s, g, seriesType, value, sum, groupTotal);
        
      }
    }      
    }
} //end calcDataStacked


/**
 * Works like the stacked pass, with two waterfall rules. Within a group, every value after the
 * first stored one is forced to that first value's sign. Every group after the first continues
 * from where the last series of the previous group ended. Example: group A values 5 and 3 give
 * totals 5 and 8. Group B's value 2 then lands at 8 + 2 = 10.
 */
protected void calcDataWaterfall(){
  SeriesEnumerator enumerator = getResetSeriesEnumerator();
  GroupsEnumerator genum = getResetGroupsEnumerator();
  int firstGroupIndex = genum.getFirstGroup();
  double value = 0.0;
  int s, g;
  m_numYCoords = new int[m_nTotalSeries][m_nTotalGroups];
  m_dataOK = new boolean[m_nTotalSeries][m_nTotalGroups];
  m_fStackedCumulativeValues = new double[m_nTotalSeries][m_nTotalGroups];
  if(m_bDataTextDisplay) {
    m_DataLabel = new String[m_nTotalSeries][m_nTotalGroups];
  }
  while (genum.hasMoreElements()) {
    g = genum.nextGroup();
PfjAssert.pfjAssert((g >= 0) && (g < m_nTotalGroups));
    SumObj sum = new SumObj();
    SumObj groupTotal = getGroupTotals(g);
    enumerator.reset();
    while(enumerator.hasMoreElements()) {
      s = enumerator.nextSeries();
PfjAssert.pfjAssert((s >= 0) && (s < m_nTotalSeries));
      RelativeAxisObj axisObj = null;
      axisObj = whichAxisForSeries(s, DataItem.DI_GENERAL);
      if( axisObj == null ) 
        continue;
    DatumObj valueObj = getDataValue(s,g);
    value = valueObj.m_fValue;
    m_dataOK[s][g] = valueObj.m_bOK;
     // values of the opposite sign to the first one are flipped
     if( m_gt.isWaterfall() ) {
       // The sign test flips a value whenever its sign differs from the first stored one. After a
       // positive start, -3 becomes 3. After a negative start, 4 becomes -4. A zero counts as
       // non-negative.
       if(!sum.m_bFirstTime){
         if( sum.m_bFirstSetIsPositive == ((value < 0.)) )
            value = -value;
        }
     }
     if (value <= 0.0 && isBadValueInLogscale(axisObj, value)){
        value = 0.0;
        m_dataOK[s][g] = false;
      }
      double valueForStart = processOneStackedValue(s,g,axisObj, value,sum);
      double previousPosition = 0.0;
      // The first enumerated group has no predecessor and keeps the coordinate from
      // `processOneStackedValue`. Later groups overwrite it with the start offset added.
      if(m_gt.isWaterfall() && g != firstGroupIndex) {
          // continue from the top of the previous group
          int prevGrp = genum.peekAtGroupBefore(g);
          PfjAssert.pfjAssert(prevGrp != -1);
          int lastSeriesIndex = enumerator.getLastSeries();
          // The carry is read from the enumerator's last series, so that series' cumulative value
          // for the previous group must already be stored, which the group-by-group order
          // guarantees.
          previousPosition = m_fStackedCumulativeValues[lastSeriesIndex][prevGrp];
          m_numYCoords[s][g] = (int)axisObj.getValueCoord(valueForStart + previousPosition);
      }
      boolean secondaryAxis =
          getAxisAssignment(s) == 1;
      boolean positive = ( value >= 0. );
      
      int seriesType = m_seriesTypes[s];
      
      // The stored cumulative includes the carried offset, so the next group can continue from it.
      m_fStackedCumulativeValues[s][g] = sum.getSum(positive, secondaryAxis, seriesType ) + previousPosition;
      if( m_bDataTextDisplay )
        calcDataLabel(positive, secondaryAxis, s, g, seriesType, value, sum, groupTotal);
    } 
   } //end group enum
} //end calcDataWaterfall

/**
 * Runs the same sign flipping, log check and stacking as the data passes over all series of one
 * group, and returns the final `SumObj` for use as percent denominators. It needs `m_dataOK` and
 * `m_numYCoords` to be allocated already, because it writes both as a side effect.
 */
protected SumObj getGroupTotals(int group) {
  SeriesEnumerator enumerator = getResetSeriesEnumerator();
  double value = 0.0;
  int s;
  SumObj totalSum = new SumObj();
  enumerator.reset();
  while(enumerator.hasMoreElements()) {
    s = enumerator.nextSeries();
PfjAssert.pfjAssert((s >= 0) && (s < m_nTotalSeries));
    RelativeAxisObj axisObj = null;
    axisObj = whichAxisForSeries(s, DataItem.DI_GENERAL);
    if( axisObj == null ) 
      continue;
    DatumObj valueObj = getDataValue(s,group);
    value = valueObj.m_fValue;
    m_dataOK[s][group] = valueObj.m_bOK;
    if( m_gt.isWaterfall() ) {
      if(!totalSum.m_bFirstTime){
        if( totalSum.m_bFirstSetIsPositive == ((value < 0.)) )
          value = -value;
      }
    }
    if (value <= 0.0 && isBadValueInLogscale(axisObj, value)){
        value = 0.0;
        m_dataOK[s][group] = false;
    }
    processOneStackedValue(s,group,axisObj, value,totalSum);      
} //end series enum
  return totalSum;
} //end getGroupTotals

/**
 * Picks the number shown on a stacked or waterfall point. Normally this is the point's own value.
 * With value sums turned on it is the running total instead, divided by the matching group total
 * under a percent format (7 of 10 gives 0.7). Waterfall charts then replace that with the stored
 * cumulative value, so callers must set `m_fStackedCumulativeValues` for the point before calling.
 */
private void calcDataLabel(boolean positive, boolean secondaryAxis, int series,
                    int group, int seriesType, double value, SumObj sum,
                    SumObj groupTotal)
{
  String sPattern = m_Perspective.getDataTextFormatPattern();
  int nForm = m_Perspective.getDataTextFormat();
  boolean numberFormatCallBack = m_Perspective.isNumberFormatCallBack();
  double dataLabelValue = sum.getSum(positive, secondaryAxis, seriesType);
  if( m_Perspective.getStackedDataValueSum())
  {
    if( TDGNumberFormat.isPercentFormat(nForm))
     dataLabelValue = dataLabelValue/ groupTotal.getSum(positive, secondaryAxis, seriesType);        
    
    if( m_gt.isWaterfall() )
      dataLabelValue = m_fStackedCumulativeValues[series][group];
  }
  else{
        dataLabelValue = value;
  }
  if( numberFormatCallBack){
    int assocAxis = axisAssignedToSeries(series, DataItem.DI_GENERAL);
    m_Perspective.getNumberFormatCallBack().setState(
        3, series, group, assocAxis, -3);
      m_DataLabel[series][group] = m_Perspective.getNumberFormatCallBack().
        toString(dataLabelValue);
  }
  else
  {
    m_DataLabel[series][group] = TDGNumberFormat.toString(m_Perspective,
          nForm, dataLabelValue, sPattern);
  }
 }

  /**
   * Returns 0 until a stacked or waterfall pass has allocated the array.
   */
  public double getStackedCumulativeValue(int s, int g) {
    double val = 0.0;
    if( m_fStackedCumulativeValues != null){
      val = m_fStackedCumulativeValues[s][g];
    }
    return val;
  } // end getStackedCumulativeValue


/**
 * Every series in a group gets the centre coordinate of that group's display position. Ordinal
 * coordinates then separate groups but not series, unlike `calcBarOrdinalCoords`.
 */
protected void calcOrdinalCoords() {
  PfjAssert.pfjAssert(m_O1Axis != null);

  int groupCoord;
  SeriesEnumerator enumerator = getResetSeriesEnumerator();
  GroupsEnumerator genum = m_gEnumForward;
  int s,g,gp;
  m_ordCoords = new int[m_nTotalSeries][m_nTotalGroups];
  m_barThickCoord =
      (int) ( m_O1Axis.getHighCoord(0,0) - m_O1Axis.getLowCoord(0,0));
  for (gp = 0; gp < m_nGroups; ++gp) {
    g = genum.groupAt(gp);
    PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);
    groupCoord = (int) m_O1Axis.getCenterCoord(gp);
    enumerator.reset();
    while (enumerator.hasMoreElements()) {
      s = enumerator.nextSeries();
      PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);
      m_ordCoords[s][g] = groupCoord;
      } // end series loop
  }
} // end calcOrdinalCoords

/**
 * Only graph types 17 and 24 that are not combos with non-bar series, and that have a frame, use
 * more than one riser per pixel. The result is the riser count divided by the back wall length in
 * device pixels, with integer division and a floor of 1. Example: 20 series × 50 groups = 1000
 * risers over a 400-pixel wall gives 2, while 300 risers gives 0, which becomes 1.
 */
protected int calcRisersPerPixel(){
    int type = m_gt.getIntegerGraphType();
   if(( type != 17) &&
       ( type != 24)){
     return 1;
    }
   if (!isComboWithNonBar() && m_Frame != null) {
     //number of risers over the number of pixels of the back wall, at least 1
     int risersPerPixel = 1;
     Rectangle backwall = m_Frame.getBackWallBounds();
     int backWallSize = 0;
     // The category direction runs along the wall height for horizontal charts and along its width
     // otherwise.
     if (m_bHorz) {
         backWallSize = m_Perspective.m_VC.virtToDestHeight(backwall.height);
       }
     else
         backWallSize = m_Perspective.m_VC.virtToDestWidth(backwall.width);
     // A zero-length wall returns 1 instead of dividing by zero.
     if (backWallSize == 0)
        risersPerPixel = 1;
     else {
       risersPerPixel = (m_nSeries * m_nGroups) / backWallSize;
       if (risersPerPixel < 1)
         risersPerPixel = 1;
       }
     return risersPerPixel;
    }
    return 1;
  }

/**
 * Caches flags that the layout methods read repeatedly, so they must be set before `calc()`.
 * `whichOrdType` depends on `m_bExtendToFrameEdge` and `m_bIsThisAComboWithBar`, and the data
 * passes depend on `m_bDataTextDisplay`.
 */
protected void copyParams() {
  super.copyParams();

  m_bHorz = m_gt.isOrientHorz();
  m_bDataTextDisplay = m_Perspective.getDataTextDisplay();
  m_sEnumReverseForPrev = new SeriesEnumerator(
      m_Perspective, m_Access, false);
  // Pareto charts never extend to the frame edge, whatever the perspective says.
  if( m_gt.isParetoType() )
      m_bExtendToFrameEdge = false;
  else m_bExtendToFrameEdge = m_Perspective.getExtendToFrameEdge();
  m_bIsThisAComboWithBar = isComboWithBar();
  m_bSquareMarkers = m_Perspective.getSquareMarkers();
  m_bMarkerDisplay = m_Perspective.getMarkerDisplay();
  m_nMarkerSizeDefault = m_Perspective.getMarkerSizeDefault();
}

/**
 * Builds and scales every axis named by the axis descriptor in a fixed order: Z1, then O1 or X1,
 * then Y1 and Y2, then Y3 to Y5. `AxisSplits` supplies the offset and length of each value axis,
 * with index 0 for Y1 up to index 4 for Y5. Autofit is switched off while axes are first scaled
 * and restored at the end, when some axes are recalculated with it.
 */
protected void createAxes(){
  AxisDescriptor ad = m_gt.getAxisDescriptor();
  AxisSplits as = new AxisSplits(m_Perspective);
  as.calc();
  int[] offsets = as.getAxisOffsets();
  int[] lengths = as.getAxisSizes();
  as.releaseReferences();
  m_scaling = m_gt.getScalingMethod();
  int ordType = whichOrdType();
  // set the minimum to a large value so that calcAxis() can lower it to
  // the smallest axis text size found
  m_Perspective.setMinimumAxisTextSizeVC(16000);
  // The caller's autofit mode is saved and replaced with 0. If it was non-zero, test label
  // calculation is enabled during this first round of axis calculations.
  int mode = m_Perspective.getAxisTextAutofitMode();
  m_Perspective.setAxisTextAutofitMode(0);

  if (mode != 0) {
        m_Perspective.setTestLabelCalc(true);
  }
  else
      m_Perspective.setTestLabelCalc(false);

    boolean isVertical = m_gt.getOrientation() == 2;

  if(ad.hasZ1())
  {
    createZ1Axis(!isVertical, true);
    calcAxis(m_Z1Axis);
  }

  if(ad.hasO1())
  {
    createOrdinalAxis(ordType,!isVertical, isVertical);
    calcAxis(m_O1Axis);
  }

  else if(ad.hasX1())
  {
    createX1Axis(!isVertical,!m_Perspective.getX1AxisDescending());
    calcAxis(m_X1Axis);
  }
  // Each Y axis scores up to 3 for automatic max, automatic min and automatic step; a log-scale
  // axis cannot score the step. The axis with fewer automatic options is scaled first, and the
  // other is forced to the same number of steps so the two grids line up. Example: Y1 fully
  // automatic (3) against Y2 with a fixed max (2) scales Y2 first and gives Y1 Y2's step count.
  // Ties, Pareto, stock and bipolar charts take the Y1-first path.
  if(ad.hasY2())
  {
    // count the automatic scale options of Y1 and Y2
    int auto1 = 0;
    if (m_Perspective.getScaleMaxAuto(AxisTemplate.Y1_AXIS.getAxis())) auto1++;
    if (m_Perspective.getScaleMinAuto(AxisTemplate.Y1_AXIS.getAxis())) auto1++;
    if (!m_Perspective.getLogScale(AxisTemplate.Y1_AXIS.getAxis()) &&
        m_Perspective.getGridStepAuto(AxisTemplate.Y1_AXIS.getMajor())) auto1++;
    int auto2 = 0;
    if (m_Perspective.getScaleMaxAuto(AxisTemplate.Y2_AXIS.getAxis())) auto2++;
    if (m_Perspective.getScaleMinAuto(AxisTemplate.Y2_AXIS.getAxis())) auto2++;
    if (!m_Perspective.getLogScale(AxisTemplate.Y2_AXIS.getAxis()) &&
        m_Perspective.getGridStepAuto(AxisTemplate.Y2_AXIS.getMajor())) auto2++;
    // the axis with fewer automatic options is calculated first and
    // the other one takes its number of steps
    if ((auto1 > (auto2)) && !m_gt.isParetoType() && !m_gt.isStockType() && !m_gt.isBipolar()) {
      createY2Axis(isVertical,!m_Perspective.getY2AxisDescending(),
                   offsets[1], lengths[1]);
      calcAxis(m_Y2Axis);
      createY1Axis(isVertical,!m_Perspective.getY1AxisDescending(),
                   offsets[0], lengths[0]);
      if( m_Y1Axis != null) {
        m_Y1Axis.m_requiredSteps = m_Y2Axis.m_numberOfSteps;
        calcAxis(m_Y1Axis);
      }
    } else {
      createY1Axis(isVertical,!m_Perspective.getY1AxisDescending(),
                   offsets[0], lengths[0]);

      if( m_Y1Axis != null)
        calcAxis(m_Y1Axis);
      createY2Axis(isVertical,!m_Perspective.getY2AxisDescending(),
                  offsets[1], lengths[1]);
      m_Y2Axis.m_requiredSteps = m_Y1Axis.m_numberOfSteps;
      calcAxis(m_Y2Axis);
    } //else
  }
  else
  {
    createY1Axis(isVertical,!m_Perspective.getY1AxisDescending(),
               offsets[0], lengths[0]);
    if(  m_Y1Axis != null)
      calcAxis(m_Y1Axis);
  }
   if(ad.hasY3()) {
     createY3Axis(isVertical,!m_Perspective.getY3AxisDescending(),
                  offsets[2], lengths[2]);
     calcAxis(m_Y3Axis);
   }

   if(ad.hasY4()) {
     createY4Axis(isVertical,!m_Perspective.getY4AxisDescending(),
                  offsets[3], lengths[3]);
     calcAxis(m_Y4Axis);
   }
   if(ad.hasY5()) {
     createY5Axis(isVertical,!m_Perspective.getY5AxisDescending(),
                  offsets[4], lengths[4]);
     calcAxis(m_Y5Axis);
   }
   // The original autofit mode is restored before the second round, so the recalculations below
   // run with it.
   m_Perspective.setAxisTextAutofitMode(mode);

   // set TestLabelCalc to false after axis labels have been calculated
  m_Perspective.setTestLabelCalc(false);
   // recalculate with the autofit mode restored
   if (m_Perspective.getAxisTextAutofitMode() != 0) {
       if (ad.hasO1()) {
           if (m_O1Axis != null)
               m_O1Axis.calc();
       }
       else if (ad.hasX1()) {
           if (m_X1Axis != null)
               m_X1Axis.calc();
       }

       if (m_Y1Axis != null)
           m_Y1Axis.calc();

       if (ad.hasY2() && m_Y2Axis != null)
           m_Y2Axis.calc();

       if (ad.hasZ1() && m_Z1Axis != null)
           m_Z1Axis.calc();
   }

} //createAxes();

// calculates the axis and keeps the smallest axis text size of all axes
protected void calcAxis( RelativeAxisObj axis )
{
    // The perspective's minimum text size is only lowered. Starting from 16000 in `createAxes`,
    // axes whose label sizes are 240 and 180 leave 180. Null axes are skipped.
    if( axis != null )
    {
        int textSize;
        axis.calc();
        textSize = axis.getAxisTextLabelSizeVC();        
        if( textSize < m_Perspective.getMinimumAxisTextSizeVC() )
            m_Perspective.setMinimumAxisTextSizeVC( textSize );
    }
}

/*
 Returns the zoomed scale of the given numeric axis, or null if the
 chart is not zoomed.
 */
protected MinMaxObj createMinMaxZoom(RelativeAxisObj axis) {

      MinMaxObj minMaxObj = null;
      if( axis == null )
          return null;

    // Both asserts are preconditions for callers: zooming must be armed and the axis must be
    // numeric.
    PfjAssert.pfjAssert(isZoomingArmed());
    PfjAssert.pfjAssert(axis.isNumericAxis());
    ZoomState zoomState = m_Perspective.getZoomList().getZoomState();

    // The zoomed min/max is looked up by the axis object ID. When no zoom state exists, or it is
    // not zoomed, null tells the caller to keep the unzoomed axis.
    if( zoomState != null && zoomState.isZoomed()) {
        if( axis.isNumericAxis()) {
           minMaxObj = zoomState.getScaleMinMax(axis.getAxisObjID());
        }
        return minMaxObj;
     }
    return null;
}//createMinMaxZoom


protected void createOrdinalAxis(int ordType,boolean isHorz, boolean bAscending)
{
  m_O1Axis = new Axis2DObj(m_Perspective,m_Access, AxisTemplate.O1_AXIS,ordType, isHorz, bAscending);

}

/**
 * Scales X1 from all X-type data items (`findLimits` with axis 7). When zooming is armed, the
 * first axis object exists only so its ID can be used to look up the zoomed range, and it is
 * replaced by one built from that range. Zero is forced into the range only on a linear scale.
 */
protected void createX1Axis(boolean isHorz,boolean bAscending)
{
  MinMaxObj minMaxObj;
  boolean bMustZero = m_Perspective.getX1MustIncludeZero() && !m_Perspective.getX1LogScale();
  minMaxObj = findLimits(7,m_scaling,bMustZero, null);
  m_X1Axis = new Axis2DObj(m_Perspective,m_Access, AxisTemplate.X1_AXIS,minMaxObj, isHorz,bAscending, 0, 100);
  if( isZoomingArmed() ){
    MinMaxObj scaledObj = createMinMaxZoom(m_X1Axis);
    if (scaledObj != null){
      m_X1Axis = new Axis2DObj(m_Perspective,m_Access,
        AxisTemplate.X1_AXIS,scaledObj, isHorz, bAscending, 0, 100);
    }
  }  //create single or zoomed X1 axis

}

/**
 * Same two-step build as X1, for the Y1 axis. It takes its screen offset and length from
 * `AxisSplits`, and its limits come from series assigned to axis 0.
 */
protected void createY1Axis(boolean orientHorz, boolean bAscending,int offSet, int length)
{
  MinMaxObj minMaxObj;
  boolean bMustZero = m_Perspective.getY1MustIncludeZero() && !m_Perspective.getY1LogScale();
  
  minMaxObj = findLimits(0,m_scaling, bMustZero, null);
  m_Y1Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.Y1_AXIS,
    minMaxObj, orientHorz, bAscending, offSet, length);
  if( isZoomingArmed() ){
    MinMaxObj scaledObj = createMinMaxZoom(m_Y1Axis);
    if( scaledObj != null ){
      m_Y1Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.Y1_AXIS,
          scaledObj, orientHorz, bAscending, offSet, length);
    }
  }  //create single or zoomed Y1 axis
}

/**
 * Scales Y2 from series assigned to axis 1, with the same zoom replacement as Y1.
 */
protected void createY2Axis(boolean orientHorz,
                            boolean bAscending,int offSet, int length)
{
  MinMaxObj minMaxObj;
  boolean bMustZero = m_Perspective.getY2MustIncludeZero() && !m_Perspective.getY2LogScale();
  minMaxObj = findLimits(1,m_scaling,bMustZero, null);
  // reverse the axis direction for depth angles above 90 degrees
  if( (m_nDepthRadius > 0) &&
      (m_nDepthAngle > 90) && !orientHorz){
        bAscending = !bAscending;

  }
  m_Y2Axis = new Axis2DObj(m_Perspective,m_Access, AxisTemplate.Y2_AXIS,
      minMaxObj,orientHorz, bAscending, offSet, length);
  if( isZoomingArmed() ){
    MinMaxObj scaledObj = createMinMaxZoom(m_Y2Axis);
    if( scaledObj != null ){
      m_Y2Axis = new Axis2DObj(m_Perspective,m_Access, AxisTemplate.Y2_AXIS,
          scaledObj,orientHorz, bAscending, offSet, length);
    }
  }
}


/**
 * Z1 never forces zero into its range and is never replaced by a zoomed range.
 */
protected void createZ1Axis(boolean orientHorz,boolean bAscending)
{
  MinMaxObj minMaxObj;
  boolean bMustZero = false;

  minMaxObj = findLimits(8,m_scaling,bMustZero, null);
  boolean id = false;

  m_Z1Axis = new Axis2DObj(m_Perspective,m_Access, AxisTemplate.Z1_AXIS,minMaxObj,
      orientHorz, bAscending, 0, 100, id);
}

/**
 * Y3 to Y5 read their options through the template's generic axis getters. `findLimits` receives
 * the template's axis object ID, which must equal the series assignment code for series to be
 * counted.
 */
protected void createY3Axis(boolean orientHorz,boolean bAscending, int offSet, int length)
{
  AxisTemplate template = AxisTemplate.Y3_AXIS;
 
  boolean bMustZero = m_Perspective.getScaleMustIncludeZero(
      template.getAxis()) &&
      !m_Perspective.getLogScale(template.getAxis() );
  
  MinMaxObj minMaxObj = findLimits(template.getAxisObjID(), m_scaling, bMustZero, null);

  m_Y3Axis = new Axis2DObj(m_Perspective,
                           m_Access,
                           template, minMaxObj,
                           orientHorz,
                           bAscending,
                           offSet, length);
  if( isZoomingArmed() ){
    MinMaxObj scaledObj = createMinMaxZoom(m_Y3Axis);
    if( scaledObj != null ){
      m_Y3Axis = new  Axis2DObj(m_Perspective,
                                m_Access,
                                template, scaledObj, orientHorz,
                                bAscending, offSet, length);
    }
  }
}


protected void createY4Axis(boolean orientHorz,boolean bAscending, int offSet, int length)
{

  AxisTemplate template = AxisTemplate.Y4_AXIS;
  boolean bMustZero = m_Perspective.getScaleMustIncludeZero(
      template.getAxis()) &&
      !m_Perspective.getLogScale(template.getAxis() );
  
  MinMaxObj minMaxObj = findLimits(template.getAxisObjID(), m_scaling, bMustZero, null);

  m_Y4Axis = new Axis2DObj(m_Perspective,
                           m_Access,
                           template, minMaxObj,
                           orientHorz,
                           bAscending,
                           offSet, length);
  if( isZoomingArmed() ){
    MinMaxObj scaledObj = createMinMaxZoom(m_Y4Axis);
    if( scaledObj != null ){
      m_Y4Axis = new  Axis2DObj(m_Perspective,
                                m_Access,
                                template, scaledObj, orientHorz,
                                bAscending, offSet, length);
    }
  }

}
protected void createY5Axis(boolean orientHorz,boolean bAscending, int offSet, int length)
{

  AxisTemplate template = AxisTemplate.Y5_AXIS;
  boolean bMustZero = m_Perspective.getScaleMustIncludeZero(
      template.getAxis()) &&
      !m_Perspective.getLogScale(template.getAxis() );
  MinMaxObj minMaxObj = findLimits(template .getAxisObjID(), m_scaling, bMustZero, null);
  m_Y5Axis = new Axis2DObj(m_Perspective,
                           m_Access, 
                           template,
                           minMaxObj, orientHorz,
                           bAscending,
                           offSet, length);
  if( isZoomingArmed() ){
    MinMaxObj scaledObj = createMinMaxZoom(m_Y5Axis);
    if( scaledObj != null ){
      m_Y5Axis = new  Axis2DObj(m_Perspective,
                                m_Access, template,
                                scaledObj, orientHorz,
                                bAscending, offSet, length);
    }
  }

}

/**
 * Lays out each axis that was built. Z1 gets no axis body here.
 */
private void drawAxisBody() {

  if (m_O1Axis != null)
    m_O1Axis.calcAxisBody();
  if (m_X1Axis != null)
    m_X1Axis.calcAxisBody();
  if (m_Y1Axis != null)
    m_Y1Axis.calcAxisBody();

  if (m_Y2Axis != null)
    m_Y2Axis.calcAxisBody();
  if( m_Y3Axis != null )
    m_Y3Axis.calcAxisBody();
  if( m_Y4Axis != null )
    m_Y4Axis.calcAxisBody();
  if( m_Y5Axis != null )
    m_Y5Axis.calcAxisBody();

} //end drawAxisBody

/**
 * Works in two passes. The first collects every point's label, nulls and invalid points included,
 * in group-major order. It autofits one shared text style to all of them inside an approximate
 * 5000×1600 box, so every label gets the same font size. The second places each valid, non-null
 * label where `calcDataValuePosition` says, skipping points for which it returns null.
 * `m_DataLabel` must have been allocated by a data pass with data text display on.
 */
protected void drawDataValues(){
  SeriesEnumerator enumerator = getResetSeriesEnumerator();
  GroupsEnumerator groups = getResetGroupsEnumerator();
  int g,s;
  Graphics g2d = m_Perspective.getGraphicsContext();
  IdentObj io = m_Perspective.getDataText();
  Vector vStringsToFormat = new Vector(m_nSeries * m_nGroups);

//to approximate the max dimensions
  Dimension dimDestResultSize =
      new Dimension(5000, 1600);
  boolean bAbsolute = m_Perspective.getFontSizeAbsolute(io);
  TextStyleObj tso = new TextStyleObj(m_Perspective.m_fontCache,
      m_Perspective.getFontName(io), m_Perspective.getFontStyle(io),
      bAbsolute, m_Perspective.getFontSize(io),
      m_Perspective.getFontSizeVC(io),
      m_Perspective.getTextRotation(io), m_Perspective.getTextJustHoriz(io),
      m_Perspective.getTextJustVert(io), false,false, m_Perspective.getTextWrap(io));

//to iterate labels for fit formatting
  while (groups.hasMoreElements()) {
    g = groups.nextGroup();
    PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);
    enumerator.reset();
    while (enumerator.hasMoreElements()) {
    s = enumerator.nextSeries();
    PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);

    vStringsToFormat.addElement( m_DataLabel[s][g]);
    } // end series enumeration
  } // end group enumeration
  int fontSizeVC;
  // Absolute font sizes are converted from destination height to virtual coordinates. Relative
  // fonts already have a virtual size.
  if( bAbsolute)
    fontSizeVC =
      m_Perspective.m_VC.destToVirtHeight(m_Perspective.getFontSize(io));
  else
    fontSizeVC = m_Perspective.getFontSizeVC(io);
  tso.formatAndAutofit( g2d,m_Perspective,
    m_Perspective.getAutofit(io),
    m_Perspective.getTextAutofitMin(),
    m_Perspective.getTextAutofitMax(),
    fontSizeVC, vStringsToFormat, dimDestResultSize,
    m_Perspective.m_VC );

  BlackBoxObj boxObj = new BlackBoxObj( m_Perspective, io);
  enumerator.reset();
  while (enumerator.hasMoreElements()) {
    s = enumerator.nextSeries();
    PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);
    groups.reset();
    while (groups.hasMoreElements()) {
      g = groups.nextGroup();
      PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);
      if( !m_dataOK[s][g] ) continue;
      if( m_DataLabel[s][g] == null ) continue;
      Rectangle rect = calcDataValuePosition(s,g,dimDestResultSize);
      if( rect != null ) {
        IdentObj element = new IdentObj(io.getObjectID(), s, g);
        new DetLabel(m_Detectiv,
            element, m_DataLabel[s][g],
            rect, tso, boxObj, false, null);
      }// rect == null skip
    } // group
  } // series
} //end drawDataValues()

/**
 * Finds the rectangle for one point's data label, or returns null when the label should not be
 * drawn. It works out which side of zero the point lies on, finds the earlier stacked series on
 * that side, and clips the point and its segment to the visible axis range. It then clamps the
 * base coordinate and hands everything to `DataTextPosition`.
 */
Rectangle calcDataValuePosition(int s, int g,Dimension dimDestResultSize){
  Rectangle bitmapRect = null;
  int nValueCoord = m_numYCoords[s][g];
  Axis2DObj axisObj = (Axis2DObj) whichAxisForSeries(s, null);
  if( axisObj == null)
    return bitmapRect;
  int zero = (int) axisObj.getValueCoord(0.0d);
  boolean bPointBelowZeroAxis;
  // On an ascending axis a point is below zero when its coordinate is smaller than the zero
  // coordinate: zero at 500 and a point at 300 counts as below. A descending axis reverses the
  // comparison.
  if( axisObj.isDescending())
    bPointBelowZeroAxis = nValueCoord > zero;
  else bPointBelowZeroAxis = nValueCoord < zero;
  int nPreviousSeries = prevSeriesForAxis(s, g, axisObj, bPointBelowZeroAxis);
  int nPreviousValueCoord = 0;
  boolean nPrevious = false;
  if( nPreviousSeries != NO_PREVIOUS_SERIES) {
    nPrevious = true;
    nPreviousValueCoord = m_numYCoords[nPreviousSeries][g];
    }
  boolean bNonZeroBaseline = m_Perspective.getNonZeroBaseline(axisObj.getAxisIdentObj());
  double dLim = m_Perspective.getNonZeroBaselineValue(axisObj.getAxisIdentObj());
  // In absolute, non-stock, non-Pareto charts on a log axis, a baseline value of 0 or less cannot
  // be placed, so the non-zero baseline is turned off.
  if(  bNonZeroBaseline && m_bAbsolute && !m_gt.isStockType() && !m_gt.isParetoType() ) {
    if( axisObj.isLogScale()  )
       if( dLim <= 0.0 )
        bNonZeroBaseline = false;
   }

  int nLimitCoord;
  // A baseline above the axis maximum is drawn at the axis base maximum instead. Without a
  // baseline the limit coordinate is 0.
  if ( bNonZeroBaseline ){
    if(dLim <= axisObj.getMaxValue() )
      nLimitCoord = (int)axisObj.getValueCoord(dLim);
    else nLimitCoord= (int)axisObj.getValueCoord(axisObj.getBaseMax() );
  }
  else nLimitCoord = 0;

  int position = m_Perspective.getDataTextPosition();
  int gt = m_Perspective.getGraphType();
  Point pt = getCoords(s, g);
  Point ptDepthOffset;
  // With depth shown, the label follows the series' front depth plane. Otherwise the frame's
  // offset at position 1.0 is used.
  if(( m_nDepthRadius > 0) && m_gt.wantDepthEffect()){
    double positioning = calcFrontOffset(m_seriesPlanes[s], m_nDepthPlanes);
    ptDepthOffset = m_Frame.getDepthOffset(positioning);
    if( m_gt.isBLAType() && m_seriesTypes[s] == 2 ) {
        // move the label off the thickness of the 2.5D line
        Rectangle wallBounds = m_Frame.getBackWallBounds();
        if(wallBounds == null)
          throw new AssertionException("Can't draw data labels for 2.5D lines when"
                                       + " m_Frame has no bounding rect");
        // The line thickness is a percentage of one twelfth of the back wall. A wall 1200 high
        // gives 100 per unit, and thickness 50 gives a 50-unit line, so the label moves 25 away
        // from zero. Horizontal charts measure the wall width instead.
        final double DEPTH_DIVISOR = 12.0D;
        int nDataLineThickness = m_Perspective.getDataLineThickness();
        double dPixels;
        if(m_bHorz) {
          dPixels = wallBounds.width / DEPTH_DIVISOR;
        } else {
          dPixels = wallBounds.height / DEPTH_DIVISOR;
        }
        int dataLineOffset = (int) (dPixels * nDataLineThickness / 100.0);
        if(m_bHorz) {
          if(bPointBelowZeroAxis) {
            pt.x -= dataLineOffset / 2;
          } 
          else {
            pt.x += dataLineOffset / 2;
          }
        } 
        else {
          if(bPointBelowZeroAxis) {
            pt.y -= dataLineOffset / 2;
          } 
          else {
            pt.y += dataLineOffset / 2 ;
          }
        }
    } // end BLA 3D line fixup
  } 
  else {
    ptDepthOffset = m_Frame.getDepthOffset(1.0);
  }
  double value = (getDataValue(s,g)).m_fValue;
  int nBaseDestCoord = getBaseCoord(s);
  double dataStart_PBU = getStackedCumulativeValue(s,g);
  boolean bIsStack = false;
  double maxval = axisObj.getMaxValue();
  double minval = axisObj.getMinValue();
  int minCoord;
  if ( m_bHorz)
    minCoord = pt.x ;
  else
    minCoord = pt.y;
  // `limit` is the coordinate of the axis end the point heads toward: the minimum for points below
  // zero, the maximum otherwise.
  int limit;
  if( bPointBelowZeroAxis)
    limit = (int)axisObj.getValueCoord(minval);
  else
    limit = (int)axisObj.getValueCoord(maxval);
  // For these graph types, a point past that end in y has no label.
  if( m_gt.isLAType()){
    if( bPointBelowZeroAxis) {
      if( pt.y < limit)
        return null;
    }
    else
    if( pt.y > limit)
      return null;
  }
  // These graph type codes get the stacked trimming below.
  if( (gt == 25) || (gt == 27) || (gt == 29) || (gt == 37) ||
      (gt == 18) || (gt == 20) || (gt == 22) || (gt == 32))
    bIsStack = true;
  // A below-zero point past the axis minimum either loses its label or is pinned to the axis end.
  // For stacked types the label value is trimmed to the visible part of the segment. Example:
  // minimum -10, top of stack -14, value -6 (segment from -8 to -14) gives value -2 and start -10,
  // the part from -8 to -10. If the previous series is already past the end, nothing of this one
  // is visible.
  if( bPointBelowZeroAxis) {
    if( minCoord < limit) {
      if( m_gt.isBLAType()){
        if(( m_seriesTypes[s] == 2) ||
           ( m_seriesTypes[s] == 3)) {
          return null;
        }
        if( bIsStack ){
          if( nPrevious && (nPreviousValueCoord <= limit))
              return null;
          if( maxval < 0){
            if( maxval < (dataStart_PBU - value))
             value = minval - maxval;
            else value -= (dataStart_PBU - minval);
            dataStart_PBU = minval - maxval;
            }
          else {
            value -= (dataStart_PBU - minval);
            dataStart_PBU = minval;
          }
        }
      }
    // An axis whose minimum is 0 or more shows no negative range, so such a label is dropped
    // instead of pinned.
    if( minval >= 0.0)
      return null;
    if( m_bHorz )
      pt.x = limit;
    else
      pt.y = limit;
    }
     else
      if( bIsStack && (maxval < 0.0)){
        if( value < (dataStart_PBU - maxval))
          value = dataStart_PBU - maxval;
        dataStart_PBU -=  maxval;
      }
  }
  else //bar is pointing up
  {
    // Mirror of the below-zero case for points past the axis maximum. With maximum 10, stack top
    // 14 and value 6 (segment from 8 to 14), the trimmed value is 2 and the start is 10.
    if( minCoord > limit) {
        if(m_gt.isBLAType()){
          if( (m_seriesTypes[s] == 2) ||
              ( m_seriesTypes[s] == 3)) {
            return null;
          }
          if( bIsStack ){
            if( nPrevious && (nPreviousValueCoord >= limit))
                return null;
            if( minval > 0){
              if( minval > (dataStart_PBU - value ))
                value = maxval - minval;
              else value -= (dataStart_PBU - maxval );
              dataStart_PBU = maxval - minval ;
              }
            else {
              value -= (dataStart_PBU - maxval );
              dataStart_PBU = maxval;
            }
          }
        }
      if( maxval <= 0.0) return null;

      if( m_bHorz)
        pt.x = limit;
      else pt.y =  limit;
      }
      else
        if( bIsStack && (minval > 0.0)) {
            if( value > (dataStart_PBU - minval ))
               value = dataStart_PBU - minval;
          dataStart_PBU -=  minval;
        }
    }
  // clamp the base coordinate to the axis range
  int coordPBU;
  // A point below zero cannot have its base past the maximum's coordinate, and any other point
  // cannot have its base before the minimum's coordinate.
  if( bPointBelowZeroAxis) {
    coordPBU = (int)axisObj.getValueCoord(maxval);
     if( nBaseDestCoord > coordPBU)
       nBaseDestCoord = coordPBU;
  } else  {
    coordPBU = (int)axisObj.getValueCoord(minval);
    if( nBaseDestCoord < coordPBU)
        nBaseDestCoord = coordPBU;
  }
  // For these types, when the base was clamped to the axis end, a point lying on the far side of
  // that end gets no label.
  if( m_gt.isLAType() && nBaseDestCoord == coordPBU){
    if( bPointBelowZeroAxis ) {
      if( pt.y > nBaseDestCoord )
        return null;
    }
    else if( pt.y < nBaseDestCoord )
      return null;
  }
  // In bar-line-area charts, a point at or beyond its own base gets no label unless its series
  // type is 2 or 3. Those two types lose it only when strictly beyond the base.
  if( bPointBelowZeroAxis) {
    if( minCoord >= nBaseDestCoord && m_gt.isBLAType()){
        if( (m_seriesTypes[s] != 2) &&
            ( m_seriesTypes[s] != 3) ) {
          return null;
        }
        if( minCoord > nBaseDestCoord)
          return null;
    }
  }
  else{
    if( minCoord <= nBaseDestCoord && m_gt.isBLAType()){
        if( (m_seriesTypes[s] != 2) && ( m_seriesTypes[s] != 3) ) {
          return null;
        }
        if( minCoord < nBaseDestCoord)
          return null;
    }
  }
   // Angle and radius are per-point settings from the perspective. The percent share is 0 outside
   // the percent layout.
   double pct = getPercentCumulativeValue(s,g);
   double annotationAngle = (double) m_Perspective.getDataTextAngle(s, g);
   double annotationRadius = (double) m_Perspective.getDataTextRadius(s, g);
   boolean bIsCombo = isComboWithNonBar();
   bitmapRect =   (new DataTextPosition(position,
          gt,ptDepthOffset,
          nBaseDestCoord,
          pt,
          dimDestResultSize,
          value, dataStart_PBU,pct, m_bHorz,isAxisAscending( s ),
          annotationAngle, annotationRadius, bIsCombo,
          nPreviousValueCoord,nPrevious,bNonZeroBaseline,nLimitCoord,dLim,
          m_Perspective )).calcPosition();
   return bitmapRect;
}


/**
 * Formats coefficients 1 to `numCoeffs()` into slots of the same index and leaves slot 0 empty.
 * The curve fit builds the equation text from them, in high-order-first order if the perspective
 * asks. The font comes from the general equation text style, while the box and rectangle come from
 * the series' own equation text style.
 */
protected void drawEquationText(CurveFitIF icf, double[] coeffs, int series,double dErrorValue) {
  String sRelEquation = "";

  IdentObj styleID = m_Perspective.getCurveFitEquationText();
  IdentObj seriesStyleID = m_Perspective.getCurveFitEquationText(series);
  int nPoly = icf.numCoeffs();
  String[] sCoeffs = new String[nPoly + 1];

  boolean numberFormatCallBack = m_Perspective.isNumberFormatCallBack();
  int nFormat = m_Perspective.getDataTextFormat();
  String sPattern = m_Perspective.getDataTextFormatPattern();
  // the error value is not appended to the equation
  boolean bShowErrorValue = false;
  for (int i = 1; i <= nPoly; i++) {
    if( numberFormatCallBack){
      m_Perspective.getNumberFormatCallBack().setState(
              3, series, -3, -1, -3);
      sCoeffs[i] = m_Perspective.getNumberFormatCallBack().toString((coeffs[i]));
    }
    else
      sCoeffs[i] = TDGNumberFormat.toString(m_Perspective,nFormat,coeffs[i], sPattern);
  } // over each coefficient / polynomial term
  TextStyleObj data = new TextStyleObj(m_Perspective.m_fontCache,
      m_Perspective.getFontName(styleID),
      m_Perspective.getFontStyle(styleID),
      m_Perspective.getFontSizeAbsolute(),
      m_Perspective.getFontSize(styleID),
      m_Perspective.getFontSizeVC(styleID),
      m_Perspective.getTextRotation(styleID),
      m_Perspective.getTextJustHoriz(styleID),
      m_Perspective.getTextJustVert(styleID),
      false,false,m_Perspective.getTextWrap(styleID));

  BlackBoxObj boxObj = new BlackBoxObj(m_Perspective,seriesStyleID );
  Rectangle rectBBox = m_Perspective.getRect(seriesStyleID );
  IdentObj elementID = new IdentObj(seriesStyleID);
  sRelEquation = icf.createEquation(sCoeffs, m_Perspective.getCurveFitHighOrderFirst());
 if( bShowErrorValue ){
    String sErrorValue;
    if( numberFormatCallBack)
    {
      m_Perspective.getNumberFormatCallBack().setState(
              3, series, -3, -1, -3);
      sErrorValue = m_Perspective.getNumberFormatCallBack().toString(dErrorValue);
    }
    else
      sErrorValue   = TDGNumberFormat.toString(m_Perspective,nFormat,dErrorValue,sPattern);
    sRelEquation += ", " + sErrorValue;
  }
  new DetLabel(m_Detectiv,
        elementID, sRelEquation, rectBBox, data,
        boxObj, true, null);

  } // end drawEquationText

/**
 * Fit curves are drawn only for charts that are not horizontal, and only for series that have a
 * curve-fit object.
 */
protected void drawFitLines(){
  if( m_bHorz)
    return;
  int series;
  SeriesEnumerator enumerator= getResetSeriesEnumerator();

  while (enumerator.hasMoreElements()) {
    series = enumerator.nextSeries();
    PfjAssert.pfjAssert(series >= 0 && series < m_nTotalSeries);
    CurveFitIF currentCF = m_Perspective.getCurveObj(series);
    if ( currentCF == null) {
      continue;
    }
    drawOneFitLine(series,currentCF);
  }
}

/**
 * Collects the series' valid (x, y) points into arrays filled from index 1, fits them with
 * `SVD.fit`, and samples the fitted function at evenly spaced x values between the smallest and
 * largest valid x. The samples are drawn as one polyline. It returns silently if there are fewer
 * points than coefficients, if the fit throws, or if fewer than two valid points exist for the x
 * range.
 */
protected void drawOneFitLine(int series, CurveFitIF cfi){
  int g, gp;

  GroupsEnumerator gEnum = getResetGroupsEnumerator();
  int nCoeffs = cfi.numCoeffs(); // number of coefficients involved in this curve-fit
  int nAlloc = 0; // number of valid data points, stored from index 1
  int firstGroupIndex = gEnum.getFirstGroup();

  double error[] = new double[1];
  double initXData[] = new double[m_nTotalGroups + 1];
  double initYData[] = new double[m_nTotalGroups + 1];

  // first we get all the data to do the curve fit with.
  for(gp = 0; gp < m_nTotalGroups ; ++gp)
  {
    try
    {
      Point2D p2d = getDataValuesXY(series,gp);
      nAlloc = nAlloc + 1;
      initXData[nAlloc] = p2d.getX();
      initYData[nAlloc] = p2d.getY();
    }
    catch ( Exception exe ) {
        continue;
    }
  }

  if( nAlloc < nCoeffs)
    return;
  double[] coeffs = new double[nCoeffs+1];
  try {
    SVD.fit(cfi, initXData, initYData, null, nAlloc,  coeffs, error);
    }
  catch(Exception e)
  {
    return;
  }
  int minLineWidth = 1;
  IdentObj seriesStyleID = m_Perspective.getCurveFitLineRiser(series); 
  int lineWidth = m_Perspective.getLineWidth(seriesStyleID);
  // The line is at least one device pixel wide before conversion to virtual height.
  if( lineWidth < minLineWidth ) lineWidth = minLineWidth;
  lineWidth = m_Perspective.m_VC.destToVirtHeight(lineWidth);
  int numberSegments = m_Perspective.getCurveFitNumSegments();
  // The number of samples is capped at the group count, or one more for curve types 4, 5 and 9.
  if(numberSegments>m_nTotalGroups){
    switch ( m_Perspective.getCurveFitType( series) ) {
      case 4:
      case 5:
      case 9:
        numberSegments = (m_nTotalGroups+1);
        break;
      default:
        numberSegments = m_nTotalGroups;
        break;
    }
  }
  double current;
  double minValue = Double.MAX_VALUE;
  double maxValue = -Double.MAX_VALUE;
  double increment;
  int nPointsReal = 0;
  Polygon polyInstance  = null;
  while(gEnum.hasMoreElements()){
    g = gEnum.nextGroup();
PfjAssert.pfjAssert((g >=0) && (g < m_nTotalGroups));
    try {
      Point2D p2d = getDataValuesXY(series,g);
      if( p2d.getX() < minValue) minValue = p2d.getX();
      if( p2d.getX() > maxValue) maxValue = p2d.getX();
      nPointsReal++;
    }
    catch( Exception exe ) {
      continue;
      }
    }
    if( nPointsReal < 2 ) return;

  // Samples are spaced evenly from min to max. With x from 0 to 10 and 6 samples, the increment is
  // 2, giving x = 0, 2, …, 10.
  increment = (maxValue - minValue)/ (numberSegments-1);
  BlackBoxObj boxObj = new BlackBoxObj(m_Perspective, seriesStyleID);

  Point pos = null;
  polyInstance = new Polygon();
  for ( gp = 0;gp < numberSegments ; gp++) {
    try
    {
      current =  minValue + gp * increment;
      // The x passed for positioning is shifted by the first enumerated group index, while the
      // fitted y is computed at the unshifted x. Samples that throw or return no position are
      // skipped.
      pos = getVCPositionsXY(series,
                             current - firstGroupIndex,
                             cfi.compute(current, coeffs));
      if( pos != null ){
        polyInstance.addPoint(pos.x,pos.y);
      }
    }
    catch ( Exception exe ) {
      continue;
    }
  }
  if( polyInstance.npoints >= 2 ) {
    Polyline poly = new Polyline(polyInstance.xpoints,
                                  polyInstance.ypoints,
                                  polyInstance.npoints, lineWidth);
    new DetPolygon(m_Detectiv, seriesStyleID,
                                           poly.m_polygon, boxObj, null);

    if( m_Perspective.getCurveFitEquationDisplay() )
      drawEquationText(cfi, coeffs, series, error[0]);
    } //end drawLine
  } //end drawOneFitLine

// draws the line segments of the line series; with bSlack the last group
// is also connected back to group 0
protected void drawLines(boolean bSlack){
  // For each series of type 2, each enumerated group is joined to the next one. Segments with an
  // invalid endpoint are skipped, and each segment is clipped against axis limits that are set
  // explicitly. The loop leaves `grp` holding the last group visited, which the closing segment
  // below uses.
  SeriesEnumerator anSeriesEnum = getResetSeriesEnumerator();
  GroupsEnumerator anGroupsEnum = getResetGroupsEnumerator();
  int lineWidth = 0;
  int lineStyle = 0;
  Vector vLineBuffer = new Vector();
  Point startPt,endPt;
  int series = 0;
  int grp = 0;
  boolean bFound = false;
  while(anSeriesEnum.hasMoreElements()) {
    series = anSeriesEnum.nextSeries();
PfjAssert.pfjAssert((series>= 0) && (series < m_nTotalSeries ));
    if( m_seriesTypes[series] != 2) continue;
    IdentObj styleID = new IdentObj(-3 , series);
    anGroupsEnum.reset();
    if( anGroupsEnum.hasMoreElements())
      bFound = true;
    while(anGroupsEnum.hasMoreElements()) {
      grp = anGroupsEnum.nextGroup();
PfjAssert.pfjAssert(( grp >= 0) && ( grp < m_nTotalGroups));
      // The last group has no successor. `continue` ends the loop with `grp` still set to it.
      if( !anGroupsEnum.hasMoreElements()) continue;
      int nextGrpIndex = anGroupsEnum.peekAtNextGroup();
      // quarterly time axis: skip to the next group with valid data
      if(m_Perspective.isTimeAxis() && (m_Perspective.getDateFrequency() == 3)
          && !m_dataOK[series][nextGrpIndex]) {
        while(anGroupsEnum.hasMoreElements() &&
              !m_dataOK[series][nextGrpIndex]){
          nextGrpIndex = anGroupsEnum.nextGroup();
          if( anGroupsEnum.hasMoreElements())
            nextGrpIndex = anGroupsEnum.peekAtNextGroup();
        }
      }
PfjAssert.pfjAssert((nextGrpIndex >= 0) && (nextGrpIndex < m_nTotalGroups));
      if( !(m_dataOK[series][grp] && m_dataOK[series][nextGrpIndex] )) continue;
      // The border takes the fill color so the line is drawn in the series color. A transparent
      // fill suppresses the line entirely further down.
      BlackBoxIF lineBox = assignSeriesColor( series,grp);
      lineBox.setTransparentBorderColor(false);
      if( lineBox.getFillColor() != null) {
        lineBox.setBorderColor(lineBox.getFillColor());
        }

        startPt = getCoords(series,grp);
        endPt = getCoords(series,nextGrpIndex);
        
        lineStyle = m_Perspective.getLineStyle(styleID);
        Point origEndPt = new Point(endPt);
        
        RelativeAxisObj axisObj = whichAxisForSeries(series,null);
        IdentObj axisID = axisObj.getAxisIdentObj();
        // clip only against limits that are not automatic
        boolean bEnforceMax = !m_Perspective.getScaleMaxAuto(axisID);
        boolean bEnforceMin = !m_Perspective.getScaleMinAuto(axisID);
        double dStartValue = (getDataValue(series,grp, DataItem.DI_GENERAL)).m_fValue;
        double dEndValue = (getDataValue(series,nextGrpIndex, DataItem.DI_GENERAL)).m_fValue;
        double dMax = axisObj.getMaxValue();
        double dMin = axisObj.getMinValue();
        
        int Upper = (int) axisObj.getValueCoord(dMax);
        int Lower = (int) axisObj.getValueCoord(dMin);
        // On a descending axis the maximum has the lower coordinate, so the coordinate bounds and
        // their enforce flags are swapped to keep the comparisons in coordinate terms.
        if( axisObj.isDescending() ) {
          int temp = Upper;
          Upper = Lower;
          Lower = temp;
          
          // swap the order of Max and Min.
          boolean bTemp = bEnforceMax;
          bEnforceMax = bEnforceMin;
          bEnforceMin = bTemp;
          }
          // If both ends lie past the upper bound the segment is dropped. Otherwise the one end
          // past it is moved onto the bound along the line through both points. Example, vertical
          // chart: start (100, 50), end (200, 150), bound 120 gives slope 1, and the end becomes
          // (170, 120). Horizontal charts clip in x and compute y instead.
          if(bEnforceMax){
          if( (m_numYCoords[series][grp] > Upper) &&
              (m_numYCoords[series][nextGrpIndex] > Upper) ) continue;
          else if(m_numYCoords[series][grp] > Upper ) {
            if( m_bHorz ){
              double Y = calcyPosition(startPt, endPt, Upper);
              startPt.x = Upper;
              startPt.y = (int)Y;
              }
            else {
              double X = calcxPosition(startPt, endPt, Upper);
              startPt.y =  Upper;
              startPt.x = (int)X;
            }

          }else{
            if( m_numYCoords[series][nextGrpIndex] > Upper ){
              if( m_bHorz ){
                double Y = calcyPosition(startPt, endPt, Upper);
                endPt.x = Upper;
                endPt.y = (int)Y;
              }
              else {
                double X = calcxPosition(startPt, endPt, Upper);
                endPt.y = Upper;
                endPt.x = (int)X;
                }
              }
            }
          }
        // Same clipping against the lower bound, done after the upper one, so a segment can be cut
        // at both ends.
        if( bEnforceMin ){
            if( (m_numYCoords[series][grp] < Lower) &&
                (m_numYCoords[series][nextGrpIndex] < Lower) ) continue;
            else if( m_numYCoords[series][grp] < Lower ){
              if(m_bHorz){
                double Y = calcyPosition(startPt, endPt, Lower);
                startPt.x = Lower;
                startPt.y = (int)Y;
                }
              else {
                double X = calcxPosition(startPt, endPt, Lower);
                startPt.y = Lower;
                startPt.x = (int)X;
              }
            }
            else{
             if( m_numYCoords[series][nextGrpIndex] < Lower ){
                if(m_bHorz){
                  double Y = calcyPosition(startPt, endPt, Lower);
                  endPt.x = Lower;
                  endPt.y = (int)Y;
                } else {
                  double X = calcxPosition(startPt, endPt, Lower);
                  endPt.y = Lower;
                  endPt.x = (int)X;
                }
            }
          }
        }
        lineWidth = m_Perspective.getLineWidth(styleID);
        boolean bDrawLine = true ;
        // When missing data is filled in for the start point and a dash count is set, the segment
        // is drawn dashed by `drawMissingLineData` instead of as a solid line.
        if( m_nFillMissingData != 0 ){
          boolean bMissingDataFilledIn =
              m_Access.m_DataStorage.isMissingDataFilledIn(series,grp);
          int nMissingDataDrawMode =
              m_Perspective.getNumMissingDataSegments();
          if (bMissingDataFilledIn
              && nMissingDataDrawMode != 0) {
            drawMissingLineData(nMissingDataDrawMode, startPt,
                                endPt, series, grp,
                                lineBox, lineWidth,lineStyle );
            bDrawLine = false;
          }
        }
        if( bDrawLine ) {
          LineDesc aLineDesc;
          aLineDesc = new LineDesc();
          aLineDesc.setLineDesc(startPt, series,grp);
          vLineBuffer.addElement( aLineDesc );
          aLineDesc = new LineDesc();
          aLineDesc.setLineDesc(endPt, series, grp);
          vLineBuffer.addElement(aLineDesc);
          origEndPt.y = endPt.y;
          if( !lineBox.getTransparentFillColor() ){
             new DetLine(m_Detectiv,
             new IdentObj(258, series,grp),
             startPt.x,startPt.y, endPt.x,endPt.y,
             lineBox, null, lineWidth,lineStyle);
          }
        } //bDrawLine
      } //while groups

    //close the line from the last group to group 0
    if(bSlack && m_dataOK[series][0] && m_dataOK[series][grp] && bFound){
      Point startPnt = getCoords(series,grp);
      Point endPnt = getCoords(series,0);
      BlackBoxIF closeBox = assignSeriesColor( series,grp);
      if( closeBox.getFillColor() !=null){
        closeBox.setBorderColor(closeBox.getFillColor());
        }
        lineWidth = m_Perspective.getLineWidth(styleID);
        lineStyle = m_Perspective.getLineStyle(styleID);
        if( !closeBox.getTransparentFillColor() )
          new DetLine(m_Detectiv,
             new IdentObj(258, series,grp),
             startPnt.x,startPnt.y, endPnt.x, endPnt.y,
             closeBox, null, lineWidth, lineStyle);
      }//drawing line from last to first groups of same series
  }
} //drawLines

/**
 * Splits the segment into `2n+1` equal pieces and draws the even-numbered ones, leaving gaps at
 * both ends and between dashes. With n = 2 there are 5 pieces, and the fractions 1/5 to 2/5 and
 * 3/5 to 4/5 are drawn.
 */
protected void drawMissingLineData(int nMissingDataDrawMode,
                              Point pt0, Point pt1,
    int i, int j, BlackBoxIF boxObj, int lineWidth, int lineStyle) {

  // draws every other segment of the line (dashed)
  Line rLine = new Line(pt0, pt1);
  int numSegments = nMissingDataDrawMode * 2 + 1;
  for (int nIt = 1; nIt < numSegments; nIt++, nIt++) {
    Point beg;
    Point end ;
    beg = rLine.fractionalPoint(nIt, numSegments);
    end = rLine.fractionalPoint(nIt + 1, numSegments);
    new DetLine(m_Detectiv,
         new IdentObj(258, i, j ), beg.x, beg.y,
         end.x, end.y,
         boxObj, null, lineWidth, lineStyle);
  }
}


/**
 * Marks each valid point of each type-2 series. It returns early unless markers are turned on or
 * the chart is polar, scatter or bubble. Bubble markers are collected instead of created and then
 * created together, largest first, once all series are done.
 */
protected void drawMarkers(){
  SeriesEnumerator enumerator = getResetSeriesEnumerator();
  GroupsEnumerator genum = getResetGroupsEnumerator();
  int j,i;
  int maxRange,minRange;
  boolean bShowBox = true;
  MarkerTemplate shape;
  if( !(m_bMarkerDisplay
     || m_gt.isPolar()
       || m_gt.isScatter()
       || m_gt.isBubble()
   ) ) {
    return;
  }
  while (enumerator.hasMoreElements()) {
    i = enumerator.nextSeries();
    PfjAssert.pfjAssert(i >= 0 && i < m_nTotalSeries);
    if( m_seriesTypes[i] != 2 ) continue;

    // Marker styles repeat every `m_nSeriesLooping` series, so the shape comes from the looped
    // style entry.
    int i2 = i % m_nSeriesLooping;
    IdentObj styleLoopedID = new IdentObj(-3, i2);
    shape = getMarkerShape( styleLoopedID );
    RelativeAxisObj axisObj = whichAxisForSeries(i,null);
    maxRange = (int) axisObj.getValueCoord( axisObj.getMaxValue());
    minRange = (int) axisObj.getValueCoord( axisObj.getMinValue());
    if( m_gt.isBubble() ) {
       if (!m_Perspective.getUseDefaultBubbleMarker()) {
           shape = MarkerTemplateArray.PRESET_BUBBLE;
       }
    }

    genum.reset();
    while (genum.hasMoreElements()) {
      j =  genum.nextGroup();
      PfjAssert.pfjAssert(j >= 0 && j < m_nTotalGroups);
      if( !m_dataOK[i][j] ) continue;
      if( m_gt.isBLAType() ){
        // In bar-line-area charts, points whose coordinate lies outside the coordinates of the
        // axis min and max get no marker.
        if( !(m_numYCoords[i][j] <= maxRange && m_numYCoords[i][j] >= minRange)) continue;
      }
      Point pt = getCoords(i,j);
      int nSizeW = getMarkerSize(i, j);
      int nSizeH = nSizeW;

      // The larger device dimension is shrunk to match the smaller one. If 100 virtual units are
      // 40 pixels wide and 30 pixels high, the width becomes 100 × 30 / 40 = 75, which is also 30
      // pixels.
      if( m_bSquareMarkers) {
        // make the marker square in device pixels
        double dRealW = m_Perspective.m_VC.virtToDestWidth((double) nSizeW);
        double dRealH = m_Perspective.m_VC.virtToDestHeight((double) nSizeH);

        if (dRealW > dRealH)
          nSizeW = (int)((nSizeW * dRealH) / dRealW);
        else
          nSizeH = (int)((nSizeH * dRealW) / dRealH);
      }

      // With an automatic gradient, markers 8 device pixels wide or less set the small-marker
      // flag.
      if( m_autoGradient && m_Perspective.m_VC.virtToDestWidth(nSizeW) <= 8){
        m_smallMarker = true;
      }
      else {
        m_smallMarker = false;
        }
      BlackBoxIF bb = assignSeriesColor(i, j);
      if (m_gt.isBubble()) {
        _addBubbleMarker(m_Detectiv,
                         new IdentObj(259, i, j),
                         shape, pt, nSizeW, nSizeH, bb, m_rClip, bShowBox);
        continue;
      }
      new MarkerObj(m_Detectiv,
                      new IdentObj(259, i, j),
                      shape, pt, nSizeW, nSizeH,
                      bb, null, bShowBox);
    } //while groups
  } //while series
  if (m_gt.isBubble())
    _createBubbleMarkerObjs();
}
  
/**
 * Stores everything needed to create one bubble later, in the fixed slot order that
 * `_createBubbleMarkerObjs` reads back.
 */
private void _addBubbleMarker(Detectiv detectiv, IdentObj id,
                              MarkerTemplate template, Point loc,
                              int width, int height, BlackBoxIF bb,
                              Rectangle rClip, boolean showBox) {

  Object[] obj;
  if (m_bubbleMarkerInfo == null)
    m_bubbleMarkerInfo = new ArrayList(m_nTotalGroups * m_nTotalSeries);
  
  obj = new Object[9];
  obj[0] = detectiv;
  obj[1] = id;
  obj[2] = template;
  obj[3] = loc;
  obj[4] = new Integer(width);
  obj[5] = new Integer(height);
  obj[6] = bb;
  obj[7] = rClip;
  obj[8] = new Boolean(showBox);
  
  m_bubbleMarkerInfo.add(obj);
}

// creates the collected bubbles, largest first
private void _createBubbleMarkerObjs() {
  // `Collections.sort` is stable, so bubbles of equal area keep their collection order. Clearing
  // the list afterwards keeps these bubbles from being created again on the next draw.
  if (m_bubbleMarkerInfo != null) {
    Collections.sort(m_bubbleMarkerInfo, m_bubbleComparator);
    for (Iterator i = m_bubbleMarkerInfo.iterator(); i.hasNext();) {

      Object[] obj = (Object[])i.next();

      Detectiv detectiv = (Detectiv)obj[0];
      IdentObj id = (IdentObj)obj[1];
      MarkerTemplate template = (MarkerTemplate)obj[2];
      Point loc = (Point)obj[3];
      int width = ((Integer)obj[4]).intValue();
      int height = ((Integer)obj[5]).intValue();
      BlackBoxIF bb = (BlackBoxIF)obj[6];
      Rectangle rClip = (Rectangle)obj[7];
      boolean showBox = ((Boolean)obj[8]).booleanValue();
      
      new MarkerObj(detectiv, id,
                    template, loc,
                    width, height,
                    bb, rClip, showBox);
    }
    m_bubbleMarkerInfo = null;
  }
}
  
/**
* Draws transparent square markers on the data points of the series
* of the given series type.
*/
protected void drawTransparentMarkers(int seriesType){
  // Every marker uses the same square size. The range bounds are swapped for descending axes, so
  // the coordinate check works either way. Polar and radar charts skip that check.
  int s, g;
  int maxRange,minRange;

  SeriesEnumerator enumerator = getResetSeriesEnumerator();
  GroupsEnumerator genum = getResetGroupsEnumerator();
  MarkerTemplate markerType = MarkerTemplateArray.PRESET_SQUARE;
  Dimension dim = getTransparentMarkerDimension();

  while (enumerator.hasMoreElements()) {
    s = enumerator.nextSeries();
    PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);
    if( m_seriesTypes[s] != seriesType ) continue;
    genum.reset();
    RelativeAxisObj axisObj = whichAxisForSeries(s,null);
    maxRange = (int) axisObj.getValueCoord( axisObj.getMaxValue() );
    minRange = (int) axisObj.getValueCoord( axisObj.getMinValue());
    if( axisObj.isDescending()){
      int temp = maxRange;
      maxRange = minRange;
      minRange = temp;
    }
    while (genum.hasMoreElements()) {
      g =  genum.nextGroup();
      PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);
      if( !m_dataOK[s][g] ) continue;
      if( !(m_gt.isPolar() || m_gt.isRadarType()) ){
        if( !(m_numYCoords[s][g] <= maxRange && m_numYCoords[s][g] >= minRange) ) continue;
        }
      IdentObj styleID = new IdentObj(259, s, g);
      SimpleBlackBoxObj bbox = new SimpleBlackBoxObj( m_Perspective, styleID, false );
      bbox.setTransparentFillColor(true);
      Point pt = getCoords(s,g);

      new MarkerObj(m_Detectiv, styleID,
                    markerType, pt, dim.width, dim.height, bbox, null, true, false,0,0,0,false);
      }
    }
} //drawTransparentMarkers

/**
 * A transparent marker size of 0 falls back to the default marker size. Both sides then get the
 * same square-in-pixels correction as visible markers.
 */
protected Dimension getTransparentMarkerDimension() {
  int nSizeW = m_Perspective.getTransparentMarkerSize();
  int nSizeH;
  if( nSizeW == 0)
    nSizeW = nSizeH = m_Perspective.getMarkerSizeDefault();
  else
    nSizeH =    nSizeW;

  double dRealW = m_Perspective.m_VC.virtToDestWidth((double) nSizeW);
  double dRealH = m_Perspective.m_VC.virtToDestHeight((double) nSizeH);

  if (dRealW > dRealH)
      nSizeW = (int)((nSizeW * dRealH) / dRealW);
  else nSizeH = (int)((nSizeH * dRealW) / dRealH);

  return new Dimension(nSizeW,nSizeH);
}


/**
 * Checks the depth preconditions once, then draws every series. The bubble list is created after
 * all series, so the largest-first order covers bubbles of every series. Radar charts are accepted
 * here as well.
 */
protected void drawAllMarkersWithDepth(boolean bFront) {
  SeriesEnumerator sEnum;
  sEnum = getResetSeriesEnumerator();

  if( !(m_bMarkerDisplay
       || m_gt.isPolar()|| m_gt.isRadarType()
       || m_gt.isScatter()
       || m_gt.isBubble()
   ) )
    return;
  if( m_nDepthRadius <= 0 )
    throw new AssertionException("Can't draw 2.5D markers without positive DepthRadius");
  if( m_Frame == null )
    throw new AssertionException("Can't draw 2.5D markers without m_Frame");

  while (sEnum.hasMoreElements())
    {drawMarkersWithDepth(sEnum.nextSeries(),bFront);
     }
  if( m_gt.isBubble() )
 	_createBubbleMarkerObjsWithDepth();
  } //end drawAllMarkersWithDepth

/**
 * Draws 2.5D markers for one type-2 series. Each point is shifted back by the offset of the
 * series' front depth plane, and the marker gets a depth that is three times the front-to-back
 * plane distance. Bubbles are collected, not created, so the caller must finish with
 * `_createBubbleMarkerObjsWithDepth`.
 */
protected void drawMarkersWithDepth(int i, boolean bFront){
  GroupsEnumerator genum = getResetGroupsEnumerator();
  int j;
  MarkerTemplate shape;
  boolean bShowBox = true;
  boolean bBack = !bFront;
  int depthOffsetX = 0, depthOffsetY = 0;
  Point footerPt = null, headerPt = null;
  if( !(m_bMarkerDisplay
  || m_gt.isPolar()
       || m_gt.isRadarType()
  || m_gt.isScatter()
  || m_gt.isBubble()
) ) {
      return;
    }

    RelativeAxisObj axisObj = whichAxisForSeries(i,null);
    if( m_nDepthRadius <= 0 )
      throw new AssertionException("Can't draw 2.5D markers without positive DepthRadius");
    if( m_Frame == null )
      throw new AssertionException("Can't draw 2.5D markers without m_Frame");
    PfjAssert.pfjAssert(i >= 0 && i < m_nTotalSeries);
    if( m_seriesTypes[i] != 2) return;

    int i2 = i % m_nSeriesLooping;
    IdentObj styleLoopedID =m_Perspective.getSeries(i2);
    shape = getMarkerShape( styleLoopedID);
    // Markers of template type 2 are replaced by the depth circle preset.
    if( shape.m_markerType == 2){
      shape = MarkerTemplateArray.PRESET_DEPTHCIRCLE;
    }
    if( m_gt.isBubble()  ) {
      if ( !m_Perspective.getUseDefaultBubbleMarker() ) {
          shape = MarkerTemplateArray.PRESET_BUBBLE;
          }
    }

    double position = 1.;
    // Without depth planes, the footer offset is the zero point and both depth offsets stay 0, so
    // markers are drawn flat at their coordinates.
    if( (m_nDepthRadius > 0) && (m_nDepthPlanes > 0) ) {
      position = calcFrontOffset(m_seriesPlanes[i], m_nDepthPlanes) ;
      footerPt = m_Frame.getDepthOffset(position);
      position = calcBackOffset(m_seriesPlanes[i], m_nDepthPlanes) ;
      headerPt = m_Frame.getDepthOffset(position);
      depthOffsetX = footerPt.x - headerPt.x;
      depthOffsetY = footerPt.y - headerPt.y;
      // the marker is modelled as a cube
      depthOffsetX *= 3;
      depthOffsetY *= 3;
    }
    else
      footerPt = new Point();
    Point pt;
    int maxRange,minRange;
    genum.reset();
    maxRange = (int)axisObj.getValueCoord( axisObj.getMaxValue());
    minRange = (int)axisObj.getValueCoord( axisObj.getMinValue());
    while (genum.hasMoreElements()) {
      j =  genum.nextGroup();
      PfjAssert.pfjAssert(j >= 0 && j < m_nTotalGroups);
      if( !m_dataOK[i][j] ) continue;
      if( m_gt.isBLAType() ){
        if( !(m_numYCoords[i][j] <= maxRange && m_numYCoords[i][j] >= minRange) ) continue;
      }
      Point coords = getCoords(i,j);
      pt = new Point(coords.x - footerPt.x, coords.y - footerPt.y);

      int nSizeW = getMarkerSize(i, j);
      int nSizeH = nSizeW;

      if( m_bSquareMarkers) {
        double dRealW = m_Perspective.m_VC.virtToDestWidth((double) nSizeW);
        double dRealH = m_Perspective.m_VC.virtToDestHeight((double) nSizeH);

        if (dRealW > dRealH)
          nSizeW = (int)((nSizeW * dRealH) / dRealW);
        else
          nSizeH = (int)((nSizeH * dRealW) / dRealH);
        }
      BlackBoxIF bb = assignSeriesColor(i, j);
      IdentObj ident = new IdentObj(259, i, j);
      ident.setMiscID(0);
      if (m_gt.isBubble()) {
        _addBubbleMarkerWithDepth(m_Detectiv,
                                  ident, shape,
                                  pt, nSizeW, nSizeH,
                                  bb, m_rClip, true, true,
                                  depthOffsetX, depthOffsetY, m_nDepthAngle);
        continue;
      }
      new MarkerObj(m_Detectiv,
                      ident, shape, pt,
                      nSizeW, nSizeH, bb,
                      null, bShowBox, bBack, depthOffsetX, depthOffsetY,
                      m_nDepthAngle);
      } //while groups
}

/**
 * Same record idea as `_addBubbleMarker` with four extra depth slots. Width and height stay in
 * slots 4 and 5 so the shared comparator can sort both kinds of record.
 */
private void _addBubbleMarkerWithDepth(Detectiv detectiv, IdentObj id,
                                       MarkerTemplate template, Point loc,
                                       int width, int height, BlackBoxIF bb,
                                       Rectangle rClip, boolean showTop,
                                       boolean bFront, int depthOffsetX,
                                       int depthOffsetY, int depthAngle) {

  Object[] obj;
  if (m_bubbleMarkerInfo == null)
    m_bubbleMarkerInfo = new ArrayList(m_nTotalGroups * m_nTotalSeries);
  
  obj = new Object[13];
  obj[0] = detectiv;
  obj[1] = id;
  obj[2] = template;
  obj[3] = loc;
  obj[4] = new Integer(width);
  obj[5] = new Integer(height);
  obj[6] = bb;
  obj[7] = rClip;
  obj[8] = new Boolean(showTop);
  obj[9] = new Boolean(bFront);
  obj[10] = new Integer(depthOffsetX);
  obj[11] = new Integer(depthOffsetY);
  obj[12] = new Integer(depthAngle);
  
  m_bubbleMarkerInfo.add(obj);
}

/**
 * Unpacks the 13-slot records in largest-first order and clears the list afterwards.
 */
private void _createBubbleMarkerObjsWithDepth() {
  if (m_bubbleMarkerInfo != null) {
    Collections.sort(m_bubbleMarkerInfo, m_bubbleComparator);
    for (Iterator i = m_bubbleMarkerInfo.iterator(); i.hasNext();) {

      Object[] obj = (Object[])i.next();

      Detectiv detectiv = (Detectiv)obj[0];
      IdentObj id = (IdentObj)obj[1];
      MarkerTemplate template = (MarkerTemplate)obj[2];
      Point loc = (Point)obj[3];
      int width = ((Integer)obj[4]).intValue();
      int height = ((Integer)obj[5]).intValue();
      BlackBoxIF bb = (BlackBoxIF)obj[6];
      Rectangle rClip = (Rectangle)obj[7];
      boolean showTop = ((Boolean)obj[8]).booleanValue();
      boolean bFront = ((Boolean)obj[9]).booleanValue();
      int depthOffsetX = ((Integer)obj[10]).intValue();
      int depthOffsetY = ((Integer)obj[11]).intValue();
      int depthAngle = ((Integer)obj[12]).intValue();
      
      new MarkerObj(detectiv, id,
                    template, loc,
                    width, height,
                    bb, rClip, showTop,
                    bFront, depthOffsetX, depthOffsetY, depthAngle);
    }
    m_bubbleMarkerInfo = null;
  }
}
  
  //type here is one of the series types
  protected void drawTransparentMarkersWithDepth(int i, int type) {
  GroupsEnumerator gEnum;
  RelativeAxisObj axisObj = null;
  double position;
  gEnum = getResetGroupsEnumerator();
  Point pt = new Point();
  Point footerPt = null; Point headerPt = null;

  if( m_nDepthRadius <= 0 )
    throw new AssertionException("Can't draw 2.5D markers without positive DepthRadius");
  if( m_Frame == null )
    throw new AssertionException("Can't draw 2.5D markers without m_Frame");
  PfjAssert.pfjAssert(i >= 0 && i < m_nTotalSeries);
  MarkerTemplate markerType = MarkerTemplateArray.PRESET_SQUARE;
  Dimension dim = getTransparentMarkerDimension();
    if( m_seriesTypes[i] != type) return;

    if( (m_nDepthRadius > 0) && (m_nDepthPlanes > 0) ) {
       position = calcFrontOffset(m_seriesPlanes[i], m_nDepthPlanes) ;
       footerPt = m_Frame.getDepthOffset(position);
       position = calcBackOffset(m_seriesPlanes[i], m_nDepthPlanes) ;
       headerPt = m_Frame.getDepthOffset(position);
    }
    else
      footerPt = new Point();
    // the transparent markers are drawn without depth
    int depthOffsetX = 0, depthOffsetY = 0;

     int g;
    int maxRange,minRange;

    gEnum.reset();
     axisObj = whichAxisForSeries(i,null);
     maxRange = (int)axisObj.getValueCoord( axisObj.getMaxValue());
     minRange = (int)axisObj.getValueCoord( axisObj.getMinValue());
     if( axisObj.isDescending()){
       int temp = maxRange;
       maxRange = minRange;
       minRange = temp;
     }
     while (gEnum.hasMoreElements()) {
        g =  gEnum.nextGroup();
        PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);
        if( !m_dataOK[i][g]) continue;
        if( !(m_gt.isPolar() || m_gt.isRadarType())) {
          if( !(m_numYCoords[i][g] <= maxRange && m_numYCoords[i][g]>=minRange)){
            continue;
          }
        }
        Point coords = getCoords(i,g);
        pt.x = coords.x - footerPt.x;
        pt.y = coords.y - footerPt.y;
        IdentObj styleID1 = new IdentObj(259,i,g);
        styleID1.setMiscID(0);
        SimpleBlackBoxObj bbox = new SimpleBlackBoxObj( m_Perspective, styleID1, false );
        bbox.setTransparentFillColor(true);
        new MarkerObj(m_Detectiv, styleID1,
                    markerType, pt, dim.width, dim.height, bbox, null, true, true,depthOffsetY,depthOffsetX,m_nDepthAngle,false);
       }
  } //drawTransparentMarkersWithDepth

/**
 * Scans the data for one axis and returns its value range. Pre-scaled limits win if present.
 * Otherwise `setNonDataLimits` can seed the range, then `nMode` selects how values are tested: 1
 * raw values, 2 stacked running sums, 5 waterfall totals, 3 a fixed 0..1 range, 4 X values only;
 * any other mode throws. Modes 1 and 2 also record which signs, zeros and nulls each of Y1, Y2 and
 * X1 contains.
 */
protected MinMaxObj findLimits(int nTypeAxis,
                               int nMode, boolean bLimitWithZero, MinMaxObj rZoomArea) {
  // waterfall total carried over from the previous group
  double dCumulative = 0.0;

  MinMaxObj minMaxObj = findPreScaledLimits(nTypeAxis, nMode,bLimitWithZero);
  if (minMaxObj != null)
      return minMaxObj;

  MinMaxObj valuesFound = new MinMaxObj(bLimitWithZero);
  DataFormat df = m_Access.getDataFormat();
  int numItems = df.getNumDataItems();

  int[] sAxisAssignment = new int[m_nTotalSeries];
  for( int s =0; s < m_nTotalSeries; s++){
    sAxisAssignment[s] = getAxisAssignment(s);
  }
  setNonDataLimits(valuesFound);
  if( nMode == 1 ) {
    for (int series = 0; series < m_nTotalSeries; ++series ) {
      // the Y axes only take the series assigned to them
      if( nTypeAxis >= 0 && nTypeAxis <= 4 && sAxisAssignment[series] != nTypeAxis) continue;
      if( nTypeAxis == 1) m_dualY = true;
      if( nTypeAxis == 7) m_XY = true;
      // Once both flags are set they collapse into `m_dualYX` and are cleared, so a later series
      // can set them again.
      if( m_dualY && m_XY ) {
        m_dualYX = true;
        m_dualY = false;
        m_XY = false;
      }
      for (int group = 0; group < m_nTotalGroups; ++group) {
          for(int item = 0; item < numItems; item++) {
              DataItem di = df.getDataItem(item);
              if( di.ignoreInScaling() ) continue;
              if( ! AxisTemplate.isSameType(di.getAssocAxis(), nTypeAxis) ) continue;
              DatumObj cDatum =  getDataValue(series,group,di);
              double f2coordData = cDatum.m_fValue;
              // A zero value that is not OK is counted as null for its axis before the invalid
              // datum is skipped.
              if( f2coordData == 0.0 && !cDatum.m_bOK ) {
                    if( nTypeAxis == 0) {
                      m_nullValY1 = true;
                    }
                    else
                    if( nTypeAxis == 1) {
                      m_nullValY2 = true;
                    }
                    else
                    if( nTypeAxis == 7) {
                      m_nullValX1 = true;
                    }
                }
              if ( !cDatum.m_bOK ) continue;
              // Values that the log scale rejects are classified as zero or negative and left out
              // of the range. Every other value sets the positive flag for its axis.
              if ( f2coordData <= 0.0  && isBadValueInLogscale(nTypeAxis, f2coordData) ) {
                    if( nTypeAxis == 0) {
                      if( f2coordData == 0 && cDatum.m_bOK )
                        m_zeroValY1 = true;
                      else if( f2coordData == 0 && !cDatum.m_bOK )
                        m_nullValY1 = true;
                      else
                        m_negativeValY1  = true;
                      continue;
                    }
                    if( nTypeAxis == 1) {
                      if( f2coordData == 0 && cDatum.m_bOK )
                        m_zeroValY2 = true;
                      else if( f2coordData == 0 && !cDatum.m_bOK )
                        m_nullValY2 = true;
                      else
                        m_negativeValY2  = true;
                      continue;
                    }
                    if( nTypeAxis == 7) {
                      if( f2coordData == 0 && cDatum.m_bOK  )
                        m_zeroValX1 = true;
                      else if(f2coordData == 0 && !cDatum.m_bOK )
                        m_nullValX1 = true;
                      else
                        m_negativeValX1  = true;
                      continue;
                    }
                }
              else {
                    if( nTypeAxis == 0)
                      m_positiveValY1 = true;
                    else
                    if( nTypeAxis == 1)
                      m_positiveValY2 = true;
                    else
                    if( nTypeAxis == 7)
                      m_positiveValX1 = true;
                }
              // values outside the zoom area are ignored
              if(rZoomArea != null){
                if( (f2coordData < rZoomArea.getAdjMin())
                   || (f2coordData > rZoomArea.getAdjMax())) continue;
              }
              valuesFound.testRawValue(f2coordData);
          } // items
      } //groups
    } // series
  }
else if( nMode == 2) {
      // stacked: test the cumulative sums
      SeriesEnumerator member_enum = getResetSeriesEnumerator();
      GroupsEnumerator gp_enum = getResetGroupsEnumerator();
      while( gp_enum.hasMoreElements() ) {
        int g = gp_enum.nextGroup();
        PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);
        SumObj cSum = new SumObj();
        member_enum.reset();
        while(member_enum.hasMoreElements()) {
          int series = member_enum.nextSeries();
          PfjAssert.pfjAssert((series >= 0) && (series < m_nTotalSeries));
          if( nTypeAxis >= 0 && nTypeAxis <= 4 && sAxisAssignment[series] != nTypeAxis) continue;
          if( nTypeAxis == 1) m_dualY = true;
          if( nTypeAxis == 7) m_XY = true;
          if( m_dualY && m_XY ) {
            m_dualYX = true;
            m_dualY = false;
            m_XY = false;
          }
          for(int item = 0; item < numItems; item++) {
              DataItem di = df.getDataItem(item);
              if( di.ignoreInScaling() ) continue;
              if( ! AxisTemplate.isSameType(di.getAssocAxis(), nTypeAxis) ) continue;
              DatumObj cDatum =  getDataValue(series,g,di);
              double f2coordData = cDatum.m_fValue;
              if( f2coordData == 0.0 && !cDatum.m_bOK ) {
                    if( nTypeAxis == 0) {
                      m_nullValY1 = true;
                    }
                    else
                    if( nTypeAxis == 1) {
                      m_nullValY2 = true;
                    }
                    else
                    if( nTypeAxis == 7) {
                      m_nullValX1 = true;
                    }
                }
              if ( !cDatum.m_bOK ) continue;
              if ( f2coordData <= 0.0  && isBadValueInLogscale(nTypeAxis, f2coordData) ) {
                    if( nTypeAxis == 0) {
                      if( f2coordData == 0 && cDatum.m_bOK )
                        m_zeroValY1 = true;
                      else if( f2coordData == 0 && !cDatum.m_bOK )
                        m_nullValY1 = true;
                      else
                        m_negativeValY1  = true;
                      continue;
                    }
                    if( nTypeAxis == 1) {
                      if( f2coordData == 0 && cDatum.m_bOK )
                        m_zeroValY2 = true;
                      else if( f2coordData == 0 && !cDatum.m_bOK )
                        m_nullValY2 = true;
                      else
                        m_negativeValY2  = true;
                      continue;
                    }
                    if( nTypeAxis == 7) {
                      if( f2coordData == 0 && cDatum.m_bOK  )
                        m_zeroValX1 = true;
                      else if(f2coordData == 0 && !cDatum.m_bOK )
                        m_nullValX1 = true;
                      else
                        m_negativeValX1  = true;
                      continue;
                    }
                }
              else {
                    if( nTypeAxis == 0)
                      m_positiveValY1 = true;
                    else
                    if( nTypeAxis == 1)
                      m_positiveValY2 = true;
                    else
                    if( nTypeAxis == 7)
                      m_positiveValX1 = true;
                }
              // Each value is added to the running sum for its sign, axis and series type, and
              // every partial sum is tested. Values 4, -2 and 3 test 4, -2 and 7, so the range
              // covers every stack height.
              boolean positive = f2coordData >= 0.0;
              boolean secondaryAxis = nTypeAxis == 1;
              int seriesType = m_seriesTypes[series];
              double sum = cSum.getSum(positive, secondaryAxis, seriesType) + f2coordData;
              cSum.setSum(positive, secondaryAxis, seriesType, sum);
              valuesFound.testRawValue(sum);
          } // items
        } // series
      } // groups
}
else if( nMode == 5 ){
      // waterfall: each group continues from the total of the previous one
      SeriesEnumerator member_enum = getResetSeriesEnumerator();
      GroupsEnumerator gp_enum = getResetGroupsEnumerator();
      while( gp_enum.hasMoreElements() ) {
        int g = gp_enum.nextGroup();
        PfjAssert.pfjAssert(g >= 0 && g < m_nTotalGroups);
        SumObj cSum = new SumObj();
        member_enum.reset();
        while(member_enum.hasMoreElements()) {
          int series = member_enum.nextSeries();
          PfjAssert.pfjAssert((series >= 0) && (series < m_nTotalSeries));
          if( nTypeAxis >= 0 && nTypeAxis <= 4 && sAxisAssignment[series] != nTypeAxis) continue;
          for(int item = 0; item < numItems; item++) {
              DataItem di = df.getDataItem(item);
              if( di.ignoreInScaling() ) continue;
              if( ! AxisTemplate.isSameType(di.getAssocAxis(), nTypeAxis) ) continue;
              DatumObj cDatum =  getDataValue(series,g,di);
              double f2coordData = cDatum.m_fValue;
              if( !cDatum.m_bOK ) continue;
              // Values are forced to the sign of the first stored value, as in
              // `calcDataWaterfall`, and log-rejected values are skipped without touching the
              // sums. The carry is updated only while processing the enumerator's last series.
              // Group A with 5 and 3 tests 5 and 8 and carries 8, so group B's 2 tests 10.
              if( !cSum.m_bFirstTime && cSum.m_bFirstSetIsPositive == (f2coordData < 0.0) )
                f2coordData = -f2coordData;
              if( f2coordData <= 0.0 && isBadValueInLogscale(nTypeAxis, f2coordData) ) continue;
              boolean positive = f2coordData >= 0.0;
              boolean secondaryAxis = nTypeAxis == 1;
              int seriesType = m_seriesTypes[series];
              double sum = cSum.getSum(positive, secondaryAxis, seriesType) + f2coordData;
              cSum.setSum(positive, secondaryAxis, seriesType, sum);
              double total = sum + dCumulative;
              valuesFound.testRawValue(total);
              if( series == member_enum.getLastSeries() )
                dCumulative = total;
          } // items
        } // series
      } // groups
}
else if (nMode == 3 ) {
    // percentage: the scale is always 0..1
    for (int series = 0; series < m_nTotalSeries; ++series ) {
      if( nTypeAxis >= 0 && nTypeAxis <= 4 && sAxisAssignment[series] != nTypeAxis) continue;
      for (int group = 0; group < m_nTotalGroups; ++group) {
        for(int item = 0; item < numItems; item++) {
          DataItem di = df.getDataItem(item);
          if( di.ignoreInScaling() ) continue;
          if( ! AxisTemplate.isSameType(di.getAssocAxis(), nTypeAxis) ) continue;
          DatumObj cDatum =  getDataValue(series,group,di);
          double f2coordData = cDatum.m_fValue;
          if( !cDatum.m_bOK ) continue;
          // The first negative value ends the scan at once. The zero and positive flags then
          // reflect only the values read before it.
          if( f2coordData < 0.0 ) {
            m_negativeVal = true;
            valuesFound.testRawValue(1.0);
            valuesFound.testRawValue(0.0);
            return valuesFound;
          }
          if( f2coordData == 0.0 && cDatum.m_bOK )
            m_zeroVal = true;
          if( f2coordData > 0.0 )
            m_positiveVal = true;
        }
      }
    }
    valuesFound.testRawValue(1.0);
    valuesFound.testRawValue(0.0);
    return valuesFound;
}
else if (nMode != 4 ) {
    throw new AssertionException(1, 5, nMode);
}
else {
    // Only X1 (axis 7) may be scaled this way. The check sits inside the loops, so with no series
    // or groups an empty range is returned instead of an exception. Data items are not filtered by
    // axis here.
    for (int series = 0; series < m_nTotalSeries; ++series ) {
      for (int group = 0; group < m_nTotalGroups; ++group) {
        if( nTypeAxis != 7 )
          throw new AssertionException("FindLimit should not be called for Y1 axis");
        for(int item = 0; item < numItems; item++) {
          DataItem di = df.getDataItem(item);
          if( di.ignoreInScaling() ) continue;
          DatumObj cDatum =  getDataValue(series,group,di);
          double f2coordData = cDatum.m_fValue;
          if( cDatum.m_bOK && (f2coordData > 0.0 || !isBadValueInLogscale(nTypeAxis, f2coordData)) )
            valuesFound.testRawValue(f2coordData);
        }
      }
    }
}
  return valuesFound;
} // end findLimits

/**
 * Uses the coordinate of 0 when the scale must start at zero, or when a non-absolute layout has
 * negative data. Otherwise it uses the axis's own base coordinate.
 */
public int getBaseCoord(int series) {
  RelativeAxisObj axisObj = whichAxisForSeries(series, null);
  int coord;
  if( m_Perspective.getScaleFromZero() || (axisObj.hasNegData() && !m_bAbsolute) )
    coord = (int) axisObj.getValueCoord(0.0);
  else
    coord = (int) axisObj.getBaseCoord();
  return coord;
}

public int getDataCoord(int series, int group) {
  return getDataCoord(series, group, DataItem.DI_GENERAL, false);
}

/**
 * When `bCumulative` is set it returns the coordinate stored by the last data pass, which is only
 * valid after `calc()`. Otherwise it converts the raw value on the series' axis.
 */
public int getDataCoord(int series, int group, DataItem di, boolean bCumulative) {
  RelativeAxisObj axisObj = whichAxisForSeries(series, di);
  double value = getDataValue(series, group, di).m_fValue;
  if( bCumulative )
    return getDataCoordCum(series, group, di);
  return (int) axisObj.getValueCoord(value);
}

/**
 * Ignores the data item and returns the stored coordinate, so it is valid only after a data pass
 * has filled `m_numYCoords`.
 */
public int getDataCoordCum(int series, int group, DataItem di) {
  return m_numYCoords[series][group];
}

/**
 * Inverse of value-to-coordinate on the series' general axis. The group argument is not used.
 */
public double getDataFromCoord(int series, int group, int coord) {
  return whichAxisForSeries(series, DataItem.DI_GENERAL).getValueFromCoord(coord);
}

public double getDataFromCoord(int series, int group, DataItem di, int coord) {
  return whichAxisForSeries(series, di).getValueFromCoord(coord);
}

// negative values of non absolute riser areas are drawn as positive
public DatumObj getDataValue(int series, int group, DataItem di) {
  DatumObj valueObj = super.getDataValue(series, group, di);
  double value = valueObj.m_fValue;
  boolean bOK = valueObj.m_bOK;
  // The validity flag is kept and only the sign changes, -4 becoming 4. Every read in this class
  // goes through these overrides, so the scans and data passes see the flipped value.
  if( m_gt.isRiserArea() && !m_bAbsolute && value < 0.0 )
    valueObj = new DatumObj(-value, bOK);
  return valueObj;
}

public DatumObj getDataValue(int series, int group) {
  DatumObj valueObj = super.getDataValue(series, group);
  double value = valueObj.m_fValue;
  boolean bOK = valueObj.m_bOK;
  if( m_gt.isRiserArea() && !m_bAbsolute && value < 0.0 )
    valueObj = new DatumObj(-value, bOK);
  return valueObj;
}

/**
 * Matches the axis ID against X1, Y1 and Y2 only. A null ID or any other axis returns NaN.
 */
public double getAutoLowerSplitValue(IdentObj axisID) {
  if( axisID == null )
    return Double.NaN;
  if( m_X1Axis != null && axisID.equals(m_X1Axis.getAxisIdentObj()) )
    return m_X1Axis.getAutoLowerSplitValue();
  if( m_Y1Axis != null && axisID.equals(m_Y1Axis.getAxisIdentObj()) )
    return m_Y1Axis.getAutoLowerSplitValue();
  if( m_Y2Axis != null && axisID.equals(m_Y2Axis.getAxisIdentObj()) )
    return m_Y2Axis.getAutoLowerSplitValue();
  return Double.NaN;
}

public double getAutoHigherSplitValue(IdentObj axisID) {
  if( axisID == null )
    return Double.NaN;
  if( m_X1Axis != null && axisID.equals(m_X1Axis.getAxisIdentObj()) )
    return m_X1Axis.getAutoHigherSplitValue();
  if( m_Y1Axis != null && axisID.equals(m_Y1Axis.getAxisIdentObj()) )
    return m_Y1Axis.getAutoHigherSplitValue();
  if( m_Y2Axis != null && axisID.equals(m_Y2Axis.getAxisIdentObj()) )
    return m_Y2Axis.getAutoHigherSplitValue();
  return Double.NaN;
}

public int getMarkerSize(int series, int group) {
  return m_Perspective.getMarkerSize(series, group);
}

public MarkerTemplate getMarkerShape(IdentObj styleID) {
  return m_Perspective.getMarkerTemplate(styleID);
}

// snaps the value to the nearest Y1 axis label unless exact colors are wanted
public double getQuantizedDataValue(int series, int group, DataItem di) {
  double value = getDataValue(series, group, di).m_fValue;
  if( !m_Perspective.getExactColorByHeight() ) {
    Vector labels = m_Y1Axis.getNumericLabelsAsDouble();
    int size = labels.size();
    PfjAssert.pfjAssert(size > 1);
    boolean bFound = false;
    for( int k = 1; k < size && !bFound; k++ ) {
      double dLow = ((Double) labels.elementAt(k - 1)).doubleValue();
      if( value < (dLow + ((Double) labels.elementAt(k)).doubleValue()) / 2.0 ) {
        value = dLow;
        bFound = true;
      }
    }
    if( !bFound )
      value = ((Double) labels.elementAt(size - 1)).doubleValue();
  }
  return value;
}

public RelativeAxisObj getX1Axis() {
  return m_X1Axis;
}

public RelativeAxisObj getY1Axis() {
  return m_Y1Axis;
}

public RelativeAxisObj getY2Axis() {
  return m_Y2Axis;
}

public RelativeAxisObj getO1Axis() {
  return m_O1Axis;
}

/**
 * Clears the axes so `createAxes` starts fresh. Y3 to Y5 are not cleared here.
 */
public void init(Perspective perspective) {
  super.init(perspective);
  m_O1Axis = null;
  m_X1Axis = null;
  m_Y1Axis = null;
  m_Y2Axis = null;
  m_Z1Axis = null;
}

protected boolean isAxisAscending(int series) {
  return whichAxisForSeries(series, DataItem.DI_GENERAL).isAscending();
}

/**
 * True as soon as any enumerated series has type 1. A chart with no series returns false.
 */
public boolean isComboWithBar() {
  boolean bFound = false;
  SeriesEnumerator enumerator = new SeriesEnumerator(m_Perspective, m_Access, true);
  while( enumerator.hasMoreElements() && !bFound ) {
    int s = enumerator.nextSeries();
    PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);
    if( m_seriesTypes[s] == 1 )
      bFound = true;
  }
  return bFound;
}

/**
 * Graph type 102 is never reported as such a combo. Otherwise the result is true as soon as any
 * series has a type other than 1.
 */
public boolean isComboWithNonBar() {
  boolean bFound = false;
  if( m_Perspective.getGraphType() == 102 )
    return false;
  SeriesEnumerator enumerator = new SeriesEnumerator(m_Perspective, m_Access, true);
  while( enumerator.hasMoreElements() && !bFound ) {
    int s = enumerator.nextSeries();
    PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);
    if( m_seriesTypes[s] != 1 )
      bFound = true;
  }
  return bFound;
}

public boolean isZoomingArmed() {
  return m_Perspective.getZoomList().isCurrentlyZoomed();
}

// previous series (in reverse order) assigned to the given axis
protected int prevSeriesForAxis(int series, int axisID) {
  // Only the axis assignment is compared. Validity, sign and series type are not checked, unlike
  // the group-aware overload.
  SeriesEnumerator enumerator = m_sEnumReverseForPrev;
  int prev = NO_PREVIOUS_SERIES;
  enumerator.reset();
  while( enumerator.hasMoreElements() ) {
    int s = enumerator.nextSeries();
    if( s < series && getAxisAssignment(s) == axisID ) {
      prev = s;
      break;
    }
  }
  return prev;
}

// previous valid series of the same type on the same axis and side of zero
protected int prevSeriesForAxis(int series, int group, int axisID, boolean bBelowZero) {
  SeriesEnumerator enumerator = m_sEnumReverseForPrev;
  int prev = NO_PREVIOUS_SERIES;
  int seriesType = m_seriesTypes[series];
  enumerator.reset();
  while( enumerator.hasMoreElements() ) {
    int s = enumerator.nextSeries();
    if( s >= series )
      continue;
    int assigned = getAxisAssignment(s);
    if( assigned != axisID || !m_dataOK[s][group] )
      continue;
    RelativeAxisObj axis;
    switch( assigned ) {
      case 0:
        axis = m_Y1Axis;
        break;
      case 1:
        axis = m_Y2Axis;
        break;
      case 2:
        axis = m_Y3Axis;
        break;
      case 3:
        axis = m_Y4Axis;
        break;
      case 4:
        axis = m_Y5Axis;
        break;
      case 7:
        axis = m_X1Axis;
        break;
      case 8:
        axis = m_Z1Axis;
        break;
      default:
        throw new AssertionException("Invalid axis = " + assigned);
    }
    int zero = (int) axis.getValueCoord(0.0);
    boolean bPrevBelowZero = m_numYCoords[s][group] < zero;
    if( !bPrevBelowZero && getDataValue(s, group, DataItem.DI_GENERAL).m_fValue < 0.0 )
      bPrevBelowZero = true;
    if( bPrevBelowZero == bBelowZero && m_seriesTypes[s] == seriesType ) {
      prev = s;
      break;
    }
  }
  return prev;
}

/**
 * Both wrappers pass the axis object's ID, which must match the codes returned by
 * `getAxisAssignment`.
 */
protected int prevSeriesForAxis(int series, int group, RelativeAxisObj axis, boolean bBelowZero) {
  return prevSeriesForAxis(series, group, axis.getAxisObjID(), bBelowZero);
}

protected int prevSeriesForAxis(int series, RelativeAxisObj axis) {
  return prevSeriesForAxis(series, axis.getAxisObjID());
}

// adds the value to the running sum and stores the coordinate of the new sum
protected double processOneStackedValue(int series, int group, RelativeAxisObj axis, double value, SumObj sum) {
  // The bucket is on the secondary axis only when the axis object is `m_Y2Axis` itself. An
  // off-scale total marks the point invalid and leaves both the sum and the coordinate unchanged,
  // but the new total is still returned, and `calcDataWaterfall` uses it as the start value.
  boolean positive = value >= 0.0;
  boolean secondaryAxis = axis == m_Y2Axis;
  int seriesType = m_seriesTypes[series];
  double newSum = sum.getSum(positive, secondaryAxis, seriesType) + value;
  if( isIgnoredOffScale(axis, newSum) ) {
    m_dataOK[series][group] = false;
  }
  else {
    sum.setSum(positive, secondaryAxis, seriesType, newSum);
    m_numYCoords[series][group] = (int) axis.getValueCoord(newSum);
  }
  return newSum;
}

/**
 * Releases the axes before the base class. Y3 to Y5 are not released here.
 */
public void releaseReferences() {
  if( m_O1Axis != null )
    m_O1Axis.releaseReferences();
  if( m_X1Axis != null )
    m_X1Axis.releaseReferences();
  if( m_Y1Axis != null )
    m_Y1Axis.releaseReferences();
  if( m_Y2Axis != null )
    m_Y2Axis.releaseReferences();
  if( m_Z1Axis != null )
    m_Z1Axis.releaseReferences();
  super.releaseReferences();
}

/**
 * True when at least one series is on assignment 0 and another is on any other assignment. The
 * scan stops as soon as both are seen.
 */
public boolean seriesAssignedToBothAxes() {
  boolean bOnY1 = false;
  boolean bOnOther = false;
  SeriesEnumerator enumerator = getResetSeriesEnumerator();
  while( enumerator.hasMoreElements() ) {
    int s = enumerator.nextSeries();
    PfjAssert.pfjAssert(s >= 0 && s < m_nTotalSeries);
    int assigned = getAxisAssignment(s);
    bOnY1 |= assigned == 0;
    bOnOther |= assigned != 0;
    if( bOnY1 && bOnOther )
      break;
  }
  return bOnY1 && bOnOther;
}

/**
 * Hook that `findLimits` calls before scanning data, so a subclass can seed the range with values
 * that do not come from the data. It does nothing here.
 */
public void setNonDataLimits(MinMaxObj limits){
//base does not do anything
}
/**
 * Maps the assignment code from `axisAssignedToSeries` onto the axis fields. Unknown codes, or
 * axes that were never built, give null. The data passes skip such series, while the draw methods
 * use the result without a null check.
 */
protected RelativeAxisObj
  whichAxisForSeries( int series, DataItem di) {
  RelativeAxisObj axis = null;
  int nSeries = axisAssignedToSeries(series, di);
  switch (nSeries) {
    case 0:
      axis = m_Y1Axis;
      break;
    case 1:
      axis = m_Y2Axis;
      break;
    case 2:
      axis = m_Y3Axis;
      break;
    case 3:
      axis = m_Y4Axis;
      break;
    case 4:
      axis = m_Y5Axis;
      break;
    case 7:
      axis = m_X1Axis;
      break;
    case 8:
      axis = m_Z1Axis;
      break;
    default:
      axis = null;
      break;
    }
  return axis;
}

/**
 * Multi-Y charts always use the series' axis assignment. Otherwise the data item's associated axis
 * wins unless it is 0 or the item is null, in which case the series assignment is used. An X item
 * with axis 7 in a normal chart therefore maps to X1.
 */
public int axisAssignedToSeries(int series, DataItem di) {

  int nSeries;
  if( m_gt.isMultiY() ) {
      nSeries = getAxisAssignment(series);
  } else {
      int assocAxis;
      if ( di == null )
          assocAxis = 0;
      else
          assocAxis = di.getAssocAxis();

      if (assocAxis == 0 )
        nSeries = getAxisAssignment(series);
      else
        nSeries = assocAxis;
  }
  return nSeries;

} // end axisAssignedToSeries


/**
 * The tests run in priority order: frame-edge extension without bars, then bar charts (absolute,
 * or stacked dual-Y with series on both axes), then Pareto among charts that are neither area nor
 * marker charts. Area and marker charts take the final branch. Any case not matched keeps the
 * default of 1.
 */
protected int whichOrdType() {
      int rawOrd = 1;
      if( m_bExtendToFrameEdge && !m_bIsThisAComboWithBar )
        rawOrd = 6;
      else if( m_gt.isRiserBar() ){
          if( m_bAbsolute ){
            rawOrd = 0;
            }
          else if( m_bStacked && m_gt.isDualY() && !m_gt.isBipolar()
                   && seriesAssignedToBothAxes() ) {
            rawOrd = 3;
            }
        }// riserbars
      else if( !m_gt.isRiserArea() && !m_gt.isRiserMarker() ){
          if( m_gt.isParetoType() )
              rawOrd = 10;
        }
      else {
            rawOrd = 2;
      }
  return rawOrd;
} // end whichOrdType



/**
 * Searching resumes after the inserted text, so a destination that contains the source is not
 * matched again. "a%b" with "%" replaced by "%%" gives "a%%b" and stops. The source must not be
 * empty.
 */
String ReplaceMacro(String rawData,String sSource, String sDestination) {
  String sRet = "";
  String sTemp = rawData;
  int idx;
  int remnant;
  int from = 0;
  int srcLen = sSource.length();

  // Each pass searches the rewritten string after the last inserted text: "a%b%" with "%" to "-"
  // gives "a-b-".
  while( (idx = sTemp.indexOf(sSource, from)) != -1) {
    String sPre = sTemp.substring(0, idx);
    sRet = sPre + sDestination;
    remnant = idx + srcLen;
    sTemp = sRet + sTemp.substring(remnant, sTemp.length());
    from = sRet.length();
  }
  return sTemp;
} //ReplaceMacro

/**
 * Callers change the returned point in place: `calcDataValuePosition` nudges it and `drawLines`
 * clips it. A fresh object per call keeps any stored positions unchanged.
 */
protected abstract Point getCoords(int s, int g);
/**
 * `calcDataAbsolute` calls this once per point, passing one formatted string per data item in
 * data-item order, together with the bubble or scatter template.
 */
protected abstract String processDataTextTemplate(String[] sValues,
                     String sTemplate);


//Keeps cumulative sums per sign, per axis (Y1 / Y2) and per series type
class SumObj {
  /**
   * Each array has one slot per series-type bucket: slot 1 for type 2, slot 2 for type 3, slot 0
   * for every other type. Untouched buckets read as 0.
   */
  double m_sumPosY1 [];
  double m_sumPosY2 [];
  double m_sumNegY1 [];
  double m_sumNegY2 [];
  /**
   * Set by the first `setSum` on this object from that sum's sign. The waterfall code flips later
   * values to match it.
   */
  boolean m_bFirstSetIsPositive;
  boolean m_bFirstTime = true;
  
  public SumObj(){
    int size = 3;
    m_sumPosY1 = new double[size];
    m_sumPosY2 = new double[size];
    m_sumNegY1 = new double[size];
    m_sumNegY2 = new double[size];
  }
  /**
   * Returns the total of the bucket chosen by sign, axis and series type. A bucket nothing was
   * added to returns 0.
   */
  public double getSum(boolean bPostive, boolean secondaryAxis, int typeSeries) {
    double dRet = 0.0;
    int pos;
    switch(typeSeries){
    case 2:
      pos = 1;
      break;
    case 3:
      pos = 2;
      break;
    default:
      pos = 0;
    }
    if( bPostive ) {
      if( secondaryAxis ) {
      dRet = m_sumPosY2[pos];
      }
      else {
      dRet = m_sumPosY1[pos];
      }
    }
    else {
      if( secondaryAxis ) {
      dRet = m_sumNegY2[pos];
      }
      else {
      dRet = m_sumNegY1[pos];
      }
    }
    return dRet;
  }
//the sign of the first sum set is remembered
  public void setSum(boolean positiveFirst, boolean secondaryAxis, int typeSeries, double sum) {
    int pos;
    switch(typeSeries){
    case 2:
      pos = 1;
      break;
    case 3:
      pos = 2;
      break;
    default:
      pos = 0;
    }
    if( positiveFirst ) {
      if( secondaryAxis ) {
      m_sumPosY2[pos] = sum;
      }
      else {
      m_sumPosY1[pos] = sum;
      }
    }
    else {
      if( secondaryAxis ) {
      m_sumNegY2[pos] = sum;
      }
      else {
      m_sumNegY1[pos] = sum;
      }
    }
    if( m_bFirstTime) {
      m_bFirstSetIsPositive = positiveFirst;
      m_bFirstTime = false;
    }
  }
} //end SumObj

// x at which the line through the two points reaches dataY
protected double calcxPosition(Point pt0,Point pt1,double dataY)
 {
 	double x0,x1,y0,y1,m,b,dataX = 0.0;
	x0=pt0.x ;
	y0=pt0.y ;
	x1=pt1.x ;
	y1=pt1.y ;
        m = (y0-y1) / (x0-x1);
        b = y0 - (m * x0);
        dataX = (dataY - b) / m;
   return (dataX);
 }

// y of the line through the two points at dataX
protected double calcyPosition(Point pt0,Point pt1,double dataX)
 {
 	double x0,x1,y0,y1,m,b,dataY = 0.0;
	x0=pt0.x ;
	y0=pt0.y ;
	x1=pt1.x ;
	y1=pt1.y ;

        m = (y0-y1) / (x0-x1);
        b = y0 - (m * x0);
        dataY = (m * dataX) + b;
   return (dataY);
 }

/**
 * Builds a step corner: if the x values differ, it returns a new point at the start's x and the
 * target's y, otherwise the target itself. Start (10,40) and target (30,80) give (10,80).
 */
protected Point checkEndPointVertical( Point ptStartLocated,int series , int group, Point ptVirtualCoords )
{
    Point ptNew = new Point();
    if( ptStartLocated.x != ptVirtualCoords.x ){
          ptNew.y = ptVirtualCoords.y;
          ptNew.x = ptStartLocated.x;
          return ptNew;
       }
    return ptVirtualCoords;
}

/**
 * Appends a corner built from the last point already in the vector. The vector must not be empty,
 * since `lastElement` throws on an empty `Vector`. Unlike the point-returning variants, something
 * is always appended.
 */
protected void checkEndPointVert( Vector v, Point ptStartLocated,int series , int group, Point ptVirtualCoords )
{
    LineDesc aLineDesc = null;
    Point ptNew = new Point();
    Point ptLast = ((LineDesc)v.lastElement()).getPt();
    aLineDesc = new LineDesc(); 
    if( ptStartLocated.x != ptLast.x ){
          ptNew.y = ptLast.y;
          ptNew.x = ptStartLocated.x;
          aLineDesc.setLineDesc(ptNew, series, group);
       }
    else aLineDesc.setLineDesc(ptLast, series, group);
    v.add(aLineDesc);
}


/**
 * Appends a corner at the start's y and the target's x, but only when the y values differ. Nothing
 * is added for points already level.
 */
protected void checkStartPointHoriz( Vector v, Point ptStartLocated,int series , int group, Point ptVirtualCoords )
{
    LineDesc aLineDesc = null;
    Point ptNew = new Point();
    if( ptStartLocated.y != ptVirtualCoords.y ){
          aLineDesc = new LineDesc(); 
          ptNew.y = ptStartLocated.y;
          ptNew.x = ptVirtualCoords.x;
          aLineDesc.setLineDesc(ptNew, series, group);
          v.add(aLineDesc);
       }
}
/**
 * Returns a new point at the start's y and the target's x when the y values differ, otherwise the
 * target itself.
 */
protected Point checkStartPointHorizontal( Point ptStartLocated,int series , int group, Point ptVirtualCoords )
{
     Point ptNew = new Point();
    if ( ptStartLocated.y != ptVirtualCoords.y ) {
          ptNew.y = ptStartLocated.y;
          ptNew.x = ptVirtualCoords.x;
          return ptNew;
      } 
      return ptVirtualCoords;
}

/**
 * Same rule as `checkEndPointVertical`: a new point at the start's x and the target's y when the x
 * values differ.
 */
protected Point checkStartPointVertical( Point ptStartLocated,int series , int group, Point ptVirtualCoords )
{
     Point ptNew = new Point();
    if ( ptStartLocated.x != ptVirtualCoords.x ) {
          ptNew.y = ptVirtualCoords.y;
          ptNew.x = ptStartLocated.x;
          return ptNew;
      } 
      return ptVirtualCoords;
}//end checkStartPointVertical()


/**
 * Same rule as `checkStartPointHorizontal`, applied to an end point.
 */
protected Point checkEndPointHorizontal( Point ptStartLocated,int series , int group, Point ptVirtualCoords )
{
     Point ptNew = new Point();
     if ( ptStartLocated.y != ptVirtualCoords.y ) {
          ptNew.y = ptStartLocated.y;
          ptNew.x = ptVirtualCoords.x;
          return ptNew;
      } 
     return ptVirtualCoords;
}//end checkEndPointHorizontal()


/**
 * Always appends one entry: the corner at the start's x when the x values differ, otherwise the
 * target point itself.
 */
protected void checkStartPointVert( Vector v, Point ptStartLocated,int series , int group, Point ptVirtualCoords )
{
    LineDesc aLineDesc = null;
    Point ptNew = new Point();
    aLineDesc = new LineDesc(); 
    if ( ptStartLocated.x != ptVirtualCoords.x ) {
          ptNew.y = ptVirtualCoords.y;
          ptNew.x = ptStartLocated.x;
          aLineDesc.setLineDesc(ptNew, series, group);
       }
     else aLineDesc.setLineDesc(ptVirtualCoords, series, group);
     v.add(aLineDesc);
}//end checkStartPointVert()


/**
 * Appends a corner at the start's y and the last point's x, only when the y values differ. Like
 * `checkEndPointVert`, it needs a non-empty vector.
 */
protected void checkEndPointHoriz( Vector v, Point ptStartLocated,int series , int group, Point ptVirtualCoords )
{
    LineDesc aLineDesc = null;
    Point ptNew = new Point();
    Point ptLast = ((LineDesc)v.lastElement()).getPt();
    if ( ptStartLocated.y != ptLast.y ) {
          ptNew.y = ptStartLocated.y;
          ptNew.x = ptLast.x;
          aLineDesc = new LineDesc();
          aLineDesc.setLineDesc(ptNew, series, group);
          v.add(aLineDesc);
      } 
}//end checkEndPointHoriz()

// a point of a line with the series and group it belongs to
class LineDesc {
        protected Point m_pt;
        protected int m_nSeries = 0;
        protected int m_nGroup = 0;

/**
 * Declared with a `void` return type, so Java treats this as an ordinary method. `new LineDesc()`
 * uses the implicit constructor, and callers here set the fields through `setLineDesc`.
 */
public void LineDesc(){
   m_pt = null;
   m_nSeries  = 0;
   m_nGroup = 0;
}

public void LineDesc(Point aPt, int aSeries, int aGroup){
  m_pt  =  aPt;
  m_nSeries  = aSeries;
  m_nGroup = aGroup;
}
/**
 * Keeps a reference to the given point rather than a copy, so later changes to that point show
 * through `getPt`.
 */
public void setLineDesc(Point aPt, int aSeries, int aGroup){
  m_pt  =  aPt;
  m_nSeries  = aSeries;
  m_nGroup = aGroup;
}
public int getGroup(){
  return m_nGroup;
}
public int getSeries(){
  return m_nSeries;
}
public Point getPt(){
  return m_pt;
}
}//end of Class

} // end class
