/*
 * Covers the parts of a font bar. FontBar reports a set font through its selected-font property, a
 * ComboBox shows an unlisted value only when editable, and ToggleButtons that share an
 * LWCheckboxGroup allow only one to be on.
 */
package oracle.ewt.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import oracle.ewt.button.ToggleButton;
import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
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

  /** Setting a font shows it and tells the listeners of the font bar. */
  @Test
  public void fontBarTellsTheSelectedFont()
  {
    FontBar bar = new FontBar();
    final Font[] told = new Font[1];
    // Keeps only the selected-font change and ignores other property events.
    bar.addPropertyChangeListener(new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent e)
      {
        if (FontBar.PROPERTY_SELECTED_FONT.equals(e.getPropertyName()))
          told[0] = (Font) e.getNewValue();
      }
    });
    Font font = new Font("Serif", Font.BOLD, 17);
    bar.setSelectedFont(font);
    assertEquals(font, told[0]);
    assertEquals(font, bar.getSelectedFont());
  }

  /** Only an editable combo box shows a value that is not among its items. */
  @Test
  public void editableComboBoxTakesTypedText()
  {
    ComboBox sizes = new ComboBox();
    sizes.setItems(new String[] { "10", "12" });
    sizes.select("12");
    assertEquals("12", sizes.getSelectedItem());
    sizes.select("17");
    // While not editable, "17" is not an item, so the selection stays at "12".
    assertEquals("12", sizes.getSelectedItem());

    sizes.setEditable(true);
    sizes.select("17");
    assertEquals("17", sizes.getSelectedItem());
    // Once the box is editable, listed items still select as before.
    sizes.select("10");
    assertEquals("10", sizes.getSelectedItem());
  }

  /** Toggle buttons of one group act as radio buttons. */
  @Test
  public void groupedToggleButtonsAreExclusive()
  {
    LWCheckboxGroup group = new LWCheckboxGroup();
    ToggleButton left = new ToggleButton("L");
    ToggleButton right = new ToggleButton("R");
    left.setCheckboxGroup(group);
    right.setCheckboxGroup(group);
    left.setState(true);
    right.setState(true);
    // Turning right on turned left off.
    assertFalse(left.getState());
    assertTrue(right.getState());
  }
}
