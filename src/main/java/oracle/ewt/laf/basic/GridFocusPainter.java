/*
 * Supplies one shared border painter that outlines a grid cell with a two-pixel black frame. The
 * frame is opaque, and its insets reserve two pixels on every side.
 */
package oracle.ewt.laf.basic;

import java.awt.Color;
import java.awt.Graphics;

import oracle.ewt.painter.AbstractBorderPainter;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.util.ImmInsets;

/**
 * Focus border painter for Grid.
 *
 * @version $Id$
 */
public class GridFocusPainter extends AbstractBorderPainter
{
    private GridFocusPainter()
    {}

    public static BorderPainter getBorderPainter()
    {
        // Created on first request and then reused for every caller.
        if (_sPainter == null)
        {
            _sPainter = new GridFocusPainter();
        }
        return _sPainter;
    }

    @Override
    protected boolean isBorderTransparent(PaintContext ctx)
    {
        return false;
    }

    @Override
    protected ImmInsets getOwnInsets(PaintContext ctx)
    {
        return _sInsets;
    }

    @Override
    protected void paintBorder(PaintContext ctx, Graphics g,
                               int x, int y, int width, int height)
    {
        final Color old = g.getColor();

        ctx.getPaintState();

        ctx.getPaintUIDefaults();

        // The top-left corner starts one pixel outside the given area.
        y--;
        x--;

        // Once x and y are moved back one pixel, x2 and y2 mark the far edges. Example: x 10,
        // width 20 gives lines at columns 9, 10, 28 and 29.
        final int x2 = x + width;
        final int y2 = y + height;

        g.setColor(Color.black);

        // Each side is drawn as two adjacent one-pixel lines to reach the two-pixel thickness.
        g.drawLine(x, y, x, y2);
        g.drawLine(x + 1, y, x + 1, y2);

        g.drawLine(x, y, x2, y);
        g.drawLine(x, y + 1, x2, y + 1);

        g.drawLine(x2 - 1, y, x2 - 1, y2);
        g.drawLine(x2,y, x2, y2);
        g.drawLine(x, y2 - 1, x2, y2 - 1);
        g.drawLine(x, y2, x2, y2);

        if (old != null)
        {
            g.setColor(old);
        }
    }

    private static BorderPainter _sPainter;
    private static final ImmInsets _sInsets = new ImmInsets(2, 2, 2, 2);
}
