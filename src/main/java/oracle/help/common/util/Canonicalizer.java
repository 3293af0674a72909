package oracle.help.common.util;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Puts the locations written in helpset files into the form URLs need.
 */
public class Canonicalizer
{
  /**
   * Only static helpers; never instantiated.
   */
  private Canonicalizer()
  {
  }

  /**
   * Turns backslashes into slashes, so "help\en_US\a.hs" gives "help/en_US/a.hs". Null stays null.
   */
  public static String fixSeparators(String location)
  {
    if (location == null)
      return null;
    // Every backslash is replaced, including any in a query part.
    return location.replace('\\', '/');
  }

  /**
   * Resolves a location against a base URL; an absolute location ignores the base.
   */
  public static URL getAbsoluteURL(String base, String location) throws MalformedURLException
  {
    location = fixSeparators(location);
    // With no base, the location must be an absolute URL, or a MalformedURLException is thrown.
    if (base == null)
      return new URL(location);
    // A base "file:/help/a.hs" with "en/b.html" gives "file:/help/en/b.html".
    return new URL(new URL(base), location);
  }
}
