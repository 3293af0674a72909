package oracle.olapi.transaction;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Thrown when a transaction is used after it ended. The message is that of its key in oracle.olapi.resource.ExceptionBundle.
 */
public class TransactionInactiveException extends RuntimeException
{
  public TransactionInactiveException()
  {
    // No arguments, so the bundle text is used without MessageFormat.
    super(format("TransactionInactive", new Object[0]));
  }

  private static String format(String key, Object[] args)
  {
    String pattern = key;
    try
    {
      pattern = ResourceBundle.getBundle("oracle.olapi.resource.ExceptionBundle").getString(key);
    }
    catch (MissingResourceException e)
    {
      // an unknown key is shown as it is
    }
    // Empty args skip MessageFormat, so quotes and braces in the bundle text stay literal.
    return (0 == args.length) ? pattern : MessageFormat.format(pattern, args);
  }
}
