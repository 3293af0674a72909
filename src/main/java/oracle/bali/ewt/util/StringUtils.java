package oracle.bali.ewt.util;

/**
 * Helpers for the labels of the toolkit's components; they stand on the
 * shared string helpers of oracle.bali.share.nls.
 */
public class StringUtils
{
  private StringUtils()
  {
  }

  /**
   * The label without its mnemonic marker: "&amp;File" gives "File".
   */
  public static String stripMnemonic(String label)
  {
    // Both methods pass the call on to oracle.bali.share.nls.StringUtils, which holds the marker
    // rules.
    return oracle.bali.share.nls.StringUtils.stripMnemonic(label);
  }

  /**
   * The index of the mnemonic character in the stripped label, or -1.
   */
  public static int getMnemonicIndex(String label)
  {
    return oracle.bali.share.nls.StringUtils.getMnemonicIndex(label);
  }
}
