package oracle.dss.graph.pfj;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.graph.pfj.draw.TextStyleObj;
import oracle.dss.graph.pfj.math.FP;
import oracle.dss.graph.pfj.model3d.Point3d;

/**
 * The Axis3D class manages a GRAPHICS chart axis in a 3-D context.
 *
 * <p>The axis is oriented along a plane of the cube and may or may not have
 * a reference to a gridline object class.</p>
 */
public class Axis3DObj extends RelativeAxisObj
{
  /**
   * These are the pseudo-quadrants returned by getAxisPseudoQuadrant and switched on when placing
   * labels. Only their distinctness matters.
   */
  private static final int ANGLE_HORZ    = 1;
  private static final int ANGLE_VERT    = 2;
  private static final int ANGLE_QUAD_1_A = 3;
  private static final int ANGLE_QUAD_1_B = 4;
  private static final int ANGLE_QUAD_2_A = 5;
  private static final int ANGLE_QUAD_2_B = 6;

  private JChart_3D m_chart;                       // 3D non-virtual chart
  protected boolean m_bVertScale;                   // true if axis is vertical
  protected int m_axisLengthVC;		    // length of the axis in VC
  protected int m_axisOrgVC;	    // origin of the axis in VC

  /**
   * These hold Double positions in virtual coordinates and are rebuilt by each calc().
   */
  private Vector m_majorGridPos;	   // Original major gridline position
  private Vector m_minorGridPos;	   // Original minor gridline position

  private BlackBoxIF m_minorGridBB;                // Add-On to minor gridlines info
  private BlackBoxIF m_majorGridBB;                // Add-On to major gridlines info
  private IdentObj m_majorGridId;			   // Gridline identifier
  private IdentObj m_minorGridId;			   // Gridline identifier

  private Rectangle m_rTitleFrame;
  /**
   * This is the gap in virtual coordinates between a projected scale point and its label box on
   * horizontal and vertical axes. Diagonal boxes start at the point itself.
   */
  private static final int LABEL_DISTANCE = 300;
  //**************************************************************************
  // constructors and destructors
  //**************************************************************************

  /**
   * Construct an axis.  This is the constructor to use with the axis template.
   *
   * @param chart the chart object that owns this axis object
   * @param Perspective the Perspective object for this chart
   * @param Access the Access object for this chart
   * @param template the template for this axis
   * @param nNestingLevel the axis nesting level for this axis
   * @param nCatGroup0 the actual group number for series 0
   * @param bMultiSet true if the axis is local to a multi-Set graph
   * @param axisOrgVC the origin of the axis in virtual coordinates
   * @param axisLengthVC the length of the axis in virtual coordinates
   * @see AxisObj
   * @see AxisTemplate
   */

  public Axis3DObj(JChart_3D chart, Perspective Perspective,
                   Access Access, AxisTemplate template,
                   int nNestingLevel, int nCatGroup0, boolean bMultiSet,
                   int axisOrgVC, int axisLengthVC)
  {
    // The scale defaults to 0..100.
    this(chart, Perspective, Access, template, nNestingLevel, nCatGroup0, bMultiSet,
        0, 100, axisOrgVC, axisLengthVC);
  }

  /**
   * Construct an axis.  This is the constructor to use with the axis template.
   *
   * @param chart the chart object that owns this axis object
   * @param Perspective the Perspective object for this chart
   * @param Access the Access object for this chart
   * @param template the template for this axis
   * @param nestingLevel the axis nesting level for this axis
   * @param nCatGroup0 the actual group number for series 0
   * @param bMultiSet true if the axis is local to a multiset graph
   * @param nMin the minimum scale value
   * @param nMax the maximum scale value
   * @param axisOrgVC the origin of the axis in virtual coordinates
   * @param axisLengthVC the length of the axis in virtual coordinates
   * @see AxisObj
   * @see AxisTemplate
   */
  public Axis3DObj(JChart_3D chart, Perspective Perspective,
                   Access Access, AxisTemplate template, int nestingLevel,
      		   int nCatGroup0, boolean bMultiSet,
                   int nMin, int nMax, int axisOrgVC, int axisLengthVC)
  {
    super(Perspective, Access, template, nestingLevel, bMultiSet,
        	  nMin, nMax);

    // Set the axis length and origin
    m_axisLengthVC = axisLengthVC;
    m_axisOrgVC = axisOrgVC;

    m_chart = chart;
    m_rTitleFrame = null;

    // Most axes are horizontal in 3D cubes...
    m_bVertScale = false;

    m_bDelayCalcLabels = true;
  }


  /**
   * Construct an axis.  This is the constructor to use with the axis template.
   *
   * @param theChart the chart object that owns this axis object
   * @param perspective the Perspective object for this chart
   * @param access the Access object for this chart
   * @param template the template for this axis
   * @param minMaxo The min/max associated with this axis.
   * @param catGroup0 the actual group number for series 0
   * @param bMultiSet true if the axis is local to a multiset graph
   * @param nMin the minimum scale value
   * @param nMax the maximum scale value
   * @param axisOrgVC the origin of the axis in virtual coordinates
   * @param axisLengthVC the length of the axis in virtual coordinates
   * @see AxisObj
   * @see AxisTemplate
   */

