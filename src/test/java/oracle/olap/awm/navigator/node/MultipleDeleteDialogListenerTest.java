/*
 * Sends action commands straight to a MultipleDeleteDialogListener, as the dialog's buttons would.
 * It checks the dependency checkboxes the listener was given and the answer it puts on its option
 * pane.
 */
package oracle.olap.awm.navigator.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.junit.Test;

public class MultipleDeleteDialogListenerTest
{
  /**
   * The event's source is a bare Object; each step differs only in its command string.
   */
  private static ActionEvent command(String command)
  {
    return new ActionEvent(new Object(), ActionEvent.ACTION_PERFORMED, command);
  }

  /** Select All and Deselect All set every dependency checkbox; Yes answers the pane. */
  @Test
  public void selectButtonsSetCheckboxesAndYesAnswersThePane()
  {
    JCheckBox first = new JCheckBox();
    JCheckBox second = new JCheckBox();
    // The leading JLabel shows that the select commands pass over components that are not
    // checkboxes without failing.
    MultipleDeleteDialogListener listener =
      new MultipleDeleteDialogListener(new Component[] { new JLabel("dependents"), first, second });
    JOptionPane pane = new JOptionPane();
    // setPopup must come before the yes command, because that answer is set on this pane.
    listener.setPopup(pane);

    listener.actionPerformed(command("SELECT_ALL"));
    assertTrue(first.isSelected() && second.isSelected());
    listener.actionPerformed(command("DESELECT_ALL"));
    assertFalse(first.isSelected() || second.isSelected());

    // The yes command is the YES_OPTION value as a string, and the pane then holds it as an
    // Integer.
    listener.actionPerformed(command(String.valueOf(JOptionPane.YES_OPTION)));
    assertEquals(Integer.valueOf(JOptionPane.YES_OPTION), pane.getValue());
  }
}
