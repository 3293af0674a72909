/*
 * Always asks for a fixed 8 by 8 pixel size. When built with line true, it paints a two-pixel
 * etched line across its longer side; otherwise it paints nothing.
 */
package oracle.ewt.toolBar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import oracle.ewt.lwAWT.LWComponent;

/**
 * A gap between groups of tool bar items, drawn as an etched line when asked for.
 */
public class ToolBarSeparator extends LWComponent implements ToolBarItem
{
  private static final int _SIZE = 8;

  private final boolean _line;

  /** A separator drawn as a line. */
  public ToolBarSeparator()
  {
    this(true);
  }

  public ToolBarSeparator(boolean line)
  {
    _line = line;
  }

  public Dimension getPreferredSize()
  {
    return new Dimension(_SIZE, _SIZE);
  }

  public Dimension getMinimumSize()
  {
    return getPreferredSize();
  }

  public void paintInterior(Graphics g)
  {
    if (!_line)
      return;
    Dimension size = getSize();
    // A separator that is wide or square gets a horizontal line through its middle, and a tall one
    // gets a vertical line; for example, 8 by 20 gives x = 4.
    if (size.width >= size.height)
    {
      int y = size.height / 2;
      g.setColor(Color.gray);
      g.drawLine(0, y, size.width, y);
      // A gray line with a white one just below it, or just to its right, gives the etched look.
      g.setColor(Color.white);
      g.drawLine(0, y + 1, size.width, y + 1);
    }
    else
    {
      int x = size.width / 2;
      g.setColor(Color.gray);
      g.drawLine(x, 0, x, size.height);
      g.setColor(Color.white);
      g.drawLine(x + 1, 0, x + 1, size.height);
    }
  }
}
