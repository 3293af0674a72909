package oracle.ewt.lwAWT.lwText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import oracle.ewt.lwAWT.LWComponentTest;

import org.junit.BeforeClass;
import org.junit.Test;

public class LWTextFieldTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    LWComponentTest.installLookAndFeel();
  }

  /** Replacing the selection edits the text, puts the caret after it and fires one text event. */
  @Test
  public void replacingTheSelectionEditsTheText()
  {
    LWTextField field = new LWTextField("hello");
    final int[] events = new int[1];
    field.addTextListener(new TextListener()
    {
      public void textValueChanged(TextEvent e)
      {
        events[0]++;
      }
    });

    // The range is start-inclusive and end-exclusive: indices 1 and 2 of "hello" give "el".
    field.select(1, 3);
    assertEquals("el", field.getSelectedText());
    // "el" becomes "XYZ", which gives "hXYZlo"; the caret moves to 1 + 3 = 4 with an empty
    // selection.
    field.replaceRange("XYZ", field.getSelectionStart(), field.getSelectionEnd());

    assertEquals("hXYZlo", field.getText());
    assertEquals(4, field.getSelectionStart());
    assertEquals(4, field.getSelectionEnd());
    // One replacement fires one event, not one for the removal and one for the insertion.
    assertEquals(1, events[0]);
  }

  /** The maximum number of characters cuts the text and what is inserted beyond it. */
  @Test
  public void maximumCharsLimitsTheText()
  {
    LWTextField field = new LWTextField("hello");
    // Setting the limit below the current length cuts "hello" to "hel".
    field.setMaximumChars(3);
    assertEquals("hel", field.getText());

    // Putting "abc" in place of "e" would make 5 characters; only "a" fits in the limit of 3,
    // which gives "hal".
    field.replaceRange("abc", 1, 2);
    assertEquals("hal", field.getText());
    // At the limit, an insertion at the end adds nothing.
    field.replaceRange("z", 3, 3);
    assertEquals("hal", field.getText());
  }

  /** A text area keeps its lines as paragraphs, and indices run across them. */
  @Test
  public void textAreaSelectsAcrossParagraphs()
  {
    LWTextArea area = new LWTextArea("one\ntwo");
    // The newline counts as one character: 3 + 1 + 3 = 7.
    assertEquals(7, area.getTextLength());
    // Indices 2 to 5 take "e", the newline and "t", across the paragraph break.
    area.select(2, 5);
    assertEquals("e\nt", area.getSelectedText());
    // Deleting that range joins the two paragraphs into one.
    area.replaceRange("", 2, 5);
    assertEquals("onwo", area.getText());
  }

  /** The topmost pixel row of a text area is its first row, not the start of the text. */
  @Test
  public void theTopPixelRowMapsToTheFirstRow()
  {
    LWTextArea area = new LWTextArea("abcdef\nghijkl");
    // A point far right on the top row maps to 6, the end of "abcdef", not to the end of the whole
    // text.
    assertEquals(6, area.canvasToPosition(1000, 0).getIndex());
  }

  /** A decimal field refuses a second decimal separator in pasted text. */
  @Test
  public void aDecimalFieldRefusesASecondSeparator()
  {
    NumberTextField field = new NumberTextField(Double.valueOf(1));
    // The US locale makes '.' the decimal separator.
    field.setLocale(java.util.Locale.US);
    field.setDecimal(true);
    // Emptied first, so each pasted string is the whole value.
    field.setText("");
    // "1.2.3" holds two separators, so the whole paste is refused, not cut down to "1.2".
    field.replaceRange("1.2.3", 0, 0);
    assertEquals("", field.getText());
    field.replaceRange("1.2", 0, 0);
    assertEquals("1.2", field.getText());
  }

  /** A field takes the keyboard focus, so it can be typed into; a password field shows stars. */
  @Test
  public void aPasswordFieldTakesTheFocusAndShowsStars()
  {
    LWPasswordField field = new LWPasswordField("xy", 10);
    assertTrue(field.isFocusable() && field.isFocusTraversable());
    // The display filter shows one '*' per character, while getText still returns "xy".
    assertEquals("**", field.getDisplayStringFilter().convertString(field.getText()));
  }
}
