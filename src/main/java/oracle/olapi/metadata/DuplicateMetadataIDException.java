package oracle.olapi.metadata;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Thrown when a metadata object is created with the ID of another object. The message is that of the key in oracle.olapi.resource.ExceptionBundle.
 */
public class DuplicateMetadataIDException extends RuntimeException
{
  private final String m_MessageID;

  public DuplicateMetadataIDException(String id)
  {
    // The ID fills placeholder {0} of the bundle's pattern. When the bundle lacks the key, the key
    // itself is the message.
    super(format("DuplicateMetadataID", id));
    m_MessageID = "DuplicateMetadataID";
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
    // With no arguments the pattern is returned unformatted, so its quotes and braces stay
    // literal.
    return (0 == args.length) ? pattern : MessageFormat.format(pattern, args);
  }
}
