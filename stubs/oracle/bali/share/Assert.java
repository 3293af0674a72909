/*
 * Replacement for the outside library class oracle.bali.share.Assert (not served by any
 * registry): checks of the program's own state.
 */
package oracle.bali.share;

public final class Assert
{
  private Assert()
  {
  }

  /**
   * Throws an IllegalStateException with message when condition is false.
   */
  public static void assert__2(boolean condition, String message)
  {
    if (!condition)
      throw new IllegalStateException(message);
  }
}
