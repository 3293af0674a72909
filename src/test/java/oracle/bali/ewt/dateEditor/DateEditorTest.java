/*
 * Checks that a DateEditor whose pattern ends in a blank accepts typed text without that blank,
 * commits it, and reports the date back in the full pattern.
 */
package oracle.bali.ewt.dateEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;

import javax.swing.JFormattedTextField;

import org.junit.Test;

/** The maintenance wizard's start date, in the wizard's format, which ends with a blank. */
public class DateEditorTest
{
  @Test
  public void aDateTypedAsTheWizardShowsItIsTaken() throws Exception
  {
    // The trailing space is part of the pattern, so parsing the initial value needs it, while the
    // text typed below leaves it out.
    SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy H:mm:ss ");
    DateEditor editor = new DateEditor(format.parse("12/13/2026 6:41:29 "), null, format);
    ((JFormattedTextField) editor.getComponent(0)).setText("12/14/2026 6:41:29");
    assertTrue(editor.commitEdit());
    assertEquals("12/14/2026 6:41:29 ", editor.getDateString());
  }
}
