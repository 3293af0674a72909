/*
 * Tests that a shuttle moves the selected item from its source list to its target list when its
 * add button is pushed; each list is wrapped in a ListPicker.
 */
package oracle.ewt.shuttle;

import static org.junit.Assert.assertEquals;

import oracle.ewt.lwAWT.LWComponentTest;
import oracle.ewt.lwAWT.LWList;

import org.junit.BeforeClass;
import org.junit.Test;

public class ShuttleTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    LWComponentTest.installLookAndFeel();
  }

  /** The move button takes the selected items from one list to the other. */
  @Test
  public void moveButtonShuttlesSelectedItems()
  {
    LWList from = new LWList(5, true);
    from.add("one");
    from.add("two");
    from.add("three");
    LWList to = new LWList(5, true);

    Shuttle shuttle = new Shuttle();
    shuttle.setFromPicker(new ListPicker(from));
    shuttle.setToPicker(new ListPicker(to));

    // Index 1 is "two", so after the push the source keeps the other two items and the target
    // holds only "two".
    from.select(1);
    // The add button field is read directly from within the same package.
    shuttle._addButton.simulatePush();

    assertEquals(2, from.getItemCount());
    assertEquals(1, to.getItemCount());
    assertEquals("two", to.getItem(0));
  }
}
