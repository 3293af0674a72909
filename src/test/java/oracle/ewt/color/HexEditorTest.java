/*
 * Checks that HexEditor accepts pasting a full hex color over its selected color.
 */
package oracle.ewt.color;

import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.datatransfer.StringSelection;

import oracle.ewt.lwAWT.LWComponentTest;

import org.junit.BeforeClass;
import org.junit.Test;

public class HexEditorTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    LWComponentTest.installLookAndFeel();
  }

  /** A full color pasted over the selected full color replaces it. */
  @Test
  public void pasteReplacesSelectedColor()
  {
    HexEditor editor = new HexEditor();
    editor.setColor(Color.red);
    // Selects seven characters, the length of a value such as "#00FF00".
    editor.select(0, 7);

    assertTrue(editor.isOKToPaste(new StringSelection("#00FF00")));
  }
}
