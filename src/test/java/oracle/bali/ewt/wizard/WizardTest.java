/*
 * Checks that the wizard puts every page's content inside itself and shows only the selected
 * page's content.
 */
package oracle.bali.ewt.wizard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class WizardTest
{
  /** The wizard holds the pages' contents and shows the selected one, also after it changes. */
  @Test
  public void theSelectedPageShowsItsContent()
  {
    Locale.setDefault(Locale.ENGLISH);
    Wizard wizard = new Wizard();
    JLabel first = new JLabel("1");
    JLabel second = new JLabel("2");
    wizard.addPage(new WizardPage(first, "one"));
    WizardPage two = wizard.addPage(new WizardPage(second, "two"));

    assertTrue(SwingUtilities.isDescendingFrom(first, wizard));
    assertTrue(first.isVisible());
    assertFalse(second.isVisible());

    // doNext swaps visibility from the first content to the second.
    wizard.doNext();
    assertTrue(second.isVisible());
    assertFalse(first.isVisible());

    JLabel filled = new JLabel("filled");
    // Replacing the selected page's content puts the new component in the wizard, shows it, and
    // detaches the old one, whose parent becomes null.
    two.setContent(filled);
    assertTrue(SwingUtilities.isDescendingFrom(filled, wizard));
    assertTrue(filled.isVisible());
    assertNull(second.getParent());
  }
}
