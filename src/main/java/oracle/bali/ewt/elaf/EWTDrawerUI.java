package oracle.bali.ewt.elaf;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * What a look and feel adds to a {@link oracle.bali.ewt.drawer.Drawer}'s
 * button delegate: the border of the opened drawer, the arrow button that
 * closes it, how far the drawer overlaps the button and how far it is moved
 * across its opening direction.
 */
public interface EWTDrawerUI
{
  /**
   * Null makes Drawer fall back to an etched border.
   */
  public Border getDrawerBorder(JComponent component);

  /**
   * Null means the drawer has no close button.
   */
  public JButton getPopUpArrowButton(JComponent component);

  /**
   * Pixels of overlap with the button along the opening direction; Drawer subtracts this from the
   * drawer's offset.
   */
  public int getPopUpOverlap(JComponent component);

  /**
   * Pixels of shift across the opening direction: the x for TOP or BOTTOM, the y for LEFT or
   * RIGHT.
   */
  public int getPerpendicularInsets(JComponent component);
}
