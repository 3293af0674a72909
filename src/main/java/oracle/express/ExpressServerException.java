package oracle.express;

/**
 * Thrown when the server reports an error; it wraps the exception that the server interface
 * threw.
 */
public class ExpressServerException extends RuntimeException
{
  public ExpressServerException(Exception cause)
  {
    // cause must not be null, since its message is read here.
    super(cause.getMessage(), cause);
  }

  /** The errors that the server reported, as the server exception holds them; none otherwise. */
  public ErrorStack getErrorStack()
  {
    // Only an ExpressException carries descriptions. Any other cause gives an empty stack, and so
    // does a null array, through the ErrorStack constructor.
    if (getCause() instanceof oracle.express.idl.ExpressModule.ExpressException)
      return new ErrorStack(((oracle.express.idl.ExpressModule.ExpressException)getCause()).getErrorDescriptions());
    return new ErrorStack(new ErrorDescription[0]);
  }
}
