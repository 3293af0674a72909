package oracle.dss.graph.pfj;

import java.io.Serializable;

import oracle.dss.graph.pfj.draw.IdentObj;

/**
 * A reference line: a line across the plot at a value of an axis (X1, Y1 or Y2), one of several
 * that an axis can have.
 */
public class ReferenceLineObj implements Serializable
{
  /**
   * The axis and index are fixed at construction; only the value can change.
   */
  private final IdentObj m_axis;
  private final int m_nIndex;
  private double m_dValue;

  /**
   * @param axis the id of the axis (ObjClassID.kX1Axis, kY1Axis or kY2Axis)
   * @param index the number of the line on its axis
   */
  public ReferenceLineObj(IdentObj axis, int index, double value)
  {
    m_axis = axis;
    m_nIndex = index;
    m_dValue = value;
  }

  /** @return the id of the axis the line belongs to */
  public IdentObj getIdentObj()
  {
    return m_axis;
  }

  public int getIndex()
  {
    return m_nIndex;
  }

  public double getValue()
  {
    return m_dValue;
  }

  public void setValue(double value)
  {
    m_dValue = value;
  }

  /** @return the object id of the axis: ObjClassID.kX1Axis, kY1Axis or kY2Axis */
  public int getAxisID()
  {
    return m_axis.getObjectID();
  }

  /** @return the axis as AxisTemplate numbers it (ID_X1, ID_Y1, ID_Y2), or ID_NOAXIS */
  public int getAxisLineObjID()
  {
    // Maps the ObjClassID numbering of the axis to AxisTemplate's numbering. Any other id gives
    // ID_NOAXIS.
    switch (getAxisID())
    {
    case ObjClassID.kX1Axis:
      return AxisTemplate.ID_X1;
    case ObjClassID.kY1Axis:
      return AxisTemplate.ID_Y1;
    case ObjClassID.kY2Axis:
      return AxisTemplate.ID_Y2;
    default:
      return AxisTemplate.ID_NOAXIS;
    }
  }

  /** @return whether the line belongs to an axis that carries reference lines */
  public boolean IsValidAxis()
  {
    // Lines on any axis other than X1, Y1 or Y2 are not valid.
    return getAxisLineObjID() != AxisTemplate.ID_NOAXIS;
  }
}
