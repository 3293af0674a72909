package oracle.olapi.transaction;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Thrown when a transaction committed but the server reported warnings; the exception that
 * carried the warnings is its base exception. The message is that of the CommitWarnings key in
 * oracle.olapi.resource.ExceptionBundle.
 */
public class CommitWarningsException extends RuntimeException
{
  private final Exception m_BaseException;
  private final String m_Warnings;

  public CommitWarningsException(String warnings)
  {
    super(format(warnings));
    // No base exception here, because the warnings came as text.
    m_BaseException = null;
    m_Warnings = warnings;
  }

  public CommitWarningsException(Exception baseException)
  {
    super(format(baseException.getMessage()), baseException);
    m_BaseException = baseException;
    // The message and the warnings text are both the base exception's message.
    m_Warnings = baseException.getMessage();
  }

  /** The warnings the server reported, as text. */
  public String getErrorText()
  {
    return m_Warnings;
  }

  /** The exception that carried the warnings, or null when they came as text. */
  public Exception getBaseException()
  {
    return m_BaseException;
  }

  private static String format(String warnings)
  {
    String pattern = "CommitWarnings";
    try
    {
      pattern = ResourceBundle.getBundle("oracle.olapi.resource.ExceptionBundle").getString(pattern);
    }
    catch (MissingResourceException e)
    {
      // an unknown key is shown as it is
    }
    // The warnings are always passed as argument {0}. With the key missing, the pattern
    // "CommitWarnings" has no placeholder, so the warnings are dropped from the message.
    return MessageFormat.format(pattern, warnings);
  }
}
