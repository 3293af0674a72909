package oracle.bali.ewt.elaf;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.graphics.Appearance;
import oracle.bali.ewt.painter.Painter;

/**
 * The look and feel delegate of a page item: the grip it is dragged by, the
 * icon of its drop-down, the mark of the selected value in its list, and
 * its colors while another item is swapped with it.
 */
public abstract class EWTPageItemUI extends ComponentUI
{
  /**
   * The painter of the grip at the item's leading edge.
   */
  public abstract Painter getGrippyPainter(JComponent c);

  /**
   * The icon that opens the item's list of values.
   */
  public abstract Icon getDropDownIcon(JComponent c);

  /**
   * The icon that marks the selected value in the list of values.
   */
  public abstract Icon getSelectedIcon(JComponent c);

  /**
   * The foreground while another item is being swapped with this one.
   */
  public abstract Color getSwapForegroundColor(JComponent c, Appearance appearance);

  /**
   * The background while another item is being swapped with this one.
   */
  public abstract Color getSwapBackgroundColor(JComponent c, Appearance appearance);
}
