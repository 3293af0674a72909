// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Helpers for servlet requests.
package oracle.cabo.share.util;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

public class CaboHttpUtils
{
  private CaboHttpUtils()
  {
  }

  // The request's preferred locale, else the default one.
  public static Locale determineLocale(HttpServletRequest request)
  {
    Locale locale = (request == null) ? null : request.getLocale();
    return (locale == null) ? Locale.getDefault() : locale;
  }

  // A parameter value sent as ISO-8859-1 bytes, read again in the given encoding.
  public static String decodeRequestParameter(String value, String encoding, Object cache)
    throws UnsupportedEncodingException
  {
    if (value == null || encoding == null)
      return value;
    return new String(value.getBytes("ISO-8859-1"), encoding);
  }
}
