/*
 * Checks the grid's shared text-field cell handler: starting an edit shows the value as text, the
 * edit turns dirty once the text changes, and commit returns the text.
 */
package oracle.ewt.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import oracle.ewt.lwAWT.LWComponentTest;
import oracle.ewt.lwAWT.lwText.LWTextField;

import org.junit.BeforeClass;
import org.junit.Test;

public class TextFieldInputHandlerTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    LWComponentTest.installLookAndFeel();
  }

  /** The edit is dirty only once the text differs from the cell's value, and commits the text. */
  @Test
  public void editCommitsChangedText()
  {
    CellInputHandler handler = TextFieldInputHandler.getCellInputHandler();
    handler.startEdit(null, 0, 0, Integer.valueOf(42));
    LWTextField field = (LWTextField) handler.getEditControl(null, 0, 0);
    assertEquals("42", field.getText());
    assertFalse(handler.isDirty(null, 0, 0));

    // Replaces characters 0 to 2, the "42", with "7"; commitEdit then returns the String "7"
    // rather than an Integer.
    field.replaceRange("7", 0, 2);
    assertTrue(handler.isDirty(null, 0, 0));
    assertEquals("7", handler.commitEdit(null, 0, 0));
  }
}
