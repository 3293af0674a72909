// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// A locale context whose locale can be changed.
package oracle.cabo.share.nls;

import java.util.Locale;

public class MutableLocaleContext extends LocaleContext
{
  public MutableLocaleContext(Locale locale)
  {
    super(locale);
  }

  public void setReadingDirection(int readingDirection)
  {
    _readingDirection = readingDirection;
  }

  public void setLocale(Locale locale)
  {
    _locale = locale;
  }
}
