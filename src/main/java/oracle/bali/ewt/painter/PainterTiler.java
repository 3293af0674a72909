package oracle.bali.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Fills its area by repeating a painter at its preferred size, row by row
 * from the top left corner (a background image tiled over a grid).
 */
public class PainterTiler extends AbstractPainter
{
  public PainterTiler(Painter painter)
  {
    _painter = painter;
  }

  public Painter getPainter()
  {
    return _painter;
  }

  public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                    int height)
  {
    if (_painter == null)
      return;
    Dimension tile = _painter.getPreferredSize(ctx);
    // A tile with no area would never advance the loops, so nothing is painted.
    if (tile == null || tile.width <= 0 || tile.height <= 0)
      return;
    Rectangle clip = g.getClipBounds();
    // Tiles start at x, y and step by the preferred size. The last row and column may reach past
    // the right and bottom edges of the area.
    for (int ty = y; ty < y + height; ty += tile.height)
    {
      // Tiles wholly clear of the clip bounds are skipped. Tiles that only touch the clip's edge
      // are still painted.
      if (clip != null && (ty + tile.height < clip.y || ty > clip.y + clip.height))
        continue;
      for (int tx = x; tx < x + width; tx += tile.width)
      {
        if (clip != null && (tx + tile.width < clip.x || tx > clip.x + clip.width))
          continue;
        _painter.paint(ctx, g, tx, ty, tile.width, tile.height);
      }
    }
  }

  public boolean isTransparent(PaintContext ctx)
  {
    // Having no painter paints nothing, so the tiler counts as transparent.
    return (_painter == null) || _painter.isTransparent(ctx);
  }

  private final Painter _painter;
}