  public Axis3DObj(JChart_3D theChart, Perspective perspective,
 		   Access access, AxisTemplate template, MinMaxObj minMaxo,
           int catGroup0, boolean bMultiSet,
           int nMin, int nMax, int axisOrgVC, int axisLengthVC)
  {
    super(perspective, access, template, minMaxo, bMultiSet,
        	  nMin, nMax);

    // Set the axis length and origin
    m_axisLengthVC = axisLengthVC;
    m_axisOrgVC = axisOrgVC;

    m_chart = theChart;
    m_rTitleFrame = null;

    m_bDelayCalcLabels = true;
  }

  //**************************************************************************
  // public methods
  //**************************************************************************

  /**
   * Adjust title rectangle after first-pass label size calculations.
   *
   * @param nPosition The title position.
   * @param vLabels An array of String labels, one per rLabel.
   * @param rTitle The original title frame, from layout calculations.
   */
  protected void adjustTitlePosPass1 (int nPosition, Vector vLabels,
                                      Rectangle rTitle)
  {
    // no-op in 3D since the labels and titles are not being managed
  }


  /**
   * Adjust title position after second-pass label size calculations.
   * This method shrinks the title frame to the preview size and aligns
   * it within the original frame.
   *
   * @param idTitle The original title identifier.
   * @param nTitleOrigPos The original title position.
   * @param rTitle The title frame, before second pass preview layout.
   * @param size The preview size of the rotated view port.
   */
  protected void adjustTitlePosPass2 (IdentObj idTitle, int nTitleOrigPos,
				      Rectangle rTitle, Dimension size)
  {
    // IDs not listed here leave rTitle unchanged.
    switch (idTitle.getObjectID())
    {
      case 6:

        if (nTitleOrigPos == 0)
        {
          // Keep the left edge and align the title to the bottom.
          rTitle.width = size.width;
          // The edge at y + height stays fixed. A height of 500 shrunk to 200 shifts y by 300.
          rTitle.y += rTitle.height - size.height;
          rTitle.height = size.height;
        }

        else
        {
          // Align the title to the bottom right.
          rTitle.x += rTitle.width - size.width;
          rTitle.width = size.width;
          rTitle.y += rTitle.height - size.height;
          rTitle.height = size.height;
        }

        break;

      case 8:
      case 232:

        // These titles are aligned to the right; there is no need to set
        // the y offset.

        rTitle.x += rTitle.width - size.width;
        rTitle.width = size.width;
        rTitle.height = size.height;
        break;

      case 9:
      case 233:

        // These titles keep their origin, so there is no need to set the
        // x and y offsets.
        rTitle.width = size.width;
        rTitle.height = size.height;
        break;
    } // End switch (idTitle.getObjectID())
  }


  /**
   * Reset the gridline positions and calculate the axis object in
   * Virtual Coordinates.
   */
  public void calc()
  {
    // Perform derived class-specific calculations
    m_majorGridPos = new Vector(1);
    m_minorGridPos = new Vector(1);

    super.calc();
  }

  public void calcAxisBody()
  {
    // no-op in 3D
  }

  public void calcLabels()
  {
    // Every constructor sets m_bDelayCalcLabels to true, so this throws only if the flag was
    // cleared afterwards.
    if (!m_bDelayCalcLabels)
      throw new AssertionException(
	   "call calcLabels only is the calclabel has been delayed (3D charts)");
    else
      super.calcLabels();
  }

  /**
   * Calculate the major gridline relative position.
   *
   * @param idGrid The gridline identifier.
   * @param dblPos The relative position [0,1].
   * @param boxGrid The gridline box.
   */
  protected void calcMajorGridLine (IdentObj idGrid, double dblPos,
	                            BlackBoxIF boxGrid)
  {
    // Gather and save the gridline info
    m_majorGridPos.addElement(new Double(m_axisOrgVC + (dblPos * m_axisLengthVC)));
    m_majorGridBB = boxGrid;
    m_majorGridId = idGrid;
  }


  /**
   * Calculate the minor gridline relative position.
   *
   * @param idGrid The gridline identifier.
   * @param dblPos The relative position [0,1].
   * @param boxGrid The gridline box.
   */
  protected void calcMinorGridLine (IdentObj idGrid, double dblPos,
			            BlackBoxIF boxGrid)
  {
    // Gather and save the gridline info
    if (FP.between(dblPos, 0.0, 1.0))
    {
      m_minorGridPos.addElement(new Double(m_axisOrgVC + (dblPos * m_axisLengthVC)));
      m_minorGridBB = boxGrid;
      m_minorGridId = idGrid;
    } // end if (FP.between(...))
  }


  /**
   * Indicates that the axis is displayed when it is calculated.
   *
   * @return Always true.
   */
  protected boolean doDisplayOnCalc()
  {
    return (true);
  }


