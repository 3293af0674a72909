/*
 * Lays out a pie chart, or a grid of pies with one per group, and creates the draw objects for
 * slice tops, walls, rings, feeler lines and labels. calc() resets per-pass state and sizes the
 * group label strip and feeler style. Then calcSinglePie or calcMultiplePies sizes a radius with
 * calcSinglePieRadius and calls drawPie. drawPie fills m_slices, splits slices that cross the 0.25
 * or 0.75 fractions, sorts them by y extent, emits walls and tops in passes, then positions and
 * draws labels. Label text, widths and sides come from getSliceLabels, indexed by slice index, and
 * all geometry is in virtual units converted through m_VC.
 */
package oracle.dss.graph.pfj;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.BlackBoxObj;
import oracle.dss.graph.pfj.draw.DetLabel;
import oracle.dss.graph.pfj.draw.DetLine;
import oracle.dss.graph.pfj.draw.DetPolygon;
import oracle.dss.graph.pfj.draw.DetRect;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.graph.pfj.draw.SimpleBlackBoxObj;
import oracle.dss.graph.pfj.draw.TextStyleObj;

/**
 * Extends JChart_2D. calc() and copyParams() run the superclass step first. The protected hooks
 * getSliceObjectID, isPieBarSliceOK and getPieRotation return defaults that a subclass can
 * override.
 */
public class JChart_2D_Pie extends JChart_2D
{
  public static final boolean DEBUG_2D_PIE = false;
  /**
   * Gap in dest units between the drill title and the pie frame; calcDrillLabel converts it with
   * destToVirtHeight.
   */
  public static final int DRILL_LABEL_MARGIN = 10;
  /**
   * Inner ring radius as a fraction of the outer radius, from the ring size percent. It is 0.0 for
   * non-ring graph types, which makes calcArcPoints skip the inner polygon and drawSliceRing
   * return at once.
   */
  double    m_fRingPct;
  /**
   * Tilt as a fraction (percent / 100). createSliceObj multiplies the vertical radius by 1 - tilt,
   * so 0.4 draws the pie 60% as tall, and calcFeelerPoints pushes feeler joints further out by
   * half of it.
   */
  double    m_fPieTilt;
  /**
   * Depth as a fraction (percent / 100); drawPie turns it into m_nThickOffset as a share of one
   * tenth of the frame height.
   */
  double    m_fThickness;
  /**
   * Longest label length in characters seen by getSliceLabels; it is raised there and is not
   * cleared in calc.
   */
  double    m_maxStrLength;
  /**
   * Columns per row for multiple pies; PPR_AUTOMATIC makes calcMultiplePies derive the count from
   * the number of groups and the frame shape.
   */
  int       m_nPiesPerRow;
  /**
   * Selects the label content in getLabel: 0 is the value, 1 the percent, 2 the series name, and 3
   * the name with percent. Any other value yields "!".
   */
  int       m_bPieLabelDisplay;
  /**
   * Number format code and pattern that TDGNumberFormat uses when no number format callback is
   * installed.
   */
  int       m_nFeelerTextFormat;
  String    m_strFeelerTextFormatPattern;
  /**
   * Label placement mode. 0 draws no slice labels, 1 uses feeler lines with labels in side
   * columns, 2 sets labels beside the feeler joint, and other values place labels inside the
   * slice. Modes 0 and 3 also let calcSinglePieRadius ignore label width.
   */
  int       m_nPieFeelerTextDisplay;
  /**
   * Graph type flags, matched by type name in copyParams; m_bGTMultiple is also true for every
   * proportional type.
   */
  boolean   m_bGTHasRing;
  boolean   m_bGTProportional;
  boolean   m_bGTMultiple;
  /**
   * Draws the total inside a ring pie; drawPie honours it only when m_bGTHasRing is also set.
   */
  boolean   m_bShowPieTotal;
  /**
   * When set, group labels are read through an enumerator reset in the opposite direction, so the
   * label index can differ from the data group index.
   */
  boolean   m_bReverseGroups;
  /**
   * Set to 1 in copyParams, which makes calcFeelerPoints put each slice's feeler start point on
   * the crust; other values place it at a depth between ring and crust.
   */
  int       m_nKissingFeelers;
  /**
   * Vertical extrusion of the pie in virtual units; when it is 0, drawPie draws only the tops.
   */
  int       m_nThickOffset;
  int       m_nRadius;
  /**
   * Radius from the sizing step, kept so that proportional pies scale from the same base each time
   * drawPie overwrites m_nRadius.
   */
  int       m_nSaveRadius;
  int       m_temp;
  /**
   * Sum of positive values in the current pie. m_fHighestGroupTotal is the largest group total and
   * serves as the denominator for proportional radii.
   */
  double    m_fPieTotal;
  double    m_fHighestGroupTotal;
  /**
   * Frame of the pie being drawn; in multiple mode it is the same Rectangle object that
   * calcMultiplePies moves for each cell.
   */
  Rectangle m_rPieFrame;
  /**
   * Slices of the current pie. drawPie sizes the array at the series count plus five, leaving
   * spare entries beyond the originals for split pieces up to m_nSliceCount.
   */
  PieSliceObj       [] m_slices;
  int        m_nSliceCount;
  /**
   * Set only by calcSinglePie, to a quarter of the frame height capped at 2000.
   */
  int        m_nLabelHeight;
  /**
   * Height reserved above each pie for its group label, 0 when no label is shown. drawPie and the
   * label packers add it to the frame y when computing the centre and the top edge.
   */
  int        m_nPieLabelHeight;
  int        m_nXCenter;
  int        m_nYCenter;
  /**
   * Horizontal limits for slice labels: the frame's x plus the margin, and its mirror about the
   * pie centre.
   */
  int        m_sliceLabelLeftEdge;
  int        m_sliceLabelRightEdge;
  /**
   * Measured dest width of each label, indexed like m_vectStrLabels; it starts with 25 entries and
   * doubles when full.
   */
  int        [] m_stringWidths;
  /**
   * Untruncated text of labels that were shortened, indexed by slice index; other entries stay
   * null and DetLabel receives that null.
   */
  String              []m_fullSliceLabels;
  int                 m_maxLabelWidthDest;
  /**
   * Label texts in the order in which createSliceObjects assigns m_nSliceIdx, with the combined
   * other label last; truncation replaces entries in place.
   */
  Vector              m_vectStrLabels;
  /**
   * Labels split by the side of the pie their mid-angle falls on; radius sizing and packing use
   * only their counts.
   */
  Vector              m_leftSliceLabels;
  Vector              m_rightSliceLabels;
  /**
   * Cached metrics of the feeler font; calc clears the cache so each pass measures with the
   * current style.
   */
  FontMetrics         m_sliceLabelFM;
  /**
   * Widest label by one font line, in virtual units, set by calcFeelerLabels.
   */
  Dimension           m_labelDimVC;
  int                 m_nLineWidthFeeler;
  /**
   * Pivot line length and label gap in dest and virtual units, set by calcPivotLineAndGap from the
   * space available.
   */
  int                 m_pivotLineVirt;
  int                 m_pivotLineDest;
  int                 m_feelerTextGapVirt;
  int                 m_feelerTextGapDest;
  /**
   * Whole plot rectangle for pies; single mode draws in it directly and multiple mode divides it
   * into cells.
   */
  Rectangle           m_rOPI_PieFrame;
  /**
   * Series index of the pie-bar slice, clamped in copyParams to the first enumerated series when
   * out of range.
   */
  int                 m_nPieBarSlice;
  /**
   * First and last crust points of the pie-bar series slice, recorded by createTopPoly.
   */
  Point               m_ptTopSlice;
  Point               m_ptBottomSlice;
  TextStyleObj        m_textStyleFeelers;
  /**
   * Per series and group flags, allocated only when the other series option is on. They record
   * whether a value fell into the other slice and whether it was drawn as its own slice.
   */
  boolean             [][]m_bSeriesPartOfOther;
  boolean             [][]m_bSeriesDrawn;
  /**
   * Set when at least one value was folded into the other slice.
   */
  boolean             m_bOtherPercentage;
  /**
   * Set by the label pass when a label mid-angle lies within 0.08 of 0 or of 0.5; the radius
   * calculation then reserves a full label height instead of half.
   */
  boolean             m_bLabelsAtTopOrBottom;
  boolean             m_sliceLabelTruncated;
  /**
   * Set when any slice is detached; drawAllSliceLabels then uses wrapped columns instead of trying
   * circular placement.
   */
  boolean             m_DetachPresent;
  /**
   * Scratch shapes from createCrustPoly and createTopPoly, read by the DetPolygon built right
   * after each call.
   */
  Area                m_area;
  Arc2D               m_arc2D;
  /**
   * Horizontal and vertical radii of the current slice in dest units, used to build the Arc2D
   * outlines.
   */
  double              m_xRadius;
  double              m_yRadius;
  /**
   * Drill title rectangle and identifiers, set by calcDrillLabel; getTitle and getTitleBox read
   * the identifiers.
   */
  Rectangle           m_drillLabelRect;
  IdentObj            m_drillLabel;
  IdentObj            m_drillLabelBox;
  /**
   * Group label style built by calcPieLabelHeight and reused by drawPieGroupLabel.
   */
  TextStyleObj        m_pieLabelTextStyleObj;
  VC                  m_VC;
  /**
   * Extreme x of the current pie including detach offsets. drawPie resets them to 50000 and -50000
   * so that the first slice replaces both.
   */
  int                 m_leftMostPointOfPie;
  int                 m_rightMostPointOfPie;
  /**
   * Feeler font height in dest units, set by getSliceLabels.
   */
  int                 m_sliceLabelFontHeight;
  /**
   * MARGIN converted to virtual height and width once per calc.
   */
  int                 m_virtMarginHeight;
  int                 m_virtMarginWidth;
  /**
   * Vertical gap between stacked labels: FONT_GAP times the font height in virtual units.
   */
  int                 m_sliceLabelGap;
  public static final double SLIGHTLY_SHADED            = 0.8;
  public static final double MORE_SHADED                = 0.6;
  public static final double MOST_SHADED                = 0.4;
  /**
   * Sentinel detach angle; when createSliceObj receives it, it aims the detach along the slice's
   * mid-angle.
   */
  public static final double UNKNOWN_ANGLE              = -7.0;
  /**
   * Bases added to the slice index to form the misc ID of each part's draw object, so the parts of
   * one slice get distinct IDs.
   */
  public static final int TYPE_TOP                      = 1000;
  public static final int TYPE_LEFT                     = 2000;
  public static final int TYPE_RIGHT                    = 3000;
  public static final int TYPE_CRUST                    = 4000;
  public static final int TYPE_RING                     = 5000;
  /**
   * Misc IDs that tell the two feeler line segments apart.
   */
  public static final int RADIAL_FEELER                 = 100;
  public static final int PIVOT_FEELER                  = 200;
  /**
   * Pies-per-row value that asks calcMultiplePies to choose the column count.
   */
  public static final int PPR_AUTOMATIC                 = 0;
  public static final int MAX_PIELABELHEIGHT            = 2500;
  public static final int LABEL_COMPENSATION            = 2;
  /**
   * Divisor of the frame height for m_nLabelHeight in calcSinglePie.
   */
  public static final int AVG_PIELABEL_SIZE             = 4;
  /**
   * Margin in dest units around the pie and the label columns.
   */
  public static final int MARGIN                        = 5;
  /**
   * Bounds in dest units for the pivot line and the label gap computed by calcPivotLineAndGap.
   */
  public static final int MAX_PIVOT_LINE                = 5;
  public static final int MIN_PIVOT_LINE                = 2;
  public static final int MAX_FEELER_TEXT_GAP           = 3;
  public static final int MIN_FEELER_TEXT_GAP           = 1;
  public static final int MIN_CHARS_FOR_TRUNCATION      = 0;
  /**
   * Results of checkForCollisions. TOP and BOTTOM name the label group that overlapped; BOTH means
   * both groups or a mixed pair.
   */
  public static final int COLLISION_NONE                = 0;
  public static final int COLLISION_BOTH                = 1;
  public static final int COLLISION_TOP                 = 2;
  public static final int COLLISION_BOTTOM              = 3;
  /**
   * Gap between labels as a fraction of the font height.
   */
  public static final double FONT_GAP                   = 0.33;
  /**
   * Share of the usable width that calcSinglePieRadius uses as the smallest radius when labels
   * compete for room.
   */
  public static final double MIN_RADIUS                 = 0.25;

  /**
   * Runs one layout pass. The superclass step comes first so data access and counts are ready. The
   * highest group total is computed before any pie is drawn because drawPie scales proportional
   * radii by it, and truncation found while drawing is reported once at the end.
   */
  public void calc()
  {
    super.calc();
    calcHighestGroupTotal();
    if (m_Perspective.getOtherSeries())
    {
      // Allocates the flag tables over all series and groups, because createSliceObjects indexes
      // them by absolute series and group numbers.
      createSeriesPartOfOther(m_nTotalSeries, m_nTotalGroups);
      createSeriesDrawn(m_nTotalSeries, m_nTotalGroups);
    }
    m_bOtherPercentage = false;
    m_VC = m_Perspective.getVC();
    m_vectStrLabels = null;
    m_sliceLabelTruncated = false;
    m_fullSliceLabels = null;
    m_nPieLabelHeight = 0;
    m_DetachPresent = false;
    // Clears the cached metrics so the next getSliceLabelFontMetrics call measures with the style
    // created below.
    m_sliceLabelFM = null;
    m_virtMarginHeight = m_VC.destToVirtHeight(MARGIN);
    m_virtMarginWidth = m_VC.destToVirtWidth(MARGIN);
    if (m_Perspective.getDisplay(296))
    {
      // Reserves the group label strip only when group labels are displayed; otherwise the height
      // stays 0.
      m_nPieLabelHeight = calcPieLabelHeight();
    }
    // Must run before the gap calculation, because getSliceLabelFontMetrics reads its font from
    // m_textStyleFeelers.
    createFeelerTextStyle();
    // Example: a 12 px font that converts to 300 virtual units gives a gap of 99.
    m_sliceLabelGap = (int) (m_VC.destToVirtHeight(
                                 TextStyleObj.getFontHeight(getSliceLabelFontMetrics())) * FONT_GAP);
    if (m_bGTMultiple)
    {
      calcMultiplePies();
    }
    else
    {
      calcSinglePie();
    }
    // Adds the drill title above the pie frame when drilling is on.
    calcDrillLabel();
    // Only a pass with truncated labels sends an identifier for the slice labels.
    if (m_sliceLabelTruncated)
    {
      m_Perspective.setSliceLabelsTruncated(m_sliceLabelTruncated,
                                            new IdentObj(295));
    }
    else
    {
      m_Perspective.setSliceLabelsTruncated(m_sliceLabelTruncated,
                                            null);
    }
    fireInapropriateDataEvent();
  }

  public void calcDataScrollers()
  {
  }

