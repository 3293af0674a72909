/*
 * Tests of menu item labels and accelerators. The first test checks how '&' in a label is stripped
 * and turned into a mnemonic index, including the "&&" escape. It also checks that a command event
 * carries the raw label and the item's id. The second test puts an item with an F5 accelerator
 * into a menu's submenu and passes the key to the menu alone.
 */
package oracle.ewt.lwAWT.lwMenu;

import static org.junit.Assert.assertEquals;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import oracle.ewt.event.KeyStroke;

import oracle.ewt.lwAWT.LWComponentTest;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MenuCommandItem;

import org.junit.BeforeClass;
import org.junit.Test;

public class LWMenuItemTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    LWComponentTest.installLookAndFeel();
  }

  /** '&' marks the mnemonic and is not shown; the command stays the label as given. */
  @Test
  public void theAmpersandMarksTheMnemonic()
  {
    // The 1 is the command id, read back from the event below.
    MenuCommandItem connect = new MenuCommandItem(1, "&Connect...");
    assertEquals("Connect...", connect.getLabel());
    assertEquals(0, connect.getMnemonicIndex());
    CommandEvent e = new CommandEvent(new ActionEvent(connect, ActionEvent.ACTION_PERFORMED,
                                                      connect.getActionCommand()));
    // The command keeps the '&' even though the displayed label drops it.
    assertEquals("&Connect...", e.getCommand());
    assertEquals(1, e.getCommandId());

    // "&&" shows as a single '&' and marks nothing; the next '&' marks 'x', which sits at index 8
    // of "Save & Exit".
    LWMenuItem both = new LWMenuItem("Save && E&xit");
    assertEquals("Save & Exit", both.getLabel());
    assertEquals(8, both.getMnemonicIndex());
  }

  /** An item's accelerator chooses it through its closed menu, as the menu bar passes keys on. */
  @Test
  public void aMenuPassesAcceleratorsToItsItems()
  {
    LWMenu worksheet = new LWMenu("&Worksheet");
    LWMenuItem execute = new LWMenuItem("&Execute");
    execute.setAccelerator(new KeyStroke(KeyEvent.VK_F5, 0));
    worksheet.getSubMenu().add(execute);
    final String[] chosen = new String[1];
    execute.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        chosen[0] = e.getActionCommand();
      }
    });

    // The key press has no modifiers, matching the accelerator's modifier value 0.
    KeyEvent f5 = new KeyEvent(execute, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F5,
                               KeyEvent.CHAR_UNDEFINED);
    // The menu is never opened: handleAccelerator must find the item in its submenu and fire its
    // action with the raw label as command.
    worksheet.handleAccelerator(f5);
    assertEquals("&Execute", chosen[0]);
  }
}