  /**
   * Allow derived classes to define the 'orientation' of the axis.
   *
   * <p>Vertical scales must be handled differently from horizontal
   * scales, but only for a few specific operations.</p>
   *
   * @return The vertical orientation.
   */

  protected boolean isVertical ()
  {
    return (m_bVertScale);
  }


  //**************************************************************************
  // local methods
  //**************************************************************************

  /**
   * Convert an axis definition into its equivalent 3D axis type
   * (0 along the cube x, 1 along the cube y, 2 along the cube z).
   *
   * @return Axis type.
   */
  private int getAxis ()
  {
    int nRet = 0;

    switch ( m_template.getAxisObjID() )
    {
      // Valid axis types
      case 0:
        nRet = 1;
        break;

      case 5:
        nRet = 2;
        break;

      case 6:
        nRet = 0;
        break;

      // Error condition
      default:
        break;
    } // end switch()

    return (nRet);
  }


  /**
   * Return The angle of a 3D axis in degrees.
   *
   * @param nSide The axis side in the 3D object.
   * @param nAxis The axis orientation in the 3D object (0, 1 or 2).
   * @return The axis angle, in degrees, normalized to (0, 180].
   */
  private int getAxisAngle( int nSide, int nAxis )
  {
    int nAngle;
    double dblDx;
    double dblDy;
    int    nRet;

    // Get the vanishing points of the axis extremes
    final Point pt0 = getPointPosition(nSide, nAxis, 0.);
    final Point pt1 = getPointPosition(nSide, nAxis, 1.);

    // Determine the angle of the axis in the off-screen drawing
    dblDx = pt1.x - pt0.x;
    dblDy = pt1.y - pt0.y;
    // 57.29577951308232 is 180/π, so this turns atan2 radians into degrees. Rounding happens
    // before the normalization below, so the angle is in whole degrees.
    nAngle = FP.round(Math.atan2(dblDy, dblDx) * 57.29577951308232);

    // Bring the angle into (0, 180]
    while (nAngle < 180)
      nAngle += 180;
    while (nAngle > 180)
      nAngle -= 180;

    nRet = nAngle;

    return (nRet);
  }


  /**
   * Return The pseudo-quadrant of the axis, one of the ANGLE_ values.
   *
   * @param nAxisAngle The axis angle in degrees. The pseudo-quadrants are
   * (1) nearly horizontal, (2) nearly vertical, and (3) to (6) the
   * diagonal sub-ranges.
   * @param bReverse true to use the alternative diagonal boundaries
   * @return The pseudo-quadrant value.
   */
  private int getAxisPseudoQuadrant (int nAxisAngle, boolean bReverse)
  {
    int nOffset;
    int nRet;

    // Determine which quadrant an axis lies in. Texts are drawn differently
    // in this case.

    if ( nAxisAngle < 10 || nAxisAngle > 170)
    {
      // Nearly horizontal
      nRet = ANGLE_HORZ;
    }
    else if ( nAxisAngle > 80 && nAxisAngle < 100)
    {
      // Nearly vertical
      nRet = ANGLE_VERT;
    }
    else
    {
      // Diagonal
      nOffset = bReverse ? 80 : 20;
      if ( nAxisAngle < nOffset)
      {
        nRet = ANGLE_QUAD_1_A;
      }
      else if ( nAxisAngle < 90 )
      {
        nRet = ANGLE_QUAD_1_B;
      }
      else if ( nAxisAngle < ( ( bReverse ) ? 99 : 170 ) )
      {
        nRet = ANGLE_QUAD_2_A;
      }
      else
      {
        nRet = ANGLE_QUAD_2_B;
      }
    } // end if (...)

    return (nRet);
  }

  // Which side of the cube the axis sits on:
  // 0 on the left, 1 on the right
  protected int getAxisSide()
  {
    int nAxis = getAxis();

    // Cube x axes are always on side 0 and cube z axes always on side 1. Only the y axis takes its
    // side from the perspective.
    switch(nAxis)
    {
      case 0:
        return 0;

      case 1:
        return m_Perspective.getAxisSide(m_template.getAxis());

      case 2:
        return 1;
    }

    return 0;
  }

  protected boolean isAxisLabelVisible(int nIndex)
  {
    return m_chart.isAxisVisible(getAxis(),nIndex);
  }

