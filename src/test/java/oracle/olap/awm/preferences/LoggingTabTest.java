/*
 * Tests the Log tab of the preferences. It sizes and lays out the tab without showing it, then
 * finds the first check box and the first text field depth-first. It checks that the box has a
 * size and sits above the field. It then ticks the box and sets a path that does not exist, and
 * expects validateFields to report an error as a non-null result.
 */
package oracle.olap.awm.preferences;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JCheckBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The Log tab of the preferences: its save-log box shows above the folder, and with the box ticked
 * a folder that does not exist is refused.
 */
public class LoggingTabTest
{
  @Test
  public void saveLogBoxIsShownAndAnUnknownFolderIsRefused()
  {
    LoggingTab tab = new LoggingTab();
    tab.setSize(500, 300);
    // The tab is never shown, so layout is run by hand on every nested container to give the
    // children their bounds.
    layOut(tab);
    JCheckBox box = find(tab, JCheckBox.class);
    JTextField folder = find(tab, JTextField.class);
    assertTrue(box.getWidth() > 0 && box.getHeight() > 0);
    // Both origins are converted into the tab's coordinates, so their y values can be compared
    // across different parents.
    assertTrue(SwingUtilities.convertPoint(box, 0, 0, tab).y < SwingUtilities.convertPoint(folder, 0, 0, tab).y);

    if (!box.isSelected())
      box.doClick();
    // System.nanoTime makes the folder name one that is not expected to exist.
    folder.setText(new java.io.File("no-such-folder-" + System.nanoTime()).getAbsolutePath());
    assertNotNull(tab.validateFields());
  }

  private static void layOut(Container c)
  {
    c.doLayout();
    for (Component child : c.getComponents())
      if (child instanceof Container)
        layOut((Container) child);
  }

  private static <T> T find(Container c, Class<T> type)
  {
    for (Component child : c.getComponents())
    {
      if (type.isInstance(child))
        return type.cast(child);
      // This returns the first match in the child's subtree, searching depth-first.
      if (child instanceof Container && find((Container) child, type) != null)
        return find((Container) child, type);
    }
    return null;
  }
}
