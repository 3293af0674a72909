/*
 * Sizes and places a SpreadTable's grid and headers, reading them from the table on every call, so
 * it keeps no state and ignores components being added or removed. Each method casts the parent,
 * so the parent must be a SpreadTable. The two private helpers give each header's extent for both
 * sizing and layout.
 */
package oracle.ewt.table;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;

import oracle.ewt.header.Header;
import oracle.ewt.util.ImmInsets;

/**
 * Lays out a spread table: the column header along the top, the row header
 * along the leading side (the right in right-to-left reading direction) and
 * the grid in the rest.  A header height or width of -1 takes the header's
 * preferred size; a hidden header takes no room.
 */
class TableLayoutManager implements LayoutManager2
{
  public void addLayoutComponent(String name, Component comp)
  {
  }

  public void addLayoutComponent(Component comp, Object constraints)
  {
  }

  public void removeLayoutComponent(Component comp)
  {
  }

  public Dimension preferredLayoutSize(Container parent)
  {
    SpreadTable table = (SpreadTable) parent;
    Dimension grid = table.getGrid().getPreferredSize();
    ImmInsets insets = table.getBorderInsets();
    // The grid's preferred size plus the header extents and the border; for example, a 300 by 200
    // grid, a 40-wide row header, a 20-high column header and insets of 2 give 344 by 224.
    return new Dimension(grid.width + _rowHeaderWidth(table) +
                           insets.left + insets.right,
                         grid.height + _columnHeaderHeight(table) +
                           insets.top + insets.bottom);
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    SpreadTable table = (SpreadTable) parent;
    ImmInsets insets = table.getBorderInsets();
    // The grid counts for nothing here, so at minimum size only the headers and the border fit.
    return new Dimension(_rowHeaderWidth(table) + insets.left + insets.right,
                         _columnHeaderHeight(table) + insets.top +
                           insets.bottom);
  }

  public Dimension maximumLayoutSize(Container parent)
  {
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  public float getLayoutAlignmentX(Container parent)
  {
    return 0.5f;
  }

  public float getLayoutAlignmentY(Container parent)
  {
    return 0.5f;
  }

  public void invalidateLayout(Container parent)
  {
  }

  public void layoutContainer(Container parent)
  {
    SpreadTable table = (SpreadTable) parent;
    ImmInsets insets = table.getBorderInsets();
    Dimension inner = table.getInnerSize();
    // Clamping keeps the grid's width and height from going negative; for example, an inner width
    // of 30 with a 40-wide row header gives rowW 30 and gridW 0.
    int rowW = Math.min(_rowHeaderWidth(table), inner.width);
    int colH = Math.min(_columnHeaderHeight(table), inner.height);
    boolean rightToLeft = table.getActualReadingDirection() == 2;
    // When rightToLeft, the grid starts at the left inset and the row header follows it; otherwise
    // the grid starts after the row header.
    int gridX = insets.left + (rightToLeft ? 0 : rowW);
    int gridW = inner.width - rowW;
    int gridH = inner.height - colH;

    table.getGrid().setBounds(gridX, insets.top + colH, gridW, gridH);

    Header column = table.getColumnHeader();
    if (column != null)
    {
      // A hidden header still gets bounds, with a height of 0, because _columnHeaderHeight returns
      // 0 for it.
      column.setVisible(table.isColumnHeaderVisible());
      // The column header takes the grid's x and width so that it lines up over the grid's
      // columns.
      column.setBounds(gridX, insets.top, gridW, colH);
    }
    Header row = table.getRowHeader();
    if (row != null)
    {
      row.setVisible(table.isRowHeaderVisible());
      // The row header takes the grid's y and height.
      row.setBounds(rightToLeft ? insets.left + gridW : insets.left,
                    insets.top + colH, rowW, gridH);
    }
  }

  /**
   * The extent is 0 when the header is missing or hidden, the table's set height when that is 0 or
   * more, and otherwise the header's preferred height.
   */
  private static int _columnHeaderHeight(SpreadTable table)
  {
    Header header = table.getColumnHeader();
    if ((header == null) || !table.isColumnHeaderVisible())
      return 0;
    int height = table.getColumnHeaderHeight();
    return (height >= 0) ? height : header.getPreferredSize().height;
  }

  private static int _rowHeaderWidth(SpreadTable table)
  {
    Header header = table.getRowHeader();
    if ((header == null) || !table.isRowHeaderVisible())
      return 0;
    int width = table.getRowHeaderWidth();
    return (width >= 0) ? width : header.getPreferredSize().width;
  }
}