  /**
   * Return The angle of a 3D axis in relation to the 3D wall in
   * degrees.
   *
   * @param nSide The axis side in the 3D object.
   * @param nAxis The axis orientation in the 3D object (0, 1 or 2).
   * @param ptWallCenter The position, in virtual coordinates, of the
   * center of the wall attached to the axis.
   * @return The axis to wall angle, in degrees.
   */
  private int getAxisToWallAngle( int nSide, int nAxis, final Point ptWallCenter )
  {
    int    nAngle;
    final  Point pt0;
    final  Point pt1;
    Point  ptAxisCenter;
    int    nRet;

    // Determine the axis angle in relation to the wall origin
    // in degrees [0,360)

    // Get the vanishing points of the axis extremes
    pt0 = getPointPosition(nSide, nAxis, 0.);
    pt1 = getPointPosition(nSide, nAxis, 1.);

    // Determine the center of the axis
    ptAxisCenter = new Point(
        Math.min(pt1.x, pt0.x) + Math.abs(pt1.x - pt0.x) / 2,
        Math.min(pt1.y, pt0.y) + Math.abs(pt1.y - pt0.y) / 2);

    // Determine the displacement angle in degrees
    int dx = ptWallCenter.x - ptAxisCenter.x;
    int dy = ptWallCenter.y - ptAxisCenter.y;
    // The cast makes this a double division. A zero dx yields an infinity and atan gives ±90
    // rather than throwing. atan alone covers only (-90, 90), so the sign tests below move the
    // result into [0, 360). For example, dx -10 and dy 10 gives -45 + 180 = 135, and dx 10 and dy
    // -10 gives -45 + 360 = 315.
    nAngle = FP.round(Math.atan( (double) dy / dx ) * 57.29577951308232);

    if ( ( dx < 0 ) && ( dy > 0 ) )
    {
      nAngle += 180;
    }
    else if ( ( dx < 0 ) && ( dy < 0 ) )
    {
      nAngle += 180;
    }
    else if ( ( dx > 0 ) && ( dy < 0 ) )
    {
      nAngle += 360;
    }

    nRet = nAngle;

    return (nRet);
  }

  public double getBaseCoord()
  {
    if (m_bNumericAxis)
      return (m_axisOrgVC + (getBaseRelCoord() * m_axisLengthVC));
    else
      throw new AssertionException(
        "Numerical method called by ordinal axis");
  }

  public double getCenterCoord(int nGroup)
  {
    if (!m_bNumericAxis)
      return (m_axisOrgVC + (getCenterRelCoord(nGroup) * m_axisLengthVC));
    else
      throw new AssertionException(
        "Numerical method called by ordinal axis");
  }

  public int getGroupAboveCoord (int nCoord)
  {
    if (!m_bNumericAxis)
      return (getGroupAboveRelCoord(((double)nCoord - m_axisOrgVC) / m_axisLengthVC));
    else
      throw new AssertionException(
        "Ordinal Axis method call on numerical axis");
  }

  public int getGroupBelowCoord(int nCoord)
  {
    if (!m_bNumericAxis)
      return (getGroupBelowRelCoord(((double)nCoord - m_axisOrgVC) / m_axisLengthVC));
    else
      throw new AssertionException(
        "Ordinal Axis method call on numerical axis");
  }
  /**
   * Return the high coordinate of a series/group intersection
   * (includes the body width factor).
   *
   * @param nSeries The actual series number.
   * @param nGroup The actual group number.
   * @return The high coordinate of the group.
   */
  public double getHighCoord (int nSeries, int nGroup)
  {
    if (!m_bNumericAxis)
      return (m_axisOrgVC + (getHighRelCoord(nSeries, nGroup) * m_axisLengthVC));
    else
      throw new AssertionException(
        "Numerical method called by ordinal axis");
  }

