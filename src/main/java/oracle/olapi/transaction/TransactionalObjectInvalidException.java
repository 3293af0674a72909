package oracle.olapi.transaction;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Thrown when an object is used in a transaction in which it is not valid. The message is that of its key in oracle.olapi.resource.ExceptionBundle.
 */
public class TransactionalObjectInvalidException extends RuntimeException
{
  public TransactionalObjectInvalidException()
  {
    // No arguments, so the bundle text is used without MessageFormat.
    super(format("TransactionalObjectInvalid", new Object[0]));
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
