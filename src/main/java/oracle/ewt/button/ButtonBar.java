/*
 * Lays out its visible children with a private layout manager that gives each one the widest and
 * tallest preferred size among them, with the spacing between neighbours and an extra fixed gap
 * where a new group starts. preferredLayoutSize and layoutContainer use the same helpers, so the
 * placed row is exactly the preferred width. Hidden children take no room and neither start nor
 * end a group.
 */
package oracle.ewt.button;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import oracle.ewt.lwAWT.LWComponent;

/**
 * A row of buttons of equal width, placed at the trailing end of the bar
 * (the right for a left to right reading direction).
 */
public class ButtonBar extends LWComponent
{
  public ButtonBar()
  {
    super.setLayout(new Layout());
  }

  /** The space between two buttons. */
  public void setSpacing(int spacing)
  {
    _spacing = spacing;
    // The new spacing is used at the next layout.
    invalidate();
  }

  public int getSpacing()
  {
    return _spacing;
  }

  private class Layout implements LayoutManager
  {
    public void addLayoutComponent(String name, Component comp)
    {
    }

    public void removeLayoutComponent(Component comp)
    {
    }

    public Dimension preferredLayoutSize(Container parent)
    {
      Dimension cell = _cellSize(parent);
      int count = _visibleCount(parent);
      Insets insets = parent.getInsets();
      // With three visible buttons, the widest 80 by 24, spacing 5, no groups and no insets, the
      // size is 3 * 80 + 2 * 5 = 250 by 24.
      return new Dimension(insets.left + insets.right + count * cell.width +
                           Math.max(0, count - 1) * _spacing + _groupGaps(parent),
                           insets.top + insets.bottom + cell.height);
    }

    public Dimension minimumLayoutSize(Container parent)
    {
      // The bar asks for no less than its preferred size.
      return preferredLayoutSize(parent);
    }

    public void layoutContainer(Container parent)
    {
      Dimension cell = _cellSize(parent);
      Dimension pref = preferredLayoutSize(parent);
      Insets insets = parent.getInsets();
      // Any reading direction other than 2 puts the row against the right inset, and 2 starts it
      // at the left inset; the children keep the same order either way.
      boolean leftToRight = (getActualReadingDirection() != 2);
      // In the example above, in a bar 400 wide x starts at 150, so the buttons sit at 150, 235
      // and 320 and the last ends at 400.
      int x = leftToRight ? (parent.getWidth() - pref.width + insets.left) : insets.left;
      int step = cell.width + _spacing;

      Component[] children = parent.getComponents();
      Component previous = null;
      for (int i = 0; i < children.length; i++)
      {
        if (!children[i].isVisible())
          continue;
        if (_startsGroup(previous, children[i]))
          x += _GROUP_GAP;
        children[i].setBounds(x, insets.top, cell.width, cell.height);
        x += step;
        previous = children[i];
      }
    }

    // The extra room between groups of buttons.
    private int _groupGaps(Container parent)
    {
      int gaps = 0;
      Component previous = null;
      Component[] children = parent.getComponents();
      for (int i = 0; i < children.length; i++)
      {
        if (!children[i].isVisible())
          continue;
        if (_startsGroup(previous, children[i]))
          gaps += _GROUP_GAP;
        previous = children[i];
      }
      return gaps;
    }

    // A group starts at a leftmost button, or after a rightmost one.
    private boolean _startsGroup(Component previous, Component comp)
    {
      // The first visible button never starts a group, so group gaps fall only between buttons.
      if (previous == null)
        return false;
      return ((comp instanceof PushButton) && ((PushButton)comp).isLeftmost()) ||
             ((previous instanceof PushButton) && ((PushButton)previous).isRightmost());
    }

    private Dimension _cellSize(Container parent)
    {
      Dimension cell = new Dimension(0, 0);
      Component[] children = parent.getComponents();
      for (int i = 0; i < children.length; i++)
      {
        if (!children[i].isVisible())
          continue;
        Dimension d = children[i].getPreferredSize();
        cell.width = Math.max(cell.width, d.width);
        cell.height = Math.max(cell.height, d.height);
      }
      return cell;
    }

    private int _visibleCount(Container parent)
    {
      int count = 0;
      Component[] children = parent.getComponents();
      for (int i = 0; i < children.length; i++)
        if (children[i].isVisible())
          count++;
      return count;
    }
  }

  /**
   * The space between neighbouring buttons; 5 until set.
   */
  private int _spacing = 5;

  private static final int _GROUP_GAP = 10;
}
