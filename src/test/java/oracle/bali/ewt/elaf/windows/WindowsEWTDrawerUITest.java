/*
 * Installs the Windows drawer delegate on a Drawer that opens at the bottom and checks that its
 * border adds room for the arrow tab on that edge only, on top of the plain button border's
 * insets.
 */
package oracle.bali.ewt.elaf.windows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import oracle.bali.ewt.drawer.Drawer;

import org.junit.Test;

public class WindowsEWTDrawerUITest
{
  @Test
  public void drawerButtonGetsAnArrowTabOnItsOpeningEdge()
  {
    Drawer drawer = new Drawer(new JLabel("tools"), SwingConstants.BOTTOM);
    WindowsEWTDrawerUI ui = (WindowsEWTDrawerUI) WindowsEWTDrawerUI.createUI(drawer);
    ui.installUI(drawer);

    // Insets of the look and feel's plain button border, the base that the drawer's own border is
    // compared against.
    Insets outer = UIManager.getBorder("Button.border").getBorderInsets(drawer);
    Insets insets = drawer.getBorder().getBorderInsets(drawer);
    // the 4 pixel high arrow, less the tab's overlap of one pixel above and below
    assertEquals(outer.bottom + 2, insets.bottom);
    assertEquals(outer.top, insets.top);
    // getBorder must return the very border that installUI put on the drawer.
    assertSame(drawer.getBorder(), ui.getBorder(drawer));
  }
}
