package oracle.olapi.transaction;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Thrown when an analytic workspace is attached in a branch in a way that conflicts with how it is attached already. The message is that of its key in oracle.olapi.resource.ExceptionBundle.
 */
public class BranchAWAttachedException extends RuntimeException
{
  public BranchAWAttachedException(String aw, String attachType, String conflictingAttachType)
  {
    super(format("BranchAWAttached", new Object[] { aw, attachType, conflictingAttachType }));
  }

  private static String format(String key, Object[] args)
  {
    // The key is the fallback pattern, so a missing bundle or key still gives a message naming it.
    String pattern = key;
    try
    {
      pattern = ResourceBundle.getBundle("oracle.olapi.resource.ExceptionBundle").getString(key);
    }
    catch (MissingResourceException e)
    {
      // an unknown key is shown as it is
    }
    // With no arguments the text skips MessageFormat, so its quotes and braces stay literal.
    return (0 == args.length) ? pattern : MessageFormat.format(pattern, args);
  }
}