  /**
   * Largest positive group total across the enumerated groups, computed only for proportional
   * types. Otherwise it stays 0, which drawPie treats as no scaling.
   */
  public void calcHighestGroupTotal()
  {
    GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access, true);
    m_fHighestGroupTotal = 0.0;
    int i;
    double gt;
    if (m_bGTProportional)
    {
      while (ge.hasMoreElements())
      {
        i = ge.nextGroup();
        PfjAssert.pfjAssert( (i >= 0) && (i < m_nTotalGroups));
        gt = getGroupTotal(i);
        if (gt > m_fHighestGroupTotal)
        {
          m_fHighestGroupTotal = gt;
        }
      }
    }
  }

  /**
   * Splits the plot into a grid of equal cells and sizes one radius for all cells from the first
   * group. It then draws each group in turn, row by row, and centres a short last row.
   */
  public void calcMultiplePies()
  {
    int i;
    int rowVal;
    double total = 0;
    Rectangle rect;
    i = m_nPiesPerRow;
    if (i == PPR_AUTOMATIC)
    {
      // The automatic count starts at the floor of the square root of the group count, so 10
      // groups start at 3 columns.
      i = (int) Math.sqrt(m_nGroups);
      // The frame height in dest units is the yardstick for the width tests below.
      int tmpRowValVC = m_VC.virtToDestHeight(
          m_rOPI_PieFrame.height);
      rowVal = (int)
          (tmpRowValVC * .2);
      // A frame narrower than 20% and then 40% of its height drops one column per test, never
      // below one.
      if ( (m_VC.virtToDestWidth(m_rOPI_PieFrame.width) < rowVal) &&
          (i > 1))
      {
        i--;
      }
      rowVal = (int)
          (tmpRowValVC * .4);
      if ( (m_VC.virtToDestWidth(m_rOPI_PieFrame.width) < rowVal) &&
          (i > 1))
      {
        i--;
      }
      rowVal = (int)
          (tmpRowValVC * 1.3);
      // A frame wider than 1.3 times its height tries one more column and keeps it only if it cuts
      // the row count. With 10 groups, 3 columns need 4 rows and 4 need 3, so the fourth column
      // stays. With 12 groups, going from 4 to 5 columns leaves 3 rows, so it reverts.
      if ( (m_VC.virtToDestWidth(m_rOPI_PieFrame.width) > rowVal))
      {
        int piesFit = (m_nGroups - 1) / i + 1;
        i++;
        int piesFitPlus1 = (m_nGroups - 1) / i + 1;
        if (piesFit == piesFitPlus1)
        {
          i--;
        }
      }
      // The same test at 2.3 times the height allows a second extra column.
      rowVal = (int)
          (tmpRowValVC * 2.3);
      if ( (m_VC.virtToDestWidth(m_rOPI_PieFrame.width) > rowVal))
      {
        int piesFit = (m_nGroups - 1) / i + 1;
        i++;
        int piesFitPlus1 = (m_nGroups - 1) / i + 1;
        if (piesFit == piesFitPlus1)
        {
          i--;
        }
      }
      if (i < 1)
      {
        i = 1;
      }
    }
    int rows;
    int numPiesInLastRow;
    // When there are more columns than groups, it warns, puts every pie in one row and uses the
    // group count as the column count.
    if (i > m_nGroups)
    {
      m_Perspective.getErrorManager().notifyErrorListener(
          this, 3973,
          "WARNING: Attempted using PiesPerRow greater than number of groups.",
          null);
      rows = 1;
      i = m_nGroups;
      numPiesInLastRow = 0;
    }
    else
    {
      // rows is the ceiling of groups divided by columns; numPiesInLastRow is the remainder, which
      // is 0 when the last row is full.
      rows = (m_nGroups - 1) / i + 1;
      numPiesInLastRow = (m_nGroups % i);
    }
    // One cell per pie; the loop below rewrites its position.
    rect = new Rectangle(
        m_rOPI_PieFrame.x,
        m_rOPI_PieFrame.y,
        m_rOPI_PieFrame.width / i,
        m_rOPI_PieFrame.height / rows);
    // The radius is sized from a single cell, using the first group's data and labels.
    m_nRadius = calcSinglePieRadius(rect);
    // Without side labels, the radius is limited again to 90% of the cell width and of the cell
    // height below the label strip, measured in dest units, then converted back.
    if ( (m_nPieFeelerTextDisplay == 0) ||
        (m_nPieFeelerTextDisplay == 3))
    {
      int round = m_VC.virtToDestHeight(
          rect.height - m_nPieLabelHeight);
      int tmpRectVC = m_VC.virtToDestWidth(rect.width);
      Rectangle destRect = m_VC.getDestCoords();
      // Aspect factor: when the dest area is wider than tall, the virtual radius is scaled by
      // height / width before conversion.
      double h = java.lang.Math.abs( (double) destRect.width) /
          (double) destRect.height;
      double w = 1.0;
      if (h > 1.0)
      {
        w = 1.0 / h;
      }
      int radiusDest = (int) m_VC.virtToDestWidth(m_nRadius * w);
      if (radiusDest * 2 > (int) (tmpRectVC *
                                  0.9))
      {
        radiusDest = (int) (tmpRectVC *
                            0.9 / 2);
      }
      if (radiusDest * 2 > (int) (round *
                                  0.9))
      {
        radiusDest = (int) (round *
                            0.9 / 2);
      }
      m_nRadius = calcVirtRadius(radiusDest, destRect);
    }
    // Base radius for proportional scaling in drawPie.
    m_nSaveRadius = m_nRadius;
    int leftEdge = m_rOPI_PieFrame.x;
    // Row 0 starts at the last cell row of the frame, and each later row has its y reduced by one
    // cell height.
    int bottomEdge = m_rOPI_PieFrame.y +
        m_rOPI_PieFrame.height -
        rect.height;
    // Pivot line and gap are recomputed from the full cell size, replacing the values set during
    // radius sizing.
    calcPivotLineAndGap(rect.width, rect.height);
    int k = 0;
    for (int j = 0; j < rows; j++)
    {
      int rowDisplacement;
      // When fewer than a full row remain, that row is shifted so its pies sit centred. Example:
      // width 9000 with 3 columns of 3000 and 7 groups leaves 1 pie, shifted by 4500 - 1500 = 3000
      // into the middle cell.
      if (m_nGroups < (k + i))
      {
        rowDisplacement = m_rOPI_PieFrame.width / 2 -
            numPiesInLastRow * rect.width / 2;
      }
      else
      {
        rowDisplacement = 0;
      }
      for (int x = 0; x < i; x++)
      {
        if (k < m_nGroups)
        {
          rect.x = leftEdge + x * rect.width +
              rowDisplacement;
          rect.y = bottomEdge - j * rect.height;
          // drawPie reads m_rPieFrame, not its argument, so the field must point at the moved cell
          // before each call.
          m_rPieFrame = rect;
          total += drawPie(rect, k++);
        }
      }
    }
  }

  /**
   * Draws one pie filling the whole plot frame. A radius of 0 or less leaves the chart empty; that
   * happens when the frame is under 200 units or there is no positive data.
   */
  public void calcSinglePie()
  {
    m_rPieFrame = m_rOPI_PieFrame;
    // A quarter of the frame height, capped at 2000: a frame height of 12000 gives 2000, and 4000
    // gives 1000.
    m_nLabelHeight = java.lang.Math.min(2000,
                                        m_rOPI_PieFrame.height / AVG_PIELABEL_SIZE);
    m_nRadius = calcSinglePieRadius(m_rPieFrame);
    if (m_nRadius <= 0)
    {
      return;
    }
    m_nSaveRadius = m_nRadius;
    drawPie(m_rOPI_PieFrame, 0);
  }

  /**
   * Returns the largest radius in virtual units that fits vcRect after space for the group label,
   * the detach offsets and, depending on the feeler mode, the slice labels. It returns -1 when the
   * usable box is under 200 units either way or the first group has no positive total. As a side
   * effect it fills the slice label lists for the first group.
   */
  protected int calcSinglePieRadius(Rectangle vcRect)
  {
    int nRadius;
    double value;
    SeriesEnumerator se;
    double h;
    double w;
    nRadius = 0;
    int requiredX = vcRect.width;
    int requiredY = vcRect.height;
    m_maxLabelWidthDest = 0;
    m_bLabelsAtTopOrBottom = false;
    GroupsEnumerator ge = getResetGroupsEnumerator();
    GroupsEnumerator temp_ge = getResetGroupsEnumerator(false);
    int actualGroup = ge.getAbsoluteGroup(0);
    if ( (m_gt.isPieBarType())
        && (isPieBarSliceOK()))
    {
      // Pie-bar layouts keep 90% of the width for the pie: 1000 becomes 900.
      requiredX -= requiredX - (requiredX * 9) / 10;
    }
    // The group label strip is taken off the height before any test.
    requiredY -= m_nPieLabelHeight;
    if ( (requiredY < 200) ||
        (requiredX < 200))
    {
      return -1;
    }
    // Pivot and gap sizes are needed below to reserve the feeler length.
    calcPivotLineAndGap(requiredX, requiredY);
    Rectangle destRect = m_VC.getDestCoords();
    se = getResetSeriesEnumerator();
    int maxRad = 0;
    // Largest detach offset among positive slices of the first group, counted only for small data
    // sets. It is the detach percent times 1500, so 20% gives 300.
    while (se.hasMoreElements())
    {
      int ser = se.nextSeries();
      PfjAssert.pfjAssert(ser >= 0 && ser < m_nTotalSeries);
      if (m_gt.isPieBarType())
      {
        value = getSeriesTotal(ser);
      }
      else
      {
        value = getDataValue(ser, actualGroup).m_fValue;
      }
      if (value > 0)
      {
        int offset;
        if (m_bSmallDataSet)
        {
          offset = (int) (
              m_Perspective.getPieSliceDetach(ser, actualGroup) /
                         100.0 *
                         1500);
          if (offset > maxRad)
          {
            maxRad = offset;
          }
        }
      }
    }
    int displacementX = 0;
    int displacementY = 0;
    // Detach offsets shrink the usable box by twice the offset scaled by the aspect factors.
    // cos(-pi/2 + 3pi/2) is -1 and sin(-pi/2) is -1, so displacementX is -h*maxRad and
    // displacementY is w*maxRad, where w is also reduced by tilt.
    if (maxRad > 0)
    {
      h = (double) 1;
      value = java.lang.Math.abs( (double) destRect.width) /
          (double) destRect.height;
      if (value > 1.0)
      {
        h = 1 / value;
        value = 1.0;
      }
      w = value;
      w = w -
          (w * m_fPieTilt);
      double fromAng = -1.5707963267948966;
      final double offset = 4.71238898038469;
      displacementX = displacementX + (int)
          (java.lang.Math.cos(fromAng + offset) *
           h *
           maxRad);
      displacementY = displacementY - (int)
          (java.lang.Math.sin(fromAng + 0) *
           w *
           maxRad);
    }
    // Pie-bar types size from the grand total and also store it as the highest group total.
    if (m_gt.isPieBarType())
    {
      m_fHighestGroupTotal = m_fPieTotal = getSumTotal();
    }
    else
    {
      m_fPieTotal = getGroupTotal(actualGroup);
    }
    if (m_fPieTotal <= 0)
    {
      return -1;
    }
    FontMetrics fm = getSliceLabelFontMetrics();
    int labelHeightDest = TextStyleObj.getFontHeight(fm);
    // Fills the label vectors, the side lists and m_maxLabelWidthDest, which every branch below
    // uses.
    getSliceLabels(actualGroup, fm);
    int availWidthDest = m_VC.virtToDestWidth(
        requiredX - 2 * java.lang.Math.abs(displacementX));
    int availHeightDest = m_VC.virtToDestHeight(
        requiredY - 2 * java.lang.Math.abs(displacementY));
    // Modes 0 and 3 keep labels off the sides, so the radius is half the smaller usable side minus
    // MARGIN in dest units; 400 by 300 gives 145.
    if ( (m_nPieFeelerTextDisplay == 0) ||
        (m_nPieFeelerTextDisplay == 3))
    {
      if (availWidthDest < availHeightDest)
      {
        nRadius = availWidthDest / 2 -
            MARGIN;
      }
      else
      {
        nRadius = availHeightDest / 2 -
            MARGIN;
      }
      nRadius = calcVirtRadius(nRadius, destRect);
      return nRadius;
    }
    // Vertical limit: half the height minus a full label height when some label sits near 0 or
    // 0.5, otherwise minus half a label height.
    int halfOfFYVC = requiredY / 2;
    int dim2VC;
    if (m_bLabelsAtTopOrBottom)
    {
      dim2VC = halfOfFYVC - m_VC.destToVirtHeight(
          labelHeightDest);
    }
    else
    {
      dim2VC = halfOfFYVC - m_VC.destToVirtHeight(
          labelHeightDest / 2);
    }
    // Dividing by 1.125 leaves room for a feeler joint 12.5% outside the radius, the offset
    // calcFeelerPoints uses at angle 0. Labels away from those angles need only half of that.
    int availRadRefY;
    if (m_bLabelsAtTopOrBottom)
    {
      availRadRefY = (int) (dim2VC / 1.125);
    }
    else
    {
      availRadRefY = (int) (dim2VC / 1.0625);
    }
    int availRefRadYLabels = m_VC.virtToDestHeight(
        availRadRefY);
    // A quarter of the usable width in dest units, the floor radius when labels compete for room.
    int tempXVC = m_VC.virtToDestWidth( (int) (
        requiredX * MIN_RADIUS));
    // If the vertical limit is already below that floor, it is used as is.
    if (availRefRadYLabels < tempXVC)
    {
      nRadius = calcVirtRadius(availRefRadYLabels, destRect);
      return nRadius;
    }
    int min = calcVirtRadius(tempXVC, destRect);
    min = tempXVC;
    // Largest radius worth trying: the smaller of the vertical limit and half the width, in dest
    // units.
    int halfOfFXVC = requiredX / 2;
    int tempScanXVC = m_VC.virtToDestWidth(halfOfFXVC);
    int availScanRadiusX;
    if (availRefRadYLabels < tempScanXVC)
    {
      availScanRadiusX = calcVirtRadius(availRefRadYLabels, destRect);
      availScanRadiusX = availRefRadYLabels;
    }
    else
    {
      availScanRadiusX = calcVirtRadius(tempScanXVC, destRect);
      availScanRadiusX = tempScanXVC;
    }
    // Space left on each side of the pie for the floor radius and for the largest radius, less the
    // text gap, the pivot line in mode 1, and MARGIN.
    int extraAvailableX = (availWidthDest - 2 * min) / 2;
    int extraX = (availWidthDest - 2 * availScanRadiusX) / 2;
    int availFeelerLengthX = extraAvailableX - m_feelerTextGapDest;
    int maxFeelerLengthX = extraX -
        m_feelerTextGapDest;
    if (m_nPieFeelerTextDisplay == 1)
    {
      availFeelerLengthX = availFeelerLengthX -
          m_pivotLineDest;
      maxFeelerLengthX = maxFeelerLengthX -
          m_pivotLineDest;
    }
    availFeelerLengthX = availFeelerLengthX -
        MARGIN;
    maxFeelerLengthX = maxFeelerLengthX -
        MARGIN;
    // If the widest label fits beside the largest radius, that radius is taken.
    if (m_maxLabelWidthDest < maxFeelerLengthX)
    {
      nRadius = calcVirtRadius(availScanRadiusX, destRect);
      return nRadius;
    }
    int feelerXIncrease;
    // Mode 2 grows the radius from the floor by whatever feeler room the widest label leaves,
    // capped at the largest radius. Example: floor 100, room 180 and label 120 give 160; with a
    // cap of 150 the result is 150.
    if (m_nPieFeelerTextDisplay == 2)
    {
      if (m_maxLabelWidthDest < availFeelerLengthX)
      {
        feelerXIncrease = min +
            (availFeelerLengthX - m_maxLabelWidthDest);
        if (feelerXIncrease > availScanRadiusX)
        {
          feelerXIncrease = availScanRadiusX;
        }
        nRadius = calcVirtRadius(feelerXIncrease, destRect);
        return nRadius;
      }
      else
      {
        nRadius = calcVirtRadius(min, destRect);
        return nRadius;
      }
    }
    // Lines of label text the usable height holds. Each side needs two lines per label plus a
    // 0.33-line gap between and around them, so 5 labels need 10 + 6 * 0.33 = 11.98 lines.
    double totalLabelHeightDest =
        (double) availHeightDest / (double)
        labelHeightDest;
    int numLeftSliceLabels = m_leftSliceLabels.size();
    double leftTotalLabelHeightDest = 2 * numLeftSliceLabels +
        (numLeftSliceLabels + 1) * FONT_GAP;
    int numRightSliceLabels = m_rightSliceLabels.size();
    double rightTotalLabelHeightDest = 2 * numRightSliceLabels +
        (numRightSliceLabels + 1) * FONT_GAP;
    // When a side has too many labels to stack, the same grow-from-floor rule as mode 2 applies.
    if ( (leftTotalLabelHeightDest > totalLabelHeightDest) ||
        (rightTotalLabelHeightDest > totalLabelHeightDest))
    {
      if (m_maxLabelWidthDest < availFeelerLengthX)
      {
        feelerXIncrease = min +
            (availFeelerLengthX - m_maxLabelWidthDest);
        if (feelerXIncrease > availScanRadiusX)
        {
          feelerXIncrease = availScanRadiusX;
        }
        nRadius = calcVirtRadius(feelerXIncrease, destRect);
        return nRadius;
      }
      else
      {
        nRadius = calcVirtRadius(min, destRect);
        return nRadius;
      }
    }
    // Wrapping estimate: the widest long word plus 20% is the narrowest column a wrapped label can
    // use. If more than six such columns fit across the width, the column is raised to a sixth of
    // the width.
    int longestStringWidth = getLongestStringWidth(fm);
    int trueStringWidth = (int) (
        longestStringWidth +
        (longestStringWidth * .2));
    if (availWidthDest / trueStringWidth > 6)
    {
      trueStringWidth = availWidthDest / 6;
    }
    int numLevelsLeft = (int)
        (java.lang.Math.floor(totalLabelHeightDest
                              - (numLeftSliceLabels + 1) * FONT_GAP) /
         numLeftSliceLabels);
    int numLevelsRight = (int)
        (java.lang.Math.floor(totalLabelHeightDest
                              - (numRightSliceLabels + 1) * FONT_GAP) /
         numRightSliceLabels);
    int numLevels = numLevelsLeft;
    if ( (numLevelsRight < numLevels))
    {
      numLevels = numLevelsRight;
    }
    // Width per wrapped line if the widest label is split over that many lines. When that is
    // narrower than the word column and the column fits in the feeler room, the radius grows by
    // the room left over beyond the column.
    int widthRemaining = m_maxLabelWidthDest / numLevels;
    if ( (widthRemaining < trueStringWidth) &&
        (trueStringWidth < availFeelerLengthX))
    {
      feelerXIncrease = min +
          (availFeelerLengthX - trueStringWidth);
      if (feelerXIncrease > availScanRadiusX)
      {
        feelerXIncrease = availScanRadiusX;
      }
      nRadius = calcVirtRadius(feelerXIncrease, destRect);
      return nRadius;
    }
    else
    {
      nRadius = calcVirtRadius(min, destRect);
      return nRadius;
    }
  }

  /**
   * Finds the longest token and a runner-up token, separated by spaces and compared by character
   * count across all labels. It returns the larger of their measured widths, since in a
   * proportional font the shorter token can be wider. Null labels are skipped, and no tokens at
   * all gives the width of an empty string.
   */
  private int getLongestStringWidth(FontMetrics fontMetrics)
  {
    String maxString1;
    String maxString2;
    StringTokenizer t;
    maxString1 = "";
    maxString2 = "";
    String token;
    int max1;
    int max2;
    max1 = 0;
    max2 = 0;
    for (int i = 0; i < m_vectStrLabels.size(); i++)
    {
      String strg = (String) m_vectStrLabels.elementAt(
          i);
      if (strg != null)
      {
        t = new StringTokenizer(strg, " ");
        while (t.hasMoreTokens())
        {
          token = t.nextToken();
          int strgLength = token.length();
          if (strgLength > max1)
          {
            max1 = strgLength;
            maxString1 = token;
          }
          else if (strgLength > max2)
          {
            max2 = strgLength;
            maxString2 = token;
          }
        }
      }
    }
    int tempWidth1 = fontMetrics.stringWidth(maxString1);
    int tempWidth2 = fontMetrics.stringWidth(maxString2);
    return tempWidth1 > tempWidth2 ? tempWidth1 :
        tempWidth2;
  }

  /**
   * Converts a dest radius along the shorter dest dimension (width when the area is taller than
   * wide), so the circle fits both ways.
   */
  private int calcVirtRadius(int dest, Rectangle destRect)
  {
    if (destRect.width < destRect.height)
    {
      return m_VC.destToVirtWidth(dest);
    }
    else
    {
      return m_VC.destToVirtHeight(dest);
    }
  }

  /**
   * Lazily measures the feeler font through the perspective's graphics context; calc resets the
   * cache each pass.
   */
  private FontMetrics getSliceLabelFontMetrics()
  {
    if (m_sliceLabelFM == null)
    {
      m_sliceLabelFM = m_Perspective.getGraphicsContext().getFontMetrics(
          m_textStyleFeelers.getFont(
          m_VC));
    }
    else
    {
      return m_sliceLabelFM;
    }
    return m_sliceLabelFM;
  }

  /**
   * Sizes the pivot line at 4% and the label gap at 2% of the smaller of half the width and the
   * height in dest units, clamped to [2, 5] and [1, 3]. Example: half width 200 and height 300
   * give 8 and 4, clamped to 5 and 3; a value of 40 gives 1 and 0, raised to 2 and 1.
   */
  private void calcPivotLineAndGap(int requiredX, int requiredY)
  {
    int tempRequiredY;
    int tempRequiredX;
    tempRequiredX = m_VC.virtToDestWidth(requiredX);
    tempRequiredY = m_VC.virtToDestHeight(requiredY);
    tempRequiredX = tempRequiredX / 2;
    if (tempRequiredY < tempRequiredX)
    {
      tempRequiredX = tempRequiredY;
    }
    m_pivotLineDest = (int) (
        tempRequiredX * .04);
    if (m_pivotLineDest > MAX_PIVOT_LINE)
    {
      m_pivotLineDest = MAX_PIVOT_LINE;
    }
    else if (m_pivotLineDest < MIN_PIVOT_LINE)
    {
      m_pivotLineDest = MIN_PIVOT_LINE;
    }
    m_pivotLineVirt = m_VC.destToVirtWidth(
        m_pivotLineDest);
    m_feelerTextGapDest = (int) (
        tempRequiredX * .02);
    if (m_feelerTextGapDest > MAX_FEELER_TEXT_GAP)
    {
      m_feelerTextGapDest = MAX_FEELER_TEXT_GAP;
    }
    else if (m_feelerTextGapDest < MIN_FEELER_TEXT_GAP)
    {
      m_feelerTextGapDest = MIN_FEELER_TEXT_GAP;
    }
    m_feelerTextGapVirt = m_VC.destToVirtWidth(
        m_feelerTextGapDest);
  }

  /**
   * Builds the slice labels for one group using the same series order and filter as
   * createSliceObjects, so the list index equals the slice index. It sorts the visible labels into
   * right and left lists by mid-angle. Angles are fractions of a turn starting at the pie
   * rotation, and values below the other threshold are summed and labelled last as one other
   * slice.
   */
  private void getSliceLabels(int groupID, FontMetrics fontMetrics)
  {
    String sliceLabel;
    SeriesEnumerator se;
    double value;
    double LastPos = -1.0;
    int TotalPos = 0;
    int TotalNeg = 0;
    int stringWidthIndex = 0;
    boolean otherSeries;
    double otherPercentageThreshold;
    double otherValue = 0;
    otherSeries = m_Perspective.getOtherSeries();
    m_leftSliceLabels = new Vector();
    m_rightSliceLabels = new Vector();
    m_vectStrLabels = new Vector();
    m_stringWidths = new int[25];
    m_sliceLabelFontHeight = TextStyleObj.getFontHeight(
        fontMetrics);
    otherPercentageThreshold = m_Perspective.getOtherPercentage() /
        100.0;
    double currentPosition = getPieRotation();
    m_maxLabelWidthDest = 0;
    se = getResetSeriesEnumerator();
    while (se.hasMoreElements())
    {
      int ser = se.nextSeries();
      PfjAssert.pfjAssert(ser >= 0 && ser < m_nTotalSeries);
      if (m_gt.isPieBarType())
      {
        value = getSeriesTotal(ser);
      }
      else
      {
        value = getDataValue(ser, groupID).m_fValue;
      }
      if (value > 0)
      {
        double pct = value / m_fPieTotal;
        if (otherSeries && pct < otherPercentageThreshold)
        {
          otherValue += pct;
          continue;
        }
        double nextPosition = currentPosition + pct;
        // Applies the same boundary nudges as createSliceObj, so label angles match the slice
        // geometry exactly.
        if (currentPosition == 0.125)
        {
          currentPosition += 1E-12;
        }
        if (currentPosition == 0.375)
        {
          currentPosition -= 1E-12;
        }
        if (currentPosition == 0.625)
        {
          currentPosition -= 1E-12;
        }
        if (currentPosition == 0.875)
        {
          currentPosition -= 1E-12;
        }
        double aLastPos;
        double aNxtPos;
        double avg;
        double aAveragePosition;
        // The mid-angle is wrapped into [0, 1): a slice from 0.9 to 1.1 has its midpoint at 1.0,
        // stored as 0.0.
        aLastPos = currentPosition - java.lang.Math.floor(currentPosition);
        aNxtPos = nextPosition -
            java.lang.Math.floor(nextPosition);
        avg = aLastPos + (nextPosition - currentPosition) / 2;
        aAveragePosition = avg - java.lang.Math.floor(avg);
        sliceLabel = getLabel(ser, groupID, value, pct);
        m_vectStrLabels.addElement(sliceLabel);
        int stringWidth = fontMetrics.stringWidth(
            sliceLabel);
        if (stringWidth > m_maxLabelWidthDest)
        {
          m_maxLabelWidthDest = stringWidth;
        }
        if (sliceLabel.length() > m_maxStrLength)
        {
          m_maxStrLength = sliceLabel.length();
        }
        // Grows the width table by doubling; 25 entries become 50 on the 26th label.
        if (m_stringWidths.length <= stringWidthIndex)
        {
          int[] stringWidthResize = new int[m_stringWidths.length * 2];
          System.arraycopy(m_stringWidths, 0, stringWidthResize, 0,
                           m_stringWidths.length);
          m_stringWidths = stringWidthResize;
        }
        m_stringWidths[stringWidthIndex] = stringWidth;
        if ( (aAveragePosition < .08) || (aAveragePosition > .92) ||
            ( (aAveragePosition > .42) && (aAveragePosition < .58)))
        {
          m_bLabelsAtTopOrBottom = true;
        }
        // The first visible label's mid-angle is the reference; later mid-angles below it have
        // wrapped past 1.0.
        if (LastPos < 0)
        {
          LastPos = aAveragePosition;
        }
        // Deleted slices keep their text and width entries but join no side list.
        boolean deleteFlag = false;
        if (m_bSmallDataSet)
        {
          if (m_Perspective.getPieSliceDelete(ser) ||
              m_Perspective.getPieSliceDelete(ser, groupID))
          {
            deleteFlag = true;
          }
        }
        if (!deleteFlag)
        {
          // Mid-angles in (0, 0.5] go right and the others, including exactly 0, go left. Wrapped
          // labels are inserted at the front in arrival order, keeping each list ordered from the
          // rotation start. Example with rotation 0.9: a first mid-angle of 0.95 goes left and
          // sets the reference, and a later 0.05 goes right at index 0.
          if ( (aAveragePosition > 0.0) && (aAveragePosition <=
              0.5))
          {
            if (aAveragePosition < LastPos)
            {
              m_rightSliceLabels.insertElementAt(sliceLabel,
                  TotalPos++);
            }
            else
            {
              m_rightSliceLabels.addElement(sliceLabel);
            }
          }
          else
          {
            if ( (aAveragePosition < LastPos) &&
                (aAveragePosition != 0))
            {
              m_leftSliceLabels.insertElementAt(sliceLabel,
                  TotalNeg++);
            }
            else
            {
              m_leftSliceLabels.addElement(sliceLabel);
            }
          }
        }
        currentPosition = nextPosition;
        stringWidthIndex++;
      }
    }
    // The other slice uses series -1, which getLabel maps to the OTHER resource string in the name
    // modes.
    if (otherValue > 0)
    {
      int ser = -1;
      value = otherValue * m_fPieTotal;
      double pct = otherValue;
      double nextPosition = currentPosition + pct;
      if (currentPosition == 0.125)
      {
        currentPosition += 1E-12;
      }
      if (currentPosition == 0.375)
      {
        currentPosition -= 1E-12;
      }
      if (currentPosition == 0.625)
      {
        currentPosition -= 1E-12;
      }
      if (currentPosition == 0.875)
      {
        currentPosition -= 1E-12;
      }
      double aLastPos;
      double aNxtPos;
      double avg;
      double aAveragePosition;
      aLastPos = currentPosition - java.lang.Math.floor(currentPosition);
      aNxtPos = nextPosition -
          java.lang.Math.floor(nextPosition);
      avg = aLastPos + (nextPosition - currentPosition) / 2;
      aAveragePosition = avg - java.lang.Math.floor(avg);
      sliceLabel = getLabel(ser, groupID, value, pct);
      m_vectStrLabels.addElement(sliceLabel);
      int stringWidth = fontMetrics.stringWidth(
          sliceLabel);
      if (stringWidth > m_maxLabelWidthDest)
      {
        m_maxLabelWidthDest = stringWidth;
      }
      if (sliceLabel.length() > m_maxStrLength)
      {
        m_maxStrLength = sliceLabel.length();
      }
      if (m_stringWidths.length <= stringWidthIndex)
      {
        int[] stringWidthResize = new int[m_stringWidths.length * 2];
        System.arraycopy(m_stringWidths, 0, stringWidthResize, 0,
                         m_stringWidths.length);
        m_stringWidths = stringWidthResize;
      }
      m_stringWidths[stringWidthIndex] = stringWidth;
      if ( (aAveragePosition < .08) || (aAveragePosition > .92) ||
          ( (aAveragePosition > .42) && (aAveragePosition < .58)))
      {
        m_bLabelsAtTopOrBottom = true;
      }
      if (LastPos < 0)
      {
        LastPos = aAveragePosition;
      }
      boolean deleteFlag = false;
      if (m_bSmallDataSet)
      {
        if (m_Perspective.getPieSliceDelete(ser) ||
            m_Perspective.getPieSliceDelete(ser, groupID))
        {
          deleteFlag = true;
        }
      }
      if (!deleteFlag)
      {
        if ( (aAveragePosition > 0.0) && (aAveragePosition <=
            0.5))
        {
          if (aAveragePosition < LastPos)
          {
            m_rightSliceLabels.insertElementAt(sliceLabel,
                                               TotalPos++);
          }
          else
          {
            m_rightSliceLabels.addElement(sliceLabel);
          }
        }
        else
        {
          if (aAveragePosition < LastPos)
          {
            m_leftSliceLabels.insertElementAt(sliceLabel,
                                              TotalNeg++);
          }
          else
          {
            m_leftSliceLabels.addElement(sliceLabel);
          }
        }
      }
    }
    // One slot per label, all null until a label is truncated.
    m_fullSliceLabels = new String[m_vectStrLabels.size()];
  }

  /**
   * Formats one slice label according to m_bPieLabelDisplay. When a number format callback is
   * installed, it receives the series and group through setState before formatting; otherwise
   * TDGNumberFormat applies the feeler format and pattern. Series -1 is the other slice.
   */
  public String getLabel(int seriesID, int groupID, double data,
                         double percent)
  {
    String label;
    switch (m_bPieLabelDisplay)
    {
      case 0:
        if (m_Perspective.isNumberFormatCallBack())
        {
          m_Perspective.getNumberFormatCallBack().setState(1, seriesID,
                                                           groupID, -1, -3);
          label = m_Perspective.getNumberFormatCallBack().toString(data);
        }
        else
        {
          label = TDGNumberFormat.toString(m_Perspective,
                                           m_nFeelerTextFormat, data,
                                           m_strFeelerTextFormatPattern);
        }
        break;
      case 1:
        if (m_Perspective.isNumberFormatCallBack())
        {
          m_Perspective.getNumberFormatCallBack().setState(1, seriesID,
                                                           groupID, -1, -3);
          label = m_Perspective.getNumberFormatCallBack().toString(percent);
        }
        else
        {
          label = TDGNumberFormat.toString(m_Perspective,
                                           m_nFeelerTextFormat, percent,
                                           m_strFeelerTextFormatPattern);
        }
        break;
      case 2:
        if (seriesID == -1)
        {
          // The resource bundle is loaded once per perspective in its locale and cached on the
          // perspective.
          if (m_Perspective.PFJRes == null)
          {
            m_Perspective.PFJRes = ResourceBundle.getBundle(
                "oracle.dss.graph.pfj.TDGResources",
                m_Perspective.getLocale());
          }
          label =
              m_Perspective.PFJRes.getString(
              "OTHER");
        }
        else
        {
          label = m_Perspective.getSeriesLabel(seriesID);
        }
        break;
      case 3:
      {
        String seriesName;
        if (seriesID == -1)
        {
          if (m_Perspective.PFJRes == null)
          {
            m_Perspective.PFJRes = ResourceBundle.getBundle(
                "oracle.dss.graph.pfj.TDGResources",
                m_Perspective.getLocale());
          }
          seriesName =
              m_Perspective.PFJRes.getString(
              "OTHER");
        }
        else
        {
          seriesName = m_Perspective.getSeriesLabel(seriesID);
        }
        // The callback form joins the name and percent with a comma; the built-in form puts the
        // percent in parentheses.
        if (m_Perspective.isNumberFormatCallBack())
        {
          m_Perspective.getNumberFormatCallBack().setState(1, seriesID,
                                                           groupID, -1, -3);
          label = seriesName + ", " +
              m_Perspective.getNumberFormatCallBack().toString(percent);
        }
        else
        {
          label = seriesName + " (" +
              TDGNumberFormat.toString(m_Perspective,
                                       m_nFeelerTextFormat, percent,
                                       m_strFeelerTextFormatPattern) +
              ")";
        }
        break;
      }
      default:
        label = "!";
        break;
    }
    return label;
  }

  /**
   * Returns the virtual height reserved for the group label above each pie: one font line plus 5
   * dest units when pies are multiple or the label text is non-empty, otherwise 0. It also builds
   * m_pieLabelTextStyleObj, which drawPieGroupLabel reuses; both methods are reached only when the
   * group label is displayed.
   */
  private int calcPieLabelHeight()
  {
    GroupsEnumerator ge;
    GroupsEnumerator temp_ge;
    String temp;
    int actualGroup;
    int tempTwo;
    ge = getResetGroupsEnumerator();
    temp_ge = getResetGroupsEnumerator(false);
    actualGroup = ge.getAbsoluteGroup(0);
    // With reversed groups, the label comes from the first group of the opposite-direction
    // enumerator.
    if (m_bReverseGroups)
    {
      tempTwo = temp_ge.getAbsoluteGroup(0);
    }
    else
    {
      tempTwo = actualGroup;
    }
    Dimension maxDim = new Dimension(0, 0);
    IdentObj ident = null;
    if (m_gt.isPieBarType())
    {
      if (m_Perspective.getPieBarLabelDisplay())
      {
        temp = m_Perspective.getPieBarLabelString();
      }
      else
      {
        temp = "";
      }
    }
    else
    {
      temp = m_Perspective.getGroupLabel(tempTwo);
    }
    if ( (m_bGTMultiple) || ( (temp != null) && (temp.length() > 0)))
    {
      if (m_gt.isPieBarType())
      {
        ident = new IdentObj(296);
        ident.setMiscID(tempTwo);
      }
      else
      {
        ident = new IdentObj(296, -3, tempTwo);
      }
      boolean fontSizeAbsolute = m_Perspective.getFontSizeAbsolute(
          ident);
      m_pieLabelTextStyleObj =
          new TextStyleObj(m_Perspective.m_fontCache,
                           m_Perspective.getFontName(ident),
                           m_Perspective.getFontStyle(ident),
                           fontSizeAbsolute,
                           m_Perspective.getFontSize(ident),
                           m_Perspective.getFontSizeVC(ident),
                           m_Perspective.getTextRotation(ident), m_Perspective.getTextJustHoriz(ident),
                           m_Perspective.getTextJustVert(ident), m_Perspective.getAutofit(ident), false,
                           m_Perspective.getTextWrap(ident));
      FontMetrics fm = m_Perspective.getGraphicsContext().getFontMetrics(
          m_pieLabelTextStyleObj.getFont(m_VC));
      maxDim.height = m_VC.destToVirtHeight(
          TextStyleObj.getFontHeight(fm) + 5);
    }
    return maxDim.height;
  }

  public void createFrame()
  {
    m_Frame = new PieFrameObj(m_Perspective);
  }

  /**
   * Refreshes label data for the pie about to be drawn and sets m_labelDimVC to the widest label
   * by one font line, in virtual units. Multiple pies recompute labels per group, while a single
   * pie keeps the labels built during radius sizing.
   */
  protected void calcFeelerLabels(int groupID)
  {
    FontMetrics fm;
    int labelHeightDest;
    if (m_bGTMultiple)
    {
      getSliceLabels(groupID, getSliceLabelFontMetrics());
    }
    fm = getSliceLabelFontMetrics();
    labelHeightDest = TextStyleObj.getFontHeight(fm);
    m_labelDimVC = new Dimension(
        m_VC.destToVirtWidth(m_maxLabelWidthDest),
        m_VC.destToVirtHeight(labelHeightDest));
  }

  /**
   * Style for slice labels. Font settings come from the slice label object, while rotation 0,
   * horizontal justification 1 and autofit off are fixed.
   */
  protected void createFeelerTextStyle()
  {
    IdentObj ident = m_Perspective.getPieSliceLabel();
    m_textStyleFeelers =
        new TextStyleObj(m_Perspective.m_fontCache,
                         m_Perspective.getFontName(ident),
                         m_Perspective.getFontStyle(ident),
                         m_Perspective.getFontSizeAbsolute(ident),
                         m_Perspective.getFontSize(ident),
                         m_Perspective.getFontSizeVC(ident),
                         0, 1,
                         m_Perspective.getTextJustVert(ident), false, false,
                         m_Perspective.getTextWrap(ident));
  }

  /**
   * Copies chart settings into fields after the superclass copy. Graph type flags are matched by
   * type name, and m_bSmallDataSet is turned on for single pies with fewer than 899 series, which
   * enables per-slice detach and delete lookups.
   */
  protected void copyParams()
  {
    super.copyParams();
    m_bGTHasRing = (m_gt.toString().equals("PIE_RING") ||
                    m_gt.toString().equals("PIE_RINGMULT") ||
                    m_gt.toString().equals("PIE_RINGMULTPROP") ||
                    m_gt.toString().equals("PIE_BAR_RING"));
    m_bGTProportional = (m_gt.toString().equals("PIE_MULTPROP") ||
                         m_gt.toString().equals("PIE_RINGMULTPROP"));
    m_bGTMultiple = (m_bGTProportional ||
                     m_gt.toString().equals("PIE_MULT") ||
                     m_gt.toString().equals("PIE_RINGMULT"));
    if (!m_bSmallDataSet && !m_bGTMultiple)
    {
      m_bSmallDataSet = (m_nSeries < 899);
    }
    m_nKissingFeelers = 1;
    m_fThickness = m_Perspective.getPieDepth() / 100.0;
    m_bShowPieTotal = m_Perspective.getPieRingTotalDisplay();
    m_nPiesPerRow = m_Perspective.getPiesPerRow();
    m_fPieTilt = m_Perspective.getPieTilt() / 100.0;
    m_nPieFeelerTextDisplay = m_Perspective.getPieFeelerTextDisplay();
    m_bPieLabelDisplay = m_Perspective.getPieLabelDisplay();
    m_bReverseGroups = m_Perspective.getReverseGroups();
    m_nFeelerTextFormat = m_Perspective.getPieFeelerTextFormat();
    m_strFeelerTextFormatPattern = m_Perspective.getPieFeelerTextFormatPattern();
    // Ring percent example: a ring size of 40 gives 0.4; non-ring types get 0.
    m_fRingPct = m_bGTHasRing ?
        m_Perspective.getPieRingSize() /
        100.0 : 0.0;
    m_nLineWidthFeeler = m_Perspective.getLineWidth(
        m_Perspective.getPieFeelerLine());
    m_rOPI_PieFrame = m_Perspective.getRect(new IdentObj(302));
    m_nPieBarSlice = m_Perspective.getPieBarSeries();
    PfjAssert.pfjAssert(m_nPieBarSlice >= 0);
    // An out-of-range pie-bar series is replaced by the first enumerated series and written back
    // to the perspective.
    if (m_nPieBarSlice >= m_nTotalSeries)
    {
      m_nPieBarSlice = getResetSeriesEnumerator().getFirstSeries();
      m_Perspective.setPieBarSeries(m_nPieBarSlice);
    }
  }

  /**
   * Builds the outline of a slice's top face: the ring-left point, the crust points, the
   * ring-right point, then the ring points in reverse. The ring loop starts at npoints - 2 because
   * the last ring point is m_ptRingRight, already added. Without a ring it also builds m_arc2D,
   * the same face as a dest-space AWT pie arc.
   */
  protected Polygon createTopPoly(PieSliceObj slice)
  {
    Polygon curPoly;
    curPoly = new Polygon();
    int i;
    int crustPoints = slice.m_polyCrust.npoints;
    curPoly.addPoint(slice.m_ptRingLeft.x, slice.m_ptRingLeft.y);
    for (i = 0; i < crustPoints; i++)
    {
      curPoly.addPoint(slice.m_polyCrust.xpoints[i],
                       slice.m_polyCrust.ypoints[i]);
    }
    //check to see if this is the pie bar series
    if (slice.m_nSeriesID == m_nPieBarSlice)
    {
      m_ptTopSlice = new Point(slice.m_polyCrust.xpoints[0],
                               slice.m_polyCrust.ypoints[0]);
      m_ptBottomSlice = new Point(slice.m_polyCrust.xpoints[crustPoints - 1],
                                  slice.m_polyCrust.ypoints[crustPoints - 1]);
    }
    curPoly.addPoint(slice.m_ptRingRight.x,
                     slice.m_ptRingRight.y);
    if (slice.m_polyRing != null)
    {
      for (i = (crustPoints - 2); i >= 0; i--)
      {
        curPoly.addPoint(slice.m_polyRing.xpoints[i],
                         slice.m_polyRing.ypoints[i]);
      }
    }
    else
    {
      Point center = m_VC.virtToDest(slice.m_ptTip);
      Arc2D arc = new Arc2D.Double();
      // AWT arcs take degrees, so the start is 90 - end * 360 wrapped into (0, 360]; an end of 0.3
      // gives 342. The extent follows from the fractions: 0.1 to 0.3 gives 72, and a wrap from 0.9
      // to 0.1 gives 360 - 324 + 36 = 72.
      double startAngle = 360.0 - (slice.m_fAngleEnd * 360.0) + 90.0; //end of crust
      if (startAngle > 360)
      {
        startAngle = startAngle - 360.0;
      }
      double extAngle = 360.0;
      if (slice.m_fAngleEnd == 0)
      {
        extAngle = 360.0 - (slice.m_fAngleStart * 360.0);
      }
      if (slice.m_fPiePct == 1.0)
      {
        extAngle = 360.0 -
            (slice.m_fAngleStart * 360.0) +
            (slice.m_fAngleEnd * 360.0);
      }
      else if (slice.m_fAngleEnd > slice.m_fAngleStart)
      {
        extAngle = (slice.m_fAngleEnd * 360.0) -
            (slice.m_fAngleStart * 360.0);
      }
      else
      {
        extAngle = 360.0 -
            (slice.m_fAngleStart * 360.0) +
            (slice.m_fAngleEnd * 360.0);
      }
      arc.setArc(center.x - m_xRadius, center.y - m_yRadius, 2 * m_xRadius,
                 2 * m_yRadius, startAngle,
                 extAngle, Arc2D.PIE);
      m_arc2D = arc;
    }
    return curPoly;
  }

  /**
   * Builds the side wall of a slice: the crust points, then the same points moved by
   * -m_nThickOffset in reverse, closed at the first point. Ring pies return just that polygon;
   * otherwise it also builds m_area in dest space for DetPolygon.
   */
  protected Polygon createCrustPoly(PieSliceObj slice)
  {
    Polygon curPoly;
    int i;
    curPoly = new Polygon();
    int crustPoints = slice.m_polyCrust.npoints;
    for (i = 0; i < crustPoints; i++)
    {
      if (slice.m_bSliceSplit)
      {
        if (slice.m_ptCenter.y < slice.m_ptTip.y)
        {
          curPoly.addPoint(slice.m_polyCrust.xpoints[i],
                           slice.m_polyCrust.ypoints[i]);
        }
        else
        {
          curPoly.addPoint(slice.m_polyCrust.xpoints[i],
                           slice.m_polyCrust.ypoints[i]);
        }
      }
      else
      {
        curPoly.addPoint(slice.m_polyCrust.xpoints[i],
                         slice.m_polyCrust.ypoints[i]);
      }
    }
    for (i = (crustPoints - 1); i >= 0; i--)
    {
      curPoly.addPoint(slice.m_polyCrust.xpoints[i],
                       slice.m_polyCrust.ypoints[i] -
                       m_nThickOffset);
    }
    curPoly.addPoint(slice.m_polyCrust.xpoints[0],
                     slice.m_polyCrust.ypoints[0]);
    if (slice.m_polyRing != null)
    {
      return curPoly;
    }
    Point center = m_VC.virtToDest(slice.m_ptTip);
    Arc2D arc = new Arc2D.Double();
    double startAngle = 360.0 - (slice.m_fAngleEnd * 360.0) + 90.0; //end of crust
    if (startAngle > 360)
    {
      startAngle = startAngle - 360.0;
    }
    double extAngle = 360.0;
    if (slice.m_fAngleEnd == 0)
    {
      extAngle = 360.0 - (slice.m_fAngleStart * 360.0);
    }
    if (slice.m_fPiePct == 1.0)
    {
      extAngle = 360.0 -
          (slice.m_fAngleStart * 360.0) +
          (slice.m_fAngleEnd * 360.0);
    }
    else if (slice.m_fAngleEnd > slice.m_fAngleStart)
    {
      extAngle = (slice.m_fAngleEnd * 360.0) -
          (slice.m_fAngleStart * 360.0);
    }
    else
    {
      extAngle = 360.0 -
          (slice.m_fAngleStart * 360.0) +
          (slice.m_fAngleEnd * 360.0);
    }
    double xx = center.x -
        m_xRadius;
    double yy = center.y - m_yRadius;
    double w = 2 * m_xRadius;
    double h = 2 * m_yRadius;
    arc.setArc(xx,
               yy,
               w, h, startAngle, extAngle, Arc2D.PIE);
    // A second arc is moved down by the thickness in dest units, and the band through both arcs'
    // end points joins the two arcs.
    Arc2D bottomArc = new Arc2D.Double();
    bottomArc.setArc(xx, yy + m_VC.virtToDestHeight(m_nThickOffset),
                     w, h, startAngle, extAngle, Arc2D.PIE);
    GeneralPath shape = new GeneralPath();
    Point2D topLeft = arc.getStartPoint();
    Point2D topRight = arc.getEndPoint();
    Point2D bottomLeft = bottomArc.getStartPoint();
    Point2D bottomRight = bottomArc.getEndPoint();
    shape.moveTo( (float) topLeft.getX(),
                 (float) topLeft.getY());
    shape.lineTo( (float) topRight.getX(),
                 (float) topRight.getY());
    shape.lineTo( (float) bottomRight.getX(),
                 (float) bottomRight.getY());
    shape.lineTo( (float) bottomLeft.getX(),
                 (float) bottomLeft.getY());
    shape.lineTo( (float) topLeft.getX(),
                 (float) topLeft.getY());
    Area ar = new Area(arc);
    Area ar2 = new Area(bottomArc);
    ar2.add(new Area(shape));
    // XOR followed by intersect with ar2 leaves ar2 minus the top arc: the lowered arc and band
    // without the top face.
    ar.exclusiveOr(ar2);
    ar.intersect(ar2);
    // A full pie keeps that area; other slices have wedges trimmed at their cut ends below.
    if (slice.m_fPiePct == 1.0)
    {
      m_area = ar;
      return curPoly;
    }
    // For a start angle in (270, 360) or (0, 90), subtracts the quadrilateral running from the
    // centre, down by the thickness, and back up through the start points.
    if (startAngle > 270 && startAngle < 360)
    {
      GeneralPath leftShape = new GeneralPath();
      leftShape.moveTo( (float) center.x,
                       (float) center.y); //center of pie
      leftShape.lineTo( (float) center.x,
                       (float) center.y + m_VC.virtToDestHeight(
          m_nThickOffset));
      leftShape.lineTo( (float) bottomLeft.getX(),
                       (float) bottomLeft.getY());
      leftShape.lineTo( (float) topLeft.getX(),
                       (float) topLeft.getY());
      leftShape.lineTo( (float) center.x,
                       (float) center.y);
      Area leftShapeArea = new Area(leftShape);
      ar.subtract(leftShapeArea);
    }
    // For an end angle (start + extent) in (180, 270) or (90, 180), applies the same removal at
    // the end points.
    if ( (startAngle + extAngle) < 270 && (startAngle + extAngle) > 180)
    {
      GeneralPath rightShape = new GeneralPath();
      rightShape.moveTo( (float) center.x,
                        (float) center.y); //center of pie
      rightShape.lineTo( (float) center.x,
                        (float) center.y + m_VC.virtToDestHeight(
          m_nThickOffset));
      rightShape.lineTo( (float) bottomRight.getX(),
                        (float) bottomRight.getY());
      rightShape.lineTo( (float) topRight.getX(),
                        (float) topRight.getY());
      rightShape.lineTo( (float) center.x,
                        (float) center.y);
      Area rightShapeArea = new Area(rightShape);
      ar.subtract(rightShapeArea);
    }
    if (startAngle > 0 && startAngle < 90)
    {
      GeneralPath leftShape = new GeneralPath();
      leftShape.moveTo( (float) center.x,
                       (float) center.y); //center of pie
      leftShape.lineTo( (float) center.x,
                       (float) center.y + m_VC.virtToDestHeight(
          m_nThickOffset));
      leftShape.lineTo( (float) bottomLeft.getX(),
                       (float) bottomLeft.getY());
      leftShape.lineTo( (float) topLeft.getX(),
                       (float) topLeft.getY());
      leftShape.lineTo( (float) center.x,
                       (float) center.y);
      Area leftShapeArea = new Area(leftShape);
      ar.subtract(leftShapeArea);
    }
    if ( (startAngle + extAngle) > 90 && (startAngle + extAngle) < 180)
    {
      GeneralPath rightShape = new GeneralPath();
      rightShape.moveTo( (float) center.x,
                        (float) center.y); //center of pie
      rightShape.lineTo( (float) center.x,
                        (float) center.y + m_VC.virtToDestHeight(
          m_nThickOffset));
      rightShape.lineTo( (float) bottomRight.getX(),
                        (float) bottomRight.getY());
      rightShape.lineTo( (float) topRight.getX(),
                        (float) topRight.getY());
      rightShape.lineTo( (float) center.x,
                        (float) center.y);
      Area rightShapeArea = new Area(rightShape);
      ar.subtract(rightShapeArea);
    }
    m_area = ar;
    return curPoly;
  }

  /**
   * Builds the cut face at the slice start: the crust start, the ring start (the tip when there is
   * no ring), and both moved by the thickness, closed back to the first point.
   */
  protected Polygon createLeftPoly(PieSliceObj slice)
  {
    Polygon curPoly;
    curPoly = new Polygon();
    curPoly.addPoint(slice.m_ptCrustLeft.x,
                     slice.m_ptCrustLeft.y);
    curPoly.addPoint(slice.m_ptRingLeft.x,
                     slice.m_ptRingLeft.y);
    curPoly.addPoint(slice.m_ptRingLeft.x,
                     slice.m_ptRingLeft.y -
                     m_nThickOffset);
    curPoly.addPoint(slice.m_ptCrustLeft.x,
                     slice.m_ptCrustLeft.y -
                     m_nThickOffset);
    curPoly.addPoint(slice.m_ptCrustLeft.x,
                     slice.m_ptCrustLeft.y);
    return curPoly;
  }

  /**
   * Builds the cut face at the slice end from the ring and crust end points and their copies moved
   * by the thickness.
   */
  protected Polygon createRightPoly(PieSliceObj slice)
  {
    Polygon curPoly;
    curPoly = new Polygon();
    curPoly.addPoint(slice.m_ptRingRight.x,
                     slice.m_ptRingRight.y);
    curPoly.addPoint(slice.m_ptCrustRight.x,
                     slice.m_ptCrustRight.y);
    curPoly.addPoint(slice.m_ptCrustRight.x,
                     slice.m_ptCrustRight.y -
                     m_nThickOffset);
    curPoly.addPoint(slice.m_ptRingRight.x,
                     slice.m_ptRingRight.y -
                     m_nThickOffset);
    return curPoly;
  }

  /**
   * Builds the inner wall of a ring slice: the ring points, then the same points moved by the
   * thickness in reverse, closed at the first point. Split pieces offset their first pass by 100
   * in y; the direction depends on whether m_ptCenter.y is below the tip's y.
   */
  protected Polygon createRingPoly(PieSliceObj slice)
  {
    Polygon curPoly;
    curPoly = new Polygon();
    int i;
    int ringPoints = slice.m_polyRing.npoints;
    for (i = 0; i < ringPoints; i++)
    {
      if (slice.m_bSliceSplit)
      {
        if (slice.m_ptCenter.y < slice.m_ptTip.y)
        {
          curPoly.addPoint(slice.m_polyRing.xpoints[i],
                           slice.m_polyRing.ypoints[i] - 100);
        }
        else
        {
          curPoly.addPoint(slice.m_polyRing.xpoints[i],
                           slice.m_polyRing.ypoints[i] + 100);
        }
      }
      else
      {
        curPoly.addPoint(slice.m_polyRing.xpoints[i],
                         slice.m_polyRing.ypoints[i]);
      }
    }
    for (i = ringPoints - 1; i >= 0; i--)
    {
      curPoly.addPoint(slice.m_polyRing.xpoints[i],
                       slice.m_polyRing.ypoints[i] - m_nThickOffset);
    }
    curPoly.addPoint(slice.m_polyRing.xpoints[0],
                     slice.m_polyRing.ypoints[0]);
    return curPoly;
  }

  /**
   * Builds the geometry of one slice from pieStart to pieEnd, given as fractions of a turn that
   * may exceed 1. It sets the angles and type, the detach offset, the feeler points, the arc
   * polygons and the y extents. It also sets m_xRadius and m_yRadius and widens the pie's left and
   * right extremes.
   */
  protected PieSliceObj createSliceObj(int centerX,
                                                    int centerY,
                                                    int radius,
                                                    double pieStart,
                                                    double pieEnd,
                                                    int detatch,
                                                    double detAngle,
                                                    double tiltY,
                                                    double ringPct)
  {
    PieSliceObj slice = new PieSliceObj();
    double xAdj, h, w;
    xAdj = 1.0;
    MinMaxObj minMax = new MinMaxObj();
    Rectangle destRect = m_VC.getDestCoords();
    // Aspect factors: in a dest area wider than tall, x is scaled by height / width, and y is then
    // scaled by 1 - tilt, so tilt 0.5 on a square area halves the height.
    h = Math.abs( (double) destRect.width) /
        (double) destRect.height;
    if (h > 1.0)
    {
      xAdj = 1.0 / h;
      h = 1.0;
    }
    w = h;
    w = w -
        (w * tiltY);
    m_xRadius = m_VC.virtToDestWidth(radius * xAdj);
    m_yRadius = m_VC.virtToDestHeight(radius * w);
    // Starts exactly on 0.125, 0.375, 0.625 or 0.875 are moved by 1e-12, matching getSliceLabels.
    if ( (pieStart == 0.125))
    {
      pieStart += 1e-12;
    }
    if ( (pieStart == 0.375))
    {
      pieStart -= 1e-12;
    }
    if ( (pieStart == 0.625))
    {
      pieStart -= 1e-12;
    }
    if ( (pieStart == 0.875))
    {
      pieStart -= 1e-12;
    }
    int x1 = centerX;
    int y1 = centerY;
    double value = pieEnd - pieStart;
    double MinusPI_D2 = -1.5707963267948966;
    slice.m_bSliceSplit = false;
    // Fractions are wrapped into [0, 1), while the mid-angle is taken before wrapping, so 0.9 to
    // 1.1 gives 0.0.
    slice.m_fAngleStart = pieStart -
        java.lang.Math.floor(pieStart);
    slice.m_fAngleEnd = pieEnd -
        java.lang.Math.floor(pieEnd);
    slice.m_fAngleAvg = pieStart +
        (value / 2);
    slice.m_fAngleAvg = slice.m_fAngleAvg -
        java.lang.Math.floor(slice.m_fAngleAvg);
    // Equal start and end mean a full-turn slice. 0 to 1 becomes 0 to 0.75, and 0.75 to 1.75
    // becomes 0 to 0.75, giving calcSlicePositionAndOrient a non-empty range.
    if (slice.m_fAngleStart == slice.m_fAngleEnd)
    {
      if (slice.m_fAngleStart == 0.0)
      {
        slice.m_fAngleEnd = .75;
      }
      else if (slice.m_fAngleStart == .75)
      {
        slice.m_fAngleStart = 0.0;
      }
    }
    calcSlicePositionAndOrient(slice);
    slice.m_nDetatch = detatch;
    // Detached slices move the tip along the detach angle, which defaults to the mid-angle
    // measured from -pi/2. A mid-angle of 0.25 gives angle 0, moving the tip right by detach *
    // xAdj.
    if (detatch > 0)
    {
      double detA = (detAngle == UNKNOWN_ANGLE) ?
          MinusPI_D2 + ( (pieStart + (value / 2)) * java.lang.Math.PI * 2) :
          detAngle;
      slice.m_fAngleDet = detA;
      x1 = centerX + (int)
          (java.lang.Math.cos(detA) * xAdj * detatch);
      y1 = centerY - (int)
          (java.lang.Math.sin(detA) * w * detatch);
    }
    slice.m_polyCrust = new Polygon();
    if (ringPct > 0.0)
    {
      slice.m_polyRing = new Polygon();
    }
    else
    {
      slice.m_polyRing = null;
    }
    slice.m_ptTip = new Point(x1, y1);
    // MinMax collects every y the slice reaches: the tip, the feeler points and the arc points.
    minMax.testRawValue(y1);
    calcFeelerPoints(slice, minMax, x1, y1, radius, MinusPI_D2 + (slice.m_fAngleAvg * java.lang.Math.PI * 2), ringPct, xAdj, w);
    calcLeftAndRightMostPoints(centerX, centerY, radius, MinusPI_D2, detatch, xAdj, w);
    calcArcPoints(slice, minMax, x1, y1, MinusPI_D2, pieStart, pieEnd, radius, ringPct, xAdj, w);
    // sortSlicesBackToFront orders slices by these extremes.
    slice.m_fHighestY = minMax.getRawMax();
    slice.m_fLowestY = minMax.getRawMin();
    return slice;
  }

  /**
   * Samples the current pie outline at 100 evenly spaced fractions, so index k is fraction k /
   * 100. Points between 0.25 and 0.75 are moved by the thickness, and wrapCircularSliceLabels
   * looks points up by angle times 100.
   */
  protected Point[] calcArcPointsForTestPolygon()
  {
    int i;
    final int cnt = 100;
    Point[] newPoints;
    newPoints = new Point[cnt];
    double currentPosition = 0;
    final double advancePos = 1.0 /
        ( (double) cnt);
    double xMult = 1.0;
    double tiltY = m_fPieTilt;
    Rectangle destRect = m_VC.getDestCoords();
    double h = Math.abs( (double) destRect.width) /
        (double) destRect.height;
    if (h > 1.0)
    {
      xMult = 1.0 / h;
      h = 1.0;
    }
    double yMult = h -
        (h * tiltY);
    final double pi_d2 = -1.5707963267948966;
    for (i = 0; i < cnt; i++)
    {
      double theta = pi_d2 + (currentPosition * java.lang.Math.PI * 2);
      int xTemp = m_nXCenter + (int)
          java.lang.Math.rint(java.lang.Math.cos(theta) * xMult *
                              m_nRadius);
      int yTemp = m_nYCenter - (int)
          (java.lang.Math.sin(theta) * yMult * m_nRadius);
      if ( (m_nThickOffset > 0) && (currentPosition > .25) &&
          (currentPosition < .75))
      {
        yTemp -= m_nThickOffset;
      }
      newPoints[i] = new Point(xTemp, yTemp);
      currentPosition += advancePos;
    }
    return newPoints;
  }

  /**
   * Samples the slice arc from pieStart to pieEnd into m_polyCrust and, for rings, into m_polyRing
   * at radius * ringPct with the same count, so indexes match. The step is 1 / segmentsPerPixel /
   * arcPixels * span; a span of 0.25 over 200 px at 0.5 segments per pixel gives 0.0025, which is
   * 100 steps.
   */
  protected void calcArcPoints(PieSliceObj slice, MinMaxObj minMax,
                                            int x1,
                                            int y1,
                                            double theta,
                                            double pieStart,
                                            double pieEnd,
                                            double radius,
                                            double ringPct,
                                            double xMult,
                                            double yMult)
  {
    double currentPosition;
    double theta2;
    int xTemp;
    int yTemp;
    double numPixelsInArc = getNumPixelsInArc(x1, y1,
                                              theta, pieStart,
                                              pieEnd, radius);
    double advancePos = ( (double) 1) /
        m_Perspective.getNumPieArcSegmentsPerPixel() /
        numPixelsInArc *
        (pieEnd - pieStart);
    for (currentPosition = pieStart; currentPosition < pieEnd;
         currentPosition += advancePos)
    {
      theta2 = theta + (currentPosition * java.lang.Math.PI * 2);
      xTemp = x1 + (int)
          java.lang.Math.rint(java.lang.Math.cos(theta2) * xMult * radius);
      yTemp = y1 - (int)
          (java.lang.Math.sin(theta2) * yMult * radius);
      slice.m_polyCrust.addPoint(xTemp, yTemp);
      minMax.testRawValue(yTemp);
      if (ringPct > 0.0)
      {
        xTemp = x1 + (int)
            java.lang.Math.rint(java.lang.Math.cos(theta2) * xMult * (radius * ringPct));
        yTemp = y1 - (int)
            (java.lang.Math.sin(theta2) * yMult * (radius * ringPct));
        slice.m_polyRing.addPoint(xTemp, yTemp);
        minMax.testRawValue(yTemp);
      }
    }
    // The loop stops before pieEnd, so the exact end point is added here.
    theta2 = theta + (pieEnd * java.lang.Math.PI * 2);
    xTemp = x1 + (int)
        (java.lang.Math.cos(theta2) * xMult * radius);
    yTemp = y1 - (int)
        (java.lang.Math.sin(theta2) * yMult * radius);
    slice.m_polyCrust.addPoint(xTemp, yTemp);
    minMax.testRawValue(yTemp);
    if (ringPct > 0.0)
    {
      xTemp = x1 + (int)
          (java.lang.Math.cos(theta2) * xMult * (radius * ringPct));
      yTemp = y1 - (int)
          (java.lang.Math.sin(theta2) * yMult * (radius * ringPct));
      slice.m_polyRing.addPoint(xTemp, yTemp);
      minMax.testRawValue(yTemp);
    }
    int lastPt = slice.m_polyCrust.npoints - 1;
    slice.m_ptCrustLeft = new Point(slice.m_polyCrust.
                                                 xpoints[0], slice.m_polyCrust.ypoints[0]);
    slice.m_ptCrustRight = new Point(slice.m_polyCrust.
                                                  xpoints[lastPt], slice.m_polyCrust.ypoints[lastPt]);
    // Without a ring, both inner points collapse to the tip.
    if (ringPct > 0.0)
    {
      slice.m_ptRingLeft = new Point(slice.m_polyRing.
                                                  xpoints[0], slice.m_polyRing.ypoints[0]);
      slice.m_ptRingRight = new Point(slice.m_polyRing.
                                                   xpoints[lastPt],
                                                   slice.m_polyRing.ypoints[lastPt]);
    }
    else
    {
      slice.m_ptRingLeft = new Point(x1, y1);
      slice.m_ptRingRight = new Point(x1, y1);
    }
  }

  /**
   * Approximate arc length in dest pixels: the distance from the centre to the start point times
   * the angle span in radians. A radius of 100 px over a quarter turn gives 100 * pi / 2, about
   * 157.
   */
  public double getNumPixelsInArc(int centerX, int centerY,
                                  double mathAngStart, double pieStart,
                                  double pieEnd, double radius)
  {
    double aTotalArc = (mathAngStart + (pieEnd * java.lang.Math.PI * 2)) -
        (mathAngStart + (pieStart * java.lang.Math.PI * 2));
    double xAdj = 1.0;
    Rectangle destRect = m_VC.getDestCoords();
    double h = java.lang.Math.abs( (double) destRect.width) /
        (double) destRect.height;
    if (h > 1.0)
    {
      xAdj = 1.0 / h;
      h = 1.0;
    }
    double w = h;
    double theta = mathAngStart + (pieStart * java.lang.Math.PI * 2);
    int xTemp = centerX + (int)
        java.lang.Math.rint(java.lang.Math.cos(theta) * xAdj * radius);
    int yTemp = centerY - (int)
        (java.lang.Math.sin(theta) * w * radius);
    int tempX1V = m_VC.virtToDestX(centerX);
    int tempY1V = m_VC.virtToDestX(centerY);
    int xTempV = m_VC.virtToDestX(xTemp);
    int yTempV = m_VC.virtToDestX(yTemp);
    return java.lang.Math.sqrt(java.lang.Math.pow( (double) (xTempV - tempX1V), 2) +
                               java.lang.Math.pow( (double) (yTempV - tempY1V), 2)) *
        aTotalArc;
  }

  /**
   * Places m_ptCenter, where the feeler starts, and m_ptFeelerJoint, where it bends, along the
   * mid-angle theta. The joint sits at radius * (1 + crustPct + base * (0.3 * thickness + 0.5 *
   * tilt)). crustPct is 0.125, falling to 0 as the mid-angle nears 0.25 or 0.75 within 0.125; base
   * is 0 outside (0.25, 0.75) and rises to 1 at 0.5.
   */
  protected void calcFeelerPoints(PieSliceObj slice,
                                                   MinMaxObj minMax,
                                                   int x1,
                                                   int y1,
                                                   double rad,
                                                   double theta,
                                                   double ringPct,
                                                   double xMult,
                                                   double yMult)
  {
    double probDepth;
    int xTemp, yTemp;
    double nTmp;
    xTemp = 0;
    yTemp = 0;
    if (m_nKissingFeelers == 1)
    {
      xTemp = x1 + (int)
          java.lang.Math.rint(java.lang.Math.cos(theta) * xMult * rad);
      yTemp = y1 - (int)
          (java.lang.Math.sin(theta) * yMult * rad);
      slice.m_ptCenter = new Point(xTemp, yTemp);
    }
    else
    {
      probDepth = ( ( (1.0 - ringPct) / 1.5) +
                   ringPct);
      xTemp = x1 + (int)
          (java.lang.Math.cos(theta) * xMult * (rad * probDepth));
      yTemp = y1 - (int)
          (java.lang.Math.sin(theta) * yMult * (rad * probDepth));
      slice.m_ptCenter = new Point(xTemp, yTemp);
      minMax.testRawValue(yTemp);
    }
    double crustPct;
    nTmp = .25 -
        java.lang.Math.abs(.5 -
                           slice.m_fAngleAvg);
    if (nTmp < 0.0)
    {
      nTmp = 0.0;
    }
    // Example at mid-angle 0.3: base = 4 * (0.25 - 0.2) = 0.2, and crustPct = 0.125 * 0.05 / 0.125
    // = 0.05.
    double baseRadialDepth = (nTmp * 4.0);
    crustPct = 0.125;
    if (slice.m_fAngleAvg > .125 && slice.m_fAngleAvg < .375)
    {
      crustPct *= java.lang.Math.abs(.25 - slice.m_fAngleAvg) / .125;
    }
    else if (slice.m_fAngleAvg > .625 && slice.m_fAngleAvg < .875)
    {
      crustPct *= java.lang.Math.abs(.75 - slice.m_fAngleAvg) / .125;
    }
    // the feeler joint lies outside the crust, further out for tilted or thick pies
    double feelerJointInr = crustPct + (baseRadialDepth *
                                        ( (.3 * m_fThickness) + (.5 * m_fPieTilt)));
    // At mid-angle 0.5 with thickness 0.2 and tilt 0.4, the joint lies at 1 + 0.125 + 0.06 + 0.2 =
    // 1.385 radii.
    double jointRad = rad + rad * feelerJointInr;
    xTemp = x1 + (int)
        (java.lang.Math.cos(theta) * xMult * jointRad);
    yTemp = y1 - (int)
        (java.lang.Math.sin(theta) * yMult * jointRad);
    slice.m_ptFeelerJoint = new Point(xTemp, yTemp);
    minMax.testRawValue(yTemp);
  }

  /**
   * Widens m_leftMostPointOfPie and m_rightMostPointOfPie with this slice. valOne is -pi/2, so the
   * angles are 0 and pi, and the extremes are centreX plus or minus (detach + radius) * xMult,
   * whichever way the slice is detached.
   */
  protected void calcLeftAndRightMostPoints(int centerX, int centerY,
                                            double rad, double valOne,
                                            int detatch, double xMult,
                                            double yMult)
  {
    int xTemp = 0;
    if (detatch > 0)
    {
      m_DetachPresent = true;
    }
    double theta = valOne + 1.5707963267948966;
    xTemp = centerX + (int)
        (java.lang.Math.cos(theta) * xMult * detatch);
    xTemp += (int)
        java.lang.Math.rint(java.lang.Math.cos(theta) * xMult * rad);
    int rightMostPointOfPie = xTemp;
    if (rightMostPointOfPie > m_rightMostPointOfPie)
    {
      m_rightMostPointOfPie = rightMostPointOfPie;
    }
    theta = valOne + 4.71238898038469;
    xTemp = centerX + (int)
        (java.lang.Math.cos(theta) * xMult * detatch);
    xTemp += (int)
        java.lang.Math.rint(java.lang.Math.cos(theta) * xMult * rad);
    int leftMostPointOfPie = xTemp;
    if (leftMostPointOfPie < m_leftMostPointOfPie)
    {
      m_leftMostPointOfPie = leftMostPointOfPie;
    }
  }

  /**
   * Classifies a slice by its wrapped fractions. An end at 0 gives 21 first; both ends in [0.75,
   * 1) or [0, 0.25] give 10; both in [0.25, 0.75] give 20, or 21 if it starts at 0.25 or ends at
   * 0.75; otherwise start below or above 0.5 gives 1 or 2. Later tests override: 3 for a wrap past
   * 0 with start below 0.75 or a span over half a turn, then 22 for any type other than 1, 2 or 3
   * that crosses 0.5.
   */
  protected void calcSlicePositionAndOrient(PieSliceObj currentSlice)
  {
    if (currentSlice.m_fAngleEnd == 0.0)
    {
      currentSlice.m_nSliceType = 21;
    }
    else if ( ( (currentSlice.m_fAngleStart >= .75) || (currentSlice.m_fAngleStart <= .25)) &&
             ( (currentSlice.m_fAngleEnd >= .75) || (currentSlice.m_fAngleEnd <= .25)))
    {
      currentSlice.m_nSliceType = 10;
    }
    else if ( (currentSlice.m_fAngleStart >= 0.25) && (currentSlice.m_fAngleStart <= .75) &&
             (currentSlice.m_fAngleEnd >= .25) && (currentSlice.m_fAngleEnd <= .75))
    {
      currentSlice.m_nSliceType = 20;
      if ( (currentSlice.m_fAngleStart == 0.25) || (currentSlice.m_fAngleEnd == .75))
      {
        currentSlice.m_nSliceType = 21;
      }
    }
    else if (currentSlice.m_fAngleStart < .5)
    {
      currentSlice.m_nSliceType = 1;
    }
    else
    {
      currentSlice.m_nSliceType = 2;
    }
    if ( (currentSlice.m_fAngleEnd < currentSlice.m_fAngleStart) && (currentSlice.m_fAngleStart < .75))
    {
      currentSlice.m_nSliceType = 3;
    }
    if ( (currentSlice.m_fAngleEnd > currentSlice.m_fAngleStart) &&
        ( (currentSlice.m_fAngleEnd - currentSlice.m_fAngleStart) > .5))
    {
      currentSlice.m_nSliceType = 3;
    }
    if ( (currentSlice.m_nSliceType != 1) &&
        (currentSlice.m_nSliceType != 2) &&
        (currentSlice.m_nSliceType != 3) &&
        (currentSlice.m_fAngleStart < 0.5) &&
        (currentSlice.m_fAngleEnd >= 0.5))
    {
      currentSlice.m_nSliceType = 22;
    }
    // Side 1 for mid-angles in (0, 0.5], otherwise 0; getSliceLabels sorts labels by the same
    // test.
    if ( (currentSlice.m_fAngleAvg > 0) && (currentSlice.m_fAngleAvg <= .5))
    {
      currentSlice.m_nSliceSide = 1;
    }
    else
    {
      currentSlice.m_nSliceSide = 0;
    }
  }

  /**
   * Lays out and emits one pie for the group at enumerator position groupNum in m_rPieFrame and
   * returns its positive total; the total is 0 when there is none, and nothing is drawn then.
   * Labels are measured before splitting, and splitting appends pieces before the depth sort.
   * Walls come before tops, and labels come last.
   */
  protected double drawPie(Rectangle rPie, int groupNum)
  {
    GroupsEnumerator ge;
    GroupsEnumerator temp_ge;
    int actualGroup;
    m_leftMostPointOfPie = 50000;
    m_rightMostPointOfPie = -50000;
    ge = getResetGroupsEnumerator();
    temp_ge = getResetGroupsEnumerator(false);
    actualGroup = ge.getAbsoluteGroup(groupNum);
    m_nXCenter = m_rPieFrame.x + m_rPieFrame.width / 2;
    m_nYCenter = m_rPieFrame.y + m_nPieLabelHeight +
        ( (m_rPieFrame.height - m_nPieLabelHeight) / 2);
    if ( (m_gt.isPieBarType()) &&
        (isPieBarSliceOK()))
    {
      // Pie-bar layouts put the centre at 45% of the width, matching the 90% width kept in
      // calcSinglePieRadius.
      m_nXCenter = m_rPieFrame.x +
          (m_rPieFrame.width * 9) / 20;
    }
    // Label limits are symmetric about the centre: frame x 0, centre 4500 and margin 100 give
    // edges at 100 and 8900.
    m_sliceLabelLeftEdge = m_rPieFrame.x + m_virtMarginWidth;
    m_sliceLabelRightEdge = m_rPieFrame.x +
        2 * (m_nXCenter - m_rPieFrame.x) - m_virtMarginWidth;
    // Thickness 0.25 on a frame 8000 high gives 0.25 * 800 = 200.
    m_nThickOffset = (int) (m_fThickness * (m_rPieFrame.height / 10));
    m_slices = new PieSliceObj[m_nTotalSeries + 5];
    if (m_gt.isPieBarType())
    {
      m_fHighestGroupTotal = m_fPieTotal = getSumTotal();
    }
    else
    {
      m_fPieTotal = getGroupTotal(actualGroup);
    }
    if (m_fPieTotal > 0)
    {
      double proportion;
      // Proportional pies scale the base radius by this total over the largest: a total of 50
      // against 100 halves a radius of 2000 to 1000.
      if (m_bGTProportional && (m_fHighestGroupTotal > 0))
      {
        proportion = m_fPieTotal / m_fHighestGroupTotal;
        m_nRadius = (int) (m_nSaveRadius * proportion);
      }
      createSliceObjects(actualGroup);
      if (m_nPieFeelerTextDisplay > 0)
      {
        calcFeelerLabels(actualGroup);
      }
      splitSpanningSlices();
      sortSlicesBackToFront();
      // A pie with zero thickness has no walls, so only the tops are drawn.
      if (m_nThickOffset == 0)
      {
        drawAllSliceTops();
      }
      else
      {
        drawBackFacingSlices();
        drawThresholdSlices();
        drawFrontFacingSlices();
        drawFrontMostSlice();
        drawAllSliceTops();
      }
      drawAllSliceLabels();
      int actualRingGroup;
      // Ring and group labels use the opposite-direction index when groups are reversed, matching
      // calcPieLabelHeight.
      if (m_bReverseGroups)
      {
        actualRingGroup = temp_ge.getAbsoluteGroup(groupNum);
      }
      else
      {
        actualRingGroup = actualGroup;
      }
      if (m_bShowPieTotal && m_bGTHasRing)
      {
        drawRingLabel(actualRingGroup);
      }
      if (m_Perspective.getDisplay(296))
      {
        drawPieGroupLabel(actualRingGroup);
      }
    }
    return m_fPieTotal;
  }

  /**
   * Fills m_slices with one slice per positive value in enumeration order, advancing from the pie
   * rotation by each value's share. It then appends one combined other slice for shares under the
   * threshold. Zero and negative values get no slice and, with the other option on, are marked as
   * not drawn.
   */
  protected void createSliceObjects(int group)
  {
    double value;
    double nextPosition;
    boolean otherSeries;
    double currentPosition;
    double otherPercentageThreshold;
    double otherValue = 0;
    otherSeries = m_Perspective.getOtherSeries();
    otherPercentageThreshold = 
        m_Perspective.getOtherPercentage() / 100.0;
    currentPosition = getPieRotation();
    m_nSliceCount = 0;
    SeriesEnumerator se = getResetSeriesEnumerator();
    while (se.hasMoreElements())
    {
      int ser = se.nextSeries();
      PfjAssert.pfjAssert(ser >= 0 && ser < m_nTotalSeries);
      if (m_gt.isPieBarType())
      {
        value = getSeriesTotal(ser);
      }
      else
      {
        value = getDataValue(ser, group).m_fValue;
      }
      if (value > 0)
      {
        double detAngle = UNKNOWN_ANGLE;
        // The detach offset is the detach percent times 1500 for small data sets, otherwise 0; 10%
        // gives 150.
        int detFactor = (int) ( (m_bSmallDataSet ?
                                 m_Perspective.getPieSliceDetach(ser, group) / 100.0 :
                                 0) * 1500);
        double pct = value / m_fPieTotal;
        // Example: with a 5% threshold, a 3% share adds 0.03 to the other slice instead of getting
        // its own.
        if (otherSeries && pct < otherPercentageThreshold)
        {
          otherValue += pct;
          setSeriesPartOfOther(ser, group, true);
          continue;
        }
        nextPosition = currentPosition + pct;
        m_slices[m_nSliceCount] = createSliceObj(m_nXCenter, m_nYCenter,
                                                 m_nRadius,
                                                 currentPosition,
                                                 nextPosition,
                                                 detFactor,
                                                 detAngle,
                                                 m_fPieTilt,
                                                 m_fRingPct);
        m_slices[m_nSliceCount].m_nSeriesID = ser;
        m_slices[m_nSliceCount].m_nSliceIdx = m_nSliceCount;
        m_slices[m_nSliceCount].m_nGroupID = group;
        m_slices[m_nSliceCount].m_fPiePct = pct;
        m_slices[m_nSliceCount].m_fSliceValue = value;
        if (m_bSmallDataSet)
        {
          m_slices[m_nSliceCount].m_bSliceDeleted =
              (m_Perspective.getPieSliceDelete(ser) ||
               m_Perspective.getPieSliceDelete(ser, group));
        }
        else
        {
          m_slices[m_nSliceCount].m_bSliceDeleted = false;
        }
        currentPosition = nextPosition;
        m_nSliceCount++;
        if (otherSeries)
        {
          setSeriesDrawn(ser, group, true);
        }
        continue;
      }
      else if (value == 0)
      {
        if (otherSeries)
        {
          setSeriesDrawn(ser, group, false);
        }
        continue;
      }
      else //value < 0
      {
        if (otherSeries)
        {
          setSeriesDrawn(ser, group, false);
        }
        continue;
      }
    }
    if (otherValue > 0)
    {
      int ser = -1;
      value = otherValue * m_fPieTotal;
      double detAngle = UNKNOWN_ANGLE;
      int detFactor = (int) ( (m_bSmallDataSet ?
                               m_Perspective.getPieSliceDetach(ser, group) / 100.0 :
                               0) * 1500);
      double pct = otherValue;
      nextPosition = currentPosition + otherValue;
      m_slices[m_nSliceCount] = createSliceObj(m_nXCenter, m_nYCenter,
                                               m_nRadius,
                                               currentPosition,
                                               nextPosition,
                                               detFactor,
                                               detAngle,
                                               m_fPieTilt,
                                               m_fRingPct);
      m_slices[m_nSliceCount].m_nSeriesID = ser;
      m_slices[m_nSliceCount].m_nSliceIdx = m_nSliceCount;
      m_slices[m_nSliceCount].m_nGroupID = group;
      m_slices[m_nSliceCount].m_fPiePct = pct;
      m_slices[m_nSliceCount].m_fSliceValue = value;
      if (m_bSmallDataSet)
      {
        m_slices[m_nSliceCount].m_bSliceDeleted =
            (m_Perspective.getPieSliceDelete(ser) ||
             m_Perspective.getPieSliceDelete(ser, group));
      }
      else
      {
        m_slices[m_nSliceCount].m_bSliceDeleted = false;
      }
      currentPosition = nextPosition;
      m_nSliceCount++;
    }
  }

  /**
   * Cuts each slice of type 1, 2 or 3 at the fractions 0.25, 0.75, 1.25 and 1.75 into extra
   * pieces, which are appended to m_slices and flagged as split. The original becomes type 4 and
   * still supplies the top face and label. Example: 0.6 to 0.9 yields the pieces 0.6 to 0.75 and
   * 0.75 to 0.9.
   */
  protected void splitSpanningSlices()
  {
    int i;
    PieSliceObj currentSlice;
    double startPos;
    double targetPos;
    for (i = 0; i < m_nSliceCount; i++)
    {
      currentSlice = m_slices[i];
      startPos = currentSlice.m_fAngleStart;
      targetPos = currentSlice.m_fAngleEnd;
      double currentPos;
      currentPos = startPos;
      double maxPos;
      // A wrapped end is moved past 1 so the walk runs forward.
      if (targetPos < startPos)
      {
        targetPos++;
      }
      if ( (currentSlice.m_nSliceType == 1) ||
          (currentSlice.m_nSliceType == 2) ||
          (currentSlice.m_nSliceType == 3)
          )
      {
        maxPos = 2.25;
        while (currentPos < targetPos)
        {
          if (currentPos < 1.75)
          {
            maxPos = 1.75;
          }
          if (currentPos < 1.25)
          {
            maxPos = 1.25;
          }
          if (currentPos < .75)
          {
            maxPos = .75;
          }
          if (currentPos < .25)
          {
            maxPos = .25;
          }
          if (maxPos > targetPos)
          {
            maxPos = targetPos;
          }
          // A remaining span shorter than 1e-5 of a turn ends the walk without adding a piece.
          if (java.lang.Math.abs(maxPos - currentPos) < 1.0e-5)
          {
            currentPos = targetPos;
            continue;
          }
          m_slices[m_nSliceCount] = createSliceObj(m_nXCenter,
                                                   m_nYCenter,
                                                   m_nRadius,
                                                   currentPos,
                                                   maxPos,
                                                   currentSlice.m_nDetatch,
                                                   currentSlice.m_fAngleDet,
                                                   m_fPieTilt,
                                                   m_fRingPct);
          m_slices[m_nSliceCount].m_nSliceIdx = m_nSliceCount;
          m_slices[m_nSliceCount].m_nSeriesID = currentSlice.m_nSeriesID;
          m_slices[m_nSliceCount].m_nGroupID = currentSlice.m_nGroupID;
          m_slices[m_nSliceCount].m_fPiePct = currentSlice.m_fPiePct;
          m_slices[m_nSliceCount].m_fSliceValue = currentSlice.m_fSliceValue;
          m_slices[m_nSliceCount].m_bSliceDeleted =
              currentSlice.m_bSliceDeleted;
          m_slices[m_nSliceCount].m_bSliceSplit = true;
          m_nSliceCount++;
          currentPos = maxPos;
        }
        currentSlice.m_nSliceType = 4;
      }
    }
  }

  /**
   * Reorders slices in place by pairwise swaps. For each later slice q, the pair is swapped when
   * slice i's extreme y is smaller: the highest y is compared when q's feeler point lies beyond
   * the centre in y, and the lowest y otherwise. Slices with larger extents end up earlier and are
   * visited first by the drawing passes.
   */
  protected void sortSlicesBackToFront()
  {
    PieSliceObj tempPieSlice;
    boolean noSwap;
    int endVal = 0;
    endVal = endVal + m_nSliceCount - 1;
    for (int i = 0; i < endVal;
         i++)
    {
      for (int q = i + 1; q <= endVal;
           q++)
      {
        if (m_slices[q].m_ptCenter.y > m_nYCenter)
        {
          noSwap = (m_slices[i].m_fHighestY < m_slices[q].m_fHighestY);
        }
        else
        {
          noSwap = (m_slices[i].m_fLowestY < m_slices[q].m_fLowestY);
        }
        if (noSwap)
        {
          tempPieSlice = m_slices[i];
          m_slices[i] = m_slices[q];
          m_slices[q] = tempPieSlice;
        }
      }
    }
  }

  /**
   * Draws tops for every slice that is neither deleted nor split; split pieces are skipped because
   * their original covers the whole face.
   */
  protected void drawAllSliceTops()
  {
    for (int i = 0; i < m_nSliceCount;
         i++)
    {
      if (!m_slices[i].m_bSliceDeleted &&
          !m_slices[i].m_bSliceSplit)
      {
        drawSliceTop(m_slices[i]);
      }
    }
  }

  /**
   * Draws the walls of type 10 slices, skipping deleted ones and, in non-ring pies, undetached
   * ones. The order of the two edges flips with the slice's side.
   */
  protected void drawBackFacingSlices()
  {
    for (int i = 0; i < m_nSliceCount;
         i++)
    {
      if (m_slices[i].m_bSliceDeleted ||
          (m_slices[i].m_nDetatch == 0 &&
           m_fRingPct <= 0.0))
      {
        continue;
      }
      if (m_slices[i].m_nSliceType == 10)
      {
        drawSliceCrust(m_slices[i]);
        if (m_bSmallDataSet)
        {
          if (m_slices[i].m_nSliceSide == 1)
          {
            drawSliceLeftEdge(m_slices[i]);
            drawSliceRightEdge(m_slices[i]);
          }
          else
          {
            drawSliceRightEdge(m_slices[i]);
            drawSliceLeftEdge(m_slices[i]);
          }
        }
        drawSliceRing(m_slices[i]);
      }
    }
  }

  /**
   * Draws the walls of type 21 slices and of a single full slice.
   */
  protected void drawThresholdSlices()
  {
    for (int i = 0; i < m_nSliceCount;
         i++)
    {
      if (m_slices[i].m_bSliceDeleted)
      {
        continue;
      }
      if ( (m_slices[i].m_nSliceType == 21) ||
          (m_slices[i].m_fPiePct == 1.0))
      {
        drawSliceRing(m_slices[i]);
        if (m_bSmallDataSet)
        {
          if (m_slices[i].m_nSliceSide == 1)
          {
            drawSliceLeftEdge(m_slices[i]);
            drawSliceRightEdge(m_slices[i]);
          }
          else
          {
            drawSliceRightEdge(m_slices[i]);
            drawSliceLeftEdge(m_slices[i]);
          }
        }
        drawSliceCrust(m_slices[i]);
      }
    }
  }

  /**
   * Draws the walls of type 20 slices and of a single full slice, after the threshold pass.
   */
  protected void drawFrontFacingSlices()
  {
    for (int i = 0; i < m_nSliceCount;
         i++)
    {
      if (m_slices[i].m_bSliceDeleted)
      {
        continue;
      }
      if ( (m_slices[i].m_nSliceType == 20) ||
          (m_slices[i].m_fPiePct == 1.0))
      {
        drawSliceRing(m_slices[i]);
        if (m_bSmallDataSet)
        {
          if (m_slices[i].m_nSliceSide == 1)
          {
            drawSliceLeftEdge(m_slices[i]);
            drawSliceRightEdge(m_slices[i]);
          }
          else
          {
            drawSliceRightEdge(m_slices[i]);
            drawSliceLeftEdge(m_slices[i]);
          }
        }
        drawSliceCrust(m_slices[i]);
      }
    }
  }

  /**
   * Draws the walls of type 22 slices, after the other passes.
   */
  protected void drawFrontMostSlice()
  {
    for (int i = 0; i < m_nSliceCount;
         i++)
    {
      if (!m_slices[i].m_bSliceDeleted)
      {
        if (m_slices[i].m_nSliceType == 22)
        {
          drawSliceRing(m_slices[i]);
          if (m_bSmallDataSet)
          {
            drawSliceLeftEdge(m_slices[i]);
            drawSliceRightEdge(m_slices[i]);
          }
          drawSliceCrust(m_slices[i]);
        }
      }
    }
  }

  /**
   * Draws the group or pie-bar label centred over the pie in the reserved strip, 1/1.2 of the
   * frame width wide; empty or null text draws nothing.
   */
  protected void drawPieGroupLabel(int actualGroup)
  {
    String temp;
    DataRange vr = m_Perspective.getViewableDataRangeSG();
    vr.getColStart();
    vr.getColStop();
    if (m_gt.isPieBarType())
    {
      if (m_Perspective.getPieBarLabelDisplay())
      {
        temp = m_Perspective.getPieBarLabelString();
      }
      else
      {
        temp = "";
      }
    }
    else
    {
      temp =
          m_Perspective.getGroupLabel(actualGroup);
    }
    if ( (temp != null) && (temp.length() > 0))
    {
      int drawFrameY = m_rPieFrame.y;
      int drawFrameWidth = m_rPieFrame.width;
      drawFrameWidth = (int) (drawFrameWidth /
                              1.2);
      Rectangle drawFrame = new Rectangle(
          m_nXCenter - (drawFrameWidth / 2),
          drawFrameY,
          drawFrameWidth,
          m_nPieLabelHeight);
      IdentObj ident;
      if (m_gt.isPieBarType())
      {
        ident = new IdentObj(296);
        ident.setMiscID(actualGroup);
      }
      else
      {
        ident = new IdentObj(296, -3, actualGroup);
      }
      BlackBoxObj boxParams = new BlackBoxObj(m_Perspective,
                                              ident);
      // With drilling on, bit 4 of the label's configured font style replaces that bit in the
      // shared style and the other bits are kept: style 1 with configured 5 becomes 5.
      if (m_Perspective.getDrillCallback().isDrillingEnabled())
      {
        int savedValue;
        savedValue = (m_Perspective.getFontStyle(ident) & 4);
        int tempValue = m_pieLabelTextStyleObj.getFontStyle();
        tempValue = tempValue & (~4);
        tempValue = tempValue | savedValue;
        m_pieLabelTextStyleObj.setFontStyle(tempValue);
      }
      new DetLabel(m_Detectiv,
                   ident, temp, drawFrame,
                   m_pieLabelTextStyleObj, boxParams, false);
    }
  }

  /**
   * Draws the total in the ring hole, autofitted into a square 1.5 radii wide centred on the pie.
   * Percent formats show 1.0 instead of the total.
   */
  protected void drawRingLabel(int actualGroup)
  {
    String ringLabelString;
    int ringLabelFormat;
    String ringLabelPattern;
    int ringLabelHeight;
    ringLabelPattern = m_Perspective.getPieRingTotalFormatPattern();
    ringLabelFormat = m_Perspective.getPieRingTotalFormat();
    ringLabelHeight = (int) (m_nRadius * 1.5);
    Dimension availSize = new Dimension(ringLabelHeight, ringLabelHeight);
    double data = ( (TDGNumberFormat.isPercentFormat(ringLabelFormat))) ?
        1.0 :
        m_fPieTotal;
    if (m_Perspective.isNumberFormatCallBack())
    {
      m_Perspective.getNumberFormatCallBack().setState(2, -3, -3, -1, -3);
      ringLabelString = m_Perspective.getNumberFormatCallBack().toString(data);
    }
    else
    {
      ringLabelString = TDGNumberFormat.toString(m_Perspective,
                                          ringLabelFormat, data, ringLabelPattern);
    }
    IdentObj ident = m_Perspective.getPieRingLabel();
    BlackBoxObj bb = new BlackBoxObj(m_Perspective, ident);
    boolean fontSizeAbsolute = m_Perspective.getFontSizeAbsolute(ident);
    TextStyleObj textStyle = new TextStyleObj(m_Perspective.m_fontCache,
                                              m_Perspective.getFontName(ident),
                                              m_Perspective.getFontStyle(ident),
                                              fontSizeAbsolute,
                                              m_Perspective.getFontSize(ident),
                                              m_Perspective.getFontSizeVC(ident),
                                              m_Perspective.getTextRotation(ident),
                                              1,
                                              1,
                                              false, false, m_Perspective.
                                              getTextWrap(ident));
    Graphics g = m_Perspective.getGraphicsContext();
    Vector text = new Vector();
    text.addElement(ringLabelString);
    int fontHeightForAutofit;
    // Autofit works in virtual units, so an absolute font size is converted first.
    if (fontSizeAbsolute)
    {
      fontHeightForAutofit = m_VC.destToVirtHeight(
          m_Perspective.getFontSize(ident));
    }
    else
    {
      fontHeightForAutofit = m_Perspective.getFontSizeVC(ident);
    }
    textStyle.formatAndAutofit(g, m_Perspective,
                               m_Perspective.getAutofit(ident),
                               m_Perspective.getTextAutofitMin(),
                               m_Perspective.getTextAutofitMax(),
                               fontHeightForAutofit,
                               text, availSize, m_VC);
    Rectangle labelRect = new Rectangle(
        m_nXCenter - availSize.width / 2,
        m_nYCenter - availSize.height / 2,
        availSize.width, availSize.height);
    IdentObj labelIdent = new IdentObj(ident.getObjectID(),
                                       -3,
                                       actualGroup);
    new DetLabel(m_Detectiv, labelIdent,
                 ringLabelString, labelRect, textStyle, bb, false);
  }

  /**
   * Stacks labels in increasing y from the top edge, starting with the last array entry. Past the
   * centre, a label may stay at its natural spot (joint y minus half its height) when it and every
   * remaining label still fit before bottomEdge. Otherwise it is pulled back to bottomEdge minus
   * their combined heights.
   */
  protected void packLabelsOnBottom(PieSliceObj[] PieSlices)
  {
    int i;
    if (PieSlices == null)
    {
      return;
    }
    int bottomEdge = m_rPieFrame.y +
        m_rPieFrame.height;
    int topEdge = (
        m_rPieFrame.y +
                        m_nPieLabelHeight);
    int nextTop = topEdge;
    for (i = PieSlices.length - 1; i >= 0; i--)
    {
      int newTop = 0;
      if ( (nextTop + m_sliceLabelGap) > m_nYCenter)
      {
        newTop = nextTop + m_sliceLabelGap;
        int originalTop = (
            PieSlices[i].m_ptFeelerJoint.y -
            (PieSlices[i].m_LabelRect.height / 2));
        if (originalTop > newTop)
        {
          int combinedHeights = 0;
          for (int j = 0; j <= i; j++)
          {
            combinedHeights = combinedHeights +
                PieSlices[j].m_LabelRect.height +
                m_sliceLabelGap;
          }
          if ( (bottomEdge - originalTop) >= combinedHeights)
          {
            PieSlices[i].m_LabelRect.y = originalTop;
          }
          else
          {
            PieSlices[i].m_LabelRect.y = bottomEdge - combinedHeights;
          }
        }
        else
        {
          PieSlices[i].m_LabelRect.y = newTop;
        }
      }
      else
      {
        PieSlices[i].m_LabelRect.y = nextTop +
            m_sliceLabelGap;
      }
      nextTop = PieSlices[i].m_LabelRect.y +
          PieSlices[i].m_LabelRect.height;
    }
  }

  /**
   * Mirror of packLabelsOnBottom: starts with the first entry and stacks in decreasing y from the
   * bottom edge. A label past the centre keeps its natural spot only if the remaining labels fit
   * between it and topEdge.
   */
  protected void packLabelsOnTop(PieSliceObj[] PieSlices)
  {
    int i;
    if (PieSlices == null)
    {
      return;
    }
    int bottomEdge = m_rPieFrame.y +
        m_rPieFrame.height;
    int topEdge = (
        m_rPieFrame.y +
                        m_nPieLabelHeight);
    int nextBottom = bottomEdge;
    for (i = 0; i < PieSlices.length; i++)
    {
      int newTop = 0;
      if ( (nextBottom - m_sliceLabelGap) < m_nYCenter)
      {
        newTop = nextBottom - m_sliceLabelGap -
            PieSlices[i].m_LabelRect.height;
        int originalTop = (
            PieSlices[i].m_ptFeelerJoint.y -
            (PieSlices[i].m_LabelRect.height / 2));
        if (originalTop < newTop)
        {
          int combinedHeights = 0;
          for (int j = i + 1; j < PieSlices.length; j++)
          {
            combinedHeights = combinedHeights +
                PieSlices[j].m_LabelRect.height +
                m_sliceLabelGap;
            if (j == (PieSlices.length - 1))
            {
              combinedHeights += m_sliceLabelGap;
            }
          }
          if ( (originalTop - topEdge) >= combinedHeights)
          {
            PieSlices[i].m_LabelRect.y = originalTop;
          }
          else
          {
            PieSlices[i].m_LabelRect.y = topEdge + combinedHeights;
          }
        }
        else
        {
          PieSlices[i].m_LabelRect.y = newTop;
        }
      }
      else
      {
        PieSlices[i].m_LabelRect.y = nextBottom -
            m_sliceLabelGap -
            PieSlices[i].m_LabelRect.height;
      }
      nextBottom = PieSlices[i].m_LabelRect.y;
    }
  }

  /**
   * Picks a repair for overlapping labels. Labels with mid-angles between 0.25 and 0.75 form one
   * group and the rest form the other. Each group's heights plus gaps are compared with the space
   * between the centre and the frame's bottom edge. An overflowing group triggers full packing;
   * otherwise only the groups that checkForCollisions flagged are respaced.
   */
  protected void repositionSliceLabels(PieSliceObj[] tempVector,
                                                    int collisionStat)
  {
    int i;
    int bottomSpaceAvail = m_rPieFrame.y +
        m_rPieFrame.height -
        m_nYCenter;
    int topReq = 0;
    int bottomReq = 0;
    for (i = 0; i < tempVector.length; i++)
    {
      if ( (tempVector[i].m_nSliceSide == 0)
           && (tempVector[i].m_fAngleAvg <= .75))
      {
        bottomReq += tempVector[i].m_LabelRect.height +
            m_sliceLabelGap;
      }
      else if ( (tempVector[i].m_nSliceSide == 1)
                && (tempVector[i].m_fAngleAvg >= .25))
      {
        bottomReq += tempVector[i].m_LabelRect.height +
            m_sliceLabelGap;
      }
      else if ( (tempVector[i].m_nSliceSide == 0)
                && (tempVector[i].m_fAngleAvg > .75))
      {
        topReq += tempVector[i].m_LabelRect.height +
            m_sliceLabelGap;
      }
      else if ( (tempVector[i].m_nSliceSide == 1)
                && (tempVector[i].m_fAngleAvg < .25))
      {
        topReq += tempVector[i].m_LabelRect.height +
            m_sliceLabelGap;
      }
    }
    bottomReq += m_sliceLabelGap / 2;
    topReq += m_sliceLabelGap / 2;
    if (bottomReq > bottomSpaceAvail)
    {
      packLabelsOnBottom(tempVector);
    }
    else if (topReq > bottomSpaceAvail)
    {
      packLabelsOnTop(tempVector);
    }
    else if (collisionStat == COLLISION_BOTH)
    {
      repositionSliceLabelsTop(tempVector);
      repositionSliceLabelsBottom(tempVector);
    }
    else if (collisionStat == COLLISION_TOP)
    {
      repositionSliceLabelsTop(tempVector);
    }
    else
    {
      repositionSliceLabelsBottom(tempVector);
    }
  }

  /**
   * Respaces the leading labels whose mid-angle is above 0.75 or below 0.25. It walks from the
   * last of them back to the first, stacking each in increasing y from the centre, half a gap off
   * for the first. A label keeps its natural spot when that is further out, at least half a gap
   * past the centre, and leaves room before bottomEdge for the labels ahead of it.
   */
  protected void repositionSliceLabelsTop(PieSliceObj[] tempVector)
  {
    int i;
    if (tempVector == null)
    {
      return;
    }
    int bottomEdge = m_rPieFrame.y + m_rPieFrame.height;
    int topCount = 0;
    for (i = 0; i < tempVector.length; i++)
    {
      if ( ( (tempVector[i].m_nSliceSide == 0) &&
            (tempVector[i].m_fAngleAvg <= .75)) ||
          ( (tempVector[i].m_nSliceSide == 1) &&
           (tempVector[i].m_fAngleAvg >= .25)))
      {
        break;
      }
      topCount++;
    }
    int nextBottom = m_nYCenter;
    for (i = topCount - 1; i >= 0; i--)
    {
      int newTop = 0;
      if (i == (topCount - 1))
      {
        newTop = nextBottom + m_sliceLabelGap / 2;
      }
      else
      {
        newTop = nextBottom + m_sliceLabelGap;
      }
      int originalTop = (
          tempVector[i].m_ptFeelerJoint.y -
          (tempVector[i].m_LabelRect.height / 2));
      if ( (originalTop > newTop) &&
          ( (originalTop - (m_sliceLabelGap / 2)) >= m_nYCenter))
      {
        int combinedHeights = 0;
        for (int j = 0; j <= i; j++)
        {
          combinedHeights = combinedHeights +
              tempVector[j].m_LabelRect.height +
              m_sliceLabelGap;
        }
        if ( (bottomEdge - originalTop) >= combinedHeights)
        {
          tempVector[i].m_LabelRect.y = originalTop;
        }
        else
        {
          tempVector[i].m_LabelRect.y = bottomEdge - combinedHeights;
        }
      }
      else
      {
        tempVector[i].m_LabelRect.y = newTop;
      }
      nextBottom = tempVector[i].m_LabelRect.y +
          tempVector[i].m_LabelRect.height;
    }
  }

  /**
   * Respaces the trailing labels of the other group, starting at the first of them and stacking
   * each in decreasing y from the centre. A label keeps its natural spot when that is further out
   * and the labels after it still fit down to topEdge.
   */
  protected void repositionSliceLabelsBottom(PieSliceObj[] tempVector)
  {
    int i;
    if (tempVector == null)
    {
      return;
    }
    int topEdge = m_rPieFrame.y + m_nPieLabelHeight;
    int bottomCount = 0;
    for (i = tempVector.length - 1; i >= 0; i--)
    {
      if ( ( (tempVector[i].m_nSliceSide == 0) &&
            (tempVector[i].m_fAngleAvg > .75)) ||
          ( (tempVector[i].m_nSliceSide == 1) &&
           (tempVector[i].m_fAngleAvg < .25)))
      {
        break;
      }
      bottomCount++;
    }
    int nextTop = m_nYCenter;
    int bottomCountIdx = tempVector.length - bottomCount;
    for (i = bottomCountIdx;
         i < tempVector.length; i++)
    {
      int newTop = 0;
      if (i == bottomCountIdx)
      {
        newTop = nextTop - (m_sliceLabelGap / 2) -
            tempVector[i].m_LabelRect.height;
      }
      else
      {
        newTop = nextTop - m_sliceLabelGap -
            tempVector[i].m_LabelRect.height;
      }
      int originalTop = (
          tempVector[i].m_ptFeelerJoint.y -
          (tempVector[i].m_LabelRect.height / 2));
      if ( (originalTop < newTop) &&
          ( (originalTop + tempVector[i].m_LabelRect.height + (
          m_sliceLabelGap / 2)) <= m_nYCenter))
      {
        int combinedHeights = 0;
        for (int j = i + 1; j < tempVector.length; j++)
        {
          combinedHeights = combinedHeights +
              tempVector[j].m_LabelRect.height +
              m_sliceLabelGap;
          if (j == (tempVector.length - 1))
          {
            combinedHeights += m_sliceLabelGap;
          }
        }
        if ( (originalTop - topEdge) >= combinedHeights)
        {
          tempVector[i].m_LabelRect.y = originalTop;
        }
        else
        {
          tempVector[i].m_LabelRect.y = topEdge + combinedHeights;
        }
      }
      else
      {
        tempVector[i].m_LabelRect.y = newTop;
      }
      nextTop = tempVector[i].m_LabelRect.y;
    }
  }

  /**
   * Reports which label groups need respacing. Labels are expected in decreasing y: the first must
   * end before bottomEdge and the last must start at or after topEdge. Adjacent labels collide
   * when the first one's y is less than the second one's bottom plus a gap; the pair's mid-angles
   * choose the group, and a mixed pair flags both.
   */
  protected int checkForCollisions(PieSliceObj[] tempVector)
  {
    int i;
    if (tempVector == null)
    {
      return COLLISION_NONE;
    }
    boolean topCollision = false;
    boolean bottomCollision = false;
    int bottomEdge = m_rPieFrame.y +
        m_rPieFrame.height;
    int topEdge = (
        m_rPieFrame.y +
                        m_nPieLabelHeight);
    if ( (tempVector[0].m_LabelRect.y + tempVector[0].m_LabelRect.height) >
        bottomEdge)
    {
      topCollision = true;
    }
    if ( (tempVector[tempVector.length -
         1].m_LabelRect.y) < topEdge)
    {
      bottomCollision = true;
    }
    // A single label can collide only with the frame edges.
    if (tempVector.length == 1)
    {
      int collisionStat1;
      if ( (topCollision) && (bottomCollision))
      {
        collisionStat1 = COLLISION_BOTH;
      }
      else if (topCollision)
      {
        collisionStat1 = COLLISION_TOP;
      }
      else if (bottomCollision)
      {
        collisionStat1 = COLLISION_BOTTOM;
      }
      else
      {
        collisionStat1 = COLLISION_NONE;
      }
      return collisionStat1;
    }
    boolean leftSide = true;
    if (tempVector[0].m_nSliceSide == 1)
    {
      leftSide = false;
    }
    for (i = 0; i < tempVector.length - 1; i++)
    {
      PieSliceObj firstPieLabel = tempVector[i];
      PieSliceObj secPieLabel = tempVector[i + 1];
      Rectangle firstLabelRect = firstPieLabel.m_LabelRect;
      Rectangle secLabelRect = secPieLabel.m_LabelRect;
      if (firstLabelRect.y < (
          secLabelRect.y + secLabelRect.height +
          m_sliceLabelGap))
      {
        if (leftSide)
        {
          if ( (firstPieLabel.m_fAngleAvg > .75) &&
              (secPieLabel.m_fAngleAvg > .75))
          {
            topCollision = true;
          }
          else if ( (firstPieLabel.m_fAngleAvg <= .75)
                    && (secPieLabel.m_fAngleAvg <= .75))
          {
            bottomCollision = true;
          }
          else
          {
            bottomCollision = true;
            topCollision = true;
          }
        }
        else
        {
          if ( (firstPieLabel.m_fAngleAvg < .25) &&
              (secPieLabel.m_fAngleAvg < .25))
          {
            topCollision = true;
          }
          else if ( (firstPieLabel.m_fAngleAvg >= .25)
                    && (secPieLabel.m_fAngleAvg >= .25))
          {
            bottomCollision = true;
          }
          else
          {
            bottomCollision = true;
            topCollision = true;
          }
        }
      }
    }
    int collisionStat;
    if ( (topCollision) && (bottomCollision))
    {
      collisionStat = COLLISION_BOTH;
    }
    else if (topCollision)
    {
      collisionStat = COLLISION_TOP;
    }
    else if (bottomCollision)
    {
      collisionStat = COLLISION_BOTTOM;
    }
    else
    {
      collisionStat = COLLISION_NONE;
    }
    return collisionStat;
  }

  /**
   * Places each label of one side in a column of the given width, beside the pie's extreme x plus
   * the pivot line and gap and centred on its feeler joint. It then respaces the column if
   * checkForCollisions finds overlaps.
   */
  protected void calcNormalSliceLabelRects(PieSliceObj[] tempVector,
                                                        int labelWidthVC)
  {
    int i;
    if (tempVector == null)
    {
      return;
    }
    PieSliceObj currentSlice;
    for (i = 0; i < tempVector.length; i++)
    {
      currentSlice = tempVector[i];
      int srcLine = (m_leftMostPointOfPie -
                     m_pivotLineVirt -
                     m_feelerTextGapVirt -
                     labelWidthVC
          );
      if (currentSlice.m_nSliceSide == 1)
      {
        srcLine = m_rightMostPointOfPie + m_pivotLineVirt + m_feelerTextGapVirt;
      }
      currentSlice.m_LabelRect = new Rectangle(
          srcLine,
          currentSlice.m_ptFeelerJoint.y - m_labelDimVC.height / 2,
          labelWidthVC, m_labelDimVC.height);
    }
    int collisionStat = checkForCollisions(tempVector);
    if (collisionStat != COLLISION_NONE)
    {
      repositionSliceLabels(tempVector, collisionStat);
    }
  }

  /**
   * Tries placing labels right beside their feeler joints, reaching to the side label edges. It
   * returns false when a side has no labels or any collision exists, and true when every label
   * fits. Otherwise it returns the result of wrapping the side or sides that overflow.
   */
  protected boolean calcCircularSliceLabelRects(PieSliceObj[] leftPieLabels,
      PieSliceObj[] rightPieLabels)
  {
    int i;
    if (leftPieLabels == null || rightPieLabels == null)
    {
      return false;
    }
    PieSliceObj currentSlice;
    for (i = 0; i < leftPieLabels.length; i++)
    {
      currentSlice = leftPieLabels[i];
      currentSlice.m_LabelRect = new Rectangle(
          m_sliceLabelLeftEdge,
          currentSlice.m_ptFeelerJoint.y - (m_labelDimVC.height / 2),
          currentSlice.m_ptFeelerJoint.x - m_sliceLabelLeftEdge -
          m_pivotLineVirt -
          m_feelerTextGapVirt,
          m_labelDimVC.height);
    }
    for (i = 0; i < rightPieLabels.length; i++)
    {
      currentSlice = rightPieLabels[i];
      int xStart = currentSlice.m_ptFeelerJoint.x + m_pivotLineVirt + m_feelerTextGapVirt;
      currentSlice.m_LabelRect = new Rectangle(
          xStart,
          currentSlice.m_ptFeelerJoint.y - (m_labelDimVC.height / 2),
          m_sliceLabelRightEdge - xStart,
          m_labelDimVC.height);
    }
    boolean expLeftString = false;
    boolean expRightString = false;
    int collisionStat = checkForCollisions(leftPieLabels);
    if (collisionStat != COLLISION_NONE)
    {
      return false;
    }
    collisionStat = checkForCollisions(rightPieLabels);
    if (collisionStat != COLLISION_NONE)
    {
      return false;
    }
    int virtTextWidth;
    for (i = 0; i < leftPieLabels.length; i++)
    {
      currentSlice = leftPieLabels[i];
      virtTextWidth = m_VC.destToVirtWidth(
          m_stringWidths[currentSlice.m_nSliceIdx]);
      if (virtTextWidth > currentSlice.m_LabelRect.width)
      {
        expLeftString = true;
      }
    }
    for (i = 0; i < rightPieLabels.length; i++)
    {
      currentSlice = rightPieLabels[i];
      virtTextWidth = m_VC.destToVirtWidth(
          m_stringWidths[currentSlice.m_nSliceIdx]);
      if (virtTextWidth > currentSlice.m_LabelRect.width)
      {
        expRightString = true;
      }
    }
    if ( (!expLeftString) && (!expRightString))
    {
      return true;
    }
    if ( (expLeftString) && (expRightString))
    {
      if (!wrapCircularSliceLabels(leftPieLabels))
      {
        return false;
      }
      else
      {
        return wrapCircularSliceLabels(rightPieLabels);
      }
    }
    else // only one side needs wrapping
    {
      if (expLeftString)
      {
        return wrapCircularSliceLabels(leftPieLabels);
      }
      else
      {
        return wrapCircularSliceLabels(rightPieLabels);
      }
    }
  }

  /**
   * Word-wraps each label wider than its rectangle into the vertical band between its neighbours,
   * narrowed where the pie outline intrudes. It stops with failure at the first label that will
   * not fit. On success the feeler style stays in word-wrap mode for drawSliceLabel; on failure
   * wrapping and truncation are switched off.
   */
  protected boolean wrapCircularSliceLabels(PieSliceObj[] tempVector)
  {
    Point[] curvePoints;
    int i;
    boolean wrapSucceeded = true;
    curvePoints = calcArcPointsForTestPolygon();
    int bottomEdge = m_rPieFrame.y + m_rPieFrame.height;
    int topEdge = m_rPieFrame.y + m_nPieLabelHeight;
    int fontHeightVC = m_VC.destToVirtHeight(m_sliceLabelFontHeight);
    for (i = 0; i < tempVector.length; i++)
    {
      PieSliceObj currentSlice = tempVector[i];
      int virtLabelWidth = m_VC.destToVirtWidth(
          m_stringWidths[currentSlice.m_nSliceIdx]);
      if (virtLabelWidth > currentSlice.m_LabelRect.width)
      {
        double theta = currentSlice.m_fAngleAvg;
        int curveStart = 0;
        int curveEnd = 0;
        int pointIdx = 0;
        int upperLimit = bottomEdge;
        // Labels are in decreasing y, so the previous label's y limits the band from one end and
        // the next label's bottom limits it from the other.
        if (i != 0)
        {
          upperLimit = tempVector[i - 1].m_LabelRect.y;
        }
        int lowerLimit = topEdge;
        if (i != (tempVector.length - 1))
        {
          lowerLimit = (
              tempVector[i + 1].m_LabelRect.y +
                              tempVector[i + 1].m_LabelRect.height);
        }
        // Near 0.75 and 0.25, outline points 75 and 25 set only the label width. Elsewhere, an
        // outline point 5 hundredths from the mid-angle may also tighten one end of the band.
        // Example: mid-angle 0.9 uses point 85, and mid-angle 0 is treated as 0.99 and uses point
        // 94.
        if ( (theta > .67) && (theta < .83))
        {
          pointIdx = 75;
          curveStart = upperLimit;
          curveEnd = lowerLimit;
        }
        else if ( (theta > .17) && (theta < .33))
        {
          pointIdx = 25;
          curveStart = upperLimit;
          curveEnd = lowerLimit;
        }
        else if ( (theta > .75) || (theta == 0.0))
        {
          if (theta == 0.0)
          {
            theta = 0.99;
          }
          pointIdx = (int) (theta * 100) - 5;
          curveStart = upperLimit;
          curveEnd = lowerLimit;
          if (curvePoints[pointIdx].y > curveEnd)
          {
            curveEnd = curvePoints[pointIdx].y;
          }
        }
        else
        {
          if (theta > .50)
          {
            pointIdx = (int) (theta * 100) + 5;
            curveStart = upperLimit;
            if (curvePoints[pointIdx].y < curveStart)
            {
              curveStart = curvePoints[pointIdx].y;
            }
            curveEnd = lowerLimit;
          }
          else if (theta > .25)
          {
            pointIdx = (int) (theta * 100) - 5;
            curveStart = upperLimit;
            if (curvePoints[pointIdx].y < curveStart)
            {
              curveStart = curvePoints[pointIdx].y;
            }
            curveEnd = lowerLimit;
          }
          else
          {
            pointIdx = (int) (theta * 100) + 5;
            curveStart = upperLimit;
            curveEnd = lowerLimit;
            if (curvePoints[pointIdx].y > curveEnd)
            {
              curveEnd = curvePoints[pointIdx].y;
            }
          }
        }
        // The band is measured after a gap at both ends; a band under two label heights fails at
        // once.
        curveStart -= m_sliceLabelGap;
        curveEnd += m_sliceLabelGap;
        int availHeight = curveStart - curveEnd;
        if (availHeight < (2 * currentSlice.m_LabelRect.height))
        {
          wrapSucceeded = false;
          break;
        }
        String labelText =
            (String) m_vectStrLabels.elementAt(
            currentSlice.m_nSliceIdx);
        int labelWidthVC;
        int labelLeftEdge;
        if (currentSlice.m_nSliceSide == 0)
        {
          labelLeftEdge = currentSlice.m_LabelRect.x;
          // On the left side the width runs from the label's x to the outline point minus the
          // pivot and gap; on the right it runs from the outline point plus those to the right
          // label edge.
          labelWidthVC = curvePoints[pointIdx].x -
              m_pivotLineVirt -
              m_feelerTextGapVirt -
              currentSlice.m_LabelRect.x;
        }
        else
        {
          labelLeftEdge = curvePoints[pointIdx].x +
              m_pivotLineVirt + m_feelerTextGapVirt;
          labelWidthVC = m_sliceLabelRightEdge - labelLeftEdge;
        }
        // No line limit (-1) is set, so truncation here means a word cannot fit the width, which
        // fails the wrap.
        m_textStyleFeelers.setTextTruncate(true, -1, 0);
        m_textStyleFeelers.setTextTruncated(false);
        Vector lines = new Vector();
        int maxLinesToTruncAt = m_textStyleFeelers.extractLinesWordWrap(
            labelText,
            lines,
            m_VC.virtToDestWidth(
            labelWidthVC),
            getSliceLabelFontMetrics());
        m_textStyleFeelers.setWordWrap(true);
        if (m_textStyleFeelers.isTextTruncated())
        {
          wrapSucceeded = false;
          break;
        }
        int numDestToEnd = fontHeightVC * maxLinesToTruncAt;
        if ( (numDestToEnd) > (curveStart - curveEnd))
        {
          wrapSucceeded = false;
          break;
        }
        int labelAreaTopEdge;
        // The wrapped block is centred on the joint when it fits the band; otherwise it is aligned
        // to the end that has room.
        if ( ( (currentSlice.m_ptFeelerJoint.y +
                (numDestToEnd / 2)) <=
              curveStart) &&
            (currentSlice.m_ptFeelerJoint.y -
             (numDestToEnd / 2) >= curveEnd))
        {
          labelAreaTopEdge = currentSlice.m_ptFeelerJoint.y -
              (numDestToEnd / 2);
        }
        else if ( (currentSlice.m_ptFeelerJoint.y +
                   (numDestToEnd / 2)) <= curveStart)
        {
          labelAreaTopEdge = curveEnd;
        }
        else
        {
          labelAreaTopEdge = curveStart - numDestToEnd;
        }
        currentSlice.m_LabelRect = new Rectangle(
            labelLeftEdge, labelAreaTopEdge,
            labelWidthVC, numDestToEnd);
      }
    }
    if (!wrapSucceeded)
    {
      m_textStyleFeelers.setWordWrap(false);
      m_textStyleFeelers.setTextTruncate(false, -1, 0);
    }
    return wrapSucceeded;
  }

  /**
   * Places one side's labels in a column from the side edge to the pie's left extreme minus the
   * pivot and gap, wrapping and truncating text to share the frame height. Each label gets an
   * equal whole number of lines from what remains after half a line per gap, and the remainder
   * forms a pool. Short labels return lines to the pool and long ones draw one extra line from it.
   */
  protected void calcWrappedSliceLabelRects(PieSliceObj[] tempVector)
  {
    int i;
    int numLabels;
    int numLines;
    if (tempVector == null)
    {
      return;
    }
    int srcLine = m_sliceLabelLeftEdge;
    int labelWidthVC = (m_leftMostPointOfPie -
                        m_pivotLineVirt -
                        m_feelerTextGapVirt) -
        m_sliceLabelLeftEdge;
    FontMetrics fm = getSliceLabelFontMetrics();
    int labelHeight = m_VC.destToVirtHeight(m_sliceLabelFontHeight);
    PieSliceObj currentSlice = tempVector[0];
    if (currentSlice.m_nSliceSide == 1)
    {
      numLabels = m_rightSliceLabels.size();
      srcLine = m_sliceLabelRightEdge -
          labelWidthVC;
    }
    else
    {
      numLabels = m_leftSliceLabels.size();
    }
    double maxNumLines = m_VC.virtToDestHeight(m_rPieFrame.height -
                                               m_nPieLabelHeight) /
        (double) m_sliceLabelFontHeight;
    // Example: 40 lines and 9 labels leave floor(40 - 5) = 35, so each label gets 3 lines and 8 go
    // to the pool.
    int truncsPerLabel = (int) (java.lang.Math.floor(maxNumLines -
                                                     ( (numLabels + 1) * 0.5)) / numLabels);
    int numTruncSpaces = (int) (java.lang.Math.floor(maxNumLines -
                                                     ( (numLabels + 1) * 0.5)) % numLabels);
    int anglesLHS = 0;
    for (i = 0; i < tempVector.length; i++)
    {
      currentSlice = tempVector[i];
      if ( (currentSlice.m_fAngleAvg > .75) ||
          (currentSlice.m_fAngleAvg < .25))
      {
        anglesLHS++;
      }
    }
    boolean revLabels = false;
    // When most labels lie above 0.75 or below 0.25, the list is walked in reverse so the pool is
    // spent from the other end; it is restored before the collision check.
    if (anglesLHS > (tempVector.length - anglesLHS))
    {
      revLabels = true; // reverse original calc'd pos
    }
    if (revLabels)
    {
      PieSliceObj[] tempVecRev = new PieSliceObj[tempVector.length];
      int revIdx = 0;
      int p;
      for (p = tempVector.length -
           1; p >= 0; p--)
      {
        tempVecRev[revIdx] = tempVector[p];
        revIdx++;
      }
      tempVector = tempVecRev;
    }
    for (i = 0; i < tempVector.length; i++)
    {
      currentSlice = tempVector[i];
      int virtLabelWidth = m_VC.destToVirtWidth(
          m_stringWidths[currentSlice.m_nSliceIdx]);
      if (virtLabelWidth <= labelWidthVC)
      {
        numLines = 1;
        numTruncSpaces += truncsPerLabel - numLines;
      }
      else
      {
        String labelText =
            (String) m_vectStrLabels.elementAt(
            currentSlice.m_nSliceIdx);
        int maxLines;
        if (numTruncSpaces > 0)
        {
          numTruncSpaces--;
          maxLines = truncsPerLabel + 1;
        }
        else
        {
          maxLines = truncsPerLabel;
        }
        m_textStyleFeelers.setTextTruncate(true, maxLines, 0);
        m_textStyleFeelers.setTextTruncated(false);
        m_textStyleFeelers.setWordWrap(true);
        Vector lines = new Vector();
        numLines = m_textStyleFeelers.extractLinesWordWrap(
            labelText,
            lines,
            m_VC.virtToDestWidth(
            labelWidthVC), fm);
        // add unused truncated space to overall space
        if (numLines < maxLines)
        {
          numTruncSpaces += maxLines - numLines;
        }
        // The full text is kept for the label's DetLabel, and the list entry is replaced with the
        // kept lines joined by spaces.
        if (m_textStyleFeelers.isTextTruncated())
        {
          m_sliceLabelTruncated = true;
          m_fullSliceLabels[currentSlice.m_nSliceIdx] = labelText;
          String truncatedText = "";
          for (int q = 0; q < lines.size();
               q++)
          {
            truncatedText = truncatedText + (String) lines.elementAt(q);
            if (q < (lines.size() - 1))
            {
              truncatedText = truncatedText + ' ';
            }
          }
          m_vectStrLabels.setElementAt(truncatedText,
                                       currentSlice.m_nSliceIdx);
        }
      }
      int rectHeight = labelHeight * numLines;
      currentSlice.m_LabelRect = new Rectangle(
          srcLine,
          currentSlice.m_ptFeelerJoint.y - (rectHeight / 2),
          labelWidthVC, rectHeight);
    }
    if (revLabels)
    {
      PieSliceObj[] tempVecRev = new PieSliceObj[tempVector.length];
      int revIdx = 0;
      int p;
      for (p = tempVector.length -
           1; p >= 0; p--)
      {
        tempVecRev[revIdx] = tempVector[p];
        revIdx++;
      }
      tempVector = tempVecRev;
    }
    // Truncation is switched off again, while word-wrap mode stays on for drawing.
    m_textStyleFeelers.setTextTruncate(false, -1, 0);
    int collisionStat = checkForCollisions(tempVector);
    if (collisionStat != COLLISION_NONE)
    {
      repositionSliceLabels(tempVector, collisionStat);
    }
  }

  /**
   * Used when a side's labels cannot stack within the frame height. All labels get single-line
   * rectangles of the same width (at least 100) beside the pie and are truncated to fit. The later
   * half starts at the centre and moves in decreasing y, and the earlier half starts one step past
   * the centre in increasing y; with 5 labels, entries 2, 3 and 4 sit at 0, -1 and -2 steps, and
   * entries 1 and 0 at +1 and +2.
   */
  protected void calcOutOfPlotAreaSliceLabels(PieSliceObj[] PieSliceLabels)
  {
    int i;
    if (PieSliceLabels == null)
    {
      return;
    }
    FontMetrics metrics = getSliceLabelFontMetrics();
    m_VC.destToVirtHeight(m_sliceLabelFontHeight);
    int endIdx;
    endIdx = (PieSliceLabels.length / 2);
    int sliceLabelLeftEdge = m_sliceLabelLeftEdge;
    int labelWidthVC = (m_leftMostPointOfPie - m_pivotLineVirt - m_feelerTextGapVirt) - m_sliceLabelLeftEdge;
    if (labelWidthVC < 100)
    {
      labelWidthVC = 100;
    }
    int labelLeftEdge = sliceLabelLeftEdge;
    if (PieSliceLabels[0].m_nSliceSide == 1)
    {
      labelLeftEdge =
          m_rightMostPointOfPie + m_pivotLineVirt + m_feelerTextGapVirt;
    }
    int center = m_nYCenter -
        ( (m_labelDimVC.height / 2));
    int nextTopEdge = center;
    for (i = endIdx;
         i < PieSliceLabels.length; i++)
    {
      PieSliceLabels[i].m_LabelRect = new Rectangle(labelLeftEdge,
          nextTopEdge, labelWidthVC, m_labelDimVC.height);
      nextTopEdge -= m_labelDimVC.height +
          m_sliceLabelGap;
      truncateLabelAsNeeded(PieSliceLabels[i], labelWidthVC,
                            metrics);
    }
    nextTopEdge = center + (m_labelDimVC.height +
                            m_sliceLabelGap);
    for (i = endIdx - 1; i >= 0; i--)
    {
      PieSliceLabels[i].m_LabelRect = new Rectangle(labelLeftEdge, nextTopEdge,
          labelWidthVC, m_labelDimVC.height);
      nextTopEdge += m_labelDimVC.height +
          m_sliceLabelGap;
      truncateLabelAsNeeded(PieSliceLabels[i], labelWidthVC,
                            metrics);
    }
  }

  /**
   * Shortens a label whose measured width exceeds the given virtual width, saves the full text for
   * the label object and flags the pass as truncated.
   */
  protected void truncateLabelAsNeeded(PieSliceObj slice,
                                       int labelWidthVC,
                                       FontMetrics metrics)
  {
    if (m_stringWidths[slice.m_nSliceIdx] >
        m_VC.virtToDestWidth(labelWidthVC))
    {
      String labelText = (String) m_vectStrLabels.elementAt(
          slice.m_nSliceIdx);
      m_fullSliceLabels[slice.m_nSliceIdx] =
          labelText;
      labelText = TextStyleObj.truncateText(labelText,
                                            metrics, 0,
                                            m_VC.virtToDestWidth(labelWidthVC));
      m_vectStrLabels.setElementAt(labelText, slice.m_nSliceIdx);
      m_sliceLabelTruncated = true;
    }
  }

  /**
   * Builds the two feeler segments for a slice. The radial line runs from the crust point to an
   * elbow at the joint's x and the label's middle y; the pivot line runs from there to the label
   * edge, kept m_feelerTextGapVirt clear of the text. Both lines keep the slice identity and
   * differ by misc ID.
   */
  protected void drawFeelers(PieSliceObj slice,
                                          BlackBoxObj boxParams)
  {
    Rectangle labelRect = slice.m_LabelRect;
    PieSliceObj LabelObject =
        slice;
    Point[] feelerPts = new Point[4];
    IdentObj seriesIdent;
    if (m_gt.isPieBarType())
    {
      seriesIdent = new IdentObj(294,
                                 LabelObject.m_nSeriesID);
      seriesIdent.setMiscID(LabelObject.m_nGroupID);
    }
    else
    {
      seriesIdent = new IdentObj(294,
                                 LabelObject.m_nSeriesID,
                                 LabelObject.m_nGroupID);
    }
    feelerPts[0] = new Point(LabelObject.m_ptCenter.x,
                             LabelObject.m_ptCenter.y);
    if (LabelObject.m_nSliceSide == 0)
    {
      feelerPts[1] = new Point(LabelObject.m_ptFeelerJoint.x,
                               labelRect.y + labelRect.height / 2);
      feelerPts[2] = new Point(
          labelRect.x + labelRect.width + m_feelerTextGapVirt,
          labelRect.y + labelRect.height / 2);
    }
    else
    {
      feelerPts[1] = new Point(LabelObject.m_ptFeelerJoint.x,
                               labelRect.y + labelRect.height / 2);
      feelerPts[2] = new Point(labelRect.x - m_feelerTextGapVirt,
                               labelRect.y + labelRect.height / 2);
    }
    IdentObj lineIdent = new IdentObj(seriesIdent);
    lineIdent.setMiscID(RADIAL_FEELER);
    LabelObject.setRadialLine(new DetLine(m_Detectiv, lineIdent,
                                          feelerPts[0].x,
                                          feelerPts[0].y,
                                          feelerPts[1].x,
                                          feelerPts[1].y, boxParams, null, m_nLineWidthFeeler));
    lineIdent = new IdentObj(seriesIdent);
    lineIdent.setMiscID(PIVOT_FEELER);
    LabelObject.setPivotLine(
        new DetLine(m_Detectiv,
                    lineIdent, feelerPts[1].x,
                    feelerPts[1].y, feelerPts[2].x,
                    feelerPts[2].y, boxParams, null, m_nLineWidthFeeler));
  }

  /**
   * For mode 1, collects visible unsplit slices per side ordered by mid-angle: left descending,
   * right ascending, and a slice at exactly 0 first on the left. It then picks a layout per side:
   * out-of-plot columns when labels overflow the height, plain columns when the widest label fits
   * beside the pie, wrapped columns when detached slices exist, and otherwise circular placement
   * with wrapped columns as the fallback. Every mode above 0 then draws the label of each visible
   * unsplit slice.
   */
  protected void drawAllSliceLabels()
  {
    boolean leftPacking = false;
    boolean rightPacking = false;
    if (m_nPieFeelerTextDisplay == 1)
    {
      Vector leftSlices = new Vector();
      Vector rightSlices = new Vector();
      PieSliceObj zeroSlice = null;
      for (int i = 0; i < m_nSliceCount;
           i++)
      {
        if ( (m_slices[i].m_bSliceDeleted) ||
            (m_slices[i].m_bSliceSplit))
        {
          continue;
        }
        if (m_slices[i].m_fAngleAvg == 0.0)
        {
          zeroSlice = m_slices[i];
        }
        else if (m_slices[i].m_nSliceSide == 0)
        {
          // left side is kept in descending angle order
          if (leftSlices.size() > 0)
          {
            if ( ( (PieSliceObj) leftSlices.elementAt(
                leftSlices.size() - 1)).m_fAngleAvg > m_slices[i].
                m_fAngleAvg)
            {
              leftSlices.add(m_slices[i]);
            }
            else
            {
              for (int j = 0; j < leftSlices.size();
                   j++)
              {
                if ( ( (PieSliceObj) leftSlices.elementAt(j)).m_fAngleAvg <
                    m_slices[i].
                    m_fAngleAvg)
                {
                  leftSlices.insertElementAt(m_slices[i], j);
                  break;
                }
              }
            }
          }
          else
          {
            leftSlices.add(m_slices[i]);
          }
        }
        else
        {
          // right side is kept in ascending angle order
          if (rightSlices.size() > 0)
          {
            if ( ( (PieSliceObj) rightSlices.elementAt(
                rightSlices.size() - 1)).m_fAngleAvg < m_slices[i].
                m_fAngleAvg)
            {
              rightSlices.add(m_slices[i]);
            }
            else
            {
              for (int j = 0; j < rightSlices.size();
                   j++)
              {
                if ( ( (PieSliceObj) rightSlices.elementAt(j)).m_fAngleAvg >
                    m_slices[i].
                    m_fAngleAvg)
                {
                  rightSlices.insertElementAt(m_slices[i], j);
                  break;
                }
              }
            }
          }
          else
          {
            rightSlices.add(m_slices[i]);
          }
        }
      }
      if (zeroSlice != null)
      {
        leftSlices.insertElementAt(zeroSlice, 0);
      }
      PieSliceObj[] tempLeftVector = null;
      PieSliceObj[] tempRightVector = null;
      if (leftSlices.size() > 0)
      {
        tempLeftVector = new PieSliceObj[
                         leftSlices.size()];
        for (int i = 0; i < tempLeftVector.length;
             i++)
        {
          tempLeftVector[i] = (PieSliceObj)
              leftSlices.
              elementAt(i);
        }
      }
      if (rightSlices.size() > 0)
      {
        tempRightVector = new PieSliceObj[
                          rightSlices.size()];
        for (int i = 0; i < tempRightVector.length;
             i++)
        {
          tempRightVector[i] = (
              PieSliceObj)
              rightSlices.
              elementAt(i);
        }
      }
      int labelHeightVC = m_VC.destToVirtHeight(m_sliceLabelFontHeight);
      // A side overflows when its labels at one line each, plus n + 1 gaps, exceed the frame
      // height below the label strip.
      if (m_leftSliceLabels.size() * labelHeightVC +
          (m_leftSliceLabels.size() + 1) * m_sliceLabelGap >
          m_rPieFrame.height - m_nPieLabelHeight)
      {
        leftPacking = true;
        calcOutOfPlotAreaSliceLabels(tempLeftVector);
      }
      if (m_rightSliceLabels.size() * labelHeightVC +
          (m_rightSliceLabels.size() + 1) * m_sliceLabelGap >
          m_rPieFrame.height - m_nPieLabelHeight)
      {
        rightPacking = true;
        calcOutOfPlotAreaSliceLabels(tempRightVector);
      }
      int leftSideWidth = m_leftMostPointOfPie -
          (m_pivotLineVirt +
           m_feelerTextGapVirt) -
          m_sliceLabelLeftEdge;
      // When only one side overflowed, the other side gets plain or wrapped columns.
      if ( (rightPacking) && (!leftPacking))
      {
        if (leftSideWidth >= m_VC.destToVirtWidth(
            m_maxLabelWidthDest))
        {
          calcNormalSliceLabelRects(tempLeftVector,
                                    m_VC.destToVirtWidth(
              m_maxLabelWidthDest));
        }
        else
        {
          calcWrappedSliceLabelRects(tempLeftVector);
        }
      }
      if ( (leftPacking) && (!rightPacking))
      {
        if (leftSideWidth >= m_VC.destToVirtWidth(
            m_maxLabelWidthDest))
        {
          calcNormalSliceLabelRects(tempRightVector,
                                    m_VC.destToVirtWidth(
              m_maxLabelWidthDest));
        }
        else
        {
          calcWrappedSliceLabelRects(tempRightVector);
        }
      }
      if ( (!leftPacking) && (!rightPacking))
      {
        if (leftSideWidth >= m_VC.destToVirtWidth(
            m_maxLabelWidthDest))
        {
          calcNormalSliceLabelRects(tempLeftVector,
                                    m_VC.destToVirtWidth(
              m_maxLabelWidthDest));
          calcNormalSliceLabelRects(tempRightVector,
                                    m_VC.destToVirtWidth(
              m_maxLabelWidthDest));
        }
        else if (m_DetachPresent)
        {
          calcWrappedSliceLabelRects(tempLeftVector);
          calcWrappedSliceLabelRects(tempRightVector);
        }
        else if (!calcCircularSliceLabelRects(tempLeftVector,
                                              tempRightVector))
        {
          calcWrappedSliceLabelRects(tempLeftVector);
          calcWrappedSliceLabelRects(tempRightVector);
        }
      }
    }
    for (int i = 0; i < m_nSliceCount;
         i++)
    {
      if ( (m_slices[i].m_bSliceDeleted) ||
          (m_slices[i].m_bSliceSplit))
      {
        continue;
      }
      if (m_nPieFeelerTextDisplay > 0)
      {
        drawSliceLabel(m_slices[i]);
      }
    }
  }

  /**
   * Returns the next slice after currentIdx on the same side that is neither deleted nor a split
   * piece, or null when none follows.
   */
  PieSliceObj nextSliceOnSide(int currentIdx)
  {
    PieSliceObj retSlice =
        null;
    int slcSide = m_slices[currentIdx].m_nSliceSide;
    for (int i = currentIdx + 1; i < m_nSliceCount; i++)
    {
      if (m_slices[i].m_bSliceDeleted)
      {
        continue;
      }
      if (m_slices[i].m_bSliceSplit)
      {
        continue;
      }
      if (m_slices[i].m_nSliceSide == slcSide)
      {
        retSlice = m_slices[i];
        break;
      }
    }
    return retSlice;
  }

  /**
   * Creates the label background and text for one slice. Mode 0 draws nothing, and mode 1 uses the
   * rectangle from drawAllSliceLabels and adds feelers. Mode 2 places the label between the joint
   * and the side edge, truncated to fit, and other modes place it inside the slice.
   */
  protected void drawSliceLabel(PieSliceObj slice)
  {
    TextStyleObj textStyle;
    PieSliceObj LabelObject =
        slice;
    int baseX;
    int baseY;
    Graphics g = m_Perspective.getGraphicsContext();
    IdentObj seriesIdent;
    if (m_gt.isPieBarType())
    {
      seriesIdent = new IdentObj(295,
                                 LabelObject.m_nSeriesID);
      seriesIdent.setMiscID(LabelObject.m_nGroupID);
    }
    else
    {
      seriesIdent = new
          IdentObj(295,
                   LabelObject.m_nSeriesID,
                   LabelObject.m_nGroupID);
    }
    BlackBoxObj bb = new BlackBoxObj(m_Perspective, seriesIdent);
    bb.setTransparentFillColor(true);
    bb.setTransparentBorderColor(true);
    IdentObj fbIdent = new IdentObj(294);
    Rectangle labelRect = null;
    switch (m_nPieFeelerTextDisplay)
    {
      case 0:
        return;
      case 1:
      {
        BlackBoxObj obj = new BlackBoxObj(m_Perspective,
                                          fbIdent);
        labelRect = LabelObject.m_LabelRect;
        textStyle = m_textStyleFeelers;
        if (LabelObject.m_nSliceSide == 0)
        {
          textStyle.setHorizAlign(2);
        }
        else
        {
          textStyle.setHorizAlign(0);
        }
        drawFeelers(LabelObject, obj);
        break;
      }
      case 2:
        if (LabelObject.m_nSliceSide == 0)
        {
          labelRect = new Rectangle(m_sliceLabelLeftEdge,
                                    LabelObject.m_ptFeelerJoint.y - m_labelDimVC.height / 2,
                                    LabelObject.m_ptFeelerJoint.x - m_sliceLabelLeftEdge -
                                    m_feelerTextGapVirt,
                                    m_labelDimVC.height);
          m_textStyleFeelers.setHorizAlign(2);
        }
        else
        {
          labelRect = new Rectangle(LabelObject.m_ptFeelerJoint.x + m_feelerTextGapVirt,
                                    LabelObject.m_ptFeelerJoint.y - m_labelDimVC.height / 2,
                                    m_sliceLabelRightEdge - LabelObject.m_ptFeelerJoint.x,
                                    m_labelDimVC.height);
          m_textStyleFeelers.setHorizAlign(0);
        }
        truncateLabelAsNeeded(LabelObject, labelRect.width,
                              getSliceLabelFontMetrics());
        break;
      default:
      {
        double aHeight = 0.66;
        IdentObj tempTF =
            m_Perspective.getPieSliceLabel();
        int fontHeightVC;
        if (m_Perspective.getFontSizeAbsolute(tempTF))
        {
          fontHeightVC = m_VC.destToVirtHeight(
              m_Perspective.getFontSize(tempTF));
        }
        else
        {
          fontHeightVC = m_Perspective.getFontSizeVC(tempTF);
        }
        int labelX = 0;
        int labelY = 0;
        int offsetX;
        int offsetY;
        // With fewer than 20 slices, the inside position is tested: first 66% of the way from the
        // base point (ring middle or tip) towards the crust point, then 50%. The first position
        // whose autofitted text box has all four corners inside the slice outline is kept, and if
        // neither fits the 66% spot is used. Example: base x 0 and crust x 1000 give 660, then
        // 500.
        if (m_nSliceCount < 20)
        {
          int crustPoints = LabelObject.m_polyCrust.
              npoints;
          Polygon canvas = new Polygon();
          canvas.addPoint(LabelObject.m_ptRingLeft.x,
                          LabelObject.m_ptRingLeft.y);
          for (int i = 0; i < crustPoints;
               i++)
          {
            canvas.addPoint(LabelObject.m_polyCrust.
                            xpoints[i], LabelObject.m_polyCrust.ypoints[i]);
          }
          canvas.addPoint(LabelObject.m_ptRingRight.x,
                          LabelObject.m_ptRingRight.y);
          if (LabelObject.m_polyRing != null)
          {
            for (int i = crustPoints - 2; i >= 0;
                 i--)
            {
              canvas.addPoint(LabelObject.m_polyRing.
                              xpoints[i],
                              LabelObject.m_polyRing.ypoints[i]);
            }
          }
          if (LabelObject.m_polyRing != null)
          {
            baseX = LabelObject.m_polyRing.xpoints[
                LabelObject.m_polyRing.
                npoints / 2];
            baseY = LabelObject.m_polyRing.ypoints[
                LabelObject.m_polyRing.
                npoints / 2];
          }
          else
          {
            baseX = LabelObject.m_ptRingRight.x;
            baseY = LabelObject.m_ptRingRight.y;
          }
          for (int i = 0; i < 2;
               i++)
          {
            offsetX = (int) (
                java.lang.Math.abs(LabelObject.m_ptCenter.x -
                          baseX) *
                                     aHeight);
            offsetY = (int) (
                java.lang.Math.abs(
                LabelObject.m_ptCenter.y -
                                   baseY) *
                aHeight);
            labelX = LabelObject.m_ptCenter.x > baseX ? baseX + offsetX : baseX - offsetX;
            labelY = LabelObject.m_ptCenter.y > baseY ? baseY + offsetY : baseY - offsetY;
            Dimension tempDim = new Dimension(32000,
                                              32000);
            Vector  textLines;
            textLines = new Vector();
            textLines.add(m_vectStrLabels.elementAt(
                LabelObject.m_nSliceIdx));
            m_textStyleFeelers.formatAndAutofit(g,
                                                m_Perspective,
                                                m_Perspective.getAutofit(tempTF),
                                                m_Perspective.getTextAutofitMin(),
                                                m_Perspective.getTextAutofitMax(),
                                                fontHeightVC,
                                                textLines,
                                                tempDim, m_VC);
            int labelAreaLeftEdge = labelX -
                tempDim.width / 2;
            int labelAreaTopEdge = labelY -
                tempDim.height / 2;
            int rightEdge = labelAreaLeftEdge +
                tempDim.width;
            int bottomEdge = labelAreaTopEdge +
                tempDim.height;
            if (canvas.contains(labelAreaLeftEdge,
                                labelAreaTopEdge))
            {
              if (canvas.contains(rightEdge,
                                  labelAreaTopEdge))
              {
                if (canvas.contains(labelAreaLeftEdge,
                                    bottomEdge))
                {
                  if (canvas.contains(rightEdge,
                                      bottomEdge))
                  {
                    break;
                  }
                }
              }
            }
            if (aHeight == 0.66)
            {
              aHeight = 0.5;
            }
            else if (aHeight == 0.5)
            {
              aHeight = 0.66;
              offsetX = (int) (java.lang.Math.
                               abs(LabelObject.m_ptCenter.x - baseX) * aHeight);
              offsetY = (int) (java.lang.Math.
                               abs(LabelObject.m_ptCenter.y - baseY) * aHeight);
              labelX = LabelObject.m_ptCenter.x > baseX ? baseX + offsetX : baseX - offsetX;
              labelY = LabelObject.m_ptCenter.y > baseY ? baseY + offsetY : baseY - offsetY;
            }
          }
        }
        else
        {
          // With 20 or more slices, the 66% spot is used without testing.
          if (LabelObject.m_polyRing != null)
          {
            baseX = LabelObject.m_polyRing.xpoints[
                LabelObject.m_polyRing.
                npoints / 2];
            baseY = LabelObject.m_polyRing.ypoints[
                LabelObject.m_polyRing.
                npoints / 2];
          }
          else
          {
            baseX = LabelObject.m_ptRingRight.x;
            baseY = LabelObject.m_ptRingRight.y;
          }
          offsetX = (int) (java.lang.Math.
                           abs(LabelObject.m_ptCenter.x - baseX) * aHeight);
          offsetY = (int) (java.lang.Math.
                           abs(LabelObject.m_ptCenter.y - baseY) * aHeight);
          labelX = LabelObject.m_ptCenter.x > baseX ? baseX + offsetX : baseX - offsetX;
          labelY = LabelObject.m_ptCenter.y > baseY ? baseY + offsetY : baseY - offsetY;
        }
        // The box is the shared label size, centred on the chosen spot.
        int labelAreaLeftEdge = labelX -
            m_labelDimVC.
            width / 2;
        int labelAreaTopEdge = labelY - m_labelDimVC.
            height / 2;
        labelRect = new Rectangle(labelAreaLeftEdge,
                                  labelAreaTopEdge, m_labelDimVC.width,
                                  m_labelDimVC.height);
        break;
      }
    }
    IdentObj idSliceLabelArea;
    if (m_gt.isPieBarType())
    {
      idSliceLabelArea = new IdentObj(388, LabelObject.m_nSeriesID);
      idSliceLabelArea.setMiscID(LabelObject.m_nGroupID);
    }
    else
    {
      idSliceLabelArea = new IdentObj(388, LabelObject.m_nSeriesID,
                                      LabelObject.m_nGroupID);
    }
    LabelObject.setLabelBackground(
        new DetRect(m_Detectiv, idSliceLabelArea,
                    labelRect.x, labelRect.y,
                    labelRect.width, labelRect.height,
                    bb, false, false));
    BlackBoxObj boxParams = new BlackBoxObj(m_Perspective,
                                            seriesIdent);
    // The full text is null unless the label was truncated.
    LabelObject.setLabel(new DetLabel(m_Detectiv,
                                      seriesIdent, (String)
                                      m_vectStrLabels.elementAt(
        LabelObject.m_nSliceIdx),
        m_fullSliceLabels[LabelObject.m_nSliceIdx],
        labelRect,
        m_textStyleFeelers,
        boxParams, false));
  }

  /**
   * Emits the side wall at opacity 0.6 together with m_area from createCrustPoly. The identity's
   * misc ID becomes TYPE_CRUST plus the slice index, replacing the group that was set for pie-bar
   * types.
   */
  protected void drawSliceCrust(PieSliceObj slice)
  {
    int tempInt1 = getSliceObjectID(299);
    int tempInt2 = slice.m_nSeriesID;
    IdentObj sliceIdent;
    if (m_gt.isPieBarType())
    {
      sliceIdent = new IdentObj(tempInt1, tempInt2);
      sliceIdent.setMiscID(slice.m_nGroupID);
    }
    else
    {
      sliceIdent = new IdentObj(tempInt1, tempInt2,
                                slice.m_nGroupID);
    }
    SimpleBlackBoxObj bb = new SimpleBlackBoxObj(m_Perspective,
        assignSeriesIdent(tempInt2,
                          slice.m_nGroupID), m_bWantRiserBorder);
    Polygon shape = createCrustPoly(slice);
    sliceIdent.setMiscID(TYPE_CRUST + slice.m_nSliceIdx);
    DetPolygon ds;
    double fillOpacity = 12.0 / 20.0;
    if (shape != null)
    {
      ds = new DetPolygon(m_Detectiv,
                          sliceIdent, shape, bb, fillOpacity, false, m_area);
    }
  }

  /**
   * Emits the start cut face at opacity 0.8, only for detached slices.
   */
  protected void drawSliceLeftEdge(PieSliceObj slice)
  {
    if (slice.m_nDetatch == 0)
    {
      return;
    }
    double fillOpacity = 16.0 / 20.0;
    int tempInt1 = getSliceObjectID(299);
    int tempInt2 = slice.m_nSeriesID;
    IdentObj sliceIdent;
    if (m_gt.isPieBarType())
    {
      sliceIdent = new IdentObj(tempInt1, tempInt2);
      sliceIdent.setMiscID(slice.m_nGroupID);
    }
    else
    {
      sliceIdent = new IdentObj(tempInt1, tempInt2,
                                slice.m_nGroupID);
    }
    BlackBoxIF colorElement = assignSeriesColor(tempInt2,
        slice.m_nGroupID);
    Polygon shape = createLeftPoly(slice);
    sliceIdent.setMiscID(TYPE_LEFT + slice.m_nSliceIdx);
    DetPolygon ds;
    if (shape != null)
    {
      ds = new DetPolygon(m_Detectiv,
                          sliceIdent, shape, colorElement, fillOpacity, false);
    }
  }

  /**
   * Emits the end cut face at opacity 0.4, only for detached slices.
   */
  protected void drawSliceRightEdge(PieSliceObj slice)
  {
    if (slice.m_nDetatch == 0)
    {
      return;
    }
    double fillOpacity = 8.0 / 20.0;
    int tempInt1 = getSliceObjectID(299);
    int tempInt2 = slice.m_nSeriesID;
    IdentObj sliceIdent;
    if (m_gt.isPieBarType())
    {
      sliceIdent = new IdentObj(tempInt1, tempInt2);
      sliceIdent.setMiscID(slice.m_nGroupID);
    }
    else
    {
      sliceIdent = new IdentObj(tempInt1, tempInt2,
                                slice.m_nGroupID);
    }
    BlackBoxIF colorElement = assignSeriesColor(tempInt2,
        slice.m_nGroupID);
    Polygon shape = createRightPoly(slice);
    sliceIdent.setMiscID(TYPE_RIGHT + slice.m_nSliceIdx);
    DetPolygon ds;
    if (shape != null)
    {
      ds = new DetPolygon(m_Detectiv,
                          sliceIdent, shape,
                          colorElement, fillOpacity, false);
    }
  }

  /**
   * Emits the inner ring wall at opacity 0.6; non-ring pies skip it.
   */
  protected void drawSliceRing(PieSliceObj slice)
  {
    if (m_fRingPct <= 0.0)
    {
      return;
    }
    double fillOpacity = 12.0 / 20.0;
    int tempInt1 = getSliceObjectID(299);
    int tempInt2 = slice.m_nSeriesID;
    IdentObj sliceIdent;
    if (m_gt.isPieBarType())
    {
      sliceIdent = new IdentObj(tempInt1, tempInt2);
      sliceIdent.setMiscID(slice.m_nGroupID);
    }
    else
    {
      sliceIdent = new IdentObj(tempInt1, tempInt2,
                                slice.m_nGroupID);
    }
    BlackBoxIF colorElement = assignSeriesColor(tempInt2,
        slice.m_nGroupID);
    Polygon shape = createRingPoly(slice);
    sliceIdent.setMiscID(TYPE_RING + slice.m_nSliceIdx);
    DetPolygon ds;
    if (shape != null)
    {
      ds = new DetPolygon(m_Detectiv,
                          sliceIdent, shape,
                          colorElement, fillOpacity, false);
    }
  }

  /**
   * Emits the top face at full opacity together with m_arc2D, and sets m_smallMarker when that
   * arc's bounds are 10 or less in either dimension.
   */
  protected void drawSliceTop(PieSliceObj slice)
  {
    int tempInt1 = getSliceObjectID(298);
    int tempInt2 = slice.m_nSeriesID;
    IdentObj sliceIdent;
    if (m_gt.isPieBarType())
    {
      sliceIdent = new IdentObj(tempInt1, tempInt2);
      sliceIdent.setMiscID(slice.m_nGroupID);
    }
    else
    {
      sliceIdent = new IdentObj(tempInt1, tempInt2,
                                slice.m_nGroupID);
    }
    Polygon shape = createTopPoly(slice);
    if (m_arc2D != null)
    {
      Rectangle2D rect = m_arc2D.getBounds2D();
      if (rect != null)
      {
        if (rect.getHeight() <= 10 ||
            rect.getWidth() <= 10)
        {
          m_smallMarker = true;
        }
        else
        {
          m_smallMarker = false;
        }
      }
    }
    BlackBoxIF colorElement = assignSeriesColor(tempInt2,
        slice.m_nGroupID);
    sliceIdent.setMiscID(TYPE_TOP);
    DetPolygon ds;
    if (shape != null)
    {
      ds = new DetPolygon(m_Detectiv,
                          sliceIdent, shape,
                          colorElement, 1.0, true, m_arc2D);
    }
  }

  /**
   * Sums the positive values of one group over the enumerated series and records, in the shared
   * flags, whether positive, valid zero or negative values were seen.
   */
  public double getGroupTotal(int group)
  {
    double groupTotal;
    groupTotal = 0.0;
    SeriesEnumerator se = getResetSeriesEnumerator();
    while (se.hasMoreElements())
    {
      int ser = se.nextSeries();
      PfjAssert.pfjAssert(ser >= 0 && ser < m_nTotalSeries);
      DatumObj datum = getDataValue(ser, group);
      double value = datum.m_fValue;
      if (value > 0)
      {
        groupTotal += value;
        m_positiveVal = true;
      }
      else if ( (value == 0) && (datum.m_bOK))
      {
        m_zeroVal = true;
      }
      else if (value < 0)
      {
        m_negativeVal = true;
      }
    }
    return groupTotal;
  }

  /**
   * Sums the positive values of one series over every group the enumerator returns, setting the
   * same value flags.
   */
  public double getSeriesTotal(int series)
  {
    double seriesTotal;
    GroupsEnumerator ge;
    ge = new GroupsEnumerator(m_Perspective, m_Access, true);
    seriesTotal = 0.0;
    while (ge.hasMoreElements())
    {
      int grp = ge.nextGroup();
      PfjAssert.pfjAssert(grp >= 0 && grp < m_nTotalGroups);
      DatumObj datum = getDataValue(series, grp);
      double value = datum.m_fValue;
      if (value > 0)
      {
        seriesTotal += value;
        m_positiveVal = true;
      }
      else if ( (value == 0) && (datum.m_bOK))
      {
        m_zeroVal = true;
      }
      else if (value < 0)
      {
        m_negativeVal = true;
      }
    }
    return seriesTotal;
  }

  /**
   * Sums positive values over all series and groups; the group enumerator is reset for each series
   * because one pass exhausts it.
   */
  public double getSumTotal()
  {
    double sumTotal;
    sumTotal = 0.0;
    SeriesEnumerator se = getResetSeriesEnumerator();
    GroupsEnumerator ge = new GroupsEnumerator(m_Perspective, m_Access,
                                               true);
    while (se.hasMoreElements())
    {
      int ser = se.nextSeries();
      PfjAssert.pfjAssert(ser >= 0 && ser < m_nTotalSeries);
      ge.reset();
      while (ge.hasMoreElements())
      {
        int grp = ge.nextGroup();
        PfjAssert.pfjAssert(grp >= 0 && grp < m_nTotalGroups);
        double value = getDataValue(ser, grp).m_fValue;
        if (value > 0)
        {
          sumTotal += value;
        }
      }
    }
    return sumTotal;
  }

  /**
   * Allocates the part-of-other table with every entry false; createSliceObjects sets the entries.
   */
  private void createSeriesPartOfOther(int numSeries, int numGroups)
  {
    m_bSeriesPartOfOther = new boolean[numSeries][numGroups];
    for (int i = 0; i < numSeries; i++)
    {
      for (int j = 0; j < numGroups; j++)
      {
        m_bSeriesPartOfOther[i][j] = false;
      }
    }
  }

  private void createSeriesDrawn(int numSeries, int numGroups)
  {
    m_bSeriesDrawn = new boolean[numSeries][numGroups];
    for (int i = 0; i < numSeries; i++)
    {
      for (int j = 0; j < numGroups; j++)
      {
        m_bSeriesDrawn[i][j] = false;
      }
    }
  }

  /**
   * Records that a series and group went into the other slice; the chart-wide flag is raised even
   * when no table exists.
   */
  private void setSeriesPartOfOther(int series, int group, boolean value)
  {
    if (m_bSeriesPartOfOther != null)
    {
      m_bSeriesPartOfOther[series][group] = value;
    }
    if (value)
    {
      m_bOtherPercentage = true;
    }
  }

  private void setSeriesDrawn(int series, int group, boolean value)
  {
    if (m_bSeriesDrawn != null)
    {
      m_bSeriesDrawn[series][group] = value;
    }
  }

  /**
   * For graph types 55, 56, 93, 94 and 57 to 60, returns true exactly when the series was drawn as
   * its own slice in no group. Other types, or a missing other option or table, give false.
   */
  protected boolean isSeriesPartOfOther(int series)
  {
    //if we need to remove the other series from the legend and the axis
    //we return true
    //note that the conditions for doing so depend on the chart type
    boolean otherSeriesInLegendAndAxis = true;
    if ( (!m_Perspective.getOtherSeries()) ||
        (m_bSeriesDrawn == null) ||
        (m_bSeriesPartOfOther == null))
    {
      return false;
    }
    int graphType = m_Perspective.getGraphType();
    switch (graphType)
    {
      case 55:
      case 56:
      case 93:
      case 94:
        if (m_bSeriesPartOfOther[series][0])
        {
          otherSeriesInLegendAndAxis = true;
        }
        break;
      case 57:
      case 58:
      case 59:
      case 60:
        if (getNumSeriesAssignedToOther(series) == m_nTotalGroups)
        {
          otherSeriesInLegendAndAxis = true;
        }
        break;
      default:
        return false;
    }
    if (getNumSeriesDrawn(series) > 0)
    {
      otherSeriesInLegendAndAxis = false;
    }
    return otherSeriesInLegendAndAxis;
  }

  /**
   * Counts the groups in which the series went into the other slice; getNumSeriesDrawn counts the
   * groups in which it had its own slice.
   */
  private int getNumSeriesAssignedToOther(int series)
  {
    int count = 0;
    for (int i = 0; i < m_nTotalGroups;
         i++)
    {
      if (m_bSeriesPartOfOther[series][i])
      {
        count++;
      }
    }
    return count;
  }

  private int getNumSeriesDrawn(int series)
  {
    int count = 0;
    for (int i = 0; i < m_nTotalGroups;
         i++)
    {
      if (m_bSeriesDrawn[series][i])
      {
        count++;
      }
    }
    return count;
  }

  protected boolean getOtherPercentageFlag()
  {
    return m_bOtherPercentage;
  }

  public int getBarThickness()
  {
    return 0;
  }

  /**
   * Converts rotation in degrees to a fraction of a turn: 90 gives 0.25.
   */
  protected double getPieRotation()
  {
    return (m_Perspective.getPieRotate() / 360.0);
  }

  /**
   * Identity hook that returns the default object ID unchanged.
   */
  protected int getSliceObjectID(int defaultID)
  {
    return (defaultID);
  }

  /**
   * Pie-bar slice check; it returns false here, so the pie-bar width and centre adjustments stay
   * off.
   */
  protected boolean isPieBarSliceOK()
  {
    return false;
  }

  /**
   * Draws the drill title above the pie frame when getTitle returns an identity. The title is
   * measured with the title style, placed DRILL_LABEL_MARGIN dest units above the frame and made
   * as wide as the frame. It is truncated and flagged when wrapping is off and the text is too
   * wide, and an optional box is drawn behind it.
   */
  protected void calcDrillLabel()
  {
    m_drillLabel = new IdentObj(232);
    m_drillLabelBox = new IdentObj(230);
    IdentObj detectivIdent = getTitle();
    if (detectivIdent == null)
    {
      return;
    }
    Dimension titleSize = new Dimension(0, 0);
    IdentObj drillLabelBoxIdent = getTitleBox();
    String text = m_Perspective.getTextString(detectivIdent);
    // A hidden title or an empty text draws nothing.
    if ( (m_Perspective.getDisplay(detectivIdent)) && (text.length() != 0))
    {
      TextStyleObj textStyle = getTitleTextStyle();
      int titleFontSizeVC = getTitleFontSizeVC();
      int titleFontSizeDest = m_VC.virtToDestHeight(titleFontSizeVC);
      int requestedFontSizeVC;
      if (!m_Perspective.getFontSizeAbsolute(detectivIdent))
      {
        requestedFontSizeVC = m_VC.virtToDestHeight(
            m_Perspective.getFontSizeVC(detectivIdent));
      }
      else
      {
        requestedFontSizeVC = m_Perspective.getFontSize(detectivIdent);
      }
      int javaFontStyle = TextStyleObj.getJavaFontStyle(m_Perspective.
          getFontStyle(detectivIdent));
      String appFontName = m_Perspective.getFontName(detectivIdent);
      Graphics g = m_Perspective.getGraphicsContext();
      FontMetrics fm = g.getFontMetrics(new Font(appFontName, javaFontStyle,
                                                 requestedFontSizeVC));
      // The title is measured in a 16000 by 16000 virtual area, so the available width does not
      // constrain it.
      Dimension bufferDimension = new Dimension(16000, 16000);
      bufferDimension = m_VC.virtToDest(bufferDimension);
      Dimension tempDim = textStyle.getTextSizeDC(g, text, titleFontSizeDest,
                                                  m_VC, bufferDimension, null);
      titleSize.width = m_VC.destToVirtWidth(tempDim.width);
      titleSize.height = m_VC.destToVirtHeight(tempDim.height);
      Rectangle chartRect =
          m_Perspective.getRect(m_Perspective.getPieFrame());
      m_drillLabelRect = new Rectangle();
      // Example: frame y 1000, a margin of 250 virtual units and a title height of 400 give y 350.
      m_drillLabelRect.y = chartRect.y -
          m_VC.destToVirtHeight(DRILL_LABEL_MARGIN) -
          titleSize.height;
      m_drillLabelRect.width = chartRect.width;
      m_drillLabelRect.height = titleSize.height;
      m_drillLabelRect.x = chartRect.x;
      int actualWidthDest = m_VC.virtToDestWidth(m_drillLabelRect.width);
      if ( (!m_Perspective.getTextWrap(detectivIdent)) &&
          actualWidthDest < fm.stringWidth(text))
      {
        text = TextStyleObj.truncateText(text, fm,
                                         2,
                                         actualWidthDest);
        m_Perspective.setAxisTitleTruncated(true, 0, detectivIdent);
      }
      if (m_Perspective.getDisplay(drillLabelBoxIdent))
      {
        BlackBoxObj bbCall = new BlackBoxObj(m_Perspective,
                                             drillLabelBoxIdent);
        DetRect labelBox = new DetRect(m_Perspective.getDetectiv(),
                                       drillLabelBoxIdent,
                                       m_drillLabelRect.x,
                                       m_drillLabelRect.y,
                                       m_drillLabelRect.width,
                                       m_drillLabelRect.height,
                                       bbCall, null, false,
                                       true, true);
      }
      BlackBoxObj bbCall = new BlackBoxObj(m_Perspective,
                                           detectivIdent);
      DetLabel detectivObj = new DetLabel(m_Perspective.getDetectiv(),
                                          detectivIdent, text, m_drillLabelRect,
                                          textStyle, bbCall,
                                          m_Perspective.getMoveAxisTitles());
    }
  }

  /**
   * Title style with the drill icon turned on. The icon image is chosen by font size (under 18
   * dest units or 18 and over) and loaded once into shared static fields.
   */
  protected TextStyleObj getTitleTextStyle()
  {
    TextStyleObj textStyle;
    IdentObj detectivIdent = getTitle();
    boolean autofit = m_Perspective.getAutofit(detectivIdent);
    int titleFontSizeVC = getTitleFontSizeVC();
    boolean fontSizeAbsolute = m_Perspective.getFontSizeAbsolute(
        detectivIdent);
    textStyle = new TextStyleObj(m_Perspective.m_fontCache,
                                 m_Perspective.getFontName(detectivIdent),
                                 m_Perspective.getFontStyle(detectivIdent),
                                 fontSizeAbsolute,
                                 m_Perspective.getFontSize(detectivIdent),
                                 titleFontSizeVC, 0,
                                 m_Perspective.getTextJustHoriz(detectivIdent),
                                 m_Perspective.getTextJustVert(detectivIdent), autofit,
                                 false, m_Perspective.getTextWrap(detectivIdent));
    textStyle.setDisplayDrillIcon(true);
    int fontSize = m_VC.virtToDestHeight(titleFontSizeVC);
    if ( (fontSize < 18) && (TextStyleObj.SMALL_DRILL_IMAGE == null))
    {
      TextStyleObj.SMALL_DRILL_IMAGE =
          TextStyleObj.getImageResource(
          TextStyleObj.class,
          "images/graph_drill_up.gif");
    }
    else if ( (fontSize >= 18) && (TextStyleObj.LARGE_DRILL_IMAGE == null))
    {
      TextStyleObj.LARGE_DRILL_IMAGE =
          TextStyleObj.getImageResource(
          TextStyleObj.class,
          "images/large_drill_up.gif");
    }
    return textStyle;
  }

  /**
   * Title font height in virtual units; absolute sizes are converted from dest.
   */
  protected int getTitleFontSizeVC()
  {
    int fontSizeVC;
    IdentObj detectivIdent = getTitle();
    if (m_Perspective.getFontSizeAbsolute(detectivIdent))
    {
      fontSizeVC = m_VC.destToVirtHeight(m_Perspective.getFontSize(
          detectivIdent));
    }
    else
    {
      fontSizeVC = m_Perspective.getFontSizeVC(detectivIdent);
    }
    return fontSizeVC;
  }

  /**
   * Returns the drill title identity when drilling is on and the label has text and is displayed,
   * otherwise null; getTitleBox applies the same test.
   */
  protected IdentObj getTitle()
  {
    if ( (m_Perspective.getDrillCallback().isDrillingEnabled()) &&
        (m_Perspective.getTextString(m_drillLabel) != null) &&
        (m_Perspective.getDisplay(m_drillLabel)))
    {
      return m_drillLabel;
    }
    return null;
  }

  protected IdentObj getTitleBox()
  {
    if ( (m_Perspective.getDrillCallback().isDrillingEnabled()) &&
        (m_Perspective.getTextString(m_drillLabel) != null) &&
        (m_Perspective.getDisplay(m_drillLabel)))
    {
      return m_drillLabelBox;
    }
    return null;
  }
}
