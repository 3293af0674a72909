/*
 * Stacks a container's visible children in a single column. One shared instance holds no
 * per-container state, so every call rereads the container's current children. Sizing and layout
 * both hold the tree lock, so the child list cannot change during a pass.
 */
package oracle.ewt.lwAWT.lwMenu;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the visible components out top to bottom, each at its preferred
 * height and all at the container's width.
 */
class PreferredColumnLayout implements LayoutManager
{
  public static LayoutManager getInstance()
  {
    return _sInstance;
  }

  private PreferredColumnLayout()
  {
  }

  /**
   * Nothing is recorded per component, because each pass reads the children straight from the
   * container.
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
      // Every child gets this full inner width: a width of 100 with left and right insets of 2
      // gives 96.
      int width = parent.getWidth() - insets.left - insets.right;
      int y = insets.top;
      for (int i = 0; i < parent.getComponentCount(); i++)
      {
        Component c = parent.getComponent(i);
        if (!c.isVisible())
          continue;
        int height = c.getPreferredSize().height;
        c.setBounds(insets.left, y, width, height);
        // Heights are never shrunk to fit, so children whose preferred heights add up past the
        // container's height are placed below its visible area.
        y += height;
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
        width = Math.max(width, d.width);
        // Heights come from preferred sizes even when computing the minimum size, which matches
        // the heights layoutContainer assigns.
        height += c.getPreferredSize().height;
      }
      return new Dimension(width + insets.left + insets.right,
                           height + insets.top + insets.bottom);
    }
  }

  private static final LayoutManager _sInstance = new PreferredColumnLayout();
}
