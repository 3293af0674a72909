/*
 * Places each visible child of a container in one horizontal row of equal cells, with a fixed gap
 * between cells. getInsetLayoutSize gives the row's natural size from the EqualLayout cell size.
 * layoutContainer shrinks the cells when that row is wider than the inner area, then aligns the
 * row along the width and the cells across the height. When the container's reading direction is
 * 2, each x is mirrored from the right inner edge.
 */
package oracle.ewt.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.Enumeration;

import oracle.ewt.lwAWT.LWComponent;

/**
 * Lays out the visible children in a row of equal cells; the row starts at
 * the leading side for the reading direction of the container.
 */
public class EqualRowLayout extends EqualLayout
{
  public static final int ALIGN_START = 0;
  public static final int ALIGN_CENTER = 1;
  public static final int ALIGN_END = 2;

  public EqualRowLayout()
  {
  }

  /**
   * A row with the gap between cells.
   */
  public EqualRowLayout(int interiorGap)
  {
    // Cells start at the leading side and are centered across the row.
    super(ALIGN_START, ALIGN_CENTER, interiorGap);
  }

  public EqualRowLayout(int layoutAlignment, int perpendicularAlignment,
                        int interiorGap)
  {
    super(layoutAlignment, perpendicularAlignment, interiorGap);
  }

  public void layoutContainer(Container container)
  {
    Insets in = container.getInsets();
    Dimension size = container.getSize();
    Dimension cell = getCellSize(container, false);
    Dimension row = getInsetLayoutSize(container, false);
    int innerWidth = size.width - in.left - in.right;
    int innerHeight = size.height - in.top - in.bottom;

    // When the row is too wide, each cell gets an even share of the inner width left after the
    // gaps. For example, inner width 100, gap 4 and three children give (100 - 8) / 3 = 30; the
    // row is then treated as exactly the inner width.
    if (row.width > innerWidth)
    {
      int n = getNumberVisibleChildren(container);
      if (n > 0)
        cell.width = Math.max(0, (innerWidth - getInteriorGap() * (n - 1)) / n);
      row.width = innerWidth;
    }
    // Cells are clipped to the inner height, so perpendicular alignment never gives a negative
    // offset.
    cell.height = Math.min(cell.height, innerHeight);

    int la = getLayoutAlignment();
    int start = (la == ALIGN_END) ? innerWidth - row.width :
                (la == ALIGN_CENTER) ? (innerWidth - row.width) / 2 : 0;

    int pa = getPerpendicularAlignment();
    int y = in.top + ((pa == ALIGN_END) ? innerHeight - cell.height :
                      (pa == ALIGN_CENTER) ? (innerHeight - cell.height) / 2 : 0);

    boolean rtl = (container instanceof LWComponent) &&
      (((LWComponent)container).getActualReadingDirection() == 2);

    int offset = start;
    Enumeration children = getComponentEnumeration(container);
    while (children.hasMoreElements())
    {
      Component child = (Component)children.nextElement();
      if (!child.isVisible())
        continue;
      // In the mirrored case, offset counts from the right inner edge, and the cell's own width is
      // subtracted so that its right side lands there.
      int x = rtl ? (in.left + innerWidth - offset - cell.width) : (in.left + offset);
      child.setBounds(x, y, cell.width, cell.height);
      offset += cell.width + getInteriorGap();
    }
  }

  protected Dimension getInsetLayoutSize(Container container, boolean isMinimumSize)
  {
    int n = getNumberVisibleChildren(container);
    Dimension cell = getCellSize(container, isMinimumSize);
    // The row is the cell widths plus one gap between each pair: three 40-wide cells with gap 4
    // give 128, and no visible children give width 0. Insets are not added here.
    int width = cell.width * n;
    if (n > 1)
      width += getInteriorGap() * (n - 1);
    return new Dimension(width, cell.height);
  }
}
