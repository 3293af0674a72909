package oracle.bali.ewt.elaf.basic;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;

/**
 * The grippy of a pivot header's layer: the dots by which a layer is
 * dragged, in a strip beside the label (vertical strip) or above it
 * (horizontal strip).
 */
public class PivotGrippyPainter extends AbstractPainter
{
  /** The painter of a horizontal (true) or vertical (false) grippy. */
  public static PivotGrippyPainter getPainter(boolean horizontal)
  {
    return horizontal ? _HORIZONTAL : _VERTICAL;
  }

  private PivotGrippyPainter(boolean horizontal)
  {
    _horizontal = horizontal;
  }

  public Dimension getMinimumSize(PaintContext ctx)
  {
    // _LENGTH along the strip and _THICKNESS across it: 9 by 5 horizontal, 5 by 9 vertical.
    return _horizontal ? new Dimension(_LENGTH, _THICKNESS)
                       : new Dimension(_THICKNESS, _LENGTH);
  }

  public void paint(PaintContext ctx, Graphics g, int x, int y, int width,
                    int height)
  {
    // A null context or foreground paints in gray.
    Color fg = (ctx != null) ? ctx.getPaintForeground() : null;
    Color old = g.getColor();
    int along = _horizontal ? width : height;
    int across = _horizontal ? height : width;
    // Centers the dots across the strip, plus one; a strip 9 across gives (9 - 5) / 2 + 1 = 3.
    int offset = Math.max(0, (across - _THICKNESS) / 2) + 1;
    // Dots every 3 pixels from 1 while i + 1 < along; a length of 9 gives 1, 4 and 7.
    for (int i = 1; i + 1 < along; i += 3)
    {
      // j takes 0 and 2 (j < 3), so each step along draws two dots across.
      for (int j = 0; j < _THICKNESS - 2; j += 2)
      {
        int px = _horizontal ? x + i : x + offset + j;
        int py = _horizontal ? y + offset + j : y + i;
        // Each dot gets a white pixel below and to its right, one pixel off, so the dot and its
        // highlight never overlap.
        g.setColor(Color.white);
        g.fillRect(px + 1, py + 1, 1, 1);
        g.setColor((fg != null) ? fg : Color.gray);
        g.fillRect(px, py, 1, 1);
      }
    }
    // Restores the caller's color.
    g.setColor(old);
  }

  private final boolean _horizontal;

  private static final int _THICKNESS = 5;
  private static final int _LENGTH = 9;
  private static final PivotGrippyPainter _HORIZONTAL = new PivotGrippyPainter(true);
  private static final PivotGrippyPainter _VERTICAL = new PivotGrippyPainter(false);
}
