package oracle.bali.dbUI.constraintBuilder;

import java.awt.Component;

import javax.swing.SwingUtilities;

import oracle.bali.share.sort.Comparator;

/**
 * Orders components of a constraint builder as they are shown: top to
 * bottom, then left to right.
 */
class CBCompComparator implements Comparator
{
  public static Comparator getComparator()
  {
    if (_sComparator == null)
      _sComparator = new CBCompComparator();
    return _sComparator;
  }

  public int compare(Object o1, Object o2)
  {
    Component c1 = (Component) o1;
    Component c2 = (Component) o2;
    // Both locations are in the top-most ancestor's coordinates, so members of different groups
    // are ordered as they appear on screen.
    java.awt.Point p1 = _location(c1);
    java.awt.Point p2 = _location(c2);
    if (p1.y != p2.y)
      return (p1.y < p2.y) ? -1 : 1;
    if (p1.x != p2.x)
      return (p1.x < p2.x) ? -1 : 1;
    return 0;
  }

  /** The location in the coordinates of the top-most ancestor. */
  private static java.awt.Point _location(Component c)
  {
    Component root = SwingUtilities.getRoot(c);
    // A component with no root, or one that is the root, falls back to its own location.
    if (root == null || root == c)
      return c.getLocation();
    return SwingUtilities.convertPoint(c.getParent(), c.getLocation(), root);
  }

  private CBCompComparator()
  {
  }

  private static Comparator _sComparator;
}
