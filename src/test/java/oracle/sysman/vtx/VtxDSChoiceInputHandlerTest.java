/*
 * Tests for the choice cell editor. Each test starts an edit on a cell value with startEdit, reads
 * the LWChoice that getEditControl returns, and checks isDirty and commitEdit against what is
 * selected. installLookAndFeel runs once, before any test builds a control.
 */
package oracle.sysman.vtx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWComponentTest;

import org.junit.BeforeClass;
import org.junit.Test;

public class VtxDSChoiceInputHandlerTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    LWComponentTest.installLookAndFeel();
  }

  @Test
  public void editListsTheDataSourceAndNoticesAnotherChoice()
  {
    VtxDSChoiceInputHandler handler =
      new VtxDSChoiceInputHandler(new ArrayOneDDataSource(new Object[] { "RED", "GREEN" }));
    // startEdit must come before getEditControl and isDirty. The assertions below show that "RED"
    // is the value the selection is measured against.
    handler.startEdit(null, 0, 0, "RED");
    LWChoice choice = (LWChoice)handler.getEditControl(null, 0, 0);
    assertEquals(2, choice.getItemCount());
    assertFalse(handler.isDirty(null, 0, 0));
    choice.select("GREEN");
    assertTrue(handler.isDirty(null, 0, 0));
    // commitEdit returns the item now selected in the choice, here "GREEN".
    assertEquals("GREEN", handler.commitEdit(null, 0, 0));
    // the next edit starts on its cell's value, not on the first item
    handler.startEdit(null, 0, 0, "GREEN");
    assertFalse(handler.isDirty(null, 0, 0));
  }

  @Test
  public void anEmptyCellWithoutDataSourceIsNotDirty()
  {
    VtxDSChoiceInputHandler handler = new VtxDSChoiceInputHandler();
    // With no data source and a null cell value, the edit still counts as clean.
    handler.startEdit(null, 0, 0, null);
    assertFalse(handler.isDirty(null, 0, 0));
  }

  @Test
  public void withoutDataSourceOnlyTheCellValueIsListed()
  {
    VtxDSChoiceInputHandler handler = new VtxDSChoiceInputHandler();
    handler.startEdit(null, 0, 0, "A");
    // Two edits in a row on one handler: the choice must show only the later value.
    handler.startEdit(null, 0, 0, "B");
    LWChoice choice = (LWChoice)handler.getEditControl(null, 0, 0);
    // each edit starts from an empty list
    assertEquals(1, choice.getItemCount());
    assertEquals("B", choice.getSelectedItem());
  }
}
