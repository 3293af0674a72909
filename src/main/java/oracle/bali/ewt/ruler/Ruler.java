package oracle.bali.ewt.ruler;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.UIManager;

import oracle.bali.ewt.scrolling.ScrollableComponent;

/**
 * A ruler along the top (orientation 0) or left side (orientation 1) of a
 * scroll pane, with a tick every 10 pixels, a longer one every 50 and a
 * number every 100, and a marker showing the position of the mouse.
 */
public class Ruler extends ScrollableComponent
{
  public static final int HORIZONTAL = 0;
  public static final int VERTICAL = 1;

  public Ruler(int orientation)
  {
    _orientation = orientation;
    setOpaque(true);
    Color bg = UIManager.getColor("control");
    if (bg != null)
      setBackground(bg);
  }

  public int getOrientation()
  {
    return _orientation;
  }

  /**
   * Sets the marker, in pixels from the start of the ruler's canvas; -1
   * hides it.
   */
  public void setMarkerPosition(int position)
  {
    // An unchanged position causes no repaint. Any negative value hides the marker as -1 does,
    // since only positions of 0 or more are drawn.
    if (position != _marker)
    {
      _marker = position;
      repaint();
    }
  }

  public int getMarkerPosition()
  {
    return _marker;
  }

  public Dimension getPreferredSize()
  {
    // The breadth is a fixed 20 pixels; only the length follows the canvas.
    int breadth = _BREADTH;
    Dimension canvas = getCanvasSize();
    return (_orientation == HORIZONTAL)
             ? new Dimension(canvas.width, breadth)
             : new Dimension(breadth, canvas.height);
  }

  /**
   * A fixed 4000 by 4000 pixel canvas, so no tick is ever drawn past 4000.
   */
  protected Dimension layoutCanvas()
  {
    // as long as the pane shows; the scroll pane gives the real length
    return new Dimension(4000, 4000);
  }

  public void paintCanvasInterior(Graphics g)
  {
    boolean horizontal = (_orientation == HORIZONTAL);
    Dimension size = getCanvasSize();
    int length = horizontal ? size.width : size.height;
    // Taken from the laid out size, not _BREADTH, so ticks grow if the ruler is given more room.
    int breadth = horizontal ? getHeight() : getWidth();

    g.setColor(getForeground());
    FontMetrics fm = g.getFontMetrics(getFont());
    // The loop includes p equal to length, so a 4000 pixel canvas ends with a tick at 4000.
    for (int p = 0; p <= length; p += 10)
    {
      // Half the breadth every 100 pixels, a third every 50, a fifth otherwise; with a breadth of
      // 20 that is 10, 6 and 4 pixels.
      int tick = (p % 100 == 0) ? breadth / 2 : (p % 50 == 0) ? breadth / 3
                                                               : breadth / 5;
      if (horizontal)
        g.drawLine(p, breadth - tick, p, breadth);
      else
        g.drawLine(breadth - tick, p, breadth, p);

      // No number at 0, so the first label is 100.
      if (p % 100 == 0 && p > 0)
      {
        String label = String.valueOf(p);
        // A horizontal label starts 2 pixels right of its tick with its top at the ruler's edge; a
        // vertical one has its baseline 2 pixels above its tick.
        if (horizontal)
          g.drawString(label, p + 2, fm.getAscent());
        else
          g.drawString(label, 1, p - 2);
      }
    }

    if (_marker >= 0)
    {
      int at = _marker;
      // XOR against the background keeps the marker line visible over the ticks and labels.
      g.setXORMode(getBackground());
      if (horizontal)
        g.drawLine(at, 0, at, breadth);
      else
        g.drawLine(0, at, breadth, at);
      // Painting goes back to normal mode for anything painted after the ruler.
      g.setPaintMode();
    }
  }

  private final int _orientation;
  private int _marker = -1;

  private static final int _BREADTH = 20;
}
