package oracle.help.common.util.java;

import java.util.Locale;

/**
 * The locale and the encoding that the whole help system works in, set once by its host.
 */
public class StaticLocaleContext
{
  private StaticLocaleContext()
  {
  }

  /**
   * The locale set, or the default locale when none is.
   */
  public static Locale getLocale()
  {
    // When no locale is set, the default is read on every call, so a later change of the default
    // takes effect.
    return (_locale == null) ? Locale.getDefault() : _locale;
  }

  public static void setLocale(Locale locale)
  {
    // Passing null goes back to the default locale.
    _locale = locale;
  }

  /**
   * The encoding of help files that declare none, or null for the platform's.
   */
  public static String getEncoding()
  {
    return _encoding;
  }

  public static void setEncoding(String encoding)
  {
    _encoding = encoding;
  }

  /**
   * These are static, so one setting applies to all help in the class loader.
   */
  private static Locale _locale;
  private static String _encoding;
}
