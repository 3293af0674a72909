/*
 * Acts as the painter of a column and hands each call to a painter chosen per cell. _get reads the
 * grid, column and row from the paint context and asks getPainter, which subclasses override. When
 * the context has no cell, or getPainter returns null, the default painter is used instead.
 */
package oracle.bali.ewt.grid;

import java.awt.Dimension;
import java.awt.Graphics;

import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.TextPainter;

/**
 * A column painter that hands each cell on to the painter getPainter
 * chooses for it; the default painter by default.
 */
public class ProxyPainter implements Painter
{
  public ProxyPainter()
  {
    // With no argument, cells are painted by a new TextPainter.
    this(new TextPainter());
  }

  public ProxyPainter(Painter defaultPainter)
  {
    _defaultPainter = defaultPainter;
  }

  public Painter getDefaultPainter()
  {
    return _defaultPainter;
  }

  /** The painter of the cell. */
  public Painter getPainter(Grid grid, int column, int row)
  {
    // This is the hook for subclasses to pick a painter per cell. A null result falls back to the
    // default painter in _get.
    return _defaultPainter;
  }

  public Dimension getPreferredSize(PaintContext ctx)
  {
    return _get(ctx).getPreferredSize(ctx);
  }

  public Dimension getMinimumSize(PaintContext ctx)
  {
    return _get(ctx).getMinimumSize(ctx);
  }

  public Dimension getSize(PaintContext ctx, int width, int height)
  {
    return _get(ctx).getSize(ctx, width, height);
  }

  public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                    int height)
  {
    _get(ctx).paint(ctx, g, x, y, width, height);
  }

  public int getRepaintFlags(PaintContext ctx)
  {
    return _get(ctx).getRepaintFlags(ctx);
  }

  public int getInvalidateFlags(PaintContext ctx)
  {
    return _get(ctx).getInvalidateFlags(ctx);
  }

  public boolean isTransparent(PaintContext ctx)
  {
    return _get(ctx).isTransparent(ctx);
  }

  public Painter getContentPainterAt(PaintContext ctx, int width, int height,
                                     int x, int y, Painter previousResult)
  {
    return _get(ctx).getContentPainterAt(ctx, width, height, x, y,
                                         previousResult);
  }

  private Painter _get(PaintContext ctx)
  {
    Painter p = null;
    // Only a TwoDCellPaintContext says which cell is being painted. For any other context,
    // getPainter is not called and the default painter does the work.
    if (ctx instanceof TwoDCellPaintContext)
    {
      TwoDCellPaintContext cell = (TwoDCellPaintContext) ctx;
      p = getPainter(cell.getGrid(), cell.getColumn(), cell.getRow());
    }
    return (p == null) ? _defaultPainter : p;
  }

  private final Painter _defaultPainter;
}
