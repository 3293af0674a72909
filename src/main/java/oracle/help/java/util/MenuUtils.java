package oracle.help.java.util;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import oracle.bali.share.nls.StringUtils;
import oracle.help.common.util.java.StaticLocaleContext;

/**
 * Menus of the help windows. Their labels come from oracle.help.resource.MenuLabels under keys
 * such as "menu.File", or are given already translated; '&' marks the mnemonic.
 */
public class MenuUtils
{
  private MenuUtils()
  {
  }

  /**
   * The label stored under the key in the MenuLabels bundle, '&' included.
   */
  public static String getDefaultMenuLabel(String key)
  {
    // The bundle follows the static locale; a missing bundle or key throws
    // MissingResourceException.
    return ResourceBundle.getBundle(_MENU_RESOURCE_BUNDLE, StaticLocaleContext.getLocale())
                         .getString(key);
  }

  /**
   * The label without its mnemonic marker.
   */
  public static String removeSpecialMenuChars(String label)
  {
    return StringUtils.stripMnemonic(label);
  }

  /**
   * An item labelled from the MenuLabels bundle.
   *
   * @param checkBox whether the item is a check box item
   */
  public static JMenuItem createItem(String key, boolean checkBox)
  {
    // Items labelled from the bundle get no accelerator.
    return createItem(getDefaultMenuLabel(key), null, checkBox);
  }

  /**
   * An item with the given label and accelerator (which may be null).
   */
  public static JMenuItem createItem(String label, KeyStroke accelerator, boolean checkBox)
  {
    JMenuItem item = checkBox ? new JCheckBoxMenuItem() : new JMenuItem();
    setMenuLabelAndAccelerator(item, label, accelerator, checkBox);
    return item;
  }

  /**
   * Labels the menu or item from the MenuLabels bundle.
   */
  public static void setMenuLabelAndAccelerator(JMenuItem item, String key, boolean checkBox)
  {
    setMenuLabelAndAccelerator(item, getDefaultMenuLabel(key), null, checkBox);
  }

  /**
   * Sets the label, its mnemonic, and the accelerator unless it is null. A menu takes no
   * accelerator.
   */
  public static void setMenuLabelAndAccelerator(JMenuItem item, String label,
                                                KeyStroke accelerator, boolean checkBox)
  {
    // The shown text loses the '&'; the mnemonic is set only when the label marks one, so "&File"
    // shows "File" with its mnemonic at index 0.
    item.setText(StringUtils.stripMnemonic(label));
    int index = StringUtils.getMnemonicIndex(label);
    if (index >= 0)
    {
      item.setMnemonic(StringUtils.getMnemonicKeyCode(label));
      // The index makes the marked letter the underlined one, rather than the first occurrence of
      // that key in the text.
      item.setDisplayedMnemonicIndex(index);
    }
    // A JMenu does not accept an accelerator, so one given for a menu is dropped.
    if (accelerator != null && !(item instanceof javax.swing.JMenu))
      item.setAccelerator(accelerator);
  }

  /**
   * The accelerator of an item of the MiscBundle: Ctrl+C for "edit.copy" and Ctrl+A for
   * "edit.selectAll"; the other items have none.
   */
  public static KeyStroke getMiscBundleKeyStroke(String key)
  {
    if ("edit.copy".equals(key))
      return KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK);
    if ("edit.selectAll".equals(key))
      return KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK);
    // An unknown or null key gives null, meaning no accelerator.
    return null;
  }

  private static final String _MENU_RESOURCE_BUNDLE = "oracle.help.resource.MenuLabels";
}
