package oracle.ewt.util;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.Locale;

/**
 * Locale helpers of the EWT components: the locale a component shows itself
 * in, its reading direction and the locale its translations are read for.
 * Reading directions: 1 left to right, 2 right to left. Alignments: 1 left,
 * 2 right, 3 center.
 */
public final class LocaleUtils
{
  private LocaleUtils()
  {
  }

  public static final Locale ARABIC = new Locale("ar", "");

  public static Locale getDefaultableLocale(Component component)
  {
    return oracle.bali.share.nls.LocaleUtils.getDefaultableLocale(component);
  }

  public static int getReadingDirectionForLocale(Locale locale)
  {
    return oracle.bali.share.nls.LocaleUtils.getReadingDirectionForLocale(locale);
  }

  /**
   * The alignment at which text of the reading direction starts.
   */
  public static int getAlignmentForReadingDirection(int readingDirection)
  {
    // Only right to left (2) starts at the right (2); left to right and any other value start at
    // the left (1).
    return (readingDirection == 2) ? 2 : 1;
  }

  public static Locale getLocaleWithCountry(Locale locale)
  {
    return oracle.bali.share.nls.LocaleUtils.getLocaleWithCountry(locale);
  }

  /**
   * The locale whose resource bundles hold the translation for the locale:
   * Hebrew is looked up under its old code "iw", and Norwegian Nynorsk and
   * Bokmal under "no".
   */
  public static Locale getTranslationLocale(Locale locale)
  {
    // A null locale gives the default locale as it is, without the he, nb and nn mapping below.
    if (locale == null)
      return Locale.getDefault();

    String language = locale.getLanguage();

    if ("he".equals(language))
      return new Locale("iw", locale.getCountry(), locale.getVariant());
    // Country and variant are kept, so nb_NO is looked up as no_NO.
    if ("nb".equals(language) || "nn".equals(language))
      return new Locale("no", locale.getCountry(), locale.getVariant());

    return locale;
  }

  /**
   * Whether the key event is a dead key, which composes an accent with the
   * next key instead of typing a character of its own.
   */
  public static boolean isDeadKey(KeyEvent event)
  {
    int code = event.getKeyCode();
    // The dead key codes run without a gap from VK_DEAD_GRAVE to VK_DEAD_SEMIVOICED_SOUND, so one
    // range check covers them all.
    return (code >= KeyEvent.VK_DEAD_GRAVE) &&
           (code <= KeyEvent.VK_DEAD_SEMIVOICED_SOUND);
  }
}
