/*
 * Drives the code editor through its actions and raw key events. Covers new lines that keep
 * indentation, mapping between rows and indexes, backspace joining rows, arrow navigation with
 * selection, tab to spaces, and word and subword jumps. Also checks the comment state each text
 * row hands to the next. The look and feel is installed once before the class. Key presses go
 * straight to processKeyEvent, so the arrow tests register the navigate actions on the editor
 * before pressing.
 */
package oracle.bali.kodiak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import oracle.bali.kodiak.lang.Language;
import oracle.bali.kodiak.lang.SQL;
import oracle.ewt.lwAWT.LWComponentTest;

import org.junit.BeforeClass;
import org.junit.Test;

public class CodeEditorTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    LWComponentTest.installLookAndFeel();
  }

  /**
   * Builds a KEY_PRESSED event without a key character and feeds it to the editor directly, with
   * no window or focus involved.
   */
  private static void press(CodeEditor editor, int keyCode, int modifiers)
  {
    editor.processKeyEvent(new KeyEvent(editor, KeyEvent.KEY_PRESSED, 0L, modifiers, keyCode,
                                        KeyEvent.CHAR_UNDEFINED));
  }

  @Test
  public void enterKeepsIndentationAndTellsTextListeners()
  {
    CodeEditor editor = new CodeEditor("\t  select x", SQL.getLanguage());
    final int[] events = new int[1];
    editor.addTextListener(new TextListener()
      {
        public void textValueChanged(TextEvent e)
        {
          events[0]++;
        }
      });
    // getPosition takes the column first, then the row, so column 3 of row 0 is just after the tab
    // and the two spaces.
    editor.setCaretPosition(editor.getPosition(3, 0));

    StandardActions.getNewLineAction().actionPerformed(
      new ActionEvent(editor, ActionEvent.ACTION_PERFORMED, null));

    // The new row repeats the leading tab and two spaces, so the caret lands at column 3 of row 1,
    // and listeners hear a single change for the whole insert.
    assertEquals("\t  \n\t  select x", editor.getText());
    assertEquals(2, editor.getRowCount());
    assertEquals(editor.getPosition(3, 1), editor.getSelectionStartPosition());
    assertEquals(1, events[0]);
  }

  @Test
  public void rowsAndIndexesAgree()
  {
    CodeEditor editor = new CodeEditor();
    // The CR LF pair is stored as one LF, and the trailing LF leaves an empty third row.
    editor.setText("ab\r\ncd\n");

    assertEquals("ab\ncd\n", editor.getText());
    assertEquals(3, editor.getRowCount());
    assertEquals("cd", editor.getRowText(1));
    assertEquals(0, editor.getRowLength(2));
    // Index 5 in "ab\ncd\n" falls just after "cd", that is row 1, column 2.
    CodeEditor.Position p = editor.getPosition(5);
    assertEquals(1, p.getRow());
    assertEquals(2, p.getColumn());
    // a column past the row end is kept at the row end
    assertEquals(5, editor.getPosition(9, 1).getIndex());
  }

  @Test
  public void backspaceAtRowStartJoinsRowsAndStopsAtTheStart()
  {
    CodeEditor editor = new CodeEditor("ab\ncd", null);
    editor.setCaretPosition(editor.getPosition(0, 1));

    // Backspace at column 0 of row 1 removes the line break and returns true. At the very start
    // there is nothing to delete, so it returns false. A non-editable editor also returns false
    // and leaves the text unchanged.
    assertTrue(editor.deleteText(true));
    assertEquals("abcd", editor.getText());
    assertEquals(1, editor.getRowCount());

    editor.setCaretPosition(editor.getPosition(0, 0));
    assertFalse(editor.deleteText(true));

    editor.setEditable(false);
    editor.setCaretPosition(editor.getPosition(2, 0));
    assertFalse(editor.deleteText(true));
    assertEquals("abcd", editor.getText());
  }

  @Test
  public void arrowKeysWrapAndShiftExtendsFromTheAnchor()
  {
    CodeEditor editor = new CodeEditor("ab\ncd", null);
    // The key presses below rely on the navigate actions being registered on this editor.
    NavigateActions.registerAllActions(editor);
    editor.setCaretPosition(editor.getPosition(2, 0));

    // Pressing right at the end of row 0 wraps to column 0 of row 1.
    press(editor, KeyEvent.VK_RIGHT, 0);
    assertEquals(editor.getPosition(0, 1), editor.getSelectionStartPosition());

    // Two shift-lefts from (0, 1) select back over the line break and b, leaving the anchor at the
    // end, so the selection reads "b\n".
    press(editor, KeyEvent.VK_LEFT, KeyEvent.SHIFT_MASK);
    press(editor, KeyEvent.VK_LEFT, KeyEvent.SHIFT_MASK);
    assertEquals("b\n", editor.getSelectedText());
    assertFalse(editor.isSelectionAnchoredAtStart());
  }

  @Test
  public void tabInsertsSpacesToTheNextStop()
  {
    CodeEditor editor = new CodeEditor("x", null);
    editor.setCaretPosition(editor.getPosition(1, 0));

    // From column 1, three spaces are inserted to reach column 4.
    StandardActions.getTabAsSpacesAction().actionPerformed(
      new ActionEvent(editor, ActionEvent.ACTION_PERFORMED, null));

    assertEquals("x" + "   ", editor.getText());
  }

  @Test
  public void ctrlRightStopsAtTheEndOfTheCurrentWord()
  {
    CodeEditor editor = new CodeEditor("a bc", SQL.getLanguage());
    NavigateActions.registerAllActions(editor);
    editor.setCaretPosition(editor.getPosition(0, 0));

    // Ctrl-right from the start of "a bc" stops at column 1, the end of "a", rather than at the
    // start of "bc".
    press(editor, KeyEvent.VK_RIGHT, KeyEvent.CTRL_MASK);
    assertEquals(editor.getPosition(1, 0), editor.getSelectionStartPosition());
  }

  @Test
  public void multiLineCommentWithoutSingleLineCommentsContinuesOnTheNextRow()
  {
    TextComposer composer = new TextComposer(4);
    composer.setLanguage(new Language()
      {
        public KeywordSet[] getKeywordSets()
        {
          return null;
        }

        public String[][] getMultiLineComments()
        {
          return new String[][] { { "/*", "*/" } };
        }

        public String[][] getQuotes()
        {
          return null;
        }

        public String[] getSingleLineComments()
        {
          return null;
        }
      });

    // The first row opens a comment without closing it, so its end state is nonzero. Passing that
    // state into the next row, which closes the comment, brings the end state back to 0.
    TextRow first = new TextRow("x /* a\n", 0, 7, composer, 0);
    assertTrue(first.getEndState() != 0);
    TextRow second = new TextRow("b */ y", 0, 6, composer, first.getEndState());
    assertEquals(0, second.getEndState());
  }

  @Test
  public void subwordStartsAtACaseChange()
  {
    CodeEditor editor = new CodeEditor("getRowText", SQL.getLanguage());
    // From index 8 in "getRowText", the whole-word start is 0 while the subword start is 6, where
    // "Text" begins, and a subword end from index 3 stops at 6, the end of "Row".
    assertEquals(0, editor.findWordStart(8, 0, false));
    assertEquals(6, editor.findWordStart(8, 0, true));
    assertEquals(6, editor.findWordEnd(3, 0, true));
  }
}
