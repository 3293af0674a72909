package oracle.bali.jle.tool;

import java.util.Vector;

/**
 * The control points of all selected items, found by position.  It is walked
 * with firstElement and nextElement.
 */
public class ControlPointTable
{
  public void insert(ControlPoint cp)
  {
    _points.addElement(cp);
  }

  public void remove(ControlPoint cp)
  {
    int index = _points.indexOf(cp);
    if (index >= 0)
    {
      _points.removeElementAt(index);
      // Keeps the walk on the same next point when a point before the cursor is removed.
      if (index < _cursor)
        _cursor--;
    }
  }

  public void removeAll()
  {
    _points.removeAllElements();
    // Removing everything also restarts the walk.
    _cursor = 0;
  }

  /**
   * Returns the last inserted point within nearX and nearY of x, y (so the
   * topmost one), or null.
   */
  public ControlPoint lookup(double x, double y, double nearX, double nearY)
  {
    // The walk runs from the end so that the later inserted point wins where grips overlap.
    for (int i = _points.size() - 1; i >= 0; i--)
    {
      ControlPoint cp = (ControlPoint) _points.elementAt(i);
      // This is a box test, within nearX and nearY on each axis, not a distance.
      if (Math.abs(cp.getX() - x) <= nearX && Math.abs(cp.getY() - y) <= nearY)
        return cp;
    }
    return null;
  }

  public ControlPoint firstElement()
  {
    _cursor = 0;
    return nextElement();
  }

  public ControlPoint nextElement()
  {
    // Past the end this stays null until firstElement starts over.
    if (_cursor >= _points.size())
      return null;
    return (ControlPoint) _points.elementAt(_cursor++);
  }

  public int size()
  {
    return _points.size();
  }

  private final Vector _points = new Vector();
  private int _cursor;
}
