package oracle.sysman.emSDK.client.consoleIntegration;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.Grid;
import oracle.ewt.painter.AbstractPainter;
import oracle.ewt.painter.PaintContext;

/**
 * Paints a Boolean cell as a check box, ticked when true; on a row whose inherit column is true
 * (a period the target inherits, which it may not change) the box is grayed.
 */
class ImageCheckCellPainter extends AbstractPainter
{
  private static final int SIZE = 12;

  private final int m_inheritColumn;
  private final TwoDDataSource m_source;

  ImageCheckCellPainter(int inheritColumn, TwoDDataSource source)
  {
    m_inheritColumn = inheritColumn;
    m_source = source;
  }

  public Dimension getMinimumSize(PaintContext ctx)
  {
    // Leaves one pixel of room on each side of the 12-pixel box.
    return new Dimension(SIZE + 2, SIZE + 2);
  }

  public void paint(PaintContext ctx, Graphics g, int x, int y, int width, int height)
  {
    Object cell = ctx.getPaintData(Grid.CELL_KEY);
    // Nothing is painted when the context holds no grid cell.
    if (!(cell instanceof Cell))
      return;
    int row = ((Cell)cell).row;
    // Only Boolean.TRUE ticks the box; null or any other value shows it empty.
    boolean checked = Boolean.TRUE.equals(m_source.getData(((Cell)cell).column, row));
    boolean inherited = Boolean.TRUE.equals(m_source.getData(m_inheritColumn, row));

    // Centres the box in the cell: a 20x16 cell at 0,0 puts the box at 4,2.
    int bx = x + (width - SIZE) / 2;
    int by = y + (height - SIZE) / 2;
    Color old = g.getColor();
    g.setColor(inherited ? Color.lightGray : Color.white);
    g.fillRect(bx, by, SIZE, SIZE);
    g.setColor(inherited ? Color.gray : Color.black);
    // drawRect covers width+1 pixels, so SIZE-1 makes the outline match the 12x12 fill.
    g.drawRect(bx, by, SIZE - 1, SIZE - 1);
    if (checked)
    {
      g.drawLine(bx + 3, by + 6, bx + 5, by + 8);
      g.drawLine(bx + 5, by + 8, bx + 9, by + 3);
    }
    // Restores the colour, so whatever paints next in the grid keeps its own.
    g.setColor(old);
  }
}
