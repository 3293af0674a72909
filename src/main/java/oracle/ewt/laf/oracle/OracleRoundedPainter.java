package oracle.ewt.laf.oracle;

import java.awt.Graphics;

import oracle.ewt.painter.AbstractPainter;
import oracle.ewt.painter.PaintContext;

/**
 * Fills its area in the color of the graphics, with rounded corners.
 */
public class OracleRoundedPainter extends AbstractPainter
{
  public OracleRoundedPainter()
  {
  }

  public void paint(PaintContext ctx, Graphics g,
                    int x, int y, int width, int height)
  {
    // Corner arcs are six pixels both ways. The area outside the rounded corners is left as it
    // was.
    g.fillRoundRect(x, y, width, height, _ARC, _ARC);
  }

  private static final int _ARC = 6;
}