  /**
   * Calculates the positions of the axis title, and the axis label position
   * and sizes.
   *
   * Does not include positioning of series labels.
   *
   * @param nSide The axis side.
   * @param nTotalLabels The total number of group/series labels sent to Layout.
   * @param vLabelRects Receives the label rectangles.
   * @param svLabelToGroup The relative positions [0,1] of the labels along
   * the axis, as Double values.
   * @param anQuadrants Receives the label justification for each label.
   * @param rTitle Rectangle of axis title.
   * @param bUseMinSeparation Passed on to the pseudo-quadrant calculation.
   * @param nVertCoordVC The vertical coordinate that marks the vertical scale,
   * as a virtual coordinate.
   * @param nLeftHorizCoordVC The minimum horizontal coordinate, as a virtual
   * coordinate, that the axis object is allowed to take.
   * @param nRightHorizCoordVC The maximum horizontal coordinate, as a virtual
   * coordinate, that the axis object is allowed to take.
   * @param labelStyle The label text style.
   */
  protected void getLabelAndTitlePos (
      	int nSide, int nTotalLabels, Vector vLabelRects, Vector svLabelToGroup,
	      Vector anQuadrants, Rectangle rTitle, boolean bUseMinSeparation,
      	int nVertCoordVC, int nLeftHorizCoordVC, int nRightHorizCoordVC,
      	TextStyleObj labelStyle)
  {
    // Determine the 3D axis type
    int nAxis = getAxis();

    int  index;
    // rLabel is not reset inside the loop. Every value from getAxisPseudoQuadrant has a case, so
    // each pass assigns it. The null check below only guards against a pseudo-quadrant with no
    // case on the first pass.
    Rectangle rLabel = null;

    Point [] arrPtPositions = getLabelPosition2d(nSide, nAxis, nTotalLabels,
        svLabelToGroup);

    // Determine some facts about this axis (angles, quadrants)
    int   nAxisAngle = getAxisAngle( nSide, nAxis );
    // The wall centre and the axis ends are projected through the same transform, so both angles
    // are in the same screen space. The justification tests below ask whether the wall angle lies
    // in the half-turn from nAxisAngle to nAxisAngle + 180.
    final Point ptWallCenter = getWallCenter( nAxis,
        m_chart.getCubeSize() );
    int   nAxisToWallAngle = getAxisToWallAngle( nSide, nAxis,
        ptWallCenter );
    int   nAxisPseudoQuadrant = getAxisPseudoQuadrant( nAxisAngle,
        bUseMinSeparation );
    int   nJustification = 0;

    switch ( nAxisPseudoQuadrant )
    {
      case ANGLE_HORZ:
        // Horizontal axis

          if ( ( ( nAxisToWallAngle > nAxisAngle ) && ( nAxisAngle
            > 90 ) )
            || ( ( nAxisToWallAngle < nAxisAngle ) && ( nAxisAngle
            < 90 ) ) )
          {
            nJustification = 7;
          }
          else
          {
            nJustification = 3;
          }
          break;

        case ANGLE_VERT:
          // Vertical axis
          if ((nAxisToWallAngle >= nAxisAngle) && (nAxisToWallAngle <= (nAxisAngle + 180)))
          {
            nJustification = 1;
          }
          else
          {
            nJustification = 5;
          }
          break;

        case ANGLE_QUAD_1_A:
        case ANGLE_QUAD_1_B:
          if ((nAxisToWallAngle >= nAxisAngle) && (nAxisToWallAngle <= (nAxisAngle + 180)))
          {
            nJustification = 2;
          }
          else
          {
            nJustification = 6;
          }
          break;

        case ANGLE_QUAD_2_A:
        case ANGLE_QUAD_2_B:
          if ((nAxisToWallAngle >= nAxisAngle) && (nAxisToWallAngle <= (nAxisAngle + 180)))
          {
            nJustification = 8;
          }
          else
          {
            nJustification = 4;
          }
      break;

    } // end switch()

    Dimension r = m_Perspective.m_VC.getVirtDimension();

    // The virtual area is centred on the origin, from -width/2 to +width/2 and from -height/2
    // (bottom) to +height/2 (top). A width of 10000 gives left -5000 and right 5000.
    int nRLeft    = -r.width/2;
    int nRRight   =  r.width/2;
    int nRTop     =  r.height/2;
    int nRBottom  = -r.height/2;

    int   nStyleWidth  = 0;
    int   nStyleHeight = 0;

    if( nTotalLabels > 1 )
    {
      nStyleHeight = Math.abs((arrPtPositions[nTotalLabels-1].y - arrPtPositions[0].y)/(nTotalLabels-1));
      nStyleWidth  = Math.abs((arrPtPositions[nTotalLabels-1].x - arrPtPositions[0].x)/(nTotalLabels-1));
    }
    else
    {
      Point pt0 = getPointPosition(nSide, nAxis, 0);
      Point pt1 = getPointPosition(nSide, nAxis, 1);

      nStyleHeight  = Math.abs(pt1.y - pt0.y);
      nStyleWidth   = Math.abs(pt1.x - pt0.x);
    }

    for ( index=0; index<nTotalLabels; index++)
    {
      switch ( nAxisPseudoQuadrant )
      {
        case ANGLE_HORZ:
          // Horizontal axis

            if (nJustification == 3)
            {
              // Labels are below the points of the scale,
              // they stretch down to the bottom of the screen

              rLabel = new Rectangle( (arrPtPositions[index].x - nStyleWidth/2 ), nRBottom,
                             nStyleWidth, (arrPtPositions[index].y - nRBottom -
                             LABEL_DISTANCE) );
            }
            else
            {
              // Labels extend from the top of the scale
              // to the top of the screen

              rLabel = new Rectangle( (arrPtPositions[index].x - nStyleWidth/2),
                                 arrPtPositions[index].y + LABEL_DISTANCE,
                                  nStyleWidth,
                                  (nRTop - arrPtPositions[index].y - LABEL_DISTANCE));
            }
            break;

          case ANGLE_VERT:
            // Vertical axis
            if ( nJustification == 1 )
            {
              // Labels are to the right of the scale
              // point, and occupy the rest of the footwall

              rLabel = new Rectangle( arrPtPositions[index].x + LABEL_DISTANCE,
                                  (arrPtPositions[index].y - nStyleHeight/2),
                                  (nRRight - arrPtPositions[index].x - LABEL_DISTANCE),
                                  nStyleHeight);
            }
            else
            {
              // Labels are to the left of the scale
              // point, and occupy the rest of the footwall

              rLabel = new Rectangle( nRLeft,
                                  (arrPtPositions[index].y - nStyleHeight/2),
                                  (arrPtPositions[index].x - nRLeft - LABEL_DISTANCE),
                                  nStyleHeight);
            }
            break;

          case ANGLE_QUAD_1_A:
            if ( nJustification == 2 )
            {
              rLabel = new Rectangle( arrPtPositions[index].x,
                                  nRBottom,
                                  nStyleWidth,
                                  (arrPtPositions[index].y - nRBottom));
            }
            else
            {
              rLabel = new Rectangle( (arrPtPositions[index].x - nStyleWidth),
                                  arrPtPositions[index].y,
                                  nStyleWidth,
                                  nRTop - arrPtPositions[index].y);
            }
            break;


          case ANGLE_QUAD_1_B:
            if ( nJustification == 2 )
            {
              rLabel = new Rectangle( arrPtPositions[index].x,
                                  (arrPtPositions[index].y - nStyleHeight),
                                  (nRRight - arrPtPositions[index].x),
                                  nStyleHeight);
            }
            else
            {
              rLabel = new Rectangle( nRLeft,
                                  arrPtPositions[index].y,
                                  (arrPtPositions[index].x - nRLeft),
                                  nStyleHeight);
            }
            break;

        case ANGLE_QUAD_2_A:
          if ( nJustification == 4 )
          {
            rLabel = new Rectangle( nRLeft,
                                  (arrPtPositions[index].y - nStyleHeight),
                                  (arrPtPositions[index].x - nRLeft),
                                  nStyleHeight);
          }
          else
          {
            rLabel = new Rectangle( arrPtPositions[index].x,
                                  arrPtPositions[index].y,
                                  nRRight - arrPtPositions[index].x,
                                  nStyleHeight);
          }
          break;

        case ANGLE_QUAD_2_B:
          if ( nJustification == 4 )
          {
            rLabel = new Rectangle( arrPtPositions[index].x - nStyleWidth,
                                  nRBottom,
                                  nStyleWidth,
                                  arrPtPositions[index].y - nRBottom);
          }
          else
          {
            rLabel = new Rectangle( arrPtPositions[index].x,
                                  arrPtPositions[index].y,
                                  nStyleWidth,
                                  nRTop - arrPtPositions[index].y);
          }
          break;
      } // end switch ( nAxisPseudoQuadrant )

      // We should have a valid rLabel
      if (rLabel == null)
        throw new AssertionException("Internal error: rLabel null");

      // Populate the return values
      vLabelRects.insertElementAt(rLabel, index);

      anQuadrants.insertElementAt(
	                    new Integer(nJustification), index);
    } // end for()

    // The axis title uses the frame set by setTitleRect.

    if(rTitle != null && m_rTitleFrame != null)
    {
      rTitle.x     = m_rTitleFrame.x;
      rTitle.y     = m_rTitleFrame.y;
      rTitle.width = m_rTitleFrame.width;
      rTitle.height= m_rTitleFrame.height;
    }
  }

