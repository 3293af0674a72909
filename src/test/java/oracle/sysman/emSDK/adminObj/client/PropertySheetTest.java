/*
 * Exercises an embedded PropertySheet over an object with one page. Person keeps a name and
 * records in committed what commit saw; NamePage copies the name when it initializes, and on
 * update writes typed into it or throws GuiException if its empty flag is set. The tests follow
 * the enabled state of the Apply button as the page's modified flag changes, apply and revert the
 * object, and cancel the sheet twice.
 */
package oracle.sysman.emSDK.adminObj.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWComponentTest;

import org.junit.BeforeClass;
import org.junit.Test;

public class PropertySheetTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    LWComponentTest.installLookAndFeel();
  }

  static class Person extends GuiObject
  {
    /**
     * revertToOriginal restores this value; committed stays null until commit runs, which shows
     * whether apply reached the object.
     */
    String name = "old";
    String committed = null;

    Person()
    {
      super("person", "Person", null, false);
    }

    public int getNumPages()
    {
      return 1;
    }

    public PropertyPage createPageAt(int index)
    {
      return new NamePage(this);
    }

    public void commit(boolean fromApply)
    {
      committed = name;
    }

    public void revertToOriginal()
    {
      name = "old";
    }
  }

  /** Shows the name; writes "typed" into it, or refuses when the user typed nothing. */
  static class NamePage extends PropertyPage
  {
    String shown;
    boolean empty = false;

    NamePage(GuiObject object)
    {
      super("Name", object);
    }

    protected void initializePage()
    {
      shown = ((Person)getObj()).name;
    }

    public void updateObject() throws GuiException
    {
      if (empty)
        throw new GuiException("");
      ((Person)getObj()).name = "typed";
    }
  }

  private static NamePage page(PropertySheet sheet)
  {
    // The sheet's only page, with its content cast back to the NamePage that createPageAt made.
    return (NamePage)sheet.getTabPanel().getPage(0).getContent();
  }

  private static Component applyButton(PropertySheet sheet)
  {
    // an embedded sheet of a modifiable object has Apply, Revert and Help
    return sheet.getButtonPanel().getComponent(0);
  }

  @Test
  public void applyWritesThePagesIntoTheObjectAndCommitsIt()
  {
    Person person = new Person();
    PropertySheet sheet = new PropertySheet(null);
    sheet.createEmbedded(person, new EwtContainer());
    NamePage page = page(sheet);
    // shown is read only after onSetActive, which is expected to have run initializePage.
    page.onSetActive();
    assertEquals("old", page.shown);
    // Apply starts disabled and then follows the page's modified flag.
    assertFalse(applyButton(sheet).isEnabled());

    page.setModified(true);
    assertTrue(applyButton(sheet).isEnabled());

    // Apply has the page write typed into the object, then commits it, clears the modified flag
    // and disables Apply again.
    sheet.onApply();
    assertEquals("typed", person.committed);
    assertFalse(page.isModified());
    assertFalse(applyButton(sheet).isEnabled());

    // Revert restores old, and activating the page again shows that value.
    sheet.onRevert();
    page.onSetActive();
    assertEquals("old", page.shown);
  }

  @Test
  public void aPageThatRefusesItsValuesLeavesTheObjectUncommitted()
  {
    Person person = new Person();
    PropertySheet sheet = new PropertySheet(null);
    sheet.createEmbedded(person, new EwtContainer());
    NamePage page = page(sheet);
    page.empty = true;
    page.setModified(true);

    // updateObject throws, so commit is never reached; the page stays modified and Apply stays
    // enabled for another try.
    sheet.onApply();
    assertNull(person.committed);
    assertTrue(page.isModified());
    assertTrue(applyButton(sheet).isEnabled());
  }

  @Test
  public void aSecondCancelOfACleanedSheetDoesNothing()
  {
    PropertySheet sheet = new PropertySheet(null);
    sheet.createEmbedded(new Person(), new EwtContainer());
    // The first cancel removes the pages and invalidates the object, and the second must not fail
    // on the already emptied sheet.
    sheet.onCancel();
    sheet.onCancel();
    assertEquals(0, sheet.getTabPanel().getPageCount());
    assertFalse(sheet.isObjectValid());
  }
}
