/*
 * Lays out status items left to right in one row, each at its preferred width and the bar's full
 * inner height, with a 2-pixel gap after each visible item. Width beyond the preferred total is
 * shared among the visible resizable StatusBarItems in turn. The private Layout is installed in
 * the constructor through super.setLayout, and the overridden setLayout ignores callers, so that
 * layout always stays in place. The minimum size is the same as the preferred size.
 */
package oracle.ewt.statusBar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import oracle.ewt.lwAWT.LWContainer;

/**
 * A bar of status items in a row; the resizable items share the spare
 * width.
 */
public class StatusBar extends LWContainer
{
  public StatusBar()
  {
    // The overridden setLayout ignores its argument, so the layout has to be set through super
    // here.
    super.setLayout(new Layout());
  }

  public Object getUIClassID()
  {
    return "StatusBarUI";
  }

  public void addItem(StatusBarItem item)
  {
    add(item);
  }

  public void addItem(StatusBarItem item, int index)
  {
    add(item, index);
  }

  public void removeItem(StatusBarItem item)
  {
    remove(item);
  }

  public StatusBarItem getItem(int index)
  {
    return (StatusBarItem)getComponent(index);
  }

  public int getItemCount()
  {
    return getComponentCount();
  }

  public void setLayout(LayoutManager layout)
  {
    // the bar lays out its own items
  }

  private static class Layout implements LayoutManager
  {
    public void addLayoutComponent(String name, Component comp)
    {
    }

    public void removeLayoutComponent(Component comp)
    {
    }

    public Dimension preferredLayoutSize(Container parent)
    {
      Insets in = parent.getInsets();
      int width = 0;
      int height = 0;
      Component[] items = parent.getComponents();
      for (int i = 0; i < items.length; i++)
      {
        if (!items[i].isVisible())
          continue;
        Dimension d = items[i].getPreferredSize();
        // The gap is only added once width is positive, so it goes between items; for example,
        // items 50 and 30 wide give 50 + 2 + 30 = 82 before insets.
        width += d.width + ((width > 0) ? _GAP : 0);
        height = Math.max(height, d.height);
      }
      return new Dimension(width + in.left + in.right, height + in.top + in.bottom);
    }

    public Dimension minimumLayoutSize(Container parent)
    {
      return preferredLayoutSize(parent);
    }

    public void layoutContainer(Container parent)
    {
      Insets in = parent.getInsets();
      int height = parent.getHeight() - in.top - in.bottom;
      // The spare width is measured against the whole preferred size, insets and gaps included;
      // when the bar is narrower it is negative, and items keep their preferred widths and run
      // past the right edge.
      int spare = parent.getWidth() - preferredLayoutSize(parent).width;
      Component[] items = parent.getComponents();
      int resizable = 0;
      for (int i = 0; i < items.length; i++)
        if (items[i].isVisible() && (items[i] instanceof StatusBarItem) &&
            ((StatusBarItem)items[i]).isResizable())
          resizable++;

      int x = in.left;
      for (int i = 0; i < items.length; i++)
      {
        if (!items[i].isVisible())
          continue;
        int width = items[i].getPreferredSize().width;
        if ((spare > 0) && (resizable > 0) && (items[i] instanceof StatusBarItem) &&
            ((StatusBarItem)items[i]).isResizable())
        {
          // Each resizable item takes the spare width divided by the resizable items still to
          // come, and both counts shrink, so the rounding remainder goes to later items; spare 10
          // over three items gives 3, then 7/2 = 3, then 4/1 = 4, which is exactly 10.
          int share = spare / resizable;
          width += share;
          spare -= share;
          resizable--;
        }
        // Every item gets the full inner height, whatever its preferred height.
        items[i].setBounds(x, in.top, width, height);
        x += width + _GAP;
      }
    }
  }

  private static final int _GAP = 2;
}
