/*
 * Checks an AlertPane with Yes, No and Help buttons: the labels, the default button, which button
 * answers the cancel key, and that Help fires a help event with no action. The listeners record
 * into one-element arrays so the anonymous classes can write to them.
 */
package oracle.ewt.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.event.HelpEvent;
import oracle.ewt.event.HelpListener;
import oracle.ewt.lwAWT.LWComponentTest;

import org.junit.BeforeClass;
import org.junit.Test;

public class AlertPaneTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    // Runs once, before any component is built.
    LWComponentTest.installLookAndFeel();
  }

  /**
   * Closing an alert acts as its cancel button (No without Cancel); Help
   * asks for help and does not dismiss.
   */
  @Test
  public void buttonsDismissOrAskForHelp()
  {
    AlertPane pane = new AlertPane("Save?", BaseAlert.TYPE_CAUTION);
    pane.createButtons(Alert.BUTTON_YES | Alert.BUTTON_NO | Alert.BUTTON_HELP);

    final Component[] pressed = new Component[1];
    pane.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        pressed[0] = (Component)e.getSource();
      }
    });
    final int[] help = new int[1];
    pane.addHelpListener(new HelpListener()
    {
      public void helpRequested(HelpEvent e)
      {
        help[0]++;
      }
    });

    assertEquals("Yes", pane.getButtonLabel(Alert.BUTTON_YES));
    assertEquals(Alert.BUTTON_YES, pane.getDefaultButton());

    // With no Cancel button, the cancel key acts as No, so the source of the action maps back to
    // BUTTON_NO.
    pane.doComponentKey(pane.getCancelComponent());
    assertEquals(Alert.BUTTON_NO, pane.whichButton(pressed[0]));

    pressed[0] = null;
    pane.doComponentKey(pane.getHelpComponent());
    assertNull(pressed[0]);
    assertEquals(1, help[0]);

    // No Cancel button was created, so it has no label.
    assertNull(pane.getButtonLabel(Alert.BUTTON_CANCEL));
  }
}
