package oracle.bali.ewt.layout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

/**
 * A BorderLayout that also knows the largest size of its container: the
 * maximum sizes of its components added up as the border places them
 * (north, center and south stacked, west, center and east side by side),
 * plus the insets.  A plain BorderLayout sets no limit.
 */
public class MaximumBorderLayout extends BorderLayout
{
  public MaximumBorderLayout()
  {
  }

  public MaximumBorderLayout(int hgap, int vgap)
  {
    super(hgap, vgap);
  }

  public Dimension maximumLayoutSize(Container target)
  {
    // Holds the tree lock so that components and their sizes cannot change while they are summed.
    synchronized (target.getTreeLock())
    {
      Dimension north = _max(getLayoutComponent(target, NORTH));
      Dimension south = _max(getLayoutComponent(target, SOUTH));
      Dimension west = _max(getLayoutComponent(target, WEST));
      Dimension east = _max(getLayoutComponent(target, EAST));
      Dimension center = _max(getLayoutComponent(target, CENTER));

      // Summed as longs because maximum sizes are often Integer.MAX_VALUE. In int, MAX_VALUE plus
      // 100 would wrap negative; here the total is clamped at the end.
      long width = _sum(west.width, east.width, center.width,
                        _gaps(getHgap(), west, east));
      // North and south span the full width, so the widest of them or the middle row sets the
      // limit.
      width = Math.max(width, Math.max(north.width, south.width));
      // The middle row is as tall as its tallest part and is stacked between north and south.
      long height = Math.max(center.height, Math.max(west.height, east.height));
      height = _sum(north.height, south.height, height,
                    _gaps(getVgap(), north, south));

      Insets insets = target.getInsets();
      width += insets.left + insets.right;
      height += insets.top + insets.bottom;
      return new Dimension((int) Math.min(width, Integer.MAX_VALUE),
                           (int) Math.min(height, Integer.MAX_VALUE));
    }
  }

  private static Dimension _max(Component c)
  {
    // An absent or hidden component counts as 0 by 0, which also drops its gap in _gaps.
    return (c == null || !c.isVisible()) ? new Dimension(0, 0)
                                         : c.getMaximumSize();
  }

  // a gap beside each side component that is there
  private static int _gaps(int gap, Dimension a, Dimension b)
  {
    // The OR is zero only when both sides are zero. For example, hgap 5 with west and east present
    // adds 10.
    return ((a.width | a.height) != 0 ? gap : 0) +
           ((b.width | b.height) != 0 ? gap : 0);
  }

  private static long _sum(long a, long b, long c, long d)
  {
    return a + b + c + d;
  }
}