  private Point [] getLabelPosition2d(int nSide, int nAxis, int nTotalLabels,
      Vector labelPos)
  {
    Object oRoot = null;
    int index;
    // Create the point array
    Point[] localPoints = new Point[nTotalLabels];

    // Loop through and set the array values
    for (index = 0; index < nTotalLabels; index++)
    {
      // Project the relative label position onto the screen
      localPoints[index] = getPointPosition(nSide, nAxis, ((Double)labelPos.elementAt(index)).doubleValue());
    } // end for(int index=0; index < nTotalLabels; index++)

    // Return array
    return (localPoints);
  }

  protected Vector getLabels()
  {
    Vector vLabels = null;

    // Numeric axes take their labels from getNumericLabels. On an ordinal axis, template 5 lists
    // group labels and every other template lists series labels.
    if (!m_bNumericAxis)
    {
      int nNumLabels = getNumLabels();
      vLabels = new Vector(nNumLabels);

      if (m_template.getAxisObjID() == 5)
      {
        // For ordinal axes, the there is a group for each label

        // Set all of the labels based on nesting level
        if(isO1WithNestedLabels())
        {
          // Get it from the o1 Axis
          vLabels = m_cbO1Labels.getAllLabels(m_nNestingLevel);
        }
        else
        {
      	  // Enumerate the groups layers
          GroupsEnumerator ge = new GroupsEnumerator(m_Perspective,
                                                     m_Access, true);

          while (ge.hasMoreElements())
          {
            int nGroup = ge.nextGroup();

            //@ASSERT
            PfjAssert.pfjAssert(nGroup >= 0 && nGroup < m_Access.getNumTotalGroups());

            // Store the group label
            vLabels.addElement(m_Perspective.getGroupLabel(nGroup));
          }
        }
      } // end if (...)
      else
      {
        // For series axes, there is label for each series
        SeriesEnumerator se = new SeriesEnumerator(m_Perspective, m_Access, true);

        while (se.hasMoreElements())
        {
          int nSeries = se.nextSeries();

          //@ASSERT
          PfjAssert.pfjAssert((nSeries >= 0) && (nSeries < m_Access.getNumTotalSeries()));

          vLabels.addElement(m_Perspective.getSeriesLabel(nSeries));
        }
      } // end else
    } // end if (!m_bNumericAxis)
    else
    {
      vLabels = getNumericLabels();
    }

    // Return the  labels
    return(vLabels);
  }

