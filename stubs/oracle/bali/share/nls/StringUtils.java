/*
 * Replacement for the outside library class oracle.bali.share.nls.StringUtils (not served by
 * any registry). Only the members the program calls: reading a mnemonic marked with '&' in a
 * translated label. "&&" stands for a plain '&'.
 */
package oracle.bali.share.nls;

import java.awt.event.KeyEvent;

public final class StringUtils
{
  private StringUtils()
  {
  }

  /**
   * The label without its mnemonic marker, "&&" turned into '&'.
   */
  public static String stripMnemonic(String label)
  {
    if (label == null || label.indexOf(_MARK) < 0)
      return label;

    StringBuilder out = new StringBuilder(label.length());
    int length = label.length();
    for (int i = 0; i < length; i++)
    {
      char c = label.charAt(i);
      if (c == _MARK && i + 1 < length)
      {
        i++;
        c = label.charAt(i);
      }
      else if (c == _MARK)
        continue;
      out.append(c);
    }
    return out.toString();
  }

  /**
   * The index, in the stripped label, of the mnemonic character, or -1 when the label has none.
   */
  public static int getMnemonicIndex(String label)
  {
    if (label == null)
      return -1;

    int length = label.length();
    int stripped = 0;
    for (int i = 0; i < length; i++)
    {
      if (label.charAt(i) == _MARK && i + 1 < length)
      {
        if (label.charAt(i + 1) != _MARK)
          return stripped;
        i++;
      }
      stripped++;
    }
    return -1;
  }

  /**
   * The key code of the mnemonic character, or KeyEvent.VK_UNDEFINED when the label has none.
   */
  public static int getMnemonicKeyCode(String label)
  {
    int index = getMnemonicIndex(label);
    if (index < 0)
      return KeyEvent.VK_UNDEFINED;

    char c = Character.toUpperCase(stripMnemonic(label).charAt(index));
    if ((c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9'))
      return c;
    return KeyEvent.getExtendedKeyCodeForChar(c);
  }

  private static final char _MARK = '&';
}
