/*
 * Paints a caption background of staggered 4-pixel dots, 12 pixels tall and as wide as requested.
 * Only one shared instance exists, made on the first getPainter call. paint rounds x down to a
 * multiple of 4, then draws a pair of dots at y and y+8 on columns that are multiples of 8 and a
 * single dot at y+4 on the columns between. Bit 2 of the paint state selects which of two shadings
 * each dot gets.
 */
package oracle.bali.dbUI.graph.jle;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.UIDefaults;

import oracle.bali.ewt.LookAndFeel;
import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

class JLECaptionTile extends AbstractPainter
{
  private JLECaptionTile()
  {
  }

  public static Painter getPainter()
  {
    // The instance is created on first request and reused for every later caller.
    if(_sPainter == null)
    {
      _sPainter = new JLECaptionTile();
    }

    return _sPainter;
  }
  
  // PAINTER IMPLEMENTATION

  public int getRepaintFlags(oracle.bali.ewt.painter.PaintContext context)
  {
    return 2;
  }

  public Dimension getSize(PaintContext pcontext, int i, int j)
  {
    // The width passes through unchanged; only the height is fixed.
    return new Dimension(i, _NORMAL_HEIGHT);
  }

  public Dimension getMinimumSize(PaintContext pcontext)
  {
    return new Dimension(0, _NORMAL_HEIGHT);
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width,
                    int height)
  {
    // Paints staggered rows of dots; the shading of the dots depends on
    // the paint state.
    UIDefaults  defaults = context.getPaintUIDefaults();
    Color       color1   = Color.black;
    Color       color2   = defaults.getColor(LookAndFeel.NORMAL_INTENSITY);

    boolean     on       = (context.getPaintState() & 2) != 0;

    int         max      = x + width - 1;

    // For example, x = 10 gives 10 % 4 = 2, so painting starts at column 8.
    if((x % 4) != 0)
      x -= x % 4;

    for(; x < max; x += 4)
    {
      if((x % 8) == 0)
      {
        // The remaining-width tests trim the right edge. With x = 0 and width 20, max is 19: pairs
        // are drawn at 0 and 8, a single dot at 4, but not the single at 12 (7 < 8) or the pair at
        // 16 (3 < 4).
        if((max - x) >= 4)
        {
          _drawDot(g, x, y, color1, color2, on);
          _drawDot(g, x, y + 8, color1, color2, on);
        }
      }
      else
      {
        if((max - x) >= 8)
        {
          _drawDot(g, x, y + 4, color1, color2, on);
        }
      }
    }
  }

  private void _drawDot(Graphics g, int x, int y, 
                        Color dark, Color light, boolean on)
  {
    // When on, the dark pixels sit at the dot's upper left and the light ones below right; when
    // off, dark moves to the lower right and light to the upper left.
    if(on)
    {
      g.setColor(dark);
      g.drawLine(x + 1, y,     x + 1, y);
      g.drawLine(x,     y + 1, x,     y + 1);

      g.setColor(light);
      g.drawLine(x + 2, y + 1, x + 2, y + 1);
      g.drawLine(x + 1, y + 2, x + 2, y + 2);
    }
    else
    {
      g.setColor(dark);
      g.drawLine(x + 2, y + 3, x + 2, y + 3);
      g.drawLine(x + 3, y + 2, x + 3, y + 2);

      g.setColor(light);
      g.drawLine(x + 1, y + 1, x + 2, y + 1);
      g.drawLine(x + 1, y + 2, x + 1, y + 2);
    }
  }

  private static Painter _sPainter;
  private static final int _NORMAL_HEIGHT = 12;
}
