/*
 * Covers two widgets of the gui package. The details button of BIExceptionPanel takes its text and
 * mnemonic from UtilGUIBundle, and a LightWeightComboBox whose last entry is a separator stops
 * when Down is released on that entry.
 */
package oracle.dss.util.gui;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;

import org.junit.Test;

public class BIExceptionPanelTest
{
  /** The panel of the exception dialog offers its details under the bundle's text. */
  @Test
  public void thePanelOffersItsDetails()
  {
    ResourceBundle b = ResourceBundle.getBundle("oracle.dss.util.gui.resource.UtilGUIBundle",
                                                Locale.US);
    BIExceptionPanel panel = new BIExceptionPanel(null, new Exception("Not good."), "msg", b);
    assertEquals("Show Details", _button(panel).getText());
    assertEquals('D', _button(panel).getMnemonic());
  }

  /**
   * Searches depth first for the first button without an icon, skipping icon buttons, and returns
   * null when there is none.
   */
  private static JButton _button(Container c)
  {
    for (Component child : c.getComponents())
    {
      if (child instanceof JButton && ((JButton)child).getIcon() == null)
        return (JButton)child;
      if (child instanceof Container)
      {
        JButton b = _button((Container)child);
        if (b != null)
          return b;
      }
    }
    return null;
  }

  /** Releasing Down with the highlight on a trailing separator ends; it is not repeated forever. */
  @Test
  public void aKeyOnTheLastSeparatorEnds()
  {
    LightWeightComboBox box = new LightWeightComboBox(new Object[] {"A", LightWeightComboBox.SEPARATOR});
    box.setSelectedIndex(1);
    box.processKeyEvent(new KeyEvent(box, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED));
    // The popup highlight stays on the separator at index 1.
    assertEquals(1, LightWeightComboBox.getPopupSelectedIndex(box));
  }
}
