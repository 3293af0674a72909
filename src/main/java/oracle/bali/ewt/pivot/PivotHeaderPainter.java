package oracle.bali.ewt.pivot;

import java.awt.Color;
import java.awt.Graphics;

import java.awt.Dimension;

import oracle.bali.ewt.grid.TwoDCellPaintContext;
import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.TextPainter;

/**
 * Paints a cell of a pivot header: its content with the wrapped painter
 * (a TextPainter unless setPainter gives another), indented by the cell's indent
 * when the header is an outline, after a drill mark (+ drilled up, -
 * drilled down) when the cell can be drilled, inside a border when cell
 * borders are visible; with keep-header-cells-visible, from the part of the
 * cell still on screen.
 */
public class PivotHeaderPainter extends AbstractPainter
{
  public PivotHeaderPainter(PivotHeader header)
  {
    _header = header;
  }

  public PivotHeader getPivotHeader()
  {
    return _header;
  }

  /** The painter the content of the cells is painted with. */
  public Painter getWrappedPainter(PaintContext context)
  {
    return _painter;
  }

  public void setPainter(Painter painter)
  {
    // Null restores a TextPainter, so _painter is never null in paint or the size methods.
    _painter = (painter == null) ? new TextPainter() : painter;
    if (_header != null)
      _header.repaint();
  }

  public Dimension getMinimumSize(PaintContext ctx)
  {
    return _grow(ctx, _painter.getMinimumSize(ctx));
  }

  public Dimension getPreferredSize(PaintContext ctx)
  {
    return _grow(ctx, _painter.getPreferredSize(ctx));
  }

  /** Adds the room of the indent and of the drill mark. */
  private Dimension _grow(PaintContext ctx, Dimension size)
  {
    AbstractPivotHeaderCell cell = _getCell(ctx);
    Dimension d = new Dimension(size);
    if (cell != null)
    {
      if (_header.isOutline())
        d.width += cell.getIndent() * INDENT_SIZE;
      if (cell.getDrillState() != AbstractPivotHeaderCell.DRILL_NONE)
      {
        // The mark plus a 2-pixel gap, the same advance paint uses; the height grows so a 9-pixel
        // mark fits.
        d.width += DRILL_SIZE + 2;
        d.height = Math.max(d.height, DRILL_SIZE);
      }
    }
    return d;
  }

  public boolean isCellBorderVisible()
  {
    return _cellBorderVisible;
  }

  public void setCellBorderVisible(boolean visible)
  {
    _cellBorderVisible = visible;
    if (_header != null)
      _header.repaint();
  }

  public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                    int height)
  {
    AbstractPivotHeaderCell cell = _getCell(ctx);
    int offset = 0;
    if (_header != null && _header.getKeepHeaderCellsVisible())
    {
      // the text starts in the part of the cell still on screen
      java.awt.Rectangle view = _header.getGrid().getVisibleRect();
      // Only a cell that straddles the view's left edge is shifted: a cell at x 40, 100 wide, with
      // the view at 70, starts its content at offset 30.
      if (x < view.x && x + width > view.x)
        offset = view.x - x;
    }
    if (cell != null)
    {
      if (_header != null && _header.isOutline())
        offset += cell.getIndent() * INDENT_SIZE;
      if (cell.getDrillState() != AbstractPivotHeaderCell.DRILL_NONE)
      {
        _paintDrillMark(g, x + offset, y + (height - DRILL_SIZE) / 2,
                        cell.getDrillState());
        offset += DRILL_SIZE + 2;
      }
    }
    // The content gets what is left of the width, never a negative width.
    _painter.paint(ctx, g, x + offset, y, Math.max(0, width - offset),
                   height);
    if (_cellBorderVisible)
    {
      Color old = g.getColor();
      g.setColor(Color.gray);
      // width - 1 and height - 1 keep the border inside the cell, since drawRect covers one pixel
      // more than its size.
      g.drawRect(x, y, width - 1, height - 1);
      g.setColor(old);
    }
  }

  /** Whether a point of a cell, relative to the cell, is on its drill mark. */
  public boolean isOverDrillMark(AbstractPivotHeaderCell cell, int x, int y,
                                 int height)
  {
    if (cell == null ||
        cell.getDrillState() == AbstractPivotHeaderCell.DRILL_NONE)
      return false;
    // Same indent and vertical centering as paint: with indent 2 the mark spans x 20 to 28 of the
    // cell.
    int start = (_header != null && _header.isOutline())
                  ? cell.getIndent() * INDENT_SIZE : 0;
    int top = (height - DRILL_SIZE) / 2;
    return x >= start && x < start + DRILL_SIZE && y >= top &&
           y < top + DRILL_SIZE;
  }

  private AbstractPivotHeaderCell _getCell(PaintContext ctx)
  {
    // Null outside a two-dimensional cell context, so sizes and painting then leave out the indent
    // and the drill mark.
    if (_header == null || !(ctx instanceof TwoDCellPaintContext))
      return null;
    TwoDCellPaintContext c = (TwoDCellPaintContext) ctx;
    return _header.getCell(c.getColumn(), c.getRow());
  }

  private static void _paintDrillMark(Graphics g, int x, int y, int state)
  {
    Color old = g.getColor();
    g.setColor(Color.black);
    g.drawRect(x, y, DRILL_SIZE - 1, DRILL_SIZE - 1);
    // mid is 4 for a 9-pixel mark; the horizontal bar is the minus, and the vertical bar added for
    // DRILL_UP makes it a plus.
    int mid = DRILL_SIZE / 2;
    g.drawLine(x + 2, y + mid, x + DRILL_SIZE - 3, y + mid);
    if (state == AbstractPivotHeaderCell.DRILL_UP)
      g.drawLine(x + mid, y + 2, x + mid, y + DRILL_SIZE - 3);
    g.setColor(old);
  }

  public static final int INDENT_SIZE = 10;
  public static final int DRILL_SIZE = 9;

  private final PivotHeader _header;
  private boolean _cellBorderVisible = true;
  private Painter _painter = new TextPainter();
}
