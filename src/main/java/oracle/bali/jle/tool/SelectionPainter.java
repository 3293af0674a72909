package oracle.bali.jle.tool;

import java.awt.Graphics;

import oracle.bali.jle.LayoutItem;

/**
 * Paints that an item is selected, around its device rectangle.
 */
public interface SelectionPainter
{
  /**
   * The rectangle is in device pixels, as given by the caller.
   */
  public void drawSelection(Graphics g, LayoutItem item, int x, int y,
                            int width, int height);
}
