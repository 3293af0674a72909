package oracle.olapi.data.source;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Thrown when a Source has inputs that nothing matches. The message is that of its key in oracle.olapi.resource.ExceptionBundle.
 */
public class UnmatchedInputsException extends RuntimeException
{
  public UnmatchedInputsException()
  {
    super(format("UnmatchedInputs", new Object[0]));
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
    return (0 == args.length) ? pattern : MessageFormat.format(pattern, args);
  }
}
