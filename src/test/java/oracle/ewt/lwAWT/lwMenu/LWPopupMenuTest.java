/*
 * Tests of keyboard handling in a popup menu: moving the selection with the arrow keys, choosing
 * an item by its mnemonic letter, and firing an item by its accelerator. Each test builds a menu
 * and wires a listener that records what is chosen. It then sends synthetic key presses built by
 * the shared helper at the bottom.
 */
package oracle.ewt.lwAWT.lwMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import oracle.ewt.event.KeyStroke;
import oracle.ewt.lwAWT.LWComponentTest;

import org.junit.BeforeClass;
import org.junit.Test;

public class LWPopupMenuTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    LWComponentTest.installLookAndFeel();
  }

  /** The arrow keys skip separators and disabled items; a mnemonic letter chooses its item. */
  @Test
  public void keysMoveThroughTheItemsAndChooseByMnemonic()
  {
    LWPopupMenu menu = new LWPopupMenu();
    LWMenuItem cut = new LWMenuItem("Cut");
    LWMenuItem paste = new LWMenuItem("Paste");
    LWCheckboxMenuItem wrap = new LWCheckboxMenuItem("Wrap");
    menu.add(cut);
    menu.add(new LWMenuSeparator());
    menu.add(paste);
    menu.add(wrap);
    // The menu order is Cut, separator, Paste (disabled), Wrap. Down from Cut must therefore land
    // on Wrap, and Down from Wrap, the last item, must come round to Cut.
    paste.setEnabled(false);
    // Mnemonic index 0 makes 'W' the letter that chooses Wrap.
    wrap.setMnemonicIndex(0);
    final String[] chosen = new String[1];
    wrap.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        chosen[0] = e.getActionCommand();
      }
    });

    // Cut is selected by hand so the first Down starts from it; the move must also clear its
    // selected state.
    cut.setSelected(true);
    menu.processMenuKeyEvent(_key(menu, KeyEvent.VK_DOWN, 0));
    assertSame(wrap, menu.getSelectedItem());
    assertTrue(!cut.isSelected());
    menu.processMenuKeyEvent(_key(menu, KeyEvent.VK_DOWN, 0));
    assertSame(cut, menu.getSelectedItem());

    // Choosing the checkbox item by its letter fires its action with the label "Wrap" as command
    // and leaves its state reading true.
    menu.processMenuKeyEvent(_key(menu, KeyEvent.VK_W, 0));
    assertEquals("Wrap", chosen[0]);
    assertTrue(wrap.getState());
  }

  /** An accelerator chooses its item while the menu is closed; other keys do nothing. */
  @Test
  public void acceleratorChoosesItsItem()
  {
    LWPopupMenu menu = new LWPopupMenu();
    LWMenuItem copy = new LWMenuItem("Copy");
    copy.setAccelerator(new KeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK));
    menu.add(copy);
    final int[] count = new int[1];
    copy.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        count[0]++;
      }
    });

    // C without Control must not match the Ctrl+C accelerator, so nothing fires.
    KeyEvent plain = _key(menu, KeyEvent.VK_C, 0);
    menu.handleAccelerator(plain);
    assertEquals(0, count[0]);
    KeyEvent ctrl = _key(menu, KeyEvent.VK_C, InputEvent.CTRL_MASK);
    menu.handleAccelerator(ctrl);
    assertEquals(1, count[0]);
    // A matching key fires the item once and also marks the event consumed.
    assertTrue(ctrl.isConsumed());
  }

  /**
   * Builds a key press with timestamp 0 and no key character, with the menu as its source.
   */
  private static KeyEvent _key(LWPopupMenu source, int code, int modifiers)
  {
    return new KeyEvent(source, KeyEvent.KEY_PRESSED, 0L, modifiers, code,
                        KeyEvent.CHAR_UNDEFINED);
  }
}
