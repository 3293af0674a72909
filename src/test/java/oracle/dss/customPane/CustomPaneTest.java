/*
 * Checks CustomPane showing text from InfoPaneParser. Also checks that building a CustomPane
 * leaves Enter working in an ordinary JTextPane.
 */
package oracle.dss.customPane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JTextPane;
import javax.swing.KeyStroke;

import oracle.dss.datautil.gui.InfoPaneParser;

import org.junit.Test;

public class CustomPaneTest
{
  @Test
  public void paneShowsTheParsedTextWithItsTopicMarked() throws Exception
  {
    // The tags mark Filter as topic t1 and do not appear in the pane's text.
    CustomPane pane = new CustomPane(new InfoPaneParser().parse("Use <t1>Filter<> now"));

    CustomDocument doc = pane.getCustomDocument();
    assertEquals("Use Filter now", doc.getText(0, doc.getLength()));
    // In "Use Filter now", Filter spans offsets 4 to 9, so offset 5 carries t1, while offset 1 (in
    // Use) and offset 12 (in now) carry no token.
    assertEquals("t1", doc.getCharacterElement(5).getAttributes().getAttribute(InfoPaneParser.ATTRIB_TOKEN_ID));
    assertNull(doc.getCharacterElement(1).getAttributes().getAttribute(InfoPaneParser.ATTRIB_TOKEN_ID));
    assertNull(doc.getCharacterElement(12).getAttributes().getAttribute(InfoPaneParser.ATTRIB_TOKEN_ID));
  }

  @Test
  public void enterStillBreaksTheLineInAPlainTextPane() throws Exception
  {
    JTextPane plain = new JTextPane();
    // The CustomPane is built and dropped. Enter in the plain pane, run through its own input and
    // action maps, must still turn "ab" with the caret after a into "a\nb".
    new CustomPane();
    plain.setText("ab");
    plain.setCaretPosition(1);
    Object key = plain.getInputMap().get(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
    plain.getActionMap().get(key).actionPerformed(new ActionEvent(plain, ActionEvent.ACTION_PERFORMED, null));
    assertEquals("a\nb", plain.getText());
  }
}
