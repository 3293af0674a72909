package oracle.olapi.metadata;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Thrown when a change to a metadata object is not allowed. The message is that of the key in oracle.olapi.resource.ExceptionBundle.
 */
public class MetadataModificationException extends RuntimeException
{
  private final String m_MessageID;

  public MetadataModificationException(String messageID, String... args)
  {
    // args is passed as the argument array itself, so args[0] fills {0}, args[1] fills {1}, and so
    // on.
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
      pattern = ResourceBundle.getBundle("oracle.olapi.resource.ExceptionBundle").getString(key);
    }
    catch (MissingResourceException e)
    {
      // an unknown key is shown as it is
    }
    // Empty args leave the pattern unformatted, so its quotes and braces stay literal.
    return (0 == args.length) ? pattern : MessageFormat.format(pattern, args);
  }
}
