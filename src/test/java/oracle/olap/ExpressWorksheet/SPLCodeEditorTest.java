/*
 * Checks that SPLCodeEditor takes its foreground colour from XCAEditManager's colour-coding flag,
 * and follows the flag again each time updateFromManager is called. A look and feel is installed
 * once before the tests so the editor component can be built.
 */
package oracle.olap.ExpressWorksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import oracle.ewt.lwAWT.LWComponentTest;

import org.junit.BeforeClass;
import org.junit.Test;

public class SPLCodeEditorTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    LWComponentTest.installLookAndFeel();
  }

  /** The command editor takes the edit manager's colour coding when it is told to. */
  @Test
  public void theEditorFollowsTheColourCoding()
  {
    XCAEditManager manager = new XCAEditManager(null);
    // The flag in force before the test is put back in finally, so a failed assertion still leaves
    // the manager's setting as it found it.
    boolean old = manager.getColorCoding();
    try
    {
      manager.setColorCoding(true);
      SPLCodeEditor editor = new SPLCodeEditor(manager);
      java.awt.Color coded = editor.getForeground();
      manager.setColorCoding(false);
      editor.updateFromManager();
      assertNotEquals(coded, editor.getForeground());
      manager.setColorCoding(true);
      editor.updateFromManager();
      assertEquals(coded, editor.getForeground());
    }
    finally
    {
      manager.setColorCoding(old);
    }
  }
}
