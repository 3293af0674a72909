package oracle.bali.ewt.elaf;

import java.awt.Color;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.painter.Painter;

/**
 * The look and feel delegate of a pivot header: the colors of a layer
 * that a dragged layer would swap with, and the images of a cell that can
 * be drilled down (drill) and of one that is drilled down (drilled), and
 * the default painter of its cells.
 */
public abstract class EWTPivotHeaderUI extends ComponentUI
{
  /**
   * The basic delegate accepts a null appearance and then uses the UIManager highlight colors.
   */
  public abstract Color getSwapForegroundColor(JComponent c, Appearance appearance);

  public abstract Color getSwapBackgroundColor(JComponent c, Appearance appearance);

  /**
   * The basic delegate returns one shared image for every header.
   */
  public abstract Image getDrillImage(JComponent c);

  /**
   * The basic delegate returns one shared image for every header.
   */
  public abstract Image getDrilledImage(JComponent c);

  /** The painter of the cells of a header (selected or not) that sets no painter of its own. */
  public abstract Painter getDefaultHeaderItemPainter(JComponent c, boolean selected);
}
