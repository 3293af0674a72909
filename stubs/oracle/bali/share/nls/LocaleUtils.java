/*
 * Replacement for the outside library class oracle.bali.share.nls.LocaleUtils (not served by any
 * registry): the locale a component shows itself in.
 */
package oracle.bali.share.nls;

import java.awt.Component;
import java.awt.IllegalComponentStateException;
import java.util.Locale;
import java.util.TreeSet;

public final class LocaleUtils
{
  private LocaleUtils()
  {
  }

  /**
   * The component's locale, or that of its first parent that has one, or the default locale.
   */
  public static Locale getDefaultableLocale(Component component)
  {
    for (Component c = component; c != null; c = c.getParent())
    {
      try
      {
        return c.getLocale();
      }
      catch (IllegalComponentStateException e)
      {
        // neither the component nor its parent has a locale yet
      }
    }
    return Locale.getDefault();
  }

  /**
   * 1 for a language read left to right, 2 for one read right to left.
   */
  public static int getReadingDirectionForLocale(Locale locale)
  {
    if (locale == null)
      locale = Locale.getDefault();
    return java.awt.ComponentOrientation.getOrientation(locale).isLeftToRight() ? 1 : 2;
  }

  /**
   * The locale itself when it names a country; else its language in the country where that
   * language is chiefly used.
   */
  public static Locale getLocaleWithCountry(Locale locale)
  {
    if (locale == null || locale.getCountry().length() > 0)
      return locale;

    String language = locale.getLanguage();
    Locale defaultLocale = Locale.getDefault();
    if (language.equals(defaultLocale.getLanguage()) && defaultLocale.getCountry().length() > 0)
      return new Locale(language, defaultLocale.getCountry());

    for (int i = 0; i < _MAIN_COUNTRIES.length; i += 2)
      if (_MAIN_COUNTRIES[i].equals(language))
        return new Locale(language, _MAIN_COUNTRIES[i + 1]);

    TreeSet<String> countries = new TreeSet<String>();
    for (Locale available : Locale.getAvailableLocales())
      if (available.getLanguage().equals(language) && available.getCountry().length() == 2)
        countries.add(available.getCountry());
    if (countries.isEmpty())
      return locale;
    String same = language.toUpperCase(Locale.ENGLISH);
    return new Locale(language, countries.contains(same) ? same : countries.first());
  }

  // languages whose main country is not written as the language's own code
  private static final String[] _MAIN_COUNTRIES =
  {
    "en", "US", "zh", "CN", "ja", "JP", "ko", "KR", "ar", "EG", "iw", "IL", "he", "IL",
    "sv", "SE", "da", "DK", "el", "GR", "cs", "CZ", "uk", "UA", "pt", "BR", "sl", "SI"
  };
}
