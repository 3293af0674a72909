/*
 * Drives CodeEditor's find and replace as its dialogs would. setInitialText loads the text, find
 * moves the selection either from the start or on from the current selection, and replaceSelection
 * replaces only a selection that matches the searched text. The tests cover a case-insensitive
 * Replace All loop, case-sensitive stepping to the last match, and a selection that doesn't match.
 */
package oracle.olap.awm.codeeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import oracle.ewt.lwAWT.LWComponentTest;

import org.junit.BeforeClass;
import org.junit.Test;

public class CodeEditorTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    // Runs once, before any CodeEditor in this class builds its components.
    LWComponentTest.installLookAndFeel();
  }

  /** The Replace dialog's Replace All: find from the start, then replace and find on. */
  @Test
  public void replaceAllReplacesEveryMatchIgnoringCase()
  {
    CodeEditor editor = new CodeEditor();
    editor.setInitialText("show x\nSHOW y\nreport z", "PROG");
    int count = 0;
    // FROM_START finds the first "show"; each pass replaces it, then searches on FROM_SELECTION.
    // "show" and "SHOW" both match ignoring case and "report" doesn't, so the loop runs twice.
    if (editor.find("show", false, CodeEditor.FROM_START))
    {
      do
      {
        editor.replaceSelection("show", "print", false);
        count++;
      }
      while (editor.find("show", false, CodeEditor.FROM_SELECTION));
    }
    assertEquals(2, count);
    assertEquals("print x\nprint y\nreport z", editor.getText());
    // The editor keeps the last search and replace texts after the loop.
    assertEquals("show", editor.getLastSearchText());
    assertEquals("print", editor.getLastReplaceText());
  }

  @Test
  public void caseSensitiveFindMissesOtherCaseAndSelectsOnSecondRow()
  {
    CodeEditor editor = new CodeEditor();
    editor.setInitialText("abc\nAbc abc", "PROG");
    // The first find selects "abc" at 0–3. The second skips "Abc" at 4 and selects the "abc" at
    // 8–11, since the first row "abc\n" takes 4 characters and "Abc " 4 more.
    assertTrue(editor.find("abc", true, CodeEditor.FROM_SELECTION));
    assertTrue(editor.find("abc", true, CodeEditor.FROM_SELECTION));
    assertEquals(8, editor.getSelectionStart());
    assertEquals(11, editor.getSelectionEnd());
    // Past the last match find returns false, and an empty search text finds nothing even from the
    // start.
    assertFalse(editor.find("abc", true, CodeEditor.FROM_SELECTION));
    assertFalse(editor.find("", true, CodeEditor.FROM_START));
  }

  /** A selection that is not the searched text is left alone. */
  @Test
  public void replaceSelectionNeedsTheSearchedTextSelected()
  {
    CodeEditor editor = new CodeEditor();
    editor.setInitialText("alpha beta", "PROG");
    assertTrue(editor.find("beta", true, CodeEditor.FROM_START));
    // The selection holds "beta" but the call searches for "alpha", so the text stays as it was.
    editor.replaceSelection("alpha", "gamma", true);
    assertEquals("alpha beta", editor.getText());
  }
}
