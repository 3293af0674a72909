package oracle.dss.graph.pfj;

import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import oracle.dss.graph.pfj.draw.DetLabel;
import oracle.dss.graph.pfj.draw.DetLine;
import oracle.dss.graph.pfj.draw.DetRect;

/**
 * One slice of a pie, as JChart_2D_Pie lays it out: its angles (in turns, 0 to 1), value, the
 * points and polygons of its top, crust and ring, its label rectangle and the detectable objects
 * of its label and feelers.
 */
public class PieSliceObj
{
  public int m_nSeriesID;
  public int m_nGroupID;
  /** The index of the slice in the pie's slice array. */
  public int m_nSliceIdx;
  /** The draw order class that calcSlicePositionAndOrient gives (1, 2, 3, 10, 20, 21 or 22). */
  public int m_nSliceType;
  /** 1 for slices on the right half of the pie, 0 for the left. */
  public int m_nSliceSide;
  /** How far the slice is pulled out of the pie, 0 when it is not. */
  public int m_nDetatch;

  /**
   * Angles are in turns, so a full circle is 1: start 0.25 and end 0.5 is a quarter pie.
   */
  public double m_fAngleStart;
  public double m_fAngleEnd;
  public double m_fAngleAvg;
  /** The angle the slice is pulled out along. */
  public double m_fAngleDet;
  public double m_fPiePct;
  public double m_fSliceValue;
  public double m_fHighestY;
  public double m_fLowestY;

  public boolean m_bSliceDeleted;
  public boolean m_bSliceSplit;

  /**
   * The points, polygons and label rectangle stay null until the layout fills them.
   */
  public Point m_ptCenter;
  public Point m_ptTip;
  public Point m_ptFeelerJoint;
  public Point m_ptCrustLeft;
  public Point m_ptCrustRight;
  public Point m_ptRingLeft;
  public Point m_ptRingRight;

  public Polygon m_polyCrust;
  public Polygon m_polyRing;

  public Rectangle m_LabelRect;

  /**
   * These are only held here; each setter replaces the previous object and accepts null.
   */
  private DetLabel m_label;
  private DetRect m_labelBackground;
  private DetLine m_radialLine;
  private DetLine m_pivotLine;

  /**
   * All fields keep Java defaults (0, false, null) until the pie layout sets them.
   */
  public PieSliceObj()
  {
  }

  public void setLabel(DetLabel label)
  {
    m_label = label;
  }

  public void setLabelBackground(DetRect background)
  {
    m_labelBackground = background;
  }

  /** The feeler from the slice to the joint. */
  public void setRadialLine(DetLine line)
  {
    m_radialLine = line;
  }

  /** The feeler from the joint to the label. */
  public void setPivotLine(DetLine line)
  {
    m_pivotLine = line;
  }
}
