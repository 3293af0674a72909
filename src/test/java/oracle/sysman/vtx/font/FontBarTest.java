/*
 * Checks that pushing the bold check of a FontBar toggles bold on its selected font and leaves
 * italic and the size of 12 as they were. It also checks that the push fires a property change
 * named PROPERTY_SELECTED_FONT to listeners added with addPropertyChangeListener.
 */
package oracle.sysman.vtx.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import oracle.ewt.lwAWT.LWComponentTest;

import org.junit.BeforeClass;
import org.junit.Test;

public class FontBarTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    LWComponentTest.installLookAndFeel();
  }

  @Test
  public void theStyleChecksChangeTheSelectedFont()
  {
    FontBar bar = new FontBar(new Font("Dialog", Font.PLAIN, 12));
    // Collects each event's property name in the order fired, so lastElement is the most recent
    // one.
    final Vector changes = new Vector();
    bar.addPropertyChangeListener(new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent e)
      {
        changes.addElement(e.getPropertyName());
      }
    });
    bar.getBoldCheck().simulatePush();
    Font font = bar.getSelectedFont();
    assertTrue(font.isBold());
    assertFalse(font.isItalic());
    assertEquals(12, font.getSize());
    assertEquals(FontBar.PROPERTY_SELECTED_FONT, changes.lastElement());

    // A second push clears bold again, so the check toggles the style rather than only setting it.
    bar.getBoldCheck().simulatePush();
    assertFalse(bar.getSelectedFont().isBold());
  }
}
