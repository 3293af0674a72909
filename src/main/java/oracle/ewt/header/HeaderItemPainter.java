package oracle.ewt.header;

import java.awt.Graphics;

import oracle.ewt.graphics.Appearance;

/**
 * Paints the data of one item of a header in the given bounds.
 */
public interface HeaderItemPainter
{
  /**
   * x, y, width and height bound the item in g; selected and raised give its state.
   */
  public void paint(Graphics g, int x, int y, int width, int height,
                    Object data, Appearance appearance, boolean selected,
                    boolean raised);
}
