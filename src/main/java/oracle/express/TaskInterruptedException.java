package oracle.express;

/**
 * Thrown when a task of the server was interrupted before it ended.
 */
public class TaskInterruptedException extends RuntimeException
{
  public TaskInterruptedException(String message)
  {
    // Unchecked, so callers of the API need not declare it.
    super(message);
  }
}
