/*
 * Exercises wizard page navigation through an empty anonymous subclass of BaseWizard. Next and
 * previous skip hidden pages, a page whose validation fails keeps the selection, and hiding the
 * selected page moves the selection on. Finishing notifies listeners and clears the visited marks.
 * A recorder listener logs selection and finish events by page label. The last test checks that
 * the background handler stores a gradient per panel and fires a property change named after that
 * panel.
 */
package oracle.bali.ewt.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JLabel;

import org.junit.Test;

public class BaseWizardTest
{
  /**
   * Logs each event as "selected <label>" or "finished <label>", so a test can read back which
   * page each event concerned and in what order.
   */
  private static class Recorder extends WizardAdapter
  {
    final List<String> events = new ArrayList<String>();

    public void wizardSelectionChanged(WizardEvent e)
    {
      events.add("selected " + e.getPage().getLabel());
    }

    public void wizardFinished(WizardEvent e)
    {
      events.add("finished " + e.getPage().getLabel());
    }
  }

  private static BaseWizard _wizard()
  {
    // Each test builds its wizard under the same default locale, whatever the machine running it
    // uses.
    Locale.setDefault(Locale.ENGLISH);
    // An empty anonymous subclass is used to create the wizard, and the true argument is passed as
    // given.
    return new BaseWizard(true)
    {
    };
  }

  @Test
  public void nextSkipsHiddenPagesAndFinishResets()
  {
    BaseWizard wizard = _wizard();
    WizardPage one = wizard.addPage(new WizardPage(new JLabel("1"), "one"));
    WizardPage two = wizard.addPage(new WizardPage(new JLabel("2"), "two"));
    WizardPage three = wizard.addPage(new WizardPage(new JLabel("3"), "three"));
    Recorder recorder = new Recorder();
    wizard.addWizardListener(recorder);
    wizard.selectPage(one);

    // With two hidden, the page after one is three and the page before three is one, and doNext
    // also marks one as visited.
    two.setVisible(false);
    assertSame(three, wizard.getNextPage(one));
    wizard.doNext();
    assertSame(three, wizard.getSelectedPage());
    assertTrue(one.isVisited());
    assertSame(one, wizard.getPreviousPage(three));

    // Finishing reports the selected page, three, as the last event and resets the visited flag of
    // one.
    wizard.doFinish();
    assertEquals("finished three", recorder.events.get(recorder.events.size() - 1));
    assertFalse(one.isVisited());
  }

  @Test
  public void failedValidationKeepsThePage()
  {
    BaseWizard wizard = _wizard();
    // This override makes validation fail, so doNext stays on one and the page reports itself
    // invalid.
    WizardPage one = wizard.addPage(new WizardPage(new JLabel("1"), "one")
    {
      public boolean validatePage()
      {
        return false;
      }
    });
    wizard.addPage(new WizardPage(new JLabel("2"), "two"));
    wizard.selectPage(one);

    wizard.doNext();
    assertSame(one, wizard.getSelectedPage());
    assertFalse(one.isValid());
  }

  @Test
  public void hidingTheSelectedPageSelectsTheNextOne()
  {
    BaseWizard wizard = _wizard();
    WizardPage one = wizard.addPage(new WizardPage(new JLabel("1"), "one"));
    WizardPage two = wizard.addPage(new WizardPage(new JLabel("2"), "two"));
    wizard.selectPage(one);

    // Hiding the selected page moves the selection to two, and with one hidden, two has no
    // previous page, so the result is null.
    one.setVisible(false);
    assertSame(two, wizard.getSelectedPage());
    assertNull(wizard.getPreviousPage(two));
  }

  @Test(expected = IllegalArgumentException.class)
  public void unknownWizardSizeIsRejected()
  {
    // 7 is not an accepted size, so an IllegalArgumentException is expected.
    _wizard().setDefaultWizardSize(7);
  }

  @Test
  public void backgroundHandlerNamesThePanelOfEachChange()
  {
    WizardBackgroundHandler handler = new WizardBackgroundHandler();
    final List<String> names = new ArrayList<String>();
    // The listener records only property names, so one setBackgroundGradient call should leave
    // exactly one name.
    handler.addPropertyChangeListener(e -> names.add(e.getPropertyName()));
    handler.setBackgroundGradient(WizardBackgroundHandler.Panel.ROADMAP,
                                  WizardBackgroundHandler.GradientType.VERTICAL,
                                  java.awt.Color.white, java.awt.Color.black);

    assertEquals("[ROADMAP]", names.toString());
    // findPanel maps the event name back to its Panel constant and returns null for a name that
    // matches none.
    assertSame(WizardBackgroundHandler.Panel.ROADMAP,
               WizardBackgroundHandler.findPanel(names.get(0)));
    assertNull(WizardBackgroundHandler.findPanel("NOWHERE"));
    // The background array is indexed by the panel's ordinal, and after the call the ROADMAP slot
    // is filled.
    assertTrue(handler.__getBackgrounds()[WizardBackgroundHandler.Panel.ROADMAP.ordinal()] != null);
  }
}
