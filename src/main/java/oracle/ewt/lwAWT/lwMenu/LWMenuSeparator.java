/*
 * Paints a two-pixel etched line, gray over white, centred in a fixed-height strip.
 */
package oracle.ewt.lwAWT.lwMenu;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import oracle.ewt.lwAWT.LWComponent;

/**
 * An etched line between groups of items of a popup menu.
 */
public class LWMenuSeparator extends LWComponent
{
  public LWMenuSeparator()
  {
  }

  public Dimension getPreferredSize()
  {
    return new Dimension(0, _HEIGHT);
  }

  public Dimension getMinimumSize()
  {
    return getPreferredSize();
  }

  public void paintInterior(Graphics g)
  {
    Rectangle r = getInnerBounds();
    // Subtracting one centres the pair of lines; an inner height of 7 puts them at r.y + 2 and r.y
    // + 3.
    int y = r.y + r.height / 2 - 1;
    Color old = g.getColor();
    g.setColor(Color.gray);
    g.drawLine(r.x + 1, y, r.x + r.width - 2, y);
    g.setColor(Color.white);
    g.drawLine(r.x + 1, y + 1, r.x + r.width - 2, y + 1);
    g.setColor(old);
  }

  private static final int _HEIGHT = 7;
}
