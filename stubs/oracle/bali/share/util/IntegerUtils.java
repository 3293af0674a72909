/*
 * Replacement for the outside library class oracle.bali.share.util.IntegerUtils (not served by
 * any registry): the boxing and formatting helpers that the program calls.
 */
package oracle.bali.share.util;

public final class IntegerUtils
{
  private IntegerUtils()
  {
  }

  public static Integer getInteger(int value)
  {
    return Integer.valueOf(value);
  }

  public static String getString(int value)
  {
    return Integer.toString(value);
  }
}
