/*
 * Places a container's visible children side by side, following its component orientation. One
 * shared instance holds no per-container state and rereads the children on each call. Sizing and
 * layout both hold the tree lock, so the child list stays fixed for a whole pass.
 */
package oracle.ewt.lwAWT.lwMenu;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the visible components out in a row, each at its preferred width
 * and all at the container's height, from the left or, in a right-to-left
 * container, from the right.
 */
class PreferredRowLayout implements LayoutManager
{
  public static LayoutManager getInstance()
  {
    return _sInstance;
  }

  private PreferredRowLayout()
  {
  }

  /**
   * Constraints and names are ignored, because every pass works from the container's current
   * children alone.
   */
  public void addLayoutComponent(String name, Component comp)
  {
  }

  public void removeLayoutComponent(Component comp)
  {
  }

  public Dimension preferredLayoutSize(Container parent)
  {
    return _size(parent, true);
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    return _size(parent, false);
  }

  public void layoutContainer(Container parent)
  {
    synchronized (parent.getTreeLock())
    {
      Insets insets = parent.getInsets();
      int height = parent.getHeight() - insets.top - insets.bottom;
      boolean leftToRight = parent.getComponentOrientation().isLeftToRight();
      // In right-to-left orientation, x starts at the right inner edge and moves leftward, so the
      // first child ends up rightmost.
      int x = leftToRight ? insets.left : parent.getWidth() - insets.right;
      for (int i = 0; i < parent.getComponentCount(); i++)
      {
        Component c = parent.getComponent(i);
        if (!c.isVisible())
          continue;
        int width = c.getPreferredSize().width;
        if (leftToRight)
        {
          c.setBounds(x, insets.top, width, height);
          x += width;
        }
        else
        {
          // x moves left before the child is placed, so each child ends where the previous one
          // began. For example, width 200, right inset 5 and child widths 50 and 30 give x values
          // of 145 and then 115.
          x -= width;
          c.setBounds(x, insets.top, width, height);
        }
      }
    }
  }

  private Dimension _size(Container parent, boolean preferred)
  {
    synchronized (parent.getTreeLock())
    {
      Insets insets = parent.getInsets();
      int width = 0;
      int height = 0;
      for (int i = 0; i < parent.getComponentCount(); i++)
      {
        Component c = parent.getComponent(i);
        if (!c.isVisible())
          continue;
        Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
        width += d.width;
        // Height takes the tallest preferred height in both modes, since layoutContainer gives
        // every child the full inner height anyway.
        height = Math.max(height, c.getPreferredSize().height);
      }
      return new Dimension(width + insets.left + insets.right,
                           height + insets.top + insets.bottom);
    }
  }

  private static final LayoutManager _sInstance = new PreferredRowLayout();
}
