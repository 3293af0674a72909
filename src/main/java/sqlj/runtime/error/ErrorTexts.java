package sqlj.runtime.error;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Builds the SQLException of an error code from a text table: the message, with its arguments,
 * under the code, and the SQL state under code@sqlstate.
 */
final class ErrorTexts
{
  private ErrorTexts()
  {
  }

  static SQLException exception(String bundleName, String code, Object[] args)
  {
    // A missing bundle throws MissingResourceException, which is not caught here.
    ResourceBundle texts = ResourceBundle.getBundle(bundleName);
    String text;
    String state = null;
    try
    {
      text = MessageFormat.format(texts.getString(code), args);
    }
    catch (MissingResourceException e)
    {
      // An unknown code becomes its own text, so the message reads "code: code".
      text = code;
    }
    try
    {
      state = texts.getString(code + "@sqlstate");
    }
    catch (MissingResourceException e)
    {
      // no SQL state for this code
    }
    // For example, RTR-0013 with limit -1 gives "RTR-0013: invalid batch limit: -1". The state is
    // null when no entry holds it.
    return new SQLException(code + ": " + text, state);
  }
}
