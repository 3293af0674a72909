package oracle.express.idl.util;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * Makes the OlapiExceptions of the connection set-up from their codes.
 */
public final class OlapiExceptionHelper
{
  private OlapiExceptionHelper()
  {
  }

  /**
   * An exception of the given code: NULL_CONN for a missing connection, BAD_CONN for a closed
   * one, BOOT_FAIL when the server cannot be reached through it. The arguments fill the {i}
   * places of the message.
   */
  public static OlapiException newInstance(String code, Locale locale, Object[] args)
  {
    String pattern;
    if ("NULL_CONN".equals(code))
      pattern = "No connection was given";
    else if ("BAD_CONN".equals(code))
      pattern = "The connection is closed";
    else if ("BOOT_FAIL".equals(code))
      pattern = "The OLAP server could not be started through the connection";
    else
      pattern = code;
    // Without arguments the pattern is used as it is, so braces or quotes in it are not read as
    // MessageFormat syntax. An unknown code becomes its own message.
    String message = (null == args) ? pattern : new MessageFormat(pattern, locale).format(args);
    return new OlapiException(code, message);
  }
}
