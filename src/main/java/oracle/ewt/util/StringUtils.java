package oracle.ewt.util;

/**
 * String helpers of the EWT components: labels with a mnemonic marked by
 * an ampersand, and text in right-to-left scripts.
 */
public final class StringUtils
{
  private StringUtils()
  {
  }

  /** The character that stands for no character. */
  public static final char CHAR_UNDEFINED = java.awt.event.KeyEvent.CHAR_UNDEFINED;

  public static String stripMnemonic(String label)
  {
    return oracle.bali.share.nls.StringUtils.stripMnemonic(label);
  }

  public static int getMnemonicIndex(String label)
  {
    return oracle.bali.share.nls.StringUtils.getMnemonicIndex(label);
  }

  public static int getMnemonicKeyCode(String label)
  {
    return oracle.bali.share.nls.StringUtils.getMnemonicKeyCode(label);
  }

  /**
   * Whether the text holds a character of a right-to-left script.
   */
  public static boolean containsRightToLeft(String text)
  {
    // Null text holds no right-to-left character.
    if (text == null)
      return false;

    for (int i = 0; i < text.length(); i++)
    {
      byte dir = Character.getDirectionality(text.charAt(i));
      // Only strong right-to-left characters and the RLE and RLO controls count. Arabic numerals
      // and neutral characters do not.
      if ((dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT) ||
          (dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) ||
          (dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING) ||
          (dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE))
        return true;
    }
    return false;
  }
}
