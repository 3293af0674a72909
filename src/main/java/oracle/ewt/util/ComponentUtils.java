package oracle.ewt.util;

import java.awt.Component;
import java.awt.Point;
import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * Finding components by position across a window.
 */
public final class ComponentUtils
{
  private ComponentUtils()
  {
  }

  /**
   * The deepest visible component of the window of c under the point, given
   * relative to c; the point may lie outside c.  Null when there is none.
   */
  public static Component getTargetComponentOutside(Component c, Point p)
  {
    // c may itself be the window.
    Window window = (c instanceof Window) ? (Window) c
                                          : SwingUtilities.getWindowAncestor(c);
    // A component that is not in a window has no target.
    if (window == null)
      return null;
    // getDeepestComponentAt takes the point in the window's coordinates.
    Point wp = SwingUtilities.convertPoint(c, p.x, p.y, window);
    return _getDeepest(window, wp.x, wp.y);
  }

  /**
   * The point (x, y) of component from, relative to component to.
   */
  public static Point translatePoint(Component from, Component to, int x, int y)
  {
    // For example, with from at (10, 20) and to at (0, 0) in the same parent, the point (5, 5)
    // becomes (15, 25).
    return SwingUtilities.convertPoint(from, x, y, to);
  }

  private static Component _getDeepest(Window window, int x, int y)
  {
    return SwingUtilities.getDeepestComponentAt(window, x, y);
  }
}
