/*
 * Tests the page flow of a wizard with three pages, the middle one disabled. A validate listener
 * on the first page vetoes leaving it until a flag is set, and a wizard listener counts finish
 * events. Next, Finish and Back are pushed through the wizard's button fields, and the selected
 * page and button states are checked after each push.
 */
package oracle.ewt.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWComponentTest;

import org.junit.BeforeClass;
import org.junit.Test;

public class WizardTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    LWComponentTest.installLookAndFeel();
  }

  /**
   * Next moves on only when the page validates and skips disabled pages;
   * Finish is fired from the last page.
   */
  @Test
  public void nextValidatesAndSkipsDisabledPages()
  {
    Wizard wizard = new Wizard();
    WizardPage first = new WizardPage(new LWContainer(), "First");
    WizardPage skipped = new WizardPage(new LWContainer(), "Skipped");
    WizardPage last = new WizardPage(new LWContainer(), "Last");
    wizard.addPage(first, null);
    wizard.addPage(skipped, null);
    wizard.addPage(last, null);
    // The page is disabled after it is added, so Next from First must jump straight to Last.
    skipped.setEnabled(false);

    // A mutable flag read by the validate listener; while it is false the first Next is cancelled.
    final boolean[] valid = { false };
    first.addWizardValidateListener(new WizardValidateListener()
    {
      public void wizardValidatePage(WizardValidateEvent ev)
      {
        if (!valid[0])
          ev.cancel();
      }
    });
    final int[] finished = new int[1];
    wizard.addWizardListener(new WizardAdapter()
    {
      public void wizardFinished(WizardEvent ev)
      {
        finished[0]++;
      }
    });

    assertSame(first, wizard.getSelectedPage());
    // On the first of three pages Finish starts disabled.
    assertFalse(wizard._finish.isEnabled());

    wizard._next.simulatePush();
    // The vetoed Next leaves the wizard on First.
    assertSame(first, wizard.getSelectedPage());

    valid[0] = true;
    wizard._next.simulatePush();
    assertSame(last, wizard.getSelectedPage());
    assertTrue(wizard._finish.isEnabled());
    assertFalse(wizard._next.isEnabled());

    wizard._finish.simulatePush();
    assertEquals(1, finished[0]);

    // Back from Last skips the disabled page as well and returns to First.
    wizard._back.simulatePush();
    assertSame(first, wizard.getSelectedPage());
  }
}
