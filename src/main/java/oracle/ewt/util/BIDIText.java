package oracle.ewt.util;

/**
 * Bidirectional text helpers.
 */
public class BIDIText
{
  /**
   * Whether the character belongs to a right-to-left script.
   */
  public static boolean isRightToLeft(char c)
  {
    // A one-character string, so the answer is for this character alone.
    return StringUtils.containsRightToLeft(String.valueOf(c));
  }

  private BIDIText()
  {
  }
}
