/*
 * Gathers one item's grips into a Vector in array order, dropping null entries, so the count can
 * be less than the array's length.
 */
package oracle.bali.jle.tool;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The control points of one selected item.
 */
public class ControlPointSet
{
  public ControlPointSet(ControlPoint[] controlPoints)
  {
    // A null array throws NullPointerException.
    for (int i = 0; i < controlPoints.length; i++)
      if (controlPoints[i] != null)
        _points.addElement(controlPoints[i]);
  }

  public Enumeration getControlPoints()
  {
    return _points.elements();
  }

  public int getControlPointCount()
  {
    return _points.size();
  }

  private final Vector _points = new Vector();
}
