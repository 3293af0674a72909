package oracle.olapi.metadata.deployment;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Thrown when a metadata object cannot be deployed as asked. The message is that of the key in oracle.olapi.resource.ExceptionBundle.
 */
public class DeploymentException extends RuntimeException
{
  private final String m_MessageID;

  public DeploymentException(String messageID, String... args)
  {
    // The message is built before the ID is stored, since the superclass constructor must run
    // first. args may be empty but not null, since format reads its length.
    super(format(messageID, (Object[])args));
    m_MessageID = messageID;
  }

  public String getMessageID()
  {
    return m_MessageID;
  }

  private static String format(String key, Object... args)
  {
    String pattern = key;
    try
    {
      // A missing bundle also throws MissingResourceException, so it too leaves the key as the
      // message.
      pattern = ResourceBundle.getBundle("oracle.olapi.resource.ExceptionBundle").getString(key);
    }
    catch (MissingResourceException e)
    {
      // an unknown key is shown as it is
    }
    // With no arguments the pattern is used as is. With arguments, MessageFormat's rules apply: a
    // single quote must be doubled to show, and "{0}" is replaced by the first argument.
    return (0 == args.length) ? pattern : MessageFormat.format(pattern, args);
  }
}
