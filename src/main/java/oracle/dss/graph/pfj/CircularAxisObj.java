/*
 * Lays out and draws one axis of a circular graph in one of two modes: as a radius, where values
 * map to a distance from the frame center, or as a polar axis, where values and groups map to
 * angles around that center. calc runs initAxis first to copy the frame rectangle into the shared
 * center and size fields, which all later geometry (polarToCartesian, getValueOval,
 * getSpaceAvailable, label and grid placement) reads. Relative positions from the base class
 * become angles through getAngleFromRelAngle and points through polarToCartesian. Lines and ovals
 * are emitted as DetLine and DetOval objects on the perspective's detective, and label rectangles
 * and justification codes are returned through the Vectors passed in.
 */
package oracle.dss.graph.pfj;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.BlackBoxObj;
import oracle.dss.graph.pfj.draw.DetLine;
import oracle.dss.graph.pfj.draw.DetOval;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.graph.pfj.draw.TextStyleObj;

/**
 * <B>
 * Radial axis property set object. <BR> </B>
 *
 *
 */
public class CircularAxisObj
    extends RelativeAxisObj
{

  // constants
  ///////////////////////////////////////////////////////////////////////////////

  private static final int TICKSIZE             = 250;
  private static final double TICK_RADIUS_LENGTH       = .05;

  // The following values are used for the pie angle for the y1 and y2 axis
  // The values are given as the relative grand total
  //   1.00 -> 360 degrees,    .50 -> 180 degrees,                    etc.
  //   0.75 -> 270 degrees,    .25 -> 90 degrees,                     etc.
  //   0.00 -> 0 degrees
  protected static final double RELATIVE_Y1AXIS_BODY_ANGLE = 0.75;
  protected static final double RELATIVE_Y2AXIS_BODY_ANGLE = 0.00;

  /**
   * Inner radius, as a fraction of the frame radius, where polar grid lines of styles 0 and 1
   * start; minor lines start farther out (0.66) than major ones (0.33).
   */
  protected static final double   MAJOR_GRID_ANCOR   = 0.33;
  protected static final double   MINOR_GRID_ANCOR   = 0.66;

  /**
   * True when values map to distance from the center; false when they map to an angle (see
   * isPolarAxis).
   */
  protected boolean m_bRadiusAxis;
  /**
   * Frame size in virtual coordinates; created once by initVariables and then overwritten in place
   * by initAxis on each calc.
   */
  protected Dimension  m_frameDimVC;
  /**
   * Frame center in virtual coordinates, kept up to date in the same way as the frame size.
   */
  protected Point      m_centerFramePosVC;
  /**
   * Chooses whether a radius scale runs vertically (y changes along it) or horizontally (x
   * changes); it drives label, title and tick orientation.
   */
  protected boolean m_bVertScale;

 public CircularAxisObj(
     Perspective perspective, Access access, AxisTemplate template,
     MinMaxObj minmax, boolean bNumericAxis, boolean bVertScale,
     int whichGroup, int whichItem, boolean bRadiusAxis) {
    super(perspective, access, template, minmax, bNumericAxis, whichGroup,
        whichItem);
    m_bRadiusAxis = bRadiusAxis;
    m_bVertScale = bVertScale;
    // Must run before calc, because initAxis writes into these objects rather than creating them.
    initVariables();
  }

  /**
   * Initialize the Radial axis object without a min/max object.
   * The scale is never vertical.
   */
  public CircularAxisObj(Perspective perspective, Access access,
      AxisTemplate template, boolean bNumericAxis, int whichGroup,
      int whichItem, boolean bRadiusAxis) {
    // Without a min/max object the scale is forced horizontal.
    super(perspective, access, template, 9, bNumericAxis);
    m_bRadiusAxis = bRadiusAxis;
    m_bVertScale = false;
    initVariables();
  }

  // title -
  protected void adjustTitlePosPass1(
      int type_prop,
      Vector v_altlabelpos,
      Rectangle rcTitle) {
    // Title placement relative to the label area runs only when a title rectangle exists.
    if (rcTitle != null) {
      Rectangle rLAS;
      // The label-area rectangle is the only entry when there is one, otherwise the second entry.
      if (v_altlabelpos.size()==1) rLAS = (Rectangle)v_altlabelpos.elementAt(0);
      else rLAS = (Rectangle)v_altlabelpos.elementAt(1);
      if (m_bVertScale==true) {
        // Side 0 puts the title left of the labels: its width becomes the gap up to the label
        // rect, then it is moved to end 50 units before the label rect.
        if (type_prop==0)  {
          rcTitle.width = rLAS.x-rcTitle.x;
          rcTitle.x = rLAS.x-rcTitle.width-50;
        } else  {
          // Other side: the width becomes the span from the label rect's right edge to the title's
          // old right edge, and the title starts 50 units past the label rect.
          rcTitle.width = rcTitle.x+rcTitle.width-(rLAS.x+rLAS.width);
          rcTitle.x = rLAS.x+rLAS.width+50;
        }
       } else {
          // Horizontal scale: the title sits directly above the label rect on side 0, directly
          // below it otherwise.
          if (type_prop==0) {
          rcTitle.y = rLAS.y-rcTitle.height;
        } else rcTitle.y = rLAS.y+rLAS.height;
       }
    }
  }

  // title -
  protected void adjustTitlePosPass2(
      IdentObj ident_title_prop,
      int type_prop,
      Rectangle rcTitle,
      Dimension dFrame) {
    // Clamps the title to the frame size along its length; on side 0 the far edge (right or
    // bottom) stays fixed, e.g. x=100, width=3000, frame width 2000 gives right=3100, width=2000,
    // x=1100.
    if (m_bVertScale==true) {
      if (type_prop==0) {
        int iRight = rcTitle.x+rcTitle.width;
        rcTitle.width = Math.min(rcTitle.width, dFrame.width);
        rcTitle.x = iRight-rcTitle.width;
      } //end if
      else {
        rcTitle.width = Math.min(rcTitle.width, dFrame.width);
      } //end else
    } else if (type_prop==0) {
      int iBottom = rcTitle.y+rcTitle.height;
      rcTitle.height= Math.min(rcTitle.height, dFrame.height);
      rcTitle.y = iBottom-rcTitle.height;
    } //end if
    else {
      rcTitle.height = Math.min(rcTitle.height, dFrame.height);
    } //end else
  }

   /**
   * Calculate axis data.
   */
  public void calc() {
    // Frame geometry is refreshed before the base class computes, so all coordinate conversions
    // during calc use the current frame.
    initAxis();
    super.calc();
    if(m_bNumericAxis == true) {
      // The zero line is drawn only on numeric axes whose zero line is set to display and whose
      // range contains zero.
      if(m_Perspective.getDisplay(m_template.getZeroLine()) && isZeroInRange()) {
        calcZeroLine();
      }
    }
  }

  // axis body -
  public void calcAxisBody() {
    if(!m_Perspective.getDisplay(m_template.getBody()))
    {
      return;
    } //end if
    // do the body prop
    BlackBoxObj bb_body_prop = new BlackBoxObj(m_Perspective,
        m_template.getBody());
    // A radius axis body is a straight line from the center (magnitude 0) to the frame edge
    // (magnitude 1) at a fixed angle that depends on whether this is the Y1 axis.
    if(m_bRadiusAxis == true) {
      Point point1 = new Point(0,0);
      Point point2 = new Point(0,0);
      double angle = 0.0;
      if(m_template.getAxis().getObjectID() ==
          m_Perspective.getY1Axis().getObjectID()) {
        angle = RELATIVE_Y1AXIS_BODY_ANGLE;
      } else {
        angle = RELATIVE_Y2AXIS_BODY_ANGLE;
      }
      polarToCartesian(point1, getAngleFromRelAngle(angle), 0, m_frameDimVC,
          m_centerFramePosVC, m_Perspective.m_VC);
      polarToCartesian(point2, getAngleFromRelAngle(angle), 1, m_frameDimVC,
          m_centerFramePosVC, m_Perspective.m_VC);
      new DetLine(m_Perspective.getDetectiv(),
          m_template.getZeroLine(), point1.x, point1.y, point2.x, point2.y,
          bb_body_prop, null, m_Perspective.getLineWidth(m_template.getBody()),
          m_Perspective.getLineStyle(m_template.getBody()));
    } else {
      // A polar axis body is the oval filling the whole frame, its top-left found by subtracting
      // half the frame size from the center.
      new DetOval(m_Perspective.getDetectiv(),
          m_template.getZeroLine(),
          (m_centerFramePosVC.x)-(m_frameDimVC.width/2),
          (m_centerFramePosVC.y)-(m_frameDimVC.height/2),
          m_frameDimVC.width, m_frameDimVC.height, bb_body_prop, null,
          false, true, true);
    }
  }

  /**
   * Major grid lines use the major template's grid style as the line kind and start polar lines at
   * the 0.33 anchor.
   */
  protected void calcMajorGridLine(IdentObj ident_which_prop,
      double d_prop, BlackBoxIF black_box_prop) {
    calcLineOnFrame(m_Perspective.getGridStyle(m_template.getMajor()),
        d_prop, ident_which_prop, black_box_prop,
        m_Perspective.getLineWidth(m_template.getMajor()),
        m_Perspective.getLineStyle(m_template.getMajor()),
        MAJOR_GRID_ANCOR);
  }

  /**
   * Same as the major case but with the minor template and the 0.66 anchor.
   */
  protected void calcMinorGridLine(IdentObj ident_which_prop,
      double d_prop, BlackBoxIF black_box_prop) {
    calcLineOnFrame(m_Perspective.getGridStyle(m_template.getMinor()),
        d_prop, ident_which_prop, black_box_prop,
        m_Perspective.getLineWidth(m_template.getMinor()),
        m_Perspective.getLineStyle(m_template.getMinor()),
        MINOR_GRID_ANCOR);
  }

  protected void calcZeroLine() {
    if(m_bNumericAxis == true) {
      BlackBoxObj bb_zl_prop = new BlackBoxObj(m_Perspective,
          m_template.getZeroLine());
      // On a radius axis, zero is a ring at zero's relative position; on a polar axis it is a
      // spoke from the center to the edge at zero's angle.
      if(m_bRadiusAxis == true) {
        Rectangle boundingOval = getValueOval(getValueRelCoord(0));
        new DetOval(m_Perspective.getDetectiv(),
            m_template.getZeroLine(), boundingOval.x, boundingOval.y,
            boundingOval.width, boundingOval.height,
            bb_zl_prop, null, false, true, true);
      } else {
        Point p2 = new Point(0,0);
        polarToCartesian(p2, getValueCoord(0), 1.0, m_frameDimVC,
            m_centerFramePosVC, m_Perspective.m_VC);
        new DetLine(m_Perspective.getDetectiv(),
            m_template.getZeroLine(), m_centerFramePosVC.x,
            m_centerFramePosVC.y, p2.x, p2.y, bb_zl_prop, null,
            m_Perspective.getLineWidth(m_template.getZeroLine()),
            m_Perspective.getLineStyle(m_template.getBody()));
      }
    } else {
      throw new AssertionException("Numerical method called by ordinal axis");
    }
  }
  public static void cartesianToPolar(Point p, Double angle, Double magnitude) {
  }

  protected boolean doDisplayOnCalc() {
    return true;
  }

  protected boolean isVertical () {
    return m_bVertScale;
  }

  /**
   * Maps a relative position (1.0 = full turn) to degrees, offset by 90 and the pie rotation,
   * wrapping once past 360: 0.5 gives 270, 1.0 gives 450 then 90; exactly 360 is kept.
   */
  private double getAngleFromRelAngle(double d_prop) {
    double angle = (d_prop*360)+90+m_Perspective.getPieRotate();
    if(angle > 360)
    {
      angle -= 360;
    } //end if
    return angle;
  }

  protected int getAxisSide() {
    return m_Perspective.getAxisSide(m_template.getAxis());
  }

  protected boolean isAxisLabelVisible (int iNum) {
    return true;
  }

  /**
   * Radius axes return the relative coordinate directly, polar axes convert it to an angle.
   */
  public double getBaseCoord() {
    if(m_bNumericAxis == true) {
      if(m_bRadiusAxis == true) {
        return getBaseRelCoord();
      } else {
        return getAngleFromRelAngle(getBaseRelCoord());
      }
    } else {
      throw new AssertionException("Numerical method called by ordinal axis");
    }
  }

  public double getCenterCoord(int i_which_prop) {
    if(m_bNumericAxis == false) {
      if(m_bRadiusAxis == true) {
        return getCenterRelCoord(i_which_prop);
      } else {
        // With one group there is no spread, so the center angle is that of relative 0, i.e. 90
        // plus the pie rotation.
        if(m_numGroups > 1) {
          return getAngleFromRelAngle(getCenterRelCoord(i_which_prop));
        } else {
          return getAngleFromRelAngle(0);
        }
      }
    } else {
      throw new AssertionException("Ordinal method called by numerical axis");
    }
  }

  /**
   * Ordinal axes here always report group 0; numeric axes must not call this.
   */
  public int getGroupAboveCoord(int i_which_prop) {
    if(m_bNumericAxis == false) {
      return 0;
    } else {
      throw new AssertionException(
          "Ordinal Axis method call on numerical axis");
    }
  }

  public int getGroupBelowCoord(int i_which_prop) {
    if(m_bNumericAxis == false) {
      return 0;
    } else {
      throw new AssertionException(
          "Ordinal Axis method call on numerical axis");
    }
  }

  public double getHighCoord(int i_group, int i_which_prop) {
    if(m_bNumericAxis == false) {
      if(m_bRadiusAxis == true) {
        return getHighRelCoord(i_group, i_which_prop);
      } else {
        // The angle comes from the item index over the group count: item 1 of 4 gives 0.25, so
        // 90+90 = 180 degrees with no rotation.
        if(m_numGroups > 1) {
          return getAngleFromRelAngle((double)i_which_prop/m_numGroups);
        } else {
          return getAngleFromRelAngle(0);
        }
      }
    } else {
      throw new AssertionException("Ordinal method called by numerical axis");
    }
  }

  /**
   * Moves the rectangle down by its own height; the dimension argument is ignored here.
   */
  protected void alignTop(Rectangle rc_prop, Dimension d_prop) {
    rc_prop.y += rc_prop.height;
  }

  /**
   * Moves the rectangle up by the height of the given dimension.
   */
  protected void alignBottom(Rectangle rc_prop, Dimension d_prop) {
    rc_prop.y -= d_prop.height;
  }

  // labels -
  protected void getLabelAndTitlePos(int typeAxis_prop, int nLabel_prop,
      Vector v_item_routput, Vector vY_prop,
      Vector v_routput_prop, Rectangle rcTitle,
      boolean bOK_prop,
      int leftSide_prop, int rightSide_prop,
      int iMax_prop, TextStyleObj tso) {
    Rectangle r1 = null;
    // For a radius axis this is one quarter of the frame chosen by side and orientation; for a
    // polar axis it is an empty rectangle.
    Rectangle rectSpace = getSpaceAvailable(typeAxis_prop,
        m_Perspective.m_VC);
    int index = 0;
    int coordinates[] = new int[nLabel_prop]; // Coordinates of the label points
    int labelHeight = 0; // Label height
    int titleHeight = 0; // Space reserved for the title
    // Only a radius axis keeps a title; it reserves a third of the available space across the
    // axis, capped at 2300 units.
    if(m_bRadiusAxis == true) {
      if(rcTitle != null) {
        if (m_bVertScale==true) {
          titleHeight = Math.min(rectSpace.width/3, 2300);
        } else {
          titleHeight = Math.min(rectSpace.height/3, 2300);
        }
      } else {
        titleHeight = 0;
      }
    } else {
      // Polar axes get no title area from this method.
      rcTitle = null;
    }
    if(m_bRadiusAxis == true) {
      for(index = 0; index < nLabel_prop; index++) {
        Point point = new Point(0,0);

        // Each label's relative value is projected along the axis: at 90 degrees for a vertical
        // scale, keeping y, or at 0 degrees for a horizontal one, keeping x.
        double labelCoord = ((Double)(vY_prop.elementAt(index))).doubleValue();
        if (m_bVertScale==true) {
          polarToCartesian(point,
              90, labelCoord,
              m_frameDimVC, m_centerFramePosVC, m_Perspective.m_VC);
          coordinates[index] =  point.y;
        } else {
          polarToCartesian(point,
              0, labelCoord,
              m_frameDimVC, m_centerFramePosVC, m_Perspective.m_VC);
          coordinates[index] =  point.x;
        }
      }

      // Justification for every label, then the label rects.
      labelHeight = Math.abs(coordinates[1]-coordinates[0]);
      Integer ji1;
      // One justification code is picked from the side and the orientation and is used for every
      // label.
      if (typeAxis_prop==0) {
        if (m_bVertScale==true) {
          ji1 = new Integer(5);
        } else ji1 = new Integer(3);
      } else {
        if (m_bVertScale==true) {
          ji1 = new Integer(1);
        } else ji1 = new Integer(7);
      }
      for(index = 0; index < nLabel_prop; index++) {
        v_routput_prop.insertElementAt(ji1, index);
      }

      // Each label rect is centered on its coordinate, one spacing long along the axis and
      // spanning the full available space across it.
      for(index = 0; index < nLabel_prop; index++) {
        if(m_bVertScale==true) {
          r1 = new Rectangle(rectSpace.x, coordinates[index]-(labelHeight/2),
            rectSpace.width, labelHeight);
        } else {
          r1 = new Rectangle(coordinates[index]-(labelHeight/2), rectSpace.y,
            labelHeight, rectSpace.height);
        }
        v_item_routput.insertElementAt(r1, index);
      } //end for
    } else { // Polar
      Dimension dAP = m_Perspective.m_VC.getVirtDimension();
      Point point = new Point(0,0);
      // Each polar label goes into one of eight sectors by its angle: narrow 10- or 20-degree
      // bands around 0, 90, 180 and 270, plus the wide sectors between them.
      for(index = 0; index < nLabel_prop; index++) {
        Integer ji1;
        double angle = getAngleFromRelAngle(
            ((Double)(vY_prop.elementAt(index))).doubleValue());
        polarToCartesian(point, angle, 1.0, m_frameDimVC, m_centerFramePosVC,
            m_Perspective.m_VC);
        // Eight sectors around the circle
        if((angle > 360-5) || (angle < 5)) {
          // In a narrow band the rect is centered on the label point and spans twice the distance
          // to the nearer virtual edge, so it stays inside the drawing area.
          int sm = Math.min(dAP.height/2-point.y, point.y+dAP.height/2);
          r1 = new Rectangle(point.x, point.y-sm,
              dAP.width/2-point.x,
              2*sm);
          ji1 = new Integer(1);
        } else if(angle < 80) {
          // In a wide sector the rect runs from the label point to the virtual area's corner on
          // that side, e.g. here toward +width/2 and +height/2.
          r1 = new Rectangle(point.x, point.y,
              dAP.width/2-point.x, dAP.height/2-point.y);
          ji1 = new Integer(8);
        } else if(angle < 100) {
          int sm = Math.min(dAP.width/2-point.x, point.x+dAP.width/2);
          r1 = new Rectangle(point.x-sm, point.y,
            2*sm, dAP.height/2-point.y);
          ji1 = new Integer(7);
        } else if(angle < 175) {
          r1 = new Rectangle(-dAP.width/2, point.y,
              dAP.width/2+point.x, dAP.height/2-point.y);
          ji1 = new Integer(6);
        } else if(angle < 185) {
          int sm = Math.min(dAP.height/2-point.y, point.y+dAP.height/2);
          r1 = new Rectangle(-dAP.width/2, point.y-sm,
              dAP.width/2+point.x, 2*sm);
          ji1 = new Integer(5);
        } else if(angle < 260) {
          r1 = new Rectangle(-dAP.width/2, -dAP.height/2,
              dAP.width/2+point.x, point.y+dAP.height/2);
          ji1 = new Integer(4);
        } else if(angle < 280) {
          int sm = Math.min(dAP.width/2-point.x, point.x+dAP.width/2);
          r1 = new Rectangle(point.x-sm, -dAP.height/2,
              2*sm, point.y+dAP.height/2);
          ji1 = new Integer(3);
        } else {
          r1 = new Rectangle(point.x, -dAP.height/2,
              dAP.width/2-point.x, point.y+dAP.height/2);
          ji1 = new Integer(2);
        }
        v_routput_prop.insertElementAt(ji1, index);
        v_item_routput.insertElementAt(r1, index);
      }
    }
    // The title spans all labels along the axis: from the lower of the first and last coordinates
    // minus half a spacing, and spacing times label count long.
    if(rcTitle != null) {
      labelHeight = Math.abs(coordinates[1]-coordinates[0]);
      if(m_bVertScale==true) {
        rcTitle.y = Math.min(coordinates[0], coordinates[nLabel_prop-1])-
                  (labelHeight/2);
        rcTitle.height = labelHeight*nLabel_prop;
        rcTitle.width = rectSpace.width;
        if(typeAxis_prop==0) {
          rcTitle.x = rectSpace.x;
        } else {
          // On side 1 the title is pushed to the far edge of the space, leaving the reserved title
          // size inside it.
          rcTitle.x = rectSpace.x+rectSpace.width-titleHeight;
        }
      } else {
        rcTitle.x = Math.min(coordinates[0], coordinates[nLabel_prop-1])-
                  (labelHeight/2);
        rcTitle.width = labelHeight*nLabel_prop;
        rcTitle.height = rectSpace.height;
        if(typeAxis_prop==0) {
          rcTitle.y = rectSpace.y;
        } else {
          rcTitle.y = rectSpace.y+rectSpace.height-titleHeight;
        }
      }
    }
  }

  /**
   * Numeric axes use the base class's numeric labels; ordinal axes list one group label per group
   * from the enumerator, in its order.
   */
  protected Vector getLabels() {
    Vector bsumm;
    GroupsEnumerator en_grp;
    if(m_bNumericAxis == true) {
      return getNumericLabels();
    }

    bsumm = new Vector(getNumLabels());
    en_grp = new GroupsEnumerator(m_Perspective, m_Access, true);
    while(en_grp.hasMoreElements()) {
      int i_og = en_grp.nextGroup(); // outer group label id
      PfjAssert.pfjAssert((i_og>=0)&&(i_og<m_Access.getNumTotalGroups()));
      Object og_label = m_Perspective.getGroupLabel(i_og);
      bsumm.addElement(og_label);
    } //end while
    return bsumm;
  }

  protected Vector getLabelIdents () {
    Vector v_ls;
    // Numeric axes have no label idents.
    if(m_bNumericAxis == true) {
      v_ls=null;
      return v_ls;
    }
    v_ls=new Vector(getNumLabels());
    DataRange viewable_dr = m_Perspective.getViewableDataRangeSG();
    // One ident is built for each viewable column, from start to stop inclusive.
    int i_sg = viewable_dr.getColStart();
    int end = viewable_dr.getColStop();
    while(i_sg<=end) {
      v_ls.addElement(new IdentObj(-3,-3,i_sg));
      i_sg++;
    } //end while
    return v_ls;
  }

  public double getLowCoord(int i_group, int i_which_prop) {
    if(m_bNumericAxis == false) {
      if(m_bRadiusAxis == true) {
        return getLowRelCoord(i_group, i_which_prop);
      } else {
        if(m_numGroups > 1) {
          return getAngleFromRelAngle((double)i_which_prop/m_numGroups);
        } else {
          return getAngleFromRelAngle(0);
        }
      }
    } else {
      throw new AssertionException("Ordinal method called by numerical axis");
    }
  }

  protected boolean getMajorGridDisplay(AxisTemplate tlat_prop) {
    return m_Perspective.getDisplay(tlat_prop.getMajor());
  }

  protected boolean getMinorGridDisplay(AxisTemplate tlat_prop) {
    return m_Perspective.getDisplay(tlat_prop.getMinor());
  }

  /**
   * Returns the frame quarter next to the center where radius labels go: on side 0 the lower-left
   * quarter for a vertical scale and the upper-right one for a horizontal scale; on any other side
   * the quarter from the center toward +width and +height.
   */
  private Rectangle getSpaceAvailable(int which_prop, VC vc) {
    Rectangle[] rectVC = new Rectangle[1];
    vc.getVirtDimension();
    if(m_bRadiusAxis == true)
    {
      switch(which_prop)
      {
      case 0: // Y/Z1
        if (m_bVertScale==true)
          rectVC[0] = new Rectangle(m_centerFramePosVC.x-(m_frameDimVC.width/2),
              m_centerFramePosVC.y, m_frameDimVC.width/2, m_frameDimVC.height/2);
        else
        rectVC[0] = new Rectangle(m_centerFramePosVC.x,
            m_centerFramePosVC.y-(m_frameDimVC.height/2), m_frameDimVC.width/2,
            m_frameDimVC.height/2);
        break;
      default: // Y/Z2
        if (m_bVertScale==true)
          rectVC[0] = new Rectangle(m_centerFramePosVC.x, m_centerFramePosVC.y,
          m_frameDimVC.width/2, m_frameDimVC.height/2);
        else
        rectVC[0] = new Rectangle(m_centerFramePosVC.x, m_centerFramePosVC.y,
            m_frameDimVC.width/2, m_frameDimVC.height/2);
        break;
      } //end switch
    } else {
      rectVC[0] = new Rectangle(0,0,0,0);
    }
    return rectVC[0];
  }

  protected int getTitleRotation(AxisTemplate axistempl, int type_prop) {
    // When the perspective moves axis titles, the title's own rotation setting always wins.
    if(m_Perspective.getMoveAxisTitles()) {
      return m_Perspective.getTextRotation(axistempl.getTitle());
    }
    if(m_bRadiusAxis == true) {
      // A vertical radius title on side 0 keeps rotation 2 if set, otherwise gets 1; side 1 keeps
      // 1 if set, otherwise gets 2; all other cases get 0.
      if(type_prop==0 && m_bVertScale==true) {
        if (m_Perspective.getTextRotation(axistempl.getTitle()) == 2)
          return 2;
        return 1;
      } else if(type_prop==1 && m_bVertScale==true) {
        if (m_Perspective.getTextRotation(axistempl.getTitle()) == 1)
          return 1;
        return 2;
      } else {
        return 0;
      }
    }
    return 0;
  }

  public double getValueCoord(double d_prop) {
    if(m_bRadiusAxis == true) {
      return getValueRelCoord(d_prop);
    } else {
      return getAngleFromRelAngle(getValueRelCoord(d_prop));
    }
  }

  public double getValueFromCoord(int i_coord_prop) {
    return 0.0;
  }

  /**
   * Returns the box of the ring at the given relative value, centered on the frame: for a 1000x800
   * frame at (0,0) and value 0.5 it is (-250,-200,500,400).
   */
  public Rectangle getValueOval(double d_value) {
    if(m_bRadiusAxis == true) {
      return new Rectangle(
          (int)(m_centerFramePosVC.x-((m_frameDimVC.width/2)*d_value)),
          (int)(m_centerFramePosVC.y-((m_frameDimVC.height/2)*d_value)),
          (int)(2*(m_frameDimVC.width/2)*d_value),
          (int)(2*(m_frameDimVC.height/2)*d_value));
    } else {
      throw new AssertionException("Radius method called by non Radius axis");
    }
  }

  private void initAxis() {
    Rectangle rectVC;
    boolean open_grid_frame = false;
    // The frame rect is requested with the open-grid flag off, then its size and center are copied
    // into the existing fields.
    rectVC = m_Perspective.getFrameRect(open_grid_frame);
    m_frameDimVC.width = rectVC.width;
    m_frameDimVC.height = rectVC.height;
    m_centerFramePosVC.x = rectVC.x+rectVC.width/2;
    m_centerFramePosVC.y = rectVC.y+rectVC.height/2;
  }

  private void initVariables() {
    m_frameDimVC = new Dimension(0,0);
    m_centerFramePosVC = new Point(0,0);
  }

  public boolean isO1WithNestedLabels() {
 	return false;
  }

  /**
   * Polar and radius modes are the only two, so one flag decides both.
   */
  protected boolean isPolarAxis() {
    return !m_bRadiusAxis;
  }
  // polarToCartesian -
///////////////////////////////////////////////////////////////////////////////
  public static void polarToCartesian(Point point, double theta,
      double magnitude, Dimension frameDimVC, Point centerFramePosVC,
      VC vc) {
    // Size and center are converted to destination coordinates so the trigonometry is done there,
    // and the result is converted back to virtual coordinates.
    Dimension frameDimAP = vc.virtToDest(frameDimVC);
    Point centerFramePosAP = vc.virtToDest(centerFramePosVC);
    // Assume that the frameDim is square for now
    double radiusToPanel = (frameDimAP.width/2)*magnitude;
    // The factor is pi/180, turning degrees into radians; e.g. theta 90 with magnitude 1 and a
    // 1000-wide frame gives an offset of about (0, 500).
    double xi = radiusToPanel*
        Math.cos(theta*0.017453292519943295);
    double yi = radiusToPanel*
        Math.sin(theta*0.017453292519943295);
    // Offsets are truncated to int before being added to the center.
    Point centerPointAP = new Point(centerFramePosAP.x+(int)xi,centerFramePosAP.y+(int)yi);
    Point centerPointVC = vc.destToVirt(centerPointAP);
    point.x = centerPointVC.x;
    point.y = centerPointVC.y;
  }

  protected void adjustLabelPos(
         int whichAxis, int i_item_prop,
         Vector v_routput_prop) {
  }
 ////////////////////////////////////////////////////////////////////////////////
  //  calcLineOnFrame
////////////////////////////////////////////////////////////////////////////////
  private void calcLineOnFrame(int which_prop, double d_prop,
      IdentObj ident_which_prop, BlackBoxIF black_box_prop,
      int width_prop, int style_prop, double dGridPos) {
    Point point1 = new Point(0,0);
    Point point2 = new Point(0,0);
    if(m_bRadiusAxis == true)
    {
      // On a radius axis, grid styles 0 and 1 draw a full ring at the value; any other style draws
      // a short tick across the axis line.
      if((which_prop == 0) || (which_prop == 1))
      {
        Rectangle boundingOval = getValueOval(d_prop);
        new DetOval(m_Perspective.getDetectiv(), ident_which_prop,
            boundingOval.x, boundingOval.y, boundingOval.width,
            boundingOval.height, black_box_prop, null, false, true, true);
      } else {
        int axisSide = getAxisSide();
        if (m_bVertScale==true) {
          // The tick crosses the axis at the value's offset from the center, rounded by adding 0.5
          // before truncating.
          point1.y=point2.y=(int)(m_centerFramePosVC.y+
              ((m_frameDimVC.height/2)*d_prop)+.5);
          point1.x=m_centerFramePosVC.x;
          // Whether the tick reaches left or right depends on the axis side and the style; side 2
          // or style 4 extends both ways, and if neither condition holds that end stays on the
          // axis.
          if ((axisSide==0 && which_prop==3)||(axisSide==1 && which_prop==2)||(axisSide==2)||which_prop==4) point1.x-=TICKSIZE;
          point2.x=m_centerFramePosVC.x;
          if ((axisSide==1 && which_prop==3)||(axisSide==0&&which_prop==2)||(axisSide==2)||which_prop==4) point2.x+=TICKSIZE;
        } else {
        point2.x=point1.x=(int)(m_centerFramePosVC.x+
              ((m_frameDimVC.width/2)*d_prop)+.5);
          point1.y=m_centerFramePosVC.y;
          // A horizontal scale applies the same side rules, extending the tick up or down instead.
          if ((axisSide==0 && which_prop==2)||(axisSide==1 && which_prop==3)||(axisSide==2)||which_prop==4) point1.y+=TICKSIZE;
          point2.y=m_centerFramePosVC.y;
          if ((axisSide==1 && which_prop==2)||(axisSide==0&&which_prop==3)||(axisSide==2)||which_prop==4) point2.y-=TICKSIZE;
        }
        new DetLine(m_Perspective.getDetectiv(),
            ident_which_prop, point1.x, point1.y,
            point2.x, point2.y, black_box_prop, null, width_prop, style_prop);
      }
    }
    else
    {
      double rad1;
      double rad2;
      // Polar lines are radial segments between two radii: styles 0 and 1 start at the grid anchor
      // and end at the edge or 5% past it, styles 2 to 4 are short ticks inside, outside or across
      // the edge, and any other style is drawn like 0.
      switch (which_prop)
      {
        case 1:
          rad1 = dGridPos;
          rad2 = 1.05;
          break;
        case 2:
          rad1 = 0.95;
          rad2 = 1;
          break;
        case 3:
          rad1 = 1;
          rad2 = 1.05;
          break;
        case 4:
          rad1 = 0.95;
          rad2 = 1.05;
          break;
        default:
        case 0:
          rad1 = dGridPos;
          rad2 = 1;
          break;
      }
      double angle = getAngleFromRelAngle(d_prop);
      polarToCartesian(point1, angle,
          rad1, m_frameDimVC, m_centerFramePosVC, m_Perspective.m_VC);
      polarToCartesian(point2, angle,
          rad2, m_frameDimVC, m_centerFramePosVC, m_Perspective.m_VC);
      new DetLine(m_Perspective.getDetectiv(),
          ident_which_prop, point1.x, point1.y,
          point2.x, point2.y, black_box_prop, null,
          width_prop, style_prop);
    } //end else
  }

  /**
   * Title justification ignores the side and comes straight from the perspective settings.
   */
  protected int getTitleJustVert (IdentObj ident_tp, int type_prop) {
    return m_Perspective.getTextJustVert(ident_tp);
  }

  protected int getTitleJustHoriz (IdentObj ident_tp, int type_prop) {
    return m_Perspective.getTextJustHoriz(ident_tp);
  }

} //end class CircularAxisObj
