/*
 * Builds an XMLPreviewPanel with a Resources stub that returns keys, gives it two lines of text
 * and searches for "cube". It then presses Find three times and reads the text area's selection.
 * The match is expected to ignore case, step to the next hit and wrap back to the start.
 */
package oracle.olap.cubetemplate;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

import oracle.olap.app.Resources;

/** The template preview's Find steps through the matches of the search text. */
public class XMLPreviewPanelTest
{
  /**
   * Depth-first over the component tree, returning the first component of the type; the test
   * relies on the search field, the Find button and the text area each coming first of their kind.
   */
  private static <T> T find(Container container, Class<T> type)
  {
    for (Component c : container.getComponents())
    {
      if (type.isInstance(c))
        return type.cast(c);
      // Components that are not containers have nothing below them, so they give null and the loop
      // moves on.
      T found = (c instanceof Container) ? find((Container)c, type) : null;
      if (found != null)
        return found;
    }
    return null;
  }

  @Test
  public void findGoesOnFromAMatchAtTheStart()
  {
    XMLPreviewPanel panel = new XMLPreviewPanel(new Resources() {
      public String getString(String key) { return key; }
      public String getString(String key, String v1) { return key; }
      public String getString(String key, String v1, String v2) { return key; }
      public String getString(String key, String[] args) { return key; }
      public String getXLIFFResource(String key) { return key; }
      public String getXLIFFResource(String key, String def) { return def; }
    });
    panel.configure("Cube SALES\nCube COSTS");
    find(panel, JTextField.class).setText("cube");
    JButton findButton = find(panel, JButton.class);
    JTextArea text = find(panel, JTextArea.class);
    findButton.doClick();
    assertEquals(0, text.getSelectionStart());
    findButton.doClick();
    // "Cube SALES" plus its newline is 11 characters, so the second "Cube" starts at offset 11.
    assertEquals(11, text.getSelectionStart());
    findButton.doClick();
    // With no match after offset 11, a third Find wraps to the first match at 0.
    assertEquals(0, text.getSelectionStart());
  }
}
