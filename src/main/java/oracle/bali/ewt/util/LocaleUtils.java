package oracle.bali.ewt.util;

import java.awt.Component;
import java.util.Locale;

/**
 * Locale helpers of the toolkit, standing on oracle.bali.share.nls.
 * Reading directions: 1 left to right, 2 right to left; alignments: 1 left,
 * 2 right, 3 centered.
 */
public class LocaleUtils
{
  public static final int DIRECTION_LEFT_TO_RIGHT = 1;
  public static final int DIRECTION_RIGHT_TO_LEFT = 2;

  /**
   * The locale of the component or of its nearest ancestor that has one, or
   * the default locale.
   */
  public static Locale getDefaultableLocale(Component component)
  {
    // Passes the call on to the shared nls helper.
    return oracle.bali.share.nls.LocaleUtils.getDefaultableLocale(component);
  }

  public static int getReadingDirectionForLocale(Locale locale)
  {
    return oracle.bali.share.nls.LocaleUtils.getReadingDirectionForLocale(
             locale);
  }

  /** The alignment text starts at in a reading direction. */
  public static int getAlignmentForReadingDirection(int direction)
  {
    // Any value other than 2, unknown values included, gives 1, left alignment.
    return (direction == DIRECTION_RIGHT_TO_LEFT) ? 2 : 1;
  }

  private LocaleUtils()
  {
  }
}