  /**
   * Get the IdentObj array for all of the series/group labels of an axis
   *
   * @return Vector An array of IdentObjs for series/groups
   */
  protected Vector getLabelIdents()
  {
    Vector vIdents = null;

    if (!m_bNumericAxis)
    {
      // Set up the label ident array
      int nNumLabels = getNumLabels();
      vIdents = new Vector(nNumLabels);

      if (m_template.getAxisObjID() == 5)
      {
        // Nested O1 labels add no idents, so this vector stays empty while getLabels returns
        // labels. Numeric axes return null. Otherwise, the same enumerators and flag as in
        // getLabels keep entry i of both vectors on the same group or series.
        if (!isO1WithNestedLabels()) // nested labels have no idents here
        {
          // For ordinal axes, the there is a group for each label

          // Enumerate the groups layers
          GroupsEnumerator ge = new GroupsEnumerator(m_Perspective,
                                                     m_Access, true);

          // Insert the groups (sorted order)
          while (ge.hasMoreElements())
          {
            int nGroup = ge.nextGroup();

            //@ASSERT
            PfjAssert.pfjAssert(nGroup >= 0 &&
                                nGroup < m_Access.getNumTotalGroups());

            // Insert the group into the vector
            vIdents.addElement(new IdentObj(-3, -3, nGroup));
          }
        }
      } // end if (...)
      else
      {
        // For series axes, there is label for each series

        // Enumerate the the series layers
        SeriesEnumerator se = new SeriesEnumerator(m_Perspective, m_Access, true);

        // Insert the series (sorted order)
        while (se.hasMoreElements())
        {
          int nSeries = se.nextSeries();

          //@ASSERT
          PfjAssert.pfjAssert((nSeries >= 0) && (nSeries < m_Access.getNumTotalSeries()));

          // Insert the series into the identifier vector
          vIdents.addElement(new IdentObj(-3, nSeries));
        } // end while (se.hasMoreElements())
      } // end else
    } // end if (!m_bNumericAxis)

    return (vIdents);
  }

  public double getLowCoord (int nSeries, int nGroup)
  {
    if (!m_bNumericAxis)
      return (m_axisOrgVC + (getLowRelCoord(nSeries, nGroup) * m_axisLengthVC));
    else
      throw new AssertionException(
        "Numerical method called by ordinal axis");
  }

  /**
   * Return the major gridline black box.
   *
   * @return The major gridline black box.
   */
  public BlackBoxIF getMajorGridBlackBox ()
  {
    return (m_majorGridBB);
  }


  /**
   * Get the major gridline display.
   *
   * @param template the axis template
   * @return The user option value.
   */
  public boolean getMajorGridDisplay (AxisTemplate template)
  {
    boolean bRet = false;

    switch ( template.getAxisObjID() )
    {
      // Usual suspects
      case 5:
        bRet = m_Perspective.getGrid3DFloorDisplayZ() ||
                  m_Perspective.getGrid3DLeftWallDisplayZ() ||
                           m_Perspective.getGrid3DRiserDisplayZ();
        break;

      case 6:
        bRet = m_Perspective.getGrid3DFloorDisplayX() ||
                  m_Perspective.getGrid3DRightWallDisplayX() ||
                           m_Perspective.getGrid3DRiserDisplayX();
        break;

      case 0:
        bRet = m_Perspective.getGrid3DLeftWallDisplayY() ||
                  m_Perspective.getGrid3DRightWallDisplayY() ||
                           m_Perspective.getGrid3DRiserDisplayY();
        break;

      // Error condition
      default:
        throw new AssertionException(
          "Axis3D::getMajorGridDisplay not implemented for this axis");
    } // end switch()

    return (bRet);
  }


  /**
   * Return the major gridline identifier.
   *
   * @return The major gridline identifier.
   */
  public IdentObj getMajorGridId ()
  {
    return (m_majorGridId);
  }


  /**
   * Return the major gridline position.
   *
   * @return the major gridline position
   */
  public Vector getMajorGridPositions ()
  {
    return (m_majorGridPos);
  }


  /**
   * Return the minor gridline black box.
   *
   * @return The minor gridline black box.
   */
  public BlackBoxIF getMinorGridBlackBox ()
  {
    return (m_minorGridBB);
  }


  /**
   * Get the minor gridline display.
   *
   * @param template the axis template
   * @return The user option value.
   */
  protected boolean getMinorGridDisplay (AxisTemplate template)
  {
    // Minor gridlines are not displayed in 3D.
    return (false);

  }


  /**
   * Return the minor gridline identifier.
   *
   * @return The minor gridline identifier.
   */
  public IdentObj getMinorGridId ()
  {
    return (m_minorGridId);
  }


  /**
   * Return the minor gridline position.
   *
   * @return the minor gridline position
   */
  public Vector getMinorGridPositions ()
  {
    return (m_minorGridPos);
  }


