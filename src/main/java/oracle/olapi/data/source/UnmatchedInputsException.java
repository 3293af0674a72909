package oracle.olapi.data.source;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Thrown when a Source has inputs that nothing matches. The message is that of its key in oracle.olapi.resource.ExceptionBundle.
 */
public class UnmatchedInputsException extends RuntimeException
{
  private final java.util.List m_UnmatchedInputIDs;

  public UnmatchedInputsException()
  {
    this(new java.util.ArrayList());
  }

  /** @param unmatchedInputIDs the IDs of the inputs that nothing matches */
  public UnmatchedInputsException(java.util.List unmatchedInputIDs)
  {
    // With no arguments the bundle pattern is used as written, without MessageFormat.
    super(format("UnmatchedInputs", new Object[0]));
    // The list is kept as given.
    m_UnmatchedInputIDs = unmatchedInputIDs;
  }

  public java.util.List getUnmatchedInputIDs()
  {
    return m_UnmatchedInputIDs;
  }

  private static String format(String key, Object[] args)
  {
    String pattern = key;
    try
    {
      // A missing bundle or key throws MissingResourceException, which leaves the key itself as
      // the message.
      pattern = ResourceBundle.getBundle("oracle.olapi.resource.ExceptionBundle").getString(key);
    }
    catch (MissingResourceException e)
    {
      // an unknown key is shown as it is
    }
    return (0 == args.length) ? pattern : MessageFormat.format(pattern, args);
  }
}
