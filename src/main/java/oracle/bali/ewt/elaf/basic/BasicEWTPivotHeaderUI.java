/*
 * Supplies the plain pivot header look: the swap colors fall back from the appearance's selection
 * colors to the look and feel's text highlight colors, and the two drill marks are images built
 * once when the class loads and shared by every header, as is the single text painter returned for
 * selected and unselected cells alike.
 */
package oracle.bali.ewt.elaf.basic;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.elaf.EWTPivotHeaderUI;
import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.TextPainter;

/**
 * The plain pivot header delegate: the selection colors for a swap, a
 * boxed plus for a cell that can be drilled down and a boxed minus for one
 * that is drilled down, and text for the cells.
 */
public class BasicEWTPivotHeaderUI extends EWTPivotHeaderUI
{
  public static ComponentUI createUI(JComponent c)
  {
    return new BasicEWTPivotHeaderUI();
  }

  public Color getSwapForegroundColor(JComponent c, Appearance appearance)
  {
    Color color = (appearance == null) ? null : appearance.getSelectForeground();
    return (color != null) ? color : UIManager.getColor("textHighlightText");
  }

  public Color getSwapBackgroundColor(JComponent c, Appearance appearance)
  {
    Color color = (appearance == null) ? null : appearance.getSelectBackground();
    return (color != null) ? color : UIManager.getColor("textHighlight");
  }

  public Image getDrillImage(JComponent c)
  {
    return _DRILL;
  }

  public Image getDrilledImage(JComponent c)
  {
    return _DRILLED;
  }

  public Painter getDefaultHeaderItemPainter(JComponent c, boolean selected)
  {
    return _TEXT;
  }

  /**
   * Draws a 9 by 9 box with a bar across the middle row from x 2 to 6; a plus adds the upright bar
   * at column 4 from y 2 to 6, so both bars leave a one-pixel gap inside the box.
   */
  private static Image _mark(boolean plus)
  {
    BufferedImage image = new BufferedImage(_SIZE, _SIZE,
                                            BufferedImage.TYPE_INT_ARGB);
    Graphics g = image.getGraphics();
    g.setColor(Color.black);
    g.drawRect(0, 0, _SIZE - 1, _SIZE - 1);
    g.drawLine(2, _SIZE / 2, _SIZE - 3, _SIZE / 2);
    if (plus)
      g.drawLine(_SIZE / 2, 2, _SIZE / 2, _SIZE - 3);
    g.dispose();
    return image;
  }

  private static final int _SIZE = 9;
  private static final Painter _TEXT = new TextPainter();
  private static final Image _DRILL = _mark(true);
  private static final Image _DRILLED = _mark(false);
}