  /**
   * Gets the cube position of an item on an axis. The item is located at
   * an arbitrary location between the start and end regions. No check is
   * made that val is actually on the scale.
   *
   * @param nSide 0 for the left axis, any other value for the right axis.
   * @param nAxis The 3D axis type: 0 along x, 1 along y, 2 along z.
   * @param val The relative position on the axis.
   * @return A point, corresponding to the ray on val.
   */
  private Point getPointPosition (int nSide, int nAxis, double val)
  {
    final Point3d dim = m_chart.getCubeSize();
    Point3d       pt = null;

    // Switch on the axis type to get the base point in 3D
    switch (nAxis)
    {
      case 0:
        // The x axis runs at y 0 and depth dim.z. The cast truncates: origin 0, length 1000 and
        // val 0.2555 give 255. val is not clamped, so values outside 0..1 land beyond the cube.
        pt = new Point3d((int) (m_axisOrgVC + (val * m_axisLengthVC)), 0.f, dim.z);
        break;

      case 1:
        // The left and right vertical axes sit on different cube edges: x 0 at depth dim.z, or x
        // dim.x at depth 0.
        if ( nSide == 0)
        {
          //left  axis
          pt = new Point3d(0.f, (int) (m_axisOrgVC + (val * m_axisLengthVC)), dim.z);
        }
        else
        {
          // right axis
          pt = new Point3d(dim.x, (int) (m_axisOrgVC + (val * m_axisLengthVC)), 0.f);
        }
        break;

      case 2:
        pt = new Point3d(dim.x, 0.f, (int) (m_axisOrgVC + (val * m_axisLengthVC)));
        break;
    }

    // Transform the point into screen coordinates
    m_chart.transformPoint3d(pt);

    return m_chart.projectPoint3d(pt);
  }


  /**
   * A common utility for 3D objects for getting the rotation amount of
   * a title.
   *
   * @param template the axis template
   * @param nTitleID the title ident ID
   * @return the rotation amount in degrees of the title
   */
  protected int getTitleRotation (AxisTemplate template, int nTitleID)
  {
    int nRet;

    // nTitleID is not used. The title is rotated only when the perspective lets axis titles move;
    // otherwise the rotation is 0.
    if (m_Perspective.getMoveAxisTitles())
      nRet = m_Perspective.getTextRotation(template.getTitle());
    else
      nRet = 0;

    return (nRet);
  }


  /**
   * Convert a numerical value to a virtual coordinate (a
   * texture coordinate between the o1 and f1 limits plus the
   * virtual coordinate off set).
   *
   * @param val The numerical value.
   * @return The virtual coordinate.
   */
  public double getValueCoord (double val)
  {
    if (m_bNumericAxis)
      return (m_axisOrgVC + (getValueRelCoord(val) * m_axisLengthVC));
    else
      throw new AssertionException(
        "Numerical method called by ordinal axis");
  }


  /**
   * Convert a virtual coordinate to a numerical value. This is the inverse
   * transformation of getValueCoord.
   *
   * @param nCoord The virtual coordinate.
   * @return The numerical value.
   */
  public double getValueFromCoord (int nCoord)
  {
    // This inverts getValueCoord, computing (coordinate − origin) / length in double.
    if (m_bNumericAxis)
      return (getValueFromRelCoord(((double)nCoord - m_axisOrgVC) / m_axisLengthVC));
    else
      throw new AssertionException(
        "Numerical method called by ordinal axis");
  }

  private Point getWallCenter (int nAxis, final Point3d dim)
  {
    Point3d pt = null;
    // Switch on the axis type to get the base point in 3D
    switch (nAxis)
    {
      case 0:
        pt = new Point3d(dim.x / 2.f, 0.f, 0.f);
        break;

      case 1:
        pt = new Point3d(0.f, dim.y / 2.f, 0.f);
        break;

      case 2:
        pt = new Point3d(0.f, 0.f, dim.z / 2.f);
        break;
    }

    // Transform the point into screen coordinates
    m_chart.transformPoint3d(pt);

    return m_chart.projectPoint3d(pt);
  }
  /**
   * Test for a polar axis. Used in calculating label size.
   *
   * @return True is this is a polar axis, false otherwise.
   */
  protected boolean isPolarAxis ()
  {
    return (false);
  }
  protected void adjustLabelPos (int i, int nTotalLabels, Vector vRemoveFlags)
  {
    // *notused*
  }

  protected int getTitleJustVert (IdentObj id, int nTitlePos)
  {
    if( id.getObjectID() == ObjClassID.kY1Title)
      return 0;
    return 2;
  }

  protected int getTitleJustHoriz (IdentObj id, int nTitlePos)
  {
    // Horizontal justification 0 applies only to ID 6 at position 0 and to ID 8. Every other case,
    // including 232 and 233, gets 2.
    if( id.getObjectID() == ObjClassID.kY1Title && nTitlePos == 0)
      return 0;

    if( id.getObjectID() == ObjClassID.kO1Title )
      return 0;

    return 2;
  }

  void setTitleRect(Rectangle rectTitle)
  {
    m_rTitleFrame = rectTitle;
  }

  protected boolean pinCoordToMinScale()
  {
    // Ribbon charts are not pinned to the minimum scale.
    return !m_chart.m_gt.is3DRibbonType();
  }
}
