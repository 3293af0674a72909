package oracle.ewt.grid;

import java.awt.Graphics;

import oracle.ewt.graphics.Appearance;

/**
 * Paints the data of one cell of a grid in the given bounds.
 */
public interface CellPainter
{
  /**
   * x, y, width and height give the bounds of the cell in g. selected tells whether to paint it as
   * selected.
   */
  public void paint(Graphics g, int x, int y, int width, int height,
                    Object data, Appearance appearance, boolean selected);
}
