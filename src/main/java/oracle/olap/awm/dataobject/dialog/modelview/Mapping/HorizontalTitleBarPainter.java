/*
 * Paints a horizontal grip of three dark lines four pixels apart across the given area, through
 * one lazily created shared instance. When the area is taller than 10 pixels the grip is centred
 * vertically. In the selected state a light line is drawn just above each dark one.
 */
package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

public class HorizontalTitleBarPainter extends AbstractPainter {
    private HorizontalTitleBarPainter() {
    }

    /**
     * Returns one shared instance, created on the first call; the private constructor leaves this
     * as the only way to get one.
     */
    public static Painter getPainter() {
        if (_sPainter == null) {
            _sPainter = new HorizontalTitleBarPainter();
        }

        return _sPainter;
    }

    public Dimension getMinimumSize(PaintContext paintContext) {
        return new Dimension(20, 10);
    }

    public boolean isTransparent(PaintContext paintContext) {
        return true;
    }

    public void paint(PaintContext paintContext,
                      Graphics g,
                      int xi,
                      int yi,
                      int wI,
                      int hI) {
        UIDefaults uiDefaults = paintContext.getPaintUIDefaults();
        Color shadowColor = uiDefaults.getColor(LookAndFeel.DARK_INTENSITY);
        Color highColor = uiDefaults.getColor(LookAndFeel.LIGHT_INTENSITY);

        int state = paintContext.getPaintState();
        // 0x20 is the selected paint state bit
        boolean isSelected = (state & 0x20) != 0;

        int x = xi;
        int y = yi;

        // Example: hI = 20 gives y = yi + 5, so the 10-pixel grip sits in the middle; heights of
        // 10 or less leave y at yi.
        if (hI > _MIN_HEIGHT) {
            y += (hI - _MIN_HEIGHT) / 2;
        }

        // w and h are the right and bottom coordinates rather than sizes, and each line runs from
        // x to w inclusive.
        int w = x + wI - 1;
        int h = y + hI - 1;

        // The lines start 5 pixels in from the left edge but still reach the right edge.
        x += 5;

        //Draw the grip lines of the title bar.
        g.setColor(shadowColor);
        g.drawLine(x, y + 1, w, y + 1);
        g.drawLine(x, y + 5, w, y + 5);
        g.drawLine(x, y + 9, w, y + 9);

        if (isSelected) {
            //Highlight the grip lines.
            g.setColor(highColor);
            g.drawLine(x, y, w, y);
            g.drawLine(x, y + 4, w, y + 4);
            g.drawLine(x, y + 8, w, y + 8);
        }
    }

    private static final int _MIN_HEIGHT = 10;
    private static final int _MIN_WIDTH = 20;
    private static Painter _sPainter;
}
