/*
 * Paints a crosstab corner cell: it fills the area with the UI "control" colour and can draw a
 * right edge, a bottom edge, or both in "normalIntensity". Which edges appear depends on Boolean
 * paint data stored under Crosstab.KEY_VERTICAL and Crosstab.KEY_HORIZONTAL. One shared instance
 * is created by getPainter on first call, and paint restores the caller's colour before returning.
 */
package oracle.dss.util.gui.layout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

public class CornerPainter extends AbstractPainter
{

    private CornerPainter()
    {
    }

    public static Painter getPainter()
    {
        if (_sPainter == null)
            _sPainter = new CornerPainter();
        return _sPainter;
    }

    public Dimension getMinimumSize(PaintContext paintcontext)
    {
        return new Dimension(0, 0);
    }

    public int getRepaintFlags(PaintContext paintcontext)
    {
        return 128;
    }

    public void paint(PaintContext paintcontext, Graphics graphics, int x, int y, int width, int height)
    {
        Color oldColor = graphics.getColor();
        UIDefaults uidefaults = paintcontext.getPaintUIDefaults();
        // Right and bottom are the last pixels inside the area: x 0 and width 50 give right 49.
        int bottom = (y + height) - 1;
        int right = (x + width) - 1;
        Color background = uidefaults.getColor("control");
        Color lineColor = uidefaults.getColor("normalIntensity");
        Object horizontalData = paintcontext.getPaintData(Crosstab.KEY_HORIZONTAL);
        // Missing or non-Boolean paint data counts as false, so no edge is drawn.
        boolean horizontal = Boolean.TRUE.equals(horizontalData);
        Object verticalData = paintcontext.getPaintData(Crosstab.KEY_VERTICAL);
        boolean vertical = Boolean.TRUE.equals(verticalData);
        graphics.setColor(background);
        graphics.fillRect(x, y, width, height);
        graphics.setColor(lineColor);
        if (vertical)
            graphics.drawLine(right, y, right, bottom);
        if (horizontal)
            graphics.drawLine(x, bottom, right, bottom);
        // The colour is put back so later painting with the same Graphics is unaffected.
        if (oldColor != null)
            graphics.setColor(oldColor);
    }

    private static Painter _sPainter = null;

}
