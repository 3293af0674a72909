package oracle.olap.awm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * A combo box of objects shown through a wrapper, selected and read back as the objects.
 */
public class WrapperComboBoxTest
{
  @Test
  public void itemsAreShownThroughTheWrapperAndGivenBackAsObjects()
  {
    WrapperComboBox box = new WrapperComboBox();
    // The items are given as 3, 1, 2, but with the last argument true the first item is 1.
    box.initialise(Arrays.asList(3, 1, 2), new Wrapper()
    {
      public String getDisplayString()
      {
        return "n" + getObject();
      }
    }, true);
    assertTrue(box.isInitialised());
    assertEquals("n1", box.getItemAt(0).toString());
    box.select(2);
    assertEquals(2, box.getSelected());
    // Selecting an object that is not in the list leaves the selection at 2.
    box.select(9);
    assertEquals(2, box.getSelected());
  }
}
