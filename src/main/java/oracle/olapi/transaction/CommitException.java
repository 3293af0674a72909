package oracle.olapi.transaction;

/**
 * Thrown when a commit fails; it holds the exception that made it fail.
 */
public class CommitException extends RuntimeException
{
  private final Exception m_BaseException;

  public CommitException(Exception baseException)
  {
    // The message is the base exception's own, and the base is also the cause.
    super(baseException.getMessage(), baseException);
    m_BaseException = baseException;
  }

  public Exception getBaseException()
  {
    return m_BaseException;
  }
}
