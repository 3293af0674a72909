package oracle.olapi.syntax;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Thrown when an OLAP expression cannot be built, parsed or validated. The message ID is a key
 * of oracle.olapi.resource.ExceptionBundle, and the arguments fill its {i} places.
 */
public class SyntaxException extends RuntimeException
{
  private final String m_MessageID;
  private final String[] m_Args;

  public SyntaxException(String messageID, String... args)
  {
    super(format(messageID, args));
    m_MessageID = messageID;
    // Null varargs become an empty array, so getArguments never returns null.
    m_Args = (null == args) ? new String[0] : args.clone();
  }

  /** The key of the message in the exception bundle. */
  public String getMessageID()
  {
    return m_MessageID;
  }

  /** The arguments of the message. */
  public String[] getArguments()
  {
    return m_Args.clone();
  }

  static String format(String messageID, Object[] args)
  {
    String pattern = messageID;
    try
    {
      pattern = ResourceBundle.getBundle("oracle.olapi.resource.ExceptionBundle").getString(messageID);
    }
    catch (MissingResourceException e)
    {
      // an unknown key is shown as it is
    }
    // With no arguments the pattern is returned as it is. MessageFormat is skipped, so single
    // quotes and braces in the message stay as written.
    return (null == args || 0 == args.length) ? pattern : MessageFormat.format(pattern, args);
  }
}
