/*
 * Replacement for the outside HTML viewer's class ice.storm.StormLocaleUtils (not served by any
 * registry): holds the locale the viewer works in.
 */
package ice.storm;

import java.util.Locale;

public class StormLocaleUtils
{
  private StormLocaleUtils()
  {
  }

  public static Locale getLocale()
  {
    return (_locale == null) ? Locale.getDefault() : _locale;
  }

  public static void setLocale(Locale locale)
  {
    _locale = locale;
  }

  private static Locale _locale;
}
