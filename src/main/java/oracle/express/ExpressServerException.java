package oracle.express;

/**
 * Thrown when the server reports an error; it wraps the exception that the server interface
 * threw.
 */
public class ExpressServerException extends RuntimeException
{
  public ExpressServerException(Exception cause)
  {
    super(cause.getMessage(), cause);
  }
}
