package oracle.olapi.data.source;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Thrown when Sources of different data providers are combined. The message is that of its key in oracle.olapi.resource.ExceptionBundle.
 */
public class DataProviderMismatchException extends RuntimeException
{
  public DataProviderMismatchException()
  {
    super(format("DataProviderMismatch", new Object[0]));
  }

  private static String format(String key, Object[] args)
  {
    // Falls back to the key when the bundle or the key is missing, so building the message never
    // throws.
    String pattern = key;
    try
    {
      pattern = ResourceBundle.getBundle("oracle.olapi.resource.ExceptionBundle").getString(key);
    }
    catch (MissingResourceException e)
    {
      // an unknown key is shown as it is
    }
    // With no arguments the pattern skips MessageFormat, so its quotes and braces stay as written.
    return (0 == args.length) ? pattern : MessageFormat.format(pattern, args);
  }
}
