// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The locale and reading direction of a request.
package oracle.cabo.share.nls;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

public class LocaleContext
{
  public static final int READING_DIRECTION_LEFT_TO_RIGHT = 1;
  public static final int READING_DIRECTION_RIGHT_TO_LEFT = 2;

  protected Locale _locale;
  protected int _readingDirection;

  public LocaleContext(Locale locale)
  {
    _locale = (locale == null) ? Locale.getDefault() : locale;
  }

  public Locale getLocale()
  {
    return _locale;
  }

  public TimeZone getTimeZone()
  {
    return TimeZone.getDefault();
  }

  // The direction set for the context, else the locale's.
  public int getReadingDirection()
  {
    if (_readingDirection != 0)
      return _readingDirection;
    String language = _locale.getLanguage();
    return ("ar".equals(language) || "he".equals(language) || "iw".equals(language))
      ? READING_DIRECTION_RIGHT_TO_LEFT : READING_DIRECTION_LEFT_TO_RIGHT;
  }

  public boolean isRightToLeft()
  {
    return getReadingDirection() == READING_DIRECTION_RIGHT_TO_LEFT;
  }

  public ResourceBundle getBundle(String baseName)
  {
    return ResourceBundle.getBundle(baseName, _locale);
  }
}
